/*
 * Builds the school picker's status panel from one inflated layout and switches it between five
 * states: list, result prompt, loading, not-found message and network error. Each show method sets
 * all five views and makes exactly one visible, so the methods can be called in any order. hideAll
 * hides every view. Only the not-found state builds text, and it colors the searched school name
 * with a theme color.
 */
package unnamed;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.fragment.SchoolFragment;

public class SchoolStatusView {
    final SchoolFragment fragment;

    View rootView;
    LinearLayout listLayout;
    TextView resultView;
    TextView emptyView;
    TextView loadingView;
    TextView errorView;

    public SchoolStatusView(
            SchoolFragment schoolFragment,
            Context ctx
    ) {
        this.fragment = schoolFragment;

        // The layout is inflated with no parent, so nothing here attaches it to a view tree;
        // callers get it through getRootView.
        rootView = LayoutInflater.from(ctx).inflate(R.layout.school_status, null);
        listLayout = (LinearLayout)rootView.findViewById(R.id.list_layout);
        resultView = (TextView)rootView.findViewById(R.id.result_view);
        emptyView = (TextView)rootView.findViewById(R.id.empty_view);
        loadingView = (TextView)rootView.findViewById(R.id.loading_view);
        errorView = (TextView)rootView.findViewById(R.id.error_view);
    }

    public View getRootView() {
        return rootView;
    }

    public void setResultClickListener(View.OnClickListener listener) {
        this.resultView.setOnClickListener(listener);
    }

    /**
     * Shows the empty view, not the list, with a message that includes the search term.
     */
    void showSearchResult(String schoolName) {
        listLayout.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.VISIBLE);
        errorView.setVisibility(View.GONE);

        String empty = "没有找到\"" + schoolName + "\"这个学校哦\r\n"
                + "可重输其他名称，或选择学校所在的地区";
        Spannable emptySpan = new SpannableString(empty);
        // The color span covers only the school name. It starts after the five-character prefix,
        // so a four-character name is colored from 5 to 9. With INCLUSIVE_EXCLUSIVE, text inserted
        // at the start of the span takes the color, but text inserted at its end does not.
        emptySpan.setSpan(new ForegroundColorSpan(ThemeUtlis.getColor(fragment.getActivity(), R.attr.cLRSchoolNotFound)),
                "没有找到\"".length(),
                "没有找到\"".length() + schoolName.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        emptyView.setText(emptySpan);
    }

    void hideAll() {
        listLayout.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    /**
     * Shows only the result view, which is the view that setResultClickListener attaches its
     * listener to.
     */
    void showEmpty() {
        listLayout.setVisibility(View.GONE);
        resultView.setVisibility(View.VISIBLE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    void showNetworkError() {
        listLayout.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
    }

    public void showList() {
        listLayout.setVisibility(View.VISIBLE);
        resultView.setVisibility(View.GONE);
        loadingView.setVisibility(View.GONE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }

    public void showLoading() {
        listLayout.setVisibility(View.GONE);
        resultView.setVisibility(View.GONE);
        loadingView.setVisibility(View.VISIBLE);
        emptyView.setVisibility(View.GONE);
        errorView.setVisibility(View.GONE);
    }
}
