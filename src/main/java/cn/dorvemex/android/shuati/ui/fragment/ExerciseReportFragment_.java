/*
 * Handles view lookup, click wiring and saved state for the exercise report screen, on top of
 * ExerciseReportFragment. onCreate briefly installs this fragment's own OnViewChangedNotifier,
 * registers the fragment with it and restores mBean and mExerciseId, all before the base onCreate
 * runs. onCreateView keeps the root view, and findViewById searches that root. onViewCreated fires
 * the notifier, which calls onViewChanged: it binds the mistake button and the list, attaches both
 * click listeners and then calls setUpMistakeBtn. onSaveInstanceState writes the two fields under
 * the same keys that restoreFields_ reads back.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.ExerciseReportAllAnalysisClickListener;
import unnamed.ExerciseReportMistakeClickListener;

public final class ExerciseReportFragment_
    extends ExerciseReportFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView;
    /**
     * Belongs to this instance only. It receives the registration made in init_ and later tells
     * this fragment that its views exist.
     */
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public ExerciseReportFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier returns the notifier that was current until now. Putting it back at the
        // end means only the registration inside init_ lands on this fragment's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Runs before super.onCreate, so the restored fields are already set when the base
        // onCreate runs.
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // contentView is null before onCreateView and after onDestroyView. Lookups made outside
        // the view's lifetime therefore return null instead of throwing.
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        // The layout is inflated only when the superclass supplies no view. attachToRoot is false
        // because the fragment manager adds the returned view to the container itself.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_exercise_report, container, false);
        }
        return contentView;
    }

    @Override
    public void onDestroyView() {
        contentView = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        restoreFields_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static ExerciseReportFragment_$FragmentBuilder_ builder() {
        return new ExerciseReportFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // If an id is missing from the layout, its field stays null. The null checks below keep
        // listeners off absent views.
        mMistakeBtn = ((LinearLayout) hasViews.findViewById(R.id.mistake_analysis_btn));
        reportList = ((ListView) hasViews.findViewById(R.id.exercise_list));
        View view_allAnalysis = hasViews.findViewById(R.id.all_analysis_btn);
        if (view_allAnalysis!= null) {
            view_allAnalysis.setOnClickListener(new ExerciseReportAllAnalysisClickListener(this));
        }
        if (mMistakeBtn!= null) {
            mMistakeBtn.setOnClickListener(new ExerciseReportMistakeClickListener(this));
        }
        // Called only after mMistakeBtn has been bound and given its listener, so it works on the
        // view that was just looked up.
        setUpMistakeBtn();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones in restoreFields_. Renaming one side alone silently drops
        // that value on restore.
        outState.putSerializable("mBean", mBean);
        outState.putInt("mExerciseId", mExerciseId);
    }

    private void restoreFields_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            mBean = ((ExerciseBean) savedInstanceState.getSerializable("mBean"));
            mExerciseId = savedInstanceState.getInt("mExerciseId");
        }
    }

}
