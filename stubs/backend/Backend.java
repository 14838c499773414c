// Back-end stand-in: the app's REST API, websocket and captcha images over stubs/backend/data.json. Start: java stubs/backend/Backend.java [port] [data.json]
import java.io.*;
import java.net.*;
import java.nio.charset.StandardCharsets;
import java.security.*;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;
import javax.crypto.Cipher;
import javax.crypto.spec.*;
import javax.net.ssl.*;

public class Backend {
    static final String KEY_FIELD = "_5i7jU5wgL3IEzeFk_"; // the location key's wire name
    static final Set<String> HIDDEN = Set.of("stock", "key", "answer", "address_rules", "strings");
    static Map<String, Object> data, settings;
    static final long START = System.currentTimeMillis() / 1000 * 1000;
    static volatile long clockOffset; // moved by POST /_control/advance
    static final Map<Integer, Map<String, Object>> events = new LinkedHashMap<>(), locations = new LinkedHashMap<>();
    static final Map<Integer, Integer> eventOfLocation = new HashMap<>();
    static final Map<Integer, Map<Integer, Integer>> stock = new ConcurrentHashMap<>();
    static final Map<Integer, String> phases = new ConcurrentHashMap<>();
    static final Map<String, User> usersByEuci = new ConcurrentHashMap<>(), sessions = new ConcurrentHashMap<>();
    static final Map<Integer, User> usersById = new ConcurrentHashMap<>();
    static final Map<String, Captcha> captchas = new ConcurrentHashMap<>();
    static final Map<String, Join> claims = new ConcurrentHashMap<>(); // claim uuid or reservation number -> join
    static final Map<String, String> sessionInstall = new ConcurrentHashMap<>(); // user token -> installation token
    static final List<Ws> sockets = new CopyOnWriteArrayList<>();
    static final Map<Integer, Long> countdownAt = new ConcurrentHashMap<>(); // location -> server ms its countdown began
    static final List<Map<String, Object>> history = new CopyOnWriteArrayList<>();
    static final SecureRandom random = new SecureRandom();
    static int nextUserId = 1;
    static int port;
    static SSLContext tls; // the websocket's TLS, on the same port as the plain REST API
    static final String TLS_PASSWORD = "backend-stand-in"; // of the generated key store and trust store

