/*
 * Receives Dexter's result for the storage and camera request on older Android versions and moves
 * the activity on when both are granted. When any permission is permanently denied, it opens the
 * app settings. Any other denial leaves the screen as it is for another tap.
 */
package com.jaldavo.all.documentreader.documentapp.activities.permission

import com.jaldavo.all.documentreader.documentapp.extentions.openAppSettingsFromActivity
import com.karumi.dexter.MultiplePermissionsReport
import com.karumi.dexter.PermissionToken
import com.karumi.dexter.listener.PermissionRequest
import com.karumi.dexter.listener.multi.MultiplePermissionsListener
import com.nlbn.ads.util.AppOpenManager

class PermissionFirstActivityListener(
    private val activity: PermissionFirstActivity
) : MultiplePermissionsListener {

    override fun onPermissionsChecked(report: MultiplePermissionsReport) {
        if (report.areAllPermissionsGranted()) {

            activity.goToMain()

        } else {
            // Send the user to the app settings when a permission was permanently denied
            if (report.isAnyPermissionPermanentlyDenied) {
                AppOpenManager.getInstance().disableAppResumeWithActivity(PermissionFirstActivity::class.java)
                this.activity.openAppSettingsFromActivity()
            }
        }
    }

    override fun onPermissionRationaleShouldBeShown(
        permissions: MutableList<PermissionRequest>,
        token: PermissionToken
    ) {
        // Continues straight to the system dialog without showing a rationale first.
        token.continuePermissionRequest()
    }
}
