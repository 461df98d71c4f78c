// Stand-in backend: JSON helper over Gson and the two reply envelopes the app parses.
// MsgBean {code, message, data}: success code 200. BaseEntry {code, msg, data}: success code 1.
package com.ralrovio.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

public final class Json {
    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** An object from key/value pairs; values go through Gson. */
    public static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    public static JsonElement tree(Object v) {
        return v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v);
    }

    /** The object s holds, or null if s is not a JSON object. */
    public static JsonObject parseObject(String s) {
        try {
            JsonElement e = JsonParser.parseString(s);
            return e.isJsonObject() ? e.getAsJsonObject() : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String str(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    public static int num(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : 0;
    }

    public static JsonObject msg(Object data) {
        return obj("code", 200, "message", "success", "data", data);
    }

    public static JsonObject msg(int code, String message) {
        return obj("code", code, "message", message, "data", null);
    }

    public static JsonObject entry(Object data) {
        return obj("code", 1, "msg", "success", "data", data);
    }

    public static JsonObject entry(int code, String msg) {
        return obj("code", code, "msg", msg, "data", null);
    }

    static JsonObject load(String resource) {
        try (InputStream in = Json.class.getResourceAsStream(resource)) {
            if (in == null) throw new IllegalStateException("missing class path resource " + resource);
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
