/*
 * Two callbacks from BottomDialogFragment: one after any button action, one when the sheet is
 * dismissed.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog;

public interface BottomDialogFragmentListener {

	void onActionFinished();
	void onDialogDismissed();
}
