/*
 * Extends RegisterCourseActivity to supply its extras, saved state and view bindings. In onCreate,
 * init_ loads mRegisterInfo first from the intent and then from any saved bundle, before the
 * parent's onCreate reads it. The layout is set afterwards, which triggers onViewChanged to bind
 * the header and selector bar and run afterViews. The bean is saved under "mRegisterInfo" in
 * onSaveInstanceState and read back under that key on recreation.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RegisterCourseActivity_
    extends RegisterCourseActivity
    implements HasViews, OnViewChangedListener
{

    public final static String M_REGISTER_INFO_EXTRA = "register_info";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Keeps this notifier current while init_ and the parent's onCreate run, so registrations
        // land here; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Set after super.onCreate, so views bind and afterViews runs only once the stage is
        // settled.
        setContentView(cn.dorvemex.android.shuati.R.layout.activity_register_courses);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readIntentExtras();
        // Runs after readIntentExtras, so on recreation the saved bean replaces the intent's bean,
        // even when the saved value is null.
        restoreRegisterInfo(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static RegisterCourseActivity_$IntentBuilder_ intent(Context context) {
        return new RegisterCourseActivity_$IntentBuilder_(context);
    }

    public static RegisterCourseActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new RegisterCourseActivity_$IntentBuilder_(fragment);
    }

    public static RegisterCourseActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RegisterCourseActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only below SDK 5 does a first back press go to onBackPressed; super still sees the key.
        if (SdkVersionHelper.getSdkInt() < 5 && keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Both views are bound before afterViews, which uses them.
        mHeaderText = ((TextView) hasViews.findViewById(cn.dorvemex.android.shuati.R.id.list_header_text));
        mSelectorBar = ((SelectorBar) hasViews.findViewById(cn.dorvemex.android.shuati.R.id.selectbar));
        afterViews();
    }

    private void readIntentExtras() {
        Bundle extras_ = this.getIntent().getExtras();
        // With no extras, or no such key, the field is left as it was.
        if (extras_!= null) {
            if (extras_.containsKey(M_REGISTER_INFO_EXTRA)) {
                mRegisterInfo = ((RegisterInfoBean) extras_.getSerializable(M_REGISTER_INFO_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reading keeps mRegisterInfo in step with a replaced intent.
        super.setIntent(newIntent);
        readIntentExtras();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mRegisterInfo", mRegisterInfo);
    }

    private void restoreRegisterInfo(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            mRegisterInfo = ((RegisterInfoBean) savedInstanceState.getSerializable("mRegisterInfo"));
        }
    }

    @Override
    public View findViewById(int id) {
        // Plain delegation, used by onViewChanged through the HasViews it receives.
        return super.findViewById(id);
    }

}
