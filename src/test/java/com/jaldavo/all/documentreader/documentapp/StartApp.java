/*
 * Follows the app's start-up chain one screen at a time under Robolectric, printing each screen's
 * texts. It starts from the launcher intent. Each activity is built and resumed, and the main
 * looper is advanced in half-second steps until the app or that activity starts another one. The
 * next screen comes from that intent. The chain ends after MAX_SCREENS screens, when a screen
 * starts nothing within WAIT, when a class is absent from the build, or when an intent names no
 * component.
 */
package com.jaldavo.all.documentreader.documentapp;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.KeyguardManager;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jaldavo.all.documentreader.documentapp.host.MediaScannerShadow;
import com.jaldavo.all.documentreader.documentapp.host.MediaStoreProvider;
import com.jaldavo.all.documentreader.documentapp.host.ShadowPdfRenderer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowEnvironment;

import java.time.Duration;

/**
 * Starts the app the way Android does, with Robolectric as the host: the manifest's launcher intent, the main
 * looper run, each activity that the app starts followed, and for each screen its name and visible texts printed.
 * Run: mvn -q test -Dtest=StartApp -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {MediaScannerShadow.class, ShadowPdfRenderer.class, ShadowPdfRenderer.ShadowPage.class})
public class StartApp {
    // Caps the chain so that screens which keep starting each other cannot loop forever.
    static final int MAX_SCREENS = 10;
    // Per-screen limit on simulated time: at 500 ms a step, that is at most 60 looper steps before
    // the screen counts as final.
    static final Duration WAIT = Duration.ofSeconds(30);

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Set up before any activity is built, so that the first screen's queries already find the
        // provider.
        MediaStoreProvider.register();
        // the host's part: the user taps Allow on the notification prompt, the device has its
        // shared storage, and the keyguard is up (the onboarding asks to dismiss it)
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        ShadowEnvironment.addExternalDir("emulated/0");
        shadowOf(app.getSystemService(KeyguardManager.class)).setKeyguardLocked(true);
        // Null when no activity in the manifest takes the MAIN action with the LAUNCHER category.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        if (intent == null) {
            System.out.println("The manifest names no launcher activity.");
            return;
        }
        // Each pass handles one screen; the loop also stops as soon as a screen started nothing.
        for (int i = 0; i < MAX_SCREENS && intent != null; i++) {
            String name = intent.getComponent().getClassName();
            Class<? extends Activity> screen;
            try {
                // asSubclass throws ClassCastException if the named class is no Activity, which
                // fails the test instead of returning.
                screen = Class.forName(name).asSubclass(Activity.class);
            } catch (ClassNotFoundException e) {
                System.out.println("Screen " + name + " is not in the build yet.");
                return;
            }
            // setup() runs create, start, post-create and resume, so work the screen posts during
            // start-up is already queued.
            Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
            // Cleared so the polling loop below only accepts an intent started by this screen's
            // run.
            intent = null;
            // Example: a screen that posts a start after 1.2 s is found on the third step (waited
            // 1000, after 1.5 s of looper time).
            for (long waited = 0; intent == null && waited < WAIT.toMillis(); waited += 500) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
                // Printed once, after the first 500 ms, so texts set by posted work shortly after
                // start-up are included.
                if (waited == 0) print(activity);
                // Checks the application first, then the activity; either one may be the context
                // that started the next screen.
                intent = shadowOf(app).getNextStartedActivity();
                if (intent == null) intent = shadowOf(activity).getNextStartedActivity();
            }
            if (intent == null) System.out.println("(stays on " + screen.getSimpleName() + ")");
            else if (intent.getComponent() == null) {
                System.out.println("-> starts " + intent);
                return;
            }
        }
    }

    static void print(Activity activity) {
        System.out.println("== Screen: " + activity.getClass().getSimpleName());
        printTexts(activity.getWindow().getDecorView());
    }

    static void printTexts(View view) {
        // A hidden view hides its whole subtree, so returning here skips all of its children too.
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Blank and whitespace-only texts are skipped, so empty labels add no lines.
            if (text != null && text.toString().trim().length() > 0) System.out.println("   " + text);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
