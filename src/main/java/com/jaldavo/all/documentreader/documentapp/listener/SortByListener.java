package com.jaldavo.all.documentreader.documentapp.listener;

/**
 * One callback per sort key. Implementers must handle all five, because there is no default
 * method.
 */
public interface SortByListener {
    void onSortByName();

    void onSortByDate();

    void onSortBySize();

    void onSortByType();

    void onSortByExtension();
}
