/*
 * Handles the outcome of a Dexter request for several permissions, made for NoPermissionFragment.
 * If every permission is granted, it restarts MainActivity through the fragment. If any permission
 * is permanently denied, it turns off app-open resume for MainActivity and sends the user to the
 * app settings. The rationale step is skipped by continuing the request.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment

import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.extentions.openAppSettings
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.nlbn.ads.util.AppOpenManager

class MultiplePermissionsCallback(
    private val fragment: NoPermissionFragment,
) : MultiplePermissionsListener {
    override fun onPermissionsChecked(report: MultiplePermissionsReport) {

        val allPermissionsGranted = report.areAllPermissionsGranted()
        if (allPermissionsGranted) {

            fragment.navigateToMain()
        } else if (report.isAnyPermissionPermanentlyDenied) {
            AppOpenManager.getInstance()
                .disableAppResumeWithActivity(MainActivity::class.java)
            fragment.requireActivity().openAppSettings()
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken,
    ) {
        token.continuePermissionRequest()
    }
}
