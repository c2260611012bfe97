/*
 * Adapter for OptionsWindow2 that hands views, item count and text views to a TabViewHelper and
 * keeps only the label strings itself. init must run before anything else, because every view
 * method reads the helper. upDateData and onLoadFailed replace the labels and then call
 * notifyDataChanged.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.utils.UserInfoGetter;

import unnamed.TabViewHelper;

public class OptionsWindowAdapter extends AbsOptionsWindowAdapter {
	private String[] labels;
	private TabViewHelper dataSource;
	/**
	 * Builds the helper for the current exam stage and sizes labels to its tab count, leaving
	 * every label null.
	 */
	public void init() {
		dataSource = new TabViewHelper(isExamStage());
		resetLabels();
	}
	private void resetLabels(){
		 labels = new String[dataSource.getTabCount()];
	}
	/**
	 * Fills each slot with "?": five slots when the helper's isTablet() is true, four otherwise.
	 */
	public void onLoadFailed(){
		if(dataSource.isTablet())
			labels = new String[]{"?", "?", "?", "?", "?"};
		else
			labels = new String[]{"?", "?", "?", "?"};
		notifyDataChanged();
	}
	/**
	 * When isTablet() is false, upDateData(3, 5, 7) gives {">", "3", "5", "7"}; when it is true, a
	 * second ">" is added in front.
	 */
	public void upDateData(int errorCount, int childrenPractice, int practiceCount) {
		// Rebuilds the helper first if needed, so the branch below reads the current helper.
		refreshDataSource();
		if(dataSource.isTablet())
			labels = new String[] {">", ">", String.valueOf(errorCount),
				String.valueOf(childrenPractice), String.valueOf(practiceCount)};
		else
			labels = new String[] {">", String.valueOf(errorCount),
				String.valueOf(childrenPractice), String.valueOf(practiceCount)};
		notifyDataChanged();	
	}

	private boolean isExamStage(){
		return UserInfoGetter.isUserAtExamStage(ChampionApplication.getContext());
	}
	
	private void refreshDataSource(){
		final boolean isExamStage = isExamStage(); 
		// Only an existing helper is replaced, and only when its isTablet() value differs from the
		// current exam stage.
		if(dataSource != null && dataSource.isTablet() != isExamStage)
			dataSource = new TabViewHelper(isExamStage);

	}
	
	@Override
	public void notifyDataChanged() {
		super.notifyDataChanged();
	}
	
	@Override
	public View getRootView(Context context) {		
		return dataSource.createView(context);
	}

	@Override
	public int getCount() {
		return dataSource.getTabCount();
	}
	@Override
	public View getClickableItem(View root ,int position) {
		return dataSource.getIndicatorView(root ,position);
	}
	@Override
	public TextView getItemTextView(View root, int position) {	
		return  dataSource.getTextView(root,position);
	}
	@Override
	public String getItemText(int position) {
		// There is no bounds check: position must be below labels.length, which after init equals
		// the tab count.
		return labels[position];
	}
	
}
