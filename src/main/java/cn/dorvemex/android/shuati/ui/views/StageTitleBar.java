/*
 * Provides a three-tab header, marked deprecated, that inflates its own layout and styles one tab
 * as selected. Clicks and setSelection both go through selectItem, which restyles the tabs and
 * then notifies the registered listener; setDefaultSelection only restyles. A check runs after
 * inflation and on every measure and layout pass, and it throws when the bar holds more than one
 * direct child, so callers cannot add views to it.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;

@Deprecated
public class StageTitleBar extends LinearLayout implements View.OnClickListener {

    private TextView firstTab;
    private TextView secondTab;
    private TextView thirdTab;

    /**
     * Optional; when it is null, selections still restyle the tabs.
     */
    private StageTitleBar$OnItemSelectedListener listener;


    public StageTitleBar(Context context) {
        super(context);
        initViews();
    }

    private void initViews() {
        inflate(getContext(), R.layout.stage_title_bar, this);
        verifyChildCount();
        firstTab = (TextView) findViewById(R.id.title_bar_item1);
        secondTab = (TextView) findViewById(R.id.title_bar_item2);
        thirdTab = (TextView) findViewById(R.id.title_bar_item3);

        firstTab.setOnClickListener(this);
        secondTab.setOnClickListener(this);
        thirdTab.setOnClickListener(this);

        // All three tabs start unselected until a selection method is called.
        setTabStyle(firstTab, false);
        setTabStyle(secondTab, false);
        setTabStyle(thirdTab, false);

    }

    public void setOnItemSelectedListener(StageTitleBar$OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public void setSelection(int position) {
        // Only 0, 1 and 2 are accepted; any other value throws IllegalArgumentException.
        if (position == 0 || position == 1 || position == 2)
            selectItem(position);
        else
            throw new IllegalArgumentException("Illegal position!");
    }

    public void setDefaultSelection(int position) {
        // Same range as setSelection, but the listener is not called, which suits setting the
        // initial tab quietly.
        if (position == 0 || position == 1 || position == 2)
            setViewSelected(position);
        else
            throw new IllegalArgumentException("Illegal position!");
    }

    public void setItemTexts(String tab1, String tab2, String tab3) {
        firstTab.setText(tab1);
        secondTab.setText(tab2);
        thirdTab.setText(tab3);
    }

    private void verifyChildCount() {
        int childCount = getChildCount();
        // The inflated layout counts as one child; any second child throws, whether found here or
        // during measure or layout.
        if (childCount > 1) {
            throw new IllegalArgumentException("Can't add other child");
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        verifyChildCount();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        verifyChildCount();
    }

    private int resolveColor(int colorRes) {
        return getContext().getResources().getColor(colorRes);
    }

    private void setTabStyle(TextView tabView, boolean isSelect) {
        // Selected tabs use the inverse text colour and the theme's selectable background; the
        // others use the primary text colour.
        if (isSelect) {
            tabView.setTextColor(ThemeUtlis.getColor(getContext(), R.attr.colorTextPrimaryInverse));
            tabView.setBackgroundResource(ThemeUtlis.getResId(getContext(), R.attr.selectableItemBackground));
        } else {
            tabView.setTextColor(ThemeUtlis.getColor(getContext(), R.attr.colorTextPrimary));
            tabView.setBackgroundResource(resolveColor(R.color.transparent));
        }
    }

    private void setViewSelected(int position) {
        // Exactly one tab ends up selected; an out-of-range position changes nothing.
        switch (position) {
            case 0:
                setTabStyle(firstTab, true);
                setTabStyle(secondTab, false);
                setTabStyle(thirdTab, false);
                break;
            case 1:
                setTabStyle(firstTab, false);
                setTabStyle(secondTab, true);
                setTabStyle(thirdTab, false);
                break;
            case 2:
                setTabStyle(firstTab, false);
                setTabStyle(secondTab, false);
                setTabStyle(thirdTab, true);
                break;
            default:
                break;
        }
    }

    private void selectItem(int position) {
        setViewSelected(position);

        if (listener != null)
            listener.onStageItemSelected(position);
    }

    @Override
    public void onClick(View view) {
        // Stays -1 for any id other than the three tabs; selectItem then restyles nothing but
        // still passes -1 to the listener.
        int selection = -1;
        switch (view.getId()) {
            case R.id.title_bar_item1:
                selection = 0;
                break;
            case R.id.title_bar_item2:
                selection = 1;
                break;
            case R.id.title_bar_item3:
                selection = 2;
                break;
        }
        selectItem(selection);
    }

}
