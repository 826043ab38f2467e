/*
 * Dagger members injector for IntroCleanActivity whose injectMembers has an empty body, so
 * applying it leaves the instance unchanged.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.intro;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class IntroCleanActivity_MembersInjector implements MembersInjector<IntroCleanActivity> {
  @Override
  public void injectMembers(IntroCleanActivity instance) {
  }
}
