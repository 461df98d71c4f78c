// Stand-in backend: base of the per-part handlers. Each subclass puts its paths into routes().
package com.ralrovio.stubserver;

import com.google.gson.JsonObject;

import java.util.Map;

public abstract class Area {
    protected final StubServer server;
    protected final Store store;

    protected Area(StubServer server) {
        this.server = server;
        this.store = server.store;
    }

    protected abstract void routes(Map<String, StubServer.Route> r);

    /** The caller's account; HTTP 412 when login is required and the token is missing or unknown. */
    protected JsonObject user(StubServer.Req q, boolean required) {
        JsonObject u = store.userByToken(q.token());
        if (u == null && required) throw new StubServer.Halt(412, "登录已失效，请重新登录");
        return u;
    }
}
