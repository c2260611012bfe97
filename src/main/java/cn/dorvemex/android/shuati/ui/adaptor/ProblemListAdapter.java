/*
 * Expandable list with one group per ProblemBean. A group has one child only when the cache holds
 * that problem's detail, and the child is read from the cache on every call. The states array runs
 * parallel to problems and is reset by notifyNewData. notifyFatherState sets one entry, and the
 * group view shows its loading indicator only for Loading.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ProblemBean;
import cn.dorvemex.android.shuati.data.bean.ProblemDetailBean;

/**
 * 疑难解答: one group per question; its only child is the answer, present once it is cached.
 */
public class ProblemListAdapter extends BaseExpandableListAdapter {

    public enum FatherState {
        Loading, Showing, Failed
    }

    /**
     * contains decides the child count, so get must return a detail for every id that contains
     * accepts, because getChildView dereferences the result.
     */
    public interface ProblemContentCache {
        boolean contains(int problemId);

        ProblemDetailBean get(int problemId);
    }

    private final ProblemContentCache cache;
    private ProblemBean[] problems;
    /**
     * Same length and order as problems; entries stay null until notifyFatherState sets them.
     */
    private FatherState[] states;

    public ProblemListAdapter(ProblemContentCache cache) {
        this.cache = cache;
    }

    /**
     * problems must not be null, since its length sizes the new states array; all earlier states
     * are discarded.
     */
    public void notifyNewData(ProblemBean[] problems) {
        this.problems = problems;
        this.states = new FatherState[problems.length];
        notifyDataSetChanged();
    }

    /**
     * position must be a valid index into the array last passed to notifyNewData.
     */
    public void notifyFatherState(FatherState state, int position) {
        states[position] = state;
        notifyDataSetChanged();
    }

    @Override
    public int getGroupCount() {
        // Before the first notifyNewData there are zero groups, so the other methods are not
        // reached with a null array.
        return problems == null ? 0 : problems.length;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Checked on every call, so once the cache gains a detail, any notifyDataSetChanged (for
        // example through notifyFatherState) makes the child appear.
        return cache.contains(problems[groupPosition].getId()) ? 1 : 0;
    }

    @Override
    public ProblemBean getGroup(int groupPosition) {
        return problems[groupPosition];
    }

    @Override
    public ProblemDetailBean getChild(int groupPosition, int childPosition) {
        return cache.get(problems[groupPosition].getId());
    }

    @Override
    public long getGroupId(int groupPosition) {
        // The problem id serves as the group id, which keeps the stable-id claim below true; the
        // child id is its position, always 0.
        return problems[groupPosition].getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Inflated against the parent without attaching, so the parent's layout params apply.
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem_group, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.problem_title)).setText(problems[groupPosition].getTitle());
        // A null, Showing or Failed state hides the indicator.
        convertView.findViewById(R.id.problem_loading).setVisibility(
                states[groupPosition] == FatherState.Loading ? View.VISIBLE : View.GONE);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_problem_child, parent, false);
        }
        ((TextView) convertView.findViewById(R.id.problem_content)).setText(Html.fromHtml(getChild(groupPosition, childPosition).getContent()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return false;
    }
}
