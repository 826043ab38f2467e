/*
 * Immutable pairing of a page number with a Uri, both fixed at construction.
 */
package com.jaldavo.all.documentreader.documentapp.data.models;

import android.net.Uri;

public class PDFPage {
    public final int pageNumber;
    public final Uri uri;

    public PDFPage(int pageNumber,Uri uri) {
        this.pageNumber = pageNumber;
        this.uri = uri;
    }
}
