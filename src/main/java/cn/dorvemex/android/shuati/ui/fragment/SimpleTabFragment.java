/*
 * Shows a two-title tab header above one content area. A single SimpleTabClickListener handles
 * taps on both titles and switches tabs through selectTab. The selected side gets full alpha and a
 * visible indicator, the other side 0.7 alpha and a hidden one, and subclasses fill R.id.tab_pager
 * through showContent. Views are looked up in onViewCreated, and titles are bound and the default
 * tab selected in onViewStateRestored, which runs after it.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;

import com.google.common.base.Preconditions;

import unnamed.SimpleTabClickListener;

/**
 * 左右结构的tab，用来展示二级目录。
 * <p>
 * This abstract class helps building a common used ui structure.
 *
 * 子类必须覆盖方法{@link #getLeftTitle}、{@link #getRightTitle}和{@link #showContent}，
 * 展示左侧或者右侧的内容
 *
 * 如果左侧需要显示xxx，就覆盖getLeftTitle。如果右侧需要显示yyy就覆盖getRightTitle方法
 */
public abstract class SimpleTabFragment extends Fragment
{
    private TextView leftTitle;
    private TextView rightTitle;
    private View contentContainer;

    private View leftIndicator;
    private View rightIndicator;

    /**
     * Receives the selected position and the container id, which is always R.id.tab_pager here.
     */
    abstract void showContent(int position, int id);

    abstract String getLeftTitle();

    abstract String getRightTitle();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return inflater.inflate(R.layout.fragment_simple_tab, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        leftTitle = (TextView) view.findViewById(R.id.left_title);
        rightTitle = (TextView) view.findViewById(R.id.right_title);
        // Both titles share one listener built with this fragment.
        SimpleTabClickListener simpleTabClickListener = new SimpleTabClickListener(this, null);
        leftTitle.setOnClickListener(simpleTabClickListener);
        rightTitle.setOnClickListener(simpleTabClickListener);
        leftIndicator = view.findViewById(R.id.left_title_indicator);
        rightIndicator = view.findViewById(R.id.right_title_indicator);
        contentContainer = view.findViewById(R.id.tab_pager);
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState)
    {
        // Runs after onViewCreated, so the views are found. It runs on every view creation and
        // resets the selection to defaultPosition each time.
        super.onViewStateRestored(savedInstanceState);
        bindTitles();
        switchTab(defaultPosition());
    }

    /**
     * Static entry point, because switchTab is private and the click listener needs it.
     */
    public static void selectTab(SimpleTabFragment fragment, int position)
    {
        fragment.switchTab(position);
    }

    /**
     * @return int position of the default selected item.
     */
    protected int defaultPosition()
    {
        return 0;
    }

    private void switchTab(int position)
    {
        updateTabStyle(position);
        showContent(position, R.id.tab_pager);
    }

    private void updateTabStyle(int position)
    {
        // Any position other than 0 is styled as the right tab.
        if (position == 0)
        {
            leftTitle.setAlpha(1);
            rightTitle.setAlpha(0.7F);

            leftIndicator.setVisibility(View.VISIBLE);
            rightIndicator.setVisibility(View.INVISIBLE);
        }
        else
        {
            leftTitle.setAlpha(0.7F);
            rightTitle.setAlpha(1);

            leftIndicator.setVisibility(View.INVISIBLE);
            rightIndicator.setVisibility(View.VISIBLE);
        }
    }

    private void bindTitles()
    {
        String left = getLeftTitle();
        // A subclass returning null makes checkNotNull throw NullPointerException before any text
        // is set.
        Preconditions.checkNotNull(left);
        String right = getRightTitle();
        Preconditions.checkNotNull(right);
        leftTitle.setText(left);
        rightTitle.setText(right);
    }
}
