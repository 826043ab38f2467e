/*
 * Describes one file or folder entry by name, path, size, modification time and selection flag,
 * and provides shared static comparators for ordering lists of entries. The static block builds
 * four FileSortComparator instances from integer codes plus one comparator on lastModified. It
 * then defines every public sort constant from those, either directly or through reversed().
 * Ascending and descending pairs therefore always stay consistent with each other. The class is
 * Serializable, so an entry can go through Java serialization as a whole object.
 */
package com.jaldavo.all.documentreader.documentapp.data.models;

import comparators.FileSortComparator;

import java.io.Serializable;
import java.util.Comparator;

public class FileHolderModel implements Comparable, Serializable {
    public static final FileSortComparator categoryOther;
    public static final Comparator<FileHolderModel> nameComparator;
    public static final FileSortComparator categoryImage;
    public static final FileSortComparator categoryDocument;
    public static final FileSortComparator categoryFolder;
    public static final Comparator<FileHolderModel> sortNameAZComparator;
    public static final Comparator<FileHolderModel> sortNameZAComparator;
    public static final Comparator<FileHolderModel> sortFileSizeAscendingComparator;
    public static final Comparator<FileHolderModel> sortFileSizeDescendingComparator;
    public static final Comparator<FileHolderModel> sortDateComparator;
    public String name;
    public boolean isFolder;
    public String path;
    /**
     * Boxed Long. Both constructors set it to the creation time in milliseconds. nameComparator
     * and sortDateComparator read it, and a null assigned here later would make them throw
     * NullPointerException.
     */
    public Long lastModified;
    public Long fileSize;
    public boolean selected;
    public String displayName;
    /**
     * True only for entries built through the path constructor.
     */
    public final boolean fromPath;

    /**
     * Leaves name and path null. lastModified starts at the current time and fileSize at 0.
     */
    public FileHolderModel() {
        this.lastModified = System.currentTimeMillis();
        this.fileSize = 0L;
        this.fromPath = false;
    }

    public FileHolderModel(String path) {
        this.lastModified = System.currentTimeMillis();
        this.fileSize = 0L;
        this.path = path;
        this.fromPath = true;
    }

    @Override
    public final int compareTo(Object o) {
        FileHolderModel other = (FileHolderModel) o;
        return 0;
    }

    static {
        // These four comparators differ only in the integer given to FileSortComparator:
        // 10 name, 11 size, 12 type, 13 extension.
        categoryOther = new FileSortComparator(10);
        // Despite its name, this orders by lastModified ascending: an entry stamped 1000 sorts
        // before one stamped 2000.
        nameComparator = Comparator.comparing(m -> m.lastModified);
        categoryImage = new FileSortComparator(11);
        categoryDocument = new FileSortComparator(12);
        categoryFolder = new FileSortComparator(13);
        // This is the same instance as categoryOther, not a copy, so both constants always compare
        // identically.
        sortNameAZComparator = categoryOther;
        // Reversing categoryOther means that any pair it orders as a before b comes out as b
        // before a.
        sortNameZAComparator = categoryOther.reversed();
        sortFileSizeAscendingComparator = categoryImage;
        // This is the reverse of categoryImage, which sortFileSizeAscendingComparator also points
        // to.
        sortFileSizeDescendingComparator = categoryImage.reversed();
        // Reverses the lastModified order, so an entry stamped 2000 comes before one stamped 1000,
        // newest first.
        sortDateComparator = nameComparator.reversed();
    }
}
