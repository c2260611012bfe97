/*
 * Adds to InitStageActivity the setup its annotations call for. It creates the user preference
 * object, reads the platform extra and inflates the layout. Once the views exist, it binds the
 * three stage rows and attaches their click listeners. onCreate swaps in this activity's notifier
 * around init_ and super.onCreate, and each setContentView overload fires it so that onViewChanged
 * runs once the layout is set.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.views.CheckableLinerLayout;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.InitStageJuniorClickListener;
import unnamed.InitStageJuniorExamClickListener;
import unnamed.InitStageSeniorClickListener;

public final class InitStageActivity_ extends InitStageActivity
        implements HasViews, OnViewChangedListener {

    public static final String M_PLATFORM_EXTRA = "mPlatform";
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle bundle) {
        // The notifier is swapped in only for init_ and super.onCreate, so the listener registered
        // in init_ attaches to this activity; the previous notifier is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
                .replaceNotifier(notifier);
        init_(bundle);
        super.onCreate(bundle);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Called after super.onCreate so the theme set there applies; inflating the layout
        // triggers onViewChanged.
        setContentView(R.layout.activity_register_stage);
    }

    private void init_(Bundle savedInstanceState) {
        // Unlike ImageGalleryActivity_, nothing is restored from savedInstanceState, because this
        // class saves no field.
        mPref = new UserInfoPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadExtras();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static InitStageActivity_$IntentBuilder_ intent(Context context) {
        return new InitStageActivity_$IntentBuilder_(context);
    }

    public static InitStageActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new InitStageActivity_$IntentBuilder_(fragment);
    }

    public static InitStageActivity_$IntentBuilder_ intent(
            android.support.v4.app.Fragment supportFragment) {
        return new InitStageActivity_$IntentBuilder_(supportFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below SDK level 5 a first back-key press becomes onBackPressed; super.onKeyDown then
        // runs InitStageActivity's own back handling in every case.
        if (SdkVersionHelper.getSdkInt() < 5) {
            if (keyCode == KeyEvent.KEYCODE_BACK
                    && event.getRepeatCount() == 0) {
                onBackPressed();
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSeniorLayout = (CheckableLinerLayout) hasViews
                .findViewById(R.id.layout_senior);
        mJuniorLayout = (CheckableLinerLayout) hasViews
                .findViewById(R.id.layout_junior);
        mJuniorExamLayout = (CheckableLinerLayout) hasViews
                .findViewById(R.id.layout_junior_exam);
        // Each row is null-checked, so a row missing from the layout is skipped instead of
        // failing.
        if (mJuniorLayout != null) {
            mJuniorLayout.setOnClickListener(new InitStageJuniorClickListener(
                    this));
        }
        if (mSeniorLayout != null) {
            mSeniorLayout.setOnClickListener(new InitStageSeniorClickListener(
                    this));
        }
        if (mJuniorExamLayout != null) {
            mJuniorExamLayout
                .setOnClickListener(new InitStageJuniorExamClickListener(this));
        }
        // The layout is shared with RegisterStageActivity_, whose rows do nothing here.
        for (int id : new int[] {R.id.rg_junior, R.id.rg_junior_exam, R.id.rg_senior}) {
            hasViews.findViewById(id).setVisibility(View.GONE);
        }
    }

    private void loadExtras() {
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            if (bundle.containsKey(M_PLATFORM_EXTRA)) {
                // The extra is read as a Serializable and cast, so whatever is stored under
                // "mPlatform" must be an ExtendLoginActivity$Platform.
                mPlatform = ((ExtendLoginActivity$Platform) bundle
                        .getSerializable(M_PLATFORM_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        // Re-reads the extra so mPlatform follows a replacement intent.
        super.setIntent(newIntent);
        loadExtras();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
