package puws;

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
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the app's web service (the /PUWS/ paths of ConstantApis), which can't be had here.
 * It answers each path by its "view" value from a JSON data file that a user can edit
 * (stubs/service-data.json), on 127.0.0.1 only. Users sent to updateUserInformation are kept in
 * memory under the data's "users".
 */
public class WebServiceStub {

    public static final String DATA_FILE = "stubs/service-data.json";

    private final JsonObject data;
    private final HttpServer server;

    public WebServiceStub(JsonObject data, int port) throws IOException {
        this.data = data;
        data.add("users", new JsonArray());
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/PUWS/", this::handle);
        server.start();
    }

    public static JsonObject load(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /**
     * Starts the service on the port of the first argument (8080 when none), with the data file of
     * the second argument (DATA_FILE when none).
     */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        Path file = Path.of(args.length > 1 ? args[1] : DATA_FILE);
        WebServiceStub stub = new WebServiceStub(load(file), port);
        System.out.println("Web service stand-in on " + stub.getUrl() + " with " + file);
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    public JsonArray getUsers() {
        return data.getAsJsonArray("users");
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String page = exchange.getRequestURI().getPath().substring("/PUWS/".length());
        String view = query.getOrDefault("view", "");
        int status = 200;
        JsonObject reply;
        switch (page + "?" + view) {
            case "stationList.php?StationList":
                reply = success(listOf("stationList", data.get("stations")));
                break;
            case "getCenterDetails.php?CenterDetail": {
                JsonElement centres = data.getAsJsonObject("centres").get(query.getOrDefault("stationCode", ""));
                if (centres == null) {
                    status = 404;
                    reply = reply(404, "No centres for station " + query.get("stationCode"));
                } else {
                    reply = success(listOf("centerList", centres));
                }
                break;
            }
            case "iLibrary.php?ELibrary": {
                JsonElement items = data.getAsJsonObject("library").get(query.getOrDefault("category", ""));
                reply = success(entry("imageList", items == null ? new JsonArray() : items));
                break;
            }
            case "iLibrary.php?CategoryList":
                reply = success(data.get("categories"));
                break;
            case "ImageLibrary.php?Gallery":
                reply = success(entry("imageList", data.get("gallery")));
                break;
            case "getMasterData.php?NoticeBoard":
                reply = success(data.get("notices"));
                break;
            case "EventDetails.php?EventDetails": {
                JsonArray events = data.getAsJsonArray("events");
                reply = new JsonObject();
                reply.addProperty("message", events.size() == 0 ? "No events retrieved" : "Events retrieved");
                JsonArray pages = new JsonArray();
                if (events.size() > 0) {
                    pages.add(events);
                }
                reply.add("data", pages);
                break;
            }
            case "updateUserInformation.php?UpdateUser": {
                JsonObject user = new JsonObject();
                query.forEach(user::addProperty);
                user.remove("view");
                getUsers().add(user);
                reply = reply(200, "User information updated");
                break;
            }
            default:
                status = 404;
                reply = reply(404, "Unknown request " + page + " view=" + view);
        }
        byte[] body = reply.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                query.put(URLDecoder.decode(parts[0], StandardCharsets.UTF_8),
                        parts.length > 1 ? URLDecoder.decode(parts[1], StandardCharsets.UTF_8) : "");
            }
        }
        return query;
    }

    private static JsonObject reply(int responseCode, String message) {
        JsonObject reply = new JsonObject();
        reply.addProperty("responseCode", responseCode);
        reply.addProperty("message", message);
        return reply;
    }

    private static JsonObject success(JsonElement data) {
        JsonObject reply = reply(200, "Success");
        reply.add("data", data);
        return reply;
    }

    // the one-element list whose first entry holds the items under key, as the app reads it
    private static JsonArray listOf(String key, JsonElement items) {
        JsonArray list = new JsonArray();
        list.add(entry(key, items));
        return list;
    }

    private static JsonObject entry(String key, JsonElement items) {
        JsonObject object = new JsonObject();
        object.add(key, items);
        return object;
    }
}
