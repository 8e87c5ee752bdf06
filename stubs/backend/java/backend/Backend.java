// Replacement of the app's HTTP backend, which can't be had: a small server on the JDK's HttpServer that
// keeps its data in memory, starts from seed.json, and computes every answer from that data and from what
// earlier requests stored. Tests and the start point the app at it through the JVM's proxy settings
// (http.proxyHost/http.proxyPort), so the app's own URLs stay as written. A POST to .../act/<action>
// answers JSON with "keyz":2; a GET serves a page of the seed or a stored file.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class Backend {
    /** The JVM-wide record of a running server, so that every test class shares one. */
    private static final String PORT_PROPERTY = "backend.port";

    private final Store store;
    private final Map<String, Function<Request, Map<String, Object>>> actions = new HashMap<>();

    private Backend(Store store) {
        this.store = store;
        new UserApi(store).register(actions);
        new TeacherApi(store).register(actions);
        new TeacherPagesApi(store).register(actions);
        new RecommendApi(store).register(actions);
        new WalletApi(store).register(actions);
        new CourseApi(store).register(actions);
        new ForumApi(store).register(actions);
        new WeikeApi(store).register(actions);
        new ChatApi(store).register(actions);
    }

    /** Starts the server once per JVM and points the JVM's HTTP proxy at it; returns its port. */
    public static synchronized int start() throws IOException {
        String running = System.getProperty(PORT_PROPERTY);
        if (running != null) {
            return Integer.parseInt(running);
        }
        Store store;
        try (InputStream in = Backend.class.getResourceAsStream("seed.json")) {
            store = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Store.class);
        }
        Backend backend = new Backend(store);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", backend::handle);
        server.start();
        int port = server.getAddress().getPort();
        System.setProperty(PORT_PROPERTY, String.valueOf(port));
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
        return port;
    }

    private void handle(HttpExchange exchange) throws IOException {
        try (exchange) {
            String path = exchange.getRequestURI().getPath();
            if (exchange.getRequestMethod().equals("GET")) {
                String page = store.pages.get(path);
                byte[] file = page != null ? page.getBytes(StandardCharsets.UTF_8) : store.files.get(path);
                if (file == null) {
                    send(exchange, 404, "text/plain", ("no such file: " + path).getBytes(StandardCharsets.UTF_8));
                } else {
                    send(exchange, 200, page != null ? "text/html; charset=utf-8" : "application/octet-stream", file);
                }
                return;
            }
            Function<Request, Map<String, Object>> action = actions.get(path.substring(path.lastIndexOf('/') + 1));
            if (action == null) {
                send(exchange, 404, "text/plain", ("no such action: " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Request request = new Request(exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), exchange.getRequestBody().readAllBytes());
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("keyz", 2);
            answer.putAll(action.apply(request));
            send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
