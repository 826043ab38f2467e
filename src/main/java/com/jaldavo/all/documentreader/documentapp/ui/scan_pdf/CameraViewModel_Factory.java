/*
 * Dagger Factory that builds CameraViewModel through its no-argument constructor, so each get call
 * returns a new instance; the nested InstanceHolder class is empty.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class CameraViewModel_Factory implements Factory<CameraViewModel> {
    @Override
    public final CameraViewModel get() {
        return new CameraViewModel();
    }

    public static final class InstanceHolder {
    }
}
