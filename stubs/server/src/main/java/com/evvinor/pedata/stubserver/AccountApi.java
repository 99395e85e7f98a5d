/*
 * Answers the app's account requests in place of its real server. Each method reads request
 * parameters through Req, changes the users, codes, tokens and per-user records held by Store, and
 * returns a Json result with a message. A verification code or a password-reset mail is only
 * printed to standard output, so nothing reaches a phone or mailbox.
 */
package com.evvinor.pedata.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Accounts, sessions, profile, certifications, experiences and the IM account stand-in. */
final class AccountApi extends Api {

    private final SecureRandom random = new SecureRandom();

    AccountApi(Store st) {
        super(st);
    }

    // ---- SMS codes, registration, login ----

    /** mobile/code: makes a code for the mobile, keeps it and prints it (the SMS gateway stand-in). */
    Object mobileCode(Req r) {
        String mobile = r.p("mobile");
        if (!mobile.matches("1\\d{10}")) {
            return Json.fail("请输入正确的手机号码");
        }
        String code = String.format("%06d", random.nextInt(1_000_000));
        st.smsCodes.put(mobile, code);
        st.sentCodes.put(mobile, code);
        System.out.println("[stub-server] SMS code for " + mobile + ": " + code);
        return Json.put(Json.ok("验证码已发送"), "data", Json.obj("mobile", mobile));
    }

