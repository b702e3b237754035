package com.renrovan.popchat;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.net.BindException;
import java.util.function.BooleanSupplier;

import device.MediaStoreProvider;
import server.DataServer;

/**
 * Runs the app under Robolectric with the data server's stand-in behind the http proxy settings
 * (pom.xml) and the media store's stand-in registered.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    public static final String FILES = "http://api.example/files/";

    @BeforeClass
    public static void startServer() throws IOException {
        try {
            DataServer.start(Integer.getInteger("http.proxyPort"));
        } catch (BindException alreadyServing) {
            // started by an earlier test class
        }
    }

    @Before
    public void setUpDevice() {
        Robolectric.setupContentProvider(MediaStoreProvider.class, "media");
        SPUtils.getInstance().clear();
    }

    @After
    public void tearDownGlide() {
        Glide.tearDown();
    }

    /** Runs the main looper until the condition holds, while background work goes on. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        fail("condition not met in time");
    }

    /** The first view under root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The user allows storage. */
    public static void grant() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
    }

    /** Opens an image screen for one of the data server's files and waits for its download to end. */
    public static <T extends Activity> T show(Class<T> screen, String file) {
        T a = Robolectric.buildActivity(screen, new Intent().putExtra("imageUrl", FILES + file)).setup().get();
        waitFor(() -> !ShadowDialog.getLatestDialog().isShowing());
        return a;
    }

    /** The intent that a started, checked to open the given screen. */
    public static Intent next(Activity a, Class<?> screen) {
        Intent i = shadowOf(a).getNextStartedActivity();
        assertEquals(screen.getName(), i.getComponent().getClassName());
        return i;
    }
}
