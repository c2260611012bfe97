/*
 * EditText that clears its own focus when the back key arrives before the input method sees it.
 */
package com.dralatro.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.widget.EditText;

public class TrickEditText extends EditText {
  public TrickEditText(Context context) {
    super(context);
  }

  public TrickEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TrickEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  public boolean onKeyPreIme(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      clearFocus();
    }
    // The event is still passed on to the default handling, so clearing focus does not consume the
    // back key.
    return super.onKeyPreIme(keyCode, event);
  }
}
