/*
 * Concrete version of the feedback list fragment. onCreate restores mData from the saved bundle
 * and registers the fragment with its notifier. onCreateView inflates the layout unless the
 * superclass returned a view. onViewCreated binds the button and the list, wires the click to
 * goMyFeedBack and runs afterViews. mData is saved under the key "mData".
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.FBackBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

@Deprecated
public final class FeedBackFragment_ extends FeedBackFragment implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration in init_ go to this fragment's notifier; the previous
        // notifier is restored after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // attachToRoot is false because the fragment manager adds the returned view to the
            // container.
            contentView_ = inflater.inflate(R.layout.fragment_feed_back, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so findViewById returns null until the next onCreateView.
        contentView_ = null;
        super.onDestroyView();
    }

    private void init_(Bundle savedInstanceState) {
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        // Restored before super.onCreate, so mData is ready when onViewStateRestored copies it
        // into the adapter.
        restoreData(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public static FeedBackFragment_$FragmentBuilder_ builder() {
        return new FeedBackFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        btFeedBack = ((Button) hasViews.findViewById(R.id.bt_submit));
        listView = ((ListView) hasViews.findViewById(R.id.list_view));
        if (btFeedBack!= null) {
            btFeedBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goMyFeedBack();
                }
            });
        }
        // Called after binding, because afterViews uses listView; it runs even when the button is
        // missing.
        afterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key must match the one read in restoreData.
        outState.putSerializable("mData", mData);
    }

    private void restoreData(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            // On first creation the bundle is null and mData stays null until a response arrives.
            mData = ((FBackBean[]) savedInstanceState.getSerializable("mData"));
        }
    }
}
