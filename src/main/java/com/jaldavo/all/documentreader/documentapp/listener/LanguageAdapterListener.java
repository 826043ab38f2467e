package com.jaldavo.all.documentreader.documentapp.listener;

/**
 * Empty interface that declares no methods for implementers to provide.
 */
public interface LanguageAdapterListener {
}
