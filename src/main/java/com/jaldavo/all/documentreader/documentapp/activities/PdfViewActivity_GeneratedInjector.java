/*
 * Hilt entry point for PdfViewActivity in the activity component; Hilt_PdfViewActivity casts its
 * component to this type when the activity first gets a context.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PdfViewActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PdfViewActivity_GeneratedInjector {
}
