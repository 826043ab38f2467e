package com.jaldavo.all.documentreader.documentapp.views

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmptyRecyclerViewTest {
    private class Items(val names: MutableList<String>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context)) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = names[position]
        }
        override fun getItemCount() = names.size
    }

    @Test
    fun theEmptyViewStandsInWhileTheListHasNoItems() {
        val context = RuntimeEnvironment.getApplication()
        val list = EmptyRecyclerView(context)
        val empty = View(context)
        val items = Items(mutableListOf())
        list.setEmptyView(empty)
        list.adapter = items
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(View.GONE, list.visibility)

        items.names.add("report.pdf")
        items.notifyItemInserted(0)
        assertEquals(View.GONE, empty.visibility)
        assertEquals(View.VISIBLE, list.visibility)

        items.names.clear()
        items.notifyDataSetChanged()
        assertEquals(View.VISIBLE, empty.visibility)
    }
}
