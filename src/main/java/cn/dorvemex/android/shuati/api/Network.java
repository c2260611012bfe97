/*
 * Builds the app's server URLs and turns each API call into a Volley request queued through
 * RequestManager. A static initializer picks the base endpoints once per class load, then derives
 * the final ROOT_* bases from END_POINT. Account and message-centre calls instead read
 * END_POINT_ACC or END_POINT_MSG_CENTER each time a request is built. Each public method picks a
 * response type and builds a URL, often through tikuPath or userPath, which fill "{...}"
 * placeholders from int arguments and turn a course id into its course code. It then hands a
 * NetRequest or MultipartRequest to execute, which queues it under the instance's tag; the two
 * feedback methods delegate to MsgCenterNetwork with the same tag.
 */
package cn.dorvemex.android.shuati.api;

import android.util.Log;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.AreaPaperBean;
import cn.dorvemex.android.shuati.data.bean.AvatarResponseBean;
import cn.dorvemex.android.shuati.data.bean.BaseUserAccBean;
import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;
import cn.dorvemex.android.shuati.data.bean.CollectChapterBean;
import cn.dorvemex.android.shuati.data.bean.CommonAccResponseBean;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.bean.DraftBean;
import cn.dorvemex.android.shuati.data.bean.ExamDateBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.FBSubmitBean;
import cn.dorvemex.android.shuati.data.bean.FBackBean;
import cn.dorvemex.android.shuati.data.bean.GradeBean;
import cn.dorvemex.android.shuati.data.bean.GradeInfoBean;
import cn.dorvemex.android.shuati.data.bean.HistoryMetaBean;
import cn.dorvemex.android.shuati.data.bean.JuniorPaperSummaryBean;
import cn.dorvemex.android.shuati.data.bean.JuniorPaperSummaryBean$PaperType;
import cn.dorvemex.android.shuati.data.bean.MistakeChapterBean;
import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.data.bean.NoteChapterBean;
import cn.dorvemex.android.shuati.data.bean.NoteSaveResponseBean;
import cn.dorvemex.android.shuati.data.bean.PaperListBean;
import cn.dorvemex.android.shuati.data.bean.QuestionShareWebBean;
import cn.dorvemex.android.shuati.data.bean.RangeListBean;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$PostRangeBean;
import cn.dorvemex.android.shuati.data.bean.RankBean;
import cn.dorvemex.android.shuati.data.bean.ReportBean;
import cn.dorvemex.android.shuati.data.bean.SchoolAreaBean;
import cn.dorvemex.android.shuati.data.bean.SchoolListBean;
import cn.dorvemex.android.shuati.data.bean.SolutionsReviewBean;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;
import cn.dorvemex.android.shuati.data.bean.UserInfoBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.feedback.net.MsgCenterNetwork;
import cn.dorvemex.android.shuati.feedback.net.SubmitParam;
import cn.dorvemex.android.shuati.thirdpartylogin.dream.data.DreamLoginResp;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.google.gson.Gson;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;

public class Network {
    /**
     * These are non-final so the initializer can assign them in stages. END_POINT is copied into
     * the ROOT_* constants once, while END_POINT_ACC is read each time an account URL is built.
     */
    public static String END_POINT;
    public static String END_POINT_ACC;
    public static String END_POINT_MSG_CENTER;

    /**
     * Each constant is END_POINT plus a service name with no separator, so END_POINT must end in
     * "/". ROOT_LOGIN_URL holds the same value as ROOT_USER_URL.
     */
    public static final String ROOT_TIKU_URL;
    public static final String ROOT_USER_URL;
    public static final String ROOT_COURSE_URL;
    public static final String ROOT_TEX_URL;
    public static final String ROOT_REGISTER_URL;
    public static final String ROOT_LOGIN_URL;

