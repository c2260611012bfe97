package cn.dorvemex.android.shuati.ui.views;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;

import java.util.Random;

/**
 * Compact header showing capacity and practice counts, with a random tip.
 */
public class SmallKeyPointHeader implements IKeyPointTreeFragmentHeader
{

    private Context context;
    private View headerView;
    private TextView gainCapacityText;
    private TextView totalCapacityText;
    private TextView exerciseCountText;
    private TextView answerCountText;
    private TextView randomTipText;
    private View emptyContainer;
    private View exerciseContainer;

    public SmallKeyPointHeader(Context context)
    {
        this.context = context;
        initViews();
    }

    private void initViews()
    {
        headerView = View.inflate(context, 2130903186, null);
        gainCapacityText = (TextView) headerView.findViewById(2131427723);
        exerciseCountText = (TextView) headerView.findViewById(2131427721);
        totalCapacityText = (TextView) headerView.findViewById(2131427724);
        answerCountText = (TextView) headerView.findViewById(2131427722);
        randomTipText = (TextView) headerView.findViewById(2131427726);

        //生成随机点拨提示
        String[] tips = headerView.getContext().getResources()
                .getStringArray(2131165187);
        // A missing or empty array leaves the tip text as it is in the layout.
        if (tips != null && tips.length > 0)
        {
            // Seeded with the time, so each header can show a different tip.
            Random random = new Random(System.currentTimeMillis());
            int length = random.nextInt(tips.length);
            randomTipText.setText(tips[length]);
        }
        exerciseContainer = headerView.findViewById(2131427720);
        emptyContainer = headerView.findViewById(2131427725);
    }

    private void setContentVisible(boolean isVisible)
    {
        exerciseContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        emptyContainer.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    private boolean hasExercises(ChapterMetaBean bean)
    {
        // A null bean counts as having no exercises, so the empty view is shown.
        return bean != null && bean.getExerciseCount() != 0;
    }

    @Override
    public void syncView(ChapterMetaBean bean)
    {

        boolean isVisible = hasExercises(bean);
        
        // The texts are set only when the bean is not null; otherwise the old values stay but are
        // hidden.
        if (isVisible)
        {
            gainCapacityText.setText(bean.getGainCapacity() + "");
            totalCapacityText.setText("/" + bean.getTotalCapacity() + "个");
            exerciseCountText.setText("练习" + bean.getExerciseCount() + "次");
            answerCountText.setText("答题" + bean.getAnswerCount() + "道");
        }

        setContentVisible(hasExercises(bean));
    }

    @Override
    public View getHeader()
    {
        return headerView;
    }

    @Override
    public void upDateData(int queNum, int ansNum)
    {
        // A zero count never hides the content; it only shows it once the count is nonzero.
        if (queNum != 0)
        {
            setContentVisible(true);
        }

        // The counts are written even while the empty view is showing.
        exerciseCountText.setText("练习" + queNum + "次");
        answerCountText.setText("答题" + ansNum + "道");
    }
}
