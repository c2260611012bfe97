/*
 * Shows a horizontal strip of four exam years and a grid of question ranges, loading each from
 * stored preferences or the network and sending the user's choices back through Network requests.
 * Construction reads the editable attribute, restores school, year and range count from
 * UserInfoPref_, inflates the layout and attaches both adapters. A bind call then fills the years
 * from a stored month-day string or fetches that string, and fetches ranges when none are held.
 * Listeners built with this view report back through the static methods, notably applyViewState
 * and parseExamDate. Each request first cancels earlier requests that carry the same tag.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$PostRangeBean;
import cn.dorvemex.android.shuati.data.bean.RangeListBean$RangeBean;
import cn.dorvemex.android.shuati.data.bean.UserSchoolInfoBean;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import it.sephiroth.android.library.widget.HListView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;

import unnamed.ExamDateResponseListener3;
import unnamed.ExamRangeResponseListener;
import unnamed.ExamTimeResponseListener;
import unnamed.DismissClickListener;
import unnamed.RangeSaveResponseListener;
import unnamed.YearAdapter;
import unnamed.RangeAdapter2;
import unnamed.ExamLoadState;

public class JuniorExamView extends LinearLayout implements View.OnClickListener {

    /**
     * Adapter behind the year strip; buildDateList and dateSelected call notifyDataSetChanged on
     * it after they change dateYears or currentYear.
     */
    private YearAdapter dateAdapter;
    private RangeAdapter2 rangeAdapter;

    /**
     * Label for the range count; initViews fills it only when a positive count was restored, so a
     * count of 0 leaves the layout's own text.
     */
    private TextView rangeCountText;
    private Button confirmButton;
    private HListView dateListView;
    private NonScrollableGridView rangeGrid;
    private View dateLoadingView, rangeLoadingView;
    private TextView dateFailedText, rangeFailedText, noSchoolText;

    /**
     * First year in the strip, taken from the device calendar and moved one year on when this
     * year's exam date has passed; dateSelected maps a strip index to baseYear + index, so it
     * stays 0 until buildDateList succeeds.
     */
    private int baseYear;
    /**
     * Only read when initViews runs, which happens during construction while this is still false,
     * so the confirm button starts disabled; later changes go through assignConfirmEnabled.
     */
    private boolean confirmEnabled = false;
    /**
     * Reused buffer of ranges that have at least one user type; getPostRangeList and saveRanges
     * each clear and refill this same list.
     */
    private ArrayList<RangeListBean$PostRangeBean> postRangeList;

    /**
     * 是否显示确定按钮
     */
    private boolean editable;

    /**
     * Created on the first attempt to save with no range chosen, then reused for later attempts.
     */
    private UniversalDialog messageDialog;

    private Context context;
    /**
     * Parsed from the JSON stored in the juniorSchool preference and left null when parsing
     * throws; a null school makes fetchExamDate show the no-school prompt instead of sending a
     * request.
     */
    private UserSchoolInfoBean school;
    /**
     * Chosen exam year; buildDateList treats 0 as no choice and preselects nothing.
     */
    private int currentYear;
    /**
     * Number of ranges the user had chosen, restored from preferences and shown in rangeCountText.
     */
    private int rangeNumber;
    /**
     * Years shown in the strip, four consecutive values from baseYear once built; an empty list
     * makes the two-argument bind load them.
     */
    private ArrayList<Integer> dateYears;
    private ArrayList<RangeListBean$RangeBean> rangeList;

    private static final String TAG = "JuniorExamView";
    private UserInfoPref_ userPref;
    /**
     * Progress dialog of the most recent save request, replaced on each new one.
     */
    private Dialog loadingDialog;

    private JuniorExamView$Callback callback;

    // Accessors used by the adapters and response listeners in the unnamed package
    public static void applyViewState(JuniorExamView view, ExamLoadState state) {
        view.updateViewState(state);
    }

    /**
     * Gives listeners the same month-day parsing that bind applies to the stored exam date.
     */
    public static void parseExamDate(JuniorExamView view, String examDate) {
        view.buildDateList(examDate);
    }

    public static Context getContextFrom(JuniorExamView view) {
        return view.context;
    }

    public static UserInfoPref_ getUserPref(JuniorExamView view) {
        return view.userPref;
    }

    public static Dialog getLoadingDialog(JuniorExamView view) {
        return view.loadingDialog;
    }

    public static UniversalDialog getMessageDialog(JuniorExamView view) {
        return view.messageDialog;
    }

    public static YearAdapter getDateAdapter(JuniorExamView view) {
        return view.dateAdapter;
    }

    public static RangeAdapter2 getRangeAdapter(JuniorExamView view) {
        return view.rangeAdapter;
    }

    public static ArrayList<Integer> getDateYears(JuniorExamView view) {
        return view.dateYears;
    }

    public static ArrayList<RangeListBean$RangeBean> getRangeListFrom(JuniorExamView view) {
        return view.rangeList;
    }

    /**
     * Replaces the held list object itself, whereas setRangeList copies elements into the list
     * already held.
     */
    public static void assignRangeList(JuniorExamView view, ArrayList<RangeListBean$RangeBean> rangeList) {
        view.rangeList = rangeList;
    }

    public static int getCurrentYearFrom(JuniorExamView view) {
        return view.currentYear;
    }

    public static void assignCurrentYear(JuniorExamView view, int year) {
        view.currentYear = year;
    }

    public static void assignRangeNumber(JuniorExamView view, int number) {
        view.rangeNumber = number;
    }

    public static TextView getRangeCountTextFrom(JuniorExamView view) {
        return view.rangeCountText;
    }

    public static Button getConfirmButton(JuniorExamView view) {
        return view.confirmButton;
    }

    public static boolean isConfirmEnabled(JuniorExamView view) {
        return view.confirmEnabled;
    }

    public static void assignConfirmEnabled(JuniorExamView view, boolean enabled) {
        view.confirmEnabled = enabled;
    }

    public static boolean isEditable(JuniorExamView view) {
        return view.editable;
    }

    public JuniorExamView(Context context) {
        this(context, null);
    }

    public JuniorExamView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Reads editable before loadPreferences, because initViews, reached from there, decides from
     * it whether the confirm button is shown and wired.
     */
    public JuniorExamView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.JuniorExamView, defStyle, 0);
        // Index 0 is the first attribute of the JuniorExamView styleable; a missing attribute
        // yields true, so views are editable by default.
        editable = typedArray.getBoolean(0, true);
        // Returns the TypedArray to the framework pool; it must not be read after this.
        typedArray.recycle();

        loadPreferences();
    }

    /**
     * Restores saved state and then builds the views; the order matters because initViews reads
     * rangeNumber restored here.
     */
    private void loadPreferences() {
        // Kept so the static accessors and network calls have a context; either bind overload may
        // replace it later.
        context = getContext();
        userPref = new UserInfoPref_(context);
        String school = userPref.juniorSchool().get();
        try {
            this.school = new Gson().fromJson(school, UserSchoolInfoBean.class);
        } catch (JsonSyntaxException e) {
            Log.e(TAG, Log.getStackTraceString(e));
        }
        currentYear = userPref.juniorExamYear().get();
        rangeNumber = userPref.juniorRangeNumber().get();

        // Both lists start empty, so the first two-argument bind loads years and ranges.
        dateYears = new ArrayList<Integer>();
        rangeList = new ArrayList<RangeListBean$RangeBean>();

        initViews();
    }

    private void initViews() {
        inflate(context, R.layout.view_junior_exam, this);

        dateListView = (HListView) findViewById(R.id.list_date);
        rangeCountText = (TextView) findViewById(R.id.text_range_count);
        confirmButton = (Button) findViewById(R.id.btn_confirm);

        rangeGrid = (NonScrollableGridView) findViewById(R.id.gridview_range);
        dateLoadingView = findViewById(R.id.date_loading_container);
        rangeLoadingView = findViewById(R.id.range_loading_container);
        dateFailedText = (TextView) findViewById(R.id.text_date_loading_failed);
        rangeFailedText = (TextView) findViewById(R.id.text_range_loading_failed);
        noSchoolText = (TextView) findViewById(R.id.text_no_school);

        if (rangeNumber > 0) {
            rangeCountText.setText(String.format("(已选择%d个地区的题目)",
                    rangeNumber));
        }
        if (editable) {
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(this);
            confirmButton.setEnabled(confirmEnabled);
        } else {
            confirmButton.setVisibility(View.GONE);
        }
        dateFailedText.setOnClickListener(this);
        rangeFailedText.setOnClickListener(this);
        noSchoolText.setOnClickListener(this);

        dateAdapter = new YearAdapter(this);
        dateListView.setAdapter(dateAdapter);

        rangeAdapter = new RangeAdapter2(this);
        rangeGrid.setAdapter(rangeAdapter);
    }

    /**
     * Loads only what is missing: with no years held, a stored exam date string is parsed locally
     * and the network is asked only when none is stored; with no ranges held they are fetched.
     * Data already held is just redrawn by notifying the adapters, so repeated binds send no
     * requests.
     */
    public void bind(Context context, JuniorExamView$Callback callback) {
        this.context = context;
        if (this.callback != callback) {
            this.callback = callback;
        }
        if (dateYears == null || dateYears.size() <= 0) {
            String examDate = userPref.juniorExamDate().get();
            if (!TextUtils.isEmpty(examDate)) {
                buildDateList(examDate);
            } else {
                fetchExamDate();
            }
        } else {
            dateAdapter.notifyDataSetChanged();
        }
        if (this.rangeList == null || this.rangeList.size() == 0) {
            fetchRanges();
        } else {
            rangeAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Unlike the two-argument bind, this always rebuilds the year list, using the given
     * currentYear for preselection, and replaces school and ranges with the caller's values.
     */
    public void bind(Context context, UserSchoolInfoBean school, int currentYear,
                     ArrayList<RangeListBean$RangeBean> rangeList,
                     JuniorExamView$Callback callback) {
        this.context = context;
        this.school = school;
        this.currentYear = currentYear;
        // A null list leaves rangeList null, which sends the code below into fetchRanges.
        setRangeList(rangeList);
        if (this.callback != callback) {
            this.callback = callback;
        }

        String examDate = userPref.juniorExamDate().get();
        if (!TextUtils.isEmpty(examDate)) {
            buildDateList(examDate);
        } else {
            fetchExamDate();
        }

        if (this.rangeList == null || this.rangeList.size() == 0) {
            fetchRanges();
        } else {
            rangeAdapter.notifyDataSetChanged();
        }
    }

    public void setCurrentYear(int currentYear) {
        this.currentYear = currentYear;
    }

    public int getCurrentYear() {
        return currentYear;
    }

    /**
     * Returns the same list object on each call, refilled each time, so a list kept from an
     * earlier call changes too. Ranges whose user type array is null or empty are dropped; with no
     * rangeList the result is empty.
     */
    public ArrayList<RangeListBean$PostRangeBean> getPostRangeList() {
        if (this.postRangeList == null) {
            this.postRangeList = new ArrayList<RangeListBean$PostRangeBean>();
        }
        this.postRangeList.clear();
        if (rangeList != null) {
            for (RangeListBean$RangeBean rangeBean : rangeList) {
                if (rangeBean.getUserType() != null && rangeBean.getUserType().length > 0) {
                    this.postRangeList.add(new RangeListBean$PostRangeBean(
                            rangeBean.getId(), rangeBean.getUserType()));
                }
            }
        }
        return postRangeList;
    }

    public ArrayList<RangeListBean$RangeBean> getRangeList() {
        return this.rangeList;
    }

    /**
     * Copies elements into the list already held instead of keeping the caller's list; a null
     * argument sets rangeList to null.
     */
    public void setRangeList(ArrayList<RangeListBean$RangeBean> rangeList) {
        if (rangeList == null) {
            this.rangeList = null;
        } else {
            if (this.rangeList == null) {
                this.rangeList = new ArrayList<RangeListBean$RangeBean>();
            }
            this.rangeList.clear();
            this.rangeList.addAll(rangeList);
        }
    }

    public void setCallback(JuniorExamView$Callback callback) {
        if (this.callback != callback) {
            this.callback = callback;
        }
    }

    public JuniorExamView$Callback getCallback() {
        return callback;
    }

    /**
     * 获取考试时间
     */
    private void fetchExamDate() {
        // Drops a date fetch still pending under this tag, so a retry from the failure text
        // replaces it.
        RequestManager.getInstance(context).cancelAll("fetchExamDate");
        if (school != null) {
            // The response goes to ExamDateResponseListener3, built with this view; the loading
            // state is shown right after the request is queued.
            new Network("fetchExamDate").getJuniorExamDate(
                    new ExamDateResponseListener3(this, context), school.getSchoolId());
            updateViewState(ExamLoadState.DATE_LOADING);
        } else {
            // Without a school no date is requested; the no-school text is shown, and tapping it
            // calls callback.toSetSchool.
            updateViewState(ExamLoadState.DATE_NO_SCHOOL);
        }
    }

    /**
     * 获取考试范围
     */
    private void fetchRanges() {
        // Ranges need no school, so unlike fetchExamDate this always sends a request.
        RequestManager.getInstance(context).cancelAll("fetchExamRange");
        new Network("fetchExamRange").getRanges(
                new ExamRangeResponseListener(this, context));
        updateViewState(ExamLoadState.RANGE_LOADING);
    }

    @Override
    public void onClick(View v) {
        // Each failure text retries its own fetch; the confirm button only reaches here in
        // editable mode, since initViews wires it only then.
        switch (v.getId()) {
            case R.id.btn_confirm:
                saveRanges();
                break;
            case R.id.text_date_loading_failed:
                fetchExamDate();
                break;
            case R.id.text_range_loading_failed:
                fetchRanges();
                break;
            case R.id.text_no_school:
                if (callback != null) {
                    callback.toSetSchool();
                }
                break;
        }
    }

    /**
     * Parses a month-day string such as "6-5", fills dateYears with four years from baseYear and
     * preselects currentYear if one is set. A string without a dash is ignored, and a non-numeric
     * part is logged and leaves the list unchanged, since parsing happens before the list is
     * cleared.
     */
    private void buildDateList(String examDate) {
        baseYear = 0;
        GregorianCalendar calendar = new GregorianCalendar();
        this.baseYear = calendar.get(Calendar.YEAR);
        if (examDate.contains("-")) {
            int index = examDate.indexOf("-");
            try {
                // Minus one because Calendar.MONTH counts from 0; "6-5" gives month 5 and day 5.
                int month = Integer.parseInt(examDate.substring(0, index)) - 1;
                int day = Integer.parseInt(examDate.substring(index + 1));
                // When this year's exam day is already behind the current date (an earlier month,
                // or the same month and an earlier day) the strip starts next year; on the exam
                // day itself it still starts this year.
                if (month < calendar.get(Calendar.MONTH)
                        || (month == calendar.get(Calendar.MONTH) && day < calendar.get(Calendar.DATE))) {
                    baseYear++;
                }
                if (dateYears == null) {
                    this.dateYears = new ArrayList<Integer>();
                }
                dateYears.clear();
                // With baseYear Y the strip holds Y, Y+1, Y+2 and Y+3.
                for (int i = 0; i < 4; ++i) {
                    this.dateYears.add(baseYear + i);
                }
                dateAdapter.notifyDataSetChanged();
                // A stored year outside the strip is clamped: Y-1 selects index 0 and Y+6 index 3,
                // and in editable mode dateSelected then sends that changed year to the server; a
                // year inside the strip matches currentYear and sends nothing.
                if (currentYear != 0 && dateYears.size() > 0) {
                    if (currentYear < baseYear) {
                        dateSelected(0);
                    } else if (currentYear > (baseYear + 4 - 1)) {
                        dateSelected(3);
                    } else {
                        dateSelected(currentYear - baseYear);
                    }
                }
            } catch (NumberFormatException e) {
                Log.e(TAG, examDate + "can not parse integer.\r\n" + Log.getStackTraceString(e));
            }
        }
    }

    /**
     * Turns a strip index into a year. When not editable it only changes the local selection and
     * redraws; when editable it leaves currentYear as it is and, only if the year differs, cancels
     * any pending save, sends the year with a loading dialog and hands it to
     * ExamTimeResponseListener.
     */
    public void dateSelected(int index) {
        int examDate = baseYear + index;
        if (!editable) {
            this.currentYear = examDate;
            dateAdapter.notifyDataSetChanged();
            return;
        }
        if (currentYear != examDate) {
            RequestManager.getInstance(context).cancelAll("saveExamDate");
            new Network("saveExamDate").setExamYear(
                    new ExamTimeResponseListener(this, context, examDate), examDate);
            loadingDialog = ChampionApplication.createLoadingDialog(context, "正在设置考试时间...",
                    "saveExamDate");
            loadingDialog.show();
        }
    }

    /**
     * Collects ranges with at least one chosen user type, the same rule as getPostRangeList, then
     * either warns that nothing is chosen or sends them, passing their count to the response
     * listener.
     */
    private void saveRanges() {
        if (this.postRangeList == null) {
            this.postRangeList = new ArrayList<RangeListBean$PostRangeBean>();
        }
        this.postRangeList.clear();
        if (this.rangeList != null) {
            for (RangeListBean$RangeBean rangeBean : this.rangeList) {
                if (rangeBean.getUserType() != null && rangeBean.getUserType().length > 0) {
                    this.postRangeList.add(new RangeListBean$PostRangeBean(
                            rangeBean.getId(), rangeBean.getUserType()));
                }
            }
        }

        int size = this.postRangeList.size();
        if (size == 0) {
            // Built once and kept, so later empty saves show the same dialog.
            if (messageDialog == null) {
                messageDialog = new UniversalDialog(context, R.style.Dialog);
                messageDialog.setMessage("至少要选择一个出题范围哦~");
                messageDialog.setOkButton("确定", new DismissClickListener(this));
            }
            messageDialog.show();
        } else {
            // Drops a save still pending under this tag before sending the new list.
            RequestManager.getInstance(context).cancelAll("saveExamRange");
            new Network("saveExamRange").setRanges(
                    new RangeSaveResponseListener(this, context, size), this.postRangeList);
            loadingDialog = ChampionApplication.createLoadingDialog(context, "正在保存出题范围...",
                    "saveExamRange");
            loadingDialog.show();
        }
    }

    /**
     * Date states and range states each change only their own section's views, so a date update
     * never hides the range grid or the reverse. In every case exactly one view of the section
     * ends up visible: the list, the loading view, the failure text, or for dates the no-school
     * text.
     */
    private void updateViewState(ExamLoadState state) {
        switch (state) {
            case DATE_SUCCESS:
                dateListView.setVisibility(View.VISIBLE);
                dateLoadingView.setVisibility(View.GONE);
                dateFailedText.setVisibility(View.GONE);
                noSchoolText.setVisibility(View.GONE);
                break;
            case DATE_LOADING:
                dateListView.setVisibility(View.GONE);
                dateLoadingView.setVisibility(View.VISIBLE);
                dateFailedText.setVisibility(View.GONE);
                noSchoolText.setVisibility(View.GONE);
                break;
            case DATE_FAILED:
                dateListView.setVisibility(View.GONE);
                dateLoadingView.setVisibility(View.GONE);
                dateFailedText.setVisibility(View.VISIBLE);
                noSchoolText.setVisibility(View.GONE);
                break;
            case DATE_NO_SCHOOL:
                dateListView.setVisibility(View.GONE);
                dateLoadingView.setVisibility(View.GONE);
                dateFailedText.setVisibility(View.GONE);
                noSchoolText.setVisibility(View.VISIBLE);
                break;
            case RANGE_SUCCESS:
                rangeGrid.setVisibility(View.VISIBLE);
                rangeLoadingView.setVisibility(View.GONE);
                rangeFailedText.setVisibility(View.GONE);
                break;
            case RANGE_LOADING:
                rangeGrid.setVisibility(View.GONE);
                rangeLoadingView.setVisibility(View.VISIBLE);
                rangeFailedText.setVisibility(View.GONE);
                break;
            case RANGE_FAILED:
                rangeGrid.setVisibility(View.GONE);
                rangeLoadingView.setVisibility(View.GONE);
                rangeFailedText.setVisibility(View.VISIBLE);
                break;
        }
    }
}
