/*
 * Shows a full-screen dialog that plays its animation once and then closes itself. onCreate
 * applies the full-screen style, onCreateView inflates the binding, and onStart stretches the
 * window to fill the screen. onViewCreated attaches an end listener and starts playback. When the
 * animation ends, the listener detaches all listeners, dismisses the dialog and then runs the
 * optional onDone callback.
 */
package com.talraren.p406.wizard.devices.functionalities

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talraren.p406.R
import com.talraren.p406.databinding.SuccessDialogBinding

/**
 * Full-screen dialog that plays its success animation once, then dismisses itself and fires [onDone].
 */
class SuccessDialog : DialogFragment() {

    private lateinit var binding: SuccessDialogBinding
    /**
     * Plain field rather than a fragment argument, so the caller assigns it after newInstance;
     * when null, dismissal happens with no callback.
     */
    internal var onDone: (() -> Unit)? = null

    override fun onStart() {
        super.onStart()
        // Set in onStart because the dialog's window exists by then; both dimensions fill the
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run in onCreate, before the dialog is built, for the full-screen style to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SuccessDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Attached before playAnimation so the end event cannot be missed.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}

            override fun onAnimationCancel(animation: Animator) {}

            override fun onAnimationRepeat(animation: Animator) {}

            override fun onAnimationEnd(animation: Animator) {
                // Clearing listeners first keeps the end handling from running a second time.
                binding.animationView.removeAllAnimatorListeners()
                // Allows dismissal even when the fragment's state has already been saved.
                dismissAllowingStateLoss()
                onDone?.invoke()
            }
        })
        binding.animationView.playAnimation()
    }

    companion object {
        internal val TAG = "SuccessDialog"

        internal fun newInstance() = SuccessDialog()
    }
}
