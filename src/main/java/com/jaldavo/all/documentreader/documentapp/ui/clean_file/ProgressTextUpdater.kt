/*
 * Animator listener that shows each animated value, truncated from Float to Long, as formatted
 * file-size text while the progress screen counts.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file

import android.animation.ValueAnimator

class ProgressTextUpdater(private val activity: CleanProgressActivity) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val animatedValue = (animation.animatedValue as Float).toLong()
        activity.binding?.tvFileSizeText?.text = CleanProgressActivity.formatFileSize(animatedValue)
    }
}
