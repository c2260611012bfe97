/*
 * Label/value row on top of KeyValueItem: initView finds the two text views in
 * text_key_value_item, and initControls fills them from the base class's label and contentHint
 * attributes.
 */
package com.dralatro.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;

public class TextKeyValueItem extends KeyValueItem {

    private TextView labelView;

    private TextView valueView;

    public TextKeyValueItem(Context context) {
        super(context);
    }

    public TextKeyValueItem(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextKeyValueItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.text_key_value_item;
    }

    @Override
    protected void initView() {
        labelView = (TextView) findViewById(R.id.item_label);
        valueView = (TextView) findViewById(R.id.value);
    }

    @Override
    protected void initControls() {
        super.initControls();
        // initView has already run in the base constructor, so both views are found here;
        // contentHint is set as the value text, not as a hint.
        labelView.setText(label);
        valueView.setText(contentHint);
    }

    public TextView getLabelTextView() {
        return labelView;
    }

    public TextView getValueTextView() {
        return valueView;
    }
}
