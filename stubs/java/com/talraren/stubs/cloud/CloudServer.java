// Stand-in for the installer cloud and its OAuth sign-in (not reachable here): an HTTP server on 127.0.0.1 with its state in memory.
package com.talraren.stubs.cloud;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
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
import java.security.MessageDigest;
import java.util.*;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CloudServer {
    static final String VSD = "VIRTUALSMARTDEVICE";
    static final String[] PERMS = {"USER_MANAGEMENT", "PLANT_RENAME", "DELETE_PLANT", "TIME_ZONE_MANAGEMENT", "ADMIN_INVITE"};

    static class User { String id = uid(), email, password; }
    static class Code { User user; String session, client, redirect, scope; long expires; }
    static class Token { User user; String session, client, scope; long expires; }
    static class Lock { String user, auid; }
    static class Device { String duid, plant, model, name, password, netkey; JsonObject confdoc; Set<String> unlinked = new HashSet<>(); }
    static class Plant {
        String uid, name, type, timezone, secret, rules, admin;
        boolean remote = true;
        Set<String> installers = new LinkedHashSet<>();
        JsonObject registration;
        Lock lock;
        Map<String, String> backups = new TreeMap<>();
        Map<String, JsonObject> lfp = new HashMap<>();
    }
    static class Event { long ts, mesh; String plant, card, device, name, type; }
    static class Fail extends RuntimeException {
        final int code; final String body; String location;
        Fail(int code, String body) { super(body, null, false, false); this.code = code; this.body = body; }
    }

    private static final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Code> codes = new HashMap<>();
    private final Map<String, Token> tokens = new HashMap<>(), refreshTokens = new HashMap<>();
    private final Map<String, Plant> plants = new LinkedHashMap<>();
    private final Map<String, Device> devices = new LinkedHashMap<>();
    private final List<Event> events = new ArrayList<>();
    private final Map<String, JsonObject> pushTokens = new HashMap<>();
    private String latest, minimum, checkSecret;
    private int tokenSeconds = 300;
    private HttpServer http;

    public synchronized String start() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        http.createContext("/", this::handle);
        http.start();
        return baseUrl();
    }

    /** Stops without holding this server's lock: a request still being handled waits for it, and stop waits for that request. */
    public void stop() {
        HttpServer server = http;
        http = null;
        if (server != null) server.stop(0);
    }

    public String baseUrl() { return "http://127.0.0.1:" + http.getAddress().getPort() + "/"; }
    public String authUrl() { return baseUrl() + "oauth/auth"; }
    public String tokenUrl() { return baseUrl() + "oauth/token"; }

    /** The version the update check offers; an app below minimum (may be null) must update. */
    public synchronized void setLatestVersion(String latest, String minimum) { this.latest = latest; this.minimum = minimum; }
    /** When set, the update check verifies the request fingerprint with this shared string. */
    public synchronized void setCheckSecret(String secret) { checkSecret = secret; }
    public synchronized void setTokenLifetime(int seconds) { tokenSeconds = seconds; }
    /** The email of the user who holds the plant's lock, or null when it is free or unknown. */
    public synchronized String lockHolder(String plantUid) {
        Plant p = plants.get(plantUid);
        if (p == null || p.lock == null) return null;
        for (User v : users.values()) if (v.id.equals(p.lock.user)) return v.email;
        return p.lock.user;
    }
    /** A stored backup document of the plant, by key ("common/BLEG/10ab_dbambient"), or null. */
    public synchronized String backup(String plantUid, String key) {
        Plant p = plants.get(plantUid);
        return p == null ? null : p.backups.get(key);
    }

    /** The plant a device is on record for, or null when the cloud keeps no such device. */
    public synchronized String devicePlant(String duid) {
        Device d = devices.get(duid);
        return d == null ? null : d.plant;
    }

    /** An access event as a gateway reports it. */
    public synchronized void addAccessEvent(String plantUid, String deviceId, String cardId, long meshAddress,
                                            String deviceName, String cardType, long epochSeconds) {
        Event e = new Event();
        e.plant = plantUid; e.device = deviceId; e.card = cardId; e.mesh = meshAddress;
        e.name = deviceName; e.type = cardType; e.ts = epochSeconds;
        events.add(e);
    }

    public static void main(String[] args) throws Exception {
        System.out.println(new CloudServer().start());
        Thread.currentThread().join();
    }

    private void handle(HttpExchange x) throws IOException {
        int code = 200;
        String body, type = "application/json; charset=utf-8";
        try {
            String method = x.getRequestMethod(), raw = x.getRequestURI().getRawQuery();
            List<String> s = new ArrayList<>();
            for (String p : x.getRequestURI().getRawPath().split("/")) if (!p.isEmpty()) s.add(dec(p));
            if (!s.isEmpty() && (s.get(0).equals("ngvcloud") || s.get(0).equals("viewportalbridge"))) s.remove(0);
            Map<String, String> q = form(raw);
            String in = new String(x.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            Object r;
            synchronized (this) {
                if (s.size() == 2 && s.get(0).equals("oauth")) {
                    r = oauth(method, s.get(1), raw, q, in);
                    if (r instanceof String) type = "text/html; charset=utf-8";
                } else if (s.size() == 2 && s.get(0).equals("appforceupdate") && s.get(1).equals("checkforupdate") && method.equals("POST")) {
                    r = forceUpdate(obj(in));
                } else {
                    r = route(method, s, q, in, auth(x.getRequestHeaders().getFirst("Authorization")), x.getRequestHeaders().getFirst("auid"));
                    if (r instanceof String) type = "text/plain; charset=utf-8";
                }
            }
            body = r == null ? null : r instanceof String ? (String) r : gson.toJson(r);
        } catch (Fail f) {
            code = f.code;
            body = f.body;
            if (f.location != null) x.getResponseHeaders().set("Location", f.location);
            if (code == 401) x.getResponseHeaders().set("WWW-Authenticate", "Bearer");
        } catch (RuntimeException e) {
            code = 400;
            body = err("bad_request", String.valueOf(e));
        }
        if (body == null) {
            x.sendResponseHeaders(code, -1);
        } else {
            byte[] b = body.getBytes(StandardCharsets.UTF_8);
            x.getResponseHeaders().set("Content-Type", type);
            x.sendResponseHeaders(code, b.length);
            try (OutputStream o = x.getResponseBody()) { o.write(b); }
        }
        x.close();
    }

    // ---- sign-in ----

    private Object oauth(String method, String what, String raw, Map<String, String> q, String in) {
        if (what.equals("auth")) {
            if (!"code".equals(q.get("response_type")) || empty(q.get("client_id")) || empty(q.get("redirect_uri")))
                throw new Fail(400, err("invalid_request", "response_type, client_id and redirect_uri are required"));
            if (method.equals("GET")) return page(raw, null);
            Map<String, String> f = form(in);
            String email = f.getOrDefault("email", "").trim(), pw = f.getOrDefault("password", "");
            if (email.isEmpty() || pw.isEmpty()) return page(raw, "Enter email and password");
            User u = users.get(email.toLowerCase(Locale.ROOT));
            if (u == null) {
                u = new User();
                u.email = email;
                u.password = pw;
                users.put(email.toLowerCase(Locale.ROOT), u);
            } else if (!u.password.equals(pw)) return page(raw, "Invalid email or password");
            Code c = new Code();
            c.user = u; c.session = uid(); c.client = q.get("client_id"); c.redirect = q.get("redirect_uri");
            c.scope = q.get("scope"); c.expires = System.currentTimeMillis() + 60000;
            String code = uid();
            codes.put(code, c);
            Fail f302 = new Fail(302, null);
            f302.location = c.redirect + (c.redirect.contains("?") ? "&" : "?") + "session_state=" + c.session + "&code=" + code;
            throw f302;
        }
        if (!what.equals("token") || !method.equals("POST")) throw new Fail(404, err("not_found", what));
        Map<String, String> f = form(in);
        String grant = f.get("grant_type");
        Token t = new Token();
        String refresh;
        if ("authorization_code".equals(grant)) {
            Code c = codes.remove(f.getOrDefault("code", ""));
            if (c == null || c.expires < System.currentTimeMillis() || !c.client.equals(f.get("client_id"))
                    || !c.redirect.equals(f.get("redirect_uri")) || (f.containsKey("session_state") && !c.session.equals(f.get("session_state"))))
                throw new Fail(400, oauthErr("invalid_grant", "Code not valid"));
            t.user = c.user; t.session = c.session; t.client = c.client; t.scope = c.scope;
            refresh = uid();
            refreshTokens.put(refresh, t);
        } else if ("refresh_token".equals(grant)) {
            refresh = f.getOrDefault("refresh_token", "");
            Token old = refreshTokens.get(refresh);
            if (old == null || !old.client.equals(f.get("client_id"))) throw new Fail(400, oauthErr("invalid_grant", "Session not active"));
            t.user = old.user; t.session = old.session; t.client = old.client; t.scope = old.scope;
        } else throw new Fail(400, oauthErr("unsupported_grant_type", "Unsupported grant_type"));
        t.expires = System.currentTimeMillis() + tokenSeconds * 1000L;
        String access = uid() + uid();
        tokens.put(access, t);
        JsonObject o = o("access_token", access, "expires_in", tokenSeconds, "refresh_expires_in", 0,
                "refresh_token", refresh, "token_type", "Bearer", "session_state", t.session, "scope", t.scope);
        o.addProperty("not-before-policy", 0);
        return o;
    }

    private User auth(String header) {
        if (header != null && header.regionMatches(true, 0, "bearer ", 0, 7)) {
            Token t = tokens.get(header.substring(7).trim());
            if (t != null && t.expires > System.currentTimeMillis()) return t.user;
        }
        throw new Fail(401, err("unauthorized", "missing or expired token"));
    }

    // ---- REST ----

    private Object route(String m, List<String> s, Map<String, String> q, String in, User u, String auidHeader) {
        int n = s.size();
        if (n == 0) throw notFound();
        String a = n > 1 ? s.get(1) : "", p2 = n > 2 ? s.get(2) : null;
        if (n == 3 && s.get(0).equals("profile") && a.equals("wireless") && m.equals("GET")) return profile(plantOf(p2), u);
        boolean user = s.get(0).equals("user");
        if (!user && !s.get(0).equals("inst")) throw notFound();
        switch (a) {
            case "nations":
                if (n == 2 && m.equals("GET")) return nations(q.getOrDefault("langcode", "EN"));
                break;
            case "plants":
                if (n == 2 && !user && m.equals("GET")) {
                    String type = q.get("filterByplantType");
                    JsonArray r = new JsonArray();
                    for (Plant p : plants.values())
                        if (p.installers.contains(u.id) && (type == null || type.equalsIgnoreCase(p.type))) r.add(plantDto(p));
                    return r;
                }
                if (n == 2 && !user && m.equals("POST")) return createPlant(obj(in), u);
                if (n == 4 && p2.equals("association") && !user) {
                    Plant p = plant(s.get(3));
                    if (m.equals("PUT")) { p.installers.add(u.id); return null; }
                    if (m.equals("DELETE")) { need(p, u, false).installers.remove(u.id); return null; }
                }
                if (n == 5 && p2.equals("registration") && s.get(3).equals("products") && !user)
                    return registration(m, any(s.get(4), u), in);
                if (n == 3) {
                    Plant p = user ? need(plant(p2), u, true) : any(p2, u);
                    if (m.equals("GET")) return user ? userPlant(p, mainDevice(p), u) : plantDto(p);
                    if (m.equals("PUT")) { merge(p, obj(in)); return null; }
                    if (m.equals("DELETE") && !user) {
                        // The plant's devices stay on record till each is removed from the plant.
                        plants.remove(p.uid);
                        events.removeIf(e -> e.plant.equals(p.uid));
                        return null;
                    }
                }
                if (n == 5 && !user && m.equals("DELETE") && (s.get(3).equals("device") || s.get(3).equals("deviceMesh"))) {
                    Plant p = any(p2, u);
                    Device d = device(s.get(4));
                    if (!d.plant.equals(p.uid)) throw new Fail(404, err("device_not_found", d.duid));
                    devices.remove(d.duid);
                    return null;
                }
                if (n == 6 && !user && m.equals("PUT") && s.get(3).equals("devices") && s.get(5).equals("viewkeyparameters")) {
                    any(p2, u).lfp.put(s.get(4), obj(in));
                    return null;
                }
                break;
            case "associations":
                if (n == 2 && m.equals("GET")) {
                    boolean vsd = "true".equals(q.get("includeVSD"));
                    JsonArray r = new JsonArray();
                    for (Device d : devices.values()) {
                        Plant p = plants.get(d.plant);
                        if (p == null || d.unlinked.contains(u.id) || (!vsd && VSD.equalsIgnoreCase(d.model))) continue;
                        if (user && u.id.equals(p.admin)) r.add(userPlant(p, d, u));
                        if (!user && p.installers.contains(u.id))
                            r.add(o("duid", d.duid, "puid", p.uid, "pname", p.name, "password", d.password, "asstype", d.model,
                                    "validated", true, "online", true, "installerremoteaccess", p.remote));
                    }
                    return r;
                }
                if (n == 2 && !user && m.equals("POST")) {
                    JsonObject b = obj(in);
                    Device d = device(str(b, "duid"));
                    any(d.plant, u);
                    if (str(b, "password") != null) d.password = str(b, "password");
                    if (str(b, "asstype") != null) d.model = str(b, "asstype");
                    return null;
                }
                if (n == 3) {
                    Device d = device(p2);
                    need(plant(d.plant), u, user);
                    if (m.equals("GET") && !user) return null;
                    if (m.equals("DELETE")) { d.unlinked.add(u.id); return null; }
                }
                break;
            case "devices":
                if (n == 3 && !user && m.equals("GET")) {
                    Device d = device(p2);
                    any(d.plant, u);
                    return d.confdoc;
                }
                if (n == 3 && !user && m.equals("PUT")) return associate(p2, obj(in), u);
                if (n == 4 && user && m.equals("GET") && s.get(3).equals("netkey")) {
                    Plant p = need(plantOf(p2), u, true);
                    for (Device d : devices.values())
                        if (d.plant.equals(p.uid) && d.netkey != null && (d.duid.equals(p2) || !devices.containsKey(p2))) return d.netkey;
                    throw new Fail(404, err("not_found", "no net key"));
                }
                if (n == 5 && !user && m.equals("PUT") && s.get(3).equals("netkey")) {
                    Device d = device(p2);
                    any(d.plant, u);
                    d.netkey = s.get(4);
                    return null;
                }
                break;
            case "invite":
                if (n == 5 && m.equals("GET") && s.get(3).equals("email")) {
                    Plant p = plantOf(p2);
                    if (user) need(p, u, true); else any(p.uid, u);
                    User v = users.get(s.get(4).trim().toLowerCase(Locale.ROOT));
                    if (v == null) throw new Fail(404, err("user_not_found", s.get(4)));
                    return v.id;
                }
                if (m.equals("PUT") && (user ? n == 5 && s.get(4).equals("Administrator") : n == 4)) {
                    Plant p = need(plantOf(p2), u, user);
                    boolean known = false;
                    for (User v : users.values()) known |= v.id.equals(s.get(3));
                    if (!known) throw new Fail(404, err("user_not_found", s.get(3)));
                    p.admin = s.get(3);
                    return null;
                }
                break;
            case "bck":
                return backup(m, s.subList(2, n), user, in, u, auidHeader);
            case "events":
                if (n == 4 && m.equals("GET") && s.get(3).equals("access")) {
                    Plant p = plantOf(p2);
                    if (user) need(p, u, true); else any(p.uid, u);
                    return accessLog(p, q);
                }
                break;
            case "confgw":
                if (n == 3 && user && m.equals("GET")) {
                    Plant p = need(plantOf(p2), u, true);
                    return o("dateTimeConfigTimezone", p.timezone == null ? "" : p.timezone);
                }
                break;
            case "pushtoken":
                if (n == 2 && !user && m.equals("POST")) {
                    JsonObject b = obj(in);
                    if (empty(str(b, "auid"))) throw new Fail(400, err("bad_request", "auid"));
                    b.addProperty("user", u.id);
                    pushTokens.put(str(b, "auid"), b);
                    return null;
                }
                if (n == 3 && !user && m.equals("DELETE")) {
                    if (pushTokens.remove(p2) == null) throw notFound();
                    return null;
                }
                break;
        }
        throw notFound();
    }

    private Object createPlant(JsonObject b, User u) {
        String id = str(b, "plantuid");
        if (empty(id)) throw new Fail(400, err("bad_request", "plantuid"));
        if (plants.containsKey(id)) throw new Fail(409, err("plant_exists", id));
        Plant p = new Plant();
        p.uid = id;
        p.type = str(b, "planttype");
        merge(p, b);
        p.installers.add(u.id);
        plants.put(id, p);
        return null;
    }

    private void merge(Plant p, JsonObject b) {
        if (str(b, "plantdisplayname") != null) p.name = str(b, "plantdisplayname");
        if (str(b, "timezone") != null) p.timezone = str(b, "timezone");
        if (str(b, "planttype") != null) p.type = str(b, "planttype");
        if (str(b, "plantsecret") != null) p.secret = str(b, "plantsecret");
        if (str(b, "uservalidationrules") != null) p.rules = str(b, "uservalidationrules");
        if (b.has("installerremoteaccess") && !b.get("installerremoteaccess").isJsonNull()) p.remote = b.get("installerremoteaccess").getAsBoolean();
    }

    private Object associate(String duid, JsonObject b, User u) {
        String pu = str(b, "plantuid"), model = str(b, "model"), name = str(b, "displayname");
        if (empty(pu) || empty(model)) throw new Fail(400, err("confdoc_invalid", "plantuid and model are required"));
        // An installer who reads the plant's secret off its gateway may join the plant.
        if (plant(pu).secret != null && plant(pu).secret.equals(confdocSecret(b))) plant(pu).installers.add(u.id);
        Plant p = any(pu, u);
        Device d = devices.get(duid);
        if (d != null && !d.plant.equals(pu) && plants.containsKey(d.plant))
            throw new Fail(409, err("association_not_ready", "device belongs to another plant"));
        // A gateway associated to a plant takes the place of the plant's earlier gateway.
        if (isGateway(model))
            devices.values().removeIf(o -> !o.duid.equals(duid) && o.plant.equals(pu) && isGateway(o.model));
        if (!empty(name))
            for (Device o : devices.values())
                if (!o.duid.equals(duid) && o.plant.equals(pu) && model.equalsIgnoreCase(o.model) && name.equals(o.name))
                    throw new Fail(409, err("name_invalid_or_in_use", name));
        if (d == null) { d = new Device(); d.duid = duid; devices.put(duid, d); }
        d.plant = p.uid; d.model = model; d.name = name; d.confdoc = b;
        d.unlinked.clear();
        return null;
    }

    private Object registration(String m, Plant p, String in) {
        if (m.equals("GET")) {
            if (p.registration == null) throw new Fail(404, err("not_registered", p.uid));
            return p.registration;
        }
        if (m.equals("POST") && p.registration != null) throw new Fail(409, err("already_registered", p.uid));
        if (m.equals("PUT") && p.registration == null) throw new Fail(404, err("not_registered", p.uid));
        if (!m.equals("POST") && !m.equals("PUT")) throw notFound();
        p.registration = obj(in);
        return null;
    }

    private Object backup(String m, List<String> s, boolean user, String in, User u, String auidHeader) {
        int n = s.size();
        if (n == 2 && m.equals("PUT") && (s.get(0).equals("lock") || s.get(0).equals("unlock"))) {
            Plant p = any(s.get(1), u);
            JsonObject b = obj(in);
            String auid = str(b, "auid");
            boolean mine = p.lock != null && p.lock.user.equals(u.id) && Objects.equals(p.lock.auid, auid);
            boolean force = bool(b, "forced") || bool(b, "unlockprevious");
            if (p.lock != null && !mine && !force) throw locked(p);
            if (s.get(0).equals("lock")) {
                p.lock = new Lock();
                p.lock.user = u.id;
                p.lock.auid = auid;
            } else p.lock = null;
            return null;
        }
        if (n == 2 && !user && m.equals("POST")) {
            Plant src = any(s.get(0), u), dst = any(s.get(1), u);
            dst.backups.putAll(src.backups);
            return null;
        }
        boolean common = n > 0 && s.get(0).equals("common");
        if (common) s = s.subList(1, n--);
        if (n < 2 || n > 3) throw notFound();
        Plant p = plant(s.get(0));
        if (common) any(p.uid, u); else need(p, u, user);
        String prefix = (common ? "common" : user ? "user" : "inst") + "/" + s.get(1) + "/";
        if (n == 2 && m.equals("GET")) {
            JsonArray r = new JsonArray();
            for (String k : p.backups.keySet()) if (k.startsWith(prefix)) r.add(k.substring(prefix.length()));
            return r;
        }
        String key = prefix + s.get(2);
        if (m.equals("GET")) {
            String v = p.backups.get(key);
            if (v == null) throw new Fail(404, err("not_found", s.get(2)));
            return v;
        }
        if (m.equals("PUT")) {
            if (p.lock != null && !(p.lock.user.equals(u.id) && (auidHeader == null || auidHeader.equals(p.lock.auid)))) throw locked(p);
            p.backups.put(key, in);
            return null;
        }
        throw notFound();
    }

    private Fail locked(Plant p) {
        String by = p.lock.user;
        for (User v : users.values()) if (v.id.equals(by)) by = v.email;
        return new Fail(409, err("plant_locked", "locked by " + by));
    }

    private Object accessLog(Plant p, Map<String, String> q) {
        String f = q.containsKey("$filter") ? q.get("$filter") : q.get("filter");
        String dev = null;
        if (f != null) {
            Matcher mt = Pattern.compile("(?i)deviceid\\s+eq\\s+'?([^'\\s]+)'?").matcher(f);
            if (mt.find()) dev = mt.group(1);
        }
        List<Event> l = new ArrayList<>();
        for (Event e : events) if (e.plant.equals(p.uid) && (dev == null || dev.equals(e.device))) l.add(e);
        boolean desc = q.getOrDefault("$orderby", "").toLowerCase(Locale.ROOT).endsWith("desc");
        l.sort((x, y) -> desc ? Long.compare(y.ts, x.ts) : Long.compare(x.ts, y.ts));
        int skip = Integer.parseInt(q.getOrDefault("$skip", "0")), top = Integer.parseInt(q.getOrDefault("$top", "" + l.size()));
        JsonArray r = new JsonArray();
        for (Event e : l.subList(Math.min(skip, l.size()), Math.min(l.size(), skip + top)))
            r.add(o("timestamp", "" + e.ts, "idcard", e.card, "deviceid", e.device, "meshaddress", "" + e.mesh,
                    "devicename", e.name, "cardtype", e.type));
        return r;
    }

    private Object profile(Plant p, User u) {
        boolean inst = p.installers.contains(u.id), admin = u.id.equals(p.admin);
        if (!inst && !admin) throw new Fail(403, err("forbidden", p.uid));
        String role = inst && admin ? "INST_AND_ADMIN_USER_LOGGED"
                : inst ? (p.admin == null ? "ONLY_INST_USER_LOGGED" : "INST_USER_LOGGED_ADMIN_EXISTS")
                : (p.installers.isEmpty() ? "ONLY_ADMIN_USER_LOGGED" : "ADMIN_USER_LOGGED_INST_EXISTS");
        JsonArray perms = new JsonArray();
        for (int i = 0; i < PERMS.length; i++)
            if (admin || (p.admin == null ? i > 0 : i == 3)) perms.add(PERMS[i]);
        JsonObject o = o("role", role, "instuuid", p.installers.isEmpty() ? null : p.installers.iterator().next(), "adminuuid", p.admin);
        o.add("permissions", perms);
        return o;
    }

    private Object nations(String lang) {
        Locale l = new Locale(lang.toLowerCase(Locale.ROOT));
        List<String[]> r = new ArrayList<>();
        for (String c : Locale.getISOCountries()) r.add(new String[]{c, new Locale("", c).getDisplayCountry(l)});
        r.sort(Comparator.comparing(x -> x[1]));
        JsonArray a = new JsonArray();
        for (String[] x : r) a.add(o("code", x[0], "name", x[1]));
        return a;
    }

    private Object forceUpdate(JsonObject b) {
        JsonObject app = b.has("app_info") ? b.getAsJsonObject("app_info") : null;
        JsonObject dev = b.has("device_info") && b.get("device_info").isJsonObject() ? b.getAsJsonObject("device_info") : null;
        if (app == null || empty(str(b, "nonce")) || empty(str(app, "ver")) || empty(str(app, "bundle")))
            throw new Fail(400, err("bad_request", "nonce and app_info are required"));
        String ver = str(app, "ver");
        if (checkSecret != null) {
            String s = str(app, "bundle") + ":" + (dev == null ? null : str(dev, "uid")) + ":" + checkSecret + ":" + str(b, "nonce");
            if (!sha1(s).equals(str(b, "fingerprint"))) return o("retcode", "ERR_FINGERPRINT");
        }
        boolean available = latest != null && compare(latest, ver) > 0;
        JsonObject info = o("available", available, "ver", available ? latest : ver,
                "mandatory", available && minimum != null && compare(ver, minimum) < 0,
                "store_url", available ? "market://details?id=" + str(app, "bundle") : null);
        JsonObject o = o("retcode", "OK");
        o.add("update_info", info);
        return o;
    }

    // ---- model views ----

    private JsonObject plantDto(Plant p) {
        JsonArray ds = new JsonArray();
        boolean gw = false;
        for (Device d : devices.values()) {
            if (!d.plant.equals(p.uid) || VSD.equalsIgnoreCase(d.model)) continue;
            gw |= isGateway(d.model);
            ds.add(o("duid", d.duid, "installerremoteaccess", p.remote, "confdoc", gson.toJson(d.confdoc)));
        }
        JsonObject o = o("plantuid", p.uid, "plantdisplayname", p.name, "installerremoteaccess", p.remote, "planttype", p.type,
                "timezone", p.timezone, "plantsecret", p.secret, "smartgwexists", gw, "uservalidationrules", p.rules,
                "registered", p.registration != null);
        o.add("devices", ds);
        return o;
    }

    private JsonObject userPlant(Plant p, Device d, User u) {
        return o("duid", d == null ? p.uid : d.duid, "displayname", d == null ? p.name : d.name, "model", d == null ? null : d.model,
                "password", d == null ? null : d.password, "plantname", p.name, "plantuid", p.uid, "admin", u.id.equals(p.admin),
                "online", true, "validated", true, "installerremoteaccess", p.remote, "uservalidationrules", p.rules);
    }

    private Device mainDevice(Plant p) {
        Device r = null;
        for (Device d : devices.values())
            if (d.plant.equals(p.uid) && (r == null || isGateway(d.model))) r = d;
        return r;
    }

    // ---- look-ups and checks ----

    private Plant plant(String id) {
        Plant p = plants.get(id);
        if (p == null) throw new Fail(404, err("plant_not_found", id));
        return p;
    }

    /** The plant of a device id, or the plant with that id. */
    private Plant plantOf(String id) {
        Device d = devices.get(id);
        return plant(d != null ? d.plant : id);
    }

    private Device device(String duid) {
        Device d = duid == null ? null : devices.get(duid);
        if (d == null) throw new Fail(404, err("device_not_found", duid));
        return d;
    }

    private Plant any(String id, User u) {
        Plant p = plant(id);
        if (!p.installers.contains(u.id) && !u.id.equals(p.admin)) throw new Fail(403, err("forbidden", id));
        return p;
    }

    private Plant need(Plant p, User u, boolean admin) {
        if (admin ? !u.id.equals(p.admin) : !p.installers.contains(u.id)) throw new Fail(403, err("forbidden", p.uid));
        return p;
    }

    // ---- helpers ----

    private static Fail notFound() { return new Fail(404, err("not_found", "no such resource")); }

    private static String err(String error, String message) { return gson.toJson(o("error", error, "message", message)); }

    private static String oauthErr(String error, String description) { return gson.toJson(o("error", error, "error_description", description)); }

    private static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v instanceof String) o.addProperty((String) kv[i], (String) v);
            else if (v instanceof Boolean) o.addProperty((String) kv[i], (Boolean) v);
            else if (v instanceof Number) o.addProperty((String) kv[i], (Number) v);
        }
        return o;
    }

    private static JsonObject obj(String s) {
        JsonElement e = s.isBlank() ? new JsonObject() : JsonParser.parseString(s);
        if (!e.isJsonObject()) throw new Fail(400, err("bad_request", "JSON object expected"));
        return e.getAsJsonObject();
    }

    private static String str(JsonObject o, String k) {
        return o.has(k) && o.get(k).isJsonPrimitive() ? o.get(k).getAsString() : null;
    }

    private static boolean bool(JsonObject o, String k) { return o.has(k) && o.get(k).isJsonPrimitive() && o.get(k).getAsBoolean(); }

    private static boolean empty(String s) { return s == null || s.isEmpty(); }

    /** A gateway's model names BLEG. */
    private static boolean isGateway(String model) { return model.toUpperCase(Locale.ROOT).contains("BLEG"); }

    private static String uid() { return UUID.randomUUID().toString(); }

    private static String dec(String s) { return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8); }

    private static Map<String, String> form(String s) {
        Map<String, String> m = new HashMap<>();
        if (s != null)
            for (String kv : s.split("&")) {
                if (kv.isEmpty()) continue;
                int i = kv.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8),
                        i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        return m;
    }

    private static int compare(String a, String b) {
        String[] x = a.split("\\D+"), y = b.split("\\D+");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            long p = i < x.length && !x[i].isEmpty() ? Long.parseLong(x[i]) : 0, q = i < y.length && !y[i].isEmpty() ? Long.parseLong(y[i]) : 0;
            if (p != q) return Long.compare(p, q);
        }
        return 0;
    }

    private static String sha1(String s) {
        try {
            StringBuilder r = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8))) r.append(String.format("%02x", b));
            return r.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static String page(String query, String message) {
        return "<!DOCTYPE html><html><head><title>Sign in</title></head><body><form method=\"post\" action=\"?"
                + esc(query) + "\">" + (message == null ? "" : "<p id=\"error\">" + esc(message) + "</p>")
                + "<input id=\"email\" name=\"email\" type=\"email\"><input id=\"password\" name=\"password\" type=\"password\">"
                + "<button id=\"login\" type=\"submit\">Sign in</button></form></body></html>";
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** The plant secret a gateway's confdoc carries (device-info, additional-info, specific), or null. */
    private static String confdocSecret(JsonObject confdoc) {
        JsonElement specific = confdoc;
        for (String name : new String[]{"device-info", "additional-info", "specific"}) {
            if (specific == null || !specific.isJsonObject()) return null;
            specific = specific.getAsJsonObject().get(name);
        }
        return specific != null && specific.isJsonObject() ? str(specific.getAsJsonObject(), "secret") : null;
    }

    /** The plant a device (gateway) is associated with, or null. */
    public synchronized String associatedPlant(String duid) {
        Device d = devices.get(duid);
        return d == null ? null : d.plant;
    }
}
