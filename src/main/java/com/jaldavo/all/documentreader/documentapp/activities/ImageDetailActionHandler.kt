/*
 * Runs the image detail screen's actions on one file: a more-options bottom sheet, sharing, an
 * ad-gated conversion and a PDF preview launch. The file is held in a shared Ref, so each
 * invocation reads its current element rather than the value at construction, and the sheet's
 * dialog helper receives the same Ref. The conversion branch creates a second handler with the
 * default kind and either hands it to the ad callback or calls it at once. Both paths therefore
 * end by starting PreviewBeforeCreateActivity for a result.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.ui.dialog.BottomFileSheetDialog
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.PhotoModel
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.PreviewBeforeCreateActivity
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.gson.Gson
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * kind 0 opens the more-options sheet, 1 shares, 2 gates conversion behind an ad, and any other value
 * builds a PDF preview. Every branch except 2 casts file.element to FileHolderModel. The secondary
 * constructor defaults kind to 3, the preview branch.
 */
internal class ImageDetailActionHandler(val activity:ImageDetailActivity,val file:Ref.ObjectRef<FileHolderModel?>,val kind:Int): Function1<Any?,Unit> {
    constructor(activity: ImageDetailActivity, file: Ref.ObjectRef<FileHolderModel?>) : this(activity,file,3)
    override fun invoke(p: Any?) {
        when(kind){
            0->{
                // The cast fails when element is null, so this branch needs a loaded file.
                val fileItem = file.element as FileHolderModel
                activity.apply {
                    // popupDialog is never shown itself. The menu items below only call its action
                    // methods.
                    val popupDialog = BottomFileSheetDialog(this, fileItem, ImageDetailDialogMore(this, file))
                    val dialog = BottomSheetDialog(this)
                    val sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_more_option, null)

                    val tvName = sheetView.findViewById<TextView>(R.id.tvName)
                    val tvSize = sheetView.findViewById<TextView>(R.id.tvSize)
                    val findIconBottomDialog = sheetView.findViewById<ImageView>(R.id.imgIcon)
                    tvName.text = fileItem.name

                    // Shows the formatted date and the short size, separated by three spaces. A
                    // null size shows as 0.
                    tvSize.text =
                        "${AppUtils.formatDate(fileItem.lastModified)}   ${
                            Formatter.formatShortFileSize(
                                this,
                                fileItem.fileSize ?: 0L
                            )
                        }"

                    // The icon follows the string that getFileExtension returns for displayName.
                    // Any extension not listed gets ic_unknow.
                    findIconBottomDialog.setImageResource(
                        when (AppUtils.getFileExtension(fileItem.displayName)) {
                            "pdf" -> R.drawable.ic_pdf
                            "xls","xlsx" -> R.drawable.ic_excel
                            "doc","docx" -> R.drawable.ic_doc
                            "ppt","pptx" -> R.drawable.ic_ppt
                            "txt" -> R.drawable.ic_txt
                            "rtf" -> R.drawable.ic_rtf
                            "html" -> R.drawable.ic_html
                            "png","jpg","jpeg","webp" -> R.drawable.ic_img
                            else -> R.drawable.ic_unknow
                        }
                    )

                    val menuRename = sheetView.findViewById<View>(R.id.menuRename)
                    // Each menu item dismisses the sheet before delegating, so the action's own UI
                    // opens without the sheet behind it.
                    menuRename.setOnClickListener {
                        dialog.dismiss()
                        popupDialog.actionRename()
                    }

                    sheetView.findViewById<View>(R.id.view_menu).setOnClickListener {
                        dialog.dismiss()
                        popupDialog.actionView()
                    }

                    sheetView.findViewById<View>(R.id.menuShare).setOnClickListener {
                        dialog.dismiss()
                        popupDialog.actionShare()
                    }
                    sheetView.findViewById<View>(R.id.menuAddPdf).setOnClickListener {
                        dialog.dismiss()
                        popupDialog.actionAddPdf()
                    }

                    sheetView.findViewById<View>(R.id.menuDelete).setOnClickListener {
                        dialog.dismiss()
                        popupDialog.actionDelete()

                    }

                    dialog.setContentView(sheetView)

                    // Make bottom sheet background transparent
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    dialog.show()
                }
            }
            1->{
                activity.apply {
                    // displayName is used as the path of the file to share.
                    AppUtils.scanAndShareFile(this,File((file.element as FileHolderModel).displayName))
                }
            }
            2->{
                activity.apply {
                    // This handler uses the default kind, so with or without the ad the flow ends in
                    // the preview branch.
                    val convertHandler = ImageDetailActionHandler(this,file)
                    // The ad runs only when the device is online, consent allows ads, the cooldown
                    // has passed and nativeLanguageSelectEnabled is set. The native list is empty
                    // when adsEnabled is off, so only the interstitial is requested.
                    if (AdsConfig.isNetworkConnected(this) && ConsentHelper.getInstance(this).canRequestAds()&& AdsConfig.isAdCooldownOver()&&AdsConfig.nativeLanguageSelectEnabled) {
                        Admob.getInstance().loadAndShowInterWithNativeFullScreen(
                            this,
                            listOf(getString(R.string.inter_image_convert)),
                            if (AdsConfig.adsEnabled) listOf(getString(R.string.native_full_screen)) else emptyList(),
                            true,
                            ImageDetailInterConvertCallback(convertHandler)
                        )
                    } else {
                        // The preview branch ignores its argument.
                        convertHandler.invoke(false)
                    }

                }
            }
            else->{
                // The timestamp is read twice, so the first and fifth arguments can differ by a
                // millisecond or more. A null size becomes 0.
                val photo = PhotoModel(
                    System.currentTimeMillis(),
                    (file.element as FileHolderModel).displayName,
                    (file.element as FileHolderModel).name,
                    (file.element as FileHolderModel).fileSize ?: 0L,
                    System.currentTimeMillis(), "", ""
                )
                // The preview screen receives a one-item list, which is serialized to JSON with
                // Gson under the PHOTO_TO_PREVIEW key.
                val listPhotoModel = arrayListOf(
                    photo,
                )
                val intent = Intent(activity, PreviewBeforeCreateActivity::class.java)
                intent.putExtra(
                    "PHOTO_TO_PREVIEW",
                    Gson().toJson(listPhotoModel)
                )
                // The result comes back to the activity under
                // PreviewBeforeCreateActivity.requestCode.
                activity.startActivityForResult(intent, PreviewBeforeCreateActivity.requestCode)

            }
        }

    }
}
