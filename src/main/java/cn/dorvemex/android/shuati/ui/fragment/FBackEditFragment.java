/*
 * Feedback entry fragment. A submit click reads the user's stored details from UserInfoPref_ and
 * takes the typed text, builds a SubmitParam and sends it through SubmitHelper over a new Network.
 * The response shows the server's message and finishes the host activity only when the code is
 * CODE_OK.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.widget.Button;
import android.widget.EditText;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.BasicResponseListener;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.data.bean.FBSubmitBean;
import cn.dorvemex.android.shuati.data.bean.FBackBean;
import cn.dorvemex.android.shuati.feedback.SubmitHelper;
import cn.dorvemex.android.shuati.feedback.SubmitParam;

import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

@Deprecated
@EFragment(R.layout.fragment_feed_back_edit)
public class FBackEditFragment extends BaseFragment {
    public static FBackEditFragment newInstance() {
        return new FBackEditFragment_();
    }

    @ViewById(R.id.bt_submit)
    protected Button btSubmit;

    @ViewById(R.id.et_content)
    protected EditText etContent;

    @Click(R.id.bt_submit)
    public void submit() {
        SubmitParam submitParam = new SubmitParam();

        UserInfoPref_ pref_ = new UserInfoPref_(getActivity());

        // The stored email preference fills both the device field and the contact field;
        // registration stores the phone number under that preference.
        String device = pref_.email().get();
        String userName = pref_.nickName().get();
        String contact = pref_.email().get();
        String content = etContent.getText().toString();
        // Empty input is an empty string and is sent unchanged; only a null value is replaced with
        // the placeholder.
        if (content == null) {
            content = "null commit";
        }

        submitParam.init(getActivity(), device, userName, contact, content);
        SubmitHelper.submit(new Network(getActivity()), createSubmitListener(), submitParam);
    }

    private BasicResponseListener<FBSubmitBean> createSubmitListener() {
        return new FbBasicResponseListener<FBSubmitBean>(getActivity()) {
            @Override
            public void onResponse(FBSubmitBean response) {
                showToast(response.getMessage());

                // Any code other than CODE_OK leaves the screen open so the user can resubmit; the
                // message toast appears in both cases.
                switch (response.getCode()) {
                    case FBackBean.CODE_OK:
                        getActivity().finish();
                        break;
                }
            }

            @Override
            protected String getFailTip() {
                return "提交失败了";
            }
        };
    }
}
