package com.jaldavo.all.documentreader.documentapp.listener;

import androidx.recyclerview.widget.DiffUtil;

import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;

import java.util.ArrayList;

/**
 * Both lists must be set before use, and every element must be a FileHolderModel, or the casts
 * throw ClassCastException.
 */
public class FileDiffCallback extends DiffUtil.Callback {

    public ArrayList oldList;
    public ArrayList newList;

    // size of newList
    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    // size of oldList
    @Override
    public final int getOldListSize() {
        return oldList.size();
    }


    // whole-item equality
    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        return ((FileHolderModel) oldList.get(oldItemPosition)).equals(newList.get(newItemPosition));
    }

    // equality by name only
    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        // Items with the same name count as the same item. A null name on the item fetched from
        // oldList throws NullPointerException.
        return ((FileHolderModel) oldList.get(oldItemPosition)).name.equals(((FileHolderModel) newList.get(newItemPosition)).name);
    }

    // no change payload
    @Override
    public final Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return null;
    }
}
