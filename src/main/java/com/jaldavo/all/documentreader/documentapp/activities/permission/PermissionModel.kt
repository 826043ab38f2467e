/*
 * Holds one row of the permission list: its label, its key and whether it is granted.
 */
package com.jaldavo.all.documentreader.documentapp.activities.permission

data class PermissionModel(
    val namePermission: String,
    val permission: String,
    var status: Boolean,
    val countReject: Int = 0
)
