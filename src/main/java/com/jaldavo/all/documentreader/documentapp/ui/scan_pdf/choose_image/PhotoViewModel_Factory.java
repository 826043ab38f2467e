/*
 * Declares the Dagger Factory type for PhotoViewModel, annotated with ScopeMetadata and
 * QualifierMetadata that carry no scope or qualifier values.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PhotoViewModel_Factory implements Factory<PhotoViewModel> {
    @Override
    public final PhotoViewModel get() {
        throw null;
    }
}
