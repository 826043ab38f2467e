/*
 * A ViewModel holding one untyped MutableLiveData, searchResults, shared by its observers while
 * the ViewModel lives.
 */
package com.jaldavo.all.documentreader.documentapp.data.models;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class SearchViewModel extends ViewModel {
    public final MutableLiveData searchResults = new MutableLiveData();
}
