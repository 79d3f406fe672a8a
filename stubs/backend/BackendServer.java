// Stands in for the app's backend: a small HTTP server (the JDK's com.sun.net.httpserver) on loopback that answers
// every api.RemoteApi call by computing from stubs/backend/catalogue.json, and serves the remote and button images
// (tiny solid PNGs made per request). JSON keys are the field names of com.remote.api.client.model.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

public class BackendServer {
    private final HttpServer server;
    private final JsonObject cat;
    /** Promo codes by e-mail: none ship, only a test's own call (testPromo) registers one. */
    private final Map<String, String> promos = new HashMap<>();
    private final Set<String> usedPromos = new HashSet<>();
    private final Map<String, double[]> ratings = new HashMap<>();
    private final JsonArray purchases = new JsonArray();

    private BackendServer(int port) throws IOException {
        try (Reader r = new InputStreamReader(Files.newInputStream(Paths.get("stubs/backend/catalogue.json")), StandardCharsets.UTF_8)) {
            this.cat = JsonParser.parseReader(r).getAsJsonObject();
        }
        this.server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        this.server.createContext("/", this::handle);
        this.server.start();
    }

    /** Starts the server on the port (0 = a free one). */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int getPort() {
        return this.server.getAddress().getPort();
    }

    public void stop() {
        this.server.stop(0);
    }

    /** Test hook only (nothing in the app calls it): the e-mail gets the promo code ("ppp", "rrr" or "lll"). */
    public void testPromo(String email, String code) {
        this.promos.put(email, code);
    }

