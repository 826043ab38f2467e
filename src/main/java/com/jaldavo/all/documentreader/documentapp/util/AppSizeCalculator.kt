/*
 * Calculator whose single method yields a TotalAppSize value.
 */
package com.jaldavo.all.documentreader.documentapp.util

class AppSizeCalculator {

    fun getTotalAppSize(): TotalAppSize {
        TODO()
    }

}
