/*
 * Subclass of ExtendLoginActivity that wires up its fields and views. onCreate creates the
 * preference object and registers for view changes. It reads the intent extras and then the saved
 * state, calls super.onCreate, and finally sets the layout. Setting the layout makes onViewChanged
 * look up the hint text and both edit fields, attach six click listeners and call afterViews.
 * account, password and phoneNumber go into the saved-instance Bundle and are read back on
 * recreation.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import com.dralatro.common.widget.ManageableEditText;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.ForgotPasswordClickListener;
import unnamed.LoginClickListener;
import unnamed.SinaLoginClickListener;
import unnamed.RegisterClickListener;
import unnamed.QqLoginClickListener;
import unnamed.WechatLoginClickListener;

public final class ExtendLoginActivity_
    extends ExtendLoginActivity
    implements HasViews, OnViewChangedListener
{

    /**
     * loadArguments and the intent builder use these same strings as literals, so renaming a key
     * means changing all three places.
     */
    public final static String ACCOUNT_EXTRA = "phone_number";
    public final static String START_MAIN_EXTRA = "startMain";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static notifier is swapped for this activity's own while init_ and super.onCreate
        // run, so anything that registers in that window reaches this notifier. The previous
        // notifier is put back right after.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // The layout is set last, so onViewChanged and afterViews run only after super.onCreate
        // has finished.
        setContentView(R.layout.activity_extend_login);
    }

    private void init_(Bundle savedInstanceState) {
        userInfoPref = new UserInfoPref_(this);
        onViewChangedNotifier_.registerOnViewChangedListener(this);
        // Saved state is read after the extras, so on recreation the saved account replaces the
        // one from the intent.
        loadArguments();
        restoreSavedState(savedInstanceState);
    }

    /**
     * Every setContentView overload notifies the listener, so a second call rebinds all views and
     * runs afterViews again.
     */
    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, android.view.ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ExtendLoginActivity_$IntentBuilder_ intent(Context context) {
        return new ExtendLoginActivity_$IntentBuilder_(context);
    }

    public static ExtendLoginActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new ExtendLoginActivity_$IntentBuilder_(fragment);
    }

    public static ExtendLoginActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new ExtendLoginActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Before API level 5 the platform does not dispatch onBackPressed, so the first back key
        // press calls it directly. The event is still passed on to the base class.
        if ((SdkVersionHelper.getSdkInt()< 5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // These lookups are not null-checked, so a missing id leaves the field null. The click
        // listeners below are attached only when their view exists.
        mDesTextView = ((TextView) hasViews.findViewById(R.id.aactivity_extendlogin_hint));
        mAccountEdit = ((ManageableEditText) hasViews.findViewById(R.id.aactivity_extendlogin_account));
        mPasswordEdit = ((ManageableEditText) hasViews.findViewById(R.id.aactivity_extendlogin_password));
        {
            View view = hasViews.findViewById(R.id.aactivity_extendlogin_forgetpassword);
            if (view!= null) {
                view.setOnClickListener(new ForgotPasswordClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.aactivity_extendlogin_login);
            if (view!= null) {
                view.setOnClickListener(new LoginClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.aactivity_extendlogin_sinalogin);
            if (view!= null) {
                view.setOnClickListener(new SinaLoginClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.aactivity_extendlogin_register);
            if (view!= null) {
                view.setOnClickListener(new RegisterClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.aactivity_extendlogin_qqlogin);
            if (view!= null) {
                view.setOnClickListener(new QqLoginClickListener(this));
            }
        }
        {
            View view = hasViews.findViewById(R.id.aactivity_extendlogin_wechatlogin);
            if (view!= null) {
                view.setOnClickListener(new WechatLoginClickListener(this));
            }
        }
        afterViews();
    }

    private void loadArguments() {
        // getExtras() returns null when the intent carries no extras. When a key is absent, its
        // field keeps its current value.
        Bundle args = getIntent().getExtras();
        if (args != null) {
            if (args.containsKey("phone_number")) {
                account = args.getString("phone_number");
            }
            if (args.containsKey("startMain")) {
                startMain = args.getBoolean("startMain");
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Replacing the intent reloads both extras, so a new account or startMain overwrites the
        // current value.
        super.setIntent(newIntent);
        loadArguments();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // account is saved under "account", not under the extra key "phone_number", and
        // restoreSavedState reads these same keys back.
        savedInstanceState.putString("password", password);
        savedInstanceState.putString("account", account);
        savedInstanceState.putString("phoneNumber", phoneNumber);
    }

    private void restoreSavedState(Bundle savedInstanceState) {
        // For a non-null Bundle all three fields are overwritten, and any missing key yields null.
        if (savedInstanceState!= null) {
            password = savedInstanceState.getString("password");
            account = savedInstanceState.getString("account");
            phoneNumber = savedInstanceState.getString("phoneNumber");
        }
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
