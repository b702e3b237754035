/*
 * Exercises the second main tab: its avatar row, its wallpaper tabs and the list and detail
 * screens they open. secondTab selects that tab and waits until two wallpaper tabs exist. seed
 * writes the initWallpaper flag and a few rows, so the fragment shows stored data instead of
 * fetching it. urls and tabs read the URLs held by the adapters, so tests compare plain lists.
 * Without the flag, the first run fetches from the data server and stores six avatars and six
 * wallpapers before showing them.
 */
package com.renrovan.popchat;

import static android.app.WallpaperManager.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.*;
import android.widget.TextView;

import androidx.recyclerview.widget.*;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.max.xyltjq.R;
import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.entitys.*;
import com.renrovan.popchat.ui.mime.main.MainActivity;
import com.renrovan.popchat.ui.mime.main.fra.TwoMainFragment;
import com.renrovan.popchat.ui.mime.two.*;
import com.renrovan.popchat.ui.mime.wallpaperdetails.WallpaperShowActivity;
import com.viterbi.common.base.BaseRecylerAdapter;
import com.viterbi.common.network.ResponseCallback;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import java.io.File;
import java.util.*;

public class SecondTabTest extends AppTestBase {
    /** First run: avatars then wallpapers are fetched, stored and shown, one tab per class. */
    @Test
    public void firstRunFetchesStoresAndShows() {
        TwoMainFragment two = secondTab();
        // After the first fetch the flag is 1. seed writes the same value, so seeded tests skip
        // fetching.
        assertEquals(1, SPUtils.getInstance().getInt("initWallpaper"));
        DatabaseManager db = DatabaseManager.getInstance(two.requireContext());
        // Six rows of each kind are stored, yet the tab's avatar row shows only head_1 to head_3,
        // so the tab shows at most three avatars.
        assertEquals(6, db.getHeadImageDao().getAll().size());
        assertEquals(6, db.getWallpaperDao().getAll().size());
        assertEquals(files("head_", 1, 2, 3), urls(two.getView().findViewById(R.id.data_recycle)));
        // Wallpapers are grouped into one tab per class in the classes column: wall_1 to wall_3
        // under one class and wall_4 to wall_6 under the other.
        assertEquals(files("wall_", 1, 2, 3), tabs(two).get("风景"));
        assertEquals(files("wall_", 4, 5, 6), tabs(two).get("动漫"));
    }

    /** Later runs show the database's rows. */
    @Test
    public void laterRunShowsStoredRows() {
        seed();
        TwoMainFragment two = secondTab();
        // The four seeded avatars appear in insertion order and h3 is left out, matching the
        // three-item limit seen on the first run.
        assertEquals(Arrays.asList("h6", "h5", "h4"), urls(two.getView().findViewById(R.id.data_recycle)));
        // seed gives w2 the class 甲 and w3 the class 乙, which makes the two tabs secondTab waits
        // for.
        assertEquals(Arrays.asList("w2"), tabs(two).get("甲"));
        // setHeadIconList replaces the avatar row's contents outright. Gson's lenient parsing
        // accepts the unquoted key and value.
        two.setHeadIconList(Arrays.asList(new Gson().fromJson("{imgUrl:h1}", HeadImageEntity.class)));
        assertEquals(Arrays.asList("h1"), urls(two.getView().findViewById(R.id.data_recycle)));
    }

    /** Recreating the screen, as on turning the device, shows the same wallpaper tabs again. */
    @Test
    public void wallpaperTabsComeBackAfterRecreation() {
        seed();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The tab is selected once on the original activity so its fragments exist before
        // recreate() rebuilds them.
        secondTab(controller);
        TwoMainFragment two = secondTab(controller.recreate());
        assertEquals(Arrays.asList("w2"), tabs(two).get("甲"));
    }

