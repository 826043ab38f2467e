package com.jaldavo.all.documentreader.documentapp.base

import android.os.Bundle
import androidx.viewbinding.ViewBinding

/**
 * BaseActivity with a view binding: onCreate inflates it, sets it as content, then calls initArgs,
 * initView and initListeners in that order.
 */
abstract class BaseBindingActivity<VB : ViewBinding> : BaseActivity() {
    var binding: VB? = null

    abstract fun inflateViewBinding(): VB
    abstract fun initArgs()
    abstract fun initView()
    abstract fun initListeners()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateViewBinding()
        setContentView(binding!!.root)
        initArgs()
        initView()
        initListeners()
    }
}
