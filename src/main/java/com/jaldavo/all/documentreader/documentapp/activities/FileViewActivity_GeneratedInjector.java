/*
 * Empty interface installed in the activity component, giving Hilt its injection entry point for
 * FileViewActivity.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)

@OriginatingElement(
    topLevelClass = FileViewActivity.class
)

@GeneratedEntryPoint

public interface FileViewActivity_GeneratedInjector {
}
