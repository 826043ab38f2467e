/*
 * Rating dialog built on BaseDialog. The star value lives in the observable pointRate, and one
 * change callback rewrites the title, message and submit button from it. initViews hands this
 * dialog to the layout's binding and registers that callback. It then starts the value at 5 and
 * fires the callback once. When consent, network and both ad flags allow, it also loads a native
 * ad into rlNative. New values come in through setPointRate, and each dismissal is reported to the
 * listener.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog

import android.content.DialogInterface
import android.view.LayoutInflater

import androidx.core.content.ContextCompat
import androidx.databinding.Observable
import androidx.databinding.ObservableInt

import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.databinding.DialogRatingBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hide
import com.jaldavo.all.documentreader.documentapp.extentions.show
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView
import com.nlbn.ads.callback.NativeCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper

class RatingDialog(
    @JvmField val ratingCallback: ((Int) -> Unit)?, @JvmField val listener: RatingDialogListener?
) : BaseDialog<DialogRatingBinding, RatingDialog>() {
    /**
     * Set in initViews, so calling setPointRate before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pointRate: ObservableInt


    override fun initViews() {
        (binding as DialogRatingBinding).dialog = this
        pointRate = ObservableInt(5)
        pointRate.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // Zero means no stars are picked, so submit is disabled and greyed while the texts
                // keep what they last showed.
                if (pointRate.get() == 0) {
                    (binding as DialogRatingBinding).submitButton.apply {
                        setEnabled(false)
                        background = ContextCompat.getDrawable(context, R.drawable.bg_button_main)
                        setTextColor(ContextCompat.getColor(context, R.color.disable_text))
                    }
                } else {
                    // Any non-zero value enables submit. 5 shows the five-star title and message,
                    // and 4 shows the five-star title with the feedback message. Any other value
                    // shows both feedback texts, so 2 gets the feedback title and feedback
                    // message.
                    if (pointRate.get() == 5) {
                        (binding as DialogRatingBinding).titleText.setText(getString(R.string.title_dialog_rate_5_star))
                        (binding as DialogRatingBinding).contentText.setText(getString(R.string.content_rate_5_star))
                    } else {
                        if (pointRate.get() == 4) {
                            (binding as DialogRatingBinding).titleText.setText(getString(R.string.title_dialog_rate_5_star))
                        } else {
                            (binding as DialogRatingBinding).titleText.setText(getString(R.string.title_dialog_rate_feedback))
                        }
                        (binding as DialogRatingBinding).contentText.setText(getString(R.string.content_rate_feedback))
                    }
                    (binding as DialogRatingBinding).submitButton.apply {
                        setEnabled(true)
                        background = ContextCompat.getDrawable(context, R.drawable.bg_button_main_enable)
                        setTextColor(ContextCompat.getColor(context, R.color.white))
                    }
                }
            }
        })
        // If any of the four conditions fails, the ad slot is hidden at once. If all pass, it
        // keeps its layout visibility until the load ends.
        if (ConsentHelper.getInstance(context).canRequestAds() && AdsConfig.isNetworkConnected(requireContext()) && RemoteConfig.isLoadNativePopupRate && AdsConfig.isFullAdsEnabled()) {
            context?.let { context ->
                val adId = this.context?.getString(R.string.native_rating) ?: ""
                val listAdId = mutableListOf(adId)

                AdsConfig.loadNativeAdWithFallback(context, listAdId, object : NativeCallback() {
                    override fun onNativeAdLoaded(nativeAd: NativeAd) {
                        // On load, the container is shown, emptied of any earlier ad and given the
                        // inflated ad view. The ad and view then go to Admob.pushAdsToViewCustom.
                        val adView = LayoutInflater.from(this@RatingDialog.context).inflate(
                            if (AdsConfig.isFullAdsEnabled()) R.layout.custom_native_ad_full_screen
                            else R.layout.custom_native_ad_no_media, null
                        ) as NativeAdView

                        (binding as DialogRatingBinding).rlNative.show()
                        (binding as DialogRatingBinding).rlNative.removeAllViews()
                        (binding as DialogRatingBinding).rlNative.addView(adView)
                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView)
                    }

                    // A failed load empties the container but leaves its visibility unchanged.
                    override fun onAdFailedToLoad() {
                        (binding as DialogRatingBinding).rlNative.removeAllViews()
                    }

                    override fun onAdImpression() {
                        super.onAdImpression()
                    }
                })

            }

        } else {
            (binding as DialogRatingBinding).rlNative.hide()
        }

        // Fires the callback for the starting 5; set would not notify because the value hasn't
        // changed.
        pointRate.notifyChange()
    }


    fun setPointRate(rate: Int) {
        // Equal values are skipped, so the callback runs only on a real change.
        if (rate != pointRate.get()) {
            pointRate.set(rate)
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Reported on every dismissal, whatever caused it.
        listener?.onDismissed()
    }

    companion object {

    }
}
