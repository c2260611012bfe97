/*
 * Shows an about screen with the app name plus a fixed suffix, and rows that open the app market,
 * show a share dialog, run an update check through UmengUpdateAgent, or show a short toast. The
 * click handlers are plain methods marked @Click; AboutFragment_ finds the views, attaches click
 * listeners and then calls afterViews.
 */
package cn.dorvemex.android.shuati.ui.fragment;

import android.widget.TextView;
import android.widget.Toast;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.share.ui.ShareDialog;
import cn.dorvemex.android.shuati.utils.MarketUtil;

import com.dralatro.common.widget.TextKeyValueItem;
import com.umeng.update.UmengUpdateAgent;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Click;
import org.androidannotations.annotations.EFragment;
import org.androidannotations.annotations.ViewById;

import unnamed.UpdateResponseListener;

@EFragment(R.layout.fragment_about)
public class AboutFragment extends BaseFragment {

    @ViewById(R.id.appname)
    protected TextView mAppName;

    @ViewById(R.id.update)
    public TextKeyValueItem updateItem;

    /**
     * Builds through AboutFragment_, so the result is the subclass that looks up the views; a
     * plain new AboutFragment() would leave mAppName and updateItem null and never run afterViews.
     */
    public static AboutFragment newInstance(){
        return AboutFragment_.builder().build();
    }

    @AfterViews
    protected void afterViews() {
        // Called from AboutFragment_.onViewChanged right after mAppName has been looked up in the
        // inflated layout.
        mAppName.setText(getString(R.string.app_name) + " : 3.4.2");
    }

    @Click(R.id.to_market)
    public void goToMarketRate(){
        MarketUtil.startInMarket(getActivity());
    }

    @Click(R.id.share)
    public void showShareDialog() {
        ShareDialog shareDialog = new ShareDialog();
        shareDialog.show(getFragmentManager(), "ShareDialog");
    }

    @Click(R.id.update)
    public void checkUpdate(){
        // The status text appears before the check starts, and the listener is set before update()
        // so the result of this check reaches an UpdateResponseListener built with this fragment.
        updateItem.getValueTextView().setText("正在检查更新...");
        UmengUpdateAgent.setUpdateListener(new UpdateResponseListener(this));
        UmengUpdateAgent.update(getActivity());
    }

    @Click(R.id.use_tip)
    public void gotToTutorial(){
        Toast.makeText(getActivity(), "没有数据怎么玩", Toast.LENGTH_SHORT).show();
    }
}
