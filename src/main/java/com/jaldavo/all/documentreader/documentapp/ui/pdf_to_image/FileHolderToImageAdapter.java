/*
 * Shows a list of files in a RecyclerView, binding each FileHolderModel to a row with name, size,
 * date, a bookmark star and a type badge picked from the extension, and puts native ads into some
 * rows. The adapter keeps two lists. models is what is shown, and FileMenuClickListener also
 * changes it on delete and rename. modelsCopy is a snapshot taken at construction that getFilter
 * rebuilds models from. As the BottomDialogFragmentListener of the file menu dialog, it sets the
 * shared AdsInter.nativeEnabled flag when the dialog ends and rebinds every row.
 */
package com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image;

import listeners.AdapterActionListener;
import listeners.BookmarkClickListener;
import listeners.FileClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldavo.all.documentreader.documentapp.R;
import com.jaldavo.all.documentreader.documentapp.data.database.DbHelper;
import com.jaldavo.all.documentreader.documentapp.data.models.FileHolderModel;
import com.jaldavo.all.documentreader.documentapp.listener.FileHolderClickListener;
import com.jaldavo.all.documentreader.documentapp.office.fc.hssf.formula.FileTypeStyler;
import com.jaldavo.all.documentreader.documentapp.ui.dialog.BottomDialogFragmentListener;
import com.jaldavo.all.documentreader.documentapp.util.AdsConfig;
import com.jaldavo.all.documentreader.documentapp.util.AdsInter;
import com.jaldavo.all.documentreader.documentapp.util.AppUtils;
import com.jaldavo.all.documentreader.documentapp.util.RemoteConfig;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.nlbn.ads.callback.NativeCallback;
import com.nlbn.ads.util.Admob;
import com.nlbn.ads.util.ConsentHelper;

import java.util.ArrayList;

public class FileHolderToImageAdapter extends RecyclerView.Adapter<FileHolderToImageAdapter.FileViewHolder> implements BottomDialogFragmentListener {

    public final Context context;
    /**
     * The caller's own list object is stored, not a copy, so getFilter and the file menu change
     * the caller's list as well.
     */
    public final ArrayList<FileHolderModel> models;
    public final FileHolderClickListener clickListener;
    /**
     * Snapshot of the starting items; getFilter always filters from this, so clearing models loses
     * no entries, while deletes and renames through FileMenuClickListener change only models.
     */
    public final ArrayList<FileHolderModel> modelsCopy;


    /** Shows the files whose name holds the query, ignoring case; an empty query shows them all. */
    public final void getFilter(String query) {
        // Matches against model.path and trims the query, so a query of "  PDF " matches a path
        // "a.pdf"; entries with a null path are never shown.
        String text = query.toLowerCase().trim();
        models.clear();
        for (FileHolderModel model : modelsCopy) {
            if (model.path != null && model.path.toLowerCase().contains(text)) models.add(model);
        }
        // Any number of rows may have changed, so every row is rebound instead of notifying single
        // items.
        notifyDataSetChanged();
    }

    public FileHolderToImageAdapter(Context context, ArrayList<FileHolderModel> models, FileHolderClickListener clickListener) {
        this.context = context;
        this.models = models;
        this.clickListener = clickListener;
        this.modelsCopy = new ArrayList<>(models);

    }

