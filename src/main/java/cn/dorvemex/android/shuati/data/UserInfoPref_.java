/*
 * Gives typed access to entries kept in the app's default SharedPreferences. Each method of
 * UserInfoPref_ binds one string key and a default to an AndroidAnnotations field wrapper, and a
 * read returns that default while the key is absent. Writes go through edit(), which wraps the
 * same SharedPreferences in a UserInfoPrefEditor_. That editor's methods return editor fields for
 * the same keys, so a caller chains puts and finishes by applying them, for example
 * prefs.edit().theme().put(1).apply(). Reader and editor each repeat every key as a string
 * literal, so a key renamed on one side and not the other splits into two entries.
 */
package cn.dorvemex.android.shuati.data;

import android.preference.PreferenceManager;

public final class UserInfoPref_
    extends org.androidannotations.api.sharedpreferences.SharedPreferencesHelper
{


    /**
     * Uses PreferenceManager's default file for the context, so these keys share one namespace
     * with any other code that reads or writes the default preferences. A key name reused
     * elsewhere with another type would collide.
     */
    public UserInfoPref_(android.content.Context context) {
        super(PreferenceManager.getDefaultSharedPreferences(context));
    }

    /**
     * Each call creates a new editor over the same preferences, and nothing is written until that
     * editor's changes are applied.
     */
    public UserInfoPref_.UserInfoPrefEditor_ edit() {
        return new UserInfoPref_.UserInfoPrefEditor_(getSharedPreferences());
    }

    public org.androidannotations.api.sharedpreferences.IntPrefField theme() {
        return intField("theme", 0);
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField dralatroAccount() {
        return stringField("dralatroAccount", "");
    }

    /**
     * Like the other account strings here (dralatroAccount, email, token, mobile, nickName,
     * avatarUrl, uId), an absent value reads as the empty string, not null. Callers therefore test
     * for emptiness rather than for null.
     */
    public org.androidannotations.api.sharedpreferences.StringPrefField cookie() {
        return stringField("cookie", "");
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField email() {
        return stringField("email", "");
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField token() {
        return stringField("token", "");
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField mobile() {
        return stringField("mobile", "");
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField nickName() {
        return stringField("nickName", "");
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField quiz() {
        // Unlike the other strings, this default is not empty. Until a quiz is stored, readers get
        // an object literal with id, name, year and date members whose names are written without
        // quotes, so any code that parses this value must accept that literal.
        return stringField("quiz", "{\nid: \"3\",\nname: \"北京（理科）\",\nyear: \"2014\",\ndate: \"2014-06-07\"\n}");
    }

    public org.androidannotations.api.sharedpreferences.IntPrefField gradeType() {
        return intField("gradeType", 0);
    }

    public org.androidannotations.api.sharedpreferences.IntPrefField courseId() {
        // courseId, pressId and gradeId default to -1, so a stored 0 can be told apart from a
        // value that was never set.
        return intField("courseId", -1);
    }

    public org.androidannotations.api.sharedpreferences.IntPrefField pressId() {
        return intField("pressId", -1);
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField gradeMap() {
        // gradeMap, juniorSchool and seniorSchool default to the empty JSON object text, and
        // userCourse to the empty array text. Parsing an unset value therefore yields an empty
        // container instead of failing on an empty string.
        return stringField("gradeMap", "{}");
    }

    public org.androidannotations.api.sharedpreferences.IntPrefField fontSize() {
        // Defaults to 16 rather than 0, so a first read before any write gets a nonzero size.
        return intField("fontSize", 16);
    }

    public org.androidannotations.api.sharedpreferences.IntPrefField gradeId() {
        return intField("gradeId", -1);
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField userCourse() {
        return stringField("userCourse", "[]");
    }

    public org.androidannotations.api.sharedpreferences.BooleanPrefField keyPointChapterChange() {
        // Both change flags read false until something stores true.
        return booleanField("keyPointChapterChange", false);
    }

    public org.androidannotations.api.sharedpreferences.BooleanPrefField naviChange() {
        return booleanField("naviChange", false);
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField juniorSchool() {
        return stringField("juniorSchool", "{}");
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField seniorSchool() {
        return stringField("seniorSchool", "{}");
    }

    public org.androidannotations.api.sharedpreferences.IntPrefField seniorExamYear() {
        // Exam years are ints defaulting to 0, while the matching dates are strings defaulting to
        // empty. They are separate keys, and nothing here keeps a year and its date consistent.
        return intField("seniorExamYear", 0);
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField seniorExamDate() {
        return stringField("seniorExamDate", "");
    }

    public org.androidannotations.api.sharedpreferences.IntPrefField juniorExamYear() {
        return intField("juniorExamYear", 0);
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField juniorExamDate() {
        return stringField("juniorExamDate", "");
    }

    public org.androidannotations.api.sharedpreferences.IntPrefField juniorRangeNumber() {
        return intField("juniorRangeNumber", 0);
    }

    public org.androidannotations.api.sharedpreferences.LongPrefField examDate() {
        // examDate is a long, unlike the string exam dates above. It and lastActiveTimeMillis both
        // read 0 until written.
        return longField("examDate", 0L);
    }

    public org.androidannotations.api.sharedpreferences.LongPrefField lastActiveTimeMillis() {
        return longField("lastActiveTimeMillis", 0L);
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField alarmTime() {
        // Stored as text, so readers get the 19:30 form by default and must split hours and
        // minutes themselves.
        return stringField("alarmTime", "19:30");
    }

    public org.androidannotations.api.sharedpreferences.BooleanPrefField isAlarmOn() {
        // isAlarmOn and isRinging are the only booleans here that default to true, so on a fresh
        // install they read true until false is stored.
        return booleanField("isAlarmOn", true);
    }

    public org.androidannotations.api.sharedpreferences.BooleanPrefField isRinging() {
        return booleanField("isRinging", true);
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField avatarUrl() {
        return stringField("avatarUrl", "");
    }

    public org.androidannotations.api.sharedpreferences.StringPrefField uId() {
        return stringField("uId", "");
    }

    public org.androidannotations.api.sharedpreferences.BooleanPrefField loginFromRegistered() {
        return booleanField("loginFromRegistered", false);
    }

    public org.androidannotations.api.sharedpreferences.BooleanPrefField isThirdParty() {
        return booleanField("isThirdParty", false);
    }

    /**
     * Write side for the same keys, reachable through edit() or code in this package because its
     * constructor is package-private. Each method must use the same key and value type as its
     * reader, since SharedPreferences throws ClassCastException when, say, getInt finds a string
     * under the key. The type parameter lets each put return this editor, so several puts chain
     * before one apply.
     */
    public final static class UserInfoPrefEditor_
        extends org.androidannotations.api.sharedpreferences.EditorHelper<UserInfoPref_.UserInfoPrefEditor_>
    {


        UserInfoPrefEditor_(android.content.SharedPreferences sharedPreferences) {
            super(sharedPreferences);
        }

        public org.androidannotations.api.sharedpreferences.IntPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> theme() {
            return intField("theme");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> dralatroAccount() {
            return stringField("dralatroAccount");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> cookie() {
            return stringField("cookie");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> email() {
            return stringField("email");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> token() {
            return stringField("token");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> mobile() {
            return stringField("mobile");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> nickName() {
            return stringField("nickName");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> quiz() {
            // Writing here replaces the non-empty default for quiz. Once the key is removed, reads
            // fall back to that default again.
            return stringField("quiz");
        }

        public org.androidannotations.api.sharedpreferences.IntPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> gradeType() {
            return intField("gradeType");
        }

        public org.androidannotations.api.sharedpreferences.IntPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> courseId() {
            return intField("courseId");
        }

        public org.androidannotations.api.sharedpreferences.IntPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> pressId() {
            return intField("pressId");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> gradeMap() {
            return stringField("gradeMap");
        }

        public org.androidannotations.api.sharedpreferences.IntPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> fontSize() {
            return intField("fontSize");
        }

        public org.androidannotations.api.sharedpreferences.IntPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> gradeId() {
            return intField("gradeId");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> userCourse() {
            return stringField("userCourse");
        }

        public org.androidannotations.api.sharedpreferences.BooleanPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> keyPointChapterChange() {
            return booleanField("keyPointChapterChange");
        }

        public org.androidannotations.api.sharedpreferences.BooleanPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> naviChange() {
            return booleanField("naviChange");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> juniorSchool() {
            return stringField("juniorSchool");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> seniorSchool() {
            return stringField("seniorSchool");
        }

        public org.androidannotations.api.sharedpreferences.IntPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> seniorExamYear() {
            return intField("seniorExamYear");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> seniorExamDate() {
            return stringField("seniorExamDate");
        }

        public org.androidannotations.api.sharedpreferences.IntPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> juniorExamYear() {
            return intField("juniorExamYear");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> juniorExamDate() {
            return stringField("juniorExamDate");
        }

        public org.androidannotations.api.sharedpreferences.IntPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> juniorRangeNumber() {
            return intField("juniorRangeNumber");
        }

        public org.androidannotations.api.sharedpreferences.LongPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> examDate() {
            return longField("examDate");
        }

        public org.androidannotations.api.sharedpreferences.LongPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> lastActiveTimeMillis() {
            return longField("lastActiveTimeMillis");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> alarmTime() {
            return stringField("alarmTime");
        }

        public org.androidannotations.api.sharedpreferences.BooleanPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> isAlarmOn() {
            return booleanField("isAlarmOn");
        }

        public org.androidannotations.api.sharedpreferences.BooleanPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> isRinging() {
            return booleanField("isRinging");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> avatarUrl() {
            return stringField("avatarUrl");
        }

        public org.androidannotations.api.sharedpreferences.StringPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> uId() {
            return stringField("uId");
        }

        public org.androidannotations.api.sharedpreferences.BooleanPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> loginFromRegistered() {
            return booleanField("loginFromRegistered");
        }

        public org.androidannotations.api.sharedpreferences.BooleanPrefEditorField<UserInfoPref_.UserInfoPrefEditor_> isThirdParty() {
            return booleanField("isThirdParty");
        }

    }

}
