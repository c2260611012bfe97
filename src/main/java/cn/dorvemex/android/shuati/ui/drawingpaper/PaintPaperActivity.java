/*
 * Full-screen scratch paper. It picks a day or night style from the saved theme and sizes a
 * PaperContainer to three screens in each direction. Touches on the container go through a
 * DraggablePaperTouchListener, which draws on the PaintPad with one finger and hands two-finger
 * gestures to the FreeScrollView. Back, clear and undo buttons are added to the SelectorBar in a
 * tablet or phone layout and start disabled. PathCache callbacks then enable or disable them as
 * the history stacks fill and empty. StatService is told of each resume and pause.
 */
package cn.dorvemex.android.shuati.ui.drawingpaper;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.ImageButton;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;
import cn.dorvemex.android.shuati.utils.ScreenInfo;

import com.baidu.mobstat.StatService;

import unnamed.PaintBackClickListener;
import unnamed.PaintClearClickListener;
import unnamed.PaintUndoClickListener;
import unnamed.PaintCloseClickListener;

public class PaintPaperActivity extends Activity implements PathCache.StateChangeListener{

    public static final String TAG = "PaintPaperActivity";
    private PaperContainer paperContainer;
    private PaintPad paintPad;
    private SelectorBar selectorBar;
    
    @Override   //override finish to add a transition animation
    public void finish() {
        super.finish();
        overridePendingTransition(R.anim.activity_stay, R.anim.vert_down_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Theme 0 selects the day style and any other value selects night. setTheme must come
        // before setContentView so the layout inflates with the chosen style.
        int theme = new UserInfoPref_(this).theme().get();
        //load specific layout style
        this.setTheme(theme == 0 ? R.style.PaintPaperDay : R.style.PaintPaperNight);
        this.setContentView(R.layout.activity_paint_paper);
        selectorBar = (SelectorBar)findViewById(R.id.selectorBar);
        paperContainer = (PaperContainer)findViewById(R.id.paper);
        // Must run before the first measure pass, because PaperContainer takes its size from this
        // screen info.
        paperContainer.setInfo(new ScreenInfo(this));

        paintPad = (PaintPad)findViewById(R.id.canvas);
        paintPad.setBackgroundColor(getResources().getColor(R.color.paperPurelyWhite));
        paintPad.setCacheStateListener(this);
        
        FreeScrollView freeScrollView = (FreeScrollView)findViewById(R.id.free);
        freeScrollView.setSmoothScrollingEnabled(false);
        freeScrollView.setFlingEnabled(false);
        // The scroll view is the DraggableParent asked to intercept touches for dragging, and the
        // pad is the visitor that receives strokes. The listener sits on the container rather than
        // on the pad.
        DraggablePaperTouchListener listener = new DraggablePaperTouchListener(freeScrollView);
        listener.acceptTouchVisitor(paintPad);
        paperContainer.setOnTouchListener(listener);
        
        setUpButtons();
    }

    public static PaintPad getPaintPad(PaintPaperActivity activity) {
        return activity.paintPad;
    }

    private void setUpButtons(){
        // Any title is removed before the buttons are added.
        if(selectorBar.hasTitle()){
            selectorBar.removeTitle();
        }
        Context context = selectorBar.getContext();
        
        // The button fields are read by the cache callbacks. Those callbacks come only from later
        // user actions, because the pad's initial save ran before this activity was set as its
        // listener.
        backButton = new ImageButton(context);
        backButton.setImageResource(R.drawable.back);
        backButton.setEnabled(false);
        backButton.setOnClickListener(new PaintBackClickListener(PaintPaperActivity.this));
        backButton.setAlpha(ThemeUtlis.getFloat(this, R.attr.selectorAlpha));

        clearButton = new ImageButton(context);
        clearButton.setImageResource(R.drawable.clear);
        clearButton.setEnabled(false);
        clearButton.setOnClickListener(new PaintClearClickListener(PaintPaperActivity.this));
        clearButton.setAlpha(ThemeUtlis.getFloat(this, R.attr.selectorAlpha));
        
        undoButton = new ImageButton(context);
        undoButton.setImageResource(R.drawable.undo);
        undoButton.setOnClickListener(new PaintUndoClickListener(PaintPaperActivity.this));
        undoButton.setEnabled(false);
        undoButton.setAlpha(ThemeUtlis.getFloat(this, R.attr.selectorAlpha));
        
        PaintCloseClickListener closeListener = new PaintCloseClickListener(PaintPaperActivity.this); 
        
        // On tablets, back, clear and a close button go into the tablet area. On phones, close
        // becomes the navigation button and clear and back are added at positions 1 and 2. Either
        // way, undo goes in the more slot.
        if(ChampionApplication.isTablet()){
            selectorBar.addTabletView(backButton);
            selectorBar.addTabletView(clearButton);
            //close button
            ImageButton layerButton = new ImageButton(context);
            layerButton.setImageResource(R.drawable.layer);
            layerButton.setOnClickListener(closeListener);
            selectorBar.addTabletView(layerButton);
        }
        else{
            selectorBar.setNavigationButton(R.drawable.layer, closeListener);
            selectorBar.addChildView(clearButton, 1);
            selectorBar.addChildView(backButton, 2);
        }
        
        selectorBar.setMoreButton(undoButton);
        
        
    }


    /**
     * state is true when the save stack reports empty, so back and clear are enabled only while
     * there is a snapshot to step back from.
     */
    @Override
    public void onSaveCacheStateChanged(boolean state) {
        backButton.setEnabled(!state);
        clearButton.setEnabled(!state);
    }

    @Override
    public void onDeleteCacheStateChanged(boolean state) {
        undoButton.setEnabled(!state);
    }

    ImageButton backButton;
    ImageButton undoButton;
    public ImageButton clearButton;

    @Override  
    protected void onResume() {  
        super.onResume();  
        StatService.onResume(this);  
    }  
  
    @Override  
    protected void onPause() {  
        super.onPause();  
        StatService.onPause(this);  
    }  
    
}
