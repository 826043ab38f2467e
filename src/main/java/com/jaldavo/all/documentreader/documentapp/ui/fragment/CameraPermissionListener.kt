/*
 * Handles the outcome of a single Dexter permission request made for HomeFragment2. A grant does
 * nothing here. A denial acts only when it is permanent. The rationale step is passed over by
 * continuing the request at once, without any explanation UI.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment

import com.jaldavo.all.documentreader.documentapp.extentions.openAppSettings
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionDeniedResponse
import com.karumi.dexter.listener.PermissionGrantedResponse
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.single.PermissionListener
import com.nlbn.ads.util.AppOpenManager

class CameraPermissionListener(
    private val fragment: HomeFragment2,
) : PermissionListener {
    override fun onPermissionGranted(response: PermissionGrantedResponse) {
    }

    override fun onPermissionDenied(response: PermissionDeniedResponse) {
        // A denial that is not permanent does nothing, so the user can simply ask again.
        if (response.isPermanentlyDenied) {
            // The fragment's activity is passed to AppOpenManager before the app settings are
            // opened, so the call is in effect by the time the user comes back from settings.
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(fragment.requireActivity().javaClass)
            fragment.requireContext().openAppSettings()
        }
    }

    override fun onPermissionRationaleShouldBeShown(request: PermissionRequest, token: PermissionToken) {
        token.continuePermissionRequest()
    }
}
