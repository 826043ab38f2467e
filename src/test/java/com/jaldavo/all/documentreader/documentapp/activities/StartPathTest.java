/*
 * Drives the app's launch screens by following the intents they start. start() builds whatever
 * activity an intent names; nextStarted() idles, polls for the next started intent, and runs and
 * skips the permission library's own screens. The first test walks splash, language, onboarding,
 * permission and main screens, then relaunches to check the splash goes straight to main once
 * first open is recorded. The other two tests send a file URI by ACTION_VIEW to the splash, with
 * and without a network type name, and expect the PDF viewer. Shadow state is set before the first
 * activity is built, since the screens read it as they run.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Locale;

/**
 * A fresh install walked as a user taps through it: splash, language (French chosen), onboarding,
 * permission granted, main screen with its four tabs; then a second start goes from the splash
 * straight to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class StartPathTest {
    /**
     * This is the package prefix of the screen classes; the started component names are compared
     * against it plus the sub-package and class.
     */
    private static final String PKG = "com.jaldavo.all.documentreader.documentapp.activities.";
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void firstStartToMainScreenThenSecondStartSkipsToMain() throws Exception {
        // the user allows notifications when the splash asks
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // the onboarding asks to dismiss the keyguard with no callback, which Robolectric's
        // KeyguardManager only takes while the keyguard is up
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // the all-files access check needs the device's shared storage
        ShadowEnvironment.addExternalDir("emulated/0");
        // The manifest's launcher intent, kept so the second start goes through the same splash as
        // the first.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());

        Activity splash = start(launch);
        Intent next = nextStarted(splash);
        assertEquals(PKG + "language.LanguageActivity", next.getComponent().getClassName());

        Activity language = start(next);
        RecyclerView list = language.findViewById(R.id.rvLangContainer);
        list.measure(0, 0);
        // Laying the list out 1080 by 4000 binds its rows as children, which is all
        // clickRowWithText searches.
        list.layout(0, 0, 1080, 4000);
        clickRowWithText(list, "french");
        language.findViewById(R.id.imgDone).performClick();
        idle();
        // The done icon only opens a confirmation; its button stores the choice and leads on, as
        // the saved-language check below confirms.
        ShadowDialog.getLatestDialog().findViewById(id("btnDone")).performClick();
        next = nextStarted(language);
        assertEquals(PKG + "boarding.OnboardingActivity", next.getComponent().getClassName());
        assertEquals("french", SharedPreferenceUtils.getInstance(app).getLanguage().getLanguage().getName());

        Activity onboarding = start(next);
        // The binding and its public nextButton field are read by reflection, so renaming either
        // breaks this test only at run time.
        Object binding = onboarding.getClass().getMethod("getBinding").invoke(onboarding);
        View nextButton = (View) binding.getClass().getField("nextButton").get(binding);
        Intent afterOnboarding = null;
        // At most five taps. Each round waits past the debounce, taps, idles and checks for a
        // started screen. If none starts, afterOnboarding stays null and the assert below throws
        // NullPointerException.
        for (int page = 0; page < 5 && afterOnboarding == null; page++) {
            Thread.sleep(850); // the pager takes one tap per 800 ms
            nextButton.performClick();
            idle();
            afterOnboarding = started(onboarding);
        }
        assertEquals(PKG + "permission.PermissionFirstActivity", afterOnboarding.getComponent().getClassName());

        Activity permission = start(afterOnboarding);
        // The permissions are granted before the tap, so the request the button makes is already
        // satisfied.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        permission.findViewById(id("btPermission")).performClick();
        idle();
        // If the button started a screen for result, sending back RESULT_OK resumes the flow; when
        // nothing was started for result, this step is skipped.
        ShadowActivity.IntentForResult settings = shadowOf(permission).getNextStartedActivityForResult();
        if (settings != null) {
            shadowOf(permission).receiveResult(settings.intent, Activity.RESULT_OK, null);
        }
        next = nextStarted(permission);
        assertEquals(PKG + "MainActivity", next.getComponent().getClassName());
        // The first-open flag is set by the time main starts, and the second launch below relies
        // on it.
        assertEquals(true, SharedPreferenceUtils.isFirstOpenAppCompleted(app));

        Activity main = start(next);
        // the main screen's own tabs, beside its pager (the home tab holds a TabLayout of its own)
        ViewGroup mainLayout = (ViewGroup) main.findViewById(R.id.viewPager).getParent();
        TabLayout tabs = null;
        for (int i = 0; i < mainLayout.getChildCount(); i++)
            if (mainLayout.getChildAt(i) instanceof TabLayout) tabs = (TabLayout) mainLayout.getChildAt(i);
        assertEquals(4, tabs.getTabCount());
        assertEquals(app.getString(R.string.all), tabs.getTabAt(0).getText().toString());
        assertEquals(app.getString(R.string.tools), tabs.getTabAt(3).getText().toString());
        // The French chosen earlier shows up as Locale.FRANCE in main's configuration.
        assertEquals(Locale.FRANCE, main.getResources().getConfiguration().getLocales().get(0));

        // Same launch intent, same stored state: the splash must skip the language, onboarding and
        // permission screens.
        Activity secondSplash = start(launch);
        assertEquals(PKG + "MainActivity", nextStarted(secondSplash).getComponent().getClassName());
    }

    @Test
    public void aPdfAnotherAppSendsAsAFileUriOpensInThePdfViewerByItsName() throws Exception {
        ShadowEnvironment.addExternalDir("emulated/0");
        // online, as the splash wants for a file from another app (Robolectric's networks lack the type name it reads)
        ReflectionHelpers.setField(app.getSystemService(ConnectivityManager.class)
                .getNetworkInfo(ConnectivityManager.TYPE_MOBILE), "mTypeName", "MOBILE");
        File pdf = new File(Environment.getExternalStorageDirectory(), "Documents/report.pdf");
        pdf.getParentFile().mkdirs();
        // The file holds only a PDF header line; the test checks the copy and routing, not
        // rendering.
        Files.writeString(pdf.toPath(), "%PDF-1.4");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(pdf)).setClass(app, SplashActivity.class);

        Intent next = nextStarted(start(view));
        assertEquals(PKG + "PdfViewActivity", next.getComponent().getClassName());
        assertEquals("report.pdf", next.getStringExtra("KEY_SELECTED_FILE_NAME"));
        // The splash copies the incoming file under its own name into Download/AllDocumentReader
        // and passes that copy's path, not the sender's URI.
        File copy = new File(Environment.getExternalStorageDirectory(), "Download/AllDocumentReader/report.pdf");
        assertEquals(copy.getPath(), next.getStringExtra("KEY_SELECTED_FILE_URI"));
        assertEquals("%PDF-1.4", Files.readString(copy.toPath()));
    }

    @Test
    public void aPdfAnotherAppSendsOpensOfflineToo() throws Exception {
        ShadowEnvironment.addExternalDir("emulated/0");
        File pdf = new File(Environment.getExternalStorageDirectory(), "Documents/report.pdf");
        pdf.getParentFile().mkdirs();
        Files.writeString(pdf.toPath(), "%PDF-1.4");
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.fromFile(pdf)).setClass(app, SplashActivity.class);

        // No network setup here, so the viewer must be reached without a type name as well.
        assertEquals(PKG + "PdfViewActivity", nextStarted(start(view)).getComponent().getClassName());
    }

    /** Ids that only the screens' layouts declare. */
    private static int id(String name) {
        Application app = RuntimeEnvironment.getApplication();
        // getIdentifier returns 0 for an unknown name; findViewById then gives null and the click
        // throws.
        return app.getResources().getIdentifier(name, "id", app.getPackageName());
    }

    private static Activity start(Intent intent) throws ClassNotFoundException {
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /**
     * Runs the main looper 2 s on (the app's delays), giving its background work (remote config,
     * coroutines) real time as well.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            // Twenty rounds give 2 s of looper time and about 200 ms of real sleep.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    private Intent started(Activity from) {
        // The application's shadow is checked first, then the activity's. getNextStartedActivity
        // removes what it returns, so each intent is seen once.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent != null ? intent : shadowOf(from).getNextStartedActivity();
    }

    /** The next screen, past the permission library's own transparent screen. */
    private Intent nextStarted(Activity from) throws Exception {
        // Up to 100 polls of 2 s simulated each. Permission-library screens are built, so they run
        // and finish, and polling goes on; the first other intent is returned.
        for (int i = 0; i < 100; i++) {
            idle();
            Intent intent = started(from);
            if (intent != null && intent.getComponent().getClassName().startsWith("com.karumi.dexter.")) {
                start(intent);
            } else if (intent != null) {
                return intent;
            }
        }
        throw new AssertionError("no next screen from " + from.getClass().getSimpleName());
    }

    private static void clickRowWithText(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            TextView name = row.findViewById(id("tvLanguage"));
            // contentEquals compares text content, so a styled label still matches.
            if (name != null && text.contentEquals(name.getText())) {
                row.findViewById(R.id.container).performClick();
                return;
            }
        }
        // assertNotNull on null always fails, naming the missing row.
        assertNotNull("no language row " + text, null);
    }
}
