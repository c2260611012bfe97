/*
 * Abstract LinearLayout base for label/value rows. The constructor inflates the subclass's layout
 * into itself, reads the KeyValueItem styled attributes into protected fields, and then calls
 * initView and initControls in that order. Subclasses find their views in initView and fill them
 * in initControls. Both hooks run inside the superclass constructor, before any subclass field
 * initializers.
 */
package com.dralatro.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import cn.dorvemex.android.shuati.R;

abstract class KeyValueItem extends LinearLayout {

    protected String label;
    protected boolean showDivider;
    protected String contentHint;
    protected boolean showEnterLabel;
    protected boolean isFullLine;

    public KeyValueItem(Context context) {
        this(context, null);
    }

    public KeyValueItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeyValueItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this row before initView
        // looks them up.
        inflater.inflate(getLayoutId(), this, true);
        setGravity(Gravity.CENTER_VERTICAL);
        // The attributes are read before the hooks run, so subclasses can use label, contentHint
        // and the flags in initView and initControls.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.KeyValueItem, defStyle, 0);
        label = typedArray.getString(4);
        contentHint = typedArray.getString(2);
        showEnterLabel = typedArray.getBoolean(3, false);
        showDivider = typedArray.getBoolean(1, true);
        isFullLine = typedArray.getBoolean(0, false);
        // The values are already copied into fields, so the array can be returned to the pool
        // here.
        typedArray.recycle();

        initView();
        initControls();
    }

    protected abstract int getLayoutId();

    /**
     * Default no-op; subclasses override it and are called after initView.
     */
    protected void initControls() {
        // Nothing here yet
    }

    protected abstract void initView();
}
