/*
 * Plain holder for the child views of one question row, so they can be looked up once and reused
 * when the row is rebound. It keeps a reference to its adapter, and its other fields are public
 * view references that are filled in from outside.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ui.views.GapFillingGroup;
import cn.dorvemex.android.shuati.ui.views.OptionGroup;

import com.dralatro.common.widget.FlowLayout;
import com.dralatro.lml.LmlView;

class ViewHolder {

    final QuestionAdapter adapter;
    public LinearLayout analysisLayout;
    public LinearLayout answerLayout;
    public ImageView imageView;
    public View dividerView;
    public TextView hintText;
    public LinearLayout expandLayout;
    public LmlView contentLml;
    public FlowLayout tagFlowLayout;
    public CheckedTextView optionCheck;
    public OptionGroup optionGroup;
    public GapFillingGroup gapFillingGroup;
    public View spacerView;
    public LmlView questionView;
    public LmlView explainView;
    public TextView typeText;
    public TextView titleText;
    public TextView numberText;
    public TextView scoreText;
    public CheckedTextView favoriteCheck;

    ViewHolder(QuestionAdapter adapter) {
        this.adapter = adapter;
    }
}
