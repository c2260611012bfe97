/*
 * Opens a dialog listing the chapter path of one entry in chapters, with the heading drawn in the
 * text_content color.
 */
package unnamed;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.ui.views.ItemSolution;

import java.util.ArrayList;

public class ChapterDialogListener2 implements View.OnClickListener{
	final ItemSolution solution;
	/**
	 * Raw list whose element at index must be an ArrayList of QuestionBean.ChapterBean; the loop
	 * casts it each time it reads it.
	 */
	final ArrayList chapters;
	final int index;
	public ChapterDialogListener2(ItemSolution solution,ArrayList chapters,int index){
		this.solution = solution;
		this.chapters = chapters;
		this.index = index;
	}
	@Override
	public void onClick(View v) {
		Dialog dialog = new Dialog(solution.getContext(), R.style.Dialog);
		View contentView = View.inflate(solution.getContext(),
				R.layout.dialog_chapter_solution, null);
		TextView textview = (TextView) contentView
				.findViewById(R.id.content);
		StringBuilder chapterStr = new StringBuilder();
		chapterStr.append("章节:\r\n");
		// Names are joined with " -> " and the separator is left off after the last one, so A, B,
		// C reads A -> B -> C.
		for (int i = 0; i < ((ArrayList<QuestionBean.ChapterBean>) chapters
				.get(index)).size(); i++) {
			chapterStr.append(((ArrayList<QuestionBean.ChapterBean>) chapters
					.get(index)).get(i).getChapterName());
			if (i < ((ArrayList<QuestionBean.ChapterBean>) chapters.get(index))
					.size() - 1) {
				chapterStr.append(" -> ");
			}
		}
		// The loop above used the field index; this local shadows it and holds the position of the
		// colon that ends the heading.
		int index = chapterStr.toString().indexOf(":");

		SpannableString ss = new SpannableString(chapterStr.toString());
		ForegroundColorSpan bss = new ForegroundColorSpan(solution.getResources()
				.getColor(R.color.text_content));
		// Coloring from 0 to index + 1 covers the heading and its colon.
		ss.setSpan(bss, 0, index + 1,Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
		textview.setText(ss);
		dialog.setContentView(contentView);
		dialog.show();
	}
}
