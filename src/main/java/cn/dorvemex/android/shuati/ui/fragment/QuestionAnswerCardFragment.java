/*
 * Answer-card screen for one exercise: it shows the chapter title and an AnswerCard bound to the
 * exercise and its ExerciseDelegate, and it submits the user's answers. The fragment observes the
 * delegate from onStart to onStop and rebinds the card when the delegate reports collection or
 * answer changes. submit builds a JSON map of the answered questions and asks for confirmation
 * when fewer questions are answered than can be. postAnswer then sends the map with a loading
 * dialog and ReportSubmitListener. When the host is an ExerciseActivity, it is told through
 * InFragmentAction whether the confirm dialog is showing.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.data.bean.SubmitAnswerBean;
import cn.dorvemex.android.shuati.data.bean.UserAnswerBean;
import cn.dorvemex.android.shuati.ui.activity.ExerciseActivity;
import cn.dorvemex.android.shuati.ui.views.AnswerCard;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.ReportSubmitListener;

/**
 * 答题卡
 * 
 */
@EFragment(R.layout.fragment_question_answercard)
public class QuestionAnswerCardFragment extends Fragment implements Observer {

	public static final String TAG = QuestionAnswerCardFragment.class.getSimpleName();

	/**
	 * Computed once when the class loads and exposed through isTablet.
	 */
	private static final boolean IS_TABLET = ChampionApplication.isTablet();

	@ViewById(R.id.fragment_question_answercard_button_submit)
	protected Button submitBtn;

	@ViewById(R.id.fragment_question_answercard_textView_chapterTitle)
	protected TextView chapterTitleTextView;

	@ViewById(R.id.fragment_question_answercard_view_body)
	protected AnswerCard answerCard;

	/**
	 * Passed as a fragment argument and also kept in instance state; its observer notifications
	 * and answer counts drive both the card and submit.
	 */
	@FragmentArg
	@InstanceState
	protected ExerciseDelegate delegate;

	@FragmentArg
	public ExerciseBean exerciseBean;

	@InstanceState
	protected HashMap<Integer, ArrayList<Integer>> answerMap = new HashMap<Integer, ArrayList<Integer>>();

	/**
	 * Built on the first incomplete submit and reused while this instance lives; a recreated
	 * fragment starts with this field null.
	 */
	public CommonDialog confirmDialog;
	@InstanceState
	public boolean isShowing;

	private Dialog loadingDialog;

	private String stringAnsMap;

	private InFragmentAction actionListener;

	public interface InFragmentAction {
		/**
		 * action receives whether the confirm dialog is showing.
		 */
		void action(boolean showCommonDialog);

		void submit();
	}

	// Accessors for listener classes outside this package
	public static InFragmentAction getActionListener(QuestionAnswerCardFragment fragment) {
		return fragment.actionListener;
	}

	public static void submitAnswers(QuestionAnswerCardFragment fragment, String stringAnsMap) {
		// Lets listener classes in other packages post a JSON answer string again through
		// postAnswer.
		fragment.postAnswer(stringAnsMap);
	}

	public static Dialog getLoadingDialog(QuestionAnswerCardFragment fragment) {
		return fragment.loadingDialog;
	}

