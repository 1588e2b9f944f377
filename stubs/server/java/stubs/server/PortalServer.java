/*
 * Stand-in for the app's portal server (the ASMX web services, ASHX handlers, pages and files the app
 * reaches through app.media.ApiUrls and app.network.ApiService). Serves every endpoint the app calls on
 * 127.0.0.1, stores what the app sends (in memory) and returns it on the reads that show it. Reference
 * data come from seed.json beside this folder. Start in-process with PortalServer.start(0) or alone with
 * main(port [seedFile]).
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class PortalServer {

    /** A file received in a multipart request, or one the server serves. */
    public static final class Upload {
        public final String fileName;
        public final String contentType;
        public final byte[] data;

        Upload(String fileName, String contentType, byte[] data) {
            this.fileName = fileName == null ? "" : fileName;
            this.contentType = contentType == null ? "application/octet-stream" : contentType;
            this.data = data;
        }
    }

    /** One request: parameters merged from the query string, a urlencoded body and multipart text parts. */
    static final class Req {
        String method;
        String path;
        String rawQuery;
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final Map<String, Upload> files = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        String s(String name) {
            String v = params.get(name);
            return v == null ? "" : v.trim();
        }

        int i(String name) {
            return toInt(s(name), 0);
        }
    }

    static final class Reply {
        final String type;
        final byte[] body;

        Reply(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    interface Handler {
        Reply handle(Req r) throws Exception;
    }

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final DateTimeFormatter DMY = DateTimeFormatter.ofPattern("dd-MM-yyyy");
    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("dd-MM-yyyy HH:mm:ss");

    private final HttpServer http;
    private final ExecutorService executor;
    private final JsonObject seed;
    private final Map<String, Handler> routes = new HashMap<>();
    private final Object lock = new Object();
    private int sequence = 1;

    // What the app has sent.
    private final JsonArray attendance = new JsonArray();
    private final JsonArray diaryDays = new JsonArray();
    private final JsonArray diaryEntries = new JsonArray();
    private final JsonArray campaigns = new JsonArray();
    private final JsonArray inspections = new JsonArray();
    private final JsonArray inspectionPhotos = new JsonArray();
    private final JsonArray institutePhotos = new JsonArray();
    private final JsonArray napsVisits = new JsonArray();
    private final JsonArray meetings = new JsonArray();
    private final JsonArray itemPhotos = new JsonArray();
    private final JsonArray trainingPhotos = new JsonArray();
    private final JsonArray workPhotos = new JsonArray();
    private final JsonArray fakeReports = new JsonArray();
    private final JsonArray latestUploads = new JsonArray();
    // Seed rows the writes change.
    private final JsonArray batches;
    private final JsonArray works;
    private final JsonArray items;
    // Files served by path (lower case key).
    private final Map<String, Upload> files = new HashMap<>();
    private final Map<String, Integer> documentHits = new HashMap<>();
    // The request lines, as a web server's access log keeps them.
    private final List<String> accessLog = new ArrayList<>();

    private PortalServer(int port, JsonObject seed) throws IOException {
        this.seed = seed;
        this.batches = seed.getAsJsonArray("batches").deepCopy();
        this.works = seed.getAsJsonArray("civilWorks").deepCopy();
        this.items = seed.getAsJsonArray("inventoryItems").deepCopy();
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("images").entrySet()) {
            files.put(("files/seed/" + e.getKey()).toLowerCase(Locale.ROOT),
                    new Upload(e.getKey(), contentTypeOf(e.getKey()), Base64.getDecoder().decode(e.getValue().getAsString())));
        }
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(runnable -> {
            Thread t = new Thread(runnable, "portal-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::exchange);
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 = a free port) with the seed file found as described at {@link #loadSeed()}. */
    public static PortalServer start(int port) throws IOException {
        return new PortalServer(port, loadSeed());
    }

    /** Starts the server with the given seed file. */
    public static PortalServer start(int port, Path seedFile) throws IOException {
        return new PortalServer(port, JsonParser.parseString(new String(Files.readAllBytes(seedFile), StandardCharsets.UTF_8)).getAsJsonObject());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL the app prepends to its paths, ending in "/". */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The access log: one "METHOD /path?query" line a request, oldest first. */
    public List<String> accessLog() {
        synchronized (lock) {
            return new ArrayList<>(accessLog);
        }
    }

    /**
     * The stored records of one kind (attendance, diaryDays, diaryEntries, campaigns, inspections,
     * inspectionPhotos, institutePhotos, napsVisits, meetings, itemPhotos, trainingPhotos, workPhotos,
     * fakeReports, latestUploads, batches, works, items), as a copy; for checks that no screen shows.
     */
    public JsonArray records(String kind) {
        synchronized (lock) {
            switch (kind) {
                case "attendance": return attendance.deepCopy();
                case "diaryDays": return diaryDays.deepCopy();
                case "diaryEntries": return diaryEntries.deepCopy();
                case "campaigns": return campaigns.deepCopy();
                case "inspections": return inspections.deepCopy();
                case "inspectionPhotos": return inspectionPhotos.deepCopy();
                case "institutePhotos": return institutePhotos.deepCopy();
                case "napsVisits": return napsVisits.deepCopy();
                case "meetings": return meetings.deepCopy();
                case "itemPhotos": return itemPhotos.deepCopy();
                case "trainingPhotos": return trainingPhotos.deepCopy();
                case "workPhotos": return workPhotos.deepCopy();
                case "fakeReports": return fakeReports.deepCopy();
                case "latestUploads": return latestUploads.deepCopy();
                case "batches": return batches.deepCopy();
                case "works": return works.deepCopy();
                case "items": return items.deepCopy();
                default: throw new IllegalArgumentException(kind);
            }
        }
    }

    /** Starts the server alone: {@code PortalServer [port] [seed.json]} (default 8080, stubs/server/seed.json). */
    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        PortalServer server = args.length > 1 ? start(port, Paths.get(args[1])) : start(port);
        System.out.println("Portal stand-in listening at " + server.baseUrl()
                + " (run the app with -Dportal.url=" + server.baseUrl() + ")");
    }

    /**
     * The seed: the file named by the system property portal.seed, else seed.json or
     * stubs/server/seed.json on the class path, else stubs/server/seed.json or seed.json in the
     * working directory.
     */
    static JsonObject loadSeed() throws IOException {
        String property = System.getProperty("portal.seed");
        byte[] data = null;
        if (property != null) {
            data = Files.readAllBytes(Paths.get(property));
        }
        for (String resource : new String[]{"/seed.json", "/stubs/server/seed.json"}) {
            if (data == null) {
                try (InputStream in = PortalServer.class.getResourceAsStream(resource)) {
                    if (in != null) {
                        data = readAll(in);
                    }
                }
            }
        }
        for (String file : new String[]{"stubs/server/seed.json", "seed.json"}) {
            if (data == null && Files.isRegularFile(Paths.get(file))) {
                data = Files.readAllBytes(Paths.get(file));
            }
        }
        if (data == null) {
            throw new IOException("seed.json not found (set -Dportal.seed=<file>)");
        }
        return JsonParser.parseString(new String(data, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    // ------------------------------------------------------------------ HTTP plumbing

    private void exchange(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            Req r = parse(ex);
            synchronized (lock) {
                accessLog.add(r.method + " " + ex.getRequestURI());
                reply = dispatch(r);
            }
        } catch (Exception e) {
            reply = json(obj("Result", "ERROR", "Error", "Server could not process the request: " + e));
        }
        ex.getResponseHeaders().set("Content-Type", reply.type);
        boolean head = "HEAD".equalsIgnoreCase(ex.getRequestMethod());
        ex.sendResponseHeaders(200, head ? -1 : (reply.body.length == 0 ? -1 : reply.body.length));
        try (OutputStream out = ex.getResponseBody()) {
            if (!head) {
                out.write(reply.body);
            }
        }
    }

    private Reply dispatch(Req r) throws Exception {
        Handler h = routes.get(r.path);
        if (h != null) {
            return h.handle(r);
        }
        Upload file = files.get(r.path);
        if (file != null) {
            return new Reply(file.contentType, file.data);
        }
        if (r.path.startsWith("files/docs/")) {
            return document(r.path);
        }
        if (r.path.startsWith("files/syllabus/")) {
            return syllabus(r.path);
        }
        if (r.path.startsWith("services/")) {
            return servicePage(r.path);
        }
        // The app treats a body of exactly "FAIL" as a failed download.
        return text("FAIL");
    }

    private static Req parse(HttpExchange ex) throws IOException {
        Req r = new Req();
        r.method = ex.getRequestMethod();
        String path = ex.getRequestURI().getRawPath();
        path = URLDecoder.decode(path.replace("+", "%2B"), "UTF-8").replaceAll("/{2,}", "/");
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        r.path = path.toLowerCase(Locale.ROOT);
        r.rawQuery = ex.getRequestURI().getRawQuery();
        parseUrlEncoded(r.rawQuery, r.params);
        byte[] body = readAll(ex.getRequestBody());
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && body.length > 0) {
            String lower = type.toLowerCase(Locale.ROOT);
            if (lower.startsWith("multipart/")) {
                parseMultipart(body, boundaryOf(type), r);
            } else if (lower.startsWith("application/x-www-form-urlencoded")) {
                parseUrlEncoded(new String(body, StandardCharsets.UTF_8), r.params);
            }
        }
        return r;
    }

    private static void parseUrlEncoded(String text, Map<String, String> into) throws IOException {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8");
            into.put(name, value);
        }
    }

    private static String boundaryOf(String contentType) {
        Matcher m = Pattern.compile("boundary=(\"?)([^\";]+)\\1", Pattern.CASE_INSENSITIVE).matcher(contentType);
        return m.find() ? m.group(2) : "";
    }

    private static void parseMultipart(byte[] body, String boundary, Req r) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delimiter, 0);
        while (pos >= 0) {
            int start = pos + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            if (start + 1 < body.length && body[start] == '\r' && body[start + 1] == '\n') {
                start += 2;
            }
            int end = indexOf(body, nextDelimiter, start);
            if (end < 0) {
                break;
            }
            int split = indexOf(body, headerEnd, start);
            if (split >= 0 && split < end) {
                String headers = new String(body, start, split - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, split + 4, end);
                String name = headerValue(headers, "name");
                String fileName = headerValue(headers, "filename");
                Matcher ct = Pattern.compile("(?im)^content-type:\\s*(.+)$").matcher(headers);
                String contentType = ct.find() ? ct.group(1).trim() : null;
                if (name != null) {
                    if (fileName != null) {
                        r.files.put(name, new Upload(fileName, contentType, content));
                    } else {
                        r.params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = end + 2;
        }
    }

    private static String headerValue(String headers, String key) {
        Matcher m = Pattern.compile("(?i)[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[16384];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    // ------------------------------------------------------------------ XMLString payloads

    /** One element of an XMLString: its name and attributes (entities unescaped, "null" read as empty). */
    static final class Elem {
        final String name;
        final Map<String, String> attrs = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);

        Elem(String name) {
            this.name = name;
        }

        String s(String key) {
            String v = attrs.get(key);
            return v == null ? "" : v;
        }
    }

    private static final Pattern TAG = Pattern.compile("<([A-Za-z_][\\w]*)([^<>]*?)/?>");
    private static final Pattern ATTR = Pattern.compile("([A-Za-z_][\\w.\\-]*)\\s*=\\s*\"([^\"]*)\"");

    /** Scans the elements of an XMLString leniently (also "<ROOTName=..." with no space after ROOT). */
    static List<Elem> elements(String xml) {
        List<Elem> list = new ArrayList<>();
        if (xml == null) {
            return list;
        }
        xml = xml.replaceAll("<ROOT(?=[A-Za-z_])", "<ROOT ");
        Matcher m = TAG.matcher(xml);
        while (m.find()) {
            Elem e = new Elem(m.group(1));
            Matcher a = ATTR.matcher(m.group(2));
            while (a.find()) {
                String v = unescape(a.group(2));
                e.attrs.put(a.group(1), "null".equals(v) ? "" : v);
            }
            list.add(e);
        }
        return list;
    }

    /** The attributes of ROOT merged with those of the first ROWS. */
    static Elem row(String xml) {
        Elem merged = new Elem("ROWS");
        boolean rowSeen = false;
        for (Elem e : elements(xml)) {
            if (e.name.equalsIgnoreCase("ROOT")) {
                merged.attrs.putAll(e.attrs);
            } else if (e.name.equalsIgnoreCase("ROWS") && !rowSeen) {
                merged.attrs.putAll(e.attrs);
                rowSeen = true;
            }
        }
        return merged;
    }

    static String unescape(String s) {
        Matcher m = Pattern.compile("&#(x?)([0-9A-Fa-f]+);").matcher(s);
        StringBuffer sb = new StringBuffer();
        while (m.find()) {
            int code = Integer.parseInt(m.group(2), m.group(1).isEmpty() ? 10 : 16);
            m.appendReplacement(sb, Matcher.quoteReplacement(new String(Character.toChars(code))));
        }
        m.appendTail(sb);
        return sb.toString().replace("&lt;", "<").replace("&gt;", ">").replace("&quot;", "\"")
                .replace("&apos;", "'").replace("&amp;", "&");
    }

    // ------------------------------------------------------------------ helpers

    private static int toInt(String s, int def) {
        try {
            return Integer.parseInt(s.trim());
        } catch (Exception e) {
            try {
                return (int) Double.parseDouble(s.trim());
            } catch (Exception e2) {
                return def;
            }
        }
    }

    private static double toDouble(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], toJson(kv[i + 1]));
        }
        return o;
    }

    static JsonElement toJson(Object v) {
        if (v == null) {
            return JsonNull.INSTANCE;
        }
        if (v instanceof JsonElement) {
            return (JsonElement) v;
        }
        if (v instanceof Number) {
            return new JsonPrimitive((Number) v);
        }
        if (v instanceof Boolean) {
            return new JsonPrimitive((Boolean) v);
        }
        return new JsonPrimitive(v.toString());
    }

    static JsonArray arr(Object... values) {
        JsonArray a = new JsonArray();
        for (Object v : values) {
            a.add(toJson(v));
        }
        return a;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int num(JsonObject o, String key) {
        return toInt(str(o, key), 0);
    }

    private JsonArray seedList(String name) {
        return seed.getAsJsonArray(name);
    }

    private JsonObject byId(JsonArray list, String key, int id) {
        for (JsonElement e : list) {
            if (num(e.getAsJsonObject(), key) == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private String nameOf(String list, int id) {
        JsonObject o = byId(seedList(list), "id", id);
        return o == null ? "" : str(o, "name");
    }

    private static Reply json(JsonElement e) {
        return new Reply("application/json; charset=utf-8", GSON.toJson(e).getBytes(StandardCharsets.UTF_8));
    }

    private static Reply text(String s) {
        return new Reply("text/plain; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static Reply html(String s) {
        return new Reply("text/html; charset=utf-8", s.getBytes(StandardCharsets.UTF_8));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }

    /** Today's date: the system property portal.today (yyyy-MM-dd) if set, else the clock's. */
    static LocalDate today() {
        String fixed = System.getProperty("portal.today");
        return fixed == null || fixed.isEmpty() ? LocalDate.now() : LocalDate.parse(fixed);
    }

    private static String nowStamp() {
        return LocalDateTime.of(today(), LocalDateTime.now().toLocalTime()).format(STAMP);
    }

    /** Reads the date formats the app sends (d-M-yyyy, d/M/yyyy, yyyy-M-d, yyyy/M/d); null if none fits. */
    static LocalDate parseDate(String s) {
        Matcher m = Pattern.compile("^(\\d{1,4})[-/.](\\d{1,2})[-/.](\\d{1,4})").matcher(s == null ? "" : s.trim());
        if (!m.find()) {
            return null;
        }
        try {
            int a = Integer.parseInt(m.group(1)), b = Integer.parseInt(m.group(2)), c = Integer.parseInt(m.group(3));
            return m.group(1).length() == 4 ? LocalDate.of(a, b, c) : LocalDate.of(c, b, a);
        } catch (Exception e) {
            return null;
        }
    }

    private static String contentTypeOf(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".pdf")) return "application/pdf";
        return "application/octet-stream";
    }

    /** Keeps an uploaded file and returns its path relative to the base URL. */
    private String keep(Upload u, String extension) {
        if (u == null) {
            return null;
        }
        String ext = extension;
        if (ext == null || ext.isEmpty()) {
            int dot = u.fileName.lastIndexOf('.');
            ext = dot >= 0 ? u.fileName.substring(dot) : ".jpg";
        }
        if (!ext.startsWith(".")) {
            ext = "." + ext;
        }
        String path = "Files/Uploads/" + (sequence++) + ext.toLowerCase(Locale.ROOT);
        String type = u.contentType.startsWith("application/octet-stream") ? contentTypeOf(path) : u.contentType;
        files.put(path.toLowerCase(Locale.ROOT), new Upload(u.fileName, type, u.data));
        return path;
    }

    /** Keeps a Base64 photo sent inside an XMLString. */
    private String keepBase64(String base64) {
        if (base64 == null || base64.isEmpty()) {
            return null;
        }
        String data = base64.replaceFirst("^data:[^,]*,", "").replaceAll("\\s", "");
        return keep(new Upload("photo.jpg", "image/jpeg", Base64.getDecoder().decode(data)), ".jpg");
    }

    private void latest(int instituteId, String displayName, String type) {
        latestUploads.add(obj("ID", latestUploads.size() + 1, "Institute_Id", instituteId, "Display_Name", displayName,
                "LatestType", type, "Update_Time", nowStamp()));
    }

    private JsonObject userById(int userId) {
        return byId(seedList("users"), "UserId", userId);
    }

    private String userName(int userId) {
        JsonObject u = userById(userId);
        return u == null ? "User " + userId : str(u, "DisplayName");
    }

    private String instituteName(int id) {
        JsonObject ins = byId(seedList("institutes"), "id", id);
        return ins == null ? "" : str(ins, "name");
    }

    private String districtName(int id) {
        return nameOf("districts", id);
    }

    // ------------------------------------------------------------------ routes

    private void route(String path, Handler h) {
        routes.put(path.toLowerCase(Locale.ROOT), h);
    }

    private void registerRoutes() {
        String ms = "WebServices/MobileService.asmx/";
        route("WebServices/LoginService.asmx/LoginServiceForApp", this::login);
        route(ms + "RegisterAttendance", this::registerAttendance);
        route(ms + "Generic_Mobile_Functions", r -> json(functions()));
        route(ms + "GetDate", r -> json(obj("TodayDay", today().format(DMY))));
        route(ms + "Diary_Details", this::diaryDetails);
        route(ms + "Campaign_Details", this::campaignDetails);
        route(ms + "RegisterDiary", this::registerDiary);
        route(ms + "RegisterDiary_WithSelfie", this::registerDiaryEntry);
        route(ms + "Update_Diary_Details", this::updateDiaryEntry);
        route(ms + "RegisterCampaign_WithSelfie", this::registerCampaign);
        route(ms + "Update_Campaign_Details", this::updateCampaign);
        route(ms + "GetTrades", this::trades);
        route(ms + "GETStaffDetailsByOfficeID", this::staff);
        route(ms + "GetStudentDetailsByITIID", r -> json(new JsonArray()));
        route(ms + "GetSubject", this::subjects);
        route(ms + "GetStatus", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : seedList("diaryStatuses")) {
                a.add(obj("StatusName", e.getAsString()));
            }
            return json(a);
        });
        route(ms + "GetActivityType", r -> {
            JsonArray a = new JsonArray();
            for (JsonElement e : seedList("activityTypes")) {
                a.add(obj("ID", num(e.getAsJsonObject(), "id"), "ActivityStatus", str(e.getAsJsonObject(), "name")));
            }
            return json(a);
        });
        route("WebServices/MobileApp.asmx/Inspection_Insert", this::inspectionInsert);
        route("WebServices/NAPS.asmx/Get_Observations", r -> json(arr(obj("Rows", idNameRows("napsObservations", "Parameter_Name")))));
        route("WebServices/NAPS.asmx/Get_Photo_Type", r -> json(arr(obj("Rows", photoTypes("napsPhotoTypes")))));
        route("WebServices/NAPS.asmx/Register_NAPS_Details", this::registerNaps);
        route("WebServices/Districts.asmx/Get_Districts", r -> json(arr(obj("Rows", idNameRows("districts", "District_Name")))));
        route("WebServices/DSCM.asmx/GetDSCM", r -> json(arr(obj("Rows", photoTypes("dscmPhotoTypes")))));
        route("WebServices/DSCM.asmx/Register_DSCM_Details", this::registerMeeting);
        route("WebServices/DSCM.asmx/Get_DSCM_Details", this::meetingDetails);
        route("WebServices/DSCM.asmx/Get_Latest_Uploads", r -> {
            JsonArray list = new JsonArray();
            for (int i = latestUploads.size() - 1; i >= 0; i--) {
                list.add(latestUploads.get(i));
            }
            return json(obj("Result", result("SUCCESS"), "Meeting Details", list));
        });
        String inv = "WebServices/Inventory_Item_Geotag_Img.asmx/";
        route(inv + "ItemDetailsbyId", this::itemDetails);
        route(inv + "InsertGeoTageImageAndRemark", this::insertItemPhoto);
        route(inv + "RegisterGeoTagePhoto", this::registerItem);
        route(inv + "FillDDLTradebyemployeeid", this::employeeTrades);
        route(inv + "Trade_Emp_WiseInventoryList", this::inventoryList);
        route("WebServices/FakeEmpIdRegister.asmx/RegisterFakeEmp", this::registerFake);
        String tsp = "WebServices/webServiceForTSP.asmx/";
        route(tsp + "getAllTSP", r -> json(arr(obj("Rows", seedList("tsps").deepCopy()))));
        route(tsp + "getBatchDetailsByTSPId", r -> tspRows(batchesOf(r.i("TSPId"), -1), "No batch found"));
        route(tsp + "inspectionBatchDetailsByTSPId", r -> tspRows(batchesOf(r.i("TSPId"), r.i("Rec_Status")), "No batch found"));
        route(tsp + "batchDetailsByBatchId", this::batchById);
        route(tsp + "getCandidateOfBatchByBatchId", this::candidates);
        route(tsp + "assesmentPhotosByTSPIDBatchID", this::assessmentPhotos);
        route(tsp + "lockBatchDetailEditing", this::lockBatch);
        route(tsp + "insertImageForBatchTraning", this::insertTrainingPhotos);
        String cw = "WebServices/MobileAppCivilWork.asmx/";
        route(cw + "GetCivilWorkDetails", this::civilWorks);
        route(cw + "ListOfWorkNotStartedStatus", this::worksNotStarted);
        route(cw + "GetWorkStatus", r -> json(obj("Result", result("SUCCESS"), "Data", idNameRows("workStatuses", "WorkStatus"))));
        route(cw + "GetWorkGeoTagPhotoByWorkID", this::workPhotos);
        route(cw + "UpdateStatusByCivilWorks", this::updateWork);
        route("Inspection/Handlers/Institute_By_District_Ins_Type.ashx", this::institutesByDistrict);
        route("Inspection/Handlers/Inspection_Photograph.ashx", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : seedList("inspectionImageTypes")) {
                rows.add(arr(num(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "name")));
            }
            return json(obj("Data", obj("columns", arr("ID", "Photograph_Type"), "rows", rows)));
        });
        route("Inspection/Handlers/Inspection_Officer_By_Office.ashx", r -> {
            JsonArray rows = new JsonArray();
            for (JsonElement e : seedList("inspectionOfficers")) {
                if (num(e.getAsJsonObject(), "officeId") == r.i("officeId")) {
                    rows.add(arr(num(e.getAsJsonObject(), "id"), str(e.getAsJsonObject(), "name")));
                }
            }
            return json(obj("Data", obj("columns", arr("ID", "Name"), "rows", rows)));
        });
        route("Inspection/Handlers/Insert_Image.ashx", this::insertInspectionImage);
        route("Institutes/Handlers/Insert_Institute_Image.ashx", this::insertInstituteImage);
        String[][] documents = {{"Circular", "circular"}, {"Orders", "orders"}, {"Notice", "notice"}, {"News", "news"},
                {"Tenders", "tenders"}, {"Forms", "forms"}, {"Events", "events"}};
        for (String[] d : documents) {
            route("Public/Handlers/Mobile_Get" + d[0] + "Details.ashx", r -> documentList(d[1]));
        }
        route("handlers/Inspected_Institutes_Details_For_GMap.ashx", this::institutesNear);
        route("Handlers/GetBirthdays.ashx", this::birthdays);
        route("Handlers/getTraningImageByBIDTSPID.ashx", this::trainingImage);
        route("DSS/GetImageByInstituteID.aspx", this::instituteGallery);
        route("InstitutePortal/Default.aspx", this::institutePage);
    }

    private static JsonObject result(String response) {
        return obj("Response", response, "response", response);
    }

    private JsonArray idNameRows(String list, String nameAlias) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : seedList(list)) {
            JsonObject o = e.getAsJsonObject();
            int id = num(o, "id");
            String name = str(o, "name");
            rows.add(obj("ID", id, "Id", id, "id", id, "Name", name, "name", name, nameAlias, name));
        }
        return rows;
    }

    private JsonArray photoTypes(String list) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : seedList(list)) {
            rows.add(obj("Id", num(e.getAsJsonObject(), "id"), "Photo_Type", str(e.getAsJsonObject(), "name")));
        }
        return rows;
    }

    // ---- login

    private Reply login(Req r) {
        String user = r.s("User");
        for (JsonElement e : seedList("users")) {
            JsonObject u = e.getAsJsonObject();
            boolean idMatches = user.equalsIgnoreCase(str(u, "UserName")) || user.equals(str(u, "UserId"));
            if (idMatches && r.params.containsKey("Passwd") && r.params.get("Passwd").equals(str(u, "Password"))) {
                JsonObject rows = u.deepCopy();
                rows.remove("Password");
                rows.addProperty("Message", "Welcome " + str(u, "DisplayName"));
                return json(obj("Result", result("SUCCESS"), "Rows", rows));
            }
        }
        return json(obj("Result", result("FAIL"), "Rows", new JsonObject()));
    }

    // ---- attendance, fake-location reports

    private Reply registerAttendance(Req r) {
        Elem x = row(r.s("XMLString"));
        String unique = x.s("UniqueIdForAttendace");
        String type = x.s("LeaveTypeID");
        if (x.s("EmployeeId").isEmpty() || type.isEmpty()) {
            return json(obj("FAIL", "Incomplete attendance data"));
        }
        for (JsonElement e : attendance) {
            JsonObject a = e.getAsJsonObject();
            if (str(a, "UniqueIdForAttendace").equals(unique) && str(a, "LeaveTypeID").equals(type)) {
                return json(obj("FAIL", "14".equals(type) ? "Check-in already registered for today"
                        : "18".equals(type) ? "Check-out already registered for today" : "Leave already applied for these days"));
            }
        }
        JsonObject record = GSON.toJsonTree(x.attrs).getAsJsonObject();
        record.addProperty("ReceivedAt", nowStamp());
        attendance.add(record);
        return json(obj("SUCCESS", "14".equals(type) ? "Check-in registered successfully"
                : "18".equals(type) ? "Check-out registered successfully" : "Leave application submitted successfully"));
    }

    private Reply registerFake(Req r) {
        JsonObject record = new JsonObject();
        if (!r.s("XMLString").isEmpty()) {
            row(r.s("XMLString")).attrs.forEach(record::addProperty);
        } else {
            for (String k : new String[]{"User_Type", "EmpCode", "RollNo", "Name", "Mobile_No", "Email_Id", "Referral_Code", "IMEI_NO"}) {
                record.addProperty(k, r.s(k));
            }
            if (r.s("Name").isEmpty() || r.s("Mobile_No").isEmpty()) {
                return json(obj("Data", arr("Name and mobile number are required")));
            }
        }
        record.addProperty("ReceivedAt", nowStamp());
        fakeReports.add(record);
        return text("SUCCESS: report registered");
    }

    // ---- diary

    private JsonObject diaryDay(String userId, String date) {
        for (JsonElement e : diaryDays) {
            JsonObject d = e.getAsJsonObject();
            if (str(d, "User_ID").equals(userId) && str(d, "Date").equals(date)) {
                return d;
            }
        }
        return null;
    }

    private static Reply diaryError(String message) {
        return json(obj("Result", "ERROR", "Error", message));
    }

    private JsonObject newDiaryDay(Elem x, String status, Upload photo) {
        JsonObject day = obj("Diary_ID", String.valueOf(sequence++), "User_ID", x.s("User_ID"), "Institute_ID", x.s("Institute_ID"),
                "Academic_Year_ID", x.s("Academic_Year_ID"), "Date", x.s("Date"), "Status_ID", status,
                "Description", x.s("Remark"), "Lat", x.s("Lat"), "Long", x.s("Long"), "IMEI_NO", x.s("IMEI_NO"),
                "Photo", keep(photo, null));
        diaryDays.add(day);
        return day;
    }

    private Reply registerDiary(Req r) {
        Elem x = row(r.s("XMLString"));
        if (x.s("User_ID").isEmpty() || x.s("Date").isEmpty() || x.s("Status_ID").isEmpty()) {
            return diaryError("User, date and status are required");
        }
        if (diaryDay(x.s("User_ID"), x.s("Date")) != null) {
            return diaryError("Diary for " + x.s("Date") + " is already registered");
        }
        newDiaryDay(x, x.s("Status_ID"), r.files.get("Image"));
        return text("SUCCESS: Diary registered for " + x.s("Date"));
    }

    private void fillEntry(JsonObject entry, Elem x) {
        for (String k : new String[]{"Period_From", "Period_To", "Trade_ID", "courseYearId", "Subject_ID", "Trade_Type_ID",
                "Activity_type_id", "Unit_ID", "Topic_Description", "Present", "Absent", "Lat", "Long", "IMEI_NO", "IP_Address"}) {
            if (!x.attrs.containsKey(k) && entry.has(k)) {
                continue;
            }
            String v = x.s(k);
            entry.addProperty(k, v.isEmpty() && !k.equals("Topic_Description") && !k.equals("IMEI_NO") ? "0" : v);
        }
        JsonObject trade = byId(seedList("trades"), "id", toInt(x.s("Trade_ID"), 0));
        entry.addProperty("Trade_Name", trade == null ? "" : str(trade, "name"));
        entry.addProperty("Activity_Name", nameOf("activityTypes", toInt(x.s("Activity_type_id"), 0)));
    }

    private Reply registerDiaryEntry(Req r) {
        Elem x = row(r.s("XMLString"));
        if (x.s("User_ID").isEmpty() || x.s("Date").isEmpty()) {
            return diaryError("User and date are required");
        }
        JsonObject day = diaryDay(x.s("User_ID"), x.s("Date"));
        if (day != null && !"1".equals(str(day, "Status_ID"))) {
            return diaryError("Diary for " + x.s("Date") + " is already registered with another status");
        }
        Upload photo = r.files.get("Image");
        if (day == null) {
            day = newDiaryDay(x, "1", null);
        }
        JsonObject entry = obj("DiaryDetail_ID", String.valueOf(sequence++), "Diary_ID", str(day, "Diary_ID"),
                "Upload_date", x.s("Date"), "Update_date", "", "Photo", keep(photo, null));
        fillEntry(entry, x);
        diaryEntries.add(entry);
        return text("SUCCESS: Class entry saved for " + x.s("Date"));
    }

    private Reply updateDiaryEntry(Req r) {
        Elem x = row(r.s("XMLString"));
        for (JsonElement e : diaryEntries) {
            JsonObject entry = e.getAsJsonObject();
            if (str(entry, "DiaryDetail_ID").equals(x.s("DiaryDetails_ID"))) {
                fillEntry(entry, x);
                entry.addProperty("Update_date", today().format(DMY));
                return text("SUCCESS: Class entry updated");
            }
        }
        return diaryError("Class entry " + x.s("DiaryDetails_ID") + " not found");
    }

    private Reply diaryDetails(Req r) {
        JsonObject day = diaryDay(r.s("UserID"), r.s("Date"));
        JsonArray list = new JsonArray();
        if (day == null) {
            list.add(obj("Status_ID", "0"));
        } else if ("1".equals(str(day, "Status_ID"))) {
            for (JsonElement e : diaryEntries) {
                JsonObject entry = e.getAsJsonObject();
                if (str(entry, "Diary_ID").equals(str(day, "Diary_ID"))) {
                    JsonObject out = obj("Status_ID", "1", "Description", str(day, "Description"));
                    entry.entrySet().forEach(en -> {
                        if (!en.getKey().equals("Photo")) {
                            out.add(en.getKey(), en.getValue());
                        }
                    });
                    list.add(out);
                }
            }
        } else {
            list.add(obj("Status_ID", str(day, "Status_ID"), "Description", str(day, "Description"),
                    "Diary_ID", str(day, "Diary_ID"), "Upload_date", str(day, "Date")));
        }
        return json(list);
    }

    // ---- campaign

    private void fillCampaign(JsonObject c, Elem x) {
        int place = toInt(x.s("Place_Id"), 0);
        int activity = toInt(x.s("Activity_type_id"), 0);
        c.addProperty("Place_Id", place);
        c.addProperty("Place", nameOf("campaignPlaces", place));
        c.addProperty("Activity_type_id", activity);
        c.addProperty("Activity", nameOf("campaignActivities", activity));
        c.addProperty("Remarks", x.s("Remark"));
        c.addProperty("Persons", toInt(x.s("Persons"), 0));
        c.addProperty("Lat", toDouble(x.s("Lat")));
        c.addProperty("Long", toDouble(x.s("Long")));
        c.addProperty("IMEI_NO", x.s("IMEI_NO"));
    }

    private Reply registerCampaign(Req r) {
        Elem x = row(r.s("XMLString"));
        if (x.s("User_ID").isEmpty() || x.s("Upload_date").isEmpty()) {
            return diaryError("User and date are required");
        }
        JsonObject c = obj("CampaignDetails_ID", sequence++, "Status_ID", "7", "User_ID", x.s("User_ID"),
                "Institute_ID", x.s("Institute_ID"), "Diary_ID", diaryDay(x.s("User_ID"), x.s("Upload_date")) == null ? "0"
                        : str(diaryDay(x.s("User_ID"), x.s("Upload_date")), "Diary_ID"),
                "Academic_Year_ID", toInt(x.s("Academic_Year_ID"), 0), "Upload_date", x.s("Upload_date"), "Update_date", "",
                "Photo", keep(r.files.get("Image"), null));
        fillCampaign(c, x);
        campaigns.add(c);
        return text("SUCCESS: Campaign activity saved");
    }

    private Reply updateCampaign(Req r) {
        Elem x = row(r.s("XMLString"));
        for (JsonElement e : campaigns) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "CampaignDetails_ID").equals(x.s("CampaignDetails_ID"))) {
                fillCampaign(c, x);
                c.addProperty("Update_date", today().format(DMY));
                return text("SUCCESS: Campaign activity updated");
            }
        }
        return diaryError("Campaign entry " + x.s("CampaignDetails_ID") + " not found");
    }

    private Reply campaignDetails(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : campaigns) {
            JsonObject c = e.getAsJsonObject();
            if (str(c, "User_ID").equals(r.s("UserID")) && str(c, "Upload_date").equals(r.s("Date"))) {
                JsonObject out = c.deepCopy();
                out.remove("Photo");
                list.add(out);
            }
        }
        if (list.size() == 0) {
            list.add(obj("Status_ID", "0"));
        }
        return json(list);
    }

    // ---- trades, staff, subjects

    private Reply trades(Req r) {
        int institute = r.i("InstituteID");
        int affiliation = r.i("Affilationtype");
        int type = r.i("TradeType");
        JsonArray list = new JsonArray();
        JsonObject ins = byId(seedList("institutes"), "id", institute);
        if (institute != 0 && ins == null) {
            return json(obj("Error", "Institute " + institute + " not found"));
        }
        for (JsonElement e : seedList("trades")) {
            JsonObject t = e.getAsJsonObject();
            int id = num(t, "id");
            if (ins != null && !ins.getAsJsonArray("trades").contains(new JsonPrimitive(id))) continue;
            // Affilationtype is the spinner position - 1 (-1 = placeholder, all); one institute's trades come unfiltered.
            if (ins == null && affiliation >= 0 && num(t, "affiliation") != affiliation + 1) continue;
            if (type > 0 && num(t, "type") != type) continue;
            list.add(obj("TradeID", String.valueOf(id), "TradeName", str(t, "name"), "StandardSeats", str(t, "seats"),
                    "URL", baseUrlForFiles() + "Files/Syllabus/" + id + ".pdf"));
        }
        return json(list);
    }

    private Reply staff(Req r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : seedList("staff")) {
            JsonObject s = e.getAsJsonObject();
            if (num(s, "instituteId") == r.i("InstituteID")) {
                JsonObject out = s.deepCopy();
                out.remove("instituteId");
                list.add(out);
            }
        }
        return json(list);
    }

    private Reply subjects(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : seedList("subjects")) {
            JsonObject s = e.getAsJsonObject();
            if (num(s, "tradeId") == r.i("tradeid") && num(s, "sem") == r.i("SemID")) {
                data.add(obj("ID", str(s, "id"), "Subject_Name_EN", str(s, "name")));
            }
        }
        return json(data.size() > 0 ? obj("Result", "SUCCESS", "Data", data) : obj("Result", "NO DATA", "Data", data));
    }

    // ---- inspections and institute photos

    private Reply inspectionInsert(Req r) {
        if (r.i("InstituteID") == 0 || r.s("Crud_By").isEmpty()) {
            return json(obj("Result", result("FAIL"), "Data", arr("Institute and user are required")));
        }
        int id = sequence++;
        inspections.add(obj("Inspection_ID", id, "Crud_By", r.s("Crud_By"), "ZoneID", r.s("ZoneID"), "InstituteID", r.i("InstituteID"),
                "InspectionOfficerID", r.s("InspectionOfficerID"), "InspectionDate", r.s("InspectionDate")));
        latest(r.i("InstituteID"), instituteName(r.i("InstituteID")), "Inspection");
        return json(obj("Result", result("SUCCESS"), "Data", arr(String.valueOf(id))));
    }

    private Reply insertInspectionImage(Req r) {
        JsonObject inspection = byId(inspections, "Inspection_ID", r.i("Inspection_ID"));
        if (inspection == null) {
            return text("Inspection " + r.s("Inspection_ID") + " not found");
        }
        if (r.files.get("Upload_File") == null) {
            return text("No photograph received");
        }
        String path = keep(r.files.get("Upload_File"), r.s("File_Extension"));
        int institute = num(inspection, "InstituteID");
        inspectionPhotos.add(obj("Inspection_ID", r.i("Inspection_ID"), "InstituteID", institute, "ImageTypeId", r.s("ImageTypeId"),
                "Latitude", r.s("Latitude"), "Longitude", r.s("Longitude"), "Crud_By", r.s("Crud_By"),
                "Photo_capture_date", r.s("Photo_capture_date"), "Photo", path));
        latest(institute, instituteName(institute), "Inspection Photo");
        return text("SUCCESS: Photograph uploaded");
    }

    private Reply insertInstituteImage(Req r) {
        // An office user sends InstituteID 0 with the office of the seed user who holds it.
        JsonObject office = r.i("InstituteID") == 0 && r.i("OfficeId") != 0 ? byId(seedList("users"), "OfficeId", r.i("OfficeId")) : null;
        if (office == null && byId(seedList("institutes"), "id", r.i("InstituteID")) == null) {
            return text("Institute " + r.s("InstituteID") + " not found");
        }
        if (r.files.get("Image") == null) {
            return text("No photograph received");
        }
        String path = keep(r.files.get("Image"), r.s("FileExtension"));
        institutePhotos.add(obj("InstituteID", r.i("InstituteID"), "OfficeId", r.s("OfficeId"), "ImageTypeID", r.s("ImageTypeID"),
                "Latitude", r.s("Latitude"), "Longitude", r.s("Longitude"), "CrudBy", r.s("CrudBy"),
                "Photo_capture_date", r.s("Photo_capture_date"), "Photo", path));
        latest(r.i("InstituteID"), office != null ? str(office, "DisplayName") : instituteName(r.i("InstituteID")), "Institute Photo");
        return text("SUCCESS: Institute photograph uploaded");
    }

    private Reply instituteGallery(Req r) {
        int id = r.i("InstituteID");
        StringBuilder page = new StringBuilder("<html><body><h3>").append(esc(instituteName(id))).append("</h3>");
        int count = 0;
        for (JsonArray list : new JsonArray[]{institutePhotos, inspectionPhotos}) {
            for (JsonElement e : list) {
                JsonObject p = e.getAsJsonObject();
                if (num(p, "InstituteID") == id) {
                    page.append("<img src=\"").append(baseUrlForFiles()).append(str(p, "Photo")).append("\" width=\"300\"/>");
                    count++;
                }
            }
        }
        if (count == 0) {
            page.append("<p>No photographs uploaded yet</p>");
        }
        return html(page.append("</body></html>").toString());
    }

    private Reply institutePage(Req r) {
        int id;
        try {
            id = toInt(new String(Base64.getDecoder().decode(r.s("InstId").trim().replace(' ', '+')), StandardCharsets.UTF_8), 0);
        } catch (IllegalArgumentException e) {
            id = r.i("InstId");
        }
        JsonObject ins = byId(seedList("institutes"), "id", id);
        if (ins == null) {
            return html("<html><body><p>Institute not found</p></body></html>");
        }
        StringBuilder page = new StringBuilder("<html><body><h2>").append(esc(str(ins, "name"))).append("</h2><p>District: ")
                .append(esc(districtName(num(ins, "districtId")))).append("</p><p>Type: ").append(esc(nameOf("instituteTypes", num(ins, "type"))))
                .append("</p><h3>Trades</h3><ul>");
        for (JsonElement t : ins.getAsJsonArray("trades")) {
            JsonObject trade = byId(seedList("trades"), "id", t.getAsInt());
            if (trade != null) {
                page.append("<li>").append(esc(str(trade, "name"))).append(" (").append(str(trade, "seats")).append(" seats)</li>");
            }
        }
        return html(page.append("</ul></body></html>").toString());
    }

    private Reply institutesByDistrict(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : seedList("institutes")) {
            JsonObject ins = e.getAsJsonObject();
            if (r.i("DistrictId") != 0 && num(ins, "districtId") != r.i("DistrictId")) continue;
            if (r.i("InstituteType") != 0 && num(ins, "type") != r.i("InstituteType")) continue;
            if (r.i("TradeId") != 0 && !ins.getAsJsonArray("trades").contains(new JsonPrimitive(r.i("TradeId")))) continue;
            rows.add(arr(str(ins, "id"), str(ins, "name"), str(ins, "lat"), str(ins, "lon"),
                    districtName(num(ins, "districtId")), nameOf("instituteTypes", num(ins, "type"))));
        }
        return json(obj("Data", obj("columns", arr("InstituteID", "InstituteName", "Latitude", "Longitude", "DistrictName", "InstituteType"),
                "rows", rows)));
    }

    private Reply institutesNear(Req r) {
        double lat = toDouble(r.s("Latitude"));
        double lon = toDouble(r.s("Longitude"));
        double radius = toDouble(r.s("Distance"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : seedList("institutes")) {
            JsonObject ins = e.getAsJsonObject();
            if (r.i("District") != 0 && num(ins, "districtId") != r.i("District")) continue;
            if (r.i("InsCategory") != 0 && num(ins, "type") != r.i("InsCategory")) continue;
            double km = distanceKm(lat, lon, toDouble(str(ins, "lat")), toDouble(str(ins, "lon")));
            if (km <= radius) {
                rows.add(arr(num(ins, "id"), toDouble(str(ins, "lat")), toDouble(str(ins, "lon")),
                        String.format(Locale.ROOT, "%.2f", km), str(ins, "name"), districtName(num(ins, "districtId"))));
            }
        }
        return json(obj("Map_Data", obj("rows", rows)));
    }

    static double distanceKm(double lat1, double lon1, double lat2, double lon2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    // ---- more services, documents, birthdays

    private String baseUrlForFiles() {
        return baseUrl();
    }

    private JsonArray functions() {
        JsonArray list = new JsonArray();
        for (JsonElement e : seedList("functions")) {
            JsonObject f = e.getAsJsonObject().deepCopy();
            String url = str(f, "WebService");
            if (!url.startsWith("http")) {
                f.addProperty("WebService", baseUrlForFiles() + url);
            }
            list.add(f);
        }
        return list;
    }

    private Reply servicePage(String path) {
        for (JsonElement e : seedList("functions")) {
            JsonObject f = e.getAsJsonObject();
            if (str(f, "WebService").toLowerCase(Locale.ROOT).equals(path)) {
                return html("<html><body><h2>" + esc(str(f, "Button_Text")) + "</h2><p>" + esc(str(f, "Screen_Id")) + "</p></body></html>");
            }
        }
        return text("FAIL");
    }

    private Reply documentList(String category) {
        JsonArray rows = new JsonArray();
        JsonArray docs = seed.getAsJsonObject("documents").getAsJsonArray(category);
        for (int i = 0; i < docs.size(); i++) {
            JsonObject d = docs.get(i).getAsJsonObject();
            String key = category + "/" + (i + 1);
            int hits = num(d, "hits") + documentHits.getOrDefault(key, 0);
            rows.add(arr(str(d, "subject"), str(d, "date"), String.valueOf(hits), category, "", "", "", "",
                    baseUrlForFiles() + "Files/Docs/" + key + ".pdf"));
        }
        return json(obj("rows", rows));
    }

    private Reply document(String path) {
        Matcher m = Pattern.compile("files/docs/([a-z]+)/(\\d+)\\.pdf").matcher(path);
        if (m.matches()) {
            JsonArray docs = seed.getAsJsonObject("documents").getAsJsonArray(m.group(1));
            int index = Integer.parseInt(m.group(2)) - 1;
            if (docs != null && index >= 0 && index < docs.size()) {
                JsonObject d = docs.get(index).getAsJsonObject();
                documentHits.merge(m.group(1) + "/" + m.group(2), 1, Integer::sum);
                return new Reply("application/pdf", pdf(str(d, "subject"), "Published " + str(d, "date")));
            }
        }
        return text("FAIL");
    }

    private Reply syllabus(String path) {
        Matcher m = Pattern.compile("files/syllabus/(\\d+)\\.pdf").matcher(path);
        JsonObject trade = m.matches() ? byId(seedList("trades"), "id", Integer.parseInt(m.group(1))) : null;
        if (trade == null) {
            return text("FAIL");
        }
        StringBuilder subjects = new StringBuilder();
        for (JsonElement e : seedList("subjects")) {
            if (num(e.getAsJsonObject(), "tradeId") == num(trade, "id")) {
                subjects.append(subjects.length() == 0 ? "" : ", ").append(str(e.getAsJsonObject(), "name"));
            }
        }
        return new Reply("application/pdf", pdf("Syllabus: " + str(trade, "name"), "Subjects: " + subjects));
    }

    /** A one-page PDF showing two lines of text. */
    static byte[] pdf(String title, String line) {
        String text = "BT /F1 16 Tf 50 780 Td (" + pdfText(title) + ") Tj 0 -24 Td /F1 12 Tf (" + pdfText(line) + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = out.length();
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = out.length();
        out.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            out.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        out.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    private static String pdfText(String s) {
        return s.replaceAll("[^\\x20-\\x7e]", "?").replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
    }

    private Reply birthdays(Req r) {
        LocalDate today = today();
        String photo = str(seed.getAsJsonObject("images"), str(seed, "employeePhoto"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : seedList("employees")) {
            JsonObject emp = e.getAsJsonObject();
            LocalDate born = parseDate(str(emp, "birthDate"));
            if (born == null || born.getMonthValue() != today.getMonthValue() || born.getDayOfMonth() != today.getDayOfMonth()) continue;
            if (r.i("DistrictID") != 0 && num(emp, "districtId") != r.i("DistrictID")) continue;
            if (r.i("InstituteID") != 0 && num(emp, "instituteId") != r.i("InstituteID")) continue;
            rows.add(obj("Name", str(emp, "name"), "DESIG_EN", str(emp, "designation"), "Office_Name", str(emp, "office"),
                    "Email", str(emp, "email"), "Upload_File", photo));
        }
        if (rows.size() == 0) {
            return json(obj("Result", "NO DATA", "Message", "No birthdays today", "Rows", rows));
        }
        return json(obj("Result", "SUCCESS", "Rows", rows));
    }

    // ---- industrial visits and district skill committee meetings

    private Reply registerNaps(Req r) {
        List<Elem> elements = elements(r.s("XMLString"));
        Elem root = null;
        JsonArray observations = new JsonArray();
        JsonArray photos = new JsonArray();
        for (Elem e : elements) {
            if (e.name.equalsIgnoreCase("ROOT") && root == null) {
                root = e;
            } else if (e.name.equalsIgnoreCase("ROWS")) {
                int id = toInt(e.s("Parameter_id"), 0);
                observations.add(obj("Parameter_id", id, "Name", nameOf("napsObservations", id)));
            } else if (e.name.equalsIgnoreCase("Image")) {
                photos.add(obj("Photo_Type_Id", e.s("Photo_Type_Id"), "Lat", e.s("Lat"), "Long", e.s("Long"), "Photo", keepBase64(e.s("Photo"))));
            }
        }
        if (root == null || root.s("Industry_Name").isEmpty()) {
            return text("Industry name is required");
        }
        JsonObject visit = GSON.toJsonTree(root.attrs).getAsJsonObject();
        visit.addProperty("Visit_ID", sequence++);
        visit.add("Observations", observations);
        visit.add("Photos", photos);
        napsVisits.add(visit);
        latest(0, root.s("Industry_Name"), "Industrial Visit");
        return json(obj("SUCCESS", "Industrial visit registered successfully"));
    }

    private Reply registerMeeting(Req r) {
        Elem x = row(r.s("XMLString"));
        int district = toInt(x.s("DistrictId"), 0);
        if (district == 0 || x.s("Meeting_Date_Time").isEmpty()) {
            return text("District and meeting date are required");
        }
        Upload doc = r.files.get("PDF");
        String docPath = keep(doc, null);
        String imagePath = keep(r.files.get("Image"), null);
        int id = sequence++;
        meetings.add(obj("MeetingId", id, "DistrictId", district, "Date_Time", x.s("Meeting_Date_Time"), "Meeting_Time", x.s("Meeting_Time"),
                "Meeting_Location", x.s("Meeting_Location"), "Meeting_Chaired", x.s("Meeting_Chaired"), "Agenda", x.s("Agenda"),
                "Actinable", null, "photo", docPath == null ? null : baseUrlForFiles() + docPath,
                "photo1", imagePath == null ? null : baseUrlForFiles() + imagePath,
                "Doc", docPath == null ? null : baseUrlForFiles() + docPath,
                "Extenstion", docPath == null ? null : docPath.substring(docPath.lastIndexOf('.')),
                "Lat", x.s("Lat"), "Long", x.s("Long"), "Crud_By", x.s("Crud_By")));
        latest(0, "DSC meeting " + districtName(district), "DSC Meeting");
        return json(obj("SUCCESS", "Meeting details registered successfully"));
    }

    private Reply meetingDetails(Req r) {
        LocalDate from = parseDate(r.s("From_Date"));
        LocalDate to = parseDate(r.s("To_Date"));
        JsonArray list = new JsonArray();
        for (JsonElement e : meetings) {
            JsonObject m = e.getAsJsonObject();
            if (r.i("DistrictId") != 0 && num(m, "DistrictId") != r.i("DistrictId")) continue;
            LocalDate date = parseDate(str(m, "Date_Time"));
            if (from != null && (date == null || date.isBefore(from))) continue;
            if (to != null && (date == null || date.isAfter(to))) continue;
            JsonObject out = m.deepCopy();
            out.remove("Lat");
            out.remove("Long");
            out.remove("Crud_By");
            list.add(out);
        }
        return json(obj("Result", result(list.size() > 0 ? "SUCCESS" : "NO DATA"), "Meeting Details", list));
    }

    // ---- inventory and contractual employees

    private JsonObject item(int generatedId) {
        return byId(items, "GeneratedId", generatedId);
    }

    private JsonObject itemView(JsonObject it) {
        int institute = num(it, "instituteId");
        JsonObject trade = byId(seedList("trades"), "id", num(it, "tradeId"));
        return obj("GeneratedId", num(it, "GeneratedId"), "Category", str(it, "Category"), "Item", str(it, "Item"),
                "Unique_Code", str(it, "Unique_Code"), "Institiute_Name", instituteName(institute),
                "Trade_Name", trade == null ? "" : str(trade, "name"), "TO_Name", str(it, "TO_Name"), "TO_Id", num(it, "TO_Id"),
                "isLocked", "1".equals(str(it, "Lock_from_Web")), "columns", new JsonArray());
    }

    private Reply itemDetails(Req r) {
        if (r.params.containsKey("EmployeeId")) {
            LocalDate dob = parseDate(r.s("DOB"));
            for (JsonElement e : seedList("contractualEmployees")) {
                JsonObject c = e.getAsJsonObject();
                if (str(c, "employeeId").equals(r.s("EmployeeId")) && dob != null && dob.equals(parseDate(str(c, "dateOfBirth")))) {
                    return json(obj("Result", result("SUCCESS"), "Data", arr(c.deepCopy())));
                }
            }
            return json(obj("Result", result("FAIL"), "Data", new JsonArray()));
        }
        JsonObject it = item(r.i("GenerateId"));
        JsonObject user = userById(r.i("UserId"));
        if (it == null || user == null || (num(user, "InstituteId") != 0 && num(user, "InstituteId") != num(it, "instituteId"))) {
            return json(obj("Result", result("FAIL"), "Data", new JsonArray()));
        }
        return json(obj("Result", result("SUCCESS"), "Data", arr(itemView(it))));
    }

    private Reply insertItemPhoto(Req r) {
        Elem x = row(r.s("XMLString"));
        JsonObject it = item(toInt(x.s("Generate_Id"), 0));
        if (it == null) {
            return json(obj("FAIL", "Item " + x.s("Generate_Id") + " not found"));
        }
        if ("1".equals(str(it, "Lock_from_Web"))) {
            return json(obj("FAIL", "Item is locked for editing"));
        }
        if (r.files.get("Image") == null) {
            return json(obj("FAIL", "No photograph received"));
        }
        String path = keep(r.files.get("Image"), x.s("Extension"));
        itemPhotos.add(obj("GeneratedId", num(it, "GeneratedId"), "Lat", x.s("Lat"), "Long", x.s("Long"), "Remark", x.s("Remark"),
                "Crud_By", x.s("Crud_By"), "IMEI_No", x.s("IMEI_No"), "Photo", path, "Insert_Date", nowStamp()));
        it.addProperty("Is_Mobile_Update", "1");
        it.addProperty("Insert_Date", nowStamp());
        it.addProperty("Remark", x.s("Remark"));
        it.addProperty("Photo", path);
        latest(num(it, "instituteId"), str(it, "Item") + " (" + str(it, "Unique_Code") + ")", "Inventory Photo");
        return json(obj("SUCCESS", "Photo and remark saved"));
    }

    private Reply registerItem(Req r) {
        Elem x = row(r.s("XMLString"));
        JsonObject it = item(toInt(x.s("Generate_Id"), 0));
        if (it == null) {
            return json(obj("FAIL", "Item " + x.s("Generate_Id") + " not found"));
        }
        for (String k : new String[]{"Model", "Make", "Serial_No"}) {
            it.addProperty(k, x.s(k));
        }
        String path = keep(r.files.get("Image"), null);
        itemPhotos.add(obj("GeneratedId", num(it, "GeneratedId"), "Lat", x.s("Lat"), "Long", x.s("Long"), "Crud_By", x.s("Crud_By"),
                "Photo", path, "Insert_Date", nowStamp()));
        it.addProperty("Is_Mobile_Update", "1");
        it.addProperty("Insert_Date", nowStamp());
        return json(obj("SUCCESS", "Item details registered successfully"));
    }

    private Reply employeeTrades(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : seedList("employeeTrades")) {
            JsonObject t = e.getAsJsonObject();
            if (num(t, "employeeId") == r.i("EmployeeID")) {
                data.add(obj("SanTradeId", num(t, "SanTradeId"), "Trade", str(t, "Trade")));
            }
        }
        return json(data.size() > 0 ? obj("Result", "SUCCESS", "Message", "", "Data", data)
                : obj("Result", "NO DATA", "Message", "No trade is assigned to you", "Data", data));
    }

    private Reply inventoryList(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            if (num(it, "instituteId") != r.i("InsId") || num(it, "employeeId") != r.i("EmployeeID") || num(it, "tradeId") != r.i("TradeID")) {
                continue;
            }
            JsonObject trade = byId(seedList("trades"), "id", num(it, "tradeId"));
            data.add(obj("Id", num(it, "GeneratedId"), "Unique_Code", str(it, "Unique_Code"), "Trade_Name", trade == null ? "" : str(trade, "name"),
                    "Item_Name", it.get("Item"), "ItemCategory", str(it, "Category"), "Model", str(it, "Model"), "Make", str(it, "Make"),
                    "Serial_No", str(it, "Serial_No"), "Insert_Date", str(it, "Insert_Date"), "Weather_Being_Used", str(it, "Weather_Being_Used"),
                    "Is_Mobile_Update", it.has("Is_Mobile_Update") ? str(it, "Is_Mobile_Update") : "0",
                    "Is_Update_On_Web", "0", "Lock_from_Web", str(it, "Lock_from_Web")));
        }
        return json(data.size() > 0 ? obj("Result", "SUCCESS", "Message", "", "Data", data)
                : obj("Result", "NO DATA", "Message", "No inventory found for this trade", "Data", data));
    }

    // ---- training service providers

    private JsonArray batchesOf(int tspId, int recStatus) {
        JsonArray list = new JsonArray();
        for (JsonElement e : batches) {
            JsonObject b = e.getAsJsonObject();
            if (num(b, "TSP_Id") == tspId && (recStatus < 0 || num(b, "Rec_Status") == recStatus)) {
                list.add(batchView(b));
            }
        }
        return list;
    }

    private JsonObject batchView(JsonObject b) {
        JsonObject out = b.deepCopy();
        int count = 0;
        for (JsonElement c : seedList("candidates")) {
            if (str(c.getAsJsonObject(), "Batch_Id").equals(str(b, "BatchId"))) {
                count++;
            }
        }
        out.addProperty("Candidate_Count", count);
        return out;
    }

    private static Reply tspRows(JsonArray rows, String emptyMessage) {
        if (rows.size() == 0) {
            return json(arr(obj("Result", "FAIL", "Rows", obj("columns", arr(emptyMessage)))));
        }
        return json(arr(obj("Result", "SUCCESS", "Rows", rows)));
    }

    private JsonObject batch(String batchId) {
        for (JsonElement e : batches) {
            if (str(e.getAsJsonObject(), "BatchId").equalsIgnoreCase(batchId)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    private Reply batchById(Req r) {
        JsonObject b = batch(r.s("BatchId"));
        JsonArray rows = new JsonArray();
        if (b != null && (r.s("TSPUserId").isEmpty() || num(b, "userId") == r.i("TSPUserId"))) {
            rows.add(batchView(b));
        }
        return tspRows(rows, "Batch " + r.s("BatchId") + " not found");
    }

    private Reply candidates(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : seedList("candidates")) {
            if (str(e.getAsJsonObject(), "Batch_Id").equalsIgnoreCase(r.s("BatchId"))) {
                rows.add(e.deepCopy());
            }
        }
        return tspRows(rows, "No candidate found");
    }

    private Reply assessmentPhotos(Req r) {
        JsonObject b = batch(r.s("BatchId"));
        JsonArray rows = new JsonArray();
        for (JsonElement e : trainingPhotos) {
            JsonObject p = e.getAsJsonObject();
            if (b != null && str(p, "Batch_Id").equalsIgnoreCase(r.s("BatchId")) && num(b, "TSP_Id") == r.i("TSPID")) {
                rows.add(obj("Batch_Id", str(p, "Batch_Id"), "Photo_Id", num(p, "Photo_Id"), "Photo_Type_Id", num(p, "Photo_Type_Id"),
                        "Remark", str(p, "Remark"), "Pres_Candidates", num(p, "Pres_Candidates")));
            }
        }
        return tspRows(rows, "No photo found");
    }

    private Reply lockBatch(Req r) {
        JsonObject b = batch(r.s("Batch_Id"));
        if (b == null || num(b, "userId") != r.i("TSP_UserID")) {
            return text("FAIL: batch " + r.s("Batch_Id") + " not found");
        }
        if (num(b, "Rec_Status") != 40) {
            return text("FAIL: only inspected batches can be locked");
        }
        b.addProperty("Rec_Status", 60);
        return text("SUCCESS: batch " + r.s("Batch_Id") + " locked");
    }

    private Reply insertTrainingPhotos(Req r) {
        Elem x = row(r.s("XMLString"));
        JsonObject b = batch(x.s("Batch_Id"));
        if (b == null) {
            return text("Batch " + x.s("Batch_Id") + " not found");
        }
        if (num(b, "Rec_Status") == 60) {
            return text("Batch " + x.s("Batch_Id") + " is locked");
        }
        String[][] parts = {{"Campus_Photo", "1", ""}, {"Training_Photo", "2", "Pres_Cand_Dur_Training"},
                {"Assessment_Photo", "3", "Pres_Cand_Dur_Assessment"}};
        int stored = 0;
        for (String[] part : parts) {
            Upload u = r.files.get(part[0]);
            if (u == null) continue;
            // An upload for a batch that has photos is its edit: the photo of the same type is replaced.
            for (int i = trainingPhotos.size() - 1; i >= 0; i--) {
                JsonObject old = trainingPhotos.get(i).getAsJsonObject();
                if (str(old, "Batch_Id").equals(str(b, "BatchId")) && num(old, "Photo_Type_Id") == Integer.parseInt(part[1])) {
                    trainingPhotos.remove(i);
                }
            }
            int photoId = sequence++;
            trainingPhotos.add(obj("Photo_Id", photoId, "Batch_Id", str(b, "BatchId"), "Photo_Type_Id", Integer.parseInt(part[1]),
                    "Remark", x.s("Remark"), "Pres_Candidates", part[2].isEmpty() ? 0 : toInt(x.s(part[2]), 0),
                    "Latitude", x.s("Latitude"), "Longitude", x.s("Longitude"), "Crud_By", x.s("Crud_By"), "Photo", keep(u, null)));
            stored++;
        }
        if (stored == 0) {
            return text("No photograph received");
        }
        b.addProperty("Rec_Status", 40);
        latest(0, "Batch " + str(b, "BatchId"), "Training Photos");
        return text("SUCCESS: " + stored + " photographs uploaded");
    }

    private Reply trainingImage(Req r) {
        for (JsonElement e : trainingPhotos) {
            JsonObject p = e.getAsJsonObject();
            if (num(p, "Photo_Id") == r.i("id")) {
                Upload u = files.get(str(p, "Photo").toLowerCase(Locale.ROOT));
                return new Reply(u.contentType, u.data);
            }
        }
        return text("FAIL");
    }

    // ---- civil works

    private JsonObject work(int id) {
        return byId(works, "id", id);
    }

    private boolean notStarted(JsonObject w) {
        return num(w, "statusId") == 1;
    }

    private Reply civilWorks(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : works) {
            JsonObject w = e.getAsJsonObject();
            JsonObject ins = byId(seedList("institutes"), "id", num(w, "instituteId"));
            int district = ins == null ? 0 : num(ins, "districtId");
            JsonObject d = byId(seedList("districts"), "id", district);
            if (r.i("Insid") != 0 && num(w, "instituteId") != r.i("Insid")) continue;
            if (r.i("DistrictID") != 0 && district != r.i("DistrictID")) continue;
            if (r.i("Zoneid") != 0 && (d == null || num(d, "zoneId") != r.i("Zoneid"))) continue;
            data.add(obj("id", num(w, "id"), "Institute_ID", num(w, "instituteId"), "Institute_Name", instituteName(num(w, "instituteId")),
                    "District_Name", districtName(district), "Work_Name", str(w, "Work_Name"), "Work_Description", str(w, "Work_Description"),
                    "WorkType_ID", num(w, "WorkType_ID"), "Work_Status", nameOf("workStatuses", num(w, "statusId")),
                    "Work_Status_ID", num(w, "statusId"), "Year_ID", num(w, "Year_ID"), "Numero", num(w, "Numero"),
                    "Sanction_Order_NO", str(w, "Sanction_Order_NO"), "Sanction_Order_Date", str(w, "Sanction_Order_Date"),
                    "Sanction_Amount", str(w, "Sanction_Amount"), "Revised_Sanction_Order_NO", str(w, "Revised_Sanction_Order_NO"),
                    "Work_Order_Date", str(w, "Work_Order_Date"), "Expected_Completion_Date", str(w, "Expected_Completion_Date")));
        }
        return json(obj("Result", result(data.size() > 0 ? "SUCCESS" : "FAIL"), "Data", data));
    }

    private Reply worksNotStarted(Req r) {
        JsonArray data = new JsonArray();
        for (JsonElement e : works) {
            JsonObject w = e.getAsJsonObject();
            LocalDate approved = parseDate(str(w, "ApprovalDate"));
            if (!notStarted(w) || num(w, "instituteId") != r.i("InstituteID")) continue;
            if (r.i("Year") != 0 && (approved == null || approved.getYear() != r.i("Year"))) continue;
            if (r.i("Month") != 0 && (approved == null || approved.getMonthValue() != r.i("Month"))) continue;
            JsonObject ins = byId(seedList("institutes"), "id", num(w, "instituteId"));
            int district = ins == null ? 0 : num(ins, "districtId");
            String photo = "Image Not Available";
            for (JsonElement p : workPhotos) {
                if (num(p.getAsJsonObject(), "GT_WorkID") == num(w, "id")) {
                    photo = str(p.getAsJsonObject(), "ImageFile");
                }
            }
            data.add(obj("WorkID", num(w, "id"), "Work_Code", num(w, "Work_Code"), "WorkType", nameOf("workTypes", num(w, "WorkType_ID")),
                    "Work_Description", str(w, "Work_Description"), "WorkStatus", nameOf("workStatuses", num(w, "statusId")),
                    "WorkstatusID", str(w, "statusId"), "WorkPhoto", photo, "ProjectCost", toInt(str(w, "Sanction_Amount"), 0),
                    "ApprovalDate", str(w, "ApprovalDate"), "Institute_ID", num(w, "instituteId"),
                    "Institute_Name", instituteName(num(w, "instituteId")), "District_ID", district, "DistrictName", districtName(district),
                    "Latitude", str(w, "Latitude"), "Longitude", str(w, "Longitude"), "Numero", num(w, "Numero")));
        }
        return json(obj("Result", result(data.size() > 0 ? "SUCCESS" : "FAIL"), "Data", data));
    }

    private Reply workPhotos(Req r) {
        JsonArray rows = new JsonArray();
        for (JsonElement e : workPhotos) {
            if (num(e.getAsJsonObject(), "GT_WorkID") == r.i("WorkID")) {
                rows.add(e.deepCopy());
            }
        }
        return json(obj("Result", result(rows.size() > 0 ? "SUCCESS" : "FAIL"), "Rows", rows));
    }

    private Reply updateWork(Req r) {
        Elem x = row(r.s("XMLString"));
        JsonObject w = work(toInt(x.s("WorkID"), 0));
        int status = toInt(x.s("StatusID"), 0);
        if (w == null || byId(seedList("workStatuses"), "id", status) == null) {
            return json(obj("Result", result("FAIL"), "SuccessMsg", obj("Message", "Unknown work or status")));
        }
        w.addProperty("statusId", status);
        for (String part : new String[]{"Image1", "Image2"}) {
            Upload u = r.files.get(part);
            if (u == null) continue;
            String path = keep(u, null);
            workPhotos.add(obj("GT_WorkID", num(w, "id"), "ImageFile", path, "Extension", path.substring(path.lastIndexOf('.')),
                    "lat", x.s("Lat"), "Long", x.s("Long"), "Remarks", x.s("Remarks"), "UploadDate", nowStamp()));
        }
        latest(num(w, "instituteId"), str(w, "Work_Name"), "Civil Work Photo");
        return json(obj("Result", result("SUCCESS"), "SuccessMsg", obj("Message", "Work status updated")));
    }
}
