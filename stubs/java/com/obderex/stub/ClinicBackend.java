/*
 * ClinicBackend: a stand-in for the two outside services the app talks to, which cannot be
 * reached here: the clinic's web backend (every /webservices/ path of
 * com.obderex.api.APICallServices) and the blog's WordPress API (/wp-json/wp/v2/categories and
 * /wp-json/wp/v2/posts/, plus the /app-blog/ page the blog WebView loads). It is a small HTTP
 * server (the JDK's HttpServer on a free 127.0.0.1 port). Everything is computed from in-memory
 * state seeded from one data file, stubs/clinic-seed.json: users sign up and in, profiles change,
 * appointment slots come from each country's opening hours less the booked ones, the gallery is
 * paged and filtered, notifications belong to a user. Images under /images/ are one placeholder
 * PNG (placeholder.png beside the seed, or one drawn in memory when it is missing). Nothing is
 * written to disk.
 *
 * Tests:   ClinicBackend backend = ClinicBackend.start();   // reads stubs/clinic-seed.json
 *          System.setProperty("obderex.baseUrl", backend.baseUrl()); ... backend.stop();
 * Command: java -cp <classes>:gson.jar com.obderex.stub.ClinicBackend [seed.json [port]]
 *          prints the base URL and serves until killed.
 */
package com.obderex.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

public class ClinicBackend {
    private static final String JSON = "application/json; charset=utf-8";
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:mm");
    /** Days ahead (today included) for which appointment slots are offered. */
    private static final int BOOKING_DAYS = 14;
    /** Keys of a user record that go into replies (password, tokens and ids from SDKs stay inside). */
    private static final String[] USER_KEYS = {"id", "first_name", "last_name", "email", "phone", "login_type", "country_name", "country_code"};

    private interface Route {
        JsonElement handle(Map<String, String> p);
    }

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final JsonObject seed;
    private final byte[] placeholder;
    private final HttpServer server;
    private final String baseUrl;
    private final Map<String, Route> routes = new HashMap<>();

    // In-memory state, guarded by this.
    private final Map<Integer, JsonObject> users = new LinkedHashMap<>();
    private final List<JsonObject> notifications = new ArrayList<>();
    private final Set<String> booked = new HashSet<>();
    private final List<Map<String, String>> contactMessages = new ArrayList<>();
    private String appVersion;
    private boolean forcedUpdate;
    private int nextUserId = 1, nextNotificationId = 1, nextAppointmentId = 1;

    private ClinicBackend(Path seedPath, int port) throws IOException {
        seed = new JsonParser().parse(new String(Files.readAllBytes(seedPath), StandardCharsets.UTF_8)).getAsJsonObject();
        placeholder = placeholder(seedPath.toAbsolutePath().getParent().resolve("placeholder.png"));
        JsonObject version = seed.getAsJsonObject("app_version");
        appVersion = version.get("version").getAsString();
        forcedUpdate = version.get("forced").getAsBoolean();
        for (JsonElement e : seed.getAsJsonArray("users")) {
            JsonObject user = e.getAsJsonObject().deepCopy();
            user.addProperty("id", nextUserId);
            users.put(nextUserId++, user);
        }
        routes();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "clinic-backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::exchange);
        server.start();
        baseUrl = "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** Starts on a free port with the seed at stubs/clinic-seed.json (relative to the working directory). */
    public static ClinicBackend start() throws IOException {
        return start("stubs/clinic-seed.json");
    }

    public static ClinicBackend start(String seedPath) throws IOException {
        return new ClinicBackend(Paths.get(seedPath), 0);
    }

    public static void main(String[] args) throws IOException {
        ClinicBackend backend = new ClinicBackend(Paths.get(args.length > 0 ? args[0] : "stubs/clinic-seed.json"),
                args.length > 1 ? Integer.parseInt(args[1]) : 0);
        System.out.println(backend.baseUrl());
    }

    /** E.g. "http://127.0.0.1:40123/". */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        server.stop(0);
    }

    // ---- The clinic's admin side ----

