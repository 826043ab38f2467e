/*
 * Scans shared storage and this app's own directories for four groups of removable files (junk,
 * APK, temp and log files). It shows them in a RecyclerView as a flat list of category header
 * rows, each followed by its file rows. initViews first adds four empty header rows. startScanning
 * then runs scanAllCategories on the IO dispatcher and passes the result to
 * ShowCleanInterstitialRunnable after 15 seconds. The public loadCategories rebuilds displayItems
 * by scanning each category again. displayItems is passed to CleanJunkAdapter, so every change to
 * the list here is followed by an adapter notify call, and updateSelectionState recomputes the
 * selected byte total from the list. After a successful delete result, the list is emptied and a
 * new scan starts.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file

import android.content.Intent
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityCleanJunkBinding
import com.jaldavo.all.documentreader.documentapp.extentions.setOnUnDoubleClickListener
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.adapter.CleanJunkAdapter
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.model.CleanJunkItem
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.model.FileInfo

import java.io.File
import java.text.DecimalFormat

import kotlin.math.log10
import kotlin.math.pow

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class CleanJunkActivity : BaseActivityV2<ActivityCleanJunkBinding>() {

    /**
     * Flat list of Category rows, each followed by its FileItem rows when expanded. Every change
     * is followed by a notify call on adapter.
     */
    @JvmField val displayItems = mutableListOf<CleanJunkItem>()
    lateinit var adapter: CleanJunkAdapter
    /**
     * Sum of the sizes of selected FileItems. It is recomputed only by updateSelectionState, and
     * delete is enabled only while it is above zero.
     */
    @JvmField var selectedSize: Long = 0

    override fun createBinding(): ActivityCleanJunkBinding {
        return ActivityCleanJunkBinding.inflate(layoutInflater)
    }

    override fun initViews() {
        // Placeholder header rows with zero totals let the list show before the scan ends. The
        // name strings must match the cases in getFilesForCategory.
        displayItems.add(CleanJunkItem.Category("Junk File", 0, 0, false, false, true))
        displayItems.add(CleanJunkItem.Category("Obsolete APK files", 0, 0, false, false, true))
        displayItems.add(CleanJunkItem.Category("Temp Files", 0, 0, false, false, true))
        displayItems.add(CleanJunkItem.Category("Log Files", 0, 0, false, false, true))

        val isFromSplash = intent.getBooleanExtra("CLEAN_FILE_FROM_SPLASH", false)
        val isFromMain = intent.getBooleanExtra("FROM_MAIN_FLOW", false)
        SharedPreferenceUtils.getInstance(this@CleanJunkActivity)
            .putBoolean("FROM_OFFICE_OR_CLEAN", isFromMain)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // When opened from the splash screen, back starts MainActivity and finishAffinity
                // closes this task's activities, instead of only finishing this screen.
                if (isFromSplash) {
                    val mainIntent = Intent(this@CleanJunkActivity, MainActivity::class.java)
                    startActivity(mainIntent)
                    finishAffinity()
                } else finish()
            }
        })

        binding?.ivBack?.setOnUnDoubleClickListener({
            // Goes through the dispatcher so the back arrow follows the same rules as the system
            // back gesture.
            onBackPressedDispatcher.onBackPressed()
        })
        adapter = CleanJunkAdapter(
            displayItems,
            onCategoryClick = { category -> CleanJunkClickHandler(this, 0).invoke(category.name) },
            onCategorySelectAll = { category -> CleanJunkClickHandler(this, 2).invoke(category.name) },
            onFileSelectionChanged = CategorySelectionSync(this)
        )

        binding?.rvJunkFiles?.apply {
            layoutManager = LinearLayoutManager(this@CleanJunkActivity)
            adapter = this@CleanJunkActivity.adapter
            setHasFixedSize(true)
        }

        // Starts the cleaning service and the progress screen for REQUEST_CODE_DELETE; that
        // screen returns the freed byte count as "result_cleaned_size".
        binding?.btnDelete?.setOnClickListener(CleanStartClickListener(this))

        // No FileItems exist yet, so this shows "0 B" and disables the delete button until the
        // scan results load.
        updateSelectionState()
        startScanning()
    }
    override fun initData() {
    }

    override fun initListeners() {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQUEST_CODE_DELETE && resultCode == RESULT_OK) {
            // A null intent or a missing extra gives 0, which formatSize prints as "0 B".
            val cleanedSize = data?.getLongExtra("result_cleaned_size", 0) ?: 0L
            println("Cleaning completed. Cleaned size: ${formatSize(cleanedSize)}")

            // Clear all existing data from display items and adapter
            displayItems.clear()
            // The list must be emptied and notified before the rescan, or the adapter would bind
            // stale rows. The four placeholder headers are not added back, so the list stays empty
            // until new results load.
            adapter.notifyDataSetChanged()
            selectedSize = 0

            // Reset UI state
            updateSelectionState()

            // Start new scanning after a brief delay
            lifecycleScope.launch {
                // Runs in lifecycleScope, so the delayed rescan is cancelled if the activity is
                // destroyed first.
                kotlinx.coroutines.delay(500)
                startScanning()
            }
        }
    }

    /**
     * The progress bar stays visible and delete stays disabled until loadCategories finishes or
     * the scan throws.
     */
    private fun startScanning() {
        binding?.progressBar?.visibility = View.VISIBLE
        binding?.btnDelete?.isEnabled = false

        lifecycleScope.launch {
            try {
                val categories = withContext(Dispatchers.IO) {
                    scanAllCategories()
                }
                // Update UI with categories and preload files after a 15 second delay
                Handler(Looper.getMainLooper()).postDelayed(
                    ShowCleanInterstitialRunnable(this@CleanJunkActivity, categories), 15000)
            } catch (e: Exception) {
                e.printStackTrace()
                // On failure only the progress bar is hidden; the delete button stays disabled.
                binding?.progressBar?.visibility = View.GONE
            }
        }
    }

    /**
     * Each category's files are scanned again here, so the file rows may differ from the totalSize
     * and fileCount found by the earlier scan. Every file row starts selected. A category is
     * expanded and all-selected only when it has files. For example, 3 junk files and no APKs give
     * an expanded Junk header with 3 rows below it, then an APK header with no rows. Items that
     * are not Category rows are dropped.
     */
    suspend fun loadCategories(categories: List<CleanJunkItem>) {
        displayItems.clear()
        adapter.notifyDataSetChanged()
        categories.forEach { item ->
            if (item is CleanJunkItem.Category) {
                val files = getFilesForCategory(item.name)
                val fileItems =
                    files.map { CleanJunkItem.FileItem(fileInfo = it, isSelected = true) }
                val categoryWithPreloadedFiles = item.copy(
                    isExpanded = fileItems.isNotEmpty(), isAllSelected = fileItems.isNotEmpty()
                )

                displayItems.add(categoryWithPreloadedFiles)
                displayItems.addAll(fileItems)
            }
        }

        // One full refresh after the list is rebuilt. Individual insert calls are not used because
        // the earlier clear already reset the adapter.
        adapter.notifyDataSetChanged()
        updateSelectionState()

        // Hide loading indicator after files are loaded
        binding?.progressBar?.visibility = View.GONE
        binding?.btnDelete?.isEnabled = selectedSize > 0
    }

    /**
     * Inserts freshly scanned file rows directly below the header at position; each row is
     * selected only if category.isAllSelected. It expects position to be the header's current
     * index with no file rows below it, because nothing is removed first. The list is changed
     * after the IO scan returns, so the caller must run it on the main thread for the adapter
     * calls.
     */
    suspend fun toggleCategoryExpansion(
        categoryName: String, position: Int, category: CleanJunkItem.Category
    ) {
            val files = getFilesForCategory(categoryName)
            val fileItems = files.map {
                CleanJunkItem.FileItem(fileInfo = it, isSelected = category.isAllSelected)
            }

            if (fileItems.isNotEmpty()) {
                val insertPosition = position + 1
                displayItems.addAll(insertPosition, fileItems)
                // Rebinds the header row before the new file rows are announced.
                adapter.notifyItemChanged(position)
                adapter.notifyItemRangeInserted(insertPosition, fileItems.size)
                updateSelectionState()
            } else {
                // No files were found, so the header is stored as collapsed rather than expanded
                // over an empty group.
                displayItems[position] = category.copy(isExpanded = false)
                adapter.notifyItemChanged(position)
            }
    }

    fun updateSelectionState() {
        // Only selected FileItems count toward the total. For example, selected files of 1,500 and
        // 600 bytes give 2,100, which formatSize prints as "2.1 KB".
        selectedSize = displayItems.filterIsInstance<CleanJunkItem.FileItem>()
            .filter { it.isSelected }
            .sumOf { it.fileInfo.size }

        binding?.tvTotalSize?.text = formatSize(selectedSize)
        binding?.btnDelete?.text = "${getString(R.string.delete)} ${formatSize(selectedSize)}"
        binding?.btnDelete?.isEnabled = selectedSize > 0

    }

    /**
     * The four scans run one after another, in the same order as the placeholder headers. Each
     * header carries the total size and file count of its scan, with all three flags false.
     */
    private suspend fun scanAllCategories(): List<CleanJunkItem> {
        val categories = mutableListOf<CleanJunkItem>()

        val junkFiles = withContext(Dispatchers.IO) {
            scanJunkFiles()
        }
        categories.add(
            CleanJunkItem.Category(
                name = "Junk File", totalSize = junkFiles.sumOf { it.size }, fileCount = junkFiles.size,
                false, false, false
            )
        )

        val apkFiles = withContext(Dispatchers.IO) {
            scanObsoleteApkFiles()
        }
        categories.add(
            CleanJunkItem.Category(
                name = "Obsolete APK files", totalSize = apkFiles.sumOf { it.size }, fileCount = apkFiles.size,
                false, false, false
            )
        )

        val tempFiles = withContext(Dispatchers.IO) {
            scanTempFiles()
        }
        categories.add(
            CleanJunkItem.Category(
                name = "Temp Files", totalSize = tempFiles.sumOf { it.size }, fileCount = tempFiles.size,
                false, false, false
            )
        )

        val logFiles = withContext(Dispatchers.IO) {
            scanLogFiles()
        }
        categories.add(
            CleanJunkItem.Category(
                name = "Log Files", totalSize = logFiles.sumOf { it.size }, fileCount = logFiles.size,
                false, false, false
            )
        )
        return categories
    }

    private suspend fun getFilesForCategory(categoryName: String): List<FileInfo> {
        return withContext(Dispatchers.IO) {
            // The names must match the header names exactly. Any other name yields an empty list,
            // so loadCategories leaves that header collapsed.
            when (categoryName) {
                "Junk File" -> scanJunkFiles()
                "Obsolete APK files" -> scanObsoleteApkFiles()
                "Temp Files" -> scanTempFiles()
                "Log Files" -> scanLogFiles()
                else -> emptyList()
            }
        }
    }


    /**
     * Walks all of shared storage. ".log" is also one of the junk extensions, so a log file can be
     * counted here as well as in Log Files.
     */
    private fun scanJunkFiles(): List<FileInfo> {
        val fileList = mutableListOf<FileInfo>()
        val directory = Environment.getExternalStorageDirectory()
        val extensions = listOf(".tmp", ".temp", ".cache", ".bak", ".old", ".log")
        val includeFolders = listOf("cache", "temp", "tmp", ".thumbnails")
        try {
            // On an exception the files collected so far are still returned.
            collectJunkFiles(directory, fileList, extensions, includeFolders)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileList
    }

    private fun scanObsoleteApkFiles(): List<FileInfo> {
        val fileList = mutableListOf<FileInfo>()
        val directory = Environment.getExternalStorageDirectory()
        try {
            // Collect all APK files without filtering
            collectApkFiles(directory, fileList)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileList
    }

    private fun scanTempFiles(): List<FileInfo> {
        val fileList = mutableListOf<FileInfo>()
        val extensions = listOf(".temp", ".tmp", ".partial")
        try {
            // The parent of filesDir is this app's private data directory, so every subfolder
            // under it is searched, including cache.
            collectFilesMatching(File(filesDir.parent), fileList, extensions)
            val externalFilesDir = getExternalFilesDir(null)
            if (externalFilesDir != null) {
                collectFilesMatching(externalFilesDir, fileList, extensions)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return fileList
    }

    private fun scanLogFiles(): List<FileInfo> {
        val fileList = mutableListOf<FileInfo>()
        val extensions = listOf(".log", ".logs", ".trace")

        try {
            // Special handling for logs in Android/data directories
            val androidDataDir = File(Environment.getExternalStorageDirectory(), "Android/data")
            if (androidDataDir.exists()) {
                // listFiles returns null when the folder cannot be listed, and the safe call then
                // skips the loop. Only each app folder's files/logs subfolder is searched.
                androidDataDir.listFiles()?.forEach { appFolder ->
                    val filesDir = File(appFolder, "files/logs")
                    if (filesDir.exists()) {
                        collectFilesMatching(filesDir, fileList, extensions)
                    }
                }
            }
            // Also scan the app's external files directory
            val internalLogs = File(getExternalFilesDir(null), "logs")
            if (internalLogs.exists()) {
                collectFilesMatching(internalLogs, fileList, extensions)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return fileList
    }

    private fun collectJunkFiles(
        dir: File, fileList: MutableList<FileInfo>, extensions: List<String>, includeFolders: List<String>
    ) {
        // A missing or unreadable folder adds nothing, and so does a null result from listFiles.
        if (!dir.exists() || !dir.canRead()) return
        try {
            dir.listFiles()?.forEach { file ->
                when {
                    file.isFile -> {
                        val fileName = file.name.lowercase()
                        if (extensions.any { fileName.endsWith(it) }) {
                            fileList.add(
                                FileInfo(
                                    path = file.absolutePath, size = file.length(), lastModified = file.lastModified()
                                )
                            )
                        }
                    }

                    file.isDirectory -> {
                        val folderName = file.name.lowercase()
                        // A folder matches when its lowercased name is an entry of includeFolders
                        // or holds one as a word between '_', '-', '.' or ' '. A match is taken
                        // whole, with every file regardless of extension.
                        if (includeFolders.any { folderName == it || folderName.split('_', '-', '.', ' ').contains(it) }) {
                            collectAllFiles(file, fileList)
                        } else if (file.name != "Android" && !file.name.startsWith(".")) {
                            collectJunkFiles(file, fileList, extensions, includeFolders)
                        }
                    }
                }
            }
        } catch (_: SecurityException) {
        }
    }

    /**
     * Takes every file at every depth, hidden ones included, with no extension check.
     */
    private fun collectAllFiles(dir: File, fileList: MutableList<FileInfo>) {
        if (!dir.exists() || !dir.canRead()) return
        try {
            dir.listFiles()?.forEach { file ->
                when {
                    file.isFile -> {
                        fileList.add(
                            FileInfo(
                                path = file.absolutePath, size = file.length(), lastModified = file.lastModified()
                            )
                        )
                    }

                    file.isDirectory -> {
                        collectAllFiles(file, fileList)
                    }
                }
            }
        } catch (_: SecurityException) {
        }
    }

    /**
     * Extensions are compared against the lowercased name, so "App.LOG" matches ".log". Every
     * subfolder is searched, hidden ones included.
     */
    private fun collectFilesMatching(
        dir: File, fileList: MutableList<FileInfo>, extensions: List<String>
    ) {
        if (!dir.exists() || !dir.canRead()) return
        try {
            dir.listFiles()?.forEach { file ->
                when {
                    file.isFile -> {
                        val fileName = file.name.lowercase()
                        if (extensions.any { fileName.endsWith(it) }) {
                            fileList.add(
                                FileInfo(
                                    path = file.absolutePath, size = file.length(), lastModified = file.lastModified()
                                )
                            )
                        }
                    }

                    file.isDirectory -> {
                        // Recursively scan subdirectories
                        collectFilesMatching(file, fileList, extensions)
                    }
                }
            }
        } catch (_: SecurityException) {
        }
    }

    /**
     * The ".apk" check ignores case and applies only to files. Hidden folders are skipped, but
     * "Android" folders are searched.
     */
    private fun collectApkFiles(dir: File, fileList: MutableList<FileInfo>) {
        if (!dir.exists() || !dir.canRead()) return
        try {
            dir.listFiles()?.forEach { file ->
                when {
                    file.isFile && file.name.endsWith(".apk", ignoreCase = true) -> {
                        // Collect all APK files without any filtering
                        fileList.add(
                            FileInfo(
                                path = file.absolutePath, size = file.length(), lastModified = file.lastModified()
                            )
                        )
                    }
                    file.isDirectory && !file.name.startsWith(".") -> {
                        // Recursively scan non-hidden subdirectories
                        collectApkFiles(file, fileList)
                    }
                }
            }
        } catch (_: SecurityException) {
        }
    }

    companion object {
        private const val REQUEST_CODE_DELETE = 101
        @JvmStatic fun formatSize(size: Long): String {
            if (size <= 0) return "0 B"
            val units = arrayOf("B", "KB", "MB", "GB", "TB")
            // digitGroups is the base-1024 exponent rounded down. For example, 1,536 gives 1.06,
            // so the exponent is 1 and the result is "1.5 KB", while 1,023 gives 0 and prints
            // "1,023 B".
            val digitGroups = (log10(size.toDouble()) / log10(1024.0)).toInt()
            return DecimalFormat("#,##0.#").format(
                size / 1024.0.pow(digitGroups.toDouble())
            ) + " " + units[digitGroups]
        }
    }
}
