/*
 * Serves the app's order endpoints from in-memory Store data. create adds an order to the caller's
 * Mine orders with closed and hidden set to false, and the list, detail, close, hide, channel and
 * pay calls look orders up there by orderNo. The Alipay, WeChat and LianLian calls only set
 * payType and return order parameters whose sign is the fixed text stub, where those services
 * issue really signed orders. Of the calls here, only couponPay records an order number in
 * st.paidOrders, so orderCheck keeps answering unpaid after a channel call.
 */
package com.evvinor.pedata.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/** Orders and the billing stand-ins (Alipay, WeChat, LianLian, coupons); an order is paid only via markOrderPaid or a coupon. */
final class PayApi extends Api {

    private static final String DATA_PRICE = "99.00";
    private final MineApi mineApi;

    PayApi(Store st, MineApi mineApi) {
        super(st);
        this.mineApi = mineApi;
    }

    private static String stamp() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date());
    }

    /** An order of any user by its number. */
    JsonObject anyOrder(String orderNo) {
        for (Store.Mine m : st.mine.values()) {
            JsonObject o = Store.find(m.orders, "orderNo", orderNo);
            if (o != null) {
                return o;
            }
        }
        return null;
    }

    private JsonObject myOrder(JsonObject u, Req r) {
        return Store.find(st.mine(uid(u)).orders, "orderNo", r.p("orderNo", "out_trade_no"));
    }

    private String status(JsonObject o) {
        return paid(o) ? "已支付" : o.get("closed").getAsBoolean() ? "已关闭" : "未支付";
    }

    /** null when the order can be paid now, else the failure to answer. */
    private JsonObject notPayable(JsonObject o) {
        if (o == null) {
            return Json.fail("订单不存在");
        }
        if (paid(o)) {
            return Json.fail("订单已支付");
        }
        return o.get("closed").getAsBoolean() ? Json.fail("订单已关闭") : null;
    }

    // ---- creating orders ----

    private Object create(Req r, JsonObject u, String productType, String productId, String body, String fee) {
        JsonObject o = Json.obj("orderNo", "PD" + stamp() + st.nextId(""), "orderCreateTime", Store.now(), "orderBody", body,
                "totalFee", fee, "productType", productType, "productId", productId, "payType", "", "needBill", r.p("needBill"),
                "email", r.p("email"), "closed", false, "hidden", false);
        if (r.p("needBill").equals("1")) {
            JsonObject b = Store.find(st.mine(uid(u)).bills, "BId", r.p("BId"));
            if (b == null) {
                return Json.fail("请选择发票信息");
            }
            Json.put(o, "billForm", Json.s(b, "billType"), "billType", Json.s(b, "billType"), "billName", Json.s(b, "billName"),
                    "billAddress", Json.s(b, "billAddress"), "billTel", Json.s(b, "billTel"),
                    "taxpayerNumber", Json.s(b, "taxpayerIndentltyNumber"), "bankName", Json.s(b, "bankName"),
                    "bankAccount", Json.s(b, "bankAccount"));
        }
        if (r.has("adId")) {
            JsonObject a = Store.find(st.mine(uid(u)).addresses, "adId", r.p("adId"));
            if (a == null) {
                return Json.fail("收货地址不存在");
            }
            Json.put(o, "surname", Json.s(a, "surname"), "tel", Json.s(a, "tel"), "email", Json.s(a, "email"),
                    "shoppingAddress", Json.s(a, "address"), "zip", Json.s(a, "zip"));
        }
        st.mine(uid(u)).orders.add(o);
        return Json.put(Json.ok("下单成功"), "orderNo", Json.s(o, "orderNo"));
    }

    Object payReportOrder(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject rep = Store.find(st.list("paymentReports"), "repId", r.p("repId"));
        if (rep == null) {
            return Json.fail("报告不存在");
        }
        if (bought(u, r.p("repId"))) {
            return Json.fail("您已购买该报告");
        }
        return create(r, u, "付费报告", r.p("repId"), Json.s(rep, "repName"), Json.s(rep, "priceCny"));
    }

    /** order/payCommProductOrder: a paid report when repId names one, else the named product. */
    Object payCommonOrder(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject rep = Store.find(st.list("paymentReports"), "repId", r.p("repId"));
        if (rep != null) {
            return create(r, u, "付费报告", r.p("repId"), Json.s(rep, "repName"), Json.s(rep, "priceCny"));
        }
        if (!r.has("productId")) {
            return Json.fail("商品不存在");
        }
        return create(r, u, "商品", r.p("productId"), r.has("productName") ? r.p("productName") : r.p("productId"), DATA_PRICE);
    }

    /** The name of the org or person whose data is bought (the app sends dataType org or person). */
    private String dataName(Req r) {
        String type = r.p("dataType").equals("org") ? "机构" : r.p("dataType").equals("person") ? "投资人" : r.p("dataType");
        return mineApi.titleOf(type, r.p("dataId"));
    }

    private String dataTitle(Req r) {
        return "数据：" + dataName(r);
    }

    Object payDataOrder(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        if (!r.has("dataId")) {
            return Json.fail("数据不存在");
        }
        return create(r, u, "数据", r.p("dataId"), dataTitle(r), DATA_PRICE);
    }

    /** dataReport/getPreInfo: what buying a data export costs, and the coupons the user could use. */
    Object dataPreInfo(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        return Json.put(Json.ok(), "title", dataTitle(r), "money", DATA_PRICE, "money_lb", "应付金额", "money_old", "199.00",
                "money_old_lb", "原价", "context_desc", "导出" + dataName(r) + "的完整数据",
                "usableCoupon", String.valueOf(u.getAsJsonArray("coupons").size()), "showSuggestDialog", "0");
    }

    // ---- my orders ----

    private JsonObject view(JsonObject o) {
        JsonObject v = o.deepCopy();
        v.remove("closed");
        v.remove("hidden");
        return Json.put(v, "orderStatus", status(o), "items",
                List.of(Json.obj("productType", Json.s(o, "productType"), "productId", Json.s(o, "productId"),
                        "productName", Json.s(o, "orderBody"))));
    }

    Object orderList(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : st.mine(uid(u)).orders) {
            if (!o.get("hidden").getAsBoolean()) {
                out.add(0, view(o));
            }
        }
        return Json.page(out, r, "data");
    }

    Object orderDetail(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject o = myOrder(u, r);
        return o == null || o.get("hidden").getAsBoolean() ? Json.fail("订单不存在") : Json.put(Json.ok(), "data", view(o));
    }

    Object orderClose(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject o = myOrder(u, r);
        JsonObject why = notPayable(o);
        if (why != null) {
            return why;
        }
        o.addProperty("closed", true);
        return Json.ok("订单已关闭");
    }

    Object orderHide(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject o = myOrder(u, r);
        if (o == null) {
            return Json.fail("订单不存在");
        }
        o.addProperty("hidden", true);
        return Json.ok("订单已删除");
    }

    /** order/getAllowPayChannel: the channels the client supports; coupons only while the user holds one. */
    Object allowPayChannel(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject o = myOrder(u, r);
        JsonObject why = notPayable(o);
        if (why != null) {
            return why;
        }
        String supported = r.has("supportChannel") ? r.p("supportChannel") : "wx_pay,ali_pay,lianlian_pay,coupon_pay";
        int coupons = u.getAsJsonArray("coupons").size();
        List<JsonObject> out = new ArrayList<>();
        for (String c : supported.split(",")) {
            String type = c.trim();
            String name = type.startsWith("wx") ? "微信支付" : type.startsWith("ali") ? "支付宝"
                    : type.startsWith("lianlian") ? "连连支付" : type.startsWith("coupon") ? "优惠券" : null;
            if (name != null && !(type.startsWith("coupon") && coupons == 0)) {
                out.add(type.startsWith("coupon") ? Json.obj("channelName", name, "channelType", type, "count", coupons)
                        : Json.obj("channelName", name, "channelType", type));
            }
        }
        JsonObject res = Json.put(Json.ok(), "total", out.size(), "payChannel", out);
        return out.isEmpty() ? Json.put(res, "info", "暂无可用的支付方式") : res;
    }

    // ---- billing stand-ins ----

    private JsonObject payable(Req r, String payType) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject o = myOrder(u, r);
        JsonObject why = notPayable(o);
        if (why != null) {
            return why;
        }
        o.addProperty("payType", payType);
        return o;
    }

    Object aliOrder(Req r) {
        JsonObject o = payable(r, "支付宝");
        if (o.has("success")) {
            return o;
        }
        String biz = Json.GSON.toJson(Json.obj("out_trade_no", Json.s(o, "orderNo"), "total_amount", Json.s(o, "totalFee"),
                "subject", Json.s(o, "orderBody"), "product_code", "QUICK_MSECURITY_PAY"));
        // The order string is built with app_id and sign both set to stub and biz_content left as
        // raw JSON, unlike a real Alipay app-pay string, which carries the merchant's app id,
        // URL-encoded values and an RSA2 signature.
        String order = "app_id=stub&method=alipay.trade.app.pay&charset=utf-8&timestamp=" + Store.now()
                + "&biz_content=" + biz + "&sign_type=RSA2&sign=stub";
        return Json.put(Json.ok(), "total", 1, "data", order);
    }

    Object wxOrder(Req r) {
        JsonObject o = payable(r, "微信");
        if (o.has("success")) {
            return o;
        }
        return Json.put(Json.ok(), "total", 1, "data", Json.obj("appid", "wxstub", "partnerid", "stubpartner",
                "prepayid", "wx" + Json.s(o, "orderNo"), "package", "Sign=WXPay", "noncestr", Store.newKey(),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "stub"));
    }

    Object lianlianOrder(Req r) {
        JsonObject o = payable(r, "连连");
        if (o.has("success")) {
            return o;
        }
        // notify_url points back at this server through r.base(), and dt_order reuses the
        // yyyyMMddHHmmss stamp, but no payment is settled, so nothing is ever sent to that URL.
        return Json.put(Json.ok(), "data", Json.obj("oid_partner", "stubpartner", "busi_partner", "101001",
                "no_order", Json.s(o, "orderNo"), "dt_order", stamp(), "name_goods", Json.s(o, "orderBody"),
                "money_order", Json.s(o, "totalFee"), "notify_url", r.base() + "/APP_BACK/llpay/notify",
                "risk_item", "{}", "sign_type", "MD5", "valid_order", "30", "sign", "stub"));
    }

    /** alipay/wxpay/llpay orderCheck: paid only after markOrderPaid (or a coupon payment). */
    Object orderCheck(Req r) {
        JsonObject o = anyOrder(r.p("out_trade_no", "orderNo"));
        if (o == null) {
            return Json.fail("订单不存在");
        }
        return paid(o) ? Json.put(Json.ok("支付成功"), "total", 1) : Json.fail("订单未支付");
    }

    Object couponPay(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        JsonObject o = myOrder(u, r);
        JsonObject why = notPayable(o);
        if (why != null) {
            return why;
        }
        JsonArray coupons = u.getAsJsonArray("coupons");
        if (coupons.size() == 0) {
            return Json.fail("您没有可用的优惠券");
        }
        coupons.remove(0);
        o.addProperty("payType", "优惠券");
        st.paidOrders.add(Json.s(o, "orderNo"));
        return Json.put(Json.ok("支付成功"), "total", coupons.size());
    }

    // ---- what a paid report gives ----

    Object paidReportUrl(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        if (!bought(u, r.p("repId"))) {
            return Json.fail("请先购买该报告");
        }
        return Json.put(Json.ok(), "total", 1, "downloadURL", Store.fileUrl(r, st.seed.getAsJsonObject("files").get("pdf").getAsString()));
    }

    Object paidReportSend(Req r) {
        JsonObject u = me(r);
        if (u == null) {
            return needLogin();
        }
        if (!bought(u, r.p("repId"))) {
            return Json.fail("请先购买该报告");
        }
        if (!r.p("sendEmail").contains("@")) {
            return Json.fail("请输入正确的邮箱");
        }
        System.out.println("[stub-server] report " + r.p("repId") + " mailed to " + r.p("sendEmail"));
        return Json.put(Json.ok("报告已发送至 " + r.p("sendEmail")), "total", 1);
    }
}
