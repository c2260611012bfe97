/*
 * Issues the message-center HTTP calls. Each public method builds one request with
 * MsgCenterReqBuilder from a fixed URL and response type, attaches the caller's listener and a
 * header set, and hands the built request to the inherited execute. System-message calls send
 * SystemMsgReqHeader, question-and-answer calls send SimpleReqHeader, and feedback calls send
 * MoreInfoReqHeader. Query values are appended as raw text with no encoding. Every call is a GET
 * except postFeedback, which sets method 1 and sends form parameters taken from SubmitParam.
 */
package cn.dorvemex.android.shuati.feedback.net;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.FBSubmitBean;
import cn.dorvemex.android.shuati.data.bean.FBackBean;
import cn.dorvemex.android.shuati.data.bean.NewMsgCountBean;
import cn.dorvemex.android.shuati.data.bean.ProblemBean;
import cn.dorvemex.android.shuati.data.bean.ProblemDetailBean;
import cn.dorvemex.android.shuati.data.bean.SystemMsgBean;
import cn.dorvemex.android.shuati.data.bean.SystemMsgDetailBean;
import cn.dorvemex.android.shuati.feedback.net.headers.MoreInfoReqHeader;
import cn.dorvemex.android.shuati.feedback.net.headers.SimpleReqHeader;
import cn.dorvemex.android.shuati.feedback.net.headers.SystemMsgReqHeader;

public class MsgCenterNetwork extends Network {

    /**
     * All paths are built on END_POINT_MSG_CENTER from the base Network class, and each derived
     * URL is concatenated once, when the class loads.
     */
    private static final String systemMsgUrl = END_POINT_MSG_CENTER + "/SystemMessage";
    private static final String qaUrl = END_POINT_MSG_CENTER + "/general_qa";
    private static final String feedbackUrl = END_POINT_MSG_CENTER + "/Feedback";
    private static final String systemMsgListUrl = systemMsgUrl + "/message";
    private static final String systemMsgDetailUrl = systemMsgUrl + "/message/content";
    private static final String newMsgCountUrl = systemMsgUrl + "/message/new";
    private static final String problemListUrl = qaUrl + "/qa";
    /**
     * The {id} segment is filled in by MsgCenterReqBuilder.replaceId, so with id 7 the path ends
     * in /general_qa/qa/7.
     */
    private static final String problemDetailUrl = qaUrl + "/qa/{id}";
    private static final String feedbackListUrl = feedbackUrl + "/feedbacks";
    /**
     * Same path as feedbackListUrl; the list and submit calls are told apart only by HTTP method
     * and the form body.
     */
    private static final String feedbackSubmitUrl = feedbackUrl + "/feedbacks";

    public MsgCenterNetwork(Object tag) {
        super(tag);
    }

    public void getSystemMsgList(BasicResponseListener<SystemMsgBean[]> listener, int clientId) {
        execute(new MsgCenterReqBuilder<>(systemMsgListUrl, SystemMsgBean[].class)
                .addUrlParams("type=" + clientId)
                .setListener(listener)
                .putHeaders(new SystemMsgReqHeader())
                .build());
    }

    public void getSystemMsgDetail(BasicResponseListener<SystemMsgDetailBean> listener, int id) {
        execute(new MsgCenterReqBuilder<>(systemMsgDetailUrl, SystemMsgDetailBean.class)
                .addUrlParams("id=" + id)
                .setListener(listener)
                .putHeaders(new SystemMsgReqHeader())
                .build());
    }

    /**
     * Builds a query with two values. addUrlAnd must sit between the addUrlParams calls because
     * the builder adds only the leading ?, so id 5 and clientId 2 give
     * .../SystemMessage/message/new?id=5&type=2.
     */
    public void getSystemNewMsgCount(BasicResponseListener<NewMsgCountBean> listener, int id, int clientId) {
        execute(new MsgCenterReqBuilder<>(newMsgCountUrl, NewMsgCountBean.class)
                .addUrlParams("id=" + id)
                .addUrlAnd()
                .addUrlParams("type=" + clientId)
                .setListener(listener)
                .putHeaders(new SystemMsgReqHeader())
                .build());
    }

    public void getProblemList(BasicResponseListener<ProblemBean[]> listener) {
        execute(new MsgCenterReqBuilder<>(problemListUrl, ProblemBean[].class)
                .setListener(listener)
                .putHeaders(new SimpleReqHeader())
                .build());
    }

    public void getProblemDetail(BasicResponseListener<ProblemDetailBean> listener, int id) {
        execute(new MsgCenterReqBuilder<>(problemDetailUrl, ProblemDetailBean.class)
                .setListener(listener)
                .putHeaders(new SimpleReqHeader())
                .replaceId(id)
                .build());
    }

    public void getFeedbackList(BasicResponseListener<FBackBean[]> listener) {
        execute(new MsgCenterReqBuilder<>(feedbackListUrl, FBackBean[].class)
                .setListener(listener)
                .putHeaders(new MoreInfoReqHeader())
                .build());
    }

    /**
     * param must be non-null because toParams is called on it; its content, contact and role
     * become the POST form fields.
     */
    public void postFeedback(BasicResponseListener<FBSubmitBean> listener, SubmitParam param) {
        // method 1 = POST
        execute(new MsgCenterReqBuilder<>(feedbackSubmitUrl, FBSubmitBean.class)
                .setListener(listener)
                .putHeaders(new MoreInfoReqHeader())
                .putPostParams(param.toParams())
                .setMethod(1)
                .build());
    }
}
