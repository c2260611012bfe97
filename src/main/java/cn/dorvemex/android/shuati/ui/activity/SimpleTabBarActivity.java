/*
 * Base for a two-tab screen: a ViewPager filled from the subclass's onCreateAdapter, two tab
 * buttons that move it, and an indicator view placed in indicatorContainer at the selected tab's
 * offset. onCreate sets the layout, restores the selected tab, finds the views, then wires the
 * buttons, selector bar, adapter and page listener in that order. The indicator is built on the
 * first window focus, after layout has given the buttons a width. The current tab index is exposed
 * through static accessors and saved under "curPosition".
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import unnamed.SimpleTabBarCloseClickListener;
import unnamed.TabPageChangeListener;

public abstract class SimpleTabBarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * May return null, in which case the pager is left without an adapter.
     */
    protected abstract PagerAdapter onCreateAdapter();

    private PagerAdapter pagerAdapter;

    private TextView firstTabButton;
    private TextView secondTabButton;

    // accessors used by the page change listener
    public static int setCurrentPosition(SimpleTabBarActivity activity, int tab) {
        // Only the field changes; neither the pager nor the indicator is moved here.
        activity.tab = tab;
        return tab;
    }

    public static ImageView getIndicatorView(SimpleTabBarActivity activity) {
        return activity.indicatorView;
    }

    public static int[] getIndicatorMargins(SimpleTabBarActivity activity) {
        return activity.indicatorMargins;
    }

    /**
     * Only indexes 0 and 1 are valid; any other index returns null.
     */
    protected TextView getTabButton(int i) {
        if (i != 1 && i != 0) {
            return null;
        }
        return i == 0 ? firstTabButton : secondTabButton;
    }

    protected void onSelectorBarCreated(SelectorBar selectorBar) {
        // Subclasses can override this hook. By default the navigation button gets a
        // SimpleTabBarCloseClickListener.
        selectorBar.setNavigationButton(new SimpleTabBarCloseClickListener(this));
    }

    private ImageView indicatorView;
    private int indicatorColor;
    private RelativeLayout indicatorContainer;
    private ViewPager viewPager;
    private int tab = 0;
    private ViewPager.OnPageChangeListener pageChangeListener;

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        savePosition(outState);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTheme(new UserInfoPref_(this).theme().get() == Constant.THEME_DAY ? R.style.SuperAppThemeLight : R.style.SuperAppThemeDark);


        setContentView(R.layout.act_simple_tabbar);
        // Stretches the window to match its parent in both directions.
        getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT);

        if (savedInstanceState != null) {
            // Restored before setCurrentItem below, so a recreated screen reopens the saved tab.
            restorePosition(savedInstanceState);
        }

        findViews();

        setUpButton();

        // findViews has just assigned mSelectorBar, so the hook receives the bar from this layout.
        onSelectorBarCreated(mSelectorBar);

        pagerAdapter = onCreateAdapter();

        pageChangeListener = createPageChangeListener();

        if (pagerAdapter != null) {
            viewPager.setAdapter(pagerAdapter);
        }

        viewPager.setOnPageChangeListener(pageChangeListener);

        viewPager.setCurrentItem(tab);

        // Margins and color are read at the end of onCreate, and onWindowFocusChanged uses them
        // later. This is how overrides of setIndicatorMargins and setIndicatorColor take effect.
        indicatorMargins = setIndicatorMargins();

        indicatorColor = setIndicatorColor();

    }


    /**
     * Order is left, top, right, bottom, as passed to setMargins. The array is all zeros until
     * onCreate replaces it.
     */
    private int[] indicatorMargins = new int[]{0,0,0,0};

    protected void setUpButton() {
        firstTabButton.setOnClickListener(SimpleTabBarActivity.this);
        secondTabButton.setOnClickListener(SimpleTabBarActivity.this);
    }

    private void findViews() {

        firstTabButton = (TextView) findViewById(R.id.button_model0);
        secondTabButton = (TextView) findViewById(R.id.button_model1);
        indicatorContainer = (RelativeLayout) findViewById(R.id.indicator_view_container);
        viewPager = (ViewPager) findViewById(R.id.pager_container);
        mSelectorBar = (SelectorBar) findViewById(R.id.selectorbar);

    }

    private void restorePosition(Bundle savedInstanceState) {
        tab = savedInstanceState.getInt("curPosition", 0);
    }

    private void savePosition(Bundle outState) {
        outState.putInt("curPosition", tab);

    }

    protected int[] setIndicatorMargins(){
        // Raw pixel values, since they go straight into setMargins and the width arithmetic.
        return new int[]{15,0,15,0};
    }

    protected int setIndicatorColor(){
        return ThemeUtlis.getColor(this, R.attr.textColorContextMenuHighlight);
    }



    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // View widths are 0 before layout, so the indicator waits for the first focus gain, and
        // the null check makes it a one-time build. Example: with a first button 300 px wide and
        // the default margins, the width is 300-15-15 = 270. On tab 1 the left margin is 300+15 =
        // 315.
        if (hasFocus && indicatorView==null) {
            //初始化底线
            indicatorView = new ImageView(this);
            indicatorView.setBackgroundColor(indicatorColor);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(indicatorWidth(), indicatorHeight());
            applyIndicatorMargins(params);
            indicatorView.setLayoutParams(params);
            indicatorContainer.addView(indicatorView);
        }
    }

    private void applyIndicatorMargins(RelativeLayout.LayoutParams params) {
        // Tab 1 shifts right by the first button's width. Any other tab value leaves the margins
        // at zero.
        switch (tab) {
            case 0:
                params.setMargins(indicatorMargins[0], indicatorMargins[1], indicatorMargins[2], indicatorMargins[3]);
                break;
            case 1:
                params.setMargins(firstTabButton.getWidth()+indicatorMargins[0], indicatorMargins[1], indicatorMargins[2], indicatorMargins[3]);

                break;
            default:
                break;
        }
    }

    private int indicatorWidth() {
        // Returns 0 when the first button is missing; its height counterpart does the same for a
        // missing container.
        return firstTabButton!= null?firstTabButton.getWidth()-indicatorMargins[0]-indicatorMargins[2]:0;
    }

    private int indicatorHeight() {
        return indicatorContainer == null ? 0 : indicatorContainer.getHeight()-indicatorMargins[1]-indicatorMargins[3];
    }


    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }


    public void onPageSelected(int position) {
    }


    public void onPageScrollStateChanged(int state) {
    }

    private ViewPager.OnPageChangeListener createPageChangeListener() {
        return new TabPageChangeListener(this);
    }

    protected void onTabButtonClick(int position) {
        // Smooth-scrolls the pager to the chosen page.
        viewPager.setCurrentItem(position,true);
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view fall through with no effect.
        switch (v.getId()) {
            case R.id.button_model0:
                onTabButtonClick(0);
                break;
            case R.id.button_model1:
                onTabButtonClick(1);
                break;
        }

    }
}
