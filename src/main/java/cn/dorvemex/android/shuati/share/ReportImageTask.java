/*
 * Renders an exercise report as a PNG on external storage and returns the file Uri. doInBackground
 * inflates the report layout and sizes it from the question count. It measures and lays the view
 * out with the base class helpers, then takes a bitmap from the drawing cache or draws the view
 * directly. When the chapter data gives a non-empty Capacity, a list of chapter rows is rendered
 * the same way and stacked below the report in one taller bitmap. Each failing step reports
 * through mListener.onFailed and returns null.
 */
package cn.dorvemex.android.shuati.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.ExerciseChapterBean;
import cn.dorvemex.android.shuati.ui.views.ExpandableGridView;
import cn.dorvemex.android.shuati.utils.AnswerCalculator;
import cn.dorvemex.android.shuati.utils.Capacity;

import com.dralatro.umeng.shares.Util;

import java.io.File;
import java.io.IOException;
import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

import unnamed.QuestionGridAdapter;

public class ReportImageTask extends CreateImageTask {

	// 答案列表格子每个控件高度（dp）.
	private static final int QUESTION_LIST_ITEM_H = 80;
	// 答案列表格边距高度（dp）.
	private static final int QUESTION_LIST_PADDING_H = 46;
	// 答案列表每行列数.
	private static final int QUESTION_LIST_COLUMNS = 5;
	
	// 能力列表每个控件高度 (dp)
	private static final int CAPACITY_LIST_ITEM_H = 85;
	// 能力列表边距高度 (dp)
	private static final int CAPACITY_LIST_PADDING_H = 90;
	
	// 主布局边距高度.
	private static final int REPORT_LAYOUT_PADDING_H = 320;

	private LayoutInflater inflater;
	private int width;
	private int height;
	private float density;
	private ExerciseBean exercise;
	/**
	 * Read once from user preferences in the constructor, so a course change after construction
	 * does not reach this task.
	 */
	int courseId;
	
	public ReportImageTask(Context context, ExerciseBean exercise, int width, int height, float density){
		inflater = LayoutInflater.from(context);
		this.exercise = exercise;
		this.width = width;
		this.height = height;
		this.density = density;
		UserInfoPref_ pref = new UserInfoPref_(context);
		courseId = pref.courseId().get();
	}
	
	
	/**
	 * Rounds to the nearest pixel: 45 dp at density 1.5 gives 67.5 + 0.5 = 68 px.
	 */
	protected int dp2px(int dp) {
		return (int) (dp * density + 0.5f);
	}
	
