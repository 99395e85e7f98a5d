package com.evvinor.pedata.stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Shared base of the handler groups: the store, the session user and list filtering. */
abstract class Api {

    final Store st;

    Api(Store st) {
        this.st = st;
    }

    JsonObject me(Req r) {
        return st.me(r);
    }

    static JsonObject needLogin() {
        return Json.fail("请先登录");
    }

    static String uid(JsonObject u) {
        return Json.s(u, "userId");
    }

    /** "", "0", "null" and negative sentinels ("-1", "-2") mean the client did not pick a value. */
    static boolean unset(String v) {
        return v.isEmpty() || v.equals("0") || v.matches("-\\d+");
    }

    /**
     * The items matching the request: each pair is "param" (same field name) or "param=field.path";
     * the keyword params match any text; myCollects=1 keeps what the user collected (by idField),
     * attention=1 what carries a tag the user follows.
     */
    List<JsonObject> filter(List<JsonObject> items, Req r, String idField, String... pairs) {
        String kw = r.p("_listQueryStr", "listQueryStr", "keyword");
        Set<String> collected = r.p("myCollects").equals("1") ? collectedIds(r) : null;
        Set<String> attended = r.p("attention").equals("1") ? attendedIds(r) : null;
        List<JsonObject> out = new ArrayList<>();
        next:
        for (JsonObject o : items) {
            for (String pair : pairs) {
                String[] pf = pair.split("=", 2);
                String want = r.p(pf[0]);
                if (!unset(want) && !matchesValue(o, pf.length > 1 ? pf[1] : pf[0], want) && !inProvince(o, pf[0], want)) {
                    continue next;
                }
            }
            if (!kw.isEmpty() && !Json.mentions(o, kw)) {
                continue;
            }
            if (collected != null && !collected.contains(Json.s(o, idField))) {
                continue;
            }
            if (attended != null && !attended.contains(Json.s(o, "tagId"))) {
                continue;
            }
            out.add(o);
        }
        return out;
    }

    /** The region filter offers provinces (dic/get without a parent), so a province also selects the rows in its cities. */
    private boolean inProvince(JsonObject o, String field, String want) {
        return field.equals("district") && Json.s(dic("4", Json.s(o, "district")), "dicFatherId").equals(want);
    }

    /** A field equals the wanted value, or is an array holding it, or a comma list naming it. */
    private static boolean matchesValue(JsonObject o, String field, String want) {
        String have = Json.s(o, field);
        if (have.equals(want)) {
            return true;
        }
        for (String w : want.split(",")) {
            if (have.equals(w.trim()) || have.contains("\"" + w.trim() + "\"")) {
                return true;
            }
        }
        return false;
    }

    Set<String> collectedIds(Req r) {
        Set<String> ids = new HashSet<>();
        JsonObject u = me(r);
        if (u != null) {
            for (JsonObject c : st.mine(uid(u)).collects) {
                ids.add(Json.s(c, "dataId"));
            }
        }
        return ids;
    }

    Set<String> attendedIds(Req r) {
        Set<String> ids = new HashSet<>();
        JsonObject u = me(r);
        if (u != null) {
            for (JsonObject a : st.mine(uid(u)).attentions) {
                ids.add(Json.s(a, "entityId"));
            }
        }
        return ids;
    }

    boolean paid(JsonObject order) {
        return st.paidOrders.contains(Json.s(order, "orderNo"));
    }

    /** The user holds a paid order for the product (a paid report's repId). */
    boolean bought(JsonObject u, String productId) {
        if (u != null) {
            for (JsonObject o : st.mine(uid(u)).orders) {
                if (Json.s(o, "productId").equals(productId) && paid(o)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** A dictionary entry by type and id, as the parsers read nested dic objects. */
    JsonObject dic(String type, String id) {
        List<JsonObject> dics = Json.objects(st.seed.getAsJsonObject("dics").get(type));
        JsonObject d = Store.find(dics, "dicId", id);
        if (d != null) {
            return d.deepCopy();
        }
        return Json.obj("dicId", parseInt(id), "dicNameCn", id, "dicNameEn", id, "dicPathNameCn", id);
    }

    static int parseInt(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
