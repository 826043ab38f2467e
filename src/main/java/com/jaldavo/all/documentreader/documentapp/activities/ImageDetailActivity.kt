package com.jaldavo.all.documentreader.documentapp.activities

import android.content.Intent
import android.media.MediaScannerConnection
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityImageDetailBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.ui.dialog.BottomFileSheetDialog
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig
import com.nlbn.ads.callback.AdCallback
import com.nlbn.ads.util.Admob
import com.nlbn.ads.util.ConsentHelper
import kotlin.jvm.internal.Ref
import java.io.File

class ImageDetailActivity : BaseActivityV2<ActivityImageDetailBinding>() {
    companion object {
        const val defaultFlag = 0
    }
    private var zoomLevel = 0f // mức zoom hiện tại
    var openFromNotify: Boolean = false // Biến này sẽ lưu trạng thái openFromNotify
    override fun initData() {}

    override fun initViews() {
        // Sử dụng Ref để đảm bảo có thể gán giá trị cho fileModel
        val fileModelRef = Ref.ObjectRef<FileHolderModel?>()

        @Suppress("DEPRECATION")
        fileModelRef.element = intent.getSerializableExtra("file_model") as? FileHolderModel ?: FileHolderModel() // Gán giá trị hoặc tạo mới

        openFromNotify = intent.getBooleanExtra("open_from_notify", false)
        // In this model `path` holds the file name and `displayName` the absolute path, as the
        // rename step fills them.
        binding?.tvFileName?.text = fileModelRef.element?.path
        if (fileModelRef.element?.displayName != null) {
            val imageUri = Uri.parse(fileModelRef.element?.displayName)
            binding?.ivImage?.setImageURI(imageUri)
        }


        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                    // finishAffinity closes this activity and the ones below it in the task, so
                    // MainActivity is left on top.
                    if (openFromNotify) {
                        startActivity(Intent(this@ImageDetailActivity, MainActivity::class.java))
                        finishAffinity()
                    } else {
                        // The Boolean only reports whether an ad ran; every path finishes the
                        // activity.
                        val exitCallback: (Boolean) -> Unit = {
                            finish()
                        }

                        // An interstitial shows only when online, consent allows ads, one is
                        // preloaded, the cooldown has passed and both ad switches are on;
                        // otherwise the activity exits at once.
                        if (AdsConfig.isNetworkConnected(this@ImageDetailActivity) &&
                            ConsentHelper.getInstance(this@ImageDetailActivity).canRequestAds() &&
                            AdsConfig.backInterAd != null &&
                            AdsConfig.isAdCooldownOver() && AdsConfig.isFullAdsEnabled() && RemoteConfig.interBackEnabled
                        ) {
                            Admob.getInstance().showInterAds(
                                this@ImageDetailActivity,
                                AdsConfig.backInterAd,
                                object : AdCallback() {
                                    // After the user closes the ad, the used ad is dropped, the
                                    // cooldown restarts from now and the next ad is preloaded.
                                    override fun onAdClosedByUser() {
                                        super.onAdClosedByUser()
                                        exitCallback(true)
                                        AdsConfig.backInterAd = null
                                        AdsConfig.lastAdShownTime = System.currentTimeMillis()
                                        AdsConfig.loadInterBackAd(this@ImageDetailActivity)
                                    }

                                    // This path finishes without clearing the ad or restarting the
                                    // cooldown.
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
            val dialogMore = BottomFileSheetDialog(this)
            dialogMore.setListener(object : BottomFileSheetDialog.Listener {
                override fun onDelete() {
                    val dbHelper = DbHelper.getInstance(this@ImageDetailActivity)

                    // Nothing happens when there is no absolute path.
                    if (fileModelRef.element?.displayName != null) {
                        val file = File(fileModelRef.element!!.displayName!!)
                        // The result of delete() is ignored, so the steps below run whether or not
                        // the file was removed.
                        file.delete()

                        // Rescanning the path lets the media store update its entry for this file.
                        MediaScannerConnection.scanFile(
                            this@ImageDetailActivity,
                            arrayOf(fileModelRef.element!!.displayName),
                            null,
                            null
                        )

                        // Recent and bookmark rows are keyed by the absolute path.
                        if (dbHelper.isRecent(fileModelRef.element!!.displayName)) {
                            dbHelper.deleteRecent(fileModelRef.element!!.displayName)
                        }
                        if (dbHelper.isBookmarked(fileModelRef.element!!.displayName)) {
                            dbHelper.deleteBookmark(fileModelRef.element!!.displayName)
                        }
                        Toast.makeText(
                            this@ImageDetailActivity,
                            getString(R.string.delete_success),
                            Toast.LENGTH_SHORT
                        ).show()

                        // LocalBroadcastManager delivers this only to receivers in this process
                        // registered for this action.
                        val intent = Intent("${this@ImageDetailActivity.packageName}.FILE_LIST_UPDATED")
                        LocalBroadcastManager.getInstance(this@ImageDetailActivity).sendBroadcast(intent)
                    }
                }

                override fun onRename(newName: String) {
                    val context = this@ImageDetailActivity
                    val dbHelper = DbHelper.getInstance(context)
                    // Without an absolute path the rename returns and shows no message.
                    val oldFile = File(fileModelRef.element?.displayName ?: return)

                    val oldPath = fileModelRef.element?.displayName ?: return
                    val currentName = AppUtils.removePdfExtension(fileModelRef.element?.path ?: "")
                    // replace() swaps every occurrence of currentName in the full path. With
                    // currentName "cat", renaming "/cat/cat.jpg" to "dog" gives "/dog/dog.jpg".
                    val newPath = oldPath.replace(currentName, newName)

                    // If renameTo fails, only the cant_rename toast shows; the database and the
                    // model stay unchanged.
                    if (oldFile.renameTo(File(newPath))) {
                        // Rows are updated only if one already exists for the old path.
                        if(dbHelper.isRecent(oldFile.absolutePath)){
                            dbHelper.updateRecentPath( fileModelRef.element?.displayName,  newPath)
                        }
                        if(dbHelper.isBookmarked(oldFile.absolutePath)){
                            dbHelper.updateBookmarkPath( fileModelRef.element?.displayName,  newPath)
                        }
                        // The new model uses the same field layout: `path` is the file name,
                        // `name` and `displayName` the absolute path.
                        val newFileModel = FileHolderModel().apply {
                            val newFile = File(newPath)
                            path = newFile.name
                            name = newFile.absolutePath
                            displayName = newFile.absolutePath
                            fileSize = newFile.length()
                            lastModified = newFile.lastModified()
                            isDirectory = newFile.isDirectory
                        }

                        // Cập nhật binding để hiển thị tên mới
                        binding?.tvFileName?.text = newFileModel.path

                        // Lưu trực tiếp vào `fileModelRef.element`, không cần dùng biến ngoài
                        fileModelRef.element = newFileModel

                        // Unlike the delete broadcast, this one carries the reload extras.
                        val intent = Intent("${context.packageName}.FILE_LIST_UPDATED").apply {
                            putExtra("RELOAD_DATA", true)
                            putExtra("IS_RELOAD_DATA", true)
                        }
                        LocalBroadcastManager.getInstance(context).sendBroadcast(intent)
                        Log.d("24hq", "Broadcast onRename: ${intent.action}")
                        Toast.makeText(context, context.getString(R.string.file_renamed), Toast.LENGTH_SHORT).show()
                    } else {
                        Toast.makeText(context, R.string.cant_rename, Toast.LENGTH_SHORT).show()
                    }
                }


            })
            dialogMore.show(supportFragmentManager, "BottomSheetDialog")
        }


        binding?.btnShare?.setOnUnDoubleClickListener {

        }


        binding?.btnConvert?.setOnUnDoubleClickListener {

        }

    }

    override fun initListeners() {

        // Goes through onBackPressed so this button follows the same callback as system back: the
        // notification route, the ad, or finish.
        binding?.btnBack?.setOnUnDoubleClickListener {
            @Suppress("DEPRECATION")
            onBackPressed()  // Giữ nguyên logic quay lại
        }
        binding?.btnEdit?.setOnUnDoubleClickListener {

        }
    }

    override fun createBinding(): ViewBinding {
        val binding = ActivityImageDetailBinding.inflate(LayoutInflater.from(this))
        return binding
    }
}
