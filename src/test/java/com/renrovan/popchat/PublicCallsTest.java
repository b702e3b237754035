/*
 * Calls DownUtils, EmoticonShowActivity.saveGifAndRefreshGallery and
 * VTBStringUtils.closeSoftKeyboard directly. It checks their results in Robolectric's external
 * storage, media scanner, toast and input-method records. Every DownUtils gets the shared
 * listener, which turns each outcome into one string in told, so a test can compare told with an
 * exact list. Only downloadUrl is awaited with waitFor. The other calls are asserted as soon as
 * they return, so they must report before returning.
 */
package com.renrovan.popchat;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.renrovan.popchat.ui.mime.emoticondetails.EmoticonShowActivity;
import com.renrovan.popchat.utils.DownUtils;
import com.renrovan.popchat.utils.VTBStringUtils;
import com.viterbi.common.utils.FileUtil;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaScannerConnection;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** DownUtils, EmoticonShowActivity and VTBStringUtils calls offered to other callers. */
public class PublicCallsTest extends AppTestBase {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * downloadUrl reports while waitFor polls from the test thread, and a CopyOnWriteArrayList can
     * be read while another thread adds to it.
     */
    private final List<String> told = new CopyOnWriteArrayList<>();

    /**
     * Success is recorded as "ok:" plus the path, and failure as "fail:" plus the message, so one
     * entry per call keeps the order of outcomes.
     */
    private final DownUtils.ReturnDownListen listener = new DownUtils.ReturnDownListen() {
        public void successful(String path) { told.add("ok:" + path); }
        public void fail(String message) { told.add("fail:" + message); }
    };

    private DownUtils downUtils(String name) {
        return new DownUtils(name, listener);
    }

    /**
     * Saved copies are expected under Robolectric's external storage root, for example
     * external("Music/popchat/copy.bin").
     */
    private static File external(String path) {
        return new File(Environment.getExternalStorageDirectory(), path);
    }

    private static byte[] bytes(File file) throws Exception {
        return Files.readAllBytes(file.toPath());
    }

    /** downloadUrl writes the address into Downloads/popchat and tells the listener; a missing address fails. */
    @Test
    public void downloadUrlSavesIntoDownloadsOrReportsMissingFile() throws Exception {
        downUtils("head.png").downloadUrl(context, FILES + "head_1.png");
        waitFor(() -> !told.isEmpty());
        // A finished download reports an empty path, unlike save, which reports the saved file's
        // full path.
        assertEquals("ok:", told.get(0));
        // The served file is read by a path relative to the working directory, so the test must
        // run from the project root.
        assertArrayEquals(bytes(new File("stubs/standins/server/data/head_1.png")), bytes(external("Download/popchat/head.png")));

        told.clear();
        downUtils("nope.png").downloadUrl(context, FILES + "nope.png");
        waitFor(() -> !told.isEmpty());
        // An address the server does not have ends in the file-does-not-exist message rather than
        // in an exception.
        assertEquals("fail:文件不存在", told.get(0));
    }

    /** save copies a file into the image, audio or video collection and reports its path; other types fail. */
    @Test
    public void saveCopiesIntoEachCollectionAndRejectsOtherTypes() throws Exception {
        File source = new File(context.getCacheDir(), "src.bin");
        Files.write(source.toPath(), new byte[]{1, 2, 3});
        DownUtils downUtils = downUtils("copy.bin");
        // Each pair maps save's type argument to its public folder: 1 gives Pictures, 2 Music and
        // 3 Movies. The file keeps the DownUtils name, so type 2 writes Music/popchat/copy.bin.
        String[][] cases = {{"1", "Pictures"}, {"2", "Music"}, {"3", "Movies"}};
        for (String[] c : cases) {
            told.clear();
            downUtils.save(context, source.getPath(), Integer.parseInt(c[0]), "application/octet-stream");
            File saved = external(c[1] + "/popchat/copy.bin");
            // The list holds exactly one entry, which shows that a single save reports once, with
            // the saved file's path.
            assertEquals(List.of("ok:" + saved.getPath()), told);
            assertArrayEquals(new byte[]{1, 2, 3}, bytes(saved));
        }
        told.clear();
        // Type 4 is outside the three collections and gives the same message as a missing
        // download.
        downUtils.save(context, source.getPath(), 4, "application/octet-stream");
        assertEquals(List.of("fail:文件不存在"), told);
    }

