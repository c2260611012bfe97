/*
 * Stand-in for the app's backend (which can't be had): the question bank - textbooks, grades,
 * chapter trees, exercises by chapter / mistakes / paper, drafts, grading of submitted answers and
 * the report, history, mistakes, favourites, notes and their images, papers and the rank. All of it
 * is computed from the sample data and the answers users have submitted.
 */
package backend;

import static backend.BackendServer.fail;
import static backend.BackendServer.obj;
import static backend.BackendServer.ok;

import backend.BackendServer.HttpError;
import backend.BackendServer.Part;
import backend.BackendServer.Raw;
import backend.SampleData.Chapter;
import backend.SampleData.Course;
import backend.SampleData.Grade;
import backend.SampleData.Paper;
import backend.SampleData.Press;
import backend.SampleData.Question;
import backend.Store.Answer;
import backend.Store.Exercise;
import backend.Store.User;

import com.google.gson.JsonElement;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

final class Tiku {
    /** Subject order of the course codes: czyw..czzz = 10..18, gzyw..gzzz = 1..9, zkyw..zkzz = 19..27. */
    private static final List<String> SUBJECTS = Arrays.asList("yw", "sx", "yy", "wl", "hx", "sw", "ls", "dl", "zz");
    private static final int PAGE = 10;

    private final Store store;
    private final SampleData data;

    Tiku(Store store) {
        this.store = store;
        this.data = store.data;
    }

    /** Course ids of a stage (1 初中, 2 高中, 3 高考, 4 中考). */
    static List<Integer> stageCourses(int stage) {
        int first = stage == 1 ? 10 : stage == 2 || stage == 3 ? 1 : stage == 4 ? 19 : 0;
        List<Integer> ids = new ArrayList<>();
        for (int i = 0; first > 0 && i < SUBJECTS.size(); i++) ids.add(first + i);
        return ids;
    }

    private Course course(String code) {
        int first = code.startsWith("cz") ? 10 : code.startsWith("gz") ? 1 : code.startsWith("zk") ? 19 : -1;
        int subject = SUBJECTS.indexOf(code.substring(2));
        Course c = first < 0 || subject < 0 ? null : data.courseById.get(first + subject);
        if (c == null) throw new HttpError(404, "no course " + code);
        return c;
    }

    private Grade grade(Course c, int gradeId) {
        Grade g = data.gradeById.get(gradeId);
        if (g == null || g.press.course != c) throw new HttpError(404, "no grade " + gradeId);
        return g;
    }

    private Chapter chapter(int chapterId) {
        Chapter ch = data.chapterById.get(chapterId);
        if (ch == null) throw new HttpError(404, "no chapter " + chapterId);
        return ch;
    }

    private Question question(int id) {
        Question q = data.questionById.get(id);
        if (q == null) throw new HttpError(404, "no question " + id);
        return q;
    }

    private String local(String markup) {
        return markup == null ? null : markup.replace("{base}", store.base);
    }

    // ---- textbooks and grades

    /** UserTextbookBean[]: every course of the user's stage, with the chosen press (else the first). */
    Object userCourses(User u) {
        List<Object> list = new ArrayList<>();
        for (int id : stageCourses(u.stage)) {
            Course c = data.courseById.get(id);
            if (c == null) continue;
            Press p = data.pressById.getOrDefault(u.presses.get(id), c.presses.get(0));
            list.add(obj("category_id", u.stage, "course_id", c.id, "course_name", c.name, "prefix", p.prefix,
                    "press_id", p.press_id, "press_name", p.press_name, "description", p.description,
                    "create_time", "2014-09-01 08:00:00", "update_time", "2014-09-01 08:00:00",
                    "image", store.base + "/tiku/img/cover.png", "hidden", u.hidden.contains(id) ? 1 : 0));
        }
        return list;
    }

    /** TextbookBean[]: the presses offered for a course. */
    Object presses(String code) {
        Course c = course(code);
        List<Object> list = new ArrayList<>();
        for (Press p : c.presses) {
            List<Object> gallery = new ArrayList<>();
            for (Grade g : p.grades) gallery.add(obj("name", g.grade_name, "image", store.base + "/tiku/img/cover.png"));
            list.add(obj("course_id", c.id, "press_id", p.press_id, "press_name", p.press_name, "description", p.description,
                    "image", store.base + "/tiku/img/cover.png", "prefix", p.prefix, "gallery", gallery));
        }
        return list;
    }

