/*
 * Lets the presenter ask its screen to request the permission for a given row.
 */
package com.jaldavo.all.documentreader.documentapp.activities.permission

import com.jaldavo.all.documentreader.documentapp.base.BaseView

interface PermissionView : BaseView {
    fun onPermissionsReset()
    fun requestPermission(position: Int, path: String)
}
