/*
 * Keeps the loaded papers with the current and total page numbers, and adds one footer row while
 * pages remain. A request is issued only when the footer is bound, and the requested flag makes
 * that happen once per outstanding load. onInitResponse replaces the list, onPageResponse appends
 * to it, and both clear the failed and requested flags. onLoadingFailed switches the footer to its
 * retry text until the next response arrives.
 */
package cn.dorvemex.android.shuati.ui.adaptor;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.PaperInfoBean;
import cn.dorvemex.android.shuati.data.bean.PaperListBean;

import java.util.ArrayList;
import java.util.List;

import unnamed.PaperListHolder;
import unnamed.PaperLoadMoreListener;

/**
 * 分页的试卷列表: while more pages remain a footer row is shown; binding it asks the listener for
 * the next page, and after a failure a click on it does.
 */
public class PaperListAdapter extends BaseAdapter {
	/**
	 * Public, like currentPage, so code outside the adapter can reach it directly.
	 */
	public ListPagingLoadAdapter$ScrollToBottomListener mListener;
	public int currentPage;
	private int totalPage;
	private boolean failed;
	/**
	 * Set when a footer bind sends a request and cleared by any response or failure; without it,
	 * every rebind of the footer would send another request.
	 */
	private boolean requested;
	private List<PaperInfoBean> data = new ArrayList<PaperInfoBean>();
	private final View footView;
	private final TextView footText;

	public PaperListAdapter(Context context) {
		// The footer is inflated once and the same instance is returned for every footer bind; its
		// click goes to a PaperLoadMoreListener holding this adapter.
		footView = LayoutInflater.from(context).inflate(R.layout.history_question_list_footview, null);
		footText = (TextView) footView.findViewById(R.id.foot_text);
		footView.setOnClickListener(new PaperLoadMoreListener(this));
	}

	public void setScrollToBottomListener(ListPagingLoadAdapter$ScrollToBottomListener listener) {
		mListener = listener;
	}

	public void setData(List<PaperInfoBean> data) {
		// Null becomes an empty list, so getCount and getView never see null; page numbers and
		// flags are left untouched.
		this.data = data == null ? new ArrayList<PaperInfoBean>() : data;
		notifyDataSetChanged();
	}

	public List<PaperInfoBean> getData() {
		return data;
	}

	public void setCurrentPage(int currentPage) {
		this.currentPage = currentPage;
	}

	public void onInitResponse(PaperListBean bean) {
		// Copied into a new ArrayList, so the later addAll calls grow this adapter's list instead
		// of the bean's own list.
		data = new ArrayList<PaperInfoBean>(bean.getList());
		currentPage = bean.getCurrentPage();
		totalPage = bean.getTotalPage();
		failed = false;
		requested = false;
		notifyDataSetChanged();
	}

	public void onPageResponse(PaperListBean bean) {
		// Appends the new page, then takes the page numbers the server reported rather than
		// counting pages locally.
		data.addAll(bean.getList());
		currentPage = bean.getCurrentPage();
		totalPage = bean.getTotalPage();
		failed = false;
		requested = false;
		notifyDataSetChanged();
	}

	public void onLoadingFailed() {
		// While failed is true, binding the footer only shows the retry text and sends no request.
		failed = true;
		requested = false;
		notifyDataSetChanged();
	}

	/**
	 * Example: currentPage 2 of totalPage 3 gives a footer; 3 of 3 does not. Before any response
	 * both are 0, so there is no footer.
	 */
	private boolean hasFooter() {
		return currentPage < totalPage;
	}

	@Override
	public int getCount() {
		return hasFooter() ? data.size() + 1 : data.size();
	}

	@Override
	public Object getItem(int position) {
		// The footer position returns null.
		return position < data.size() ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The row at data.size() exists only when getCount added the footer, so this branch runs
		// only while pages remain.
		if (position == data.size()) {
			if (failed) {
				footText.setText("加载失败，点击重试");
			} else {
				footText.setText("正在加载...");
				// 绑定一次页脚只请求一次下一页
				if (mListener != null && !requested) {
					requested = true;
					mListener.onScrollToBottom(currentPage);
				}
			}
			return footView;
		}
		PaperListHolder holder;
		// A recycled view may be the footer, which has no tag; the tag check makes sure a fresh
		// item layout is inflated instead of reusing the footer.
		if (convertView == null || convertView.getTag() == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_trial_exam_selecttion, null);
			holder = new PaperListHolder(this);
			holder.titleView = (TextView) convertView.findViewById(R.id.title_text);
			holder.subtitleView = (TextView) convertView.findViewById(R.id.difficulty_text);
			convertView.setTag(holder);
		} else {
			holder = (PaperListHolder) convertView.getTag();
		}
		PaperInfoBean paper = data.get(position);
		holder.titleView.setText(paper.getName());
		// The difficulty value is appended after the 难度 label.
		holder.subtitleView.setText("难度" + paper.getDifficulty());
		return convertView;
	}
}
