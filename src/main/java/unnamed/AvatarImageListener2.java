/*
 * Volley image callback that shows a loaded avatar in the selector bar. It also saves that avatar
 * as a PNG in the app's private "avatar" directory and stores the saved path in the user
 * preferences. A null bitmap or a request error puts the default avatar drawable in its place.
 */
package unnamed;

import android.graphics.Bitmap;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.ImageUtils;
import com.android.volley.toolbox.ImageLoader.ImageContainer;
import com.android.volley.toolbox.ImageLoader.ImageListener;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.android.volley.VolleyError;

public class AvatarImageListener2 implements ImageListener {

	public AvatarImageListener2(SelectorBar bar) {
		super();
		this.bar = bar;
	}

	final SelectorBar bar;
	
	@Override
	public void onResponse(ImageContainer container, boolean immediate) {
		Bitmap bitmap = container.getBitmap();
		// When Volley answers immediately with nothing cached, the bitmap is null, so the default
		// image shows until a later response brings the real one.
		if (bitmap != null) {
			SelectorBar.getAvatarView(bar).setImageBitmap(bitmap);
			// The path is fixed, so each successful load overwrites the same avatar.png in the
			// directory opened with mode 0 (private).
			String uri = ChampionApplication.getContext().getDir("avatar", 0).getAbsolutePath() + "/" + "avatar.png";
			// The preference is updated only when saveBitmap reports success.
			if (ImageUtils.saveBitmap(bitmap, 
					uri, "png")) {
				SelectorBar.getUserInfoPref((bar)).avatarUrl().put(uri);
			}
		} else {
			SelectorBar.getAvatarView(bar).setImageResource(R.drawable.avatar_default_session);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		SelectorBar.getAvatarView(bar).setImageResource(R.drawable.avatar_default_session);

	}

}
