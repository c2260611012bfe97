/*
 * Takes the signed-in profile screen through a new avatar, a nickname change and password changes,
 * checking that the main screen's drawer and the user preferences follow. The avatar step is
 * driven from outside the app. A fake camera activity is registered so the capture request
 * resolves, and the test writes a JPEG where the request asked for it and delivers the result.
 * changePassword drives one pass of the password screen and reports whether it closed. That lets
 * one test chain a refused attempt, a successful one and a change back.
 */
package cn.dorvemex.android.shuati.mainscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.data.UserInfoPref_;
import cn.dorvemex.android.shuati.ui.activity.MainActivity_;
import cn.dorvemex.android.shuati.ui.activity.ModifyNicknameActivity_;
import cn.dorvemex.android.shuati.ui.activity.ModifyPasswordActivity_;
import cn.dorvemex.android.shuati.ui.activity.ProfileActivity_;

import com.dralatro.common.widget.LabeledEditText;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class ProfileTest extends MainScreenTestBase {

    /** The drawer's avatar opens the profile. */
    private ProfileActivity_ openProfile(MainActivity_ main) {
        // The avatar click on the main screen starts the profile, which startNext picks up.
        click(main, R.id.iv_avatar);
        return startNext(ProfileActivity_.class);
    }

    @Test
    public void aNewAvatarAndNicknameShowInTheDrawer() throws Exception {
        MainActivity_ main = signIn("13800000002");
        ProfileActivity_ profile = openProfile(main);
        // the first time it has the focus it points at its rows with a hint
        profile.onWindowFocusChanged(true);
        // The hint dialog has to be showing after that first focus; btn_hint_ok dismisses it
        // before the avatar is clicked.
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_hint_ok).performClick();

        // 拍照: a camera app answers with a photo in the file the screen asked for
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(new ComponentName("camera", "camera.Capture"));
        // The filter needs the default category for the capture intent to resolve to the
        // registered component.
        IntentFilter filter = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(new ComponentName("camera", "camera.Capture"), filter);
        // The public Pictures directory may not exist in the test environment, so it is made
        // before the screen picks a photo file.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        click(profile, R.id.circleImageView_myProfile_fragmentProfile_avatar);
        shadowOf(ShadowDialog.getLatestDialog()).clickOn(R.id.button_uploadPhoto_albumOrCamera_takePhoto);
        Intent capture;
        // Activities started for result before the capture are skipped until the one with
        // ACTION_IMAGE_CAPTURE comes up; if none does, the loop fails on a null result.
        do {
            capture = shadowOf(profile).getNextStartedActivityForResult().intent;
        } while (!MediaStore.ACTION_IMAGE_CAPTURE.equals(capture.getAction()));
        // The photo is written at the EXTRA_OUTPUT path the screen put in the request, as a blank
        // 40 by 40 JPEG, because with that extra a camera returns no image data.
        File photo = new File(((Uri) capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        // RESULT_OK with null data leaves the screen to read the file itself.
        shadowOf(profile).receiveResult(capture, Activity.RESULT_OK, null);
        final UserInfoPref_ pref = new UserInfoPref_(app);
        // Saving ends with the avatar path in the preferences ending avatar.jpg, a file at that
        // path, and a bitmap in the drawer's avatar.
        await(() -> pref.avatarUrl().get().endsWith("avatar.jpg"));
        assertTrue(new File(pref.avatarUrl().get()).exists());
        assertTrue(((ImageView) main.findViewById(R.id.iv_avatar)).getDrawable() instanceof android.graphics.drawable.BitmapDrawable);

        clickPreference(profile, "nickname");
        ModifyNicknameActivity_ nickname = startNext(ModifyNicknameActivity_.class);
        EditText edit = (EditText) nickname.findViewById(R.id.nickname_edit);
        // A one-character nickname is refused: two presses of OK still leave the screen open.
        edit.setText("a");
        click(nickname, R.id.btn_ok);
        click(nickname, R.id.btn_ok);
        assertFalse(nickname.isFinishing());
        edit.setText("小刚同学");
        // A valid nickname closes the screen and shows in the drawer.
        click(nickname, R.id.btn_ok);
        await(nickname::isFinishing);
        assertEquals("小刚同学", text(main, R.id.nickname_textview));
    }

    /** Changes the password on the screen the profile opens; true when the screen closes. */
    private boolean changePassword(ProfileActivity_ profile, String old, String password) {
        clickPreference(profile, "password");
        final ModifyPasswordActivity_ modify = startNext(ModifyPasswordActivity_.class);
        ((LabeledEditText) modify.findViewById(R.id.old_password)).renderInput(old, true);
        ((LabeledEditText) modify.findViewById(R.id.password)).renderInput(password, true);
        ((LabeledEditText) modify.findViewById(R.id.password_confirm)).renderInput(password, true);
        click(modify, R.id.btn_ok);
        final LabeledEditText confirm = (LabeledEditText) modify.findViewById(R.id.password_confirm);
        // On success the screen closes, and on refusal it writes an error under the confirm field;
        // waiting for either lets the helper serve both outcomes.
        await(() -> modify.isFinishing() || confirm.getDescView().getText().length() > 0);
        // Any refusal other than a wrong old password fails the test here.
        if (!modify.isFinishing()) {
            assertEquals("原密码错误，请重新输入", confirm.getDescView().getText().toString());
        }
        return modify.isFinishing();
    }

    @Test
    public void aWrongOldPasswordIsRefusedAndTheRightOneChangesIt() {
        ProfileActivity_ profile = openProfile(signIn("13800000002"));
        // 000000 is not the old password, so the screen stays open and the call returns false.
        assertFalse(changePassword(profile, "000000", "654321"));
        assertTrue(changePassword(profile, "123456", "654321"));
        // The success toast is checked right after the change that closed the screen.
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
        // the new password is now the old one
        assertTrue(changePassword(profile, "654321", "123456"));
        // Runs what is still queued on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
