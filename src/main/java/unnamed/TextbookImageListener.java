/*
 * Receives the cover image result for one textbook row and writes it into that row's
 * TextbookItemState. A bitmap becomes a drawable marked SUCCESS, while a null bitmap or an error
 * sets the default background and FAILED.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ui.fragment.JuniorTextbookSelectionFragment;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader;

class TextbookImageListener implements ImageLoader.ImageListener {
    final TextbookAdapter adapter;
    final int index;
    final TextbookItemState item;

    TextbookImageListener(TextbookAdapter adapter, int index, TextbookItemState item) {
        this.adapter = adapter;
        this.index = index;
        this.item = item;
    }

    @Override
    public void onResponse(ImageLoader.ImageContainer itemContainer, boolean b) {
        // The result is applied only while the state still sits at the requested index in the
        // adapter's items list; otherwise it is dropped.
        if (index == adapter.items.indexOf(item)) {
            Bitmap bit = itemContainer.getBitmap();
            if (bit == null) {
                item.setDrawable(JuniorTextbookSelectionFragment.getResourcesOf(adapter.fragment).getDrawable(R.drawable.item_default_background));
                item.setState(ImageLoadState.FAILED);
            } else {
                item.setDrawable(new BitmapDrawable(JuniorTextbookSelectionFragment.getResourcesOf(adapter.fragment), itemContainer.getBitmap()));
                item.setState(ImageLoadState.SUCCESS);
                // Refreshing makes getView rebind the rows, so the new drawable is shown.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public void onErrorResponse(VolleyError volleyError) {
        // The same index check as for responses guards the failure path.
        if (index == adapter.items.indexOf(item)) {
            item.setDrawable(JuniorTextbookSelectionFragment.getResourcesOf(adapter.fragment).getDrawable(R.drawable.item_default_background));
            item.setState(ImageLoadState.FAILED);
        }
    }
}
