// Stand-in for the sign-in services (SCV REST, PingFederate OAuth, cloud user API); plain local server, not a rebuild.
//
// Start: java stubs/signin/SignInStub.java [port] [accounts file] [master data file]
//   port defaults to 8766, the accounts file to stubs/signin/accounts.json (created when missing),
//   the master data file to stubs/signin/masterdata.json.
// Every account it is given is written back to the accounts file, so a registered user can log in
// again after a restart. Plain JDK only (com.sun.net.httpserver), no libraries.

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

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
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public class SignInStub {

    static final long EXPIRES_IN = 7200;

    final Path accountsFile;
    final Map<String, Object> masterData;
    /** email (lower case) -> account fields */
    final Map<String, Map<String, Object>> accounts = new LinkedHashMap<>();
    /** access token -> email */
    final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    /** refresh token -> email */
    final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    /** reset password token -> email */
    final Map<String, String> resetTokens = new ConcurrentHashMap<>();
    HttpServer server;

    public SignInStub(Path accountsFile, Path masterDataFile) throws IOException {
        this.accountsFile = accountsFile;
        if (Files.exists(accountsFile)) {
            Object stored = Json.parse(new String(Files.readAllBytes(accountsFile), StandardCharsets.UTF_8));
            if (stored instanceof List) {
                for (Object o : (List<?>) stored) {
                    @SuppressWarnings("unchecked") Map<String, Object> a = (Map<String, Object>) o;
                    accounts.put(((String) a.get("email")).toLowerCase(), a);
                }
            }
        }
        Object md = masterDataFile != null && Files.exists(masterDataFile)
                ? Json.parse(new String(Files.readAllBytes(masterDataFile), StandardCharsets.UTF_8)) : null;
        @SuppressWarnings("unchecked") Map<String, Object> m = md instanceof Map ? (Map<String, Object>) md : new LinkedHashMap<>();
        masterData = m;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8766;
        Path accounts = Paths.get(args.length > 1 ? args[1] : "stubs/signin/accounts.json");
        Path master = Paths.get(args.length > 2 ? args[2] : "stubs/signin/masterdata.json");
        SignInStub stub = new SignInStub(accounts, master);
        stub.start(port);
        System.out.println("sign-in stand-in listening on http://127.0.0.1:" + stub.server.getAddress().getPort());
    }

    public void start(int port) throws IOException {
        // Listens on the loopback interface only, so unlike the public services it answers only
        // clients on the same machine.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public void stop() {
        server.stop(0);
    }

    // ------------------------------------------------------------------ routing

    void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String body = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        Reply reply;
        try {
            synchronized (this) {
                reply = route(ex, path, body);
            }
        } catch (RuntimeException e) {
            reply = scvError(400, "SCV_REST_ERR_0001", "error", String.valueOf(e.getMessage()));
        }
        System.out.println(ex.getRequestMethod() + " " + path + " -> " + reply.status);
        byte[] out = reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    Reply route(HttpExchange ex, String path, String body) throws IOException {
        String method = ex.getRequestMethod();
        // the load proxy forwards the original path, so the same routes serve it
        if (path.endsWith("/as/token.oauth2")) return token(Json.form(body));
        if (path.endsWith("/as/revoke_token.oauth2")) return revoke(Json.form(body));
        if (path.endsWith("/account/fetch3")) return keys();
        if (path.contains("/scvRESTServices/")) {
            Map<String, Object> req = jsonBody(body);
            String op = path.substring(path.indexOf("/scvRESTServices/") + "/scvRESTServices/".length());
            switch (op) {
                case "account/createAccount": return createAccount(req);
                case "account/emailLookUp": return emailLookUp(req);
                case "account/genericLookUp": return genericLookUp(req);
                case "account/lookUpAccount": return lookUpAccount(req, bearerOrBody(ex, req));
                case "account/updateAccount": return updateAccount(req, bearerOrBody(ex, req));
                case "account/handleResetPassword": return handleResetPassword(req);
                case "account/resetPassword": return resetPassword(req);
                case "account/createSubscription": return createSubscription(req);
                case "masterdata/lookUpMasterData": return lookUpMasterData(req);
                default: return scvError(404, "SCV_REST_ERR_0001", "path", op);
            }
        }
        // cloud user API
        if (path.equals("/user") && method.equals("POST")) return cloudCreate(jsonBody(body));
        if (path.equals("/user") && method.equals("GET")) return cloudFind(Json.form(ex.getRequestURI().getRawQuery()));
        if (path.equals("/user/me") && method.equals("GET")) return cloudGet(bearer(ex));
        if (path.equals("/user/me") && method.equals("POST")) return cloudUpdate(jsonBody(body), bearer(ex));
        return new Reply(404, "{\"error\":\"not_found\"}");
    }

    // ------------------------------------------------------------------ SCV

    Reply createAccount(Map<String, Object> req) throws IOException {
        String email = str(req.get("email"));
        String password = str(req.get("password"));
        if (email == null || email.isEmpty() || password == null || password.isEmpty()) {
            return scvError(400, "eCCD_CRT_ACCT_0004", "email", "email and password are mandatory");
        }
        if (accounts.containsKey(email.toLowerCase())) {
            return scvError(400, "eCCD_CRT_ACCT_0002", "email", "account already exists");
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("euci", UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        a.put("email", email);
        a.put("password", password);
        for (String k : new String[]{"firstName", "lastName", "dateOfBirth", "mobileNumber", "gender"}) {
            if (req.get(k) != null) a.put(k, req.get(k));
        }
        a.put("signupCountry", req.get("countryOfSite"));
        accounts.put(email.toLowerCase(), a);
        save();
        Map<String, Object> r = condition("iCCD_CRT_ACCT_0001", "eUCI", a.get("euci"));
        r.put("restOauthAccessTokenResponse", issueTokens(a));
        return new Reply(200, Json.write(r));
    }

    Reply emailLookUp(Map<String, Object> req) {
        Map<String, Object> a = account(str(req.get("email")));
        if (a == null) return new Reply(200, Json.write(condition("iCCD_EML_LKUP_0001", null, null)));
        Map<String, Object> r = condition("iCCD_EML_LKUP_0002", "eUCI", a.get("euci"));
        params(r).add(param("account_type", "FULL"));
        r.put("email", a.get("email"));
        return new Reply(200, Json.write(r));
    }

    Reply genericLookUp(Map<String, Object> req) {
        Map<String, Object> a = account(str(req.get("email")));
        if (a == null && req.get("mobileNumber") != null) {
            for (Map<String, Object> x : accounts.values()) {
                if (req.get("mobileNumber").equals(x.get("mobileNumber"))) a = x;
            }
        }
        if (a == null) return new Reply(200, Json.write(condition("iCCD_GNRC_LKUP_0002", null, null)));
        Map<String, Object> r = condition("iCCD_GNRC_LKUP_0001", "eUCI", a.get("euci"));
        params(r).add(param("account_type", "FULL"));
        return new Reply(200, Json.write(r));
    }

    Reply lookUpAccount(Map<String, Object> req, String token) {
        Map<String, Object> a = byToken(token);
        if (a == null) return scvError(401, "SCV_REST_AUTH_0101", "oauthToken", "expired or invalid token");
        Map<String, Object> r = condition("iCCD_LKUP_ACCT_0001", null, null);
        r.put("euci", a.get("euci"));
        r.put("email", a.get("email"));
        r.put("userName", a.get("email"));
        r.put("firstName", a.get("firstName"));
        r.put("lastName", a.get("lastName"));
        r.put("dateofBirth", a.get("dateOfBirth"));
        r.put("mobileNumber", a.get("mobileNumber"));
        r.put("gender", a.get("gender"));
        r.put("signupCountry", a.get("signupCountry"));
        return new Reply(200, Json.write(r));
    }

    Reply updateAccount(Map<String, Object> req, String token) throws IOException {
        Map<String, Object> a = byToken(token);
        if (a == null) return scvError(401, "SCV_REST_AUTH_0101", "oauthToken", "expired or invalid token");
        if (req.get("newPassword") != null) {
            if (!String.valueOf(a.get("password")).equals(str(req.get("oldPassword")))) {
                return scvError(400, "eCCD_UPD_ACCT_0005", "oldPassword", "old password does not match");
            }
            a.put("password", req.get("newPassword"));
        }
        for (String k : new String[]{"firstName", "lastName", "dateOfBirth", "mobileNumber", "gender"}) {
            if (req.get(k) != null) a.put(k, req.get(k));
        }
        String email = str(req.get("email"));
        if (email != null && !email.isEmpty() && !email.equalsIgnoreCase(str(a.get("email")))) {
            accounts.remove(str(a.get("email")).toLowerCase());
            a.put("email", email);
            accounts.put(email.toLowerCase(), a);
        }
        save();
        return new Reply(200, Json.write(condition("iCCD_UPD_ACCT_0001", null, null)));
    }

    Reply handleResetPassword(Map<String, Object> req) {
        Map<String, Object> a = account(str(req.get("email")));
        if (a == null) return new Reply(200, Json.write(condition("CCD_RST_PWD_0002", null, null)));
        String t = UUID.randomUUID().toString();
        resetTokens.put(t, str(a.get("email")));
        // no mail is sent: the token is printed and handed back in the answer so a tester can use it
        System.out.println("reset password token for " + a.get("email") + ": " + t);
        return new Reply(200, Json.write(condition("CCD_RST_PWD_0001", "resetPwdToken", t)));
    }

    Reply resetPassword(Map<String, Object> req) throws IOException {
        String email = resetTokens.remove(String.valueOf(req.get("resetPwdToken")));
        Map<String, Object> a = account(email);
        if (a == null) return scvError(400, "eCCD_RST_PWD_0007", "resetPwdToken", "invalid reset token");
        a.put("password", req.get("newPassword"));
        save();
        Map<String, Object> r = condition("iCCD_RST_PWD_0001", null, null);
        r.put("eMail", a.get("email"));
        r.put("oAuthResponse", issueTokens(a));
        return new Reply(200, Json.write(r));
    }

    Reply createSubscription(Map<String, Object> req) {
        Map<String, Object> a = account(str(req.get("email")));
        Map<String, Object> r = condition(a != null ? "CCD_CRT_SUB_0002" : "CCD_CRT_SUB_0001", null, null);
        r.put("condition", r.get("conditionCode"));
        if (a != null) r.put("euci", a.get("euci"));
        return new Reply(200, Json.write(r));
    }

    Reply lookUpMasterData(Map<String, Object> req) {
        String type = str(req.get("masterDataType"));
        Object records = type != null ? masterData.get(type) : null;
        if (records == null) return new Reply(200, Json.write(condition("iCCD_LKUP_MD_0002", null, null)));
        Map<String, Object> r = condition("iCCD_LKUP_MD_0001", null, null);
        r.put("masterDataType", type);
        Map<String, Object> list = new LinkedHashMap<>();
        list.put("masterDataRecord", records);
        r.put("masterDataList", list);
        return new Reply(200, Json.write(r));
    }

    Reply keys() {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("appId", "stub-app-id");
        r.put("appKey", "stub-app-key");
        return new Reply(200, Json.write(r));
    }

    // ------------------------------------------------------------------ PingFederate

    Reply token(Map<String, Object> form) {
        // Handles only the password and refresh_token grants and reads no client_id or client
        // secret. Any other grant_type falls through to invalid_grant below, where an OAuth 2.0
        // server answers unsupported_grant_type.
        String grant = str(form.get("grant_type"));
        Map<String, Object> a = null;
        if ("password".equals(grant)) {
            String user = str(form.get("username"));
            // SCV logins send "COUNTRY|email"
            if (user != null && user.contains("|")) user = user.substring(user.indexOf('|') + 1);
            a = account(user);
            if (a == null || !String.valueOf(a.get("password")).equals(str(form.get("password")))) a = null;
        } else if ("refresh_token".equals(grant)) {
            a = account(refreshTokens.remove(String.valueOf(form.get("refresh_token"))));
        }
        if (a == null) {
            return new Reply(400, "{\"error\":\"invalid_grant\",\"error_description\":\"Invalid username or password\"}");
        }
        return new Reply(200, Json.write(issueTokens(a)));
    }

    Reply revoke(Map<String, Object> form) {
        // Drops only access tokens, so a refresh token sent here still works at the token route.
        // OAuth 2.0 token revocation also has to revoke refresh tokens.
        accessTokens.remove(String.valueOf(form.get("token")));
        return new Reply(200, "");
    }

    // ------------------------------------------------------------------ cloud user API

    Reply cloudCreate(Map<String, Object> req) throws IOException {
        String email = str(req.get("email"));
        if (email == null) email = str(req.get("emailAddress"));
        if (email == null || account(email) != null) return new Reply(409, "{\"error\":\"conflict\"}");
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("euci", UUID.randomUUID().toString().replace("-", "").substring(0, 20));
        a.put("email", email);
        a.put("password", req.get("password"));
        for (String k : new String[]{"firstName", "lastName", "dateOfBirth"}) {
            if (req.get(k) != null) a.put(k, req.get(k));
        }
        accounts.put(email.toLowerCase(), a);
        save();
        Map<String, Object> r = issueTokens(a);
        r.put("uid", a.get("euci"));
        return new Reply(201, Json.write(r));
    }

    Reply cloudFind(Map<String, Object> query) {
        Map<String, Object> a = account(str(query.get("emailAddress")));
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("found", a != null);
        if (a != null) r.put("uid", a.get("euci"));
        return new Reply(200, Json.write(r));
    }

    Reply cloudGet(String token) {
        Map<String, Object> a = byToken(token);
        if (a == null) return new Reply(401, "{\"error\":\"invalid_token\"}");
        Map<String, Object> r = new LinkedHashMap<>(a);
        r.remove("password");
        r.put("uid", a.get("euci"));
        return new Reply(200, Json.write(r));
    }

    Reply cloudUpdate(Map<String, Object> req, String token) throws IOException {
        Map<String, Object> a = byToken(token);
        if (a == null) return new Reply(401, "{\"error\":\"invalid_token\"}");
        for (String k : new String[]{"firstName", "lastName", "dateOfBirth", "mobileNumber"}) {
            if (req.get(k) != null) a.put(k, req.get(k));
        }
        save();
        return new Reply(200, "{}");
    }

    // ------------------------------------------------------------------ helpers

    /** Access token in JWT form (unsigned), carrying the claims the app reads. */
    Map<String, Object> issueTokens(Map<String, Object> a) {
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("euci", a.get("euci"));
        claims.put("email", a.get("email"));
        claims.put("first_name", a.get("firstName"));
        claims.put("last_name", a.get("lastName"));
        claims.put("exp", System.currentTimeMillis() / 1000 + EXPIRES_IN);
        claims.put("jti", UUID.randomUUID().toString());
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        // The third segment is the fixed text stub, though a JWT with alg none has an empty
        // signature segment, so a JWT library that enforces that form rejects this token.
        String access = b64.encodeToString("{\"alg\":\"none\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(Json.write(claims).getBytes(StandardCharsets.UTF_8)) + ".stub";
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, str(a.get("email")));
        refreshTokens.put(refresh, str(a.get("email")));
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("access_token", access);
        t.put("refresh_token", refresh);
        t.put("token_type", "Bearer");
        t.put("expires_in", EXPIRES_IN);
        return t;
    }

    Map<String, Object> account(String email) {
        return email == null ? null : accounts.get(email.toLowerCase());
    }

    Map<String, Object> byToken(String token) {
        // Checks only that the token is in accessTokens and never reads the exp claim written by
        // issueTokens. An access token therefore keeps working past expires_in until it is revoked
        // or the process restarts, whereas an OAuth server rejects an expired token.
        return token == null ? null : account(accessTokens.get(token));
    }

    static String bearer(HttpExchange ex) {
        // Takes whatever follows the first space whatever the scheme, and a header with no space
        // as a whole, whereas bearer-token servers accept only the Bearer scheme.
        String h = ex.getRequestHeaders().getFirst("Authorization");
        if (h == null) return null;
        int sp = h.indexOf(' ');
        return sp >= 0 ? h.substring(sp + 1).trim() : h.trim();
    }

    /** The older clients (sso_lib, connect) send the token in the body as "oauthToken". */
    static String bearerOrBody(HttpExchange ex, Map<String, Object> req) {
        String h = bearer(ex);
        return h != null ? h : str(req.get("oauthToken"));
    }

    static Map<String, Object> jsonBody(String body) {
        Object o = body.trim().isEmpty() ? null : Json.parse(body);
        @SuppressWarnings("unchecked") Map<String, Object> m = o instanceof Map ? (Map<String, Object>) o : new LinkedHashMap<>();
        return m;
    }

    static Map<String, Object> condition(String code, String name, Object value) {
        Map<String, Object> r = new LinkedHashMap<>();
        r.put("conditionCode", code);
        Map<String, Object> p = new LinkedHashMap<>();
        List<Object> list = new ArrayList<>();
        if (name != null) list.add(param(name, value));
        p.put("parameter", list);
        r.put("conditionCodeParameter", p);
        return r;
    }

    @SuppressWarnings("unchecked")
    static List<Object> params(Map<String, Object> r) {
        return (List<Object>) ((Map<String, Object>) r.get("conditionCodeParameter")).get("parameter");
    }

    static Map<String, Object> param(String name, Object value) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("value", value == null ? null : String.valueOf(value));
        return m;
    }

    static Reply scvError(int status, String code, String name, String value) {
        return new Reply(status, Json.write(condition(code, name, value)));
    }

    static String str(Object o) {
        return o == null ? null : String.valueOf(o);
    }

    void save() throws IOException {
        if (accountsFile.getParent() != null) Files.createDirectories(accountsFile.getParent());
        Files.write(accountsFile, Json.write(new ArrayList<>(accounts.values())).getBytes(StandardCharsets.UTF_8));
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    static class Reply {
        final int status;
        final String body;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
        }
    }

    /** Minimal JSON reader/writer (objects, arrays, strings, numbers, booleans, null). */
    static class Json {
        final String s;
        int i;

        Json(String s) {
            this.s = s;
        }

        static Object parse(String s) {
            Json j = new Json(s);
            Object v = j.value();
            j.ws();
            if (j.i != s.length()) throw new IllegalArgumentException("trailing text in JSON");
            return v;
        }

        static Map<String, Object> form(String s) {
            Map<String, Object> m = new LinkedHashMap<>();
            if (s == null) return m;
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int eq = kv.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8);
                m.put(k, v);
            }
            return m;
        }

        void ws() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }

        Object value() {
            ws();
            if (i >= s.length()) throw new IllegalArgumentException("unexpected end of JSON");
            char c = s.charAt(i);
            if (c == '{') {
                i++;
                Map<String, Object> m = new LinkedHashMap<>();
                ws();
                if (s.charAt(i) == '}') { i++; return m; }
                while (true) {
                    ws();
                    String k = string();
                    ws();
                    expect(':');
                    m.put(k, value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect('}');
                    return m;
                }
            }
            if (c == '[') {
                i++;
                List<Object> l = new ArrayList<>();
                ws();
                if (s.charAt(i) == ']') { i++; return l; }
                while (true) {
                    l.add(value());
                    ws();
                    if (s.charAt(i) == ',') { i++; continue; }
                    expect(']');
                    return l;
                }
            }
            if (c == '"') return string();
            if (s.startsWith("true", i)) { i += 4; return Boolean.TRUE; }
            if (s.startsWith("false", i)) { i += 5; return Boolean.FALSE; }
            if (s.startsWith("null", i)) { i += 4; return null; }
            int st = i;
            while (i < s.length() && "+-0123456789.eE".indexOf(s.charAt(i)) >= 0) i++;
            String num = s.substring(st, i);
            if (num.isEmpty()) throw new IllegalArgumentException("bad JSON at " + st);
            if (num.contains(".") || num.contains("e") || num.contains("E")) return Double.parseDouble(num);
            return Long.parseLong(num);
        }

        void expect(char c) {
            if (i >= s.length() || s.charAt(i) != c) throw new IllegalArgumentException("expected " + c + " at " + i);
            i++;
        }

        String string() {
            expect('"');
            StringBuilder b = new StringBuilder();
            while (true) {
                char c = s.charAt(i++);
                if (c == '"') return b.toString();
                if (c == '\\') {
                    char e = s.charAt(i++);
                    switch (e) {
                        case 'n': b.append('\n'); break;
                        case 't': b.append('\t'); break;
                        case 'r': b.append('\r'); break;
                        case 'b': b.append('\b'); break;
                        case 'f': b.append('\f'); break;
                        case 'u': b.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; break;
                        default: b.append(e);
                    }
                } else {
                    b.append(c);
                }
            }
        }

        static String write(Object o) {
            StringBuilder b = new StringBuilder();
            write(o, b);
            return b.toString();
        }

        static void write(Object o, StringBuilder b) {
            if (o == null) {
                b.append("null");
            } else if (o instanceof Map) {
                b.append('{');
                boolean first = true;
                for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                    if (!first) b.append(',');
                    first = false;
                    write(String.valueOf(e.getKey()), b);
                    b.append(':');
                    write(e.getValue(), b);
                }
                b.append('}');
            } else if (o instanceof List) {
                b.append('[');
                boolean first = true;
                for (Object x : (List<?>) o) {
                    if (!first) b.append(',');
                    first = false;
                    write(x, b);
                }
                b.append(']');
            } else if (o instanceof Number || o instanceof Boolean) {
                b.append(o);
            } else {
                String s = o.toString();
                b.append('"');
                for (int k = 0; k < s.length(); k++) {
                    char c = s.charAt(k);
                    if (c == '"' || c == '\\') b.append('\\').append(c);
                    else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                    else b.append(c);
                }
                b.append('"');
            }
        }
    }
}
