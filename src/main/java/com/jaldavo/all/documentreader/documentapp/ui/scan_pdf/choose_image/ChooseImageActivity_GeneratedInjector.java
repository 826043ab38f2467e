/*
 * Empty Hilt entry point for ChooseImageActivity in the activity component;
 * Hilt_ChooseImageActivity$1 casts the activity's component to this type during injection.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ChooseImageActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface ChooseImageActivity_GeneratedInjector {
}