    static class User { int id; String euci, email, country, scvToken, pushToken, phone, isd, metric; boolean verified, optin;
        Map<String, Object> profile = new LinkedHashMap<>(); Map<Integer, Join> joins = new ConcurrentHashMap<>();
        List<Map<String, Object>> inbox = new CopyOnWriteArrayList<>(); String verifyId; long verifySent; int verifyTries; }
    static class Join { User user; int eventId, locationId, sizeId, quantity; String timezone; Captcha captcha; int wrongAnswers; Reservation res; String claimUuid, claimStatus = "reserved"; }
    static class Captcha { String id, password; List<String> uuids = new ArrayList<>(); int answer, kind, colour; int[][] cells = new int[9][]; }
    static class Reservation { String number, status; int size, storeId; long validUntil; }
    static class ApiError extends RuntimeException { final int status; final String code; String field;
        ApiError(int s, String c, String m) { super(m); status = s; code = c; }
        ApiError field(String f) { field = f; return this; } }
    static class Req { String method, path, query, body; Map<String, String> headers = new HashMap<>(), params = new HashMap<>(); String h(String n) { return headers.get(n.toLowerCase()); } }
    static class Res { int status = 200; String type = "application/json"; byte[] body; int maxAge = -1; }

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        System.setProperty("jdk.tls.server.protocols", "TLSv1.2"); // the older socket client's trust manager takes TLS 1.2 key exchanges (ECDHE_RSA) only
        port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        File file = new File(args.length > 1 ? args[1] : "stubs/backend/data.json");
        if (!file.exists()) file = new File("data.json");
        load(new String(java.nio.file.Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8));
        File tlsDir = new File(file.getAbsoluteFile().getParentFile(), "target");
        tls = tlsContext(tlsDir);
        ServerSocket server = new ServerSocket(port, 50, InetAddress.getByName("127.0.0.1"));
        ScheduledExecutorService timer = Executors.newScheduledThreadPool(1);
        timer.scheduleAtFixedRate(Backend::tick, 0, 250, TimeUnit.MILLISECONDS);
        timer.scheduleAtFixedRate(Backend::pingAll, 0, num(m(settings.get("socket")).get("ping_interval")), TimeUnit.MILLISECONDS);
        System.out.println("websocket over TLS at wss://127.0.0.1:" + port + "/soccom/websocket; trust store " + new File(tlsDir, "truststore.p12") + " (PKCS12, password " + TLS_PASSWORD + ")");
        System.out.println("back-end stand-in listening on http://127.0.0.1:" + port + "/ (data " + file + ")");
        ExecutorService pool = Executors.newCachedThreadPool();
        while (true) { Socket s = server.accept(); pool.execute(() -> serve(s)); }
    }

    /** Makes a key for IP 127.0.0.1 with the JDK's keytool once (dir/backend-key.p12) and its trust store (dir/truststore.p12); later starts reuse them. */
    static SSLContext tlsContext(File dir) throws Exception {
        File ks = new File(dir, "backend-key.p12"), ts = new File(dir, "truststore.p12"), pem = new File(dir, "backend-cert.pem");
        dir.mkdirs();
        try (java.nio.channels.FileChannel ch = java.nio.channels.FileChannel.open(new File(dir, "tls.lock").toPath(), java.nio.file.StandardOpenOption.CREATE, java.nio.file.StandardOpenOption.WRITE);
             java.nio.channels.FileLock lock = ch.lock()) { // one start at a time writes them
            if (!ks.exists() || !ts.exists()) {
                ks.delete(); ts.delete(); pem.delete();
                keytool("-genkeypair", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048", "-validity", "3650", "-dname", "CN=127.0.0.1, OU=back-end stand-in",
                    "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", TLS_PASSWORD, "-keypass", TLS_PASSWORD);
                keytool("-exportcert", "-rfc", "-alias", "backend", "-keystore", ks.getPath(), "-storetype", "PKCS12", "-storepass", TLS_PASSWORD, "-file", pem.getPath());
                keytool("-importcert", "-noprompt", "-alias", "backend", "-file", pem.getPath(), "-keystore", ts.getPath(), "-storetype", "PKCS12", "-storepass", TLS_PASSWORD);
            }
        }
        KeyStore k = KeyStore.getInstance("PKCS12");
        try (InputStream i = new FileInputStream(ks)) { k.load(i, TLS_PASSWORD.toCharArray()); }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm()); kmf.init(k, TLS_PASSWORD.toCharArray());
        SSLContext c = SSLContext.getInstance("TLS"); c.init(kmf.getKeyManagers(), null, null); return c;
    }
    static void keytool(String... args) throws Exception {
        List<String> cmd = new ArrayList<>(List.of(new File(System.getProperty("java.home"), "bin/keytool").getPath())); cmd.addAll(List.of(args));
        Process p = new ProcessBuilder(cmd).redirectErrorStream(true).start(); String outText = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        if (p.waitFor() != 0) throw new IllegalStateException("keytool " + args[0] + " failed: " + outText);
    }

    // ---------------------------------------------------------------- data file
    static void load(String text) {
        data = m(resolveDates(Json.parse(text)));
        settings = m(data.get("settings"));
        for (Object e : l(data.get("events"))) {
            Map<String, Object> ev = m(e); events.put(num(ev.get("id")), ev);
            for (Object o : l(ev.get("release_locations"))) {
                Map<String, Object> loc = m(o); int id = num(loc.get("id"));
                locations.put(id, loc); eventOfLocation.put(id, num(ev.get("id")));
                Map<Integer, Integer> st = new ConcurrentHashMap<>();
                for (Object sz : l(loc.get("available_sizes"))) st.put(num(m(sz).get("id")), num(m(sz).getOrDefault("stock", 0L)));
                stock.put(id, st);
                phases.put(id, phase(id));
            }
        }
    }

    /** "+90s", "-3d" become dates relative to server start; other text stays. */
    static Object resolveDates(Object o) {
        if (o instanceof Map) { Map<String, Object> mm = m(o); mm.replaceAll((k, v) -> resolveDates(v)); }
        else if (o instanceof List) { List<Object> ll = l(o); ll.replaceAll(Backend::resolveDates); }
        else if (o instanceof String && ((String) o).matches("[+-]\\d+[smhd]")) {
            String s = (String) o; long n = Long.parseLong(s.substring(1, s.length() - 1)) * (s.charAt(0) == '-' ? -1 : 1);
            long unit = Map.of('s', 1000L, 'm', 60000L, 'h', 3600000L, 'd', 86400000L).get(s.charAt(s.length() - 1));
            return iso(START + n * unit);
        }
        return o;
    }

    static long now() { return System.currentTimeMillis() + clockOffset; }
    static String iso(long ms) { SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ", Locale.US); f.setTimeZone(TimeZone.getTimeZone("UTC")); return f.format(new Date(ms)); }
    static long ms(Object isoText) {
        for (String p : new String[]{"yyyy-MM-dd'T'HH:mm:ss.SSSZ", "yyyy-MM-dd'T'HH:mm:ssZ", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"}) {
            try { SimpleDateFormat f = new SimpleDateFormat(p, Locale.US); f.setTimeZone(TimeZone.getTimeZone("UTC")); return f.parse((String) isoText).getTime(); } catch (Exception ignore) { }
        }
        throw new IllegalStateException("bad date in data file: " + isoText);
    }

    // ---------------------------------------------------------------- release timeline
    static String phase(int loc) {
        Map<String, Object> l = locations.get(loc); long t = now();
        if (t < ms(l.get("open_socket_date"))) return "upcoming";
        if (t < ms(l.get("reservation_date"))) return "countdown";
        if (t < ms(l.get("close_reservation_date")) && !"closed".equals(phases.get(loc)) && (left(loc) > 0 || held(loc))) return "open";
        return "closed";
    }

    /** A sold-out location stays open while a hold there may still run out and give its pair back. */
    static boolean held(int loc) {
        for (User u : usersById.values()) for (Join j : u.joins.values()) if (j.locationId == loc && j.res != null && "claimed".equals(j.res.status)) return true;
        return false;
    }

    static int left(int loc) { return stock.get(loc).values().stream().mapToInt(Integer::intValue).sum(); }

    static synchronized void tick() {
        try {
            long t = now();
            for (User u : usersById.values()) for (Join j : u.joins.values())   // unconfirmed holds run out
                if (j.res != null && "claimed".equals(j.res.status) && j.res.validUntil * 1000 < t) {
                    j.res.status = "expired"; stock.get(j.locationId).merge(j.res.size, 1, Integer::sum);
                }
            for (int loc : locations.keySet()) {
                String old = phases.get(loc), now = phase(loc);
                // two seconds into the countdown, signed-up users get release-open with their captcha ahead (s = the open time)
                if (now.equals(old) && now.equals("countdown") && countdownAt.containsKey(loc) && t - countdownAt.get(loc) >= 2000) {
                    countdownAt.remove(loc); sendOpen(loc);
                }
                if (now.equals(old)) continue;
                if (now.equals("countdown") || "upcoming".equals(old) && now.equals("open")) { // a jump past the countdown still announces it
                    phases.put(loc, "countdown"); broadcast(event("release-countdown", Json.obj("location", socketLocation(loc))), true);
                    if (now.equals("countdown")) countdownAt.put(loc, t);
                }
                phases.put(loc, now);
                if (now.equals("open")) {
                    sendOpen(loc);
                    Map<String, Object> pub = event("release-open", Json.obj("location", socketLocation(loc)));
                    pub.put("s", ms(locations.get(loc).get("reservation_date")) / 1000); remember(pub);
                } else if (now.equals("closed") && old != null && !old.equals("upcoming")) {
                    int reason = left(loc) == 0 ? 1 : 3; // ALL_GONE or TIMES_UP
                    broadcast(event("release-close", Json.obj("locationId", loc, "reason", reason, "waitingList", false)), true);
                }
            }
        } catch (Exception e) { e.printStackTrace(); }
    }

    /** release-open to each identified socket, with the user's joined event (and captcha) when signed up there. */
    static void sendOpen(int loc) {
        for (Ws ws : sockets) {
            Join j = ws.user == null ? null : ws.user.joins.get(eventOfLocation.get(loc));
            Map<String, Object> d = Json.obj("location", socketLocation(loc));
            if (j != null && j.locationId == loc) d.put("event", joinedEvent(j, true));
            Map<String, Object> msg = event("release-open", d); msg.put("s", ms(locations.get(loc).get("reservation_date")) / 1000);
            ws.send(msg);
        }
    }

    static Map<String, Object> socketLocation(int loc) {
        String status = phases.get(loc); Map<String, Object> l = locations.get(loc);
        long time = ms(l.get(status.equals("closed") ? "close_reservation_date" : "reservation_date")) / 1000;
        Map<String, Object> o = Json.obj("id", loc, "status", status, "time", time, "scheduledTime", status.equals("open") ? time : 0);
        if (status.equals("countdown") || status.equals("open")) {
            String key = (String) l.get("key"); int off = loc % key.length(); // the client turns it back right by off
            o.put(KEY_FIELD, key.substring(off) + key.substring(0, off));
        }
        return o;
    }

    static Map<String, Object> event(String name, Map<String, Object> d) { return Json.obj("t", "event", "e", name, "d", d); }
    static Map<String, Object> response(String request, boolean ok, Object d, String code, int reason) {
        Map<String, Object> body = Json.obj("success", ok, "data", d);
        if (!ok) body.put("error", Json.obj("code", code, "message", code.replace('_', ' '), "reason", reason));
        return Json.obj("t", "response", "a", request, "d", body);
    }
    static void remember(Map<String, Object> msg) { history.add(msg); while (history.size() > 50) history.remove(0); }
    static void broadcast(Map<String, Object> msg, boolean keep) { if (keep) remember(msg); for (Ws ws : sockets) ws.send(msg); }
    static void toUser(User u, Map<String, Object> msg) { for (Ws ws : sockets) if (ws.user == u) ws.send(msg); }

    // ---------------------------------------------------------------- JSON shapes
    static Object pub(Object o) { // the data file's objects without the server's own keys, local paths made absolute
        if (o instanceof Map) { Map<String, Object> r = new LinkedHashMap<>(); m(o).forEach((k, v) -> { if (!HIDDEN.contains(k) && !k.startsWith("_")) r.put(k, pub(v)); }); return r; }
        if (o instanceof List) { List<Object> r = new ArrayList<>(); for (Object v : l(o)) r.add(pub(v)); return r; }
        if (o instanceof String && ((String) o).startsWith("/") && !((String) o).startsWith("//")) return "http://127.0.0.1:" + port + o;
        return o;
    }

    static Map<String, Object> joinedEvent(Join j, boolean withCaptcha) {
        Map<String, Object> o = Json.obj("event_id", j.eventId, "location_id", j.locationId, "size_id", j.sizeId,
            "release_location", pub(locations.get(j.locationId)), "waiting_list", false);
        String ph = phases.get(j.locationId);
        if (withCaptcha && ("open".equals(ph) || "countdown".equals(ph)) && j.res == null) {
            Captcha c = captchaFor(j); o.put("captcha", Json.obj("id", c.id, "uuids", c.uuids, "password", c.password));
        }
        if (j.claimUuid != null) o.put("claim", claim(j));
        return o;
    }

    static Map<String, Object> claim(Join j) {
        Map<String, Object> loc = locations.get(j.locationId); Map<String, Object> store = null;
        for (Object s : l(loc.get("stores"))) if (num(m(s).get("id")) == j.res.storeId) store = m(pub(s));
        return Json.obj("uuid", j.claimUuid, "size_id", j.res.size, "store_id", j.res.storeId, "store", store,
            "token", j.claimUuid + "." + j.res.number, "pickup_date", loc.get("retail_intro_date"),
            "close_pickup_date", loc.get("close_retail_intro_date"), "syncedAt", ms(loc.get("retail_intro_date")) / 1000 - 3600, "status", j.claimStatus);
    }

    static Map<String, Object> reservation(Join j) {
        Map<String, Object> loc = locations.get(j.locationId);
        return Json.obj("number", j.res.number, "size", j.res.size, "status", j.res.status, "validUntil", j.res.validUntil,
            "storeId", j.res.storeId, "locationId", j.locationId, "syncedAt", ms(loc.get("close_retail_intro_date")) / 1000, "type", "retail",
            "pickupDate", loc.get("retail_intro_date"), "endPickupDate", loc.get("close_retail_intro_date"));
    }

    static Map<String, Object> userResponse(User u, String token) {
        Map<String, Object> country = countryByCode(u.country);
        List<Object> evs = new ArrayList<>(); for (Join j : u.joins.values()) evs.add(joinedEvent(j, true));
        Map<String, Object> account = Json.obj("id", u.id, "euci", u.euci, "country", u.country, "verified", u.verified, "last_login", iso(now()),
            "legal", Json.obj("legal_entity", country == null ? null : country.get("legal_entity"), "validator_id", country == null ? null : country.get("validator_id")),
            "preferred_metrics", country == null ? List.of() : country.get("preferred_metrics"));
        if (u.metric != null) account.put("metric", Json.obj("id", u.metric)); // the older app's preferred metric, from its join
        Map<String, Object> profile = new LinkedHashMap<>(u.profile);
        profile.put("email", u.email); profile.put("optinEmail", u.optin); profile.put("isdCountry", u.isd); profile.put("phoneNumber", u.phone);
        return Json.obj("account", account, "accessToken", token, "profile", profile, "events", evs);
    }

    static Map<String, Object> countryByCode(String code) {
        for (Object c : l(data.get("countries"))) if (m(c).get("code").equals(code)) return m(c);
        return null;
    }

    static Map<String, Object> countryJson(Map<String, Object> c) {
        Map<String, Object> o = m(pub(c)); Map<String, Object> copy = m(o.get("copy"));
        copy.put("file", "http://127.0.0.1:" + port + "/files/copy/" + c.get("code") + "/" + copy.get("version") + ".xml");
        return o;
    }

    static Map<String, Object> content(String locale) {
        Map<String, Object> all = m(data.get("content"));
        String key = all.containsKey(locale) ? locale : null;
        for (String k : all.keySet()) if (key == null && k.regionMatches(true, 0, locale, 0, 2)) key = k;
        if (key == null) key = (String) settings.get("default_locale");
        Map<String, Object> c = m(all.get(key)), o = m(pub(c));
        o.put("locale", key); o.put("file", "http://127.0.0.1:" + port + "/files/content/" + key + "/" + c.get("version") + ".xml");
        o.put("_strings", c.get("strings"));
        return o;
    }

    // ---------------------------------------------------------------- REST
    static Res route(Req r) {
        String p = r.path, L = "([A-Za-z_-]+)";
        Matcher x;
        if (p.matches("/(v3/)?app/init")) return ok(Json.obj("time", String.valueOf(now() / 1000),
            "versions", Json.obj("android", settings.get("android_version"), "iOS", settings.get("ios_version"))), 300);
        if (p.matches("/(v3/)?app/install") && post(r)) { String t = UUID.randomUUID().toString(); return ok(Json.obj("installationToken", t), -1); }
        if ((x = match("/v3/socket-servers(/[A-Za-z]{0,2})?", p)) != null) { // served bare and inside data, for either reading of the list
            // the client makes wss://<server>/soccom/websocket of each; the older one, which appends its country code, makes <protocol>://<server>:<port>/soccom/websocket
            Map<String, Object> s = x.group(1) == null ? Json.obj("servers", List.of("127.0.0.1:" + port), "preferred", 0)
                : Json.obj("servers", List.of("127.0.0.1"), "port", port, "protocol", "wss", "preferred", 0);
            Map<String, Object> o = new LinkedHashMap<>(s); o.put("data", s); return json(200, o, 60);
        }
        if ((x = match("/v3\\.1/" + L + "/countries", p)) != null || p.matches("/(v3/)?countries")) {
            List<Object> list = new ArrayList<>(); for (Object c : l(data.get("countries"))) list.add(countryJson(m(c)));
            return ok(list, 3600);
        }
        if ((x = match("/v3\\.1/" + L + "/countries/([A-Za-z]{2})", p)) != null) {
            Map<String, Object> c = countryByCode(x.group(2).toUpperCase());
            if (c == null) throw new ApiError(404, "error.country.not_found", "No country " + x.group(2));
            return ok(countryJson(c), 3600);
        }
        if ((x = match("/v3/addresses/rules/([A-Za-z]{2})", p)) != null) {
            Map<String, Object> c = countryByCode(x.group(1).toUpperCase());
            if (c == null) throw new ApiError(404, "error.country.not_found", "No country " + x.group(1));
            Map<String, Object> o = new LinkedHashMap<>(m(c.get("address_rules"))); o.put("country", c.get("code")); return ok(o, 3600);
        }
        if ((x = match("/(?:v3/)?" + L + "/content", p)) != null) { Map<String, Object> c = content(x.group(1)); c.remove("_strings"); return ok(c, 3600); }
        if ((x = match("/files/content/" + L + "/[^/]+\\.xml", p)) != null) return xml(stringsXml(m(content(x.group(1)).get("_strings"))));
        if ((x = match("/files/copy/([A-Z]{2})/[^/]+\\.xml", p)) != null) {
            if (countryByCode(x.group(1)) == null) throw new ApiError(404, "error.country.not_found", "No copy for " + x.group(1));
            return xml(copyXml(countryByCode(x.group(1))));
        }
        if ((x = match("/captcha/(\\d+)/([0-9a-f]+)\\.jpg", p)) != null) {
            Captcha c = captchas.get(x.group(2));
            if (c == null) throw new ApiError(404, "error.captcha.not_found", "No captcha " + x.group(2));
            Res res = new Res(); res.type = "application/octet-stream"; res.body = Media.encrypt(c.password, Media.captchaImage(c)); return res;
        }
        if ((x = match("/(?:thumb/)?images/([\\w.-]+)", p)) != null) {
            Res res = new Res(); res.type = "image/jpeg"; res.maxAge = 86400;
            res.body = Media.productImage(x.group(1), Math.max(16, Math.min(1080, r.params.containsKey("w") ? Integer.parseInt(r.params.get("w")) : 600)));
            return res;
        }
        if (p.matches("/v3/users|/user/register") && post(r)) return register(Json.m(Json.parse(r.body)));
        if (p.matches("/v3(\\.1)?/users/login|/user/login") && post(r)) return login(Json.m(Json.parse(r.body)));
        if (p.matches("/v3(\\.1)?/me|/user/loggedin")) { User u = auth(r); return ok(userResponse(u, r.h("X-Authorization")), -1); }
        if (p.matches("/v3/me/device|/user/registerPushToken")) { User u = auth(r); u.pushToken = (String) Json.m(Json.parse(r.body)).get("pushToken"); return ok(Json.obj(), -1); }
        if (p.matches("/v3/me/logout|/user/logout") && post(r)) { auth(r); sessions.remove(r.h("X-Authorization")); sessionInstall.remove(r.h("X-Authorization")); return ok(Json.obj(), -1); }
        if (p.matches("/v3/me/inbox|/user/inbox")) return inbox(auth(r), r.params.containsKey("limit") ? Integer.parseInt(r.params.get("limit")) : 20, r.h("X-Client-App-Version") == null);
        if ((x = match("/v3/" + L + "/me/release-events", p)) != null) { // the older app's "my releases": the events the user joined
            User u = auth(r); List<Object> evs = new ArrayList<>(); for (Join j : u.joins.values()) evs.add(pub(events.get(j.eventId)));
            return json(200, Json.obj("data", evs, "pagination", Json.obj("before", 0, "count", evs.size(), "after", evs.size(), "limit", evs.size())), -1);
        }
        if ((x = match("/(?:v3(?:\\.1)?/)?" + L + "/(?:release-)?events", p)) != null) return events(r);
        if ((x = match("/(?:v3(?:\\.1)?/)?" + L + "/(?:release-)?events/(\\d+)", p)) != null) {
            Map<String, Object> ev = eventOr404(Integer.parseInt(x.group(2)));
            int loc = r.params.containsKey("location_id") ? Integer.parseInt(r.params.get("location_id")) : 0;
            if (loc > 0 && !Objects.equals(eventOfLocation.get(loc), num(ev.get("id")))) throw new ApiError(404, "error.location.not_found", "Location " + loc + " is not in this event");
            return ok(pub(ev), 10);
        }
        if ((x = match("/(?:v3\\.1/" + L + "|v3)/release-events/(\\d+)/join", p)) != null && post(r)) return join(auth(r), Integer.parseInt(x.group(2)), Json.m(Json.parse(r.body)));
        if ((x = match("/(?:v3/)?(?:release-)?events/(\\d+)/leave", p)) != null && post(r)) return leave(auth(r), Integer.parseInt(x.group(1)));
        if ((x = match("/v3/" + L + "/claims/([\\w.-]+)", p)) != null) { User u = auth(r); return ok(claim(claimOf(u, x.group(2))), -1); }
        if ((x = match("/v3/" + L + "/claims/([\\w.-]+)/pickup", p)) != null && post(r)) return pickup(auth(r), x.group(2), r);
        if (p.equals("/v3/users/validate/phonenumber") && post(r)) { // before registering: the app's first sign-up step comes before its sign-in account, so no token is asked
            Map<String, Object> b = Json.m(Json.parse(r.body)); return ok(Json.obj("phoneNumber", phone((String) b.get("isdCountry"), (String) b.get("phoneNumber"))), -1); }
        if ((x = match("/v3/users/(\\d+)/verify/code", p)) != null && post(r)) return sendCode(verifier(r, x.group(1)), Json.m(Json.parse(r.body)));
        if ((x = match("/v3/users/(\\d+)/verify", p)) != null && post(r)) return checkCode(verifier(r, x.group(1)), Json.m(Json.parse(r.body)), r.h("X-Authorization"));
        if ((x = match("/pages/([\\w-]+)", p)) != null) { Res res = new Res(); res.type = "text/html; charset=utf-8"; res.body = ("<html><body><h1>" + esc(x.group(1)) + "</h1></body></html>").getBytes(StandardCharsets.UTF_8); return res; }
        if (p.equals("/app/feedback") && post(r)) { System.out.println("feedback: " + r.body); return ok(List.of(), -1); }
        if ((x = match("/_control/captcha/([0-9a-f]+)", p)) != null) { // what a person reads off the picture, for tests
            Captcha c = captchas.get(x.group(1)); if (c == null) throw new ApiError(404, "error.captcha.not_found", "No captcha");
            return ok(Json.obj("answer", c.answer, "uuid", c.uuids.get(c.answer)), -1);
        }
        if (p.equals("/_control/me/device")) return ok(Json.obj("pushToken", auth(r).pushToken), -1); // the push token the user's app sent (PUT v3/me/device), for tests
        if (p.equals("/_control/advance") && post(r)) { advanceClock(Long.parseLong(r.params.getOrDefault("seconds", "0")) * 1000); tick(); return ok(Json.obj("now", iso(now())), -1); }
        throw new ApiError(404, "error.not_found", "No route " + r.method + " " + p);
    }

    static Matcher match(String re, String p) { Matcher mm = Pattern.compile(re).matcher(p); return mm.matches() ? mm : null; }
    static boolean post(Req r) { if (!r.method.equals("GET")) return true; throw new ApiError(405, "error.method", "Use POST"); }
    static User auth(Req r) {
        User u = r.h("X-Authorization") == null ? null : sessions.get(r.h("X-Authorization"));
        if (u == null) throw new ApiError(401, "error.auth", "Unauthorized");
        return u;
    }
    /** Phone verification comes before the app token (the app keeps it from the verify answer): the sign-in token and the user id do. */
    static User verifier(Req r, String id) {
        if (r.h("X-Authorization") != null && !r.h("X-Authorization").isEmpty()) return self(r, id);
        User u = usersById.get(Integer.parseInt(id));
        if (u == null || r.h("X-Authorization-SCV") == null || r.h("X-Authorization-SCV").isEmpty()) throw new ApiError(401, "error.auth", "Unauthorized");
        return u;
    }
    static User self(Req r, String id) { User u = auth(r); if (u.id != Integer.parseInt(id)) throw new ApiError(403, "error.auth", "Not this user"); return u; }
    static Map<String, Object> eventOr404(int id) { Map<String, Object> ev = events.get(id); if (ev == null) throw new ApiError(404, "error.event.not_found", "No event " + id); return ev; }

    /** The app sends euci and scvToken inside loginProvider.credentials (the older app: loginProvider.data); taken up to the top level. */
    static Map<String, Object> withCredentials(Map<String, Object> b) {
        Object provider = b.get("loginProvider");
        Object creds = provider instanceof Map ? ((Map<?, ?>) provider).get("credentials") : null;
        if (creds == null && provider instanceof Map) creds = ((Map<?, ?>) provider).get("data");
        if (!(creds instanceof Map)) return b;
        Map<String, Object> all = new LinkedHashMap<>(b);
        for (String k : new String[]{"euci", "scvToken"})
            if (all.get(k) == null && ((Map<?, ?>) creds).get(k) != null) all.put(k, ((Map<?, ?>) creds).get(k));
        if (all.get("email") == null && all.get("euci") instanceof String && ((String) all.get("euci")).contains("@")) all.put("email", all.get("euci"));
        return all;
    }

    static Res register(Map<String, Object> b) {
        b = withCredentials(b);
        String euci = (String) b.get("euci");
        if (euci == null || euci.isEmpty()) throw new ApiError(400, "error.validation", "euci is required").field("euci");
        if (b.get("country") != null && countryByCode((String) b.get("country")) == null) throw new ApiError(400, "error.validation", "Unknown country").field("country");
        synchronized (usersByEuci) {
            if (usersByEuci.containsKey(euci)) throw new ApiError(409, "error.user.exists", "Account already registered");
            User u = new User(); u.id = nextUserId++; u.euci = euci; usersByEuci.put(euci, u); usersById.put(u.id, u);
            apply(u, b); String token = newSession(u, String.valueOf(b.get("installationToken")));
            return ok(userResponse(u, token), -1);
        }
    }
    static Res login(Map<String, Object> b) {
        b = withCredentials(b);
        User u = b.get("euci") == null ? null : usersByEuci.get((String) b.get("euci"));
        if (u == null) throw new ApiError(404, "error.look_up.euci", "No account for this euci");
        String install = String.valueOf(b.get("installationToken"));
        for (Map.Entry<String, User> e : sessions.entrySet()) // signed in on another installation: only a confirmed login takes the session over
            if (e.getValue() == u && !install.equals(sessionInstall.get(e.getKey()))) {
                if (!Boolean.TRUE.equals(b.get("confirmed"))) throw new ApiError(409, "error.auth.session.active", "Signed in on another device");
                sessions.remove(e.getKey()); sessionInstall.remove(e.getKey());
            }
        apply(u, b); return ok(userResponse(u, newSession(u, install)), -1);
    }
    static void apply(User u, Map<String, Object> b) {
        if (b.get("email") != null) u.email = (String) b.get("email");
        if (b.get("country") != null) u.country = (String) b.get("country");
        if (b.get("scvToken") != null) u.scvToken = (String) b.get("scvToken");
        if (b.get("pushToken") != null) u.pushToken = (String) b.get("pushToken");
        if (b.get("optinEmail") != null) u.optin = (Boolean) b.get("optinEmail");
    }
    static String newSession(User u, String install) { String t = UUID.randomUUID().toString().replace("-", ""); sessions.put(t, u); sessionInstall.put(t, install); return t; }

    /** older: a client that names no app version (the older one), which reads each message's link as extraData. */
    static Res inbox(User u, int limit, boolean older) {
        List<Map<String, Object>> all = new ArrayList<>(); for (Object o : l(data.get("inbox"))) all.add(m(o)); all.addAll(u.inbox);
        all.sort((a, b) -> Long.compare(ms(b.get("sentAt")), ms(a.get("sentAt"))));
        List<Map<String, Object>> page = new ArrayList<>(all.subList(0, limit < 0 ? all.size() : Math.min(limit, all.size()))); // the app asks with -1: no limit
        if (older) page.replaceAll(msg -> { Map<String, Object> o = new LinkedHashMap<>(msg); o.put("extraData", o.remove("extra")); return o; });
        return ok(page, -1);
    }
    static void notify(User u, String text, int eventId) { u.inbox.add(Json.obj("message", text, "sentAt", iso(now()), "extra", Json.obj("view", "event_detail", "event", eventId))); }

    static Res events(Req r) {
        String country = r.params.get("country"), type = r.params.get("type"), client = r.params.get("client_type");
        List<Object> hits = new ArrayList<>();
        for (Map<String, Object> ev : events.values()) {
            if (country != null && !l(ev.get("countries")).contains(country)) continue;
            if (type != null && !type.equals(ev.get("type"))) continue;
            if (client != null && ev.get("client_types") != null && !l(ev.get("client_types")).contains(client)) continue;
            hits.add(pub(ev));
        }
        int limit = Math.max(1, Math.min(50, Integer.parseInt(r.params.getOrDefault("limit", "10"))));
        int after = Math.max(0, Integer.parseInt(r.params.getOrDefault("after", "0")));
        List<Object> page = hits.subList(Math.min(after, hits.size()), Math.min(after + limit, hits.size()));
        Map<String, Object> body = Json.obj("data", page, "pagination", Json.obj("before", Math.max(0, after - limit), "count", hits.size(), "after", after + page.size(), "limit", limit));
        return json(200, body, 30);
    }

    static synchronized Res join(User u, int eventId, Map<String, Object> b) {
        Map<String, Object> ev = eventOr404(eventId);
        if (now() > ms(ev.get("sign_up_deadline_date")) || Boolean.TRUE.equals(ev.get("finished"))) throw new ApiError(400, "error.event.registration.closed", "Sign-up has closed");
        int loc = b.get("location_id") == null ? 0 : num(b.get("location_id"));
        if (!Objects.equals(eventOfLocation.get(loc), eventId)) throw new ApiError(400, "error.validation", "Location " + loc + " is not in this event").field("location_id");
        int size;
        try { size = Integer.parseInt(String.valueOf(b.get("size"))); } catch (NumberFormatException e) { throw new ApiError(400, "error.validation", "Bad size").field("size"); }
        if (!stock.get(loc).containsKey(size)) throw new ApiError(400, "error.validation", "Size " + size + " is not sold here").field("size");
        int qty = b.get("quantity") == null ? 1 : num(b.get("quantity"));
        if (qty != 1) throw new ApiError(400, "error.validation", "One pair per account").field("quantity");
        Join old = u.joins.get(eventId);
        if (old != null && old.res != null && !"expired".equals(old.res.status)) throw new ApiError(409, "error.event.already_claimed", "Already reserved");
        Join j = new Join(); j.user = u; j.eventId = eventId; j.locationId = loc; j.sizeId = size; j.quantity = qty; j.timezone = (String) b.get("timezone");
        u.joins.put(eventId, j); if (b.get("metric_id") != null) u.metric = String.valueOf(b.get("metric_id"));
        if (old == null) notify(u, "You're signed up for " + ev.get("name") + ".", eventId);
        return ok(joinedEvent(j, true), -1);
    }
    static synchronized Res leave(User u, int eventId) {
        eventOr404(eventId); Join j = u.joins.get(eventId);
        if (j == null) throw new ApiError(404, "error.event.not_joined", "Not signed up");
        if (j.claimUuid != null) throw new ApiError(409, "error.event.already_claimed", "Already reserved");
        u.joins.remove(eventId); return ok(Json.obj(), -1);
    }

    static Join claimOf(User u, String id) {
        Join j = claims.get(id);
        if (j == null || j.user != u) throw new ApiError(404, "error.claim.not_found", "No claim " + id);
        return j;
    }
    static final List<String> PICKUP_STEPS = List.of("reserved", "qr_1_confirmed", "qr_2_confirmed", "id_approved", "payment_approved");
    static synchronized Res pickup(User u, String id, Req r) {
        Join j = claimOf(u, id);
        if (r.h("X-Authorization-SCV") == null) throw new ApiError(401, "error.auth", "Sign-in token missing");
        long t = now(); Map<String, Object> loc = locations.get(j.locationId);
        if (t < ms(loc.get("retail_intro_date")) - 3600000L || t > ms(loc.get("close_retail_intro_date"))) throw new ApiError(400, "error.claim.pickup_closed", "Outside the pickup window");
        int step = PICKUP_STEPS.indexOf(j.claimStatus);
        if (step < 0 || step == PICKUP_STEPS.size() - 1) throw new ApiError(409, "error.claim.invalid_status", "Claim is " + j.claimStatus);
        j.claimStatus = PICKUP_STEPS.get(step + 1);
        toUser(u, event("claim-update", Json.obj("uuid", j.claimUuid, "status", j.claimStatus, "token", j.claimUuid + "." + j.res.number)));
        return ok(claim(j), -1);
    }

    static String phone(String isdCountry, String number) {
        Map<String, Object> c = isdCountry == null ? null : countryByCode(isdCountry.toUpperCase());
        String isd = c != null ? (String) c.get("isd_code") : isdCountry == null ? "" : isdCountry.replaceAll("\\D", "");
        String digits = number == null ? "" : number.replaceAll("[\\s()-]", "").replaceFirst("^0", ""); // the national trunk 0 goes
        if (isd.isEmpty() || !digits.matches("\\d{6,14}")) throw new ApiError(400, "error.phonenumber.invalid", "Not a phone number").field("phoneNumber");
        return "+" + isd + " " + digits;
    }
    static synchronized Res sendCode(User u, Map<String, Object> b) {
        if (u.verified) throw new ApiError(400, "error.user.already_verified", "Phone already verified");
        if (u.verifyId != null && now() - u.verifySent < 30000) throw new ApiError(400, "error.sms.active", "A code was just sent");
        String formatted = phone((String) b.get("isdCountry"), (String) b.get("phoneNumber"));
        u.verifyId = UUID.randomUUID().toString(); u.verifySent = now(); u.verifyTries = 0;
        u.isd = (String) b.get("isdCountry"); u.phone = formatted;
        System.out.println("SMS to " + formatted + ": your code is " + settings.get("sms_code"));
        return ok(Json.obj("verifyId", u.verifyId), -1);
    }
    static synchronized Res checkCode(User u, Map<String, Object> b, String token) {
        if (u.verifyId == null || !u.verifyId.equals(b.get("verifyId")) || now() - u.verifySent > 600000) throw new ApiError(400, "error.sms.no_active", "No active code");
        if (u.verifyTries >= 3) throw new ApiError(400, "error.sms.max_tries", "Too many tries");
        if (!settings.get("sms_code").equals(b.get("code"))) { u.verifyTries++; throw new ApiError(400, "error.sms.code.invalid", "Wrong code").field("code"); }
        u.verified = true; u.verifyId = null;
        if (token == null || sessions.get(token) != u) { // sign-up: the app keeps this session, not the one of its v3/users call
            for (String t : new ArrayList<>(sessions.keySet())) if (sessions.get(t) == u) { sessions.remove(t); sessionInstall.remove(t); }
            token = newSession(u, String.valueOf(b.get("installationToken")));
        }
        return ok(userResponse(u, token), -1);
    }

    static Res ok(Object d, int maxAge) { return json(200, Json.obj("data", d), maxAge); }
    static Res json(int status, Object body, int maxAge) { Res r = new Res(); r.status = status; r.body = Json.write(body).getBytes(StandardCharsets.UTF_8); r.maxAge = maxAge; return r; }
    static Res xml(String s) { Res r = new Res(); r.type = "application/xml; charset=utf-8"; r.body = s.getBytes(StandardCharsets.UTF_8); r.maxAge = 3600; return r; }

    static String esc(Object s) { return String.valueOf(s).replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;"); }
    static String stringsXml(Map<String, Object> strings) {
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n");
        strings.forEach((k, v) -> b.append("    <string name=\"").append(esc(k)).append("\">").append(esc(v)).append("</string>\n"));
        faqXml(b, m(data.get("help"))); // the older FAQ page reads its categories from the content file
        return b.append("</resources>\n").toString();
    }
    /** Country copy: help tags and topics, FAQ sections and the terms update, each element on its own line. */
    static String copyXml(Map<String, Object> country) {
        Map<String, Object> h = m(data.get("help"));
        StringBuilder b = new StringBuilder("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n<help_android>\n<tags>\n");
        for (Object t : l(h.get("tags"))) b.append("<tag categoryId=\"").append(esc(m(t).get("id"))).append("\">\n<string name=\"name\">").append(esc(m(t).get("name"))).append("</string>\n</tag>\n");
        b.append("</tags>\n<categories>\n");
        for (Object o : l(h.get("categories"))) {
            Map<String, Object> c = m(o);
            b.append("<category categoryId=\"").append(esc(c.get("id"))).append("\">\n<string name=\"name\">").append(esc(c.get("name")))
             .append("</string>\n<string name=\"description\">").append(esc(c.get("description"))).append("</string>\n<questions>\n");
            questions(b, c); b.append("</questions>\n</category>\n");
        }
        b.append("</categories>\n</help_android>\n");
        faqXml(b, h);
        Map<String, Object> tc = m(h.get("tc_updates"));
        b.append("<tc_updates date=\"").append(esc(tc.get("date"))).append("\">\n");
        for (Object line : l(tc.get("lines"))) b.append("<item>").append(esc(line)).append(" (").append(esc(country.get("name"))).append(")</item>\n");
        b.append("</tc_updates>\n");
        // Country texts the app reads by name (terms and privacy bodies), as <string name> elements
        if (h.get("strings") != null) m(h.get("strings")).forEach((k, v) -> b.append("<string name=\"").append(esc(k)).append("\">").append(esc(v)).append("</string>\n"));
        return b.append("</resources>\n").toString();
    }
    /** FAQ sections: each root holds categories of a name string and their questions. */
    static void faqXml(StringBuilder b, Map<String, Object> h) {
        for (String[] root : new String[][]{{"faq_categories_android", "categories"}, {"faq_ecomm_event_android", "ecom_categories"}}) {
            b.append("<").append(root[0]).append(">\n");
            for (Object o : l(h.get(root[1]))) { b.append("<category>\n<string>").append(esc(m(o).get("name"))).append("</string>\n<questions>\n"); questions(b, m(o)); b.append("</questions>\n</category>\n"); }
            b.append("</").append(root[0]).append(">\n");
        }
    }
    static void questions(StringBuilder b, Map<String, Object> c) {
        for (Object q : l(c.get("questions"))) b.append("<question flurry=\"").append(esc(m(q).get("flurry"))).append("\">\n<string name=\"question\">")
            .append(esc(m(q).get("question"))).append("</string>\n<string name=\"answer\">").append(esc(m(q).get("answer"))).append("</string>\n</question>\n");
    }

    // ---------------------------------------------------------------- captcha and claims over the socket
    static synchronized Captcha captchaFor(Join j) {
        if (j.captcha != null) return j.captcha;
        Captcha c = new Captcha(); c.id = hex(8); c.password = hex(16);
        for (int i = 0; i < 9; i++) c.uuids.add(UUID.randomUUID().toString());
        c.answer = random.nextInt(9); c.kind = random.nextInt(4); c.colour = random.nextInt(4);
        List<int[]> others = new ArrayList<>();
        for (int k = 0; k < 4; k++) for (int col = 0; col < 4; col++) if (k != c.kind || col != c.colour) others.add(new int[]{k, col});
        Collections.shuffle(others, random);
        for (int i = 0, o = 0; i < 9; i++) c.cells[i] = i == c.answer ? new int[]{c.kind, c.colour} : others.get(o++);
        captchas.put(c.id, c); j.captcha = c;
        return c;
    }
    static String hex(int bytes) { byte[] b = new byte[bytes]; random.nextBytes(b); StringBuilder s = new StringBuilder(); for (byte x : b) s.append(String.format("%02x", x)); return s.toString(); }

    static synchronized void onRequest(Ws ws, String name, Map<String, Object> d) {
        if (name.equals("client.identify")) {
            User u = sessions.get((String) d.get("accessToken"));
            if (u == null) { ws.send(response(name, false, null, "invalid_access_token", 2001)); return; }
            if (ws.user != null && ws.user != u) { ws.send(response(name, false, null, "conflicting_access_token", 2002)); return; }
            ws.user = u;
            List<Object> evs = new ArrayList<>(); for (Join j : u.joins.values()) evs.add(joinedEvent(j, true));
            ws.send(response(name, true, Json.obj("events", evs), null, 0));
            return;
        }
        if (name.equals("client.sync")) { ws.send(response(name, true, Json.obj("time", now()), null, 0)); return; }
        if (!name.equals("reservation.claim") && !name.equals("reservation.confirm")) { ws.send(response(name, false, null, "general_error", 1000)); return; }
        if (ws.user == null) { ws.send(response(name, false, null, "user_not_identified", 2003)); return; }
        if (name.equals("reservation.claim")) claim(ws, d); else confirm(ws, d);
    }

    static void claim(Ws ws, Map<String, Object> d) {
        String name = "reservation.claim"; int loc = d.get("locationId") == null ? 0 : num(d.get("locationId"));
        Integer eventId = eventOfLocation.get(loc); Join j = eventId == null ? null : ws.user.joins.get(eventId);
        if (j == null || j.locationId != loc) { ws.send(response(name, false, null, "incorrect_location", 3006)); return; }
        if (j.res != null && !"expired".equals(j.res.status)) { ws.send(response(name, false, null, "user_already_claimed", 3001)); return; }
        if (!"open".equals(phases.get(loc))) { ws.send(response(name, false, null, "invalid_status", 3004)); return; }
        if (!locations.get(loc).get("key").equals(d.get(KEY_FIELD))) { ws.send(response(name, false, null, "validation_fail", 1001)); return; }
        Captcha c = j.captcha;
        if (j.wrongAnswers >= 3) { ws.send(response(name, false, null, "user_blacklisted", 3002)); return; }
        // the older client's claim (no uuid field) came before captchas
        if (d.containsKey("uuid") && (c == null || !c.uuids.get(c.answer).equals(d.get("uuid")))) { j.wrongAnswers++; ws.send(response(name, false, null, "invalid_captcha", 3007)); return; }
        int wanted = d.get("size") == null || num(d.get("size")) == 0 ? j.sizeId : num(d.get("size"));
        Map<Integer, Integer> st = stock.get(loc); Integer got = null;
        if (st.getOrDefault(wanted, 0) > 0) got = wanted;
        else if (Boolean.TRUE.equals(m(m(events.get(eventId).get("product_model")).get("type")).get("allow_size_range")))
            for (int s : st.keySet()) if (st.get(s) > 0 && (got == null || Math.abs(s - wanted) < Math.abs(got - wanted))) got = s;
        if (got == null) { int reason = left(loc) == 0 ? 1 : 2; ws.send(response(name, false, null, reason == 1 ? "all_gone" : "range_gone", reason)); return; }
        st.merge(got, -1, Integer::sum);
        Reservation r = new Reservation(); r.number = "R" + hex(4).toUpperCase(); r.status = "claimed"; r.size = got;
        r.storeId = num(m(l(locations.get(loc).get("stores")).get(0)).get("id"));
        r.validUntil = now() / 1000 + num(settings.get("reservation_hold_seconds"));
        j.res = r; claims.put(r.number, j);
        ws.send(response(name, true, r.number, null, 0));
        toUser(ws.user, event("reservation", Json.obj("reservation", reservation(j), "locationId", loc, "validUntil", r.validUntil)));
    }

    static void confirm(Ws ws, Map<String, Object> d) {
        String name = "reservation.confirm"; Join j = d.get("number") == null ? null : claims.get((String) d.get("number"));
        if (j == null || j.user != ws.user || j.res == null) { ws.send(response(name, false, null, "reservation_not_claimed", 3005)); return; }
        // a repeated confirm (the app's own retry while the first answer is being stored) answers as the first did
        if ("confirmed".equals(j.res.status)) { ws.send(response(name, true, Json.obj("reservation", reservation(j)), null, 0)); return; }
        if ("expired".equals(j.res.status) || j.res.validUntil * 1000 < now()) { ws.send(response(name, false, null, "session_expired", 4001)); return; }
        if (!"claimed".equals(j.res.status)) { ws.send(response(name, false, null, "invalid_status", 3004)); return; }
        j.res.status = "confirmed"; j.claimUuid = UUID.randomUUID().toString(); claims.put(j.claimUuid, j);
        notify(j.user, "Reserved: " + events.get(j.eventId).get("name") + ", code " + j.res.number + ".", j.eventId);
        ws.send(response(name, true, Json.obj("reservation", reservation(j)), null, 0));
    }

    // ---------------------------------------------------------------- HTTP/1.1 and RFC 6455 on one port
    /** A TLS handshake record (first byte 0x16) is served over TLS, anything else as plain HTTP, on the same port. */
    static void serve(Socket raw) {
        try (raw) {
            InputStream in0 = raw.getInputStream(); int first = in0.read(); if (first < 0) return;
            ByteArrayInputStream seen = new ByteArrayInputStream(new byte[] {(byte) first});
            if (first != 0x16) serve(raw, new SequenceInputStream(seen, in0), false);
            else serve(tls.getSocketFactory().createSocket(raw, seen, true), null, true);
        } catch (Exception e) { if (!(e instanceof SocketException)) e.printStackTrace(); }
    }
    static void serve(Socket s, InputStream in0, boolean secure) {
        try (s) {
            InputStream in = new BufferedInputStream(in0 != null ? in0 : s.getInputStream()); OutputStream out = s.getOutputStream();
            Req r = new Req(); String line = readLine(in);
            if (line == null || line.isEmpty()) return;
            String[] parts = line.split(" "); r.method = parts[0];
            String target = parts.length > 1 ? parts[1] : "/"; int q = target.indexOf('?');
            // URLDecoder turns a plus sign into a space, so here a path loses its literal plus
            // signs. Under RFC 3986 a plus in a path is an ordinary character.
            r.path = URLDecoder.decode(q < 0 ? target : target.substring(0, q), "UTF-8"); r.query = q < 0 ? "" : target.substring(q + 1);
            // A query name given twice keeps only its last value.
            for (String kv : r.query.split("&")) if (!kv.isEmpty()) { int e = kv.indexOf('='); r.params.put(URLDecoder.decode(e < 0 ? kv : kv.substring(0, e), "UTF-8"), e < 0 ? "" : URLDecoder.decode(kv.substring(e + 1), "UTF-8")); }
            // Header names are lowercased as keys, and a repeated header keeps only its last
            // value, whereas HTTP allows repeated header fields to be combined.
            for (String h; (h = readLine(in)) != null && !h.isEmpty(); ) { int c = h.indexOf(':'); if (c > 0) r.headers.put(h.substring(0, c).trim().toLowerCase(), h.substring(c + 1).trim()); }
            // The upgrade is accepted on the Upgrade header, TLS and the path alone. Connection
            // and Sec-WebSocket-Version are not checked, though RFC 6455 requires both in a
            // client's handshake.
            if ("websocket".equalsIgnoreCase(r.h("Upgrade")) && secure && r.path.equals("/soccom/websocket")) { new Ws(s, in, out).run(r.h("Sec-WebSocket-Key")); return; }
            r.body = new String(readBody(in, r), StandardCharsets.UTF_8);
            Res res;
            try { res = route(r); }
            catch (ApiError e) { Map<String, Object> err = Json.obj("code", e.code, "message", e.getMessage()); if (e.field != null) err.put("field", e.field); res = json(e.status, Json.obj("error", err), -1); }
            catch (Exception e) { e.printStackTrace(); res = json(500, Json.obj("error", Json.obj("code", "error.server", "message", String.valueOf(e))), -1); }
            System.out.println(r.method + " " + target + " -> " + res.status);
            // Each response closes the connection, so only one request is served per connection,
            // unlike the persistent connections that HTTP/1.1 uses by default. The reason phrase
            // is only OK below 300 and Error otherwise, not the standard phrase for each status.
            String head = "HTTP/1.1 " + res.status + " " + (res.status < 300 ? "OK" : "Error") + "\r\nContent-Type: " + res.type + "\r\nContent-Length: " + res.body.length
                + "\r\nCache-Control: " + (res.maxAge >= 0 ? "max-age=" + res.maxAge : "no-cache") + "\r\nConnection: close\r\n\r\n";
            out.write(head.getBytes(StandardCharsets.ISO_8859_1)); if (!r.method.equals("HEAD")) out.write(res.body); out.flush();
        } catch (SSLException e) { System.out.println("TLS: " + e.getMessage() + " (does the client trust the stand-in's trust store?)");
        } catch (Exception e) { if (!(e instanceof SocketException)) e.printStackTrace(); }
    }
    static String readLine(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream(); int c;
        while ((c = in.read()) != -1 && c != '\n') if (c != '\r') b.write(c);
        return c == -1 && b.size() == 0 ? null : b.toString(StandardCharsets.ISO_8859_1);
    }
    static byte[] readBody(InputStream in, Req r) throws IOException {
        if ("chunked".equalsIgnoreCase(r.h("Transfer-Encoding"))) {
            ByteArrayOutputStream b = new ByteArrayOutputStream();
            // Chunk extensions after a semicolon are dropped from the size line.
            for (int n; (n = Integer.parseInt(readLine(in).split(";")[0].trim(), 16)) > 0; readLine(in)) b.write(in.readNBytes(n));
            // Only one line is read after the last chunk, so a trailer header field would be left
            // unread.
            readLine(in); return b.toByteArray();
        }
        return in.readNBytes(r.h("Content-Length") == null ? 0 : Integer.parseInt(r.h("Content-Length")));
    }

    static void pingAll() { for (Ws ws : sockets) ws.ping(); }

    /** Moves the clock and the sockets' ping times with it, so that no ping carries a server time from before the move. */
    static synchronized void advanceClock(long ms) {
        clockOffset += ms;
        for (Ws ws : sockets) { ws.pingSentAt += ms; ws.serverStampMs += ms; }
    }

    static class Ws {
        final Socket sock; final InputStream in; final OutputStream out; final String id = hex(4); volatile User user;
        volatile long pingSentAt, rtt, clientStamp, serverStampMs;
        Ws(Socket s, InputStream in, OutputStream out) { sock = s; this.in = in; this.out = out; }

        void run(String key) throws Exception {
            String accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").getBytes(StandardCharsets.ISO_8859_1)));
            out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: " + accept + "\r\n\r\n").getBytes(StandardCharsets.ISO_8859_1)); out.flush();
            System.out.println("socket " + id + " open");
            List<Object> locs = new ArrayList<>(); for (int loc : locations.keySet()) if (!"upcoming".equals(phases.get(loc))) locs.add(socketLocation(loc));
            Map<String, Object> init = event("init", Json.obj("config", settings.get("socket"), "locations", locs, "history", new ArrayList<>(history)));
            init.put("m", now()); send(init); sockets.add(this);
            try {
                ByteArrayOutputStream msg = new ByteArrayOutputStream();
                while (true) {
                    // Client frames are read whether masked or not, whereas RFC 6455 has a server
                    // close the connection on an unmasked client frame.
                    int b0 = in.read(), b1 = in.read(); if (b0 < 0 || b1 < 0) break;
                    long len = b1 & 0x7f;
                    if (len == 126) len = ((in.read() & 0xff) << 8) | (in.read() & 0xff); else if (len == 127) len = new DataInputStream(in).readLong();
                    byte[] mask = (b1 & 0x80) != 0 ? in.readNBytes(4) : null, p = in.readNBytes((int) len);
                    if (mask != null) for (int i = 0; i < p.length; i++) p[i] ^= mask[i % 4];
                    int op = b0 & 0x0f;
                    if (op == 8) { frame(8, p); break; }
                    if (op == 9) { frame(10, p); continue; }
                    if (op == 10) continue;
                    msg.write(p);
                    // Binary and continuation frames are appended like text, and the whole message
                    // is decoded as UTF-8 once the FIN bit is set. RFC 6455 keeps binary messages
                    // apart from text ones.
                    if ((b0 & 0x80) != 0) { onText(msg.toString(StandardCharsets.UTF_8)); msg.reset(); }
                }
            } finally { sockets.remove(this); System.out.println("socket " + id + " closed"); }
        }

        void onText(String text) {
            if (text.equals("ping")) { sendText("pong"); return; }
            if (text.startsWith("p_")) { // pong: p_<socket id>_<client clock>
                String[] p = text.split("_");
                if (p.length == 3 && p[1].equals(id) && p[2].matches("\\d+")) synchronized (Backend.class) { long t = now(); rtt = t - pingSentAt; clientStamp = Long.parseLong(p[2]); serverStampMs = t - rtt / 2; }
                return;
            }
            System.out.println("socket " + id + " <- " + text);
            try {
                Map<String, Object> msg = Json.m(Json.parse(text));
                if ("request".equals(msg.get("t")) && msg.get("a") != null) onRequest(this, (String) msg.get("a"), msg.get("d") instanceof Map ? Json.m(msg.get("d")) : new HashMap<>());
                else send(response(String.valueOf(msg.get("a")), false, null, "validation_fail", 1001));
            } catch (RuntimeException e) { send(response("unknown", false, null, "validation_fail", 1001)); }
        }

        /** p_<id>_<server ms when the client stamped its last pong>_<that stamp>_<round trip ms>_<offset s>; 0 stamp before any pong. */
        void ping() {
            String frame;
            synchronized (Backend.class) {
                pingSentAt = now();
                frame = "p_" + id + "_" + (clientStamp == 0 ? pingSentAt : serverStampMs) + "_" + clientStamp + "_" + rtt + "_0";
            }
            sendText(frame);
        }

        void send(Map<String, Object> msg) { String t = Json.write(msg); System.out.println("socket " + id + " -> " + (t.length() > 300 ? t.substring(0, 300) + "..." : t)); sendText(t); }
        void sendText(String t) { frame(1, t.getBytes(StandardCharsets.UTF_8)); }
        synchronized void frame(int op, byte[] p) {
            try {
                ByteArrayOutputStream b = new ByteArrayOutputStream(); b.write(0x80 | op);
                if (p.length < 126) b.write(p.length);
                else if (p.length < 65536) { b.write(126); b.write(p.length >> 8); b.write(p.length & 0xff); }
                else { b.write(127); for (int i = 7; i >= 0; i--) b.write((int) ((long) p.length >> (8 * i)) & 0xff); }
                b.write(p); out.write(b.toByteArray()); out.flush();
            } catch (IOException e) { sockets.remove(this); try { sock.close(); } catch (IOException ignore) { } }
        }
    }

    // ---------------------------------------------------------------- small helpers
    @SuppressWarnings("unchecked") static Map<String, Object> m(Object o) { return (Map<String, Object>) o; }
    @SuppressWarnings("unchecked") static List<Object> l(Object o) { return o == null ? new ArrayList<>() : (List<Object>) o; }
    static int num(Object o) { return o instanceof Number ? ((Number) o).intValue() : Integer.parseInt(String.valueOf(o)); }
}

/** Back-end stand-in: a small JSON reader and writer (objects keep their key order). */
class Json {
    static Map<String, Object> obj(Object... kv) { Map<String, Object> o = new LinkedHashMap<>(); for (int i = 0; i < kv.length; i += 2) o.put((String) kv[i], kv[i + 1]); return o; }
    @SuppressWarnings("unchecked") static Map<String, Object> m(Object o) {
        if (!(o instanceof Map)) throw new Backend.ApiError(400, "error.validation", "A JSON object was expected");
        return (Map<String, Object>) o;
    }
    /**
     * Blank text parses as an empty object here, whereas in JSON an empty text is not a valid
     * value.
     */
    static Object parse(String s) { if (s == null || s.isBlank()) return new LinkedHashMap<String, Object>(); int[] at = {0}; Object v = value(s, at); ws(s, at); if (at[0] != s.length()) throw bad(at); return v; }
    static RuntimeException bad(int[] at) { return new Backend.ApiError(400, "error.validation", "Malformed JSON at " + at[0]); }
    static void ws(String s, int[] at) { while (at[0] < s.length() && Character.isWhitespace(s.charAt(at[0]))) at[0]++; }
    static Object value(String s, int[] at) {
        ws(s, at); if (at[0] >= s.length()) throw bad(at);
        char c = s.charAt(at[0]);
        if (c == '{') {
            Map<String, Object> o = new LinkedHashMap<>(); at[0]++; ws(s, at);
            if (s.charAt(at[0]) == '}') { at[0]++; return o; }
            while (true) {
                ws(s, at); if (s.charAt(at[0]) != '"') throw bad(at);
                String k = string(s, at); ws(s, at); if (s.charAt(at[0]++) != ':') throw bad(at);
                o.put(k, value(s, at)); ws(s, at);
                char d = s.charAt(at[0]++); if (d == '}') return o; if (d != ',') throw bad(at);
            }
        }
        if (c == '[') {
            List<Object> l = new ArrayList<>(); at[0]++; ws(s, at);
            if (s.charAt(at[0]) == ']') { at[0]++; return l; }
            while (true) { l.add(value(s, at)); ws(s, at); char d = s.charAt(at[0]++); if (d == ']') return l; if (d != ',') throw bad(at); }
        }
        if (c == '"') return string(s, at);
        for (String w : new String[]{"true", "false", "null"}) if (s.startsWith(w, at[0])) { at[0] += w.length(); return w.equals("null") ? null : Boolean.valueOf(w); }
        // A number may start with a plus sign, which JSON does not allow. Such text, for example
        // +5, does not match the integer pattern and becomes the Double 5.0.
        int st = at[0]; while (at[0] < s.length() && "+-0123456789.eE".indexOf(s.charAt(at[0])) >= 0) at[0]++;
        String n = s.substring(st, at[0]); if (n.isEmpty()) throw bad(at);
        return n.matches("-?\\d+") ? (Object) Long.valueOf(n) : (Object) Double.valueOf(n);
    }
    static String string(String s, int[] at) {
        StringBuilder b = new StringBuilder(); at[0]++;
        while (true) {
            char c = s.charAt(at[0]++);
            if (c == '"') return b.toString();
            if (c != '\\') { b.append(c); continue; }
            char e = s.charAt(at[0]++);
            switch (e) {
                case 'n': b.append('\n'); break; case 't': b.append('\t'); break; case 'r': b.append('\r'); break;
                case 'b': b.append('\b'); break; case 'f': b.append('\f'); break;
                case 'u': b.append((char) Integer.parseInt(s.substring(at[0], at[0] + 4), 16)); at[0] += 4; break;
                // An unknown escape gives the escaped character itself, for example backslash x
                // gives x, while JSON allows only its listed escapes.
                default: b.append(e);
            }
        }
    }
    static String write(Object o) { StringBuilder b = new StringBuilder(); write(o, b); return b.toString(); }
    static void write(Object o, StringBuilder b) {
        if (o == null) b.append("null");
        else if (o instanceof Map) { b.append('{'); boolean first = true; for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) { if (!first) b.append(','); first = false; write(String.valueOf(e.getKey()), b); b.append(':'); write(e.getValue(), b); } b.append('}'); }
        else if (o instanceof Collection) { b.append('['); boolean first = true; for (Object v : (Collection<?>) o) { if (!first) b.append(','); first = false; write(v, b); } b.append(']'); }
        else if (o instanceof Double && (Double) o == Math.rint((Double) o) && !((Double) o).isInfinite()) b.append(((Double) o).longValue());
        else if (o instanceof Number || o instanceof Boolean) b.append(o);
        else {
            b.append('"');
            for (char c : o.toString().toCharArray()) {
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}

/** Back-end stand-in: captcha and product pictures, and the captcha file encoding (OpenSSL "Salted__" AES-256-CBC, MD5 key derivation, Base64 payload). */
class Media {
    static final java.awt.Color[] COLOURS = {new java.awt.Color(0xD32F2F), new java.awt.Color(0x1976D2), new java.awt.Color(0x388E3C), new java.awt.Color(0xFBC02D)};

    /** 565 x 615: the target shape in the band above, nine cells in the 465 px square at (50, 100); the one cell matching the target is the answer. */
    static byte[] captchaImage(Backend.Captcha c) {
        java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(565, 615, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = im.createGraphics();
        g.setRenderingHint(java.awt.RenderingHints.KEY_ANTIALIASING, java.awt.RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(java.awt.Color.WHITE); g.fillRect(0, 0, 565, 615);
        g.setColor(new java.awt.Color(0xEEEEEE)); g.fillRect(0, 0, 565, 95);
        shape(g, c.kind, c.colour, 282 - 40, 8, 80);
        for (int i = 0; i < 9; i++) {
            int x = 50 + (i % 3) * 155, y = 100 + (i / 3) * 155;
            g.setColor(new java.awt.Color(0x9E9E9E)); g.drawRect(x, y, 155, 155);
            shape(g, c.cells[i][0], c.cells[i][1], x + 30, y + 30, 95);
        }
        g.dispose();
        return jpeg(im);
    }
    static void shape(java.awt.Graphics2D g, int kind, int colour, int x, int y, int s) {
        g.setColor(COLOURS[colour]);
        switch (kind) {
            case 0: g.fillOval(x, y, s, s); break;
            case 1: g.fillRect(x, y, s, s); break;
            case 2: g.fillPolygon(new int[]{x + s / 2, x + s, x}, new int[]{y, y + s, y + s}, 3); break;
            default: g.fillPolygon(new int[]{x + s / 2, x + s, x + s / 2, x}, new int[]{y, y + s / 2, y + s, y + s / 2}, 4);
        }
    }
    /** A picture per file name: its colour comes from the name, its width from the request (height 3/4 of it). */
    static byte[] productImage(String name, int width) {
        int h = Math.max(12, width * 3 / 4);
        java.awt.image.BufferedImage im = new java.awt.image.BufferedImage(width, h, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = im.createGraphics();
        g.setColor(new java.awt.Color(0x404040 | (name.hashCode() & 0xBFBFBF))); g.fillRect(0, 0, width, h);
        g.setColor(java.awt.Color.WHITE); g.fillOval(width / 4, h / 4, width / 2, h / 2); g.dispose();
        return jpeg(im);
    }
    static byte[] jpeg(java.awt.image.BufferedImage im) {
        try { ByteArrayOutputStream o = new ByteArrayOutputStream(); javax.imageio.ImageIO.write(im, "jpg", o); return o.toByteArray(); }
        catch (IOException e) { throw new UncheckedIOException(e); }
    }
    static byte[] encrypt(String password, byte[] image) {
        try {
            byte[] salt = new byte[8]; Backend.random.nextBytes(salt);
            byte[] pw = password.getBytes(StandardCharsets.UTF_8), keyIv = new byte[48], block = new byte[0];
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            for (int n = 0; n < 48; n += block.length) {
                md5.update(block); md5.update(pw); block = md5.digest(salt);
                System.arraycopy(block, 0, keyIv, n, Math.min(block.length, 48 - n));
            }
            Cipher aes = Cipher.getInstance("AES/CBC/PKCS5Padding");
            aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(keyIv, 32), "AES"), new IvParameterSpec(Arrays.copyOfRange(keyIv, 32, 48)));
            byte[] body = aes.doFinal(Base64.getEncoder().encode(image));
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            o.write("Salted__".getBytes(StandardCharsets.US_ASCII)); o.write(salt); o.write(body);
            return o.toByteArray();
        } catch (GeneralSecurityException | IOException e) { throw new IllegalStateException(e); }
    }
}
