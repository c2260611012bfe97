/*
 * Lists the system notifications of message type 1. After the views exist, it attaches a
 * MsgListAdapter with an empty view and starts a NewMsgLoader. A successful load fills the
 * adapter, and a failed load shows a toast. Clicking a message still flagged new clears the flag
 * locally, redraws the list and starts a MsgStateUpdater for that id. The click then replaces this
 * fragment with the detail fragment on the back stack. The update callbacks do nothing.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.feedback.aynctask.MsgStateUpdater;
import cn.dorvemex.android.shuati.feedback.aynctask.NewMsgLoader;
import cn.dorvemex.android.shuati.feedback.database.MsgBean;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ItemClick;
import org.androidannotations.annotations.ViewById;

import unnamed.MsgListAdapter;

/**
 * 系统通知列表: 新消息带小圆点, 点开后标为已读并显示详情.
 */
@EFragment(R.layout.fragment_notification)
public class NotificationTabFragment extends BaseFragment implements NewMsgLoader.CallBack, MsgStateUpdater.CallBack {

	/**
	 * Message type of this client; its messages are kept in the table msg1.
	 */
	public static final int MSG_TYPE = 1;

	@ViewById(R.id.msg_list)
	protected ListView mListView;

	@ViewById(R.id.msg_empty)
	protected View mEmptyView;

	private MsgListAdapter adapter;
	private NewMsgLoader loader;
	private MsgStateUpdater updater;

	public static NotificationTabFragment newInstance() {
		return new NotificationTabFragment_();
	}

	@AfterViews
	protected void afterViews() {
		// The adapter, loader and updater are created here, so they stay null until the views
		// exist.
		adapter = new MsgListAdapter();
		mListView.setAdapter(adapter);
		// The empty view shows whenever the adapter has no items, including before the first load
		// completes.
		mListView.setEmptyView(mEmptyView);
		loader = new NewMsgLoader(getActivity(), this);
		updater = new MsgStateUpdater(getActivity(), this);
		loader.start(MSG_TYPE);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The loader and updater are created together in afterViews, so one null check guards
		// both.
		if (loader != null) {
			loader.cancelAll();
			updater.cancelAll();
		}
	}

	@ItemClick(R.id.msg_list)
	public void onMsgClicked(int position) {
		MsgBean msg = (MsgBean) adapter.getItem(position);
		// Only a message with isNew equal to 1 triggers an update; a second click on the same
		// message skips it because the flag is already 0.
		if (msg.getIsNew() == 1) {
			msg.setIsNew(0);
			adapter.notifyDataSetChanged();
			updater.start(msg.getId(), MSG_TYPE);
		}
		// replace(getId()) swaps out this fragment's own container, and the back stack entry lets
		// back return to the list, whose view is rebuilt through afterViews.
		getFragmentManager().beginTransaction()
				.replace(getId(), NotifyDetailFragment.newInstance(msg.getId()))
				.addToBackStack(null)
				.commit();
	}

	@Override
	public void onNewMsgLoadingSuccess(MsgBean[] msgList) {
		// Each successful load replaces the adapter's whole message array.
		adapter.setMessages(msgList);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void onNewMsgLoadingFailed(String message) {
		Toast.makeText(getActivity(), "通知加载失败了", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onUpdateSuccess() {
	}

	@Override
	public void onUpdateFailed(String reason) {
	}
}
