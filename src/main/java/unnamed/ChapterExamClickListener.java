/*
 * Click listener that opens the junior paper list screen, using the context of the
 * ChapterHeaderExam it was built with.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.activity.JuniorPaperListActivity2;
import cn.dorvemex.android.shuati.ui.views.mainheader.ChapterHeaderExam;

public final class ChapterExamClickListener implements View.OnClickListener {
	final ChapterHeaderExam exam;
	
	private ChapterExamClickListener(ChapterHeaderExam exam) {
		super();
		this.exam = exam;
	}

	/**
	 * The second argument is never read; it only selects this public constructor.
	 */
	public ChapterExamClickListener(ChapterHeaderExam exam, ChapterExamClickAccess tag) {
		this(exam);
	}

	@Override
	public void onClick(View v) {
		JuniorPaperListActivity2.startActivity(exam.getContext());
	}

}
