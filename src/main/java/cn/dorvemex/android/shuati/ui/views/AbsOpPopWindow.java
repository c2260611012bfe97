/*
 * Popup option menu placed under a SelectorBar at the top-right of the screen. A subclass names
 * the layout, the clickable ids and the text ids. The constructor inflates the layout, sets size
 * and touch behaviour and wires the clickables, and setDataAdapter hands the text views to an
 * OptionDialogAdapter. The selection listener is stored here and read back through the static
 * getter.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import unnamed.PopWindowClickListener;

@Deprecated
public abstract class AbsOpPopWindow extends PopupWindow{

    /**
     * Returns the private listener, which is null until setItemSelectedListener is called.
     */
    public static ItemSelectedListener getItemSelectedListener(AbsOpPopWindow popWindow){
        return popWindow.itemSelectedListener;
    }

    private View contentView;
    private ItemSelectedListener itemSelectedListener;

    public AbsOpPopWindow(Context cxt) {
        // getLayoutId and getClickableIds are called from this constructor, before any subclass
        // field initialisers run, so they must not rely on subclass fields.
        contentView = LayoutInflater.from(cxt).inflate(getLayoutId(), null);
        super.setContentView(contentView);
        // Fixed width of 540 pixels whatever the screen size; the height follows the content.
        super.setWidth(540);
        super.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        super.setFocusable(true);
        bindClickListeners();
        // A background drawable, fully transparent here, is needed for outside touches to close
        // the window on older platform versions.
        super.setBackgroundDrawable(new ColorDrawable(0x00000000));
        super.setOutsideTouchable(true);
    }

    private void bindClickListeners(){
        int[] clickables = getClickableIds();
        for(int id:clickables){
            // Each id from getClickableIds must exist in the layout, or findViewById returns null
            // and this line throws.
            contentView.findViewById(id).setOnClickListener(new PopWindowClickListener(this, null));
        }
    }

    public void show(SelectorBar parentBar){
        int[] parentLoc = new int[2];
        parentBar.getLocationOnScreen(parentLoc);
        // Y just below the bar: a bar at screen y 100 with height 48 puts the popup top at 148.
        int level = parentLoc[1]+parentBar.getHeight();
        // With RIGHT gravity the x offset is measured from the right edge rather than the left.
        showAtLocation(parentBar, getGravity(), -2, level);
    }

    public void setDataAdapter(OptionDialogAdapter optAdapter){
        // The text views are handed over in getDataTextIds order, and the adapter is then told to
        // refresh.
        optAdapter.init(getDataTextViews());
        optAdapter.notifyDataChanged();
    }

    public void setItemSelectedListener(ItemSelectedListener itemSelectedListener) {
        this.itemSelectedListener = itemSelectedListener;
    }

    private TextView[] getDataTextViews(){
        int[] textIds = getDataTextIds();
        TextView[] tvs = new TextView[textIds.length];
        for(int i=0;i<textIds.length;i++){
            tvs[i] = (TextView) contentView.findViewById(textIds[i]);
        }
        return tvs;
    }

    /**
     * Gravity in top right corner.
     */
    protected int getGravity() {
        return Gravity.RIGHT | Gravity.TOP;
    }

    abstract int getLayoutId();
    abstract int[] getClickableIds();
    protected abstract int[] getDataTextIds();

    public static interface ItemSelectedListener{
        void onOptionItemSelected(int index);
    }
}
