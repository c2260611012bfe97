/*
 * Subclass of ResetPasswordActivity that fills in the verification code, phone number, views and
 * sign-in click listener. onCreate installs this instance's notifier, reads extras and saved
 * state, runs the base onCreate, restores the previous notifier and inflates
 * activity_reset_password. Setting the content view triggers onViewChanged, which looks up the top
 * bar and both password fields, attaches the sign-in listener and then calls afterViews. Both
 * strings are written to and read back from saved state under their own names.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.dralatro.common.widget.LabeledEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.ResetPasswordClickListener;

public final class ResetPasswordActivity_ extends ResetPasswordActivity
    implements HasViews, OnViewChangedListener
{
    /**
     * Keys shared with the intent builder; both sides must use the same strings for the values to
     * arrive.
     */
    public final static String VERIFY_CODE_EXTRA = "verifyCode";
    public final static String PHONE_NUMBER_EXTRA = "phoneNumber";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered during init_ and the base onCreate go to this instance's notifier;
        // the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        // Extras and saved state are loaded before the base onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_reset_password);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectExtras_();
        // Saved state is applied after the extras, so after recreation the saved verifyCode and
        // phoneNumber replace the Intent's values.
        restoreInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Firing the notifier only after the layout is set is what lets onViewChanged find the
        // views.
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

    public static ResetPasswordActivity_$IntentBuilder_ intent(Context context) {
        return new ResetPasswordActivity_$IntentBuilder_(context);
    }

    public static ResetPasswordActivity_$IntentBuilder_ intent(android.app.Fragment fragment) {
        return new ResetPasswordActivity_$IntentBuilder_(fragment);
    }

    public static ResetPasswordActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ResetPasswordActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Each lookup is null if the layout lacks the id; afterViews uses passwordConfirmEditText
        // and passwordEditText without a check, so the layout must contain both.
        mSelectorBar = ((SelectorBar) hasViews.findViewById(R.id.shua_top_bar));
        passwordEditText = ((LabeledEditText) hasViews.findViewById(R.id.password));
        passwordConfirmEditText = ((LabeledEditText) hasViews.findViewById(R.id.password_confirm));
        {
            // The sign-in view is wired only when present; its listener is what leads to
            // resetPassword.
            View view = hasViews.findViewById(R.id.sign_in_btn);
            if (view!= null) {
                view.setOnClickListener(new ResetPasswordClickListener(this));
            }
        }
        // afterViews comes last, after every field and listener above is set.
        afterViews();
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            // Missing keys leave the current field values as they are.
            if (extras_.containsKey(VERIFY_CODE_EXTRA)) {
                verifyCode = extras_.getString(VERIFY_CODE_EXTRA);
            }
            if (extras_.containsKey(PHONE_NUMBER_EXTRA)) {
                phoneNumber = extras_.getString(PHONE_NUMBER_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // A replacement Intent refreshes verifyCode and phoneNumber.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("verifyCode", verifyCode);
        outState.putString("phoneNumber", phoneNumber);
    }

    private void restoreInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // getString returns null for a missing key, so a bundle without these entries clears
            // both fields.
            verifyCode = savedInstanceState.getString("verifyCode");
            phoneNumber = savedInstanceState.getString("phoneNumber");
        }
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