    @NonNull
    @Override
    public FileViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated without attaching it to parent because RecyclerView attaches it
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_file_holder_model, parent, false);

        // Child views are looked up once here and kept on the holder, so binding does not search
        // the view tree each time.
        FileViewHolder viewHolder = new FileViewHolder(view);

        viewHolder.itemLayout = view.findViewById(R.id.item_layout);
        RelativeLayout imageLayout = view.findViewById(R.id.relativeLayout);

        viewHolder.typeIcon = view.findViewById(R.id.imageContainer);
        viewHolder.typeLabel = view.findViewById(R.id.fileExtensionText);
        ImageView imageViewX = view.findViewById(R.id.imageViewX);

        viewHolder.nameText = view.findViewById(R.id.nameText);
        viewHolder.sizeText = view.findViewById(R.id.sizeText);
        viewHolder.bookmarkIcon = view.findViewById(R.id.bookmarkIcon);
        viewHolder.moreButton = view.findViewById(R.id.moreButton);
        viewHolder.dateText = view.findViewById(R.id.dateText);

        viewHolder.adContainer = view.findViewById(R.id.nativeContainer);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull FileViewHolder holder, int position) {
        FileHolderModel model = models.get(position);
        // A native ad slot every fifth row, rotating through three ad units
        if ((position - 1) % 5 == 0 && position >= 1 && !AdsInter.interEnabled) {
            // Ad rows are skipped while AdsInter.interEnabled is true; the ad container sits
            // inside the same row as a file, so the file fields below are still bound for ad rows.
            holder.adContainer.setVisibility(View.VISIBLE);
            // Rows 1, 6, 11 and 16 get slots: row 1 gives index 0, row 6 gives 1, row 11 gives 2,
            // and row 16 wraps back to 0.
            int index = ((position - 1) / 5) % 3;

            switch (index) {
                case 0:
                    // Each slot can be turned off by its own RemoteConfig flag, which hides the
                    // container only for rows with that index.
                    if (!RemoteConfig.nativeSlot0Enabled) {
                        holder.adContainer.setVisibility(View.GONE);
                    } else {
                        showNativeAd(holder, context.getString(R.string.native_slot_0));
                    }
                    break;

                case 1:
                    if (!RemoteConfig.nativeSlot1Enabled) {
                        holder.adContainer.setVisibility(View.GONE);
                    } else {
                        showNativeAd(holder, context.getString(R.string.native_slot_1));
                    }
                    break;
                case 2:
                    if (!RemoteConfig.nativeSlot2Enabled) {
                        holder.adContainer.setVisibility(View.GONE);
                    } else {
                        showNativeAd(holder, context.getString(R.string.native_slot_2));
                    }
                    break;
            }
        } else {
            // A recycled holder may have shown an ad before, so non-ad rows must hide the
            // container explicitly.
            holder.adContainer.setVisibility(View.GONE);
        }

        holder.nameText.setText(model.path);
        // Selecting the TextView is what lets a marquee-style ellipsize scroll a long name, if the
        // layout uses one.
        holder.nameText.setSelected(true);
        // Formats with the context's locale and short units, so 1536 bytes shows as about 1.5 kB.
        String size = android.text.format.Formatter.formatShortFileSize(context, model.fileSize);
        holder.sizeText.setText(size);
        String date = AppUtils.formatDate(model.lastModified);
        holder.dateText.setText(date);
        String fileExtension;
        // fromPath entries take their star from model.selected and handle clicks on the whole row;
        // other entries read bookmark state from the database by displayName and get separate
        // listeners for menu, star and row.
        if (model.fromPath) {
            // Takes the segment after the last dot, so "report.pdf" gives "pdf"; no dot gives "".
            int dot = model.path.lastIndexOf('.');
            fileExtension = dot >= 0 ? model.path.substring(dot + 1) : "";

            if (model.selected) {
                holder.bookmarkIcon.setImageResource(R.drawable.star_fill_icon);
            } else {
                holder.bookmarkIcon.setImageResource(R.drawable.star_empty_icon);
            }

            holder.itemView.setOnClickListener(new AdapterActionListener(6, this));

        } else {
            fileExtension = AppUtils.getFileExtension(model.displayName);
            // The database is queried on every bind of a non-fromPath row, so each such bind costs
            // a bookmark lookup.
            DbHelper dbHelper = DbHelper.getInstance(context);
            if (dbHelper.isBookmarked(model.displayName)) {
                holder.bookmarkIcon.setImageResource(R.drawable.star_fill_icon);
            } else {
                holder.bookmarkIcon.setImageResource(R.drawable.star_empty_icon);
            }

            // The listener keeps the position from bind time; after a delete,
            // FileMenuClickListener rebinds the later rows so their kept positions stay current.
            holder.moreButton.setOnClickListener(new FileMenuClickListener(this, model, dbHelper, position));

            holder.bookmarkIcon.setOnClickListener(new BookmarkClickListener(7, dbHelper, model, holder));

            holder.itemLayout.setOnClickListener(new FileClickListener(4, this, model));

        }
        // Lowercased, so "Report.PDF" still gets the pdf badge; doc/docx, xls/xlsx and ppt/pptx
        // each share one badge, and any other or missing extension leaves label and icon
        // unchanged.
        switch (fileExtension.toLowerCase()) {
            case "pdf":
                FileTypeStyler.applyStyle(holder.typeLabel, R.string.pdf, context, R.color.fileNamePdfColor);
                holder.typeIcon.setImageResource(R.drawable.file_rec_pdf_icon);
                break;

            case "doc":
            case "docx":
                FileTypeStyler.applyStyle(holder.typeLabel, R.string.doc, context, R.color.fileTypeDocColor);
                holder.typeIcon.setImageResource(R.drawable.file_rec_doc_icon);
                break;

            case "txt":
                FileTypeStyler.applyStyle(holder.typeLabel, R.string.txt, context, R.color.fileTypeTxtColor);
                holder.typeIcon.setImageResource(R.drawable.file_rec_txt_icon);
                break;
            case "xls":
            case "xlsx":
                FileTypeStyler.applyStyle(holder.typeLabel, R.string.xls, context, R.color.fileNameXlsColor);
                holder.typeIcon.setImageResource(R.drawable.file_rec_xls_icon);
                break;

            case "ppt":
            case "pptx":
                FileTypeStyler.applyStyle(holder.typeLabel, R.string.ppt, context, R.color.fileTypePptColor);
                holder.typeIcon.setImageResource(R.drawable.file_rec_ppt_icon);
                break;

            case "rtf":
                FileTypeStyler.applyStyle(holder.typeLabel, R.string.rtf, context, R.color.fileTypeRtfColor);
                holder.typeIcon.setImageResource(R.drawable.file_rec_rtf_icon);
                break;
            case "html":
                FileTypeStyler.applyStyle(holder.typeLabel, R.string.html, context, R.color.fileTypeHtmlColor);
                holder.typeIcon.setImageResource(R.drawable.file_rec_html_icon);
                break;

            default:

                break;
        }

    }

    /**
     * Fills a row's ad container, preferring the single ad cached in AdsInter.nativeAd; only when
     * nothing is cached does it request one through loadNativeAdWithFallback, with a one-element
     * list holding the passed string.
     */
    public void showNativeAd(FileViewHolder holder, String fileName) {
        ArrayList<String> fileNames = new ArrayList<>();
        fileNames.add(fileName);

        // Without ad consent, nothing is requested and the container is hidden.
        if (ConsentHelper.getInstance(context).canRequestAds() && ConsentHelper.getInstance(context).canRequestAds()) {

            if (AdsInter.nativeAd != null) {
                NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(AdsConfig.Companion.getNativeLayoutRes(), null);
                // A recycled holder may still hold an earlier ad view, so the container is emptied
                // before the new one is added.
                holder.adContainer.removeAllViews();
                holder.adContainer.addView(adView);
                Admob.getInstance().pushAdsToViewCustom(AdsInter.nativeAd, adView);
            } else {
                AdsConfig.Companion.loadNativeAdWithFallback(context, fileNames, new NativeCallback() {
                    @Override
                    public void onAdFailedToLoad() {
                        super.onAdFailedToLoad();
                        // On failure the container is emptied but keeps its visibility.
                        holder.adContainer.removeAllViews();
                    }

                    @Override
                    public void onNativeAdLoaded(NativeAd nativeAd) {
                        super.onNativeAdLoaded(nativeAd);
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(AdsConfig.Companion.getNativeLayoutRes(), null);
                        holder.adContainer.removeAllViews();
                        holder.adContainer.addView(adView);
                        Admob.getInstance().pushAdsToViewCustom(nativeAd, adView);
                        // Caching here means the next ad row to bind takes the cached branch above
                        // and shows this same ad.
                        AdsInter.nativeAd = nativeAd;
                    }
                });
            }
        } else {
            holder.adContainer.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onDialogDismissed() {
        // Clears the shared flag and rebinds every row so the ad rows are refreshed.
        AdsInter.nativeEnabled = false;
        notifyDataSetChanged();
    }

    @Override
    public void onActionFinished() {
        // FileMenuClickListener also sets this flag to true before opening the dialog, so this
        // puts back that state once an action completes.
        AdsInter.nativeEnabled = true;
        notifyDataSetChanged();
    }

    /**
     * The fields are filled in onCreateViewHolder, not in the constructor, so a holder is only
     * usable after that method returns it.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        public TextView typeLabel;
        public ImageView typeIcon;
        public ImageView bookmarkIcon;
        public TextView sizeText;
        public TextView nameText;
        public TextView dateText;
        public ImageView moreButton;
        public ConstraintLayout itemLayout;
        public FrameLayout adContainer;

        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
