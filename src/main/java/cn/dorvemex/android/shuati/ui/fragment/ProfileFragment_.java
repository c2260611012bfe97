package cn.dorvemex.android.shuati.ui.fragment;

import cn.dorvemex.android.shuati.R;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.views.PersonalSettingItemView;

import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import unnamed.ModifyPasswordItemClickListener;
import unnamed.NicknameItemClickListener;

public final class ProfileFragment_ extends ProfileFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView;
    private final OnViewChangedNotifier notifier = new OnViewChangedNotifier();

    public ProfileFragment_()
    {
    }

    public void onCreate(Bundle savedInstanceState)
    {
        // While the superclass onCreate runs, this fragment's notifier is the current one, so the
        // listener registered in initUserInfoPref attaches to it; the previous notifier is put
        // back afterwards.
        OnViewChangedNotifier onviewchangednotifier = OnViewChangedNotifier.replaceNotifier(notifier);
        // The preference object is created before super.onCreate so the superclass can use it
        // during creation.
        initUserInfoPref(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(onviewchangednotifier);
    }

    /**
     * Lookups go through the inflated content view, so they return null before onCreateView and
     * after onDestroyView.
     */
    public View findViewById(int i)
    {
        if(contentView == null)
            return null;
        else
            return contentView.findViewById(i);
    }

    public View onCreateView(LayoutInflater layoutinflater, ViewGroup viewgroup, Bundle bundle)
    {
        // The superclass may supply its own view; the fixed layout is inflated only when it
        // returns null.
        contentView = super.onCreateView(layoutinflater, viewgroup, bundle);
        if(contentView == null)
            contentView = layoutinflater.inflate(0x7f03005a, viewgroup, false);
        return contentView;
    }

    public void onDestroyView()
    {
        // Dropping the view reference here makes findViewById return null once the view is gone.
        contentView = null;
        super.onDestroyView();
    }

    private void initUserInfoPref(Bundle savedInstanceState)
    {
        userInfoPref = new UserInfoPref_(getActivity());
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    public void onViewCreated(View view, Bundle bundle)
    {
        super.onViewCreated(view, bundle);
        // Binding of the setting items happens only after the superclass has finished
        // onViewCreated.
        notifier.notifyViewChanged(this);
    }

    public static ProfileFragment_$FragmentBuilder_ builder()
    {
        return new ProfileFragment_$FragmentBuilder_();
    }

    /**
     * Each item may be missing from the layout; click listeners are attached only to items that
     * were found, and afterViews runs in either case.
     */
    public void onViewChanged(HasViews hasviews)
    {
        mModifyPasswordItem = (PersonalSettingItemView)hasviews.findViewById(R.id.modify_password);
        mNicknameItem = (PersonalSettingItemView)hasviews.findViewById(R.id.nickname);
        mAccountItem = (PersonalSettingItemView)hasviews.findViewById(R.id.account);
        if(mNicknameItem != null)
            mNicknameItem.setOnClickListener(new NicknameItemClickListener(this));
        if(mModifyPasswordItem != null)
            mModifyPasswordItem.setOnClickListener(new ModifyPasswordItemClickListener(this));
        afterViews();
    }
}
