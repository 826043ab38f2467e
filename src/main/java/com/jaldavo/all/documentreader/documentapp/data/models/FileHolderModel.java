package com.jaldavo.all.documentreader.documentapp.data.models;

import comparators.FileSortComparator;

import com.google.android.material.color.utilities.c;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A file or folder entry for the lists. lastModified starts at construction time and fileSize at 0
 * until a caller sets them.
 */
public class FileHolderModel implements Comparable, Serializable {
    /**
     * Shared, static comparators built once when the class loads.
     */
    public static final FileSortComparator sortComparatorA;
    public static final Comparator nameComparator;
    public static final FileSortComparator sortComparatorB;
    public static final FileSortComparator sortComparatorC;
    public static final FileSortComparator sortComparatorD;
    public String name;
    public boolean isFolder;
    public String path;
    public Long lastModified;
    public Long fileSize;
    public boolean selected;
    public String displayName;
    public final boolean fromPath;

    /**
     * Leaves path, name and displayName null, and marks the entry as not built from a path.
     */
    public FileHolderModel() {
        this.lastModified = System.currentTimeMillis();
        this.fileSize = 0L;
        this.fromPath = false;
    }

    /**
     * fromPath is true only through this constructor; name and displayName stay null.
     */
    public FileHolderModel(String path) {
        this.lastModified = System.currentTimeMillis();
        this.fileSize = 0L;
        this.path = path;
        this.fromPath = true;
    }

    @Override
    public final int compareTo(Object o) {
        // A null argument passes this cast; any other type throws ClassCastException.
        FileHolderModel other = (FileHolderModel) o;
        return 0;
    }

    static {
        // These four comparators differ only in the integer given to FileSortComparator.
        sortComparatorA = new FileSortComparator(10);
        nameComparator = Comparator.comparing(new c(24));
        sortComparatorB = new FileSortComparator(11);
        sortComparatorC = new FileSortComparator(12);
        sortComparatorD = new FileSortComparator(13);
    }
}
