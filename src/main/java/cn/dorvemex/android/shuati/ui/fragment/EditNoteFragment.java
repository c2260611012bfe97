/*
 * Lets the user write a note of at most 500 characters and attach at most four images, taken with
 * the camera or picked from the gallery. Each new image is type-checked by its first bytes,
 * decoded at reduced size, shown as a thumbnail and posted through Network, and listener classes
 * in another package reach the private fields through the static accessors. imageCount, images,
 * imageIds and the children of mImageContainer are kept in step. Content and image changes report
 * through the host activity's callback, and getNewNote builds the NoteBean from the current state.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.ImageUtils;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.ImageBean;
import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.ui.views.ItemNoteThumbnail;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.TakePhotoListener;
import unnamed.SelectPhotoListener;
import unnamed.ImageUploadListener;
import unnamed.ImageClickListener;
import unnamed.ImageGalleryClickListener;

/**
 * 编辑笔记界面
 */
@EFragment(R.layout.note_add_simple_layout)
public class EditNoteFragment extends BaseAsyncFragment implements TextWatcher {

	public final static int MAX_IMAGE_SIDE_LENGTH = 800;
	/**
	 * Compared against the hex of a file's first four bytes in detectImageType: the JPG value as a
	 * substring, the PNG value by whole-string equality.
	 */
	public final static String IMAGE_TYPE_JPG_HEX = "FFD8FF";
	public final static String IMAGE_TYPE_PNG_HEX = "89504E47";
	public final static String IMAGE_TYPE_JPG = "jpg";
	public final static String IMAGE_TYPE_PNG = "png";
	public static final int MAX_IMAGE_COUNT = 4;//每条笔记最多可添加4张图片
	public static final String TAG = EditNoteFragment.class.getSimpleName();
	
	/**
	 * onActivityResult reads the photo from this path rather than from the result intent, and the
	 * fragment may be recreated while the camera app runs, so the path is saved and restored.
	 */
	private String currentPhotoPath;//拍照后，设置照片存储路径
	private EditNoteFragment$InFragmentAction callback;//回调
	/**
	 * Counts thumbnails in mImageContainer, including ones still uploading; takePhoto and
	 * selectPhoto compare it with MAX_IMAGE_COUNT.
	 */
	private int imageCount;//图片数量
	private int thumbnailSize;//图片尺寸
	private int thumbnailMargin;//两张图片间的距离
	/**
	 * Filled from the builder arguments and kept across recreation; null means a new note, which
	 * getNewNote creates on demand.
	 */
	@FragmentArg
	@InstanceState
	protected NoteBean mNote;//笔记，形参
	@FragmentArg
	@InstanceState
	protected int mQuestionId;//问题id，形参
	@ViewById(R.id.text_note_content)
	protected EditText mContentEditText;//笔记内容编辑
	@ViewById(R.id.text_note_image_count)
	public TextView mImageNumText;//图片数量显示
	@ViewById(R.id.layout_note_image_container)
	public LinearLayout mImageContainer;//图片容器布局
	@ViewById(R.id.image_note_add)
	public ImageView mAddImageBtn;//添加按钮
	@ViewById(R.id.text_num_note)
	protected TextView mContentNumText;//笔记字数
	private String content;//笔记内容
	private ArrayList<ImageBean> images;//图片数据
	private ArrayList<String> imageIds; //图片id

	// 供监听类访问内部状态
	public static int getImageCount(EditNoteFragment fragment)
	{
		return fragment.imageCount;
	}

	public static ArrayList setImages(EditNoteFragment fragment, ArrayList images)
	{
		fragment.images = images;
		return images;
	}

	public static ArrayList getImages(EditNoteFragment fragment)
	{
		return fragment.images;
	}

	public static ArrayList getImageIds(EditNoteFragment fragment)
	{
		return fragment.imageIds;
	}

	public static EditNoteFragment$InFragmentAction getCallback(EditNoteFragment fragment)
	{
		return fragment.callback;
	}

	// 返回减一之前的图片数量
	public static int decrementImageCount(EditNoteFragment fragment)
	{
		// Postfix decrement: with imageCount 3 it returns 3 and leaves 2.
		return fragment.imageCount--;
	}

