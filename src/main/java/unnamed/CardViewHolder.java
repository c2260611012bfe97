/*
 * Plain holder for a card's root view, image view and two text views. Each slot is read and
 * written through static accessors that take the holder as their first argument, not through
 * instance methods, and every slot stays null until its setter runs.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class CardViewHolder{

    public CardViewHolder() {
    }

    private View view;
    private ImageView imageView;
    private TextView titleView;
    private TextView subtitleView;

    /**
     * Every accessor dereferences the holder directly, so passing a null holder throws a
     * NullPointerException.
     */
    public static View getView(CardViewHolder holder) { return holder.view; }
    public static void setView(CardViewHolder holder, View view) { holder.view = view; }
    public static ImageView getImageView(CardViewHolder holder) { return holder.imageView; }
    public static void setImageView(CardViewHolder holder, ImageView imageView) { holder.imageView = imageView; }
    public static TextView getTitleView(CardViewHolder holder) { return holder.titleView; }
    public static void setTitleView(CardViewHolder holder, TextView titleView) { holder.titleView = titleView; }
    public static TextView getSubtitleView(CardViewHolder holder) { return holder.subtitleView; }
    public static void setSubtitleView(CardViewHolder holder, TextView subtitleView) { holder.subtitleView = subtitleView; }

}
