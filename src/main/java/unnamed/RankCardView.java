/*
 * Header card for a ranking list: it inflates rank_list_header, keeps its text views and share
 * button, and shows one RankBean. bindRank stores the bean, builds the rank label and passes the
 * values to showRank. showRank makes the views visible and picks the label and unit by rank type,
 * and hideContent hides them again. The share button opens the sharing screen with the stored
 * bean, so it acts only after bindRank has run.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Network.RankType;
import cn.dorvemex.android.shuati.data.bean.RankBean;
import cn.dorvemex.android.shuati.ui.activity.RankShareableImplActivity;

@SuppressLint("ViewConstructor")
public class RankCardView extends FrameLayout {

    private TextView areaText;
    private TextView rankText;
    private TextView countText;
    private TextView timeText;
    private TextView labelText;
    private TextView unitText;
    private ImageView shareButton;

    private Context context;
    /**
     * Last bound bean; it stays null until bindRank, and openRankActivity checks it before
     * starting the share screen.
     */
    private RankBean rankBean;

    public RankCardView(Context context) {
        super(context);
        this.context = context;
        initViews(context);
    }



    private void initViews(Context context) {
        // Inflated without a parent and then added, so the card holds the whole layout as one
        // child view.
        View contentView = inflate(context, R.layout.rank_list_header, null);
        areaText = (TextView) contentView.findViewById(R.id.rank_area_text);
        countText = (TextView) contentView.findViewById(R.id.my_right_count_text);
        rankText = (TextView) contentView.findViewById(R.id.rank_text);
        timeText = (TextView) contentView.findViewById(R.id.generate_time_text);
        labelText = (TextView) contentView.findViewById(R.id.my_right_count_label);
        unitText = (TextView) contentView.findViewById(R.id.my_right_count_unit);
        shareButton = (ImageView) contentView.findViewById(R.id.rank_card_share);
        shareButton.setOnClickListener(new RankCardClickListener(this));
        addView(contentView);
    }

    final void openRankActivity() {
        // 启动排名分享视图
        if (rankBean != null) {
            RankShareableImplActivity.startActivity(context, rankBean);
        }
    }

    /**
     * 显示排名卡
     * @param area 所在区域
     * @param rank 排名 未上榜 或者 x
     */
    private void showRank(RankType type, String area, String count, String rank, String formedTime) {

        // Re-shows the views that hideContent hides; the label and unit views are changed by
        // neither method's visibility calls.
        areaText.setVisibility(View.VISIBLE);
        countText.setVisibility(View.VISIBLE);
        rankText.setVisibility(View.VISIBLE);
        timeText.setVisibility(View.VISIBLE);
        shareButton.setVisibility(View.VISIBLE);

        areaText.setText(area);
        timeText.setText("生成时间：" + formedTime);
        countText.setText(count);
        rankText.setText(rank);
        // Only XUE_BA and TI_BA set a label and unit; any other type keeps whatever text was there
        // before.
        switch (type) {
            case XUE_BA:
                labelText.setText("我昨天正确率");
                unitText.setText("%");
                break;
            case TI_BA:
                labelText.setText("我昨天答题");
                unitText.setText("道");
                break;
        }
    }

    void bindRank(RankBean bean) {
        this.rankBean = bean;
        String area = bean.getArea();
        String count = bean.getCount();
        // The top-ten flag wins. Otherwise a ranking of 0 gives the plain not-listed text, and a
        // nonzero ranking appends the place; for example, 25 yields "未上榜,排25名".
        String rank = "未上榜";
        if (bean.isMyRankUp())
            rank = "进入前十名";
        else if (bean.getRanking() == 0)
            rank = "未上榜";
        else
            rank = "未上榜,排" + bean.getRanking() + "名";
        String formedTime = bean.getFormedTime();
        showRank(bean.getType(), area, count, rank, formedTime);
    }

    public void hideContent() {
        // Text views become INVISIBLE so the card keeps its height, while the share button becomes
        // GONE and takes no space.
        areaText.setVisibility(View.INVISIBLE);
        countText.setVisibility(View.INVISIBLE);
        rankText.setVisibility(View.INVISIBLE);
        timeText.setVisibility(View.INVISIBLE);
        shareButton.setVisibility(View.GONE);
    }

}
