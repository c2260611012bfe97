/*
 * Lists the user's textbooks per course for settings, and opens the textbook selection screen when
 * a course is tapped. Textbooks come from two places: the data manager, on a fresh or data-less
 * restore and on retry, and TextbooksUpdateEvent2 events while the fragment is resumed. Each path
 * stores them in mTextbooks, sets the load state and calls showTextbooks. The data manager is
 * obtained only when the host is a TextbookSettingsActivity, and the restore and click paths check
 * for that host as well. onActivityResult updates one matching course from a returned TextbookBean
 * and redisplays the list.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.data.manager.events.TextbooksUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.notifier.EventBusNotifier;
import cn.dorvemex.android.shuati.ui.activity.TextbookSelectionActivity;
import cn.dorvemex.android.shuati.ui.activity.TextbookSettingsActivity;
import cn.dorvemex.android.shuati.ui.adaptor.UserTextbookListAdapter;
import cn.dorvemex.android.shuati.utils.LogUtils;

import com.google.common.eventbus.Subscribe;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_textbook_settings)
public class TextbookSettingsFragment extends BaseAsyncFragment {

    public static final String TAG = TextbookSettingsFragment.class.getSimpleName();

    /**
     * Request code matched in onActivityResult. Only results under this code with result code 1
     * are applied.
     */
    public static final int REQUEST_REGISTER_PRESS = 0x117;

    @FragmentArg("stage")
    protected String mStage;

    @ViewById(R.id.textbookList)
    protected ListView mTextbookList;

    protected UserTextbookBean[] mTextbooks;

    @Pref
    protected UserInfoPref_ userInfoPref;

    private IDataManager dataManager;

    private UserTextbookListAdapter adapter;

    /**
     * Returns a fragment with no arguments bundle, so mStage is never injected. The other overload
     * sets it through the builder.
     */
    public static Fragment newInstance() {
        return new TextbookSettingsFragment_();
    }

    public static TextbookSettingsFragment newInstance(String stageStr) {
        return TextbookSettingsFragment_.builder().mStage(stageStr).build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // For any other host activity, dataManager stays null, and onTextbooksUpdated then ignores
        // every event.
        if (getActivity() instanceof TextbookSettingsActivity) {
            dataManager = DataManager2.getInstance(getActivity());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Update events arrive only between resume and pause.
        EventBusNotifier.register(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusNotifier.unregister(this);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Subscribe
    public void onTextbooksUpdated(TextbooksUpdateEvent2 event) {
        if (dataManager != null) {
            LogUtils.e(this, "onTextbooksUpdated");
            if (event.isSuccess()) {
                notifyState(STATE_SUCCESS);
                mTextbooks = event.getData();
                showTextbooks();
            } else {
                notifyState(STATE_FAILED);
            }
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // This also runs after a recreation when no textbooks are held. For example, a saved
        // bundle with mTextbooks null still leads to a load from the data manager.
        if (savedInstanceState == null || mTextbooks == null) {
            if (getActivity() instanceof TextbookSettingsActivity) {
                if (mTextbooks == null) {
                    mTextbooks = dataManager.getTextbooks();
                    // Only null shows the loading state. An empty array counts as success and
                    // shows an empty list.
                    if (mTextbooks == null) {
                        notifyState(STATE_LOADING);
                    } else {
                        notifyState(STATE_SUCCESS);
                        showTextbooks();
                    }
                }else{
                    notifyState(STATE_SUCCESS);
                    showTextbooks();
                }

            }
        }
    }


    @Override
    public void retry() {
        // Retry queries the data manager only while mTextbooks is null. An empty array counts as
        // loaded.
        if (mTextbooks == null) {
            mTextbooks = dataManager.getTextbooks();
            if (mTextbooks == null) {
                notifyState(STATE_LOADING);
            } else {
                notifyState(STATE_SUCCESS);
                showTextbooks();
            }
        }
    }

    private void showTextbooks() {
        // Grade type reaches the adapter only when the adapter is first created. Later calls pass
        // only the new array.
        int gradeType = userInfoPref.gradeType().get();
        if (adapter == null) {
            adapter = new UserTextbookListAdapter(getActivity(), mTextbooks, gradeType);
            mTextbookList.setAdapter(adapter);
        }
        adapter.setData(mTextbooks);
    }

    @ItemClick(R.id.textbookList)
    public void courseSelected(final UserTextbookBean textbook) {
        if (textbook != null && getActivity() instanceof TextbookSettingsActivity) {
            TextbookSelectionActivity.startActivity(getActivity(), textbook.getCourseId(), textbook.getCourseName(), textbook.getPublisherName(), textbook.isHidden());
        }
    }

    /**
     * Returns the held array itself, so changes a caller makes to its entries also change what
     * this fragment displays.
     */
    public UserTextbookBean[] getUserTextbooks() {
        return this.mTextbooks;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three checks must pass: the request code, a result code of 1 and a non-null intent.
        if (requestCode == REQUEST_REGISTER_PRESS && resultCode == 1 && data != null) {
            // The "course_press" extra is cast to TextbookBean. If the extra is missing, this
            // gives null and nothing is changed.
            TextbookBean TextbookBean = (TextbookBean) data.getSerializableExtra("course_press");

            if (mTextbooks != null && TextbookBean != null) {
                // Only the first entry with a matching course id is updated. For example, a
                // returned bean for course 5 sets the publisher id, publisher name and cover of
                // the first user textbook with course id 5, then the loop stops.
                for(UserTextbookBean bean : mTextbooks) {
                    if (bean.getCourseId() == TextbookBean.getCourseId()) {
                        bean.setPublisherId(TextbookBean.getPressId());
                        bean.setPublisherName(TextbookBean.getPressName());
                        bean.setCover(TextbookBean.getImage());
                        break;
                    }
                }
                // The list is redrawn even when no course matched.
                showTextbooks();
            }

        }
    }

}
