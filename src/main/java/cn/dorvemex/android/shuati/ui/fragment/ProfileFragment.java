/*
 * Shows the signed-in user's profile as a preference list under an avatar and nickname header, and
 * lets users who are not third-party replace the avatar. Tapping the avatar opens a
 * camera-or-album dialog. The chosen image's path comes back through onActivityResult,
 * getImageType checks its first bytes, and it is decoded at reduced size and sent with
 * Network.putAvatar while a loading dialog shows. The nickname and the school summary are read
 * from UserInfoPref_ in onResume, and a shared-preference listener refreshes them only between
 * onResume and onPause. tempImagePath carries the camera output path from createImageFile to the
 * camera result and is kept across recreation.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.Preference;
import android.preference.Preference.OnPreferenceClickListener;
import android.preference.PreferenceFragment;
import android.preference.PreferenceScreen;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.ImageUtils;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;
import cn.dorvemex.android.shuati.ui.activity.SchoolActivity_;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

import unnamed.AvatarImageListener;
import unnamed.AvatarUploadListener;

@SuppressWarnings("deprecation")
public class ProfileFragment extends PreferenceFragment implements OnSharedPreferenceChangeListener,
		OnPreferenceClickListener, OnClickListener {

	/**
	 * Captured in initPreferences after the XML resources are added; onResume reads its
	 * SharedPreferences to register the change listener, so initPreferences must run first, which
	 * onCreate ensures.
	 */
	private PreferenceScreen preferenceScreen;

	/**
	 * Rebuilt on every avatar tap by changeAvatar; takePhoto and pickImage dismiss it before
	 * starting the next activity.
	 */
	private Dialog avatarDialog;
	/**
	 * Built lazily on the first upload and reused afterwards; it stays null until then, and
	 * getLoadingDialog hands back that null as is.
	 */
	private Dialog loadingDialog;

	public CircleImageView mAvatarView;
	protected TextView mNicknameText;
	/**
	 * Source of the grade type, third-party flag, nickname, school JSON, uid and avatar path;
	 * onCreate creates one only when none was set before it runs.
	 */
	public UserInfoPref_ userInfoPref;
	private String schoolName;
	/**
	 * Read once in onCreate; it selects which school JSON getSchoolName reads and, minus one, the
	 * index into Constant.getStages().
	 */
	private int gradeType;
	/**
	 * Read once in onCreate; when true, the account and profile preference XMLs are left out and
	 * avatar changes are refused with a toast.
	 */
	private boolean isThirdParty;
	protected ListView mListView;
	
	/**
	 * 图片原始路径
	 */
	private String tempImagePath;
	/**
	 * Last content Uri returned by the album picker; getImagePathFromUri resolves it to a file
	 * path.
	 */
	private Uri pickedImageUri;

	/**
	 * Request codes passed to startActivityForResult and matched again in onActivityResult.
	 */
	public static final int REQUEST_SCHOOL = 0x201;
	public static final int REQUEST_TAKE_IMAGE = 0x202;
	public static final int REQUEST_PICK_IMAGE = 0x203;

	/**
	 * Set as the host activity's result when SchoolActivity_ returns result code 2.
	 */
	public static final int RESULT_CODE_SCHOOL_CHANGED = 0x064;
	
	/**
	 * 修改地区
	 */
	public static final int REQUEST_RANGE = 0x204;

	/**
	 * Preference keys; KEY_NICKNAME and KEY_SCHOOL are also the only keys
	 * onSharedPreferenceChanged reacts to.
	 */
	public static final String KEY_NICKNAME = "nickname";
	public static final String KEY_SCHOOL = "school";
	public static final String KEY_STAGE = "stage";
	public static final String KEY_EXAM_DATE = "date";
	public static final String KEY_EXAM_RANGE = "range";

	public static final String TAG = ProfileFragment.class.getSimpleName();
	
	/**
	 * 图片以jpg形式保存时的HEX key
	 */
	public static final String IMAGE_TYPE_JPG = "jpg";
	/**
	 * 图片以png形式保存时的HEX key
	 */
	public static final String IMAGE_TYPE_PNG = "png";
	
	/**
	 * 图片以jpg形式保存时的HEX value
	 */
	public static final String IMAGE_TYPE_JPG_HEX = "FFD8FF";
	/**
	 * 图片以png形式保存时的HEX value
	 */
	public static final String IMAGE_TYPE_PNG_HEX = "89504E47";
	
	/**
	 * 图片压缩后的最长边
	 */
	public static final int MAX_IMAGE_SIDE_LENGTH = 400;

	// Accessors for listener classes outside this package
	public static Dialog getLoadingDialog(ProfileFragment fragment) {
		// Returns null if no upload has started yet.
		return fragment.loadingDialog;
	}

	public static String saveAvatarBitmapFor(ProfileFragment fragment, Bitmap bitmap, String imageType) {
		// Delegates to the private saveBitmap, so the result is null when the avatar directory is
		// missing or writing fails.
		return fragment.saveBitmap(bitmap, imageType);
	}

	public static ProfileFragment newInstance() {
		// Builds the fragment through the ProfileFragment_ builder rather than this class's
		// constructor.
		return ProfileFragment_.builder().build();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Restores the camera output path, which the REQUEST_TAKE_IMAGE result needs if the
		// activity was recreated while the camera was open.
		if (savedInstanceState != null) {
			tempImagePath = savedInstanceState.getString("tempImagePath");
		}

		// A value already present before onCreate is kept; otherwise one is created from the
		// activity.
		if (null == userInfoPref) {
			userInfoPref = new UserInfoPref_(getActivity());
		}
		
		gradeType = userInfoPref.gradeType().get();
		isThirdParty = userInfoPref.isThirdParty().get();
		
		// Must come after isThirdParty is read, because that flag decides which preference XMLs
		// are loaded.
		initPreferences();
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Paired with the restore in onCreate; without it, the camera result would have no path to
		// upload after recreation.
		outState.putString("tempImagePath", tempImagePath);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View contentView = inflater.inflate(R.layout.fragment_profile, container, false);
		mAvatarView = (CircleImageView) contentView.findViewById(R.id.circleImageView_myProfile_fragmentProfile_avatar);
		mNicknameText = (TextView) contentView.findViewById(R.id.textView_myProfile_fragmentProfile_nickname);
		// Held so that getListView can return the list inside this custom layout.
		mListView = (ListView) contentView.findViewById(android.R.id.list);
		
		// The fragment itself handles the avatar tap, and later both buttons of the avatar dialog,
		// in onClick.
		mAvatarView.setOnClickListener(this);
		
		return contentView;
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after mAvatarView is bound in onCreateView, since loadAvatar writes into that view.
		loadAvatar();
	}
	

	private void initPreferences() {
		if (getPreferenceScreen() != null) {
			// Clears earlier entries so that a repeated call does not add each XML twice.
			getPreferenceScreen().removeAll();
		}

		if (!isThirdParty) {
			addPreferencesFromResource(R.xml.pref_account);
		}
		addPreferencesFromResource(R.xml.pref_exam);
		
		if (!isThirdParty) {
			addPreferencesFromResource(R.xml.pref_profile);
		}

		// findPreference returns null if none of the loaded XMLs defines KEY_SCHOOL, so the school
		// preference must exist for both account types.
		findPreference(KEY_SCHOOL).setOnPreferenceClickListener(this);
		preferenceScreen = getPreferenceScreen();
	}

	@Override
	public void onResume() {
		super.onResume();
		// Registered here and removed in onPause so that summary updates run only while the
		// fragment is resumed; changes made in between are picked up by the reads below.
		preferenceScreen.getSharedPreferences().registerOnSharedPreferenceChangeListener(this);

		mNicknameText.setText(userInfoPref.nickName().get());
		// getSchoolName throws IllegalArgumentException for a gradeType outside 1 to 4.
		schoolName = getSchoolName(gradeType);
		findPreference(KEY_SCHOOL).setSummary(schoolName);
	}

	@Override
	public void onPause() {
		super.onPause();
		getPreferenceScreen().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissing here keeps the dialogs from outliving the activity window they were created
		// on.
		if (avatarDialog != null) {
			avatarDialog.dismiss();
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	/**
	 * 修改头像
	 */
	protected void changeAvatar() {
		// A new dialog is built on every call, and the fragment is the click listener for its two
		// buttons.
		avatarDialog = new Dialog(getActivity(), R.style.dialog);
		View contentView = View.inflate(getActivity(), R.layout.view_album_or_camera, null);
		Button btnTakePhoto = (Button) contentView.findViewById(R.id.button_uploadPhoto_albumOrCamera_takePhoto);
		Button btnPickImage = (Button) contentView.findViewById(R.id.button_uploadPhoto_albumOrCamera_pickImage);

		btnTakePhoto.setOnClickListener(this);
		btnPickImage.setOnClickListener(this);

		avatarDialog.setContentView(contentView);
		avatarDialog.show();
	}

	@Override
	public void onClick(View v) {
		// The avatar and both dialog buttons all route here, and the view id decides which action
		// runs.
		switch (v.getId()) {
		case R.id.circleImageView_myProfile_fragmentProfile_avatar: // 修改头像
			if (isThirdParty) {
				Toast toast = Toast.makeText(getActivity(), "第三方登录，不能修改头像哦~", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();
			} else {
				changeAvatar();
			}
			break;

		case R.id.button_uploadPhoto_albumOrCamera_takePhoto: // 头像照相
			takePhoto();
			break;

		case R.id.button_uploadPhoto_albumOrCamera_pickImage: // 从相册选取
			pickImage();
			break;
		}

	}

	/**
	 * 调用系统拍照
	 */
	private void takePhoto() {
		avatarDialog.dismiss();
		Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// Skips the whole step when no installed app handles the capture intent, so the tap does
		// nothing once the dialog closes.
		if (takePictureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
			File photoFile;
			try {
				photoFile = createImageFile();

				if (photoFile == null) {
					return;
				}
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(ChampionApplication.getContext(), "创建文件失败，请重试~", Toast.LENGTH_SHORT).show();
				return;
			}

			// The camera writes the full image to this file. The result intent's data is not read;
			// tempImagePath, set by createImageFile, is uploaded instead.
			takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
			startActivityForResult(takePictureIntent, ProfileFragment.REQUEST_TAKE_IMAGE);
		}
	}

	/**
	 * 从已有的图片里选取
	 */
	private void pickImage() {
		avatarDialog.dismiss();
		// Picks from the external MediaStore images, and the returned content Uri is turned into a
		// file path on return.
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		startActivityForResult(intent, ProfileFragment.REQUEST_PICK_IMAGE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_SCHOOL:
			// Only result code 2 from SchoolActivity_ is forwarded to the host activity, as
			// RESULT_CODE_SCHOOL_CHANGED.
			if (resultCode == 2) {
				getActivity().setResult(ProfileFragment.RESULT_CODE_SCHOOL_CHANGED);
			}
			break;

		case REQUEST_TAKE_IMAGE: // 拍照
			// -1 is Activity.RESULT_OK; a cancelled camera uploads nothing.
			if (resultCode == -1) {
				uploadAvatar(tempImagePath);
			}
			break;

		case REQUEST_PICK_IMAGE: // 选择图片
			if (resultCode == -1 && data != null) {
				pickedImageUri = data.getData();
				String path = getImagePathFromUri(pickedImageUri);
				uploadAvatar(path);
			}
			break;
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Other keys are ignored. A school change recomputes the summary from the JSON stored for
		// the current gradeType.
		switch (key) {
		case KEY_NICKNAME: // 昵称
			mNicknameText.setText(userInfoPref.nickName().get());
			break;
		case KEY_SCHOOL: // 学校
			schoolName = getSchoolName(gradeType);
			findPreference(KEY_SCHOOL).setSummary(schoolName);
			break;
		}
	}

	@Override
	public boolean onPreferenceClick(Preference preference) {
		boolean result = false;
		switch (preference.getKey()) {

		case KEY_SCHOOL:
			Intent intent = new Intent(getActivity(), SchoolActivity_.class);

			intent.putExtra("school_name", schoolName);
			// gradeType is 1-based, so grade 1 reads index 0 of the stages array.
			intent.putExtra("stage", Constant.getStages()[gradeType - 1]);

			startActivityForResult(intent, ProfileFragment.REQUEST_SCHOOL);
			// Returning true marks the click as handled; other keys return false.
			result = true;
			break;
		}
		return result;
	}

	/**
	 * 创建一个文件
	 */
	private File createImageFile() throws IOException {
		// Create an image file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		// The name is JPEG_ plus a yyyyMMdd_HHmmss stamp and an underscore. createTempFile appends
		// a unique part and .jpg, so two shots in the same second still get separate files.
		String imageFileName = "JPEG_" + timeStamp + "_";
		// Uses the shared public Pictures directory, which the camera app writes into through
		// EXTRA_OUTPUT.
		File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
		File image = File.createTempFile(imageFileName, ".jpg", storageDir);

		// Remember the path for uploading once the camera returns
		tempImagePath = image.getAbsolutePath();
		return image;
	}

	/**
	 * 头像上传
	 * 
	 * @param path
	 */
	private void uploadAvatar(String path) {
		// The path comes from the camera file or from the MediaStore lookup, which may fall back
		// to test.jpg. A missing file stops here with a toast.
		File imageFile = new File(path);
		if (!imageFile.exists()) {
			Toast.makeText(getActivity(), "图片不存在，加载失败", Toast.LENGTH_SHORT).show();
		} else {
			// Null means the first bytes matched neither the JPEG nor the PNG signature, so only
			// those two formats are sent.
			String imageType = getImageType(path);
			if (null == imageType) {
				Toast.makeText(getActivity(), "只能上传jpg/png格式的图片哦", Toast.LENGTH_SHORT).show();
			} else {
				int fileSize = (int) imageFile.length();
				
				// Decoded at reduced size; this bitmap is passed to AvatarUploadListener and is
				// re-encoded for large files.
				Bitmap imageBitmap = decodeSampledBitmap(path);
				if (null == imageBitmap) {
					Toast.makeText(getActivity(), "图片不存在，加载失败", Toast.LENGTH_SHORT).show();
				} else {
					byte[] imageData;
					// Files over 2097152 bytes are replaced by the re-encoded sampled bitmap: JPEG
					// at quality 100, or PNG, whose quality argument Bitmap.compress ignores.
					// Smaller files are sent as their original bytes.
					if (fileSize > 2097152) { // 数据过大，需要压缩
						ByteArrayOutputStream bos = new ByteArrayOutputStream();
						if (imageType.equals("jpg")) {
							imageBitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
						} else {
							imageBitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
						}
						
						imageData = bos.toByteArray();
					} else {
						BufferedInputStream bis;
						// The buffer is sized from the file length cast to int, which fits because
						// this branch only handles files at or under the limit above.
						imageData = new byte[fileSize];
						try {
							bis = new BufferedInputStream(new FileInputStream(imageFile));
							bis.read(imageData, 0, imageData.length);
							bis.close();
						} catch (FileNotFoundException e) {
							Toast.makeText(getActivity(), "图片不存在哦", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
							return;
						} catch (IOException e) {
							Toast.makeText(getActivity(), "加载出错了，请重试", Toast.LENGTH_SHORT).show();
							e.printStackTrace();
							return;
						}
					}
					
					if (null != imageData) {
						String imageName;
						// Keeps the last path segment: /sdcard/Pictures/IMG_1.jpg becomes
						// IMG_1.jpg, and a bare name like test.jpg is used as is.
						if (path.contains("/")) {
							imageName = path.substring(path.lastIndexOf("/") + 1);
						} else {
							imageName = path;
						}
						// Reused across uploads; listener classes reach it through
						// getLoadingDialog.
						if (loadingDialog == null) {
							loadingDialog = ChampionApplication.createLoadingDialog(getActivity(), "正在上传头像哦...", getActivity());
						}
						loadingDialog.show();
						Network network = new Network(getActivity());
						// Sends the uid from preferences, the bytes, the file name and the
						// detected type; the listener also receives the decoded bitmap and the
						// type.
						network.putAvatar(new AvatarUploadListener(this, getActivity(), imageBitmap, imageType), userInfoPref.uId().get(),
								imageData, imageName, imageType); 
					}
				}
				
				
			}
			
		}
	}
	
	private String saveBitmap(Bitmap bitmap, String imageType) {
		String avatarPath = null;
		// getDir creates the private avatar directory when it is missing, so the existence check
		// guards only against a failed creation.
		File avatarDir = ChampionApplication.getContext().getDir("avatar", Context.MODE_PRIVATE);
		if (avatarDir != null && avatarDir.exists()) {
			// The file name depends only on the type, for example <dir>/avatar.png, so every save
			// of the same type targets the same path.
			avatarPath = avatarDir.getAbsolutePath() + "/avatar." + imageType;
			if (ImageUtils.saveBitmap(bitmap, avatarPath, imageType)) {
				return avatarPath;
			}
		}
		return null;
	}
	
	private void loadAvatar() {
		String avatarUrl = userInfoPref.avatarUrl().get();
		// avatarUrl may hold a local file path or a remote address; an empty value leaves the
		// avatar view untouched.
		if (!TextUtils.isEmpty(avatarUrl)) {
			File avatarFile = new File(avatarUrl);
			if (avatarFile.exists()) {
				BitmapFactory.Options options = new BitmapFactory.Options();
				// The first pass reads only the image bounds, so that
				// ImageUtils.calculateInSampleSize can choose a sample size for an 800 by 800
				// target before the real decode.
				options.inJustDecodeBounds = true;
				BitmapFactory.decodeFile(avatarUrl, options);
				options.inSampleSize = ImageUtils.calculateInSampleSize(options, 800, 800);
				options.inJustDecodeBounds = false;
				Bitmap imageBitmap = BitmapFactory.decodeFile(avatarUrl, options);
				mAvatarView.setImageBitmap(imageBitmap);
			} else {
				// When no local file exists at that value, the image is fetched through
				// RequestManager.loadCookieImage and handed to AvatarImageListener.
				RequestManager.getInstance(getActivity()).loadCookieImage(userInfoPref.avatarUrl().get(), new AvatarImageListener(this));
			}
		}
	}

	/**
	 * 获取学校名字
	 * 
	 * @param gradeType
	 * @return 学校名字
	 */
	private String getSchoolName(int gradeType) {
		String schoolName = null;
		String schoolJsonString;
		// Stages 1 and 4 read the junior-school JSON, and stages 2 and 3 read the senior-school
		// JSON; any other value throws.
		switch (gradeType) {
		case 1:
		case 4:
			schoolJsonString = userInfoPref.juniorSchool().get();
			break;
		case 2:
		case 3:
			schoolJsonString = userInfoPref.seniorSchool().get();
			break;
		default:
			throw new IllegalArgumentException("unknown stage: " + gradeType);
		}

		// No stored JSON yields null, which leaves the school summary empty.
		if (TextUtils.isEmpty(schoolJsonString)) {
			return schoolName;
		}

		UserSchoolInfoBean userSchoolInfo;
		try {
			userSchoolInfo = new Gson().fromJson(schoolJsonString, UserSchoolInfoBean.class);
			if (userSchoolInfo != null) {
				// Falls back from school name to city name to province name. If all are empty, or
				// the JSON is malformed, null is returned.
				if (!TextUtils.isEmpty(userSchoolInfo.getSchoolName())) {
					schoolName = userSchoolInfo.getSchoolName();
				} else if (!TextUtils.isEmpty(userSchoolInfo.getCityName())) {
					schoolName = userSchoolInfo.getCityName();
				} else if (!TextUtils.isEmpty(userSchoolInfo.getProvinceName())) {
					schoolName = userSchoolInfo.getProvinceName();
				}
			}
		} catch (JsonSyntaxException e) {
			Log.e(TAG, Log.getStackTraceString(e));
		}
		
		return schoolName;
	}
	
	private Bitmap decodeSampledBitmap(String path) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(path, options);
		// The same two-pass decode as loadAvatar, aimed at MAX_IMAGE_SIDE_LENGTH, so the upload
		// bitmap is downsampled by whatever factor ImageUtils picks.
		options.inSampleSize = ImageUtils.calculateInSampleSize(options, MAX_IMAGE_SIDE_LENGTH, MAX_IMAGE_SIDE_LENGTH);
		options.inJustDecodeBounds = false;
		Bitmap imageBitmap = BitmapFactory.decodeFile(path, options);
		return imageBitmap;
	}
	
	/**
	 * 根据图片的Uri取得图片存在本地的路径
	 */
	private String getImagePathFromUri(Uri uri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		ContentResolver cr = getActivity().getContentResolver();
		Cursor cursor;
		String path = null;

		try {
			// Asks for the MediaStore DATA column. Any failure, including a null cursor or a
			// missing column, is caught and leaves path null.
			cursor = cr.query(uri, proj, null, null, null);
			cursor.moveToFirst();

			int index = cursor.getColumnIndexOrThrow(proj[0]);
			path = cursor.getString(index);
			cursor.close();
		} catch (Exception e) {
			e.printStackTrace();
		}

		// A null or empty path becomes the relative name test.jpg, so uploadAvatar then reports
		// the image as missing unless such a file exists.
		if (path == null || "".equals(path)) {
			path = "test.jpg";
		}

		return path;
	}

	/**
	 * 根据文件的二进制数据头来判断文件的类型
	 * 
	 * @param filePath
	 *            文件路径
	 * @return 文件类型
	 */
	private String getImageType(String filePath) {
		FileInputStream is;
		String type = null;
		try {
			is = new FileInputStream(filePath);
			// Only the first four bytes are read, and they become eight uppercase hex digits.
			byte[] buff = new byte[4];
			is.read(buff, 0, buff.length);
			StringBuilder sb = new StringBuilder();

			if (buff == null || buff.length <= 0) {
				Toast.makeText(getActivity(), "加载出错了，请重试", Toast.LENGTH_SHORT).show();
			} else {
				for (int i = 0; i < buff.length; i++) {
					int v = buff[i] & 0xFF;
					String hv = Integer.toHexString(v).toUpperCase();
					// Pads single-digit values so each byte is two characters; for example, 0x0A
					// becomes 0A, not A.
					if (hv.length() < 2) {
						sb.append(0);
					}
					sb.append(hv);
				}
				String fileType = sb.toString();

				// JPEG is matched by containment, so FFD8FFE0 contains FFD8FF and matches. PNG
				// needs all four bytes to equal the constant exactly.
				if (fileType.contains(IMAGE_TYPE_JPG_HEX)) {
					type = IMAGE_TYPE_JPG;
				} else if (IMAGE_TYPE_PNG_HEX.equals(fileType)) {
					type = IMAGE_TYPE_PNG;
				}
			}
		} catch (IOException e) {
			// An unreadable file shows a toast and returns null, which uploadAvatar treats as an
			// unsupported format.
			Toast.makeText(getActivity(), "加载出错了，请重试", Toast.LENGTH_SHORT).show();
		}

		return type;
	}

	@Override
	public ListView getListView() {
		// Returns the android.R.id.list view from the custom layout inflated in onCreateView.
		return mListView;
	}
}
