/*
 * Subclass that wires EditNoteFragment into the fragment lifecycle. In onCreate it loads the note
 * and question id from the arguments and then overlays them with any saved state. The view is
 * inflated from note_add_simple_layout unless the superclass supplies one, and it is kept in
 * rootView_ to serve findViewById. Once onViewCreated fires, the notifier calls onViewChanged,
 * which binds the five views, attaches the add-image listener and then runs afterViews.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.NoteBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.AddImageClickListener;

public final class EditNoteFragment_
    extends EditNoteFragment
    implements HasViews, OnViewChangedListener
{

    public final static String M_NOTE_ARG = "mNote";
    public final static String M_QUESTION_ID_ARG = "mQuestionId";
    private View rootView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped in only for the length of onCreate, so registering in
        // init_ lands on this fragment's own notifier; the previous notifier is put back
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView instead of throwing.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated only when the superclass returns no view.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.note_add_simple_layout, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        // Clearing the field stops findViewById from returning views of a destroyed hierarchy.
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Arguments are read first and saved state second, so after recreation the saved note and
        // question id replace the argument values.
        injectFragmentArguments_();
        restoreState_(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The notification fires only after super.onViewCreated, when rootView_ is set, so the
        // lookups in onViewChanged can find views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static EditNoteFragment_$FragmentBuilder_ builder() {
        return new EditNoteFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mContentEditText = ((EditText) hasViews.findViewById(R.id.text_note_content));
        mImageNumText = ((TextView) hasViews.findViewById(R.id.text_note_image_count));
        mImageContainer = ((LinearLayout) hasViews.findViewById(R.id.layout_note_image_container));
        mAddImageBtn = ((ImageView) hasViews.findViewById(R.id.image_note_add));
        mContentNumText = ((TextView) hasViews.findViewById(R.id.text_num_note));
        // A layout without the add button skips the listener, but afterViews still runs, and any
        // field missing from the layout is null.
        if (mAddImageBtn!= null) {
            mAddImageBtn.setOnClickListener(new AddImageClickListener(this));
        }
        afterViews();
    }

    private void injectFragmentArguments_() {
        Bundle args_ = this.getArguments();
        if (args_!= null) {
            // A key missing from the arguments leaves the field at its default (null or 0).
            if (args_.containsKey(M_NOTE_ARG)) {
                mNote = ((NoteBean) args_.getSerializable(M_NOTE_ARG));
            }
            if (args_.containsKey(M_QUESTION_ID_ARG)) {
                mQuestionId = args_.getInt(M_QUESTION_ID_ARG);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These literal keys are the same strings as the argument keys, and restoreState_ reads
        // the same literals.
        outState.putSerializable("mNote", mNote);
        outState.putInt("mQuestionId", mQuestionId);
    }

    private void restoreState_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // A missing key yields null for mNote and 0 for mQuestionId.
            mNote = ((NoteBean) savedInstanceState.getSerializable("mNote"));
            mQuestionId = savedInstanceState.getInt("mQuestionId");
        }
    }

}