    /** Removes the user with this email and the user's notifications; false when there is none. */
    public synchronized boolean deleteUser(String email) {
        JsonObject user = byEmail(email);
        if (user == null) return false;
        int id = user.get("id").getAsInt();
        users.remove(id);
        notifications.removeIf(n -> n.get("user_id").getAsInt() == id);
        return true;
    }

    /** Adds a notification for the user, created now. */
    public synchronized void addNotification(int userId, String title, String description, String url) {
        JsonObject n = new JsonObject();
        n.addProperty("id", nextNotificationId++);
        n.addProperty("user_id", userId);
        n.addProperty("title", title);
        n.addProperty("description", description);
        n.addProperty("url", url == null ? "" : url);
        n.addProperty("created_ms", System.currentTimeMillis());
        notifications.add(n);
    }

    /** The app version the clinic publishes (force_update) and whether the update is forced. */
    public synchronized void setAppVersion(String version, boolean forced) {
        appVersion = version;
        forcedUpdate = forced;
    }

    /** The id of the user with this email, 0 when there is none. */
    public synchronized int userId(String email) {
        JsonObject user = byEmail(email);
        return user == null ? 0 : user.get("id").getAsInt();
    }

    /** The push token the user's last sign-in sent ("" after logout), null when there is no such user. */
    public synchronized String deviceToken(String email) {
        JsonObject user = byEmail(email);
        return user == null ? null : user.has("device_token") ? user.get("device_token").getAsString() : "";
    }

    /** The messages contact_us has kept (first_name, email, message), oldest first. */
    public synchronized List<Map<String, String>> contactMessages() {
        return new ArrayList<>(contactMessages);
    }

    // ---- HTTP ----

    private void routes() {
        String ws = "/webservices/";
        routes.put("POST " + ws + "user_signup", this::userSignup);
        routes.put("POST " + ws + "user_login", this::userLogin);
        routes.put("POST " + ws + "social_login", this::socialLogin);
        routes.put("POST " + ws + "get_user_data", this::getUserData);
        routes.put("POST " + ws + "edit_profile", this::editProfile);
        routes.put("POST " + ws + "forget_password", this::forgetPassword);
        routes.put("POST " + ws + "change_password", this::changePassword);
        routes.put("POST " + ws + "logout", this::logout);
        routes.put("POST " + ws + "update_device_token", this::updateDeviceToken);
        routes.put("POST " + ws + "contact_us", this::contactUs);
        routes.put("GET " + ws + "get_contact", p -> reply(true, "Contacts", seed.get("contacts")));
        routes.put("GET " + ws + "contact_data_from_backend", p -> reply(true, "Contact data", seed.get("call_us")));
        routes.put("GET " + ws + "about_us", p -> reply(true, "About us", seed.get("about_us")));
        routes.put("GET " + ws + "get_services", p -> reply(true, "Services", seed.get("services")));
        routes.put("GET " + ws + "get_news", p -> reply(true, "News", seed.get("news")));
        routes.put("GET " + ws + "get_offers", p -> reply(true, "Offers", seed.get("offers")));
        routes.put("GET " + ws + "video_tips", p -> reply(true, "Video tips", videoLinks("video_tips")));
        routes.put("GET " + ws + "tvShows", p -> reply(true, "TV shows", videoLinks("tv_shows")));
        routes.put("GET " + ws + "get_categories", p -> reply(true, "Categories", seed.get("gallery_categories")));
        routes.put("POST " + ws + "before_and_after", this::beforeAndAfter);
        routes.put("GET " + ws + "live_locations", p -> reply(true, "Live location", seed.get("live_location")));
        routes.put("POST " + ws + "appointment_inner_data", this::appointmentInnerData);
        routes.put("POST " + ws + "add_appointments", this::addAppointments);
        routes.put("POST " + ws + "notifications_list", this::notificationsList);
        routes.put("POST " + ws + "delete_notification", this::deleteNotification);
        routes.put("GET " + ws + "force_update", this::forceUpdate);
        // WordPress pages this list (10 categories per request by default, chosen with page and
        // per_page), but this route ignores the query and returns every seed category in one
        // array, with count computed from the seed posts.
        routes.put("GET /wp-json/wp/v2/categories", this::wpCategories);
        // WordPress pages posts (10 per request by default), orders them newest first and sends
        // X-WP-Total and X-WP-TotalPages headers, but this route ignores page, per_page and order,
        // sends no such headers, and returns every matching post in the seed's order.
        routes.put("GET /wp-json/wp/v2/posts", this::wpPosts);
    }

