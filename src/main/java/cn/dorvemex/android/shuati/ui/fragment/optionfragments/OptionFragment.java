/*
 * Loads a chapter tree for one course id and grade id and shows it in treeViewList. loadData runs
 * on onViewCreated, on retry, and on onResume when sChangedFlag is set. It passes a new Network
 * and the two ids to the subclass's postRequest, which uses the OptionTreeResponseListener from
 * getResponseListener, and then reports STATE_LOADING. showTree attaches an OptionTreeAdapter over
 * treeStateManager and reports STATE_SUCCESS. The ids come from saved state, or else from the
 * arguments, and the getters fall back to user preferences while an id is -1; subclasses choose
 * the request and the row view.
 */
package cn.dorvemex.android.shuati.ui.fragment.optionfragments;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.BaseTreeBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseTreeFragment;

import org.quanqi.treelistview.TreeBuilder;
import org.quanqi.treelistview.TreeStateManager;

import unnamed.OptionTreeAdapter;
import unnamed.OptionTreeResponseListener;

/**
 * Base fragment that loads a chapter tree for a course and grade and shows it.
 */
public abstract class OptionFragment<T extends BaseTreeBean<T>> extends
		BaseTreeFragment<T> {
	
	/**
	 * collapseAll walks this array, so it must be assigned before collapseAll runs, or the
	 * for-each throws NullPointerException.
	 */
	public T[] mBean;
	
	/**
	 * -1 means not set and makes the getters read preferences. A fragment created with neither
	 * saved state nor arguments keeps Java's default 0 and skips that lookup.
	 */
	private int courseId;
	private int gradeId;

	/**
	 * Both static accessors return the same treeStateManager of the given fragment.
	 */
	public static TreeStateManager getTreeStateManager(OptionFragment fragment) {
		return fragment.treeStateManager;
	}

	public static TreeStateManager getStateManager(OptionFragment fragment) {
		return fragment.treeStateManager;
	}

	/**
	 * Passes all arguments unchanged to the fragment's cat.
	 */
	public static void buildTree(OptionFragment fragment, BaseTreeBean[] datas, int level, TreeBuilder treeBuilder) {
		fragment.cat(datas, level, treeBuilder);
	}

	// when set, the data is reloaded on the next onResume
	@Deprecated
	public static boolean sChangedFlag;

	@Override
	public View onCreateView(LayoutInflater inflater,
			@Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		// Inflating with a null parent attaches nothing here and applies no layout params from
		// container.
		return inflater.inflate(R.layout.option_exam, null);
	}

	@Override
	public void retry() {
		loadData();
	}

	protected void loadData() {
		// A new Network is made from the current activity on each call, and the getters may read
		// preferences here if an id is -1; the request is posted before STATE_LOADING is reported.
		postRequest(new Network(getActivity()), getCourseId(), getGradeId());
		notifyState(STATE_LOADING);
	}

	protected abstract void postRequest(Network network, int courseId,
			int gradeId);

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Saved state takes priority over arguments so that the ids survive recreation; a missing
		// key yields -1.
		if (savedInstanceState != null) {
			courseId = savedInstanceState.getInt("courseId", -1);
			gradeId = savedInstanceState.getInt("gradeId", -1);
		} else {
			Bundle bundle = getArguments();
			if (bundle != null) {
				courseId = bundle.getInt("courseId", -1);
				gradeId = bundle.getInt("gradeId", -1);
			}
		}
	}

	@Override
	public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
		super.onViewStateRestored(savedInstanceState);
		if (savedInstanceState != null) {
			Log.d("OptionFragment", "onViewStateRestore courseId,gradeId = " + savedInstanceState.getInt("courseId") + "," + savedInstanceState.getInt("gradeId"));
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		// Saves the ids as currently held, which may already be values a getter loaded from
		// preferences.
		outState.putInt("courseId", courseId);
		outState.putInt("gradeId", gradeId);
	}
	

	// falls back to the stored preference when no id was passed in
	public final int getCourseId() {
		// Caches the preference value in the field. Example: if courseId is -1 and the stored
		// preference is 7, the first call reads 7, and later calls and onSaveInstanceState use 7
		// without reading again.
		if (courseId == -1)
		{
			UserInfoPref_ userInfoPref = new UserInfoPref_(getActivity());
			courseId = userInfoPref.courseId().get();
		}
		return courseId;
	}

	public final int getGradeId() {
		if (gradeId == -1)
		{
			UserInfoPref_ userInfoPref = new UserInfoPref_(getActivity());
			gradeId = userInfoPref.gradeId().get();
		}
		return gradeId;
	}

	/**
	 * The keys must match the ones read in onCreate and written in onSaveInstanceState.
	 */
	protected static Bundle createArg(int courseId, int gradeId) {
		Bundle bundle = new Bundle();
		bundle.putInt("courseId", courseId);
		bundle.putInt("gradeId", gradeId);
		return bundle;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Runs after the base view setup, so every time the view is recreated a new request is
		// sent.
		loadData();
	}

	protected BasicResponseListener<T[]> getResponseListener() {
		// Each request gets a new listener bound to this fragment and the current activity.
		return new OptionTreeResponseListener(this, getActivity());
	}

	public void showTree() {
		// Does nothing when the fragment has no activity, so a response that arrives after detach
		// leaves the last reported state in place.
		if (getActivity() != null) {
			OptionTreeAdapter adapter = new OptionTreeAdapter(this, getActivity(),
					treeStateManager, 3);
			treeViewList.setAdapter(adapter);
			notifyState(STATE_SUCCESS);
		}
	}

	public void collapseAll() {
		for (T node : mBean) {
			if (node.getLevel() == 0) {
				treeStateManager.collapseChildren(node);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// Reloads once and then clears the flag. Because the flag is static, the first
		// OptionFragment of any subclass to resume uses it up, and other fragments resuming later
		// do not reload.
		if (sChangedFlag) {
			loadData();
			sChangedFlag = false;
		}
	}
	
	@Override
	public void notifyState(int fragmentStatus) {
		// The base class handles the state first; this only adds tree visibility, and
		// STATE_LOADING or any other value leaves the visibility as it was.
		super.notifyState(fragmentStatus);
		// the tree is visible only in state 1, hidden in states 2 and 4
		switch (fragmentStatus) {
		case STATE_SUCCESS:
			treeViewList.setVisibility(View.VISIBLE);
			break;
		
		case STATE_FAILED:
		case STATE_NO_RECORD:
			// INVISIBLE hides the tree but keeps its layout space.
			treeViewList.setVisibility(View.INVISIBLE);
			break;
		}
	}

	/**
	 * Subclasses return the row view for the given ids; the third parameter is called gradeId here
	 * and subjectId in the subclasses.
	 */
	abstract public View getTreeItem(Activity context, int courseId, int gradeId);


}
