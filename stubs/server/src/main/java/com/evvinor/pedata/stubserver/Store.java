/*
 * Holds the in-memory data behind every handler for one run. The constructor parses seed.json from
 * the class path and caches its arrays in lists, so changes made by handlers last for the run. It
 * gives each seeded user a Mine holding copies of their employs entries under new "eh" ids, and
 * loads every seed file into files. The sessions and tokens maps lead from a cookie or parameter
 * key to a user id, and me looks up the caller by the JSESSIONID cookie, then the quickLogonKey
 * cookie, then the quickLogonKey parameter. Only nextId locks on its own; StubServer holds the
 * store's monitor while a handler runs.
 */
package com.evvinor.pedata.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/** The seed data (seed.json) and everything the users change while the server runs. */
final class Store {

    /** What one user owns. */
    static final class Mine {
        final List<JsonObject> collects = new ArrayList<>();
        final List<JsonObject> attentions = new ArrayList<>();
        final List<JsonObject> addresses = new ArrayList<>();
        final List<JsonObject> bills = new ArrayList<>();
        final List<JsonObject> orders = new ArrayList<>();
        final List<JsonObject> experiences = new ArrayList<>();
        JsonObject realname;
        JsonObject investment;
        JsonObject pcApply;
    }

    /** A file served for download: a seed file or an upload. */
    record StoredFile(String name, byte[] data) {
    }

    final JsonObject seed;
    final List<JsonObject> users;
    /** mobile -> the code not yet used. */
    final Map<String, String> smsCodes = new HashMap<>();
    /** mobile -> the code last made, used or not. */
    final Map<String, String> sentCodes = new HashMap<>();
    /** JSESSIONID -> userId. */
    final Map<String, String> sessions = new HashMap<>();
    /** quickLogonKey -> userId. */
    final Map<String, String> tokens = new HashMap<>();
    final Set<String> paidOrders = new HashSet<>();
    final Map<String, Mine> mine = new HashMap<>();
    final List<JsonObject> comments = new ArrayList<>();
    final List<JsonObject> dynamics;
    final List<JsonObject> epNeeds;
    final List<JsonObject> feedback = new ArrayList<>();
    final Map<String, StoredFile> files = new LinkedHashMap<>();
    private final Map<String, List<JsonObject>> lists = new HashMap<>();
    private int seq = 1000;

    Store() {
        seed = JsonParser.parseString(new String(resource("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        users = list("users");
        dynamics = list("dynamics");
        epNeeds = list("epNeeds");
        for (JsonObject u : users) {
            Mine m = mine(Json.s(u, "userId"));
            for (JsonObject e : Json.objects(u.get("employs"))) {
                m.experiences.add(Json.put(e.deepCopy(), "ehId", nextId("eh"), "clientcontactid", Json.s(u, "userId")));
            }
            m.realname = u.has("realname") ? u.getAsJsonObject("realname") : null;
            m.investment = u.has("investment") ? u.getAsJsonObject("investment") : null;
        }
        JsonObject f = seed.getAsJsonObject("files");
        for (String key : f.keySet()) {
            String name = f.get(key).getAsString();
            files.put(name, new StoredFile(name, resource("files/" + name)));
        }
    }

    static byte[] resource(String path) {
        try (InputStream in = Store.class.getClassLoader().getResourceAsStream(path)) {
            if (in == null) {
                throw new IllegalStateException("missing class path resource " + path);
            }
            return in.readAllBytes();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** A seed array as a list that handlers may change (the same list on every call). */
    List<JsonObject> list(String key) {
        return lists.computeIfAbsent(key, k -> Json.objects(seed.get(k)));
    }

    JsonElement seed(String key) {
        return seed.get(key);
    }

    synchronized String nextId(String prefix) {
        return prefix + (++seq);
    }

    static String newKey() {
        return UUID.randomUUID().toString().replace("-", "");
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    static String today() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    Mine mine(String userId) {
        return mine.computeIfAbsent(userId, k -> new Mine());
    }

    JsonObject user(String userId) {
        return find(users, "userId", userId);
    }

    /** A user by mobile, email or nickname (the login name the client sends). */
    JsonObject userByLogin(String login) {
        for (JsonObject u : users) {
            if (!login.isEmpty() && (login.equals(Json.s(u, "mobile")) || login.equalsIgnoreCase(Json.s(u, "email"))
                    || login.equals(Json.s(u, "username")))) {
                return u;
            }
        }
        return null;
    }

    static JsonObject find(List<JsonObject> items, String field, String value) {
        for (JsonObject o : items) {
            if (!value.isEmpty() && value.equals(Json.s(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** The logged-in user: JSESSIONID cookie, else the quickLogonKey cookie or param; null if none. */
    JsonObject me(Req r) {
        String id = sessions.get(r.cookies.getOrDefault("JSESSIONID", ""));
        if (id == null) {
            id = tokens.get(r.cookies.getOrDefault("quickLogonKey", ""));
        }
        if (id == null) {
            id = tokens.get(r.p("quickLogonKey"));
        }
        return id == null ? null : user(id);
    }

    /** Starts a session for the user: a new JSESSIONID cookie on the answer. */
    void startSession(Req r, JsonObject u) {
        String sid = newKey().toUpperCase();
        sessions.put(sid, Json.s(u, "userId"));
        r.setCookies.add("JSESSIONID=" + sid + "; Path=/; HttpOnly");
    }

    String newToken(JsonObject u) {
        String key = newKey();
        tokens.put(key, Json.s(u, "userId"));
        return key;
    }

    void dropTokens(String userId) {
        tokens.values().removeIf(userId::equals);
    }

    /** A stored file by the id the upload answered (its name without the folder and the extension). */
    StoredFile fileById(String fileId) {
        for (StoredFile f : files.values()) {
            String base = f.name().substring(f.name().lastIndexOf('/') + 1);
            if (!fileId.isEmpty() && (base.equals(fileId) || base.startsWith(fileId + "."))) {
                return f;
            }
        }
        return null;
    }

    /** URL of a stored file on this server. */
    static String fileUrl(Req r, String name) {
        return r.base() + "/files/" + name;
    }
}
