/*
 * Gives the camera view a FrameProcessor whose callback leaves every frame untouched.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

import com.otaliastudios.cameraview.frame.Frame
import com.otaliastudios.cameraview.frame.FrameProcessor

class NoOpFrameProcessor : FrameProcessor {
    override fun process(frame: Frame) {
        // Frames are not analysed.
    }
}
