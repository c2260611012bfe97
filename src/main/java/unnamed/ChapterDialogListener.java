/*
 * On click, shows a dialog with one question's chapter path. The chapters list holds one inner
 * list of chapter beans per position. Their names are joined in order after a fixed heading, and
 * the heading up to its colon is coloured with the peach colour resource.
 */
package unnamed;

import android.app.Dialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.QuestionBean;

import java.util.ArrayList;

class ChapterDialogListener implements View.OnClickListener {

    final QuestionAdapter adapter;
    final ArrayList chapters;
    final int position;

    ChapterDialogListener(QuestionAdapter adapter, ArrayList chapters, int position) {
        this.adapter = adapter;
        this.chapters = chapters;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        Dialog dialog = new Dialog(adapter.fragment.getActivity(), R.style.MyDialog);
        View contentView = View.inflate(adapter.fragment.getActivity(), R.layout.dialog_chapter, null);
        TextView textview = (TextView) contentView.findViewById(R.id.tv_chapter);
        StringBuilder stringbuilder = new StringBuilder();
        stringbuilder.append("\u7ae0\u8282:\r\n");
        // For a path of three chapters A, B, C the text becomes the heading followed by "A -> B ->
        // C"; the separator is skipped after the last name.
        for (int i = 0; i < ((ArrayList) chapters.get(position)).size(); i++) {
            stringbuilder.append(((QuestionBean.ChapterBean) ((ArrayList) chapters.get(position)).get(i)).getChapterName());
            if (i < ((ArrayList) chapters.get(position)).size() - 1)
                stringbuilder.append(" -> ");
        }

        // The heading appended above contains a colon, so indexOf finds it. The span runs from 0
        // to colonIndex + 1 with an exclusive end, so the colon itself is coloured and the chapter
        // names are not.
        int colonIndex = stringbuilder.toString().indexOf(":");
        SpannableString spannablestring = new SpannableString(stringbuilder.toString());
        spannablestring.setSpan(new ForegroundColorSpan(adapter.fragment.getActivity().getResources().getColor(R.color.peach)), 0, colonIndex + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textview.setText(spannablestring);
        dialog.setContentView(contentView);
        dialog.show();
    }
}
