/*
 * Displays one image described by a FileHolderModel from the intent, with back, more, share and
 * convert buttons. initViews puts the model in a Ref.ObjectRef, and that same holder is handed to
 * the bottom-sheet listener and to both action handlers. Back has two routes: when opened from a
 * notification it restarts MainActivity; otherwise it may show a back interstitial ad before
 * finishing. Activity results are passed on to PhotoPdfCreator.
 */
package com.jaldavo.all.documentreader.documentapp.activities

import android.content.Intent
import android.net.Uri
import android.view.LayoutInflater
import androidx.activity.OnBackPressedCallback
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityImageDetailBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.ui.dialog.BottomFileSheetDialog
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.PhotoPdfCreator
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import kotlin.jvm.internal.Ref

class ImageDetailActivity : BaseActivityV2<ActivityImageDetailBinding>() {
    companion object {
        const val defaultFlag = 0
    }
    private var zoomLevel = 0f // mức zoom hiện tại
    var rotationAngle = 0f
    var openFromNotify: Boolean = false // Biến này sẽ lưu trạng thái openFromNotify
    override fun initData() {}

    override fun initViews() {
        // Sử dụng Ref để đảm bảo có thể gán giá trị cho fileModel
        val fileModelRef = Ref.ObjectRef<FileHolderModel?>()

        // If the extra is absent or not a FileHolderModel, the safe cast gives null and a default
        // FileHolderModel() is stored. So element is never null after this line.
        @Suppress("DEPRECATION")
        fileModelRef.element = intent.getSerializableExtra("file_model") as? FileHolderModel ?: FileHolderModel() // Gán giá trị hoặc tạo mới

        openFromNotify = intent.getBooleanExtra("open_from_notify", false)
        // The name label shows the path field, not displayName.
        binding?.tvFileName?.text = fileModelRef.element?.path
        if (fileModelRef.element?.displayName != null) {
            // displayName is parsed as the image URI; when it is null the image view is left
            // unset.
            val imageUri = Uri.parse(fileModelRef.element?.displayName)
            binding?.ivImage?.setImageURI(imageUri)
        }


        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                    // Starting MainActivity and then calling finishAffinity closes this screen and
                    // the activities below it in the task, so the user lands on a fresh main
                    // screen.
                    if (openFromNotify) {
                        startActivity(Intent(this@ImageDetailActivity, MainActivity::class.java))
                        finishAffinity()
                    } else {
                        // The Boolean argument is ignored, so every route ends in a plain
                        // finish().
                        val exitCallback: (Boolean) -> Unit = {
                            finish()
                        }

                        // Every one of these checks must pass: network, consent, a loaded ad,
                        // cooldown elapsed, full ads enabled and the remote flag. If any check
                        // fails, the activity finishes at once without an ad.
                        if (AdsConfig.isNetworkConnected(this@ImageDetailActivity) &&
                            ConsentHelper.getInstance(this@ImageDetailActivity).canRequestAds() &&
                            AdsConfig.backInterAd != null &&
                            AdsConfig.isAdCooldownOver() && AdsConfig.isFullAdsEnabled() && RemoteConfig.interBackEnabled
                        ) {
                            Admob.getInstance().showInterAds(
                                this@ImageDetailActivity,
                                AdsConfig.backInterAd,
                                object : AdCallback() {
                                    // After the user closes the ad, it is cleared because it has
                                    // been used. The show time is recorded for the cooldown check,
                                    // and a new back ad is loaded for the next time.
                                    override fun onAdClosedByUser() {
                                        super.onAdClosedByUser()
                                        exitCallback(true)
                                        AdsConfig.backInterAd = null
                                        AdsConfig.lastAdShownTime = System.currentTimeMillis()
                                        AdsConfig.loadInterBackAd(this@ImageDetailActivity)
                                    }

                                    // This path also finishes, but it neither resets the ad nor
                                    // records a time.
                                    override fun onNextAction() {
                                        super.onNextAction()
                                        exitCallback(true)
                                    }
                                }
                            )
                        } else {
                            exitCallback(false)
                        }
                    }
            }
        })


        binding?.btnMore?.setOnUnDoubleClickListener {
            // The dialog is built from the element at click time, so it reflects any earlier
            // replacement of the model.
            val dialogMore = BottomFileSheetDialog(this, fileModelRef.element)
            dialogMore.setListener(ImageDetailDialogMore(this, fileModelRef))
            dialogMore.show(supportFragmentManager, "BottomSheetDialog")
        }


        binding?.btnShare?.setOnUnDoubleClickListener {
            // Action code 1 is passed for share and the handler is invoked right away with a null
            // argument; the convert button below uses code 2.
            ImageDetailActionHandler(this, fileModelRef, 1).invoke(null)
        }


        binding?.btnConvert?.setOnUnDoubleClickListener {
            ImageDetailActionHandler(this, fileModelRef, 2).invoke(null)
        }

    }

    override fun initListeners() {

        binding?.btnBack?.setOnUnDoubleClickListener {
            // Going through onBackPressed routes the tap to the dispatcher callback, so the back
            // button gets the same notification and ad handling as the system back action.
            @Suppress("DEPRECATION")
            onBackPressed()  // Giữ nguyên logic quay lại
        }
        binding?.btnEdit?.setOnUnDoubleClickListener {

        }
    }

    // "Create PDF" on the preview opened by the convert button.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is passed on regardless of requestCode, so PhotoPdfCreator receives only
        // the resultCode and data.
        PhotoPdfCreator.onPreviewResult(this, resultCode, data)
    }

    override fun createBinding(): ActivityImageDetailBinding {
        return ActivityImageDetailBinding.inflate(LayoutInflater.from(this))
    }
}
