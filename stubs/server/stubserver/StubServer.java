/*
 * Stub server (test code): stands in for the app's REST server (every endpoint of net.service.UserService,
 * reached through the api_base_url setting) and for its upload service (api/Uploader/FileUploader, used by
 * task.UpLoadFileTask through upload_base_url), which cannot be had here. It also serves the seed media, the
 * uploaded files and the monitoring streams by URL. One HTTP server on 127.0.0.1 (JDK com.sun.net.httpserver),
 * default port 18089. Every reply is computed from seed.json and from what was posted before (kept in memory).
 * Replies: {"CODE","MESSAGE","DATA","SERVERDATETIME"}, CODE 1 = done, CODE 0 with a MESSAGE saying why not.
 * Run on its own: main(String[]) with the port as argument or -Dstub.port (default 18089); in-process: start(port), stop().
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;

public class StubServer {
    public static final int DEFAULT_PORT = 18089;
    static final Gson G = new Gson();
    static final DateTimeFormatter F = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String[] AUDIT = {"待审核", "已通过", "已驳回"}, WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    static final String[] DONE = {"已上传", "已上传", "已申领", "已归还"};

    private HttpServer http;
    private String base;
    private JsonObject db;
    private final Map<String, byte[]> uploads = new HashMap<>();
    private final Set<String> streams = new LinkedHashSet<>();
    private int seq = 100;

    /** A refusal: answered as CODE 0 with this MESSAGE. */
    static class Fail extends RuntimeException {
        Fail(String m) { super(m); }
    }

    private StubServer() {
    }

    /** Starts a server with fresh seed data on 127.0.0.1:port (0 takes a free port; see port()). */
    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer();
        s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        s.base = "http://127.0.0.1:" + s.port() + "/";
        s.load();
        s.http.createContext("/", s::handle);
        s.http.start();
        return s;
    }

    public void stop() {
        http.stop(0);
    }

    public int port() { return http.getAddress().getPort(); }

    public String baseUrl() { return base; }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", DEFAULT_PORT));
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("Stub server on " + s.baseUrl() + " (accounts admin, teacher, student1, student2; password 123456)");
    }

    // ---------------------------------------------------------------- seed

    private void load() throws IOException {
        byte[] raw;
        try (InputStream in = StubServer.class.getResourceAsStream("/seed.json")) {
            raw = in != null ? in.readAllBytes() : Files.readAllBytes(Paths.get("stubs/server/seed.json"));
        }
        db = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8).replace("$B/", base)).getAsJsonObject();
        db = (JsonObject) dates(db);
        for (JsonObject r : all("requests")) {
            JsonArray lines = new JsonArray();
            for (JsonElement e : r.getAsJsonArray("Lines")) {
                JsonObject u = get("devices", e.getAsString());
                lines.add(o("TypeID", u != null ? s(u, "TypeID") : e.getAsString(), "DeviceID", u != null ? e.getAsString() : ""));
            }
            r.add("Lines", lines);
        }
        for (JsonObject m : all("messages")) {
            JsonObject c = get("courses", s(m, "CourseID"));
            if (!m.has("BeginDate")) { m.addProperty("BeginDate", s(c, "BeginDate")); m.addProperty("EndDate", s(c, "EndDate")); }
        }
        db.add("progress", new JsonObject());
    }

    /** Resolves the seed's relative dates: "D+n HH:mm" (days from today) and "N+m" (minutes from now, within today). */
    private static JsonElement dates(JsonElement e) {
        if (e.isJsonObject()) for (Map.Entry<String, JsonElement> x : e.getAsJsonObject().entrySet()) x.setValue(dates(x.getValue()));
        else if (e.isJsonArray()) for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, dates(e.getAsJsonArray().get(i)));
        else if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            Matcher d = Pattern.compile("D([+-]\\d+) (\\d\\d:\\d\\d)").matcher(e.getAsString());
            Matcher n = Pattern.compile("N([+-]\\d+)").matcher(e.getAsString());
            if (d.matches()) return new JsonPrimitive(F.format(LocalDate.now().plusDays(Integer.parseInt(d.group(1))).atTime(LocalTime.parse(d.group(2)))));
            if (n.matches()) {
                LocalDateTime t = LocalDateTime.now().plusMinutes(Integer.parseInt(n.group(1))).withSecond(0).withNano(0);
                LocalDate today = LocalDate.now();
                if (t.toLocalDate().isBefore(today)) t = today.atStartOfDay();
                if (t.toLocalDate().isAfter(today)) t = today.atTime(23, 59);
                return new JsonPrimitive(F.format(t));
            }
        }
        return e;
    }

    // ---------------------------------------------------------------- helpers

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    static int n(JsonObject o, String k) {
        String v = s(o, k);
        try { return v.isEmpty() ? 0 : (int) Double.parseDouble(v); } catch (NumberFormatException x) { return 0; }
    }

    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) r.add((String) kv[i], G.toJsonTree(kv[i + 1]));
        return r;
    }

    List<JsonObject> all(String k) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray(k)) l.add(e.getAsJsonObject());
        return l;
    }

    List<JsonObject> where(String k, Predicate<JsonObject> p) {
        return all(k).stream().filter(p).collect(Collectors.toList());
    }

    JsonObject get(String k, String id) {
        for (JsonObject o : all(k)) if (s(o, "ID").equals(id)) return o;
        return null;
    }

    JsonObject need(String k, String id, String msg) {
        JsonObject o = get(k, id);
        if (o == null) throw new Fail(msg);
        return o;
    }

    JsonObject acc(String id) { return need("accounts", id, "用户不存在"); }

    JsonObject student(String id) {
        JsonObject a = acc(id);
        if (n(a, "RoleID") != 3) throw new Fail("该账号不是学生");
        return a;
    }

    static LocalDateTime t(String v) { return LocalDateTime.parse(v.length() == 16 ? v + ":00" : v, F); }

    static String now() { return F.format(LocalDateTime.now()); }

    static boolean today(String v) { return t(v).toLocalDate().equals(LocalDate.now()); }

    static boolean thisWeek(String v) {
        LocalDate mon = LocalDate.now().with(DayOfWeek.MONDAY), d = t(v).toLocalDate();
        return !d.isBefore(mon) && d.isBefore(mon.plusDays(7));
    }

    String name(String coll, String id) { return s(get(coll, id), coll.equals("accounts") ? "CnName" : "Name"); }

    List<JsonObject> sorted(List<JsonObject> l, String key, boolean desc) {
        Comparator<JsonObject> c = Comparator.comparing(x -> s(x, key));
        l.sort(desc ? c.reversed() : c);
        return l;
    }

    // ---------------------------------------------------------------- courses, signs, leaves

    List<JsonObject> studentsOf(String classId) {
        return where("accounts", a -> n(a, "RoleID") == 3 && s(a, "ClassID").equals(classId));
    }

    JsonObject sign(String courseId, String accountId) {
        for (JsonObject x : all("signs")) if (s(x, "CourseID").equals(courseId) && s(x, "AccountID").equals(accountId)) return x;
        return null;
    }

    /** 0 not open yet, 1 open to sign, 2 signed, 3 expired. Signing opens 30 minutes before the begin. */
    int signState(JsonObject c, String accountId) {
        if (sign(s(c, "ID"), accountId) != null) return 2;
        LocalDateTime now = LocalDateTime.now();
        if (now.isBefore(t(s(c, "BeginDate")).minusMinutes(30))) return 0;
        return now.isAfter(t(s(c, "EndDate"))) ? 3 : 1;
    }

    /** 0 not started, 1 running, 2 ended. */
    static int timeState(JsonObject c) {
        LocalDateTime now = LocalDateTime.now();
        return now.isBefore(t(s(c, "BeginDate"))) ? 0 : now.isAfter(t(s(c, "EndDate"))) ? 2 : 1;
    }

    int signedCount(JsonObject c) {
        return (int) studentsOf(s(c, "ClassID")).stream().filter(a -> sign(s(c, "ID"), s(a, "ID")) != null).count();
    }

    List<JsonObject> msgs(int kind, Predicate<JsonObject> p) {
        return sorted(where("messages", m -> n(m, "Kind") == kind && p.test(m)), "RecDate", true);
    }

    int leaveCount(JsonObject c) {
        return msgs(1, m -> s(m, "CourseID").equals(s(c, "ID")) && n(m, "AuditState") == 1).size();
    }

    /** The course state a leave (kind 1, by the student) or a change request (kind 0, by the teacher) gives: 0 none, 1 asked, 2 passed, 3 refused. */
    JsonObject request(int kind, String courseId, String from) {
        List<JsonObject> l = msgs(kind, m -> s(m, "CourseID").equals(courseId) && s(m, "FromID").equals(from));
        return l.isEmpty() ? null : l.get(0);
    }

    int changeState(JsonObject m) { return m == null ? 0 : n(m, "AuditState") + 1; }

    JsonObject courseOut(JsonObject c) {
        return o("ID", s(c, "ID"), "Name", s(c, "Name"), "BeginDate", s(c, "BeginDate"), "EndDate", s(c, "EndDate"), "Remark", s(c, "Remark"),
                "WorkplaceName", name("workplaces", s(c, "PlaceId")), "ClassName", name("classes", s(c, "ClassID")),
                "TeacherName", name("accounts", s(c, "TeacherID")), "StudentSignedNumber", signedCount(c), "StudentLeaveNumber", leaveCount(c),
                "StudentTotalNumber", studentsOf(s(c, "ClassID")).size());
    }

    JsonObject msgOut(JsonObject m) {
        JsonObject c = get("courses", s(m, "CourseID"));
        return o("ID", s(m, "ID"), "Caption", (n(m, "Kind") == 1 ? "请假申请" : "调课申请") + AUDIT[n(m, "AuditState")], "RecDate", s(m, "RecDate"),
                "Name", name("accounts", s(m, "FromID")), "LeaveImage", s(m, "LeaveImage"), "AuditState", n(m, "AuditState"),
                "AuditRemark", s(m, "AuditRemark"), "ReadState", n(m, "ReadState"), "ReadTeachState", n(m, "ReadTeachState"),
                "Cource", o("Name", s(c, "Name"), "TeacherName", name("accounts", s(c, "TeacherID")), "ClassName", name("classes", s(c, "ClassID")),
                        "WorkplaceName", name("workplaces", s(c, "PlaceId")), "BeginDate", s(m, "BeginDate"), "EndDate", s(m, "EndDate"),
                        "ChangeBeginDate", s(m, "ChangeBeginDate"), "ChangeEndDate", s(m, "ChangeEndDate"), "ChangeRemark", s(m, "Reason")));
    }

    List<JsonObject> listOut(List<JsonObject> l, java.util.function.Function<JsonObject, JsonObject> f) {
        return l.stream().map(f).collect(Collectors.toList());
    }

    List<JsonObject> banners() {
        List<JsonObject> l = new ArrayList<>();
        for (JsonElement e : db.getAsJsonArray("banners")) l.add(o("ImageUrl", e.getAsString()));
        return l;
    }

    List<JsonObject> resTypes() {
        return listOut(all("resTypes"), r -> o("ID", s(r, "ID"), "Name", s(r, "Name"), "ImgUrl", s(r, "ImgUrl")));
    }

    /** The teacher's or the student's courses: by TeacherID for RoleID 1, by the class otherwise. */
    List<JsonObject> coursesOf(JsonObject a) {
        return sorted(where("courses", c -> n(a, "RoleID") == 1 ? s(c, "TeacherID").equals(s(a, "ID")) : s(c, "ClassID").equals(s(a, "ClassID"))),
                "BeginDate", false);
    }

    // ---------------------------------------------------------------- practical training

    JsonObject practical(String sid, String courseId) {
        JsonObject a = student(sid), p = get("practicals", courseId);
        if (p == null && get("courses", courseId) != null) p = get("practicals", s(get("courses", courseId), "CourseId"));
        if (p == null || !s(p, "ClassID").equals(s(a, "ClassID"))) throw new Fail("实训课程不存在");
        return p;
    }

    JsonObject progress(String sid, JsonObject p) {
        JsonObject all = db.getAsJsonObject("progress");
        String k = sid + "|" + s(p, "ID");
        if (!all.has(k)) all.add(k, o("ZT", n(p.getAsJsonObject("ZT"), sid), "Up", new JsonObject()));
        return all.getAsJsonObject(k);
    }

    JsonArray part(JsonObject p, String k) {
        return p.has(k) ? p.getAsJsonArray(k) : new JsonArray();
    }

    boolean done(JsonObject g, JsonObject step, int sort) {
        int w = n(step, "waitUpType");
        return w == 2 ? g.has("Claimed") : w == 3 ? g.has("Returned") : g.getAsJsonObject("Up").has("" + sort);
    }

    JsonObject stepOf(JsonObject p, int type) {
        for (JsonElement e : part(p, "Steps")) if (n(e.getAsJsonObject(), "waitUpType") == type) return e.getAsJsonObject();
        throw new Fail(type == 2 ? "该课程无需申领材料" : "该课程无需归还材料");
    }

    int[] courseStates(JsonObject a) {
        int[] r = new int[3];
        for (JsonObject p : where("practicals", p -> s(p, "ClassID").equals(s(a, "ClassID")))) {
            int zt = n(progress(s(a, "ID"), p), "ZT");
            r[zt <= 1 ? 0 : zt == 2 ? 1 : 2]++;
        }
        return r;
    }

    // ---------------------------------------------------------------- devices

    boolean bound(String unitId) {
        for (JsonObject r : where("requests", r -> Set.of(1, 11, 3, 4).contains(n(r, "State"))))
            for (JsonElement l : r.getAsJsonArray("Lines")) if (s(l.getAsJsonObject(), "DeviceID").equals(unitId)) return true;
        return false;
    }

    JsonObject lineOut(JsonObject l) {
        JsonObject u = get("devices", s(l, "DeviceID"));
        return u == null ? o("ID", "", "Name", name("deviceTypes", s(l, "TypeID")), "Model", "", "Tag", "", "Total", 0)
                : o("ID", s(u, "ID"), "Name", name("deviceTypes", s(u, "TypeID")), "Model", s(u, "Model"), "Tag", s(u, "Tag"), "Total", 1);
    }

    JsonObject req(String id) { return need("requests", id, "借用申请不存在"); }

    // ---------------------------------------------------------------- HTTP

    private synchronized void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            byte[] body = ex.getRequestBody().readAllBytes();
            if (path.matches("(media|upload|live)/[^/]+")) { file(ex, path); return; }
            if (path.equals("api/Uploader/FileUploader")) {
                send(ex, 200, "application/json; charset=utf-8", upload(ex.getRequestHeaders().getFirst("Content-Type"), body));
                return;
            }
            Map<String, String> q = new HashMap<>();
            String rq = ex.getRequestURI().getRawQuery();
            if (rq != null) for (String kv : rq.split("&")) {
                int i = kv.indexOf('=');
                if (i > 0) q.put(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8), URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
            JsonObject b = body.length == 0 ? new JsonObject() : JsonParser.parseString(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject r = o("CODE", 1, "MESSAGE", "成功", "DATA", null, "SERVERDATETIME", now());
            int status = 200;
            try {
                JsonElement data = api(path, q, b);
                if (data == null) { status = 404; r = o("CODE", 0, "MESSAGE", "接口不存在: " + path); }
                else {
                    r.add("DATA", data);
                    if (data.isJsonPrimitive() && data.getAsJsonPrimitive().isString()) r.add("MESSAGE", data);
                }
            } catch (Fail f) {
                r = o("CODE", 0, "MESSAGE", f.getMessage());
            }
            r.addProperty("SERVERDATETIME", now());
            send(ex, status, "application/json; charset=utf-8", G.toJson(r).getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 500, "application/json; charset=utf-8", G.toJson(o("CODE", 0, "MESSAGE", "服务器异常: " + e, "SERVERDATETIME", now())).getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private void file(HttpExchange ex, String path) throws IOException {
        String name = path.substring(path.indexOf('/') + 1);
        byte[] data = path.startsWith("upload/") ? uploads.get(name)
                : path.startsWith("live/") ? (streams.contains(name.replace(".mp4", "")) ? media("demo.mp4") : null) : media(name);
        if (data == null) { send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8)); return; }
        String ext = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        Map<String, String> types = Map.of("png", "image/png", "jpg", "image/jpeg", "jpeg", "image/jpeg", "mp4", "video/mp4",
                "pdf", "application/pdf", "html", "text/html; charset=utf-8");
        send(ex, 200, types.getOrDefault(ext, "application/octet-stream"), data);
    }

    private static byte[] media(String name) throws IOException {
        if (name.contains("..")) return null;
        try (InputStream in = StubServer.class.getResourceAsStream("/media/" + name)) {
            if (in != null) return in.readAllBytes();
        }
        java.nio.file.Path p = Paths.get("stubs/server/media", name);
        return Files.exists(p) ? Files.readAllBytes(p) : null;
    }

    /** Multipart parts "objType" and "files" (file name URL-encoded); answers {"code":0,"data":{"url":..}}, code 1 when no file came. */
    private byte[] upload(String type, byte[] body) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)").matcher(type == null ? "" : type);
        String fname = null, objType = "";
        byte[] file = null;
        if (bm.find()) for (String part : new String(body, StandardCharsets.ISO_8859_1).split("--" + Pattern.quote(bm.group(1)))) {
            int h = part.indexOf("\r\n\r\n");
            String head = h < 0 ? "" : part.substring(0, h), data = h < 0 ? "" : part.substring(h + 4);
            if (head.contains("name=\"objType\"")) objType = data.trim();
            Matcher fn = Pattern.compile("name=\"files\"; filename=\"([^\"]*)\"").matcher(head);
            if (!fn.find()) continue;
            file = data.substring(0, data.endsWith("\r\n") ? data.length() - 2 : data.length()).getBytes(StandardCharsets.ISO_8859_1);
            fname = URLDecoder.decode(new String(fn.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8), StandardCharsets.UTF_8);
        }
        JsonObject r;
        if (file == null || file.length == 0) r = o("code", 1, "msg", "未收到文件");
        else {
            // the stored name keeps the kind the app gave (objType, e.g. VideoImg or VideoRes)
            String id = objType + "-f" + (++seq) + (fname.contains(".") ? fname.substring(fname.lastIndexOf('.')) : "");
            uploads.put(id, file);
            r = o("code", 0, "msg", "上传成功", "data", o("url", base + "upload/" + id));
        }
        return G.toJson(r).getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- endpoints

    /** The DATA of one endpoint; null for an unknown path; throws Fail for a refusal. */
    private JsonElement api(String path, Map<String, String> q, JsonObject b) {
        String aid = q.getOrDefault("AccountID", ""), sid = q.getOrDefault("studentID", ""), cid = q.getOrDefault("courseId", "");
        switch (path) {
            case "api/v1/Account/Login": {
                List<JsonObject> l = where("accounts", a -> s(a, "UsrName").equals(s(b, "UsrName")));
                if (s(b, "UsrName").isEmpty() || s(b, "UsrPwd").isEmpty()) throw new Fail("请输入用户名和密码");
                if (l.isEmpty() || !s(l.get(0), "UsrPwd").equals(s(b, "UsrPwd"))) throw new Fail("用户名或密码错误");
                JsonObject a = l.get(0), acc = o("AccountID", s(a, "ID"), "CnName", s(a, "CnName"), "EnName", s(a, "EnName"), "HeadImage", s(a, "HeadImage"));
                if (n(a, "RoleID") == 3) {
                    int[] st = courseStates(a);
                    for (String k : new String[]{"SchoolName", "DepartmentName", "SubjectName"}) acc.addProperty(k, s(a, k));
                    acc.addProperty("ClassName", name("classes", s(a, "ClassID")));
                    acc.add("CouseStateTotal", o("Readying", st[0], "Running", st[1], "Ended", st[2]));
                }
                return o("Account", acc, "RoleID", n(a, "RoleID"));
            }
            case "api/v1/Home/Admin": {
                acc(aid);
                List<JsonObject> todays = where("courses", c -> today(s(c, "BeginDate"))), week = where("courses", c -> thisWeek(s(c, "BeginDate")));
                List<JsonObject> places = new ArrayList<>();
                int max = 0;
                for (JsonObject w : all("workplaces")) {
                    Predicate<JsonObject> at = c -> s(c, "PlaceId").equals(s(w, "ID"));
                    int sub = todays.stream().filter(at).mapToInt(c -> studentsOf(s(c, "ClassID")).size()).sum();
                    int online = todays.stream().filter(at).mapToInt(this::signedCount).sum();
                    long use = week.stream().filter(at).count();
                    max = Math.max(max, sub);
                    places.add(o("Name", s(w, "Name"), "LabelColor", s(w, "LabelColor"), "SubscribePepleCount", sub, "OnlinePepleCount", online,
                            "UseTotal", use, "UseRate", String.format("%.1f", week.isEmpty() ? 0.0 : use * 100.0 / week.size())));
                }
                int step = Math.max(1, (max + 3) / 4);
                int[] y = {0, step, 2 * step, 3 * step, 4 * step, 5 * step};
                List<JsonObject> tc = listOut(sorted(todays, "BeginDate", false), c -> {
                    JsonObject r = courseOut(c);
                    int st = signState(c, s(c, "TeacherID"));
                    r.addProperty("TeacherSignState", st == 2 ? 2 : st == 0 ? 0 : 1);
                    return r;
                });
                return o("Caption", s(db, "Caption"), "ShowMessageBtn", 1, "HaveNewMessage", msgs(0, m -> n(m, "ReadState") == 0).isEmpty() ? 0 : 1,
                        "WorkplaceChart_Y", y, "StudentTotalCount", where("accounts", a -> n(a, "RoleID") == 3).size(),
                        "RotaionChartList", banners(), "WorkplaceList", places, "TodayCourseList", tc);
            }
            case "api/v1/Home/Teacher": {
                JsonObject a = acc(aid);
                int dow = LocalDate.now().getDayOfWeek().getValue();
                List<JsonObject> wk = listOut(where("courses", c -> s(c, "TeacherID").equals(aid) && thisWeek(s(c, "BeginDate"))), c -> {
                    JsonObject r = courseOut(c);
                    int wd = t(s(c, "BeginDate")).getDayOfWeek().getValue();
                    r.addProperty("WeekDay", wd);
                    r.addProperty("Selected", wd == dow ? 1 : 0);
                    r.addProperty("State", timeState(c));
                    return r;
                });
                boolean news = !msgs(1, m -> s(get("courses", s(m, "CourseID")), "TeacherID").equals(aid) && n(m, "ReadTeachState") == 0).isEmpty()
                        || !msgs(0, m -> s(m, "FromID").equals(aid) && n(m, "ReadTeachState") == 0).isEmpty();
                return o("Caption", s(db, "Caption"), "ShowMessageBtn", 1, "HaveNewMessage", news ? 1 : 0, "curtDayOfWeek", dow,
                        "WeeklyCourseList", sorted(wk, "BeginDate", false), "RotaionChartList", banners());
            }
            case "api/v1/Home/Student": {
                JsonObject a = student(aid);
                int[] st = courseStates(a);
                List<JsonObject> todays = where("courses", c -> s(c, "ClassID").equals(s(a, "ClassID")) && today(s(c, "BeginDate")));
                List<JsonObject> mine = listOut(sorted(todays, "BeginDate", false), c -> {
                    JsonObject r = courseOut(c);
                    r.addProperty("ID", s(c, "CourseId"));
                    r.addProperty("State", n(progress(aid, practical(aid, s(c, "CourseId"))), "ZT"));
                    return r;
                });
                boolean open = todays.stream().anyMatch(c -> signState(c, aid) == 1);
                boolean allSigned = !todays.isEmpty() && todays.stream().allMatch(c -> signState(c, aid) == 2);
                return o("Caption", s(db, "Caption"), "CourseState", o("Readying", st[0], "Running", st[1], "Ended", st[2]),
                        "SignBtnState", open ? 1 : 2, "SignState", allSigned ? 1 : 0, "SignMsg", open ? "去签到" : allSigned ? "已签到" : "暂无签到",
                        "ShowMessageBtn", 1, "HaveNewMessage", msgs(1, m -> s(m, "FromID").equals(aid) && n(m, "ReadState") == 0).isEmpty() ? 0 : 1,
                        "ResTypeList", resTypes(), "MyCourseList", mine, "RotaionChartList", banners());
            }
            case "api/v1/Home/Guest":
                return o("Caption", s(db, "Caption"), "RotaionChartList", banners(), "ResTypeList", resTypes());
            case "api/v1/Home/LeaveList": {
                JsonObject c = need("courses", q.getOrDefault("MinorCourseId", ""), "课程不存在");
                List<JsonObject> l = new ArrayList<>();
                l.add(o("StudentId", "学号", "StudentName", "姓名", "LeaveState", "状态", "SFBT", 1));
                for (JsonObject m : msgs(1, m -> s(m, "CourseID").equals(s(c, "ID")) && n(m, "AuditState") != 2))
                    l.add(o("StudentId", s(get("accounts", s(m, "FromID")), "EnName"), "StudentName", name("accounts", s(m, "FromID")),
                            "LeaveState", n(m, "AuditState") == 1 ? "已批准" : "待审核", "SFBT", 0));
                return G.toJsonTree(l);
            }
            case "api/SignIn/Student/list":
            case "api/SignIn/Teacher/list": {
                JsonObject a = acc(aid);
                LocalDate from = LocalDate.now().minusDays(6);
                List<JsonObject> l = where("courses", c -> !t(s(c, "BeginDate")).toLocalDate().isBefore(from) && !t(s(c, "BeginDate")).toLocalDate().isAfter(LocalDate.now()));
                l.retainAll(coursesOf(a));
                return G.toJsonTree(listOut(sorted(l, "BeginDate", true), c -> {
                    JsonObject x = sign(s(c, "ID"), aid);
                    return o("CourseID", s(c, "ID"), "CourseName", s(c, "Name"), "ClassId", s(c, "ClassID"), "ClassName", name("classes", s(c, "ClassID")),
                            "BeginDate", s(c, "BeginDate"), "WorkplaceName", name("workplaces", s(c, "PlaceId")), "SignState", signState(c, aid),
                            "SignImgUrl", s(x, "ImgUrl"), "SignDateTime", s(x, "SignDateTime"), "SignLocationName", s(x, "LocationName"));
                }));
            }
            case "api/SignIn/Student":
            case "api/SignIn/Teacher": {
                JsonObject a = acc(s(b, "AccountID")), c = need("courses", s(b, "CourseID"), "课程不存在");
                boolean teacher = path.endsWith("Teacher");
                if (teacher ? !s(c, "TeacherID").equals(s(a, "ID")) : !s(c, "ClassID").equals(s(a, "ClassID")) || n(a, "RoleID") != 3)
                    throw new Fail("您不在该课程的签到名单中");
                int st = signState(c, s(a, "ID"));
                if (st != 1) throw new Fail(st == 2 ? "您已签到" : st == 0 ? "签到尚未开始" : "签到已结束");
                if (n(b, "TypeID") != (teacher ? 1 : 0)) throw new Fail("签到类型不符");
                if (s(b, "ImgUrl").isEmpty()) throw new Fail("请先拍照上传！");
                if (s(b, "LocationName").isEmpty()) throw new Fail("定位失败，请退出重新定位！");
                db.getAsJsonArray("signs").add(o("CourseID", s(c, "ID"), "AccountID", s(a, "ID"), "ImgUrl", s(b, "ImgUrl"), "LocationName", s(b, "LocationName"),
                        "Longitude", s(b, "Longitude"), "Latitude", s(b, "Latitude"), "SignDateTime", now()));
                return new JsonPrimitive("签到成功");
            }
            case "api/v1/Course/Teacher/List":
            case "api/v1/Course/Student/List":
                return G.toJsonTree(listOut(coursesOf(acc(aid)).stream().filter(c -> thisWeek(s(c, "BeginDate"))).collect(Collectors.toList()), this::courseOut));
            case "api/v1/Course/Teacher/ManyDayList":
            case "api/v1/Course/Student/ManyDayList": {
                JsonObject a = acc(aid);
                List<JsonObject> days = new ArrayList<>();
                for (int i = 0; i < 7; i++) {
                    LocalDate d = LocalDate.now().plusDays(i);
                    List<JsonObject> l = listOut(coursesOf(a).stream().filter(c -> t(s(c, "BeginDate")).toLocalDate().equals(d)).collect(Collectors.toList()), c -> {
                        JsonObject r = courseOut(c), m = request(n(a, "RoleID") == 1 ? 0 : 1, s(c, "ID"), aid);
                        r.addProperty("CourseId", s(c, "CourseId"));
                        r.addProperty("ClassId", s(c, "ClassID"));
                        r.addProperty("TeacherId", s(c, "TeacherID"));
                        r.addProperty("PlaceId", s(c, "PlaceId"));
                        r.addProperty("ChangeState", changeState(m));
                        r.addProperty("LeaveImage", s(m, "LeaveImage"));
                        r.addProperty("AuditRemark", n(a, "RoleID") == 1 ? s(m, "AuditRemark") : s(m, "Reason"));
                        return r;
                    });
                    days.add(o("WeekDayName", WEEK[d.getDayOfWeek().getValue() - 1], "MonthDay", d.format(DateTimeFormatter.ofPattern("MM-dd")), "CourseList", l));
                }
                return G.toJsonTree(days);
            }
            case "api/v1/Message/Admin":
                if (n(acc(aid), "RoleID") != 2) throw new Fail("无权查看");
                return G.toJsonTree(listOut(msgs(0, m -> true), this::msgOut));
            case "api/v1/Message/Teacher":
                acc(aid);
                return o("CourseApplyList", listOut(msgs(0, m -> s(m, "FromID").equals(aid)), this::msgOut),
                        "StudentLeaveList", listOut(msgs(1, m -> s(get("courses", s(m, "CourseID")), "TeacherID").equals(aid)), this::msgOut));
            case "api/v1/Message/Leave/Student":
                acc(aid);
                return G.toJsonTree(listOut(msgs(1, m -> s(m, "FromID").equals(aid)), this::msgOut));
            case "api/v1/Message/Student/LeaveCourseSubmit": {
                JsonObject a = student(s(b, "StudentId")), c = need("courses", s(b, "MinorCourseId"), "课程不存在");
                if (!s(c, "ClassID").equals(s(a, "ClassID"))) throw new Fail("您不是该课程的学生");
                if (s(b, "LeaveImage").isEmpty()) throw new Fail("请先拍照上传！");
                if (s(b, "AuditRemark").isEmpty()) throw new Fail("请填写请假理由");
                if (request(1, s(c, "ID"), s(a, "ID")) != null) throw new Fail("该课程已提交过请假申请");
                db.getAsJsonArray("messages").add(o("ID", "L" + (++seq), "Kind", 1, "CourseID", s(c, "ID"), "FromID", s(a, "ID"), "Reason", s(b, "AuditRemark"),
                        "LeaveImage", s(b, "LeaveImage"), "AuditState", 0, "AuditRemark", "", "ReadState", 1, "ReadTeachState", 0, "RecDate", now(),
                        "BeginDate", s(c, "BeginDate"), "EndDate", s(c, "EndDate")));
                return new JsonPrimitive("提交成功");
            }
            case "api/v1/Message/Tearcher/ChangeCourseSubmit": {
                JsonObject a = acc(s(b, "TeacherID")), c = need("courses", s(b, "CourseID"), "课程不存在");
                if (!s(c, "TeacherID").equals(s(a, "ID"))) throw new Fail("这不是您的课程");
                LocalDateTime from, to;
                try { from = t(s(b, "ChangeBeginDate")); to = t(s(b, "ChangeEndDate")); } catch (RuntimeException e) { throw new Fail("请选择正确的调课时间"); }
                if (!to.isAfter(from)) throw new Fail("结束时间须晚于开始时间");
                if (s(b, "ChangeRemark").isEmpty()) throw new Fail("请填写调课理由");
                if (changeState(request(0, s(c, "ID"), s(a, "ID"))) == 1) throw new Fail("该课程已有待审核的调课申请");
                db.getAsJsonArray("messages").add(o("ID", "C" + (++seq), "Kind", 0, "CourseID", s(c, "ID"), "FromID", s(a, "ID"), "Reason", s(b, "ChangeRemark"),
                        "ChangeBeginDate", F.format(from), "ChangeEndDate", F.format(to), "AuditState", 0, "AuditRemark", "", "ReadState", 0,
                        "ReadTeachState", 1, "RecDate", now(), "BeginDate", s(c, "BeginDate"), "EndDate", s(c, "EndDate")));
                return new JsonPrimitive("提交成功");
            }
            case "api/v1/Message/Admin/ChangeCourseAudit/Ok":
            case "api/v1/Message/Admin/ChangeCourseAudit/Fail": {
                JsonObject a = acc(s(b, "AccountID")), m = need("messages", s(b, "ID"), "消息不存在");
                int kind = n(b, "MsgBs");
                boolean ok = path.endsWith("Ok");
                if (n(m, "Kind") != kind) throw new Fail("消息不存在");
                JsonObject c = get("courses", s(m, "CourseID"));
                if (kind == 1 ? !s(c, "TeacherID").equals(s(a, "ID")) && n(a, "RoleID") != 2 : n(a, "RoleID") != 2) throw new Fail("您无权审核该申请");
                if (n(m, "AuditState") != 0) throw new Fail("该申请已审核");
                if (!ok && s(b, "AuditRemark").isEmpty()) throw new Fail("请填写驳回理由");
                m.addProperty("AuditState", ok ? 1 : 2);
                m.addProperty("AuditRemark", s(b, "AuditRemark"));
                m.addProperty(kind == 1 ? "ReadState" : "ReadTeachState", 0);
                if (ok && kind == 0) { c.addProperty("BeginDate", s(m, "ChangeBeginDate")); c.addProperty("EndDate", s(m, "ChangeEndDate")); }
                return new JsonPrimitive(s(msgOut(m), "Caption"));
            }
            case "api/v1/Message/SetReadState": {
                JsonObject m = need("messages", q.getOrDefault("MessageID", ""), "消息不存在");
                if (!String.valueOf(n(m, "Kind")).equals(q.get("MsgBs"))) throw new Fail("消息不存在");
                m.addProperty("1".equals(q.get("RoleID")) ? "ReadTeachState" : "ReadState", 1);
                return new JsonPrimitive("已读");
            }
            case "api/v1/DeviceUse/DeviceTypeList":
                return G.toJsonTree(listOut(all("deviceTypes"), d -> o("ID", s(d, "ID"), "Name", s(d, "Name"), "MaxNum", n(d, "MaxNum"))));
            case "api/v1/DeviceUse/HomeData":
                acc(aid);
                return G.toJsonTree(listOut(sorted(where("requests", r -> s(r, "AccountID").equals(aid)), "RequestDateTime", true), r -> {
                    int st = n(r, "State");
                    Set<String> names = new LinkedHashSet<>();
                    for (JsonElement l : r.getAsJsonArray("Lines")) names.add(name("deviceTypes", s(l.getAsJsonObject(), "TypeID")));
                    return o("ID", s(r, "ID"), "Caption", String.join("、", names), "State", st, "GroupID", st <= 2 ? 0 : st == 5 ? 2 : 1,
                            "OpDateTime1", s(r, "RequestDateTime"), "OpDateTime2", s(r, "ReturnDateTime"), "DeviceTotal", r.getAsJsonArray("Lines").size());
                }));
            case "api/v1/DeviceUse/AddRequest": {
                JsonObject a = acc(s(b, "AccountID"));
                JsonArray lines = new JsonArray();
                if (b.has("DeviceTypeList") && b.get("DeviceTypeList").isJsonArray()) for (JsonElement e : b.getAsJsonArray("DeviceTypeList")) {
                    JsonObject d = e.getAsJsonObject();
                    if (n(d, "Total") <= 0) continue;
                    JsonObject type = need("deviceTypes", s(d, "ID"), "设备类型不存在");
                    if (n(type, "MaxNum") > 0 && n(d, "Total") > n(type, "MaxNum")) throw new Fail(s(type, "Name") + "最多可借" + n(type, "MaxNum") + "件");
                    for (int i = 0; i < n(d, "Total"); i++) lines.add(o("TypeID", s(type, "ID"), "DeviceID", ""));
                }
                if (lines.size() == 0) throw new Fail("请选择要借用的设备");
                db.getAsJsonArray("requests").add(o("ID", "q" + (++seq), "AccountID", s(a, "ID"), "State", 0, "Remark", s(b, "Remark"), "Lines", lines,
                        "RequestDateTime", now()));
                return new JsonPrimitive("提交成功");
            }
            case "api/v1/DeviceUse/RequestInfo": {
                JsonObject r = req(q.getOrDefault("RequestID", ""));
                List<JsonObject> list = new ArrayList<>();
                if (n(r, "State") == 0 || n(r, "State") == 2) {
                    Map<String, Integer> count = new java.util.LinkedHashMap<>();
                    for (JsonElement l : r.getAsJsonArray("Lines")) count.merge(s(l.getAsJsonObject(), "TypeID"), 1, Integer::sum);
                    count.forEach((k, v) -> list.add(o("ID", k, "Name", name("deviceTypes", k), "Model", "", "Tag", "", "Total", v)));
                } else for (JsonElement l : r.getAsJsonArray("Lines")) list.add(lineOut(l.getAsJsonObject()));
                return o("Remark", s(r, "Remark"), "CheckRemark", s(r, "CheckRemark"), "RequestDateTime", s(r, "RequestDateTime"),
                        "ReturnDateTime", s(r, "ReturnDateTime"), "DeviceList", list);
            }
            case "api/v1/DeviceUse/ScanBind": {
                JsonObject r = req(s(b, "RequestID"));
                if (n(r, "State") != 1 && n(r, "State") != 11) throw new Fail("该申请当前不能绑定设备");
                JsonObject u = need("devices", s(b, "DeviceID"), "未找到该设备，请扫描设备上的二维码");
                if (bound(s(u, "ID"))) throw new Fail("该设备已被绑定");
                for (JsonElement e : r.getAsJsonArray("Lines")) {
                    JsonObject l = e.getAsJsonObject();
                    if (s(l, "DeviceID").isEmpty() && s(l, "TypeID").equals(s(u, "TypeID"))) {
                        l.addProperty("DeviceID", s(u, "ID"));
                        return lineOut(l);
                    }
                }
                throw new Fail("申请中没有待绑定的" + name("deviceTypes", s(u, "TypeID")));
            }
            case "api/v1/DeviceUse/FinalBind": {
                JsonObject r = req(q.getOrDefault("RequestID", ""));
                if (n(r, "State") != 1 && n(r, "State") != 11) throw new Fail("该申请当前不能绑定设备");
                for (JsonElement e : r.getAsJsonArray("Lines")) if (s(e.getAsJsonObject(), "DeviceID").isEmpty()) throw new Fail("还有设备未绑定");
                r.addProperty("State", 3);
                return new JsonPrimitive("绑定成功");
            }
            case "api/v1/DeviceUse/ReturnRequest": {
                JsonObject r = req(q.getOrDefault("RequestID", ""));
                if (n(r, "State") != 3) throw new Fail("该申请当前不能归还");
                r.addProperty("State", 4);
                r.addProperty("ReturnDateTime", now());
                return new JsonPrimitive("归还申请已提交");
            }
            case "api/v1/Monitoring/GetList":
                return db.get("monitors");
            case "api/v1/Monitoring/GetPullStream": {
                String dev = q.getOrDefault("DeviceID", "");
                if (all("monitors").stream().noneMatch(m -> s(m, "Deviceid").equals(dev))) throw new Fail("摄像头不存在");
                String id = "" + (++seq);
                streams.add(id);
                return o("PullStreamUrl", base + "live/" + id + ".mp4", "StreamID", id);
            }
            case "api/v1/Monitoring/CloseStream":
                if (!streams.remove(q.getOrDefault("StreamID", ""))) throw new Fail("视频流不存在或已关闭");
                return new JsonPrimitive("已关闭");
            case "api/v1/Resource/TypeGroupList": {
                String first = s(all("resTypes").get(0), "ID");
                return o("ResTypeList", resTypes(), "ResSmallTypeList", api("api/v1/Resource/SmallTypeList", Map.of("ResTypeID", first), b));
            }
            case "api/v1/Resource/SmallTypeList": {
                String rt = q.getOrDefault("ResTypeID", "");
                need("resTypes", rt, "资源类型不存在");
                return G.toJsonTree(listOut(where("smallTypes", x -> s(x, "ResTypeID").equals(rt)), x -> o("ID", s(x, "ID"), "Name", s(x, "Name"), "ImgUrl", s(x, "ImgUrl"))));
            }
            case "api/v1/Resource/ClassGroup": {
                JsonArray l = new JsonArray();
                l.add(o("Caption", "资源类型", "Group", listOut(all("resTypes"), r -> o("ID", s(r, "ID"), "Name", s(r, "Name"), "TypeID", 2))));
                db.getAsJsonArray("groups").forEach(l::add);
                return l;
            }
            case "api/v1/Resource/Search":
            case "api/v1/Resource/DetailList": {
                String text = s(b, "Search").trim(), ta = s(b, "ResTypeA"), tb = s(b, "ResTypeB"), small = q.getOrDefault("ResSmallTypeID", "");
                int rows = n(b, "pageRow") > 0 ? n(b, "pageRow") : 5, page = Math.max(0, n(b, "pageIndex"));
                boolean search = path.endsWith("Search");
                List<JsonObject> l = where("resources", r -> search ? s(r, "Name").contains(text)
                        && (ta.isEmpty() || ta.equals(s(r, "ResTypeID")) || ta.equals(s(r, "SmallTypeID"))) && (tb.isEmpty() || tb.equals(s(r, "GroupID")))
                        : s(r, "SmallTypeID").equals(small));
                if (search) l = l.subList(Math.min(l.size(), page * rows), Math.min(l.size(), page * rows + rows));
                return G.toJsonTree(listOut(l, r -> o("ID", s(r, "ID"), "Name", s(r, "Name"), "ImgUrl", s(r, "ImgUrl"), "TypeID", n(r, "TypeID"))));
            }
            case "api/v1/Resource/Detail": {
                JsonObject r = need("resources", q.getOrDefault("ResID", ""), "资源不存在");
                return o("ID", s(r, "ID"), "Name", s(r, "Name"), "TypeID", n(r, "TypeID"), "ImgUrl", s(r, "ImgUrl"), "URL", s(r, "URL"),
                        "ImgUrls", r.has("ImgUrls") ? r.get("ImgUrls") : new JsonArray());
            }
            case "api/v1/Resource/ScanQrCode": {
                String id = s(db.getAsJsonObject("qrcodes"), s(b, "QrCode"));
                JsonObject r = get("resources", id);
                if (r == null) throw new Fail("无法识别的二维码");
                return o("ID", id, "TypeID", n(r, "TypeID"));
            }
            case "api/v1/Practical/PracticalList": {
                JsonObject a = student(sid);
                return G.toJsonTree(listOut(where("practicals", p -> s(p, "ClassID").equals(s(a, "ClassID"))), p -> {
                    JsonObject g = progress(sid, p);
                    return o("CourseId", s(p, "ID"), "MC", s(p, "MC"), "KSSJ", s(p, "KSSJ"), "JSSJ", g.has("Done") ? s(g, "Done") : s(p, "JSSJ"), "ZT", n(g, "ZT"));
                }));
            }
            case "api/v1/Practical/TypeList": {
                JsonObject p = practical(sid, cid);
                JsonArray l = part(p, "Types").deepCopy();
                List<JsonObject> members = studentsOf(s(p, "ClassID"));
                for (JsonElement e : l)
                    if (n(e.getAsJsonObject(), "LX") == 2)
                        e.getAsJsonObject().add("CYLB", G.toJsonTree(listOut(members, a -> o("ID", s(a, "ID"), "MC", s(a, "CnName"), "SF", members.indexOf(a) == 0))));
                return l;
            }
            case "api/v1/Practical/PracticalStepList": {
                JsonObject p = practical(sid, cid), g = progress(sid, p);
                if (n(g, "ZT") < 2) g.addProperty("ZT", 2);
                JsonArray l = part(p, "Steps").deepCopy();
                for (int i = 0; i < l.size(); i++) {
                    JsonObject st = l.get(i).getAsJsonObject(), up = g.getAsJsonObject("Up").getAsJsonObject("" + (i + 1));
                    boolean done = done(g, st, i + 1);
                    st.addProperty("isUpload", done ? 1 : 0);
                    st.addProperty("url", s(up, "url"));
                    if (done) st.addProperty("ANMC", DONE[n(st, "waitUpType")]);
                    if (up != null) st.addProperty("waitUpType", n(up, "waitUpType"));
                }
                return l;
            }
            case "api/v1/Practical/SubmitFile": {
                JsonObject p = practical(s(b, "studentID"), s(b, "courseId")), g = progress(s(b, "studentID"), p);
                int sort = n(b, "sort");
                if (sort < 1 || sort > part(p, "Steps").size()) throw new Fail("实训步骤不存在");
                if (s(b, "stepfile").isEmpty()) throw new Fail("请先上传文件");
                if (n(g, "ZT") == 3) throw new Fail("该实训已提交，不能修改");
                g.getAsJsonObject("Up").add("" + sort, o("url", s(b, "stepfile"), "waitUpType", n(b, "waitUpType"), "stepName", s(b, "stepName")));
                if (n(g, "ZT") < 2) g.addProperty("ZT", 2);
                return new JsonPrimitive(DONE[0]);
            }
            case "api/v1/Practical/SubmitTrainprogram": {
                JsonObject g = progress(sid, practical(sid, cid));
                if (n(g, "ZT") == 3) throw new Fail("该实训已提交");
                g.addProperty("ZT", 3);
                g.addProperty("Done", now());
                return new JsonPrimitive(true);
            }
            case "api/v1/Practical/PracticalMaterialList": {
                JsonObject p = practical(sid, cid);
                JsonArray l = new JsonArray();
                l.add(o("SFBT", 1, "ID", "序号", "MC", "材料名称", "SL", "数量"));
                part(p, "Materials").forEach(l::add);
                return l;
            }
            case "api/v1/Practical/PracticalMaterialSubmit":
            case "api/v1/Practical/BackMaterialSubmit": {
                JsonObject g = progress(sid, practical(sid, cid));
                boolean claim = path.endsWith("PracticalMaterialSubmit");
                stepOf(practical(sid, cid), claim ? 2 : 3);
                if (claim && g.has("Claimed")) throw new Fail("材料已申领");
                if (!claim && !g.has("Claimed")) throw new Fail("请先申领材料");
                if (!claim && g.has("Returned")) throw new Fail("材料已归还");
                g.addProperty(claim ? "Claimed" : "Returned", now());
                return new JsonPrimitive(DONE[claim ? 2 : 3]);
            }
            default:
                return null;
        }
    }
}
