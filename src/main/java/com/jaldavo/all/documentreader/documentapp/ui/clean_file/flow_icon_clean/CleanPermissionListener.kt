/*
 * Dexter listener for CleanCenterActivity's permission request that sends the user to the app
 * settings screen when a permission ends up permanently denied.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file.flow_icon_clean

import com.jaldavo.all.documentreader.documentapp.extentions.openAppSettingsFromActivity
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.nlbn.ads.util.AppOpenManager

class CleanPermissionListener(
    private val activity: CleanCenterActivity
) : MultiplePermissionsListener {
    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>, token: PermissionToken
    ) {
        // The rationale step is passed over by continuing the request straight away, with no
        // explanation shown.
        token.continuePermissionRequest()
    }

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        // A denial that can still be asked again does nothing here. Before settings opens,
        // app-open resume handling is switched off for CleanCenterActivity, and its onResume
        // switches it back on.
        if (!report.areAllPermissionsGranted() && report.isAnyPermissionPermanentlyDenied()) {
            AppOpenManager.getInstance().disableAppResumeWithActivity(
                CleanCenterActivity::class.java
            )
            activity.openAppSettingsFromActivity()
        }
    }
}
