/*
 * Robolectric test of sharing the rank board, with native graphics so bitmaps are really drawn and
 * compared. It opens the board for a signed-in pupil and taps its share card. It then checks that
 * the PNG written by the share screen has the background's width but differs from it in pixels.
 * Choosing WeChat from the grid must start WXEntryActivity, after which the latest toast reads
 * 分享成功.
 */
package cn.dorvemex.android.shuati.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.GridView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.share.data.AppInfo;
import cn.dorvemex.android.shuati.share.tools.ShareManager;
import cn.dorvemex.android.shuati.wxapi.WXEntryActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RankShareableImplActivityTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    @Test
    public void drawsTheRankImageAndSharesItToWeChat() throws Exception {
        RankActivityTest.signIn("北京市第四中学初中部");
        RankActivity board = Robolectric.buildActivity(RankActivity_.class).setup().get();
        // The share card is tapped only once it is visible.
        Backend.idleUntil(() -> board.findViewById(R.id.rank_card_share).getVisibility() == View.VISIBLE);
        board.findViewById(R.id.rank_card_share).performClick();
        // The share screen is built from the intent the board started, so its extras reach it as
        // in the app.
        RankShareableImplActivity activity = Robolectric.buildActivity(RankShareableImplActivity.class,
                shadowOf(board).getNextStartedActivity()).setup().get();

        // The PNG is decoded only after the activity reports ready and the thumbnail is set.
        Backend.idleUntil(() -> activity.isReady() && activity.ivThumb.getDrawable() != null);
        Bitmap image = BitmapFactory.decodeFile(ShareManager.getTempPngDir(activity));
        Bitmap background = BitmapFactory.decodeResource(activity.getResources(), R.drawable.share_incline_bg);
        assertEquals(background.getWidth(), image.getWidth());
        // The background is copied into the image's config because sameAs compares config as well
        // as pixels; a mismatch then means lines were drawn on it.
        assertFalse("the rank lines are drawn on the background", image.sameAs(background.copy(image.getConfig(), false)));

        GridView targets = (GridView) activity.findViewById(R.id.share_package_grids);
        // The grid is indexed by AppInfo ordinal, so WeiXin's ordinal is both the adapter index
        // checked here and the position clicked.
        Backend.idleUntil(() -> targets.getAdapter().getItem(AppInfo.WeiXin.ordinal()) != null);
        targets.performItemClick(null, AppInfo.WeiXin.ordinal(), 0);

        Intent weChat = shadowOf(activity).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), weChat.getComponent().getClassName());
        // The toast is read after WXEntryActivity has been set up with the intent the share screen
        // started.
        assertNotNull(Robolectric.buildActivity(WXEntryActivity.class, weChat).setup().get());
        assertEquals("分享成功", ShadowToast.getTextOfLatestToast());
    }
}
