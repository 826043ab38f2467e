/*
 * Callback contract with one method, check, that implementers run when called.
 */
package com.jaldavo.all.documentreader.documentapp.util

interface ICallBackCheck {
    fun check()
}
