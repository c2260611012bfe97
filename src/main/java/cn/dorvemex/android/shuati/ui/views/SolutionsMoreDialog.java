/*
 * Shows a small popup dialog, two fifths of the screen wide, that offers sharing and a choice of
 * three reading font sizes. The constructor inflates the menu, sets this dialog as the click
 * listener of every button and checks the stored size. Each size click then moves the check mark
 * and writes the size back to the user preferences. The share button opens a share dialog through
 * the supplied fragment manager. The question setter only stores a reference for callers to read
 * back.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;
import cn.dorvemex.android.shuati.share.ui.ShareDialog;

public class SolutionsMoreDialog extends Dialog implements View.OnClickListener {

    private CheckedTextView shareButton, size14Button, size16Button, size18Button;
    /**
     * Needed only when share is tapped, to show the share dialog fragment.
     */
    private FragmentManager fragmentManager;

    QuestionBean currentQuestion;

    UserInfoPref_ userInfoPref;

    public SolutionsMoreDialog(Context context, FragmentManager fragmentManager) {
        super(context, R.style.Dialog);
        userInfoPref = new UserInfoPref_(context);
        this.fragmentManager = fragmentManager;

        LayoutInflater inflater = getLayoutInflater();
        View view = inflater.inflate(R.layout.solutions_more_popup_menu, null);

        int windowWidth = getContext().getResources().getDisplayMetrics().widthPixels;
        // The width is two fifths of the display width in pixels; for example, 1080 px gives 432
        // px. The height wraps the menu.
        setContentView(view, new LinearLayout.LayoutParams(windowWidth * 2 / 5, LinearLayout.LayoutParams.WRAP_CONTENT));

        shareButton = (CheckedTextView) view.findViewById(R.id.share_button);
        size14Button = (CheckedTextView) view.findViewById(R.id.menu_font_size_14_button);
        size16Button = (CheckedTextView) view.findViewById(R.id.menu_font_size_16_button);
        size18Button = (CheckedTextView) view.findViewById(R.id.menu_font_size_18_button);

        shareButton.setOnClickListener(this);
        size14Button.setOnClickListener(this);
        size16Button.setOnClickListener(this);
        size18Button.setOnClickListener(this);

        updateFontSizeChecked();

    }

    /**
     * Exactly one size item ends up checked: 18 and 16 match their own buttons, and any other
     * stored value checks 14.
     */
    private void updateFontSizeChecked() {
        int fontSize = userInfoPref.fontSize().get();

        if (fontSize == 18) {
            size14Button.setChecked(false);
            size16Button.setChecked(false);
            size18Button.setChecked(true);
        } else if (fontSize == 16) {
            size14Button.setChecked(false);
            size16Button.setChecked(true);
            size18Button.setChecked(false);
        } else {
            size14Button.setChecked(true);
            size16Button.setChecked(false);
            size18Button.setChecked(false);
        }
    }

    public QuestionBean getCurrentQuestion() { return currentQuestion;}

    public void setCurrentQuestion(QuestionBean question) { this.currentQuestion = question; }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.share_button:
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setCancelable(true);
                shareDialog.show(fragmentManager, "share");
                break;
            case R.id.menu_font_size_14_button:
                // Check marks are set directly before saving, so the menu shows the choice without
                // reading the preferences again.
                size14Button.setChecked(true);
                size16Button.setChecked(false);
                size18Button.setChecked(false);
                saveFontSize(14);
                break;
            case R.id.menu_font_size_16_button:
                size14Button.setChecked(false);
                size16Button.setChecked(true);
                size18Button.setChecked(false);
                saveFontSize(16);
                break;
            case R.id.menu_font_size_18_button:
                size14Button.setChecked(false);
                size16Button.setChecked(false);
                size18Button.setChecked(true);
                saveFontSize(18);
                break;
        }
    }

    private void saveFontSize(int size){
        // Persists the size in the user preferences, the same value updateFontSizeChecked reads.
        userInfoPref.fontSize().put(size);
    }

}
