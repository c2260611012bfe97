package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

/**
 * Subclass that runs the injection and extra-reading steps for TextbookSelectionActivity, so
 * launches must target this class for those fields to be filled.
 */
public final class TextbookSelectionActivity_
    extends TextbookSelectionActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * Bundle key for mCourseId; the intent builder uses the same constant, so both sides stay in
     * step.
     */
    public final static String M_COURSE_ID_EXTRA = "course_id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    /**
     * Key text differs from the field name; senders must use this constant, not a guessed
     * "is_hidden" string.
     */
    public final static String M_IS_HIDDEN_EXTRA = "is_showing";
    public final static String M_PRESS_NAME_EXTRA = "press_name";
    public final static String M_COURSE_NAME_EXTRA = "course_name";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in while init_ and the parent onCreate run, so listeners
        // registered then attach to this activity's notifier; the previous one is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // init_ runs before super.onCreate so the parent already sees userInfoPref and the extras.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Runs after the parent's onCreate, so the view callbacks fire only once the fragment
        // setup there has been done.
        setContentView(R.layout.layout_activity_fragment);
    }

    private void init_(Bundle savedInstanceState) {
        // Must be set before super.onCreate, which may read the preference.
        userInfoPref = new UserInfoPref_(this);
        handleBack();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload fires onViewChanged, so calling it twice runs afterViews
        // twice.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static TextbookSelectionActivity_$IntentBuilder_ intent(Context context) {
        return new TextbookSelectionActivity_$IntentBuilder_(context);
    }

    public static TextbookSelectionActivity_$IntentBuilder_ intent(android.app.Fragment supportFragment) {
        return new TextbookSelectionActivity_$IntentBuilder_(supportFragment);
    }

    public static TextbookSelectionActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new TextbookSelectionActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back-key handling only on SDK levels below ECLAIR, first press only; newer levels call
        // onBackPressed themselves.
        if ((SdkVersionHelper.getSdkInt() < android.os.Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Copies only keys present in the extras; absent keys leave the field at its current value,
     * and a null bundle changes nothing.
     */
    private void handleBack() {
        final Bundle extras_ = getIntent().getExtras();
        if (extras_ != null) {
            if (extras_.containsKey(M_IS_HIDDEN_EXTRA)) {
                mIsHidden = extras_.getInt(M_IS_HIDDEN_EXTRA);
            }
            if (extras_.containsKey(M_COURSE_ID_EXTRA)) {
                mCourseId = extras_.getInt(M_COURSE_ID_EXTRA);
            }
            if (extras_.containsKey(M_PRESS_NAME_EXTRA)) {
                mPressName = extras_.getString(M_PRESS_NAME_EXTRA);
            }
            if (extras_.containsKey(M_COURSE_NAME_EXTRA)) {
                mCourseName = extras_.getString(M_COURSE_NAME_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras whenever the intent is replaced, so fields follow the newest intent.
        handleBack();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Order matters: the selector bar is looked up before afterViews uses it.
        getSelectorBar();
        setFullScreen();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
