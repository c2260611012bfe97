package unnamed;

import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.ui.activity.ModifyNicknameActivity;

/**
 * Submit handler for the nickname screen: it short-circuits an unchanged name, validates, then
 * sends the request and shows a progress dialog.
 */
public class NicknameSubmitListener implements View.OnClickListener{
    final ModifyNicknameActivity activity;

    public NicknameSubmitListener(ModifyNicknameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A nickname the same as the stored one is reported as a success without a network call.
        if (activity.nicknameEditText.getText().toString().equals(activity.userInfoPref.nickName().get())) {
            Toast.makeText(activity, "修改成功", Toast.LENGTH_SHORT).show();
            activity.finish();
        } else {
            // activity.nickname takes the typed name only once it passes validation, so a rejected
            // name tapped again is validated again rather than taken as unchanged.
            String typed = activity.nicknameEditText.getText().toString();
            if (ModifyNicknameActivity.validateNicknameFor(activity, typed)) {
                activity.nickname = typed;
                // 验证昵称,符合要求后作提交
                new Network(activity).modifyNickname(ModifyNicknameActivity.getResponseListener(activity),
                        activity.nickname);
                // The dialog is created lazily once and reused on later submits.
                if (activity.progressDialog == null) {
                    activity.progressDialog = ChampionApplication.createLoadingDialog(activity,
                            "正在修改...", activity);
                }
                activity.progressDialog.show();
            } else {
                Toast toast = Toast.makeText(activity, "昵称不符合要求哦，请重新输入",
                        Toast.LENGTH_SHORT);
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.show();
            }
        }
    }
}
