/*
 * Runs SelectActivity's bulk action once the user confirms a dialog: mode 0 starts a
 * DeleteMultiFile task and any other mode starts a RemoveFavorite task.
 */
package com.jaldavo.all.documentreader.documentapp.activities;

import com.jaldavo.all.documentreader.documentapp.listener.DeleteDialogListener;

import java.lang.ref.WeakReference;

public final class SelectDialogConfirmListener implements DeleteDialogListener {
    public final int mode;
    public final SelectActivity activity;

    public SelectDialogConfirmListener(SelectActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onDeleteConfirmed() {
        switch (mode) {
            case 0:
                SelectActivity.DeleteMultiFile deleteTask = new SelectActivity.DeleteMultiFile();
                // The task gets only a weak reference, set before execute(), so the task by itself
                // does not keep the activity from being garbage collected.
                deleteTask.activityReference = new WeakReference<>(activity);
                deleteTask.execute();
                break;
            default:
                SelectActivity.RemoveFavorite removeTask = new SelectActivity.RemoveFavorite();
                removeTask.activityReference = new WeakReference<>(activity);
                removeTask.execute();
        }
    }
}
