/*
 * Forwards a tap on a type tile to the item click listener held by the MainTypeAdapter, passing
 * the tile's TypeFileModel. Both switch branches do the same thing, so the type value does not
 * change the result.
 */
package com.jaldavo.all.documentreader.documentapp.ui.adapter;

import android.view.View;

import com.jaldavo.all.documentreader.documentapp.data.models.TypeFileModel;
import com.jaldavo.all.documentreader.documentapp.listener.ItemClickListener;

public final class TypeItemClickListener implements View.OnClickListener {
    public final int type;
    public final MainTypeAdapter adapter;
    public final TypeFileModel model;

    public TypeItemClickListener(MainTypeAdapter mainTypeAdapter, TypeFileModel typeFileModel, int i2) {
        this.type = i2;
        this.adapter = mainTypeAdapter;
        this.model = typeFileModel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:


                MainTypeAdapter mainTypeAdapter = this.adapter;

                ItemClickListener itemClickListener = mainTypeAdapter.itemClickListener;
                // The adapter's listener may be unset, and then the tap is ignored without error;
                // it is read at tap time, so a listener set after binding still receives the tap.
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(this.model);
                }
                return;
            default:

                MainTypeAdapter mainTypeAdapter2 = this.adapter;
                ItemClickListener itemClickListener2 = mainTypeAdapter2.itemClickListener;
                if (itemClickListener2 != null) {
                    itemClickListener2.onItemClick(this.model);
                }
                return;
        }
    }
}
