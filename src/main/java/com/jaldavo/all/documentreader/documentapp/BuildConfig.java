package com.jaldavo.all.documentreader.documentapp;

public final class BuildConfig {
}