    /** GradeBean[] of a press. */
    Object grades(String code, int pressId) {
        Press p = data.pressById.get(pressId);
        if (p == null || p.course != course(code)) throw new HttpError(404, "no press " + pressId);
        return p.grades.stream().map(g -> obj("grade_id", g.grade_id, "grade_name", g.grade_name)).collect(Collectors.toList());
    }

    Object setPress(User u, String code, String pressId) {
        Course c = course(code);
        Press p = pressId == null ? null : data.pressById.get(Integer.parseInt(pressId));
        if (p == null || p.course != c) return fail(1, "没有这个教材版本");
        u.presses.put(c.id, p.press_id);
        return ok();
    }

    Object hide(User u, String code, int hidden) {
        int id = course(code).id;
        if (hidden == 1) u.hidden.add(id);
        else u.hidden.remove(id);
        return ok();
    }

    /** GradeInfoBean of /coursecz and /coursegz: the stage's courses and their grades. */
    Object gradeInfo(String stage) {
        List<Object> courses = new ArrayList<>();
        for (int id : stageCourses(Accounts.stageOf(stage))) {
            Course c = data.courseById.get(id);
            if (c == null) continue;
            List<Object> grades = new ArrayList<>();
            for (Press p : c.presses) {
                for (Grade g : p.grades) grades.add(obj("grade_id", g.grade_id, "grade_name", g.grade_name, "press_id", p.press_id));
            }
            courses.add(obj("course_id", c.id, "course_name", c.name, "grades", grades));
        }
        return obj("stage", stage, "courses", courses);
    }

    // ---- chapters and capacity

    /** Stars 0-5: the share of the chapter's questions whose last answer by the user was right. */
    private int capacity(User u, Chapter ch) {
        List<Question> qs = data.questionsUnder(ch);
        if (qs.isEmpty()) return 0;
        long right = qs.stream().filter(q -> lastRight(u, q)).count();
        return Math.round(5f * right / qs.size());
    }

    private static boolean lastRight(User u, Question q) {
        Answer a = u.records.get(q.id);
        return a != null && a.status == 1;
    }

    /** ChapterMetaBean: the grade's chapter tree with the user's counters. */
    Object chapters(User u, String code, int gradeId) {
        Course c = course(code);
        Grade g = grade(c, gradeId);
        Set<Integer> ids = new LinkedHashSet<>();
        int gain = 0;
        for (Chapter top : g.chapters) {
            gain += capacity(u, top);
            for (Question q : data.questionsUnder(top)) ids.add(q.id);
        }
        List<Exercise> mine = exercises(u, c.id, gradeId);
        TreeSet<String> days = new TreeSet<>();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (Exercise e : mine) if (e.status == 1) days.add(day.format(new Date(e.finishTime * 1000)));
        Set<Integer> noted = u.notes.stream().map(n -> n.question_id).collect(Collectors.toSet());
        return obj("gain_capacity", gain, "total_capacity", 5 * g.chapters.size(),
                "exercise_count", mine.stream().filter(e -> e.status == 1).count(),
                "answer_count", ids.stream().filter(u.records::containsKey).count(),
                "collect_count", ids.stream().filter(u.favourites::contains).count(),
                "note_count", ids.stream().filter(noted::contains).count(),
                "error_count", ids.stream().filter(u.mistakes::contains).count(),
                "true_papers", data.papers.stream().anyMatch(p -> p.grade_id == gradeId) ? 1 : 0,
                "total_exercise", mine.size(),
                "exercise_days", days.size(), "exercise_last_day", days.isEmpty() ? "" : days.last(),
                "chapters", chapterNodes(u, g.chapters));
    }

    private List<Object> chapterNodes(User u, List<Chapter> chapters) {
        List<Object> list = new ArrayList<>();
        for (Chapter ch : chapters) {
            list.add(obj("chapter_id", ch.chapter_id, "chapter_name", ch.chapter_name,
                    "topic_count", data.questionsUnder(ch).size(), "capacity", capacity(u, ch), "giant_only", 0,
                    "children", chapterNodes(u, ch.children)));
        }
        return list;
    }

