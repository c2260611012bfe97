/*
 * Stand-in for the app's backend (which can't be had): one small HTTP server on 127.0.0.1 that serves
 * every endpoint the app calls on its three bases - END_POINT = url()+"/" (/tiku, /user, /register,
 * /coursecz|gz), END_POINT_ACC = url()+"/v2" (accounts, schools) and END_POINT_MSG_CENTER =
 * url()+"/api" (messages, Q&A, feedback). State lives in memory (Store); each reply is computed from
 * the request and that state. This file holds the HTTP plumbing and the route table.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class BackendServer {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService pool;
    private volatile Store store;
    private volatile List<Route> routes;
    private List<Route> table;

    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in failed to start", e);
        }
    }

    private BackendServer() throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByAddress(new byte[] {127, 0, 0, 1}), 0), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend-stand-in");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        reset();
        http.start();
    }

    /** Starts again from the sample data, so that each test meets the same accounts and question bank. */
    public synchronized void reset() {
        Store fresh = new Store();
        fresh.base = url();
        table = new ArrayList<>();
        routes(new Accounts(fresh), new Tiku(fresh));
        store = fresh;
        routes = table;
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code "sent" to a mobile number (or e-mail), null when none is pending. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.smsCodes.get(mobile);
        }
    }

    private void routes(Accounts acc, Tiku tiku) {
        // account host: END_POINT_ACC
        route("GET", "/v2/consumer/login/{s}", false, r -> acc.login(r.p(1), r.q("pwd"), false));
        route("GET", "/v2/consumer/email-login/{s}", false, r -> acc.login(r.p(1), r.q("pwd"), true));
        route("DELETE", "/v2/consumer/logout/{s}", true, r -> acc.logout(r.self(), r.header("token")));
        route("GET", "/v2/sms/register/{s}", false, r -> acc.sendSms(r.p(1), true));
        route("GET", "/v2/sms/resetpwd/{s}", false, r -> acc.sendSms(r.p(1), false));
        route("POST", "/v2/sms/smsvalid/{s}", false, r -> acc.checkSms(r.p(1), r.f("num")));
        route("PUT", "/v2/consumer/resetpwd", false, r -> acc.resetPassword(r.f("mobilePhoneNumber"), r.f("pwd"), r.f("num")));
        route("PUT", "/v2/consumer/pwd/{s}", true, r -> acc.modifyPassword(r.self(), r.f("oldPwd"), r.f("newPwd")));
        route("PUT", "/v2/consumer/avatar/{s}", true, r -> acc.putAvatar(r.self(), r.parts.get("avatar")));
        route("GET", "/v2/consumer/avatar/{s}", false, r -> acc.avatar(r.p(1)));
        route("GET", "/v2/consumer/other/{s}", false, r -> acc.otherUser(r.p(1)));
        route("PUT", "/v2/consumer/{s}", true, r -> acc.modifyNickname(r.self(), r.f("nickname")));
        route("GET", "/v2/(qq|weibo|weixin)/login", false, r -> acc.platformLogin(r.p(1),
                "weibo".equals(r.p(1)) ? r.q("uid") : r.q("openid"), r.q("access_token"), r.q("nickname"), r.q("gender")));
        // WeChat's sign-in server (WXNetwork asks it for the token and the profile after the SDK hands back a code)
        route("GET", "/sns/oauth2/access_token", false, r -> acc.weixinToken(r.q("appid"), r.q("code")));
        route("GET", "/sns/userinfo", false, r -> acc.weixinUser(r.q("access_token"), r.q("openid")));
        route("GET", "/v2/school", false, r -> acc.schools(r.q("name"), r.q("type"), "true".equals(r.q("needDefault"))));
        route("GET", "/v2/school/subSchools/{n}", false, r -> acc.subSchools(r.n(1)));
        route("GET", "/v2/school/area/{s}", false, r -> acc.schoolAreas(r.p(1)));
        route("GET", "/v2/school/middate/{n}", false, r -> acc.examDate(r.n(1)));
        // main host: END_POINT
        route("POST", "/register/register_info", false, r -> acc.register(r.body()));
        route("GET", "/register/code/{s}", false, r -> acc.sendCode(r.p(1), true));
        route("GET", "/user/code/{s}", false, r -> acc.sendCode(r.p(1), false));
        route("GET", "/user/user_info", true, r -> acc.userInfo(r.user));
        route("GET", "/user/stage/(cz|gz|gk|zk)", true, r -> acc.setStage(r.user, r.p(1)));
        route("POST", "/user/stage/zk", true, r -> acc.juniorExam(r.user, r.body()));
        route("PUT", "/user/exam_date", true, r -> acc.setExamYear(r.user, r.f("date")));
        route("GET", "/user/topic_range", true, r -> acc.ranges(r.user));
        route("POST", "/user/set_topic_range", true, r -> acc.setRanges(r.user, r.body()));
        route("GET", "/user/modify_school/{n}", true, r -> acc.modifySchool(r.user, r.n(1)));
        route("GET", "/user/user_course", true, r -> tiku.userCourses(r.user));
        route("POST", "/user/images_upload", true, r -> tiku.uploadImage(r.user, r.parts.get("images")));
        route("GET", "/user/images/{s}", true, r -> tiku.image(r.p(1)));
        route("GET", "/user/rank/(1|2)", true, r -> tiku.rank(r.user, r.n(1)));
        route("GET", "/course(cz|gz)", false, r -> tiku.gradeInfo(r.p(1)));
        route("GET", "/tiku/img/{s}", false, r -> tiku.sampleImage(r.p(1)));
        route("GET", "/tiku/{c}/course_press", false, r -> tiku.presses(r.p(1)));
        route("GET", "/tiku/{c}/categories/{n}", false, r -> tiku.grades(r.p(1), r.n(2)));
        route("POST", "/tiku/{c}/set_course_press", true, r -> tiku.setPress(r.user, r.p(1), r.f("press_id")));
        route("GET", "/tiku/{c}/hidden/(0|1)", true, r -> tiku.hide(r.user, r.p(1), r.n(2)));
        route("GET", "/tiku/{c}/chapters/{n}", true, r -> tiku.chapters(r.user, r.p(1), r.n(2)));
        route("GET", "/tiku/{c}/exercise/{n}/{n}", true, r -> tiku.chapterExercise(r.user, r.p(1), r.n(3), 3));
        route("GET", "/tiku/{c}/exercise/{n}/{n}/4", true, r -> tiku.chapterExercise(r.user, r.p(1), r.n(3), 4));
        route("GET", "/tiku/{c}/paper_exercise/{n}/{n}", true, r -> tiku.paperExercise(r.user, r.p(1), r.n(3)));
        route("GET", "/tiku/{c}/exercise_detail/{n}", true, r -> tiku.exerciseDetail(r.user, r.n(2)));
        route("POST", "/tiku/{c}/temp/{n}", true, r -> tiku.saveDraft(r.user, r.n(2), r.body()));
        route("POST", "/tiku/{c}/submit/{n}", true, r -> tiku.submit(r.user, r.n(2), r.body()));
        route("GET", "/tiku/{c}/share/{n}", true, r -> tiku.share(r.p(1), r.n(2)));
        route("GET", "/tiku/{c}/question/{n}", false, r -> tiku.sharePage(r.n(2)));
        route("GET", "/tiku/{c}/paper_list/{n}/{n}", true, r -> tiku.cityPapers(r.p(1), r.n(2), r.n(3)));
        route("GET", "/tiku/{c}/grade_papers/{n}/{n}/{n}", true, r -> tiku.gradePapers(r.p(1), r.n(2), r.n(3), r.n(4)));
        route("GET", "/tiku/{c}/city_paper_total", true, r -> tiku.cityPaperTotals(r.p(1)));
        route("GET", "/tiku/{c}/papers/(1|2)", true, r -> tiku.juniorPapers(r.p(1), r.n(2)));
        route("GET", "/tiku/{c}/exercise_list/{n}/{n}", true, r -> tiku.history(r.user, r.p(1), r.n(2), r.n(3)));
        route("GET", "/tiku/{c}/(error|collect|note)_chapter/{n}", true, r -> tiku.reviewChapters(r.user, r.p(2), r.n(3)));
        route("GET", "/tiku/{c}/(error|collect|note)_list/{n}/{n}/{n}", true, r -> tiku.reviewList(r.user, r.p(2), r.n(4), r.n(5)));
        route("POST", "/tiku/{c}/del_error_topic/{n}/{n}", true, r -> tiku.mark(r.user.mistakes, r.n(3), false));
        route("POST", "/tiku/{c}/collect/{n}/{n}", true, r -> tiku.mark(r.user.favourites, r.n(3), true));
        route("POST", "/tiku/{c}/uncollect/{n}/{n}", true, r -> tiku.mark(r.user.favourites, r.n(3), false));
        route("GET", "/tiku/{c}/note_content/{n}/{n}", true, r -> tiku.notes(r.user, r.n(3)));
        route("POST", "/tiku/{c}/note/{n}", true, r -> tiku.saveNote(r.user, r.body()));
        route("POST", "/tiku/{c}/note/{n}/{n}", true, r -> tiku.updateNote(r.user, r.n(3), r.body()));
        // message centre: END_POINT_MSG_CENTER (no session: it is sent pkg/uid headers only)
        route("GET", "/api/SystemMessage/message", false, r -> acc.messages(r.n("type")));
        route("GET", "/api/SystemMessage/message/content", false, r -> acc.message(r.n("id")));
        route("GET", "/api/SystemMessage/message/new", false, r -> acc.newMessages(r.n("id"), r.n("type")));
        route("GET", "/api/general_qa/qa", false, r -> acc.faq());
        route("GET", "/api/general_qa/qa/{n}", false, r -> acc.faq(r.n(1)));
        route("GET", "/api/Feedback/feedbacks", false, r -> acc.feedbacks(r.header("uid")));
        route("POST", "/api/Feedback/feedbacks", false, r -> acc.postFeedback(r.header("uid"), r.f("content"), r.f("contact"), r.f("role")));
    }

    // ---- plumbing

    interface Handler { Object handle(Req r) throws Exception; }

    private static final class Route {
        final String method; final Pattern pattern; final boolean auth; final Handler handler;

        Route(String method, Pattern pattern, boolean auth, Handler handler) {
            this.method = method; this.pattern = pattern; this.auth = auth; this.handler = handler;
        }
    }

    /** {s} a path segment, {n} an integer, {c} a course code such as czsx. */
    private void route(String method, String path, boolean auth, Handler handler) {
        String regex = path.replace("{s}", "([^/]+)").replace("{n}", "(-?\\d+)").replace("{c}", "([a-z]{4})");
        table.add(new Route(method, Pattern.compile(regex), auth, handler));
    }

    /** A reply that is not JSON (images, pages). */
    static final class Raw {
        final String type; final byte[] bytes;

        Raw(String type, byte[] bytes) { this.type = type; this.bytes = bytes; }
    }

    /** An HTTP error status with a JSON body. */
    static final class HttpError extends RuntimeException {
        final int status;

        HttpError(int status, String message) { super(message); this.status = status; }
    }

    static final class Part {
        String name, type; byte[] data;
    }

    static final class Req {
        Matcher m; Map<String, String> query, form = new HashMap<>(); Map<String, Part> parts = new HashMap<>();
        JsonElement json; Headers headers; Store.User user;

        String p(int i) { return decode(m.group(i).replace("+", "%2B")); }
        int n(int i) { return Integer.parseInt(m.group(i)); }
        String q(String k) { return query.get(k); }
        int n(String k) {
            String v = q(k);
            if (v == null) throw new HttpError(400, "missing " + k);
            return Integer.parseInt(v);
        }
        String header(String k) { return headers.getFirst(k); }
        /** The session's user, when the path names that user's uid (403 for another account). */
        Store.User self() {
            if (!user.uid.equals(p(1))) throw new HttpError(403, "not the signed-in account");
            return user;
        }
        JsonElement body() {
            if (json == null) throw new HttpError(400, "missing JSON body");
            return json;
        }

        /** A field of the form body, else of the JSON body. */
        String f(String k) {
            if (form.containsKey(k)) return form.get(k);
            if (json != null && json.isJsonObject() && json.getAsJsonObject().has(k)
                    && !json.getAsJsonObject().get(k).isJsonNull()) {
                return json.getAsJsonObject().get(k).getAsString();
            }
            return null;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            out = dispatch(ex);
        } catch (HttpError e) {
            status = e.status;
            out = obj("success", false, "code", e.status, "message", e.getMessage());
        } catch (IllegalArgumentException | IllegalStateException | ClassCastException | UnsupportedOperationException e) {
            status = 400;
            out = obj("success", false, "code", 400, "message", String.valueOf(e.getMessage()));
        } catch (Exception e) {
            status = 500;
            out = obj("success", false, "code", 500, "message", String.valueOf(e));
        }
        if (status >= 400) {
            System.err.println("backend stand-in: " + status + " " + ex.getRequestMethod() + " " + ex.getRequestURI());
        }
        String type = "application/json; charset=utf-8";
        byte[] bytes;
        if (out instanceof Raw) {
            type = ((Raw) out).type;
            bytes = ((Raw) out).bytes;
        } else {
            bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Object dispatch(HttpExchange ex) throws Exception {
        String path = ex.getRequestURI().getRawPath();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(ex.getRequestMethod()) || !m.matches()) continue;
            Req r = new Req();
            r.m = m;
            r.headers = ex.getRequestHeaders();
            r.query = parseForm(ex.getRequestURI().getRawQuery());
            readBody(r, ex.getRequestHeaders().getFirst("Content-Type"), ex.getRequestBody().readAllBytes());
            synchronized (store) {
                r.user = store.sessionUser(r.header("token"));
                if (route.auth && r.user == null) throw new HttpError(401, "token invalid or expired");
                return route.handler.handle(r);
            }
        }
        throw new HttpError(404, "no such endpoint");
    }

    private static void readBody(Req r, String contentType, byte[] body) {
        String type = contentType == null ? "" : contentType.toLowerCase();
        String text = new String(body, StandardCharsets.UTF_8).trim();
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(r, contentType.substring(contentType.indexOf("boundary=") + 9).split(";")[0], body);
        } else if (type.contains("json") || text.startsWith("{") || text.startsWith("[")) {
            r.json = text.isEmpty() ? null : JsonParser.parseString(text);
        } else if (!text.isEmpty()) {
            r.form = parseForm(text);
        }
    }

    static Map<String, String> parseForm(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) map.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
        }
        return map;
    }

    static String decode(String raw) {
        return URLDecoder.decode(raw, StandardCharsets.UTF_8);
    }

    private static void parseMultipart(Req r, String boundary, byte[] body) {
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + Pattern.quote(boundary.replace("\"", "")))) {
            int headEnd = chunk.indexOf("\r\n\r\n");
            if (headEnd < 0) continue;
            Part part = new Part();
            for (String line : chunk.substring(0, headEnd).split("\r\n")) {
                Matcher name = Pattern.compile(" name=\"([^\"]*)\"").matcher(line);
                if (name.find()) part.name = name.group(1);
                if (line.toLowerCase().startsWith("content-type:")) part.type = line.substring(13).trim();
            }
            String data = chunk.substring(headEnd + 4);
            if (data.endsWith("\r\n")) data = data.substring(0, data.length() - 2);
            part.data = data.getBytes(StandardCharsets.ISO_8859_1);
            if (part.name != null) r.parts.put(part.name, part);
        }
    }

    /** A JSON object from key/value pairs, in order. */
    static Map<String, Object> obj(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    /** CommonResponseBean of the main host. */
    static Map<String, Object> ok() {
        return obj("success", true, "code", 0, "message", "");
    }

    static Map<String, Object> fail(int code, String message) {
        return obj("success", false, "code", code, "message", message);
    }

    /** BaseUserAccBean of the account host: responseNo 0 is success. */
    static Map<String, Object> acc(int no, String message) {
        return obj("responseNo", no, "responseMsg", message);
    }
}
