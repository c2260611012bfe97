/*
 * Paged history list showing one row per past practice session, plus an optional footer row.
 * onInitResponse must come first. It accepts only page 1, records the page count and size, and
 * turns the footer to Loading when more pages exist. Drawing the footer in Loading state asks the
 * scroll listener for the next page. onPageResponse appends that page only if it is exactly the
 * next one, and removes the footer after the last page. onLoadingFailed switches the footer to a
 * tap-to-retry message.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.HistoryMetaBean;
import cn.dorvemex.android.shuati.data.bean.HistoryMetaBean$HistoryBean;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.time.DateFormatUtils;

import unnamed.HistoryListHolder;

@Deprecated
public class HistoryListAdapter extends BaseAdapter {
	private ArrayList<HistoryMetaBean$HistoryBean> items = new ArrayList<HistoryMetaBean$HistoryBean>();
	private HistoryListAdapter$FootState footState = HistoryListAdapter$FootState.NotAdded;
	private LinearLayout footView;
	private TextView footText;
	private ProgressBar footProgressBar;
	private int currentPage, pageNum, pageSize;
	private HistoryListAdapter$ScrollToBottomListener scrollToBottomListener;

	/**
	 * The footer is inflated once, and the same view instance serves as the footer row every time.
	 */
	public HistoryListAdapter(Context context) {
		View convertView = LayoutInflater.from(context).inflate(
				R.layout.history_question_list_footview, null);
		footView = (LinearLayout) convertView.findViewById(R.id.llContainer);
		footText = (TextView) convertView.findViewById(R.id.foot_text);
		footProgressBar = (ProgressBar) convertView.findViewById(R.id.pbLoading);
	}

	public HistoryListAdapter$FootState getFootState() {
		return footState;
	}

	public void setScrollToBottomListener(HistoryListAdapter$ScrollToBottomListener listener) {
		this.scrollToBottomListener = listener;
	}

	public int getCurrentPage() {
		return currentPage;
	}

	public int getPageCount() {
		return pageNum;
	}

	/**
	 * Before onInitResponse both values are 0, so this also reports true then.
	 */
	public boolean isAllPageLoaded() {
		return currentPage == pageNum;
	}

	public void onLoadingFailed() {
		footState = HistoryListAdapter$FootState.Failed;
		notifyDataSetChanged();
	}

	public boolean isFooter(int position) {
		// When present, the footer is always the last position, one past the final item.
		return (footState != HistoryListAdapter$FootState.NotAdded) && (position == (getCount() - 1));
	}

	public synchronized void onInitResponse(HistoryMetaBean response) {
		if (response.getCurrentPage() != 1) {
			Log.e("HistoryListAdapter", "onInitResponse currentPage != 1");
			return;
		}
		pageNum = response.getPageNum();
		pageSize = response.getPageSize();

		currentPage = 1;
		// Items are appended, not replaced, so a second page-1 response adds its rows again.
		items.addAll(response.getHistoryList());

		if (pageNum > 1) {
			footState = HistoryListAdapter$FootState.Loading;
		}

		notifyDataSetChanged();
	}

	public synchronized void onPageResponse(HistoryMetaBean response) {
		// The counter advances only after validation, so a rejected response consumes no page
		// number.
		int next = currentPage + 1;

		int cp = response.getCurrentPage(), pn = response.getPageNum(), pz = response.getPageSize();
		// Example: with currentPage 2 and pageNum 5, the response must report page 3, a page count
		// of 5 and the same page size; anything else is logged and dropped.
		if ((cp != next) || (pn != pageNum) || (pz != pageSize)
				|| (next > pn)) {
			Log.e("HistoryListAdapter", "Syc Page Error");
			return;
		}

		currentPage = next;
		items.addAll(response.getHistoryList());

		// Receiving the final page removes the footer row from getCount.
		if (cp == pn) {
			footState = HistoryListAdapter$FootState.NotAdded;
		}

		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return (footState == HistoryListAdapter$FootState.NotAdded) ? items.size() : (items.size()+1);
	}

	@Override
	public HistoryMetaBean$HistoryBean getItem(int position) {
		return isFooter(position) ? null : items.get(position);
	}

	public List<HistoryMetaBean$HistoryBean> getItems() {
		return items;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// In NotAdded state the last position is a normal item, so the switch falls through to the
		// row code.
		if(position == (getCount() - 1)){
			switch (footState) {
			case Loading:
				footProgressBar.setVisibility(View.VISIBLE);
				footText.setText("Loading...");
				// This runs each time the footer is drawn while Loading, passing the number of
				// pages loaded so far.
				if (scrollToBottomListener != null) {
					scrollToBottomListener.onScrollToBottom(currentPage);
				}
				return footView;
			case Failed:
				footProgressBar.setVisibility(View.GONE);
				footText.setText("加载失败，点击重试");
				return footView;
			default:
				break;
			}
		}
		
		HistoryListHolder holder;
		// The footer view gets no tag here, so a recycled footer is inflated over rather than
		// reused as an item row.
		if (convertView == null || convertView.getTag() == null) {
			holder = new HistoryListHolder(this);
			holder.contentView = LayoutInflater
					.from(parent.getContext())
					.inflate(R.layout.history_question_list_item, null);
			holder.timeView = (TextView) holder.contentView
					.findViewById(R.id.history_question_title);
			holder.titleView = (TextView) holder.contentView
					.findViewById(R.id.history_question_content);
			holder.contentView.setTag(holder);
		} else {
			holder = (HistoryListHolder) convertView.getTag();
		}

		HistoryMetaBean$HistoryBean bean = items.get(position);
		holder.timeView.setText("专项智能练习（" + bean.getTitle() + "）");

		int status = bean.getStatus();
		// createTime is treated as seconds; multiplying by 1000L gives the milliseconds
		// DateFormatUtils takes, formatted as year, month and day.
		String timeString = DateFormatUtils.format(bean.getCreateTime() * 1000L, "yyyy年MM月dd日");
		// Keeps one decimal place and makes the integer digit optional, so 0.5 prints as .5.
		String difficulty = new DecimalFormat("#.0").format(bean.getDifficulty());

		// Rows with status 1 add the number answered right; other statuses say the session was not
		// finished.
		if (status == 1) {
			holder.titleView.setText(timeString 
					+ " , 难度" + difficulty
					+ " ，共" + bean.getQuestionNum() + "道 ，做对" + bean.getRightNum() + "道");
		} else {
			holder.titleView.setText(timeString
					+ " , 难度" + difficulty
					+ " ，共" + bean.getQuestionNum() + "道 , 没做完");
		}

		return holder.contentView;
	}
}
