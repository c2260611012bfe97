/*
 * Binds the feedback detail views and keeps data across recreation for FBDetailFragment. onCreate
 * installs this fragment's OnViewChangedNotifier only while the fragment registers itself and
 * restores data, then reinstates the previous notifier. onCreateView remembers the inflated root.
 * onViewCreated sends the notification, and onViewChanged looks up the six views from that root
 * before calling afterViews, which depends on them. data is saved and restored under the key
 * "data".
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.FBackBean;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class FBDetailFragment_
    extends FBDetailFragment
    implements HasViews, OnViewChangedListener
{


    private View contentView;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    public FBDetailFragment_() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap lasts only for this call. The registration inside init_ goes to this fragment's
        // notifier, and the earlier notifier is restored before returning.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root, so any lookup returns null.
        if (contentView == null) {
            return null;
        }
        return contentView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates fragment_fback_detail when the base class returns no view, which is the default
        // behavior of a plain Fragment.
        if (contentView == null) {
            contentView = inflater.inflate(R.layout.fragment_fback_detail, container, false);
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

    public static FBDetailFragment_$FragmentBuilder_ builder() {
        return new FBDetailFragment_$FragmentBuilder_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // Any id missing from the layout leaves its field null. afterViews then calls methods on
        // these fields without checking them, so the layout has to contain all six.
        replayContainer = ((View) hasViews.findViewById(R.id.container_reply_content));
        tvMyTime = ((TextView) hasViews.findViewById(R.id.tv_my_time));
        tvReplyContent = ((TextView) hasViews.findViewById(R.id.tv_reply_content));
        tvByName = ((TextView) hasViews.findViewById(R.id.tv_by_name));
        tvMyContent = ((TextView) hasViews.findViewById(R.id.tv_my_content));
        tvReplyTime = ((TextView) hasViews.findViewById(R.id.tv_reply_time));
        // Called last so that every view field is assigned before afterViews fills them.
        afterViews();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key string as the arguments in newInstance, but this is the instance-state
        // bundle. restoreFields_ reads it back during onCreate, before afterViews runs.
        outState.putSerializable("data", data);
    }

    private void restoreFields_(Bundle savedInstanceState) {
        if (savedInstanceState!= null) {
            data = ((FBackBean) savedInstanceState.getSerializable("data"));
        }
    }

}
