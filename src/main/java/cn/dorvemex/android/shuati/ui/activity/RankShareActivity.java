/*
 * Sets the activity_rank_share layout and reads the RankBean from the "RankBean" extra. The back
 * button gets a RankShareFinishListener.
 */
package cn.dorvemex.android.shuati.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.RankBean;

import unnamed.RankShareFinishListener;

/**
 * 排名分享界面：显示分享图的缩略图和分享目标；RankShareableImplActivity 负责生成图片和分享。
 */
public class RankShareActivity extends FragmentActivity {

    protected RankBean rankBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rank_share);
        // Null when the extra is missing. The subclass reads this field as soon as this onCreate
        // returns.
        rankBean = (RankBean) getIntent().getSerializableExtra("RankBean");
        findViewById(R.id.btn_back).setOnClickListener(new RankShareFinishListener(this));
    }
}
