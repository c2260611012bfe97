/*
 * Contract for a key-point tree header: supplies its view, refreshes from chapter metadata and
 * accepts question and answer counts.
 */
package cn.dorvemex.android.shuati.ui.views;

import android.view.View;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;

/**
 * 科目知识点树标头抽象
 */
public interface IKeyPointTreeFragmentHeader
{
    void syncView(ChapterMetaBean bean);
    
    View getHeader();
    
    void upDateData(int questionNum,int answerNum);
}
