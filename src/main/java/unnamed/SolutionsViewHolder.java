/*
 * Plain holder of the view references for one solution row, so that row code can reach each widget
 * through public fields without looking it up again. The constructor sets only the adapter, so
 * every view field stays null until code outside this class assigns it.
 */
package unnamed;

import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.ui.adaptor.SolutionsListAdapter;
import cn.dorvemex.android.shuati.ui.views.GapFillingGroup;
import cn.dorvemex.android.shuati.ui.views.OptionGroup;

import com.dralatro.common.widget.FlowLayout;
import com.dralatro.lml.LmlView;

public class SolutionsViewHolder {
  
  final SolutionsListAdapter adapter;
  public TextView indexText;
  public TextView typeText;
  public TextView timeText;
  public TextView scoreText;
  public TextView noteText;
  public CheckedTextView expandToggle;
  public CheckedTextView favoriteToggle;
  public FlowLayout tagLayout;
  public LinearLayout footerLayout;
  public LmlView questionView;
  public LinearLayout answerLayout;
  public LmlView answerView;
  public ImageView imageView;
  public OptionGroup optionGroup;
  public GapFillingGroup gapFillingGroup;
  public LinearLayout analysisLayout;
  public LmlView analysisView;
  public View footer;
  public View divider;
  public TextView answerText;
  public TextView noteTitle;
  public LinearLayout noteLayout;
  public TextView noteContent;
  public LinearLayout noteImages;
  
  public SolutionsViewHolder(SolutionsListAdapter adapter){
    this.adapter = adapter;
  }

}
