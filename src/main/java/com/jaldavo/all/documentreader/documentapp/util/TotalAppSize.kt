/*
 * Value type returned by AppSizeCalculator.getTotalAppSize; equality checks identity first, then
 * type.
 */
package com.jaldavo.all.documentreader.documentapp.util

class TotalAppSize {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other is TotalAppSize) TODO()
        return false
    }

    override fun hashCode(): Int = TODO()

    override fun toString(): String = TODO()
}
