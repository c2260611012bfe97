/*
 * Renders a daily ranking into a shareable image made of three stacked parts: a title bar with
 * stage, rank type, time and area; a ten-row list; and a line with the user's own figure and
 * position. The stage text is read from preferences in the constructor. doInBackground builds the
 * three views, sizes each to the full width and a fixed dp height, and copies their drawing caches
 * onto one bitmap from top to bottom. It saves that bitmap to the temporary PNG path and returns
 * the Uri. A failing step calls onFailed and returns null.
 */
package cn.dorvemex.android.shuati.share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.Network$RankType;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.RankBean;
import cn.dorvemex.android.shuati.data.bean.RankBean$RankUserBean;

import com.dralatro.umeng.shares.Util;

import java.io.File;

public class RankImageTask extends CreateImageTask {

    private Context context;
    private RankBean rankBean;
    private int width;
    private int viewHeight;
    private float scale;
    private LayoutInflater inflater;
    private String stageDescribe;

    private int scaleToPx(int dp) {
        return (int) (dp * scale + 0.5f);
    }

    public RankImageTask(Context context, RankBean rankBean,
                         int width, int viewHeight, float scale) {
        this.context = context;
        this.rankBean = rankBean;
        inflater = LayoutInflater.from(context);
        this.width = width;
        this.viewHeight = viewHeight;
        this.scale = scale;
        int stage = new UserInfoPref_(context).gradeType().get();
        stageDescribe = Network.getStageDescribe(stage);
    }

