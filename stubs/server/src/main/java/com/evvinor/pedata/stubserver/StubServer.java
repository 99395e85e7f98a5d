/*
 * Stand-in for the app's backend server, which cannot be had. It is written from the app's client
 * code (DaoControler, the Daos and NetReponseResultParser; see shared/notes/api.md), not from the
 * real server: every request the client makes is answered with the JSON its parser reads.
 */
package com.evvinor.pedata.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server: {@code StubServer.start(0)} starts it on a free port; routes match the path after
 * {@code /APP_BACK} or {@code /PEDATA_APP_BACK} (the host is ignored), requests are GET or POST
 * form-urlencoded, and all data lives in memory for the run, seeded from seed.json.
 */
public final class StubServer {

    /** One route: answers a JSON element, a file to download, or null (404). */
    interface Handler {
        Object handle(Req r) throws IOException;
    }

    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    /** /files/NAME: seed and uploaded files. */
    private Handler downloads;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool();

    private StubServer(int port) throws IOException {
        routes();
        http = HttpServer.create(new InetSocketAddress(port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    /** Starts the server on the port (0 = a free port). */
    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** Test hook, the billing stand-in: from now on the order checks answer paid for this order. */
    public void markOrderPaid(String orderNo) {
        synchronized (store) {
            store.paidOrders.add(orderNo);
        }
    }

    /** Test hook, the SMS gateway stand-in: the code last made for the mobile (null if none was made). */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.sentCodes.get(mobile);
        }
    }

    /** Test hook: the seeded news of the type are copied under new ids until the type holds count items. */
    public void growNews(String newType, int count) {
        synchronized (store) {
            List<JsonObject> news = store.list("news");
            List<JsonObject> ofType = news.stream().filter(n -> Json.s(n, "newType").equals(newType)).toList();
            for (int i = ofType.size(); i < count; i++) {
                news.add(Json.put(ofType.get(i % ofType.size()).deepCopy(), "newsId", news.size() + 1));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8099;
        StubServer s = start(port);
        System.out.println("[stub-server] listening on http://127.0.0.1:" + s.port() + "/APP_BACK/");
    }

    private void route(Handler h, String... paths) {
        for (String p : paths) {
            routes.put(p, h);
        }
    }

    /** The routing table: path after the /APP_BACK or /PEDATA_APP_BACK prefix -> handler. */
    private void routes() {
        AccountApi a = new AccountApi(store);
        DataApi d = new DataApi(store);
        MineApi m = new MineApi(store);
        PayApi p = new PayApi(store, m);
        FileApi f = new FileApi(store);
        // accounts and sessions
        route(a::mobileCode, "/mobile/code");
        route(a::nickname, "/user/nickname");
        route(a::reg, "/user/reg");
        route(a::login, "/user/login");
        route(a::logout, "/user/logout");
        route(a::findPwd, "/user/forgpwd");
        route(a::findPwdEmail, "/user/forgpwdEmail");
        route(a::changePwd, "/user/chgpwd");
        route(a::bindMobile, "/user/bindMobile");
        route(a::savePCApply, "/user/savePCApply");
        route(a::userInfo, "/user_addition/getInfo");
        route(a::otherInfo, "/user_addition/getOtherInfo");
        route(a::updatePersonalInfo, "/user_addition/add");
        route(a::savePortrait, "/attachfile/savePortrait");
        route(a::feedback, "/feedback/add");
        route(a::getExperience, "/employment/get");
        route(a::addExperience, "/employment/add");
        route(a::modifyExperience, "/employment/update");
        route(a::deleteExperience, "/employment/delete");
        route(a::getRealname, "/certification/getRealname");
        route(a::getInvestment, "/certification/getInvestment");
        route(a::saveRealname, "/certification/saveRealName");
        route(a::saveInvestment, "/certification/saveInvestment");
        route(a::approvedPersons, "/certification/approvePersonList");
        route(a::easemobAccount, "/easemob/account");
        route(a::easemobSearch, "/easemob/search");
        route(a::easemobSearchImuser, "/easemob/searchImuser");
        route(a::easemobImUser, "/easemob/imuser");
        // news, policies, meetings, reports
        route(d::news, "/news/newsListVer4");
        route(d::newsDetail, "/news/newDetail");
        route(d::policies, "/policy/list");
        route(d::meetings, "/meeting/list");
        route(d::reports, "/tReport/tReportList");
        route(d::reportDetail, "/tReport/tReportDetail");
        route(d::reportDownloadUrl, "/tReport/downloadUrl");
        route(d::mixReport, "/tReport/mixReport");
        route(d::monthReportOption, "/tReport/monthReportOption");
        route(d::qkReport, "/tReport/qkReport");
        route(d::reportFilter, "/dic/reportFilter");
        route(d::paymentReports, "/payment/reportList");
        route(d::paymentReportDetail, "/payment/reportDetail");
        route(d::hotReports, "/payment/hotReportList");
        route(d::reportTopics, "/payment/reportTopic");
        // events, orgs, persons, funds, projects
        route(d::investEvents, "/event/investList");
        route(d::ipoEvents, "/event/ipoList");
        route(d::maEvents, "/event/maList");
        route(d::exitEvents, "/event/exitList");
        route(d::eventDetail, "/event/eventDetail");
        route(d::facade, "/release/facadeList", "/event/facadeListVer4");
        route(d::orgs, "/org/orgList");
        route(d::investCases, "/org/orgInvestList", "/person/personInvestList", "/fund/fundInvestList");
        route(d::exitCases, "/org/orgExitList", "/fund/fundExitList");
        route(d::orgManagers, "/org/orgManageList");
        route(d::orgFunds, "/org/orgFundList");
        route(d::persons, "/person/list");
        route(d::investors, "/collect/personCollect");
        route(d::funds, "/fund/fundList");
        route(d::govFunds, "/fund/govFundList");
        route(d::lps, "/collect/lpCollect");
        route(d::sps, "/collect/spCollect");
        route(d::qccCompanies, "/collect/qccEpCollect");
        route(d::projects, "/project/list");
        route(d::itjuziCompanies, "/itjuzi/companyList");
        route(d::appInfos, "/testin/appInfoList");
        // dictionaries, tags, search, ads, config
        route(d::dicGet, "/dic/get");
        route(d::appTags, "/dic/appTag");
        route(d::itjuziTags, "/dic/itjuziTag");
        route(d::itjuziBase, "/dic/itjuzi_base");
        route(d::orgTypes, "/dic/orgType");
        route(d::attenContentTypes, "/dic/attenContentType");
        route(d::orgFilter, "/dic/orgfilter");
        route(d::personFilter, "/dic/personfilter");
        route(d::projectFilter, "/dic/projectfilter");
        route(d::dicTags, "/dic/tag");
        route(d::searchDic, "/dic/searchDic");
        route(d::attentionTags, "/attention/tagList");
        route(d::attentionProjects, "/attention/prjList");
        route(d::searchKeys, "/search/keys");
        route(d::searchMatching, "/search/matching");
        route(d::search, "/search/search6");
        route(d::statHit, "/statHit");
        route(d::advertiseTop, "/advertise/top");
        route(d::advertiseTag, "/advertise/tag");
        route(d::appConfig, "/release_version.jsp");
        route(d::releaseDomain, "/release/domain");
        route(d::recentGroupData, "/recent/groupData");
        // what users change
        route(m::collectAdd, "/collect/add");
        route(m::collectDel, "/collect/del");
        route(m::collectCheck, "/collect/check");
        route(m::mineCollect, "/collect/mineCollect");
        route(m::attentionAdd, "/attention/add");
        route(m::attentionDel, "/attention/del");
        route(m::commentAdd, "/discuss/add");
        route(m::comments, "/discuss/event");
        route(m::commentGrade, "/discuss/grade");
        route(m::dynSave, "/dynamic/saveDyn");
        route(m::dynDelete, "/dynamic/delDyn");
        route(m::dynList, "/dynamic/dynList");
        route(m::dynUserList, "/dynamic/dynUserList");
        route(m::dynDetail, "/dynamic/dynDetail", "/dynamic/dynUserDetail");
        route(m::dynTransList, "/dynamic/dynTranList");
        route(m::discussSave, "/dynamic/saveDis");
        route(m::discussDelete, "/dynamic/delDis");
        route(m::discussList, "/dynamic/dynDisList");
        route(m::praiseSave, "/dynamic/savePra");
        route(m::praiseDelete, "/dynamic/delPra");
        route(m::praiseList, "/dynamic/dynPraList");
        route(m::addressSave, "/shopping/save");
        route(m::addressList, "/shopping/plist");
        route(m::addressDetail, "/shopping/detail");
        route(m::addressDelete, "/shopping/del");
        route(m::billSave, "/bill/save");
        route(m::billList, "/bill/plist");
        route(m::billDetail, "/bill/detail");
        route(m::billDelete, "/bill/del");
        route(m::needAdd, "/epneed/add");
        route(m::needModify, "/epneed/updateIssue");
        route(m::needDelete, "/epneed/delMineIssue");
        route(m::needMine, "/epneed/mineList");
        route(m::needList, "/epneed/list");
        route(m::needDetail, "/epneed/get");
        // orders and payments
        route(p::payReportOrder, "/order/payReportOrder");
        route(p::payCommonOrder, "/order/payCommProductOrder");
        route(p::payDataOrder, "/order/payDataOrder");
        route(p::dataPreInfo, "/dataReport/getPreInfo");
        route(p::orderList, "/order/personOrder");
        route(p::orderDetail, "/order/detail");
        route(p::orderClose, "/order/closeOrder");
        route(p::orderHide, "/order/hideOrder");
        route(p::allowPayChannel, "/order/getAllowPayChannel");
        route(p::aliOrder, "/alipay/unifiedorder");
        route(p::wxOrder, "/wxpay/unifiedorder");
        route(p::lianlianOrder, "/llpay/unifiedorder");
        route(p::orderCheck, "/alipay/orderCheck", "/wxpay/orderCheck", "/llpay/orderCheck");
        route(p::couponPay, "/cppay/couponPayOrder");
        route(p::paidReportUrl, "/payment/downloadUrl");
        route(p::paidReportSend, "/payment/reportSend");
        // files
        route(f::upload, "/file-upload");
        route(f::downResource, "/down_do/downResource");
        route(f::barcode, "/barcode/image");
        downloads = f::download;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            Req r = Req.parse(ex, port());
            boolean files = r.path.matches("/(files|app|images)/.+");
            boolean download = files || r.path.equals("/down_do/downResource");
            Handler h = files ? downloads : routes.get(r.path);
            Object out;
            synchronized (store) {
                out = h == null ? null : h.handle(r);
            }
            System.out.println("[stub-server] " + r.method + " " + ex.getRequestURI().getPath());
            if (out instanceof Store.StoredFile file) {
                sendFile(ex, r, file);
            } else if (out == null) {
                sendJson(ex, r, 404, Json.fail("no such resource: " + r.path));
            } else {
                sendJson(ex, r, download ? 404 : 200, (JsonElement) out);
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            try {
                sendJson(ex, null, 500, Json.fail(String.valueOf(e)));
            } catch (IOException | RuntimeException ignored) {
                // the answer was already under way
            }
        }
    }

    private static void sendJson(HttpExchange ex, Req r, int status, JsonElement body) throws IOException {
        byte[] bytes = Json.GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        if (r != null) {
            for (String c : r.setCookies) {
                ex.getResponseHeaders().add("Set-Cookie", c);
            }
        }
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** GET: the bytes; HEAD: only the headers. Both carry Content-Length. */
    private static void sendFile(HttpExchange ex, Req r, Store.StoredFile file) throws IOException {
        String name = file.name().toLowerCase();
        String type = name.endsWith(".pdf") ? "application/pdf" : name.endsWith(".apk") ? "application/vnd.android.package-archive"
                : name.endsWith(".png") ? "image/png" : name.matches(".*\\.jpe?g") ? "image/jpeg" : "application/octet-stream";
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Content-Disposition", "attachment; filename=\"" + file.name() + "\"");
        if (r.method.equals("HEAD")) {
            ex.getResponseHeaders().set("Content-Length", String.valueOf(file.data().length));
            ex.sendResponseHeaders(200, -1);
            return;
        }
        ex.sendResponseHeaders(200, file.data().length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(file.data());
        }
    }
}
