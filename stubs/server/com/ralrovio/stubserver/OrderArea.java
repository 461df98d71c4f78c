// Stand-in backend, part: orders and payment (payment answers unpaid).
package com.ralrovio.stubserver;

import java.util.Map;

public class OrderArea extends Area {
    public OrderArea(StubServer server) {
        super(server);
    }

    @Override
    protected void routes(Map<String, StubServer.Route> r) {
    }
}
