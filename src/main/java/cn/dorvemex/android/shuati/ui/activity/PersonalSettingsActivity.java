/*
 * Settings screen that slides in from the right and slides out on finish. It hosts a
 * SettingsFragment built with the unread notification count taken from the launch intent.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.fragment.SettingsFragment;

import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EActivity(R.layout.activity_personal_settings)
public class PersonalSettingsActivity extends BaseActivity {

    public static final String TAG = "PersonalSettingsActivity";
    public static final String TAG_PERSONAL = "personal";

    @ViewById(R.id.fragment_container)
    ViewGroup container;

    @InstanceState
    protected int unreadNotifyCount;

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        // Because this overrides startActivity(Intent), every activity started through it from
        // this screen also uses the slide-in animation.
        overridePendingTransition(R.anim.slide_in_right, 0);
    }

    public static void startActivity(Context context) {
        // This route passes no extras, so unreadNotifyCount reads as 0 in onCreate for screens
        // opened this way.
        context.startActivity(new Intent(context, PersonalSettingsActivity_.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setFinishOnTouchOutside(false);
        // Reads the unreadMsgCpunt extra and defaults to 0 when the launching intent does not
        // carry it.
        unreadNotifyCount = getIntent().getIntExtra("unreadMsgCpunt", 0);
        if (savedInstanceState == null) {
            // The fragment is added only on first creation; after a recreation the platform
            // fragment manager restores the fragment tagged TAG_PERSONAL itself, so adding it
            // again would show two copies.
            getFragmentManager().beginTransaction().add(R.id.fragment_container, SettingsFragment.newInstance(unreadNotifyCount), TAG_PERSONAL).commit();
        }
    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set after super.finish(), so it replaces the default transition
        // for this close.
        overridePendingTransition(0, R.anim.slide_out_right);
    }
}
