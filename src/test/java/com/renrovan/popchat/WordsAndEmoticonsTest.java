/*
 * Covers the first and third main tabs, WordsListActivity, EmoticonListActivity and
 * EmoticonShowActivity. The h3000dp qualifier gives a screen tall enough for the rows the tests
 * check to be laid out, so row can find their holders. db runs raw SQL against popchat.db to add
 * rows that the screens must leave out, cap or ignore, then returns the DatabaseManager for
 * reading the expected values. The helpers page, row, tap and next wrap the lookups that every
 * test repeats.
 */
package com.renrovan.popchat;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.google.android.material.tabs.TabLayout;
import com.max.xyltjq.R;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.ui.adapter.EmoticonAdapter;
import com.renrovan.popchat.ui.mime.emoticondetails.EmoticonShowActivity;
import com.renrovan.popchat.ui.mime.main.MainActivity;
import com.renrovan.popchat.ui.mime.one.WordsListActivity;
import com.renrovan.popchat.ui.mime.three.EmoticonListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

@Config(qualifiers = "h3000dp")
public class WordsAndEmoticonsTest extends AppTestBase {
    /** First tab: six entries with picture and copy, the sentences, both list links. */
    @Test
    public void firstTabCopiesEntriesAndOpensBothLists() {
        // The teaching table gets an extra row, yet the tab must still show exactly six entries.
        var db = db("INSERT INTO teaching VALUES (?, ?, ?, ?)", 99, "a", "b", "c");
        var main = Robolectric.setupActivity(MainActivity.class);
        var page = page(main, "f0");
        RecyclerView words = page.findViewById(R.id.words_recycle);
        // The fifth stored entry is expected in row 4, since rows follow queryAll order.
        var entry = db.getTeachingDao().queryAll().get(4).getContent2();
        assertEquals(6, words.getAdapter().getItemCount());
        // Each entry row carries a picture, checked here on the sixth.
        assertNotNull(((ImageView) row(words, 5).findViewById(R.id.image)).getDrawable());
        assertNotNull(findText(row(words, 4), entry));
        tap(row(words, 4), R.id.iv_copy);
        assertEquals(entry, clip());
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(findText(page, db.getSentenceDao().queryAll().get(4).getContent()));
        tap(page, R.id.tv_more_sentence);
        // Both links open WordsListActivity, told apart by the type extra: 土味情话 lists sentences
        // and 恋爱话术 lists entries.
        assertEquals("土味情话", next(main, WordsListActivity.class, "type"));
        tap(page, R.id.tv_more_words);
        assertEquals("恋爱话术", next(main, WordsListActivity.class, "type"));
    }

    /** Words list: all sentences or entries' joined lines, copied; empty copies nothing. */
    @Test
    public void wordsListCopiesSentencesOrJoinedEntries() {
        // An empty sentence is added as the last row. Tapping its copy button must leave the
        // clipboard and the toast count unchanged.
        var db = db("INSERT INTO sentence VALUES (?, ?)", 99, "");
        var sentences = db.getSentenceDao().queryAll();
        var r = list(start(WordsListActivity.class, "type", "土味情话"));
        assertEquals(sentences.size(), r.getAdapter().getItemCount());
        tap(row(r, 2), R.id.iv_copy);
        // The toast count is taken after the first copy, so an equal count after the second tap
        // shows the empty sentence showed no toast.
        int toasts = ShadowToast.shownToastCount();
        tap(row(r, sentences.size() - 1), R.id.iv_copy);
        assertEquals(sentences.get(2).getContent(), clip());
        assertEquals(toasts, ShadowToast.shownToastCount());

        var all = db.getTeachingDao().queryAll();
        var t = all.get(5);
        // Entries join their three texts with newlines: contents "a", "b" and "c" give "a\nb\nc".
        var joined = t.getContent1() + "\n" + t.getContent2() + "\n" + t.getContent3();
        r = list(start(WordsListActivity.class, "type", "恋爱话术"));
        assertEquals(all.size(), r.getAdapter().getItemCount());
        assertNotNull(findText(row(r, 5), joined));
        tap(row(r, 5), R.id.iv_copy);
        assertEquals(joined, clip());
    }

    /** Third tab: per type a title, three columns, background; opens emoticon or type. */
    @Test
    public void thirdTabShowsTypesAndOpensEmoticonOrTypeList() {
        var main = Robolectric.setupActivity(MainActivity.class);
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(2).view.performClick();
        RecyclerView types = page(main, "f2").findViewById(R.id.data_recycle);
        String[] names = {"可爱", "搞笑", "情侣"};
        // The three types are expected in this order, each with its own background drawable.
        int[] bgs = {R.drawable.shape_head_bg, R.drawable.shape_emotion_two, R.drawable.shape_emotion_three};
        assertEquals(3, types.getAdapter().getItemCount());
        for (int i = 0; i < 3; i++) {
            assertNotNull(findText(row(types, i), names[i]));
            assertEquals(bgs[i], shadowOf(row(types, i).getBackground()).getCreatedFromResId());
            RecyclerView grid = row(types, i).findViewById(R.id.recycler);
            // Rows 0 and 2 sharing a top edge means the first three emoticons sit on one line, so
            // the grid has three columns.
            assertEquals(row(grid, 0).getTop(), row(grid, 2).getTop());
        }
        // The third emoticon of the second type opens emo_funny_3.gif.
        row(row(types, 1).findViewById(R.id.recycler), 2).performClick();
        assertEquals(FILES + "emo_funny_3.gif", next(main, EmoticonShowActivity.class, "imageUrl"));
        tap(row(types, 2), R.id.tv_more);
        assertEquals("情侣", next(main, EmoticonListActivity.class, "type"));
    }

