/*
 * Subclass that wires ExamDateActivity to its intent extras, preferences, views and click
 * listeners. onCreate installs its own view-change notifier, injects preferences and extras, runs
 * the parent onCreate, restores the previous notifier and only then sets the layout.
 * setContentView reports the new views, and onViewChanged binds fields and listeners before
 * calling afterViews. This order means the parent's onCreate already sees the extras and
 * preferences, while afterViews sees both the bound views and the bean built in onCreate.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.ExamDateItemClickListener;
import unnamed.ExamDateRefreshClickListener;
import unnamed.ExamDateSetSchoolClickListener;

public final class ExamDateActivity_ extends ExamDateActivity implements HasViews, OnViewChangedListener {

    public static final String CURRENT_STAGE_EXTRA = "stage";
    public static final String CURRENT_YEAR_EXTRA = "year";
    public static final String SCHOOL_EXTRA = "school";
    public static final String INITIAL_EXTRA = "initial";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap must surround init_, because registerOnViewChangedListener adds this
        // activity to whichever notifier is current at that moment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because the layout is set after the parent onCreate, afterViews runs even when onCreate
        // has called finish for an unknown stage.
        setContentView(R.layout.activity_exam_date);
    }

    private void init_(Bundle savedInstanceState) {
        userInfoPref = new UserInfoPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        notifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        notifier.notifyViewChanged(this);
    }

    /**
     * Entry points for callers; each returns a builder bound to the given context or fragment.
     */
    public static ExamDateActivity_$IntentBuilder_ intent(Context context) {
        return new ExamDateActivity_$IntentBuilder_(context);
    }

    public static ExamDateActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ExamDateActivity_$IntentBuilder_(fragment);
    }

    public static ExamDateActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ExamDateActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5 the back key is turned into onBackPressed by hand; the event is still passed
        // on to the parent afterwards.
        if ((SdkVersionHelper.getSdkInt() < 5) && (keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mRetryBtn = (TextView) hasViews.findViewById(R.id.school_batch_retry);
        mListView = (ListView) hasViews.findViewById(R.id.dateListView);
        mSchoolLayout = (LinearLayout) hasViews.findViewById(R.id.school_batch_choose_layout);
        {
            View view = hasViews.findViewById(R.id.school_batch_choose);
            if (view != null) {
                view.setOnClickListener(new ExamDateSetSchoolClickListener(this));
            }
        }
        {
            if (mRetryBtn != null) {
                mRetryBtn.setOnClickListener(new ExamDateRefreshClickListener(this));
            }
            if (mListView != null) {
                mListView.setOnItemClickListener(new ExamDateItemClickListener(this));
            }
        }
        getSelectorBar();
        setFullScreen();
        // afterViews is called last, once every field it uses has been assigned.
        afterViews();
    }

    private void injectExtras_() {
        // Only keys that are present are copied, so a missing extra leaves the field at its
        // current value.
        final Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("initial"))
                initial = extras_.getBoolean("initial");
            if (extras_.containsKey("school"))
                school = ((UserSchoolInfoBean)extras_.getSerializable("school"));
            if (extras_.containsKey("stage"))
                currentStage = extras_.getInt("stage");
            if (extras_.containsKey("year"))
                currentYear = extras_.getInt("year");
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