    // ---- exercises

    /** A key-point exercise (type 3: questions not yet mastered first) or a redo of mistakes (type 4). */
    Object chapterExercise(User u, String code, int chapterId, int type) {
        Course c = course(code);
        Chapter ch = chapter(chapterId);
        if (ch.grade.press.course != c) throw new HttpError(404, "no chapter " + chapterId + " in " + code);
        List<Question> qs = data.questionsUnder(ch);
        if (type == 4) qs.removeIf(q -> !u.mistakes.contains(q.id));
        else qs.sort(Comparator.comparing(q -> lastRight(u, q)));
        if (qs.isEmpty()) throw new HttpError(404, "该章节暂无题目");
        int[] ids = qs.stream().limit(10).mapToInt(q -> q.id).toArray();
        Exercise e = newExercise(u, c, ch.grade.grade_id, type, ch.chapter_name, ids);
        e.chapterId = chapterId;
        return exerciseJson(u, e);
    }

    /** A paper exercise (type 1) with its templates; topic id 0 stands for a missing question. */
    Object paperExercise(User u, String code, int paperId) {
        Course c = course(code);
        Paper p = data.papers.stream().filter(x -> x.id == paperId && x.course_id == c.id).findFirst()
                .orElseThrow(() -> new HttpError(404, "no paper " + paperId));
        Exercise e = newExercise(u, c, p.grade_id, 1, p.name, p.topic_ids);
        e.paperId = p.id;
        e.template = p.template;
        return exerciseJson(u, e);
    }

    private Exercise newExercise(User u, Course c, int gradeId, int type, String title, int[] topicIds) {
        Exercise e = new Exercise();
        e.id = store.nextExercise++;
        e.uid = u.uid;
        e.courseId = c.id;
        e.gradeId = gradeId;
        e.type = type;
        e.title = title;
        e.topicIds = topicIds.clone();
        e.createTime = System.currentTimeMillis() / 1000;
        store.exercises.put(e.id, e);
        return e;
    }

    private Exercise own(User u, int id) {
        Exercise e = store.exercises.get(id);
        if (e == null || !e.uid.equals(u.uid)) throw new HttpError(404, "no exercise " + id);
        return e;
    }

    private List<Question> questions(Exercise e) {
        List<Question> qs = new ArrayList<>();
        for (int id : e.topicIds) if (id != 0) qs.add(question(id));
        return qs;
    }

    private List<Exercise> exercises(User u, int courseId, int gradeId) {
        List<Exercise> list = new ArrayList<>();
        for (Exercise e : store.exercises.values()) {
            if (e.uid.equals(u.uid) && e.courseId == courseId && e.gradeId == gradeId) list.add(e);
        }
        return list;
    }

    /** ExerciseBean; a finished exercise also carries its report. */
    private Map<String, Object> exerciseJson(User u, Exercise e) {
        List<Question> qs = questions(e);
        Map<String, Object> m = obj("id", e.id, "type", e.type, "title", e.title, "create_time", e.createTime,
                "status", e.status, "topic_count", qs.size(), "spent_time", e.spentTime, "last_answer_topic_id", e.lastTopic,
                "user_answer", e.answers, "topics", qs.stream().map(q -> questionJson(u, q)).collect(Collectors.toList()),
                "chapter_id", e.chapterId, "paper_id", e.paperId, "template", e.template, "topic_ids", e.topicIds,
                "answer_count", e.answers.size(), "topic_can_answered", qs.stream().filter(q -> canAnswer(q.type)).count());
        m.putAll(difficulty(qs));
        if (e.status == 1) m.putAll(report(e));
        return m;
    }

    private static Map<String, Object> difficulty(List<Question> qs) {
        double avg = qs.stream().mapToDouble(q -> q.difficulty).average().orElse(0);
        return obj("difficulty", (float) avg,
                "min_difficulty", (float) qs.stream().mapToDouble(q -> q.difficulty).min().orElse(0),
                "max_difficulty", (float) qs.stream().mapToDouble(q -> q.difficulty).max().orElse(0));
    }

