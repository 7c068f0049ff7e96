/*
 * Shows a full-screen dialog with a looping Lottie animation and up to three texts, all passed as
 * resource ids in the arguments that newInstance fills. newInstance does not store absent values.
 * The view reads each id back through a helper that turns a missing or zero id into null, so each
 * optional part is drawn only when given. The cancel button exists only when onCancel is non-null
 * at composition time; tapping it runs onCancel and then dismisses.
 */
package com.talraren.p406.wizard.devices.functionalities

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.fragment.app.DialogFragment
import com.airbnb.lottie.LottieDrawable
import com.talraren.p406.R
import com.talraren.p406.databinding.LoadingDialogBinding

/** Full-screen wait animation with optional texts; the close button, shown with onCancel, cancels. */
class LoadingDialog : DialogFragment() {

    /**
     * Read when the content is composed, not observed, so it has to be set before the view is
     * created for the close button to appear.
     */
    var onCancel: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = LoadingDialogBinding.inflate(inflater, container, false)
        val args = requireArguments()
        // getInt returns 0 for an absent key, and 0 is never a valid resource id, so both cases
        // become null here.
        fun res(key: String) = args.getInt(key).takeIf { it != 0 }
        res(BACKGROUND)?.let { binding.root.setBackgroundResource(it) }
        binding.fileName = ANIMATION
        binding.animationLottie.setAnimation(ANIMATION)
        // INFINITE keeps the animation looping for as long as the dialog is shown.
        binding.animationLottie.repeatCount = LottieDrawable.INFINITE
        binding.animationLottie.playAnimation()
        binding.composeView.setContent {
            Column(modifier = Modifier.fillMaxWidth().padding(20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The click runs onCancel first, then dismissAllowingStateLoss, which also
                    // works after the host has saved its state, where a plain dismiss would throw.
                    if (onCancel != null) IconButton(onClick = {
                        onCancel?.invoke()
                        dismissAllowingStateLoss()
                    }, modifier = Modifier.align(Alignment.TopStart), content = ComposableSingletonsLoadingDialogKt.closeIcon)
                    res(TITLE)?.let {
                        Text(stringResource(it), color = Color.White, fontSize = 22.sp, modifier = Modifier.align(Alignment.Center))
                    }
                }
                // Header comes before message, each with 24dp above it; for example
                // newInstance(null, t, null, m) shows title t and message m only.
                listOfNotNull(res(HEADER), res(MESSAGE)).forEach {
                    Text(stringResource(it), color = Color.White, fontSize = 18.sp, textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = 24.dp))
                }
            }
        }
        return binding.root
    }

    companion object {
        const val TAG = "LoadingDialog"
        private const val ANIMATION = "loading.json"
        private const val BACKGROUND = "background"
        private const val TITLE = "title"
        private const val HEADER = "header"
        private const val MESSAGE = "message"

        fun newInstance(backgroundImage: Int?, title: Int?, header: Int?, messageHeader: Int?) = LoadingDialog().apply {
            arguments = Bundle().apply {
                backgroundImage?.let { putInt(BACKGROUND, it) }
                title?.let { putInt(TITLE, it) }
                header?.let { putInt(HEADER, it) }
                messageHeader?.let { putInt(MESSAGE, it) }
            }
        }
    }
}
