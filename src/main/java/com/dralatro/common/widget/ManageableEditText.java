/*
 * Password-style text field made of a TrickEditText and a CheckableImageButton action button
 * inflated from a fixed layout. The constructor forwards each ManageableEditText attribute that is
 * present to the edit text or the button, then adds a ManageableTextWatcher. The type field
 * decides whether the button clears the text or toggles password visibility, and setType installs
 * the matching image and click listener. Most public methods pass straight through to the inner
 * edit text. Outside code reaches both inner views through the static accessors.
 */
package com.dralatro.common.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.views.CheckableImageButton;

import unnamed.ManageableTextWatcher;
import unnamed.DeleteAllClickListener;
import unnamed.ViewPasswordClickListener;

/**
 * 密码输入框
 */
public class ManageableEditText extends LinearLayout {

  private CheckableImageButton actionButton;

  private TrickEditText editText;

  /**
   * Last listener installed on the action button, either by setType or by
   * setOnButtonClickListener.
   */
  private View.OnClickListener clickListener;

  /**
   * Stays 0 until the type attribute or setType assigns it; 0 is not one of the TYPE_* constants.
   */
  private int type;

  private int maxLength;

  public static final int TYPE_NONE = 0x30;

  public static final int TYPE_DELETE_ALL = 0x31;

  public static final int TYPE_VIEW_PASSWORD = 0x32;

  public ManageableEditText(Context context) {
    this(context, null, 0);
  }

  public ManageableEditText(Context context, AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public ManageableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    LayoutInflater.from(context).inflate(R.layout.manageable_edittext, this, true);
    editText = (TrickEditText) findViewById(R.id.edittext);
    actionButton = (CheckableImageButton) findViewById(R.id.action_button);
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ManageableEditText,
        defStyleAttr, 0);
    // Only attributes actually present in the XML or style are visited, so the getInt defaults
    // below apply only to unusual values.
    int count = a.getIndexCount();
    for (int i = 0; i < count; i++) {
      int attr = a.getIndex(i);
      switch (attr) {
        case 6:
          editText.setMaxLines(a.getInt(attr, -1));
          break;
        case 7:
          editText.setLines(a.getInt(attr, -1));
          break;
        case 8:
          editText.setMinLines(a.getInt(attr, -1));
          break;
        case 9:
          editText.setSingleLine(a.getBoolean(attr, false));
          break;
        case 10:
          maxLength = a.getInt(attr, -1);
          // Replaces any filters already on the edit text with this single length limit.
          setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
          break;
        case 0:
          // Applied in raw pixels; without a value the size comes from the default_text_size
          // dimension.
          editText.setTextSize(TypedValue.COMPLEX_UNIT_PX,
              a.getDimensionPixelSize(attr, getResources().getDimensionPixelSize(R.dimen.default_text_size)));
          break;
        case 1:
          editText.setTextColor(a.getColorStateList(attr));
          break;
        case 5:
          editText.setHint(a.getString(attr));
          break;
        case 2:
          editText.setHintTextColor(a.getColorStateList(attr));
          break;
        case 11:
          // Adds a fixed pixel amount between lines and leaves the multiplier at 1.
          editText.setLineSpacing(a.getDimensionPixelSize(attr, 0), 1f);
          break;
        case 12:
          editText.setInputType(a.getInt(attr, 0));
          break;
        case 4:
          editText.setText(a.getString(attr));
          break;
        case 14:
          // A null drawable hides the button and removes its listener. If the type attribute is
          // also set, whichever of the two is handled later decides the image.
          setButtonDrawable(a.getDrawable(attr));
          break;
        case 13:
          editText.setImeOptions(a.getInt(attr, EditorInfo.IME_ACTION_NONE));
          break;
        case 15:
          type = a.getInt(attr, TYPE_NONE);
          // An unknown type value makes the constructor throw through setType.
          setType(type);
          break;
        case 3:
          editText.setGravity(a.getInt(attr, Gravity.LEFT | Gravity.CENTER_VERTICAL));
          break;
      }
    }

