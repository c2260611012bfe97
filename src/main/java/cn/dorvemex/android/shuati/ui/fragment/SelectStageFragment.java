/*
 * Lists the four study stages and tracks the chosen one in currentStage, which is restored from
 * saved state or else taken from the arguments. When the host activity implements
 * SelectStageFragment$InFragmentAction, a tap sends the stage to the server behind a loading
 * dialog, and the listener reports back through onSetStageSucceeded or onSetStageFailed. The
 * junior exam stage is instead handed to the host as action 4. In any other host a tap only moves
 * the selection.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.adaptor.StageListAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.sharedpreferences.Pref;

import unnamed.SetGradeTypeListener;

/**
 * 学习阶段列表. In a host that implements InFragmentAction (tablet settings) a tap switches the
 * stage at once; elsewhere it only selects, and the host saves getCurrentStage().
 */
@EFragment(R.layout.fragment_select_stage)
public class SelectStageFragment extends BaseFragment implements StageListAdapter.ItemCallback {

	/**
	 * Stage of each row: 初中同步, 中考, 高中同步, 高考.
	 */
	private static final int[] STAGES = {Constant.STAGE_JUNIOR_SYNC, Constant.STAGE_JUNIOR_EXAMINATION,
			Constant.STAGE_SENIOR_SYNC, Constant.STAGE_SENIOR_EXAMINATION};
	/**
	 * Parallel to STAGES: row i shows Constant.getStageName(STAGES[i]) above SUBTITLES[i].
	 */
	private static final String[] SUBTITLES = {"初一到初三同步练习", "中考总复习", "高一到高三同步练习", "高考总复习"};

	@ViewById(R.id.stage_list)
	protected ListView mListView;

	@Pref
	protected UserInfoPref_ userInfoPref;

	/**
	 * One of the STAGES values. It is public, like loadingDialog, and in the host branch of
	 * onStageChanged it is not changed.
	 */
	public int currentStage;
	public Dialog loadingDialog;

	/**
	 * Created in afterViews; the selection helpers and onSetStageFailed assume it exists.
	 */
	private StageListAdapter stageAdapter;

	public static SelectStageFragment newInstance(int stage) {
		SelectStageFragment fragment = new SelectStageFragment_();
		Bundle args = new Bundle();
		args.putInt("stage", stage);
		fragment.setArguments(args);
		return fragment;
	}

	public static StageListAdapter getStageAdapter(SelectStageFragment fragment) {
		return fragment.stageAdapter;
	}

	public static UserInfoPref_ getUserInfoPref(SelectStageFragment fragment) {
		return fragment.userInfoPref;
	}

	/**
	 * Called from outside with the fragment; the shown success path only shows a message.
	 */
	public static void onSetStageSucceeded(SelectStageFragment fragment) {
		Toast.makeText(fragment.getActivity(), "学习阶段切换成功！", Toast.LENGTH_SHORT).show();
	}

	public static void onSetStageFailed(SelectStageFragment fragment) {
		// Moves the list selection back to the stage still held in currentStage, undoing the
		// tapped row.
		fragment.stageAdapter.notifyChanged(indexOf(fragment.currentStage));
		Toast.makeText(fragment.getActivity(), "学习阶段切换失败，请重试！", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state takes priority over the arguments, so a stage picked before re-creation is
		// kept.
		currentStage = savedInstanceState != null ? savedInstanceState.getInt("currentStage")
				: getArguments().getInt("stage");
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("currentStage", currentStage);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// The dialog is dismissed so it does not remain on screen after the fragment is destroyed.
		if (loadingDialog != null) {
			loadingDialog.dismiss();
		}
	}

	@AfterViews
	protected void afterViews() {
		List<HashMap<String, String>> items = new ArrayList<>();
		for (int i = 0; i < STAGES.length; i++) {
			HashMap<String, String> item = new HashMap<>();
			item.put("title", Constant.getStageName(STAGES[i]));
			item.put("subtitle", SUBTITLES[i]);
			items.add(item);
		}
		// The starting row is indexOf(currentStage), which is -1 when the stage is not one of the
		// four.
		stageAdapter = new StageListAdapter(getActivity(), items, indexOf(currentStage), this);
		mListView.setAdapter(stageAdapter);
	}

	public int getCurrentStage() {
		return currentStage;
	}

	@Override
	public void onStageChanged(int position) {
		// position indexes STAGES directly, so it must be 0 to 3.
		int stage = STAGES[position];
		if (getActivity() instanceof SelectStageFragment$InFragmentAction) {
			if (stage == currentStage) {
				return;
			}
			// For the junior exam the selection is reverted and the host is told with key 4; no
			// request is sent.
			if (stage == Constant.STAGE_JUNIOR_EXAMINATION) {
				stageAdapter.notifyChanged(indexOf(currentStage));
				((SelectStageFragment$InFragmentAction) getActivity()).action(4);
				return;
			}
			stageAdapter.notifyDataSetChanged();
			// Example: with currentStage set to the junior sync stage, a tap on row 2 (senior
			// sync) reaches this point, shows the dialog and requests that stage. If it fails, row
			// 0 is selected again.
			loadingDialog = ChampionApplication.createLoadingDialog(getActivity(), "正在切换学习阶段...", this);
			loadingDialog.show();
			new Network(this).getStage(new SetGradeTypeListener(this, getActivity(), stage), stage);
		} else {
			// Outside the host, the new stage is only kept locally; the host reads it through
			// getCurrentStage.
			currentStage = stage;
			stageAdapter.notifyChanged(position);
		}
	}

	/**
	 * Linear search over the four stages; it returns -1 for an unknown stage.
	 */
	private static int indexOf(int stage) {
		for (int i = 0; i < STAGES.length; i++) {
			if (STAGES[i] == stage) {
				return i;
			}
		}
		return -1;
	}
}
