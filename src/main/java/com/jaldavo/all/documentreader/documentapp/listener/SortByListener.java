package com.jaldavo.all.documentreader.documentapp.listener;

/**
 * One callback per sort key. Implementers must handle all five; SortByDialog reaches them through
 * onSortByListenerHandleClick.
 */
public interface SortByListener {
    void onSortByName();

    void onSortByDate();

    void onSortBySize();

    void onSortByType();

    void onSortByExtension();

    /** Calls the callback for a mode from Utils.convertSortTextToSortMode. */
    default void onSortByListenerHandleClick(String sortMode) {
        switch (sortMode) {
            case "date": onSortByDate(); break;
            case "size": onSortBySize(); break;
            case "type": onSortByType(); break;
            case "extension": onSortByExtension(); break;
            default: onSortByName();
        }
    }
}
