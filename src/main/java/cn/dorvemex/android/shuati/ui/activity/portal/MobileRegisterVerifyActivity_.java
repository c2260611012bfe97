/*
 * Concrete subclass that the intent builder launches. It fills the fields in order. onCreate first
 * injects the intent extras, then lets any saved state override them, then sets the layout.
 * Setting the layout triggers view lookup and afterViews. onSaveInstanceState writes the two
 * fields back so they survive recreation.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.dralatro.common.widget.LabeledEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class MobileRegisterVerifyActivity_
        extends MobileRegisterVerifyActivity
        implements HasViews, OnViewChangedListener {

    public static final String REGISTER_INFO_BEAN_EXTRA = "registerInfoBean";
    public static final String SMS_SENT_MILLIS_EXTRA = "smsSentMillis";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this notifier current, so the listener registered in init_ attaches to it. The
        // previous notifier is put back after super.onCreate so that other components are not
        // affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // Runs before super.onCreate, so the fields are filled before the base class's onCreate
        // runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The override below notifies the listener. That leads to onViewChanged and then
        // afterViews, which needs registerInfoBean and smsSentMillis already set.
        setContentView(R.layout.fragment_mobile_register_verify);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras come first and saved state second, so after recreation the saved smsSentMillis
        // (for example one reset by a resend) wins over the original extra.
        injectExtras_();
        restoreInstanceState(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView variant notifies, so the views are looked up again and afterViews
        // runs once per call.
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

    public static MobileRegisterVerifyActivity_$IntentBuilder_ intent(Context context) {
        return new MobileRegisterVerifyActivity_$IntentBuilder_(context);
    }

    public static MobileRegisterVerifyActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new MobileRegisterVerifyActivity_$IntentBuilder_(fragment);
    }

    public static MobileRegisterVerifyActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new MobileRegisterVerifyActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // The views are looked up by id in the current layout before afterViews uses them.
        mSelectorBar = ((SelectorBar) hasViews.findViewById(R.id.activity_selector_bar));
        retryNextButton = ((TextView) hasViews.findViewById(R.id.retry_sms_id));
        codeInput = ((LabeledEditText) hasViews.findViewById(R.id.verify_code_id));
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // With no extras the fields keep their defaults. An smsSentMillis of 0 makes the remaining
        // time negative, so no countdown starts.
        if (extras_!= null) {
            if (extras_.containsKey(REGISTER_INFO_BEAN_EXTRA)) {
                registerInfoBean = ((RegisterInfoBean) extras_.getSerializable(REGISTER_INFO_BEAN_EXTRA));
            }
            if (extras_.containsKey(SMS_SENT_MILLIS_EXTRA)) {
                smsSentMillis = extras_.getLong(SMS_SENT_MILLIS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Fields are re-read from the replacing intent. afterViews is not run again here, so any
        // countdown already running keeps going.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The extra keys are reused for saved state, so the same names serve both paths.
        outState.putSerializable(REGISTER_INFO_BEAN_EXTRA, registerInfoBean);
        outState.putLong(SMS_SENT_MILLIS_EXTRA, smsSentMillis);
    }

    private void restoreInstanceState(Bundle savedInstanceState) {
        // On first creation the bundle is null and the injected extras stand. Otherwise getLong
        // returns 0 if the key is absent.
        if (savedInstanceState!= null) {
            registerInfoBean = ((RegisterInfoBean) savedInstanceState.getSerializable(REGISTER_INFO_BEAN_EXTRA));
            smsSentMillis = savedInstanceState.getLong(SMS_SENT_MILLIS_EXTRA);
        }
    }

    @Override
    public View findViewById(int id) {
        // Delegates to the activity; the override exists to satisfy HasViews for the notifier.
        return super.findViewById(id);
    }
}
