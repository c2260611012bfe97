/*
 * Extends EditNoteActivity to copy intent extras into mNote, mPosition and mQuestionId before the
 * parent's onCreate builds the fragment and the originalNote copy. Setting the layout then fires
 * onViewChanged, which runs setFullScreen, getSelectorBar and afterViews to install the buttons.
 * Saved state is never restored here, so a recreated activity takes its fields from the intent
 * again.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.NoteBean;

import org.androidannotations.api.SdkVersionHelper;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class EditNoteActivity_
    extends EditNoteActivity
    implements HasViews, OnViewChangedListener
{

    public final static String M_NOTE_EXTRA = "note";
    public final static String M_POSITION_EXTRA = "position";
    public final static String M_QUESTION_ID_EXTRA = "question_id";
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap must come before init_, so that its listener registration attaches to this
        // activity's notifier.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        init_(savedInstanceState);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
        // This is the same layout named in the parent's @EActivity annotation.
        setContentView(R.layout.activity_city);
    }

    private void init_(Bundle savedInstanceState) {
        // Extras must be in place before super.onCreate, which reads mNote and mQuestionId.
        injectExtras_();
        OnViewChangedNotifier.registerOnViewChangedListener(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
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

    public static EditNoteActivity_$IntentBuilder_ intent(Context context) {
        return new EditNoteActivity_$IntentBuilder_(context);
    }

    public static EditNoteActivity_$IntentBuilder_ intent(Fragment fragment) {
        return new EditNoteActivity_$IntentBuilder_(fragment);
    }

    public static EditNoteActivity_$IntentBuilder_ intent(android.support.v4.app.Fragment fragment) {
        return new EditNoteActivity_$IntentBuilder_(fragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((SdkVersionHelper.getSdkInt()<Build.VERSION_CODES.ECLAIR)&&(keyCode == KeyEvent.KEYCODE_BACK)&&(event.getRepeatCount() == 0)) {
            onBackPressed();
        }
        return super.onKeyDown(keyCode, event);
    }

    private void injectExtras_() {
        // Absent keys keep their defaults: mPosition -1, mQuestionId 0, mNote null.
        Bundle extras_ = getIntent().getExtras();
        if (extras_!= null) {
            if (extras_.containsKey(M_POSITION_EXTRA)) {
                mPosition = ((int) extras_.getInt(M_POSITION_EXTRA));
            }
            if (extras_.containsKey(M_QUESTION_ID_EXTRA)) {
                mQuestionId = ((int) extras_.getInt(M_QUESTION_ID_EXTRA));
            }
            if (extras_.containsKey(M_NOTE_EXTRA)) {
                mNote = ((NoteBean) extras_.getSerializable(M_NOTE_EXTRA));
            }
        }
    }

    @Override
    public void setIntent(Intent newIntent) {
        super.setIntent(newIntent);
        injectExtras_();
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        // afterViews needs mSelectorBar, so it must stay after getSelectorBar. Unlike the other
        // activities, setFullScreen runs first here.
        setFullScreen();
        getSelectorBar();
        afterViews();
    }

    @Override
    public View findViewById(int id) {
        return super.findViewById(id);
    }

}
