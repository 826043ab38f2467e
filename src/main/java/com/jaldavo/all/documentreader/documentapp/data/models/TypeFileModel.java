package com.jaldavo.all.documentreader.documentapp.data.models;

import java.io.Serializable;

/**
 * One document type of the type grid (0 all, 1 excel, 2 pdf, 3 word, 4 ppt, 5 txt, 6 html, 7 rtf,
 * 8 other): its label, extension tag, colour/icon resource and file count.
 */
public class TypeFileModel implements Serializable {
    public final int type;
    public final String name;
    public final String ext;
    public final int color;
    public final int imageViewId;
    public final int count;

    public TypeFileModel(int type, String name, String ext, int color, int count) {
        this.type = type;
        this.name = name;
        this.ext = ext;
        this.color = color;
        this.imageViewId = color;
        this.count = count;
    }
}
