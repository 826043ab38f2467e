/*
 * Checks which SortByListener callback the apply button of SortByDialog fires. Every callback
 * appends its own token to one shared StringBuilder, so the final string records the calls from
 * both dialogs in order.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog;

import static org.junit.Assert.assertEquals;

import android.view.ContextThemeWrapper;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.listener.SortByListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SortByDialogTest {
    private final StringBuilder sorted = new StringBuilder();
    private final SortByListener listener = new SortByListener() {
        public void onSortByName() { sorted.append("name;"); }
        public void onSortByDate() { sorted.append("date;"); }
        public void onSortBySize() { sorted.append("size;"); }
        public void onSortByType() { sorted.append("type;"); }
        public void onSortByExtension() { sorted.append("extension;"); }
    };

    /**
     * Wraps the application in the app theme before building the dialog. Each call makes a fresh
     * dialog with its default option checked.
     */
    private SortByDialog dialog() {
        return new SortByDialog(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme), listener);
    }

    @Test
    public void applySortsByTheCheckedOptionStartingFromName() {
        // Apply with nothing changed fires onSortByName, the default.
        dialog().findViewById(R.id.btnApply).performClick();
        SortByDialog picked = dialog();
        // Clicking the fifth child of the sort group makes apply fire onSortByExtension.
        picked.sortGroup.getChildAt(4).performClick();
        picked.findViewById(R.id.btnApply).performClick();
        assertEquals("name;extension;", sorted.toString());
    }
}
