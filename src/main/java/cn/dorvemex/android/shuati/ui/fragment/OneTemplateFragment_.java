/*
 * Concrete subclass created by OneTemplateFragment.newInstance; it handles inflation, view binding
 * and state for the template page. In onCreate it registers with its own notifier and loads mIndex
 * and mTemplate from the arguments, then from saved state if there is any. onViewCreated fires the
 * notifier, whose onViewChanged binds the two views and runs afterViews. onSaveInstanceState
 * writes both fields back under the same keys.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean$TemplateBean;

import com.dralatro.lml.LmlView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class OneTemplateFragment_
        extends OneTemplateFragment
        implements HasViews, OnViewChangedListener
{

    public static final String M_INDEX_ARG = "mIndex";
    public static final String M_TEMPLATE_ARG = "mTemplate";

    private View rootView_;

    private final OnViewChangedNotifier onViewChangedNotifier_ =
            new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier around init_ so the listener registration lands on it,
        // then restores the previous notifier.
        OnViewChangedNotifier previousNotifier =
                OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Gives null outside the span between onCreateView and onDestroyView.
        return (rootView_ == null) ? null : rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_one_template, unattached, only when the parent supplies no view.
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_one_template, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        loadArguments();
        // Saved state is applied after the arguments, so restored values replace the argument
        // copies.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static OneTemplateFragment_$FragmentBuilder_ builder() {
        return new OneTemplateFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTitleTextView = ((TextView) hasViews.findViewById(R.id.label_title));
        qContentView = ((LmlView) hasViews.findViewById(R.id.content));
        // afterViews must follow the lookups because it writes into both views.
        afterViews();
    }

    private void loadArguments() {
        Bundle args_ = getArguments();
        if (args_ != null) {
            if (args_.containsKey("mIndex")) {
                mIndex = args_.getInt("mIndex");
            }
            if (args_.containsKey("mTemplate")) {
                mTemplate = ((ExerciseBean$TemplateBean) args_.getSerializable("mTemplate"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mIndex", mIndex);
        outState.putSerializable("mTemplate", mTemplate);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            mIndex = savedInstanceState.getInt("mIndex");
            mTemplate = ((ExerciseBean$TemplateBean) savedInstanceState.getSerializable("mTemplate"));
        }
    }
}
