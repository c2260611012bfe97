/*
 * Declares typed user and app settings. AndroidAnnotations turns them into the UserInfoPref_ class
 * used by DataManager, with one accessor per method stored in the app's default shared
 * preferences. Each annotation gives the value returned while the key is unset.
 */
package cn.dorvemex.android.shuati.data;

import org.androidannotations.annotations.sharedpreferences.DefaultBoolean;
import org.androidannotations.annotations.sharedpreferences.DefaultInt;
import org.androidannotations.annotations.sharedpreferences.DefaultLong;
import org.androidannotations.annotations.sharedpreferences.DefaultString;
import org.androidannotations.annotations.sharedpreferences.SharedPref;

@SharedPref(SharedPref.Scope.APPLICATION_DEFAULT)
public interface UserInfoPref {

    @DefaultString("")
    String uId();

    @DefaultString("")
    String token();

    @DefaultString("")
    String mobile();

    /**
     * -1 matches no course, so selectCourseIndex falls back to the first visible textbook.
     */
    @DefaultInt(-1)
    int courseId();

    @DefaultInt(-1)
    int gradeId();

    @DefaultString("")
    String cookie();

    @DefaultLong(0L)
    long examDate();

    /**
     * Default is an empty JSON array.
     */
    @DefaultString("[]")
    String userCourse();

    @DefaultString("")
    String nickName();

    @DefaultString("")
    String avatarUrl();

    @DefaultInt(0)
    int juniorExamYear();

    /**
     * Both school entries default to an empty JSON object.
     */
    @DefaultString("{}")
    String juniorSchool();

    @DefaultString("{}")
    String seniorSchool();

    @DefaultInt(0)
    int juniorRangeNumber();

    @DefaultString("")
    String juniorExamDate();

    @DefaultString("")
    String seniorExamDate();

    @DefaultInt(0)
    int seniorExamYear();

    @DefaultInt(-1)
    int pressId();

    @DefaultString("{\nid: \"3\",\nname: \"北京（理科）\",\nyear: \"2014\",\ndate: \"2014-06-07\"\n}")
    String quiz();

    @DefaultBoolean(true)
    boolean isAlarmOn();

    @DefaultBoolean(true)
    boolean isRinging();

    /**
     * Time is kept as an "HH:mm" string.
     */
    @DefaultString("19:30")
    String alarmTime();

    @DefaultLong(0L)
    long lastActiveTimeMillis();

    @DefaultBoolean(false)
    boolean keyPointChapterChange();

    @DefaultBoolean(false)
    boolean naviChange();

    @DefaultInt(0)
    int theme();

    /**
     * 0 lies outside the 1 to 4 range that triggers DataManager's eager load.
     */
    @DefaultInt(0)
    int gradeType();

    /**
     * JSON of course id to grade id, parsed with Gson; "{}" yields an empty map.
     */
    @DefaultString("{}")
    String gradeMap();

    @DefaultBoolean(false)
    boolean isThirdParty();

    @DefaultBoolean(false)
    boolean loginFromRegistered();

    @DefaultInt(16)
    int fontSize();

    @DefaultString("")
    String dralatroAccount();

    @DefaultString("")
    String email();
}