    private void exchange(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            if (path.length() > 1 && path.endsWith("/")) path = path.substring(0, path.length() - 1);
            Map<String, String> p = params(ex);
            Route route = routes.get(method + " " + path);
            if (method.equals("GET") && path.startsWith("/images/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", placeholder);
            } else if (method.equals("GET") && path.equals("/app-blog")) {
                String html;
                synchronized (this) {
                    html = blogPage(p.get("cat"));
                }
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
            } else if (route == null) {
                send(ex, 404, JSON, gson.toJson(reply(false, "Not found: " + method + " " + path)).getBytes(StandardCharsets.UTF_8));
            } else {
                JsonElement out;
                synchronized (this) {
                    out = route.handle(p);
                }
                send(ex, 200, JSON, gson.toJson(absolute(out)).getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            send(ex, 500, JSON, gson.toJson(reply(false, "Server error: " + e)).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** The query fields and the body's fields, whether the body is multipart, form-encoded or JSON. */
    private static Map<String, String> params(HttpExchange ex) throws IOException {
        Map<String, String> p = new HashMap<>();
        if (ex.getRequestURI().getRawQuery() != null) formFields(ex.getRequestURI().getRawQuery(), p);
        byte[] body;
        try (InputStream in = ex.getRequestBody()) {
            body = in.readAllBytes();
        }
        String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/")) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
            if (b.find()) multipartFields(body, b.group(1), p);
        } else if (type.startsWith("application/x-www-form-urlencoded")) {
            formFields(text, p);
        } else if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(text).getAsJsonObject().entrySet()) {
                if (!e.getValue().isJsonNull()) {
                    p.put(e.getKey(), e.getValue().isJsonPrimitive() ? e.getValue().getAsString() : e.getValue().toString());
                }
            }
        }
        return p;
    }

    private static void formFields(String text, Map<String, String> p) {
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            p.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    /** Each part: headers (Content-Disposition: form-data; name="x"), a blank line, the value, CRLF. */
    private static void multipartFields(byte[] body, String boundary, Map<String, String> p) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        Pattern name = Pattern.compile("[; ]name=\"([^\"]*)\"");
        for (String part : all.split(Pattern.quote("--" + boundary))) {
            int gap = part.indexOf("\r\n\r\n");
            if (gap < 0) continue;
            Matcher m = name.matcher(part.substring(0, gap));
            if (!m.find()) continue;
            String value = part.substring(gap + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            p.put(m.group(1), new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
        }
    }

    /** A copy of the tree in which every "/images/..." path is an absolute URL on this server. */
    private JsonElement absolute(JsonElement e) {
        if (e.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) copy.add(m.getKey(), absolute(m.getValue()));
            return copy;
        }
        if (e.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : e.getAsJsonArray()) copy.add(absolute(item));
            return copy;
        }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString() && e.getAsString().startsWith("/images/")) {
            return new JsonPrimitive(baseUrl + e.getAsString().substring(1));
        }
        return e;
    }

    private static byte[] placeholder(Path file) throws IOException {
        if (Files.exists(file)) return Files.readAllBytes(file);
        BufferedImage image = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        Graphics g = image.getGraphics();
        g.setColor(new Color(0x9cc7d6));
        g.fillRect(0, 0, 64, 64);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(image, "png", out);
        return out.toByteArray();
    }

    // ---- Replies ----

    private static JsonObject reply(boolean success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("message", message);
        return o;
    }

    private static JsonObject reply(boolean success, String message, JsonElement data) {
        JsonObject o = reply(success, message);
        o.add("data", data);
        return o;
    }

