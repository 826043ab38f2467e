/*
 * Builds a two-row permission list, storage then camera, for a recycler adapter, marking each row
 * as granted or not from the current system state. initialize must run before mAdapter or
 * togglePermission is used, since both rely on lateinit fields it sets. Tapping a row that is not
 * yet granted asks the view to request that permission. togglePermission flips a row's status and
 * refreshes that row in the adapter.
 */
package com.jaldavo.all.documentreader.documentapp.activities.permission

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Environment
import androidx.databinding.ObservableField
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.base.BasePresenter
import com.jaldavo.all.documentreader.documentapp.base.BaseRecyclerview
import com.jaldavo.all.documentreader.documentapp.base.RecyclerViewCallBack
import com.jaldavo.all.documentreader.documentapp.extentions.hasPermission

class PermissionPresenter(context: Context, view: PermissionView) :
    BasePresenter<PermissionView>(context, view) {
    lateinit var mAdapter: ObservableField<BaseRecyclerview<PermissionModel>>
    private lateinit var permissions: ArrayList<PermissionModel>
    override fun initialize() {
        permissions = ArrayList()
        val storagePermission: PermissionModel

        // Android 11 and later judge storage by all-files access, while older versions check the
        // runtime read permission. The label and key are the same either way.
        storagePermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                PermissionModel(
                    context.getString(R.string.str_read_file),
                    "READ_EXTERNAL_STORAGE",
                    true
                )
            } else {
                PermissionModel(
                    context.getString(R.string.str_read_file),
                    "READ_EXTERNAL_STORAGE",
                    false
                )
            }
        } else {
            // The cast requires the presenter's context to be an Activity; any other Context
            // throws ClassCastException here.
            if (hasPermission(
                    context as Activity,
                    android.Manifest.permission.READ_EXTERNAL_STORAGE
                )
            ) {
                PermissionModel(
                    context.getString(R.string.str_read_file),
                    "READ_EXTERNAL_STORAGE",
                    true
                )
            } else {
                PermissionModel(
                    context.getString(R.string.str_read_file),
                    "READ_EXTERNAL_STORAGE",
                    false
                )
            }
        }
        permissions.add(storagePermission)
        val cameraPermission: PermissionModel
        cameraPermission = if (hasPermission(
                context as Activity,
                android.Manifest.permission.CAMERA
            )
        ) {
            // The key passed on a click is the string KEY_SEND_CAMERA, not the manifest permission
            // name.
            PermissionModel("Camera", "KEY_SEND_CAMERA", true)
        } else {
            PermissionModel("Camera", "KEY_SEND_CAMERA", false)
        }
        permissions.add(cameraPermission)
        val recyclerAdapter = BaseRecyclerview<PermissionModel>(
            context,
            permissions,
            0
        )
        mAdapter = ObservableField<BaseRecyclerview<PermissionModel>>(recyclerAdapter)
        mAdapter.get()!!.callBack =
            object : RecyclerViewCallBack<PermissionModel>() {
                override fun onItemClick(position: Int, item: PermissionModel) {
                    // Granted rows ignore taps. The view receives the row position and the stored
                    // key string, not a manifest permission.
                    if (isClickAllowed() && !item.status) {
                        view.requestPermission(
                            position,
                            item.permission
                        )
                    }
                }
            }
        mAdapter.get()?.setData(permissions)
    }

    /**
     * Position must be 0 or 1, the storage and camera rows. The method inverts status rather than
     * setting it, so calling it twice for one grant shows the row as not granted again.
     */
    fun togglePermission(position: Int) {
        permissions[position].status = !permissions[position].status
        mAdapter.get()?.updateItem(position, permissions[position])
    }
}
