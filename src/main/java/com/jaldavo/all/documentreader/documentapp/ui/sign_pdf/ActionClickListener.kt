package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel
import com.jaldavo.all.documentreader.documentapp.ui.dialog.BottomDialogFragment
import com.jaldavo.all.documentreader.documentapp.util.AdsInter
import java.io.File

/**
 * One click handler shared by several adapters. The cases value decides how adapter, view and file
 * are cast.
 */
class ActionClickListener(
    private val adapter: RecyclerView.Adapter<*>,
    private val view: Any?,
    private val file: Any?,
    private val position: Int,
    private val cases: Int
) : View.OnClickListener {

    override fun onClick(it: View?) {
        when (cases) {
            // Cases 0 and 1 both select the item. The view must be a non-null SignatureView and
            // the file a File, or the cast or !! throws.
            0 -> (adapter as ListSignAdapter).onItemClick((view as SignatureView?)!!, file as File, position)

            1 -> (adapter as ListSignAdapter).onItemClick((view as SignatureView?)!!, file as File, position)

            2 -> (adapter as ListSignAdapter).onDeleteClick((view as SignatureView?)!!, file as File, position)

            else -> {
                // For any other value, the adapter must be a FilePDFSignHolderAdapter, the view a
                // FileHolderModel and the file a DbHelper.
                val fileAdapter = adapter as FilePDFSignHolderAdapter
                // The flag is set before the bottom dialog opens.
                AdsInter.isShowingDialog = true
                fileAdapter.notifyDataSetChanged()
                val model = view as FileHolderModel
                val dbHelper = file as DbHelper
                val listener = fileAdapter.createBottomDialogListener(model, dbHelper, position)
                val context = fileAdapter.context
                val bottomDialogFragment = BottomDialogFragment(context, model, listener, fileAdapter)
                // The adapter's context must be an AppCompatActivity to reach its fragment
                // manager.
                bottomDialogFragment.show(
                    (context as AppCompatActivity).supportFragmentManager,
                    bottomDialogFragment.tag
                )
            }
        }
    }

}
