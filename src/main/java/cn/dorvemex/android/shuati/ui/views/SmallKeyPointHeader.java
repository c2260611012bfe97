/*
 * Header showing key-point progress: capacity gained and total, exercise and answer counts, plus a
 * random tip. Views are found once, when the constructor inflates header_small_key_point. syncView
 * fills the texts from a ChapterMetaBean and switches between the exercise block and the empty
 * block. upDateData rewrites the two counts and can show the exercise block but never hides it.
 */
package cn.dorvemex.android.shuati.ui.views;

import cn.dorvemex.android.shuati.R;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.data.bean.ChapterMetaBean;

import java.util.Random;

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
        headerView = View.inflate(context, R.layout.header_small_key_point, null);
        gainCapacityText = (TextView) headerView.findViewById(R.id.gain_capacity);
        exerciseCountText = (TextView) headerView.findViewById(R.id.exercise_count);
        totalCapacityText = (TextView) headerView.findViewById(R.id.total_count);
        answerCountText = (TextView) headerView.findViewById(R.id.answer_count);
        randomTipText = (TextView) headerView.findViewById(R.id.random_tip);

        //生成随机点拨提示
        String[] tips = headerView.getContext().getResources()
                .getStringArray(R.array.key_point_tips);
        // The guard keeps nextInt from throwing on an empty array, since its bound must be
        // positive.
        if (tips != null && tips.length > 0)
        {
            // Seeded from the clock, so separate headers can show different tips; nextInt(n)
            // returns 0 to n-1, for example 0 to 4 for five tips.
            Random random = new Random(System.currentTimeMillis());
            int length = random.nextInt(tips.length);
            randomTipText.setText(tips[length]);
        }
        exerciseContainer = headerView.findViewById(R.id.exerciseContainer);
        emptyContainer = headerView.findViewById(R.id.emptyContainer);
    }

    /**
     * The two containers are always opposite: one VISIBLE, the other GONE.
     */
    private void setContentVisible(boolean isVisible)
    {
        exerciseContainer.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        emptyContainer.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    private boolean hasExercises(ChapterMetaBean bean)
    {
        // A null bean counts as having no exercises, so syncView(null) shows the empty block
        // without touching the texts.
        return bean != null && bean.getExerciseCount() != 0;
    }

    @Override
    public void syncView(ChapterMetaBean bean)
    {

        boolean isVisible = hasExercises(bean);
        
        if (isVisible)
        {
            // Concatenating with "" turns the number into a string; setText with a bare int would
            // be read as a resource id.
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
        // A question count of zero leaves visibility unchanged, but both count texts below are
        // still rewritten.
        if (queNum != 0)
        {
            setContentVisible(true);
        }

        exerciseCountText.setText("练习" + queNum + "次");
        answerCountText.setText("答题" + ansNum + "道");
    }
}
