/*
 * Shows one row per saved signature file in a RecyclerView. Each bound row reads the file through
 * SignatureUtils, scales the drawing to fit a fixed area and centers it, then places the resulting
 * view in the row. Taps on the row or the drawing go to onItemClick, and taps on the row's image
 * go to onDeleteClick. The owner fills the public files list and calls notifyDataSetChanged
 * itself.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.databinding.ItemListSignatureBinding
import java.io.File

class ListSignAdapter(
    private val context: Context,
    val onItemClick: (View?, File, Int) -> Unit,
    val onDeleteClick: (View?, File, Int) -> Unit
) : RecyclerView.Adapter<ListSignAdapter.ViewHolder>() {

    /**
     * The owner clears and refills this list; a row's position indexes into it.
     */
    val files = ArrayList<File>()

    inner class ViewHolder(val binding: ItemListSignatureBinding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * This holds only the most recently inflated binding; binding rows uses each holder's own
     * binding instead.
     */
    private lateinit var binding: ItemListSignatureBinding
    override fun getItemCount(): Int = files.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val file = files[position]
        with(holder.binding) {
            // Recycled rows still hold the previous signature view, so it is removed before a new
            // one is added.
            signatureLayout.removeAllViews()
            // The drawing area is the item width minus the left margin set below and three more
            // spacing units.
            val widthSpec =
                context.resources.getDimension(R.dimen.item_signature_width).toInt() -
                        context.resources.getDimension(R.dimen.de_element_374).toInt() -
                        context.resources.getDimension(R.dimen.de_element_17).toInt() * 3
            // The drawing area is the item height minus the top margin set below.
            val heightSpec =
                context.resources.getDimension(R.dimen.item_signature_height).toInt() -
                        context.resources.getDimension(R.dimen.de_element_4).toInt()
            // Any exception while reading the file or building the view yields null, so the row
            // has no drawing but still gets its click handlers.
            val createFreeHandView =  try {
                SignatureUtils.readViewHolder(file)?.let { holder ->
                    val bounds = holder.bounds
                    val fixSize =
                        if (bounds.height() > 1f || bounds.width() > 1f)
                            SignatureUtils.computeFitScale( widthSpec, heightSpec,file)
                        else 1f
                    // Center the signature inside the available area, or fall back to a fixed offset
                    val offsetY = if (heightSpec >= bounds.height() * fixSize) ((heightSpec - bounds.height() * fixSize) / 2f).toInt() else {
                        15
                    }
                    // For example, widthSpec 200, a bounds width of 50 and fixSize 2 give a drawn
                    // width of 100 and offsetX (200 - 100) / 2 = 50; when the scaled width exceeds
                    // widthSpec, the offset is 15.
                    val offsetX = if (widthSpec >= bounds.width() * fixSize) ((widthSpec - bounds.width() * fixSize) / 2f).toInt() else 15

                    SignatureUtils.createSignatureView(
                        widthSpec, heightSpec,
                        holder.points,
                        bounds,
                        fixSize,
                        fixSize,
                        bounds.left * fixSize - offsetX,
                        bounds.top * fixSize - offsetY,
                        holder.zoom,
                        holder.pageIndex,
                        context
                    )
                }
            } catch (e: Exception) {
                Log.e("fata", "createFreeHandView: $e", )
                e.printStackTrace()
                null
            }

            val layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // These margins match the amounts subtracted when the drawing area was sized, so the
            // view sits inside that area.
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT)
            layoutParams.setMargins(
                context.resources.getDimension(R.dimen.de_element_374).toInt(),
                context.resources.getDimension(R.dimen.de_element_4).toInt(), 0, 0
            )
            val resp = createFreeHandView
            if (resp != null) {
                resp.layoutParams = layoutParams
            }else Log.e("24hq", "createFreeHandView is null!",)

            if (resp != null) {
                signatureLayout.addView(resp)
            }

            // The file and position are captured when the row is bound.
            signatureLayout.setOnClickListener { onItemClick(resp, file, position) }
            resp?.setOnClickListener{ onItemClick(resp, file, position) }
            // The row's image triggers the delete callback, not the item callback.
            signatureImage.setOnClickListener { onDeleteClick(resp, file, position)  }

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder {
        val layoutInflater = LayoutInflater.from(context)
        binding = ItemListSignatureBinding.inflate(layoutInflater, parent, false)
        return ViewHolder(binding)
    }

}