    private static String text(Map<String, String> p, String key) {
        String value = p.get(key);
        return value == null ? "" : value.trim();
    }

    private static int number(Map<String, String> p, String key) {
        try {
            return Integer.parseInt(text(p, key));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- Users ----

    private JsonObject byEmail(String email) {
        for (JsonObject user : users.values()) {
            if (user.get("email").getAsString().equalsIgnoreCase(email == null ? "" : email.trim())) return user;
        }
        return null;
    }

    private JsonObject user(Map<String, String> p) {
        return users.get(number(p, "user_id"));
    }

    private static JsonObject publicUser(JsonObject user) {
        JsonObject o = new JsonObject();
        for (String key : USER_KEYS) o.add(key, user.has(key) ? user.get(key) : new JsonPrimitive(""));
        return o;
    }

    /** Stores the push token and device id the app sent with a sign-in. */
    private static void device(JsonObject user, Map<String, String> p) {
        user.addProperty("device_token", text(p, "device_token"));
        user.addProperty("udid", text(p, "udid"));
    }

    private JsonObject newUser(Map<String, String> p, String loginType) {
        JsonObject user = new JsonObject();
        user.addProperty("id", nextUserId);
        user.addProperty("first_name", p.getOrDefault("first_name", "")); // names as sent
        user.addProperty("last_name", p.getOrDefault("last_name", ""));
        user.addProperty("email", text(p, "email"));
        user.addProperty("phone", text(p, "phone"));
        user.addProperty("login_type", loginType);
        user.addProperty("country_name", text(p, "country_name"));
        user.addProperty("country_code", text(p, "country_code"));
        device(user, p);
        users.put(nextUserId++, user);
        return user;
    }

    private JsonElement userSignup(Map<String, String> p) {
        if (text(p, "email").isEmpty() || text(p, "password").isEmpty()) return reply(false, "Email and password are required.");
        if (byEmail(text(p, "email")) != null) return reply(false, "This email is already registered.");
        JsonObject user = newUser(p, "email");
        user.addProperty("password", text(p, "password"));
        return reply(true, "Registration successful.", publicUser(user));
    }

    private JsonElement userLogin(Map<String, String> p) {
        JsonObject user = byEmail(text(p, "email"));
        if (user == null) return reply(false, "No account is registered with this email.");
        if (!user.has("password")) return reply(false, "This account signs in with " + user.get("login_type").getAsString() + ".");
        if (!user.get("password").getAsString().equals(text(p, "password"))) return reply(false, "Incorrect password.");
        device(user, p);
        return reply(true, "Login successful.", publicUser(user));
    }

    /** Finds the user by email, or creates one with the given login_type ("facebook" or "google"). */
    private JsonElement socialLogin(Map<String, String> p) {
        String type = text(p, "login_type");
        if (!type.equals("facebook") && !type.equals("google")) return reply(false, "Unknown login type.");
        if (text(p, "email").isEmpty()) return reply(false, "Your " + type + " account has no email address.");
        JsonObject user = byEmail(text(p, "email"));
        if (user == null) {
            user = newUser(p, type);
            user.addProperty("fb_id", text(p, "fb_id"));
        } else {
            device(user, p);
        }
        return reply(true, "Login successful.", publicUser(user));
    }

    private JsonElement getUserData(Map<String, String> p) {
        JsonObject user = user(p);
        return user == null ? reply(false, "User not found.") : reply(true, "User data", publicUser(user));
    }

    /** first_name carries the whole name from the profile form: its first word is the first name. */
    private JsonElement editProfile(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) return reply(false, "User not found.");
        String email = text(p, "email");
        if (!email.isEmpty() && !email.equalsIgnoreCase(user.get("email").getAsString())) {
            if (!user.has("password")) return reply(false, "Email can't be changed for social-login accounts.");
            if (byEmail(email) != null) return reply(false, "This email is already used by another account.");
            user.addProperty("email", email);
        }
        if (!text(p, "first_name").isEmpty()) user.addProperty("first_name", text(p, "first_name"));
        for (String key : new String[]{"last_name", "phone", "country_name", "country_code"}) {
            if (p.containsKey(key)) user.addProperty(key, text(p, key));
        }
        return reply(true, "Profile updated successfully.", publicUser(user));
    }

    private JsonElement forgetPassword(Map<String, String> p) {
        if (text(p, "email").isEmpty()) return reply(false, "Please enter your email.");
        JsonObject user = byEmail(text(p, "email"));
        if (user == null) return reply(false, "No account is registered with this email.");
        if (!user.has("password")) return reply(false, "This account signs in with " + user.get("login_type").getAsString() + " and has no password.");
        return reply(true, "A link to reset your password has been sent to " + user.get("email").getAsString() + ".");
    }

    private JsonElement changePassword(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) return reply(false, "User not found.");
        if (!user.has("password")) return reply(false, "Password can't be changed for social-login accounts.");
        return reply(true, "A link to change your password has been sent to " + user.get("email").getAsString() + ".");
    }

