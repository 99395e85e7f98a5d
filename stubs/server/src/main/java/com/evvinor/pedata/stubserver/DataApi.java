package com.evvinor.pedata.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/** The read-only data of seed.json: news, reports, events, orgs, funds, dictionaries, search, ads. */
final class DataApi extends Api {

    DataApi(Store st) {
        super(st);
    }

    private JsonObject one(String list, String field, String id) {
        return Store.find(st.list(list), field, id);
    }

    // ---- news, policies, meetings ----

    Object news(Req r) {
        return Json.page(filter(st.list("news"), r, "newsId", "newType"), r, "result");
    }

    Object newsDetail(Req r) {
        JsonObject n = one("news", "newsId", r.p("newsId"));
        return n == null ? Json.fail("新闻不存在") : Json.put(Json.ok(), "result", n);
    }

    Object policies(Req r) {
        return Json.page(filter(st.list("policies"), r, "policyId", "policyIndustry", "policyType"), r, "result");
    }

    Object meetings(Req r) {
        return Json.page(filter(st.list("meetings"), r, "meetingId"), r, "data");
    }

    // ---- free reports ----

    private JsonObject freeReport(Req r, JsonObject rep) {
        return Json.put(rep.deepCopy(), "myCollects", collectedIds(r).contains(Json.s(rep, "reportId")) ? "1" : "0");
    }

