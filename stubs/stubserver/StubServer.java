/*
 * Stand-in for the app's web server (the *.php endpoints of ApiInterface, apps_noti_api.php
 * included), which can't be had. A small HTTP server (JDK only) on 127.0.0.1 that answers the
 * endpoints the app calls from data.json beside this file, and serves the placeholder images in
 * img/. Run from the project folder, with Gson on the class path:
 *   java -cp ~/.m2/repository/com/google/code/gson/gson/2.10.1/gson-2.10.1.jar stubs/stubserver/StubServer.java [port]
 * (default port 8080). The app finds it through the setting in network.RetrofitClient.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class StubServer {

    static final Path DIR = Paths.get("stubs", "stubserver");
    static final Path IMAGES = DIR.resolve("img");
    /** The alert fields the app decodes; in the other Base64 answers every field is encoded. */
    static final Set<String> ALERT_FIELDS = Set.of("title", "message", "link", "dated");

    private final JsonObject data;

    StubServer(JsonObject data) {
        this.data = data;
    }

    public static void main(String[] args) throws IOException {
        int port = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in at http://127.0.0.1:" + port + "/");
    }

    /** Starts the server on 127.0.0.1 and returns its port (0 picks a free one). */
    public static int start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        int bound = server.getAddress().getPort();
        // Image links in the data name this server as {base}.
        String text = new String(Files.readAllBytes(DIR.resolve("data.json")), StandardCharsets.UTF_8)
                .replace("{base}", "http://127.0.0.1:" + bound + "/");
        StubServer stub = new StubServer(JsonParser.parseString(text).getAsJsonObject());
        server.createContext("/", stub::handle);
        server.start();
        return bound;
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Map<String, String> query = params(exchange.getRequestURI().getRawQuery());
        if (path.startsWith("/img/")) {
            Path file = IMAGES.resolve(path.substring(5)).normalize();
            if (file.startsWith(IMAGES) && Files.isRegularFile(file)) {
                send(exchange, 200, "image/png", Files.readAllBytes(file));
            } else {
                send(exchange, 404, "text/plain", new byte[0]);
            }
            return;
        }
        JsonArray answer;
        switch (path) {
            case "/subcategory.php":
                answer = encoded(data.getAsJsonArray("subcategories"), null);
                break;
            case "/questions_api.php":
                answer = encoded(byId("questions", query.get("subcatid")), null);
                break;
            case "/facts_api.php":
                answer = encoded(data.getAsJsonArray("facts"), null);
                break;
            case "/gallery_cat_api.php":
                answer = encoded(data.getAsJsonArray("gallerycats"), null);
                break;
            case "/gallery_api.php":
                answer = encoded(page(byId("galleryimages", query.get("gallerycatid")), query.get("offsetvalue")), null);
                break;
            case "/minilessons_api.php":
                answer = encoded(data.getAsJsonArray("minilessons"), null);
                break;
            case "/minilessons_theme_content_api.php":
                answer = themeContent(query.get("minilessonid"));
                break;
            case "/minilessons_questions_api.php":
                answer = encoded(byId("lessonquestions", query.get("minilessonid")), null);
                break;
            case "/apps_noti_api.php":
                if (!"POST".equals(exchange.getRequestMethod())) {
                    send(exchange, 405, "text/plain", new byte[0]);
                    return;
                }
                Map<String, String> form = params(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                answer = encoded(alerts(form.get("applink")), ALERT_FIELDS);
                break;
            default:
                send(exchange, 404, "text/plain", new byte[0]);
                return;
        }
        send(exchange, 200, "application/json; charset=utf-8", answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The list kept under id in a section keyed by id; an unknown or missing id gives an empty list. */
    JsonArray byId(String section, String id) {
        JsonElement list = id == null ? null : data.getAsJsonObject(section).get(id);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }

    /** offsetvalue is a page index: page n holds items n*pagesize up to the next page. */
    JsonArray page(JsonArray items, String offset) {
        int size = data.get("pagesize").getAsInt();
        JsonArray page = new JsonArray();
        int index;
        try {
            index = offset == null ? 0 : Integer.parseInt(offset);
        } catch (NumberFormatException e) {
            return page;
        }
        for (int i = index * size; index >= 0 && i < items.size() && i < (index + 1) * size; i++) {
            page.add(items.get(i));
        }
        return page;
    }

    /** Two entries: the lesson's theme list, then its content pages. */
    JsonArray themeContent(String id) {
        JsonArray answer = new JsonArray();
        JsonElement lesson = id == null ? null : data.getAsJsonObject("lessoncontent").get(id);
        if (lesson != null) {
            for (String key : new String[] {"minilessonsthemedata", "minilessonscontentdata"}) {
                JsonObject entry = new JsonObject();
                entry.add(key, lesson.getAsJsonObject().get(key));
                answer.add(entry);
            }
        }
        return answer;
    }

    /** The alerts of the app whose package name applink carries, Base64-encoded. */
    JsonArray alerts(String applink) {
        JsonArray answer = new JsonArray();
        String app;
        try {
            app = new String(Base64.getMimeDecoder().decode(applink == null ? "" : applink), StandardCharsets.UTF_8).trim();
        } catch (IllegalArgumentException e) {
            return answer;
        }
        for (JsonElement alert : data.getAsJsonArray("alerts")) {
            if (alert.getAsJsonObject().get("appid").getAsString().equals(app)) {
                answer.add(alert);
            }
        }
        return answer;
    }

    /** Copies of the items with the named fields (every field when null) Base64-encoded. */
    static JsonArray encoded(JsonArray items, Set<String> fields) {
        JsonArray answer = new JsonArray();
        for (JsonElement item : items) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> field : item.getAsJsonObject().entrySet()) {
                if (fields == null || fields.contains(field.getKey())) {
                    copy.addProperty(field.getKey(), Base64.getEncoder().encodeToString(
                            field.getValue().getAsString().getBytes(StandardCharsets.UTF_8)));
                } else {
                    copy.add(field.getKey(), field.getValue());
                }
            }
            answer.add(copy);
        }
        return answer;
    }

    static Map<String, String> params(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return params;
    }

    static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
