/*
 * Does the work the annotations on SolutionsReviewActivity ask for: it copies intent extras into
 * the annotated fields, sets the layout, and then calls afterViews once the views exist. The order
 * in onCreate makes this work. Extras are injected before the base onCreate reads mType, and the
 * layout is set after it, which fires the view-changed callback. The static intent methods return
 * the builder the start helpers use.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SolutionsReviewActivity_
    extends SolutionsReviewActivity
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This activity's own notifier is swapped in so the register call in init_ attaches to it,
        // and the previous notifier is restored once the base onCreate returns.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // Because the content view is set after super.onCreate, the fragment already exists when
        // afterViews runs through onViewChanged.
        setContentView(R.layout.activity_solutions_review);
    }

    private void init_(Bundle savedInstanceState) {
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Each setContentView overload notifies the listener, so afterViews runs again if the
        // layout is replaced.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view, ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    public final static String M_CHAPTER_ID_EXTRA = "chapter_id";
    public final static String M_COURSE_ID_EXTRA = "course_id";
    public final static String M_TYPE_EXTRA = "type";
    public final static String TITLE_EXTRA = "title";

    public static SolutionsReviewActivity_$IntentBuilder_ intent(Context context) {
        return new SolutionsReviewActivity_$IntentBuilder_(context);
    }

    public static SolutionsReviewActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment supportFragment) {
        return new SolutionsReviewActivity_$IntentBuilder_(supportFragment);
    }

    public static SolutionsReviewActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new SolutionsReviewActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Below API 5, a back press that isn't a repeat calls onBackPressed; the event is still
        // passed to super afterwards.
        if ((SdkVersionHelper.getSdkInt() <5)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectExtras_() {
        Bundle extras_ = getIntent().getExtras();
        // Keys absent from the bundle leave their fields unchanged, which on first creation means
        // 0 or null.
        if (extras_!= null) {
            if (extras_.containsKey(M_TYPE_EXTRA)) {
                mType = extras_.getInt(M_TYPE_EXTRA);
            }
            if (extras_.containsKey(TITLE_EXTRA)) {
                title = extras_.getString(TITLE_EXTRA);
            }
            if (extras_.containsKey(M_COURSE_ID_EXTRA)) {
                mCourseId = extras_.getInt(M_COURSE_ID_EXTRA);
            }
            if (extras_.containsKey(M_CHAPTER_ID_EXTRA)) {
                mChapterId = extras_.getInt(M_CHAPTER_ID_EXTRA);
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        // Re-reading the extras makes the fields reflect the latest intent.
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // getSelectorBar runs before afterViews, which uses mSelectorBar.
        setFullScreen();
        getSelectorBar();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
