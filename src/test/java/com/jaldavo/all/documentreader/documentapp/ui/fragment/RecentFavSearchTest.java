/*
 * Drives the main screen under Robolectric with clicks, touch events and tab changes, then checks
 * recents, favourites, search and deletion through adapters, views, started intents, dialogs and
 * toasts. Before each test, startMain writes five text files to shared storage with last-modified
 * times of 1 to 5 million ms, resets the database singleton, allows all-files access and starts
 * MainActivity. The helpers lay out a list to find a named row, tap a row with touch events,
 * reduce a list to its names and drain the main looper. Assertions run only after idle, so posted
 * and background work has landed.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.os.Looper;
import android.os.Process;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.activities.FileViewActivity;
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity;
import com.jaldavo.all.documentreader.documentapp.activities.SearchActivity;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.host.MediaStoreProvider;
import com.jaldavo.all.documentreader.documentapp.ui.adapter.FileHolderAdapter;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.ConfirmDeleteDialog;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Recents, favourites, search and the home tabs as a user reaches them from the main screen. */
@RunWith(RobolectricTestRunner.class)
public class RecentFavSearchTest {
    /**
     * Robolectric gives each test its own Application, and this field is read once for each test
     * instance.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void startMain() throws Exception {
        // Shared storage must exist before files are written under it and before the activity
        // starts.
        ShadowEnvironment.addExternalDir("emulated/0");
        MediaStoreProvider.register();
        // Marks the all-files access app-op as allowed for this uid and package, so the app's
        // access check sees it as granted.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        Field db = DbHelper.class.getDeclaredField("instance"); // a fresh database for each test's app
        db.setAccessible(true);
        // Setting the static to null makes the next getInstance build a new helper, so this must
        // run before the activity is built.
        db.set(null, null);
        // Modified times rise down this list, so a newest-first list puts notes.docx first and
        // notes.txt last; the search test expects plan.pdf (4,000,000) before plan.html
        // (3,000,000) before plan.txt (2,000,000).
        put("Documents/notes.txt", 1_000_000L);
        put("Download/plan.txt", 2_000_000L);
        put("Download/plan.html", 3_000_000L);
        put("Download/plan.pdf", 4_000_000L);
        put("Documents/notes.docx", 5_000_000L);
        // setup() runs create, start and resume and makes the window visible; idle then lets
        // posted and background work settle before any list is read.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        idle();
    }

    /** FileProvider keeps the storage roots it read in a static cache; later tests have other roots. */
    @After
    public void forgetSharedStorageRoot() throws Exception {
        // The cache is a private static field, so it is reached by reflection and read with a null
        // receiver.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }

    @Test
    public void recentsListTheOpenedFilesLastFirstAndClearEmptiesThem() throws Exception {
        // Each file is opened from the All tab and its viewer is really built from the started
        // intent. plan.txt is opened second, so it must come first in recents.
        for (String name : List.of("notes.txt", "plan.txt")) {
            row(main.getHomeFragment().getAllFragment().recyclerView, name, R.id.item_layout).performClick();
            // getNextStartedActivity removes the intent it returns, so each pass sees only the
            // start its own click caused.
            Intent open = shadowOf(app).getNextStartedActivity();
            Robolectric.buildActivity(FileViewActivity.class, open).setup();
            idle();
        }
        controller.pause().resume(); // back from the viewer
        idle();
        RecentFragment recents = main.getRecentFragment();
        assertEquals(List.of("plan.txt", "notes.txt"), names(recents.recentAdapter.items));
        // a recent row opens its file again
        RecyclerView recentList = recents.getView().findViewById(R.id.recentFileList);
        // The recent row is reached through touch events sent to the list, not through
        // performClick on the row.
        tap(recentList, row(recentList, "notes.txt", R.id.item_layout));
        Intent again = shadowOf(app).getNextStartedActivity();
        assertEquals(FileViewActivity.class.getName(), again.getComponent().getClassName());
        // The viewer gets the absolute path on shared storage as a plain string extra under this
        // key.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Documents/notes.txt").getPath(),
                again.getStringExtra("KEY_SELECTED_FILE_URI"));

        View clear = recents.getView().findViewById(R.id.addButton);
        clear.performClick();
        // The clear button opens a confirm dialog of this exact class; the same instance is
        // compared again further down.
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertSame(ConfirmDeleteDialog.class, confirm.getClass());
        confirm.findViewById(R.id.confirmButton).performClick();
        idle();
        // Confirming empties the adapter and shows the empty view in the same step.
        assertEquals(0, recents.recentAdapter.getItemCount());
        assertEquals(View.VISIBLE, recents.getView().findViewById(R.id.emptyView).getVisibility());

        // with nothing left the button only says so
        clear.performClick();
        // The latest dialog is still the earlier one, so the second click opened no dialog and
        // showed a toast instead.
        assertSame(confirm, ShadowDialog.getLatestDialog());
        assertEquals(app.getString(R.string.no_recent_files), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theStarAddsAFavouriteAndTakesItAway() throws Exception {
        // Tapping the star in the All tab is the only step that adds the favourite; nothing is
        // written to the database directly.
        row(main.getHomeFragment().getAllFragment().recyclerView, "plan.txt", R.id.bookmarkIcon).performClick();
        ViewPager tabs = main.findViewById(R.id.viewPager); // swiped to the Favorite tab
        tabs.setCurrentItem(2);
        idle();
        assertEquals(List.of("plan.txt"), names(main.getFavFragment().adapter.items));

        row(main.getFavFragment().recyclerView, "plan.txt", R.id.bookmarkIcon).performClick();
        // Moving to tab 1 and back to tab 2 makes the Favorite tab show its list again after the
        // star was cleared.
        tabs.setCurrentItem(1);
        tabs.setCurrentItem(2);
        idle();
        assertEquals(0, main.getFavFragment().adapter.getItemCount());
        assertEquals(View.VISIBLE, main.getFavFragment().rootView.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void typingPartOfANameKeepsTheMatchingFilesOfEachTab() throws Exception {
        // Leading and trailing spaces and upper case still match, so the filter must trim the
        // query and ignore case. The results stay newest first: pdf, html, txt.
        main.getSearchInput().setText(" PLAN ");
        idle();
        assertEquals(List.of("plan.pdf", "plan.html", "plan.txt"), names(main.getHomeFragment().getAllFragment().adapter.items));
        assertEquals(List.of("plan.pdf"), names(main.getHomeFragment().getPdfFragment().adapter.items));
        // notes.docx does not contain the query, so the Word tab is left empty.
        assertEquals(0, main.getHomeFragment().getWordFragment().adapter.getItemCount());

        // The bookmark is written straight to the database, so the search screen's Favorites tab
        // has plan.txt to match.
        DbHelper.getInstance(app).addBookmark(new File(Environment.getExternalStorageDirectory(), "Download/plan.txt").getPath());
        main.findViewById(R.id.imgSearch).performClick();
        // SearchActivity is built from the intent the search icon started, so it gets whatever
        // extras the main screen put in it.
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class, shadowOf(app).getNextStartedActivity()).setup().get();
        idle();
        assertEquals(9, search.tabLayout.getTabCount());
        View screen = search.getWindow().getDecorView();
        Canvas canvas = new Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888));
        for (int t = 8; t >= 0; t -= 8) { // out to Favorites and back to All, each scroll drawn to its end
            search.tabLayout.getTabAt(t).select();
            // Fifty steps of 20 ms give each tab one second of looper time, and the decor view is
            // drawn after every step.
            for (int frame = 0; frame < 50; frame++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
                screen.draw(canvas);
            }
        }
        idle();
        search.editText.setText("plan");
        idle();
        // The adapters are listed in tab order: all, excel, pdf, word, ppt, txt, html, rtf, fav.
        // The expected lists below follow the same order.
        List<FileHolderAdapter> tabs = List.of(search.allFragment.adapter, search.excelFragment.adapter,
                search.pdfFragment.adapter, search.wordFragment.adapter, search.pptFragment.adapter,
                search.txtFragment.adapter, search.htmlFragment.adapter, search.rtfFragment.adapter,
                search.favFragment.adapter);
        List<List<String>> shown = new ArrayList<>();
        for (FileHolderAdapter a : tabs) shown.add(names(a.items));
        // Each file shows under All and under its own type's tab, and plan.txt also shows under
        // fav because of the bookmark added above.
        assertEquals(List.of(List.of("plan.pdf", "plan.html", "plan.txt"), List.of(), List.of("plan.pdf"), List.of(),
                List.of(), List.of("plan.txt"), List.of("plan.html"), List.of(), List.of("plan.txt")), shown);
        row(search.allFragment.recyclerView, "plan.txt", R.id.item_layout).performClick();
        assertEquals(FileViewActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        // A query that matches no file empties every list and shows each tab's empty layout.
        search.editText.setText("budget");
        idle();
        assertEquals(0, search.allFragment.adapter.getItemCount());
        assertEquals(View.VISIBLE, search.allFragment.rootView.findViewById(R.id.empty_layout).getVisibility());
        assertEquals(View.VISIBLE, search.txtFragment.rootView.findViewById(R.id.empty_layout).getVisibility());
    }

    @Test
    public void aFileDeletedInAFarHomeTabIsGoneFromTheAllTabShownAgain() throws Exception {
        HomeFragment2 home = main.getHomeFragment();
        TabLayout tabs = home.getBinding().tablayout;
        tabs.getTabAt(7).select(); // HTML, seven tabs from All
        idle();
        // The row's more button opens a bottom-sheet DialogFragment, which the test finds by its
        // tag in the activity's fragment manager.
        row(home.getHtmlFragment().recyclerView, "plan.html", R.id.moreButton).performClick();
        idle();
        DialogFragment menu = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("BottomDialogFragment");
        menu.getDialog().findViewById(R.id.deleteButton).performClick();
        // Delete asks again in a second dialog, and only that dialog's confirm button removes the
        // file.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton).performClick();
        idle();
        // The file itself must be gone from disk, not just from the list.
        assertFalse(new File(Environment.getExternalStorageDirectory(), "Download/plan.html").exists());

        tabs.getTabAt(0).select();
        idle();
        // Back on All, the remaining four files keep newest-first order (5,000,000, 4,000,000,
        // 2,000,000 and 1,000,000 ms) without plan.html at 3,000,000.
        assertEquals(List.of("notes.docx", "plan.pdf", "plan.txt", "notes.txt"), names(home.getAllFragment().adapter.items));
    }

    /**
     * Creates the parent folders, writes a short body and sets the last-modified time that orders
     * the lists.
     */
    private static void put(String path, long modified) throws Exception {
        File file = new File(Environment.getExternalStorageDirectory(), path);
        file.getParentFile().mkdirs();
        Files.writeString(file.toPath(), "content");
        file.setLastModified(modified);
    }

    /** The view with the given id in the row that shows the named file, the list laid out at 360 x 720 dp. */
    private static View row(RecyclerView list, String name, int id) {
        // Measuring and laying out the list by hand makes it bind rows for the area that fits, for
        // example 720 x 1440 px at density 2. Only rows inside that area are searched.
        float dp = list.getResources().getDisplayMetrics().density;
        int width = Math.round(360 * dp), height = Math.round(720 * dp);
        list.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, width, height);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // The row's name text must equal the name exactly, and the first match wins.
            if (((TextView) row.findViewById(R.id.nameText)).getText().toString().equals(name)) return row.findViewById(id);
        }
        // A name that is not among the laid-out rows fails the test here instead of returning
        // null.
        throw new AssertionError(name + " not listed");
    }

    /** A finger's touch down and up at the middle of the drawn row that holds the view. */
    private static void tap(RecyclerView list, View view) throws InterruptedException {
        View row = view;
        while (row.getParent() != list) row = (View) row.getParent();
        // The row's left and top are relative to the list, so the point is in the list's own
        // coordinates, which is what dispatchTouchEvent expects.
        float x = row.getLeft() + row.getWidth() / 2f, y = row.getTop() + row.getHeight() / 2f;
        // A down event at 0 ms and an up event at 10 ms at the same point make a short tap with no
        // movement.
        list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static List<String> names(List<FileHolderModel> models) {
        List<String> out = new ArrayList<>();
        // The lists are compared on path, which the assertions expect to be the bare file name,
        // such as plan.txt.
        for (FileHolderModel m : models) out.add(m.path);
        return out;
    }

    private static void idle() throws InterruptedException {
        // Each of the twenty rounds sleeps 10 ms of real time, so background threads can post,
        // then advances the main looper by 100 ms. In all that is 2 s of looper time and about 200
        // ms of wall time.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }
}
