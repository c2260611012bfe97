/*
 * Supplies the report-card grid with one section per ReportSection and one numbered cell per
 * question, styled from that question's AnswerResult. Both arrays are computed from the same
 * ExerciseBean in resetData, and cells address results by a position that runs across all
 * sections. Observers registered through the DataSetObservable hear of changes only when
 * notifyDataSetChanged or notifyDataSetInvalidate is called.
 */
package cn.dorvemex.android.shuati.ui.views.stickyview;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.utils.AnswerCalculator;
import cn.dorvemex.android.shuati.utils.AnswerResult;

import unnamed.ReportSection;

public class ReportCardAdapter implements DummyStickyGridAdapter {

    /**
     * One entry per header, from ReportSection.createSections.
     */
    private ReportSection[] sections;
    /**
     * One entry per question in exercise order; getView indexes it by the position across all
     * sections.
     */
    private AnswerResult[] results;

    private final DataSetObservable observable =
            new DataSetObservable();

    public ReportCardAdapter(ExerciseBean exerciseBean) {
        resetData(exerciseBean);
    }

    /**
     * Recomputes both arrays but notifies no observer; call notifyDataSetChanged afterwards so
     * registered observers hear of the change.
     */
    public void resetData(ExerciseBean exerciseBean) {
        this.results = AnswerCalculator.resolveAnswer(exerciseBean);
        this.sections = ReportSection.createSections(exerciseBean);
    }

    @Override
    public int getNumHeaders() {
        return sections.length;
    }

    @Override
    public int getCountForHeader(int header) {
        // header must lie in 0..getNumHeaders()-1, otherwise the array access throws.
        return ReportSection.getCount(sections[header]);
    }

    @Override
    public View getHeaderView(int header, ViewGroup inflater) {
        // Inflated with a null root, so the caller attaches the returned view itself, as
        // addSection does.
        final View convertView = LayoutInflater.from(inflater.getContext())
                .inflate(R.layout.answer_card_header, null);
        final TextView headerText = (TextView) convertView.findViewById(R.id.headerText);
        headerText.setText(ReportSection.getTitle(sections[header]));

        return convertView;
    }

    @Override
    public View getView(int position, ViewGroup inflater) {
        Context ctx = inflater.getContext();
        final View convertView = LayoutInflater.from(ctx)
                .inflate(R.layout.answer_card_item, null);
        final TextView text = (TextView) convertView.findViewById(R.id.text);

        // Cells are labelled from 1: position 0 shows "1".
        text.setText(String.valueOf(position + 1));
        // position 可能超出结果数组范围
        if (position >= results.length) {
            Log.w("ReportCardAdapter", "getView() mResult[] outOfBounds !");
        } else {
            // Colour and background both come from AnswerCalculator, so the answerable, answered,
            // correct and collected flags choose the look; answered wrong and collected, for
            // example, gives answer_btn_wrong_marked.
            text.setTextColor(ctx.getResources().
                    getColor(AnswerCalculator.resolveTextColor(results[position])));
            text.setBackgroundResource(
                    AnswerCalculator.resolveBack(results[position]));
        }
        return convertView;
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void notifyDataSetInvalidate() {
        observable.notifyInvalidated();
    }
    /**
     * Register a DataSetObserver for monitoring changes to the data
     * behind the adapter
     *
     * @param observer DataSetObserver to be notified when the data behind
     *      the adapter is changed
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    /**
     * UnRegister a DataSetObserver for monitoring changes to the data
     * behind the adapter
     *
     * @param observer DataSetObserver to be notified when the data behind
     *      the adapter is changed
     */
    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
