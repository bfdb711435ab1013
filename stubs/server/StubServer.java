/*
 * Stand-in for the app's server (the real one is not to be had here), JDK only: it serves the data
 * folder, with "{base}" in it written as its own address. See handle() for the routes.
 * Start: java stubs/server/StubServer.java [port, 8089] [data folder, stubs/server/data]
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;

public class StubServer {
    private final HttpServer server;
    private final Path data;

    public StubServer(int port, Path data) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8089;
        Path data = Paths.get(args.length > 1 ? args[1] : "stubs/server/data");
        new StubServer(port, data);
        System.out.println("Stand-in server on http://127.0.0.1:" + port + " serving " + data.toAbsolutePath());
    }

    /** settings?package=P, videos, newvideos, shorts, wallpapers (POST category), login (POST, users.tsv: email, mobile, password, name), files/NAME. */
    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = form(exchange.getRequestURI().getRawQuery());
        Map<String, String> body = form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
        boolean post = exchange.getRequestMethod().equals("POST");
        Path file = null;
        String answer = null;
        if (path.equals("/settings")) {
            file = named("settings/", query.get("package"), ".json");
        } else if (path.matches("/(videos|newvideos|shorts)")) {
            file = data.resolve(path.substring(1) + ".json");
        } else if (path.equals("/wallpapers") && post) {
            file = named("wallpapers/", body.get("category"), ".json");
            answer = "[]";
        } else if (path.equals("/login") && post) {
            String user = body.getOrDefault("email_or_mobile", "");
            for (String line : Files.readAllLines(data.resolve("users.tsv"))) {
                String[] fields = line.split("\t");
                if (fields.length == 4 && (fields[0].equals(user) || fields[1].equals(user)) && fields[2].equals(body.get("password"))) {
                    answer = "{\"status\":true,\"message\":\"Welcome, " + fields[3] + "\"}";
                }
            }
            if (answer == null) {
                send(exchange, 401, "{\"status\":false,\"message\":\"Wrong email, mobile number or password\"}");
                return;
            }
        } else if (path.startsWith("/files/")) {
            file = named("files/", path.substring(7), "");
            if (file != null) {
                exchange.getResponseHeaders().set("Content-Type", path.endsWith(".png") ? "image/png" : "video/mp4");
                exchange.sendResponseHeaders(200, Files.size(file));
                try (OutputStream out = exchange.getResponseBody()) {
                    Files.copy(file, out);
                }
                return;
            }
        }
        if (file != null) {
            answer = Files.readString(file).replace("{base}", "http://" + exchange.getRequestHeaders().getFirst("Host"));
        }
        send(exchange, answer == null ? 404 : 200, answer == null ? "{\"status\":false,\"message\":\"Not found\"}" : answer);
    }

    /** The data file folder + name + suffix, or null for an unsafe name or a missing file. */
    private Path named(String folder, String name, String suffix) {
        Path file = data.resolve(folder + name + suffix);
        return name != null && name.matches("[\\w.-]+") && Files.isRegularFile(file) ? file : null;
    }

    private static Map<String, String> form(String encoded) {
        Map<String, String> values = new HashMap<>();
        for (String pair : encoded == null || encoded.isEmpty() ? new String[0] : encoded.split("&")) {
            String[] kv = pair.split("=", 2);
            values.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return values;
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
