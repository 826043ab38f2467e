// Stand-in for the office engine's string table (the embedded engine is absent). The stand-in
// has no strings of its own: a key is returned as it is.
package com.jaldavo.all.documentreader.documentapp.office.res;

public final class ResKit {
    private static final ResKit INSTANCE = new ResKit();

    private ResKit() {
    }

    public static ResKit instance() {
        return INSTANCE;
    }

    public String getLocalString(String key) {
        return key;
    }
}
