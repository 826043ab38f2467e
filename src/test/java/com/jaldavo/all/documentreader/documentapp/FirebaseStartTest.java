package com.jaldavo.all.documentreader.documentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Firebase as the app starts it: options from res/values, remote config answering without a network. */
@RunWith(RobolectricTestRunner.class)
public class FirebaseStartTest {
    @Test
    public void remoteConfigFetchEndsAtOnceWithoutNetwork() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        FirebaseApp firebase = FirebaseApp.initializeApp(app);
        assertNotNull(firebase);
        assertEquals(app.getString(R.string.project_id), firebase.getOptions().getProjectId());

        Task<Boolean> fetch = FirebaseRemoteConfig.getInstance().fetchAndActivate();
        for (int i = 0; i < 100 && !fetch.isComplete(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("fetch still waiting after 2 s", fetch.isComplete());
    }
}
