/*
 * Concrete activity that wires up RegisterPasswordActivity. onCreate creates the preferences,
 * injects the "mRegisterInfo" extra and restores saved state, then inflates the layout. Inflation
 * triggers onViewChanged, which looks up the views, attaches the click listeners and finally calls
 * afterViews. During init a per-instance OnViewChangedNotifier is swapped in, so this activity
 * registers as the listener on its own notifier. Each setContentView overload fires that notifier.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

import com.dralatro.common.widget.ManageableEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.GoToLoginClickListener;
import unnamed.GoToNextClickListener;

public final class RegisterPasswordActivity_ extends RegisterPasswordActivity implements HasViews, OnViewChangedListener {

	/**
	 * Equal to the literal key used in injectExtras, onSaveInstanceState and restoreState.
	 */
	public static final String M_REGISTER_INFO_EXTRA = "mRegisterInfo";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier returns the previously active notifier, which is put back right after
		// init, so other components' registrations go where they did before.
		OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		// Init runs before super.onCreate, so mRegisterInfo and userInfoPref are already set when
		// the base onCreate runs.
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier_);
		// Called after super.onCreate has set the theme; it triggers onViewChanged and, through
		// that, afterViews.
		setContentView(R.layout.activity_register_password);
	}

	private void init_(Bundle savedInstanceState) {
		userInfoPref = new UserInfoPref_(this);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras();
		// Runs after injectExtras, so whenever a saved bundle exists its value replaces the intent
		// extra, even when that saved value is null.
		restoreState(savedInstanceState);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Every content change re-runs onViewChanged, which binds the views again and calls
		// afterViews again.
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

	public static RegisterPasswordActivity_$IntentBuilder_ intent(Context context) {
		return new RegisterPasswordActivity_$IntentBuilder_(context);
	}

	public static RegisterPasswordActivity_$IntentBuilder_ intent(Fragment fragment) {
		return new RegisterPasswordActivity_$IntentBuilder_(fragment);
	}

	public static RegisterPasswordActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
		return new RegisterPasswordActivity_$IntentBuilder_(supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		// Views that are missing from the layout come back null; only the click wiring below is
		// null-guarded.
		mDescTextView = (TextView) hasViews.findViewById(R.id.tv_hint);
		mDescTextView = mDescTextView;
		mOkButton = ((Button) hasViews.findViewById(R.id.btn_ok));
		mPasswordInput = ((ManageableEditText) hasViews.findViewById(R.id.et_input));
		// The tv_pre view is optional; when it is present, tapping it goes to the login listener.
		View view_login = hasViews.findViewById(R.id.tv_pre);
		if (view_login != null) {
			view_login.setOnClickListener(new GoToLoginClickListener(this));
		}
		if (mOkButton!= null) {
			mOkButton.setOnClickListener(new GoToNextClickListener(this));
		}
		// Called last, so afterViews sees all fields bound.
		afterViews();
	}

	private void injectExtras() {
		Bundle args = getIntent().getExtras();
		if (args!= null) {
			if (args.containsKey("mRegisterInfo")) {
				// The extra is read only when the key is present, so a missing extra leaves the
				// field unchanged.
				mRegisterInfo = ((RegisterInfoBean) args.getSerializable("mRegisterInfo"));
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// A replacement intent re-injects the extra, which overwrites mRegisterInfo when the new
		// intent carries the key.
		injectExtras();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("mRegisterInfo", mRegisterInfo);
	}

	private void restoreState(Bundle savedInstanceState) {
		if (savedInstanceState!= null) {
			mRegisterInfo = ((RegisterInfoBean) savedInstanceState.getSerializable("mRegisterInfo"));
		}
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

}
