/*
 * Base for data-binding fragments that forward ad and launch requests to a host BaseActivity.
 * onAttach keeps a weak reference to the host, but only when it is a BaseActivity. onCreateView
 * inflates layoutId, ties the binding to the view lifecycle and then calls initViews.
 */
package com.jaldavo.all.documentreader.documentapp.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.jaldavo.all.documentreader.documentapp.activities.boarding.native_full.ICallBackItem
import java.lang.ref.WeakReference

abstract class BaseFragment<VB : ViewDataBinding>(private val layoutId: Int) : Fragment(),
    BaseView {
    lateinit var binding: VB

    private var activityRef: WeakReference<BaseActivity?>? = null

    final override fun showNativeAd(
        isBack: Boolean,
        strId: List<String>,
        isDelay: Boolean,
        iCallBackItem: ICallBackItem?
    ) {
        // Does nothing when the host is not a BaseActivity or has been collected. The callback is
        // then never invoked.
        val activity = activityRef?.get()
        if (activity != null) {
            activity.showNativeAd(isBack, strId, isDelay, iCallBackItem)
        }
    }

    fun launchActivityForResult(startForResult: ActivityResultLauncher<Intent>, intent: Intent) {
        // Under the same conditions the launch is skipped without any error.
        if (activityRef != null && activityRef!!.get() != null) {
            startForResult.launch(intent)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is BaseActivity) {
            activityRef = WeakReference(context)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, this.layoutId, container, false, null)
        // Binding updates follow the view lifecycle rather than the fragment's, so they stop when
        // the view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        initViews()
        return binding.root
    }

    protected abstract fun initViews()
}
