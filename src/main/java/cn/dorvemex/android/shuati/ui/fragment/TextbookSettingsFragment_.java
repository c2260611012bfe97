/*
 * Subclass that wires TextbookSettingsFragment to its layout, preferences, stage argument and list
 * view. Before the parent's onCreate runs, onCreate creates the preferences object, registers for
 * view notifications and reads the "stage" argument. onCreateView keeps the root view.
 * onViewCreated then fires the notifier, so onViewChanged binds the list and attaches a
 * TextbookCourseClickListener built with this fragment. The root is cleared in onDestroyView, and
 * findViewById returns null from then until the next onCreateView.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.TextbookCourseClickListener;

public final class TextbookSettingsFragment_
        extends TextbookSettingsFragment
        implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This fragment's notifier is installed only around init_ and the parent's onCreate, so
        // the listener registered in init_ is held by viewNotifier_. The previous notifier is
        // restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View findViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    private View rootView_;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_textbook_settings, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        rootView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        this.userInfoPref = new UserInfoPref_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        injectArguments();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewNotifier_.notifyViewChanged(this);
    }

    public static TextbookSettingsFragment_$FragmentBuilder_ builder() {
        return new TextbookSettingsFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mTextbookList = ((ListView) hasViews.findViewById(R.id.textbookList));
        // The item click listener is attached only when the list is found in the layout.
        if (mTextbookList != null) {
            mTextbookList.setOnItemClickListener(new TextbookCourseClickListener(this));
        }
    }

    public final static String M_STAGE_ARG = "stage";

    private void injectArguments() {
        Bundle args = getArguments();
        if (args!= null) {
            // mStage is set only when the key is present. The no-argument newInstance gives no
            // bundle at all, so mStage is left as it was.
            if (args.containsKey(M_STAGE_ARG)) {
                mStage = args.getString(M_STAGE_ARG);
            }
        }
    }
}
