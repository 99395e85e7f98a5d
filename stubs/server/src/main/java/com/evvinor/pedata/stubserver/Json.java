package com.evvinor.pedata.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

/** Envelope, building and paging helpers shared by every handler. */
final class Json {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();

    private Json() {
    }

    /** {"success":true,"msg":msg}. */
    static JsonObject ok(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("msg", msg);
        return o;
    }

    static JsonObject ok() {
        return ok("操作成功");
    }

    /** {"success":false,"msg":msg,"total":0}: several parsers parseInt "total" even on failure. */
    static JsonObject fail(String msg) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("msg", msg);
        o.addProperty("total", 0);
        return o;
    }

    /** Builds an object from key/value pairs; values are strings, numbers, booleans or JSON. */
    static JsonObject obj(Object... kv) {
        return put(new JsonObject(), kv);
    }

    static JsonObject put(JsonObject o, Object... kv) {
        for (int i = 0; i + 1 < kv.length; i += 2) {
            o.add((String) kv[i], el(kv[i + 1]));
        }
        return o;
    }

    static JsonElement el(Object v) {
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) {
                a.add(el(x));
            }
            return a;
        }
        return new JsonPrimitive(v == null ? "" : v.toString());
    }

    static JsonArray arr(Collection<?> items) {
        return (JsonArray) el(items);
    }

    /** The objects of an array (a live view of the elements, not copies). */
    static List<JsonObject> objects(JsonElement a) {
        List<JsonObject> out = new ArrayList<>();
        if (a != null && a.isJsonArray()) {
            for (JsonElement e : a.getAsJsonArray()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The text of a field, following dotted paths ("epNeedIndustry.dicId"); "" when absent. */
    static String s(JsonObject o, String path) {
        JsonElement e = o;
        for (String k : path.split("\\.")) {
            if (e == null || !e.isJsonObject()) {
                return "";
            }
            e = e.getAsJsonObject().get(k);
        }
        if (e == null || e.isJsonNull()) {
            return "";
        }
        if (e.isJsonPrimitive()) {
            JsonPrimitive p = e.getAsJsonPrimitive();
            if (p.isNumber() && p.getAsDouble() == Math.rint(p.getAsDouble())) {
                return Long.toString(p.getAsLong());
            }
            return p.getAsString();
        }
        return e.toString();
    }

    /** True when any text in the item (at any depth) contains the keyword, ignoring case. */
    static boolean mentions(JsonElement e, String kw) {
        if (e == null || e.isJsonNull()) {
            return false;
        }
        if (e.isJsonPrimitive()) {
            return e.getAsString().toLowerCase().contains(kw.toLowerCase());
        }
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (mentions(x, kw)) {
                    return true;
                }
            }
            return false;
        }
        for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) {
            if (mentions(x.getValue(), kw)) {
                return true;
            }
        }
        return false;
    }

    /** The slice [start, start+limit) of a list as the Daos page it: start is an offset, limit defaults to 10. */
    static List<JsonObject> slice(List<JsonObject> items, Req r) {
        int start = Math.max(0, r.i("start", 0));
        int limit = r.i("limit", 10);
        if (limit <= 0) {
            limit = 10;
        }
        if (start >= items.size()) {
            return new ArrayList<>();
        }
        return new ArrayList<>(items.subList(start, Math.min(items.size(), start + limit)));
    }

    /** ok + "total" (all matches) + key: the requested page. */
    static JsonObject page(List<JsonObject> items, Req r, String key) {
        JsonObject o = ok();
        o.addProperty("total", items.size());
        o.add(key, arr(slice(items, r)));
        return o;
    }

    /** ok + "total" + key: every item, unpaged. */
    static JsonObject all(List<JsonObject> items, String key) {
        JsonObject o = ok();
        o.addProperty("total", items.size());
        o.add(key, arr(items));
        return o;
    }
}
