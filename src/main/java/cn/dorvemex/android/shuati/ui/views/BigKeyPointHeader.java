/*
 * Inflates header_big_key_point as a key-point tree header, keeping its four text views and
 * sending clicks on the goExercise view to a HeaderClickListener built from this header. The click
 * listener passed to the constructor is stored and exposed through the static getter rather than
 * attached to a view here. getHeader returns the inflated view.
 */
package cn.dorvemex.android.shuati.ui.views;

import cn.dorvemex.android.shuati.R;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;

import unnamed.HeaderClickListener;

public class BigKeyPointHeader implements IKeyPointTreeFragmentHeader
{
    

    private Context context;
    private View headerView;
    private View.OnClickListener clickListener;
    
    private TextView countText;
    private TextView progressText;
    private TextView titleText;
    private TextView subtitleText;
    
    // 供头部点击监听器读取外部回调
    public static View.OnClickListener getClickListener(BigKeyPointHeader header)
    {
        return header.clickListener;
    }
    
    public BigKeyPointHeader(Context context, View.OnClickListener l)
    {
        this.context = context;
        this.clickListener = l;
        // Views are inflated during construction, so getHeader returns a ready view as soon as the
        // object exists.
        initViews();
    }

    private void initViews()
    {
        // With no parent the view gets no parent layout params, and the caller must attach it
        // somewhere.
        headerView = View.inflate(context, R.layout.header_big_key_point, null);
        
        titleText = (TextView) headerView.findViewById(R.id.titleText);
        subtitleText = (TextView) headerView.findViewById(R.id.subtitleText);
        progressText = (TextView) headerView.findViewById(R.id.progressText);
        countText = (TextView) headerView.findViewById(R.id.countText);
        
        View goExerciseView= headerView.findViewById(R.id.goExercise);
        // Only goExercise gets a click handler; the text views are not clickable through this
        // class.
        goExerciseView.setOnClickListener(new HeaderClickListener(this));
    }

    @Override
    public void syncView(ChapterMetaBean bean)
    {
        Log.d("BigKeyPointHeader", "syncView");
    }

    @Override
    public View getHeader()
    {
        return headerView;
    }

    @Override
    public void upDateData(int questionNum, int answerNum)
    {
        
    }

}
