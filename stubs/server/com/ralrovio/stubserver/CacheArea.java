// Stand-in backend, part: offline cache and downloads.
package com.ralrovio.stubserver;

import java.util.Map;

public class CacheArea extends Area {
    public CacheArea(StubServer server) {
        super(server);
    }

    @Override
    protected void routes(Map<String, StubServer.Route> r) {
    }
}
