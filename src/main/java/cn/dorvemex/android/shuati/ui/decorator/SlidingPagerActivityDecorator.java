/*
 * Wraps an Activity with a right-side SlidingMenu whose swipe is enabled only while a bound
 * ViewPager shows its last page. onCreate builds the menu once from the given layout.
 * afterViewPagerSetUp binds the pager once and syncs the sliding flag straight away, and
 * notifyViewPagerDataChanged syncs it again when the pager's data changes. Page events arrive
 * through a SlidingPageListener built around this instance, which can reach the pager's own
 * listener, the menu and the pager through the static accessors. Subclasses tune the menu's size,
 * offset, fade and shadow by overriding the protected getters.
 */
package cn.dorvemex.android.shuati.ui.decorator;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.view.View;

import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;

import unnamed.SlidingPageListener;

public class SlidingPagerActivityDecorator {

    private SlidingMenu menu;
    private ViewPager viewPager;
    private OnPageChangeListener pageChangeListener;
    private Activity activity;
    
    
    public SlidingPagerActivityDecorator(Activity activity) {
        super();
        this.activity = activity;
    }

    /**
     * The null check makes repeat calls do nothing, so the first menu built stays attached.
     */
    public void onCreate(View menulayout){
        if(menu == null){
            setUpMenu(menulayout);
        }
    }
    
    public void afterViewPagerSetUp(ViewPagerDecorative pager, Bundle saveInstanceState){
        if(this.viewPager == null){
            bindViewPager(pager);
            notifyViewPagerDataChanged();
        }
    }
    
    /**
     * Does nothing until both onCreate and afterViewPagerSetUp have run.
     */
    public void notifyViewPagerDataChanged(){
        if(menu != null && viewPager != null ){
            setSlidingEnable(menu, viewPager, viewPager.getCurrentItem());
        }
    }
    
    
    public void toggle(){
        if(menu != null){
            menu.toggle();
        }
    }
    
    /**
     * Needs onCreate to have run first; unlike toggle, it does not check menu for null.
     */
    public void setSlidingEnable(boolean enable){
        menu.setSlidingEnabled(enable);
    }
    
    /**
     * Sliding is enabled only at the last index. With 5 pages, position 4 enables it and positions
     * 0 to 3 disable it. With no adapter the current state is left as it is.
     */
    public void setSlidingEnable(SlidingMenu menu, final ViewPager pager, int position){
        if(pager.getAdapter() != null){
            if(position == pager.getAdapter().getCount() - 1){
                menu.setSlidingEnabled(true);
            }else{
                menu.setSlidingEnabled(false);
            }
        }
        
    }
    
    /**
     * The pager's own listener is stored before it is replaced, so SlidingPageListener can still
     * reach it through getPageChangeListener.
     */
    private void bindViewPager(ViewPagerDecorative pager){
        this.viewPager = pager.getViewPager();
        this.pageChangeListener = pager.getOnPageChangeListener();
        viewPager.setOnPageChangeListener(new SlidingPageListener(this));
    }
    
    /**
     * Sliding starts disabled, and afterViewPagerSetUp turns it on only if the pager already sits
     * on its last page.
     */
    private void setUpMenu(View view){
        menu = new SlidingMenu(activity);
        menu.setMode(SlidingMenu.RIGHT);

        menu.setTouchModeAbove(1);
        menu.setTouchModeBehind(0);
        int shadowDrawableId = getShadowDrawableId();
        // -1 is the default from getShadowDrawableId and means no shadow, so a shadow width is set
        // only when a subclass supplies a drawable.
        if(shadowDrawableId != -1){
            menu.setShadowDrawable(shadowDrawableId);
            menu.setShadowWidth(getShadowWidth());
        }
        menu.setBehindWidth(getBehindWidth());
        menu.setBehindOffset(getBehindOffset());
        menu.setFadeDegree(getFadeDegree());
        menu.setMenu(view);
        menu.setSlidingEnabled(false);

        if(activity != null)
        menu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
    }
    
    public static OnPageChangeListener getPageChangeListener(SlidingPagerActivityDecorator decorator) {
        return decorator.pageChangeListener;
    }

    public static SlidingMenu getMenu(SlidingPagerActivityDecorator decorator) {
        return decorator.menu;
    }

    public static ViewPager getViewPager(SlidingPagerActivityDecorator decorator) {
        return decorator.viewPager;
    }

    /**
     * These values go to SlidingMenu unchanged; override them in a subclass to change the menu's
     * geometry.
     */
    protected int getBehindWidth(){
        return 300;
    }
    
    protected int getBehindOffset(){
        return 300;
    }
    
    protected float getFadeDegree(){
        return 0.4f;
    }
    
    protected int getShadowDrawableId(){
        return -1;
    }
    
    protected int getShadowWidth(){
        return 200;
    }
    
    
}
