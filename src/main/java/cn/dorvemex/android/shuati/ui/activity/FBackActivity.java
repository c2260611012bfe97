/*
 * Two-tab question-and-feedback screen built on SimpleTabBarActivity. onCreateAdapter supplies a
 * MainPagerAdapter over the support fragment manager, and the overridden hooks style the bar from
 * theme attributes and add the title. setUpButton loads the selected and unselected text colours
 * once and highlights tab 0. onPageSelected then moves the highlight between tabs 0 and 1 and
 * hides the soft keyboard. onCreate picks a style from the stored theme preference.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.baidu.mobstat.StatService;

import unnamed.MainPagerAdapter;

/**
 * 问题与反馈页面
 */
public class FBackActivity extends SimpleTabBarActivity {

    /**
     * Set in setUpButton and reused by onPageSelected; both fields stay 0 until setUpButton has
     * run.
     */
    private int selectedColor;
    private int unselectedColor;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoPref_ pref_ = new UserInfoPref_(this);
        int theme = pref_.theme().get();
        if(theme==0){
            setTheme(R.style.up_theme);
        }else{
            setTheme(R.style.down_theme);
        }
    }
    
    @Override
    protected PagerAdapter onCreateAdapter() {
        return new MainPagerAdapter(getSupportFragmentManager());
    }
    
    @Override
    protected void setUpButton() {
        super.setUpButton();
        selectedColor = ThemeUtlis.getColor(this, R.attr.color_text_tabbar_selected);
        unselectedColor = ThemeUtlis.getColor(this, R.attr.color_text_tabbar);
        
        getTabButton(0).setTextColor(selectedColor);
        getTabButton(1).setTextColor(unselectedColor);
    }
    
    @Override
    protected void onSelectorBarCreated(SelectorBar selectorbar) {
        super.onSelectorBarCreated(selectorbar);
        selectorbar.addTitle("问题与反馈");
    }
    
    @Override
    protected void onTabButtonClick(int position) {
        super.onTabButtonClick(position);
    }
    
    @Override
    protected int[] setIndicatorMargins() {
        return new int[]{25,0,25,0};
    }
    
    @Override
    protected int setIndicatorColor() {
        // The indicator takes the theme's color_primary, so it follows the day or night style
        // chosen in onCreate.
        return ThemeUtlis.getColor(this, R.attr.color_primary);
    }

    @Override
    public void onPageSelected(int position) {
        super.onPageSelected(position);
        
        // Positions other than 0 and 1 leave the colours unchanged, but the keyboard is still
        // hidden.
        switch(position){
        case 0:
            getTabButton(0).setTextColor(selectedColor);
            getTabButton(1).setTextColor(unselectedColor);
            break;
        case 1:
            getTabButton(1).setTextColor(selectedColor);
            getTabButton(0).setTextColor(unselectedColor);
            break;
        }
        hideKeyboard();
    }
    
    // hides the soft keyboard if the window has a decor view
    private boolean hideKeyboard(){
        // peekDecorView does not create a decor view. When none exists, false is returned;
        // otherwise the input method manager's own result is passed back.
        View decorView = getWindow().peekDecorView();
        if(decorView!=null){
            InputMethodManager imm = (InputMethodManager)getSystemService(INPUT_METHOD_SERVICE);
            return imm.hideSoftInputFromWindow(decorView.getWindowToken(), 0);
        }
        return false;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The onResume and onPause reports to StatService are paired for each visit to the screen.
        StatService.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
