/*
 * Maps an integer action code to a tool screen or step. It is a function of one argument, so the
 * same object can serve as a view click listener or as an ad result callback. The argument is
 * never read; only the code chosen at construction decides the branch. Codes 0-2 and 5 open a
 * screen through MainActivity's startForResult launcher, 3 starts the junk cleaner directly, 4
 * opens the document picker after a storage check, and 6 and above go through
 * ToolFragment.checkPermissionThen into ToolFragmentAction.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.ui.clean_file.CleanJunkActivity
import com.jaldavo.all.documentreader.documentapp.ui.mergePDF.ImportPDFActivity
import com.jaldavo.all.documentreader.documentapp.ui.pdf_to_image.ListPDFFileActivity
import com.jaldavo.all.documentreader.documentapp.ui.sign_pdf.ListPDFSignActivity
import com.jaldavo.all.documentreader.documentapp.ui.split_pdf.SplitPDFActivity
import com.jaldavo.all.documentreader.documentapp.util.AppUtils
import com.nlbn.ads.util.AppOpenManager

// Actions 0-3 and 5 receive a Boolean ad result, the others a clicked view.
class ToolClickListener(val fragment: ToolFragment, val action: Int): (Any) -> Unit {
    /**
     * p1 may be a Boolean or a View, but no branch uses it, so a false ad result still opens the
     * screen.
     */
    override fun invoke(p1: Any) {
        when(action){
            0 -> {
                // requireActivity is cast to MainActivity, so these branches throw
                // ClassCastException when the fragment is hosted by any other activity.
                fragment.launchActivityForResult(
                    (fragment.requireActivity() as MainActivity).startForResult, Intent(
                        fragment.requireContext(),
                        ListPDFFileActivity::class.java
                    )
                )
            }

            1 -> {
                fragment.launchActivityForResult(
                    (fragment.requireActivity() as MainActivity).startForResult, Intent(
                        fragment.requireContext(),
                        ImportPDFActivity::class.java
                    )
                )
            }

            2 -> {
                fragment.launchActivityForResult(
                    (fragment.requireActivity() as MainActivity).startForResult, Intent(
                        fragment.requireContext(),
                        ListPDFSignActivity::class.java
                    )
                )
            }

            3 -> {
                // This screen is started without the result launcher, with FROM_MAIN_FLOW set to
                // true.
                fragment.startActivity(
                    Intent(
                        fragment.requireContext(),
                        CleanJunkActivity::class.java
                    ).apply { putExtra("FROM_MAIN_FLOW", true) })
            }

            4 -> {
                // This is the same gate as ToolFragment.checkPermissionThen, written inline with
                // the document picker as the action.
                if (AppUtils.hasStoragePermission(fragment.requireContext())) {
                    AppUtils.openDocumentPicker(fragment.requireActivity())
                } else {
                    AppOpenManager.getInstance().disableAppResumeWithActivity(MainActivity::class.java)
                    AppUtils.requestStoragePermission(fragment.requireActivity())
                    // Permission is checked only once, 500 ms after the request; a user who
                    // answers later gets no picker and must tap the tile again.
                    Handler(Looper.getMainLooper()).postDelayed({
                        if (AppUtils.hasStoragePermission(fragment.requireContext())) {
                            AppUtils.openDocumentPicker(fragment.requireActivity())
                        }
                    }, 500)
                }
            }

            5 -> {
                fragment.launchActivityForResult(
                    (fragment.requireActivity() as MainActivity).startForResult, Intent(
                        fragment.requireContext(),
                        SplitPDFActivity::class.java
                    )
                )
            }

            // Actions 6 to 12 run the tile's ToolFragmentAction kind, which differs from the action
            // number: 6→0, 7→6, 8→1, 9→3, 10→5, 11→2, and 12 or any unlisted code→4.
            6 -> {
                // Each branch builds a new ToolFragmentAction only after permission is confirmed,
                // so nothing is created when the delayed check fails.
                fragment.checkPermissionThen {
                    ToolFragmentAction(fragment, 0).invoke()
                }
            }

            7 -> {
                fragment.checkPermissionThen {
                    ToolFragmentAction(fragment, 6).invoke()
                }
            }

            8 -> {
                fragment.checkPermissionThen {
                    ToolFragmentAction(fragment, 1).invoke()
                }
            }

            9 -> {
                fragment.checkPermissionThen {
                    ToolFragmentAction(fragment, 3).invoke()
                }
            }

            10 -> {
                fragment.checkPermissionThen {
                    ToolFragmentAction(fragment, 5).invoke()
                }
            }

            11 -> {
                fragment.checkPermissionThen {
                    ToolFragmentAction(fragment, 2).invoke()
                }
            }

            else -> {
                fragment.checkPermissionThen {
                    ToolFragmentAction(fragment, 4).invoke()
                }
            }
        }
    }
}