    a.recycle();
    // Added after the attributes, so text set from the XML attribute does not reach this watcher.
    editText.addTextChangedListener(new ManageableTextWatcher(this));
  }

  public int getType() {return type;}

  /**
   * Static accessors take the widget as an argument and expose its private inner views to the
   * helper listeners and other callers.
   */
  public static TrickEditText getEditText(ManageableEditText met) {return met.editText;}

  public static CheckableImageButton getActionButton(ManageableEditText met) {return met.actionButton;}

  /**
   * TYPE_NONE leaves the button's current image and listener as they are. The other two constants
   * replace both, and any other value throws IllegalArgumentException.
   */
  public void setType(int type) {
    this.type = type;
    switch (this.type) {
      case TYPE_NONE:
        break;
      case TYPE_DELETE_ALL:
        clickListener = new DeleteAllClickListener(this);
        actionButton.setImageResource(R.drawable.delete_btn);
        actionButton.setOnClickListener(clickListener);
        break;
      case TYPE_VIEW_PASSWORD:
        clickListener = new ViewPasswordClickListener(this);
        actionButton.setImageResource(R.drawable.check_box_show_password_selector);
        actionButton.setOnClickListener(clickListener);
        break;
      default:
        throw new IllegalArgumentException("cannot find such type");
    }
  }

  /**
   * With atEnd the cursor moves after the last character; a null string puts it at position 0.
   */
  public void renderInput(String s, boolean atEnd) {
    editText.setText(s);
    if (atEnd) {
      editText.setSelection(s == null ? 0 : s.length());
    }
  }

  public String getInputText() {
    // Unlike LabeledEditText, the text is returned untrimmed.
    return editText.getText().toString();
  }

  public void setText(String text) {
    editText.setText(text);
  }

  public String getHint() {
    return editText.getHint().toString();
  }

  public void setHint(String hint) {
    editText.setHint(hint);
  }

  public ColorStateList getTextColor() {
    return editText.getTextColors();
  }

  public void setTextColor(int color) {
    editText.setTextColor(color);
  }

  public void setTextColor(ColorStateList color) {
    editText.setTextColor(color);
  }

  public ColorStateList getHintTextColor() {
    return editText.getHintTextColors();
  }

  public void setHintTextColor(int color) {
    editText.setHintTextColor(color);
  }

  public void setHintTextColor(ColorStateList color) {
    editText.setHintTextColor(color);
  }

  public float getTextSize() {
    return editText.getTextSize();
  }

  /**
   * The single-argument form uses the edit text's default unit, scaled pixels; use the
   * two-argument form for pixels.
   */
  public void setTextSize(float size) {
    editText.setTextSize(size);
  }

  public void setTextSize(int unit, float size) {
    editText.setTextSize(unit, size);
  }

  public void setMaxLines(int maxLines) {
    editText.setMaxLines(maxLines);
  }

  public void setLines(int lines) {
    editText.setLines(lines);
  }

  public void setSingleLine(boolean singleLine) {
    editText.setSingleLine(singleLine);
  }

  public int getInputType() {
    return editText.getInputType();
  }

  public void setInputType(int type) {
    editText.setInputType(type);
  }

  public int getImeOptions() {
    return editText.getImeOptions();
  }

  public void setImeOptions(int imeOptions) {
    editText.setImeOptions(imeOptions);
  }

  public void setOnEditorActionListener(TextView.OnEditorActionListener l) {
    editText.setOnEditorActionListener(l);
  }

  public int getTextGravity() {
    return editText.getGravity();
  }

  public void setTextGravity(int gravity) {
    editText.setGravity(gravity);
  }

  public void addTextChangedListener(TextWatcher watcher) {
    editText.addTextChangedListener(watcher);
  }

  /**
   * Replaces the listener from setType; calling setType again afterwards replaces this one.
   */
  public void setOnButtonClickListener(OnClickListener listener) {
    this.clickListener = listener;
    actionButton.setOnClickListener(listener);
  }

  public Drawable getButtonDrawable() { return actionButton.getDrawable();}

  /**
   * Showing a non-null drawable does not restore a listener removed by an earlier null, so the
   * button stays inert until a listener is set again.
   */
  public void setButtonDrawable(Drawable drawable) {
    actionButton.setImageDrawable(drawable);
    if(drawable == null){
      actionButton.setOnClickListener(null);
      actionButton.setVisibility(GONE);
    }else{
      actionButton.setVisibility(VISIBLE);
    }
  }

  public void setFilters(InputFilter[] filters) {
    editText.setFilters(filters);
  }

  @Override
  public boolean requestFocus(int direction, Rect previouslyFocusedRect) {
    // Focus requests on the container go to the inner edit text, so focusing this widget puts the
    // cursor in the field.
    return editText.requestFocus(direction, previouslyFocusedRect);
  }
}
