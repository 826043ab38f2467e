/*
 * Serves as a click handler for CameraActivity, picked by mode: mode 0 closes the activity, and
 * any other mode asks the camera view for a picture snapshot.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

import android.util.Log
import android.view.View
import com.otaliastudios.cameraview.controls.Preview

class CameraButtonListener(private val activity: CameraActivity, private val mode: Int) : (View) -> Unit {
    override fun invoke(view: View) {
        when (mode) {
            0 -> {
                activity.finish()
            }
            else -> {
                // Ignores taps while a capture is still running.
                if (activity.binding?.cameraView?.isTakingPicture == true) return
                // A null binding also fails this check, so it logs and returns here too.
                if (activity.binding?.cameraView?.preview != Preview.GL_SURFACE) {
                    Log.d("24hq", "Picture snapshots are only allowed with the GL_SURFACE preview.: ")
                    return
                }
                activity.binding?.cameraView?.takePictureSnapshot()
            }
        }
    }
}
