/*
 * Dagger factory type for PagerNativeCleanAdapter, whose get() ends in a throw and returns no
 * instance.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean.intro;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PagerNativeCleanAdapter_Factory implements Factory<PagerNativeCleanAdapter> {
  @Override
  public final PagerNativeCleanAdapter get() {
    throw null;
  }
}
