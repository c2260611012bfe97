/*
 * Handles the server reply to an avatar upload on the profile screen. The success result is cast
 * to an avatar response bean. A response number of zero counts as accepted: the uploaded bitmap is
 * shown, saved through the fragment, and its file path stored in preferences. Any other reply, or
 * an error, shows a failure toast.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.bean.AvatarResponseBean;
import cn.dorvemex.android.shuati.ui.fragment.ProfileFragment;

import com.android.volley.NetworkError;
import com.android.volley.VolleyError;

public class AvatarUploadListener extends BasicResponseListener {
	final String path;
	final Bitmap bitmap;
final ProfileFragment fragment;
	public AvatarUploadListener(ProfileFragment fragment, Context context, Bitmap bitmap, String path) {
		super(context);
		this.fragment = fragment;
		this.bitmap = bitmap;
		this.path = path;
	}

	@Override
	protected void onSuccess(Object result) {
		AvatarResponseBean successBean = (AvatarResponseBean) result;
		onUploadResult(successBean);
	}

	protected void onUploadResult(AvatarResponseBean successBean) {
		// Both onUploadResult and onError dismiss the loading dialog first, whatever the outcome.
		ProfileFragment.getLoadingDialog(fragment).dismiss();
		// A null bean or any nonzero response number, e.g. 1, takes the failure branch.
		if (successBean != null && successBean.getResponseNo() == 0) {
			fragment.mAvatarView.setImageBitmap(bitmap);
			String file = ProfileFragment.saveAvatarBitmapFor(fragment, bitmap, path);
			// The path is stored only when saving returned a non-empty name; null or an empty
			// string leaves the preference as it was.
			if (!TextUtils.isEmpty(file)) {
				fragment.userInfoPref.avatarUrl().put(file);
			}
			Toast.makeText(ChampionApplication.getContext(), "头像上传成功啦~", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(ChampionApplication.getContext(), "头像上传失败，请重试~", Toast.LENGTH_SHORT).show();
		}
	}

	@Override
	protected void onError(VolleyError error) {
		ProfileFragment.getLoadingDialog(fragment).dismiss();
		error.printStackTrace();
		// Network errors get the shared network_error string; all other Volley errors get the
		// upload-failure message.
		if (error instanceof NetworkError) {
			Toast.makeText(ChampionApplication.getContext(), fragment.getResources().getString(R.string.network_error), Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(ChampionApplication.getContext(), "头像上传失败，请重试~", Toast.LENGTH_SHORT).show();
		}
	}
}
