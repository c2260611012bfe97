/*
 * Subclass of AreaListFragment that carries out its annotations: it keeps the root view, binds
 * listView and its item click listener once the view exists, and saves and restores courseId and
 * data through the instance state Bundle. Restoring happens inside onCreate, before the superclass
 * onCreate runs, so the fields are set by the time onViewStateRestored decides whether to reuse
 * data.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.AreaPaperBean;

import java.util.ArrayList;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.AreaItemClickListener;

public final class AreaListFragment_
    extends AreaListFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier viewChangedNotifier_ = new OnViewChangedNotifier();
    private View rootView_;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping the static notifier makes the registration in registerListeners go to this
        // fragment's own notifier; the previous one is restored afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(viewChangedNotifier_);
        registerListeners(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the superclass takes precedence; otherwise fragment_area_list is inflated
        // without attaching, leaving that to the fragment manager.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_area_list, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        rootView_ = null;
        super.onDestroyView();
    }

    private void registerListeners(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restoring here brings courseId and data back before any view callback reads them; with a
        // null Bundle the fields keep their current values.
        restoreState(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewChangedNotifier_.notifyViewChanged(this);
    }

    public static AreaListFragment_$FragmentBuilder_ builder() {
        return new AreaListFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Only the item click listener is attached here; whether the list gets rows is decided
        // later in onViewStateRestored.
        listView = ((ListView) hasViews.findViewById(R.id.list));
        if (listView!= null) {
            listView.setOnItemClickListener(new AreaItemClickListener(this));
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read in restoreState; data goes in as a Serializable, so
        // AreaPaperBean must be serializable, and a null list is stored as null.
        outState.putInt("courseId", courseId);
        outState.putSerializable("data", data);
    }

    private void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            courseId = savedInstanceState.getInt("courseId");
            // A missing key yields null, which onViewStateRestored treats as having no cached
            // data.
            data = ((ArrayList<AreaPaperBean>) savedInstanceState.getSerializable("data"));
        }
    }

}
