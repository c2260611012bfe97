/*
 * Adds view binding to ModifyNicknameActivity. While the parent's onCreate runs, it builds the
 * preferences and registers itself on its own notifier, then restores the previous notifier and
 * sets the layout. Each setContentView overload notifies, which runs onViewChanged to bind the top
 * bar and nickname field and then afterViews.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ModifyNicknameActivity_ extends ModifyNicknameActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        // Created before the parent's onCreate so afterViews can read the stored nickname.
        userInfoPref = new UserInfoPref_(this);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Only from here on are mSelectorBar and nicknameEditText set, and afterViews needs both.
        setContentView(R.layout.activity_modify_nickname);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        mSelectorBar = ((SelectorBar) hasViews.findViewById(R.id.shua_top_bar));
        nicknameEditText = ((EditText) hasViews.findViewById(R.id.nickname_edit));
        // afterViews runs only after both fields are bound.
        afterViews();
    }

}