    Object reports(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : filter(st.list("reports"), r, "reportId", "repType")) {
            out.add(freeReport(r, rep));
        }
        return Json.page(out, r, "result");
    }

    /** The report's repType reads as its series name, from the free report filter's types. */
    Object reportDetail(Req r) {
        JsonObject rep = one("reports", "reportId", r.p("tRepId", "reportId"));
        if (rep == null) {
            return Json.fail("报告不存在");
        }
        List<JsonObject> types = Json.objects(st.seed.getAsJsonObject("reportFilter").getAsJsonObject("freeReportFilter").get("types"));
        JsonObject series = Store.find(types, "dicId", Json.s(rep, "repType"));
        JsonObject out = freeReport(r, rep);
        if (series != null) {
            Json.put(out, "repType", Json.s(series, "dicNameCn"));
        }
        return Json.put(Json.ok(), "total", 1, "result", List.of(out));
    }

    Object reportDownloadUrl(Req r) {
        JsonObject rep = one("reports", "reportId", r.p("reportId"));
        if (rep == null) {
            return Json.fail("报告不存在");
        }
        return Json.put(Json.ok(), "total", 1, "downloadURL", Store.fileUrl(r, Json.s(rep, "reportFile")));
    }

    /** tReport/mixReport: free (reportType 1) and paid (reportType 2) reports together. */
    Object mixReport(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject rep : st.list("reports")) {
            all.add(Json.obj("reportId", Json.s(rep, "reportId"), "nameCn", Json.s(rep, "repName"), "descCn", Json.s(rep, "repContCn"),
                    "publishDate", Json.s(rep, "publishDate"), "reportType", "1", "classType", "免费报告", "type", Json.s(rep, "repType")));
        }
        for (JsonObject rep : st.list("paymentReports")) {
            all.add(Json.obj("reportId", Json.s(rep, "repId"), "nameCn", Json.s(rep, "repName"), "descCn", Json.s(rep, "repDesc"),
                    "publishDate", Json.s(rep, "publishDate"), "reportType", "2", "classType", "付费报告", "type", Json.s(rep, "repClassD")));
        }
        String kw = r.p("key");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : filter(all, r, "reportId", "reportType", "type")) {
            if (kw.isEmpty() || Json.mentions(o, kw)) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparing((JsonObject o) -> Json.s(o, "publishDate")).reversed());
        int start = Math.max(0, r.i("page", 1) - 1) * 10;
        int end = Math.min(out.size(), start + 10);
        return Json.put(Json.ok(), "total", out.size(), "data", start < end ? out.subList(start, end) : List.of());
    }

    Object monthReportOption(Req r) {
        return Json.all(st.list("monthReportOption"), "data");
    }

    Object qkReport(Req r) {
        return Json.all(filter(st.list("qkReports"), r, "reportId", "year", "quar"), "data");
    }

    Object reportFilter(Req r) {
        return Json.put(st.seed.getAsJsonObject("reportFilter").deepCopy(), "success", true, "msg", "");
    }

    // ---- paid reports ----

    private JsonObject paidReportItem(Req r, JsonObject rep) {
        return Json.obj("repId", Json.s(rep, "repId"), "repName", Json.s(rep, "repName"), "publishDate", Json.s(rep, "publishDate"),
                "pageNum", Json.s(rep, "pageNum"), "repDesc", Json.s(rep, "repDesc"), "flag", bought(me(r), Json.s(rep, "repId")),
                "classType", Json.s(rep, "classType"));
    }

    Object paymentReports(Req r) {
        String year = r.p("publishDate");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : filter(st.list("paymentReports"), r, "repId", "repType", "repClassD", "langue", "special")) {
            if (year.isEmpty() || Json.s(rep, "publishDate").startsWith(year)) {
                out.add(paidReportItem(r, rep));
            }
        }
        return Json.page(out, r, "data");
    }

    Object paymentReportDetail(Req r) {
        JsonObject rep = one("paymentReports", "repId", r.p("repId"));
        if (rep == null) {
            return Json.fail("报告不存在");
        }
        return Json.put(Json.ok(), "data", Json.put(rep.deepCopy(), "showSuggestDialog", "0", "flag", bought(me(r), r.p("repId"))));
    }

    private static JsonObject hotItem(JsonObject rep) {
        return Json.obj("reportId", Json.s(rep, "repId"), "reportName", Json.s(rep, "repName"), "reportType", "2",
                "reportDate", Json.s(rep, "publishDate"));
    }

    /** payment/hotReportList: the same list under "data" (id 126) and "data1" (id 165). */
    Object hotReports(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject rep : st.list("paymentReports")) {
            out.add(hotItem(rep));
        }
        return Json.put(Json.ok(), "total", out.size(), "data", out, "data1", out, "reportHotKey", st.seed("reportHotKeys"));
    }

    Object reportTopics(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : st.list("reportTopics")) {
            List<JsonObject> reps = new ArrayList<>();
            for (JsonElement id : t.getAsJsonArray("reportIds")) {
                JsonObject rep = one("paymentReports", "repId", id.getAsString());
                if (rep != null) {
                    reps.add(hotItem(rep));
                }
            }
            out.add(Json.obj("title", Json.s(t, "title"), "reportList", reps));
        }
        return Json.all(out, "data");
    }

    // ---- events ----

    /** Copies of the events with their live comment count. */
    private List<JsonObject> events(List<JsonObject> items) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : items) {
            long n = st.comments.stream().filter(c -> Json.s(c, "eventId").equals(Json.s(e, "eventId"))).count();
            out.add(Json.put(e.deepCopy(), "discussCount", String.valueOf(n)));
        }
        return out;
    }

    Object investEvents(Req r) {
        return Json.page(events(filter(st.list("investEvents"), r, "eventId", "industry", "investRound")), r, "result");
    }

    Object ipoEvents(Req r) {
        return Json.page(events(filter(st.list("ipoEvents"), r, "eventId", "industry", "stockMarketId")), r, "result");
    }

    Object maEvents(Req r) {
        return Json.page(events(filter(st.list("maEvents"), r, "eventId", "maIndustry", "industry=maIndustry", "maType")), r, "result");
    }

    Object exitEvents(Req r) {
        return Json.page(events(filter(st.list("exitEvents"), r, "eventId", "industry", "exitType")), r, "result");
    }

    /** release/facadeList and event/facadeListVer4: every kind of event, newest first. */
    Object facade(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (String k : List.of("investEvents", "ipoEvents", "maEvents", "exitEvents")) {
            all.addAll(events(st.list(k)));
        }
        all.sort(Comparator.comparing((JsonObject o) -> Json.s(o, "eventDate")).reversed());
        return Json.page(all, r, "result");
    }

    Object eventDetail(Req r) {
        String kind = r.p("typeName").isEmpty() ? "invest" : r.p("typeName");
        JsonObject e = one(kind + "Events", "eventId", r.p("eventId"));
        if (e == null) {
            return Json.fail("事件不存在");
        }
        JsonObject res = Json.obj("descData", List.of(Json.obj("descCn", Json.s(e, "desc").isEmpty() ? Json.s(e, "eventNameCn") : Json.s(e, "desc"))),
                "investNameCn", Json.s(e, "epSname"), "investStage", Json.obj("dicPathNameCn", Json.s(e, "investStage")),
                "investRound", Json.obj("dicNameCn", Json.s(e, "investRoundNameCn")), "investMoney", Json.s(e, "investMoney"),
                "investMoneyCurrency", Json.obj("dicNameCn", Json.s(e, "investCurrencyNameEn")), "encodeEpId", Json.s(e, "epId"));
        return Json.put(Json.ok(), "result", res);
    }

    // ---- orgs, persons, funds, LP/SP/QCC ----

    /** Selected by the orgType id; each row carries its type's name from the org-type dictionary (dic/orgType). */
    Object orgs(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : filter(st.list("orgs"), r, "orgId", "orgType", "district", "setupDate", "tagId", "stageId",
                "orgCapitalType")) {
            JsonObject type = one("orgTypes", "dicId", Json.s(o, "orgType"));
            out.add(type == null ? o : Json.put(o.deepCopy(), "orgType", Json.s(type, "dicName")));
        }
        return Json.page(out, r, "result");
    }

    private String owner(Req r) {
        return r.p("orgId", "personId", "fundId", "id");
    }

    private List<JsonObject> byField(String list, String field, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.list(list)) {
            if (Json.s(o, field).equals(value)) {
                out.add(o);
            }
        }
        return out;
    }

    /** org/orgInvestList, person/personInvestList, fund/fundInvestList. */
    Object investCases(Req r) {
        return Json.page(byField("investCases", "ownerId", owner(r)), r, "result");
    }

    /** org/orgExitList, fund/fundExitList. */
    Object exitCases(Req r) {
        return Json.page(byField("exitCases", "ownerId", owner(r)), r, "result");
    }

    Object orgManagers(Req r) {
        return Json.page(byField("persons", "orgId", r.p("orgId")), r, "result");
    }

    Object orgFunds(Req r) {
        return Json.page(byField("funds", "manageOrgId", r.p("orgId")), r, "result");
    }

    Object persons(Req r) {
        return Json.page(filter(st.list("persons"), r, "personId", "district", "personType", "hasExit", "tagId"), r, "result");
    }

    /** collect/personCollect: investors. */
    Object investors(Req r) {
        return Json.page(filter(st.list("persons"), r, "personId"), r, "result");
    }

    Object funds(Req r) {
        return Json.page(filter(st.list("funds"), r, "fundId", "fundAreaId", "fundRoundId"), r, "result");
    }

    Object govFunds(Req r) {
        return Json.page(filter(st.list("govFunds"), r, "fundId", "fundAreaId", "fundGovtUnitId"), r, "result");
    }

    Object lps(Req r) {
        return Json.page(filter(st.list("lps"), r, "encodeLpId"), r, "result");
    }

    Object sps(Req r) {
        return Json.page(filter(st.list("sps"), r, "encodeSpId"), r, "result");
    }

    Object qccCompanies(Req r) {
        return Json.page(filter(st.list("qccCompanies"), r, "id"), r, "result");
    }

    // ---- projects, apps ----

    Object projects(Req r) {
        return Json.page(filter(st.list("projects"), r, "qkid", "tag", "area", "round=roundId", "hasNeed", "setupDate"), r, "result");
    }

    /** itjuzi/companyList: startup projects of a tag, with whether the user follows that tag. */
    Object itjuziCompanies(Req r) {
        JsonObject tag = Store.find(st.list("tags"), "tagId", r.p("tag"));
        return Json.put(Json.page(filter(st.list("itjuziCompanies"), r, "tId", "tag"), r, "result"),
                "isAttention", tag != null && attendedIds(r).contains(r.p("tag")),
                "titleDesc", tag == null ? "" : Json.s(tag, "titleDesc"));
    }

    Object appInfos(Req r) {
        return Json.page(filter(st.list("appInfos"), r, "appid", "tagName"), r, "result");
    }

    // ---- dictionaries and tags ----

    Object dicGet(Req r) {
        JsonObject dics = st.seed.getAsJsonObject("dics");
        String type = dics.has(r.p("dicType")) ? r.p("dicType") : "default";
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject d : Json.objects(dics.get(type))) {
            // Without a parent id only the top-level entries (no parent, or parent "0"); with one, that parent's children.
            String parent = Json.s(d, "dicFatherId");
            if (r.has("dicFatherId") ? parent.equals(r.p("dicFatherId")) : parent.isEmpty() || parent.equals("0")) {
                out.add(d);
            }
        }
        return Json.all(out, "dics");
    }

    private Object dics(String key) {
        return Json.all(st.list(key), "dics");
    }

    Object appTags(Req r) {
        return dics("appTags");
    }

    Object itjuziTags(Req r) {
        return dics("itjuziTags");
    }

    Object itjuziBase(Req r) {
        return dics("itjuziBase");
    }

    Object orgTypes(Req r) {
        return dics("orgTypes");
    }

    Object attenContentTypes(Req r) {
        return dics("attenContentTypes");
    }

    private Object filterObject(String key) {
        return Json.put(st.seed.getAsJsonObject(key).deepCopy(), "success", true, "msg", "");
    }

    /** dic/searchDic: the search filter dictionary, groups with sub[].data[] leaves. */
    Object searchDic(Req r) {
        return Json.put(Json.ok(), "data", st.seed.get("searchDic").deepCopy());
    }

    Object orgFilter(Req r) {
        return filterObject("orgFilter");
    }

    Object personFilter(Req r) {
        return filterObject("personFilter");
    }

    Object projectFilter(Req r) {
        return filterObject("projectFilter");
    }

    /** The tags with "status" 1 for those the user follows. */
    private List<JsonObject> tags(Req r) {
        Set<String> followed = attendedIds(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : filter(st.list("tags"), r, "tagId", "tagType")) {
            out.add(Json.put(t.deepCopy(), "status", followed.contains(Json.s(t, "tagId")) ? "1" : "0"));
        }
        return out;
    }

    Object dicTags(Req r) {
        return Json.all(tags(r), "dics");
    }

    Object attentionTags(Req r) {
        return Json.all(tags(r), "data");
    }

    Object attentionProjects(Req r) {
        return Json.page(tags(r), r, "data");
    }

    // ---- search ----

    private static JsonObject strings(List<String> all, int start, int limit) {
        int from = Math.min(Math.max(0, start), all.size());
        return Json.put(Json.ok(), "total", all.size(), "data", all.subList(from, Math.min(all.size(), from + limit)));
    }

    Object searchKeys(Req r) {
        List<String> keys = new ArrayList<>();
        for (JsonElement k : st.seed("searchKeys").getAsJsonArray()) {
            keys.add(k.getAsString());
        }
        return strings(keys, r.i("start", 0), r.i("limit", 10) <= 0 ? 10 : r.i("limit", 10));
    }

    Object searchMatching(Req r) {
        String kw = r.p("key");
        Set<String> names = new LinkedHashSet<>();
        for (JsonElement k : st.seed("searchKeys").getAsJsonArray()) {
            names.add(k.getAsString());
        }
        for (JsonObject o : st.list("orgs")) {
            names.add(Json.s(o, "orgShortnameCn"));
        }
        for (JsonObject o : st.list("investEvents")) {
            names.add(Json.s(o, "epSname"));
        }
        List<String> out = new ArrayList<>();
        for (String n : names) {
            if (!kw.isEmpty() && n.toLowerCase().contains(kw.toLowerCase())) {
                out.add(n);
            }
        }
        return strings(out, 0, 10);
    }

    /** search/search6: orgs, companies (ep), startups (itjuzi), events, persons and reports whose title has the key. */
    Object search(Req r) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject o : st.list("orgs")) {
            all.add(Json.obj("type", "org", "id", Json.s(o, "orgId"), "title", Json.s(o, "orgNameCn"), "date", Json.s(o, "orgSetupDate"),
                    "entityType", "org", "data", Json.obj("total", parseInt(Json.s(o, "investTotalCouont")), "operName", "",
                            "proviceName", Json.s(o, "orgHeadquartersPlace"), "base", Json.s(o, "orgHeadquartersPlace"), "industry", "")));
        }
        for (JsonObject o : st.list("qccCompanies")) {
            all.add(Json.obj("type", "ep", "id", Json.s(o, "id"), "title", Json.s(o, "companyName"), "date", "", "entityType", "ep",
                    "data", Json.obj("total", 0, "operName", Json.s(o, "operName"), "opername", Json.s(o, "opername"),
                            "companyStatus", Json.s(o, "companyStatus"), "proviceName", Json.s(o, "proviceName"),
                            "base", Json.s(o, "base"), "industry", Json.s(o, "industry"))));
        }
        for (JsonObject o : st.list("itjuziCompanies")) {
            all.add(Json.obj("type", "itjuzi", "id", Json.s(o, "tId"), "title", Json.s(o, "name"), "date", Json.s(o, "beginDate"),
                    "entityType", "itjuzi", "data", Json.obj("total", 0, "operName", "", "proviceName", Json.s(o, "base"),
                            "base", Json.s(o, "base"), "industry", Json.s(o, "industry"))));
        }
        for (String kind : List.of("invest", "ma", "ipo", "exit")) {
            for (JsonObject o : st.list(kind + "Events")) {
                all.add(Json.obj("type", kind, "id", Json.s(o, "eventId"), "title", Json.s(o, "eventNameCn"), "date", Json.s(o, "eventDate"),
                        "entityType", kind, "data", Json.obj("total", 0)));
            }
        }
        for (JsonObject o : st.list("persons")) {
            all.add(Json.obj("type", "person", "id", Json.s(o, "personId"), "title", Json.s(o, "personNameCn"), "date", "",
                    "entityType", "person", "data", Json.obj("total", 0)));
        }
        for (JsonObject o : st.list("reports")) {
            all.add(Json.obj("type", "report", "id", Json.s(o, "reportId"), "title", Json.s(o, "repName"), "date", Json.s(o, "publishDate"),
                    "entityType", "freeReport", "data", Json.obj("total", 0, "reportType", "1")));
        }
        for (JsonObject o : st.list("paymentReports")) {
            all.add(Json.obj("type", "report", "id", Json.s(o, "repId"), "title", Json.s(o, "repName"), "date", Json.s(o, "publishDate"),
                    "entityType", "paymentReport", "data", Json.obj("total", 0, "reportType", "2")));
        }
        String type = r.p("param1");
        String kw = r.p("key").toLowerCase();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : all) {
            if ((type.isEmpty() || type.equals("all") || type.equals(Json.s(o, "type")))
                    && Json.s(o, "title").toLowerCase().contains(kw)) {
                out.add(o);
            }
        }
        int start = Math.max(0, r.i("param2", 0)) * 10;
        int end = Math.min(out.size(), start + 10);
        return Json.put(Json.ok(), "total", out.size(), "data", start < end ? out.subList(start, end) : List.of());
    }

    Object statHit(Req r) {
        System.out.println("[stub-server] hit " + r.p("hitCode") + " " + r.p("searchKey"));
        return Json.ok();
    }

    // ---- ads, config, update ----

    Object advertiseTop(Req r) {
        return Json.all(st.list("advertiseTop"), "data");
    }

    Object advertiseTag(Req r) {
        return Json.all(st.list("advertiseTag"), "data");
    }

    Object appConfig(Req r) {
        return Json.put(Json.ok(), "showAdvertiseTop", st.seed.getAsJsonObject("appConfig").get("showAdvertiseTop"));
    }

    Object recentGroupData(Req r) {
        return st.seed("recentGroupData").deepCopy();
    }

    /**
     * release/domain: the newest version. A newer version than the app's (params verCode/versionCode,
     * else 1) is answered with success true + data; an app that is up to date gets success false.
     */
    Object releaseDomain(Req r) {
        JsonObject rel = st.seed.getAsJsonObject("release");
        int app = r.i("verCode", r.i("versionCode", r.i("app_version_code", 1)));
        if (app >= parseInt(Json.s(rel, "verCode"))) {
            return Json.fail("已是最新版本");
        }
        JsonObject data = Json.obj("appDownUrl", Store.fileUrl(r, Json.s(rel, "file")), "createTime", Json.s(rel, "createTime"),
                "explain", Json.s(rel, "explain"), "verCode", Json.s(rel, "verCode"), "verName", Json.s(rel, "verName"));
        return Json.put(Json.ok("发现新版本"), "data", data);
    }
}
