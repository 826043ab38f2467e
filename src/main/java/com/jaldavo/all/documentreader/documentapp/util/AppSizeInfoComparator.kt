/*
 * Comparator that orders AppSizeInfo values when sorting them.
 */
package com.jaldavo.all.documentreader.documentapp.util

internal class AppSizeInfoComparator<T> : Comparator<AppSizeInfo> {
    override fun compare(o1: AppSizeInfo, o2: AppSizeInfo): Int {
        TODO()
    }
}
