package cn.dorvemex.android.shuati.ui.activity;

import android.support.v4.app.FragmentActivity;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import unnamed.BaseActivityCloseListener;

/**
 * Base of the screens with a selector bar on top. The generated subclasses call setFullScreen and
 * getSelectorBar once the layout is set, before afterViews.
 */
public class BaseActivity extends FragmentActivity {
    public static final String TAG = "BaseActivity";

    /**
     * Null until getSelectorBar runs. It stays null if the layout has no selector_bar view.
     */
    protected SelectorBar mSelectorBar;

    /**
     * The window fills the screen, whatever size the theme gives it.
     */
    protected void setFullScreen() {
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Finds the layout's selector bar; its navigation button closes the screen until the
     * subclass sets another.
     */
    protected SelectorBar getSelectorBar() {
        // Returns null when the layout has no view with id selector_bar.
        mSelectorBar = (SelectorBar) findViewById(R.id.selector_bar);
        if (mSelectorBar != null) {
            mSelectorBar.setNavigationButton(new BaseActivityCloseListener(this));
        }
        return mSelectorBar;
    }
}
