/*
 * Provides a dialog with a title, a message and a single OK button from one fixed layout. The
 * views are inflated in the constructor, so the setters work before the dialog is shown. When the
 * dialog is created, onCreate sets its width: a fixed dimension on tablets, and on phones the
 * screen width minus a margin on each side. Each setter does nothing if its view is missing from
 * the layout.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;

public class UniversalDialog extends Dialog {

	private View contentView;
	private TextView titleView;
	private TextView messageView;
	private Button okButton;
	
	public UniversalDialog(Context context) {
		super(context);
		initViews();
	}
	
	public UniversalDialog(Context context, int theme) {
		super(context, theme);
		initViews();
	}
	
	/**
	 * Passes the cancel settings to Dialog and then inflates the same layout as the other
	 * constructors.
	 */
	protected UniversalDialog(Context context, boolean cancelable,
			DialogInterface.OnCancelListener cancelListener) {
		super(context, cancelable, cancelListener);
		initViews();
	}

	private void initViews() {
		contentView = View.inflate(getContext(), R.layout.dialog_universal, null);
		setContentView(contentView);
		titleView = (TextView)contentView.findViewById(R.id.title);
		messageView = (TextView)contentView.findViewById(R.id.message);
		okButton = (Button)contentView.findViewById(R.id.ok_button);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		WindowManager.LayoutParams params = getWindow().getAttributes();
		if (ChampionApplication.isTablet()) {
			// On tablets the width is a fixed dimension, independent of the screen width.
			params.width = getContext().getResources().getDimensionPixelSize(R.dimen.layout_width);
		} else {
			DisplayMetrics metrics = getContext().getResources().getDisplayMetrics();
			int leftMargin = getContext().getResources().getDimensionPixelSize(R.dimen.activity_margin_left);
			// For example, a screen 1080 px wide with a 32 px margin gives a dialog 1016 px wide.
			params.width = metrics.widthPixels - leftMargin * 2;
		}
	}

	public void setBackgroundResource(int backgroundResource) {
		contentView.setBackgroundResource(backgroundResource);
	}
	
	public void setBackgroundColor(int color) {
		contentView.setBackgroundColor(color);
	}
	
	/**
	 * The sizes are written straight into the window attributes; if this is called before the
	 * dialog is first shown, onCreate later replaces the width, while the height is kept.
	 */
	public void setSize(int width, int height) {
		getWindow().getAttributes().width = width;
		getWindow().getAttributes().height = height;
	}
	
	public void setTitle(String title) {
		if (titleView != null) {
			// Sets the title view visible as well, so a title appears even if that view was
			// hidden.
			titleView.setVisibility(View.VISIBLE);
			titleView.setText(title);
		}
	}
	
	public void setMessage(String message) {
		if (messageView != null) {
			messageView.setText(message);
		}
	}
	
	public void setMessageGravity(int gravity){
		if (messageView != null) {
			messageView.setGravity(gravity);
		}
	}
	
	/**
	 * The text is set first and then its color; the color stays in effect for later
	 * setMessage(String) calls.
	 */
	public void setMessage(String message, int color) {
		if (messageView != null) {
			setMessage(message);
			messageView.setTextColor(color);
		}
	}
	
	public void setMessage(String message, ColorStateList csl) {
		if (messageView != null) {
			setMessage(message);
			messageView.setTextColor(csl);
		}
	}
	
	/**
	 * Replaces any earlier click listener on the button.
	 */
	public void setOkButton(String text, View.OnClickListener listener) {
		if (okButton != null) {
			okButton.setText(text);
			okButton.setOnClickListener(listener);
		}
	}
}
