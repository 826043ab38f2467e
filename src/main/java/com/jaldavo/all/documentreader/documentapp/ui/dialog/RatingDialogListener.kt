/*
 * Hooks for a RatingDialog's owner; onDismissed is called from its onDismiss.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog

interface RatingDialogListener {
    fun onDismissed()
    fun onRatingSubmitted()
}
