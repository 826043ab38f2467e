/*
 * Dagger Factory that builds PhotoRepository through its no-argument constructor, giving a fresh
 * instance on each get call; InstanceHolder is an empty nested class.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoRepository_Factory implements Factory<PhotoRepository> {
    @Override
    public final PhotoRepository get() {
        return new PhotoRepository();
    }

    public static final class InstanceHolder {
    }
}
