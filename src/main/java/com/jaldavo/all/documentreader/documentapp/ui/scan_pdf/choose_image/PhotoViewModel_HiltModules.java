/*
 * Groups two empty Hilt modules for PhotoViewModel. BindsModule is installed in the ViewModel
 * component and KeyModule in the activity-retained component, and neither declares a binding or
 * provision here.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.codegen.OriginatingElement;

@OriginatingElement(
    topLevelClass = PhotoViewModel.class
)
public final class PhotoViewModel_HiltModules {
  @dagger.Module
  @InstallIn(ViewModelComponent.class)
  public abstract static class BindsModule {
  }

  @dagger.Module
  @InstallIn(ActivityRetainedComponent.class)
  public static final class KeyModule {
  }
}
