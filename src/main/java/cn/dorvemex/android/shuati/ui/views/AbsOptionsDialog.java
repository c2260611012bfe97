/*
 * Base class for options dialogs in which subclasses name the layout, the clickable view ids and
 * the text view ids. onCreate sets the content view, lets the setLayoutParams hook adjust the
 * window attributes, then attaches an OptionClickListener to each clickable id. setDataAdapter
 * hands the text views, found by id in the dialog, to an adapter and asks it to refresh. The
 * selected-item listener and a bar height are stored here for other code to read.
 */
package cn.dorvemex.android.shuati.ui.views;

import cn.dorvemex.android.shuati.R;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.widget.TextView;

import unnamed.OptionClickListener;

@Deprecated
public abstract class AbsOptionsDialog  extends Dialog
{
    
    private AbsOptionsDialog$ItemSelectedListener itemSelectedListener;
    
    protected int mBarHeight;
    
    // 供选项点击监听器读取选中回调
    public static AbsOptionsDialog$ItemSelectedListener getItemSelectedListener(AbsOptionsDialog dialog)
    {
        return dialog.itemSelectedListener;
    }
    
    public void setSelectorBarHeight(int barHeight)
    {
        mBarHeight = barHeight;
    }

    public AbsOptionsDialog(Context context)
    {
        super(context, R.style.OptionsDialog);
        
    }
    
    public void setDataAdapter(OptionDialogAdapter adapter)
    {
        // The text views are looked up in the dialog's content, so this is meant to run after
        // onCreate has set the layout.
        adapter.init(findDataTextViews());
        adapter.notifyDataChanged();
    }
    
    public void setItemSelectedListener(AbsOptionsDialog$ItemSelectedListener listener)
    {
        this.itemSelectedListener = listener;
    }
    
    private TextView[] findDataTextViews()
    {
        int[] dataTextIds = getDataTextIds();
        
        // One slot per id, in the order getDataTextIds returns them; an id absent from the layout
        // leaves a null slot.
        TextView[] textViews = new TextView[dataTextIds.length];
        int i = 0;
        for(int textId : dataTextIds)
        {
            textViews[i] = (TextView) this.findViewById(textId);
            i ++;
        }
        return textViews;
    }
    
    abstract int getLayoutId();
    abstract int[] getClickableIds();
    
    protected abstract int[] getDataTextIds();
    
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        
        // The attributes are read, changed in place by the setLayoutParams hook, then written back
        // so the window applies them; the default hook changes nothing.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        setLayoutParams(params);
        getWindow().setAttributes(params);
        
        int[] ids = getClickableIds();
        for(int id : ids)
        {
            // Every clickable id must exist in the layout, otherwise findViewById returns null and
            // this call throws.
            findViewById(id).setOnClickListener(new OptionClickListener(this, null));
        }
    }
    
    protected void setLayoutParams(WindowManager.LayoutParams p)
    {
        
    }
    
}
