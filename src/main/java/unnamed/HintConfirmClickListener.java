/*
 * Forwards any click on its view to the dialog's onConfirmClicked, without checking which view was
 * clicked.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.hint.BtnStyleHintDialog;

public class HintConfirmClickListener implements View.OnClickListener {

	final BtnStyleHintDialog dialog;
	
	
	public HintConfirmClickListener(BtnStyleHintDialog btnStyleHintDialog) {
		this.dialog = btnStyleHintDialog;
	}


	@Override
	public void onClick(View v) {
		dialog.onConfirmClicked();
	}

}
