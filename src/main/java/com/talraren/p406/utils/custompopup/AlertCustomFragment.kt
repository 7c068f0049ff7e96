/*
 * Shows a full-screen alert whose texts and flags are read back from the arguments in
 * onViewCreated. onCreate picks the opacity style, onCreateDialog builds a Dialog that ignores the
 * back key, and onStart stretches its window over the screen. The layout is data-bound to an
 * AlertCustomModel, which fills in a default title and button label. Both buttons dismiss the
 * dialog, and only the main button then runs the callback.
 */
package com.talraren.p406.utils.custompopup

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.talraren.p406.R
import com.talraren.p406.databinding.AlertDialogFragmentBinding

/**
 * Every parameter has a default, so the system can re-create the dialog through the no-argument
 * constructor. The texts and flags are kept in the arguments, which it hands back to that
 * instance; the drawable and the callback are not kept, so a re-created dialog has neither.
 */
class AlertCustomFragment(
    val drawable: Drawable? = null,
    title: String? = null,
    message: String = "",
    showOpacity: Boolean = true,
    buttonLabel: String? = null,
    hideButton: Boolean = false,
    val callback: () -> Unit = {}
    ) : DialogFragment()
{

    init {
        arguments = Bundle().apply {
            putString(TITLE_KEY, title)
            putString(MESSAGE_KEY, message)
            putBoolean(SHOW_OPACITY_KEY, showOpacity)
            putString(BUTTON_LABEL_KEY, buttonLabel)
            putBoolean(HIDE_BUTTON_KEY, hideButton)
        }
    }

    // Set in onCreateView; every use goes through safe calls, so it does nothing while it is null.
    private var mBinding: AlertDialogFragmentBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before onCreateDialog runs, because the dialog is built with it.
        this.setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleWithOpacity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing theme applies the style chosen in onCreate to this dialog.
        return object : Dialog(requireActivity(), theme) {
            /**
             * With an empty override, the back key leaves the dialog open, so it is closed through
             * its buttons.
             */
            override fun onBackPressed() {
                // disable back button
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The window exists once the dialog has started, and this replaces the style's size with
        // full screen.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = AlertDialogFragmentBinding.inflate(inflater)
        // Uses the view's lifecycle so that the layout's bindings stop with the view, not with the
        // fragment.
        mBinding?.lifecycleOwner = viewLifecycleOwner

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val args = requireArguments()
        // init always stores this flag, and its default is true, so the tint is on unless the flag
        // was passed as false.
        if(args.getBoolean(SHOW_OPACITY_KEY)){
            context?.let{ context ->
                mBinding?.errorToolbar?.setBackgroundColor(context.getColor(R.color.colorPrimaryOpacity_60))
                mBinding?.errorLayout?.setBackgroundColor(context.getColor(R.color.colorPrimaryOpacity_60))
                mBinding?.blurView?.visibility = View.VISIBLE
            }
        }

        // A missing title or button label arrives as null, and the model then replaces it; the
        // drawable comes from the field, not from the arguments.
        mBinding?.model = AlertCustomModel(context, args.getString(TITLE_KEY), args.getString(MESSAGE_KEY), drawable, args.getString(BUTTON_LABEL_KEY))
        mBinding?.btnClose?.setOnClickListener {
            dismiss()
        }

        // INVISIBLE hides the button but keeps its space in the layout.
        mBinding?.btnFirst?.visibility = if(args.getBoolean(HIDE_BUTTON_KEY)) View.INVISIBLE else View.VISIBLE
        mBinding?.btnFirst?.setOnClickListener {
            // Dismissal is requested before the callback runs.
            dismiss()
            callback.invoke()
        }

    }

    companion object {
        private const val TITLE_KEY = "title"
        private const val MESSAGE_KEY = "message"
        private const val SHOW_OPACITY_KEY = "show_opacity"
        private const val BUTTON_LABEL_KEY = "button_label"
        private const val HIDE_BUTTON_KEY = "hide_button"
    }

}
