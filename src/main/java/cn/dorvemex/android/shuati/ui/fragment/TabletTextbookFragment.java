/*
 * Shows the user's textbooks in a list on tablet layouts. The list is filled from two sources: the
 * data manager's cached textbooks, used on a fresh view restore or on retry, and
 * TextbooksUpdateEvent2 events received while the fragment is resumed. Each path stores the array
 * in mUserCourses, reports a load state through notifyState, then calls showTextbooks.
 * showTextbooks builds the adapter once and afterwards only pushes new data into it. The data
 * manager is set in onCreate, which runs before the restore path queries it.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.data.manager.events.TextbooksUpdateEvent2;
import cn.dorvemex.android.shuati.data.manager.notifier.EventBusNotifier;
import cn.dorvemex.android.shuati.ui.adaptor.UserTextbookListAdapter;

import com.google.common.eventbus.Subscribe;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

@EFragment(R.layout.fragment_tablet_textbook)
public class TabletTextbookFragment extends BaseAsyncFragment {

    @Pref
    protected UserInfoPref_ userInfoPref;

    /**
     * Last loaded textbook array, shared by the restore, retry and event paths. Null means nothing
     * has been loaded yet, and that is how retry and restore decide whether to query the data
     * manager.
     */
    protected UserTextbookBean[] mUserCourses;

    @ViewById(R.id.listView)
    protected ListView listView;

    private UserTextbookListAdapter adapter;

    private IDataManager dataManager;

    public static TabletTextbookFragment newInstance() {
        return TabletTextbookFragment_.builder().build();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        dataManager = DataManager2.getInstance(getActivity());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration spans resume to pause only, so update events posted while paused never
        // reach this fragment. Data loaded in that gap is picked up by the restore or retry path
        // instead.
        EventBusNotifier.register(this);

    }

    @Override
    public void onPause() {
        super.onPause();
        EventBusNotifier.unregister(this);
    }

    @Subscribe
    public void onTextbooksUpdated(TextbooksUpdateEvent2 event) {
        // An event is applied only after onCreate has set the data manager.
        if (dataManager != null) {
            if (event.isSuccess()) {
                notifyState(STATE_SUCCESS);
                mUserCourses = event.getData();
                showTextbooks();
            } else {
                notifyState(STATE_FAILED);
            }
        }
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);

        // The fragment fills itself here only on a fresh start with no saved bundle. After a
        // recreation with saved state, this method leaves the list and the load state untouched.
        if (savedInstanceState == null) {
            if (mUserCourses == null) {
                mUserCourses = dataManager.getTextbooks();
                // An empty array is treated like null: both show the loading state and wait for an
                // update event. For example, a cached array of length 0 leads to STATE_LOADING,
                // not to an empty list.
                if (mUserCourses != null && mUserCourses.length > 0) {
                    notifyState(STATE_SUCCESS);
                    showTextbooks();
                }else{
                    notifyState(STATE_LOADING);
                }
            }else{
                notifyState(STATE_SUCCESS);
                showTextbooks();
            }
        }
    }

    private void showTextbooks() {
        // Grade type is read from preferences on every call, but it only reaches the adapter when
        // the adapter is first created. Later calls pass just the array.
        int gradeType = userInfoPref.gradeType().get();
        if (adapter == null){
            adapter = new UserTextbookListAdapter(getActivity(), mUserCourses, gradeType);
            listView.setAdapter(adapter);
        }
        adapter.setData(mUserCourses);
    }

    @Override
    public void retry() {
        // Retry queries the data manager only while no array is held. Once mUserCourses is set,
        // even to an empty array, retry does nothing.
        if (mUserCourses == null) {
            mUserCourses = dataManager.getTextbooks();
            if (mUserCourses != null && mUserCourses.length > 0) {
                notifyState(STATE_SUCCESS);
                showTextbooks();
            }else{
                notifyState(STATE_LOADING);
            }
        }
    }


}
