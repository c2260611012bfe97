/*
 * Shows a small options dialog for the current exercise item, with a collect/uncollect toggle, a
 * share entry and a choice of three question font sizes. The constructor inflates the given
 * layout, then reads the current item, its object type and its collected flag once from the
 * activity's delegate. Object type 2 wires up collect and share, while types 1 and 3 disable both
 * views. A collect click posts a collect or uncollect request through Network, chosen by the check
 * box's current state. A font size click checks one option and stores 14, 16 or 18 in
 * UserInfoPref_, and the next dialog reads that value back to restore the checked option.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.data.manager.DataManager2;
import cn.dorvemex.android.shuati.data.manager.IDataManager;
import cn.dorvemex.android.shuati.share.ui.ShareDialog;

import unnamed.QuestionCollectResponseListener;

public class ExerciseActivity$QuestionMoreDialog extends Dialog implements View.OnClickListener {
    public final ExerciseActivity activity;
    /**
     * Snapshot of the delegate's collected flag, taken once in setupViews.
     */
    public boolean collected;
    public CheckedTextView collectCheckBox;
    TextView shareView;
    RelativeLayout fontSizeLayout;
    CheckedTextView smallFontOption;
    CheckedTextView mediumFontOption;
    CheckedTextView largeFontOption;

    /**
     * 1 and 3 disable collect and share, and 2 enables them. Any other value leaves both views as
     * inflated, with no click listener.
     */
    int objectType;
    int currentItem;
    View contentView;

    UserInfoPref_ prefs;
    /**
     * The layout is inflated before setupViews because setupViews looks up every child view in
     * contentView. The collect and share views may be absent, but the three font options must
     * exist whenever font_size_layout does.
     */
    public ExerciseActivity$QuestionMoreDialog(ExerciseActivity activity, Context context, int layoutId) {
        super(context, R.style.OptionsDialog);
        this.activity = activity;
        prefs = new UserInfoPref_(context);
        contentView = getLayoutInflater().inflate(layoutId, null );
        setupViews();
    }

    private void setupViews() {
        // These values are read once, when the dialog is built. toggleCollection asks the delegate
        // for the current item again at click time.
        currentItem = activity.delegate.getCurrentItem();
        objectType = activity.delegate.getCurrentObjectType(currentItem);
        collected = activity.delegate.isCurrentCollected();
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        // The dialog is two fifths of the screen width, and the multiplication happens first, so a
        // 1080 px screen gives 2160 / 5 = 432 px.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(2 * width / 5, LinearLayout.LayoutParams.WRAP_CONTENT);
        setContentView(contentView, layoutParams);
        collectCheckBox = (CheckedTextView) contentView.findViewById(R.id.collect);

        shareView = (TextView)contentView.findViewById(R.id.share_question);

        switch (objectType) {
            case 1:
            case 3:
                if(collectCheckBox != null) {
                    collectCheckBox.setEnabled(false);
                }
                if(shareView != null) {
                    shareView.setEnabled(false);
                }
                break;
            case 2:
                if(collectCheckBox != null) {
                    // Syncs the check state and the label to the snapshot before any click can
                    // toggle it.
                    setCollected(collected);
                    collectCheckBox.setOnClickListener(this);
                }
                if(shareView != null) {
                    shareView.setOnClickListener(this);
                }
                break;
        }

        fontSizeLayout = (RelativeLayout)contentView.findViewById(R.id.font_size_layout);
        if(fontSizeLayout != null) {
            // The options are not null-checked, so they must exist in any layout that has
            // font_size_layout.
            smallFontOption = (CheckedTextView) contentView.findViewById(R.id.id_font_size_option_small);
            smallFontOption.setOnClickListener(this);
            mediumFontOption = (CheckedTextView) contentView.findViewById(R.id.id_font_size_option_medium);
            mediumFontOption.setOnClickListener(this);
            largeFontOption = (CheckedTextView) contentView.findViewById(R.id.id_font_size_option_large);
            largeFontOption.setOnClickListener(this);

            // 恢复设置
            int fontSize = prefs.fontSize().get();
            // 18 maps to large and 16 to medium. Every other stored value, including 14, falls
            // back to small.
            if(fontSize == 18) {
                smallFontOption.setChecked(false);
                mediumFontOption.setChecked(false);
                largeFontOption.setChecked(true);
            } else if(fontSize == 16) {
                smallFontOption.setChecked(false);
                mediumFontOption.setChecked(true);
                largeFontOption.setChecked(false);
            } else {
                smallFontOption.setChecked(true);
                mediumFontOption.setChecked(false);
                largeFontOption.setChecked(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Each font case checks exactly one option and saves the same 14/16/18 values that
        // setupViews maps back when restoring.
        switch (v.getId()) {
            case R.id.collect:
                toggleCollection(v);
                break;
            case R.id.share_question:
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setCancelable(true);
                // The share dialog is shown through the activity's support fragment manager under
                // the tag "share".
                shareDialog.show(activity.getSupportFragmentManager(), "share");
                break;
            case R.id.id_font_size_option_small:
                smallFontOption.setChecked(true);
                mediumFontOption.setChecked(false);
                largeFontOption.setChecked(false);
                saveFontSize(14);
                break;
            case R.id.id_font_size_option_medium:
                smallFontOption.setChecked(false);
                mediumFontOption.setChecked(true);
                largeFontOption.setChecked(false);
                saveFontSize(16);
                break;
            case R.id.id_font_size_option_large:
                smallFontOption.setChecked(false);
                mediumFontOption.setChecked(false);
                largeFontOption.setChecked(true);
                saveFontSize(18);
                break;
        }
    }

    /**
     * 将此题添加到收藏/取消收藏, 结果同步到远程
     * @param view
     */
    private void toggleCollection(View view) {
        // If the delegate returns no question for the current item, nothing is sent.
        QuestionBean questionBean = activity.delegate.getSpecificQuestion(activity.delegate.getCurrentItem());
        if(questionBean != null) {
            int questionId = questionBean.getId();
            QuestionCollectResponseListener listener = new QuestionCollectResponseListener(this, activity, view);
            IDataManager dataManager = DataManager2.getInstance(activity);
            int gradeId = dataManager.getCurrentGradeId();
            int courseId = dataManager.getCurrentCourseId();
            // The state before the request decides the call, so a checked box posts an uncollect
            // and an unchecked one posts a collect. The box itself is not changed here, and the
            // view is handed to the response listener.
            if(((CheckedTextView)view).isChecked()) {
                new Network(activity).postUnCollection(listener, courseId, gradeId, questionId);
            } else { // 添加收藏
                new Network(activity).postCollection(listener, courseId, gradeId, questionId);
            }
        }
    }

    /**
     * Keeps the checked state and the label in step: collected shows the cancel_collect string,
     * and not collected shows collect.
     */
    private void setCollected(boolean collected) {
        collectCheckBox.setChecked(collected);
        if(collected) {
            collectCheckBox.setText(activity.getResources().getString(R.string.cancel_collect));
        } else {
            collectCheckBox.setText(activity.getResources().getString(R.string.collect));
        }
    }

    /**
     * The stored value is what setupViews reads back the next time this dialog is built.
     */
    private void saveFontSize(int fontSize) {
        prefs.fontSize().put(fontSize);
    }
}
