/*
 * Stand-in for the app's backend (which can't be had): its in-memory state - accounts, sessions, SMS
 * codes, exercises and answers, mistakes, favourites, notes, uploaded images and feedback - on top
 * of the sample data. Classes whose fields are named in snake_case are sent as they are (their
 * names are the app's JSON keys).
 */
package backend;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class Store {
    final SampleData data = SampleData.load();
    String base = "";
    final Map<String, User> users = new LinkedHashMap<>();
    final Map<String, String> sessions = new HashMap<>();
    final Map<String, String> smsCodes = new HashMap<>();
    final Map<Integer, Exercise> exercises = new LinkedHashMap<>();
    final Map<String, Image> images = new HashMap<>();
    final Map<Integer, QuestionStats> stats = new HashMap<>();
    final List<Feedback> feedback = new ArrayList<>();
    int nextExercise = 1, nextNote = 1, nextFeedback = 1;
    private int nextUid = 10001;
    private final SecureRandom random = new SecureRandom();

    static final class User {
        String uid, mobile, email, password, nickname, gender = "", platformId;
        int stage, czSchool, gzSchool, answered, right;
        String czExamDate = "", gzExamDate = "";
        final Map<Integer, Integer> presses = new HashMap<>();
        final Set<Integer> hidden = new HashSet<>();
        final Map<Integer, int[]> ranges = new HashMap<>();
        Image avatar;
        /** Question id to the user's last graded answer. */
        final Map<Integer, Answer> records = new HashMap<>();
        final Set<Integer> mistakes = new LinkedHashSet<>(), favourites = new LinkedHashSet<>();
        final List<Note> notes = new ArrayList<>();
    }

    /** UserAnswerBean (and AnswerBean, SubmitAnswerBean) keys. */
    static final class Answer {
        int topic_id, change_count, view_count, correct_answer_type, status, version;
        String user_answer;
        long spent_time, create_time;
    }

    static final class Exercise {
        int id, type, courseId, gradeId, chapterId, paperId, status, lastTopic, fullMark;
        String uid, title;
        long createTime, finishTime, spentTime;
        float score;
        int[] topicIds;
        List<SampleData.Template> template = new ArrayList<>();
        final Map<Integer, Answer> answers = new LinkedHashMap<>();
        List<Map<String, Object>> chapters = new ArrayList<>();
    }

    /** NoteBean keys. */
    static final class Note {
        int id, question_id; String content; long created_time; List<ImageRef> images = new ArrayList<>();
    }

    /** ImageBean keys. */
    static final class ImageRef { String image_id; }

    static final class Image {
        final String owner, type; final byte[] bytes;

        Image(String owner, String type, byte[] bytes) { this.owner = owner; this.type = type; this.bytes = bytes; }
    }

    /** FBackBean keys; the rest stays on the server. */
    static final class Feedback {
        int id; String content, reply_content = ""; long created, reply_time;
        transient String uid, contact; transient int role;
    }

    /** Answers to one question from all users. */
    static final class QuestionStats {
        int total, right; final Map<Integer, Integer> wrongPicks = new HashMap<>();
    }

    Store() {
        for (SampleData.Account a : data.accounts) {
            User u = new User();
            u.uid = a.uid; u.mobile = a.mobile; u.email = a.email; u.password = a.password; u.nickname = a.nickname;
            u.stage = a.stage; u.czSchool = a.cz_school; u.gzSchool = a.gz_school;
            u.czExamDate = a.cz_exam_date; u.gzExamDate = a.gz_exam_date;
            u.answered = a.answered; u.right = a.right;
            if (a.presses != null) u.presses.putAll(a.presses);
            users.put(u.uid, u);
            nextUid = Math.max(nextUid, Integer.parseInt(u.uid) + 1);
        }
    }

    User newUser() {
        User u = new User();
        u.uid = String.valueOf(nextUid++);
        users.put(u.uid, u);
        return u;
    }

    User sessionUser(String token) {
        return token == null ? null : users.get(sessions.get(token));
    }

    String newSession(User u) {
        String token = hex(16);
        sessions.put(token, u.uid);
        return token;
    }

    /** Finds an account by mobile number, e-mail or uid. */
    User find(String account) {
        if (account == null) return null;
        for (User u : users.values()) {
            if (account.equals(u.mobile) || account.equalsIgnoreCase(String.valueOf(u.email)) || account.equals(u.uid)) return u;
        }
        return null;
    }

    /** "Sends" a new 6-digit code to a mobile number or e-mail: it is only kept here. */
    String sendCode(String to) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(to, code);
        return code;
    }

    boolean codeMatches(String to, String code) {
        return code != null && code.equals(smsCodes.get(to));
    }

    String hex(int bytes) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < bytes; i++) sb.append(String.format("%02x", random.nextInt(256)));
        return sb.toString();
    }
}
