/*
 * Entry point installed in the singleton component for MyApp. It declares no methods, so it
 * injects nothing into MyApp.
 */
package com.jaldavo.all.documentreader.documentapp;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = MyApp.class
)
public interface MyApp_GeneratedInjector {
}
