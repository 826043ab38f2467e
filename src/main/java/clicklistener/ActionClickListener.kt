package clicklistener

import android.view.View

/**
 * Runs action on a click and keeps the view disabled for delayMs afterwards, so a quick second tap
 * does nothing.
 */
class ActionClickListener(
    private val action: () -> Unit,
    private val view: View,
    private val delayMs: Long
) : View.OnClickListener {
    override fun onClick(v: View?) {
        view.isEnabled = false
        view.postDelayed({ view.isEnabled = true }, delayMs)
        action()
    }
}
