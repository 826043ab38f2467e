/*
 * Runs one of several screen callbacks, chosen by kind, against an untyped target, so one class
 * can serve many call sites. Kinds 0, 3 and 4 take an ad result Boolean and call showNativeAd with
 * a per-screen follow-up callback. Kinds 1 and 5 finish an activity on a click. Kind 2 maps a
 * PhotoModel to a folder, and any other kind forwards the click to target as a (View) -> Unit.
 * Kind 2 and the fallback return a value; the rest return Unit.
 */
package com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image

import android.view.View
import com.jaldavo.all.documentreader.documentapp.base.BaseActivity
import com.jaldavo.all.documentreader.documentapp.extentions.dispatchClick
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.PhotoModel
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image.FolderModel
import com.jaldavo.all.documentreader.documentapp.ui.sign_pdf.CreateSignatureActivity
import com.jaldavo.all.documentreader.documentapp.ui.sign_pdf.FinishActivityCallback
import com.jaldavo.all.documentreader.documentapp.ui.sign_pdf.ListPDFSignActivity
import com.jaldavo.all.documentreader.documentapp.ui.sign_pdf.SaveSignatureCallback
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig

// kind selects which of the shared callbacks this instance runs for target
class CallbackDispatcher(private val kind: Int, private val target: Any) : (Any?) -> Any? {
    /**
     * target and p1 must match what the kind expects, or the casts throw ClassCastException.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val adShown = p1 as Boolean
                // The native ad is enabled only when the ad step succeeded and ads are on
                // globally; true and false gives false.
                val enabled = adShown && AdsConfig.adsEnabled
                val activity = target as ListPDFFileActivity
                val callback = BackExitCallback(activity)
                activity.showNativeAd(enabled = enabled, onAdLoaded = null, callback = callback)
            }
            1 -> {
                p1 as View
                val activity = target as PDFToLongImageActivity
                activity.finish()
            }
            2 -> {
                val photo = target as PhotoModel
                // Null bucket fields become empty strings, so a photo with bucketId "7" and no
                // bucketName gives FolderModel("7", "", []) with an empty photo list.
                return FolderModel(photo.bucketId.orEmpty(), photo.bucketName.orEmpty(), ArrayList())
            }
            3 -> {
                val adShown = p1 as Boolean
                val enabled = adShown && AdsConfig.adsEnabled
                val activity = target as CreateSignatureActivity
                val callback = SaveSignatureCallback(activity)
                activity.showNativeAd(enabled = enabled, onAdLoaded = null, callback = callback)
            }
            4 -> {
                val adShown = p1 as Boolean
                val enabled = adShown && AdsConfig.adsEnabled
                val activity = target as ListPDFSignActivity
                val callback = FinishActivityCallback(activity)
                activity.showNativeAd(enabled = enabled, onAdLoaded = null, callback = callback)
            }
            5 -> {
                p1 as View
                val activity = target as BaseActivity
                activity.finish()
            }
            else -> return dispatchClick(target as (View) -> Unit, p1 as View)
        }
        // The kinds that only have side effects fall through to here and return Unit.
        return Unit
    }
}
