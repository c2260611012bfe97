/*
 * Subclass of SetAlarmFragment that binds its preference and views. onCreate creates userInfoPref
 * and registers for view callbacks before the superclass onCreate runs. onCreateView supplies the
 * layout, and after the view is created onViewChanged finds the switch and the time text and calls
 * afterViews.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SetAlarmFragment_ extends SetAlarmFragment implements HasViews, OnViewChangedListener {

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes this fragment's notifier current while it registers, then restores the previous
        // one after super.onCreate.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Created here so the preferences are ready before any superclass code and before
        // afterViews reads them.
        userInfoPref = new UserInfoPref_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View findViewById(int id) {
        // Returns null while no content view is held.
        return (contentView_ == null ? null : contentView_.findViewById(id));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Inflated only if the superclass gave no view; container is not used as the parent.
            contentView_ = inflater.inflate(R.layout.fragment_set_alarm, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        // Cleared so no lookups reach the destroyed view.
        contentView_ = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Notifying after super.onViewCreated ensures the view exists for the lookups.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mAlarmSwitch = ((CompoundButton) hasViews.findViewById(R.id.alarm_switch));
        mAlarmTime = ((TextView) hasViews.findViewById(R.id.alarm_time));
        // afterViews uses both views, so it is called only after both lookups.
        afterViews();
    }

}