	@Override
	protected Uri doInBackground(Void... params) {
		View reportView;
		try {
			// Inflation and data binding of the report; any exception here aborts the whole image
			// before anything is measured.
			reportView = createReportView(inflater, courseId, exercise, new QuestionGridAdapter(null));
		} catch (Exception e) {
			e.printStackTrace();
			if(mListener!=null){
				mListener.onFailed("ReportImageTask create image body failed");
			}
			return null;
		}
		// 计算报告view的高度.
		int questionListH = getQuestionGridHeight(exercise.getQuestionNum());
		// Example: 12 questions take 3 grid rows, so 46 + 240 = 286 dp, and the report is 320 +
		// 286 = 606 dp, or 1212 px at density 2.
		int reportViewH = REPORT_LAYOUT_PADDING_H + questionListH;
		// 测量Report View并生成Bitmap
		measureView(reportView, width, dp2px(reportViewH));
		// Layout must follow measuring and come before the drawing cache or renderView, since both
		// use the laid-out size.
		layoutView(reportView);
		Bitmap img = reportView.getDrawingCache(true);
		// When no cache bitmap comes back, the laid-out view is drawn onto a bitmap of its own
		// instead.
		if (img == null) {
			img = renderView(reportView);
		}
		Capacity capacity = new Capacity(exercise.getChapterInfo());
		// 生成能力香蕉条图
		if (!capacity.isEmpty()) {
			Bitmap banImg;
			try {
				View capacityView = createCapacityView(inflater, capacity);
				int capacityHeight = getCapacityHeight(capacity);
				measureView(capacityView, width, dp2px(capacityHeight));
				layoutView(capacityView);
				banImg = capacityView.getDrawingCache(true);
				if (banImg == null) {
					banImg = renderView(capacityView);
				}
				// 生成大图片并绘制报告和香蕉条图.
				int imgH = img.getHeight();
				int banH = banImg.getHeight();
				// The combined bitmap is the screen width wide and as tall as both parts. The
				// report is drawn at y 0 and the chapter list at y imgH, and each source bitmap is
				// recycled right after it is copied.
				Bitmap totalImg = Bitmap.createBitmap(width, imgH + banH,
						Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(totalImg);
				Paint paint = createPaint();
				canvas.drawBitmap(img, 0, 0, paint);
				img.recycle();
				canvas.drawBitmap(banImg, 0, imgH, paint);
				banImg.recycle();
				img = totalImg;
			} catch (Exception e) {
				if(mListener!=null){
					mListener.onFailed("ReportImageTask create bananaBar failed");
				}
				e.printStackTrace();
				return null;
			}
		}
		// 保存为文件.
		String dirPath = Environment.getExternalStorageDirectory().getPath()
				+ "/tempShared.png";
		File file = new File(dirPath);
		try {
			Util.saveBmp(img, file);
		} catch (IOException e) {
			if(mListener!=null){
				mListener.onFailed("ReportImageTask save bitmap failed");
			}
			e.printStackTrace();
			return null;
		}
		// The pixels now live in the file, so the bitmap is freed and only the file Uri is handed
		// on.
		img.recycle();
		return Uri.fromFile(file);
	}
	
	// 将已布局的View直接绘制到新的Bitmap.
	private static Bitmap renderView(View v) {
		// The size comes from getWidth and getHeight, so the view must already be laid out;
		// createBitmap rejects a zero width or height.
		Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(),
				Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(b);
		v.draw(c);
		return b;
	}

	// 计算答案列表高度.
	private static int getQuestionGridHeight(int questionNum) {
		final int itemH = QUESTION_LIST_ITEM_H;
		final int columns = QUESTION_LIST_COLUMNS;
		final int paddingH = QUESTION_LIST_PADDING_H;
		// Rows are a ceiling division: 12 questions give (11 / 5) + 1 = 3 rows. With 0 questions,
		// -1 / 5 truncates to 0 in Java, so one row is still counted.
		int h = paddingH + itemH * ((questionNum - 1) / columns + 1);
		return h;
	}

	// 计算能力列表高度.
	private static int getCapacityHeight(Capacity capacity) {
		// Counts one row per chapter in both lists: 2 ups and 1 down give 90 + 85 * 3 = 345 dp.
		int h = CAPACITY_LIST_PADDING_H + CAPACITY_LIST_ITEM_H
				* (capacity.getUps().size() + capacity.getDowns().size());
		return h;
	}

	// 从布局文件创建能力香蕉条图View.
	private static View createCapacityView(LayoutInflater inflater,
			Capacity capacity) {
		// Inflated without a parent, so the root's layout params are not applied and its size
		// comes only from the measure call in doInBackground.
		View v = inflater.inflate(R.layout.capacity_listview, null);
		v.setDrawingCacheEnabled(true);
		LinearLayout listLay = (LinearLayout) v.findViewById(R.id.list);
		// 填充内容.
		addCapacityItems(listLay, inflater, capacity.getUps());
		addCapacityItems(listLay, inflater, capacity.getDowns());
		return v;
	}

	// 填充ListView.
	private static void addCapacityItems(ViewGroup listLay,
			LayoutInflater inflater, List<ExerciseChapterBean> caps) {
		int chapterCount = caps.size();
		for (int i = 0; i < chapterCount; i++) {
			View v = inflater.inflate(R.layout.capacity_listview_item, null);
			ExerciseChapterBean cap = caps.get(i);
			bindCapacityItem(listLay, i, chapterCount, v, cap);
		}
	}

	// 绑定能力列表每一项View.
	private static void bindCapacityItem(ViewGroup listLay, int index,
			int count, View v, ExerciseChapterBean cap) {
		ImageView icon = (ImageView) v.findViewById(R.id.icon);
		TextView name = (TextView) v.findViewById(R.id.name);
		RatingBar oldBar = (RatingBar) v.findViewById(R.id.oldCapacityBar);
		RatingBar newBar = (RatingBar) v.findViewById(R.id.newCapacityBar);
		ImageView arrow = (ImageView) v.findViewById(R.id.arrow);

		name.setText(cap.getChapterName());
		oldBar.setRating(cap.getOldCapacity());
		newBar.setRating(cap.getNewCapacity());
		// Indicator mode keeps both rating bars display-only.
		oldBar.setIsIndicator(true);
		newBar.setIsIndicator(true);

		// Icon and arrow backgrounds both derive from the chapter's capacity change through
		// AnswerCalculator.
		icon.setBackgroundResource(AnswerCalculator
				.resolveCapacityListItem(cap.getCapacityChanges()));
		arrow.setBackgroundResource(AnswerCalculator.resolveCapacityArrow(cap
				.getCapacityChanges()));

		// The row is appended only after all of its fields are set.
		listLay.addView(v);
	}

	// 从布局文件创建报告图片View.
	private static View createReportView(LayoutInflater inflater,
			int courseId, ExerciseBean exercise, QuestionGridAdapter adapter) {
		// 获得View.
		View v = inflater.inflate(R.layout.report_result_, null);
		v.setDrawingCacheEnabled(true);
		// 填充数据.
		TextView courseName = (TextView) v.findViewById(R.id.courseName);
		// The title is the course name looked up from the stored id, plus a fixed suffix.
		courseName.setText(Network.getCourseNameHanzi(courseId) + "练习报告");

		TextView rightCount = (TextView) v.findViewById(R.id.rightCount);
		TextView totalCount = (TextView) v.findViewById(R.id.totalCount);
		rightCount.setText(AnswerCalculator.resolveRightCount(exercise)
				+ "");
		// Shown after the right-answer count, followed by the total number of questions.
		totalCount.setText("道/" + exercise.getQuestionNum() + "道");

		TextView courseTitle = (TextView) v.findViewById(R.id.courseTitle);
		TextView courseTime = (TextView) v.findViewById(R.id.courseTime);
		courseTitle.setText("练习名称：" + exercise.getTitle());
		// The creation time is in seconds; multiplying by 1000L makes the millisecond value a
		// long, so large timestamps do not overflow int.
		courseTime.setText("练习时间："
				+ DateFormatUtils.format(exercise.getCreateTime() * 1000L,
						"yyyy年MM月dd日"));

		// 答题情况列表
		ExpandableGridView answerList = (ExpandableGridView) v
				.findViewById(R.id.status_grid_answer);
		// The adapter gets the exercise before it is attached, so the grid has data when it is
		// first measured.
		adapter.setExercise(exercise);
		answerList.setAdapter(adapter);
		return v;
	}

	@Override
	protected void onPostExecute(Uri result) {
		super.onPostExecute(result);
	}
}