    /** QuestionBean for one user, with the statistics of all users' answers. */
    private Map<String, Object> questionJson(User u, Question q) {
        Store.QuestionStats st = store.stats.getOrDefault(q.id, new Store.QuestionStats());
        int mostWrong = st.wrongPicks.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(-1);
        List<Object> path = new ArrayList<>();
        for (Chapter ch = data.chapterById.get(q.chapter_id); ch != null; ch = ch.parent) {
            path.add(0, obj("chapter_id", ch.chapter_id, "chapter_name", ch.chapter_name));
        }
        return obj("id", q.id, "content", local(q.content), "is_collect", u.favourites.contains(q.id),
                "material_id", q.material_id, "material_content", local(q.material_content), "accessories", new ArrayList<>(),
                "type", q.type, "difficulty", q.difficulty,
                "options", Arrays.stream(q.options).map(this::local).toArray(String[]::new), "options_type", q.options_type,
                "correct_answer", q.correct_answer, "correct_answer_type", q.correct_answer_type,
                "solution", local(q.solution), "solution_accessories", new ArrayList<>(),
                "source", q.source, "short_source", q.short_source,
                "correct_ratio", st.total == 0 ? 0f : 100f * st.right / st.total, "chapters", Arrays.asList(path),
                "tags", new ArrayList<>(), "total_count", st.total, "most_wrong", mostWrong);
    }

    Object exerciseDetail(User u, int id) {
        return exerciseJson(u, own(u, id));
    }

    /** A body {"<topicId>": UserAnswerBean or SubmitAnswerBean}. */
    private static Map<Integer, Answer> answers(JsonElement body) {
        Map<Integer, Answer> map = new LinkedHashMap<>();
        if (body == null) return map;
        for (Map.Entry<String, JsonElement> en : body.getAsJsonObject().entrySet()) {
            Answer a = BackendServer.GSON.fromJson(en.getValue(), Answer.class);
            a.topic_id = Integer.parseInt(en.getKey());
            map.put(a.topic_id, a);
        }
        return map;
    }

    /** DraftBean: the answers so far are kept on the unfinished exercise. */
    Object saveDraft(User u, int id, JsonElement body) {
        Exercise e = own(u, id);
        if (e.status == 1) return fail(1, "练习已经提交过了");
        e.answers.clear();
        e.answers.putAll(answers(body));
        e.spentTime = e.answers.values().stream().mapToLong(a -> a.spent_time).sum();
        e.answers.values().stream().max(Comparator.comparingLong(a -> a.create_time)).ifPresent(a -> e.lastTopic = a.topic_id);
        Map<String, Object> m = ok();
        m.put("id", e.id);
        return m;
    }

    static boolean canAnswer(int type) {
        return !(type == 11 || type == 12 || type == 13 || type == 15 || type == 16 || type == 50);
    }

    /** Answer status: 1 right, 0 partly right, -1 wrong, 10 not answered, 11 cannot be answered. */
    static int grade(Question q, String answer) {
        if (!canAnswer(q.type)) return 11;
        if (answer == null || answer.trim().isEmpty()) return 10;
        if (q.correct_answer_type == 201) {
            Set<String> mine = new TreeSet<>(Arrays.asList(answer.replace(" ", "").split(",")));
            return mine.equals(new TreeSet<>(Arrays.asList(q.correct_answer.split(",")))) ? 1 : -1;
        }
        String[] mine, right = BackendServer.GSON.fromJson(q.correct_answer, String[].class);
        try {
            mine = BackendServer.GSON.fromJson(answer, String[].class);
        } catch (RuntimeException e) {
            mine = new String[] {answer};
        }
        if (mine == null || Arrays.stream(mine).allMatch(s -> s == null || s.trim().isEmpty())) return 10;
        int ok = 0;
        for (int i = 0; i < right.length && i < mine.length; i++) {
            if (mine[i] != null && Arrays.asList(right[i].split("/")).contains(mine[i].trim())) ok++;
        }
        return ok == right.length && mine.length == right.length ? 1 : ok > 0 ? 0 : -1;
    }

