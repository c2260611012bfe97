/*
 * Subclass of RegisterVerifyCodeActivity that fills in its extras, saved state, views and click
 * listeners before the base class uses them. onCreate installs this instance's view notifier,
 * reads the launching Intent's extras and any saved state, then runs the base onCreate and
 * inflates the layout. Each setContentView variant fires the notifier, which calls onViewChanged
 * to look up the widgets, attach click listeners and finally run afterViews. Saved state carries
 * leftMillis and mRegisterInfo across recreation, and a later setIntent re-reads the extras.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

import com.dralatro.common.widget.ManageableEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.VerifyGoToLoginClickListener;
import unnamed.VerifyGoToNextClickListener;

public final class RegisterVerifyCodeActivity_ extends RegisterVerifyCodeActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * These keys must match the ones the intent builder writes; if either side is renamed alone,
     * injectExtras_ skips the value without error.
     */
    public final static String M_REGISTER_INFO_EXTRA = "mRegisterInfo";
    public final static String SMS_SENT_MILLS_EXTRA = "smsSentMills";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only around init_ and super.onCreate, so listeners registered
        // there attach to this instance's notifier; the previous one is put back before
        // setContentView triggers the notification.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // init_ runs before super.onCreate so the base class already sees the extras and restored
        // fields when its own onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_register_verify_code);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Restoring after the extras means a saved mRegisterInfo replaces the Intent's copy when
        // the activity is recreated.
        restoreInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Notifying after the content view is set lets onViewChanged find the views; it fires
        // again on every later setContentView call.
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier.notifyViewChanged(this);
    }

    public static RegisterVerifyCodeActivity_$IntentBuilder_ intent(Context context) {
        return new RegisterVerifyCodeActivity_$IntentBuilder_(context);
    }

    public static RegisterVerifyCodeActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new RegisterVerifyCodeActivity_$IntentBuilder_(fragment);
    }

    public static RegisterVerifyCodeActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new RegisterVerifyCodeActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup yields null when the layout lacks that id; only the back view and the OK
        // button are null-checked before listeners are attached.
        mDescTextView = ((TextView) hasViews.findViewById(R.id.verify_desc));
        mDescTextView = mDescTextView;
        mCodeInput = ((ManageableEditText) hasViews.findViewById(R.id.verify_code_et));
        mResentBtn = ((TextView) hasViews.findViewById(R.id.to_re_sent));
        mOkButton = ((Button) hasViews.findViewById(R.id.verify_ok));
        {
            View view = hasViews.findViewById(R.id.registe_back);
            if (view != null) {
                view.setOnClickListener(new VerifyGoToLoginClickListener(this));
            }
        }
        if (mOkButton != null) {
            mOkButton.setOnClickListener(new VerifyGoToNextClickListener(this));
        }
        // afterViews runs last, once every field and listener above is in place.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // A key that is absent leaves the field at its current value instead of clearing it.
            if (extras_.containsKey(M_REGISTER_INFO_EXTRA)) {
                mRegisterInfo = ((RegisterInfoBean) extras_.getSerializable(M_REGISTER_INFO_EXTRA));
            }
            if (extras_.containsKey(SMS_SENT_MILLS_EXTRA)) {
                smsSentMills = extras_.getLong(SMS_SENT_MILLS_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras lets a replacement Intent update mRegisterInfo and smsSentMills;
        // the views are not touched here.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Only leftMillis and mRegisterInfo are saved; smsSentMills is not, so after recreation it
        // comes back only from the Intent extras.
        outState.putLong("leftMillis", leftMillis);
        outState.putSerializable("mRegisterInfo", mRegisterInfo);
    }

    private void restoreInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // getLong returns 0 when the key is missing, so leftMillis becomes 0 if the bundle
            // lacks it.
            leftMillis = savedInstanceState.getLong("leftMillis");
            mRegisterInfo = ((RegisterInfoBean) savedInstanceState.getSerializable("mRegisterInfo"));
        }
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