    /** Forgets the device token, so no push goes to this device any more. */
    private JsonElement logout(Map<String, String> p) {
        JsonObject user = user(p);
        if (user != null) user.addProperty("device_token", "");
        return reply(true, "Logged out successfully.");
    }

    /** An unknown (deleted) user gets success false and is_deleted true: MainActivity then signs out. */
    private JsonElement updateDeviceToken(Map<String, String> p) {
        JsonObject user = user(p);
        JsonObject o = reply(user != null, user != null ? "Device token updated." : "Your account no longer exists. Please sign in again.");
        o.addProperty("is_deleted", user == null);
        if (user != null) device(user, p);
        return o;
    }

    private JsonElement contactUs(Map<String, String> p) {
        if (text(p, "first_name").isEmpty() || text(p, "email").isEmpty() || text(p, "message").isEmpty()) {
            return reply(false, "Name, email and message are required.");
        }
        Map<String, String> message = new LinkedHashMap<>();
        for (String key : new String[]{"first_name", "email", "message"}) message.put(key, text(p, key));
        contactMessages.add(message);
        return reply(true, "Thank you for contacting us. We will get back to you soon.");
    }

    // ---- Content ----

    private JsonElement videoLinks(String key) {
        JsonObject data = new JsonObject();
        data.add("video_links", seed.get(key));
        return data;
    }