    /** A code other than 10000 shows the server's message and goes no further. */
    @Test
    public void otherCodeShowsServerMessageOnly() {
        boolean[] called = {false};
        // The server answers the key NONE with a code other than 10000. The presenter must then
        // show a toast and never call onSuccess.
        new HeadListPresenter(TwoMainFragment.newInstance()).fetchOssUrl("NONE", new ResponseCallback() {
            @Override
            public void onSuccess(Object data) {
                called[0] = true;
            }
        });
        // The message is searched for inside the toast's view, and the wait ends only once that
        // text appears.
        waitFor(() -> ShadowToast.getLatestToast() != null && findText(ShadowToast.getLatestToast().getView(), "数据不存在: NONE") != null);
        assertFalse(called[0]);
    }

    /** More opens all avatars or wallpapers; item taps, also in a tab, open the item's detail. */
    @Test
    public void moreAndItemTapsOpenListsAndDetails() {
        seed();
        TwoMainFragment two = secondTab();
        HeadListActivity list = more(two, R.id.tv_more);
        assertEquals("情侣头像", ((TextView) list.findViewById(R.id.toolbar_title)).getText().toString());
        // The full avatar list uses three spans and shows all four seeded rows, unlike the three
        // on the tab. Tapping the first row opens HeadIconShowActivity with h6.
        assertEquals("h6", tap(list, list.findViewById(R.id.data_recycle), 3, 4, HeadIconShowActivity.class));
        list = more(two, R.id.tv_more_wallper);
        // The same HeadListActivity class serves wallpapers. Here it has two spans and both seeded
        // rows, and its first row opens w2.
        assertEquals("w2", tap(list, list.findViewById(R.id.data_recycle), 2, 2, WallpaperShowActivity.class));
        // f0 is the first wallpaper tab's fragment inside TwoMainFragment. Its list has two spans
        // and one item, and a tap opens whatever URL it holds.
        RecyclerView tab = two.getChildFragmentManager().findFragmentByTag("f0").getView().findViewById(R.id.list_recycle);
        assertEquals(urls(tab).get(0), tap(two.requireActivity(), tab, 2, 1, WallpaperShowActivity.class));
    }

    /** The downloaded avatar is saved to the gallery; with no image, asks to reopen. */
    @Test
    public void avatarSavedToGallery() {
        grant();
        // The server has no none.png, so the screen holds no image and saving asks the user to
        // reopen.
        HeadIconShowActivity a = show(HeadIconShowActivity.class, "none.png");
        a.findViewById(R.id.tv_down).performClick();
        assertEquals("图片下载失败,请重新打开", ShadowToast.getTextOfLatestToast());
        a = show(HeadIconShowActivity.class, "head_1.png");
        a.findViewById(R.id.tv_down).performClick();
        assertEquals("图片保存成功", ShadowToast.getTextOfLatestToast());
        // One file in Pictures/popchat shows that the failed attempt saved nothing and the second
        // attempt saved once.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "Pictures/popchat").list().length);
    }

    /** The wallpaper is saved once and set on lock screen, then home; with no image, asks to reopen. */
    @Test
    public void wallpaperSavedOnceAndSet() throws Exception {
        grant();
        WallpaperShowActivity w = show(WallpaperShowActivity.class, "none.png");
        // tv_one sets the lock-screen wallpaper (FLAG_LOCK) and tv_two sets the home wallpaper
        // (FLAG_SYSTEM). Before a download has succeeded, tv_one only shows the reopen toast.
        w.findViewById(R.id.tv_one).performClick();
        assertEquals("图片下载失败,请重新打开", ShadowToast.getTextOfLatestToast());
        w = show(WallpaperShowActivity.class, "wall_1.png");
        ShadowWallpaperManager wm = shadowOf(WallpaperManager.getInstance(w));
        w.findViewById(R.id.tv_one).performClick();
        assertEquals("设置壁纸成功", ShadowToast.getTextOfLatestToast());
        assertNotNull(wm.getBitmap(FLAG_LOCK));
        assertNull(wm.getBitmap(FLAG_SYSTEM));
        // The pause lets the clock move on before the second tap, so a second save named by the
        // clock could not reuse the first file's name. The single file counted below then shows
        // the image was saved only once.
        Thread.sleep(5);
        w.findViewById(R.id.tv_two).performClick();
        assertNotNull(wm.getBitmap(FLAG_SYSTEM));
        assertEquals(1, new File(Environment.getExternalStoragePublicDirectory("Pictures"), "popchat").list().length);
    }

