/*
 * Comparator over StorageAnalyzer.AppInfo values, so lists of them can be sorted by the ordering
 * it defines.
 */
package com.jaldavo.all.documentreader.documentapp.util

internal class AppInfoComparator<T> :
    Comparator<StorageAnalyzer.AppInfo> {
    override fun compare(o1: StorageAnalyzer.AppInfo, o2: StorageAnalyzer.AppInfo): Int {
        TODO()
    }
}