    static {
        // Each branch compares the literal "wdj" with a flavour name. As written none of the three
        // matches, so the final else branch is the one that sets END_POINT and END_POINT_ACC.
        if ("wdj".equals("bita")) {
            END_POINT = "http://203.0.113.10:82/";
            END_POINT_ACC = "http://useracc.example:8084/v2";
        } else if ("wdj".equals("nocert")) {
            END_POINT = "http://tongbu.example/";
            END_POINT_ACC = "http://useracc.example:8086/v2";
        } else if ("wdj".equals("intranet")) {
            END_POINT = "http://172.16.1.107/";
            END_POINT_ACC = "http://172.16.1.237:8086/v2";
        } else {
            END_POINT = "https://tongbu.example/";
            END_POINT_ACC = "https://useracc.example/v2";
        }

        // The same literal comparison picks the message-centre base. Because "wdj" never equals
        // "intranet", the first arm runs.
        if (!"wdj".equals("intranet")) {
            END_POINT_MSG_CENTER = "http://www.msgcenter.example/api";
        } else {
            END_POINT_MSG_CENTER = "http://172.16.1.107/testapi";
        }

        // The system property "shuati.endpoint" (e.g. "http://127.0.0.1:8080") points all three bases at one server.
        String base = System.getProperty("shuati.endpoint");
        // The override runs after the flavour choice and before the ROOT_* constants are computed,
        // so those constants pick it up. Setting the property after the class has loaded has no
        // effect on them. For a base B this gives END_POINT "B/", END_POINT_ACC "B/v2",
        // END_POINT_MSG_CENTER "B/api" and ROOT_TIKU_URL "B/tiku".
        if (base != null) {
            END_POINT = base + "/";
            END_POINT_ACC = base + "/v2";
            END_POINT_MSG_CENTER = base + "/api";
        }

        // These constants are final and computed only here, so assigning END_POINT later does not
        // change any of them.
        ROOT_TIKU_URL = END_POINT + "tiku";
        ROOT_USER_URL = END_POINT + "user";
        ROOT_COURSE_URL = END_POINT + "course";
        ROOT_TEX_URL = END_POINT + "tex";
        ROOT_REGISTER_URL = END_POINT + "register";
        ROOT_LOGIN_URL = END_POINT + "user";
    }

    /**
     * The tag is passed with every request to RequestManager and to each MsgCenterNetwork created
     * for feedback, so all traffic from one Network instance shares it.
     */
    private final Object tag;

    public Network(Object tag) {
        this.tag = tag;
    }

    /**
     * jsonBody is handed to NetRequest unchanged; the path has no placeholders.
     */
    public void register(BasicResponseListener<CommonResponseBean> listener, String jsonBody) {
        execute(new NetRequest<>(CommonResponseBean.class, ROOT_REGISTER_URL + "/register_info", jsonBody, listener));
    }

    /**
     * The phone number is appended to the path without encoding. The method synchronizes on this
     * Network instance only while the request is built and queued.
     */
    public synchronized void requestRegisterSms(
            BasicResponseListener<BaseUserAccBean> listener, String mobilePhoneNo) {
        execute(new NetRequest<>(BaseUserAccBean.class, END_POINT_ACC + "/sms/register/" + mobilePhoneNo, listener));
    }

