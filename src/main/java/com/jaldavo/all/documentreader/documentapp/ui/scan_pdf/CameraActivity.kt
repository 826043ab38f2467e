/*
 * Takes document photos with the device camera and sends each capture on to a preview screen. A
 * tap on capture calls takePicture, and onPictureTaken decodes the result into a bitmap for
 * SaveBitmapCallback. Each later emission of viewModel.photos opens PreviewImageActivity for the
 * newest photo. A JSON list of earlier photos may arrive in the intent; it is parsed once and
 * forwarded unchanged to the preview and gallery screens. Every activity result is handed to
 * PhotoPdfCreator.
 */
package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf

import android.content.Intent
import android.graphics.PointF
import android.util.Log
import android.view.LayoutInflater
import androidx.activity.viewModels
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityCameraBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.extentions.setTextViewDrawableBottom
import com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image.ChooseImageActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.nlbn.ads.util.AppOpenManager
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.PictureResult
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.controls.Audio
import com.otaliastudios.cameraview.controls.Flash
import com.otaliastudios.cameraview.size.SizeSelectors
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CameraActivity : Hilt_CameraActivity<ActivityCameraBinding>() {

    /**
     * Its photos LiveData drives both the capture-count badge and the launch of the preview
     * screen.
     */
    val viewModel by viewModels<CameraViewModel>()

    override fun createBinding(): ActivityCameraBinding {
        return ActivityCameraBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Read from the launching intent and passed on to the gallery screen.
     */
    private var isAddMore = false

    /**
     * Nothing to load here; all setup happens in initViews.
     */
    override fun initData() {

    }

    override fun initViews() {
        // Turns off the app-resume ad for this activity class, as the method name states.
        AppOpenManager.getInstance().disableAppResumeWithActivity(CameraActivity::class.java)
        binding?.cameraView?.apply {

            // Lets the camera open and close with this activity's lifecycle.
            setLifecycleOwner(this@CameraActivity)
            // This picks the biggest picture size up to 8 megapixels, as the whole picture is
            // decoded into one bitmap (or the biggest size when none is that small).
            setPictureSize(SizeSelectors.or(SizeSelectors.and(SizeSelectors.maxArea(8_000_000), SizeSelectors.biggest()), SizeSelectors.biggest()))
            addFrameProcessor(NoOpFrameProcessor())
            // Only still pictures are taken, so no audio is recorded.
            audio = Audio.OFF
            flash = Flash.OFF
            addCameraListener(object : CameraListener() {
                override fun onCameraOpened(options: CameraOptions) {
                    Log.d("24hq", "onCameraOpened: ")
                }

                override fun onCameraError(exception: CameraException) {
                    super.onCameraError(exception)
                    Log.d("24hq", "onCameraError: ")
                }

                override fun onPictureTaken(result: PictureResult) {
                    super.onPictureTaken(result)
                    binding?.cameraView?.stopVideo()
                    // The bitmap is decoded off the main thread, and the result goes to
                    // SaveBitmapCallback.
                    result.toBitmap(SaveBitmapCallback(this@CameraActivity))
                }

                override fun onVideoTaken(result: VideoResult) {
                    super.onVideoTaken(result)
                    Log.d("24hq", "onVideoTaken: ")
                }

                override fun onVideoRecordingStart() {
                    super.onVideoRecordingStart()
                    Log.d("24hq", "onVideoRecordingStart: ")
                }

                override fun onVideoRecordingEnd() {
                    super.onVideoRecordingEnd()
                    Log.d("24hq", "onVideoRecordingEnd: ")
                }

                override fun onExposureCorrectionChanged(
                    newValue: Float, bounds: FloatArray, fingers: Array<out PointF>?
                ) {
                    super.onExposureCorrectionChanged(newValue, bounds, fingers)
                    Log.d("24hq", "onExposureCorrectionChanged: ")
                }

                override fun onZoomChanged(
                    newValue: Float, bounds: FloatArray, fingers: Array<out PointF>?
                ) {
                    super.onZoomChanged(newValue, bounds, fingers)
                }

            })
        }

        // Defaults to false when the extra is missing.
        isAddMore = intent.getBooleanExtra("ADD_MORE", false)

        // A missing extra becomes an empty string, which skips parsing and leaves an empty list.
        val stringDataFromCamera = intent.getStringExtra("DATA_FROM_CAMERA") ?: ""
        var dataFromCamera = arrayListOf<PhotoModel>()
        if (stringDataFromCamera.isNotEmpty()) {
            // Malformed JSON is logged and the list stays empty, so the camera still works.
            try {
                val gson = Gson()
                val type = object : TypeToken<List<PhotoModel>>() {}.type
                dataFromCamera = gson.fromJson(stringDataFromCamera, type)
            } catch (e: Exception) {

                Log.e("PreviewBeforeCreate", "Lỗi chuyển đổi JSON: $e")
            }
        }

        binding?.flashButton?.setOnUnDoubleClickListener {
            binding?.cameraView?.apply {
                // Only OFF switches to TORCH, which keeps the light on continuously. Any other
                // mode switches back to OFF, and the icon follows the new state.
                when (flash) {
                    Flash.OFF -> {
                        flash = Flash.TORCH
                        binding?.flashButton?.apply {
                            setImageResource(R.drawable.ic_flash_on)
                        }
                    }

                    else -> {
                        flash = Flash.OFF
                        binding?.flashButton?.apply {
                            setImageResource(R.drawable.ic_flash_off)
                        }
                    }
                }
            }
        }
        binding?.captureButton?.setOnClickListener {
            binding?.cameraView?.takePicture()

        }
        binding?.closeButton?.setOnUnDoubleClickListener { finish() }
        // it.last() needs a non-empty list on every emission.
        viewModel.photos.observe(this) {
            // The capture button's bottom drawable shows how many photos have been saved.
            binding?.captureButton?.setTextViewDrawableBottom(it.size)
            // Each saved capture goes to its preview, with the photos gathered before it.
            val intent = Intent(this, PreviewImageActivity::class.java)
            intent.putExtra("list_photo", it.last().path)
            // dataFromCamera is the list parsed at start-up and is sent unchanged with each
            // capture.
            intent.putExtra("DATA_FROM_CAMERA_TO_CAMERA", Gson().toJson(dataFromCamera))
            startActivityForResult(intent, PreviewImageActivity.requestCode)
        }
        binding?.galleryButton?.setOnClickListener {
            // The gallery screen gets the same add-more flag and earlier photos as the preview
            // does.
            val intent = Intent(this, ChooseImageActivity::class.java)
            intent.putExtra("ADD_MORE", isAddMore)
            intent.putExtra("DATA_FROM_CAMERA_TO_CAMERA", Gson().toJson(dataFromCamera))
            startActivityForResult(intent, PreviewBeforeCreateActivity.requestCode)
        }
    }

    // "Create PDF" on the preview strip comes back here (forwarded by the preview and gallery
    // screens) and becomes the PDF.
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code is not passed on, so results from the preview and the gallery go
        // through the same handler.
        PhotoPdfCreator.onPreviewResult(this, resultCode, data)
    }

    /**
     * No extra listeners are needed; the buttons are wired in initViews.
     */
    override fun initListeners() {

    }
}
