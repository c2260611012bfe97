/*
 * Edits an existing note or writes a new one for a question, hosted in an EditNoteFragment.
 * onCreate applies the theme, gets the data manager, reuses or adds the fragment, and copies the
 * incoming note into originalNote. afterViews installs a confirm navigation button and a more
 * button that starts disabled. The fragment reports through onAction whether there is something to
 * save, and that enables the more button. Back then asks before discarding. Saving turns the
 * fragment's note into JSON and sends it as a new note when there was no original, or as an update
 * otherwise. Listener classes reach private state through the static accessors.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ChampionApplication;
import cn.dorvemex.android.shuati.Constant;
import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.data.bean.NotePostedBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.theme.ThemeUtlis;
import cn.dorvemex.android.shuati.ui.fragment.EditNoteFragment;
import cn.dorvemex.android.shuati.ui.fragment.EditNoteFragment$InFragmentAction;
import cn.dorvemex.android.shuati.ui.views.CommonDialog;

import com.google.gson.Gson;

import java.util.ArrayList;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Extra;

import unnamed.EditNoteDismissAndFinishListener;
import unnamed.EditNoteDismissAndRunListener;
import unnamed.EditNoteFirstClickListener;
import unnamed.EditNoteSaveResponseListener;
import unnamed.EditNoteSecondClickListener;
import unnamed.EditNoteUpdateResponseListener;

@EActivity(R.layout.activity_city)
public class EditNoteActivity extends BaseActivity implements
        EditNoteFragment$InFragmentAction {
    // Accessors used by the listener classes in the unnamed package
    public static void requestExit(EditNoteActivity activity) {
        // Gives a listener the same choice between finishing and asking that the back key makes.
        activity.exitOrConfirm();
    }

    public static void save(EditNoteActivity activity) {
        activity.saveNote();
    }

    public static CommonDialog getDiscardDialog(EditNoteActivity activity) {
        // Null until showDiscardDialog has run at least once.
        return activity.discardDialog;
    }

    public static void endSaving(EditNoteActivity activity) {
        activity.hideSavingState();
    }

    public static IDataManager getDataManager(EditNoteActivity activity) {
        // Null until onCreate has run.
        return activity.dataManager;
    }

    public static void startActivity(Context context, NoteBean note,
            int questionId) {
        // Sets no "position" extra, so the started activity keeps mPosition at -1. It launches
        // with start(), so no result comes back.
        EditNoteActivity_.intent(context).mNote(note).mQuestionId(questionId)
                .start();
    }

    /**
     * Holds the note as it was opened. Null means saveNote creates a new note. Non-null means
     * saveNote updates the note with this id.
     */
    private NoteBean originalNote;
    @Extra("note")
    public NoteBean mNote;
    /**
     * Stays -1 when the intent has no "position" extra. No shown code in this class reads it.
     */
    @Extra("position")
    public int mPosition = -1;
    @Extra("question_id")
    protected int mQuestionId;
    private TextView moreButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserInfoPref_ pref = new UserInfoPref_(this);
        setTheme(pref.theme().get() == Constant.THEME_DAY ? R.style.Champion_Default
                : R.style.Champion_Night);
        dataManager = DataManager2.getInstance(this);
        FragmentManager fm = getSupportFragmentManager();
        // Looking up the container first means a fragment restored on recreation is reused instead
        // of a second one being added on top.
        editFragment = (EditNoteFragment) fm.findFragmentById(R.id.fragment_container);
        if (editFragment == null) {
            editFragment = EditNoteFragment.newInstance(mNote, mQuestionId);
            fm.beginTransaction().add(R.id.fragment_container, editFragment)
                    .commit();
        }
        if (mNote != null) {
            // Copied field by field from the extra before any editing, so id and question id
            // reflect the note as opened.
            originalNote = new NoteBean();
            originalNote.setId(mNote.getId());
            originalNote.setQuestionId(mNote.getQuestionId());
            originalNote.setCreatedTime(mNote.getCreatedTime());
            originalNote.setContent(mNote.getContent());
            originalNote.setImages(mNote.getImages());
        }
    }

    @AfterViews
    protected void afterViews() {
        mSelectorBar.removeTitle();
        mSelectorBar.setNavigationButton(R.drawable.navigator_confirm,
                new EditNoteFirstClickListener(this));
        moreButton = (TextView) View.inflate(EditNoteActivity.this,
                R.layout.more_button, null);
        // Its enabled state stands for "has unsaved changes". onAction sets it, and exitOrConfirm
        // reads it.
        moreButton.setEnabled(false);
        moreButton
                .setOnClickListener(new EditNoteSecondClickListener(EditNoteActivity.this));
        mSelectorBar.setMoreButton(moreButton);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitOrConfirm();
            // Back is always consumed here, so the activity closes only through exitOrConfirm.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void exitOrConfirm() {
        // The null check covers a back press that arrives before afterViews has created the
        // button.
        if (moreButton == null || !moreButton.isEnabled()) {
            finish();
        } else {
            showDiscardDialog();
        }
    }

    private CommonDialog discardDialog;

    private void showDiscardDialog() {
        // A new dialog is built on each call. The field keeps only the latest one, for onDestroy
        // and the accessor.
        discardDialog = new CommonDialog(EditNoteActivity.this);
        discardDialog.setCanceledOnTouchOutside(false);
        discardDialog.setMessage("笔记已修改，不保存？");
        discardDialog
                .setCancelButton("不保存", new EditNoteDismissAndFinishListener(EditNoteActivity.this));
        discardDialog.setOkButton("保存", new EditNoteDismissAndRunListener(EditNoteActivity.this));
        discardDialog.show();
    }

    private Dialog loadingDialog;

    private void saveNote() {
        // Blocks repeat taps while a request is pending. hideSavingState makes the button
        // clickable again.
        moreButton.setClickable(false);
        String request = null;
        if (editFragment != null) {
            // The fragment's current note replaces mNote. Without a fragment, the note from the
            // intent is sent as it came.
            mNote = editFragment.getNewNote();
        }
        boolean isDelete = false;
        if (mNote != null) {
            NotePostedBean notePostedBean = new NotePostedBean();
            notePostedBean.setContent(mNote.getContent());
            notePostedBean
                    .setImages(mNote.getImages() == null ? new ArrayList<>()
                            : mNote.getImages());
            notePostedBean.setQuestionId(mNote.getQuestionId());
            request = new Gson().toJson(notePostedBean);
            // Empty content plus no images marks the request as a delete. Only the update path
            // uses this flag. For example, an existing note edited down to "" with no images sends
            // isDelete true. If mNote is null, request stays null.
            if (TextUtils.isEmpty(mNote.getContent())
                    && (mNote.getImages() == null || mNote.getImages().size() == 0)) {
                isDelete = true;
            }
        }
        Network net = new Network(this);
        String message = "";
        // Create or update depends on originalNote, not mNote, so the id sent is the one the note
        // had when the screen opened.
        if (originalNote == null) {
            net.saveNote(new EditNoteSaveResponseListener(this, this),
                    dataManager.getCurrentCourseId(),
                    dataManager.getCurrentGradeId(), request);
            message = "正在保存笔记...";
        } else {
            net.updateNote(new EditNoteUpdateResponseListener(this, this,
                    isDelete), dataManager.getCurrentCourseId(),
                    dataManager.getCurrentGradeId(), originalNote.getId(),
                    request);
            message = "正在更新笔记...";
        }
        // The dialog is built once, with the first message. Later saves reuse it, so a second save
        // keeps the text of the first.
        if (loadingDialog == null) {
            loadingDialog = ChampionApplication.createLoadingDialog(this,
                    message, EditNoteActivity.this);
        }
        loadingDialog.show();
    }

    private void hideSavingState() {
        moreButton.setClickable(true);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    private EditNoteFragment editFragment;
    private IDataManager dataManager;

    @Override
    public void onAction(boolean usable) {
        // The flag drives both clickability and enabled state. Tablets take the text colour from a
        // colour resource, and phones from a theme attribute.
        moreButton.setClickable(usable);
        if (usable) {
            if (ChampionApplication.isTablet()) {
                moreButton.setTextColor(getResources().getColor(
                        R.color.actionbar_more_selector));
            } else {
                moreButton.setTextColor(ThemeUtlis.getColor(this,
                        R.attr.basicColorSelector3));
            }
            moreButton.setEnabled(true);
        } else {
            moreButton.setTextColor(ThemeUtlis.getColor(this,
                    R.attr.basicColorSelector1));
            moreButton.setEnabled(false);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed so neither is left showing after the activity is destroyed.
        if (discardDialog != null) {
            discardDialog.dismiss();
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