    /** Grades the answers against the bank, records them for the user and sends ReportBean. */
    Object submit(User u, int id, JsonElement body) {
        Exercise e = own(u, id);
        if (e.status == 1) return fail(1, "练习已经提交过了");
        Map<Integer, Answer> posted = answers(body);
        List<Question> qs = questions(e);
        Map<Chapter, Integer> before = new HashMap<>();
        for (Question q : qs) {
            for (Chapter ch = data.chapterById.get(q.chapter_id); ch != null; ch = ch.parent) before.put(ch, capacity(u, ch));
        }
        long now = System.currentTimeMillis() / 1000;
        e.answers.clear();
        for (Question q : qs) {
            Answer a = posted.get(q.id);
            if (a == null) continue;
            a.status = grade(q, a.user_answer);
            a.correct_answer_type = q.correct_answer_type;
            if (a.create_time == 0) a.create_time = now;
            e.answers.put(q.id, a);
            if (a.status == 10 || a.status == 11) continue;
            u.records.put(q.id, a);
            u.answered++;
            Store.QuestionStats st = store.stats.computeIfAbsent(q.id, k -> new Store.QuestionStats());
            st.total++;
            if (a.status == 1) {
                u.right++;
                st.right++;
                if (e.type == 4) u.mistakes.remove(q.id);
            } else {
                u.mistakes.add(q.id);
                if (q.correct_answer_type == 201) {
                    for (String pick : a.user_answer.split(",")) {
                        if (pick.trim().matches("\\d+") && !Arrays.asList(q.correct_answer.split(",")).contains(pick.trim())) {
                            st.wrongPicks.merge(Integer.parseInt(pick.trim()), 1, Integer::sum);
                        }
                    }
                }
            }
        }
        e.spentTime = e.answers.values().stream().mapToLong(a -> a.spent_time).sum();
        e.finishTime = now;
        e.status = 1;
        score(e, qs);
        e.chapters = new ArrayList<>();
        Set<Chapter> tops = new LinkedHashSet<>();
        for (Question q : qs) {
            Chapter ch = data.chapterById.get(q.chapter_id);
            while (ch.parent != null) ch = ch.parent;
            tops.add(ch);
        }
        for (Chapter top : tops) e.chapters.add(reportChapter(u, e, qs, top, before));
        return report(e);
    }

    /** Paper: each question is worth its template's presetScore; otherwise 100 shared by the answerable ones. */
    private static void score(Exercise e, List<Question> qs) {
        Map<Integer, Float> worth = new HashMap<>();
        if (!e.template.isEmpty()) {
            int pos = 0;
            e.fullMark = 0;
            for (SampleData.Template t : e.template) {
                for (int i = 0; i < t.questionCount && pos < e.topicIds.length; i++, pos++) {
                    worth.put(e.topicIds[pos], (float) t.presetScore);
                }
                e.fullMark += t.questionCount * t.presetScore;
            }
        } else {
            long n = qs.stream().filter(q -> canAnswer(q.type)).count();
            for (Question q : qs) if (canAnswer(q.type)) worth.put(q.id, 100f / n);
            e.fullMark = 100;
        }
        float score = 0;
        for (Answer a : e.answers.values()) {
            score += worth.getOrDefault(a.topic_id, 0f) * (a.status == 1 ? 1 : a.status == 0 ? 0.5f : 0);
        }
        e.score = Math.round(score * 10) / 10f;
    }

    /** ExerciseChapterBean: right/total of this exercise under the chapter and the user's capacity change. */
    private Map<String, Object> reportChapter(User u, Exercise e, List<Question> qs, Chapter ch, Map<Chapter, Integer> before) {
        List<Question> under = qs.stream().filter(q -> SampleData.within(data.chapterById.get(q.chapter_id), ch))
                .collect(Collectors.toList());
        List<Object> child = new ArrayList<>();
        for (Chapter c : ch.children) {
            if (qs.stream().anyMatch(q -> SampleData.within(data.chapterById.get(q.chapter_id), c))) {
                child.add(reportChapter(u, e, qs, c, before));
            }
        }
        int old = before.getOrDefault(ch, 0), now = capacity(u, ch);
        long right = under.stream().filter(q -> e.answers.containsKey(q.id) && e.answers.get(q.id).status == 1).count();
        // a sub-chapter is final (is_final): gain_capacity counts the top chapters only
        return obj("chapter_id", ch.chapter_id, "chapter_name", ch.chapter_name, "right", right, "total", under.size(),
                "old_capacity", old, "new_capacity", now, "capacity_changes", now - old, "is_final", ch.parent != null,
                "child", child);
    }

