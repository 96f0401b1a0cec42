// Stand-in replacement of the media server, for runs and tests. It is NOT the real server: it serves only the HTTP
// paths this app calls (same paths, verbs, query names and PascalCase JSON), keeps everything in memory (users,
// libraries, items, per-user data, playlists, sessions, images, subtitles, lyrics), loaded at start from
// stubs/server/data/library.json, and really checks passwords / Quick Connect secrets, filters, sorts, pages and
// changes state. Also: a push WebSocket at /socket (same port) and a UDP discovery responder.
// Settings: -Dmediaserver.port (env MEDIA_SERVER_PORT, 0 = ephemeral, default 8096),
//           -Dmediaserver.discoveryPort (env MEDIA_SERVER_DISCOVERY_PORT, 0 = ephemeral, absent/-1 = off),
//           -Dmediaserver.data (env MEDIA_SERVER_DATA) = path of another data file.
package stubs.server;

import com.google.gson.*;
import java.io.*;
import java.net.*;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.*;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.util.*;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;
import java.util.regex.*;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class MediaServer {

    static final class User {
        String id, name, password; boolean admin; byte[] image; String imageTag; String lastLogin;
    }
    static final class UD { boolean played, fav; long pos; int playCount; String lastPlayed; }
    static final class Session {
        String id, token, userId, client, device, deviceId, version, lastActivity, nowPlaying; long positionTicks; boolean paused;
    }
    static final class QC {
        String code, secret, userId, deviceId, deviceName, appName, appVersion, dateAdded; boolean authenticated;
    }

    private static final Set<String> PLAYABLE = Set.of("Movie", "Episode", "Audio", "Video", "MusicVideo", "Trailer");
    private static final Set<String> VIDEO = Set.of("Movie", "Episode", "Video", "MusicVideo", "Trailer");
    private static final String[] PROVIDERS = {"PosterBase", "ArtShelf"};
    private static final Pattern DISCOVERY = Pattern.compile("(?i)\\s*who is \\w*server\\?\\s*");

    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final Object lock = new Object();
    private String serverId = "0", serverName = "Media Server", version = "10.9.0";
    /**
     * Users, items, user data, playlists, sessions and Quick Connect requests exist only in these
     * in-memory maps, filled from the data file at start; every change is lost when the process
     * ends, unlike the real server, which keeps them in its database.
     */
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, JsonObject> items = new LinkedHashMap<>();
    private final Map<String, JsonObject> persons = new LinkedHashMap<>();
    private final Map<String, Map<String, UD>> userData = new HashMap<>();
    private final Map<String, List<String[]>> playlists = new HashMap<>(); // playlist id -> [entry id, item id]
    private final Map<String, Session> sessions = new LinkedHashMap<>();   // token -> session
    private final Map<String, QC> quickConnect = new LinkedHashMap<>();    // secret -> request
    private final List<MiniHttp.Ws> sockets = new CopyOnWriteArrayList<>();
    private MiniHttp http;
    private DatagramSocket discovery;

    // ------------------------------------------------------------------ start / stop / test API

    public static MediaServer start(int port) throws IOException { return start(port, -1, null); }

    public static MediaServer start(int port, int discoveryPort) throws IOException { return start(port, discoveryPort, null); }

    /** discoveryPort: 0 = ephemeral, negative = no discovery responder. dataFile null = default data. */
    public static MediaServer start(int port, int discoveryPort, Path dataFile) throws IOException {
        MediaServer s = new MediaServer();
        s.load(JsonParser.parseString(dataFile != null ? Files.readString(dataFile) : defaultData()).getAsJsonObject());
        s.http = new MiniHttp(port, s::handle, "/socket", s.new Push());
        if (discoveryPort >= 0) s.startDiscovery(discoveryPort);
        return s;
    }

    public static void main(String[] args) throws Exception {
        MediaServer s = start(setting("mediaserver.port", "MEDIA_SERVER_PORT", 8096),
                setting("mediaserver.discoveryPort", "MEDIA_SERVER_DISCOVERY_PORT", -1));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stand-in media server on " + s.baseUrl()
                + (s.discoveryPort() > 0 ? ", discovery on udp 127.0.0.1:" + s.discoveryPort() : ""));
        System.out.println("port=" + s.port());
        System.out.flush();
        Thread.currentThread().join();
    }

    public int port() { return http.port(); }
    public int discoveryPort() { return discovery == null ? -1 : discovery.getLocalPort(); }
    public String baseUrl() { return "http://127.0.0.1:" + port(); }
    public String serverId() { return serverId; }

    public void stop() {
        if (http != null) http.stop();
        if (discovery != null) discovery.close();
    }

    /** Authorizes a pending Quick Connect code as the named user would from another device. */
    public boolean authorizeQuickConnect(String code, String userName) {
        synchronized (lock) {
            User u = userByName(userName);
            QC qc = quickConnect.values().stream().filter(x -> x.code.equals(code)).findFirst().orElse(null);
            if (u == null || qc == null) return false;
            qc.authenticated = true; qc.userId = u.id;
            return true;
        }
    }

    /** Logs in like Users/AuthenticateByName and returns the access token, or null on a wrong password. */
    public String login(String userName, String password) {
        synchronized (lock) {
            User u = userByName(userName);
            return u == null || !u.password.equals(password) ? null : newSession(u, "Tests", "Tests", "tests", "1").token;
        }
    }

    public String userId(String userName) { synchronized (lock) { User u = userByName(userName); return u == null ? null : u.id; } }
    public boolean isPlayed(String userName, String itemId) { synchronized (lock) { return played(items.get(itemId), userByName(userName)); } }
    public boolean isFavorite(String userName, String itemId) { synchronized (lock) { return peek(userByName(userName), itemId).fav; } }
    public long positionTicks(String userName, String itemId) { synchronized (lock) { return peek(userByName(userName), itemId).pos; } }
    public boolean hasItem(String itemId) { synchronized (lock) { return items.containsKey(itemId); } }
    public List<String> pendingQuickConnectCodes() {
        synchronized (lock) { return quickConnect.values().stream().filter(q -> !q.authenticated).map(q -> q.code).collect(Collectors.toList()); }
    }
    /** Item ids of a playlist, in order. */
    public List<String> playlistItemIds(String playlistId) {
        synchronized (lock) { return playlists.getOrDefault(playlistId, List.of()).stream().map(e -> e[1]).collect(Collectors.toList()); }
    }
    /** Id of the item a user is playing in one of their sessions, or null. */
    public String nowPlaying(String userName) {
        synchronized (lock) {
            User u = userByName(userName);
            return sessions.values().stream().filter(s -> u != null && s.userId.equals(u.id) && s.nowPlaying != null)
                    .map(s -> s.nowPlaying).findFirst().orElse(null);
        }
    }
    public int openSockets() { return (int) sockets.stream().filter(w -> w.open).count(); }

    private static int setting(String prop, String env, int dflt) {
        String v = System.getProperty(prop);
        if (v == null || v.isBlank()) v = System.getenv(env);
        return v == null || v.isBlank() ? dflt : Integer.parseInt(v.trim());
    }

    private static String defaultData() throws IOException {
        String p = System.getProperty("mediaserver.data", System.getenv("MEDIA_SERVER_DATA"));
        if (p != null && !p.isBlank()) return Files.readString(Path.of(p));
        try (InputStream in = MediaServer.class.getResourceAsStream("/data/library.json")) {
            if (in != null) return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        List<Path> roots = new ArrayList<>();
        roots.add(Path.of("").toAbsolutePath());
        try { roots.add(Path.of(MediaServer.class.getProtectionDomain().getCodeSource().getLocation().toURI())); } catch (Exception ignored) { }
        for (Path r : roots)
            for (Path d = r; d != null; d = d.getParent())
                for (String c : new String[]{"stubs/server/data/library.json", "data/library.json"})
                    if (Files.isRegularFile(d.resolve(c))) return Files.readString(d.resolve(c));
        throw new FileNotFoundException("stubs/server/data/library.json (set -Dmediaserver.data)");
    }

    // ------------------------------------------------------------------ data loading

    private void load(JsonObject root) {
        JsonObject srv = root.has("Server") ? root.getAsJsonObject("Server") : new JsonObject();
        serverId = or(str(srv, "Id"), serverId);
        serverName = or(str(srv, "Name"), serverName);
        version = or(str(srv, "Version"), version);
        for (JsonElement e : root.getAsJsonArray("Users")) {
            JsonObject o = e.getAsJsonObject(); User u = new User();
            u.id = str(o, "Id"); u.name = str(o, "Name"); u.password = or(str(o, "Password"), "");
            u.admin = o.has("IsAdministrator") && o.get("IsAdministrator").getAsBoolean();
            users.put(u.id, u);
        }
        for (JsonElement e : root.getAsJsonArray("Persons")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            o.addProperty("_PersonType", str(o, "Type"));
            o.addProperty("Type", "Person");
            o.add("ImageTags", obj("Primary", tag(str(o, "Id"), "Primary", "")));
            persons.put(str(o, "Id"), o);
        }
        for (JsonElement e : root.getAsJsonArray("Items")) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            items.put(str(o, "Id"), o);
        }
        for (JsonObject o : items.values()) {
            String type = str(o, "Type"), id = str(o, "Id");
            JsonObject parent = items.get(str(o, "ParentId"));
            if ("Season".equals(type) && parent != null) { o.addProperty("SeriesId", str(parent, "Id")); o.addProperty("SeriesName", str(parent, "Name")); }
            if ("Episode".equals(type) && parent != null) {
                JsonObject series = items.get(str(parent, "ParentId"));
                o.addProperty("SeasonId", str(parent, "Id")); o.addProperty("SeasonName", str(parent, "Name"));
                if (parent.has("IndexNumber")) o.addProperty("ParentIndexNumber", parent.get("IndexNumber").getAsInt());
                if (series != null) { o.addProperty("SeriesId", str(series, "Id")); o.addProperty("SeriesName", str(series, "Name")); }
            }
            if ("Audio".equals(type) && parent != null) {
                o.addProperty("AlbumId", str(parent, "Id")); o.addProperty("Album", str(parent, "Name"));
                if (parent.has("AlbumArtist")) o.addProperty("AlbumArtist", str(parent, "AlbumArtist"));
            }
            JsonObject tags = new JsonObject();
            tags.addProperty("Primary", tag(id, "Primary", ""));
            o.add("ImageTags", tags);
            if (Set.of("Movie", "Series", "BoxSet", "MusicAlbum").contains(type)) o.add("BackdropImageTags", arr(tag(id, "Backdrop", "")));
            if (Set.of("Movie", "Series", "Episode").contains(type)) tags.addProperty("Thumb", tag(id, "Thumb", ""));
            if (Set.of("Movie", "Series").contains(type)) tags.addProperty("Logo", tag(id, "Logo", ""));
            JsonArray subs = o.has("_Subtitles") ? o.getAsJsonArray("_Subtitles") : new JsonArray();
            for (int i = 0; i < subs.size(); i++) subs.get(i).getAsJsonObject().addProperty("Index", 2 + i);
            if ("Playlist".equals(type)) {
                List<String[]> entries = new ArrayList<>();
                for (String itemId : strings(o, "_Entries")) entries.add(new String[]{hex(8), itemId});
                playlists.put(id, entries);
            }
        }
        if (root.has("UserData"))
            for (Map.Entry<String, JsonElement> ue : root.getAsJsonObject("UserData").entrySet())
                for (Map.Entry<String, JsonElement> ie : ue.getValue().getAsJsonObject().entrySet()) {
                    JsonObject o = ie.getValue().getAsJsonObject();
                    UD d = userData.computeIfAbsent(ue.getKey(), k -> new HashMap<>()).computeIfAbsent(ie.getKey(), k -> new UD());
                    d.played = bool(str(o, "Played")); d.fav = bool(str(o, "IsFavorite"));
                    d.pos = o.has("PlaybackPositionTicks") ? o.get("PlaybackPositionTicks").getAsLong() : 0;
                    d.playCount = o.has("PlayCount") ? o.get("PlayCount").getAsInt() : 0;
                    d.lastPlayed = str(o, "LastPlayedDate");
                }
    }

    // ------------------------------------------------------------------ HTTP routing

    private void handle(MiniHttp.Req q, MiniHttp.Resp r) throws Exception {
        String[] p = Arrays.stream(q.path.split("/")).filter(s -> !s.isEmpty()).toArray(String[]::new);
        synchronized (lock) { route(q, r, p, q.method); }
    }

    private static boolean is(String[] p, String... pat) {
        if (p.length != pat.length) return false;
        for (int i = 0; i < p.length; i++) if (!pat[i].equals("*") && !pat[i].equalsIgnoreCase(p[i])) return false;
        return true;
    }

    private void route(MiniHttp.Req q, MiniHttp.Resp r, String[] p, String m) throws Exception {
        boolean get = m.equals("GET") || m.equals("HEAD"), post = m.equals("POST"), del = m.equals("DELETE");
        // ---- open endpoints (the app calls these without a token)
        if (post && is(p, "Users", "AuthenticateByName")) { authByName(q, r); return; }
        if ((post || get) && is(p, "QuickConnect", "Initiate")) { qcInitiate(q, r); return; }
        if (get && is(p, "QuickConnect", "Connect")) { qcConnect(q, r); return; }
        if (post && is(p, "Users", "AuthenticateWithQuickConnect")) { qcAuthenticate(q, r); return; }
        if (get && (is(p, "Items", "*", "Images", "*") || is(p, "Items", "*", "Images", "*", "*"))) { itemImage(q, r, p); return; }
        if (get && is(p, "Users", "*", "Images", "*")) { userImage(r, p[1], p[3]); return; }
        if (get && is(p, "RemoteImageSource", "*", "*", "*", "*")) { png(q, r, String.join("/", p), "Primary"); return; }
        if (get && is(p, "Videos", "*", "*", "Subtitles", "*", "*")) { subtitleStream(r, p); return; }
        Session s = auth(q);
        User u = s == null ? null : users.get(s.userId);
        if (get && is(p, "Persons")) { json(r, page(q, persons(q), x -> personDto(x))); return; }
        if (get && is(p, "Items")) { json(r, page(q, queryItems(q, u), x -> dto(x, u))); return; }
        if (u == null) { error(r, 401, "Unauthorized"); return; }
        s.lastActivity = now();

        if (get && is(p, "Users", "Me")) { json(r, userDto(u)); return; }
        if (post && is(p, "QuickConnect", "Authorize")) { qcAuthorize(q, r, u); return; }
        if (get && is(p, "UserViews")) { json(r, page(q, children("", u), x -> dto(x, u))); return; }
        if (get && is(p, "Items", "Latest")) { latest(q, r, u); return; }
        if (get && is(p, "Items", "Filters")) { filters(q, r, u); return; }
        if (get && is(p, "Users", "*", "Items", "Resume")) { User t = userFor(r, u, p[1]); if (t != null) resume(q, r, t); return; }
        if (get && is(p, "Shows", "NextUp")) { json(r, page(q, nextUp(q, u), x -> dto(x, u))); return; }
        if (get && is(p, "Shows", "*", "Seasons")) { seasons(q, r, u, p[1]); return; }
        if (get && is(p, "Shows", "*", "Episodes")) { episodes(q, r, u, p[1]); return; }
        if (get && is(p, "Genres")) { json(r, page(q, genres(q, u), x -> x)); return; }
        if (get && is(p, "Genres", "*")) { genre(r, p[1], u); return; }
        if (get && is(p, "Users", "*")) { User t = users.get(p[1]); if (t == null) error(r, 404, "User not found"); else json(r, userDto(t)); return; }
        if ((post || del) && is(p, "Users", "*", "Images", "Primary")) { uploadUserImage(q, r, u, p[1], post); return; }
        if ((post || del) && is(p, "Users", "*", "PlayedItems", "*")) { setPlayed(q, r, u, p[1], p[3], post); return; }
        if ((post || del) && is(p, "Users", "*", "FavoriteItems", "*")) { setFavorite(r, u, p[1], p[3], post); return; }
        if (post && is(p, "Sessions", "Playing")) { playback(q, r, s, u, 0); return; }
        if (post && is(p, "Sessions", "Playing", "Progress")) { playback(q, r, s, u, 1); return; }
        if (post && is(p, "Sessions", "Playing", "Stopped")) { playback(q, r, s, u, 2); return; }
        if (post && (is(p, "Playlists") || (is(p, "Playlists", "*") && !playlists.containsKey(p[1])))) { createPlaylist(q, r, u); return; }
        if (is(p, "Playlists", "*", "Items")) { playlistItems(q, r, u, p[1], m); return; }
        if (post && is(p, "Collections", "*", "Items")) { collectionItems(q, r, p[1]); return; }
        if (p.length >= 2 && p[0].equalsIgnoreCase("Items")) {
            JsonObject it = items.get(p[1]);
            if (it == null && get && p.length == 2 && persons.containsKey(p[1])) { json(r, personDto(persons.get(p[1]))); return; }
            if (it == null || !visible(it, u)) { error(r, 404, "Item not found"); return; }
            if (get && p.length == 2) { json(r, dto(it, u)); return; }
            if (del && p.length == 2) { deleteItem(r, u, it); return; }
            if (get && is(p, "Items", "*", "Similar")) { json(r, page(q, similar(it, u), x -> dto(x, u))); return; }
            if (get && is(p, "Items", "*", "InstantMix")) { json(r, page(q, instantMix(it, u), x -> dto(x, u))); return; }
            if (get && is(p, "Items", "*", "ThemeMedia")) { themeMedia(q, r, u, it, true); return; }
            if (get && is(p, "Items", "*", "ThemeSongs")) { themeMedia(q, r, u, it, false); return; }
            if (get && is(p, "Items", "*", "Images")) { json(r, imageList(it)); return; }
            if (get && is(p, "Items", "*", "RemoteImages")) { remoteImages(q, r, it); return; }
            if (get && is(p, "Items", "*", "RemoteImages", "Providers")) { remoteProviders(r); return; }
            if (post && is(p, "Items", "*", "RemoteImages", "Download")) { remoteDownload(q, r, it); return; }
            if (get && is(p, "Items", "*", "Download")) { download(q, r, it); return; }
        }
        if (p.length >= 3 && p[0].equalsIgnoreCase("Videos")) {
            JsonObject it = items.get(p[1]);
            if (it == null || !VIDEO.contains(str(it, "Type"))) { error(r, 404, "Video not found"); return; }
            if (post && is(p, "Videos", "*", "Subtitles")) { uploadSubtitle(q, r, u, it); return; }
            // Any Videos/{id}/stream... path returns the same synthetic bytes, whatever container,
            // codec or static parameters the request carries; the real server serves the file or
            // remuxes and transcodes it as asked.
            if (get && is(p, "Videos", "*", "*") && p[2].toLowerCase(Locale.ROOT).startsWith("stream")) { bytes(q, r, videoBytes(p[1]), "video/mp4", null); return; }
            if (get && is(p, "Videos", "*", "master.m3u8")) { hls(q, r, it); return; }
        }
        if (p.length == 3 && p[0].equalsIgnoreCase("Audio")) {
            JsonObject it = items.get(p[1]);
            if (it == null || !"Audio".equals(str(it, "Type"))) { error(r, 404, "Audio not found"); return; }
            // The universal endpoint ignores the requested containers, codecs and bitrate and
            // always answers with the same WAV tone, where the real server picks or transcodes a
            // format the client lists.
            if (get && p[2].equalsIgnoreCase("universal")) { bytes(q, r, wav(p[1]), "audio/wav", null); return; }
            if (get && p[2].equalsIgnoreCase("Lyrics")) { lyrics(r, it); return; }
        }
        error(r, 404, "Not found: " + m + " /" + String.join("/", p));
    }

    // ------------------------------------------------------------------ auth, users, sessions, quick connect

    private Map<String, String> authFields(MiniHttp.Req q) {
        Map<String, String> f = new HashMap<>();
        String h = q.header("authorization");
        if (h != null) {
            Matcher mt = Pattern.compile("(\\w+)=\"([^\"]*)\"").matcher(h);
            while (mt.find()) f.put(mt.group(1).toLowerCase(Locale.ROOT), mt.group(2));
        }
        return f;
    }

    private Session auth(MiniHttp.Req q) {
        String token = q.q("api_key", "ApiKey");
        if (token == null) token = authFields(q).get("token");
        return token == null ? null : sessions.get(token);
    }

    private User userByName(String name) {
        return users.values().stream().filter(u -> u.name.equalsIgnoreCase(name)).findFirst().orElse(null);
    }

    /** The user a /Users/{uid}/... call is about: yourself, or anyone if you are an administrator. */
    private User userFor(MiniHttp.Resp r, User caller, String uid) {
        User t = users.get(uid);
        if (t == null) { error(r, 404, "User not found"); return null; }
        if (!t.id.equals(caller.id) && !caller.admin) { error(r, 403, "Forbidden"); return null; }
        return t;
    }

    private Session newSession(User u, String client, String device, String deviceId, String ver) {
        if (deviceId != null) sessions.values().removeIf(x -> x.userId.equals(u.id) && deviceId.equals(x.deviceId));
        Session s = new Session();
        s.id = hex(16); s.token = hex(16); s.userId = u.id; s.client = client; s.device = device; s.deviceId = deviceId;
        s.version = ver; s.lastActivity = now();
        sessions.put(s.token, s);
        u.lastLogin = s.lastActivity;
        return s;
    }

    private void authByName(MiniHttp.Req q, MiniHttp.Resp r) {
        JsonObject b = body(q);
        String name = ci(b, "Username"), pw = or(ci(b, "Pw"), "");
        User u = name == null ? null : userByName(name);
        if (u == null || !u.password.equals(pw)) { error(r, 401, "Invalid username or password entered."); return; }
        json(r, authResult(u, q));
    }

    private JsonObject authResult(User u, MiniHttp.Req q) {
        Map<String, String> f = authFields(q);
        Session s = newSession(u, f.get("client"), f.get("device"), f.get("deviceid"), f.get("version"));
        JsonObject o = new JsonObject();
        o.add("User", userDto(u));
        o.add("SessionInfo", sessionDto(s, u));
        o.addProperty("AccessToken", s.token);
        o.addProperty("ServerId", serverId);
        return o;
    }

    private JsonObject userDto(User u) {
        JsonObject o = new JsonObject();
        o.addProperty("Name", u.name); o.addProperty("ServerId", serverId); o.addProperty("ServerName", serverName);
        o.addProperty("Id", u.id);
        if (u.imageTag != null) { o.addProperty("PrimaryImageTag", u.imageTag); o.addProperty("PrimaryImageAspectRatio", 1.0); }
        o.addProperty("HasPassword", !u.password.isEmpty()); o.addProperty("HasConfiguredPassword", !u.password.isEmpty());
        o.addProperty("HasConfiguredEasyPassword", false); o.addProperty("EnableAutoLogin", false);
        if (u.lastLogin != null) { o.addProperty("LastLoginDate", u.lastLogin); o.addProperty("LastActivityDate", u.lastLogin); }
        JsonObject c = new JsonObject();
        c.addProperty("PlayDefaultAudioTrack", true); c.addProperty("SubtitleLanguagePreference", ""); c.addProperty("SubtitleMode", "Default");
        c.addProperty("DisplayMissingEpisodes", false); c.addProperty("HidePlayedInLatest", true); c.addProperty("RememberAudioSelections", true);
        c.addProperty("RememberSubtitleSelections", true); c.addProperty("EnableNextEpisodeAutoPlay", true); c.addProperty("DisplayCollectionsView", false);
        c.addProperty("EnableLocalPassword", false);
        for (String k : new String[]{"GroupedFolders", "OrderedViews", "LatestItemsExcludes", "MyMediaExcludes"}) c.add(k, new JsonArray());
        o.add("Configuration", c);
        JsonObject pol = new JsonObject();
        pol.addProperty("IsAdministrator", u.admin); pol.addProperty("IsHidden", false); pol.addProperty("IsDisabled", false);
        for (String k : new String[]{"EnableMediaPlayback", "EnableAudioPlaybackTranscoding", "EnableVideoPlaybackTranscoding",
                "EnablePlaybackRemuxing", "EnableContentDownloading", "EnableAllFolders", "EnableAllDevices", "EnableAllChannels",
                "EnableRemoteAccess", "EnableUserPreferenceAccess", "EnablePublicSharing"}) pol.addProperty(k, true);
        for (String k : new String[]{"EnableContentDeletion", "EnableSubtitleManagement", "EnableLyricManagement",
                "EnableCollectionManagement", "EnableRemoteControlOfOtherUsers", "EnableLiveTvManagement"}) pol.addProperty(k, u.admin);
        pol.addProperty("MaxActiveSessions", 0); pol.addProperty("RemoteClientBitrateLimit", 0);
        pol.addProperty("AuthenticationProviderId", "DefaultAuthenticationProvider"); pol.addProperty("SyncPlayAccess", "CreateAndJoinGroups");
        o.add("Policy", pol);
        return o;
    }

    private JsonObject sessionDto(Session s, User u) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", s.id); o.addProperty("UserId", u.id); o.addProperty("UserName", u.name);
        o.addProperty("Client", s.client); o.addProperty("DeviceId", s.deviceId); o.addProperty("DeviceName", s.device);
        o.addProperty("ApplicationVersion", s.version); o.addProperty("LastActivityDate", s.lastActivity);
        o.addProperty("IsActive", true); o.addProperty("ServerId", serverId); o.addProperty("HasCustomDeviceName", false);
        o.addProperty("SupportsMediaControl", false); o.addProperty("SupportsRemoteControl", false);
        for (String k : new String[]{"PlayableMediaTypes", "SupportedCommands", "AdditionalUsers", "NowPlayingQueue", "NowPlayingQueueFullItems"})
            o.add(k, new JsonArray());
        JsonObject ps = new JsonObject();
        ps.addProperty("CanSeek", s.nowPlaying != null); ps.addProperty("IsPaused", s.paused); ps.addProperty("IsMuted", false);
        ps.addProperty("PositionTicks", s.positionTicks); ps.addProperty("RepeatMode", "RepeatNone"); ps.addProperty("PlaybackOrder", "Default");
        o.add("PlayState", ps);
        if (s.nowPlaying != null && items.containsKey(s.nowPlaying)) o.add("NowPlayingItem", dto(items.get(s.nowPlaying), null));
        return o;
    }

    private JsonObject qcDto(QC qc) {
        JsonObject o = new JsonObject();
        o.addProperty("Authenticated", qc.authenticated); o.addProperty("Secret", qc.secret); o.addProperty("Code", qc.code);
        o.addProperty("DeviceId", qc.deviceId); o.addProperty("DeviceName", qc.deviceName); o.addProperty("AppName", qc.appName);
        o.addProperty("AppVersion", qc.appVersion); o.addProperty("DateAdded", qc.dateAdded);
        return o;
    }

    private void qcInitiate(MiniHttp.Req q, MiniHttp.Resp r) {
        Map<String, String> f = authFields(q);
        QC qc = new QC();
        Set<String> codes = quickConnect.values().stream().map(x -> x.code).collect(Collectors.toSet());
        do { qc.code = String.format("%06d", random.nextInt(1_000_000)); } while (codes.contains(qc.code));
        qc.secret = hex(32); qc.dateAdded = now();
        qc.deviceId = f.get("deviceid"); qc.deviceName = f.get("device"); qc.appName = f.get("client"); qc.appVersion = f.get("version");
        quickConnect.put(qc.secret, qc);
        json(r, qcDto(qc));
    }

    private void qcConnect(MiniHttp.Req q, MiniHttp.Resp r) {
        QC qc = q.q("Secret") == null ? null : quickConnect.get(q.q("Secret"));
        if (qc == null) { error(r, 404, "Unknown quick connect secret"); return; }
        json(r, qcDto(qc));
    }

    private void qcAuthorize(MiniHttp.Req q, MiniHttp.Resp r, User u) {
        String code = q.q("Code");
        QC qc = quickConnect.values().stream().filter(x -> x.code.equals(code)).findFirst().orElse(null);
        if (qc == null) { error(r, 404, "Unknown quick connect code"); return; }
        User t = q.q("userId") == null ? u : userFor(r, u, q.q("userId"));
        if (t == null) return;
        qc.authenticated = true; qc.userId = t.id;
        json(r, new JsonPrimitive(true));
    }

    private void qcAuthenticate(MiniHttp.Req q, MiniHttp.Resp r) {
        String secret = ci(body(q), "Secret");
        QC qc = secret == null ? null : quickConnect.get(secret);
        if (qc == null) { error(r, 404, "Unknown quick connect secret"); return; }
        if (!qc.authenticated || users.get(qc.userId) == null) { error(r, 401, "Quick connect request is not authorized"); return; }
        quickConnect.remove(secret);
        json(r, authResult(users.get(qc.userId), q));
    }

    // ------------------------------------------------------------------ item tree, visibility, user data

    private boolean visible(JsonObject it, User u) {
        if (!"Playlist".equals(str(it, "Type"))) return true;
        return bool(str(it, "_IsPublic")) || (u != null && u.id.equals(str(it, "_OwnerId")));
    }

    /** Direct children; "" = the user's views (libraries). Box sets and playlists list their linked items. */
    private List<JsonObject> children(String id, User u) {
        List<JsonObject> out = new ArrayList<>();
        JsonObject p = items.get(id);
        if (p != null && "BoxSet".equals(str(p, "Type"))) {
            for (String c : strings(p, "_Children")) if (items.containsKey(c)) out.add(items.get(c));
        } else if (p != null && "Playlist".equals(str(p, "Type"))) {
            for (String[] e : playlists.getOrDefault(id, List.of())) if (items.containsKey(e[1])) out.add(items.get(e[1]));
        } else {
            for (JsonObject x : items.values()) {
                boolean child = id.isEmpty() ? "CollectionFolder".equals(str(x, "Type")) : id.equals(str(x, "ParentId"));
                if (child && visible(x, u)) out.add(x);
            }
        }
        return out;
    }

    private List<JsonObject> descendants(String id, User u) {
        LinkedHashMap<String, JsonObject> seen = new LinkedHashMap<>();
        Deque<String> todo = new ArrayDeque<>(List.of(id));
        while (!todo.isEmpty())
            for (JsonObject c : children(todo.poll(), u))
                if (seen.putIfAbsent(str(c, "Id"), c) == null) todo.add(str(c, "Id"));
        return new ArrayList<>(seen.values());
    }

    private List<JsonObject> playableUnder(JsonObject it, User u) {
        if (PLAYABLE.contains(str(it, "Type"))) return List.of(it);
        return descendants(str(it, "Id"), u).stream().filter(x -> PLAYABLE.contains(str(x, "Type"))).collect(Collectors.toList());
    }

    private UD peek(User u, String itemId) {
        UD d = u == null ? null : userData.getOrDefault(u.id, Map.of()).get(itemId);
        return d == null ? new UD() : d;
    }

    private UD ud(User u, String itemId) {
        return userData.computeIfAbsent(u.id, k -> new HashMap<>()).computeIfAbsent(itemId, k -> new UD());
    }

    private boolean played(JsonObject it, User u) {
        if (it == null || u == null) return false;
        if (PLAYABLE.contains(str(it, "Type"))) return peek(u, str(it, "Id")).played;
        List<JsonObject> under = playableUnder(it, u);
        return !under.isEmpty() && under.stream().allMatch(x -> peek(u, str(x, "Id")).played);
    }

    private JsonObject udDto(JsonObject it, User u) {
        String id = str(it, "Id");
        UD d = peek(u, id);
        JsonObject o = new JsonObject();
        long rt = lng(it, "RunTimeTicks");
        o.addProperty("PlaybackPositionTicks", d.pos); o.addProperty("PlayCount", d.playCount);
        o.addProperty("IsFavorite", d.fav); o.addProperty("Played", played(it, u));
        o.addProperty("Key", id); o.addProperty("ItemId", id);
        if (d.lastPlayed != null) o.addProperty("LastPlayedDate", d.lastPlayed);
        if (PLAYABLE.contains(str(it, "Type"))) {
            if (d.pos > 0 && rt > 0) o.addProperty("PlayedPercentage", d.pos * 100.0 / rt);
        } else {
            List<JsonObject> under = playableUnder(it, u);
            long unplayed = under.stream().filter(x -> !peek(u, str(x, "Id")).played).count();
            o.addProperty("UnplayedItemCount", unplayed);
            if (!under.isEmpty() && unplayed < under.size()) o.addProperty("PlayedPercentage", (under.size() - unplayed) * 100.0 / under.size());
        }
        return o;
    }

    private JsonObject dto(JsonObject it, User u) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : it.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue().deepCopy());
        String id = str(it, "Id"), type = str(it, "Type");
        boolean playable = PLAYABLE.contains(type);
        o.addProperty("ServerId", serverId);
        o.addProperty("IsFolder", !playable);
        o.addProperty("LocationType", "FileSystem");
        if (!o.has("SortName")) o.addProperty("SortName", sortName(str(it, "Name")));
        if (it.has("Studios")) {
            JsonArray a = new JsonArray();
            for (String n : strings(it, "Studios")) a.add(obj("Name", n, "Id", nameId("studio", n)));
            o.add("Studios", a);
        }
        if (it.has("Genres")) {
            JsonArray a = new JsonArray();
            for (String n : strings(it, "Genres")) a.add(obj("Name", n, "Id", nameId("genre", n)));
            o.add("GenreItems", a);
        }
        if (it.has("People")) {
            JsonArray a = new JsonArray();
            for (JsonElement e : it.getAsJsonArray("People")) {
                JsonObject ref = e.getAsJsonObject(), person = persons.get(str(ref, "Id"));
                if (person == null) continue;
                JsonObject x = obj("Id", str(person, "Id"), "Name", str(person, "Name"));
                x.addProperty("Role", or(str(ref, "Role"), ""));
                x.addProperty("Type", or(or(str(ref, "Type"), str(person, "_PersonType")), "Actor"));
                x.addProperty("PrimaryImageTag", str(person.getAsJsonObject("ImageTags"), "Primary"));
                a.add(x);
            }
            o.add("People", a);
        }
        if (it.has("Artists")) {
            JsonArray a = new JsonArray();
            for (String n : strings(it, "Artists")) a.add(obj("Name", n, "Id", nameId("artist", n)));
            o.add("ArtistItems", a);
        }
        if (it.has("AlbumArtist")) o.add("AlbumArtists", arr(obj("Name", str(it, "AlbumArtist"), "Id", nameId("artist", str(it, "AlbumArtist")))));
        JsonObject series = items.get(str(it, "SeriesId")), album = items.get(str(it, "AlbumId"));
        if (series != null) {
            o.addProperty("SeriesPrimaryImageTag", str(series.getAsJsonObject("ImageTags"), "Primary"));
            o.addProperty("ParentBackdropItemId", str(series, "Id"));
            if (series.has("BackdropImageTags")) o.add("ParentBackdropImageTags", series.get("BackdropImageTags").deepCopy());
        }
        if (album != null) o.addProperty("AlbumPrimaryImageTag", str(album.getAsJsonObject("ImageTags"), "Primary"));
        // The aspect ratio is a fixed value by item type, not measured from an image, because the
        // images here are generated placeholders.
        o.addProperty("PrimaryImageAspectRatio", "Audio".equals(type) || "MusicAlbum".equals(type) ? 1.0 : 0.6666666666666666);
        if (!o.has("BackdropImageTags")) o.add("BackdropImageTags", new JsonArray());
        boolean owner = u != null && u.id.equals(str(it, "_OwnerId"));
        o.addProperty("CanDelete", u != null && (u.admin || owner) && !"CollectionFolder".equals(type));
        if (playable) {
            boolean video = VIDEO.contains(type);
            o.addProperty("MediaType", video ? "Video" : "Audio");
            o.addProperty("CanDownload", true);
            String container = video ? "mp4" : "wav";
            o.addProperty("Container", container);
            o.addProperty("Path", "/media/" + type.toLowerCase(Locale.ROOT) + "/" + id + "." + container);
            JsonArray streams = mediaStreams(it);
            JsonObject src = new JsonObject();
            src.addProperty("Id", id); src.addProperty("Name", str(it, "Name")); src.addProperty("Path", str(o, "Path"));
            src.addProperty("Protocol", "File"); src.addProperty("Type", "Default"); src.addProperty("Container", container);
            // Size is the length of the generated bytes that the stream endpoints return for this
            // id, not the size of any media file.
            src.addProperty("Size", video ? videoBytes(id).length : wav(id).length); src.addProperty("IsRemote", false);
            src.addProperty("RunTimeTicks", lng(it, "RunTimeTicks")); src.addProperty("Bitrate", video ? 8_000_000 : 128_000);
            for (String k : new String[]{"SupportsDirectPlay", "SupportsDirectStream", "SupportsTranscoding", "SupportsProbing"}) src.addProperty(k, true);
            src.add("MediaStreams", streams.deepCopy()); src.add("MediaAttachments", new JsonArray());
            if (video) src.addProperty("DefaultAudioStreamIndex", 1); else src.addProperty("DefaultAudioStreamIndex", 0);
            o.add("MediaSources", arr(src));
            o.add("MediaStreams", streams);
            o.addProperty("MediaSourceCount", 1);
            o.addProperty("HasSubtitles", it.has("_Subtitles") && it.getAsJsonArray("_Subtitles").size() > 0);
            if ("Audio".equals(type)) o.addProperty("HasLyrics", it.has("_Lyrics"));
            if (video) o.addProperty("VideoType", "VideoFile");
        } else {
            List<JsonObject> kids = children(id, u);
            o.addProperty("ChildCount", kids.size());
            if ("Series".equals(type) || "Season".equals(type)) {
                o.addProperty("RecursiveItemCount", playableUnder(it, u).size());
                o.addProperty("EpisodeCount", playableUnder(it, u).size());
            }
            if ("Playlist".equals(type) || "MusicAlbum".equals(type) || "BoxSet".equals(type))
                o.addProperty("RunTimeTicks", kids.stream().mapToLong(x -> lng(x, "RunTimeTicks")).sum());
            if ("MusicAlbum".equals(type)) o.addProperty("SongCount", kids.size());
        }
        if (u != null) o.add("UserData", udDto(it, u));
        return o;
    }

    /**
     * The streams are fixed by item type (one 1080p H264 and one stereo AAC stream for video, one
     * mono PCM stream for audio) plus the item's external subtitles; the real server reports the
     * streams it probes in each file.
     */
    private JsonArray mediaStreams(JsonObject it) {
        JsonArray a = new JsonArray();
        if (VIDEO.contains(str(it, "Type"))) {
            JsonObject v = obj("Type", "Video", "Codec", "h264");
            v.addProperty("Index", 0); v.addProperty("Width", 1920); v.addProperty("Height", 1080); v.addProperty("BitRate", 7_800_000);
            v.addProperty("DisplayTitle", "1080p H264 SDR"); v.addProperty("AspectRatio", "16:9"); v.addProperty("IsDefault", true);
            v.addProperty("IsExternal", false); v.addProperty("VideoRange", "SDR");
            JsonObject au = obj("Type", "Audio", "Codec", "aac");
            au.addProperty("Index", 1); au.addProperty("Language", "eng"); au.addProperty("Channels", 2); au.addProperty("ChannelLayout", "stereo");
            au.addProperty("DisplayTitle", "English - AAC - Stereo"); au.addProperty("IsDefault", true); au.addProperty("IsExternal", false);
            a.add(v); a.add(au);
            if (it.has("_Subtitles"))
                for (JsonElement e : it.getAsJsonArray("_Subtitles")) {
                    JsonObject sub = e.getAsJsonObject(), x = obj("Type", "Subtitle", "Codec", str(sub, "Codec"));
                    int idx = sub.get("Index").getAsInt();
                    x.addProperty("Index", idx); x.addProperty("Language", str(sub, "Language"));
                    x.addProperty("IsForced", bool(str(sub, "IsForced"))); x.addProperty("IsHearingImpaired", bool(str(sub, "IsHearingImpaired")));
                    x.addProperty("IsDefault", false); x.addProperty("IsExternal", true); x.addProperty("IsTextSubtitleStream", true);
                    x.addProperty("SupportsExternalStream", true); x.addProperty("DeliveryMethod", "External");
                    x.addProperty("DeliveryUrl", "/Videos/" + str(it, "Id") + "/" + str(it, "Id") + "/Subtitles/" + idx + "/Stream." + str(sub, "Codec"));
                    x.addProperty("DisplayTitle", str(sub, "Language") + " - " + str(sub, "Codec").toUpperCase(Locale.ROOT)
                            + (bool(str(sub, "IsForced")) ? " - Forced" : "") + " - External");
                    a.add(x);
                }
        } else {
            JsonObject au = obj("Type", "Audio", "Codec", "pcm_s16le");
            au.addProperty("Index", 0); au.addProperty("Channels", 1); au.addProperty("SampleRate", 8000);
            au.addProperty("DisplayTitle", "PCM - Mono"); au.addProperty("IsDefault", true); au.addProperty("IsExternal", false);
            a.add(au);
        }
        return a;
    }

    private JsonObject personDto(JsonObject p) {
        JsonObject o = new JsonObject();
        for (Map.Entry<String, JsonElement> e : p.entrySet()) if (!e.getKey().startsWith("_")) o.add(e.getKey(), e.getValue().deepCopy());
        o.addProperty("ServerId", serverId); o.addProperty("IsFolder", false); o.addProperty("PrimaryImageAspectRatio", 0.6666666666666666);
        return o;
    }

    // ------------------------------------------------------------------ queries

    private JsonObject page(MiniHttp.Req q, List<JsonObject> all, Function<JsonObject, JsonObject> map) {
        int start = Math.max(0, integer(q.q("StartIndex"), 0));
        int limit = integer(q.q("Limit"), Integer.MAX_VALUE);
        JsonArray a = new JsonArray();
        for (int i = start; i < all.size() && a.size() < Math.max(0, limit); i++) a.add(map.apply(all.get(i)));
        JsonObject o = new JsonObject();
        o.add("Items", a); o.addProperty("TotalRecordCount", all.size()); o.addProperty("StartIndex", start);
        return o;
    }

    private List<JsonObject> queryItems(MiniHttp.Req q, User u) {
        String parentId = q.q("ParentId"), term = q.q("SearchTerm", "NameStartsWith");
        List<String> ids = q.list("Ids"), types = lower(q.list("IncludeItemTypes")), exclude = lower(q.list("ExcludeItemTypes"));
        List<String> filters = lower(q.list("Filters"));
        boolean hasFilter = term != null || !types.isEmpty() || !filters.isEmpty() || q.q("IsFavorite") != null || q.q("IsPlayed") != null
                || !q.list("Genres", "GenreIds", "Years", "Tags", "Studios", "StudioIds", "PersonIds", "Person", "People", "OfficialRatings").isEmpty();
        boolean recursive = bool(q.q("Recursive")) || term != null || !q.list("PersonIds", "Person", "People").isEmpty();
        List<JsonObject> base;
        if (!ids.isEmpty()) base = ids.stream().map(items::get).filter(Objects::nonNull).collect(Collectors.toList());
        else if (parentId != null && !parentId.isEmpty()) {
            if (!items.containsKey(parentId)) return new ArrayList<>();
            base = recursive ? descendants(parentId, u) : children(parentId, u);
        } else if (recursive || hasFilter) base = descendants("", u);
        else base = children("", u);
        if ((recursive || (parentId == null && hasFilter)) && types.isEmpty())
            base.removeIf(x -> "CollectionFolder".equals(str(x, "Type")));

        List<String> mediaTypes = lower(q.list("MediaTypes")), genres = lower(q.list("Genres")), genreIds = q.list("GenreIds");
        List<String> years = q.list("Years"), tags = lower(q.list("Tags")), studios = lower(q.list("Studios")), studioIds = q.list("StudioIds");
        List<String> personIds = q.list("PersonIds"), personNames = lower(q.list("Person", "People")), ratings = lower(q.list("OfficialRatings"));
        List<String> personTypes = lower(q.list("PersonTypes"));
        String isFav = q.q("IsFavorite"), isPlayed = q.q("IsPlayed");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject it : base) {
            String type = str(it, "Type"), id = str(it, "Id");
            if (!visible(it, u)) continue;
            if (!types.isEmpty() && !types.contains(type.toLowerCase(Locale.ROOT))) continue;
            if (exclude.contains(type.toLowerCase(Locale.ROOT))) continue;
            if (!mediaTypes.isEmpty()) {
                String mt = VIDEO.contains(type) ? "video" : "Audio".equals(type) ? "audio" : "";
                if (!mediaTypes.contains(mt)) continue;
            }
            if (term != null && !term.isBlank()) {
                String name = or(str(it, "Name"), "").toLowerCase(Locale.ROOT), t = term.toLowerCase(Locale.ROOT).trim();
                if (q.q("SearchTerm") != null ? !name.contains(t) : !name.startsWith(t)) continue;
            }
            if (!genres.isEmpty() && Collections.disjoint(genres, lower(strings(it, "Genres")))) continue;
            if (!genreIds.isEmpty() && strings(it, "Genres").stream().noneMatch(g -> genreIds.contains(nameId("genre", g)))) continue;
            if (!years.isEmpty() && !years.contains(String.valueOf(lng(it, "ProductionYear")))) continue;
            if (!tags.isEmpty() && Collections.disjoint(tags, lower(strings(it, "Tags")))) continue;
            if (!ratings.isEmpty() && !ratings.contains(or(str(it, "OfficialRating"), "").toLowerCase(Locale.ROOT))) continue;
            if (!studios.isEmpty() && Collections.disjoint(studios, lower(strings(it, "Studios")))) continue;
            if (!studioIds.isEmpty() && strings(it, "Studios").stream().noneMatch(s -> studioIds.contains(nameId("studio", s)))) continue;
            if (!personIds.isEmpty() || !personNames.isEmpty()) {
                boolean hit = false;
                if (it.has("People"))
                    for (JsonElement e : it.getAsJsonArray("People")) {
                        JsonObject ref = e.getAsJsonObject(), person = persons.get(str(ref, "Id"));
                        if (person == null) continue;
                        String ptype = or(or(str(ref, "Type"), str(person, "_PersonType")), "").toLowerCase(Locale.ROOT);
                        if (!personTypes.isEmpty() && !personTypes.contains(ptype)) continue;
                        if (personIds.contains(str(person, "Id")) || personNames.contains(str(person, "Name").toLowerCase(Locale.ROOT))) hit = true;
                    }
                if (!hit) continue;
            }
            UD d = peek(u, id);
            boolean pl = played(it, u);
            if (isFav != null && d.fav != bool(isFav)) continue;
            if (isPlayed != null && pl != bool(isPlayed)) continue;
            if (filters.contains("isfavorite") && !d.fav) continue;
            if (filters.contains("isfavoriteorlikes") && !d.fav) continue;
            if (filters.contains("isplayed") && !pl) continue;
            if (filters.contains("isunplayed") && pl) continue;
            if (filters.contains("isresumable") && d.pos <= 0) continue;
            if (filters.contains("isfolder") && PLAYABLE.contains(type)) continue;
            if (filters.contains("isnotfolder") && !PLAYABLE.contains(type)) continue;
            out.add(it);
        }
        sort(out, q.list("SortBy"), q.list("SortOrder"), u);
        return out;
    }

    private void sort(List<JsonObject> list, List<String> keys, List<String> orders, User u) {
        if (keys.isEmpty()) return;
        Map<JsonObject, Double> rnd = new IdentityHashMap<>();
        for (JsonObject x : list) rnd.put(x, random.nextDouble());
        Comparator<JsonObject> c = (a, b) -> 0;
        for (int i = 0; i < keys.size(); i++) {
            String key = keys.get(i).toLowerCase(Locale.ROOT);
            String ord = orders.isEmpty() ? "ascending" : orders.get(Math.min(i, orders.size() - 1)).toLowerCase(Locale.ROOT);
            boolean desc = ord.startsWith("desc") || ord.equals("1");
            c = c.thenComparing((a, b) -> {
                @SuppressWarnings({"unchecked", "rawtypes"}) Comparable x = sortValue(a, key, u, rnd), y = sortValue(b, key, u, rnd);
                if (x == null && y == null) return 0;
                if (x == null) return 1;
                if (y == null) return -1;
                @SuppressWarnings("unchecked") int v = x.compareTo(y);
                return desc ? -v : v;
            });
        }
        list.sort(c.thenComparing(x -> sortName(str(x, "Name"))).thenComparing(x -> str(x, "Id")));
    }

    private Comparable<?> sortValue(JsonObject it, String key, User u, Map<JsonObject, Double> rnd) {
        switch (key) {
            case "name": case "sortname": return sortName(str(it, "Name"));
            case "datecreated": case "datelastcontentadded": return str(it, "DateCreated");
            case "premieredate": return str(it, "PremiereDate");
            case "productionyear": return it.has("ProductionYear") ? lng(it, "ProductionYear") : null;
            case "communityrating": return it.has("CommunityRating") ? it.get("CommunityRating").getAsDouble() : null;
            case "criticrating": case "criticsrating": return it.has("CriticRating") ? it.get("CriticRating").getAsDouble() : null;
            case "officialrating": return str(it, "OfficialRating");
            case "dateplayed": return peek(u, str(it, "Id")).lastPlayed;
            case "playcount": return peek(u, str(it, "Id")).playCount;
            case "runtime": return it.has("RunTimeTicks") ? lng(it, "RunTimeTicks") : null;
            case "indexnumber": return it.has("IndexNumber") ? lng(it, "IndexNumber") : null;
            case "parentindexnumber": return it.has("ParentIndexNumber") ? lng(it, "ParentIndexNumber") : null;
            case "album": return str(it, "Album");
            case "albumartist": case "artist": return strings(it, "Artists").stream().findFirst().orElse(str(it, "AlbumArtist"));
            case "seriessortname": return str(it, "SeriesName");
            case "random": return rnd.get(it);
            default: return null;
        }
    }

    private void latest(MiniHttp.Req q, MiniHttp.Resp r, User u) {
        String parentId = q.q("ParentId");
        List<String> types = lower(q.list("IncludeItemTypes"));
        List<JsonObject> all = descendants(parentId == null ? "" : parentId, u).stream()
                .filter(x -> PLAYABLE.contains(str(x, "Type"))).collect(Collectors.toList());
        all.sort(Comparator.comparing((JsonObject x) -> or(str(x, "DateCreated"), "")).reversed());
        boolean group = !"false".equalsIgnoreCase(q.q("GroupItems"));
        LinkedHashMap<String, JsonObject> out = new LinkedHashMap<>();
        for (JsonObject x : all) {
            if (q.q("IsPlayed") != null && played(x, u) != bool(q.q("IsPlayed"))) continue;
            JsonObject shown = x;
            if (group && "Episode".equals(str(x, "Type")) && items.containsKey(str(x, "SeriesId"))) shown = items.get(str(x, "SeriesId"));
            if (group && "Audio".equals(str(x, "Type")) && items.containsKey(str(x, "AlbumId"))) shown = items.get(str(x, "AlbumId"));
            if (!types.isEmpty() && !types.contains(str(shown, "Type").toLowerCase(Locale.ROOT))) continue;
            out.putIfAbsent(str(shown, "Id"), shown);
        }
        int limit = integer(q.q("Limit"), 20);
        JsonArray a = new JsonArray();
        for (JsonObject x : out.values()) if (a.size() < limit) a.add(dto(x, u));
        json(r, a);
    }

    private void resume(MiniHttp.Req q, MiniHttp.Resp r, User u) {
        String parentId = q.q("ParentId");
        List<String> mediaTypes = lower(q.list("MediaTypes")), types = lower(q.list("IncludeItemTypes"));
        List<JsonObject> list = (parentId == null ? descendants("", u) : descendants(parentId, u)).stream()
                .filter(x -> PLAYABLE.contains(str(x, "Type")))
                .filter(x -> { UD d = peek(u, str(x, "Id")); return d.pos > 0 && !d.played; })
                .filter(x -> mediaTypes.isEmpty() || mediaTypes.contains(VIDEO.contains(str(x, "Type")) ? "video" : "audio"))
                .filter(x -> types.isEmpty() || types.contains(str(x, "Type").toLowerCase(Locale.ROOT)))
                .sorted(Comparator.comparing((JsonObject x) -> or(peek(u, str(x, "Id")).lastPlayed, "")).reversed())
                .collect(Collectors.toList());
        json(r, page(q, list, x -> dto(x, u)));
    }

    private List<JsonObject> episodesOf(String seriesId, User u) {
        List<JsonObject> eps = descendants(seriesId, u).stream().filter(x -> "Episode".equals(str(x, "Type"))).collect(Collectors.toList());
        eps.sort(Comparator.comparingLong((JsonObject x) -> lng(x, "ParentIndexNumber")).thenComparingLong(x -> lng(x, "IndexNumber")));
        return eps;
    }

    private List<JsonObject> nextUp(MiniHttp.Req q, User u) {
        String only = q.q("SeriesId");
        List<JsonObject> series = items.values().stream().filter(x -> "Series".equals(str(x, "Type")))
                .filter(x -> only == null || only.equals(str(x, "Id"))).collect(Collectors.toList());
        List<Object[]> found = new ArrayList<>(); // {episode, last played date}
        for (JsonObject s : series) {
            List<JsonObject> eps = episodesOf(str(s, "Id"), u);
            int last = -1; String when = "";
            for (int i = 0; i < eps.size(); i++) {
                UD d = peek(u, str(eps.get(i), "Id"));
                if (d.played) { last = i; if (d.lastPlayed != null && d.lastPlayed.compareTo(when) > 0) when = d.lastPlayed; }
            }
            if (last < 0 && only == null) continue;
            for (int i = last + 1; i < eps.size(); i++)
                if (!peek(u, str(eps.get(i), "Id")).played) { found.add(new Object[]{eps.get(i), when}); break; }
        }
        found.sort((a, b) -> ((String) b[1]).compareTo((String) a[1]));
        return found.stream().map(x -> (JsonObject) x[0]).collect(Collectors.toList());
    }

    private void seasons(MiniHttp.Req q, MiniHttp.Resp r, User u, String seriesId) {
        JsonObject s = items.get(seriesId);
        if (s == null || !"Series".equals(str(s, "Type"))) { error(r, 404, "Series not found"); return; }
        List<JsonObject> list = children(seriesId, u).stream().filter(x -> "Season".equals(str(x, "Type")))
                .sorted(Comparator.comparingLong(x -> lng(x, "IndexNumber"))).collect(Collectors.toList());
        json(r, page(q, list, x -> dto(x, u)));
    }

    private void episodes(MiniHttp.Req q, MiniHttp.Resp r, User u, String seriesId) {
        JsonObject s = items.get(seriesId);
        if (s == null || !"Series".equals(str(s, "Type"))) { error(r, 404, "Series not found"); return; }
        String season = q.q("SeasonId", "Season");
        List<JsonObject> list = episodesOf(seriesId, u);
        if (season != null) {
            if (items.containsKey(season)) list.removeIf(x -> !season.equals(str(x, "SeasonId")));
            else list.removeIf(x -> !season.equals(String.valueOf(lng(x, "ParentIndexNumber"))));
        }
        json(r, page(q, list, x -> dto(x, u)));
    }

    private List<JsonObject> similar(JsonObject it, User u) {
        String id = str(it, "Id"), type = str(it, "Type");
        Set<String> g = new HashSet<>(lower(strings(it, "Genres"))), t = new HashSet<>(lower(strings(it, "Tags")));
        Set<String> ppl = new HashSet<>();
        if (it.has("People")) for (JsonElement e : it.getAsJsonArray("People")) ppl.add(str(e.getAsJsonObject(), "Id"));
        Map<JsonObject, Integer> score = new HashMap<>();
        for (JsonObject x : items.values()) {
            if (x == it || !type.equals(str(x, "Type")) || !visible(x, u)) continue;
            int sc = 0;
            for (String s : lower(strings(x, "Genres"))) if (g.contains(s)) sc += 10;
            for (String s : lower(strings(x, "Tags"))) if (t.contains(s)) sc += 5;
            if (x.has("People")) for (JsonElement e : x.getAsJsonArray("People")) if (ppl.contains(str(e.getAsJsonObject(), "Id"))) sc += 3;
            if (sc > 0) score.put(x, sc);
        }
        List<JsonObject> out = new ArrayList<>(score.keySet());
        out.sort(Comparator.comparing((JsonObject x) -> -score.get(x)).thenComparing(x -> sortName(str(x, "Name"))));
        return out;
    }

    private List<JsonObject> scope(MiniHttp.Req q, User u) {
        String parentId = q.q("ParentId");
        List<String> types = lower(q.list("IncludeItemTypes"));
        return descendants(parentId == null ? "" : parentId, u).stream()
                .filter(x -> types.isEmpty() || types.contains(str(x, "Type").toLowerCase(Locale.ROOT))).collect(Collectors.toList());
    }

    private void filters(MiniHttp.Req q, MiniHttp.Resp r, User u) {
        TreeSet<String> genres = new TreeSet<>(String.CASE_INSENSITIVE_ORDER), ratings = new TreeSet<>(), tags = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        TreeSet<Long> years = new TreeSet<>();
        for (JsonObject x : scope(q, u)) {
            genres.addAll(strings(x, "Genres")); tags.addAll(strings(x, "Tags"));
            if (str(x, "OfficialRating") != null) ratings.add(str(x, "OfficialRating"));
            if (x.has("ProductionYear")) years.add(lng(x, "ProductionYear"));
        }
        JsonObject o = new JsonObject();
        o.add("Genres", gson.toJsonTree(genres)); o.add("Tags", gson.toJsonTree(tags));
        o.add("OfficialRatings", gson.toJsonTree(ratings)); o.add("Years", gson.toJsonTree(years));
        json(r, o);
    }

    private JsonObject genreDto(String name) {
        JsonObject o = obj("Name", name, "Id", nameId("genre", name));
        o.addProperty("Type", "Genre"); o.addProperty("ServerId", serverId); o.addProperty("IsFolder", true);
        o.addProperty("SortName", sortName(name)); o.add("ImageTags", new JsonObject()); o.add("BackdropImageTags", new JsonArray());
        return o;
    }

    private List<JsonObject> genres(MiniHttp.Req q, User u) {
        TreeSet<String> names = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (JsonObject x : scope(q, u)) names.addAll(strings(x, "Genres"));
        String term = q.q("SearchTerm");
        return names.stream().filter(n -> term == null || n.toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT)))
                .map(n -> { JsonObject g = genreDto(n);
                    g.addProperty("ChildCount", items.values().stream().filter(x -> lower(strings(x, "Genres")).contains(n.toLowerCase(Locale.ROOT))).count());
                    return g; })
                .collect(Collectors.toList());
    }

    private void genre(MiniHttp.Resp r, String name, User u) {
        for (JsonObject x : items.values())
            for (String g : strings(x, "Genres"))
                if (g.equalsIgnoreCase(name) || nameId("genre", g).equals(name)) { json(r, genreDto(g)); return; }
        error(r, 404, "Genre not found");
    }

    private List<JsonObject> persons(MiniHttp.Req q) {
        String term = q.q("SearchTerm", "searchTerm");
        List<String> types = lower(q.list("PersonTypes"));
        return persons.values().stream()
                .filter(p -> term == null || str(p, "Name").toLowerCase(Locale.ROOT).contains(term.toLowerCase(Locale.ROOT).trim()))
                .filter(p -> types.isEmpty() || types.contains(or(str(p, "_PersonType"), "").toLowerCase(Locale.ROOT)))
                .sorted(Comparator.comparing(p -> sortName(str(p, "Name")))).collect(Collectors.toList());
    }

    private void themeMedia(MiniHttp.Req q, MiniHttp.Resp r, User u, JsonObject it, boolean all) {
        JsonObject owner = it;
        if (!it.has("_ThemeSongs") && bool(q.q("InheritFromParent")))
            for (JsonObject p = items.get(str(it, "ParentId")); p != null; p = items.get(str(p, "ParentId")))
                if (p.has("_ThemeSongs")) { owner = p; break; }
        List<JsonObject> songs = strings(owner, "_ThemeSongs").stream().map(items::get).filter(Objects::nonNull).collect(Collectors.toList());
        JsonObject songsResult = themeResult(songs, str(owner, "Id"), u);
        if (!all) { json(r, songsResult); return; }
        JsonObject o = new JsonObject();
        o.add("ThemeVideosResult", themeResult(List.of(), str(it, "Id"), u));
        o.add("ThemeSongsResult", songsResult);
        o.add("SoundtrackSongsResult", themeResult(List.of(), str(it, "Id"), u));
        json(r, o);
    }

    private JsonObject themeResult(List<JsonObject> list, String ownerId, User u) {
        JsonArray a = new JsonArray();
        for (JsonObject x : list) a.add(dto(x, u));
        JsonObject o = new JsonObject();
        o.add("Items", a); o.addProperty("TotalRecordCount", a.size()); o.addProperty("StartIndex", 0); o.addProperty("OwnerId", ownerId);
        return o;
    }

    // ------------------------------------------------------------------ state changes

    private void changed(User u, Collection<JsonObject> list) {
        // UserDataChanged is the only message pushed to sockets here apart from the keep-alive
        // replies, while the real server also pushes session, playback and library messages.
        JsonArray a = new JsonArray();
        for (JsonObject x : list) a.add(udDto(x, u));
        JsonObject data = new JsonObject();
        data.addProperty("UserId", u.id); data.add("UserDataList", a);
        JsonObject msg = new JsonObject();
        msg.addProperty("MessageType", "UserDataChanged"); msg.addProperty("MessageId", hex(16)); msg.add("Data", data);
        String text = gson.toJson(msg);
        for (MiniHttp.Ws ws : sockets) if (ws.open && ws.attachment instanceof Session && ((Session) ws.attachment).userId.equals(u.id)) ws.send(text);
    }

    private void setPlayed(MiniHttp.Req q, MiniHttp.Resp r, User caller, String uid, String itemId, boolean playedNow) {
        User u = userFor(r, caller, uid);
        if (u == null) return;
        JsonObject it = items.get(itemId);
        if (it == null || !visible(it, u)) { error(r, 404, "Item not found"); return; }
        String when = or(q.q("DatePlayed"), now());
        List<JsonObject> touched = new ArrayList<>(List.of(it));
        for (JsonObject x : playableUnder(it, u)) {
            UD d = ud(u, str(x, "Id"));
            if (playedNow) { if (!d.played) d.playCount++; d.played = true; d.lastPlayed = when; }
            else d.played = false;
            d.pos = 0;
            if (x != it) touched.add(x);
        }
        json(r, udDto(it, u));
        changed(u, touched);
    }

    private void setFavorite(MiniHttp.Resp r, User caller, String uid, String itemId, boolean fav) {
        User u = userFor(r, caller, uid);
        if (u == null) return;
        JsonObject it = items.get(itemId);
        if (it == null || !visible(it, u)) { error(r, 404, "Item not found"); return; }
        ud(u, itemId).fav = fav;
        json(r, udDto(it, u));
        changed(u, List.of(it));
    }

    /** kind 0 = start, 1 = progress, 2 = stopped. Position is kept between 5% and 90%; past 90% on stop = played. */
    private void playback(MiniHttp.Req q, MiniHttp.Resp r, Session s, User u, int kind) {
        JsonObject b = body(q);
        String itemId = ci(b, "ItemId");
        if (itemId == null) { error(r, 400, "ItemId is required"); return; }
        JsonObject it = items.get(itemId);
        if (it == null) { error(r, 404, "Item not found"); return; }
        long pos = ci(b, "PositionTicks") == null ? s.positionTicks : Long.parseLong(ci(b, "PositionTicks"));
        s.nowPlaying = kind == 2 ? null : itemId; s.positionTicks = pos; s.paused = bool(ci(b, "IsPaused"));
        if (kind > 0 && PLAYABLE.contains(str(it, "Type"))) {
            long rt = lng(it, "RunTimeTicks");
            UD d = ud(u, itemId);
            double pct = rt > 0 ? pos * 100.0 / rt : 0;
            d.lastPlayed = now();
            if (kind == 2 && pct >= 90) { d.played = true; d.playCount++; d.pos = 0; }
            else if (pct >= 5 && pct < 90) d.pos = pos;
            else if (pct < 5 && kind == 2) d.pos = 0;
            if (kind == 2) changed(u, List.of(it));
        }
        r.set(204, null, null);
    }

    private void createPlaylist(MiniHttp.Req q, MiniHttp.Resp r, User u) {
        JsonObject b = body(q);
        String name = or(ci(b, "Name"), or(q.q("Name"), "")).trim();
        if (name.isEmpty()) { error(r, 400, "Name is required"); return; }
        String ownerId = or(ci(b, "UserId"), or(q.q("UserId"), u.id));
        User owner = userFor(r, u, ownerId);
        if (owner == null) return;
        List<String> ids = new ArrayList<>(q.list("Ids"));
        JsonElement bi = ciEl(b, "Ids");
        if (bi != null && bi.isJsonArray()) for (JsonElement e : bi.getAsJsonArray()) ids.add(e.getAsString());
        for (String id : ids) if (!items.containsKey(id)) { error(r, 400, "Unknown item " + id); return; }
        String id = hex(16);
        JsonObject pl = obj("Id", id, "Name", name);
        String parent = items.values().stream().filter(x -> "CollectionFolder".equals(str(x, "Type")) && "playlists".equals(str(x, "CollectionType")))
            .map(x -> str(x, "Id")).findFirst().orElse("lib-playlists");
        pl.addProperty("Type", "Playlist"); pl.addProperty("ParentId", parent); pl.addProperty("DateCreated", now());
        String mt = or(ci(b, "MediaType"), q.q("MediaType"));
        if (mt == null && !ids.isEmpty()) mt = VIDEO.contains(str(items.get(ids.get(0)), "Type")) ? "Video" : "Audio";
        if (mt != null) pl.addProperty("MediaType", mt);
        pl.addProperty("_OwnerId", owner.id);
        pl.addProperty("_IsPublic", bool(or(ci(b, "IsPublic"), "false")));
        pl.add("ImageTags", obj("Primary", tag(id, "Primary", "")));
        items.put(id, pl);
        List<String[]> entries = new ArrayList<>();
        for (String x : ids) entries.add(new String[]{hex(16), x});
        playlists.put(id, entries);
        json(r, obj("Id", id));
    }

    private void playlistItems(MiniHttp.Req q, MiniHttp.Resp r, User u, String playlistId, String m) {
        JsonObject pl = items.get(playlistId);
        if (pl == null || !"Playlist".equals(str(pl, "Type")) || !visible(pl, u)) { error(r, 404, "Playlist not found"); return; }
        List<String[]> entries = playlists.computeIfAbsent(playlistId, k -> new ArrayList<>());
        if (m.equals("GET")) {
            List<String[]> live = entries.stream().filter(e -> items.containsKey(e[1])).collect(Collectors.toList());
            List<JsonObject> wrapped = live.stream().map(e -> obj("e", e[0], "i", e[1])).collect(Collectors.toList());
            json(r, page(q, wrapped, w -> { JsonObject d = dto(items.get(str(w, "i")), u); d.addProperty("PlaylistItemId", str(w, "e")); return d; }));
            return;
        }
        if (!u.id.equals(str(pl, "_OwnerId")) && !u.admin) { error(r, 403, "Only the owner can change this playlist"); return; }
        if (m.equals("POST")) {
            List<String> ids = q.list("Ids");
            if (ids.isEmpty()) { error(r, 400, "Ids is required"); return; }
            for (String id : ids) if (!items.containsKey(id)) { error(r, 400, "Unknown item " + id); return; }
            for (String id : ids) entries.add(new String[]{hex(16), id});
            r.set(204, null, null);
        } else if (m.equals("DELETE")) {
            List<String> entryIds = q.list("EntryIds");
            if (entryIds.isEmpty()) { error(r, 400, "EntryIds is required"); return; }
            entries.removeIf(e -> entryIds.contains(e[0]) || entryIds.contains(e[1])); // entry ids or item ids
            r.set(204, null, null);
        } else error(r, 405, "Method not allowed");
    }

    /** Adds the items Ids to the box set's linked items (each once). */
    private void collectionItems(MiniHttp.Req q, MiniHttp.Resp r, String boxId) {
        JsonObject box = items.get(boxId);
        if (box == null || !"BoxSet".equals(str(box, "Type"))) { error(r, 404, "Collection not found"); return; }
        List<String> ids = q.list("Ids");
        if (ids.isEmpty()) { error(r, 400, "Ids is required"); return; }
        for (String id : ids) if (!items.containsKey(id)) { error(r, 400, "Unknown item " + id); return; }
        JsonArray kids = box.has("_Children") ? box.getAsJsonArray("_Children") : new JsonArray();
        for (String id : ids) if (!strings(box, "_Children").contains(id)) kids.add(id);
        box.add("_Children", kids);
        r.set(204, null, null);
    }

    /** Songs that share a genre with the item or with the songs under it: the item's own songs first. */
    private List<JsonObject> instantMix(JsonObject it, User u) {
        List<JsonObject> seeds = new ArrayList<>(List.of(it));
        seeds.addAll(descendants(str(it, "Id"), u));
        Set<String> g = new HashSet<>();
        for (JsonObject x : seeds) g.addAll(lower(strings(x, "Genres")));
        LinkedHashSet<JsonObject> out = new LinkedHashSet<>();
        for (JsonObject x : seeds) if ("Audio".equals(str(x, "Type"))) out.add(x);
        for (JsonObject x : items.values())
            if ("Audio".equals(str(x, "Type")) && !Collections.disjoint(g, lower(strings(x, "Genres")))) out.add(x);
        return new ArrayList<>(out);
    }

    private void deleteItem(MiniHttp.Resp r, User u, JsonObject it) {
        String id = str(it, "Id");
        boolean owner = u.id.equals(str(it, "_OwnerId"));
        if ("CollectionFolder".equals(str(it, "Type")) || !(u.admin || owner)) { error(r, 403, "Not allowed to delete this item"); return; }
        Set<String> gone = new HashSet<>(Set.of(id));
        for (boolean more = true; more; ) {
            more = false;
            for (JsonObject x : items.values()) if (gone.contains(str(x, "ParentId")) && gone.add(str(x, "Id"))) more = true;
        }
        // Deleting removes the item and its descendants from the in-memory maps only; no media
        // file is touched, unlike the real server, which deletes the files from disk.
        items.keySet().removeAll(gone);
        playlists.keySet().removeAll(gone);
        for (List<String[]> e : playlists.values()) e.removeIf(x -> gone.contains(x[1]));
        for (JsonObject x : items.values())
            if (x.has("_Children")) {
                JsonArray keep = new JsonArray();
                for (String c : strings(x, "_Children")) if (!gone.contains(c)) keep.add(c);
                x.add("_Children", keep);
            }
        for (Map<String, UD> m : userData.values()) m.keySet().removeAll(gone);
        r.set(204, null, null);
    }

    private void uploadSubtitle(MiniHttp.Req q, MiniHttp.Resp r, User u, JsonObject it) {
        if (!u.admin) { error(r, 403, "Subtitle management is not allowed"); return; }
        JsonObject b = body(q);
        String lang = ci(b, "Language"), fmt = ci(b, "Format"), data = ci(b, "Data");
        if (lang == null || fmt == null || data == null) { error(r, 400, "Language, Format and Data are required"); return; }
        String text;
        try { text = new String(Base64.getMimeDecoder().decode(data), StandardCharsets.UTF_8); }
        catch (IllegalArgumentException e) { error(r, 400, "Data is not base64"); return; }
        JsonArray subs = it.has("_Subtitles") ? it.getAsJsonArray("_Subtitles") : new JsonArray();
        int index = 2;
        for (JsonElement e : subs) index = Math.max(index, e.getAsJsonObject().get("Index").getAsInt() + 1);
        JsonObject s = obj("Language", lang, "Codec", fmt.toLowerCase(Locale.ROOT).replaceFirst("^\\.", ""));
        s.addProperty("IsForced", bool(ci(b, "IsForced"))); s.addProperty("IsHearingImpaired", bool(ci(b, "IsHearingImpaired")));
        s.addProperty("Text", text); s.addProperty("Index", index);
        subs.add(s);
        it.add("_Subtitles", subs);
        r.set(204, null, null);
    }

    private void subtitleStream(MiniHttp.Resp r, String[] p) {
        JsonObject it = items.get(p[1]);
        String file = p[5], ext = file.contains(".") ? file.substring(file.lastIndexOf('.') + 1).toLowerCase(Locale.ROOT) : "";
        if (it != null && it.has("_Subtitles") && p[2].equals(p[1]))
            for (JsonElement e : it.getAsJsonArray("_Subtitles")) {
                JsonObject s = e.getAsJsonObject();
                if (!String.valueOf(s.get("Index").getAsInt()).equals(p[4])) continue;
                String text = str(s, "Text");
                if (ext.equals("vtt") && !"vtt".equals(str(s, "Codec")))
                    text = "WEBVTT\n\n" + text.replaceAll("(\\d\\d:\\d\\d:\\d\\d),(\\d\\d\\d)", "$1.$2");
                String ct = ext.equals("vtt") ? "text/vtt" : ext.equals("srt") ? "application/x-subrip" : "text/plain";
                r.set(200, ct + "; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
                return;
            }
        error(r, 404, "Subtitle not found");
    }

    private void lyrics(MiniHttp.Resp r, JsonObject it) {
        JsonElement l = it.get("_Lyrics");
        if (l == null) { error(r, 404, "No lyrics"); return; }
        JsonArray lines = new JsonArray();
        boolean synced = false;
        if (l.isJsonArray()) {
            for (JsonElement e : l.getAsJsonArray()) { lines.add(e.deepCopy()); synced |= e.getAsJsonObject().has("Start"); }
        } else {
            Pattern lrc = Pattern.compile("^\\[(\\d+):(\\d+(?:\\.\\d+)?)\\](.*)$");
            for (String line : l.getAsString().split("\n")) {
                Matcher mt = lrc.matcher(line.trim());
                JsonObject x = new JsonObject();
                if (mt.matches()) {
                    long ticks = Math.round((Integer.parseInt(mt.group(1)) * 60 + Double.parseDouble(mt.group(2))) * 10_000_000L);
                    x.addProperty("Start", ticks); x.addProperty("Text", mt.group(3).trim()); synced = true;
                } else x.addProperty("Text", line);
                lines.add(x);
            }
        }
        JsonObject meta = new JsonObject();
        meta.addProperty("IsSynced", synced);
        JsonObject o = new JsonObject();
        o.add("Metadata", meta); o.add("Lyrics", lines);
        json(r, o);
    }

    // ------------------------------------------------------------------ images

    private static final Map<String, int[]> SIZES = Map.of("Primary", new int[]{1000, 1500}, "Backdrop", new int[]{1920, 1080},
            "Thumb", new int[]{1280, 720}, "Logo", new int[]{800, 310}, "Banner", new int[]{1000, 185}, "Art", new int[]{1000, 562});

    private JsonArray imageList(JsonObject it) {
        JsonArray a = new JsonArray();
        String id = str(it, "Id");
        for (Map.Entry<String, JsonElement> e : it.getAsJsonObject("ImageTags").entrySet()) a.add(imageInfo(id, e.getKey(), 0, e.getValue().getAsString()));
        List<String> backdrops = strings(it, "BackdropImageTags");
        for (int i = 0; i < backdrops.size(); i++) a.add(imageInfo(id, "Backdrop", i, backdrops.get(i)));
        return a;
    }

    private JsonObject imageInfo(String id, String type, int index, String tag) {
        int[] wh = SIZES.getOrDefault(type, new int[]{1000, 1000});
        JsonObject o = obj("ImageType", type, "ImageTag", tag);
        o.addProperty("ImageIndex", index); o.addProperty("Path", "/metadata/" + id + "/" + type.toLowerCase(Locale.ROOT) + index + ".png");
        o.addProperty("BlurHash", "L" + tag.substring(0, 8).toUpperCase(Locale.ROOT) + "00000000000000000000");
        // Size and BlurHash are built from the tag string, not computed from image pixels as the
        // real server does.
        o.addProperty("Width", wh[0]); o.addProperty("Height", wh[1]); o.addProperty("Size", 150_000 + Math.abs(tag.hashCode() % 90_000));
        return o;
    }

    private void itemImage(MiniHttp.Req q, MiniHttp.Resp r, String[] p) {
        JsonObject it = items.containsKey(p[1]) ? items.get(p[1]) : persons.get(p[1]);
        if (it == null) { error(r, 404, "Item not found"); return; }
        String type = Character.toUpperCase(p[3].charAt(0)) + p[3].substring(1).toLowerCase(Locale.ROOT);
        int index = p.length == 5 ? integer(p[4], -1) : 0;
        String tag = null;
        if (type.equals("Backdrop")) { List<String> b = strings(it, "BackdropImageTags"); if (index >= 0 && index < b.size()) tag = b.get(index); }
        else if (index == 0 && it.has("ImageTags")) tag = str(it.getAsJsonObject("ImageTags"), type);
        if (tag == null) { error(r, 404, "No " + type + " image"); return; }
        r.headers.put("ETag", "\"" + tag + "\"");
        r.headers.put("Cache-Control", "public, max-age=3600");
        png(q, r, p[1] + "/" + type + "/" + index + "/" + tag, type);
    }

    private void userImage(MiniHttp.Resp r, String uid, String type) {
        User u = users.get(uid);
        if (u == null || u.image == null || !type.equalsIgnoreCase("Primary")) { error(r, 404, "No user image"); return; }
        byte[] b = u.image;
        String ct = b.length > 3 && (b[0] & 0xff) == 0x89 && b[1] == 'P' ? "image/png"
                : b.length > 2 && (b[0] & 0xff) == 0xff && (b[1] & 0xff) == 0xd8 ? "image/jpeg" : "application/octet-stream";
        r.set(200, ct, b);
        r.headers.put("ETag", "\"" + u.imageTag + "\"");
    }

    private void uploadUserImage(MiniHttp.Req q, MiniHttp.Resp r, User caller, String uid, boolean upload) {
        User u = userFor(r, caller, uid);
        if (u == null) return;
        if (!upload) { u.image = null; u.imageTag = null; r.set(204, null, null); return; }
        if (q.body.length == 0) { error(r, 400, "Empty image"); return; }
        byte[] data = q.body;
        String text = new String(data, StandardCharsets.ISO_8859_1).trim();
        if (text.matches("[A-Za-z0-9+/=\\r\\n]+")) try { data = Base64.getMimeDecoder().decode(text); } catch (IllegalArgumentException ignored) { }
        u.image = data;
        u.imageTag = md5hex(data).substring(0, 32);
        r.set(204, null, null);
    }

    /**
     * Every image is generated: a single solid colour taken from the MD5 of the seed, kept under
     * 64 pixels on its longest side with the requested or default aspect ratio, instead of stored
     * artwork. For example, fillWidth=300 on a Primary image gives height 300*1500/1000=450, scale
     * 64/450, so the PNG is 42x64.
     */
    private void png(MiniHttp.Req q, MiniHttp.Resp r, String seed, String type) {
        int[] wh = SIZES.getOrDefault(type, new int[]{1000, 1000});
        int w = integer(q.q("fillWidth", "maxWidth", "width"), 0), h = integer(q.q("fillHeight", "maxHeight", "height"), 0);
        if (w <= 0 && h <= 0) { w = wh[0]; h = wh[1]; }
        else if (w <= 0) w = Math.max(1, h * wh[0] / wh[1]);
        else if (h <= 0) h = Math.max(1, w * wh[1] / wh[0]);
        double scale = Math.min(1.0, 64.0 / Math.max(w, h)); // tiny placeholder, aspect ratio kept
        byte[] md5 = md5(seed.getBytes(StandardCharsets.UTF_8));
        r.set(200, "image/png", solidPng(Math.max(1, (int) (w * scale)), Math.max(1, (int) (h * scale)), md5[0] & 0xff, md5[1] & 0xff, md5[2] & 0xff));
    }

    static byte[] solidPng(int w, int h, int red, int green, int blue) {
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0, i = 0; y < h; y++) { raw[i++] = 0; for (int x = 0; x < w; x++) { raw[i++] = (byte) red; raw[i++] = (byte) green; raw[i++] = (byte) blue; } }
        Deflater d = new Deflater(); d.setInput(raw); d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream(); byte[] buf = new byte[4096];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        d.end();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        pngChunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2).put((byte) 0).put((byte) 0).put((byte) 0).array());
        pngChunk(out, "IDAT", z.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32(); crc.update(t); crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array()); out.writeBytes(t); out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /**
     * The remote catalogue is synthetic: 12 images per type for each of the two fixed providers,
     * with made-up ratings and vote counts, and URLs that point back at this server; the real
     * server asks its metadata providers over the network.
     */
    private List<JsonObject> remoteCatalog(JsonObject it, String host) {
        List<JsonObject> out = new ArrayList<>();
        String id = str(it, "Id");
        String[] langs = {"en", "fr", null, "de"};
        for (String type : new String[]{"Primary", "Backdrop", "Logo", "Thumb", "Banner"})
            for (String prov : PROVIDERS)
                for (int n = 0; n < 12; n++) {
                    int[] wh = SIZES.get(type);
                    JsonObject o = obj("ProviderName", prov, "Url", "http://" + host + "/RemoteImageSource/" + prov + "/" + id + "/" + type + "/" + n + ".png");
                    o.addProperty("Type", type); o.addProperty("Width", wh[0]); o.addProperty("Height", wh[1]);
                    o.addProperty("CommunityRating", Math.round((9.5 - n * 0.35 - (prov.equals(PROVIDERS[1]) ? 0.2 : 0)) * 10) / 10.0);
                    o.addProperty("VoteCount", 40 - n * 3); o.addProperty("RatingType", "Score");
                    if (langs[n % 4] != null) o.addProperty("Language", langs[n % 4]);
                    out.add(o);
                }
        return out;
    }

    private void remoteImages(MiniHttp.Req q, MiniHttp.Resp r, JsonObject it) {
        String type = q.q("Type"), prov = q.q("ProviderName");
        boolean allLangs = bool(q.q("IncludeAllLanguages"));
        String host = or(q.header("host"), "127.0.0.1:" + port());
        List<JsonObject> list = remoteCatalog(it, host).stream()
                .filter(x -> type == null || type.equalsIgnoreCase(str(x, "Type")))
                .filter(x -> prov == null || prov.equalsIgnoreCase(str(x, "ProviderName")))
                .filter(x -> allLangs || str(x, "Language") == null || "en".equals(str(x, "Language")))
                .sorted(Comparator.comparing((JsonObject x) -> -x.get("CommunityRating").getAsDouble()).thenComparing(x -> str(x, "Url")))
                .collect(Collectors.toList());
        JsonObject o = page(q, list, x -> x);
        o.add("Images", o.remove("Items"));
        o.remove("StartIndex");
        o.add("Providers", gson.toJsonTree(PROVIDERS));
        json(r, o);
    }

    private void remoteProviders(MiniHttp.Resp r) {
        JsonArray a = new JsonArray();
        for (String p : PROVIDERS) {
            JsonObject o = obj("Name", p);
            o.add("SupportedImages", gson.toJsonTree(List.of("Primary", "Backdrop", "Logo", "Thumb", "Banner")));
            a.add(o);
        }
        json(r, a);
    }

    private void remoteDownload(MiniHttp.Req q, MiniHttp.Resp r, JsonObject it) {
        String type = q.q("Type"), url = q.q("ImageUrl");
        if (type == null || url == null || url.isBlank()) { error(r, 400, "Type and ImageUrl are required"); return; }
        type = Character.toUpperCase(type.charAt(0)) + type.substring(1);
        if (!SIZES.containsKey(type)) { error(r, 400, "Unknown image type " + type); return; }
        // The image at ImageUrl is never fetched; only the stored tag changes, salted with the
        // URL, so later image requests return a new generated PNG, unlike the real server, which
        // downloads and stores the remote image.
        String t = tag(str(it, "Id"), type, url);
        if (type.equals("Backdrop")) {
            JsonArray b = it.has("BackdropImageTags") ? it.getAsJsonArray("BackdropImageTags") : new JsonArray();
            if (b.size() == 0) b.add(t); else b.set(0, new JsonPrimitive(t));
            it.add("BackdropImageTags", b);
        } else it.getAsJsonObject("ImageTags").addProperty(type, t);
        r.set(204, null, null);
    }

    // ------------------------------------------------------------------ media bytes

    private static byte[] wav(String id) {
        // Audio is one second of a sine tone at 8000 Hz, whose pitch comes from the id hash, for
        // every track, regardless of its RunTimeTicks.
        int rate = 8000, n = rate; // one second, 16-bit mono
        double freq = 330 + Math.abs(id.hashCode() % 8) * 55;
        ByteBuffer b = ByteBuffer.allocate(44 + n * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        b.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + n * 2).put("WAVE".getBytes(StandardCharsets.US_ASCII));
        b.put("fmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1).putInt(rate).putInt(rate * 2)
                .putShort((short) 2).putShort((short) 16);
        b.put("data".getBytes(StandardCharsets.US_ASCII)).putInt(n * 2);
        for (int i = 0; i < n; i++) b.putShort((short) (Math.sin(2 * Math.PI * freq * i / rate) * 3000));
        return b.array();
    }

    /** Stand-in for video data: an MP4 'ftyp' box followed by a 'free' box of deterministic filler bytes. */
    private static byte[] videoBytes(String id) {
        // The bytes form only an MP4 header box and a filler box with no playable samples, so a
        // player cannot decode frames from them.
        ByteBuffer b = ByteBuffer.allocate(32 + 8 + 8192);
        b.putInt(32).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(512).put("isomiso2avc1mp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8 + 8192).put("free".getBytes(StandardCharsets.US_ASCII));
        byte[] seed = md5(id.getBytes(StandardCharsets.UTF_8));
        for (int i = 0; i < 8192; i++) b.put((byte) (seed[i % 16] ^ i));
        return b.array();
    }

    private void hls(MiniHttp.Req q, MiniHttp.Resp r, JsonObject it) {
        // The playlist has a single segment covering the whole runtime, pointing at the static
        // stream, rather than separately transcoded segments like those the real server produces.
        long secs = Math.max(1, lng(it, "RunTimeTicks") / 10_000_000L);
        String key = q.q("api_key") == null ? "" : "&api_key=" + q.q("api_key");
        StringBuilder sb = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:" + secs + "\n#EXT-X-MEDIA-SEQUENCE:0\n#EXT-X-PLAYLIST-TYPE:VOD\n");
        sb.append("#EXTINF:").append(secs).append(".0,\nstream.mp4?Static=true&MediaSourceId=").append(str(it, "Id")).append(key).append("\n#EXT-X-ENDLIST\n");
        r.set(200, "application/vnd.apple.mpegurl", sb.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void download(MiniHttp.Req q, MiniHttp.Resp r, JsonObject it) {
        String type = str(it, "Type"), id = str(it, "Id");
        if (!PLAYABLE.contains(type)) { error(r, 400, "Item has no media file"); return; }
        boolean video = VIDEO.contains(type);
        bytes(q, r, video ? videoBytes(id) : wav(id), video ? "video/mp4" : "audio/wav",
                sortName(str(it, "Name")).replaceAll("[^a-z0-9]+", "_") + (video ? ".mp4" : ".wav"));
    }

    /** Sends bytes honouring a single HTTP Range (206 / 416). */
    private void bytes(MiniHttp.Req q, MiniHttp.Resp r, byte[] data, String type, String fileName) {
        r.headers.put("Accept-Ranges", "bytes");
        if (fileName != null) r.headers.put("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
        String range = q.header("range");
        Matcher mt = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range.trim());
        if (mt == null || !mt.lookingAt() || (mt.group(1).isEmpty() && mt.group(2).isEmpty())) { r.set(200, type, data); return; }
        long len = data.length, start, end;
        if (mt.group(1).isEmpty()) { start = Math.max(0, len - Long.parseLong(mt.group(2))); end = len - 1; }
        else { start = Long.parseLong(mt.group(1)); end = mt.group(2).isEmpty() ? len - 1 : Math.min(len - 1, Long.parseLong(mt.group(2))); }
        if (start >= len || end < start) {
            r.set(416, "text/plain", new byte[0]);
            r.headers.put("Content-Range", "bytes */" + len);
            return;
        }
        r.set(206, type, Arrays.copyOfRange(data, (int) start, (int) end + 1));
        r.headers.put("Content-Range", "bytes " + start + "-" + end + "/" + len);
    }

    // ------------------------------------------------------------------ push socket and discovery

    final class Push implements MiniHttp.WsHandler {
        public boolean onOpen(MiniHttp.Ws ws) {
            synchronized (lock) {
                Session s = auth(ws.req);
                if (s == null) return false;
                ws.attachment = s;
                sockets.add(ws);
                return true;
            }
        }
        public void onOpened(MiniHttp.Ws ws) {
            JsonObject o = obj("MessageType", "ForceKeepAlive", "MessageId", hex(16));
            o.addProperty("Data", 60);
            ws.send(gson.toJson(o));
        }
        public void onText(MiniHttp.Ws ws, String text) {
            try {
                JsonObject m = JsonParser.parseString(text).getAsJsonObject();
                if ("KeepAlive".equals(str(m, "MessageType"))) ws.send(gson.toJson(obj("MessageType", "KeepAlive", "MessageId", hex(16))));
            } catch (RuntimeException ignored) { }
        }
        public void onClose(MiniHttp.Ws ws) { sockets.remove(ws); }
    }

    private void startDiscovery(int port) throws IOException {
        // Discovery listens only on the loopback address, so only processes on this machine get an
        // answer, unlike the real server, which answers broadcasts on its network interfaces.
        discovery = new DatagramSocket(new InetSocketAddress(InetAddress.getLoopbackAddress(), port));
        Thread t = new Thread(() -> {
            byte[] buf = new byte[1024];
            while (!discovery.isClosed()) {
                try {
                    DatagramPacket in = new DatagramPacket(buf, buf.length);
                    discovery.receive(in);
                    String msg = new String(in.getData(), 0, in.getLength(), StandardCharsets.UTF_8);
                    if (!DISCOVERY.matcher(msg).matches()) continue;
                    JsonObject o = obj("Address", baseUrl(), "Id", serverId);
                    o.addProperty("Name", serverName);
                    byte[] out = gson.toJson(o).getBytes(StandardCharsets.UTF_8);
                    discovery.send(new DatagramPacket(out, out.length, in.getSocketAddress()));
                } catch (IOException e) {
                    if (discovery.isClosed()) return;
                }
            }
        }, "media-server-discovery");
        t.setDaemon(true);
        t.start();
    }

    // ------------------------------------------------------------------ small helpers

    private void json(MiniHttp.Resp r, JsonElement e) { r.set(200, "application/json; charset=utf-8", gson.toJson(e).getBytes(StandardCharsets.UTF_8)); }

    private static void error(MiniHttp.Resp r, int code, String msg) { r.set(code, "text/plain; charset=utf-8", msg.getBytes(StandardCharsets.UTF_8)); }

    private static JsonObject body(MiniHttp.Req q) {
        try {
            JsonElement e = JsonParser.parseString(q.bodyText());
            return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) { return new JsonObject(); }
    }

    private static JsonElement ciEl(JsonObject o, String k) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) if (e.getKey().equalsIgnoreCase(k) && !e.getValue().isJsonNull()) return e.getValue();
        return null;
    }

    private static String ci(JsonObject o, String k) {
        JsonElement e = ciEl(o, k);
        return e == null || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    static String str(JsonObject o, String k) {
        if (o == null || k == null) return null;
        JsonElement e = o.get(k);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static long lng(JsonObject o, String k) { JsonElement e = o.get(k); return e == null || e.isJsonNull() ? 0 : e.getAsLong(); }

    private static List<String> strings(JsonObject o, String k) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(k) && o.get(k).isJsonArray()) for (JsonElement e : o.getAsJsonArray(k)) out.add(e.getAsString());
        return out;
    }

    private static List<String> lower(List<String> l) { return l.stream().map(s -> s.toLowerCase(Locale.ROOT)).collect(Collectors.toList()); }

    private static <T> T or(T a, T b) { return a != null ? a : b; }

    private static boolean bool(String s) { return s != null && (s.equalsIgnoreCase("true") || s.equals("1")); }

    private static int integer(String s, int dflt) {
        try { return s == null || s.isBlank() ? dflt : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return dflt; }
    }

    private static JsonObject obj(String... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) o.addProperty(kv[i], kv[i + 1]);
        return o;
    }

    private static JsonArray arr(Object... xs) {
        JsonArray a = new JsonArray();
        for (Object x : xs) if (x instanceof JsonElement) a.add((JsonElement) x); else a.add(String.valueOf(x));
        return a;
    }

    private static String sortName(String name) {
        String n = name == null ? "" : name.toLowerCase(Locale.ROOT).trim();
        for (String a : new String[]{"the ", "a ", "an "}) if (n.startsWith(a)) return n.substring(a.length());
        return n;
    }

    private static String now() { return Instant.now().toString(); }

    private String hex(int bytes) {
        byte[] b = new byte[bytes]; random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static byte[] md5(byte[] in) {
        try { return MessageDigest.getInstance("MD5").digest(in); } catch (Exception e) { throw new IllegalStateException(e); }
    }

    private static String md5hex(byte[] in) {
        StringBuilder sb = new StringBuilder();
        for (byte x : md5(in)) sb.append(String.format("%02x", x));
        return sb.toString();
    }

    private static String nameId(String kind, String name) { return md5hex((kind + ":" + name.toLowerCase(Locale.ROOT)).getBytes(StandardCharsets.UTF_8)); }

    private static String tag(String id, String type, String salt) { return md5hex((id + "|" + type + "|" + salt).getBytes(StandardCharsets.UTF_8)); }
}
