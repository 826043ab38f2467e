/*
 * Works as a one-argument function chosen by id: with id 0 it turns its String argument into the
 * same text with the first character in upper case under root-locale rules, and with any other id
 * it returns Unit.
 */
package com.jaldavo.all.documentreader.documentapp.activities.language

import java.util.Locale

class CapitalizeFunction(val id: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (id){
            0->{
                val text = p1 as String
                return if (text.isNotEmpty()) {
                    // For example, "english" becomes "English"; only the first character is
                    // changed and an empty string is returned as it is.
                    text[0].toString().uppercase(Locale.ROOT) + text.substring(1)
                } else {
                    text
                }
            }
            else ->{
                val isImageModelNull = p1 as? Boolean
            }
        }
        return Unit
    }
}