    /** ReportBean of a finished exercise; average, rank and trends come from the exercises on the same paper or chapter. */
    private Map<String, Object> report(Exercise e) {
        List<Question> qs = questions(e);
        List<Exercise> same = store.exercises.values().stream()
                .filter(x -> x.status == 1 && x.type == e.type && (e.type == 1 ? x.paperId == e.paperId : x.chapterId == e.chapterId))
                .collect(Collectors.toList());
        List<Exercise> others = same.stream().filter(x -> x != e).collect(Collectors.toList());
        float beaten = others.isEmpty() ? 0 : 100f * others.stream().filter(x -> x.score < e.score).count() / others.size();
        List<Object> trends = same.stream().filter(x -> x.uid.equals(e.uid)).sorted(Comparator.comparingLong(x -> x.finishTime))
                .map(x -> obj("time", x.finishTime, "score", x.score)).collect(Collectors.toList());
        Map<String, Object> m = obj("id", e.id, "create_time", e.createTime, "user_answer", e.answers,
                "chapter_id", e.chapterId, "exercise_topic_ids", qs.stream().mapToInt(q -> q.id).toArray(),
                "right_count", count(e, 1), "wrong_count", count(e, -1) + count(e, 0),
                "answer_count", count(e, 1) + count(e, 0) + count(e, -1),
                "unanswer", qs.stream().filter(q -> canAnswer(q.type)).count() - count(e, 1) - count(e, 0) - count(e, -1),
                "spent_time", e.spentTime, "finish_time", e.finishTime, "exercise_chapters", e.chapters,
                "full_mark", e.fullMark, "score", e.score, "topic_can_answered", qs.stream().filter(q -> canAnswer(q.type)).count(),
                "average_score", (float) same.stream().mapToDouble(x -> x.score).average().orElse(0),
                "score_rank", String.format(Locale.ROOT, "%.2f", beaten), "trends", trends, "template", e.template);
        m.putAll(difficulty(qs));
        return m;
    }

    private static long count(Exercise e, int status) {
        return e.answers.values().stream().filter(a -> a.status == status).count();
    }

    /** HistoryMetaBean: the user's exercises of the course and grade, newest first. */
    Object history(User u, String code, int gradeId, int page) {
        List<Exercise> all = exercises(u, course(code).id, gradeId);
        all.sort(Comparator.comparingInt((Exercise x) -> x.id).reversed());
        List<Object> items = new ArrayList<>();
        for (Exercise e : page(all, page)) {
            items.add(obj("exercise_id", e.id, "type", e.type, "status", e.status, "title", e.title,
                    "difficulty", difficulty(questions(e)).get("difficulty"), "question_num", questions(e).size(),
                    "right_num", count(e, 1), "create_time", e.createTime));
        }
        return obj("history_list", items, "current_page", page, "page_num", pages(all.size()), "page_size", PAGE);
    }

    private static <T> List<T> page(List<T> list, int page) {
        int from = Math.max(0, (page - 1) * PAGE);
        return from >= list.size() ? new ArrayList<>() : list.subList(from, Math.min(list.size(), from + PAGE));
    }

    private static int pages(int n) {
        return (n + PAGE - 1) / PAGE;
    }

    // ---- mistakes, favourites, notes

    private Set<Integer> reviewSet(User u, String kind) {
        switch (kind) {
            case "error": return u.mistakes;
            case "collect": return u.favourites;
            default: return u.notes.stream().map(n -> n.question_id).collect(Collectors.toCollection(LinkedHashSet::new));
        }
    }

    /** MistakeChapterBean[] / CollectChapterBean[] / NoteChapterBean[]: chapters holding such questions, with counts. */
    Object reviewChapters(User u, String kind, int gradeId) {
        Grade g = data.gradeById.get(gradeId);
        if (g == null) throw new HttpError(404, "no grade " + gradeId);
        return reviewNodes(g.chapters, reviewSet(u, kind), kind);
    }

