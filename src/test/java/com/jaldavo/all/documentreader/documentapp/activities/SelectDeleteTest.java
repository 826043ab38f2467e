/*
 * Writes three one-byte documents into shared Documents and opens SelectActivity. It ticks the
 * first two rows, then confirms deletion through the dialog brought up from the searchIcon view.
 * The test then checks three things: that only one file survives on disk, that the adapter lists
 * only it, and that AppUtils.loadFileList reloads only it. idle() alternates short sleeps with
 * draining the main looper so work finishing off the main thread can post back.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import com.jaldavo.all.documentreader.documentapp.R;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Environment;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.host.MediaStoreProvider;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.SelectFileAdapter;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Multi-select: two of three documents selected and deleted leave storage and the lists. */
@RunWith(RobolectricTestRunner.class)
public class SelectDeleteTest {
    @Test
    public void deletesTheSelectedFiles() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MediaStoreProvider.register();
        File dir = new File(Environment.getExternalStorageDirectory(), "Documents");
        dir.mkdirs();
        List<File> files = new ArrayList<>();
        for (String name : new String[]{"a.pdf", "b.docx", "c.txt"}) {
            File file = new File(dir, name);
            Files.writeString(file.toPath(), "x");
            files.add(file);
        }
        SelectActivity select = Robolectric.buildActivity(SelectActivity.class).setup().get();
        idle();
        RecyclerView list = select.binding.fileList;
        // The list is measured and laid out by hand in a 4000 px tall box so all three rows get
        // bound views. Without this, getChildCount would be 0 and findViewHolderForAdapterPosition
        // would return null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        assertEquals(3, list.getChildCount());
        // Clicking a row's root layout selects it; adapter positions 0 and 1 are chosen, whatever
        // order the adapter sorted the files in.
        for (int i = 0; i < 2; i++)
            ((SelectFileAdapter.ViewHolder) list.findViewHolderForAdapterPosition(i)).binding.rootLayout.performClick();
        List<String> chosen = new ArrayList<>();
        for (FileHolderModel m : select.fileAdapter.getSelectedItems()) chosen.add(m.displayName);
        assertEquals(2, chosen.size());

        // The view bound as searchIcon opens the confirmation dialog; its confirm button starts
        // the delete, and idle() lets it complete.
        select.binding.searchIcon.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        idle();

        List<String> left = new ArrayList<>();
        for (File file : files) if (file.exists()) left.add(file.getAbsolutePath());
        assertEquals(1, left.size());
        // displayName holds an absolute path, as the comparison with getAbsolutePath shows, so the
        // surviving file must be the unselected one.
        assertFalse(chosen.contains(left.get(0)));
        assertEquals(1, select.fileAdapter.items.size());
        assertEquals(left.get(0), select.fileAdapter.items.get(0).displayName);
        // Reloading the list for the first entry of SELECTIONS checks the app's file listing
        // independently of the adapter.
        ArrayList<FileHolderModel> all = AppUtils.loadFileList(app, SelectActivity.SELECTIONS[0]);
        assertEquals(1, all.size());
        assertTrue(new File(all.get(0).displayName).exists());
    }

    /**
     * Unlike the other tests' helpers, this uses idle(), which runs only tasks already due and
     * does not move the looper clock forward.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 20; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
