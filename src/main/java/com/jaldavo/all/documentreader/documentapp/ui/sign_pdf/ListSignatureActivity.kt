/*
 * Lists the signature files stored in the app's private "SignNMH" folder, newest first, and lets
 * the user open, delete or add one. createDataSource rebuilds signFiles from disk and copies it
 * into the adapter. It runs at start, after a confirmed delete, and after the create screen
 * returns. Deleting depends on signFiles and the adapter's list holding the same files in the same
 * order.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityListSignatureBinding
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ListSignatureActivity : BaseActivityV2<ActivityListSignatureBinding>() {
    override fun createBinding(): ActivityListSignatureBinding {
        return ActivityListSignatureBinding.inflate(layoutInflater)
    }

    companion object{
        const val INITIAL_INDEX = 0
    }

    private lateinit var listSignAdapter: ListSignAdapter
    /**
     * This list is replaced on each reload; DeleteSignatureListener reads a file from it by
     * adapter position.
     */
    var signFiles = ArrayList<File>()
    override fun initViews() {
        // A tap returns that signature to the caller. Delete asks for confirmation first, and not
        // while finishing.
        listSignAdapter = ListSignAdapter(this,
            onItemClick = FileActionCallback(this, 0), onDeleteClick = { _, file, position ->
                if (!isFinishing) {
                    // The listener keeps the position so that it can find the file in signFiles.
                    DeleteSignatureDialog.newInstance(DeleteSignatureListener(this, position), position)
                        .show(supportFragmentManager, "DeleteSignatureDialogKotlin")
                }
            })

        // This must come after the adapter is assigned, because createDataSource writes into
        // listSignAdapter.
        createDataSource()
        binding?.recyclerView?.layoutManager = GridLayoutManager(this, 1)
        binding?.recyclerView?.adapter = listSignAdapter
        binding?.addButton?.setOnClickListener {
            resultLauncher.launch(
                Intent(
                    this, CreateSignatureActivity::class.java
                )
            )
        }
        binding?.closeButton?.setOnClickListener {
            finish()
        }

    }


    /**
     * The result is ignored; the list is reloaded whenever the create screen returns.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { _ ->
            lifecycleScope.launch(Dispatchers.Main) {
                if (!isFinishing) {
                    createDataSource()
                }
            }
        }

    fun createDataSource() {
        signFiles = ArrayList()
        // Get the directory for the app's private files
        val directory = File(filesDir, "SignNMH")
        if (!directory.exists()) {
            directory.mkdirs()
        }

        val files = directory.listFiles()
        // Sorting by modification time, newest first, only happens when there are at least two
        // files.
        if (files != null && files.size > INITIAL_INDEX + 1) {
            if (files.size > INITIAL_INDEX + 1) {
                files.sortByDescending { it.lastModified() }
            }
        }

        // A null listing, as for an unreadable folder, leaves the list empty, and the empty view
        // is shown.
        files?.let { signFiles.addAll(files.toList()) }
        binding?.emptyView?.visibility = if (signFiles.isEmpty()) View.VISIBLE else View.GONE
        Log.d("24hq", "createDataSource: ${signFiles.size}")
        Log.d("24hq", "createDataSource: $signFiles", )
        // The adapter's list is cleared and refilled in the same order as signFiles, so adapter
        // positions match signFiles indices.
        this.listSignAdapter.files.clear()
        listSignAdapter.files.addAll(signFiles)
        listSignAdapter.notifyDataSetChanged()

    }

    override fun initData() {

    }

    override fun initListeners() {

    }
}
