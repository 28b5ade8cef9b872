// Stand-in for the app's backend server, which can't be had: a small working server on this
// machine's loopback (JDK HttpServer + Gson). It answers the app's endpoints from an in-memory
// store seeded from server/data/<area>.json, with the envelope com.zalvator.network.BaseResponse
// reads ({"code":0,"msg":"success","data":...}; a failure is {"code":c,"msg":m}). A call that needs a
// login and has no valid token header gets HTTP 401.
//
// Run it by itself:  java -cp <classes and deps> server.StandInServer [port]   (or -Dgtaskillc.server.port;
// default 8090, the app's default base URL). Tests: StandInServer.start(0) binds a free port.
//
// Adding an area's endpoints: write stubs/server/<Area>Endpoints.java implementing StandInServer.Area:
//     public String name() { return "course"; }             // seeds from server/data/course.json
//     public void register(Routes r) {
//         r.on("courseCenter/getList", req -> {              // path as in the Retrofit interface
//             String user = req.userId();                    // 401 unless a valid token came
//             JsonObject body = req.json();                  // JSON body, or {} ; req.query("k") for ?k=
//             return Store.page(req.store.table("courses"), 1, 10);  // becomes "data"
//         });
//         r.bare("sns/userinfo", req -> ...);                // whole answer, no envelope
//         r.file("files/a.pdf", req -> bytes);               // a file: the handler's byte[] as it is
//     }
// then add it to AREAS below. A handler fails with `throw new Fail(code, msg)`. Each data file is one
// JSON object whose members are tables (arrays of objects); name them after your area to keep
// them apart. Store: table/find/insert/nextId/page; tokens: issueToken/userOf (see Store).
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class StandInServer {

    /** Every area's endpoints; add yours here. */
    static final List<Area> AREAS = Arrays.asList(
            new CoreEndpoints(),
            new TicEndpoints(),
            new LoginEndpoints(),
            new CourseEndpoints(),
            new WebEndpoints(),
            new HomeEndpoints(),
            new MineEndpoints()
    );

    public interface Area {
        /** seed file: server/data/{name}.json (optional) */
        String name();

        void register(Routes routes);
    }

    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A failure answered in the envelope; code 401 also sets HTTP 401. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    public static class Routes {
        final Map<String, Handler> wrapped = new HashMap<>();
        final Map<String, Handler> bare = new HashMap<>();
        final Map<String, Handler> files = new HashMap<>();

        /** answers in the envelope, the handler's result as data */
        public void on(String path, Handler handler) {
            once(path);
            wrapped.put(path, handler);
        }

        /** answers with the handler's result alone */
        public void bare(String path, Handler handler) {
            once(path);
            bare.put(path, handler);
        }

        /** answers with the handler's byte[] as a file */
        public void file(String path, Handler handler) {
            once(path);
            files.put(path, handler);
        }

        private void once(String path) {
            if (wrapped.containsKey(path) || bare.containsKey(path) || files.containsKey(path)) {
                throw new IllegalStateException("endpoint registered twice: " + path);
            }
        }
    }

    public static class Req {
        public final Store store;
        public final String path;
        private final HttpExchange exchange;
        private final byte[] body;
        private JsonObject json;

        Req(Store store, String path, HttpExchange exchange, byte[] body) {
            this.store = store;
            this.path = path;
            this.exchange = exchange;
            this.body = body;
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public byte[] body() {
            return body;
        }

        /** the body as a JSON object; {} when it is empty or not an object */
        public JsonObject json() {
            if (json == null) {
                JsonElement e = null;
                try {
                    e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                } catch (RuntimeException ignored) {
                    // not JSON (e.g. multipart)
                }
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        public String query(String name) {
            String q = exchange.getRequestURI().getRawQuery();
            if (q == null) {
                return null;
            }
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                if (key.equals(name)) {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
            return null;
        }

        /** an absolute URL on this server for a path relative to its root */
        public String url(String relative) {
            return "http://" + header("Host") + "/" + relative;
        }

        /** the user whose token (header token, else toCToken) came with the call; else Fail 401 */
        public String userId() {
            String user = store.userOf(header("token"));
            if (user == null) {
                user = store.userOf(header("toCToken"));
            }
            if (user == null) {
                throw new Fail(401, "登录已过期，请重新登录");
            }
            return user;
        }
    }

    private static final Gson GSON = new Gson();

    private final HttpServer http;
    private final Store store;
    private final Routes routes = new Routes();

    private StandInServer(int port) throws IOException {
        List<String> names = new java.util.ArrayList<>();
        for (Area area : AREAS) {
            names.add(area.name());
            area.register(routes);
        }
        store = new Store(names);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        http.start();
    }

    /** Starts on loopback; port 0 takes a free one. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** what the app's base-URL setting (gtaskillc.baseUrl) takes to reach this server */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public Store store() {
        return store;
    }

    public void stop() {
        http.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "");
        int status = 200;
        String answer;
        byte[] file = null;
        try {
            byte[] body = readAll(exchange.getRequestBody());
            Handler bare = routes.bare.get(path);
            Handler wrapped = routes.wrapped.get(path);
            Req req = new Req(store, path, exchange, body);
            if (routes.files.containsKey(path)) {
                synchronized (store) {
                    file = (byte[]) routes.files.get(path).handle(req);
                }
                answer = null;
            } else if (bare != null) {
                synchronized (store) {
                    answer = GSON.toJson(bare.handle(req));
                }
            } else if (wrapped != null) {
                Object data;
                synchronized (store) {
                    data = wrapped.handle(req);
                }
                answer = envelope(0, "success", data);
            } else {
                status = 404;
                answer = envelope(404, "no such endpoint: " + path, null);
            }
        } catch (Fail f) {
            status = f.code == 401 ? 401 : 200;
            answer = envelope(f.code, f.getMessage(), null);
        } catch (Exception e) {
            status = 500;
            answer = envelope(500, String.valueOf(e), null);
        }
        byte[] out = file != null ? file : answer.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", file != null ? "application/octet-stream" : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static String envelope(int code, String msg, Object data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("data", GSON.toJsonTree(data));
        return GSON.toJson(o);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("gtaskillc.server.port", 8090);
        StandInServer server = start(port);
        System.out.println("stand-in server on " + server.baseUrl());
    }
}
