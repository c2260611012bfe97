/*
 * Stand-in for the app's backend (which can't be had): the sample question bank, schools, messages
 * and accounts it serves, read from the JSON files of stubs/backend/data (on the class path under
 * backend/data). Field names are the JSON keys of those files.
 */
package backend;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class SampleData {
    static final class Course { int id; String name; List<Press> presses; }
    static final class Press { int press_id; String press_name, description, prefix; List<Grade> grades; transient Course course; }
    static final class Grade { int grade_id; String grade_name; List<Chapter> chapters; transient Press press; }
    static final class Chapter {
        int chapter_id; String chapter_name; List<Chapter> children = new ArrayList<>();
        transient Chapter parent; transient Grade grade;
    }
    static final class Question {
        int id, chapter_id, type, options_type, correct_answer_type, material_id;
        String content, correct_answer, solution, source, short_source, material_content;
        String[] options; float difficulty;
    }
    static final class Template { String name, desc; long time; int questionCount, presetScore; int[] optionals; }
    static final class Paper {
        int id, course_id, grade_id, city_id, kind, area_id; String name, area; float difficulty;
        List<Template> template; int[] topic_ids;
    }
    static final class City { int city_id, province_id; String city_name, province_name, exam_date; }
    static final class School {
        int F_school_id, city_id, county_id, parent_id; String F_school, F_school_type, county_name; boolean is_default;
    }
    static final class Message { int id, type; String title, content; long createdtime; }
    static final class Faq { int id; String title, content; }
    static final class Range { int id; String name; int[] default_type; }
    static final class Account {
        String uid, mobile, email, password, nickname, cz_exam_date = "", gz_exam_date = "";
        int stage, cz_school, gz_school, answered, right; Map<Integer, Integer> presses;
    }

    List<Course> courses; List<Question> questions; List<Paper> papers; List<City> cities; List<School> schools;
    List<Message> messages; List<Faq> faq; List<Range> ranges; int force_range; List<Account> accounts;

    final Map<Integer, Course> courseById = new HashMap<>();
    final Map<Integer, Press> pressById = new HashMap<>();
    final Map<Integer, Grade> gradeById = new HashMap<>();
    final Map<Integer, Chapter> chapterById = new HashMap<>();
    final Map<Integer, Question> questionById = new HashMap<>();
    final Map<Integer, City> cityById = new HashMap<>();
    final Map<Integer, School> schoolById = new HashMap<>();

    static SampleData load() {
        SampleData d = new SampleData();
        for (String file : new String[] {"catalog", "questions", "papers", "schools", "messages", "accounts"}) {
            SampleData part = read(file);
            for (java.lang.reflect.Field f : SampleData.class.getDeclaredFields()) {
                try {
                    if (f.getType() == List.class && f.get(part) != null) f.set(d, f.get(part));
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
            if (part.force_range != 0) d.force_range = part.force_range;
        }
        d.index();
        return d;
    }

    private static SampleData read(String name) {
        try (InputStream in = resource(name + ".json")) {
            return new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), SampleData.class);
        } catch (IOException e) {
            throw new IllegalStateException("sample data " + name, e);
        }
    }

    static InputStream resource(String name) throws IOException {
        InputStream in = SampleData.class.getResourceAsStream("data/" + name);
        if (in == null) throw new IOException("missing backend/data/" + name);
        return in;
    }

    private void index() {
        for (Course c : courses) {
            courseById.put(c.id, c);
            for (Press p : c.presses) {
                p.course = c;
                pressById.put(p.press_id, p);
                for (Grade g : p.grades) {
                    g.press = p;
                    gradeById.put(g.grade_id, g);
                    indexChapters(g, null, g.chapters);
                }
            }
        }
        for (Question q : questions) questionById.put(q.id, q);
        for (City c : cities) cityById.put(c.city_id, c);
        for (School s : schools) schoolById.put(s.F_school_id, s);
    }

    private void indexChapters(Grade g, Chapter parent, List<Chapter> list) {
        for (Chapter ch : list) {
            ch.grade = g;
            ch.parent = parent;
            chapterById.put(ch.chapter_id, ch);
            indexChapters(g, ch, ch.children);
        }
    }

    /** Course of a question, through its chapter. */
    Course courseOf(Question q) {
        return chapterById.get(q.chapter_id).grade.press.course;
    }

    /** True when the chapter is ch itself or lies below it. */
    static boolean within(Chapter chapter, Chapter ch) {
        for (Chapter c = chapter; c != null; c = c.parent) if (c == ch) return true;
        return false;
    }

    /** Questions whose chapter lies in the subtree of ch, in bank order. */
    List<Question> questionsUnder(Chapter ch) {
        List<Question> list = new ArrayList<>();
        for (Question q : questions) if (within(chapterById.get(q.chapter_id), ch)) list.add(q);
        return list;
    }
}
