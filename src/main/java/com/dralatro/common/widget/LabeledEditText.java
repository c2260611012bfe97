/*
 * Input row built from a fixed layout: an optional label with its divider, an EditText, an
 * optional description, an optional delete button and a section divider. Every constructor calls
 * init, which reads the LabeledEditText attributes, then initView finds the child views and
 * applies those values, then initControls adds the focus listener. The inputType attribute chooses
 * one of the TYPE_* presets, which set the keyboard class and length limit together. The helper
 * listeners get this widget and reach its views through the public getters and fields.
 */
package com.dralatro.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;

import unnamed.EditTextFocusListener;
import unnamed.InputTextWatcher2;
import unnamed.ClearInputClickListener;

/**
 * 带字符标签，可清除内容的输入框
 */
public class LabeledEditText extends LinearLayout {
    /**
     * Values of the inputType attribute that initView switches on; any other value, including the
     * default 0, leaves the layout's own input type.
     */
    public static final int TYPE_PASSWORD = 1;
    public static final int TYPE_MOBILE = 2;
    public static final int TYPE_VERIFY_CODE = 3;
    public static final int TYPE_NICK = 4;
    public static final int TYPE_EMAIL = 5;

    /**
     * Starts true and serves as the attribute default, so the section divider stays visible unless
     * the attribute turns it off.
     */
    protected boolean hasDivider = true;

    protected TextView labelView;

    protected TextView labelDivider;

    protected EditText inputView;

    protected TextView descView;

    protected String label;

    protected String inputHint;

    protected int labelBg;
    /**
     * Drawable resource id for the delete button; 0 means the button keeps its layout visibility
     * and gets no click listener.
     */
    public int deleteBg;

    protected String desc;

    /**
     * -1 (the attribute default) means no length filter is installed.
     */
    protected int maxLength;

    protected int inputType;

    public ImageButton deleteBtn;

    public LabeledEditText(Context context) {
        super(context);
        init(context, LayoutInflater.from(context), null);
    }

    public LabeledEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, LayoutInflater.from(context), attrs);
    }

    public LabeledEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, LayoutInflater.from(context), attrs);
    }

    public View sectionDivider;

    public View getSectionDivider() {
        return sectionDivider;
    }

    public EditText getInputView() {
        return inputView;
    }

    public TextView getDescView() {
        return descView;
    }

    public ImageButton getDeleteButton() {
        return deleteBtn;
    }

    /**
     * Surrounding whitespace is trimmed, so a field holding only spaces returns an empty string.
     */
    public String getInputText() {
        return inputView.getText().toString().trim();
    }

    protected void init(Context context, LayoutInflater inflater, AttributeSet attrs) {
        // Inflation must come before initView, which looks up the inflated child ids.
        inflater.inflate(R.layout.labeled_edit_text, this, true);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.LabeledEditText, 0, 0);
        label = typedArray.getString(0);
        labelBg = typedArray.getResourceId(1, 0);
        inputHint = typedArray.getString(2);
        inputType = typedArray.getInt(3, 0);
        desc = typedArray.getString(4);
        maxLength = typedArray.getInt(5, -1);
        deleteBg = typedArray.getResourceId(6, 0);
        hasDivider = typedArray.getBoolean(7, hasDivider);
        typedArray.recycle();

        initView();
        initControls();
    }

    protected void initControls() {
        inputView.setOnFocusChangeListener(new EditTextFocusListener(this));
    }

    protected void initView() {
        labelView = (TextView) findViewById(R.id.label);
        descView = (TextView) findViewById(R.id.desc);
        labelDivider = (TextView) findViewById(R.id.label_divider);
        sectionDivider = findViewById(R.id.section_divider);

        inputView = (EditText) findViewById(R.id.input);
        deleteBtn = (ImageButton) findViewById(R.id.delete_btn);

        // setFilters replaces the whole filter array, so the presets below override this limit:
        // for example, TYPE_MOBILE with maxLength 20 ends with a limit of 11.
        if (maxLength >= 0) {
            inputView.setFilters(new InputFilter[] {new InputFilter.LengthFilter(maxLength)});
        }
        inputView.addTextChangedListener(new InputTextWatcher2(this));
        if (deleteBg != 0) {
            deleteBtn.setBackgroundResource(deleteBg);
            deleteBtn.setVisibility(View.VISIBLE);
            deleteBtn.setOnClickListener(new ClearInputClickListener(this));
        }

        // Either a label text or a label background makes the label and its divider visible.
        if (!TextUtils.isEmpty(label)) {
            labelView.setText(label);
            labelView.setVisibility(View.VISIBLE);
            labelDivider.setVisibility(View.VISIBLE);
        }

        if (labelBg != 0) {
            labelView.setBackgroundResource(labelBg);
            labelView.setVisibility(View.VISIBLE);
            labelDivider.setVisibility(View.VISIBLE);
        }

        if (!TextUtils.isEmpty(inputHint)) {
            inputView.setHint(inputHint);
        }

        if (!TextUtils.isEmpty(desc)) {
            descView.setText(desc);
            descView.setVisibility(View.VISIBLE);
        }

        switch (inputType) {
        case TYPE_PASSWORD:
            inputView.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_PASSWORD);
            break;
        case TYPE_MOBILE:
            inputView.setInputType(InputType.TYPE_CLASS_PHONE);
            // Phone input is limited to 11 characters.
            InputFilter[] filters = {new InputFilter.LengthFilter(11)};
            inputView.setFilters(filters);
            break;
        case TYPE_EMAIL:
            // This variation is set together with the text class bit.
            inputView.setInputType(InputType.TYPE_CLASS_TEXT |
                    InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
            break;
        case TYPE_VERIFY_CODE:
            inputView.setInputType(InputType.TYPE_CLASS_NUMBER);
            // Verification codes are digits only, limited to 6.
            filters = new InputFilter[] { new InputFilter.LengthFilter(6) };
            inputView.setFilters(filters);
            break;
        case TYPE_NICK:
            // The nickname preset changes only the length limit (12) and keeps the layout's input
            // type.
            filters = new InputFilter[] { new InputFilter.LengthFilter(12) };
            inputView.setFilters(filters);
            break;
        default:
            break;
        }
        if (!hasDivider) {
            // GONE removes the divider from layout instead of leaving an empty gap.
            sectionDivider.setVisibility(GONE);
        }
    }

    /**
     * With atEnd the cursor moves after the last character; a null string puts it at position 0.
     */
    public void renderInput(String s, boolean atEnd) {
        inputView.setText(s);
        if (atEnd) {
            inputView.setSelection(s == null ? 0 : s.length());
        }
    }
}
