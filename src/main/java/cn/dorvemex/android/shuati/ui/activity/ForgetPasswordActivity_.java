/*
 * The subclass that is actually launched for ForgetPasswordActivity. Before the parent's onCreate,
 * it registers for view-change notices, reads the phone_number extra and restores saved fields; it
 * then inflates the layout. Inflation triggers onViewChanged, which looks up each view, attaches
 * the next-step and get-code click listeners and finally calls afterViews. phoneNumber and
 * verifyCode are written in onSaveInstanceState and read back on creation.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.dralatro.common.widget.LabeledEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.NextStepClickListener;
import unnamed.RequireCodeClickListener;

public final class ForgetPasswordActivity_ extends ForgetPasswordActivity
    implements HasViews, OnViewChangedListener
{
    public final static String PHONE_NUMBER_EXTRA = "phone_number";

    /**
     * Holds the listeners that register while it is the current notifier and tells them when
     * content is set.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This notifier is current only around init_ and the parent onCreate, so this activity's
        // registration lands in it; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Inflating after super.onCreate means the parent's theme is already applied; the
        // overridden setContentView then fires onViewChanged.
        setContentView(R.layout.activity_user_forgetpassword);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readPhoneNumberExtra();
        // Runs after the extra is read, so a non-null saved bundle overrides the intent's number;
        // a missing key in that bundle yields null.
        restoreState(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Every setContentView variant notifies, so the views are looked up again whenever the
        // content is replaced.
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

    public static ForgetPasswordActivity_$IntentBuilder_ intent(Context context) {
        return new ForgetPasswordActivity_$IntentBuilder_(context);
    }

    public static ForgetPasswordActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ForgetPasswordActivity_$IntentBuilder_(fragment);
    }

    public static ForgetPasswordActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ForgetPasswordActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSelectorBar = ((SelectorBar) hasViews.findViewById(R.id.selector_bar));
        mMobileEdit = ((LabeledEditText) hasViews.findViewById(R.id.edit_mobile));
        verifyCodeEditText = ((LabeledEditText) hasViews.findViewById(R.id.edit_verify_code));
        getCodeButton = ((Button) hasViews.findViewById(R.id.btn_get_code));
        // The next-step button is not a field, so it is looked up only to attach its listener; the
        // null checks skip listeners when the layout lacks the view.
        View view_nextstep = hasViews.findViewById(R.id.btn_nextstep);
        if (view_nextstep!= null) {
            view_nextstep.setOnClickListener(new NextStepClickListener(this));
        }
        if (getCodeButton!= null) {
            getCodeButton.setOnClickListener(new RequireCodeClickListener(this));
        }
        // afterViews runs last, so every field it reads is already assigned.
        afterViews();
    }

    private void readPhoneNumberExtra() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey("phone_number")) {
                phoneNumber = extras_.getString("phone_number");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement intent re-reads the extra; phoneNumber changes only if the key is present.
        readPhoneNumberExtra();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the field names, which differ from the phone_number extra key.
        outState.putString("phoneNumber", phoneNumber);
        outState.putString("verifyCode", verifyCode);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            phoneNumber = savedInstanceState.getString("phoneNumber");
            verifyCode = savedInstanceState.getString("verifyCode");
        }
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
