// Stand-in for the web service behind the app's Retrofit ApiClient: answers GET /details?id=<package> from a JSON data file, on loopback only.
package detailsserver;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

public class AppDetailsServer {
    private static final Gson GSON = new Gson();

    public static void main(String[] args) throws IOException {
        if (args.length < 1 || args.length > 2) {
            System.err.println("usage: AppDetailsServer <data.json> [port]");
            System.exit(2);
        }
        int port = args.length > 1 ? Integer.parseInt(args[1]) : 8089;
        HttpServer server = start(new File(args[0]), port);
        System.out.println("Serving app details on http://127.0.0.1:" + server.getAddress().getPort() + "/details?id=<package>");
    }

    public static HttpServer start(File data, int port) throws IOException {
        Map<String, Details> details = load(data);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/details", exchange -> handle(exchange, details));
        server.start();
        return server;
    }

    private static Map<String, Details> load(File data) throws IOException {
        try (Reader reader = Files.newBufferedReader(data.toPath(), StandardCharsets.UTF_8)) {
            Map<String, Details> details = GSON.fromJson(reader, new TypeToken<Map<String, Details>>() { }.getType());
            return details == null ? new LinkedHashMap<>() : details;
        }
    }

    private static void handle(HttpExchange exchange, Map<String, Details> details) throws IOException {
        try {
            if (!"GET".equals(exchange.getRequestMethod())) {
                send(exchange, 405, error("method not allowed"));
                return;
            }
            String id = queryParameter(exchange.getRequestURI().getRawQuery(), "id");
            if (id == null || id.isEmpty()) {
                send(exchange, 400, error("missing id"));
                return;
            }
            Details entry = details.get(id);
            if (entry == null) {
                send(exchange, 404, error("unknown package"));
                return;
            }
            Map<String, String> body = new LinkedHashMap<>();
            body.put("packageName", id);
            body.put("title", entry.title);
            body.put("developer", entry.developer);
            body.put("description", entry.description);
            send(exchange, 200, GSON.toJson(body));
        } finally {
            exchange.close();
        }
    }

    private static String queryParameter(String rawQuery, String name) {
        if (rawQuery == null) {
            return null;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            if (name.equals(URLDecoder.decode(key, StandardCharsets.UTF_8))) {
                return equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            }
        }
        return null;
    }

    private static String error(String message) {
        Map<String, String> body = new LinkedHashMap<>();
        body.put("error", message);
        return GSON.toJson(body);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static class Details {
        String title;
        String developer;
        String description;
    }
}
