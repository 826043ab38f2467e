// Stand-in for the office engine's file-type check (the embedded engine is absent): the types
// MainControl can show the text of.
package com.jaldavo.all.documentreader.documentapp.office.system;

import java.util.Locale;

public final class FileKit {
    private static final FileKit INSTANCE = new FileKit();

    private FileKit() {
    }

    public static FileKit instance() {
        return INSTANCE;
    }

    /** True when the path's extension is one that MainControl reads. */
    public boolean isSupport(String path) {
        return DocReader.typeOf(path) != null;
    }

    static String extension(String path) {
        int dot = path.lastIndexOf('.');
        return dot < 0 ? "" : path.substring(dot + 1).toLowerCase(Locale.ROOT);
    }
}
