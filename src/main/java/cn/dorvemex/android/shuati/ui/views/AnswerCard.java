/*
 * Layout that inflates answer_card into itself and shows an ExerciseBean's questions in a
 * sticky-header grid through AnswerCardAdapter. bind builds a new adapter from the questions and
 * the delegate, and notifyDatasetChanged then refreshes that adapter.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseDelegate;

import com.tonicartos.widget.stickygridheaders.StickyGridHeadersGridView;

import unnamed.AnswerCardAdapter;

public class AnswerCard extends LinearLayout {
    public static final String TAG = AnswerCard.class.getSimpleName();
    private StickyGridHeadersGridView gridView;
    private AnswerCardAdapter adapter;

    public AnswerCard(Context context) {
        // Both shorter constructors chain into the three-argument one, so the layout is inflated
        // in every case.
        this(context, null);
    }

    public AnswerCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnswerCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // Inflates with this view as the parent, so the layout's contents become its children.
        inflate(getContext(), R.layout.answer_card, this);
        gridView = (StickyGridHeadersGridView) findViewById(R.id.gridView);
    }

    public void bind(ExerciseBean questions, BaseDelegate uiD) {
        adapter = new AnswerCardAdapter(this, questions, uiD);
        gridView.setAdapter(adapter);
    }

    public void notifyDatasetChanged() {
        // bind must be called first; before that the adapter is null and this line throws.
        adapter.notifyDataSetChanged();
    }
}
