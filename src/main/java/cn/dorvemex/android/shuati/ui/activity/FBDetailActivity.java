/*
 * Shows the detail of one feedback item. startActivity puts an FBackBean into the intent, and
 * afterViews reads it back once the layout exists and adds an FBDetailFragment built from it.
 * onCreate picks one of two styles from the stored theme preference, and onResume and onPause
 * report to Baidu's StatService.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.FBackBean;
import cn.dorvemex.android.shuati.ui.fragment.FBDetailFragment;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.baidu.mobstat.StatService;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;

/**
 * 反馈详情
 */
@EActivity(R.layout.activity_fb_detail)
public class FBDetailActivity extends BaseActivity {

    /**
     * The bean travels as a Serializable extra under "FBackBean", the same key afterViews reads.
     */
    public static void startActivity(Context context,FBackBean bean){
        Intent intent = new Intent(context,FBDetailActivity_.class);
        intent.putExtra("FBackBean", bean);
        context.startActivity(intent);
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        UserInfoPref_ pref_ = new UserInfoPref_(this);
        int theme = pref_.theme().get();
        // A stored theme of 0 selects up_theme, and any other value selects down_theme.
        if(theme==0){
            setTheme(R.style.up_theme);
        }else{
            setTheme(R.style.down_theme);
        }
    }
    
    private void updateTabletTitle(){
        // Only on tablets is the selector bar looked up and given the title.
        if(ChampionApplication.isTablet()){
            SelectorBar topbar = (SelectorBar) findViewById(R.id.common_fullscreen_selector_bar);
            topbar.setTitle("反馈详情");
        }
    }
    
    @AfterViews
    protected void afterViews(){
        updateTabletTitle();
        FBackBean bean = (FBackBean) getIntent().getSerializableExtra("FBackBean");
        // With no bean in the intent no fragment is added, and the screen shows only the layout.
        if(bean!=null && getSupportFragmentManager().findFragmentById(R.id.aactivity_universal)==null){
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            FBDetailFragment frag = FBDetailFragment.newInstance(bean);
            // The fragment is added, not replaced, and only when the container holds none
            // yet, so a restored fragment is kept.
            ft.add(R.id.aactivity_universal, frag);
            ft.commit();
        }
    }
    
    @Override
    protected void onResume() {
        super.onResume();
        // Each onResume report is matched by an onPause report, so StatService can pair the two.
        StatService.onResume(this);
    }
    
    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
}
