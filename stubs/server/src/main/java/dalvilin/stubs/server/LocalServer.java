/*
 * Routes each request by path prefix to one Api, Web or Images, all built over a single shared
 * Data; /podcasts/ has its own context and goes to Podcasts, since HttpServer picks the longest
 * matching context. A null answer becomes a 404, and a RuntimeException becomes a 500 carrying its
 * text. start keeps at most one server per port in a static map guarded by the class lock, and
 * stop removes it there before stopping the listener. Req reads the query string first and then a
 * form body, so a form field overrides a query parameter of the same name. Reply sends its raw
 * bytes when set, else its text as UTF-8; an empty body is announced with length -1.
 */
package dalvilin.stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * Stands in for the app's back end: an HTTP server on 127.0.0.1 that answers the API under /api/
 * (RestClient), the ad segment under /iplocation/ (APIIPLocationClient) and the web pages under
 * /web/ and the pictures under /images/ ({@link Images}) from the small data set in {@link Data},
 * keeping what the app sends in memory.
 */
public final class LocalServer {
    public static final int DEFAULT_PORT = 8765;
    /** Dates as RestClient.DATE_FORMAT reads them. */
    static final Gson GSON = new GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ").serializeNulls().create();

    private static final Map<Integer, LocalServer> RUNNING = new HashMap<>();

    private final HttpServer http;
    private final Api api;
    private final Web web;
    private final Images images;

    private LocalServer(int port) throws IOException {
        Data data = new Data();
        api = new Api(data);
        web = new Web(data, api);
        images = new Images(data);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.createContext("/podcasts/", Podcasts::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "local-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on the port, or returns the one this JVM already runs there. */
    public static synchronized LocalServer start(int port) {
        LocalServer server = RUNNING.get(port);
        if (server == null) {
            try {
                server = new LocalServer(port);
            } catch (IOException e) {
                throw new IllegalStateException("cannot listen on 127.0.0.1:" + port, e);
            }
            RUNNING.put(port, server);
        }
        return server;
    }

    public static LocalServer start() {
        return start(DEFAULT_PORT);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public void stop() {
        synchronized (LocalServer.class) {
            RUNNING.remove(port());
        }
        http.stop(0);
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        start(port);
        System.out.println("Local server on http://127.0.0.1:" + port + "/ (Ctrl-C stops it)");
        Thread.currentThread().join();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            Req req = new Req(exchange);
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/api/"))
                reply = api.answer(path.substring(5), req);
            else if (path.startsWith("/iplocation/"))
                reply = api.answer(path.substring(12), req);
            else if (path.startsWith("/web/"))
                reply = web.answer(path.substring(5), req);
            else if (path.startsWith("/images/"))
                reply = images.answer(path.substring(8));
            else
                reply = Reply.status(404, "not found: " + path);
        } catch (RuntimeException e) {
            reply = Reply.status(500, String.valueOf(e));
        }
        if (reply == null)
            reply = Reply.status(404, "no such endpoint: " + exchange.getRequestURI().getPath());
        byte[] body = reply.bytes != null ? reply.bytes : reply.body == null ? new byte[0] : reply.body.getBytes(StandardCharsets.UTF_8);
        reply.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
        if (reply.body != null || reply.bytes != null)
            exchange.getResponseHeaders().add("Content-Type", reply.contentType);
        boolean empty = body.length == 0;
        exchange.sendResponseHeaders(reply.code, empty ? -1 : body.length);
        if (!empty) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
        exchange.close();
    }

    /** A request's query parameters and body. */
    static final class Req {
        final Map<String, String> query = new HashMap<>();
        final String body;

        private Req(Map<String, String> query) {
            this.query.putAll(query);
            body = "";
        }

        static Req of(String key, String value) {
            return new Req(Map.of(key, value));
        }

        /** The address's parameters, then those of a form body (a password comes that way). */
        Req(HttpExchange exchange) throws IOException {
            body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            boolean form = type != null && type.startsWith("application/x-www-form-urlencoded");
            for (String raw : new String[] {exchange.getRequestURI().getRawQuery(), form ? body : null}) {
                if (raw == null || raw.isEmpty())
                    continue;
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
        }

        String s(String key) {
            String v = query.get(key);
            return v == null || v.isEmpty() ? null : v;
        }

        Integer io(String key) {
            String v = s(key);
            try {
                return v == null ? null : Integer.valueOf(v.trim());
            } catch (NumberFormatException e) {
                return null;
            }
        }

        int i(String key) {
            Integer v = io(key);
            return v == null ? 0 : v;
        }
    }

    /** An answer: status, body and headers. */
    static final class Reply {
        int code = 200;
        String body;
        byte[] bytes;
        String contentType = "application/json; charset=utf-8";
        final Map<String, String> headers = new LinkedHashMap<>();

        static Reply json(Object value) {
            Reply r = new Reply();
            r.body = GSON.toJson(value);
            return r;
        }

        static Reply text(Object value) {
            Reply r = new Reply();
            r.body = String.valueOf(value);
            r.contentType = "text/plain; charset=utf-8";
            return r;
        }

        static Reply html(String html) {
            Reply r = text(html);
            r.contentType = "text/html; charset=utf-8";
            return r;
        }

        static Reply png(byte[] png) {
            Reply r = new Reply();
            r.bytes = png;
            r.contentType = "image/png";
            return r;
        }

        static Reply empty() {
            return new Reply();
        }

        static Reply status(int code, String message) {
            Reply r = text(message);
            r.code = code;
            return r;
        }

        Reply header(String name, Object value) {
            headers.put(name, String.valueOf(value));
            return this;
        }
    }
}
