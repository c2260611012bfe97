/*
 * Shows a paged guide in a ViewPager fed by GuidePagerAdapter, with a GuidePagerIndicator
 * alongside. afterViews sets both to page 0, then attaches a page-change listener and an indicator
 * click listener, each given this activity. Clicking any page except the last moves the pager
 * forward by one.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.fragment.GuideFragment$OnPageClickListener;
import cn.dorvemex.android.shuati.ui.views.GuidePagerIndicator;

import com.baidu.mobstat.StatService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.ViewById;

import unnamed.GuidePageChangeListener;
import unnamed.GuideIndicatorClickListener;
import unnamed.GuidePagerAdapter;

@EActivity(R.layout.activity_guide)
public class GuideActivity extends FragmentActivity implements GuideFragment$OnPageClickListener{


    @ViewById(R.id.viewpager)
    protected ViewPager viewPager;
    @ViewById(R.id.indicator)
    public GuidePagerIndicator indicator;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context,GuideActivity_.class);
        context.startActivity(intent);
    }
    
    @AfterViews
    protected void afterViews() {
        // Pages are supplied through the support fragment manager, which is why the activity
        // extends FragmentActivity.
        GuidePagerAdapter adapter =new GuidePagerAdapter(this,this.getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Pager and indicator are both set to page 0 before the listeners attach, so the first
        // selection does not depend on a change callback.
        viewPager.setCurrentItem(0);
        indicator.setSelection(0);
        viewPager.setOnPageChangeListener(new GuidePageChangeListener(this));
        indicator.setIndicatorClickListener(new GuideIndicatorClickListener(this));
    }

    @Override
    public void onPageClicked(int index, boolean isLastPage) {
        // A click on the last page is ignored; earlier pages advance to the next index.
        if (!isLastPage) {
            viewPager.setCurrentItem(viewPager.getCurrentItem()+1);
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Statistics calls are paired with StatService.onPause below.
        StatService.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
