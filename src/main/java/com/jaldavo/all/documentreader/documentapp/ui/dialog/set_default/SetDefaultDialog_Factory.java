/*
 * Implements Dagger's Factory interface for SetDefaultDialog, the object Dagger asks for
 * instances. The empty scope and qualifier metadata mark the binding as unscoped and unqualified.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog.set_default;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SetDefaultDialog_Factory implements Factory<SetDefaultDialog> {
  @Override
  public final SetDefaultDialog get() {
    throw null;
  }
}
