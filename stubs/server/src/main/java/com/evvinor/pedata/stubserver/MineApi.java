package com.evvinor.pedata.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** What users change: collects, attentions, comments, timeline, addresses, invoices, financing needs. */
final class MineApi extends Api {

    /** collectType -> seed list, id field, title field (for the collect list's titles). */
    private static final Map<String, String[]> COLLECT_SOURCES = new HashMap<>();

    static {
        String[][] rows = {
                {"投资", "investEvents", "eventId", "eventNameCn"}, {"上市", "ipoEvents", "eventId", "eventNameCn"},
                {"并购", "maEvents", "eventId", "eventNameCn"}, {"退出", "exitEvents", "eventId", "eventNameCn"},
                {"机构", "orgs", "orgId", "orgNameCn"}, {"基金", "funds", "fundId", "fundNameCn"},
                {"创业项目", "projects", "qkid", "title"}, {"项目库", "projects", "qkid", "title"},
                {"APP", "appInfos", "appid", "appName"}, {"SP", "sps", "encodeSpId", "spNameCn"},
                {"LP", "lps", "encodeLpId", "lpNameCn"}, {"投资人", "persons", "personId", "personNameCn"},
                {"企查查企业", "qccCompanies", "id", "companyName"}, {"清科企业", "qccCompanies", "id", "companyName"},
                {"融资需求", "epNeeds", "epNeedId", "epNeedProjectName"}, {"新闻", "news", "newsId", "title"},
                {"付费报告", "paymentReports", "repId", "repName"}, {"免费报告", "reports", "reportId", "repName"}};
        for (String[] row : rows) {
            COLLECT_SOURCES.put(row[0], new String[]{row[1], row[2], row[3]});
        }
    }

    MineApi(Store st) {
        super(st);
    }

    /** The title of collected data, looked up in the seed list of its type. */
    String titleOf(String type, String id) {
        String[] src = COLLECT_SOURCES.get(type);
        JsonObject o = src == null ? null : Store.find(st.list(src[0]), src[1], id);
        return o == null ? type + " " + id : Json.s(o, src[2]);
    }

    // ---- collects ----

    private JsonObject findCollect(JsonObject u, Req r) {
        for (JsonObject c : st.mine(uid(u)).collects) {
            if (Json.s(c, "dataId").equals(r.p("dataId")) && Json.s(c, "collectType").equals(r.p("collectType"))) {
                return c;
            }
        }
        return null;
    }

    Object collectAdd(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        if (!r.has("dataId")) {
            return Json.fail("收藏对象不能为空");
        }
        if (findCollect(u, r) != null) {
            return Json.fail("已收藏");
        }
        st.mine(uid(u)).collects.add(Json.obj("pcId", st.nextId("pc"), "dataId", r.p("dataId"), "collectType", r.p("collectType"),
                "collectDate", Store.now(), "state", 1, "userId", uid(u), "collectTitle", titleOf(r.p("collectType"), r.p("dataId")),
                "modelName", r.p("collectType"), "timeLineName", Store.today()));
        return Json.ok("收藏成功");
    }

    Object collectDel(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject c = findCollect(u, r);
        if (c == null) {
            return Json.fail("尚未收藏");
        }
        st.mine(uid(u)).collects.remove(c);
        return Json.ok("已取消收藏");
    }

    Object collectCheck(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        return Json.put(Json.ok(), "total", st.mine(uid(u)).collects.size(), "isCollect", findCollect(u, r) != null);
    }

