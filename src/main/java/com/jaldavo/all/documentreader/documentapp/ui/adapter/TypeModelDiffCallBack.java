/*
 * Tells DiffUtil how two lists of TypeFileModel tiles differ: entries count as the same item when
 * their imageViewId matches, and as unchanged when equals() holds.
 */
package com.jaldavo.all.documentreader.documentapp.ui.adapter;

import androidx.recyclerview.widget.DiffUtil;

import com.jaldavo.all.documentreader.documentapp.data.models.TypeFileModel;

import java.util.ArrayList;

public class TypeModelDiffCallBack extends DiffUtil.Callback {
    public final ArrayList newList;
    public final ArrayList oldList;

    /**
     * The argument order is new list first, old list second.
     */
    public TypeModelDiffCallBack(ArrayList newList, ArrayList oldList) {
        this.newList = newList;
        this.oldList = oldList;
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return ((TypeFileModel) this.oldList.get(oldItemPosition)).equals(this.newList.get(newItemPosition));
    }


    @Override
    public final boolean areItemsTheSame(int oldItem, int newItemPosition) {
        return ((TypeFileModel) this.oldList.get(oldItem)).imageViewId == ((TypeFileModel) this.newList.get(newItemPosition)).imageViewId;
    }

    @Override
    public final java.lang.Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Returning null gives DiffUtil no payload, so a changed item is rebound in full rather
        // than partially.
        return null;
    }
}
