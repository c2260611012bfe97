/*
 * Connects RegisterUserInfoActivity to its intent, saved state and views. onCreate reads the bean
 * extra, overlays any saved bean and school name, runs the parent's onCreate and then sets the
 * layout. Setting content notifies this class's notifier, whose registered listener is the
 * activity itself, so onViewChanged binds the view fields and then runs the parent's afterViews.
 * onSaveInstanceState writes the two values that restoreState reads back.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.SchoolClickListener;

public final class RegisterUserInfoActivity_
    extends RegisterUserInfoActivity
    implements HasViews, OnViewChangedListener
{

    public final static String M_REGISTER_INFO_EXTRA = "register_info";
    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only while initialize and the parent's onCreate run, so the
        // listener registration in initialize lands on this activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        initialize(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        setContentView(R.layout.activity_userinfo);
    }

    /**
     * Saved state is restored after the intent extra is read, so after recreation a saved bean
     * replaces the one from the intent. The setupSelectorBar called here is this class's private
     * extras reader, not the parent's method of the same name.
     */
    private void initialize(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        setupSelectorBar();
        restoreState(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static RegisterUserInfoActivity_$IntentBuilder_ intent(Context context) {
        return new RegisterUserInfoActivity_$IntentBuilder_(context);
    }

    public static RegisterUserInfoActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new RegisterUserInfoActivity_$IntentBuilder_(fragment);
    }

    public static RegisterUserInfoActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new RegisterUserInfoActivity_$IntentBuilder_(fragment);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // A field stays null when its id is missing from the layout, and the school label's click
        // listener is attached only if that view exists. afterViews runs at the end of every
        // notification, so it runs each time a content view is set.
        mNicknameValidityText = ((TextView) hasViews.findViewById(R.id.text_nickname_validity));
        mSchoolText = ((TextView) hasViews.findViewById(R.id.text_school));
        mNicknameEdit = ((EditText) hasViews.findViewById(R.id.edittext_nickname));
        mSelectorBar = ((SelectorBar) hasViews.findViewById(R.id.selectorBar));
        mNextStepButton = ((Button) hasViews.findViewById(R.id.button_next_step));
        if (mSchoolText!= null) {
            mSchoolText.setOnClickListener(new SchoolClickListener(this));
        }
        afterViews();
    }

    /**
     * Reads the bean only when the register_info key is present, leaving the field unchanged
     * otherwise; setIntent calls this again for a new intent.
     */
    private void setupSelectorBar() {
        Bundle extras_ = this.getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_REGISTER_INFO_EXTRA)) {
                mRegisterInfo = ((RegisterInfoBean) extras_.getSerializable(M_REGISTER_INFO_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        setupSelectorBar();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // These keys must match the ones that restoreState reads.
        savedInstanceState.putSerializable("mRegisterInfo", mRegisterInfo);
        savedInstanceState.putString("mSchoolName", mSchoolName);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            mRegisterInfo = ((RegisterInfoBean) savedInstanceState.getSerializable("mRegisterInfo"));
            mSchoolName = savedInstanceState.getString("mSchoolName");
        }
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
