/*
 * A header that callers can embed, refresh from a chapter bean, and ask whether it is in exam
 * mode.
 */
package cn.dorvemex.android.shuati.ui.views.mainheader;

import android.view.View;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;

public interface IKeyPointTreeFragmentHeader {
    View getHeader();

    void syncView(ChapterMetaBean bean);

    boolean isExam();
}
