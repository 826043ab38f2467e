/*
 * Handles clicks in two modes, picked by the constructor used. With a CreateSignatureActivity it
 * acts on the drawing screen's buttons through `onDrawingScreenClick`. With an adapter, `cases`
 * chooses the action on a list row, and `view` and `file` are cast to whatever that case expects.
 * Every cast is unchecked, so a caller that passes the wrong types for its case gets a
 * ClassCastException at click time, not at construction.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.graphics.Color
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.ui.dialog.BottomDialogFragment
import com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image.CallbackDispatcher
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.AdsInter
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import java.io.File

class ActionClickListener private constructor(
    private val adapter: RecyclerView.Adapter<*>?,
    private val view: Any?,
    private val file: Any?,
    private val position: Int,
    private val cases: Int,
    private val activity: CreateSignatureActivity?
) : View.OnClickListener {

    /**
     * For cases 0 to 2, `view` must be a SignatureView and `file` a File for a ListSignAdapter.
     * Any other case expects a FileHolderModel, a DbHelper and a FilePDFSignHolderAdapter in those
     * three slots.
     */
    constructor(adapter: RecyclerView.Adapter<*>, view: Any?, file: Any?, position: Int, cases: Int) :
            this(adapter, view, file, position, cases, null)

    /**
     * The drawing screen's buttons: 0 clears, 1 saves (after the interstitial when one may show,
     * then the native ad step), 2 goes back, 3 to 6 pick black, green, red or blue ink.
     */
    constructor(activity: CreateSignatureActivity, cases: Int) : this(null, null, null, 0, cases, activity)

    override fun onClick(it: View?) {
        // A non-null activity means drawing-screen mode, where `cases` names a button rather than
        // a row action.
        if (activity != null) {
            onDrawingScreenClick(activity)
            return
        }
        when (cases) {
            0 -> (adapter as ListSignAdapter).onItemClick((view as SignatureView?)!!, file as File, position)

            // Case 1 makes exactly the same call as case 0.
            1 -> (adapter as ListSignAdapter).onItemClick((view as SignatureView?)!!, file as File, position)

            2 -> (adapter as ListSignAdapter).onDeleteClick((view as SignatureView?)!!, file as File, position)

            else -> {
                val fileAdapter = adapter as FilePDFSignHolderAdapter
                // The flag is set and the whole list is redrawn before the dialog is built.
                AdsInter.nativeEnabled = true
                fileAdapter.notifyDataSetChanged()
                val model = view as FileHolderModel
                val dbHelper = file as DbHelper
                val listener = fileAdapter.createBottomDialogListener(model, dbHelper, position)
                // The adapter's context must be an AppCompatActivity, because its fragment manager
                // shows the dialog.
                val context = fileAdapter.context
                val bottomDialogFragment = BottomDialogFragment(context, model, listener, fileAdapter)
                bottomDialogFragment.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    BottomDialogFragment::class.java.simpleName
                )
            }
        }
    }

    private fun onDrawingScreenClick(activity: CreateSignatureActivity) {
        // Without a binding nothing can be drawn or saved, so the click is dropped silently.
        val signatureView = activity.binding?.signatureView ?: return
        when (cases) {
            0 -> signatureView.reset()
            1 -> {
                // The next step is built once, then either handed to the ad callback or run at
                // once.
                val next = CallbackDispatcher(3, activity)
                // All six checks must pass, and any one failing skips the interstitial.
                if (AdsConfig.isNetworkConnected(activity) && ConsentHelper.getInstance(activity).canRequestAds()
                    && AdsConfig.createSignatureInterAd != null && AdsConfig.isAdCooldownOver()
                    && AdsConfig.isFullAdsEnabled() && AdsConfig.nativeCompressEnabled
                ) {
                    Admob.getInstance().showInterAds(activity, AdsConfig.createSignatureInterAd, SignatureInterAdCallback(next, activity))
                } else {
                    // With no interstitial, the next step runs directly with false.
                    next(false)
                }
            }
            2 -> activity.onBackPressedDispatcher.onBackPressed()
            else -> {
                // Any case other than 3, 4 or 5 falls through to blue, so case 6 or higher gives
                // blue.
                val color = when (cases) {
                    3 -> Color.BLACK
                    4 -> Color.GREEN
                    5 -> Color.RED
                    else -> Color.BLUE
                }
                // Both setters get the same colour.
                signatureView.setStrokeColor(color)
                signatureView.setmActualColor(color)
            }
        }
    }
}
