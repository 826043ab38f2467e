/*
 * Checks the uninstall path with the same host setup as the settings tests. A splash started with
 * "dataUninstall" set to "uninstall" opens KeepUserActivity and finishes. KeepUserActivity's first
 * button goes back to MainActivity and its second opens SurveyUserActivity; either way it
 * finishes. The survey test toggles option rows and reads their flags, then checks each button:
 * one asks the system to delete the package and leaves the survey open, one returns to main, and
 * the icon closes the survey.
 */
package com.jaldavo.all.documentreader.documentapp.activities.uninstall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;

import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.activities.SplashActivity;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySurveyUserBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/** The splash with the uninstall extra: keep-user screen, then the survey. */
@RunWith(RobolectricTestRunner.class)
public class UninstallFlowTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void host() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        ShadowEnvironment.addExternalDir("emulated/0");
    }

    @Test
    public void splashOpensKeepUserWhoseButtonsGoBackToTheAppOrOnToTheSurvey() throws Exception {
        Intent uninstall = new Intent(app, SplashActivity.class).putExtra("dataUninstall", "uninstall");
        Activity splash = Robolectric.buildActivity(SplashActivity.class, uninstall).setup().get();
        Intent next = null;
        // Up to 100 polls of 2 s looper time each, stopping at the first intent the splash starts.
        for (int i = 0; i < 100 && next == null; i++) {
            idle();
            next = shadowOf(splash).getNextStartedActivity();
        }
        assertEquals(KeepUserActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());

        KeepUserActivity keep = Robolectric.buildActivity(KeepUserActivity.class, next).setup().get();
        keep.getBinding().firstButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(keep).getNextStartedActivity().getComponent().getClassName());
        assertTrue(keep.isFinishing());

        // A new KeepUserActivity is built from the same intent, since the first one has finished.
        keep = Robolectric.buildActivity(KeepUserActivity.class, next).setup().get();
        keep.getBinding().secondButton.performClick();
        assertEquals(SurveyUserActivity.class.getName(), shadowOf(keep).getNextStartedActivity().getComponent().getClassName());
        assertTrue(keep.isFinishing());
    }

    @Test
    public void surveyRowsTickAndButtonsKeepTheAppOrAskTheSystemToUninstall() {
        SurveyUserActivity survey = Robolectric.buildActivity(SurveyUserActivity.class).setup().get();
        ActivitySurveyUserBinding views = survey.getBinding();
        // Rows toggle: first and third end selected, fourth is tapped twice and ends unselected,
        // and second is never tapped.
        views.firstOptionRow.performClick();
        views.thirdOptionRow.performClick();
        views.fourthOptionRow.performClick();
        views.fourthOptionRow.performClick();
        assertTrue(survey.getOption0Selected());
        assertFalse(survey.getOption1Selected());
        assertTrue(survey.getOption2Selected());
        assertFalse(survey.getOption3Selected());

        views.secondTextButton.performClick();
        Intent delete = shadowOf(survey).getNextStartedActivity();
        // The delete request uses a package: URI for this app, and the survey does not finish on
        // it.
        assertEquals(Intent.ACTION_DELETE, delete.getAction());
        assertEquals("package:" + app.getPackageName(), delete.getDataString());
        assertFalse(survey.isFinishing());

        views.firstTextButton.performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(survey).getNextStartedActivity().getComponent().getClassName());
        assertTrue(survey.isFinishing());

        // A fresh survey is built because the previous one has finished.
        survey = Robolectric.buildActivity(SurveyUserActivity.class).setup().get();
        survey.getBinding().iconButton.performClick();
        assertTrue(survey.isFinishing());
    }

    /**
     * Same idling as the settings tests: 2 s of looper time with short real sleeps between rounds.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