    /** addBitmapToAlbum writes the bitmap into DCIM in the given format; delFile removes a media file, or finds it gone, and tells. */
    @Test
    public void addBitmapToAlbumWritesDcimAndDelFileRemovesTheFile() throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        // addBitmapToAlbum takes the file name as an argument, so this instance is built with a
        // null name.
        DownUtils downUtils = downUtils(null);
        downUtils.addBitmapToAlbum(context, bitmap, "a.png", "image/png", Bitmap.CompressFormat.PNG);
        downUtils.addBitmapToAlbum(context, bitmap, "a.jpg", "image/jpeg", Bitmap.CompressFormat.JPEG);
        assertEquals(List.of("ok:", "ok:"), told);
        // Byte 1 of a PNG signature is 'P' and byte 1 of a JPEG start marker is 0xD8, so each
        // file's second byte shows which format was written.
        assertEquals('P', bytes(external("DCIM/a.png"))[1]);
        assertEquals((byte) 0xD8, bytes(external("DCIM/a.jpg"))[1]);

        told.clear();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, "gone.png");
        values.put(MediaStore.MediaColumns.RELATIVE_PATH, "Pictures");
        // The insert goes through the media provider registered in setUpDevice. getUriToPath
        // resolves the row to a path, and the test creates the file itself so delFile has
        // something to remove.
        Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file = new File(downUtils.getUriToPath(context, uri));
        new FileOutputStream(file).close();
        downUtils.delFile(context, uri, DownUtils.TYPE_PNG, listener);
        assertFalse(file.exists());
        assertEquals(List.of("ok:"), told);
        // A second insert with the same values gives a new row whose file was never created.
        // delFile still reports success rather than failure.
        downUtils.delFile(context, context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values), DownUtils.TYPE_PNG, listener);
        assertEquals(List.of("ok:", "ok:"), told);
    }

    /** saveGifAndRefreshGallery writes into the dearxy folder, has it scanned and says so. */
    @Test
    public void saveGifLandsInDearxyAndIsScanned() throws Exception {
        // show waits until the download dialog closes, so the activity is fully set up before the
        // direct call.
        EmoticonShowActivity activity = show(EmoticonShowActivity.class, "emo_cute_1.gif");
        activity.saveGifAndRefreshGallery(activity, new ByteArrayInputStream(new byte[]{7, 8}), "e.gif");
        File gif = new File(FileUtil.getFolderPath(activity, "dearxy"), "e.gif");
        assertArrayEquals(new byte[]{7, 8}, bytes(gif));
        // The absolute path must reach the media scanner, and only then is the success toast
        // checked.
        assertTrue(ShadowMediaScannerConnection.getSavedPaths().contains(gif.getAbsolutePath()));
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
    }

    /** closeSoftKeyboard hides the keyboard of the focused view. */
    @Test
    public void closeSoftKeyboardHidesIt() {
        EmoticonShowActivity activity = show(EmoticonShowActivity.class, "emo_cute_1.gif");
        EditText edit = new EditText(activity);
        activity.setContentView(edit);
        edit.requestFocus();
        // The shadow is told which view holds focus, so the activity reports the EditText as
        // focused when closeSoftKeyboard runs.
        shadowOf(activity).setCurrentFocus(edit);
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, 0);
        // The keyboard is shown first, so the false result after the call proves closeSoftKeyboard
        // hid it.
        assertTrue(shadowOf(imm).isSoftInputVisible());
        VTBStringUtils.closeSoftKeyboard(activity);
        assertFalse(shadowOf(imm).isSoftInputVisible());
    }
}