    /** True once when the code is the one last sent to the mobile; a used code is gone. */
    private boolean takeCode(String mobile, String code) {
        if (!code.isEmpty() && code.equals(st.smsCodes.get(mobile))) {
            st.smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    Object nickname(Req r) {
        String name = r.p("username", "nickname", "userName");
        if (name.isEmpty()) {
            return Json.fail("昵称不能为空");
        }
        if (nameTaken(name, null)) {
            return Json.fail("该昵称已被使用");
        }
        return Json.put(Json.ok("昵称可以使用"), "result", new JsonArray());
    }

    private boolean nameTaken(String name, JsonObject except) {
        for (JsonObject u : st.users) {
            if (u != except && name.equals(Json.s(u, "username"))) {
                return true;
            }
        }
        return false;
    }

    Object reg(Req r) {
        String mobile = r.p("mobile");
        String name = r.p("username");
        String pwd = r.p("password");
        if (mobile.isEmpty() || name.isEmpty() || pwd.isEmpty()) {
            return Json.fail("请填写完整的注册信息");
        }
        if (st.userByLogin(mobile) != null) {
            return Json.fail("该手机号已注册");
        }
        if (nameTaken(name, null)) {
            return Json.fail("该昵称已被使用");
        }
        if (!takeCode(mobile, r.p("code"))) {
            return Json.fail("验证码错误");
        }
        JsonObject u = Json.obj("userId", st.nextId(""), "username", name, "mobile", mobile, "email", "", "password", pwd,
                "portrait", "", "companyname", "", "dutyname", "", "surnameCn", "", "surnameEn", "", "address", "",
                "station", "", "creditsValue", "0", "coupons", new JsonArray());
        // The chat account is only derived from the user id, prefixed with im and impwd; no
        // account is created with Easemob.
        u.addProperty("easemobUserId", "im" + uid(u));
        u.addProperty("easemobUserPwd", "impwd" + uid(u));
        st.users.add(u);
        st.startSession(r, u);
        return Json.put(Json.ok("注册成功"), "quickLogonKey", st.newToken(u), "userId", uid(u),
                "creditsValue", Json.s(u, "creditsValue"));
    }

    /** user/login: by username+password, by username(mobile)+code, or (no params) by the session or quickLogonKey cookie. */
    Object login(Req r) {
        JsonObject u;
        String token;
        if (r.has("password")) {
            u = st.userByLogin(r.p("username"));
            if (u == null || !r.p("password").equals(Json.s(u, "password"))) {
                return Json.fail("用户名或密码错误");
            }
            token = st.newToken(u);
        } else if (r.has("code")) {
            String mobile = r.p("username", "mobile");
            u = st.userByLogin(mobile);
            if (u == null || !mobile.equals(Json.s(u, "mobile"))) {
                return Json.fail("该手机号尚未注册");
            }
            if (!takeCode(mobile, r.p("code"))) {
                return Json.fail("验证码错误");
            }
            token = st.newToken(u);
        } else {
            token = r.cookies.getOrDefault("quickLogonKey", r.p("quickLogonKey"));
            u = me(r);
            if (u == null) {
                return Json.fail("登录已失效，请重新登录");
            }
            if (!uid(u).equals(st.tokens.get(token))) {
                token = st.newToken(u);
            }
        }
        st.startSession(r, u);
        return Json.put(Json.ok("登录成功"), "quickLogonKey", token, "nickname", Json.s(u, "username"),
                "accountStatus", "1", "userId", uid(u), "isBindMobile", Json.s(u, "mobile").isEmpty() ? "0" : "1",
                "creditsValue", Json.s(u, "creditsValue"));
    }

    Object logout(Req r) {
        st.sessions.remove(r.cookies.getOrDefault("JSESSIONID", ""));
        st.tokens.remove(r.cookies.getOrDefault("quickLogonKey", ""));
        r.setCookies.add("JSESSIONID=; Path=/; Max-Age=0");
        return Json.ok("已退出登录");
    }

    Object findPwd(Req r) {
        String mobile = r.p("mobile");
        JsonObject u = st.userByLogin(mobile);
        if (u == null || !mobile.equals(Json.s(u, "mobile"))) {
            return Json.fail("该手机号尚未注册");
        }
        if (r.p("newPwd", "password").isEmpty()) {
            return Json.fail("请输入新密码");
        }
        if (!takeCode(mobile, r.p("code"))) {
            return Json.fail("验证码错误");
        }
        u.addProperty("password", r.p("newPwd", "password"));
        st.dropTokens(uid(u));
        return Json.put(Json.ok("密码已重置"), "quickLogonKey", st.newToken(u), "nickname", Json.s(u, "username"),
                "accountStatus", "1");
    }

    Object findPwdEmail(Req r) {
        JsonObject u = st.userByLogin(r.p("email"));
        if (u == null || !r.p("email").equalsIgnoreCase(Json.s(u, "email"))) {
            return Json.fail("该邮箱尚未注册");
        }
        System.out.println("[stub-server] password reset mail for " + Json.s(u, "email"));
        return Json.ok("重置密码邮件已发送");
    }

    Object changePwd(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        if (!r.p("oldPwd").equals(Json.s(u, "password"))) {
            return Json.fail("原密码错误");
        }
        if (r.p("newPwd").isEmpty()) {
            return Json.fail("请输入新密码");
        }
        u.addProperty("password", r.p("newPwd"));
        st.dropTokens(uid(u));
        return Json.put(Json.ok("密码修改成功"), "quickLogonKey", st.newToken(u));
    }

    Object bindMobile(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        String mobile = r.p("mobile");
        JsonObject other = st.userByLogin(mobile);
        if (other != null && other != u) {
            return Json.fail("该手机号已被其他账号绑定");
        }
        if (r.has("password") && !r.p("password").equals(Json.s(u, "password"))) {
            return Json.fail("密码错误");
        }
        if (!takeCode(mobile, r.p("code"))) {
            return Json.fail("验证码错误");
        }
        u.addProperty("mobile", mobile);
        return Json.put(Json.ok("绑定成功"), "mobile", mobile);
    }

    // ---- profile ----

    private static JsonArray portraitList(JsonObject u) {
        JsonArray a = new JsonArray();
        if (!Json.s(u, "portrait").isEmpty()) {
            a.add(Json.obj("file", Json.obj("filePath", Json.s(u, "portrait"))));
        }
        return a;
    }

    private JsonObject realname(JsonObject u) {
        JsonObject c = st.mine(uid(u)).realname;
        return c != null ? c : Json.obj("companyName", "", "dutyName", "", "userName", "", "status", -1,
                "verifyTime", 0, "verifyDesc", "未认证");
    }

    private JsonObject investment(JsonObject u) {
        JsonObject c = st.mine(uid(u)).investment;
        return c != null ? c : Json.obj("certType", 0, "orgName", "", "dutyName", "", "userName", "",
                "introduction", "", "status", -1, "verifyTime", 0, "verifyDesc", "未认证");
    }

    private int dynCount(JsonObject u) {
        int n = 0;
        for (JsonObject d : st.dynamics) {
            n += Json.s(d, "user_id").equals(uid(u)) ? 1 : 0;
        }
        return n;
    }

    Object userInfo(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject item = Json.obj("portrait", portraitList(u), "username", Json.s(u, "username"),
                "dutyname", Json.s(u, "dutyname"), "companyname", Json.s(u, "companyname"), "mobile", Json.s(u, "mobile"),
                "email", Json.s(u, "email"), "userAdditions", List.of(Json.obj("surnameCn", Json.s(u, "surnameCn"),
                        "surnameEn", Json.s(u, "surnameEn"), "address", Json.s(u, "address"), "station", Json.s(u, "station"))));
        return Json.put(Json.ok(), "showPCapply", st.mine(uid(u)).pcApply == null, "dynTotal", String.valueOf(dynCount(u)),
                "realname", realname(u), "investment", investment(u), "data", List.of(item));
    }

    /** The user named by userId, a user id or a chat id (imUserId). */
    private JsonObject other(Req r) {
        JsonObject u = st.user(r.p("userId"));
        return u != null ? u : Store.find(st.users, "easemobUserId", r.p("userId", "imUserId"));
    }

    Object otherInfo(Req r) {
        JsonObject u = other(r);
        if (u == null) {
            return Json.fail("用户不存在");
        }
        JsonObject item = Json.obj("portrait", portraitList(u), "username", Json.s(u, "username"),
                "dutyname", Json.s(u, "dutyname"), "companyname", Json.s(u, "companyname"),
                "userAdditions", List.of(Json.obj("surnameCn", Json.s(u, "surnameCn"), "surnameEn", Json.s(u, "surnameEn"))),
                "employs", st.mine(uid(u)).experiences);
        return Json.put(Json.ok(), "total", 1, "data", List.of(item));
    }

    Object updatePersonalInfo(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        String[][] map = {{"userName", "surnameCn"}, {"email", "email"}, {"surnameEn", "surnameEn"},
                {"station", "station"}, {"address", "address"}};
        for (String[] m : map) {
            if (r.params.containsKey(m[0])) {
                u.addProperty(m[1], r.p(m[0]));
            }
        }
        return Json.ok("保存成功");
    }

    Object savePortrait(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        Store.StoredFile f = st.fileById(r.p("fileId"));
        if (f == null) {
            return Json.fail("文件不存在");
        }
        u.addProperty("portrait", f.name()); // a path under the app's image host, as the profile screens read it
        return Json.ok("头像已更新");
    }

    Object savePCApply(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        st.mine(uid(u)).pcApply = Json.obj("email", r.p("email"), "orgType", r.p("orgType"), "companyName", r.p("companyName"),
                "dutyName", r.p("dutyName"), "attentionContent", r.p("attentionContent"), "applyTime", Store.now());
        return Json.ok("申请已提交");
    }

    Object feedback(Req r) {
        String text = r.p("feedbackContent", "content");
        if (text.isEmpty()) {
            return Json.fail("反馈内容不能为空");
        }
        JsonObject u = me(r);
        st.feedback.add(Json.obj("userId", u == null ? "" : uid(u), "content", text, "time", Store.now()));
        return Json.ok("感谢您的反馈");
    }

    // ---- work experience ----

    Object getExperience(Req r) {
        JsonObject u = r.has("userId") ? other(r) : me(r);
        if (u == null) {
            return r.has("userId") ? Json.fail("用户不存在") : needLogin();
        }
        return Json.all(st.mine(uid(u)).experiences, "data");
    }

    Object addExperience(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject e = Json.obj("ehId", st.nextId("eh"), "clientcontactid", uid(u));
        st.mine(uid(u)).experiences.add(fillExperience(e, r));
        return Json.ok("添加成功");
    }

    Object modifyExperience(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject e = Store.find(st.mine(uid(u)).experiences, "ehId", r.p("ehId"));
        if (e == null) {
            return Json.fail("工作经历不存在");
        }
        fillExperience(e, r);
        return Json.ok("修改成功");
    }

    private static JsonObject fillExperience(JsonObject e, Req r) {
        for (String k : Arrays.asList("subject", "dutyName", "content", "startTime", "endTime")) {
            e.addProperty(k, r.p(k));
        }
        return e;
    }

    Object deleteExperience(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        boolean gone = st.mine(uid(u)).experiences.removeIf(e -> Json.s(e, "ehId").equals(r.p("ehId")));
        return gone ? Json.ok("删除成功") : Json.fail("工作经历不存在");
    }

    // ---- certifications: a saved one is "in review" (status 0) ----

    Object getRealname(Req r) {
        JsonObject u = me(r);
        return u == null ? needLogin() : Json.put(Json.ok(), "data", realname(u));
    }

    Object getInvestment(Req r) {
        JsonObject u = me(r);
        return u == null ? needLogin() : Json.put(Json.ok(), "data", investment(u));
    }

    Object saveRealname(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        if (r.p("userName").isEmpty() || r.p("companyName").isEmpty()) {
            return Json.fail("请填写姓名和公司");
        }
        JsonObject c = Json.obj("status", 0, "verifyTime", System.currentTimeMillis(), "verifyDesc", "审核中");
        for (String k : Arrays.asList("companyId", "companyName", "dutyName", "userName", "idCardId",
                "businessLicenseFileId", "businessCardFileId", "investTrend")) {
            c.addProperty(k, r.p(k));
        }
        st.mine(uid(u)).realname = c;
        return Json.ok("保存成功，等待审核");
    }

    Object saveInvestment(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        if (r.p("userName").isEmpty() || r.p("orgName").isEmpty()) {
            return Json.fail("请填写姓名和机构");
        }
        JsonObject c = Json.obj("certType", parseInt(r.p("certType")), "status", 0,
                "verifyTime", System.currentTimeMillis(), "verifyDesc", "审核中");
        for (String k : Arrays.asList("orgId", "orgName", "dutyName", "userName", "introduction", "idCardId",
                "employmentFileId", "assetsCardFileId", "investTrend")) {
            c.addProperty(k, r.p(k));
        }
        st.mine(uid(u)).investment = c;
        return Json.ok("保存成功，等待审核");
    }

    /** certification/approvePersonList: users whose investor certification passed. */
    Object approvedPersons(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.users) {
            JsonObject c = st.mine(uid(u)).investment;
            if (c != null && Json.s(c, "status").equals("1")) {
                out.add(Json.obj("userId", uid(u), "companyName", Json.s(c, "orgName"), "dutyName", Json.s(c, "dutyName"),
                        "userName", Json.s(c, "userName"), "portrait", Json.s(u, "portrait"),
                        "easemobUserId", Json.s(u, "easemobUserId")));
            }
        }
        return Json.page(out, r, "data");
    }

    // ---- IM stand-in ----

    private static JsonObject imUser(JsonObject u) {
        return Json.obj("easemobUserId", Json.s(u, "easemobUserId"), "username", Json.s(u, "username"),
                "portrait", Json.s(u, "portrait"));
    }

    Object easemobAccount(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        return Json.put(Json.ok(), "easemobUserId", Json.s(u, "easemobUserId"), "easemobUserPwd", Json.s(u, "easemobUserPwd"),
                "username", Json.s(u, "username"), "portrait", Json.s(u, "portrait"));
    }

    /** easemob/search: users by id or by a name/mobile fragment. */
    Object easemobSearch(Req r) {
        String id = r.p("userId");
        String name = r.p("userName", "username", "key");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : st.users) {
            boolean byId = !id.isEmpty() && (id.equals(uid(u)) || id.equals(Json.s(u, "easemobUserId")));
            boolean byName = !name.isEmpty() && (Json.s(u, "username").contains(name) || Json.s(u, "mobile").equals(name));
            if (byId || byName) {
                out.add(imUser(u));
            }
        }
        return Json.all(out, "imUsers");
    }

    /** easemob/searchImuser: the named chat ids (friends, blacklist) with nickname and portrait. */
    Object easemobSearchImuser(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (String id : r.p("imUserIds").split(",")) {
            JsonObject u = Store.find(st.users, "easemobUserId", id.trim());
            if (u != null) {
                out.add(imUser(u));
            }
        }
        return Json.all(out, "imUsers");
    }

    Object easemobImUser(Req r) {
        JsonObject u = Store.find(st.users, "easemobUserId", r.p("imUserId"));
        if (u == null) {
            return Json.fail("用户不存在");
        }
        JsonObject im = Json.put(imUser(u), "userId", uid(u), "companyname", Json.s(u, "companyname"),
                "dutyname", Json.s(u, "dutyname"), "employs", st.mine(uid(u)).experiences);
        return Json.put(Json.ok(), "dynTotal", String.valueOf(dynCount(u)), "imUser", im,
                "realname", realname(u), "investment", investment(u));
    }
}