	/**
	 * 获取对象
	 * @param note
	 * @param questionId
     * @return
     */
	public static EditNoteFragment newInstance(NoteBean note, int questionId)
	{
		return EditNoteFragment_.builder()
				.mNote(note).mQuestionId(questionId)
				.build();
	}

	@Override
	public void onAttach(Activity activity)
	{
		super.onAttach(activity);
		// Fails at attach time, so the later callback.onAction calls in afterTextChanged and
		// onActivityResult can rely on a non-null callback.
		if (!(activity instanceof EditNoteFragment$InFragmentAction)) {
			throw new IllegalArgumentException("activity should implement interface InFragmentAction.");
		}
		callback = (EditNoteFragment$InFragmentAction) activity;
	}

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			currentPhotoPath = savedInstanceState.getString("currentPhotoPath");
		}
        imageIds = new ArrayList<String>();
		thumbnailSize = getResources().getDimensionPixelSize(R.dimen.note_thumbnail_size);
		thumbnailMargin = getResources().getDimensionPixelSize(R.dimen.note_thumbnail_margin);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		outState.putString("currentPhotoPath", currentPhotoPath);
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState)
	{
		super.onViewStateRestored(savedInstanceState);
	}

	@AfterViews
	protected void afterViews()
	{
		notifyState(STATE_SUCCESS);
		// The watcher is attached before the setText below, so filling in an existing note also
		// runs afterTextChanged, which sets the count text and reports false because the text
		// equals the note's.
		mContentEditText.addTextChangedListener(this);
		if (mNote != null)
		{
			content = mNote.getContent();
			if (mNote.getContent() != null)
			{
				mContentEditText.setText(mNote.getContent());
				mContentEditText.setSelection(mNote.getContent().length());
			}
			images = mNote.getImages();
			images = mNote.getImages();
			if (images != null && images.size() > 0)
			{
				// Seeds the count from the stored images; for example, two images show 2/4 and get
				// indexes 0 and 1.
				imageCount = images.size();
				mImageNumText.setVisibility(View.VISIBLE);
				mImageNumText.setText(imageCount + "/4");
				for(ImageBean image : images) {
					imageIds.add(image.getImageId());
				}
				// Clears earlier children before adding one thumbnail per stored image, each
				// tagged with its list position.
				mImageContainer.removeAllViews();
				for(ImageBean image : images) {
					this.addImageThumbnail(image.getImageId(), images.indexOf(image));
				}
            } else {
                mImageNumText.setVisibility(View.GONE);
            }
		}
	}
	/**
	 * 拍照
	 */
	public void takePhoto()
	{
		// With MAX_IMAGE_COUNT 4, counts 0 to 3 open the camera; at 4 only the toast is shown.
		if (imageCount < MAX_IMAGE_COUNT)
		{
			Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			// resolveActivity returns null when no app can take the capture intent; then nothing
			// happens and no toast is shown.
			if (intentCamera.resolveActivity(getActivity().getPackageManager()) != null)
			{
				File file=null;
				try
				{
					file=createImageFile();//创建文件
					if (file==null) return;
				}
				catch (IOException e)
				{
					e.printStackTrace();
					return;
				}
				try
				{
					// The camera writes the full image into this file, and currentPhotoPath, set
					// in createImageFile, is what onActivityResult uploads.
					intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));//选择使用指定文件存储图片
					startActivityForResult(intentCamera, 111); //启动Activity获取照片数据                            111是图片拍摄后保存在指定路径的标识符号
				}
				catch (Exception e)
				{
					e.printStackTrace();
					Toast.makeText(getActivity(), "没有相机应用，不能拍照哦~", Toast.LENGTH_SHORT).show();
				}
			}
		}
		else
		{
			Toast.makeText(getActivity(), "每条笔记最多可添加" + MAX_IMAGE_COUNT + "张图片哦~", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * 创建存储照片的文件
	 * @return
	 * @throws IOException
	 */
	private File createImageFile() throws IOException
	{
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		String imageFileName = "JPEG_" + timeStamp + "_";//定义图片文件名
		File image = File.createTempFile(imageFileName, ".jpg", Environment .getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));//设置存储路径
		currentPhotoPath = image.getAbsolutePath();//设置图片绝对路径
		return image;
	}
	/**
	 * 打开相册
	 */
	public void selectPhoto()
	{
		if (imageCount < MAX_IMAGE_COUNT)
		{
			//使用系统自带图库
			try
			{
				Intent intent = new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
				// Request code 112; the chosen item's content Uri comes back in the result intent
				// and getPathFromUri turns it into a file path.
				startActivityForResult(intent, 112);
			}
			catch (Exception e)
			{
				e.printStackTrace();
				Toast.makeText(getActivity(), "没有图库应用，不能选择图片哦~", Toast.LENGTH_SHORT).show();
			}
		}
		else
		{
			Toast.makeText(getActivity(), "每条笔记最多可添加" + MAX_IMAGE_COUNT + "张图片哦~", Toast.LENGTH_SHORT).show();
		}
	}

	@Click(R.id.image_note_add)
	public void addImage()
	{
		final Dialog dia = new Dialog(getActivity(), R.style.dialog);
		View content = View.inflate(getActivity(), R.layout.item_change_avatar_dialog, null);
		dia.setContentView(content);
		Button take_photobtn = (Button) content.findViewById(R.id.take_photo_button);
		Button select_photo_btn = (Button) content.findViewById(R.id.select_photo_button);
		take_photobtn.setOnClickListener(new TakePhotoListener(this, dia)); // 设置拍照监听
		select_photo_btn.setOnClickListener(new SelectPhotoListener(this, dia)); // 设置选择照片监听
		// On tablets the dialog is narrowed by one horizontal margin on each side and pinned to
		// the bottom; a 1200 px screen with 40 px margins gives a width of 1120.
		if (ChampionApplication.isTablet())
		{
			WindowManager.LayoutParams wl = dia.getWindow().getAttributes();
			wl.width = getResources().getDisplayMetrics().widthPixels - 2 * getResources().getDimensionPixelSize(R.dimen.dialog_margin_horisontal);
			wl.gravity = Gravity.BOTTOM;
		}
		dia.show();
	}

	/**
	 * 接收数据回调
	 */
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) 
	{		
		// 111 and 112 require RESULT_OK, while 113 acts only on result code 0, the value of
		// Activity.RESULT_CANCELED.
		switch(requestCode)
		{			
			case 111://拍照 
				if (resultCode == Activity.RESULT_OK) 
				{ 	
					uploadImage(currentPhotoPath);
				}
				break;
			case 112://图库
				if (resultCode == Activity.RESULT_OK) 
				{ 
					if (data != null)					
						uploadImage(getPathFromUri(data.getData()));
				}
				break;
			case 113://大图快速删除
				if (resultCode == 0)
				{
					if (data != null)
					{
						// The returned list of remaining ids replaces imageIds, and the
						// thumbnails, count and images list are then rebuilt from it.
						imageIds = data.getStringArrayListExtra("urls");
						if(imageIds != null) {
							ArrayList<ImageBean> tempImages = new ArrayList<>();
							mImageContainer.removeAllViews();
							imageCount = imageIds.size();
							// For each surviving id a thumbnail is re-added at its new position
							// and the matching ImageBean, if any, is kept; ids [a, c] from beans
							// [a, b, c] leave images [a, c] and imageCount 2.
							for(String imageId : imageIds) {
								addImageThumbnail(imageId, imageIds.indexOf(imageId));
								if(images != null) {
									for(int i = 0; i < images.size(); i++) {
										if(images.get(i).getImageId().equals(imageId)) {
											tempImages.add(images.get(i));
											break;
										}
									}
								}
							}
							images = tempImages;
						} else {
							mImageContainer.removeAllViews();
							imageCount = 0;
							images = null;
						}
						if(imageCount > 0) {
							mImageNumText.setVisibility(View.VISIBLE);
							mImageNumText.setText(imageCount + "/4");
						} else {
							mImageNumText.setVisibility(View.GONE);
						}
						if(imageCount < MAX_IMAGE_COUNT) {
							mAddImageBtn.setVisibility(View.VISIBLE);
						} else {
							mAddImageBtn.setVisibility(View.GONE);
						}
						// Reports true after any result from the viewer that carries data, even
						// when nothing was removed.
						callback.onAction(true);
					}
				}
		}
	}

	/**
	 * 上传图片
	 * @param path
	 */
	private void uploadImage(String path)
	{
		// Each rejection below only shows a toast; imageCount is untouched because
		// addLocalThumbnail, which increments it, has not run yet.
		if (TextUtils.isEmpty(path))
		{
			Toast.makeText(getActivity(), "获取图片路径失败，请重试", Toast.LENGTH_SHORT).show();
			return;
		}

		if (!new File(path).exists())
		{
			Toast.makeText(getActivity(), "图片不存在，加载失败", Toast.LENGTH_SHORT).show();
			return;
		}

		String imageType = detectImageType(path);
		if (imageType == null)
		{
			Toast.makeText(getActivity(), "只能上传jpg/png格式的图片哦", Toast.LENGTH_SHORT).show();
			return;
		}

		Bitmap bitmap = decodeScaledBitmap(path);
		if (bitmap == null)
		{
			Toast.makeText(getActivity(), "图片不存在，加载失败", Toast.LENGTH_SHORT).show();
			return;
		}

		// Adds the thumbnail and raises imageCount before the upload starts, so the count already
		// includes this image while it is in flight.
		ItemNoteThumbnail itemThumbnail = addLocalThumbnail(bitmap);
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		//图片压缩
		if (imageType.equals(IMAGE_TYPE_JPG))
		{
			bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
		}
		else
		{
			bitmap.compress(Bitmap.CompressFormat.PNG, 0, baos);
		}
		byte[] data = baos.toByteArray();

		if (data != null)
		{
			// The upload's file name is the part after the last slash, so /sdcard/DCIM/a.jpg gives
			// a.jpg.
			String fileName= path.contains("/") ? path.substring(path.lastIndexOf("/") + 1) : path;
			itemThumbnail.startUploading();
			itemThumbnail.setClickable(false);
			Network network = new Network(getActivity());
			//图片上传
			network.postImage(new ImageUploadListener(this, getActivity(), itemThumbnail), data, fileName, imageType);
			bitmap.recycle();
		} else {
			imageCount--;
		}
	}

	/**
	 * 检测图片格式
	 * @param path
     * @return
     */
	private  String detectImageType(String path)
	{
		String imageType = null;
		try
		{
			FileInputStream fis = new FileInputStream(path);
			// Reads the first four bytes and builds an eight-character upper-case hex string,
			// padding single digits: byte 0x05 becomes 05 and byte 0xAB becomes AB.
			byte[] b = new byte[4];
			fis.read(b, 0, b.length);
			StringBuilder builder = new StringBuilder();
			if (b != null && b.length > 0)
			{
				for(int i = 0; i < b.length; i++)
				{
					int v = b[i] & 0xFF;
					String hv = Integer.toHexString(v).toUpperCase();
					if(hv.length() < 2)
					{
						builder.append(0);
					}
					builder.append(hv);
				}
				String header = builder.toString();
				// JPG matches when its three-byte signature appears anywhere in the header, and
				// PNG only when all four bytes match; anything else returns null, and uploadImage
				// rejects the file.
				if (header.contains(IMAGE_TYPE_JPG_HEX))
				{
					imageType = IMAGE_TYPE_JPG;
				}
				else if (IMAGE_TYPE_PNG_HEX.equals(header))
				{
					imageType = IMAGE_TYPE_PNG;
				}
			}
			else
			{
				Toast.makeText(getActivity(), "加载出错了，请重试", Toast.LENGTH_SHORT).show();
			}

		}
		catch (IOException e)
		{
			Toast.makeText(getActivity(), "加载出错了，请重试", Toast.LENGTH_SHORT).show();
		}
		return imageType;
	}

	/**
	 * 添加笔记的图片缩略图
	 * @param imageId
	 * @param index
     */
	private void addImageThumbnail(String imageId, int index)
	{
		// Used for images already in the note or returned by the viewer; imageId is either a local
		// file path or an id that Network.getImageUrl turns into a URL.
		ItemNoteThumbnail itemThumbnail = new ItemNoteThumbnail(mImageContainer.getContext());
		itemThumbnail.setTag(index);
		LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(thumbnailSize, thumbnailSize);
		// Positions 0 to 2 get a right margin and leave the add button visible; position 3, the
		// fourth slot, drops the margin and hides the button.
		if (index < MAX_IMAGE_COUNT - 1)
		{
			itemParam.rightMargin = thumbnailMargin;
		}
		itemThumbnail.setThumbnail(R.drawable.ic_image_browser);
		if (index == MAX_IMAGE_COUNT - 1)
		{
			mAddImageBtn.setVisibility(View.GONE);
		} else {
			mAddImageBtn.setVisibility(View.VISIBLE);
		}
		mImageContainer.addView(itemThumbnail, itemParam);
		// A path that exists on disk is decoded, shown and put into the failed-upload state; any
		// other value is treated as a remote id.
		if(new File(imageId).exists()) {//判断文件是否存在
			Bitmap bitmap = decodeScaledBitmap(imageId);
			Bitmap tbitmap = ThumbnailUtils.extractThumbnail(bitmap, thumbnailSize, thumbnailSize, ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
			itemThumbnail.setThumbnail(tbitmap);
			itemThumbnail.uploadFailed();
		} else {
			String url = Network.getImageUrl(imageId);
			// A memory-cached bitmap is cropped to thumbnail size and used directly; otherwise it
			// loads through the cookie image listener, with the placeholder drawable shown while
			// loading and on error.
			Bitmap bitmap = RequestManager.getInstance(getActivity()).getMemoryBitmap(url);
			if(bitmap == null) {
				RequestManager.getInstance(getActivity()).loadCookieImage(url,
						RequestManager.getInstance(getActivity()).getCookieImageListener(itemThumbnail.getThumbnailView(),
								getResources().getDrawable(R.drawable.ic_image_browser), getResources().getDrawable(R.drawable.ic_image_browser)), thumbnailSize, 0);
			} else {
				bitmap = ThumbnailUtils.extractThumbnail(bitmap, thumbnailSize, thumbnailSize);
				itemThumbnail.setThumbnail(bitmap);
			}
			itemThumbnail.uploadSucceeded();
		}
		itemThumbnail.setOnClickListener(new ImageClickListener(this, index));
	}

	/**
	 * 添加图片的缩略图
	 * @param bitmap
	 * @return
     */
	private ItemNoteThumbnail addLocalThumbnail(Bitmap bitmap)
	{
		// index is the count before the increment: with two images, index and tag are 2 and
		// imageCount becomes 3.
		final int index = imageCount++;
		final int margin = thumbnailMargin;
		final int thumnailSize = thumbnailSize;
		ItemNoteThumbnail itemThumbnail = new ItemNoteThumbnail(mImageContainer.getContext());
		itemThumbnail.setTag(imageCount - 1);
		itemThumbnail.setThumbnail(ThumbnailUtils.extractThumbnail(bitmap, thumnailSize, thumnailSize));
		itemThumbnail.setOnClickListener(new ImageGalleryClickListener(this, index));
		LinearLayout.LayoutParams itemParam = new LinearLayout.LayoutParams(thumnailSize, thumnailSize);
		// Checked after the increment, so the image that brings the count to 4 gets no right
		// margin and hides the add button.
		if (imageCount < MAX_IMAGE_COUNT)
		{
			itemParam.rightMargin = margin;
		}
		if (imageCount == MAX_IMAGE_COUNT)
		{
			mAddImageBtn.setVisibility(View.GONE);
		} else {
			mAddImageBtn.setVisibility(View.VISIBLE);
		}
		mImageContainer.addView(itemThumbnail, itemParam);
		return itemThumbnail;
	}

	/**
	 * 通过url获取图片上传路径
	 * @param uri
	 * @return
	 */
	private String getPathFromUri(Uri uri)
	{		
		String[] proj ={MediaStore.Images.Media.DATA};
		ContentResolver cr = getActivity().getContentResolver();
		String path = null;	
        Cursor cursor = null;
        try
		{
			// Reads the DATA column of the picked item; any exception, including one from a null
			// cursor, is caught and leaves path null.
			cursor = cr.query(uri,proj, null, null, null);
			cursor.moveToFirst();
			int column_index = cursor.getColumnIndexOrThrow(proj[0]);
			path = cursor.getString(column_index);			
			cursor.close();
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		//未取到路径时使用默认文件名
		if(path==null||"".equals(path))
		{
			path="test.jpg";
		}

		return path;				
	}

	/**
	 * 根据路径解码并缩放出bitmap
	 * @param path
	 * @return
     */
	private Bitmap decodeScaledBitmap(String path) {
        Bitmap bitmap;
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, option);

        double ratio = (double) option.outWidth / option.outHeight;
		/*
		 * 计算压缩尺寸：ratio * x * x * getBytesPerPixel(option.inPreferredConfig) = 2 * 1024 * 1024
		 * 化简：x = sqrt((2 * 1024 * 1024) / (getBytesPerPixel * ratio))
		 * 利用Math类的sqrt开方
		 * */
		float x = (float) Math.sqrt(2 * 1024 * 1024 / (getBytesPerPixel(option.inPreferredConfig) * ratio));
		// Worked example with the default ARGB_8888 at 4 bytes: a 2000x1000 image has ratio 2, x =
		// sqrt(2097152 / 8) = 512, so the target is 1024x512, exactly 2 MB of pixels.
		int width = (int) (x * ratio);//压缩的宽度
		int height = (int) x;//压缩的高度
		// inSampleSize comes from ImageUtils against this target; the decoded result may still
		// exceed 2 MB, which the check below handles.
		option.inSampleSize = ImageUtils.calculateInSampleSize(option, width, height);//根据实际压缩图片尺寸进行比例获取缩放值
		option.inJustDecodeBounds = false;//获取bitmap
		bitmap = BitmapFactory.decodeFile(path, option);//获取压缩后的图片
		// Over budget, the decoded bitmap is scaled to the exact target size and copied back into
		// its own config, and the intermediate bitmap is recycled.
		if (bitmap != null && bitmap.getByteCount() > 2 * 1024 * 1024) //byteCount>2M
		{
			Bitmap scaled = Bitmap.createScaledBitmap(bitmap, width, height, true);
			Bitmap.Config preConfig = bitmap.getConfig();
			bitmap = scaled.copy(preConfig, false);
			scaled.recycle();
		}
        return bitmap;
    }

	public static int getBytesPerPixel(Bitmap.Config config) {
        if (config == Bitmap.Config.ARGB_8888) {
			return 4;
        } else if (config == Bitmap.Config.RGB_565) {
			return 2;
        } else if (config == Bitmap.Config.ARGB_4444) {
			return 2;
        } else if (config == Bitmap.Config.ALPHA_8) {
			return 1;
        } else {
			return 1;
        }
    }

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after)
	{

	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count)
	{
		
	}

	@Override
	public void afterTextChanged(Editable editable)
	{
		String t = null;		
		t=mContentEditText.getText().toString();
		if (t == null) {
			t = "";
		}
		int length = t.length();
		// Beyond 500 characters the text is cut to 500 with the cursor at the end; that setText
		// runs this watcher again, and the nested run sees exactly 500 characters.
		if (length > 500) {
			mContentEditText.setText(t.substring(0, 500));
			mContentEditText.setSelection(500);
			Toast.makeText(getActivity(), "笔记内容最多500个字哦~", Toast.LENGTH_SHORT).show();
			length = 500;
		}
		content = mContentEditText.getText().toString();
		if (content == null) {
			content = "";
		}
		mContentNumText.setText(length + "/500" + " 字");
		// Enabled when a new note has any text, or when an existing note's text differs from its
		// stored content; image changes are reported separately from onActivityResult.
		if ((mNote == null && content.length() > 0) || (mNote != null && !content.equals(mNote.getContent()))) {
			callback.onAction(true);
		} else {
			callback.onAction(false);
		}
	}
	
	
	/**
	 * 创建新笔记
	 */
	private void createNewNote()
	{
		mNote = new NoteBean();
		mNote.setQuestionId(mQuestionId);;
	}

	/**
	 * 获取添加的笔记
	 * @return
     */
	public NoteBean getNewNote()
	{
		// A null mNote means a new note, created here with mQuestionId; content and images then
		// come from the current state, and images is null after the viewer removes all of them.
		if (mNote == null)
		{
			createNewNote();
		}
		mNote.setContent(content);
		mNote.setImages(images);
		return mNote;
	}
}
