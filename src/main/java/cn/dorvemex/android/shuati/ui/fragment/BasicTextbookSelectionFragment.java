/*
 * Lets the user pick a textbook edition for a course. getTextbooks requests the list, and
 * TextbookListener handles the reply. syncView marks the entry whose press name matches
 * mCurrentName as the original, and onItemSelected tells the host whether the choice differs from
 * it. A restore reuses the saved list. The host must implement InFragmentAction, and subclasses
 * supply refreshAdapter.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.BaseAdapter;

import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.bean.TextbookBean;
import cn.dorvemex.android.shuati.ui.activity.TextbookSelectionActivity;
import cn.dorvemex.android.shuati.ui.adaptor.TextbookListAdapter;

import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.FragmentArg;
import org.androidannotations.annotations.InstanceState;

import unnamed.TextbookCancelListener;
import unnamed.TextbookListener;

/**
 * 基础课本选择fragment
 */
@EFragment()
public abstract class BasicTextbookSelectionFragment extends BaseAsyncFragment implements TextbookListAdapter.ItemCallback{

    @FragmentArg("stageStr")
    @InstanceState
    protected String mStageStr;

    @FragmentArg("course_id")
    @InstanceState
    protected int mCourseId;

    @FragmentArg("current_press_name")
    @InstanceState
    protected String mCurrentName;

    /**
     * -1 means nothing is chosen yet; syncView then sets it to the original position.
     */
    @InstanceState
    protected int mCurrentPosition;
    @InstanceState
    public TextbookBean[] mTextbooks;

    protected TextbookBean mTextbook;
    protected BaseAdapter adapter;

    /**
     * Position of the entry matching mCurrentName, used to tell whether the selection has changed.
     */
    protected int mSavedPosition; // 用来记录原始位置

    protected InFragmentAction mActionListener;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        if (activity instanceof InFragmentAction) {
            mActionListener = (InFragmentAction) activity;
        } else {
            throw new IllegalStateException("textbook selection activity has to implement InFragmentAction interface");
        }
    }

    @Override
    public void onViewStateRestored(@Nullable Bundle savedInstanceState) {
        super.onViewStateRestored(savedInstanceState);
        // A saved textbook list means a rotation: reuse the restored list if it has entries, otherwise
        // fetch it again. On a first show, -1 marks the position as not chosen yet.
        if (savedInstanceState != null && mTextbooks != null) {
            // 旋转屏幕
            if (mTextbooks.length > 0) {
                syncView();
            } else {
                getTextbooks();
            }
        } else {
            mCurrentPosition = -1;
            getTextbooks();
        }
    }

    @Override
    public void retry() {
        getTextbooks();
    }

    protected void getTextbooks(){
        // The request is sent only when the host is a TextbookSelectionActivity, yet the loading
        // state is shown in either case.
        if (getActivity() instanceof TextbookSelectionActivity) {
            new Network(getActivity()).getTextbooks(getResponseListener(), mCourseId);
        }
        notifyState(STATE_LOADING);
    }

    protected BasicResponseListener<TextbookBean[]> getResponseListener() {
        return new TextbookListener(this, getActivity());
    }

    public void syncView() {
        // 同步所有的界面数据
        notifyState(STATE_SUCCESS);
        // Right after a sync the selection equals the original, so the host's button is disabled.
        mActionListener.action(false);  // 用来禁用按钮

        // 找到当前版本的position
        mSavedPosition  = 0;
        // If no press name matches, mSavedPosition stays 0 and the first textbook counts as the
        // original.
        for (int i = 0; i < mTextbooks.length; i++) {
            if (mTextbooks[i].getPressName().equals(mCurrentName)) {
                mSavedPosition = i;
                break;
            }
        }
        // 如果当前position没有设置,那么与mSavedPosition同步
        if (mCurrentPosition == -1) mCurrentPosition = mSavedPosition;

        // 获取当前选中的textbook
        mTextbook = mTextbooks[mCurrentPosition];

        // The subclass refreshes its list from mTextbooks and the current position.
        refreshAdapter();
    }

    // 外部使用提供的课本
    public TextbookBean getTextbookSelected() {
        return mTextbook;
    }

    @Override
    public void onItemSelected(int position) {
        mCurrentPosition = position;
        mTextbook = mTextbooks[position];
        adapter.notifyDataSetChanged();
        // For example, with the original at 2, choosing 3 enables the button and choosing 2 again
        // disables it.
        if (mCurrentPosition == mSavedPosition) {
            mActionListener.action(false);
        } else {
            mActionListener.action(true);
        }
    }

    @Override
    protected DialogInterface.OnCancelListener getOnCancelDialogListener() {
        return new TextbookCancelListener(this);
    }

    public interface InFragmentAction {
        void action(boolean enable); // 选择是否与原始位置不同
    }

    /**
     * Called at the end of syncView, after mTextbook has been set.
     */
    protected abstract void refreshAdapter();
}
