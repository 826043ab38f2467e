/*
 * Generic data-binding adapter that inflates one layout for every row and passes the item, its
 * position and the holder to the row binding. Rows come from a list held by reference: setData
 * swaps the list and redraws every row, while updateItem replaces one row. The list constructor
 * uses a flat layout with depth 0. The three-argument constructor uses another layout with depth
 * 2, which lets onBindViewHolder also bind a BaseItemPresenter when a callBack is set.
 */
package com.jaldavo.all.documentreader.documentapp.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableField
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.jaldavo.all.documentreader.documentapp.R

class BaseRecyclerview<T>(
    private val mContext: Context,
    @param:LayoutRes
    private val layoutRes: Int
) : RecyclerView.Adapter<BaseRecyclerview<T>.BaseViewHolder<ViewDataBinding>>() {

    var callBack: RecyclerViewCallBack<T>? = null
    private var viewMode = 0
    private var items: MutableList<T> = ArrayList()
    private var depth = 0

    constructor(mContext: Context, items: MutableList<T>?) : this(
        mContext,
        R.layout.all_base_recyclerview_item
    ) {
        this.items = items ?: ArrayList()
    }

    constructor(mContext: Context, items: MutableList<T>?, mode: Int) : this(
        mContext,
        R.layout.item_recycler_view
    ) {
        this.items = items ?: ArrayList()
        this.depth = 2
    }

    fun setData(list: MutableList<T>) {
        // The list is kept, not copied, so outside changes to it appear after the next notify.
        items = list
        notifyDataSetChanged()
    }

    fun updateItem(position: Int, item: T) {
        // position must be inside the current list.
        items[position] = item
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int {
        // In view modes 3 and 1 an empty list still reports one row, and onBindViewHolder leaves
        // that row unbound.
        if (viewMode == 3) return if (items.isEmpty()) 1 else items.size
        else if (viewMode == 1) return if (items.isEmpty()) 1 else items.size
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return viewMode
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder<ViewDataBinding> {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(mContext), layoutRes,
            parent, false, null
        )!!
        return BaseViewHolder(binding)
    }

    inner class BaseViewHolder<M : ViewDataBinding>(binding: M) :
        RecyclerView.ViewHolder(
            binding.root
        ) {
        val binding: M
        var item: T? = null
        init {
            this.binding = binding
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder<ViewDataBinding>, position: Int) {
        val holderBase = holder
        if (items.isEmpty()) return
        else {
            val item = items[position]
            holderBase.item = item
            val binding = holderBase.binding
            binding.setVariable(2, item)
            binding.setVariable(1, holderBase.bindingAdapterPosition)
            binding.setVariable(4, holderBase)
            val recyclerview = this@BaseRecyclerview
            val depth = recyclerview.depth
            // Depth 0 stops after the basic variables. Deeper adapters also need a callBack before
            // the presenter is bound.
            if (depth == 0) return
            if (recyclerview.callBack == null) {
                return
            } else {
                // The presenter wraps this row's item and is bound to the layout as an extra
                // variable.
                val parentPresenter = BaseItemPresenter<T>()
                val innerAdapter =
                    ObservableField(BaseRecyclerview<T>(recyclerview.mContext, depth)).get()
                innerAdapter!!.callBack = recyclerview.callBack
                parentPresenter.item = item
                binding.setVariable(3, parentPresenter)
            }
        }
    }

    companion object
}
