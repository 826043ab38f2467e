/*
 * Answers a single permission request for ToolFragment. A permanent denial opens the app's
 * settings screen, a grant does nothing more, and a rationale prompt just continues the request.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment

import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.extentions.openAppSettings
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.nlbn.ads.util.AppOpenManager

class ToolCameraPermissionListener(val fragment: ToolFragment) : PermissionListener {
    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        if (response.isPermanentlyDenied) {
            // App resume for MainActivity is disabled before leaving for settings, as ToolFragment
            // does before its storage requests.
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(MainActivity::class.java)
            fragment.requireContext().openAppSettings()
        }
    }

    override fun onPermissionGranted(response: PermissionGrantedResponse) {
    }

    override fun onPermissionRationaleShouldBeShown(
        permission: PermissionRequest,
        token: PermissionToken,
    ) {
        // Continuing without any rationale UI lets the system prompt appear at once.
        token.continuePermissionRequest()
    }
}
