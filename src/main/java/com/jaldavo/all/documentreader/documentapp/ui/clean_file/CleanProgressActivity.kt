/*
 * Runs the cleanup screen: it deletes files for each category the user selected and animates a
 * shrinking size readout while doing so. initViews reads the total size and category names from
 * the launching intent, then a lifecycle coroutine visits each category in turn. For each one it
 * takes the file list passed in the intent, or scans storage with the recursive collect helpers.
 * It deletes those files on the IO dispatcher and moves the animator toward the size still left.
 * After the last category it animates to zero, waits, returns the cleaned byte count as the
 * activity result and opens CleanCompleteActivity.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file

import android.animation.ValueAnimator
import android.app.Activity
import android.content.Intent
import android.os.Environment
import android.view.LayoutInflater
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.lifecycleScope
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityCleanProgressBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.model.FileInfo
import java.io.File
import java.text.DecimalFormat
import kotlin.math.log10
import kotlin.math.pow
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CleanProgressActivity : BaseActivityV2<ActivityCleanProgressBinding>() {

    /**
     * Size in bytes taken from the intent; it is the starting value shown and the base that
     * cleaned bytes are subtracted from.
     */
    private var totalSize = 0L
    /**
     * Running sum of bytes that were actually deleted, across all categories; it is sent back as
     * "result_cleaned_size".
     */
    private var cleanedSize = 0L
    private var selectedCategories: ArrayList<String> = arrayListOf()
    /**
     * Kept so the next animation can start from the value currently shown, and so onDestroy can
     * stop it.
     */
    private var progressAnimator: ValueAnimator? = null

    companion object {
        private const val zeroValue = 0

        /**
         * Picks the unit from the base-1024 logarithm. For example, 1536 bytes gives
         * log10(1536)/log10(1024) ≈ 1.06, so digitGroups is 1 and 1536/1024 prints "1.5 KB". 1023
         * bytes gives 0 and prints "1,023 B".
         */
        fun formatFileSize(bytes: Long): String {
            if (bytes <= 0) return "0 B"

            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            val digitGroups = (log10(bytes.toDouble()) / log10(1024.0)).toInt()

            val formattedValue = DecimalFormat("#,##0.##")
                .format(bytes / 1024.0.pow(digitGroups.toDouble()))

            return "$formattedValue ${units[digitGroups]}"
        }

        /**
         * Walks every subfolder with no depth limit. A file is kept when its lowercased name
         * contains any entry of extensions anywhere, not only at the end, so "app.log.1" matches
         * ".log". Entries must therefore be lowercase to match.
         */
        fun collectFilesByName(dir: File, fileList: ArrayList<FileInfo>, extensions: List<String>) {
            // Missing or unreadable folders add nothing; listFiles returning null is also skipped
            // by the safe call.
            if (!dir.exists() || !dir.canRead()) return

            try {
                dir.listFiles()?.forEach { file ->
                    when {
                        file.isFile -> {
                            val fileName = file.name.lowercase()
                            if (extensions.any { fileName.contains(it) }) {
                                fileList.add(
                                    FileInfo(
                                        path = file.absolutePath,
                                        size = file.length(),
                                        lastModified = file.lastModified()
                                    )
                                )
                            }
                        }
                        file.isDirectory -> {
                            collectFilesByName(file, fileList, extensions)
                        }
                    }
                }
            } catch (e: SecurityException) {
                // Directory not accessible; skip it
            }
        }

        /**
         * Collects files whose names contain ".apk" in any letter case.
         */
        fun collectApkFiles(dir: File, fileList: ArrayList<FileInfo>) {
            if (!dir.exists() || !dir.canRead()) return

            try {
                dir.listFiles()?.forEach { file ->
                    when {
                        file.isFile && file.name.contains(".apk", ignoreCase = true) -> {
                            fileList.add(
                                FileInfo(
                                    path = file.absolutePath,
                                    size = file.length(),
                                    lastModified = file.lastModified()
                                )
                            )
                        }
                        // Descends only into folders with no dot in their name, so hidden folders
                        // and folders like "com.example" are never searched.
                        file.isDirectory && !file.name.contains(".") -> {
                            collectApkFiles(file, fileList)
                        }
                    }
                }
            } catch (e: SecurityException) {
                // Directory not accessible; skip it
            }
        }

        /**
         * Like collectFilesByName, it matches file names by substring. Folders are handled
         * differently: a folder that matches a keyword is collected whole, and the rest are
         * searched only under the conditions below.
         */
        fun collectJunkFiles(
            dir: File,
            fileList: ArrayList<FileInfo>,
            junkExtensions: List<String>,
            junkFolderKeywords: List<String>
        ) {
            if (!dir.exists() || !dir.canRead()) return

            try {
                dir.listFiles()?.forEach { file ->
                    when {
                        file.isFile -> {
                            val fileName = file.name.lowercase()
                            if (junkExtensions.any { fileName.contains(it) }) {
                                fileList.add(
                                    FileInfo(
                                        path = file.absolutePath,
                                        size = file.length(),
                                        lastModified = file.lastModified()
                                    )
                                )
                            }
                        }
                        file.isDirectory -> {
                            val dirName = file.name.lowercase()
                            // A folder is taken whole when its lowercased name is one of the
                            // keywords or holds one as a word between '_', '-', '.' or ' '. Every
                            // file under it is then collected regardless of extension.
                            if (junkFolderKeywords.any { junkName -> dirName == junkName || dirName.split('_', '-', '.', ' ').contains(junkName) }) {
                                collectAllFiles(file, fileList)
                            } else if (file.name != "Android" && !file.name.contains(".")) {
                                collectJunkFiles(file, fileList, junkExtensions, junkFolderKeywords)
                            }
                        }
                    }
                }
            } catch (e: SecurityException) {
                // Directory not accessible; skip it
            }
        }

        /**
         * Adds every regular file under dir, at any depth, with no filtering.
         */
        fun collectAllFiles(dir: File, fileList: ArrayList<FileInfo>) {
            if (!dir.exists() || !dir.canRead()) return

            try {
                dir.listFiles()?.forEach { file ->
                    when {
                        file.isFile -> {
                            fileList.add(
                                FileInfo(
                                    path = file.absolutePath,
                                    size = file.length(),
                                    lastModified = file.lastModified()
                                )
                            )
                        }
                        file.isDirectory -> {
                            collectAllFiles(file, fileList)
                        }
                    }
                }
            } catch (e: SecurityException) {
                // Directory not accessible; skip it
            }
        }
    }

    override fun initData() {}

    override fun createBinding(): ActivityCleanProgressBinding {
        return ActivityCleanProgressBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        // A missing extra gives 0, and the display then starts at "0 B".
        totalSize = intent.getLongExtra("extra_total_size", zeroValue.toLong())
        // Copied into a new ArrayList; a missing extra leaves the list empty, so the loop below
        // does nothing.
        selectedCategories = intent.getStringArrayListExtra("extra_selected_categories")?.let {
            ArrayList(it)
        } ?: arrayListOf()

        binding?.apply {
            tvFileSizeText.text = formatFileSize(totalSize)
            lottieCleanProgress.playAnimation()
        }

        // Categories are handled one after another in list order, and each waits for the previous
        // deletion to finish.
        lifecycleScope.launch {
            try {
                selectedCategories.forEach { category ->
                    val deletedSize = try {
                        val categoryFiles = getFilesForCategory(category)
                        cleanFilesInCategory(categoryFiles)
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        e.printStackTrace()
                        0L
                    }

                    cleanedSize += deletedSize

                    // Clamped so that deleting more than the announced total never shows a
                    // negative size. For example, with a 100 MB total and 120 MB cleaned, the
                    // target is 0.
                    val displaySize = (totalSize - cleanedSize).coerceAtLeast(zeroValue.toLong())
                    animateProgress(displaySize)

                    // Pause between categories so that each step of the animation stays on screen
                    // for a while.
                    kotlinx.coroutines.delay(3000)
                }

                delay(2000)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs whether the loop completed or failed, so the readout always heads to zero.
            animateProgress(zeroValue.toLong());

            lifecycleScope.launch {
                // Waits 60 seconds in total, the same length as the animator duration, before
                // leaving the screen.
                delay(10_000); delay(50_000);
                val i = Intent()
                // The cleaned size goes back to the caller through setResult;
                // CleanCompleteActivity is started with no extras.
                i.putExtra("result_cleaned_size", cleanedSize)
                setResult(Activity.RESULT_OK, i)
                val intent = Intent(
                    this@CleanProgressActivity,
                    CleanCompleteActivity::class.java
                )
                startActivity(intent)
                finish()
            }

        }

        binding?.imgBack?.setOnUnDoubleClickListener {
            finish()
        }
    }

    /**
     * Category names must match these strings exactly; an unknown name yields an empty list, and
     * nothing is deleted for it.
     */
    private suspend fun getFilesForCategory(category: String): List<FileInfo> {
        // The scan hands on the ticked files of each category; only those are cleaned.
        intent.getStringArrayListExtra("extra_files_$category")?.let { paths ->
            return paths.map { File(it).let { f -> FileInfo(f.path, f.length(), f.lastModified()) } }
        }
        return when (category) {
            "Log Files" -> {
                withContext(Dispatchers.IO) {
                    val logFileList = ArrayList<FileInfo>()
                    val logFilelistRegistry = listOf(".log", ".logs", ".trace")

                    try {

                        val appDataDir = File(Environment.getExternalStorageDirectory(), "Android/data")
                        // Looks only at Android/data/<package>/files/logs for each package folder,
                        // and then at this app's own external logs folder.
                        appDataDir.listFiles()?.forEach { packageFolder ->
                            val logsDir = File(packageFolder, "files/logs")
                            if (logsDir.exists()) {
                                collectFilesByName(logsDir, logFileList, logFilelistRegistry)
                            }
                        }

                        val localLogsDir = File(getExternalFilesDir(null), "logs")
                        if (localLogsDir.exists()) {
                            collectFilesByName(localLogsDir, logFileList, logFilelistRegistry)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    logFileList
                }
            }

            "Temp Files" -> {
                withContext(Dispatchers.IO) {
                    val tmpFileList = ArrayList<FileInfo>()

                    val tmpFilelistRegistry = listOf(".temp",".tmp", ".partial")

                    try {

                        // The parent of filesDir is the app's private data folder, so this
                        // searches this app's internal storage for temp files.
                        val appCacheDir = File(filesDir.parent ?: "")
                        collectFilesByName(appCacheDir, tmpFileList, tmpFilelistRegistry)

                        getExternalFilesDir(null)?.let { externalDir ->
                            collectFilesByName(externalDir, tmpFileList, tmpFilelistRegistry)
                        }

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    tmpFileList
                }
            }

            "Obsolete APK files" -> {
                withContext(Dispatchers.IO) {
                    val apkFileList = ArrayList<FileInfo>()

                    try {

                        val externalDir = Environment.getExternalStorageDirectory()
                        collectApkFiles(externalDir, apkFileList)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    apkFileList
                }
            }

            "Junk File" -> {
                withContext(Dispatchers.IO) {
                    val junkFileList = ArrayList<FileInfo>()

                    val junkFilelistRegistry = listOf(
                        ".tmp", ".temp", ".cache", ".bak", ".old", ".log"
                    )

                    // Compared as whole words of lowercased folder names. For example,
                    // "image_cache" splits into "image" and "cache" and matches, while "mycache"
                    // does not. ".thumbnails" can only match by equality, because splitting on '.'
                    // removes its dot.
                    val junkFolderKeywords = listOf(
                        "cache", "temp", "tmp", ".thumbnails"
                    )

                    try {

                        val externalDir = Environment.getExternalStorageDirectory()
                        collectJunkFiles(externalDir, junkFileList, junkFilelistRegistry, junkFolderKeywords)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    junkFileList
                }
            }

            else -> {
                emptyList()
            }
        }
    }

    /**
     * Returns only the bytes of files whose delete call succeeded; missing files, failed deletes
     * and exceptions add nothing.
     */
    private suspend fun cleanFilesInCategory(files: List<FileInfo>): Long {
        return withContext(Dispatchers.IO) {
            var totalDeleted = 0L

            files.forEach { fileInfo ->
                try {
                    val file = File(fileInfo.path)
                    if (file.exists()) {
                        // The length is read before deleting, because after a successful delete
                        // the file no longer exists and its length is 0.
                        val fileSize = file.length()

                        val deleted = file.delete()

                        if (deleted) {
                            totalDeleted += fileSize
                            println("Successfully deleted: ${file.absolutePath} (${formatFileSize(fileSize)})")
                        } else {
                            println("Failed to delete: ${file.absolutePath}")
                        }
                    } else {
                        println("File not exists: ${fileInfo.path}")
                    }
                } catch (e: Exception) {
                    println("Error deleting file: ${fileInfo.path} - ${e.message}")
                    e.printStackTrace()
                }
            }

            totalDeleted
        }
    }

    override fun initListeners() {}

    override fun onDestroy() {
        // Stops the update listener from writing to the binding after the activity is gone.
        progressAnimator?.cancel()
        super.onDestroy()
    }

    /**
     * Moves the displayed size toward targetSize over 60 seconds, slowing near the end.
     */
    fun animateProgress(targetSize: Long) {
        // Starts from the value currently shown, so the text continues from what is shown instead
        // of jumping back to the total.
        val startSize = (progressAnimator?.animatedValue as? Float) ?: totalSize.toFloat()
        // Cancelled only after its current value has been read, because cancelling leaves
        // animatedValue at the point reached so far. For example, going from 500 MB toward 300 MB
        // and replaced at 480 MB, the next run starts at 480 MB.
        progressAnimator?.cancel()

        progressAnimator = ValueAnimator.ofFloat(startSize, targetSize.toFloat()).apply {
            duration = 60000
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                binding?.tvFileSizeText?.text = formatFileSize((animation.animatedValue as Float).toLong())
            }
            start()
        }
    }
}
