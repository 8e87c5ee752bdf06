// Replacement of the app's HTTP backend, which can't be had: a small server on the JDK's HttpServer that
// keeps its data in memory, starts from seed.json, and computes every answer from that data and from what
// earlier requests stored. Tests and the start point the app at it through the JVM's proxy settings
// (http.proxyHost/http.proxyPort), so the app's own URLs stay as written.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.function.Function;

public final class Backend {
    /** The JVM-wide record of a running server, so that every test class shares one. */
    private static final String PORT_PROPERTY = "backend.port";

    final Store store;
    private final Map<String, Function<Map<String, String>, Map<String, Object>>> actions = new HashMap<>();

    private Backend(Store store) {
        this.store = store;
        new UserApi(store).register(actions);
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
            Function<Map<String, String>, Map<String, Object>> action = actions.get(path.substring(path.lastIndexOf('/') + 1));
            if (action == null) {
                send(exchange, 404, "text/plain", "no such path: " + path);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            parseForm(exchange.getRequestURI().getRawQuery(), params);
            parseForm(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), params);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("keyz", 2);
            answer.putAll(action.apply(params));
            send(exchange, 200, "application/json; charset=utf-8", new Gson().toJson(answer));
        }
    }

    private static void parseForm(String form, Map<String, String> params) {
        if (form == null || form.isEmpty()) {
            return;
        }
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            params.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
