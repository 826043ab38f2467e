package com.jaldavo.all.documentreader.documentapp.util;

import android.content.Context;

import com.jaldavo.all.documentreader.documentapp.R;

public class Utils {
    /**
     * Maps the label of a sort option, as SortByDialog shows it, to the sort mode that
     * SortByListener.onSortByListenerHandleClick takes. An unknown label gives "name".
     */
    public static String convertSortTextToSortMode(Context context, String text) {
        if (context.getString(R.string.sort_by_date).equals(text)) return "date";
        if (context.getString(R.string.sort_by_size).equals(text)) return "size";
        if (context.getString(R.string.sort_by_type).equals(text)) return "type";
        if (context.getString(R.string.sort_by_extension).equals(text)) return "extension";
        return "name";
    }
}
