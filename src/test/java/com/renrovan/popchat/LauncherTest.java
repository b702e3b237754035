/*
 * Drives LauncherActivity through Robolectric to check the first-run agreement dialog. Agreeing
 * opens MainActivity and finishes the launcher, and disagreeing finishes it without opening
 * anything. A later launch in the same test shows no dialog and moves straight on, which relies on
 * the agreement being remembered between launches. setUpDevice clears SPUtils before each test, so
 * each test starts as a first run.
 */
package com.renrovan.popchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import com.renrovan.popchat.dao.DatabaseManager;
import com.renrovan.popchat.ui.mime.launcher.LauncherActivity;
import com.renrovan.popchat.ui.mime.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: LauncherActivity as the launcher opens it. Run alone, it is the README's start command.
 */
public class LauncherTest extends AppTestBase {

    @Test
    public void firstLaunchAsksAgreementThenOpensWordsAndLaterLaunchesSkipIt() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());
        // Until the user answers the dialog, the launcher must not have started any screen.
        assertNull(shadowOf(launcher).getNextStartedActivity());

        // Tapping the agree button must start MainActivity and finish the launcher.
        findText(notice.getWindow().getDecorView(), "同意").performClick();
        Intent next = next(launcher, MainActivity.class);
        assertTrue(launcher.isFinishing());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // The expected text is read from the first teaching row rather than written here, so the
        // check follows whatever rows the database holds; waitFor then idles the main looper until
        // the page shows it.
        String firstWords = DatabaseManager.getInstance(main).getTeachingDao().queryAll().get(0).getContent2();
        waitFor(() -> findText(main.getWindow().getDecorView(), firstWords) != null);

        LauncherActivity second = Robolectric.setupActivity(LauncherActivity.class);
        // The first launch's dialog is still counted by getShownDialogs, so a size of one means
        // the second launch opened none.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        assertNotNull(shadowOf(second).getNextStartedActivity());
    }

    @Test
    public void disagreeingClosesTheApp() {
        LauncherActivity launcher = Robolectric.setupActivity(LauncherActivity.class);
        // The disagree button is found by its text inside the dialog's window.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "不同意").performClick();
        assertTrue(launcher.isFinishing());
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }
}