    private List<Object> reviewNodes(List<Chapter> chapters, Set<Integer> ids, String kind) {
        List<Object> list = new ArrayList<>();
        for (Chapter ch : chapters) {
            long n = data.questionsUnder(ch).stream().filter(q -> ids.contains(q.id)).count();
            if (n == 0) continue;
            list.add(obj(kind.equals("collect") ? "id" : "chapter_id", ch.chapter_id, "chapter_name", ch.chapter_name,
                    kind.equals("error") ? "mistake_num" : kind.equals("collect") ? "collect_count" : "note_count", n,
                    "children", reviewNodes(ch.children, ids, kind)));
        }
        return list;
    }

    /** SolutionsReviewBean: a page of such questions under the chapter, with the user's last answers. */
    Object reviewList(User u, String kind, int chapterId, int page) {
        Set<Integer> ids = reviewSet(u, kind);
        List<Question> qs = data.questionsUnder(chapter(chapterId));
        qs.removeIf(q -> !ids.contains(q.id));
        List<Question> shown = page(qs, page);
        Map<Integer, Answer> answers = new LinkedHashMap<>();
        for (Question q : shown) if (u.records.containsKey(q.id)) answers.put(q.id, u.records.get(q.id));
        return obj("total_count", qs.size(), "total_page", pages(qs.size()), "current_page", page, "page_size", PAGE,
                "user_answer", answers, "list", shown.stream().map(q -> questionJson(u, q)).collect(Collectors.toList()));
    }

    /** Adds a question to (or takes it from) the user's mistakes or favourites. */
    Object mark(Set<Integer> set, int questionId, boolean add) {
        question(questionId);
        if (add) set.add(questionId);
        else set.remove(questionId);
        return ok();
    }

    /** NoteBean[] of the user for a question. */
    Object notes(User u, int questionId) {
        return u.notes.stream().filter(n -> n.question_id == questionId).collect(Collectors.toList());
    }

    /** NotePostedBean in, NoteSaveResponseBean out. */
    Object saveNote(User u, JsonElement body) {
        Store.Note posted = BackendServer.GSON.fromJson(body, Store.Note.class);
        if (!data.questionById.containsKey(posted.question_id)) return fail(1, "没有这道题");
        posted.id = store.nextNote++;
        posted.created_time = System.currentTimeMillis() / 1000;
        if (posted.images == null) posted.images = new ArrayList<>();
        u.notes.add(posted);
        Map<String, Object> m = ok();
        m.put("note_id", posted.id);
        return m;
    }

    /** Updates a note; no content and no images deletes it. */
    Object updateNote(User u, int noteId, JsonElement body) {
        Store.Note note = u.notes.stream().filter(n -> n.id == noteId).findFirst()
                .orElseThrow(() -> new HttpError(404, "no note " + noteId));
        Store.Note posted = BackendServer.GSON.fromJson(body, Store.Note.class);
        if ((posted.content == null || posted.content.isEmpty()) && (posted.images == null || posted.images.isEmpty())) {
            u.notes.remove(note);
        } else {
            note.content = posted.content;
            note.images = posted.images == null ? new ArrayList<>() : posted.images;
        }
        return ok();
    }

    /** String[] holding the id of the stored image. */
    Object uploadImage(User u, Part part) {
        if (part == null || part.data.length == 0) throw new HttpError(400, "no image part");
        String id = store.hex(8);
        store.images.put(id, new Store.Image(u.uid, part.type == null ? "image/png" : part.type, part.data));
        return new String[] {id};
    }

    Object image(String id) {
        Store.Image img = store.images.get(id);
        if (img == null) throw new HttpError(404, "no image " + id);
        return new Raw(img.type, img.bytes);
    }

    /** A figure or cover shipped with the sample data (data/img). */
    Object sampleImage(String name) throws IOException {
        if (!name.matches("[\\w-]+\\.png")) throw new HttpError(404, "no image " + name);
        try (InputStream in = SampleData.resource("img/" + name)) {
            return new Raw("image/png", in.readAllBytes());
        } catch (IOException e) {
            throw new HttpError(404, "no image " + name);
        }
    }

    // ---- sharing, papers, rank

    /** QuestionShareWebBean: a link to the question's page and its text. */
    Object share(String code, int questionId) {
        Question q = question(questionId);
        String text = q.content.replaceAll("<[^>]*>", "");
        return obj("link", store.base + "/tiku/" + code + "/question/" + q.id, "content", text.length() > 60 ? text.substring(0, 60) : text);
    }