    /** Pages of gallery_page_size from page 1 (0 counts as 1); filter_id 0 or absent = every category. */
    private JsonElement beforeAndAfter(Map<String, String> p) {
        int size = seed.get("gallery_page_size").getAsInt();
        int page = Math.max(1, number(p, "page_no"));
        int filter = number(p, "filter_id");
        Map<Integer, String> names = new HashMap<>();
        for (JsonElement c : seed.getAsJsonArray("gallery_categories")) {
            names.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject().get("name").getAsString());
        }
        JsonArray matching = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("gallery")) {
            JsonObject photo = e.getAsJsonObject();
            int category = photo.get("cat_id").getAsInt();
            if (filter != 0 && filter != category) continue;
            JsonObject row = photo.deepCopy();
            row.addProperty("cat_name", names.get(category));
            matching.add(row);
        }
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(matching.size(), page * size); i++) rows.add(matching.get(i));
        return reply(true, rows.size() > 0 ? "Before and after" : "No more photos", rows);
    }

    private JsonElement forceUpdate(Map<String, String> p) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("isUpdateRequired", forcedUpdate);
        o.addProperty("app_version", appVersion);
        o.addProperty("deal_url", "");
        o.addProperty("active", true);
        return o;
    }

    // ---- Appointments ----

    private JsonObject country(int id) {
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            if (c.getAsJsonObject().get("id").getAsInt() == id) return c.getAsJsonObject();
        }
        return null;
    }

    private static String slotKey(int countryId, String date, String time) {
        return countryId + " " + date + " " + time;
    }

    /** The country's free start times ("HH:mm") on the day: its opening hours, less booked and past slots. */
    private List<String> freeTimes(JsonObject country, LocalDate day) {
        int id = country.get("id").getAsInt();
        long minutes = seed.get("slot_minutes").getAsLong();
        String weekday = day.getDayOfWeek().name().substring(0, 3);
        LocalDateTime now = LocalDateTime.now();
        TreeSet<String> times = new TreeSet<>();
        for (JsonElement e : country.getAsJsonArray("opening_hours")) {
            JsonObject hours = e.getAsJsonObject();
            if (!hours.getAsJsonArray("days").contains(new JsonPrimitive(weekday))) continue;
            LocalTime to = LocalTime.parse(hours.get("to").getAsString());
            for (LocalTime t = LocalTime.parse(hours.get("from").getAsString()); !t.plusMinutes(minutes).isAfter(to) && !t.plusMinutes(minutes).isBefore(t); t = t.plusMinutes(minutes)) {
                if (day.atTime(t).isAfter(now) && !booked.contains(slotKey(id, day.toString(), t.format(HOUR)))) times.add(t.format(HOUR));
            }
        }
        return new ArrayList<>(times);
    }

    /**
     * data.country, data.consultation_type and data.date_time (left out when there is no free
     * date): one object per date "yyyy-MM-dd" with free slots in the coming BOOKING_DAYS days,
     * each {date: [{start_time}]}. Country 0 (none chosen yet) has no dates.
     */
    private JsonElement appointmentInnerData(Map<String, String> p) {
        int id = number(p, "country_id");
        JsonObject data = new JsonObject();
        JsonArray countries = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            JsonObject row = new JsonObject();
            row.add("id", c.getAsJsonObject().get("id"));
            row.add("country_name", c.getAsJsonObject().get("country_name"));
            countries.add(row);
        }
        data.add("country", countries);
        data.add("consultation_type", new JsonArray());
        JsonArray dates = new JsonArray();
        JsonObject country = country(id);
        if (id != 0 && country == null) return reply(false, "Unknown country.", data);
        for (int i = 0; country != null && i < BOOKING_DAYS; i++) {
            LocalDate day = LocalDate.now().plusDays(i);
            List<String> times = freeTimes(country, day);
            if (times.isEmpty()) continue;
            JsonArray slots = new JsonArray();
            for (String t : times) {
                JsonObject slot = new JsonObject();
                slot.addProperty("start_time", t);
                slots.add(slot);
            }
            JsonObject date = new JsonObject();
            date.add(day.toString(), slots);
            dates.add(date);
        }
        if (dates.size() > 0) data.add("date_time", dates);
        return reply(true, "Appointment data", data);
    }

    /** Books created (a date key of date_time) at time (one of its start_time values) if still free. */
    private JsonElement addAppointments(Map<String, String> p) {
        JsonObject user = user(p);
        if (user == null) return reply(false, "User not found.");
        int id = number(p, "country_id");
        JsonObject country = country(id);
        if (country == null) return reply(false, "Please select a country.");
        String date = text(p, "created"), time = text(p, "time");
        if (booked.contains(slotKey(id, date, time))) return reply(false, "This slot is already booked. Please choose another time.");
        LocalDate day;
        try {
            day = LocalDate.parse(date);
        } catch (RuntimeException e) {
            return reply(false, "This slot is not available. Please choose another date or time.");
        }
        if (day.isAfter(LocalDate.now().plusDays(BOOKING_DAYS - 1)) || !freeTimes(country, day).contains(time)) {
            return reply(false, "This slot is not available. Please choose another date or time.");
        }
        booked.add(slotKey(id, date, time));
        JsonObject appointment = new JsonObject();
        appointment.addProperty("id", nextAppointmentId++);
        appointment.addProperty("country_id", id);
        appointment.addProperty("consultation_type", 0);
        appointment.addProperty("first_name", text(p, "first_name"));
        appointment.addProperty("last_name", "");
        appointment.addProperty("email", text(p, "email"));
        appointment.addProperty("phone", text(p, "phone"));
        appointment.addProperty("created", date);
        appointment.addProperty("appointment_detail", date + " " + time + ", " + country.get("country_name").getAsString());
        return reply(true, "Your appointment is booked for " + date + " at " + time + ".", appointment);
    }

    // ---- Notifications ----

    /**
     * "yyyy-MM-dd HH:mm:ss" in the clinic's zone, UTC+05:30: NotificationAdapter.getFormatDate
     * parses it in the device's zone, so it reads true ages on a device in that zone.
     */
    private static String created(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneOffset.ofHoursMinutes(5, 30)).format(STAMP);
    }

    /** The user's own notifications, newest first. */
    private JsonElement notificationsList(Map<String, String> p) {
        int userId = number(p, "user_id");
        JsonArray rows = new JsonArray();
        for (int i = notifications.size() - 1; i >= 0; i--) {
            JsonObject n = notifications.get(i);
            if (n.get("user_id").getAsInt() != userId) continue;
            JsonObject row = new JsonObject();
            for (String key : new String[]{"id", "title", "description", "url"}) row.add(key, n.get(key));
            row.addProperty("created", created(n.get("created_ms").getAsLong()));
            rows.add(row);
        }
        return reply(users.containsKey(userId), users.containsKey(userId) ? "Notifications" : "User not found.", rows);
    }

    private JsonElement deleteNotification(Map<String, String> p) {
        int userId = number(p, "user_id"), id = number(p, "notification_id");
        for (Iterator<JsonObject> it = notifications.iterator(); it.hasNext(); ) {
            JsonObject n = it.next();
            if (n.get("id").getAsInt() == id && n.get("user_id").getAsInt() == userId) {
                it.remove();
                return reply(true, "Notification deleted.");
            }
        }
        return reply(false, "Notification not found.");
    }

    // ---- Blog (WordPress) ----

    private JsonElement wpCategories(Map<String, String> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("blog_categories")) {
            JsonObject c = e.getAsJsonObject().deepCopy();
            c.addProperty("count", posts(c.get("id").getAsString()).size());
            out.add(c);
        }
        return out;
    }

    /** Posts, newest first; ?categories=<id> keeps one category (as WordPress does). */
    private JsonArray posts(String category) {
        JsonArray out = new JsonArray();
        for (JsonElement e : seed.getAsJsonArray("blog_posts")) {
            JsonObject post = e.getAsJsonObject();
            // WordPress accepts categories as a comma-separated list of ids, but here the value
            // must be one integer. So "1,2" or any non-number throws NumberFormatException, which
            // exchange turns into a 500 JSON reply, while blogPage catches it and lists "No
            // posts".
            if (category != null && !category.isEmpty() && !post.getAsJsonArray("categories").contains(new JsonPrimitive(Integer.parseInt(category)))) continue;
            // Each row carries only id, date, categories, and title and excerpt as {rendered}.
            // WordPress post objects also carry fields such as content, link and slug, which this
            // stub never sends.
            JsonObject row = new JsonObject();
            row.add("id", post.get("id"));
            row.add("date", post.get("date"));
            row.add("categories", post.get("categories"));
            for (String key : new String[]{"title", "excerpt"}) {
                JsonObject rendered = new JsonObject();
                rendered.add("rendered", post.get(key));
                row.add(key, rendered);
            }
            out.add(row);
        }
        return out;
    }

    private JsonElement wpPosts(Map<String, String> p) {
        return posts(p.get("categories"));
    }

    /** The page the blog WebView loads: the category's name (or all posts) and its post titles. */
    private String blogPage(String category) {
        String heading = "All posts";
        for (JsonElement c : seed.getAsJsonArray("blog_categories")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(category)) heading = c.getAsJsonObject().get("name").getAsString();
        }
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>Blog: " + heading + "</title></head><body><h1>" + heading + "</h1><ul>");
        try {
            for (JsonElement post : posts(category)) {
                html.append("<li>").append(post.getAsJsonObject().getAsJsonObject("title").get("rendered").getAsString()).append("</li>");
            }
        } catch (NumberFormatException e) {
            html.append("<li>No posts</li>");
        }
        return html.append("</ul></body></html>").toString();
    }
}
