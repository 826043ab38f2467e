/*
 * Checks, under Robolectric, that a saved language comes back from preferences with its name and
 * locale, and that the first-open check follows one boolean key. Each test writes through one
 * accessor (getInstance or instance) and reads through another (get, getInstance or the static
 * check), so the asserts pass only if all of them reach the same stored preferences.
 */
package com.jaldavo.all.documentreader.documentapp.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.jaldavo.all.documentreader.documentapp.data.models.LanguageModel;
import com.jaldavo.all.documentreader.documentapp.data.models.LanguageTreeModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Locale;

/** The chosen language and the first-open flag, as the start screens keep and read them. */
@RunWith(RobolectricTestRunner.class)
public class SharedPreferenceUtilsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void chosenLanguageIsKeptWithItsLocale() {
        SharedPreferenceUtils prefs = SharedPreferenceUtils.getInstance(app);
        // Before anything is saved the stored language is null, so this test needs the fresh
        // preferences the test runner gives it.
        assertNull(prefs.getLanguage());
        LanguageModel french = new LanguageModel("French", "french", "French", Locale.FRANCE, true);
        prefs.saveLanguageTree(new LanguageTreeModel(french, null, false, false, true));

        // Read back through get rather than through the instance that saved it.
        LanguageTreeModel kept = SharedPreferenceUtils.get(app).getLanguage();
        assertEquals("french", kept.getLanguage().getName());
        assertEquals(Locale.FRANCE, kept.getLanguage().getLocale());
        // No uri went into the French model above, yet the stored one comes back with
        // "flag_language".
        assertEquals("flag_language", kept.getLanguage().getUri());
    }

    @Test
    public void firstOpenIsCompleteOnceFlagged() {
        assertFalse(SharedPreferenceUtils.isFirstOpenAppCompleted(app));
        // This is the key isFirstOpenAppCompleted reads: false while the key is absent, true once
        // it is set.
        SharedPreferenceUtils.instance(app).putBoolean("boolean_complete_first_open_app", true);
        assertTrue(SharedPreferenceUtils.isFirstOpenAppCompleted(app));
        // The raw prefs field of getInstance reads the same value, so what instance wrote is seen
        // through getInstance too.
        assertTrue(SharedPreferenceUtils.getInstance(app).prefs.getBoolean("boolean_complete_first_open_app", false));
    }
}
