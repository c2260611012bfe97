/*
 * Shows one system notice. It fetches the notice by the id in its arguments and then fills in the
 * title, the time and the HTML content. A response listener built here calls the static helpers
 * setDetail, hideLoading and refreshViews, and setDetail must come first because refreshViews
 * draws nothing while detail is null. If a detail is already held when the view is rebuilt, it is
 * shown again without a new request.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.SystemMsgDetailBean;
import cn.dorvemex.android.shuati.feedback.net.MsgCenterNetwork;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import unnamed.NotifyDetailResponseListener;

/**
 * 一条系统通知的详情.
 */
@EFragment(R.layout.fragment_notify_detail)
public class NotifyDetailFragment extends BaseFragment {

	@ViewById(R.id.detail_title)
	protected TextView mTitleView;

	@ViewById(R.id.detail_time)
	protected TextView mTimeView;

	@ViewById(R.id.detail_content)
	protected TextView mContentView;

	@ViewById(R.id.detail_loading)
	protected View mLoadingView;

	private SystemMsgDetailBean detail;

	/**
	 * The id is kept in the arguments under "msgId", so afterViews can still read it after the
	 * framework re-creates the fragment.
	 */
	public static NotifyDetailFragment newInstance(int msgId) {
		NotifyDetailFragment fragment = new NotifyDetailFragment_();
		Bundle args = new Bundle();
		args.putInt("msgId", msgId);
		fragment.setArguments(args);
		return fragment;
	}

	public static void hideLoading(NotifyDetailFragment fragment) {
		fragment.mLoadingView.setVisibility(View.GONE);
	}

	public static void setDetail(NotifyDetailFragment fragment, SystemMsgDetailBean detail) {
		fragment.detail = detail;
	}

	public static void refreshViews(NotifyDetailFragment fragment) {
		fragment.refreshViews();
	}

	@AfterViews
	protected void afterViews() {
		// detail lives only in this field, not in saved state, so a fresh instance always starts
		// with a request and a visible loading view.
		if (detail == null) {
			mLoadingView.setVisibility(View.VISIBLE);
			new MsgCenterNetwork(this).getSystemMsgDetail(new NotifyDetailResponseListener(this, getActivity()),
					getArguments().getInt("msgId"));
		} else {
			refreshViews();
		}
	}

	private void refreshViews() {
		if (detail != null) {
			mTitleView.setText(detail.getTitle());
			mTimeView.setText(detail.getFormedTime());
			// Html.fromHtml turns the markup in the content into styled text.
			mContentView.setText(Html.fromHtml(detail.getContent()));
		}
	}
}