	public static boolean isTablet() {
		return IS_TABLET;
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		if (activity instanceof ExerciseActivity) {
			// actionListener is set only when the host is an ExerciseActivity.
			actionListener = (InFragmentAction) activity;
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Shows the dialog only if this instance already has one; isShowing itself comes back from
		// saved state.
		if (this.isShowing) {
			if (confirmDialog != null) {
				confirmDialog.show();
			}
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (delegate != null) {
			// Pairs with deleteObserver in onStop, so update runs only while the fragment is
			// started.
			delegate.addObserver(this);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		if (delegate != null) {
			delegate.deleteObserver(this);
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Dismissed so that neither dialog outlives the activity window it was created on.
		if (confirmDialog != null) {
			confirmDialog.dismiss();
		}
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@Override
	public void onViewStateRestored(Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		// Rebinding here runs after the injected views exist, both on first creation and after
		// recreation.
		refreshViews();
	}

	private void refreshViews() {
		chapterTitleTextView.setText(exerciseBean.getTitle());
		answerCard.bind(exerciseBean, delegate);
	}

	@Click(R.id.fragment_question_answercard_button_submit)
	public void submit() {
		// 更新答案列表
		exerciseBean.setUserAnswer(delegate.getUserAnswers());
		// Keeps only entries with a non-empty answer. For example, {3: A, 5: empty} yields a map
		// holding key 3 alone, which Gson writes as a JSON object keyed "3".
		Map<Integer, SubmitAnswerBean> submitAnswerMap = new HashMap<Integer, SubmitAnswerBean>();
		Map<Integer, UserAnswerBean> answerPaperMap = delegate.getUserAnswers();
		for (Map.Entry<Integer, UserAnswerBean> entry : answerPaperMap.entrySet()) {
			int key = entry.getKey();
			UserAnswerBean ans = entry.getValue();
			if (ans.getAnswer() != null && !"".equals(ans.getAnswer())) {
				SubmitAnswerBean bean = new SubmitAnswerBean();
				bean.setAnswer(ans.getAnswer());
				bean.setChangeCount(ans.getChangeCount());
				bean.setViewCount(ans.getViewCount());
				bean.setSpentTime(ans.getSpentTime());
				submitAnswerMap.put(key, bean);
			}
		}
		Gson gson = new Gson();
		// Kept in a field that the OK handler reads, so the dialog, built only once, posts the
		// answers of the latest submit.
		stringAnsMap = gson.toJson(submitAnswerMap);

		// Confirmation is needed only when fewer questions are answered than can be answered;
		// otherwise the answers post at once.
		int answeredCount = delegate.getAnsweredCount();
		// 判断是否提交完答案
		if (answeredCount < delegate.getCanAnsweredCount()) {
			// 未回答完全提示
			if (confirmDialog == null) {
				confirmDialog = new CommonDialog(getActivity(), R.style.dialog);
				// Outside touches cannot close it, so only the buttons or a back press can.
				confirmDialog.setCanceledOnTouchOutside(false);
				confirmDialog.setMessage(getResources().getString(R.string.fragment_question_answercard_dialog_content));
				confirmDialog.setCancelButton("取消", new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						confirmDialog.dismiss();
					}
				});
				confirmDialog.setOkButton("确定", new View.OnClickListener() {

					@Override
					public void onClick(View view) {
						confirmDialog.dismiss();
						postAnswer(stringAnsMap);
					}
				});
				confirmDialog.setOnCancelListener(new OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						// Only a back-press cancel resets the flag. The buttons call dismiss,
						// which does not trigger this listener. actionListener is null when the
						// host is not an ExerciseActivity.
						isShowing = false;
						if (actionListener != null) {
							actionListener.action(isShowing);
						}
					}
				});

			}
			confirmDialog.show();
		} else {
			postAnswer(stringAnsMap);
		}

	}

	private void postAnswer(String stringAnsMap) {
		// post answer
		if (loadingDialog == null) {
			// Created once and reused for later submits; listener classes read it through
			// getLoadingDialog.
			loadingDialog = ChampionApplication.createLoadingDialog(getActivity(), "正在提交答案...", getActivity());
		}
		loadingDialog.show();
		Network network = new Network(getActivity());
		// Sends the answer JSON, the course id read from a fresh UserInfoPref_, and the exercise
		// id.
		network.postAnswer(new ReportSubmitListener(this, getActivity()), stringAnsMap, new UserInfoPref_(getActivity()).courseId().get(),
				exerciseBean.getId());
	}

	@Override
	public void update(Observable observable, Object data) {
		// A String notification must equal collectionChanged, and a Bundle must carry
		// userAnswerChanged under dataType; anything else is ignored.
		if (data != null) {
			if (data instanceof String) {
				if ("collectionChanged".equals(data)) {
					refreshViews();
				}
			} else if (data instanceof Bundle) {
				Bundle b = (Bundle) data;
				if ("userAnswerChanged".equals(b.getString("dataType"))) {
					refreshViews();
				}
			}

		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// If the confirm dialog is still visible on resume, the host is told again that it is
		// showing.
		if (confirmDialog != null && confirmDialog.isShowing() && actionListener != null) {
			actionListener.action(true);
		}
	}
}