    /** collect/mineCollect: newest first, of one type when collectType is set; a negative start gives all. */
    Object mineCollect(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> all = st.mine(uid(u)).collects;
        Map<String, Integer> counts = new HashMap<>();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : all) {
            counts.merge(Json.s(c, "collectType"), 1, Integer::sum);
            if (!r.has("collectType") || Json.s(c, "collectType").equals(r.p("collectType"))) {
                out.add(c);
            }
        }
        Collections.reverse(out);
        List<JsonObject> typeCount = new ArrayList<>();
        counts.forEach((k, v) -> typeCount.add(Json.obj("collectType", k, "count", String.valueOf(v))));
        List<JsonObject> pageItems = r.i("start", 0) < 0 ? out : Json.slice(out, r);
        return Json.put(Json.ok(), "total", out.size(), "collect", pageItems, "typeCount", typeCount);
    }

    // ---- attention (followed tags) ----

    Object attentionAdd(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> list = st.mine(uid(u)).attentions;
        if (Store.find(list, "entityId", r.p("entityId")) != null) {
            return Json.fail("已关注");
        }
        if (!r.has("entityId")) {
            return Json.fail("关注对象不能为空");
        }
        list.add(Json.obj("entityId", r.p("entityId"), "entityType", r.p("entityType"), "time", Store.now()));
        return Json.put(Json.ok("关注成功"), "total", list.size());
    }

    Object attentionDel(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> list = st.mine(uid(u)).attentions;
        boolean gone = list.removeIf(a -> Json.s(a, "entityId").equals(r.p("entityId")));
        return gone ? Json.put(Json.ok("已取消关注"), "total", list.size()) : Json.fail("尚未关注");
    }

    // ---- comments and their grades ----

    private JsonObject person(String userId) {
        JsonObject u = st.user(userId);
        return u == null ? Json.obj("clientcontactid", "", "userid", "", "username", "", "easemobUserId", "", "portrait", "")
                : Json.obj("clientcontactid", uid(u), "userid", uid(u), "username", Json.s(u, "username"),
                "easemobUserId", Json.s(u, "easemobUserId"), "portrait", Json.s(u, "portrait"));
    }

    private JsonObject comment(JsonObject c, JsonObject viewer) {
        int sup = 0;
        int unsup = 0;
        JsonObject grades = c.getAsJsonObject("grades");
        for (String k : grades.keySet()) {
            sup += grades.get(k).getAsInt() == 1 ? 1 : 0;
            unsup += grades.get(k).getAsInt() == 2 ? 1 : 0;
        }
        int mine = viewer != null && grades.has(uid(viewer)) ? grades.get(uid(viewer)).getAsInt() : 0;
        return Json.obj("udId", Json.s(c, "udId"), "eventId", Json.s(c, "eventId"), "eventType", Json.s(c, "eventType"),
                "udContent", Json.s(c, "udContent"), "udCreatetime", Json.s(c, "udCreatetime"), "udState", Json.s(c, "udState"),
                "udUser", person(Json.s(c, "userId")), "replyUser", person(Json.s(c, "replyUserId")),
                "supports", sup, "unSupports", unsup, "myGrade", mine);
    }

    Object commentAdd(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        if (!r.has("udContent") || !r.has("eventId")) {
            return Json.fail("评论内容不能为空");
        }
        JsonObject c = Json.obj("udId", st.nextId("ud"), "eventId", r.p("eventId"), "eventType", r.p("eventType"),
                "udContent", r.p("udContent"), "udCreatetime", Store.now(), "udState", r.p("udState"), "userId", uid(u),
                "replyUserId", r.p("replyUserId"), "grades", new JsonObject());
        st.comments.add(c);
        return Json.put(Json.ok("评论成功"), "data", comment(c, u));
    }

    Object comments(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : st.comments) {
            if (Json.s(c, "eventId").equals(r.p("eventId"))
                    && (!r.has("eventType") || Json.s(c, "eventType").equals(r.p("eventType")))) {
                out.add(0, comment(c, me(r)));
            }
        }
        return Json.all(out, "data");
    }

    /** discuss/grade: gradeStatus 1 supports, 2 (or -1) opposes, 0 or the same grade again withdraws. */
    Object commentGrade(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject c = Store.find(st.comments, "udId", r.p("udId"));
        if (c == null) {
            return Json.fail("评论不存在");
        }
        int g = parseInt(r.p("gradeStatus"));
        g = g < 0 ? 2 : g;
        JsonObject grades = c.getAsJsonObject("grades");
        if (g == 0 || (grades.has(uid(u)) && grades.get(uid(u)).getAsInt() == g)) {
            grades.remove(uid(u));
        } else {
            grades.addProperty(uid(u), g);
        }
        JsonObject view = comment(c, u);
        return Json.put(Json.ok(), "supports", view.get("supports"), "unSupports", view.get("unSupports"), "myGrade", view.get("myGrade"));
    }

    // ---- timeline: posts, discussions, praises ----

    private static JsonArray images(String paths) {
        JsonArray a = new JsonArray();
        for (String p : paths.split(",")) {
            if (!p.isBlank()) {
                a.add(Json.obj("file_path", p.trim()));
            }
        }
        return a;
    }

    private JsonObject author(JsonObject target, String userId, String suffix) {
        JsonObject u = st.user(userId);
        return Json.put(target, "user_id" + suffix, userId, "easemobUserId" + suffix, u == null ? "" : Json.s(u, "easemobUserId"),
                "user_name" + suffix, u == null ? "" : Json.s(u, "username"), "portrait_url" + suffix, u == null ? "" : Json.s(u, "portrait"),
                "duty_name" + suffix, u == null ? "" : Json.s(u, "dutyname"));
    }

    private static List<JsonObject> sub(JsonObject post, String key) {
        if (!post.has(key)) {
            post.add(key, new JsonArray());
        }
        return Json.objects(post.get(key));
    }

    /** A post as the parsers read it, with counts, the viewer's praise and the forwarded original (_s). */
    private JsonObject post(JsonObject d, JsonObject viewer) {
        JsonObject o = Json.obj("d_id", Json.s(d, "d_id"), "d_content", Json.s(d, "d_content"), "video_web_url", Json.s(d, "video_web_url"),
                "inner_url", Json.s(d, "inner_url"), "inner_title", Json.s(d, "inner_title"), "d_publish_time", Json.s(d, "d_publish_time"),
                "d_status", Json.s(d, "d_status"), "dyn_img", d.get("dyn_img"), "dyn_mini_img", d.get("dyn_mini_img"));
        author(o, Json.s(d, "user_id"), "");
        long trans = st.dynamics.stream().filter(x -> Json.s(x, "DSId").equals(Json.s(d, "d_id"))).count();
        boolean praised = viewer != null && Store.find(sub(d, "praises"), "user_id", uid(viewer)) != null;
        Json.put(o, "dis_count", String.valueOf(sub(d, "discussions").size()), "pra_count", String.valueOf(sub(d, "praises").size()),
                "tran_count", String.valueOf(trans), "is_pra", praised ? "1" : "0");
        JsonObject src = Store.find(st.dynamics, "d_id", Json.s(d, "DSId"));
        if (src != null) {
            Json.put(o, "d_id_s", Json.s(src, "d_id"), "d_content_s", Json.s(src, "d_content"), "video_web_url_s", Json.s(src, "video_web_url"),
                    "inner_url_s", Json.s(src, "inner_url"), "inner_title_s", Json.s(src, "inner_title"),
                    "d_publish_time_s", Json.s(src, "d_publish_time"), "d_status_s", Json.s(src, "d_status"),
                    "dyn_img_s", src.get("dyn_img"), "dyn_mini_img_s", src.get("dyn_mini_img"));
            author(o, Json.s(src, "user_id"), "_s");
        }
        return o;
    }

    private List<JsonObject> posts(List<JsonObject> items, Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : items) {
            out.add(0, post(d, me(r)));
        }
        return out;
    }

    Object dynSave(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        if (!r.has("DContent", "dynImg", "DSId", "videoWebUrl", "innerUrl")) {
            return Json.fail("动态内容不能为空");
        }
        if (r.has("DSId") && Store.find(st.dynamics, "d_id", r.p("DSId")) == null) {
            return Json.fail("转发的动态不存在");
        }
        String status = r.has("DSId") ? "转发" : r.has("DStatus") ? r.p("DStatus") : "原创";
        st.dynamics.add(Json.obj("d_id", st.nextId("d"), "d_content", r.p("DContent"), "video_web_url", r.p("videoWebUrl"),
                "inner_url", r.p("innerUrl"), "inner_title", r.p("innerTitle"), "user_id", uid(u), "d_publish_time", Store.now(),
                "d_status", status, "DSId", r.p("DSId"), "dyn_img", images(r.p("dynImg")), "dyn_mini_img", images(r.p("dynMiniImg"))));
        return Json.ok("发布成功");
    }

    Object dynDelete(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject d = Store.find(st.dynamics, "d_id", r.p("DId"));
        if (d == null || !Json.s(d, "user_id").equals(uid(u))) {
            return Json.fail("只能删除自己的动态");
        }
        st.dynamics.remove(d);
        return Json.ok("删除成功");
    }

    Object dynList(Req r) {
        return Json.page(posts(st.dynamics, r), r, "data");
    }

    /** dynamic/dynUserList: posts of the users named in smtIds (user or chat ids); without it, my posts. */
    Object dynUserList(Req r) {
        JsonObject u = me(r);
        List<String> ids = new ArrayList<>(List.of(r.p("smtIds", "userId").split(",")));
        if (!r.has("smtIds", "userId") && u != null) {
            ids.add(uid(u));
        }
        List<JsonObject> mine = new ArrayList<>();
        for (JsonObject d : st.dynamics) {
            JsonObject author = st.user(Json.s(d, "user_id"));
            if (ids.contains(Json.s(d, "user_id")) || (author != null && ids.contains(Json.s(author, "easemobUserId")))) {
                mine.add(d);
            }
        }
        return Json.page(posts(mine, r), r, "data");
    }

    Object dynDetail(Req r) {
        JsonObject d = Store.find(st.dynamics, "d_id", r.p("DId"));
        return d == null ? Json.fail("动态不存在") : Json.put(Json.ok(), "data", post(d, me(r)));
    }

    Object dynTransList(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : st.dynamics) {
            if (Json.s(d, "DSId").equals(r.p("DSId"))) {
                out.add(d);
            }
        }
        return Json.page(posts(out, r), r, "data");
    }

    Object discussSave(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject d = Store.find(st.dynamics, "d_id", r.p("DId"));
        if (d == null) {
            return Json.fail("动态不存在");
        }
        if (!r.has("disContent")) {
            return Json.fail("评论内容不能为空");
        }
        sub(d, "discussions");
        d.getAsJsonArray("discussions").add(Json.obj("d_dis_id", st.nextId("dis"), "dis_content", r.p("disContent"),
                "dis_time", Store.now(), "user_id", uid(u)));
        return Json.ok("评论成功");
    }

    Object discussDelete(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        for (JsonObject d : st.dynamics) {
            JsonObject x = Store.find(sub(d, "discussions"), "d_dis_id", r.p("DDisId"));
            if (x != null) {
                if (!Json.s(x, "user_id").equals(uid(u)) && !Json.s(d, "user_id").equals(uid(u))) {
                    return Json.fail("只能删除自己的评论");
                }
                d.getAsJsonArray("discussions").remove(x);
                return Json.ok("删除成功");
            }
        }
        return Json.fail("评论不存在");
    }

    Object discussList(Req r) {
        JsonObject d = Store.find(st.dynamics, "d_id", r.p("DId"));
        if (d == null) {
            return Json.fail("动态不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : sub(d, "discussions")) {
            out.add(0, author(Json.obj("d_dis_id", Json.s(x, "d_dis_id"), "dis_content", Json.s(x, "dis_content"),
                    "dis_time", Json.s(x, "dis_time")), Json.s(x, "user_id"), ""));
        }
        return Json.page(out, r, "data");
    }

    Object praiseSave(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject d = Store.find(st.dynamics, "d_id", r.p("DId"));
        if (d == null) {
            return Json.fail("动态不存在");
        }
        if (Store.find(sub(d, "praises"), "user_id", uid(u)) != null) {
            return Json.fail("已赞过");
        }
        d.getAsJsonArray("praises").add(Json.obj("d_p_id", st.nextId("pra"), "user_id", uid(u)));
        return Json.ok("点赞成功");
    }

    /** dynamic/delPra: the client sends the praise id under "DId"; a post id withdraws my praise of it. */
    Object praiseDelete(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        String id = r.p("DPId", "DId");
        for (JsonObject d : st.dynamics) {
            for (JsonObject p : sub(d, "praises")) {
                boolean hit = Json.s(p, "d_p_id").equals(id) || (Json.s(d, "d_id").equals(id) && Json.s(p, "user_id").equals(uid(u)));
                if (hit && Json.s(p, "user_id").equals(uid(u))) {
                    d.getAsJsonArray("praises").remove(p);
                    return Json.ok("已取消赞");
                }
            }
        }
        return Json.fail("尚未点赞");
    }

    Object praiseList(Req r) {
        JsonObject d = Store.find(st.dynamics, "d_id", r.p("DId"));
        if (d == null) {
            return Json.fail("动态不存在");
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : sub(d, "praises")) {
            out.add(0, author(Json.obj("d_p_id", Json.s(p, "d_p_id")), Json.s(p, "user_id"), ""));
        }
        return Json.page(out, r, "data");
    }

    // ---- addresses (shopping) and invoices (bill): the same save/list/detail/delete ----

    private static final String[] ADDRESS = {"surname", "tel", "email", "address", "zip"};
    private static final String[] BILL = {"billType", "billName", "billAddress", "billTel", "taxpayerIndentltyNumber",
            "taxpayerApprovalFile", "bankName", "bankAccount"};

    private Object save(Req r, List<JsonObject> list, String idKey, String[] fields, String required) {
        JsonObject o = r.has(idKey) ? Store.find(list, idKey, r.p(idKey)) : null;
        if (r.has(idKey) && o == null) {
            return Json.fail("记录不存在");
        }
        for (String k : required.split(",")) {
            if (!r.has(k)) {
                return Json.fail("请填写完整的信息");
            }
        }
        if (o == null) {
            o = Json.obj(idKey, st.nextId(idKey.substring(0, 1)));
            list.add(o);
        }
        for (String k : fields) {
            o.addProperty(k, r.p(k));
        }
        return Json.put(Json.ok("保存成功"), "total", list.size());
    }

    Object addressSave(Req r) {
        JsonObject u = me(r);
        return u == null ? needLogin() : save(r, st.mine(uid(u)).addresses, "adId", ADDRESS, "surname,tel,address");
    }

    Object billSave(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> bills = st.mine(uid(u)).bills;
        Object res = save(r, bills, "BId", BILL, "billType,billName");
        for (JsonObject b : bills) {
            Store.StoredFile f = st.fileById(Json.s(b, "taxpayerApprovalFile"));
            b.addProperty("taxpayerApprovalFileUrl", f == null ? "" : Store.fileUrl(r, f.name()));
        }
        return res;
    }

    private Object listOf(Req r, String which) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> list = which.equals("adId") ? st.mine(uid(u)).addresses : st.mine(uid(u)).bills;
        return Json.all(list, "data");
    }

    private Object detailOf(Req r, String idKey) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> list = idKey.equals("adId") ? st.mine(uid(u)).addresses : st.mine(uid(u)).bills;
        JsonObject o = Store.find(list, idKey, r.p(idKey));
        return o == null ? Json.fail("记录不存在") : Json.put(Json.ok(), "total", 1, "data", o);
    }

    private Object deleteOf(Req r, String idKey) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> list = idKey.equals("adId") ? st.mine(uid(u)).addresses : st.mine(uid(u)).bills;
        boolean gone = list.removeIf(o -> Json.s(o, idKey).equals(r.p(idKey)));
        return gone ? Json.put(Json.ok("删除成功"), "total", list.size()) : Json.fail("记录不存在");
    }

    Object addressList(Req r) {
        return listOf(r, "adId");
    }

    Object addressDetail(Req r) {
        return detailOf(r, "adId");
    }

    Object addressDelete(Req r) {
        return deleteOf(r, "adId");
    }

    Object billList(Req r) {
        return listOf(r, "BId");
    }

    Object billDetail(Req r) {
        return detailOf(r, "BId");
    }

    Object billDelete(Req r) {
        return deleteOf(r, "BId");
    }

    // ---- financing needs (epneed) ----

    /** Fills a need from the add/updateIssue params, resolving dictionary ids to the nested objects. */
    private JsonObject fillNeed(JsonObject n, Req r) {
        String[] plain = {"epNeedCompanyName", "epNeedProjectName", "epNeedUseFunds", "epNeedContact", "epNeedContactWay",
                "epNeedLightSpot", "epNeedLogo", "setupDate"};
        for (String k : plain) {
            n.addProperty(k, r.p(k));
        }
        Json.put(n, "epNeedMoneyMin", r.p("epNeedMoney"), "epNeedMoneyMax", r.p("epNeedMoney"), "epNeedStakeMin", r.p("epNeedStake"),
                "dicId", r.p("epNeedRound"), "epNeedRound", dic("16", r.p("epNeedRound")), "epNeedIndustry", dic("7", r.p("epNeedIndustry")),
                "epNeedCompanyDistrict", dic("4", r.p("epNeedCompanyDistrict")), "epNeedType", dic("24", r.p("epNeedType")),
                "epNeedCurrency", dic("currency", r.p("epNeedCurrency")), "epDesc", List.of(Json.obj("descCn", r.p("epNeedDesc"))));
        List<String> tags = new ArrayList<>();
        for (String t : r.p("epNeedTag").split(",")) {
            if (!t.isBlank()) {
                tags.add(t.trim());
            }
        }
        n.add("tags", Json.el(tags));
        n.add("support", Json.el(List.of(Json.obj("verifyDesc", "", "epEmployeeAmount", r.p("epEmployeeAmount"),
                "epWebsite", r.p("epWebsite"), "itjuziCompanyId", r.p("itjuziCompanyId"), "qccCompanyId", r.p("qccCompanyId"),
                "needBp", parseInt(r.p("needBp")), "needFa", parseInt(r.p("needFa")), "epNeedLogo", r.p("epNeedLogo"),
                "setupDate", r.p("setupDate"), "targetUserDesc", r.p("targetUserDesc"), "userPointDesc", r.p("userPointDesc"),
                "epNeedTag", tags))));
        return n;
    }

    Object needAdd(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        if (!r.has("epNeedProjectName") || !r.has("epNeedCompanyName")) {
            return Json.fail("请填写项目名称和公司名称");
        }
        JsonObject n = Json.obj("epNeedId", st.nextId("n"), "ownerId", uid(u), "epNeedStatus", 0, "epNeedDate", Store.today(),
                "easemobUserId", Json.s(u, "easemobUserId"),
                "epNeedPublisher", Json.obj("username", Json.s(u, "username"), "dutyname", Json.s(u, "dutyname")));
        st.epNeeds.add(fillNeed(n, r));
        return Json.put(Json.ok("发布成功"), "epNeedId", Json.s(n, "epNeedId"));
    }

    private JsonObject myNeed(JsonObject u, Req r) {
        JsonObject n = Store.find(st.epNeeds, "epNeedId", r.p("epNeedId"));
        return n != null && Json.s(n, "ownerId").equals(uid(u)) ? n : null;
    }

    Object needModify(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject n = myNeed(u, r);
        if (n == null) {
            return Json.fail("融资需求不存在");
        }
        fillNeed(n, r);
        return Json.put(Json.ok("修改成功"), "epNeedId", Json.s(n, "epNeedId"));
    }

    Object needDelete(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject n = myNeed(u, r);
        if (n == null) {
            return Json.fail("融资需求不存在");
        }
        st.epNeeds.remove(n);
        return Json.ok("删除成功");
    }

    Object needMine(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject n : st.epNeeds) {
            if (Json.s(n, "ownerId").equals(uid(u))) {
                out.add(0, n);
            }
        }
        return Json.all(out, "result");
    }

    Object needList(Req r) {
        List<JsonObject> all = new ArrayList<>(st.epNeeds);
        Collections.reverse(all);
        return Json.page(filter(all, r, "epNeedId", "epNeedCompanyDistrict=epNeedCompanyDistrict.dicId",
                "epNeedIndustry=epNeedIndustry.dicId", "epNeedRound=epNeedRound.dicId"), r, "result");
    }

    Object needDetail(Req r) {
        JsonObject n = Store.find(st.epNeeds, "epNeedId", r.p("epNeedId"));
        if (n == null) {
            return Json.fail("融资需求不存在");
        }
        return Json.put(Json.ok(), "encodeEventId", parseInt(Json.s(n, "epNeedId").replaceAll("\\D", "")), "data", n);
    }
}
