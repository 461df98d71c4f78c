// Stand-in backend: the shared in-memory state. The seed lists (platforms, subjects, chapters, questions,
// papers, courses, lessons, live_rooms, help_types, help_articles, announcements, version) come from
// stubdata/seed.json; accounts, codes, tokens and messages are kept here. State of one part only lives
// in its Area. Request handling holds this object's lock; the public readers take it too.
package com.ralrovio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Random;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public class Store {
    public final JsonObject seed;
    final Random random = new Random();
    /** Phone id -> last code sent and when. The phone id is the field as the app sends it (see AccountArea). */
    final Map<String, String> codes = new HashMap<>();
    final Map<String, Long> codeSentAt = new HashMap<>();
    String lastPhone;
    final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    final Map<String, Integer> tokens = new HashMap<>();
    /** Messages for the message counts: {user_id, platform_id, kind: my_questions|other_message|my_tucao, read}. */
    final List<JsonObject> messages = new ArrayList<>();
    final List<JsonObject> behaviors = new ArrayList<>();

    Store(JsonObject seed) {
        this.seed = seed;
    }

    /** Seed list by name, e.g. "platforms". */
    public synchronized JsonArray list(String name) {
        return seed.getAsJsonArray(name);
    }

    public synchronized JsonObject find(String list, int id) {
        for (JsonElement e : list(list)) if (Json.num(e.getAsJsonObject(), "id") == id) return e.getAsJsonObject();
        return null;
    }

    /** The code sent to this phone id and not used yet, or null. */
    public synchronized String lastCodeFor(String phone) {
        return codes.get(phone);
    }

    /** The code of the latest verification request, or null once used. */
    public synchronized String lastCode() {
        return lastPhone == null ? null : codes.get(lastPhone);
    }

    /** The account of this phone id (created on first use) with a new token: the same as a login. */
    public synchronized String loginAs(String phone) {
        return newToken(userForPhone(phone));
    }

    public synchronized JsonObject userByToken(String token) {
        Integer id = token == null ? null : tokens.get(token);
        return id == null ? null : users.get(id);
    }

    public synchronized JsonObject user(int id) {
        return users.get(id);
    }

    public synchronized List<JsonObject> behaviors() {
        return new ArrayList<>(behaviors);
    }

    public synchronized void addMessage(int userId, int platformId, String kind) {
        messages.add(Json.obj("user_id", userId, "platform_id", platformId, "kind", kind, "read", false));
    }

    JsonObject userForPhone(String phone) {
        for (JsonObject u : users.values()) if (phone.equals(Json.str(u, "login_id"))) return u;
        JsonObject u = seed.getAsJsonObject("user_defaults").deepCopy();
        int id = 1000 + users.size() + 1;
        u.addProperty("id", id);
        u.addProperty("login_id", phone);
        // A readable phone only when the app sent it unencrypted (see AccountArea).
        u.addProperty("phone", phone.matches("1\\d{10}") ? phone : "");
        u.addProperty("nickname", Json.str(u, "nickname") + id);
        u.addProperty("created_at", System.currentTimeMillis() / 1000);
        users.put(id, u);
        return u;
    }

    String newToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, Json.num(user, "id"));
        return t;
    }
}
