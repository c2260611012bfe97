/*
 * Lists exam papers, with a toggle in the selector bar that chooses between two views. Unchecked
 * shows the recommended PaperListFragment; checked shows the papers by area in AreaListFragment.
 * afterViews builds the toggle and hands it a PaperCheckedChangeListener. applyCheckedState swaps
 * the fragment in the container, and afterViews calls it itself only when the container is empty.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.ToggleButton;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.fragment.AreaListFragment;
import cn.dorvemex.android.shuati.ui.fragment.PaperListFragment;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

import unnamed.PaperCheckedChangeListener;

/**
 * 试卷: the recommended papers, or with the toggle checked the papers by area.
 */
@EActivity(R.layout.layout_activity_fragment)
public class PaperListActivity extends BaseActivity {

    /**
     * Uses replace rather than add, so the container holds a single fragment whichever state is
     * chosen: true gives a new AreaListFragment, false a new recommended PaperListFragment.
     */
    public static void applyCheckedState(PaperListActivity activity, boolean checked) {
        Fragment fragment = checked ? AreaListFragment.newInstance() : PaperListFragment.newRecommendInstance();
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(new UserInfoPref_(this).theme().get() == Constant.THEME_DAY ? R.style.App_Theme_Light : R.style.App_Theme_Dark);
    }

    @AfterViews
    protected void afterViews() {
        // The toggle's texts are 地区 when checked and 推荐 when unchecked. It starts unchecked,
        // matching the recommended list that the check below shows.
        ToggleButton areaToggle = new ToggleButton(this);
        areaToggle.setTextOn("地区");
        areaToggle.setTextOff("推荐");
        areaToggle.setChecked(false);
        areaToggle.setOnCheckedChangeListener(new PaperCheckedChangeListener(this));
        mSelectorBar.setMoreButton(areaToggle);
        // Skipped when the fragment manager already restored a fragment after recreation, so the
        // restored list is not replaced.
        if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
            applyCheckedState(this, false);
        }
    }
}
