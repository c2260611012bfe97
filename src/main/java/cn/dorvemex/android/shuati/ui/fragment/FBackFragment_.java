/*
 * Wires views, the submit click and saved state for FBackFragment. onCreate briefly installs this
 * fragment's OnViewChangedNotifier so it can register itself and restore mData before the base
 * onCreate. onCreateView keeps the root that findViewById searches. onViewCreated triggers
 * onViewChanged, which binds the list, button, text field and progress view, hooks the submit
 * button to a click listener, and finally calls afterViews, which starts loading. mData is saved
 * and restored under the key "mData".
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.FBackBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.FBackSubmitClickListener;

public final class FBackFragment_
    extends FBackFragment
    implements HasViews, OnViewChangedListener
{


    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FBackFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored at the end, so only the registration made in init_ is
        // tied to this fragment.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null while no view exists, which covers calls before onCreateView and after
        // onDestroyView.
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView == null) {
            // Inflates fragment_fback when the base class returns no view. The view is not
            // attached here, because the fragment manager adds it to the container.
            contentView = inflater.inflate(R.layout.fragment_fback, container, false);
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

    public static FBackFragment_$FragmentBuilder_ builder() {
        return new FBackFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Fields whose ids are missing from the layout stay null. afterViews uses listView and
        // progressContainer without checks, so those ids have to be present.
        listView = ((ListView) hasViews.findViewById(R.id.report_list));
        btSubmit = ((Button) hasViews.findViewById(R.id.bt_submit));
        editText = ((EditText) hasViews.findViewById(R.id.editText));
        progressContainer = hasViews.findViewById(R.id.progress_container);
        View view_btSubmit = ((View) btSubmit);
        // The click listener is attached only if the button exists in the layout.
        if (view_btSubmit!= null) {
            view_btSubmit.setOnClickListener(new FBackSubmitClickListener(this));
        }
        // Called after every field is bound, because it sets up the list and switches to the
        // loading state.
        afterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that restoreFields_ reads. A null mData is stored as null and
        // restored as null.
        outState.putSerializable("mData", mData);
    }

    private void restoreFields_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            mData = ((FBackBean[]) savedInstanceState.getSerializable("mData"));
        }
    }

}
