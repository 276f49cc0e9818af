/*
 * Stand-in for the app's own REST backend, which can't be had: a small JDK HTTP server on 127.0.0.1 that serves
 * every path of api.MuzixApi from the seed data file beside it, in memory. SMS codes are printed on the
 * console instead of being sent; orders stay unpaid.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public final class MuzixServer {
    private static final int PER_PAGE = 10;
    private static final int ALL = -1;
    private final JsonObject db;
    private final Map<String, String> pendingCodes = new HashMap<>();
    private final Map<String, JsonObject> sessions = new HashMap<>();
    private final Map<Integer, Upload> uploads = new HashMap<>();
    private final Random random = new Random();
    private HttpServer http;
    private String base;

    public MuzixServer(JsonObject seed) {
        // Every change is made in this object and never saved, so a restart brings back the seed,
        // while the backend it imitates keeps its data.
        this.db = seed;
    }

    public static MuzixServer fromSeed(Path seed) throws IOException {
        return new MuzixServer(JsonParser.parseString(Files.readString(seed)).getAsJsonObject());
    }

    /** Starts on 127.0.0.1 and the given port (0 picks a free one); returns the API base URL. */
    public synchronized String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (RuntimeException e) {
                send(exchange, 500, error(String.valueOf(e)));
            }
        });
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/api/";
        return base;
    }

    public void stop() {
        http.stop(0);
    }

    public static void main(String[] args) throws IOException {
        MuzixServer server = fromSeed(Path.of(args.length > 0 ? args[0] : "stubs/server/seed.json"));
        System.out.println("API at " + server.start(args.length > 1 ? Integer.parseInt(args[1]) : 8080));
    }

    // ---- plumbing

    /** An uploaded file: its bytes and their content type. */
    private record Upload(String type, byte[] data) {
    }

    /** A page for a browser. */
    private record Html(String text) {
    }

    private static final class Request {
        String method, path;
        Map<String, List<String>> params = new LinkedHashMap<>();
        byte[] body;
        String type;
        JsonObject user;

        String param(String name, String fallback) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? fallback : values.get(0);
        }

        int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(param(name, String.valueOf(fallback)));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    private static void parseForm(String text, Map<String, List<String>> into) {
        if (text == null || text.isEmpty()) return;
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
            into.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
    }

    private static void send(HttpExchange exchange, int status, Object body) throws IOException {
        String type = "application/json; charset=utf-8";
        if (body instanceof Upload upload) {
            type = upload.type();
            body = upload.data();
        } else if (body instanceof Html html) {
            type = "text/html; charset=utf-8";
            body = html.text().getBytes(StandardCharsets.UTF_8);
        } else if (body instanceof byte[]) {
            type = "application/octet-stream";
        }
        byte[] bytes = body instanceof byte[] ? (byte[]) body : new Gson().toJson((JsonElement) body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", true);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject message(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        return o;
    }

    private static final class Answer extends RuntimeException {
        final int status;

        Answer(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        Request r = new Request();
        r.method = exchange.getRequestMethod();
        String raw = exchange.getRequestURI().getRawPath();
        r.path = raw.startsWith("/api/") ? raw.substring(5) : raw.substring(1);
        parseForm(exchange.getRequestURI().getRawQuery(), r.params);
        try (InputStream in = exchange.getRequestBody()) {
            r.body = in.readAllBytes();
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        r.type = type;
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parseForm(new String(r.body, StandardCharsets.UTF_8), r.params);
        }
        String auth = exchange.getRequestHeaders().getFirst("Authorization");
        if (auth != null && auth.startsWith("Bearer ")) r.user = sessions.get(auth.substring(7));
        System.out.println(r.method + " /" + r.path + (r.user != null ? " (" + r.user.get("mobile").getAsString() + ")" : ""));
        try {
            Object answer = route(r);
            send(exchange, 200, answer);
        } catch (Answer a) {
            send(exchange, a.status, error(a.getMessage()));
        }
    }

    private JsonObject requireUser(Request r) {
        if (r.user == null) throw new Answer(401, "Please sign in");
        return r.user;
    }

    private JsonArray table(String name) {
        if (!db.has(name)) db.add(name, new JsonArray());
        return db.getAsJsonArray(name);
    }

    private static List<JsonObject> list(JsonArray array) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : array) out.add(e.getAsJsonObject());
        return out;
    }

    private JsonObject find(String table, String key, String value) {
        for (JsonObject o : list(table(table))) {
            if (o.has(key) && o.get(key).getAsString().equals(value)) return o;
        }
        throw new Answer(404, "Not found");
    }

    private int nextId(String table, String key) {
        int max = 0;
        for (JsonObject o : list(table(table))) max = Math.max(max, o.get(key).getAsInt());
        return max + 1;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String text(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    /** The page a request asks for, or ALL when it names none. */
    private static int pageAsked(Request r) {
        return r.params.containsKey("page") ? r.intParam("page", 1) : ALL;
    }

    /** One page of items under the given field (ALL: the whole list as one page), with the app's pagination block. */
    private static JsonObject page(String field, List<JsonObject> items, int asked) {
        int perPage = asked == ALL ? Math.max(1, items.size()) : PER_PAGE;
        int page = Math.max(1, asked);
        int pages = Math.max(1, (items.size() + perPage - 1) / perPage);
        JsonArray slice = new JsonArray();
        for (int i = (page - 1) * perPage; i >= 0 && i < Math.min(items.size(), page * perPage); i++) slice.add(items.get(i));
        JsonObject pagination = new JsonObject();
        pagination.addProperty("total", items.size());
        pagination.addProperty("total_pages", pages);
        pagination.addProperty("current_page", page);
        pagination.addProperty("per_page", perPage);
        JsonObject o = new JsonObject();
        o.add(field, slice);
        o.add("pagination", pagination);
        return o;
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> keep) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (keep.test(o)) out.add(o);
        return out;
    }

    private static boolean contains(JsonObject o, String field, String search) {
        return search.isEmpty() || text(o, field).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT));
    }

    // ---- the API

    private Object route(Request r) {
        String[] p = r.path.split("/");
        String m = r.method;
        switch (p[0]) {
            case "splash": {
                JsonObject splash = db.getAsJsonObject("splash").deepCopy();
                splash.getAsJsonObject("site_data").addProperty("site_api", base);
                for (JsonElement ad : splash.getAsJsonArray("voice_ads")) {
                    local(ad.getAsJsonObject(), "link");
                }
                return splash;
            }
            case "auth": return p[1].equals("register") ? register(r) : verify(r);
            case "user": return m.equals("POST") ? updateUser(r) : account(requireUser(r), false);
            case "tickets": return tickets(r, p);
            case "uploads": return upload(r);
            case "files": {
                Upload upload = uploads.get(Integer.parseInt(p[1]));
                if (upload == null) throw new Answer(404, "Not found");
                return upload;
            }
            case "orders": {
                if (p.length > 2) return payPage(find("orders", "id", p[1]));
                return m.equals("POST") ? order(r) : page("orders", mine(r, "orders"), pageAsked(r));
            }
            case "plans": return table("plans");
            case "coupons": return p.length > 1 ? coupon(p[1]) : page("coupons", mine(r, "coupons"), pageAsked(r));
            case "invites": {
                String code = text(requireUser(r), "code_user");
                return page("invited_users", filter(list(table("invites")), i -> text(i, "inviter").equals(code)), pageAsked(r));
            }
            case "follows": return follows(r, p);
            case "home": return home(r);
            case "artists": return artists(r, p);
            case "posts": return posts(r, p);
            case "search": {
                String search = r.param("search", "");
                return postPage(r, filter(list(table("posts")), o -> contains(o, "title", search)), null);
            }
            case "comments": return comment(r);
            case "favorites": return favorites(r, p);
            case "media": return tone(p[1]);
            case "playlists": return playlists(r, p);
            default: throw new Answer(404, "No such path: " + r.path);
        }
    }

    private JsonObject register(Request r) {
        String mobile = r.param("mobile", "");
        if (!mobile.matches("09\\d{9}")) throw new Answer(422, "The mobile number is not valid");
        String invite = r.param("invite_code", "");
        if (!invite.isEmpty() && filter(list(table("users")), u -> text(u, "code_user").equals(invite)).isEmpty()) {
            throw new Answer(422, "The invite code is not valid");
        }
        String code = String.valueOf(10000 + random.nextInt(90000));
        pendingCodes.put(mobile, code);
        System.out.println("SMS to " + mobile + ": your code is " + code);
        JsonObject o = new JsonObject();
        o.addProperty("status", true);
        o.addProperty("timeout", 2);
        o.addProperty("length", code.length());
        o.addProperty("message", "The code was sent to " + mobile);
        return o;
    }

    private JsonObject verify(Request r) {
        String mobile = r.param("mobile", "");
        String code = pendingCodes.get(mobile);
        if (code == null || !code.equals(r.param("code", ""))) throw new Answer(422, "The code is wrong");
        pendingCodes.remove(mobile);
        JsonObject user;
        List<JsonObject> known = filter(list(table("users")), u -> text(u, "mobile").equals(mobile));
        if (known.isEmpty()) {
            user = new JsonObject();
            user.addProperty("ID", nextId("users", "ID"));
            user.addProperty("mobile", mobile);
            user.addProperty("code_user", "M" + (1000 + user.get("ID").getAsInt()));
            user.addProperty("invite_count", 0);
            table("users").add(user);
            String invite = r.param("invite_code", "");
            for (JsonObject inviter : filter(list(table("users")), u -> text(u, "code_user").equals(invite))) {
                inviter.addProperty("invite_count", inviter.get("invite_count").getAsInt() + 1);
                JsonObject record = new JsonObject();
                record.addProperty("id", nextId("invites", "id"));
                record.addProperty("inviter", invite);
                record.addProperty("user_code", text(user, "code_user"));
                record.addProperty("mobile", mobile);
                record.addProperty("registered", now());
                table("invites").add(record);
            }
        } else {
            user = known.get(0);
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return account(user, true);
    }

    private JsonObject account(JsonObject user, boolean withToken) {
        JsonObject o = new JsonObject();
        if (withToken) {
            String token = null;
            for (Map.Entry<String, JsonObject> e : sessions.entrySet()) if (e.getValue() == user) token = e.getKey();
            JsonObject t = new JsonObject();
            t.addProperty("token", token);
            t.addProperty("token_expires_in", 30L * 24 * 3600);
            o.add("token", t);
        }
        JsonObject data = user.deepCopy();
        data.addProperty("display_name", (text(user, "first_name") + " " + text(user, "last_name")).trim());
        data.addProperty("username", text(user, "mobile"));
        o.add("data", data);
        String end = text(user, "subscription_end");
        long days = 0;
        if (!end.isEmpty()) {
            try {
                Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(end);
                days = Math.max(0, (date.getTime() - System.currentTimeMillis()) / 86_400_000L);
                o.addProperty("last_subscription_end_date", end);
            } catch (java.text.ParseException ignored) {
                days = 0;
            }
        }
        o.addProperty("has_active_subscription", days > 0);
        o.addProperty("subscription_days", days);
        return o;
    }

    private JsonObject updateUser(Request r) {
        JsonObject user = requireUser(r);
        JsonObject sent = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        for (String field : new String[]{"first_name", "last_name", "email"}) {
            if (sent.has(field)) user.add(field, sent.get(field));
        }
        JsonObject o = new JsonObject();
        o.add("data", account(user, false));
        o.addProperty("status", true);
        o.addProperty("message", "Your profile was saved");
        return o;
    }

    private List<JsonObject> mine(Request r, String table) {
        String mobile = text(requireUser(r), "mobile");
        return filter(list(table(table)), o -> text(o, "mobile").equals(mobile) || text(o, "mobile").equals("*"));
    }

    private Object tickets(Request r, String[] p) {
        JsonObject user = requireUser(r);
        if (p.length == 1 && r.method.equals("POST")) {
            JsonObject ticket = new JsonObject();
            ticket.addProperty("ID", nextId("tickets", "ID"));
            ticket.addProperty("mobile", text(user, "mobile"));
            String department = r.param("department", "0");
            ticket.addProperty("department", text(find("departments", "ID", department), "name"));
            ticket.addProperty("title", r.param("title", ""));
            ticket.addProperty("content", r.param("content", ""));
            ticket.addProperty("status", "open");
            ticket.addProperty("code", "T" + ticket.get("ID").getAsInt());
            ticket.addProperty("create_date", now());
            ticket.add("ath_file", strings(r.params.get("attach[]")));
            ticket.add("replies", new JsonArray());
            table("tickets").add(ticket);
            return message("Your ticket was sent");
        }
        if (p.length == 1) return page("tickets", mine(r, "tickets"), pageAsked(r));
        if (p[1].equals("unread")) {
            JsonObject o = new JsonObject();
            o.addProperty("count", filter(mine(r, "tickets"), t -> text(t, "status").equals("answered")).size());
            return o;
        }
        if (p[1].equals("departments")) {
            JsonObject o = new JsonObject();
            o.add("departemans", table("departments"));
            return o;
        }
        JsonObject ticket = find("tickets", "ID", p[1]);
        if (!text(ticket, "mobile").equals(text(user, "mobile"))) throw new Answer(404, "Not found");
        if (p.length > 2) {
            JsonObject reply = new JsonObject();
            reply.addProperty("ID", ticket.getAsJsonArray("replies").size() + 1);
            reply.addProperty("content", r.param("content", ""));
            reply.addProperty("create_date", now());
            reply.addProperty("from_admin", false);
            reply.add("ath_file", strings(r.params.get("attach[]")));
            ticket.getAsJsonArray("replies").add(reply);
            ticket.addProperty("status", "open");
            return message("Your reply was sent");
        }
        JsonObject o = new JsonObject();
        o.add("ticket", ticket);
        o.add("replies", ticket.getAsJsonArray("replies"));
        return o;
    }

    private static JsonArray strings(List<String> values) {
        JsonArray array = new JsonArray();
        if (values != null) for (String v : values) if (!v.isEmpty()) array.add(v);
        return array;
    }

    private JsonObject upload(Request r) {
        requireUser(r);
        int id = uploads.size() + 1;
        uploads.put(id, filePart(r));
        JsonObject o = message("Uploaded");
        o.addProperty("file_url", base + "files/" + id);
        return o;
    }

    /** The file part of a multipart/form-data body: the bytes between its headers and the next boundary. */
    private static Upload filePart(Request r) {
        String boundary = "--" + r.type.substring(r.type.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 keeps one char per byte, so indexes in the text are offsets in the body.
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        for (int start = body.indexOf(boundary); start >= 0; start = body.indexOf(boundary, start + 1)) {
            int headersEnd = body.indexOf("\r\n\r\n", start);
            int end = body.indexOf("\r\n" + boundary, start + 1);
            if (headersEnd < 0 || end < 0) break;
            String headers = body.substring(start, headersEnd);
            if (!headers.contains("filename=")) continue;
            java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?i)content-type: *([^\r\n]+)").matcher(headers);
            return new Upload(type.find() ? type.group(1).trim() : "application/octet-stream",
                    java.util.Arrays.copyOfRange(r.body, headersEnd + 4, end));
        }
        throw new Answer(422, "No file was sent");
    }

    /** The gateway's page for an order: the stand-in takes no payments, so it only says that the order is unpaid. */
    private static Html payPage(JsonObject order) {
        return new Html("<html><body><h1>Order " + order.get("order_number").getAsInt() + "</h1>"
                + "<p>This order is " + text(order, "status") + ": it has not been paid, and this test gateway takes no payments.</p></body></html>");
    }

    private JsonObject order(Request r) {
        JsonObject user = requireUser(r);
        JsonObject plan = find("plans", "id", r.param("plan_id", ""));
        int price = plan.get("sale_price").getAsInt();
        String code = r.param("coupon", "");
        if (!code.isEmpty()) {
            JsonObject coupon = coupon(code).getAsJsonObject("coupon");
            int amount = coupon.get("amount").getAsInt();
            price = text(coupon, "discount_type").equals("percent") ? price - price * amount / 100 : Math.max(0, price - amount);
            coupon.addProperty("usage_count", coupon.get("usage_count").getAsInt() + 1);
        }
        JsonObject order = new JsonObject();
        order.addProperty("id", nextId("orders", "id"));
        order.addProperty("order_number", 5000 + order.get("id").getAsInt());
        order.addProperty("mobile", text(user, "mobile"));
        order.addProperty("date_created", now());
        JsonArray items = new JsonArray();
        JsonObject item = new JsonObject();
        item.addProperty("name", text(plan, "name"));
        item.addProperty("price", String.valueOf(price));
        items.add(item);
        order.add("line_items", items);
        order.addProperty("total", price);
        order.addProperty("status", "pending");
        table("orders").add(order);
        JsonObject o = message("Order " + order.get("order_number").getAsInt() + " waits for payment");
        o.addProperty("success", false);
        o.addProperty("url", base + "orders/" + order.get("id").getAsInt() + "/pay");
        return o;
    }

    private JsonObject coupon(String code) {
        JsonObject coupon = find("coupons", "code", code);
        int limit = coupon.get("usage_limit").getAsInt();
        if (limit > 0 && coupon.get("usage_count").getAsInt() >= limit) throw new Answer(422, "This code is used up");
        JsonObject o = new JsonObject();
        o.add("coupon", coupon);
        return o;
    }

    private Object follows(Request r, String[] p) {
        JsonObject user = requireUser(r);
        if (!user.has("follows")) user.add("follows", new JsonArray());
        JsonArray follows = user.getAsJsonArray("follows");
        if (p.length == 1) {
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject f : list(follows)) {
                JsonObject artist = find(termTable(text(f, "taxonomy")), "ID", f.get("id").getAsString());
                JsonObject o = new JsonObject();
                o.add("id", artist.get("ID"));
                o.add("name", artist.get("title"));
                o.add("image", artist.get("thumbnail"));
                o.add("taxonomy", f.get("taxonomy"));
                o.add("count", artist.get("followers_count"));
                o.add("type", artist.get("type"));
                out.add(o);
            }
            return page("favorite_terms", out, r.intParam("page", 1));
        }
        JsonObject artist = find(termTable(p[1]), "ID", p[2]);
        JsonArray kept = new JsonArray();
        for (JsonObject f : list(follows)) if (!follows(f, termTable(p[1]), artist)) kept.add(f);
        boolean had = kept.size() != follows.size();
        if (r.method.equals("POST")) {
            JsonObject f = new JsonObject();
            f.addProperty("taxonomy", p[1]);
            f.addProperty("id", Integer.parseInt(p[2]));
            kept.add(f);
        }
        long change = r.method.equals("POST") ? (had ? 0 : 1) : (had ? -1 : 0);
        artist.addProperty("followers_count", artist.get("followers_count").getAsLong() + change);
        user.add("follows", kept);
        return message(r.method.equals("POST") ? "Followed" : "Unfollowed");
    }

    /** Media links in the data are relative to this server: "media/x.mp3" becomes base + "media/x.mp3". */
    private void local(JsonObject o, String field) {
        if (text(o, field).startsWith("media/")) o.addProperty(field, base + text(o, field));
    }

    private JsonObject withUserFlags(JsonObject post, JsonObject user) {
        JsonObject o = post.deepCopy();
        String id = post.get("ID").getAsString();
        o.addProperty("user_has_liked", user != null && user.has("likes") && user.getAsJsonArray("likes").toString().contains("\"" + id + "\""));
        o.addProperty("user_has_favorited", user != null && user.has("favorites") && user.getAsJsonArray("favorites").toString().contains("\"" + id + "\""));
        for (String link : new String[]{"linkdl128", "linkdl320", "linkdl720"}) {
            local(o, link);
        }
        if (o.has("online_links")) {
            for (JsonElement link : o.getAsJsonArray("online_links")) {
                for (String quality : new String[]{"link128", "link320", "link720"}) local(link.getAsJsonObject(), quality);
            }
        }
        if (o.has("movie_links")) {
            for (JsonElement season : o.getAsJsonArray("movie_links")) {
                for (JsonElement episode : season.getAsJsonObject().getAsJsonArray("episodes")) {
                    for (JsonElement quality : episode.getAsJsonObject().getAsJsonArray("qualities")) {
                        local(quality.getAsJsonObject(), "download_link");
                    }
                }
            }
        }
        return o;
    }

    private JsonObject postPage(Request r, List<JsonObject> posts, JsonObject artist) {
        List<JsonObject> flagged = new ArrayList<>();
        for (JsonObject post : posts) flagged.add(withUserFlags(post, r.user));
        JsonObject o = page("posts", flagged, r.intParam("page", 1));
        if (artist != null) o.add("artist", artist);
        return o;
    }

    private List<JsonObject> postsWithKey(String key) {
        return filter(list(table("posts")), o -> o.getAsJsonArray("keys").toString().contains("\"" + key + "\""));
    }

    private JsonArray home(Request r) {
        JsonArray sections = new JsonArray();
        for (JsonObject def : list(table("home"))) {
            JsonObject section = def.deepCopy();
            if (text(def, "type").startsWith("post")) {
                JsonArray data = new JsonArray();
                for (JsonObject post : postsWithKey(text(def, "key"))) data.add(withUserFlags(post, r.user));
                section.add("data", data);
            }
            sections.add(section);
        }
        return sections;
    }

    /** The table of the term type that the app sends: categories, or artists for the other types. */
    private static String termTable(String type) {
        return type.startsWith("categor") ? "categories" : "artists";
    }

    /** Whether the follow record names this term of this table. */
    private static boolean follows(JsonObject follow, String table, JsonObject term) {
        return termTable(text(follow, "taxonomy")).equals(table) && follow.get("id").getAsInt() == term.get("ID").getAsInt();
    }

    /** A term (artist or category) with what the user's request adds: whether they follow it, and its post count. */
    private JsonObject term(Request r, String table, JsonObject term) {
        JsonObject o = term.deepCopy();
        boolean followed = false;
        if (r.user != null && r.user.has("follows")) for (JsonObject f : list(r.user.getAsJsonArray("follows"))) followed |= follows(f, table, term);
        o.addProperty("user_has_follow", followed);
        o.addProperty("tax_post_count", termPosts(table, term).size());
        return o;
    }

    /** An artist's posts, or the posts that a category lists. */
    private List<JsonObject> termPosts(String table, JsonObject term) {
        int id = term.get("ID").getAsInt();
        if (table.equals("artists")) return filter(list(table("posts")), post -> post.get("artist_id").getAsInt() == id);
        List<Integer> ids = new ArrayList<>();
        for (JsonElement post : term.getAsJsonArray("posts")) ids.add(post.getAsInt());
        return filter(list(table("posts")), post -> ids.contains(post.get("ID").getAsInt()));
    }

    private JsonObject artists(Request r, String[] p) {
        if (p.length > 2) {
            JsonObject artist = find("artists", "ID", p[1]);
            artist.addProperty("total_views", artist.get("total_views").getAsLong() + 1);
            return message("Counted");
        }
        String search = r.param("search", "");
        List<JsonObject> found = filter(list(table("artists")), a -> contains(a, "title", search));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : found) out.add(term(r, "artists", a));
        return page("posts", out, r.intParam("page", 1));
    }

    private Object posts(Request r, String[] p) {
        if (p.length == 1 || p[1].equals("top")) {
            String search = r.param("search", "");
            List<JsonObject> posts = list(table("posts"));
            JsonObject artist = null;
            if (r.params.containsKey("term_id")) {
                String table = termTable(r.param("type", ""));
                JsonObject term = find(table, "ID", r.param("term_id", ""));
                posts = termPosts(table, term);
                artist = term(r, table, term);
            } else if (!r.param("key", "").isEmpty()) {
                posts = postsWithKey(r.param("key", ""));
            }
            posts = filter(posts, o -> contains(o, "title", search));
            if (p.length > 1) posts.sort(Comparator.comparingInt((JsonObject o) -> o.get("views").getAsInt()).reversed());
            return postPage(r, posts, artist);
        }
        JsonObject post = find("posts", "ID", p[1]);
        if (p.length == 2) {
            post.addProperty("views", post.get("views").getAsInt() + 1);
            return withUserFlags(post, r.user);
        }
        switch (p[2]) {
            case "downloads":
                post.addProperty("download_count", post.get("download_count").getAsInt() + 1);
                return message("Counted");
            case "texts":
                requireUser(r);
                JsonObject text = new JsonObject();
                text.addProperty("post", post.get("ID").getAsLong());
                text.addProperty("content", r.param("content", ""));
                table("texts").add(text);
                return message("Thank you, the text will be reviewed");
            case "like": {
                boolean liked = false;
                if (r.method.equals("POST")) {
                    JsonObject user = requireUser(r);
                    if (!user.has("likes")) user.add("likes", new JsonArray());
                    JsonArray likes = user.getAsJsonArray("likes");
                    String id = post.get("ID").getAsString();
                    JsonArray kept = new JsonArray();
                    for (JsonElement e : likes) if (!e.getAsString().equals(id)) kept.add(e);
                    liked = kept.size() == likes.size();
                    if (liked) kept.add(id);
                    user.add("likes", kept);
                    post.addProperty("likes", post.get("likes").getAsInt() + (liked ? 1 : -1));
                } else {
                    liked = withUserFlags(post, r.user).get("user_has_liked").getAsBoolean();
                }
                JsonObject o = new JsonObject();
                o.addProperty("is_like", liked);
                o.addProperty("like_count", post.get("likes").getAsInt());
                return o;
            }
            case "comments": {
                String id = post.get("ID").getAsString();
                return page("comments", filter(list(table("comments")), c -> c.get("post_id").getAsString().equals(id)), r.intParam("page", 1));
            }
            default: throw new Answer(404, "No such path: " + r.path);
        }
    }

    private JsonObject comment(Request r) {
        JsonObject user = requireUser(r);
        JsonObject sent = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        JsonObject post = find("posts", "ID", sent.get("post_id").getAsString());
        if (text(sent, "content").isBlank()) throw new Answer(422, "Write a comment first");
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId("comments", "id"));
        c.add("post_id", post.get("ID"));
        String name = (text(user, "first_name") + " " + text(user, "last_name")).trim();
        c.addProperty("author", name.isEmpty() ? text(user, "code_user") : name);
        c.add("text", sent.get("content"));
        c.addProperty("date", now());
        table("comments").add(c);
        post.addProperty("comments", post.get("comments").getAsInt() + 1);
        return message("Your comment was saved");
    }

    /** A post's media file: ten seconds of a tone, its pitch taken from the name, as 8 kHz 16-bit mono WAV. */
    private static byte[] tone(String name) {
        int rate = 8000, samples = rate * 10;
        double pitch = 220 + Math.floorMod(name.hashCode(), 440);
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII));
        wav.putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16);
        wav.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) wav.putShort((short) (Math.sin(2 * Math.PI * pitch * i / rate) * 8000));
        return wav.array();
    }

    private Object favorites(Request r, String[] p) {
        JsonObject user = requireUser(r);
        if (!user.has("favorites")) user.add("favorites", new JsonArray());
        JsonArray favorites = user.getAsJsonArray("favorites");
        if (p.length == 1) {
            List<JsonObject> posts = new ArrayList<>();
            for (JsonElement id : favorites) posts.add(find("posts", "ID", id.getAsString()));
            return postPage(r, posts, null);
        }
        String id = find("posts", "ID", p[1]).get("ID").getAsString();
        JsonArray kept = new JsonArray();
        for (JsonElement e : favorites) if (!e.getAsString().equals(id)) kept.add(e);
        if (r.method.equals("POST")) kept.add(id);
        user.add("favorites", kept);
        return message(r.method.equals("POST") ? "Added to your favourites" : "Removed from your favourites");
    }

    private JsonObject playlists(Request r, String[] p) {
        List<JsonObject> all = list(table("playlists"));
        if (p.length > 1) {
            JsonObject playlist = find("playlists", "id", p[1]);
            JsonObject o = page("terms", list(playlist.getAsJsonArray("children")), 1);
            o.add("data", new Gson().toJsonTree(postsWithKey(p[1])));
            return o;
        }
        String type = r.param("type", "");
        return page("terms", type.isEmpty() ? all : filter(all, o -> text(o, "kind").equals(type)), r.intParam("page", 1));
    }
}
