/*
 * Acts as a function object whose branch, fixed at construction, picks what invoke does: branch 0
 * loads the given PhotoModel's path into the activity's preview image with Glide, and any other
 * branch opens MainActivity and finishes every activity in the task affinity.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

import android.content.Intent
import com.bumptech.glide.Glide
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityPreviewBeforeCreatePdfBinding

class PreviewBeforeCreateHandler(
    private val activity: PreviewBeforeCreateActivity,
    private val branch: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (branch) {
            0 -> {
                // The cast throws ClassCastException unless the value is a PhotoModel.
                val itemtemp = value as PhotoModel
                // Hiển thị ảnh xem trước
                val binding = activity.binding as ActivityPreviewBeforeCreatePdfBinding?
                Glide.with(activity)
                    .load(itemtemp.path)
                    .into(binding?.previewImage!!)
            }

            else -> {
                activity.startActivity(Intent(activity, MainActivity::class.java))
                activity.finishAffinity()
            }
        }
    }
}
