/*
 * Handles the result of loading the user's avatar for a NavigationFragment. A received bitmap is
 * shown in the fragment's avatar view and written as a PNG into an app-private directory, and that
 * file's path is then stored in the user-info preference. A null bitmap or an error shows the
 * default portrait instead.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.ImageUtils;
import cn.dorvemex.android.shuati.api.TokenImageLoader;
import cn.dorvemex.android.shuati.ui.fragment.NavigationFragment;

import com.android.volley.VolleyError;

public class AvatarLoadListener implements TokenImageLoader.ImageListener {

    final NavigationFragment fragment;

    public AvatarLoadListener(NavigationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(TokenImageLoader.ImageContainer response, boolean isImmediate) {
        Bitmap bitmap = response.getBitmap();
        if (bitmap != null) {
            fragment.mAvatarView.setImageBitmap(bitmap);
            Context context = ChampionApplication.getContext();
            // getDir returns a private directory and creates it if needed, so every successful
            // load writes to the same fixed path.
            String path = context.getDir("avatar", Context.MODE_PRIVATE).getAbsolutePath() + "/avatar.png";
            if (ImageUtils.saveBitmap(bitmap, path, "png")) {
                // The path is stored only when the write succeeds, so a failed save leaves the
                // preference unchanged.
                fragment.userInfoPref.avatarUrl().put(path);
            }
        } else {
            fragment.mAvatarView.setImageResource(R.drawable.default_portrait);
        }
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        fragment.mAvatarView.setImageResource(R.drawable.default_portrait);
    }
}
