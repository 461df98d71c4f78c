// Stand-in backend, part: offline cache and downloads. sd_record keeps which lesson videos a user downloaded
// (one record per user and lesson); /handouts/<file> serves the handout file a course_documents d_url names
// (any host: the path is what counts), so a handout download writes a real file. The server answers JSON
// only, so the file's content is the handout as a JSON object. alibaba/get_sts hands a logged-in user short-lived
// player credentials (the player stand-in still refuses vid sources without its licence file).
package com.ralrovio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class CacheArea extends Area {
    /** {user_id, subset_id, vid, stage_goods_id, at}. */
    final List<JsonObject> downloads = new ArrayList<>();

    public CacheArea(StubServer server) {
        super(server);
    }

    @Override
    protected void routes(Map<String, StubServer.Route> r) {
        r.put("/goods/sd_record", this::sdRecord);
        r.put("/handouts/*", this::handoutFile);
        r.put("/alibaba/get_sts", this::sts);
    }

    /** The download records of a user, oldest first. */
    public List<JsonObject> downloads(int userId) {
        synchronized (store) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject d : downloads) if (Json.num(d, "user_id") == userId) out.add(d.deepCopy());
            return out;
        }
    }

    private JsonElement sdRecord(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        JsonObject lesson = store.find("lessons", q.i("subset_id", 0));
        if (lesson == null) return Json.entry(0, "视频不存在");
        if (!Json.str(lesson, "vid").equals(q.s("vid"))) return Json.entry(0, "视频不匹配");
        downloads.removeIf(d -> Json.num(d, "user_id") == uid && Json.num(d, "subset_id") == Json.num(lesson, "id"));
        downloads.add(Json.obj("user_id", uid, "subset_id", Json.num(lesson, "id"), "vid", q.s("vid"),
                "stage_goods_id", q.i("stage_goods_id", 0), "at", System.currentTimeMillis()));
        return Json.entry(null);
    }

    private JsonElement sts(StubServer.Req q) {
        int uid = Json.num(user(q, true), "id");
        long at = System.currentTimeMillis();
        return Json.msg(Json.obj("ky", "STS.key" + uid, "sc", Long.toHexString(at * 31 + uid), "tk", "sts-" + uid + "-" + at));
    }

    private JsonElement handoutFile(StubServer.Req q) {
        for (JsonElement e : store.list("course_documents")) {
            JsonObject d = e.getAsJsonObject();
            if (!URI.create(Json.str(d, "d_url")).getPath().equals(q.path)) continue;
            return Json.obj("id", Json.num(d, "id"), "class_id", Json.num(d, "class_id"), "name", Json.str(d, "name"),
                    "content", Json.str(d, "name") + "：本讲义为离线学习资料。");
        }
        throw new StubServer.Halt(404, "文件不存在");
    }
}
