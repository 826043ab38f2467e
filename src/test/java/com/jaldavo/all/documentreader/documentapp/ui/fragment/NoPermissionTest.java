/*
 * Walks MainActivity from refused all-files access to granted access, checking the home tab's
 * pages at each step. Access is set by writing the app op for the package. A Download file is
 * written first so that the granted list has something to show. idle runs the main looper in small
 * steps between actions, and the started-activity queue is drained so that each step reads only
 * the intents it caused.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.jaldavo.all.documentreader.documentapp.activities.EnableAllFileActivity;
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.host.MediaStoreProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Without storage access the home tab holds only the no-permission page; its button asks for
 * all-files access, and once granted the main screen comes back with the document tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class NoPermissionTest {
    @Test
    public void buttonAsksForAccessThenTheListsShow() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Registers emulated/0 as an external storage folder, where the test file goes.
        ShadowEnvironment.addExternalDir("emulated/0");
        MediaStoreProvider.register();
        // The app op is set to MODE_ERRORED, which refuses all-files access.
        setAllFilesAccess(app, AppOpsManager.MODE_ERRORED);
        File file = new File(Environment.getExternalStorageDirectory(), "Download/report.pdf");
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "x");

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        HomeFragment2 home = controller.get().getHomeFragment();
        // While access is refused, the pager has a single page and the no-permission fragment is
        // resumed.
        assertEquals(1, home.getBinding().viewPager.getAdapter().getItemCount());
        assertTrue(home.getNoPermissionFragment().isResumed());

        // Drains the activities started during setup, so the reads after the click see only what
        // the button starts.
        while (shadowOf(app).getNextStartedActivity() != null) { }
        home.getNoPermissionFragment().getBinding().actionButton.performClick();
        idle();
        // the settings screen for all-files access, then the app's own hint screen over it
        assertEquals(EnableAllFileActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertEquals(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());

        setAllFilesAccess(app, AppOpsManager.MODE_ALLOWED);
        // A pause and resume lets the activity see the new mode, after which it starts
        // MainActivity again.
        controller.pause().resume();
        idle();
        Intent next = null;
        // Keeps the last of the started activities, which must be a new MainActivity.
        for (Intent i; (i = shadowOf(app).getNextStartedActivity()) != null; ) next = i;
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        idle();
        home = main.getHomeFragment();
        // With access granted, the pager holds nine pages and the all-files list shows report.pdf
        // first.
        assertEquals(9, home.getBinding().viewPager.getAdapter().getItemCount());
        assertEquals("report.pdf", home.getAllFragment().adapter.items.get(0).path);
    }

    /**
     * Sets the mode of the manage-external-storage app op for this process's uid and package.
     */
    private static void setAllFilesAccess(Application app, int mode) {
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Twenty rounds of 10 ms real sleep and 100 ms of main-looper time, about 0.2 s real and 2 s
     * virtual, so that background work and the posts it makes both get to run.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
