/*
 * A tappable answer row made of a lettered check indicator beside a content view. After XML
 * inflation, initViews finds both children and makes the row its own click and long-click handler,
 * so bind and the check methods work only on an inflated row. bind labels the row A, B, C and so
 * on from its position, then picks the indicator's background and text color from the answer
 * state, the selected flag and the check mode. A click toggles the check and a long press clears
 * and disables it; both report the result to the single listener set through setListener.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Api;
import cn.dorvemex.android.shuati.data.UserInfoPref_;

import com.dralatro.lml.LmlView;

public class OptionItem extends LinearLayout implements
        View.OnClickListener, View.OnLongClickListener {

    public static final String TAG = "OptionItem";

    /**
     * Only listener told about changes by onClick and onLongClick; when null, changes go
     * unreported.
     */
    protected OptionItem$OnCheckedChangeListener listener;

    private CheckedTextView checkedTextView;

    /**
     * Shows the option text. setFontSize uses it without a null check, so that method needs
     * initViews to have run.
     */
    private LmlView contentView;

    /**
     * Selected flag from the last bind; it chooses between the multi and the single drawable sets.
     */
    private boolean selected;
    private String content;
    /**
     * Answer states passed to bind. Any other value except -1 falls to the default switch
     * branches, and -1 means there is no answer state at all.
     */
    public static final int ANSWER_NO_ANSWER = 0;
    public static final int ANSWER_NO_ANSWER_DISABLE = 1;
    public static final int ANSWER_CORRECT = 2;
    public static final int ANSWER_WRONG = 3;
    public static final int ANSWER_HALF_CORRECT = 4;

    public OptionItem(Context context) {
        this(context, null);
    }

    public OptionItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OptionItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);      
    }

    public void setFontSize(int fontSize){
		// The size is in dp rather than sp, so it does not follow the system font scale.
		contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, fontSize);
    }

    /**
     * The caller supplies all the state, so a reused row shows what this call asks for, except
     * where a branch below leaves a property untouched.
     */
    public void bind(int position, String content, boolean selected,
            int answer, boolean need_check_answer) {
        // The letter comes from the position: 65 is 'A', so position 0 shows A and position 2
        // shows C.
        checkedTextView.setText(String.valueOf((char) (65 + position)));
        this.content = content;
        if (contentView != null) {
            contentView.setContent(content);
        }
        this.selected = selected;
        // With -1 only the check mode and the selection decide the look. In the non-check branch
        // the text color keeps whatever it was before.
        if (answer == -1) {
            // In check mode, position 0 gets the true selector and every other position gets the
            // false one; the letter is hidden by a transparent text color.
            if (need_check_answer) {
                checkedTextView.setBackgroundResource(position == 0 ? R.drawable.selector_option_true : R.drawable.selector_option_false);
                checkedTextView.setTextColor(Color.TRANSPARENT);
            } else {
                // When the row is not selected, the background is not touched and keeps whatever
                // an earlier bind set.
                if (selected) {
                    checkedTextView.setBackgroundResource(R.drawable.check_box_option_multi_item);
                }
            }
        } else {
            int id;
            // Holds a color resource id, which is turned into a color only at the end.
            int textColor;
            // Check mode ignores selection: position 0 uses the true drawables and other positions
            // the false ones, and ANSWER_HALF_CORRECT falls to the disabled pair.
            if (need_check_answer) {
            	textColor = R.color.transparent;
                switch (answer) {
                case ANSWER_CORRECT:
                    id = position == 0 ? R.drawable.option_btn_true_checked : R.drawable.option_btn_false_checked;
                    break;
                case ANSWER_WRONG:
                    id = position == 0 ? R.drawable.option_btn_true_wrong : R.drawable.option_btn_false_wrong;
                    break;
                case ANSWER_NO_ANSWER_DISABLE:
                case ANSWER_NO_ANSWER:
                default:
                    id = position == 0 ? R.drawable.option_btn_true_disable : R.drawable.option_btn_false_disable;
                    break;
                }
            } else {
                // Selected rows use the multi drawable set; for example ANSWER_WRONG gives
                // option_btn_multi_wrong with white text.
                if (selected) {
                    textColor = R.color.text_white;
                    switch (answer) {
                        case ANSWER_CORRECT:
                            id = R.drawable.option_btn_multi_checked;
                            break;
                        case ANSWER_WRONG:
                            id = R.drawable.option_btn_multi_wrong;
                            break;
                        case ANSWER_NO_ANSWER_DISABLE:
                            textColor = R.color.text_hint;
                            id = R.drawable.option_btn_multi_disable;
                            break;
                        case ANSWER_HALF_CORRECT:
                        	id = R.drawable.option_btn_multi_half;
                        	break;
                        case ANSWER_NO_ANSWER:
                        default:
                            textColor = R.color.selector_text_option_button;
                            id = R.drawable.check_box_option_multi_item;
                            break;
                    }

                } else {
                    // Unselected rows use the single set. ANSWER_HALF_CORRECT has no case here, so
                    // it ends in the default and shows the plain single check box.
                    textColor = R.color.text_white;
                    switch (answer) {
                        case ANSWER_CORRECT:
                            id = R.drawable.option_btn_single_checked;
                            break;
                        case ANSWER_WRONG:
                            id = R.drawable.option_btn_wrong;
                            break;
                        case ANSWER_NO_ANSWER_DISABLE:
                            textColor = R.color.text_hint;
                            id = R.drawable.option_btn_single_disable;
                            break;
                        case ANSWER_NO_ANSWER:
                        default:
                            id = R.drawable.check_box_option_single_item;
                            textColor = R.color.selector_text_option_button;
                            break;
                    }
                }
            }

            checkedTextView.setBackgroundResource(id);
            // getResources().getColor turns the stored id into a color, so textColor must always
            // name a color resource.
            checkedTextView.setTextColor(getResources().getColor(textColor));
        }
    }

    /**
     * Runs from onFinishInflate, so both children come from the inflated layout. The content view
     * is then set up with the course id read from user preferences.
     */
    void initViews() {
        contentView = (LmlView) findViewById(R.id.op_item_tv);
        checkedTextView = (CheckedTextView) findViewById(R.id.check_text_view);
        setOnClickListener(this);
        setOnLongClickListener(this);
        int courseId = new UserInfoPref_(getContext()).courseId().get();
        Api.setQQDelegate(getContext(), contentView, courseId);
    }
    
    public boolean isChecked(){
    	return checkedTextView.isChecked();
    }

    public void setChecked(boolean checked) {
        checkedTextView.setChecked(checked);
         
    }

    /**
     * Checkability is the indicator's enabled state: a long press turns it off and the next click
     * turns it back on.
     */
    public boolean isCheckable() {
        return checkedTextView.isEnabled();
    }
    
    public void setCheckable(boolean checkable){
    	checkedTextView.setEnabled(checkable);
    	
    }
    
    
    @Override
    public void onClick(View view) {
        if (checkedTextView.isEnabled()) {
            checkedTextView.toggle();
        } else {
            checkedTextView.setChecked(false);
            checkedTextView.setEnabled(true);
        }
        if (listener != null) {
            listener.onCheckedChanged(this, checkedTextView.isChecked());
        }
    }

    @Override
    public boolean onLongClick(View view) {
        boolean old = checkedTextView.isChecked();
        checkedTextView.setChecked(false);
        checkedTextView.setEnabled(false);
        if (old && listener != null) {
            listener.onCheckedChanged(this, false);
        }
        return true;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setListener(OptionItem$OnCheckedChangeListener listener) {
        this.listener = listener;
    }
}
