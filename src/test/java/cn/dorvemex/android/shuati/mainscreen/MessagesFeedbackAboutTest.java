/*
 * Exercises the signed-in user's message centre, the two feedback screens and the about screen
 * against the test backend, using the inherited helpers to start screens, click views and read
 * texts. Each test acts on a screen and then hands a condition to await for results that arrive
 * after network or database work, because asserting straight after the click could run before the
 * load. The message test needs its steps in order. The unread marker is checked before the row is
 * opened. The stored read flag is checked before the list is rebuilt on a fresh screen.
 */
package cn.dorvemex.android.shuati.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.feedback.database.FBDBOHelper;
import cn.dorvemex.android.shuati.feedback.database.MsgDao;
import cn.dorvemex.android.shuati.ui.activity.AboutActivity_;
import cn.dorvemex.android.shuati.ui.activity.FBackActivity;
import cn.dorvemex.android.shuati.ui.activity.FBackEditActivity_;
import cn.dorvemex.android.shuati.ui.activity.FeedBackActivity_;
import cn.dorvemex.android.shuati.ui.activity.MainActivity_;
import cn.dorvemex.android.shuati.ui.activity.NotificationActivity_;
import cn.dorvemex.android.shuati.ui.activity.SettingsActivity_;

import com.dralatro.common.widget.TextKeyValueItem;

import org.junit.Test;

public class MessagesFeedbackAboutTest extends MainScreenTestBase {

    /**
     * Visibility of the unread marker in the list row at that position, which the tests compare
     * against View.VISIBLE and View.INVISIBLE.
     */
    private static int dot(ListView messages, int position) {
        return row(messages, position).findViewById(R.id.msg_dot).getVisibility();
    }

    @Test
    public void aNewMessageIsBadgedThenReadAndStaysRead() {
        final MainActivity_ main = signIn("13800000000");
        // The drawer's message badge turning visible shows the new message has reached the main
        // screen before the list is opened.
        await(() -> main.findViewById(R.id.personal_message).getVisibility() == View.VISIBLE);

        SettingsActivity_ settings = start(SettingsActivity_.class, new Intent(app, SettingsActivity_.class));
        clickPreference(settings, "notify");
        final NotificationActivity_ notifications = startNext(NotificationActivity_.class);
        final ListView messages = (ListView) notifications.findViewById(R.id.msg_list);
        // The sample account holds two messages, and row 0 starts out unread.
        await(() -> messages.getAdapter().getCount() == 2);
        assertEquals(View.VISIBLE, dot(messages, 0));
        clickRow(messages, 0);
        await(() -> notifications.findViewById(R.id.detail_content) != null
                && text(notifications, R.id.detail_content).startsWith("欢迎使用同步刷题！选择教材和年级"));
        assertEquals("欢迎使用同步刷题", text(notifications, R.id.detail_title));
        final MsgDao dao = new MsgDao(new FBDBOHelper(app), 1);
        // Reads message 1 from the same local database the screen writes, waiting until opening it
        // has cleared its new flag.
        await(() -> dao.getMsgById(1).getIsNew() == 0);

        // A fresh screen rebuilds the list from storage, so row 0 hidden while row 1 is still
        // marked shows that only the opened message was marked read.
        NotificationActivity_ again = start(NotificationActivity_.class, new Intent(app, NotificationActivity_.class));
        final ListView reloaded = (ListView) again.findViewById(R.id.msg_list);
        await(() -> reloaded.getAdapter().getCount() == 2);
        assertEquals(View.INVISIBLE, dot(reloaded, 0));
        assertEquals(View.VISIBLE, dot(reloaded, 1));
    }

    @Test
    public void feedbackSentIsListed() {
        signIn("13800000000");
        FBackActivity feedback = start(FBackActivity.class, new Intent(app, FBackActivity.class));
        ViewPager pages = (ViewPager) feedback.findViewById(R.id.pager_container);
        click(feedback, R.id.button_model1);
        // Clicking button_model1 brings up the pager's second page; its fragment is found under
        // the tag a support FragmentPagerAdapter gives position 1, android:switcher:<pager id>:1.
        Fragment page = feedback.getSupportFragmentManager().findFragmentByTag("android:switcher:" + pages.getId() + ":1");
        ((EditText) page.getView().findViewById(R.id.editText)).setText("希望多出一些物理题");
        page.getView().findViewById(R.id.bt_submit).performClick();
        final ListView list = (ListView) page.getView().findViewById(R.id.report_list);
        // The sent text has to appear in the report list on the same page once the submit returns.
        await(() -> rowTexts(list, R.id.feedback_content).contains("希望多出一些物理题"));
    }

    @Test
    public void theOlderFeedbackScreensSendAndList() {
        signIn("13800000002");
        FBackEditActivity_ edit = start(FBackEditActivity_.class, new Intent(app, FBackEditActivity_.class));
        ((EditText) edit.findViewById(R.id.et_content)).setText("能加一个夜间模式吗");
        click(edit, R.id.bt_submit);
        // The edit screen finishes once the send is done, so the list screen opened next has to
        // show the new entry.
        await(edit::isFinishing);
        FeedBackActivity_ list = start(FeedBackActivity_.class, new Intent(app, FeedBackActivity_.class));
        final ListView items = (ListView) list.findViewById(R.id.list_view);
        await(() -> rowTexts(items, R.id.feedback_content).contains("能加一个夜间模式吗"));
    }

    @Test
    public void aboutChecksForAnUpdate() {
        AboutActivity_ about = start(AboutActivity_.class, new Intent(app, AboutActivity_.class));
        // The app name line ends with the version string.
        assertTrue(text(about, R.id.appname).endsWith("3.4.2"));
        click(about, R.id.update);
        final TextKeyValueItem update = (TextKeyValueItem) about.findViewById(R.id.update);
        // The answer of the check is written into the update row's value text once it returns.
        await(() -> "已经是最新版本".equals(update.getValueTextView().getText().toString()));
    }
}
