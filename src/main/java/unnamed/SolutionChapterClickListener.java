/*
 * On click, builds a dialog listing the chapter path of one item. The list element at the bound
 * position is cast to a list of chapter beans, and their names are joined after a fixed header. A
 * color span is set from the start of the text through the first colon.
 */
package unnamed;

import android.app.Dialog;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.QuestionBean.ChapterBean;
import cn.dorvemex.android.shuati.ui.adaptor.SolutionsListAdapter;

import java.util.ArrayList;

public class SolutionChapterClickListener implements View.OnClickListener {

    public SolutionChapterClickListener(SolutionsListAdapter adapter, ArrayList list, int position) {
        this.adapter = adapter;
        this.list = list;
        this.position = position;
    }
    
    final SolutionsListAdapter adapter;
    final ArrayList list;
    final int position;
	
    @Override
    public void onClick(View v) {
        // The dialog uses the adapter's context and common dialog style, and the tips layout is
        // inflated with no parent.
        Dialog dialog = new Dialog(adapter.context, R.style.dialog_common);
        View layout = View.inflate(adapter.context, R.layout.dialog_tips, null);
        TextView tv = (TextView) layout.findViewById(R.id.tv_tips);
        StringBuilder sb = new StringBuilder();
        sb.append("章节:\r\n");
        // The raw list is cast on each access, so an element at this position that is not a list
        // throws ClassCastException. Names are separated by " -> " with none after the last:
        // chapters A, B, C give "A -> B -> C" after the header. An empty chapter list leaves just
        // the header.
        for (int i = 0; i < ((ArrayList<ChapterBean>) list.get(position)).size(); ++i) {
            sb.append(((ArrayList<ChapterBean>) list.get(position)).get(i).getChapterName());
            if (i < ((ArrayList<ChapterBean>) list.get(position)).size() - 1) {
                sb.append(" -> ");
            }
        }
        // The first colon is the header's, so the span runs from index 0 through that colon, since
        // the end is stringEnd + 1.
        int stringEnd = sb.toString().indexOf(":");
        SpannableString ss = new SpannableString(sb.toString());
        ss.setSpan(
                new ForegroundColorSpan(adapter.context.getResources().getColor(
                        R.color.exercise_option_collected_statement_orange)), 0, stringEnd + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv.setText(ss.toString());
        dialog.setContentView(layout);
        dialog.show();
    }

}
