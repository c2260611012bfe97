/*
 * Lets the user edit the nickname. afterViews sets up the top bar, loads the stored nickname into
 * the field with a space filter and a 12-character cap, and hands the OK button to
 * NicknameSubmitListener. The static helpers give listener classes the pattern check and a new
 * response listener. The progress dialog, if one was set, is closed in onDestroy.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.InputFilter;
import android.widget.EditText;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import java.util.regex.Pattern;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.FinishClickListener;
import unnamed.NicknameSubmitListener;
import unnamed.NicknameUpdateListener;
import unnamed.SpaceStripFilter;

/**
 * 修改昵称: 2-12 个中英文、数字、_ 或 -, 空格会被去掉.
 */
@EActivity(R.layout.activity_modify_nickname)
public class ModifyNicknameActivity extends android.app.Activity {

    @Pref
    public UserInfoPref_ userInfoPref;

    @ViewById(R.id.shua_top_bar)
    protected SelectorBar mSelectorBar;

    @ViewById(R.id.nickname_edit)
    public EditText nicknameEditText;

    /**
     * The nickname held in preferences when the screen opened.
     */
    public String nickname;
    public Dialog progressDialog;

    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, ModifyNicknameActivity_.class));
    }

    public static boolean validateNicknameFor(ModifyNicknameActivity activity, String nickname) {
        // The whole string must be 2 to 12 letters, digits, characters of the CJK range, _ or -.
        // For example, "ab" passes, while "a" and "ab!" fail. The activity argument is unused.
        return Pattern.matches("^[a-zA-Z0-9一-龥_\\-]{2,12}$", nickname);
    }

    public static NicknameUpdateListener getResponseListener(ModifyNicknameActivity activity) {
        return new NicknameUpdateListener(activity, activity);
    }

    @AfterViews
    protected void afterViews() {
        mSelectorBar.setNavigationButton(new FinishClickListener(this));
        mSelectorBar.addTitle("修改昵称");
        nickname = userInfoPref.nickName().get();
        // Filters apply in array order, so spaces are stripped before the 12 cap counts
        // characters.
        nicknameEditText.setFilters(new InputFilter[]{new SpaceStripFilter(this), new InputFilter.LengthFilter(12)});
        nicknameEditText.setText(nickname);
        findViewById(R.id.btn_ok).setOnClickListener(new NicknameSubmitListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }
}