    /**
     * Both query values are UTF-8 form-encoded, so spaces become "+", which a query string reads
     * as a space. needDefault is written as the literal "true" or "false".
     */
    public void getSchools(BasicResponseListener<SchoolListBean> listener, String name, String type, boolean needDefault) {
        try {
            String nameEncoded = URLEncoder.encode(name, "utf-8");
            String schoolTypeEncoded = URLEncoder.encode(type, "utf-8");
            execute(new NetRequest<>(SchoolListBean.class, END_POINT_ACC + "/school?name=" + nameEncoded + "&type=" + schoolTypeEncoded + "&needDefault=" + (needDefault ? "true" : "false"), listener));
        } catch (UnsupportedEncodingException e) {
            Log.e("Network", Log.getStackTraceString(e));
            Toast.makeText(ChampionApplication.getContext(), "Unsuported encoding!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * parentCityId goes into the path as a plain decimal; the response type is the same one
     * getSchools uses.
     */
    public void getCitys(BasicResponseListener<SchoolListBean> listener, int parentCityId) {
        execute(new NetRequest<>(SchoolListBean.class, END_POINT_ACC + "/school/subSchools/" + parentCityId, listener));
    }

    public void modifySchool(BasicResponseListener<CommonResponseBean> listener, int schoolId) {
        execute(new NetRequest<>(CommonResponseBean.class, ROOT_USER_URL + "/modify_school/" + String.valueOf(schoolId), listener));
    }

    /**
     * Joins at most the first 20 ids with commas after "/school/area/". For the ids (5, 8) the URL
     * ends in "/school/area/5,8"; with no ids it ends at the slash.
     */
    public void getSchoolAreas(BasicResponseListener<SchoolAreaBean> listener, int... schoolIdArray) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(END_POINT_ACC + "/school/area/");
        int max = 20;
        for (int i = 0; i < schoolIdArray.length; i++) {
            if (i >= max) {
                break;
            }

            int id = schoolIdArray[i];
            urlBuilder.append(id);

            if (i < schoolIdArray.length - 1) {
                urlBuilder.append(",");
            }
        }
        execute(new NetRequest<>(SchoolAreaBean.class, urlBuilder.toString(), listener));
    }

    /**
     * courseId becomes the course code and questionId fills "{id}".
     */
    public void getQuestionShareWeb(BasicResponseListener<QuestionShareWebBean> listener, int courseId, int questionId) {
        execute(new NetRequest<>(QuestionShareWebBean.class, tikuPath("/{course_name}/share/{id}", courseId, questionId), listener));
    }

    /**
     * The user name goes into the path through encodePathSegment, and the password goes into the
     * query through plain form encoding. Encoding failures are handled the same way as in
     * getSchools.
     */
    public void login(BasicResponseListener<DreamLoginResp> listener, String username, String password) {
        try {
            execute(new NetRequest<>(DreamLoginResp.class, END_POINT_ACC + "/consumer/login/" + encodePathSegment(username) + "?pwd=" + URLEncoder.encode(password, "utf-8"), listener));
        } catch (UnsupportedEncodingException e) {
            Log.e("Network", Log.getStackTraceString(e));
            Toast.makeText(ChampionApplication.getContext(), "Unsuported encoding!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Identical to login except for the email-login path.
     */
    public void emailLogin(BasicResponseListener<DreamLoginResp> listener, String username, String password) {
        try {
            execute(new NetRequest<>(DreamLoginResp.class, END_POINT_ACC + "/consumer/email-login/" + encodePathSegment(username) + "?pwd=" + URLEncoder.encode(password, "utf-8"), listener));
        } catch (UnsupportedEncodingException e) {
            Log.e("Network", Log.getStackTraceString(e));
            Toast.makeText(ChampionApplication.getContext(), "Unsuported encoding!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * URLEncoder produces form encoding, where a space becomes "+", but a path segment would read
     * that "+" literally, so it is switched to "%20". A real "+" in the input is already "%2B" and
     * is left alone: "a b+c" becomes "a+b%2Bc" and then "a%20b%2Bc".
     */
    private static String encodePathSegment(String segment) throws UnsupportedEncodingException {
        return URLEncoder.encode(segment, "utf-8").replace("+", "%20");
    }

    /**
     * The uid comes from the stored UserInfoPref_ preference rather than from
     * ChampionApplication.getUid(). A DELETE with no body goes to the account service through
     * accountPath.
     */
    public void logout(BasicResponseListener<CommonAccResponseBean> listener) {
        UserInfoPref_ pref = new UserInfoPref_(ChampionApplication.getContext());
        String uid = pref.uId().get();
        execute(new NetRequest<>(Request.Method.DELETE, CommonAccResponseBean.class, accountPath("/consumer/logout/" + uid), null, listener));
    }

    /**
     * The path has no placeholders, so userPath just appends it to ROOT_USER_URL.
     */
    public void getUserInfo(BasicResponseListener<UserInfoBean> listener) {
        execute(new NetRequest<>(UserInfoBean.class, userPath("/user_info"), listener));
    }

    /**
     * As with requestRegisterSms, the number is appended raw, only the service path differs.
     */
    public void requestResetPwdSms(BasicResponseListener<BaseUserAccBean> listener, String mobileNum) {
        execute(new NetRequest<>(BaseUserAccBean.class, END_POINT_ACC + "/sms/resetpwd/" + mobileNum, listener));
    }

    /**
     * The code is sent as the "num" parameter, not in the path.
     */
    public void verifyCode(BasicResponseListener<BaseUserAccBean> listener, String mobileNum, String code) {
        NetRequest<BaseUserAccBean> request;
        request = new NetRequest<>(BaseUserAccBean.class, END_POINT_ACC + "/sms/smsvalid/" + mobileNum, null, listener);
        request.addParam("num", code);
        execute(request);
    }

    /**
     * A PUT carrying the phone number, the new password and the code, which uses the same "num"
     * key as verifyCode.
     */
    public void resetPassword(BasicResponseListener<BaseUserAccBean> listener, String mobileNum, String newPassword, String code) {
        NetRequest<BaseUserAccBean> request;
        request = new NetRequest<>(Request.Method.PUT, BaseUserAccBean.class, END_POINT_ACC + "/consumer/resetpwd", null, listener);
        request.addParam("mobilePhoneNumber", mobileNum);
        request.addParam("pwd", newPassword);
        request.addParam("num", code);
        execute(request);
    }

    /**
     * The uid in the path is read from ChampionApplication.getUid() at call time; both passwords
     * are sent as parameters, not in the URL.
     */
    public void modifyPassword(BasicResponseListener<BaseUserAccBean> listener, String oldPassword, String newPassword) {
        NetRequest<BaseUserAccBean> request;
        request = new NetRequest<>(Request.Method.PUT, BaseUserAccBean.class, END_POINT_ACC + "/consumer/pwd/" + ChampionApplication.getUid(), null, listener);
        request.addParam("oldPwd", oldPassword);
        request.addParam("newPwd", newPassword);
        execute(request);
    }

    public void modifyNickname(BasicResponseListener<BaseUserAccBean> listener, String nickName) {
        NetRequest<BaseUserAccBean> request;
        // Same uid source as modifyPassword; only the "nickname" parameter is sent.
        request = new NetRequest<>(Request.Method.PUT, BaseUserAccBean.class, END_POINT_ACC + "/consumer/" + ChampionApplication.getUid(), null, listener);
        request.addParam("nickname", nickName);
        execute(request);
    }

    /**
     * courseId is used twice: once as the course code in the path and once as the "course_id"
     * parameter.
     */
    public void postCoursePress(BasicResponseListener<CommonResponseBean> listener, int courseId, int pressId) {
        NetRequest<CommonResponseBean> request;
        request = new NetRequest<>(CommonResponseBean.class, tikuPath("/{course_name}/set_course_press", courseId), null, listener);
        request.addParam("course_id", courseId);
        request.addParam("press_id", pressId);
        execute(request);
    }

    /**
     * The response is parsed straight into an array type, so the body is expected to be a JSON
     * array.
     */
    public void getUserTextbooks(BasicResponseListener<UserTextbookBean[]> listener) {
        execute(new NetRequest<>(UserTextbookBean[].class, userPath("/user_course"), listener));
    }

    /**
     * isHidden is an int written into the path as it is.
     */
    public void hideUserTextbook(BasicResponseListener<CommonResponseBean> listener, int courseId, int isHidden) {
        execute(new NetRequest<>(CommonResponseBean.class, tikuPath("/{course_name}/hidden/{is_hidden}", courseId, isHidden), listener));
    }

    public void getTextbooks(BasicResponseListener<TextbookBean[]> listener, int courseId) {
        execute(new NetRequest<>(TextbookBean[].class, tikuPath("/{course_name}/course_press", courseId), listener));
    }

    public void getGrades(BasicResponseListener<GradeBean[]> listener, int courseId, int pressId) {
        execute(new NetRequest<>(GradeBean[].class, tikuPath("/{course_name}/categories/{press_id}", courseId, pressId), listener));
    }

    public void getErrorChapter(BasicResponseListener<MistakeChapterBean[]> listener, int courseId, int gradeId) {
        execute(new NetRequest<>(MistakeChapterBean[].class, tikuPath("/{course_name}/error_chapter/{grade_id}", courseId, gradeId), listener));
    }

    public void getChapter(BasicResponseListener<ChapterMetaBean> listener, int courseId, int gradeId) {
        execute(new NetRequest<>(ChapterMetaBean.class, tikuPath("/{course_name}/chapters/{grade_id}", courseId, gradeId), listener));
    }

    /**
     * Placeholders are filled by position: courseId becomes the course code, then gradeId and
     * chapterId fill the next two.
     */
    public void getExercise(BasicResponseListener<ExerciseBean> listener, int courseId, int gradeId, int chapterId) {
        execute(new NetRequest<>(ExerciseBean.class, tikuPath("/{course_name}/exercise/{grade_id}/{chapter_id}", courseId, gradeId, chapterId), listener));
    }

    /**
     * The trailing "/4" has no braces, so formatPath leaves it as a fixed segment and fills only
     * the grade and chapter placeholders.
     */
    public void getErrorExercise(BasicResponseListener<ExerciseBean> listener, int courseId, int gradeId, int errorChapterId) {
        execute(new NetRequest<>(ExerciseBean.class, tikuPath("/{course_name}/exercise/{grade_id}/{chapter_id}/4", courseId, gradeId, errorChapterId), listener));
    }

    /**
     * The second int fills "{exercise_id}" because placeholders are filled by position, not by
     * name, and here that value is gradeId. courseId 11 and gradeId 7 give ROOT_TIKU_URL +
     * "/czsx/temp/7".
     */
    public void postDraft(BasicResponseListener<DraftBean> listener, String requestBody, int courseId, int gradeId) {
        execute(new NetRequest<>(DraftBean.class, tikuPath("/{course_name}/temp/{exercise_id}", courseId, gradeId), requestBody, listener));
    }

    /**
     * Uses the same positional filling as postDraft, against the submit path.
     */
    public void postAnswer(BasicResponseListener<ReportBean> listener, String requestBody, int courseId, int gradeId) {
        execute(new NetRequest<>(ReportBean.class, tikuPath("/{course_name}/submit/{exercise_id}", courseId, gradeId), requestBody, listener));
    }

    /**
     * page is just the third positional value; the path puts no limit on its range.
     */
    public void getHistory(BasicResponseListener<HistoryMetaBean> listener, int courseId, int gradeId, int page) {
        execute(new NetRequest<>(HistoryMetaBean.class, tikuPath("/{course_name}/exercise_list/{grade_id}/{page}", courseId, gradeId, page), listener));
    }

    public void getErrorList(BasicResponseListener<SolutionsReviewBean> listener, int courseId, int gradeId, int chapterId, int page) {
        execute(new NetRequest<>(SolutionsReviewBean.class, tikuPath("/{course_name}/error_list/{grade_id}/{chapter_id}/{page}", courseId, gradeId, chapterId, page), listener));
    }

    /**
     * The explicit null body selects the four-argument NetRequest constructor, as the collect and
     * uncollect calls below also do.
     */
    public void deleteErrorTopic(BasicResponseListener<CommonResponseBean> listener, int courseId, int gradeId, int topicId) {
        execute(new NetRequest<>(CommonResponseBean.class, tikuPath("/{course_name}/del_error_topic/{grade_id}/{topic_id}", courseId, gradeId, topicId), null, listener));
    }

    public void postCollection(BasicResponseListener<CommonResponseBean> listener, int courseId, int gradeId, int topicId) {
        execute(new NetRequest<>(CommonResponseBean.class, tikuPath("/{course_name}/collect/{grade_id}/{topic_id}", courseId, gradeId, topicId), null, listener));
    }

    public void postUnCollection(BasicResponseListener<CommonResponseBean> listener, int courseId, int gradeId, int topicId) {
        execute(new NetRequest<>(CommonResponseBean.class, tikuPath("/{course_name}/uncollect/{grade_id}/{topic_id}", courseId, gradeId, topicId), null, listener));
    }

    public void getCollectChapter(BasicResponseListener<CollectChapterBean[]> listener, int courseId, int gradeId) {
        execute(new NetRequest<>(CollectChapterBean[].class, tikuPath("/{course_name}/collect_chapter/{grade_id}", courseId, gradeId), listener));
    }

    public void getCollectList(BasicResponseListener<SolutionsReviewBean> listener, int courseId, int gradeId, int chapterId, int page) {
        execute(new NetRequest<>(SolutionsReviewBean.class, tikuPath("/{course_name}/collect_list/{grade_id}/{chapter_id}/{page}", courseId, gradeId, chapterId, page), listener));
    }

    public void getReport(BasicResponseListener<ExerciseBean> listener, int courseId, int exerciseId) {
        execute(new NetRequest<>(ExerciseBean.class, tikuPath("/{course_name}/exercise_detail/{exercise_id}", courseId, exerciseId), listener));
    }

    /**
     * getStageCode runs before the request is built, so a stage outside 1 to 4 throws
     * IllegalArgumentException and nothing is queued. Stage 3 gives "/stage/gk".
     */
    public void getStage(BasicResponseListener<CommonResponseBean> listener, int stage) {
        execute(new NetRequest<>(CommonResponseBean.class, userPath("/stage/" + getStageCode(stage)), listener));
    }

    /**
     * The type code is joined into the path before formatPath runs, so only courseId is passed as
     * a parameter. OfficialPaper gives "/papers/1" and ImitatePaper gives "/papers/2"; a null type
     * throws NullPointerException from the switch.
     */
    public void getJuniorPapers(BasicResponseListener<JuniorPaperSummaryBean[]> listener,
                                JuniorPaperSummaryBean$PaperType type, int courseId) {
        int typeCode;
        switch (type) {
            case OfficialPaper:
                typeCode = 1;
                break;
            case ImitatePaper:
                typeCode = 2;
                break;
            default:
                throw new IllegalArgumentException("Illegal type:" + type);
        }

        execute(new NetRequest<>(JuniorPaperSummaryBean[].class,
                tikuPath("/{course_name}/papers/" + typeCode, courseId), listener));
    }

    public void getNoteChapter(BasicResponseListener<NoteChapterBean[]> listener, int courseId, int gradeId) {
        execute(new NetRequest<>(NoteChapterBean[].class, tikuPath("/{course_name}/note_chapter/{grade_id}", courseId, gradeId), listener));
    }

    /**
     * Both grade-info calls pass a bare stage code to requestGradeInfo, which resolves it under
     * the course root.
     */
    public void getSeniorInfo(BasicResponseListener<GradeInfoBean> listener) {
        requestGradeInfo(listener, "gz");
    }

    public void getJuniorInfo(BasicResponseListener<GradeInfoBean> listener) {
        requestGradeInfo(listener, "cz");
    }

    /**
     * bodyJson is sent as given. updateNote below targets the same note path with an extra id.
     */
    public void saveNote(BasicResponseListener<NoteSaveResponseBean> listener, int courseId, int gradeId, String bodyJson) {
        execute(new NetRequest<>(NoteSaveResponseBean.class, tikuPath("/{course_name}/note/{grade_id}", courseId, gradeId), bodyJson, listener));
    }

    public void updateNote(BasicResponseListener<CommonResponseBean> listener, int courseId, int gradeId, int questionId, String body) {
        execute(new NetRequest<>(CommonResponseBean.class, tikuPath("/{course_name}/note/{grade_id}/{id}", courseId, gradeId, questionId), body, listener));
    }

    /**
     * Follows the same four-placeholder layout as getErrorList and getCollectList.
     */
    public void getNoteList(BasicResponseListener<SolutionsReviewBean> listener, int courseId, int gradeId, int chapterId, int page) {
        execute(new NetRequest<>(SolutionsReviewBean.class, tikuPath("/{course_name}/note_list/{grade_id}/{chapter_id}/{page}", courseId, gradeId, chapterId, page), listener));
    }

    public void getNote(BasicResponseListener<NoteBean[]> listener, int courseId, int gradeId, int questionId) {
        execute(new NetRequest<>(NoteBean[].class, tikuPath("/{course_name}/note_content/{grade_id}/{questionId}", courseId, gradeId, questionId), listener));
    }

    /**
     * paramNameKey and fileName are passed through to MultipartRequest with the raw bytes. The
     * upload goes to the user service's images_upload path, and setTimeout is called before the
     * request reaches execute.
     */
    public void postImage(BasicResponseListener<String[]> listener, byte[] data, String paramNameKey, String fileName) {
        MultipartRequest req;
        req = new MultipartRequest<>(String[].class, userPath("/images_upload"), listener, data, paramNameKey, fileName);
        req.setTimeout(10);
        execute(req);
    }

    /**
     * Unlike postImage, the uid comes from the caller and the upload goes to the account service.
     */
    public void putAvatar(BasicResponseListener<AvatarResponseBean> listener, String uid, byte[] data, String paramNameKey, String fileName) {
        MultipartRequest req;
        req = new MultipartRequest<>(AvatarResponseBean.class, END_POINT_ACC + "/consumer/avatar/" + uid, listener, data, paramNameKey, fileName, true);
        req.setTimeout(10);
        execute(req);
    }

    /**
     * This method is static and built from the final ROOT_USER_URL, so it needs no instance.
     * fileName is appended without encoding.
     */
    public static String getImageUrl(String fileName) {
        return ROOT_USER_URL + "/images/" + fileName;
    }

    /**
     * Only TI_BA maps to "1"; XUE_BA and a null type both give "2".
     */
    public void getRank(BasicResponseListener<RankBean> listener, RankType type) {
        String typeString;
        if (type == RankType.TI_BA) {
            typeString = "1";
        } else {
            typeString = "2";
        }
        execute(new NetRequest<>(RankBean.class, userPath("/rank/" + typeString), listener));
    }

    /**
     * url is a path fragment with no placeholders, so coursePath just appends it to
     * ROOT_COURSE_URL.
     */
    private void requestGradeInfo(BasicResponseListener<GradeInfoBean> listener, String url) {
        execute(new NetRequest<>(GradeInfoBean.class, coursePath(url), listener));
    }

    /**
     * Volley's DefaultRetryPolicy here has a 30 000 ms timeout, one retry and a backoff multiplier
     * of 1.0. With that multiplier the timeout grows by its own length for the retry, to 60 000
     * ms.
     */
    public void initJuniorExam(BasicResponseListener<CommonResponseBean> listener, String jsonBody) {
        NetRequest<CommonResponseBean> request;
        request = new NetRequest<>(CommonResponseBean.class, ROOT_USER_URL + "/stage/zk", jsonBody, listener);
        request.setRetryPolicy(new DefaultRetryPolicy(30 * 1000, 1, 1.0f));
        execute(request);
    }

    /**
     * Appends to ROOT_USER_URL directly instead of calling userPath; the result is the same
     * because the path has no placeholders.
     */
    public void getRanges(BasicResponseListener<RangeListBean> listener) {
        execute(new NetRequest<>(RangeListBean.class, ROOT_USER_URL + "/topic_range", listener));
    }

    /**
     * Gson writes the list as a JSON array, so an empty list sends "[]".
     */
    public void setRanges(BasicResponseListener<CommonResponseBean> listener, ArrayList<RangeListBean$PostRangeBean> list) {
        String json = new Gson().toJson(list);
        execute(new NetRequest<>(CommonResponseBean.class, ROOT_USER_URL + "/set_topic_range", json, listener));
    }

    /**
     * The year is sent as the "date" parameter of a PUT.
     */
    public void setExamYear(BasicResponseListener<CommonResponseBean> listener, int examYear) {
        NetRequest<CommonResponseBean> request;
        request = new NetRequest<>(Request.Method.PUT, CommonResponseBean.class, ROOT_USER_URL + "/exam_date", null, listener);
        request.addParam("date", examYear);
        execute(request);
    }

    /**
     * The older feedback screens: the list is the message centre's, which knows the user by the
     * request headers, so the package and e-mail are not sent.
     */
    public void getFBList(BasicResponseListener<FBackBean[]> listener, String pkg, String email) {
        new MsgCenterNetwork(tag).getFeedbackList(listener);
    }

    /**
     * The older feedback screens post the content, the contact and the role to the message centre;
     * the device facts travel in its request headers.
     */
    public void submitFB(BasicResponseListener<FBSubmitBean> listener, String uid, String uname, String mc, String pkg,
            String content, String mac, String version, String contact, String romVersion, int role) {
        // role 1 maps to Teacher and any other value maps to Student. The uid, name, MAC and
        // version arguments are not passed on.
        new MsgCenterNetwork(tag).postFeedback(listener,
                new SubmitParam(content, contact, role == 1 ? SubmitParam.Role.Teacher : SubmitParam.Role.Student));
    }

    /**
     * schoolId is appended to the account-service path as a plain decimal.
     */
    public void getJuniorExamDate(BasicResponseListener<ExamDateBean> listener, int schoolId) {
        execute(new NetRequest<>(ExamDateBean.class, END_POINT_ACC + "/school/middate/" + schoolId, listener));
    }

    /**
     * pressId fills the "{city_id}" placeholder, because filling is positional.
     */
    public void getPaperList(BasicResponseListener<PaperListBean> listener, int courseId, int pressId, int page) {
        execute(new NetRequest<>(PaperListBean.class, tikuPath("/{course_name}/paper_list/{city_id}/{page}", courseId, pressId, page), listener));
    }

    /**
     * The "/20" after the page placeholder is a fixed segment sent on every call.
     */
    public void getGradePapers(BasicResponseListener<PaperListBean> listener, int courseId, int gradeId, int page) {
        execute(new NetRequest<>(PaperListBean.class, tikuPath("/{course_name}/grade_papers/{grade_id}/{page}/20", courseId, gradeId, page), listener));
    }

    public void getAreaPaperList(BasicResponseListener<AreaPaperBean[]> listener, int courseId) {
        execute(new NetRequest<>(AreaPaperBean[].class, tikuPath("/{course_name}/city_paper_total", courseId), listener));
    }

    public void getPaperExercise(BasicResponseListener<ExerciseBean> listener, int courseId, int gradeId, int paperId) {
        execute(new NetRequest<>(ExerciseBean.class, tikuPath("/{course_name}/paper_exercise/{grade_id}/{paper_id}", courseId, gradeId,
                paperId), listener));
    }

    /**
     * Every request method ends here. The RequestManager comes from getInstance with the
     * application context, never a caller's context, and each request is added together with this
     * instance's tag.
     */
    public void execute(Request request) {
        RequestManager.getInstance(ChampionApplication.getContext()).addRequest(request, tag);
    }

    /**
     * The four path helpers differ only in their root: tiku, user, course or the account endpoint.
     */
    private String tikuPath(String extraSubPath, int... params) {
        return formatPath(ROOT_TIKU_URL, extraSubPath, params);
    }

    private String userPath(String extraSubPath, int... params) {
        return formatPath(ROOT_USER_URL, extraSubPath, params);
    }

    private String coursePath(String extraSubPath, int... params) {
        return formatPath(ROOT_COURSE_URL, extraSubPath, params);
    }

    private String accountPath(String extraSubPath, int... params) {
        return formatPath(END_POINT_ACC, extraSubPath, params);
    }

    // The first parameter is the course id when the path has a {course_name} placeholder;
    // the remaining parameters fill the other placeholders in order.
    private String formatPath(String rootPath, String extraSubPath, int... params) {
        // Example: tikuPath("/{course_name}/exercise/{grade_id}/{chapter_id}", 11, 7, 3) looks up
        // "czsx" for 11, drops 11 from the list, then fills 7 and 3 in turn. The result is
        // ROOT_TIKU_URL + "/czsx/exercise/7/3".
        String expectedPath = extraSubPath;
        int[] realParams = params;
        if (expectedPath.contains("{course_name}")) {
            // An id with no course code yields null, and replaceAll then throws
            // NullPointerException. A "{course_name}" path given no ints at all throws
            // ArrayIndexOutOfBoundsException here.
            String courseName = getCourseName(realParams[0]);

            expectedPath = expectedPath.replaceAll("\\{course_name\\}", courseName);

            int[] newParams = new int[params.length - 1];
            System.arraycopy(params, 1, newParams, 0, newParams.length);
            realParams = newParams;
        }
        // Each int replaces the first remaining "{...}" token. Surplus ints find nothing to
        // replace and change nothing, and placeholders left unfilled stay in the URL as literal
        // text.
        for (int i : realParams) {
            expectedPath = expectedPath.replaceFirst("\\{[^}]*\\}", "" + i);
        }
        return rootPath + expectedPath;
    }

    /**
     * Maps stages 1 to 4 to the codes used in user stage paths; "cz" and "gz" are the same codes
     * that getJuniorInfo and getSeniorInfo send.
     */
    private static String getStageCode(int stage) {
        String code;
        switch (stage) {
            case 1:
                code = "cz";
                break;
            case 2:
                code = "gz";
                break;
            case 3:
                code = "gk";
                break;
            case 4:
                code = "zk";
                break;
            default:
                throw new IllegalArgumentException("unknown stage.");
        }
        return code;
    }

    /**
     * Returns a display name for the same ids getCourseName covers, 1 to 27, in three blocks of
     * nine with the subjects in the same order. Any other id returns null, so callers must handle
     * null.
     */
    public static String getCourseNameHanzi(int courseId) {
        String courseCodeHanzi;
        switch (courseId) {
            case 10:
                courseCodeHanzi = "初中语文";
                break;
            case 11:
                courseCodeHanzi = "初中数学";
                break;
            case 12:
                courseCodeHanzi = "初中英语";
                break;
            case 13:
                courseCodeHanzi = "初中物理";
                break;
            case 14:
                courseCodeHanzi = "初中化学";
                break;
            case 15:
                courseCodeHanzi = "初中生物";
                break;
            case 16:
                courseCodeHanzi = "初中历史";
                break;
            case 17:
                courseCodeHanzi = "初中地理";
                break;
            case 18:
                courseCodeHanzi = "初中政治";
                break;
            case 1:
                courseCodeHanzi = "高中语文";
                break;
            case 2:
                courseCodeHanzi = "高中数学";
                break;
            case 3:
                courseCodeHanzi = "高中英语";
                break;
            case 4:
                courseCodeHanzi = "高中物理";
                break;
            case 5:
                courseCodeHanzi = "高中化学";
                break;
            case 6:
                courseCodeHanzi = "高中生物";
                break;
            case 7:
                courseCodeHanzi = "高中历史";
                break;
            case 8:
                courseCodeHanzi = "高中地理";
                break;
            case 9:
                courseCodeHanzi = "高中政治";
                break;
            case 19:
                courseCodeHanzi = "中考语文";
                break;
            case 20:
                courseCodeHanzi = "中考数学";
                break;
            case 21:
                courseCodeHanzi = "中考英语";
                break;
            case 22:
                courseCodeHanzi = "中考物理";
                break;
            case 23:
                courseCodeHanzi = "中考化学";
                break;
            case 24:
                courseCodeHanzi = "中考生物";
                break;
            case 25:
                courseCodeHanzi = "中考历史";
                break;
            case 26:
                courseCodeHanzi = "中考地理";
                break;
            case 27:
                courseCodeHanzi = "中考政治";
                break;
            default:
                courseCodeHanzi = null;
        }
        return courseCodeHanzi;
    }

    /**
     * Supplies the "{course_name}" segment for formatPath. Ids 1–9 give "gz" codes, 10–18 give
     * "cz" codes and 19–27 give "zk" codes; any other id gives null, which makes formatPath throw.
     */
    public static String getCourseName(int courseId) {
        String courseCode;
        switch (courseId) {
            case 10:
                courseCode = "czyw";
                break;
            case 11:
                courseCode = "czsx";
                break;
            case 12:
                courseCode = "czyy";
                break;
            case 13:
                courseCode = "czwl";
                break;
            case 14:
                courseCode = "czhx";
                break;
            case 15:
                courseCode = "czsw";
                break;
            case 16:
                courseCode = "czls";
                break;
            case 17:
                courseCode = "czdl";
                break;
            case 18:
                courseCode = "czzz";
                break;
            case 1:
                courseCode = "gzyw";
                break;
            case 2:
                courseCode = "gzsx";
                break;
            case 3:
                courseCode = "gzyy";
                break;
            case 4:
                courseCode = "gzwl";
                break;
            case 5:
                courseCode = "gzhx";
                break;
            case 6:
                courseCode = "gzsw";
                break;
            case 7:
                courseCode = "gzls";
                break;
            case 8:
                courseCode = "gzdl";
                break;
            case 9:
                courseCode = "gzzz";
                break;
            case 19:
                courseCode = "zkyw";
                break;
            case 20:
                courseCode = "zksx";
                break;
            case 21:
                courseCode = "zkyy";
                break;
            case 22:
                courseCode = "zkwl";
                break;
            case 23:
                courseCode = "zkhx";
                break;
            case 24:
                courseCode = "zksw";
                break;
            case 25:
                courseCode = "zkls";
                break;
            case 26:
                courseCode = "zkdl";
                break;
            case 27:
                courseCode = "zkzz";
                break;
            default:
                courseCode = null;
        }
        return courseCode;
    }

    /**
     * getRank turns this type into the rank path segment.
     */
    public enum RankType {
        // 排行榜类型
        TI_BA,
        XUE_BA;
    }

}
