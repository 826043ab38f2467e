/*
 * Starts junk cleaning from the CleanJunkActivity screen. On a tap it checks the activity's
 * selected size and its flat display list, where each Category entry is followed by its FileItem
 * entries, and gathers the ticked file paths per category. It then starts CleanFileService with
 * the action START_CLEANING and the same size, category and per-category path extras that it also
 * puts on the intent for CleanProgressActivity, stores the formatted size in shared preferences,
 * and finally opens the progress screen for a result.
 */
package com.jaldavo.all.documentreader.documentapp.ui.clean_file;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.view.View;

import com.jaldavo.all.documentreader.documentapp.common.SharedPreferenceUtils;
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.clean_file_service.CleanFileService;
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.model.CleanJunkItem;

import compat.ForegroundServiceStarter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.NoWhenBranchMatchedException;

public final class CleanStartClickListener implements View.OnClickListener {
    public final CleanJunkActivity activity;

    public CleanStartClickListener(CleanJunkActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        CleanJunkActivity activity = this.activity;
        // Nothing happens unless the activity reports a positive selected size and at least one
        // FileItem in the list is ticked.
        if (activity.selectedSize > 0L) {
            List junkItems = activity.displayItems;
            ArrayList fileItems = new ArrayList<>();
            for (Object item : junkItems) {
                if (item instanceof CleanJunkItem.FileItem) {
                    fileItems.add(item);
                }
            }
            ArrayList selectedFiles = new ArrayList<>();
            for (Object item : fileItems) {
                if (((CleanJunkItem.FileItem) item).isSelected) {
                    selectedFiles.add(item);
                }
            }
            if (!selectedFiles.isEmpty()) {
                // Collect the categories that contain at least one selected file
                Set<String> categories = new LinkedHashSet<>();
                // The ticked paths of each category, handed on as "extra_files_<category>".
                Map<String, ArrayList<String>> selectedPaths = new HashMap<>();
                String currentCategory = null;
                // A second pass over the same list tracks the latest Category seen, and ticked
                // files before any Category are skipped. For [Category A, a1 ticked, a2, Category
                // B, b1 ticked] this gives categories [A, B], extra_files_A = [a1's path] and
                // extra_files_B = [b1's path].
                for (CleanJunkItem item : (List<CleanJunkItem>) junkItems) {
                    if (item instanceof CleanJunkItem.Category) {
                        currentCategory = ((CleanJunkItem.Category) item).name;
                        continue;
                    }
                    if (!(item instanceof CleanJunkItem.FileItem)) {
                        // Any entry that is neither a Category nor a FileItem aborts the tap with
                        // this exception.
                        throw new NoWhenBranchMatchedException();
                    }
                    if (((CleanJunkItem.FileItem) item).isSelected && currentCategory != null) {
                        categories.add(currentCategory);
                        selectedPaths.computeIfAbsent(currentCategory, k -> new ArrayList<>()).add(((CleanJunkItem.FileItem) item).getFileInfo().getPath());
                    }
                }
                Intent progressIntent = new Intent(activity, CleanProgressActivity.class);
                progressIntent.putExtra("extra_total_size", activity.selectedSize);
                progressIntent.putStringArrayListExtra("extra_selected_categories", new ArrayList<>(categories));
                long totalSize = activity.selectedSize;
                ArrayList<String> selectedCategories = new ArrayList<>(categories);
                Intent serviceIntent = new Intent(activity, CleanFileService.class);
                serviceIntent.setAction("START_CLEANING");
                serviceIntent.putExtra("extra_total_size", totalSize);
                serviceIntent.putStringArrayListExtra("extra_selected_categories", selectedCategories);
                // Both intents get the same path lists, so the service and the progress screen see
                // identical file sets.
                for (Map.Entry<String, ArrayList<String>> entry : selectedPaths.entrySet()) {
                    progressIntent.putStringArrayListExtra("extra_files_" + entry.getKey(), entry.getValue());
                    serviceIntent.putStringArrayListExtra("extra_files_" + entry.getKey(), entry.getValue());
                }
                // From Android O onward the service is started through the foreground-service
                // path; older versions use a plain startService.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ForegroundServiceStarter.startForegroundService(activity, serviceIntent);
                } else {
                    activity.startService(serviceIntent);
                }
                SharedPreferenceUtils utils = SharedPreferenceUtils.getInstance(activity);
                String cleanedSize = CleanJunkActivity.formatSize(activity.selectedSize);
                SharedPreferences.Editor editor = utils.editor;
                editor.putString("DATA_CLEANED", cleanedSize);
                // commit writes synchronously, so the saved size is stored before the progress
                // screen opens.
                editor.commit();
                // Request code 101 identifies this launch when the activity receives the result.
                activity.startActivityForResult(progressIntent, 101);
            }
        }
    }
}
