/*
 * Builds and shows a full-screen error dialog whose content travels only through the arguments
 * bundle that the newInstance factories fill. In onViewCreated the fragment reads those arguments
 * back, builds an ErrorDialogModel and binds it to the layout. A caller registers an
 * ErrorDialogCallback through setOnClickCallback. Each button dismisses the dialog, then fires the
 * matching callback method at most once before clearing it. The back key is swallowed, so the
 * buttons are the only way out.
 */
package com.talraren.p406.utils.error

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.talraren.p406.R
import com.talraren.p406.databinding.ErrorDialogFragmentBinding

class ErrorDialogFragment : DialogFragment() {

    companion object {
        /**
         * These keys are shared by every factory and by onViewCreated, so a key renamed on one
         * side silently falls back to that read's default.
         */
        private const val MSG_KEY = "msg"
        private const val DRAWABLE_KEY = "drawable"
        private const val HIDE_RETRY_KEY = "hide_retry"
        private const val FIRST_BTN_LABEL_KEY = "FIRST_BTN_LABEL"
        private const val TITLE = "TITLE"

        private const val IS_TRANSLUCENT = "is_translucent"

        private const val SHOW_OPACITY_KEY = "show_opacity"
        private const val HAS_TWO_COLOR_KEY = "has_two_colors"

        @JvmStatic
        fun newInstance(message: String?): ErrorDialogFragment {
            return ErrorDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putString(MSG_KEY, message)
                }
            }
        }

        @JvmStatic
        fun newInstance(message: String?, drawable: Int): ErrorDialogFragment {
            return ErrorDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putString(MSG_KEY, message)
                    putInt(DRAWABLE_KEY, drawable)
                }
            }
        }

        @JvmStatic
        fun newInstance(message: String?, drawable: Int, hideRetryBtn: Boolean): ErrorDialogFragment {
            return ErrorDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putString(MSG_KEY, message)
                    putInt(DRAWABLE_KEY, drawable)
                    putBoolean(HIDE_RETRY_KEY, hideRetryBtn)
                }
            }
        }

        @JvmStatic
        fun newInstance(message: String?, hideRetryBtn: Boolean, showOpacity: Boolean): ErrorDialogFragment {
            return ErrorDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putString(MSG_KEY, message)
                    putBoolean(HIDE_RETRY_KEY, hideRetryBtn)
                    putBoolean(SHOW_OPACITY_KEY, showOpacity)
                }
            }
        }

        @JvmStatic
        fun newInstance(message: SpannableString?, hideRetryBtn: Boolean, showOpacity: Boolean, hasTwoColor: Boolean): ErrorDialogFragment {
            return ErrorDialogFragment().apply {
                this.arguments = Bundle().apply {
                    // putCharSequence keeps the spans; onViewCreated reads this entry as a
                    // CharSequence only when HAS_TWO_COLOR_KEY is true.
                    putCharSequence(MSG_KEY, message)
                    putBoolean(HIDE_RETRY_KEY, hideRetryBtn)
                    putBoolean(SHOW_OPACITY_KEY, showOpacity)
                    putBoolean(HAS_TWO_COLOR_KEY, hasTwoColor)
                }
            }
        }

        @JvmStatic
        fun newInstance(message: String?, firstBtnLabel: String?): ErrorDialogFragment {
            return ErrorDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putString(MSG_KEY, message)
                    putString(FIRST_BTN_LABEL_KEY, firstBtnLabel)
                }
            }
        }

        /**
         * A null hideButton or isTranslucent leaves its key absent, so onViewCreated falls back to
         * false for it.
         */
        @JvmStatic
        fun newInstance(message: String?, firstBtnLabel: String?, title: String?, hideButton: Boolean? = false, isTranslucent: Boolean? = false): ErrorDialogFragment {
            return ErrorDialogFragment().apply {
                this.arguments = Bundle().apply {
                    putString(MSG_KEY, message)
                    putString(FIRST_BTN_LABEL_KEY, firstBtnLabel)
                    putString(TITLE, title)
                    isTranslucent?.let { putBoolean(IS_TRANSLUCENT, it) }
                    hideButton?.let { putBoolean(HIDE_RETRY_KEY, it) }
                }
            }
        }

        var TAG = "ErrorDialogFragment"
    }

    private var mBinding: ErrorDialogFragmentBinding? = null
    private var drawable: Drawable? = null
    private var hideRetryBtn = false
    /**
     * Kept only in memory, not in the arguments, so it must be set on this instance before a
     * button is tapped.
     */
    private var callback: ErrorDialogCallback? = null
    private var hasTwoColors: Boolean = false

    fun setOnClickCallback(clickCallback: ErrorDialogCallback?) {
        callback = clickCallback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before onCreateDialog, which passes the resulting theme to the Dialog it
        // builds.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleWithOpacity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // Back press is ignored: the dialog is closed only through its buttons
            }
        }
        return dialog
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the dialog window exists by then, and the layout fills the whole
        // screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ErrorDialogFragmentBinding.inflate(inflater)
        mBinding?.lifecycleOwner = viewLifecycleOwner
        return mBinding?.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()
        hasTwoColors = args.getBoolean(HAS_TWO_COLOR_KEY, false)
        val message = args.getString(MSG_KEY, "")
        // The same key is read two ways; hasTwoColors decides which of the two reaches the model.
        val messageSpannableString = args.getCharSequence(MSG_KEY, "")
        hideRetryBtn = args.getBoolean(HIDE_RETRY_KEY, false)
        val opacity = args.getBoolean(SHOW_OPACITY_KEY, false)

        if (opacity) {
            context?.let {
                mBinding?.errorToolbar?.setBackgroundColor(it.getColor(R.color.colorPrimaryOpacity_60))
                mBinding?.errorLayout?.setBackgroundColor(it.getColor(R.color.colorPrimaryOpacity_60))
                mBinding?.blurView?.visibility = View.VISIBLE
            }
        }

        val btnLabel = args.getString(FIRST_BTN_LABEL_KEY)
        // getInt returns 0 when the key is absent, so factories without a drawable skip the
        // resource lookup.
        if (args.getInt(DRAWABLE_KEY) != 0) {
            this.drawable =  ContextCompat.getDrawable(requireContext(), args.getInt(DRAWABLE_KEY))
        }

        val isTranslucent = args.getBoolean(IS_TRANSLUCENT, false)
        val title = args.getString(TITLE)

        // With hasTwoColors true the model gets message null and the spanned text; with false it
        // gets the plain string and null spans. secondBtnLabel is passed as null, so the model's
        // defaults fill it.
        val model = ErrorDialogModel(context,
                if (hasTwoColors) null else message,
                if (hasTwoColors) messageSpannableString else null,
                drawable, btnLabel, null, title, hasTwoColors, isTranslucent)
        mBinding?.model = model

        mBinding?.btnClose?.setOnClickListener {
            dismiss()
            // Clearing the callback after the first call means a repeated tap before dismissal
            // completes fires nothing again.
            callback?.let {
                it.onCloseButton()
                callback = null
            }
        }

        // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does not
        // shift.
        mBinding?.btnFirst?.visibility = if (hideRetryBtn) View.INVISIBLE else View.VISIBLE
        mBinding?.btnFirst?.setOnClickListener {
            dismiss()
            callback?.let {
                it.onRetryButton()
                callback = null
            }
        }
    }
}
