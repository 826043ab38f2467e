/*
 * Builds the list screen's menu in code as a vertical column of three text rows. Each row is wired
 * to a ListFileClickListener whose variant is the row index plus one.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import android.app.Dialog;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.jaldavo.all.documentreader.documentapp.R;

/**
 * The list screen's "more" menu: search all files, select files, sort (ListFileClickListener
 * variants 1, 2 and 3). Each choice closes the menu.
 */
public class MoreDialog extends Dialog {
    public MoreDialog(ListFileActivity activity) {
        super(activity);
        LinearLayout menu = new LinearLayout(activity);
        menu.setOrientation(LinearLayout.VERTICAL);
        int[] labels = {R.string.list_more_search, R.string.list_more_select, R.string.list_more_sort};
        // One gap dimension pads all four sides of every row.
        int pad = activity.getResources().getDimensionPixelSize(R.dimen.home_list_vert_gap);
        for (int i = 0; i < labels.length; i++) {
            TextView item = new TextView(activity);
            item.setText(labels[i]);
            item.setPadding(pad, pad, pad, pad);
            // Label order must match the listener variants: index 0 (search) maps to variant 1,
            // and so on up to sort at 3.
            ListFileClickListener action = new ListFileClickListener(activity, i + 1);
            item.setOnClickListener(v -> {
                dismiss();
                action.onClick(v);
            });
            menu.addView(item);
        }
        setContentView(menu);
    }
}
