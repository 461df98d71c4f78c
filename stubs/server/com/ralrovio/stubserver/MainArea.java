// Stand-in backend, main/config part: platform list, app version (and its apk under /apk/), announcements,
// behaviour records, message counts.
package com.ralrovio.stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

public class MainArea extends Area {
    public MainArea(StubServer server) {
        super(server);
    }

    @Override
    protected void routes(Map<String, StubServer.Route> r) {
        r.put("/config/platform_lists", q -> Json.entry(Json.obj("lists", active("platforms"))));
        r.put("/version/android", q -> Json.msg(store.seed.get("version")));
        r.put("/apk/*", this::apk);
        r.put("/announcement/v2/list", q -> Json.msg(active("announcements")));
        r.put("/behavior_record/entry", this::behavior);
        // HttpService declares /message_record/message_count; the short form of the path is served too.
        r.put("/message_record/message_count", this::messageCount);
        r.put("/message_count", this::messageCount);
    }

    /** Test marker: a new release, offered by /version/android from now on. */
    public void publishVersion(int code, String name, String content) {
        synchronized (store) {
            store.seed.add("version", Json.obj("versionCode", code, "versionName", name,
                    "url", "https://download.quizbank.example/apk/app-" + name + ".apk", "content", content));
        }
    }

    /** The file of the current release only (its text names it); older files are gone (404). */
    private JsonElement apk(StubServer.Req q) {
        JsonObject v = store.seed.getAsJsonObject("version");
        if (!Json.str(v, "url").endsWith("/apk/" + q.rest)) throw new StubServer.Halt(404, "文件不存在");
        return new JsonPrimitive("APK " + Json.str(v, "versionName") + " " + Json.num(v, "versionCode"));
    }

    /** Seed entries with status 1, in seed order. */
    private JsonArray active(String list) {
        JsonArray out = new JsonArray();
        for (JsonElement e : store.list(list)) if (Json.num(e.getAsJsonObject(), "status") == 1) out.add(e);
        return out;
    }

    private JsonElement behavior(StubServer.Req q) {
        JsonObject u = user(q, false);
        store.behaviors.add(Json.obj("user_id", u == null ? 0 : Json.num(u, "id"),
                "equipment_infor", q.s("equipment_infor"), "app_version", q.s("app_version")));
        return Json.msg(200, "success");
    }

    /** Unread messages of the caller per platform, keyed by the platform's data_type. */
    private JsonElement messageCount(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        JsonObject data = new JsonObject();
        for (JsonElement e : store.list("platforms")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject c = Json.obj("my_questions", 0, "other_message", 0, "my_tucao", 0);
            for (JsonObject m : store.messages) {
                if (Json.num(m, "user_id") == uid && Json.num(m, "platform_id") == Json.num(p, "id")
                        && !m.get("read").getAsBoolean()) {
                    String k = Json.str(m, "kind");
                    c.addProperty(k, Json.num(c, k) + 1);
                }
            }
            data.add(Json.str(p, "data_type"), c);
        }
        return Json.msg(data);
    }
}
