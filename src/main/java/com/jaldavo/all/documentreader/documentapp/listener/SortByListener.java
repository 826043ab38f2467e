package com.jaldavo.all.documentreader.documentapp.listener;

/**
 * One callback per sort key. Implementers must handle all five, because there is no default
 * method for them. SortByDialog reports the chosen mode ("name", "date", "size", "type",
 * "extension", as Utils.convertSortTextToSortMode gives it) through onSortByListenerHandleClick.
 */
public interface SortByListener {
    void onSortByName();

    void onSortByDate();

    void onSortBySize();

    void onSortByType();

    void onSortByExtension();

    default void onSortByListenerHandleClick(String sortMode) {
        switch (sortMode) {
            case "name" -> onSortByName();
            case "date" -> onSortByDate();
            case "size" -> onSortBySize();
            case "type" -> onSortByType();
            case "extension" -> onSortByExtension();
        }
    }
}
