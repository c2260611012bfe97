/*
 * Shows one feedback entry and, when there is one, the reply to it. newInstance stores the
 * FBackBean in the arguments under "data". afterViews prefers the copy kept in instance state and
 * otherwise takes the one from the arguments. It then fills the text views and shows or hides the
 * reply block according to hasReply.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.bean.FBackBean;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.InstanceState;
import org.androidannotations.annotations.ViewById;

@EFragment(R.layout.fragment_fback_detail)
public class FBDetailFragment extends Fragment {
    public static final String TAG = "FBDetailFragment";
    @ViewById(R.id.container_reply_content)
    protected View replayContainer;
    @ViewById(R.id.tv_my_time)
    protected TextView tvMyTime;
    @ViewById(R.id.tv_reply_content)
    protected TextView tvReplyContent;
    @ViewById(R.id.tv_by_name)
    protected TextView tvByName;
    @ViewById(R.id.tv_my_content)
    protected TextView tvMyContent;
    @ViewById(R.id.tv_reply_time)
    protected TextView tvReplyTime;

    @InstanceState
    protected FBackBean data;

    public static FBDetailFragment newInstance(FBackBean data) {
        // Creates the FBDetailFragment_ subclass, because that subclass binds the view fields and
        // calls afterViews. A plain instance would leave them unbound.
        FBDetailFragment fragment = new FBDetailFragment_();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", data);
        fragment.setArguments(bundle);
        return fragment;
    }

    @AfterViews
    protected void afterViews() {
        // data is already set here only after a restore. On first creation it is taken from the
        // arguments and then kept, so that onSaveInstanceState has something to store.
        if (data == null) {
            FBackBean bean = (FBackBean) getArguments().getSerializable("data");
            if (bean == null) {
                // If neither source holds a bean, nothing is filled in and the views keep their
                // layout contents.
                return;
            }
            data = bean;
        }

        tvMyContent.setText(data.getContent());
        tvMyTime.setText(data.getFormedCreateTime());
        boolean hasReply = data.hasReply();
        // When there is no reply the whole reply container is set to GONE, so its texts are left
        // untouched.
        if (hasReply) {
            replayContainer.setVisibility(View.VISIBLE);
            tvReplyContent.setText(data.getReplyContent());
            tvReplyTime.setText(data.getFormedReplyTime());
            tvByName.setText("小刷子");
        } else {
            replayContainer.setVisibility(View.GONE);
        }
    }
}
