package com.jaldavo.all.documentreader.documentapp.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn

@OriginatingElement

@GeneratedEntryPoint

public interface FileViewActivity_GeneratedInjector {
}
