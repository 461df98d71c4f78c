// Stand-in backend, part: answers and reports: stored answers judged against the questions.
package com.ralrovio.stubserver;

import java.util.Map;

public class AnswerArea extends Area {
    public AnswerArea(StubServer server) {
        super(server);
    }

    @Override
    protected void routes(Map<String, StubServer.Route> r) {
    }
}
