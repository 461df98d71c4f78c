// Stand-in for the app's backend, for the tests and the start runner only: a JDK HttpServer on 127.0.0.1
// with an in-memory Store seeded from the class path file stubdata/seed.json (stubs/data/seed.json).
// The app sends every request here when the system property app.base.url is set to baseUrl(): scheme,
// host and port are replaced, path and query kept, so routing uses the path only. Each part of the app
// has one Area class owning its paths; a route key ending in "/*" takes the rest of the path as Req.rest.
package com.ralrovio.stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {
    public interface Route {
        JsonElement handle(Req q) throws Exception;
    }

    /** Ends a request with an HTTP status and a {"message": ...} body (e.g. 412 for a bad token). */
    public static class Halt extends RuntimeException {
        final int status;

        public Halt(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    /** One request: query and form-encoded fields merged in p, raw body kept for multipart. */
    public static class Req {
        public final String method, path;
        public String rest = "";
        public final Map<String, String> p = new HashMap<>();
        public final Headers headers;
        public final byte[] body;

        Req(String method, String path, Headers headers, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
        }

        public String s(String k) {
            return p.getOrDefault(k, "");
        }

        public int i(String k, int def) {
            try {
                return Integer.parseInt(s(k).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public boolean has(String k) {
            return p.containsKey(k);
        }

        /** The token of "Authorization: Bearer <token>", or null. */
        public String token() {
            String a = headers.getFirst("Authorization");
            return a != null && a.startsWith("Bearer ") ? a.substring(7).trim() : null;
        }
    }

    public final Store store = new Store(Json.load("/stubdata/seed.json"));
    private final Map<String, Route> routes = new HashMap<>();
    private final Map<Class<?>, Area> areas = new LinkedHashMap<>();
    private final List<String> calls = new ArrayList<>();
    private HttpServer http;

    public StubServer() {
        for (Area a : new Area[]{new AccountArea(this), new MainArea(this), new QuestionBankArea(this),
                new AnswerArea(this), new CourseArea(this), new CacheArea(this), new LiveArea(this),
                new MineArea(this), new OrderArea(this)}) {
            areas.put(a.getClass(), a);
            a.routes(routes);
        }
    }

    public StubServer start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::serve);
        http.start();
        return this;
    }

    /** Starts a server and points the app at it: sets the system property app.base.url to baseUrl(). */
    public static StubServer startForApp() {
        try {
            StubServer s = new StubServer().start();
            System.setProperty("app.base.url", s.baseUrl());
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    /** http://127.0.0.1:PORT, the value for the system property app.base.url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    @SuppressWarnings("unchecked")
    public <T extends Area> T area(Class<T> c) {
        return (T) areas.get(c);
    }

    /** "METHOD /path" of every request so far. */
    public List<String> calls() {
        synchronized (store) {
            return new ArrayList<>(calls);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Req q = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestHeaders(),
                ex.getRequestBody().readAllBytes());
        parse(ex.getRequestURI().getRawQuery(), q.p);
        String type = q.headers.getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(q.body, StandardCharsets.UTF_8), q.p);
        }
        int status = 200;
        String out;
        boolean html = false;
        byte[] raw = null;
        synchronized (store) {
            calls.add(q.method + " " + q.path);
            try {
                Route r = route(q);
                if (r == null) throw new Halt(404, "no route " + q.path);
                Object result = r.handle(q);
                if (result instanceof byte[]) raw = (byte[]) result;
                if (result instanceof JsonPrimitive && ((JsonPrimitive) result).isString()) result = ((JsonPrimitive) result).getAsString();
                html = q.path.endsWith(".html") && result instanceof String;
                out = html ? (String) result : Json.GSON.toJson(result);
            } catch (Halt h) {
                status = h.status;
                out = Json.GSON.toJson(Json.obj("code", h.status, "message", h.getMessage()));
            } catch (Exception e) {
                e.printStackTrace();
                status = 500;
                out = Json.GSON.toJson(Json.obj("code", 500, "message", String.valueOf(e)));
            }
        }
        if (status != 200) System.err.println("StubServer " + status + " " + q.method + " " + q.path);
        byte[] b = raw != null ? raw : out.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", raw != null ? "application/octet-stream"
                : (html ? "text/html" : "application/json") + "; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(b);
        }
    }

    private Route route(Req q) {
        Route r = routes.get(q.path);
        for (int i = q.path.lastIndexOf('/'); r == null && i > 0; i = q.path.lastIndexOf('/', i - 1)) {
            r = routes.get(q.path.substring(0, i) + "/*");
            q.rest = q.path.substring(i + 1);
        }
        return r;
    }

    private static void parse(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int e = pair.indexOf('=');
            String k = e < 0 ? pair : pair.substring(0, e);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8),
                    e < 0 ? "" : URLDecoder.decode(pair.substring(e + 1), StandardCharsets.UTF_8));
        }
    }
}
