/*
 * Shows a full-screen error dialog that the back button cannot close, built from an arguments
 * Bundle that the newInstance factories fill with a message, an optional icon resource, two button
 * labels and a warning flag. onViewCreated reads those arguments into an ErrorDialogModel bound to
 * the layout, then wires the close, first and second buttons. Each button looks up the callback
 * registered through setOnClickCallback, calls its matching method if the callback is still
 * reachable, and then dismisses. If no callback was ever set, a click only dismisses.
 */
package com.talraren.p406.utils.error

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.talraren.p406.R
import com.talraren.p406.databinding.ErrorTwoOptionsDialogFragmentBinding
import java.lang.ref.WeakReference

class ErrorTwoOptionsDialogFragment : DialogFragment() {
    lateinit var mBinding: ErrorTwoOptionsDialogFragmentBinding
    var drawable: Drawable? = null
    /**
     * Held weakly, so the callback's owner can be collected while the dialog is open. It stays
     * uninitialized until setOnClickCallback runs, which is why every listener checks
     * isInitialized first.
     */
    lateinit var callbackWeakReference: WeakReference<ErrorTwoOptionsDialogCallback>

    fun setOnClickCallback(c: ErrorTwoOptionsDialogCallback) {
        this.callbackWeakReference = WeakReference(c)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The theme set here is the one onCreateDialog reads through theme when it builds the
        // Dialog.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleWithOpacity)
    }

    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            // Stretches the window to the full screen in both directions; it runs in onStart
            // because the dialog's window exists by then.
            dialog!!.window!!.setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val mDialog = object : Dialog(requireActivity(), theme) {

            // The empty override consumes the back press, so the user can leave only through one
            // of the buttons.
            override fun onBackPressed() {
                // The hardware back button is ignored
            }
        }
        return mDialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ErrorTwoOptionsDialogFragmentBinding.inflate(inflater)
        // Ties data-binding updates to the fragment's view lifecycle rather than the fragment's
        // own.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val message = args.getString(MSG_KEY, "")
        val warning_msg = args.getBoolean(WARNING_KEY, false)
        // getInt returns 0 for a missing key, so 0 means no icon; for example, the message-only
        // factory never stores DRAWABLE_KEY.
        if (args.getInt(DRAWABLE_KEY) != 0) {
            drawable = ContextCompat.getDrawable(requireContext(), args.getInt(DRAWABLE_KEY))
            mBinding.setModel(
                ErrorDialogModel(
                    context,
                    message ?: "",
                    null,
                    drawable,
                    args.getString(FIRST_LABEL_KEY),
                    args.getString(SECOND_LABEL_KEY), null, false
                )
            )
        } else {
            // Here drawable keeps the field's current value, which is null unless a previous view
            // creation loaded one.
            mBinding.setModel(
                ErrorDialogModel(
                    context,
                    message ?: "",
                    null,
                    drawable,
                    args.getString(FIRST_LABEL_KEY),
                    args.getString(SECOND_LABEL_KEY), null, false
                )
            )
        }
        // Warning mode removes the close button, leaving only the two labelled options, and
        // replaces the title with the warning string.
        if (warning_msg) {
            mBinding.btnClose.setVisibility(View.GONE)
            mBinding.errorTitle.setText((getString(R.string.warning)))
        }

        mBinding.btnClose.setOnClickListener(View.OnClickListener { v: View? ->
            val callback: ErrorTwoOptionsDialogCallback? = if (::callbackWeakReference.isInitialized) callbackWeakReference.get() else null
            if (callback != null) {
                callback.onCloseButton()
            }
            // The dialog dismisses whether or not a callback received the click.
            dismiss()
        })
        mBinding.btnFirst.setOnClickListener(View.OnClickListener { v: View? ->
            val callback: ErrorTwoOptionsDialogCallback? = if (::callbackWeakReference.isInitialized) callbackWeakReference.get() else null
            if (callback != null) {
                // The first button maps to onRetryButton; the second maps to
                // onIgnoreAndProceedButton.
                callback.onRetryButton()
            }
            dismiss()
        })

        mBinding.btnSecond.setOnClickListener(View.OnClickListener { v: View? ->
            val callback: ErrorTwoOptionsDialogCallback? = if (::callbackWeakReference.isInitialized) callbackWeakReference.get() else null
            if (callback != null) {
                callback.onIgnoreAndProceedButton()
            }
            dismiss()
        })
    }

    /**
     * These keys are written by the factories and read back in onViewCreated.
     */
    companion object {
        private const val MSG_KEY = "msg"
        private const val DRAWABLE_KEY = "drawable"
        private const val FIRST_LABEL_KEY = "first_label_key"
        private const val SECOND_LABEL_KEY = "second_label_key"
        private const val WARNING_KEY = "warning_key"

        @JvmStatic
        fun newInstance(message: String?): ErrorTwoOptionsDialogFragment {
            val fragment = ErrorTwoOptionsDialogFragment()
            val args = Bundle()
            args.putString(MSG_KEY, message)
            fragment.setArguments(args)
            return fragment
        }

        @JvmStatic
        fun newInstance(message: String, drawable: Int): ErrorTwoOptionsDialogFragment {
            val fragment = ErrorTwoOptionsDialogFragment()
            val args = Bundle()
            args.putString(MSG_KEY, message)
            args.putInt(DRAWABLE_KEY, drawable)
            fragment.setArguments(args)
            return fragment
        }

        @JvmStatic
        fun newInstance(
            message: String,
            firstLabel: String,
            secondLabel: String
        ): ErrorTwoOptionsDialogFragment {
            val fragment = ErrorTwoOptionsDialogFragment()
            val args = Bundle()
            args.putString(MSG_KEY, message)
            args.putString(FIRST_LABEL_KEY, firstLabel)
            args.putString(SECOND_LABEL_KEY, secondLabel)
            fragment.setArguments(args)
            return fragment
        }

        /**
         * Only this factory can set WARNING_KEY; the others leave it absent, which reads as false.
         */
        @JvmStatic
        fun newInstance(
            message: String,
            firstLabel: String,
            secondLabel: String,
            hasWarning: Boolean
        ): ErrorTwoOptionsDialogFragment {
            val fragment = ErrorTwoOptionsDialogFragment()
            val args = Bundle()
            args.putString(MSG_KEY, message)
            args.putString(FIRST_LABEL_KEY, firstLabel)
            args.putString(SECOND_LABEL_KEY, secondLabel)
            args.putBoolean(WARNING_KEY, hasWarning)
            fragment.setArguments(args)
            return fragment
        }
    }
}
