/*
 * Subclass of SchoolFragment that fills its annotated fields and runs setUp. onCreate reads the
 * arguments and saved state before SchoolFragment.onCreate runs, so that method already sees
 * mStage, mSchoolName, mInitial, mSchools and searchText. Once the view exists, the notifier calls
 * onViewChanged, which binds schoolListView and searchBox and then calls setUp. FragmentBuilder_
 * writes arguments under the keys readArguments reads, and onSaveInstanceState writes the keys
 * restoreState reads.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.SchoolBean;
import cn.dorvemex.android.shuati.ui.views.SearchBox;

import java.util.ArrayList;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SchoolFragment_
    extends SchoolFragment
    implements HasViews, OnViewChangedListener
{


    public final static String M_SCHOOL_NAME_ARG = "mSchoolName";

    public final static String M_STAGE_ARG = "mStage";

    public final static String M_INITIAL_ARG = "mInitial";

    private final OnViewChangedNotifier viewNotifier = new OnViewChangedNotifier();

    private View rootView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Installs this fragment's notifier while registering, then puts the previous one back, so
        // the registration in initArgsAndState lands on viewNotifier only.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewNotifier);
        initArgsAndState(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    public View findViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, so view lookups only work
        // between them.
        return ((rootView == null)?null:rootView.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // SchoolFragment defines no view of its own, so a null from the parent leads to inflating
        // fragment_school here.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_school, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Cleared so findViewById cannot reach a destroyed view.
        rootView = null;
        super.onDestroyView();
    }

    private void initArgsAndState(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        readArguments();
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after the root view exists, so onViewChanged finds both views and setUp sees them
        // non-null.
        viewNotifier.notifyViewChanged(this);
    }

    public static SchoolFragment_ .FragmentBuilder_ builder() {
        return new SchoolFragment_ .FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        schoolListView = ((ListView) hasViews.findViewById(R.id.school_list));
        searchBox = ((SearchBox) hasViews.findViewById(R.id.school_search_view));
        setUp();
    }

    private void readArguments() {
        Bundle args = getArguments();
        // Only keys present are read; a missing key leaves the field at its default, e.g. mStage
        // stays null and SchoolFragment.onCreate then fails on it.
        if (args!= null) {
            if (args.containsKey("mInitial")) {
                mInitial = ((boolean) args.getBoolean("mInitial"));
            }
            if (args.containsKey("mSchoolName")) {
                mSchoolName = ((String) args.getString("mSchoolName"));
            }
            if (args.containsKey("mStage")) {
                mStage = ((String) args.getString("mStage"));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("mSchools", mSchools);
        outState.putString("searchText", searchText);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // Overwrites both fields whenever saved state exists, even with null values that were
            // saved earlier.
            mSchools = ((ArrayList<SchoolBean> ) savedInstanceState.getSerializable("mSchools"));
            searchText = ((String) savedInstanceState.getString("searchText"));
        }
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<SchoolFragment_.FragmentBuilder_, SchoolFragment>
    {


        /**
         * The keys match the field names and the M_*_ARG constants, which readArguments depends
         * on.
         */
        public SchoolFragment_ .FragmentBuilder_ mInitial(boolean mInitial) {
            args.putBoolean("mInitial", mInitial);
            return this;
        }

        public SchoolFragment_ .FragmentBuilder_ mSchoolName(String mSchoolName) {
            args.putString("mSchoolName", mSchoolName);
            return this;
        }

        public SchoolFragment_ .FragmentBuilder_ mStage(String mStage) {
            args.putString("mStage", mStage);
            return this;
        }

        @Override
        public SchoolFragment build() {
            SchoolFragment_ fragment_ = new SchoolFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
