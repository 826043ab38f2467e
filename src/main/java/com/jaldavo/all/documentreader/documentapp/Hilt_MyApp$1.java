/*
 * Component supplier whose get() builds a new SingletonCImpl on each call.
 */
package com.jaldavo.all.documentreader.documentapp;

import dagger.hilt.android.internal.managers.ComponentSupplier;

class Hilt_MyApp$1 implements ComponentSupplier {
  @Override
  public final Object get() {
    return new DaggerMyApp_HiltComponents_SingletonC.SingletonCImpl();
  }
}