    Object sharePage(int questionId) {
        Question q = question(questionId);
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(data.courseOf(q).name).append("</title></head><body>").append(local(q.content));
        for (int i = 0; i < q.options.length; i++) html.append((char) ('A' + i)).append(". ").append(local(q.options[i]));
        return new Raw("text/html; charset=utf-8", html.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8));
    }

    private List<Paper> papers(String code) {
        int id = course(code).id;
        return data.papers.stream().filter(p -> p.course_id == id).collect(Collectors.toList());
    }

    /** PaperListBean of PaperInfoBean. */
    private static Object paperList(List<Paper> papers, int page, int size) {
        int from = Math.max(0, (page - 1) * size);
        List<Object> list = papers.stream().skip(from).limit(size)
                .map(p -> obj("id", p.id, "name", p.name, "difficulty", p.difficulty)).collect(Collectors.toList());
        return obj("list", list, "current_page", page, "total_page", (papers.size() + size - 1) / size, "total_count", papers.size());
    }

    Object cityPapers(String code, int cityId, int page) {
        return paperList(papers(code).stream().filter(p -> p.city_id == cityId).collect(Collectors.toList()), page, PAGE);
    }

    Object gradePapers(String code, int gradeId, int page, int size) {
        return paperList(papers(code).stream().filter(p -> p.grade_id == gradeId).collect(Collectors.toList()), page, size);
    }

    /** AreaPaperBean[]: papers per city. */
    Object cityPaperTotals(String code) {
        Map<Integer, List<Paper>> byCity = papers(code).stream().collect(Collectors.groupingBy(p -> p.city_id, LinkedHashMap::new, Collectors.toList()));
        List<Object> list = new ArrayList<>();
        byCity.forEach((city, ps) -> list.add(obj("city_id", city,
                "name", data.cityById.containsKey(city) ? data.cityById.get(city).city_name : "",
                "paper_count", ps.size(), "difficulty", (float) ps.stream().mapToDouble(p -> p.difficulty).average().orElse(0))));
        return list;
    }

    /** JuniorPaperSummaryBean[]: 中考 papers, 1 official, 2 imitate. */
    Object juniorPapers(String code, int kind) {
        return papers(code).stream().filter(p -> p.kind == kind)
                .map(p -> obj("id", p.id, "area_id", p.area_id, "area", p.area, "name", p.name, "difficulty", p.difficulty))
                .collect(Collectors.toList());
    }

    private int schoolOf(User u) {
        return u.stage == 2 || u.stage == 3 ? u.gzSchool : u.czSchool;
    }

    /** RankBean: users of the same city ranked by answered count (1) or accuracy (2), top 10. */
    Object rank(User me, int type) {
        SampleData.School mine = data.schoolById.get(schoolOf(me));
        SampleData.City city = mine == null ? null : data.cityById.get(mine.city_id);
        List<User> ranked = new ArrayList<>();
        for (User u : store.users.values()) {
            SampleData.School s = data.schoolById.get(schoolOf(u));
            if (u.answered > 0 && (city == null || s != null && s.city_id == city.city_id)) ranked.add(u);
        }
        Comparator<User> byCount = Comparator.comparingInt(u -> u.answered);
        Comparator<User> byRate = Comparator.comparingDouble(Tiku::rate);
        ranked.sort((type == 1 ? byCount.thenComparing(byRate) : byRate.thenComparing(byCount)).reversed());
        List<Object> list = new ArrayList<>();
        for (User u : ranked.subList(0, Math.min(10, ranked.size()))) {
            SampleData.School s = data.schoolById.get(schoolOf(u));
            list.add(obj("name", s == null ? "" : s.F_school, "uid", Integer.parseInt(u.uid), "correct_rate", rate(u),
                    "nickname", u.nickname, "topic_count", u.answered, "F_uid", u.uid));
        }
        return obj("created", System.currentTimeMillis() / 1000, "correct_rate", rate(me), "topic_count", me.answered,
                "area", city == null ? "全国" : city.city_name, "ranking", ranked.indexOf(me) + 1, "list", list);
    }

    private static float rate(User u) {
        return u.answered == 0 ? 0f : (float) u.right / u.answered;
    }
}
