/*
 * Empty Hilt entry point for CameraActivity, installed in the activity component;
 * Hilt_CameraActivity$1 casts the activity's component to this type during injection.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = CameraActivity.class)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface CameraActivity_GeneratedInjector {

}
