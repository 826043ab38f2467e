/*
 * Holds one nullable item that the adapter binds into a row layout.
 */
package com.jaldavo.all.documentreader.documentapp.base

class BaseItemPresenter<T> {
    var item: T? = null
}
