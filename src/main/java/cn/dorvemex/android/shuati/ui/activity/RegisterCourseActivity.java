/*
 * Shows the textbook settings fragment for a registering user and asks the user to confirm the
 * chosen textbooks. The stage taken from the register info picks both the fragment's contents and
 * the header text; with no info, the stage stays "cz". onCreate runs before afterViews, so the
 * stage is settled by the time the header is chosen. Confirmation starts in
 * submitTextbookSelection, which reads the fragment's selection and opens a dialog that lists the
 * books and hands a course/press list to its confirm listener.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean;
import cn.dorvemex.android.shuati.data.bean.RegisterInfoBean.CoursePressBean;
import cn.dorvemex.android.shuati.data.bean.UserTextbookBean;
import cn.dorvemex.android.shuati.ui.fragment.TextbookSettingsFragment;
import cn.dorvemex.android.shuati.ui.fragment.TextbookSettingsFragment_;
import cn.dorvemex.android.shuati.ui.views.SelectorBar;

import com.baidu.mobstat.StatService;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

import unnamed.RegisterCourseNavListener;
import unnamed.TextbookMoreClickListener;
import unnamed.DialogCancelListener;
import unnamed.DialogConfirmListener;

@EActivity(R.layout.activity_register_courses)
public class RegisterCourseActivity extends FragmentActivity {
    public static final String TAG = "RegisterCourseActivity";
    
    /**
     * Filled from the intent extra and, on recreation, from saved state before this class's
     * onCreate runs. It may still be null if neither source holds it.
     */
    @Extra("register_info")
    @InstanceState
    public RegisterInfoBean mRegisterInfo;
    
    
    @ViewById(R.id.selectbar)
    protected SelectorBar mSelectorBar;
    @ViewById(R.id.list_header_text)
    protected TextView mHeaderText;
    /**
     * Set in onCreate; it may be null after recreation if no fragment is found in the container.
     */
    TextbookSettingsFragment textbookFragment;
    String stage = "cz";
    
    public static void startActivity(Context context, RegisterInfoBean info) {
        RegisterCourseActivity_.intent(context)
            .mRegisterInfo(info)
            .start();
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default stage is replaced only when register info exists.
        if (mRegisterInfo != null) {
            stage = mRegisterInfo.getStage();
        }
        FragmentManager fm = getSupportFragmentManager();
        // Adding only on a fresh start avoids stacking a second fragment over the one the manager
        // restores. On recreation the restored instance is looked up by its container id instead.
        if (savedInstanceState == null) {
            textbookFragment = TextbookSettingsFragment.newInstance(stage);
            fm.beginTransaction()
                .add(R.id.activity_container, textbookFragment).commit();
        } else {
            textbookFragment = (TextbookSettingsFragment_) fm.findFragmentById(
                    R.id.activity_container);
        }
    }
    
    @AfterViews
    protected void afterViews() {
        setupSelectorBar();
        // Stage "cz" gets the junior-school prompt and "gz" the senior-school prompt; any other
        // stage hides the header.
        if ("cz".equals(stage)) {
            mHeaderText.setText("请选择你使用的初中教材版本（点击可设置）");
        } else if ("gz".equals(stage)) {
            mHeaderText.setText("请选择你使用的高中教材版本（点击可设置）");
        } else {
            mHeaderText.setVisibility(View.GONE);
        }
    }
    
    private void setupSelectorBar() {
        mSelectorBar.setNavigationButton(new RegisterCourseNavListener(this));
        mSelectorBar.addTitle("请选择教材");
        TextView moreButton = new TextView(this);
        moreButton.setText(getResources().getString(R.string.more));
        moreButton.setTextColor(getResources().getColor(
                R.color.orange));
        moreButton.setGravity(Gravity.CENTER);
        moreButton.setOnClickListener(new TextbookMoreClickListener(this));
        mSelectorBar.setMoreButton(moreButton);
    }
    
    /**
     * Static entry that lets code outside this class run the private submit step on a given
     * activity.
     */
    public static void confirmTextbooks(RegisterCourseActivity ac) {
        ac.submitTextbookSelection();
    }
    
    private void submitTextbookSelection() {
        if (textbookFragment != null) {
            UserTextbookBean[] userTextbookList = textbookFragment.getUserTextbooks();
            // A null or empty selection only logs an error, and no dialog is shown.
            if (userTextbookList != null && userTextbookList.length > 0) {
                showTextbookConfirmDialog(userTextbookList);
            } else {
                Log.e(TAG, "教材信息为空");
            }
        }
    }
    
    private void showTextbookConfirmDialog(UserTextbookBean[] list) {
        final Dialog dialog = new Dialog(this, R.style.CustomDialogTheme);
        View v = View.inflate(this, R.layout.delete_userbook_dialog,
                null);
        dialog.setContentView(v);
        // The width is set on the window attributes after setContentView, in pixels taken from a
        // dimension resource.
        dialog.getWindow().getAttributes().width = getResources()
                .getDimensionPixelSize(R.dimen.dialog_width);
        TextView text_title = (TextView) v.findViewById(R.id.title);
        TextView text_1 = (TextView) v.findViewById(R.id.text_1);
        TextView text_2 = (TextView) v.findViewById(R.id.text_2);
        Button btn_cancel = (Button) v.findViewById(R.id.btn_cancel);
        Button btn_confirm = (Button) v.findViewById(R.id.btn_confirm);
        
        text_title.setText("请确认你选择的教材");
        StringBuilder title1 = new StringBuilder();
        StringBuilder title2 = new StringBuilder();
        // Example: books A, B and C give column one "A(pA)" and "C(pC)" and column two "B(pB)",
        // each line ending in \r\n. The list still holds all three course/press pairs in their
        // original order.
        int position = 0;
        ArrayList<CoursePressBean> coursePressBeanList = 
                new ArrayList<CoursePressBean>();
        // Textbooks alternate between the two text columns
        for (UserTextbookBean bean : list) {
            if (position % 2 == 0) {
                title1.append(bean.getCourseName()).append("(")
                    .append(bean.getPublisherName()).append(")").append("\r\n");
            } else {
                title2.append(bean.getCourseName())
                    .append("(").append(bean.getPublisherName()).append(")").append("\r\n");
            }
            // Every book goes into the list, whichever column shows it.
            CoursePressBean coursePressBean = new CoursePressBean();
            coursePressBean.setCourseId(bean.getCourseId());
            coursePressBean.setPressId(bean.getPublisherId());
            coursePressBeanList.add(coursePressBean);
            position++;
        }
        text_1.setText(title1.toString());
        text_2.setText(title2.toString());
        btn_cancel.setOnClickListener(new DialogCancelListener(this, dialog));
        // The confirm listener gets the pairs and the dialog; the cancel listener gets only the
        // dialog.
        btn_confirm.setOnClickListener(new DialogConfirmListener(this, coursePressBeanList, dialog));
        dialog.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resume and pause are reported as a pair to Baidu's StatService for page statistics.
        StatService.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        StatService.onPause(this);
    }
    
}
