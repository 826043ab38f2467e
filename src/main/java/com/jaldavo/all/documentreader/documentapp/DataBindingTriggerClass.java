/*
 * Empty class marked with the data binding library's BindingBuildInfo annotation.
 */
package com.jaldavo.all.documentreader.documentapp;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingTriggerClass {
}