    /** Emoticon list: 全部 lists up to 99, a type its own; a tap opens one. */
    @Test
    public void emoticonListShowsAllOrOneTypeAndOpensEmoticon() {
        // The recursive query counts from 10 to 109, inserting 100 rows with type "x". 全部 must
        // still list only 99, so that list is capped, while 搞笑 lists only its own three.
        db("WITH RECURSIVE n(i) AS (SELECT ? UNION ALL SELECT i + 1 FROM n WHERE i < ?) "
                + "INSERT INTO emoticon SELECT i, ?, ? FROM n", 10, 109, "u", "x");
        assertEquals(99, list(start(EmoticonListActivity.class, "type", "全部")).getAdapter().getItemCount());
        var a = start(EmoticonListActivity.class, "type", "搞笑");
        assertEquals(3, list(a).getAdapter().getItemCount());
        row(list(a), 2).performClick();
        assertEquals(FILES + "emo_funny_3.gif", next(a, EmoticonShowActivity.class, "imageUrl"));
    }

    /** Emoticon screen: image, six others, 更多; saving needs the image, writes gif/jpg. */
    @Test
    public void emoticonShowOpensOthersAndSavesDownloadedImage() throws Exception {
        var show = show("emo_cute_1.gif");
        // The wait ends when Glide has decoded the file into a GifDrawable.
        waitFor(() -> ((ImageView) show.findViewById(R.id.image_view)).getDrawable() instanceof GifDrawable);
        var others = (EmoticonAdapter) list(show).getAdapter();
        // The screen offers six other emoticons, and tapping one opens its own URL.
        assertEquals(6, others.getItemCount());
        row(list(show), 5).performClick();
        assertEquals(others.getItem(5).getUrl(), next(show, EmoticonShowActivity.class, "imageUrl"));
        show.findViewById(R.id.tv_more).performClick();
        assertEquals("全部", next(show, EmoticonListActivity.class, "type"));
        show("none.gif").findViewById(R.id.tv_down).performClick();
        assertEquals("图片下载失败,请重新打开", ShadowToast.getTextOfLatestToast());
        for (var name : new String[]{"emo_cute_1.gif", "emo_couple_2.png"}) {
            show(name).findViewById(R.id.tv_down).performClick();
            assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
            var ext = name.endsWith("gif") ? "gif" : "jpg";
            // Saved files are named by 13 digits plus the extension. A GIF keeps its extension and
            // a PNG is saved as jpg.
            var saved = Files.readAllBytes(gallery().listFiles((d, n) -> n.matches("\\d{13}\\." + ext))[0].toPath());
            if (ext.equals("gif")) {
                // A GIF is saved byte for byte as served. The PNG check instead looks for the JPEG
                // marker 0xD8, which shows it was encoded again.
                assertArrayEquals(Files.readAllBytes(new File("stubs/standins/server/data/" + name).toPath()), saved);
            } else {
                assertEquals((byte) 0xD8, saved[1]);
            }
        }
    }

    static DatabaseManager db(String sql, Object... args) {
        var app = RuntimeEnvironment.getApplication();
        var manager = DatabaseManager.getInstance(app);
        // Calling a DAO makes DatabaseManager create popchat.db. openDatabase with flags 0
        // (OPEN_READWRITE, without CREATE_IF_NECESSARY) then finds the existing file.
        manager.getTeachingDao().queryAll();
        // The second connection is closed by try-with-resources as soon as the statement has run.
        try (var db = SQLiteDatabase.openDatabase(app.getDatabasePath("popchat.db").getPath(), null, 0)) {
            db.execSQL(sql, args);
        }
        return manager;
    }

    static <T extends Activity> T start(Class<T> type, String key, String value) {
        return Robolectric.buildActivity(type, new Intent(RuntimeEnvironment.getApplication(), type).putExtra(key, value)).setup().get();
    }

    static Activity show(String name) {
        // Storage is granted first because the save paths reached from this screen need it.
        grant();
        return show(EmoticonShowActivity.class, name);
    }

    static View page(MainActivity main, String tag) {
        var fragments = main.getSupportFragmentManager();
        // ViewPager2 adds page fragments later, so waitFor idles the looper until the tagged page
        // exists.
        waitFor(() -> fragments.findFragmentByTag(tag) != null);
        return fragments.findFragmentByTag(tag).getView();
    }

    static RecyclerView list(Activity a) {
        return a.findViewById(R.id.data_recycle);
    }

    static void tap(View in, int id) {
        in.findViewById(id).performClick();
    }

    static View row(RecyclerView r, int i) {
        // This gives null for a row that has not been laid out, which the tall screen qualifier
        // guards against.
        return r.findViewHolderForAdapterPosition(i).itemView;
    }

    static String clip() {
        // The copied text is read from the first item of the clipboard's primary clip.
        return RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class).getPrimaryClip().getItemAt(0).getText().toString();
    }

    static File gallery() {
        return new File(Environment.getExternalStorageDirectory(), "Pictures/popchat");
    }

    static String next(Activity a, Class<?> expected, String key) {
        return next(a, expected).getStringExtra(key);
    }
}
