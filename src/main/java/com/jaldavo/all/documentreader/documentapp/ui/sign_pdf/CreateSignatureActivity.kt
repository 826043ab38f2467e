/*
 * Hosts a signature drawing view. The stroke-width slider and a background overlay appear while
 * the user draws and hide when a stroke ends, and the slider's value sets the view's stroke width.
 * Each toolbar button and color option gets an ActionClickListener that differs only by an integer
 * mode. All wiring happens in initViews, while initListeners and initData do nothing.
 */
package com.jaldavo.all.documentreader.documentapp.ui.sign_pdf

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.view.LayoutInflater
import com.jaldavo.all.documentreader.documentapp.base.BaseActivityV2
import com.jaldavo.all.documentreader.documentapp.databinding.ActivityCreateSignatureBinding
import com.jaldavo.all.documentreader.documentapp.extentions.hideView
import com.jaldavo.all.documentreader.documentapp.extentions.showView
import com.jaygoo.widget.OnRangeChangedListener

/**
 * Activity для создания подписи
 */
class CreateSignatureActivity : BaseActivityV2<ActivityCreateSignatureBinding>() {
    /**
     * Cleared by the view's first-draw callback.
     */
    private var isFirstDraw = true

    @SuppressLint("InflateParams")
    override fun createBinding(): ActivityCreateSignatureBinding {
        return ActivityCreateSignatureBinding.inflate(LayoutInflater.from(this))
    }

    override fun initViews() {
        // binding is nullable, so each access uses a safe call and does nothing when the binding
        // is absent.
        binding?.signatureView?.setListener(object : SignatureView.DrawListener {
            override fun onDrawStart() {
                binding?.seekBar.showView()
                binding?.viewBackground.showView()
            }

            override fun onDrawEnd() {
                binding?.seekBar.hideView()
                binding?.viewBackground.hideView()
            }

            override fun onFirstDraw() {
                isFirstDraw = false
            }
        })

        binding?.seekBar?.setOnRangeChangedListener(object : OnRangeChangedListener {
            override fun a(value: Float) {
                binding?.signatureView?.setStrokeWidth(value)
            }

        })
        // Modes 0 to 6 go, in order, to clear, done, back and the black, green, red and blue
        // options; the listener decides what each mode does.
        binding?.imgClear?.setOnClickListener(ActionClickListener(this, 0))
        binding?.imgDone?.setOnClickListener(ActionClickListener(this, 1))
        binding?.imgBack?.setOnClickListener(ActionClickListener(this, 2))
        binding?.rbBlack?.setOnClickListener(ActionClickListener(this, 3))
        binding?.rbGreen?.setOnClickListener(ActionClickListener(this, 4))
        binding?.rbRed?.setOnClickListener(ActionClickListener(this, 5))
        binding?.rbBlue?.setOnClickListener(ActionClickListener(this, 6))

    }

    override fun initListeners() {
    }


    override fun initData() {}

    override fun onConfigurationChanged(configuration: Configuration) {
        super.onConfigurationChanged(configuration)

    }

}
