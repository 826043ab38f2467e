/*
 * Click callback with the position and item.
 */
package com.jaldavo.all.documentreader.documentapp.base

abstract class RecyclerViewCallBack<T> {
    abstract fun onItemClick(position: Int, item: T)
}
