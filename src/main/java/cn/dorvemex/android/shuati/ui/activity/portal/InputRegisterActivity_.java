/*
 * Subclass of InputRegisterActivity that fills in extras, saved state and view fields before the
 * parent's code uses them. onCreate registers this activity with a temporary
 * OnViewChangedNotifier, injects the registerInfoBean extra and restores saved fields. It then
 * runs the parent's onCreate and sets the layout. Setting the layout fires onViewChanged, which
 * looks up each view field and then calls afterView.
 */
package cn.dorvemex.android.shuati.ui.activity.portal;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.dralatro.common.widget.LabeledEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class InputRegisterActivity_ extends InputRegisterActivity implements HasViews, OnViewChangedListener {

    /**
     * Same string as the literal keys used for saved state and by the intent builder.
     */
    public final static String REGISTER_INFO_BEAN_EXTRA = "registerInfoBean";
    private final OnViewChangedNotifier viewChangedNotifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Listeners registered in init_ go to this activity's notifier; the previous one is put
        // back after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set after super.onCreate, so afterView runs only once the parent's
        // onCreate has finished and every field is in place.
        setContentView(R.layout.activity_input_register);
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Extras are injected before saved state is restored, so after recreation the saved
        // registerInfoBean replaces the one from the intent.
        injectExtras_();
        restoreSavedInstanceState_(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static InputRegisterActivity_$IntentBuilder_ intent(Context context) {
        return new InputRegisterActivity_$IntentBuilder_(context);
    }

    public static InputRegisterActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new InputRegisterActivity_$IntentBuilder_(fragment);
    }

    public static InputRegisterActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new InputRegisterActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // All seven views are looked up before afterView, which uses every one of them; a view
        // absent from the layout leaves its field null.
        verifyCodeEditText = (LabeledEditText) hasViews.findViewById(R.id.activity_input_register_edittext_verify_code);
        mNextStepButton = (Button) hasViews.findViewById(R.id.next_step_button);
        passwordConfirmEditText = (LabeledEditText) hasViews.findViewById(R.id.activity_input_register_edittext_password_confirm);
        mSelectorBar = (SelectorBar) hasViews.findViewById(R.id.activity_selector_bar);
        getCodeButton = (Button) hasViews.findViewById(R.id.next_step);
        passwordEditText = (LabeledEditText) hasViews.findViewById(R.id.activity_input_register_edittext_password);
        mobilNumberEditText = (LabeledEditText) hasViews.findViewById(R.id.activity_input_register_edittext_register);
        afterView();
    }

    private void injectExtras_() {
        final Bundle intentExtras_ = getIntent().getExtras();
        // Without extras, or without the key, registerInfoBean is left unchanged.
        if (intentExtras_!= null) {
            if (intentExtras_.containsKey(REGISTER_INFO_BEAN_EXTRA)) {
                registerInfoBean = ((RegisterInfoBean) intentExtras_.getSerializable(REGISTER_INFO_BEAN_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reads extras so a new intent replaces registerInfoBean; a new intent lacking the key
        // keeps the old bean.
        injectExtras_();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving both fields lets the registration data and the SMS wait survive recreation;
        // smsSentMillis is saved as 0 if no code was sent.
        outState.putSerializable("registerInfoBean", registerInfoBean);
        outState.putLong("smsSentMillis", smsSentMillis);
    }

    private void restoreSavedInstanceState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // Applied after the extras, so a saved bean overrides the one from the intent.
            registerInfoBean = ((RegisterInfoBean) savedInstanceState.getSerializable("registerInfoBean"));
            smsSentMillis = savedInstanceState.getLong("smsSentMillis");
        }
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
