/*
 * Receives the image load result for one row's TextbookImageState. A bitmap becomes a
 * BitmapDrawable marked SUCCESS, and the adapter is told to rebind. A null bitmap or an error
 * stores the adapter's placeholder as FAILED without a rebind, so the placeholder appears at the
 * row's next bind.
 */
package unnamed;

import android.graphics.drawable.BitmapDrawable;

import cn.dorvemex.android.shuati.ui.views.TextbookGroup;

import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;

class TextbookImageListener2 implements ImageListener {
	final TextbookImageAdapter adapter;
	final TextbookImageState state;
	
	TextbookImageListener2(TextbookImageAdapter adapter, TextbookImageState state) {
		this.adapter = adapter;
		this.state = state;
	}
	
	@Override
	public void onResponse(ImageContainer response, boolean isImmediate) {
		if(response.getBitmap() != null) {
			state.setDrawable(new BitmapDrawable(TextbookGroup.getGroupResources(adapter.group), response.getBitmap()));
			state.setLoadState(ImageLoadState2.SUCCESS);
			adapter.notifyDataSetChanged();
		} else {
			state.setDrawable(adapter.defaultDrawable);
			state.setLoadState(ImageLoadState2.FAILED);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		state.setDrawable(adapter.defaultDrawable);
		state.setLoadState(ImageLoadState2.FAILED);
	}

}
