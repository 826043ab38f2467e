/*
 * Binds the tools screen layout into a 26-slot array, passes thirteen of those views to the base
 * class and type-checks the rest. It then validates the included placeholder in slot 2: when that
 * slot is present, each required child must be found by id, or construction fails with a
 * NullPointerException naming the first missing id. After that, the root tag is set and one dirty
 * bit is raised, which executeBindings only clears because the layout has no bound expressions.
 */
package com.jaldavo.all.documentreader.documentapp.databinding;

import com.jaldavo.all.documentreader.documentapp.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.jaldavo.all.documentreader.documentapp.custom_view.StoragePieChartView;

public class FragmentToolBindingImpl extends FragmentToolBinding {

    /**
     * Ids map to slots 3 to 25, and the constructor also reads slots 0 to 2. Every index must stay
     * below the count of 26 passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardView, 3);
        sViewsWithIds.put(R.id.storageChart, 4);
        sViewsWithIds.put(R.id.storageSizeText, 5);
        sViewsWithIds.put(R.id.usedLabel, 6);
        sViewsWithIds.put(R.id.totalLabel, 7);
        sViewsWithIds.put(R.id.storageUsedText, 8);
        sViewsWithIds.put(R.id.labelText, 9);
        sViewsWithIds.put(R.id.titleView, 10);
        sViewsWithIds.put(R.id.bannerContainer, 11);
        sViewsWithIds.put(R.id.favoriteLayout, 12);
        sViewsWithIds.put(R.id.favoriteIcon, 13);
        sViewsWithIds.put(R.id.settingsLayout, 14);
        sViewsWithIds.put(R.id.settingsIcon, 15);
        sViewsWithIds.put(R.id.trashLayout, 16);
        sViewsWithIds.put(R.id.trashIcon, 17);
        sViewsWithIds.put(R.id.recentLayout, 18);
        sViewsWithIds.put(R.id.recentIcon, 19);
        sViewsWithIds.put(R.id.storageLayout, 20);
        sViewsWithIds.put(R.id.storageIcon, 21);
        sViewsWithIds.put(R.id.scanLayout, 22);
        sViewsWithIds.put(R.id.scanIcon, 23);
        sViewsWithIds.put(R.id.convertLayout, 24);
        sViewsWithIds.put(R.id.convertIcon, 25);
    }

    public FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 26, null, sViewsWithIds));
    }

    private FragmentToolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Fields take views by slot position, not by matching id. btnCleanUp gets slot 10
        // (titleView), ctlPDFToImageTool slot 24 (convertLayout), ctlMergeTool slot 12
        // (favoriteLayout), ctlSplitTool slot 18 (recentLayout), ctlScanTool slot 22 (scanLayout),
        // ctlSignatureTool slot 14 (settingsLayout), ctlFileTool slot 20 (storageLayout),
        // ctlCleanTool slot 16 (trashLayout), and layoutNative slot 1.
        super(bindingComponent, root, ((TextView) bindings[10])
                , ((StoragePieChartView) bindings[4])
                , ((ConstraintLayout) bindings[24])
                , ((ConstraintLayout) bindings[12])
                , ((ConstraintLayout) bindings[18])
                , ((ConstraintLayout) bindings[22])
                , ((ConstraintLayout) bindings[14])
                , ((ConstraintLayout) bindings[20])
                , ((ConstraintLayout) bindings[16])
                , ((FrameLayout) bindings[1])
                , ((FrameLayout) bindings[11])
                , ((TextView) bindings[5])
                , ((TextView) bindings[8])
                );
        // views this binding does not keep, cast to check their types
        CardView cardView = (CardView) bindings[3];
        ImageView convertIcon = (ImageView) bindings[25];
        ImageView favoriteIcon = (ImageView) bindings[13];
        ImageView recentIcon = (ImageView) bindings[19];
        ImageView scanIcon = (ImageView) bindings[23];
        ImageView settingsIcon = (ImageView) bindings[15];
        ImageView storageIcon = (ImageView) bindings[21];
        ImageView trashIcon = (ImageView) bindings[17];
        TextView labelText = (TextView) bindings[9];
        TextView usedLabel = (TextView) bindings[6];
        TextView totalLabel = (TextView) bindings[7];
        // Only layoutNative (slot 1) and the root in slot 0 have their tags cleared here; the
        // id-mapped views are not touched.
        this.layoutNative.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // the included shimmer layout must contain all of its required children
        Object included = bindings[2];
        // A null slot 2 skips the whole check. Otherwise the labeled block is left through break
        // only when all eight children are found.
        check: {
            if (included != null) {
                View includedRoot = (View) included;
                // missingId always names the child about to be looked up, so when a lookup fails
                // it holds the id to report. Example: if ad_advertiser and ad_app_icon are found
                // but ad_body is not, missingId is ad_body when the throw runs.
                int missingId = R.id.ad_advertiser;
                // A child that is found but has the wrong type makes its cast throw
                // ClassCastException instead of reaching the missing-id message.
                if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.ad_advertiser) != null) {
                    missingId = R.id.ad_app_icon;
                    if ((AppCompatImageView) ViewBindings.findChildViewById(includedRoot, R.id.ad_app_icon) != null) {
                        missingId = R.id.ad_body;
                        if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.ad_body) != null) {
                            missingId = R.id.ad_call_to_action;
                            if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.ad_call_to_action) != null) {
                                missingId = R.id.ad_headline;
                                if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.ad_headline) != null) {
                                    missingId = R.id.mediaContainer;
                                    if ((RelativeLayout) ViewBindings.findChildViewById(includedRoot, R.id.mediaContainer) != null) {
                                        missingId = R.id.adRowLayout;
                                        if ((LinearLayout) ViewBindings.findChildViewById(includedRoot, R.id.adRowLayout) != null) {
                                            missingId = R.id.txtAd;
                                            if ((TextView) ViewBindings.findChildViewById(includedRoot, R.id.txtAd) != null) {
                                                // The included root itself must be a
                                                // ShimmerFrameLayout, or this cast throws
                                                // ClassCastException.
                                                ShimmerFrameLayout shimmerLayout = (ShimmerFrameLayout) includedRoot;
                                                break check;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName turns the numeric id into its full resource name for the
                // message; an id with no matching resource would make it throw
                // Resources.NotFoundException.
                String resourceName = includedRoot.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        setRootTag(root);
        synchronized(this) {
                // This runs only after the check passes, so a failed check never requests a
                // rebind.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // There are no expressions to apply, so clearing the bit is the whole rebind.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 0x1L;
        }
        this.requestRebind();
    }
}
