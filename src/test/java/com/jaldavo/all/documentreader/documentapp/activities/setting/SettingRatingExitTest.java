/*
 * Robolectric tests for SettingActivity and MainActivity. host() runs before each test and grants
 * notifications, locks the keyguard and adds shared storage. Rows without ids are reached through
 * the generated binding fields mboundView2, 3, 4 and 6, and layout-only ids through id().
 * Debounced taps follow an 850 ms sleep. Covered here: a language change carrying over to a new
 * settings screen; both rating outcomes, with the rating row hidden afterward; the share, policy
 * and add-file intents; the exit dialog on back; and one update check per resume.
 */
package com.jaldavo.all.documentreader.documentapp.activities.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.activities.language.LanguageActivity;
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils;
import com.jaldavo.all.documentreader.documentapp.databinding.ActivitySettingBindingImpl;
import com.jaldavo.all.documentreader.documentapp.databinding.DialogRatingBindingImpl;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.RatingDialog;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;
import java.util.Locale;

/**
 * Settings: language change, the two rating paths, share, policy, add file; the main screen's exit
 * dialog and its in-app update check.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingRatingExitTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void host() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        ShadowEnvironment.addExternalDir("emulated/0");
    }

    @Test
    public void languageFromSettingsAppliesToLaterScreens() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // This baseline shows the default locale is not French, so the final assert proves a
        // change.
        assertNotEquals(Locale.FRANCE, settings.getResources().getConfiguration().getLocales().get(0));
        ((ActivitySettingBindingImpl) settings.binding).mboundView2.performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(LanguageActivity.class.getName(), next.getComponent().getClassName());

        Activity language = Robolectric.buildActivity(LanguageActivity.class, next).setup().get();
        RecyclerView list = language.findViewById(R.id.rvLangContainer);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        // Every row whose label reads "french" is clicked. If none matches, nothing fails here;
        // only the saved-language assert below does.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            android.widget.TextView name = row.findViewById(id("tvLanguage"));
            if (name != null && "french".contentEquals(name.getText())) row.findViewById(R.id.container).performClick();
        }
        language.findViewById(R.id.imgDone).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(id("btnDone")).performClick();
        // Confirming finishes the language screen instead of starting another.
        assertTrue(language.isFinishing());
        assertEquals("french", SharedPreferenceUtils.getInstance(app).getLanguage().getLanguage().getName());

        // A new settings screen built after the choice picks up French, so the setting persists
        // beyond the screen that changed it.
        SettingActivity after = Robolectric.buildActivity(SettingActivity.class).setup().get();
        assertEquals(Locale.FRANCE, after.getResources().getConfiguration().getLocales().get(0));
    }

    @Test
    public void fewStarsStayFeedbackFiveStarsOpenStoreAndRateEntryHides() throws Exception {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // Before any rating, the row bound as rootLayout is visible.
        assertEquals(View.VISIBLE, settings.binding.rootLayout.getVisibility());

        DialogRatingBindingImpl rating = openRating(settings);
        rating.star3.performClick(); // two stars
        idle();
        assertEquals(app.getString(R.string.title_dialog_rate_feedback), rating.titleText.getText().toString());
        rating.submitButton.performClick();
        idle();
        // A low rating starts no activity, and submitting hides the rating row.
        assertNull(shadowOf(settings).getNextStartedActivity());
        assertEquals(View.GONE, settings.binding.rootLayout.getVisibility());

        SettingActivity again = Robolectric.buildActivity(SettingActivity.class).setup().get();
        // A new instance also starts with the row hidden, so the hidden state is stored, not only
        // set on the old view.
        assertEquals(View.GONE, again.binding.rootLayout.getVisibility());
        rating = openRating(again);
        rating.star6.performClick(); // five stars
        rating.submitButton.performClick();
        idle();
        Intent store = shadowOf(again).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // Five stars open the store's details page for this package with ACTION_VIEW.
        assertEquals("market://details?id=" + app.getPackageName(), store.getDataString());
    }

    @Test
    public void backShowsExitDialogNoStaysYesFinishes() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Back goes through the dispatcher, so the registered callback shows the exit dialog
        // instead of finishing.
        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        exit.findViewById(id("btnExitNo")).performClick();
        idle();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());

        main.getOnBackPressedDispatcher().onBackPressed();
        idle();
        // A second back shows the dialog again, and Yes finishes main.
        ShadowDialog.getLatestDialog().findViewById(id("btnExitYes")).performClick();
        idle();
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareAndPolicyGoToOtherAppsAddFileOpensThePickerFromMain() throws Exception {
        // Main is built first and stays alive, because the add-file row starts the picker from
        // main, as main's shadow shows below.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        ActivitySettingBindingImpl rows = (ActivitySettingBindingImpl) settings.binding;
        Thread.sleep(850);
        rows.mboundView3.performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent comes wrapped in a chooser, and its text ends with the store web page
        // for this package.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=" + app.getPackageName()));

        Thread.sleep(850);
        rows.mboundView4.performClick();
        Intent policy = shadowOf(settings).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals("https://policy-site.example/policy", policy.getDataString());

        // the system's document picker
        ComponentName picker = new ComponentName("com.android.documentsui", "Picker");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(picker);
        IntentFilter filter = new IntentFilter(Intent.ACTION_GET_CONTENT);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addCategory(Intent.CATEGORY_OPENABLE);
        filter.addDataType("*/*");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(picker, filter);
        Thread.sleep(850);
        rows.mboundView6.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        assertEquals(1321, pick.requestCode);
        // The picker is started for result from main while the settings screen finishes itself.
        assertTrue(settings.isFinishing());
    }

    @Test
    public void eachResumeAsksForAnUpdateAndNoStoreMeansNoDialog() throws Exception {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        // setup() resumes once and pause().resume() resumes again, making two resumes in total.
        main.pause().resume();
        idle();
        // the served update client's answer on a host without the store: error -9, no update info
        assertEquals(2, ShadowLog.getLogsForTag("PlayCore").stream()
                .filter(log -> log.msg.endsWith("AppUpdateService : onError(-9)")).count());
        assertNull(ShadowDialog.getLatestDialog());
    }

    private DialogRatingBindingImpl openRating(SettingActivity settings) throws InterruptedException {
        // openRating() taps the rating row, idles, finds the dialog fragment by its "RatingDialog"
        // tag and casts its binding to reach the star and title views. A missing fragment throws
        // NullPointerException.
        Thread.sleep(850); // the presenter takes one tap per 800 ms
        settings.binding.rootLayout.performClick();
        idle();
        RatingDialog dialog = (RatingDialog) settings.getSupportFragmentManager().findFragmentByTag("RatingDialog");
        return (DialogRatingBindingImpl) dialog.binding;
    }

    private static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    /**
     * Twenty rounds give 2 s of looper time and about 200 ms of real sleep for background work.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
