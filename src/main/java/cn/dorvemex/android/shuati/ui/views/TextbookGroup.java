/*
 * Shows the textbook editions offered for one course in a horizontal list and lets the user pick
 * an edition or, outside grade type 1, hide or show the course's textbook. bind stores the course
 * data and calls applyTextbooks, which picks a default edition by press name, syncs the visibility
 * checkbox and builds an adapter for the grade type. Picking an edition other than the default
 * posts the new press; toggling the checkbox sends a hide or show request unless that would hide
 * the last visible textbook. bind must run before any selection or toggle, since those paths use
 * the context and network it sets. The static accessors let separate listener and adapter classes
 * read and change this view's private state.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.ui.adaptor.TextbookListAdapter;

import it.sephiroth.android.library.widget.HListView;

import unnamed.CourseSwitchResponseListener;
import unnamed.TextbookCancelListener2;
import unnamed.TextbookCheckAdapter;
import unnamed.TextbookCheckClickListener;
import unnamed.TextbookGroupClickListener;
import unnamed.TextbookImageAdapter;
import unnamed.TextbookListResponseListener;
import unnamed.TextbookUpdateResponseListener;

public class TextbookGroup extends LinearLayout implements CompoundButton.OnCheckedChangeListener,
		TextbookListAdapter.ItemCallback {

	/**
	 * Context passed to bind; it stays null until bind runs and is then used for requests and
	 * dialogs.
	 */
	private Context context;
	public DataManager2 dataManager;
	
	private Network network;
	private BaseAdapter adapter;
	private TextbookBean selectedTextbook;
	private TextbookBean [] textbooks;
	private UserTextbookBean userTextbook;
	private int courseId;
	private String pressName;
	
	private int gradeType;
	private  Resources resources;
	
	/**
	 * Index of the first textbook whose press name matches pressName, or 0 when none matches.
	 */
	private int defaultIndex;
	/**
	 * -1 means no choice yet; applyTextbooks then replaces it with defaultIndex.
	 */
	private int selectedIndex;
	
	private HListView listView;
	private View loadingView;
	private View failedView;
	
	/**
	 * Stays null when the grade type is 1, because initViews only looks it up for other grade
	 * types.
	 */
	private CheckBox visibleCheckBox;
	
	public Dialog loadingDialog;
	
	// Accessors used by the listener and adapter classes
	public static int setDefaultIndex(TextbookGroup group, int defaultIndex) {
		group.defaultIndex = defaultIndex;
		return defaultIndex;
	}
	
	public static void requestTextbooks(TextbookGroup group) {
		group.loadTextbooks();
	}
	
	public static TextbookBean[] setTextbooks(TextbookGroup group, TextbookBean[] textbooks) {
		group.textbooks = textbooks;
		return textbooks;
	}
	
	public static int setSelectedIndex(TextbookGroup group, int selectedIndex) {
		group.selectedIndex = selectedIndex;
		return selectedIndex;
	}
	
	public static void refreshTextbooks(TextbookGroup group) {
		group.applyTextbooks();
	}
	
	public static Context getGroupContext(TextbookGroup group) {
		return group.context;
	}
	
	public static int getSelectedIndex(TextbookGroup group) {
		return group.selectedIndex;
	}
	
	public static HListView getListView(TextbookGroup group) {
		return group.listView;
	}
	
	public static int getDefaultIndex(TextbookGroup group) {
		return group.defaultIndex;
	}
	
	public static BaseAdapter getAdapter(TextbookGroup group) {
		return group.adapter;
	}
	
	public static CheckBox getVisibleCheckBox(TextbookGroup group) {
		return group.visibleCheckBox;
	}
	
	public static UserTextbookBean getUserTextbook(TextbookGroup group) {
		return group.userTextbook;
	}
	
	public static Resources getGroupResources(TextbookGroup group) {
		return group.resources;
	}
	
	public static int getGradeType(TextbookGroup group) {
		return group.gradeType;
	}
	
	public TextbookGroup(Context context) {
		super(context);
		resources=context.getResources();
		// The grade type has to be read before initViews, because it decides whether the
		// visibility row is built.
		dataManager=DataManager2.getInstance(context);
		gradeType=dataManager.getGradeType();
		initViews();
	}
	
	public TextbookGroup(Context context, AttributeSet attrs) {
		super(context, attrs);
		resources=context.getResources();
		dataManager=DataManager2.getInstance(context);
		gradeType=dataManager.getGradeType();
		initViews();
	}
	
	public TextbookGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		resources=context.getResources();
		dataManager=DataManager2.getInstance(context);
		gradeType=dataManager.getGradeType();
		initViews();
	}
	
	
	
	private void initViews() {
		inflate(getContext(), R.layout.textbook_group, this);
		setOrientation(VERTICAL);
		listView = (HListView)findViewById(R.id.item_textbook_list);
		loadingView = findViewById(R.id.item_textbook_loading);
		failedView =  findViewById(R.id.item_textbook_failed);


		View visibleLayout=findViewById(R.id.item_visible_textbook);

		if (gradeType==1)
		{
			visibleLayout.setVisibility(View.GONE);
		} else{
			visibleLayout.setVisibility(View.VISIBLE);
			visibleCheckBox = (CheckBox)findViewById(R.id.visible_textbook_checkbox);
			// Kept disabled until applyTextbooks has a user textbook, so onCheckedChanged ignores
			// changes made before then.
			visibleCheckBox.setEnabled(false);
			visibleCheckBox.setOnCheckedChangeListener(this);
		}

		failedView.setOnClickListener(new TextbookGroupClickListener(this));
	}
	
	public static final int STATE_SUCCESS = 0;
	public static final int STATE_LOADING = 1;
	public static final int STATE_FAILED = -1;
	
	/**
	 * Shows exactly one of the list, the loading view and the failed view; any other state value
	 * leaves all three as they are.
	 */
	public void notifyState(int state) {
		switch (state) {
		case STATE_SUCCESS:
			listView.setVisibility(View.VISIBLE);
			loadingView.setVisibility(View.GONE);
			failedView.setVisibility(View.GONE);
			break;
		case STATE_LOADING:
			listView.setVisibility(View.GONE);
			loadingView.setVisibility(View.VISIBLE);
			failedView.setVisibility(View.GONE);
			break;
		case STATE_FAILED:
			listView.setVisibility(View.GONE);
			loadingView.setVisibility(View.GONE);
			failedView.setVisibility(View.VISIBLE);
			break;
		default:
			break;
		}
	}
	
	private void loadTextbooks() {
		getTextbooks();
	}
	
	public void bind(Context dialogContext, TextbookBean[] textbooks,
			int courseId, String pressName, UserTextbookBean userTextbook) {
		
		this.context = dialogContext;
		this.userTextbook = userTextbook;
		this.textbooks = textbooks;
		this.courseId = courseId;
		this.pressName = pressName;
		// Resetting to -1 makes applyTextbooks select the default edition for the new data.
		this.selectedIndex = -1;
		
		this.network = new Network(context);
		applyTextbooks();
	}
	
	private void getTextbooks() {
		if (network == null)
			network = new Network(context != null ? context : getContext());
		network.getTextbooks(new TextbookListResponseListener(this, context),
				courseId);
		notifyState(STATE_LOADING);
	}
	
	private void applyTextbooks() {
		// A null or empty list shows the failed view, whose click listener was set up in
		// initViews.
		if (textbooks == null || textbooks.length == 0) {
			notifyState(STATE_FAILED);
		} else {
			notifyState(STATE_SUCCESS);
			defaultIndex = 0;
			// For press names [A, B, C] and pressName B, defaultIndex becomes 1; with no match it
			// stays 0.
			for (int i = 0; i < textbooks.length; i++) {
				if (textbooks[i].getPressName().equals(pressName)) {
					defaultIndex = i;
					break;
				}
			}
			// A selection already set is kept when the list is applied again.
			if (selectedIndex == -1) {
				selectedIndex = defaultIndex;
			}
			selectedTextbook = textbooks[selectedIndex];
			if (userTextbook != null && visibleCheckBox!=null) {
				visibleCheckBox.setChecked(userTextbook.isHidden() == 0);
				visibleCheckBox.setEnabled(true);
				// An unchecked box hides the list again, overriding the VISIBLE set by notifyState
				// above.
				listView.setVisibility(visibleCheckBox.isChecked() ? View.VISIBLE : View.GONE);
			}
			updateAdapter();
		}
	}
	
	private void updateAdapter() {	
		// Only grade types 1 and 2 build a new adapter; any other value reuses whatever adapter
		// the field already holds.
		if (gradeType==1) {
			adapter = new TextbookImageAdapter(this, getContext(), textbooks, selectedIndex, this);
		} else  if (gradeType==2) {
			adapter = new TextbookCheckAdapter(this, getContext(), textbooks, selectedIndex, this);
		}
		listView.setAdapter(adapter);
		if (selectedIndex >= 0) {
			listView.setSelection(selectedIndex);
		}
	}
	
	@Override
	public void onItemSelected(int index) {
		selectedIndex = index;
		selectedTextbook = textbooks[selectedIndex];
		adapter.notifyDataSetChanged();
		// Choosing the edition that is already the course's press sends no request and only
		// refreshes the highlight.
		if (selectedIndex != defaultIndex) {
			switchTextbook();
		}
	}
	
	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// The box is set to match the stored hidden flag, so that update finds no difference and
		// sends nothing; only a real user change triggers a request.
		boolean isOriginalVisible = userTextbook.isHidden() == 0;
		if (buttonView.isEnabled() && isOriginalVisible != isChecked) {
			setTextbookHidden(isChecked);
		}
		
	}
	
	private void switchTextbook() {
		
		if (loadingDialog==null){
			loadingDialog=ChampionApplication.createLoadingDialog(context, "正在修改教材...",context);
		}
		if (!loadingDialog.isShowing()) loadingDialog.show();
		
		// Pending requests tagged with this context are dropped first, so an earlier press change
		// cannot finish after this one.
		RequestManager.getInstance(context).cancelAll(context);
		network.postCoursePress(
				new TextbookUpdateResponseListener(this,context),
				courseId, selectedTextbook.getPressId());
		
	}
	
    /**
     * Counts entries with hidden equal to 0 and returns true only for exactly one; for example,
     * flags [0, 1, 1] give true and [0, 0, 1] give false.
     */
    private boolean isOnlyOneVisible(UserTextbookBean[] textbooks) {
		int count = 0;
		for (UserTextbookBean textbook : textbooks) {
			if (textbook.isHidden() == 0) {
				count++;
			}
		}
		return count == 1;
	}
    
    private void setTextbookHidden(boolean visible) {
    	UserTextbookBean[] textbooks=dataManager.getTextbooks();
    	if (textbooks == null || textbooks.length < 0) {
			return;
		}
    	// Hiding the last visible textbook sends no request; a dialog is shown instead, with its
    	// OK and cancel handled by the listener classes.
    	if (!visible && isOnlyOneVisible(textbooks)) {
			Dialog aDialog = new Dialog(context, R.style.JZDialogTheme);
			View dialogView = View.inflate(context, R.layout.dialog_textbook_final_visible, null);
			((Button) dialogView.findViewById(R.id.textbook_visible_ok))
					.setOnClickListener(new TextbookCheckClickListener(this, aDialog));
			aDialog.setContentView(dialogView);
			aDialog.getWindow().getAttributes().width = getResources()
					.getDimensionPixelSize(R.dimen.layout_width);
			aDialog.setOnCancelListener(new TextbookCancelListener2(this));
			aDialog.show();
			//给用户以提示，此教材是用户只有的一个教材
		}else {
			// A hidden value of 0 means visible and 1 means hidden, so unchecking the box sends 1.
			int hidden = visible ? 0 : 1;
			network.hideUserTextbook(new CourseSwitchResponseListener(this,context,hidden,visible),this.courseId,hidden);
			// The loading dialog is created on first use and shared with switchTextbook.
			if (loadingDialog==null){
				loadingDialog=ChampionApplication.createLoadingDialog(context, "正在修改教材...",context);
			}
			if (!loadingDialog.isShowing()) loadingDialog.show();
		}
    }
}
