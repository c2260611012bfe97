/*
 * Handles the result of loading the profile avatar. A bitmap is shown in the fragment's avatar
 * view, written as a PNG into the app's private avatar directory, and that local path is stored in
 * the user preferences. When no bitmap arrives, or the load fails, a loading placeholder drawable
 * is shown instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.api.ImageUtils;
import cn.dorvemex.android.shuati.api.TokenImageLoader;
import cn.dorvemex.android.shuati.ui.fragment.ProfileFragment;

import com.android.volley.VolleyError;

public class AvatarImageListener implements TokenImageLoader.ImageListener {
final ProfileFragment fragment;
	
	public AvatarImageListener(ProfileFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onResponse(TokenImageLoader.ImageContainer response, boolean isImmediate) {
		Bitmap bitmap = response.getBitmap();
		if (bitmap != null) {
			fragment.mAvatarView.setImageBitmap(bitmap);

			// The file name is fixed, so every load targets the same path.
			String path = ChampionApplication.getContext().getDir("avatar", Context.MODE_PRIVATE).getAbsolutePath() + "/avatar.png";
			boolean saveResult = ImageUtils.saveBitmap(bitmap, path, "png");
			// The preference points to the local file only when saving succeeded; on failure it
			// keeps its old value.
			if (saveResult) {
				fragment.userInfoPref.avatarUrl().put(path);
				Log.d(ProfileFragment.TAG, "#avatar#" + " bitmap != null, saved path: " + path);
			}
		} else {
			// A null bitmap shows the same placeholder as a failed load.
			fragment.mAvatarView.setImageResource(R.drawable.avatar_loading);
		}
	}

	@Override
	public void onErrorResponse(VolleyError error) {
		fragment.mAvatarView.setImageResource(R.drawable.avatar_loading);
	}
}
