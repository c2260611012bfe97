/*
 * PageListView asks for the footer through onCreateFooterView and reports load states through
 * onStateChanged. The footer's progress bar and text are switched to match each state.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;

import com.dralatro.common.widget.pagelistview.BottomFreshListView;
import com.dralatro.common.widget.pagelistview.PageListView;

/**
 * 分页列表: its footer shows whether the next page is loading, failed or can be loaded.
 */
public class HistoryListView extends PageListView {

    // Set from onCreateFooterView during the super constructor, so they have no initializers.
    private TextView footText;
    private ProgressBar footProgressBar;

    public HistoryListView(Context context) {
        super(context);
    }

    public HistoryListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HistoryListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public View onCreateFooterView(LayoutInflater layoutInflater) {
        // Inflated against this list for its layout params but not attached here; it is only
        // returned.
        View footer = layoutInflater.inflate(R.layout.history_question_list_footview, this, false);
        footText = (TextView) footer.findViewById(R.id.foot_text);
        footProgressBar = (ProgressBar) footer.findViewById(R.id.pbLoading);
        return footer;
    }

    @Override
    public void onStateChanged(BottomFreshListView.State state) {
        // Loading shows the spinner. Failed and Success hide it and ask for a tap, to retry or to
        // load more. Any state not listed leaves the footer unchanged.
        switch (state) {
            case Loading:
                footProgressBar.setVisibility(View.VISIBLE);
                footText.setText("正在加载...");
                break;
            case Failed:
                footProgressBar.setVisibility(View.GONE);
                footText.setText("加载失败，点击重试");
                break;
            case Success:
                footProgressBar.setVisibility(View.GONE);
                footText.setText("点击加载更多");
                break;
        }
    }
}
