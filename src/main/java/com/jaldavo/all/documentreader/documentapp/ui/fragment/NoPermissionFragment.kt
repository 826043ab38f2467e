/*
 * Shows a permission page with one button and leaves it for a fresh MainActivity once storage
 * access is found. There are three ways out: this fragment's onResume check,
 * onRequestPermissionsResult with request code 100, and MultiplePermissionsCallback calling
 * navigateToMain. Because onResume checks again every time the fragment resumes, access granted
 * from the settings screen is also picked up on return.
 */
package com.jaldavo.all.documentreader.documentapp.ui.fragment

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Environment
import android.widget.Toast
import androidx.core.content.ContextCompat
import com.jaldavo.all.documentreader.documentapp.R
import com.jaldavo.all.documentreader.documentapp.activities.MainActivity
import com.jaldavo.all.documentreader.documentapp.base.BaseFragment
import com.jaldavo.all.documentreader.documentapp.databinding.FragmentNoPermissionNewBinding

class NoPermissionFragment : BaseFragment<FragmentNoPermissionNewBinding>(R.layout.fragment_no_permission_new) {
    /**
     * Only results with this code are handled in onRequestPermissionsResult. Results with any
     * other code are ignored.
     */
    private val requestCode = 100

    override fun initViews() {
        binding.actionButton.setOnClickListener(PermissionClickListener(this@NoPermissionFragment, 1))
    }

    fun navigateToMain() {
        val i =
            Intent(requireContext(), MainActivity::class.java)
        // These flags, together with finishAffinity, clear the current task, so MainActivity
        // starts alone and Back cannot return to this page.
        i.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(i)
        requireActivity().finishAffinity()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        when (requestCode) {
            this.requestCode -> {
                // An empty result array goes to the else branch, where the loop finds nothing, so
                // no toast is shown. For example, [GRANTED, DENIED] shows one toast.
                if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
                    navigateToMain()
                } else {
                    grantResults.forEach { result ->
                        if (result == PackageManager.PERMISSION_DENIED) {
                            Toast.makeText(requireContext(), "Permission denied", Toast.LENGTH_SHORT)
                                .show()
                            // Returning on the first denial keeps it to a single toast, however
                            // many permissions were denied.
                            return
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // From API 30 on, this checks all-files access. Below that, it checks the
        // WRITE_EXTERNAL_STORAGE runtime permission.
        val granted = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            Environment.isExternalStorageManager()
        } else {
            ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
        if (granted) {
            navigateToMain()
        }
    }

    companion object {

    }
}
