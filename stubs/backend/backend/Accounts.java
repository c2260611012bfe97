/*
 * Stand-in for the app's backend (which can't be had): accounts and SMS codes, login by account or
 * e-mail and by third-party platform, profile (nickname, password, avatar, stage, school, exam date,
 * ranges), schools, system messages, FAQ and feedback. Replies of the account host carry
 * BaseUserAccBean's {responseNo, responseMsg}; those of the main host CommonResponseBean's
 * {success, code, message}.
 */
package backend;

import static backend.BackendServer.acc;
import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.HttpError;
import backend.BackendServer.Part;
import backend.BackendServer.Raw;
import backend.SampleData.City;
import backend.SampleData.School;
import backend.Store.User;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Accounts {
    private final Store store;

    Accounts(Store store) {
        this.store = store;
    }

    static int stageOf(String code) {
        switch (code) {
            case "cz": return 1;
            case "gz": return 2;
            case "gk": return 3;
            case "zk": return 4;
            default: return Integer.parseInt(code);
        }
    }

    private static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }

    // ---- login, logout, SMS codes, register, passwords

    Object login(String account, String pwd, boolean byEmail) {
        User u = store.find(account);
        if (u == null || byEmail && !account.equalsIgnoreCase(String.valueOf(u.email)) || u.password == null
                || !u.password.equals(pwd)) {
            return acc(-1, "账号或密码错误");
        }
        return loginReply(u);
    }

    /** DreamLoginResp: the user's DreamUserInfoResp keys and a new session token. */
    private Map<String, Object> loginReply(User u) {
        Map<String, Object> m = acc(0, "");
        m.put("F_uid", u.uid);
        m.put("F_user_nickname", u.nickname);
        m.put("F_avatar_url", avatarUrl(u));
        m.put("F_user_email", u.email);
        m.put("F_phone_number", u.mobile);
        m.put("F_gender", u.gender);
        School school = store.data.schoolById.get(u.stage == 2 || u.stage == 3 ? u.gzSchool : u.czSchool);
        if (school != null) {
            m.put("F_school_id", school.F_school_id);
            m.put("F_school", school.F_school);
            m.put("F_county", school.county_name);
            m.put("F_county_id", school.county_id);
        }
        m.put("token", store.newSession(u));
        m.put("tokenExpireDatetime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() + 30L * 24 * 3600 * 1000)));
        return m;
    }

    private String avatarUrl(User u) {
        return u.avatar == null ? "" : store.base + "/v2/consumer/avatar/" + u.uid;
    }

    /** Ends the session of the token (the user's other sessions stay). */
    Object logout(User u, String token) {
        store.sessions.remove(token, u.uid);
        return acc(0, "");
    }

    Object platformLogin(String platform, String id, String accessToken, String nickname, String gender) {
        if (blank(id) || blank(accessToken)) return acc(-1, "授权信息无效");
        String key = platform + ":" + id;
        User user = null;
        for (User u : store.users.values()) if (key.equals(u.platformId)) user = u;
        if (user == null) {
            user = store.newUser();
            user.platformId = key;
            user.nickname = nickname;
            user.gender = gender == null ? "" : gender;
        }
        return loginReply(user);
    }

    /** WeChat /sns/oauth2/access_token: a code from the WeChat app gives a token and an openid built from it. */
    Object weixinToken(String appId, String code) {
        // Any non-blank code is accepted in this stub and always gives a token lasting 7200
        // seconds; WeChat's endpoint also needs the app secret and rejects codes it did not issue.
        if (blank(appId) || blank(code)) return obj("errcode", 40029, "errmsg", "invalid code");
        return obj("access_token", "wxtoken-" + code, "expires_in", 7200, "openid", "wx" + Integer.toHexString(code.hashCode()));
    }

    /** WeChat /sns/userinfo: the profile of the openid that the token was issued for. */
    Object weixinUser(String accessToken, String openId) {
        // This stub checks only the token's "wxtoken-" prefix, not that it was issued for the
        // openid, and makes up the nickname from the openid's last four characters with an empty
        // headimgurl; WeChat returns the account's own profile.
        if (blank(accessToken) || !accessToken.startsWith("wxtoken-")) return obj("errcode", 40001, "errmsg", "invalid credential");
        return obj("openid", openId, "nickname", "微信用户" + openId.substring(openId.length() - 4), "sex", 1, "headimgurl", "");
    }

    /** /v2/sms/register (responseNo -2: already registered) and /v2/sms/resetpwd (-4: not registered). */
    Object sendSms(String mobile, boolean register) {
        if (!mobile.matches("1\\d{10}")) return acc(-1, "手机号码格式不正确");
        boolean known = store.find(mobile) != null;
        if (register && known) return acc(-2, "该手机号码已注册");
        if (!register && !known) return acc(-4, "该手机号码尚未注册");
        store.sendCode(mobile);
        return acc(0, "");
    }

    /** /register/code and /user/code (code 2: the number is already / not yet registered). */
    Object sendCode(String to, boolean register) {
        boolean known = store.find(to) != null;
        if (register == known) return fail(2, register ? "该手机号码已注册" : "该账号尚未注册");
        store.sendCode(to);
        return ok();
    }

    Object checkSms(String mobile, String num) {
        return store.codeMatches(mobile, num) ? acc(0, "") : acc(-1, "验证码错误");
    }

    Object register(JsonElement body) {
        JsonObject info = body.getAsJsonObject();
        String phone = str(info, "phone"), password = str(info, "password");
        if (blank(phone)) return fail(1, "手机号码不能为空");
        if (store.find(phone) != null) return fail(2, "该手机号码已注册");
        if (!store.codeMatches(phone, str(info, "code"))) return fail(3, "验证码错误");
        if (blank(password)) return fail(4, "密码不能为空");
        User u = store.newUser();
        u.mobile = phone;
        u.password = password;
        u.nickname = blank(str(info, "nickname")) ? phone : str(info, "nickname");
        u.stage = blank(str(info, "stage")) ? 0 : stageOf(str(info, "stage"));
        if (info.has("school_id")) setSchool(u, info.get("school_id").getAsInt());
        if (info.has("course_press")) {
            for (JsonElement e : info.getAsJsonArray("course_press")) {
                int course = e.getAsJsonObject().get("course_id").getAsInt(), press = e.getAsJsonObject().get("press_id").getAsInt();
                SampleData.Press p = store.data.pressById.get(press);
                if (p != null && p.course.id == course) u.presses.put(course, press);
            }
        }
        store.smsCodes.remove(phone);
        return ok();
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }

    Object resetPassword(String account, String pwd, String num) {
        User u = store.find(account);
        if (u == null) return acc(-4, "该账号尚未注册");
        if (!store.codeMatches(account, num)) return acc(-1, "验证码错误");
        if (blank(pwd)) return acc(-1, "密码不能为空");
        u.password = pwd;
        store.smsCodes.remove(account);
        return acc(0, "");
    }

    Object modifyPassword(User u, String oldPwd, String newPwd) {
        if (u.password == null || !u.password.equals(oldPwd)) return acc(-8, "原密码错误");
        if (blank(newPwd)) return acc(-1, "密码不能为空");
        u.password = newPwd;
        return acc(0, "");
    }

    Object modifyNickname(User u, String nickname) {
        if (blank(nickname)) return acc(-1, "昵称不能为空");
        u.nickname = nickname;
        return acc(0, "");
    }

    Object putAvatar(User u, Part part) {
        if (part == null || part.data.length == 0) return acc(-1, "没有收到头像");
        u.avatar = new Store.Image(u.uid, part.type == null ? "image/png" : part.type, part.data);
        return acc(0, "");
    }

    Object avatar(String uid) {
        User u = store.users.get(uid);
        if (u == null || u.avatar == null) throw new HttpError(404, "no avatar");
        return new Raw(u.avatar.type, u.avatar.bytes);
    }

    /** MOtherUserInfoResp. */
    Object otherUser(String uid) {
        User u = store.users.get(uid);
        if (u == null) return acc(-1, "用户不存在");
        Map<String, Object> m = acc(0, "");
        m.put("F_uid", u.uid);
        m.put("F_user_nickname", u.nickname);
        m.put("F_user_realname", "");
        m.put("F_avatar_url", avatarUrl(u));
        return m;
    }

    // ---- profile of the main host

    /** UserInfoBean. */
    Object userInfo(User u) {
        Map<String, Object> m = ok();
        m.put("F_uid", u.uid);
        m.put("stage", u.stage);
        m.put("cz_setting", hasTextbooks(u, 1));
        m.put("gz_setting", hasTextbooks(u, 2));
        m.put("gk_setting", hasTextbooks(u, 3));
        m.put("cz", schoolInfo(u.czSchool));
        m.put("gz", schoolInfo(u.gzSchool));
        m.put("cz_exam_date", u.czExamDate);
        m.put("gz_exam_date", u.gzExamDate);
        return m;
    }

    private int hasTextbooks(User u, int stage) {
        for (int course : u.presses.keySet()) if (Tiku.stageCourses(stage).contains(course)) return 1;
        return 0;
    }

    /** UserSchoolInfoBean, null when no school is set. */
    private Map<String, Object> schoolInfo(int schoolId) {
        School s = store.data.schoolById.get(schoolId);
        if (s == null) return null;
        City c = store.data.cityById.get(s.city_id);
        return obj("school_id", s.F_school_id, "school_name", s.F_school,
                "province_id", c == null ? 0 : c.province_id, "province_name", c == null ? "" : c.province_name,
                "city_id", s.city_id, "city_name", c == null ? "" : c.city_name,
                "county_id", s.county_id, "county_name", s.county_name == null ? "" : s.county_name);
    }

    Object setStage(User u, String code) {
        u.stage = stageOf(code);
        return ok();
    }

    /** JuniorExamBean: the 中考 stage with school, ranges and exam year. */
    Object juniorExam(User u, JsonElement body) {
        JsonObject exam = body.getAsJsonObject();
        int schoolId = exam.has("school_id") ? exam.get("school_id").getAsInt() : 0;
        if (store.data.schoolById.get(schoolId) == null) return fail(1, "学校不存在");
        u.stage = exam.has("stage") ? exam.get("stage").getAsInt() : 4;
        u.czSchool = schoolId;
        if (exam.has("exam_date")) u.czExamDate = exam.get("exam_date").getAsString();
        if (exam.has("range")) setRanges(u, exam.get("range"));
        return ok();
    }

    Object setExamYear(User u, String date) {
        int year = Integer.parseInt(date);
        if (u.stage == 2 || u.stage == 3) u.gzExamDate = String.valueOf(year);
        else u.czExamDate = String.valueOf(year);
        return ok();
    }

    /** RangeListBean. */
    Object ranges(User u) {
        List<Object> list = new ArrayList<>();
        for (SampleData.Range r : store.data.ranges) {
            list.add(obj("id", r.id, "name", r.name, "default_type", r.default_type,
                    "user_types", u.ranges.isEmpty() ? r.default_type : u.ranges.getOrDefault(r.id, new int[0])));
        }
        return obj("force_id", store.data.force_range, "ranges", list);
    }

    /** A JSON array of PostRangeBean {id, types}: the whole selection, the regions left out have none. */
    Object setRanges(User u, JsonElement body) {
        u.ranges.clear();
        for (JsonElement e : body.getAsJsonArray()) {
            JsonObject r = e.getAsJsonObject();
            u.ranges.put(r.get("id").getAsInt(), BackendServer.GSON.fromJson(r.get("types"), int[].class));
        }
        return ok();
    }

    Object modifySchool(User u, int schoolId) {
        if (!setSchool(u, schoolId)) return fail(1, "学校不存在");
        return ok();
    }

    private boolean setSchool(User u, int schoolId) {
        School s = store.data.schoolById.get(schoolId);
        if (s == null) return false;
        if ("高中".equals(s.F_school_type)) u.gzSchool = schoolId;
        else u.czSchool = schoolId;
        return true;
    }

    // ---- schools (account host)

    /** SchoolListBean: schools of the type whose name holds the text, plus the default ones when asked. */
    Object schools(String name, String type, boolean needDefault) {
        List<Object> list = new ArrayList<>();
        for (School s : store.data.schools) {
            if (!blank(type) && !type.equals(s.F_school_type) || s.parent_id != 0) continue;
            if (s.is_default ? needDefault : (blank(name) || s.F_school.contains(name.trim()))) list.add(school(s));
        }
        return schoolList(list);
    }

    /** The schools under a default one (其他初中): one per city, each named after its city. */
    Object subSchools(int parentId) {
        List<Object> list = new ArrayList<>();
        for (School s : store.data.schools) if (s.parent_id != 0 && s.parent_id == parentId) list.add(school(s));
        return schoolList(list);
    }

    private static Map<String, Object> school(School s) {
        return obj("F_school_id", s.F_school_id, "F_school", s.F_school, "F_school_type", s.F_school_type);
    }

    private static Object schoolList(List<Object> list) {
        Map<String, Object> m = acc(0, "");
        m.put("schoolList", list);
        return m;
    }

    /** SchoolAreaBean: areaInfoList keyed by school id. */
    Object schoolAreas(String ids) {
        Map<String, Object> areas = new LinkedHashMap<>();
        for (String id : ids.split(",")) {
            School s = store.data.schoolById.get(Integer.parseInt(id.trim()));
            City c = s == null ? null : store.data.cityById.get(s.city_id);
            if (c == null) continue;
            areas.put(String.valueOf(s.F_school_id), obj("F_school_id", s.F_school_id,
                    "F_area_province_id", c.province_id, "F_area_province_name", c.province_name,
                    "F_area_city_id", c.city_id, "F_area_city_name", c.city_name,
                    "F_area_county_id", s.county_id, "F_area_county_name", s.county_name));
        }
        Map<String, Object> m = acc(0, "");
        m.put("areaInfoList", areas);
        return m;
    }

    /** ExamDateBean: the 中考 date ("M-D") of the school's city. */
    Object examDate(int schoolId) {
        School s = store.data.schoolById.get(schoolId);
        City c = s == null ? null : store.data.cityById.get(s.city_id);
        if (c == null || c.exam_date == null) return acc(-1, "没有该学校的中考日期");
        Map<String, Object> m = acc(0, "");
        m.put("date", c.exam_date);
        return m;
    }

    // ---- message centre

    /** SystemMsgBean[] of one message type. */
    Object messages(int type) {
        List<Object> list = new ArrayList<>();
        for (SampleData.Message msg : store.data.messages) {
            if (msg.type == type) list.add(obj("id", msg.id, "title", msg.title, "createdtime", msg.createdtime));
        }
        return list;
    }

    /** SystemMsgDetailBean. */
    Object message(int id) {
        for (SampleData.Message msg : store.data.messages) {
            if (msg.id == id) return obj("title", msg.title, "createdtime", msg.createdtime, "content", msg.content);
        }
        throw new HttpError(404, "no such message");
    }

    /** NewMsgCountBean: messages of the type newer than the given id. */
    Object newMessages(int id, int type) {
        int count = 0;
        for (SampleData.Message msg : store.data.messages) if (msg.type == type && msg.id > id) count++;
        return obj("count", count);
    }

    /** ProblemBean[]. */
    Object faq() {
        List<Object> list = new ArrayList<>();
        for (SampleData.Faq f : store.data.faq) list.add(obj("id", f.id, "title", f.title));
        return list;
    }

    /** ProblemDetailBean. */
    Object faq(int id) {
        for (SampleData.Faq f : store.data.faq) if (f.id == id) return obj("id", f.id, "title", f.title, "content", f.content);
        throw new HttpError(404, "no such question");
    }

    /** FBackBean[] posted under the uid header. */
    Object feedbacks(String uid) {
        List<Object> list = new ArrayList<>();
        for (Store.Feedback f : store.feedback) if (f.uid.equals(uid == null ? "" : uid)) list.add(f);
        return list;
    }

    /** FBSubmitBean. */
    Object postFeedback(String uid, String content, String contact, String role) {
        if (blank(content)) return obj("success", false, "code", 400, "message", "反馈内容不能为空");
        Store.Feedback f = new Store.Feedback();
        f.id = store.nextFeedback++;
        f.uid = uid == null ? "" : uid;
        f.content = content;
        f.contact = contact;
        f.role = blank(role) ? 0 : Integer.parseInt(role);
        f.created = System.currentTimeMillis() / 1000;
        store.feedback.add(f);
        return obj("success", true, "code", 0, "message", "反馈已收到，谢谢");
    }
}
