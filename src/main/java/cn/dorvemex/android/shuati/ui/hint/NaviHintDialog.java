/*
 * One-step navigation hint that inflates dialog_hint_navi and finds its OK button. Confirming uses
 * the base dismiss, and the exit hook then marks Hint.Navigation as launched.
 */
package cn.dorvemex.android.shuati.ui.hint;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import cn.dorvemex.android.shuati.R;

public class NaviHintDialog extends BtnStyleHintDialog {
    public NaviHintDialog(Context context, HintParent parent) {
        super(context, parent);
    }

    @Override
    public View onCreateContentView(Context context) {
        return LayoutInflater.from(context).inflate(R.layout.dialog_hint_navi, null);
    }

    @Override
    public View getBtnOnRoot(Context context, View root) {
        return root.findViewById(R.id.btn_hint_ok);
    }

    @Override
    public void onHintExit() {
        Hint.Navigation.setLaunched(getContext());
    }
}