    public static void main(String[] args) {
        BackendServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8734);
        System.out.println("Backend stand-in on http://localhost:" + s.getPort() + "/");
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath().substring(1);
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        for (String kv : raw == null ? new String[0] : raw.split("&")) {
            int i = kv.indexOf('=');
            q.put(URLDecoder.decode(kv.substring(0, i), "UTF-8"), URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
        }
        if (ex.getRequestMethod().equals("POST")) {
            JsonObject body = JsonParser.parseString(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            for (String k : body.keySet()) q.put(k, body.get(k).getAsString());
        }
        byte[] out = null;
        if (path.startsWith("img/")) {
            BufferedImage img = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
            for (int i = 0; i < 256; i++) img.setRGB(i % 16, i / 16, path.hashCode() & 0xffffff);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(img, "png", png);
            out = png.toByteArray();
            ex.getResponseHeaders().set("Content-Type", "image/png");
        } else {
            JsonElement res;
            synchronized (this) {
                res = answer(path, q, "http://" + ex.getRequestHeaders().getFirst("Host") + "/");
            }
            if (res != null) out = res.toString().getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json");
        }
        ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
        if (out != null) ex.getResponseBody().write(out);
        ex.close();
    }

    /** The JSON answer of one call, or null for 404. */
    private JsonElement answer(String path, Map<String, String> q, String base) {
        JsonObject res = new JsonObject();
        JsonArray list = new JsonArray();
        switch (path) {
            case "countries":
                res.add("items", this.cat.get("countries"));
                return res;
            case "companies":
                String code = countryCode(q.get("country"));
                for (JsonElement e : this.cat.getAsJsonArray("companies")) {
                    JsonObject c = e.getAsJsonObject();
                    if (has(c, "products", q.get("product")) && (code == null || has(c, "countries", code))) {
                        JsonObject item = new JsonObject();
                        item.add("id", c.get("id"));
                        item.add("name", c.get("name"));
                        item.addProperty("image", base + "img/company/" + c.get("id").getAsString() + ".png");
                        list.add(item);
                    }
                }
                res.add("items", list);
                return res;
            case "remotes":
                if (find("companies", "id", q.get("company")) == null) return null;
                for (JsonElement e : this.cat.getAsJsonArray("remotes")) {
                    JsonObject r = e.getAsJsonObject();
                    if (r.get("company").getAsString().equals(q.get("company")) && r.get("type").getAsString().equals(q.get("product"))) {
                        list.add(remote(r, base, false));
                    }
                }
                // A brand with none of the product's remotes gets no list.
                if (list.size() > 0) res.add("remotes", list);
                return res;
            case "remote":
                JsonObject r = find("remotes", "id", q.get("id"));
                return r == null ? null : remote(r, base, true);
            case "service-points":
                for (JsonElement e : this.cat.getAsJsonArray("servicePoints")) {
                    JsonObject p = e.getAsJsonObject();
                    if (p.get("country").getAsString().equalsIgnoreCase(q.get("country"))
                            && ("*".equals(q.get("category")) || p.get("category").getAsString().equals(q.get("category")))) {
                        list.add(p);
                    }
                }
                res.add("servicePoints", list);
                return res;
            case "coming-soon":
                for (JsonElement e : this.cat.getAsJsonArray("comingSoon")) {
                    JsonObject p = new JsonObject();
                    p.addProperty("name", e.getAsString());
                    p.addProperty("image", base + "img/product/" + list.size() + ".png");
                    list.add(p);
                }
                res.add("items", list);
                return res;
            case "promo":
                String promo = this.promos.get(q.get("email"));
                if (promo == null) return null; // no promo: the app gets null and grants nothing
                res.addProperty("code", promo);
                res.addProperty("used", !this.usedPromos.add(q.get("email")));
                return res;
            case "sdk":
                return this.cat.getAsJsonObject("sdks").get(q.get("name"));
            case "rating":
                double[] sum = this.ratings.computeIfAbsent(q.get("id"), k -> new double[2]);
                sum[0] += Double.parseDouble(q.get("rating"));
                sum[1]++;
                res.addProperty("count", (int) sum[1]);
                res.addProperty("average", sum[0] / sum[1]);
                return res;
            case "purchase":
                JsonObject p = new JsonObject();
                p.addProperty("account", q.get("account"));
                p.addProperty("product", q.get("product"));
                this.purchases.add(p);
                res.addProperty("purchases", this.purchases.size());
                return res;
            default:
                return null;
        }
    }

    /** A remote as the list (short) or as its full data: buttons and keys with NEC codes, aircon key groups. */
    private JsonObject remote(JsonObject r, String base, boolean full) {
        String id = r.get("id").getAsString();
        JsonObject company = find("companies", "id", r.get("company").getAsString());
        String title = company.get("name").getAsString() + " " + r.get("model").getAsString();
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", title);
        o.addProperty("title", title);
        o.add("type", r.get("type"));
        o.add("brand", company.get("name"));
        o.add("model", r.get("model"));
        o.addProperty("imageUrl", base + "img/remote/" + id + ".png");
        o.addProperty("companyId", company.get("id").getAsInt());
        o.addProperty("categoryId", this.cat.getAsJsonArray("products").asList().indexOf(r.get("type")) + 1);
        o.add("version", r.get("version"));
        if (!full) return o;
        JsonObject category = new JsonObject();
        category.add("name", r.get("type"));
        o.add("category", category);
        o.add("creatorName", r.get("creatorName"));
        o.add("creatorLocation", r.get("creatorLocation"));
        o.addProperty("creatorImage", base + "img/creator/" + id + ".png");
        JsonArray buttons = new JsonArray();
        JsonArray keys = new JsonArray();
        int i = 0;
        for (Map.Entry<String, JsonElement> b : r.getAsJsonObject("buttons").entrySet()) {
            JsonObject button = key(base + "img/" + id + "/", b.getKey(), b.getValue().getAsString());
            keys.add(button.deepCopy());
            button.addProperty("x", 20 + i % 3 * 110);
            button.addProperty("y", 20 + i / 3 * 110);
            button.addProperty("width", 100);
            button.addProperty("height", 100);
            buttons.add(button);
            i++;
        }
        o.add("buttons", buttons);
        o.add("keys", keys);
        if (r.get("type").getAsString().equals("cable")) {
            // A cable box's remote has the keys that switch to its paired TV and amplifier.
            for (String pairKey : new String[] {"tv", "amp"}) {
                JsonObject button = new JsonObject();
                button.addProperty("name", pairKey);
                button.addProperty("imageUrl", base + "img/" + id + "/" + pairKey + ".png");
                button.addProperty("x", 20 + i % 3 * 110);
                button.addProperty("y", 20 + i++ / 3 * 110);
                button.addProperty("width", 100);
                button.addProperty("height", 100);
                o.add(pairKey + "Button", button);
            }
        }
        if (r.has("keyGroups")) {
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, JsonElement> g : r.getAsJsonObject("keyGroups").entrySet()) {
                JsonObject group = new JsonObject();
                JsonArray items = new JsonArray();
                for (Map.Entry<String, JsonElement> k : g.getValue().getAsJsonObject().entrySet()) {
                    items.add(key(base + "img/" + id + "/" + g.getKey() + "/", k.getKey(), k.getValue().getAsString()));
                }
                group.addProperty("name", g.getKey());
                group.addProperty("width", 100);
                group.addProperty("height", 100);
                group.add("items", items);
                groups.add(group);
            }
            o.add("keyGroups", groups);
        }
        return o;
    }

    /** A key: name, image and its 32-bit NEC code as a 38 kHz on/off pattern (header, 32 bits MSB first, stop, gap). */
    private static JsonObject key(String imageBase, String name, String hex) {
        long code = Long.parseLong(hex, 16);
        JsonArray pattern = new JsonArray();
        pattern.add(9000);
        pattern.add(4500);
        for (int bit = 31; bit >= 0; bit--) {
            pattern.add(562);
            pattern.add((code >> bit & 1) == 1 ? 1687 : 562);
        }
        pattern.add(562);
        pattern.add(40000);
        JsonObject k = new JsonObject();
        k.addProperty("name", name);
        k.addProperty("imageUrl", imageBase + name + ".png");
        k.addProperty("frequency", 38000);
        k.add("pattern", pattern);
        return k;
    }

    private JsonObject find(String list, String field, String value) {
        for (JsonElement e : this.cat.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get(field).getAsString().equalsIgnoreCase(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    /** The code of a country given by its name or code; null when none was given. */
    private String countryCode(String country) {
        if (country == null) return null;
        JsonObject c = find("countries", "name", country);
        return c != null ? c.get("code").getAsString() : country.toUpperCase();
    }

    private static boolean has(JsonObject o, String list, String value) {
        return o.getAsJsonArray(list).asList().stream().anyMatch(e -> e.getAsString().equals(value));
    }
}
