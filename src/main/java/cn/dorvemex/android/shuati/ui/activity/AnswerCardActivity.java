/*
 * Shows an answer card for an exercise, either while answering or while reviewing solutions, as
 * the type extra selects. The caller passes an exercise bean and a delegate. The activity observes
 * the delegate between onStart and onStop. When it receives a navigateToQuestion bundle, it
 * returns the target position as the current_item result and closes. afterViews puts the matching
 * fragment in the container and adds a close button to the selector bar.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.ExerciseBean;
import cn.dorvemex.android.shuati.ui.fragment.BaseDelegate;
import cn.dorvemex.android.shuati.ui.fragment.ExerciseDelegate;
import cn.dorvemex.android.shuati.ui.fragment.QuestionAnswerCardFragment_;
import cn.dorvemex.android.shuati.ui.fragment.SolutionAnswerCardFragment;
import cn.dorvemex.android.shuati.ui.fragment.SolutionsDelegate;

import java.util.Observable;
import java.util.Observer;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import unnamed.AnswerCardCloseListener;

@EActivity(R.layout.selector_activity)
public class AnswerCardActivity extends BaseActivity implements Observer {

    /**
     * The allowed values of the type extra; any other value makes afterViews throw.
     */
    public static final int TYPE_EXERCISE = 1;
    public static final int TYPE_SOLUTIONS = 2;

    @Extra("exercise") protected ExerciseBean mExerciseBean;
    @Extra("type") protected int type;
    /**
     * Observed only while the activity is started, so updates sent while it is stopped are never
     * received here.
     */
    @Extra("delegate") protected BaseDelegate mDelegate;

    /**
     * The two starters differ only in type and in the delegate's declared type; the caller
     * receives the result in onActivityResult under requestCode.
     */
    public static void startExerciseAnswerCard(Context context, ExerciseBean exerciseBean, ExerciseDelegate delegate, int requestCode) {
        AnswerCardActivity_.intent(context)
                .mExerciseBean(exerciseBean)
                .mDelegate(delegate)
                .type(TYPE_EXERCISE)
                .startForResult(requestCode);
    }

    public static void startSolutionsAnswerCard(Context context, ExerciseBean exerciseBean, SolutionsDelegate delegate, int requestCode) {
        AnswerCardActivity_.intent(context)
                .mExerciseBean(exerciseBean)
                .type(TYPE_SOLUTIONS)
                .mDelegate(delegate)
                .startForResult(requestCode);
    }

    @Override
    public void finish() {
        super.finish();
        // Called right after super.finish so the fade-out replaces the default exit animation for
        // this close, including the one in update.
        overridePendingTransition(0, R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        UserInfoPref_ userinfoPref = new UserInfoPref_(this);
        //设置当前Activity的主题
        setTheme(userinfoPref.theme().get() == Constant.THEME_DAY ? R.style.Theme_Champion_Light : R.style.Theme_Champion_Dark);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The delegate extra may be absent, so observing is skipped rather than failing.
        if(mDelegate != null) mDelegate.addObserver(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        if(mDelegate != null) mDelegate.deleteObserver(this);
    }

    @AfterViews
    protected void afterViews() {
        mSelectorBar.setNavigationButton(R.drawable.navbar_icon_close, new AnswerCardCloseListener(this));

        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment;
        switch (type) {

            case TYPE_EXERCISE:
                // A delegate that is not an ExerciseDelegate reaches the fragment as null instead
                // of failing the cast.
                ExerciseDelegate exerciseDelegate = mDelegate instanceof ExerciseDelegate ? (ExerciseDelegate) mDelegate : null;
                fragment = QuestionAnswerCardFragment_.builder()
                        .exerciseBean(mExerciseBean)
                        .delegate(exerciseDelegate)
                        .build();
                break;
            case TYPE_SOLUTIONS:
                // Same rule for solutions: only a SolutionsDelegate is passed on; anything else
                // becomes null.
                SolutionsDelegate solutionsDelegate = mDelegate instanceof SolutionsDelegate ? (SolutionsDelegate) mDelegate : null;
                fragment = SolutionAnswerCardFragment.newInstance(mExerciseBean, solutionsDelegate);
                break;
            default:
                // Reached when the type extra is missing, since its default of 0 matches neither
                // constant.
                throw new IllegalArgumentException("Illegal type of answer card");
        }

        fm.beginTransaction().replace(R.id.container, fragment).commit();
    }

    @Override
    public void update(Observable observable, Object data) {
        //由observer传入一个Bundle传递数据,目前数据只有跳转标记
        if (data instanceof Bundle && "navigateToQuestion".equals(((Bundle) data).getString("dataType"))) {
            // Bundle.getInt returns 0 when toPosition is missing, so such a bundle sends the
            // caller to position 0.
            int toPosition = ((Bundle)data).getInt("toPosition");
            Intent intent = new Intent();
            intent.putExtra("current_item", toPosition);
            // RESULT_OK with current_item tells the caller which question to show before this
            // activity closes.
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
