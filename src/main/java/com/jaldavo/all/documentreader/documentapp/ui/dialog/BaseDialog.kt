/*
 * Base for data-bound dialog fragments. onCreateView inflates the rating layout into binding and
 * then calls the subclass's initViews, so initViews can use binding. The dialog is a plain Dialog
 * with the fragment's theme that hides the soft keyboard on every touch and does not close on
 * touches outside it. After super.onStart has shown the dialog, onStart sizes the window to the
 * screen width less a margin and gives it a transparent background.
 */
package com.jaldavo.all.documentreader.documentapp.ui.dialog

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.res.Resources
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment

import com.jaldavo.all.documentreader.documentapp.R

import kotlin.math.roundToInt

abstract class BaseDialog<T : ViewDataBinding,P > : DialogFragment() {

    lateinit var binding: ViewDataBinding

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireActivity(), theme) {
            // Hides the soft keyboard whenever the dialog is touched while a view has focus
            override fun dispatchTouchEvent(motionEvent: MotionEvent): Boolean {
                if (currentFocus != null) {
                    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
                        .hideSoftInputFromWindow(currentFocus!!.windowToken, 0)
                }
                return super.dispatchTouchEvent(motionEvent)
            }
        }
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    abstract fun initViews()

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val appCompatActivity = activity as AppCompatActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // binding is typed only as ViewDataBinding, so subclasses cast it to their own binding
        // class before use.
        binding = DataBindingUtil.inflate(inflater, R.layout.dialog_rating, container, false, null)
        initViews()
        return binding.root
    }

    override fun onStart() {
        try {
            super.onStart()
            val dialog = this.dialog
            if (dialog != null) {
                val width = requireContext().resources.displayMetrics.widthPixels

                val resources: Resources = requireContext().getResources()
                val dm = resources.displayMetrics
                // Leave a 32dp margin in total across the screen width
                val paddingDp = 32
                // xdpi is the physical horizontal dots per inch, divided by 160. For example, xdpi
                // 320 gives 320 / 160 * 32 = 64 px, so a 1080 px wide screen gets a 1016 px
                // dialog.
                val paddingPixels = (dm.xdpi / DisplayMetrics.DENSITY_DEFAULT * paddingDp).roundToInt()
                val adjustedWidth = width - paddingPixels

                // The height wraps the content. This runs after super.onStart, which shows the
                // dialog, so the size applies to the window as shown.
                dialog.window?.setLayout(adjustedWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
                dialog.window?.setBackgroundDrawable(ContextCompat.getDrawable(requireContext(), R.color.transparent))
            }
        } catch (e: Exception) {
            // Any failure here, including one from super.onStart, is only printed, and the dialog
            // keeps its default size and background.
            e.printStackTrace()
        }
    }



}
