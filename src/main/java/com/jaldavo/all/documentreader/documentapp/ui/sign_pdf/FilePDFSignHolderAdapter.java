/*
 * Binds a list of document files to RecyclerView rows, showing each file's name, size, date, type
 * label and icon, a bookmark star, and a native ad slot in every fifth row. The caller's list is
 * shown directly as `items`, while `filteredItems` keeps the full set that `filter` rebuilds
 * `items` from. Rows built from a path take their bookmark state from the model; the other rows
 * read and write it in DbHelper and open a bottom menu whose rename and delete go through
 * FileActionListener. Dialog callbacks set a shared ad flag in AdsInter and rebind every row, and
 * the first native ad that loads is cached in AdsInter and reused by later rows.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf;

import android.content.Context;
import android.text.format.Formatter;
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
import com.jaldavo.all.documentreader.documentapp.listener.BottomDialogListener;
import com.jaldavo.all.documentreader.documentapp.listener.FileHolderClickListener;
import com.jaldavo.all.documentreader.documentapp.office.fc.hssf.formula.PdfUtils;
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

public class FilePDFSignHolderAdapter extends RecyclerView.Adapter<FilePDFSignHolderAdapter.FileViewHolder> implements BottomDialogFragmentListener {

    /**
     * The holder's fields are not set by its constructor; onCreateViewHolder fills them right
     * after creating it, so they are null until then.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {

        public TextView nameText;
        public TextView sizeText;
        public ImageView menuButton;
        public ImageView moreButton;
        public ImageView iconView;
        public TextView typeLabel;
        public TextView dateText;
        public FrameLayout adContainer;
        /**
         * Root of the row. Clicks on it open the file for rows that are not built from a path.
         */
        public ConstraintLayout itemLayout;


        public FileViewHolder(@NonNull View itemView) {
            super(itemView);
        }

    }

    public final Context context;
    /**
     * This is a copy of `items` taken at construction time, which `filter` rebuilds `items` from.
     * Only FileActionListener's delete and rename change it too; binding and the item count read
     * `items`.
     */
    public final ArrayList<FileHolderModel> filteredItems;
    public final FileHolderClickListener clickListener;
    /**
     * This is the caller's own list object, not a copy, so `filter` clearing and refilling it also
     * changes the caller's list.
     */
    public final ArrayList<FileHolderModel> items;

    /** The rename and delete actions of one row's bottom menu. */
    public final BottomDialogListener createBottomDialogListener(FileHolderModel item, DbHelper db, int position) {
        // The position is fixed when the listener is made, so the listener acts on that index even
        // if rows move later.
        return new FileActionListener(this, item, db, position);
    }

    /** Shows the files whose name holds the query, ignoring case; an empty query shows them all. */
    public final void filter(String query) {
        // An item whose `path` is null is never added back, even for an empty query. For example,
        // "  PDF " becomes "pdf" and keeps "Report.pdf".
        String text = query.toLowerCase().trim();
        items.clear();
        for (FileHolderModel model : filteredItems) {
            if (model.path != null && model.path.toLowerCase().contains(text)) items.add(model);
        }
        // The whole list is rebuilt, so every row is redrawn rather than notifying single changes.
        notifyDataSetChanged();
    }

    public FilePDFSignHolderAdapter(Context context, ArrayList<FileHolderModel> items, FileHolderClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
        // A snapshot taken here, so later `filter` calls that clear `items` do not empty it.
        this.filteredItems = new ArrayList<>(items);
    }

    @Override
    public FileViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false, because the RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file, parent, false);
        FileViewHolder holder = new FileViewHolder(view);

        holder.itemLayout = view.findViewById(R.id.item_layout);
        RelativeLayout iconContainer = view.findViewById(R.id.bg_pdf);
        holder.iconView = view.findViewById(R.id.pdfIcon);
        holder.typeLabel = view.findViewById(R.id.extensionText);
        ImageView locationIcon = view.findViewById(R.id.locationIcon);
        holder.nameText = view.findViewById(R.id.nameText);
        holder.sizeText = view.findViewById(R.id.sizeText);
        holder.moreButton = view.findViewById(R.id.ic_more);
        holder.menuButton = view.findViewById(R.id.menuButton);
        holder.dateText = view.findViewById(R.id.dateText);
        // Ad slot inside the row layout. The file row still shows below or around it.
        holder.adContainer = view.findViewById(R.id.frAds);

        return holder;
    }

    @Override
    public void onBindViewHolder(FileViewHolder fileHolder, int position) {
        FileHolderModel item = items.get(position);

        // Rotates through the three native ad slots, one ad every five rows
        int adJump = (position - 1) / 5 % 3;
        // Ads go on rows 1, 6, 11, 16 and so on. For those rows adJump is 0, 1, 2, 0, so the three
        // ad unit ids take turns. Row 0 never gets one, and no row gets one while
        // AdsInter.interEnabled is true.
        if ((position-1) % 5 == 0 && position >=1 && !AdsInter.interEnabled){
            fileHolder.adContainer.setVisibility(View.VISIBLE);
            switch (adJump){
                // Each slot shows only if its RemoteConfig flag is on; otherwise the container is
                // hidden for this row.
                case 0:if (RemoteConfig.nativeMergeListEnabled){
                    loadNativeAd(fileHolder,context.getString(R.string.native_merge_list));
                }else {
                    fileHolder.adContainer.setVisibility(View.GONE);
                }
                    break;
                case 1:if (RemoteConfig.nativeAppList1Enabled){
                    loadNativeAd(fileHolder,context.getString(R.string.native_app_list_1));
                }else {
                    fileHolder.adContainer.setVisibility(View.GONE);
                }
                    break;
                case 2:if (RemoteConfig.nativeAppList2Enabled){
                    loadNativeAd(fileHolder,context.getString(R.string.native_app_list_2));
                }else {
                    fileHolder.adContainer.setVisibility(View.GONE);
                }
                    break;
            }
        }else {
            // Holders are recycled, so the ad container has to be hidden explicitly, or a recycled
            // ad row would keep showing it.
            fileHolder.adContainer.setVisibility(View.GONE);
        }

        fileHolder.nameText.setText(item.path);
        fileHolder.nameText.setSelected(true);
        // Formats the byte count in short form, so 1536 bytes shows as about "1.5 kB".
        String fileSize = Formatter.formatShortFileSize(context, item.fileSize);
        fileHolder.sizeText.setText(fileSize);
        String formattedDate = AppUtils.formatDate(item.lastModified);
        fileHolder.dateText.setText(formattedDate);
        String ext;

        // Path-based rows take the extension from the name and the star state from `selected`. No
        // menu or star click listener is set for them, only a click on the whole row.
        if (item.fromPath) {
            // The regex splits on literal dots, so "report.final.pdf" gives "pdf". A name with no
            // dot yields the whole name, which matches no case below.
            String[] nameParts = item.path.split("\\.");
            ext = nameParts[nameParts.length - 1];
            if (item.selected) {
                fileHolder.moreButton.setImageResource(R.drawable.ic_bookmarked);
            } else {
                fileHolder.moreButton.setImageResource(R.drawable.ic_bookmark);
            }

            fileHolder.itemView.setOnClickListener(
                    v -> {
                        clickListener.onFileClicked(item);
                    });
        } else {
            // Other rows use `displayName`, the absolute path, both for the extension and as the
            // database key for bookmarks.
            ext = AppUtils.getFileExtension(item.displayName);
            DbHelper db = DbHelper.getInstance(context);
            if (db.isBookmarked(item.displayName)) {
                fileHolder.moreButton.setImageResource(R.drawable.ic_bookmarked);
            } else {
                fileHolder.moreButton.setImageResource(R.drawable.ic_bookmark);
            }


            //Diaglog list pdf
            // The position is the one captured at bind time. The dialog's delete and rename act on
            // that index.
            fileHolder.menuButton.setOnClickListener(new ActionClickListener(this, item, db, position, 3));

            // onCLick Bookmark
            // The star adds the file to the favourites or takes it off.
            fileHolder.moreButton.setOnClickListener(v -> {
                // The database is asked again on each tap, so the star follows the stored state
                // rather than what was drawn at bind time.
                if (db.isBookmarked(item.displayName)) {
                    db.removeBookmark(item.displayName);
                    fileHolder.moreButton.setImageResource(R.drawable.ic_bookmark);
                } else {
                    db.addBookmark(item.displayName);
                    fileHolder.moreButton.setImageResource(R.drawable.ic_bookmarked);
                }
            });

            // onCLick item List
            fileHolder.itemLayout.setOnClickListener(v -> {
                clickListener.onFileClicked(item);
            });
        }
        // Matching is done in lowercase, so "PDF" and "pdf" get the same label and icon.
        switch (ext.toLowerCase()) {
            case "pdf":
                PdfUtils.setFileTypeStyle(fileHolder.typeLabel, R.string.pdf, context, R.color.item_file_pdf);
                fileHolder.iconView.setImageResource(R.drawable.ic_pdf);
                break;
            case "doc":
            case "docx":
                PdfUtils.setFileTypeStyle(fileHolder.typeLabel, R.string.docx, context, R.color.item_file_docx);
                fileHolder.iconView.setImageResource(R.drawable.ic_docs_file);
                break;
            case "ppt":
            case "pptx":
                PdfUtils.setFileTypeStyle(fileHolder.typeLabel, R.string.pptx, context, R.color.item_file_pptx);
                fileHolder.iconView.setImageResource(R.drawable.ic_powerpoint);
                break;
            case "xls":
            case "xlsx":
                PdfUtils.setFileTypeStyle(fileHolder.typeLabel, R.string.xlsx, context, R.color.item_file_xlsx);
                fileHolder.iconView.setImageResource(R.drawable.ic_excel);
                break;
            case "txt":
                PdfUtils.setFileTypeStyle(fileHolder.typeLabel, R.string.txt, context, R.color.item_file_txt);
                fileHolder.iconView.setImageResource(R.drawable.ic_text__icon_01);
                break;
            case "rtf":
                PdfUtils.setFileTypeStyle(fileHolder.typeLabel, R.string.rtf, context, R.color.item_file_rtf);
                fileHolder.iconView.setImageResource(R.drawable.ic_rtf);
                break;
            case "html":
                PdfUtils.setFileTypeStyle(fileHolder.typeLabel, R.string.html, context, R.color.item_file_html);
                fileHolder.iconView.setImageResource(R.drawable.ic_code);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onDialogDismissed() {
        // Rebinding every row makes onBindViewHolder run again after the flag changes;
        // onActionFinished below does the same with the flag set to true.
        AdsInter.nativeEnabled = false;
        notifyDataSetChanged();
    }

    @Override
    public void onActionFinished() {
        AdsInter.nativeEnabled = true;
        notifyDataSetChanged();
    }
    /**
     * Each call wraps the single ad unit id in a list for the fallback loader. While no ad is
     * cached, each row that reaches this point starts its own load. Once one succeeds, it is
     * stored in AdsInter.nativeAd, and later rows inflate a fresh ad view around that same ad.
     */
    public final void loadNativeAd(FileViewHolder holder, String string){
        ArrayList<String> list = new ArrayList<>();
        list.add(string);
        if (ConsentHelper.getInstance(context).canRequestAds()){
            if (ConsentHelper.getInstance(context).canRequestAds()){
                if ( AdsInter.nativeAd == null){
                    AdsConfig.Companion.loadNativeAdWithFallback(context, list, new NativeCallback() {
                        @Override
                        public void onAdFailedToLoad() {
                            super.onAdFailedToLoad();
                            // On failure the container is emptied but left visible.
                            holder.adContainer.removeAllViews();
                        }

                        @Override
                        public void onNativeAdLoaded(NativeAd nativeAd) {
                            super.onNativeAdLoaded(nativeAd);
                            NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(AdsConfig.Companion.getNativeLayoutRes(), null);
                            holder.adContainer.removeAllViews();
                            holder.adContainer.addView(adView);
                            Admob.getInstance().pushAdsToViewCustom(nativeAd,adView);
                            // Cached only after it has been shown, so the next bind takes the
                            // reuse branch below.
                            AdsInter.nativeAd = nativeAd;
                        }
                    });
                }else {
                    NativeAdView adView = (NativeAdView) LayoutInflater.from(context).inflate(AdsConfig.Companion.getNativeLayoutRes(), null);
                    holder.adContainer.removeAllViews();
                    holder.adContainer.addView(adView);
                    Admob.getInstance().pushAdsToViewCustom(AdsInter.nativeAd,adView);
                }
            }else {
                holder.adContainer.setVisibility(View.GONE);
            }
        }else {
            // Without ad consent the slot is hidden for this row.
            holder.adContainer.setVisibility(View.GONE);
        }
    }
}
