package com.jaldavo.all.documentreader.documentapp.ui.scan_pdf.choose_image

/**
 * Handler for ChooseImageActivity that processes different types of actions
 * based on the mode parameter.
 * 
 * This handler implements a switch-like behavior to handle different user actions
 * such as folder selection, showing the photos of a folder, folder list updates
 * and opening the folder list.
 * 
 * @param mode The type of action to perform (used as a switch parameter)
 */
class ChooseImageHandler(private val activity: ChooseImageActivity, private val mode: Int): Function1<Any?, Unit> {
    /**
     * The type of value depends on mode: FolderModel for 0 and 1, List<FolderModel> for 2, ignored
     * otherwise. A mismatch throws ClassCastException.
     */
    override fun invoke(value: Any?) {
        when(mode){
            0-> {   // FOLDER_SELECTION
                // Handle folder selection action
                val folder = value as FolderModel

                // update the selected folder only if a different one was picked
                if (activity.viewModel.selectedFolder.value?.id != folder.id) {
                    activity.viewModel.selectedFolder.value = folder
                }
                // The folder list closes even when the same folder is picked again.
                activity.showFolderList(false)
            }
            1 -> {  // SHOW_FOLDER_PHOTOS
                // Show the photos of the selected folder
                val folder = value as FolderModel
                activity.photoAdapter.updateList(folder.photos)
            }
            2 -> {  // DATA_UPDATE
                // Handle data update action
                val folders = value as List<FolderModel>
                activity.folderAdapter.updateFolders(folders)

                if (folders.isNotEmpty()) {
                    // Every data update resets the selection to the first entry, which is "All
                    // Photo" whenever any photos exist.
                    activity.viewModel.selectedFolder.value = folders[0]
                }
            }
            else -> {   // OPEN_FOLDER_LIST
                // Open the folder list
                activity.showFolderList(true)
            }
        }
    }
}