    static TwoMainFragment secondTab() {
        return secondTab(Robolectric.buildActivity(MainActivity.class).setup());
    }

    static TwoMainFragment secondTab(ActivityController<MainActivity> controller) {
        MainActivity main = controller.get();
        ((TabLayout) main.findViewById(R.id.tabs)).getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        TwoMainFragment two = (TwoMainFragment) main.getSupportFragmentManager().findFragmentByTag("f1");
        // Both the seeded data and the first-run data produce exactly two wallpaper classes, so
        // two tabs marks the end of loading.
        waitFor(() -> tabs(two).size() == 2);
        return two;
    }

    static HeadListActivity more(TwoMainFragment two, int id) {
        two.getView().findViewById(id).performClick();
        // next asserts that the click started HeadListActivity, then the helper builds it from
        // that same intent, so its extras decide what it lists.
        return Robolectric.buildActivity(HeadListActivity.class, next(two.requireActivity(), HeadListActivity.class)).setup().get();
    }

    /**
     * files("wall_", 1, 2) gives FILES + "wall_1.png" and FILES + "wall_2.png".
     */
    static List<String> files(String name, int... n) {
        List<String> urls = new ArrayList<>();
        for (int i : n) {
            urls.add(FILES + name + i + ".png");
        }
        return urls;
    }

    static List<String> urls(RecyclerView rv) {
        BaseRecylerAdapter<?> a = (BaseRecylerAdapter<?>) rv.getAdapter();
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < a.getItemCount(); i++) {
            Object o = a.getItem(i);
            // Items must be HeadImageEntity, read through imgUrl, or WallpaperEntity, read through
            // url; any other type fails the cast.
            urls.add(o instanceof HeadImageEntity ? ((HeadImageEntity) o).getImgUrl() : ((WallpaperEntity) o).getUrl());
        }
        return urls;
    }

    static Map<String, List<String>> tabs(TwoMainFragment two) {
        TabLayout t = two.getView().findViewById(R.id.tab_layout);
        Map<String, List<String>> m = new LinkedHashMap<>();
        for (int i = 0; i < t.getTabCount(); i++) {
            // The title comes from each tab's custom TextView. The child fragment tagged "f" + i
            // is that tab's page, and the LinkedHashMap keeps the keys in tab order.
            m.put(((TextView) t.getTabAt(i).getCustomView()).getText().toString(),
                    urls(two.getChildFragmentManager().findFragmentByTag("f" + i).getView().findViewById(R.id.list_recycle)));
        }
        return m;
    }

    static void seed() {
        SPUtils.getInstance().put("initWallpaper", 1);
        DatabaseManager db = DatabaseManager.getInstance(RuntimeEnvironment.getApplication());
        Gson g = new Gson();
        // Avatars are inserted as h6, h5, h4, h3, which is the order the screens are expected to
        // show.
        db.getHeadImageDao().insert(Arrays.asList(g.fromJson("[{imgUrl:h6},{imgUrl:h5},{imgUrl:h4},{imgUrl:h3}]", HeadImageEntity[].class)));
        db.getWallpaperDao().insert(Arrays.asList(g.fromJson("[{url:w2,classes:甲},{url:w3,classes:乙}]", WallpaperEntity[].class)));
    }

    static String tap(Activity a, RecyclerView rv, int spans, int count, Class<?> c) {
        // The span count and the item count are checked before tapping, so a wrong layout fails
        // here rather than at the click.
        assertEquals(spans, ((StaggeredGridLayoutManager) rv.getLayoutManager()).getSpanCount());
        assertEquals(count, rv.getAdapter().getItemCount());
        // findViewHolderForAdapterPosition only finds rows that have been laid out. Laying the
        // list out in 1000 by 1000 pixels creates the first row's holder.
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 1000);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        return next(a, c).getStringExtra("imageUrl");
    }
}
