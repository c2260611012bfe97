/*
 * Subclass that fills RegisterMobileActivity's fields and wires its buttons. onCreate registers
 * this activity with its own view-change notifier, reads the bean from the extras and any saved
 * state, and runs the parent's onCreate. Only then does it set the layout. Setting a layout fires
 * onViewChanged, which looks up the views and attaches the click listeners. The bean is saved in
 * onSaveInstanceState, and setIntent reads it again from a new intent.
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
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;

import com.dralatro.common.widget.ManageableEditText;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.RegisterLoginClickListener;
import unnamed.RegisterNextClickListener;

/**
 * Generated subclass that injects extras, saved state and views into RegisterMobileActivity.
 */
public final class RegisterMobileActivity_ extends RegisterMobileActivity implements HasViews, OnViewChangedListener {

	/**
	 * Matches the literal key used by the builder, injectExtras, onSaveInstanceState and
	 * restoreState.
	 */
	public static final String M_REGISTER_INFO_EXTRA = "mRegisterInfo";
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// init_ registers with whichever notifier is current, so it must run while this activity's
		// notifier is swapped in; the previous notifier is put back afterwards.
		OnViewChangedNotifier previousNotifier_ = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
		init_(savedInstanceState);
		// The parent's onCreate runs before any layout is set, so the view fields are still null
		// there and its setTheme applies before inflation.
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier_);
		setContentView(R.layout.activity_register_mobile);
	}

	private void init_(Bundle savedInstanceState) {
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		injectExtras();
		restoreState(savedInstanceState);
	}

	@Override
	public View findViewById(int id) {
		return super.findViewById(id);
	}

	@Override
	public void setContentView(int layoutResID) {
		super.setContentView(layoutResID);
		// Each setContentView variant fires onViewChanged, so the view fields follow the current
		// layout.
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

	public static RegisterMobileActivity_$IntentBuilder_ intent(Context context) {
		return new RegisterMobileActivity_$IntentBuilder_(context);
	}

	public static RegisterMobileActivity_$IntentBuilder_ intent(Fragment fragment) {
		return new RegisterMobileActivity_$IntentBuilder_(fragment);
	}

	public static RegisterMobileActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
		return new RegisterMobileActivity_$IntentBuilder_(supportFragment);
	}

	@Override
	public void onViewChanged(HasViews hasViews) {
		mDescTextView = (TextView) hasViews.findViewById(R.id.tv_hint);
		mOkButton = ((Button) hasViews.findViewById(R.id.btn_ok));
		mMobileInput = ((ManageableEditText) hasViews.findViewById(R.id.et_input));
		View view_login = hasViews.findViewById(R.id.tv_pre);
		// The null checks let a layout without these views still load.
		if (view_login != null) {
			view_login.setOnClickListener(new RegisterLoginClickListener(this));
		}
		if (mOkButton!= null) {
			mOkButton.setOnClickListener(new RegisterNextClickListener(this));
		}
	}

	private void injectExtras() {
		Bundle args = getIntent().getExtras();
		if (args!= null) {
			// Only a present key overwrites the field, so a missing extra leaves it unchanged.
			if (args.containsKey("mRegisterInfo")) {
				mRegisterInfo = ((RegisterInfoBean) args.getSerializable("mRegisterInfo"));
			}
		}
	}

	@Override
	public void setIntent(Intent newIntent) {
		super.setIntent(newIntent);
		// A new intent replaces the bean when it carries the key.
		injectExtras();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Stored even when null, in which case restoreState reads null back.
		outState.putSerializable("mRegisterInfo", mRegisterInfo);
	}

	private void restoreState(Bundle savedInstanceState) {
		// Runs after injectExtras, so on recreation the saved bean wins over the intent's.
		if (savedInstanceState!= null) {
			mRegisterInfo = ((RegisterInfoBean) savedInstanceState.getSerializable("mRegisterInfo"));
		}
	}

}
