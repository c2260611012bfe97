/*
 * Setting hint dialog whose host positions the window and also the second picture. After the base
 * applies the window params, prepareToShow passes the second image's RelativeLayout params to
 * SettingHintParent.setUpHintLayoutParams2 and sets them back on the image. Closing marks
 * Hint.Setting as launched.
 */
package cn.dorvemex.android.shuati.ui.hint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.dorvemex.android.shuati.R;

public class SettingHintDialog extends BtnStyleHintDialog {
    private ImageView firstImage;
    private ImageView secondImage;

    /**
     * Same object as the base class's HintParent, kept with its wider type so the second setup
     * call can be reached.
     */
    private SettingHintParent settingParent;

    public SettingHintDialog(Context context, SettingHintParent parent) {
        super(context, parent);
        settingParent = parent;
    }

    @Override
    public View onCreateContentView(Context context) {
        View contentView = LayoutInflater.from(context).inflate(R.layout.dialog_hint_setting, null);

        firstImage = (ImageView) contentView.findViewById(R.id.img_hint_setting_first);
        secondImage = (ImageView) contentView.findViewById(R.id.img_hint_setting_second);

        return contentView;
    }

    @Override
    public View getBtnOnRoot(Context context, View root) {
        return root.findViewById(R.id.btn_hint_ok);
    }

    @Override
    public void onConfirmClicked() {
        // Keeps the base behaviour: dismiss, followed by onHintExit.
        super.onConfirmClicked();
    }

    @Override
    protected void prepareToShow(WindowManager.LayoutParams params) {
        super.prepareToShow(params);

        // The cast needs the second image's parent in dialog_hint_setting to be a RelativeLayout;
        // the views exist by now because the base show() creates the dialog before calling
        // prepareToShow.
        RelativeLayout.LayoutParams imgParams = (RelativeLayout.LayoutParams) secondImage.getLayoutParams();
        settingParent.setUpHintLayoutParams2(imgParams);
        // Setting the edited params back on the view is what makes the new values take effect.
        secondImage.setLayoutParams(imgParams);
    }

    @Override
    public void onHintExit() {
        Hint.Setting.setLaunched(getContext());
    }

    public interface SettingHintParent extends HintParent {
        void setUpHintLayoutParams2(RelativeLayout.LayoutParams params);
    }
}
