/*
 * Holds one feedback submission and flattens it into the string form fields content, contact and
 * role that postFeedback sends.
 */
package cn.dorvemex.android.shuati.feedback.net;

import java.util.HashMap;
import java.util.Map;

/**
 * Params to submit feedback
 */
public class SubmitParam {
    private String contact;
    private String content;
    /**
     * Stored as 1 for Teacher and as 0 for Student or a null role.
     */
    private int role;

    public static enum Role{Student,Teacher}

    public SubmitParam(String content, String contact, Role role) {
        this.contact = contact;
        this.content = content;
        if(role!=null) {
            this.role = role == Role.Teacher ? 1 : 0;
        }else{
            this.role = 0;
        }
    }

    public SubmitParam(String content, String contact) {
        this(content, contact, null);
    }

    public Map<String, String> toParams() {
        Map<String, String> params = new HashMap<>();
        params.put("content", content);
        params.put("contact", contact);
        // role is sent as the text 1 or 0; a null content or contact is stored as a null value.
        params.put("role", String.valueOf(role));
        return params;
    }
}
