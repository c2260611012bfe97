/*
 * Handles the reply to a request that switches a course's textbook on or off in
 * TextbookSelectionActivity. On success it copies the fragment's hidden state into the activity
 * and into the matching UserTextbookBean, then refreshes textbooks through the data manager. It
 * next shows a toast chosen by hideCourse and either submits a press change or finishes the
 * activity. A null or unsuccessful reply, or a Volley error, goes to reportSwitchFailure with
 * hideCourse.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.CommonResponseBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.ui.activity.TextbookSelectionActivity;
import cn.dorvemex.android.shuati.ui.fragment.TextbookSelectionFragment;

import com.android.volley.VolleyError;

public class TextbookHiddenResponseListener extends BasicResponseListener {
    
    final TextbookSelectionActivity activity;
    final TextbookSelectionFragment fragment;
    /**
     * Entries are updated in place, and only the first one whose course id equals
     * activity.mCourseId is changed.
     */
    final UserTextbookBean[] beans;
    final boolean hideCourse;
    
    public TextbookHiddenResponseListener(
            TextbookSelectionActivity activity,
            Context context,
            TextbookSelectionFragment fragment,
            UserTextbookBean[] beans,
            boolean hideCourse) {
        
        super(context);
        this.activity = activity;
        this.fragment = fragment;
        this.beans = beans;
        this.hideCourse = hideCourse;
    }

    @Override
    protected void onSuccess(Object response) {
        handleResponse((CommonResponseBean)response);
    }

    protected void handleResponse(CommonResponseBean bean) {
        if (bean != null && bean.getSuccess()) {
            // mIsHidden must be set before the loop and the press check, because both read it.
            activity.mIsHidden = fragment.isTextbookHidden();
            for (int i = 0; i < beans.length; i++) {
                if (beans[i].getCourseId() == activity.mCourseId) {
                    beans[i].setHidden(activity.mIsHidden);
                    break;
                }
            }
            
            TextbookSelectionActivity.getDataManager(activity).refreshTextbooks();
            if (hideCourse) {
                Toast.makeText(activity, "课程开关已关闭", Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(activity, "课程开关已打开", Toast.LENGTH_SHORT).show();
            }
            
            // When the textbook ends up shown (mIsHidden 0) and the selected press name differs
            // from activity.mPressName, the press change is submitted and the activity stays open.
            // Otherwise it finishes. The selected textbook and its press name must be non-null
            // here.
            if (activity.mIsHidden == 0) {
                String pressName = fragment.getTextbookSelected().getPressName();
                if (!pressName.equals(activity.mPressName)) {
                    TextbookSelectionActivity.submitPressChangeFrom(activity);
                    return;
                }
            }
            
            activity.finish();
        }
        else {
            TextbookSelectionActivity.reportSwitchFailure(activity, hideCourse);
        }
    }
    
    @Override
    protected void onError(VolleyError error) {
        TextbookSelectionActivity.reportSwitchFailure(activity, hideCourse);
    }
}
