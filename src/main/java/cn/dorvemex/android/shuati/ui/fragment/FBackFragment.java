/*
 * Lets the user submit feedback and see earlier submissions. Once views are bound, afterViews
 * attaches the adapter and calls notifyState(STATE_LOADING); that shows the progress view and
 * starts the list request through a listener that is given this fragment. The other states only
 * switch the visibility of the progress view and the list. submit sends the typed text together
 * with the stored mobile number through a MsgCenterNetwork that is created on first use. mData
 * holds the fetched beans, survives recreation, is pushed back into the adapter on restore, and is
 * indexed by item clicks to open the detail screen.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.FBSubmitBean;
import cn.dorvemex.android.shuati.data.bean.FBackBean;
import cn.dorvemex.android.shuati.feedback.net.MsgCenterNetwork;
import cn.dorvemex.android.shuati.feedback.net.SubmitParam;
import cn.dorvemex.android.shuati.ui.activity.FBDetailActivity;
import cn.dorvemex.android.shuati.utils.ClickFilter;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.FBackAdapter;
import unnamed.FBackListListener;
import unnamed.FBackSubmitListener;

@EFragment(R.layout.fragment_fback)
public class FBackFragment extends BaseAsyncFragment implements AdapterView.OnItemClickListener {
    @ViewById(R.id.report_list)
    protected ListView listView;
    @ViewById(R.id.editText)
    protected EditText editText;
    @ViewById(R.id.bt_submit)
    protected Button btSubmit;
    @ViewById(R.id.progress_container)
    protected View progressContainer;

    private MsgCenterNetwork network;
    private FBackAdapter adapter;

    /**
     * Public static access points that let the response listeners reach the private adapter and
     * clearInput.
     */
    public static FBackAdapter getAdapter(FBackFragment fragment) {
        return fragment.adapter;
    }

    public static void clearInputFor(FBackFragment fragment, boolean isSuccess) {
        fragment.clearInput(isSuccess);
    }

    /**
     * Kept in instance state. onItemClick indexes it by list position, so it has to line up with
     * the adapter's items.
     */
    @InstanceState
    public FBackBean[] mData;

    public static FBackFragment newInstance() {
        return new FBackFragment_();
    }

    @Click(R.id.bt_submit)
    public void submit() {
        // When the filter intercepts, the method returns before reading the text or hiding the
        // keyboard, so that tap sends nothing.
        if (ClickFilter.getInstance().isIntercept(2000)) return;
        String content = editText.getText().toString();
        hideKeyboard();
        // Empty input produces a short toast and no request. Whitespace-only text is not equal to
        // "", so it is sent.
        if (content == null || content.equals("")) {
            Toast.makeText(getActivity(), "请输入反馈内容~", Toast.LENGTH_SHORT).show();
        } else {
            // The mobile number is read from the stored user preferences each time and sent along
            // with the content.
            String phone = new UserInfoPref_(getActivity()).mobile().get();
            SubmitParam param = new SubmitParam(content, phone);
            getNetwork().postFeedback(createSubmitListener(), param);
        }
    }

    @Override
    public void notifyState(int newState) {
        super.notifyState(newState);
        switch (newState) {
            // Entering the loading state also issues the request, so notifyState(STATE_LOADING)
            // both shows the spinner and fetches the list.
            case STATE_LOADING:
                //获取列表
                progressContainer.setVisibility(View.VISIBLE);
                listView.setVisibility(View.GONE);
                doGetList();
                break;
            // Failure and no-record both hide the progress view and the list alike. Only success
            // shows the list.
            case STATE_FAILED:
                progressContainer.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                break;
            case STATE_SUCCESS:
                progressContainer.setVisibility(View.GONE);
                listView.setVisibility(View.VISIBLE);
                break;
            case STATE_NO_RECORD:
                progressContainer.setVisibility(View.GONE);
                listView.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    @AfterViews
    protected void afterViews() {
        // The adapter lives as long as the fragment, not the view. When the view is recreated, the
        // same adapter and its items are attached to the new ListView.
        if (adapter == null) {
            adapter = new FBackAdapter();
        }
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(this);
        // Runs on every view binding, so each new view triggers a fresh list request.
        notifyState(STATE_LOADING);
        hideKeyboard();
    }

    private void clearInput(boolean isSuccess) {
        // Only a successful submit clears the text and sets a follow-up hint. A failed one leaves
        // the typed content in place for another attempt.
        if (editText != null && isSuccess) {
            editText.setText("");
            editText.setHint("您的问题已提交，不过还可以继续补充哦~");
        }
    }

    private boolean hideKeyboard() {
        // peekDecorView returns null while the window decor does not exist yet. In that case
        // nothing is hidden and the method returns false.
        View view = getActivity().getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            return inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }

        return false;
    }


    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // Items restored into mData are handed to the adapter here so the saved list can be
        // displayed. Nothing happens when either mData or the adapter is missing.
        if (mData != null && adapter != null) {
            adapter.setItems(mData);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void retry() {
        // Calls the request directly without going through notifyState, so the progress view is
        // not shown again on retry.
        doGetList();
    }

    public void doGetList() {
        getNetwork().getFeedbackList(createListListener());
    }

    /**
     * Created once and reused. It is built from the current activity, so the first call must
     * happen while the fragment is attached.
     */
    private MsgCenterNetwork getNetwork() {
        if (network == null) {
            network = new MsgCenterNetwork(getActivity());
        }
        return network;
    }

    private BasicResponseListener<FBSubmitBean> createSubmitListener() {
        return new FBackSubmitListener(this, getActivity());
    }

    private BasicResponseListener<FBackBean[]> createListListener() {
        return new FBackListListener(this, getActivity());
    }


    @Override
    protected void showLoadingDialog() {

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        FBackBean item = mData[position];
        // A null entry shows a short error toast instead of opening FBDetailActivity.
        if (item == null) {
            Toast.makeText(getActivity(), "data error", Toast.LENGTH_SHORT).show();
            return;
        }

        FBDetailActivity.startActivity(getActivity(), item);
    }
}
