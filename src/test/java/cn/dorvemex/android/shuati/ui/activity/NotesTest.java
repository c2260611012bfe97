/*
 * Robolectric test that follows one note from creation to deletion. It writes the note and
 * attaches a picture, reads the note back in the notes book, then removes its picture and clears
 * its text. The nested Gallery provider stands in for the phone's media store and hands the image
 * picker a 1200×100 PNG written in the @Before method. Activities are launched through Practice,
 * and their results are passed back by hand with receiveResult. Backend.idleUntil runs pending
 * work until each asynchronous step is done.
 */
package cn.dorvemex.android.shuati.ui.activity;

import static cn.dorvemex.android.shuati.ui.Practice.app;
import static cn.dorvemex.android.shuati.ui.Practice.host;
import static cn.dorvemex.android.shuati.ui.Practice.launch;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import cn.dorvemex.android.shuati.R;
import cn.dorvemex.android.shuati.api.Backend;
import cn.dorvemex.android.shuati.api.Network;
import cn.dorvemex.android.shuati.api.RequestManager;
import cn.dorvemex.android.shuati.data.bean.NoteBean;
import cn.dorvemex.android.shuati.ui.Practice;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.NoteOpActivity;
import cn.dorvemex.android.shuati.ui.activity.optionactivity.NoteOpActivity_;
import cn.dorvemex.android.shuati.ui.fragment.OneSolutionPagerFragment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class NotesTest {

    /** The phone's gallery: one picture, wider than the screen. */
    public static class Gallery extends ContentProvider {
        /**
         * The file path the provider returns. It is static because Robolectric builds the provider
         * itself, so signIn has to set the path before any query is made.
         */
        static File picture;

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Every query returns this single row no matter the uri, projection or selection. Any
            // image lookup therefore resolves to the wide picture.
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA});
            cursor.addRow(new Object[] {picture.getAbsolutePath()});
            return cursor;
        }

        public boolean onCreate() { return true; }
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void signIn() throws Exception {
        Practice.signIn();
        Gallery.picture = new File(app().getCacheDir(), "wide.png");
        // The picture is 1200 pixels wide, wider than the screen, so any view showing it has to
        // scale it down.
        ImageIO.write(new BufferedImage(1200, 100, BufferedImage.TYPE_INT_RGB), "png", Gallery.picture);
        // Registering under the "media" authority makes the MediaStore image uri, which is handed
        // back to the editor later, resolve to this provider.
        Robolectric.setupContentProvider(Gallery.class, "media");
    }

    /** The picture with this id as the app holds it in memory, or null. */
    private static Bitmap inMemory(String imageId) {
        // The image cache is keyed by the URL built from the image id, so this returns whatever
        // bitmap that URL currently maps to in memory.
        return RequestManager.getInstance(app()).getMemoryBitmap(Network.getImageUrl(imageId));
    }

    /** Clicks the note editor's save button, the last item of its title bar. */
    private static void save(EditNoteActivity edit) {
        // The save button has no id of its own, so it is found by position as the bar's last
        // child.
        edit.mSelectorBar.getChildAt(edit.mSelectorBar.getChildCount() - 1).performClick();
    }

    @Test
    public void aNoteWithAnImageIsSavedShownInTheNotesBookAndDeletedByEmptyingIt() throws Exception {
        final EditNoteActivity edit = launch(new Intent(app(), EditNoteActivity_.class).putExtra("question_id", 1));
        ((EditText) edit.findViewById(R.id.text_note_content)).setText("小于0的数是负数");
        edit.findViewById(R.id.image_note_add).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.select_photo_button).performClick();
        // Robolectric does not run the image picker. The test takes the intent the editor started
        // and delivers the media store uri as the picker's answer.
        Intent pick = shadowOf(edit).getNextStartedActivityForResult().intent;
        shadowOf(edit).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        final ViewGroup thumbnails = (ViewGroup) edit.findViewById(R.id.layout_note_image_container);
        // The thumbnail is added before it becomes clickable, so the test waits for both
        // conditions before clicking it.
        Backend.idleUntil(() -> thumbnails.getChildCount() == 1 && thumbnails.getChildAt(0).isClickable());
        // looked at full size first, so the book finds it in memory wider than its pages
        thumbnails.getChildAt(0).performClick();
        ImageGalleryActivity look = launch(shadowOf(edit).getNextStartedActivityForResult().intent);
        final String picture = look.getIntent().getStringArrayListExtra("images").get(0);
        // The id comes from the gallery's "images" extra. The test waits until the full-size
        // bitmap sits in the cache under that id.
        Backend.idleUntil(() -> inMemory(picture) != null);
        look.finish();
        save(edit);
        Backend.idleUntil(edit::isFinishing);
        NoteBean note = (NoteBean) shadowOf(edit).getResultIntent().getSerializableExtra("note");
        // The saved note comes back in the "note" extra of the result and must carry exactly the
        // one picture.
        assertEquals(1, note.getImages().size());

        NoteOpActivity.startActivity(host(), Practice.COURSE, Practice.GRADE, null);
        SolutionsReviewActivity book = ReviewBooksTest.openFirstChapter(NoteOpActivity_.class);
        ViewPager pager = (ViewPager) book.findViewById(R.id.exercise_board_pager);
        // The first page's fragment is created straight from the pager's adapter so that its view
        // can be read without swiping.
        final View page = ((OneSolutionPagerFragment) ((FragmentStatePagerAdapter) pager.getAdapter())
                .instantiateItem(pager, 0)).getView();
        Backend.idleUntil(() -> "小于0的数是负数".equals(((TextView) page.findViewById(R.id.note_content)).getText().toString()));

        // emptied: its picture deleted in the gallery, its text cleared
        final EditNoteActivity again = launch(new Intent(app(), EditNoteActivity_.class).putExtra("note", note)
                .putExtra("question_id", 1));
        ((ViewGroup) again.findViewById(R.id.layout_note_image_container)).getChildAt(0).performClick();
        Intent show = shadowOf(again).getNextStartedActivityForResult().intent;
        ImageGalleryActivity gallery = launch(show);
        // the picture in memory, used by the book and the editor before, can still be drawn
        assertFalse(inMemory(picture).isRecycled());
        gallery.findViewById(R.id.delete_btn).performClick();
        ShadowActivity shown = shadowOf(gallery);
        assertTrue(gallery.isFinishing());
        // Robolectric does not pass the gallery's result back by itself. It is forwarded here so
        // the editor can drop the deleted picture.
        shadowOf(again).receiveResult(show, shown.getResultCode(), shown.getResultIntent());
        ((EditText) again.findViewById(R.id.text_note_content)).setText("");
        save(again);
        Backend.idleUntil(again::isFinishing);
        NoteOpActivity.startActivity(host(), Practice.COURSE, Practice.GRADE, null);
        final Activity emptyBook = launch(Practice.started(NoteOpActivity_.class));
        // With the note's text and picture both removed, the reopened book is expected to show its
        // text_load view.
        Backend.idleUntil(() -> emptyBook.findViewById(R.id.text_load).getVisibility() == View.VISIBLE);
    }
}