    @Override
    protected Uri doInBackground(Void... params) {
        View titleView = null;
        View rankListView = null;
        View statsView = null;
        // Any exception while inflating or binding ends the task here, including a ranking list
        // shorter than ten entries.
        try {
            titleView = createTitleView(inflater, rankBean, stageDescribe);
            rankListView = createRankListView(inflater, rankBean);
            statsView = createStatsView(inflater, rankBean);
        } catch (Exception e) {
            if (mListener != null) {
                mListener.onFailed("create views failed");
            }
            return null;
        }

        // Fixed heights of 256, 535 and 54 dp; at scale 2 they become 512, 1070 and 108 px.
        measureView(titleView, width, scaleToPx(256));
        measureView(rankListView, width, scaleToPx(535));
        measureView(statsView, width, scaleToPx(54));

        layoutView(titleView);
        layoutView(rankListView);
        layoutView(statsView);

        // Read only after measure and layout, because the cache is filled from the laid-out view.
        Bitmap titleBmp = titleView.getDrawingCache(true);
        Bitmap listBmp = rankListView.getDrawingCache(true);
        Bitmap statsBmp = statsView.getDrawingCache(true);
        final int titleHeight = titleBmp.getHeight();
        final int listHeight = listBmp.getHeight();
        final int statsHeight = statsBmp.getHeight();
        // Parts are drawn at y offsets 0, titleHeight and titleHeight + listHeight, so the output
        // height is the sum of the three.
        final int totalHeight = titleHeight + listHeight + statsHeight;

        Bitmap out = null;
        Paint paint = createPaint();
        try {
            out = Bitmap.createBitmap(width,
                    totalHeight, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(out);
            canvas.drawBitmap(titleBmp, 0, 0, paint);
            titleBmp.recycle();

            canvas.drawBitmap(listBmp, 0, titleHeight, paint);
            listBmp.recycle();

            canvas.drawBitmap(statsBmp, 0, titleHeight + listHeight, paint);
            statsBmp.recycle();
        } catch (Exception e) {
            if (!titleBmp.isRecycled()) {
                titleBmp.recycle();
            }
            if (!listBmp.isRecycled()) {
                listBmp.recycle();
            }
            if (!statsBmp.isRecycled()) {
                statsBmp.recycle();
            }
            if (mListener != null) {
                mListener.onFailed("RankImageTask draw bmp failed");
            }
            e.printStackTrace();
            return null;
        }

        File tempFile = new File(ShareManager.getTempPngDir());
        try {
            Util.saveBmp(out, tempFile);
            // The output bitmap is recycled only after the save succeeds; the catch below recycles
            // it when the save throws.
            out.recycle();
        } catch (Exception e) {
            e.printStackTrace();
            if (!out.isRecycled()) {
                out.recycle();
            }
            if (mListener != null) {
                mListener.onFailed("save bmp failed");
            }
            return null;
        }
        Uri uri = Uri.fromFile(tempFile);
        return uri;
    }

    private static View createTitleView(LayoutInflater inflater,
                                        RankBean bean, String stageDescribe) {
        View topBar = inflater.inflate(R.layout.rank_img_top_bar, null);
        topBar.setDrawingCacheEnabled(true);

        TextView stageView = (TextView) topBar.findViewById(R.id.textView_stage);
        TextView rankTypeView = (TextView) topBar.findViewById(R.id.textView);
        TextView timeView = (TextView) topBar.findViewById(R.id.textView_time);
        TextView areaView = (TextView) topBar.findViewById(R.id.textView_area);

        stageView.setText(stageDescribe);
        // The rank type picks the heading, and any type other than TI_BA gets the second heading.
        String typeStr = bean.getType() == Network$RankType.TI_BA ? "每日题霸榜" : "每日学霸榜";
        rankTypeView.setText(typeStr);
        timeView.setText("生成时间: " + bean.getFormedTime());
        areaView.setText(bean.getArea());
        return topBar;
    }

    private static View createRankListView(LayoutInflater inflater, RankBean bean) {
        View listHeader = inflater.inflate(R.layout.rank_img_list_header, null);
        listHeader.setDrawingCacheEnabled(true);
        LinearLayout container = (LinearLayout) listHeader.findViewById(R.id.listView);
        RankBean$RankUserBean[] itemList = bean.getList();

        Network$RankType type = bean.getType();
        // Always ten rows, so bean.getList() must hold at least ten entries.
        for (int i = 0; i < 10; ++i) {
            View itemView = inflater.inflate(R.layout.rank_img_list_item, null);
            TextView nameView = (TextView) itemView.findViewById(2131427697);
            TextView schoolView = (TextView) itemView.findViewById(R.id.textView_school);
            TextView msgView = (TextView) itemView.findViewById(R.id.textView_msg);

            String name = itemList[i].getNickname();

            // A missing nickname or school is shown as fixed placeholder text instead of null.
            name = name == null ? "数据缺失" : name;
            // Rows are numbered from one; for example, i = 0 puts "1 " before the name.
            String prefix = "" + (i + 1);
            nameView.setText(prefix + " " + name);
            // The unit suffix follows the rank type: a count unit for TI_BA and a percent sign
            // otherwise.
            msgView.setText(itemList[i].getCountText(type) +
                    (type == Network$RankType.TI_BA ? " 道" : " %"));

            String school = itemList[i].getSchool();
            school = school == null ? "数据缺失" : school;
            schoolView.setText(school);

            container.addView(itemView);
        }


        return listHeader;
    }

    private static View createStatsView(LayoutInflater inflater, RankBean bean) {
        View statsView = inflater.inflate(R.layout.rank_img_stats, null);
        TextView textView = (TextView) statsView.findViewById(2131427698);
        TextView textView1 = (TextView) statsView.findViewById(R.id.textView1);
        TextView textView2 = (TextView) statsView.findViewById(2131427700);
        TextView textView3 = (TextView) statsView.findViewById(R.id.textView3);

        Network$RankType type = bean.getType();
        // The label, number, unit and rank are split across four text views; the label and unit
        // change with the rank type.
        String text = type == Network$RankType.TI_BA ? "我的答题量是 " : "我的正确率是 ";
        textView.setText(text);

        String count = type == Network$RankType.TI_BA ? bean.getCount() + "" : bean.getCount() + "";
        textView1.setText(count);

        String unit = type == Network$RankType.TI_BA ? " 道，排名 " : " %，排名 ";
        textView2.setText(unit);

        // When isMyRankUp is false, placeholder text replaces the ranking number.
        String ranking = bean.isMyRankUp() ? bean.getRanking()+"" : "未上榜";
        textView3.setText(ranking);
        // The cache is enabled before doInBackground measures the view, so getDrawingCache can
        // return its bitmap.
        statsView.setDrawingCacheEnabled(true);

        return statsView;
    }
}
