package com.jaldavo.all.documentreader.documentapp.listener;

import com.jaldavo.all.documentreader.documentapp.data.models.TypeFileModel;

/**
 * Callback that passes the TypeFileModel of a clicked item.
 */
public interface ItemClickListener {
    void onItemClick(TypeFileModel item);
}
