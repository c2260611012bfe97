/*
 * Opens the gallery for one chapter entry of a solution by passing the chapter list and index to
 * ItemSolution.startGalleryFor on click.
 */
package unnamed;

import android.view.View;

import cn.dorvemex.android.shuati.ui.views.ItemSolution;

import java.util.ArrayList;

public class ItemSolutionChapterListener implements View.OnClickListener{
	final ItemSolution solution;
	final ArrayList chapters;
	final int index;
	public ItemSolutionChapterListener(ItemSolution solution,ArrayList chapters,int index){
		this.solution = solution;
		this.chapters = chapters;
		this.index = index;
	}
	
	@Override
	public void onClick(View v) {
		ItemSolution.startGalleryFor(solution, chapters, index);
	}
}
