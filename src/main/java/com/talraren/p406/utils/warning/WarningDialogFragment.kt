/*
 * Shows a full-screen warning dialog whose message and optional confirm button come from fragment
 * arguments. newInstance packs every option into a Bundle, and onViewCreated reads them back, so a
 * dialog recreated by the system shows the same content. A tap on either button notifies a weakly
 * held callback and then dismisses the dialog. The callback is set through setOnClickCallback and
 * lives in a plain field, so a recreated instance starts without one until it is set again.
 */
package com.talraren.p406.utils.warning

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.talraren.p406.R
import com.talraren.p406.databinding.WarningFragmentBinding
import com.talraren.p406.utils.Utils
import java.lang.ref.WeakReference

class WarningDialogFragment : DialogFragment() {

    companion object {
        private const val MSG_KEY = "msg"
        private const val BTN_CONFIRM = "hasConfirm"
        private const val BTN_CONFIRM_TXT = "confirmText"
        private const val IS_CARD = "isCard"
        private const val CARD_NAME = "cardName"
        private const val DEVICE_NAME = "deviceName"

        /**
         * When isCard is true, message is used as a format string filled with cardName then
         * deviceName; for example "%s on %s" with "Kitchen" and "Hub" becomes "Kitchen on Hub".
         */
        fun newInstance(
            message: String,
            hasConfirm: Boolean,
            confirmText: String = "",
            isCard: Boolean = false,
            cardName: String? = null,
            deviceName: String? = null
        ): WarningDialogFragment {
            val warningDialogFragment = WarningDialogFragment()
            val args = Bundle()
            args.putString(MSG_KEY, message)
            args.putBoolean(BTN_CONFIRM, hasConfirm)
            args.putString(BTN_CONFIRM_TXT, confirmText)
            args.putBoolean(IS_CARD, isCard)
            args.putString(CARD_NAME, cardName)
            args.putString(DEVICE_NAME, deviceName)
            warningDialogFragment.arguments = args
            return warningDialogFragment
        }
    }

    private lateinit var mBinding: WarningFragmentBinding

    /**
     * Held weakly so the dialog does not keep the callback object alive; once that object is
     * collected, the buttons only dismiss and notify no one.
     */
    private var callbackWeakReference: WeakReference<WarningDialogCallBack>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleWithOpacity)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Passing the theme set in onCreate makes the dialog use the full-screen style.
        return object : Dialog(requireActivity(), theme) {
            override fun onBackPressed() {
                // The back button is ignored while the warning is shown
            }
        }
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        if(dialog != null) {
            // Done in onStart because the dialog's window exists by then; the dialog is stretched
            // over the whole screen.
            dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
        }
    }

    fun setOnClickCallback(warningDialogCallBack: WarningDialogCallBack) {
        this.callbackWeakReference = WeakReference(warningDialogCallBack)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = WarningFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = requireArguments()
        // getString with a default also returns the default when null was stored, so names left
        // null in newInstance arrive here as empty strings and the later !! checks pass.
        val msg = data.getString(MSG_KEY, "")
        val cardName = data.getString(CARD_NAME, "")
        val deviceName = data.getString(DEVICE_NAME, "")
        val btnConfirm = data.getBoolean(BTN_CONFIRM, false)
        val confirmText = data.getString(BTN_CONFIRM_TXT, "")
        val isCard = data.getBoolean(IS_CARD, false)

        // Without hasConfirm the button keeps the visibility the layout gives it; an empty
        // confirmText keeps the layout's label.
        if(btnConfirm) {
            mBinding.confirmBtn.visibility = View.VISIBLE
            if(confirmText!!.isNotEmpty()) {
                mBinding.confirmBtn.text = confirmText
            }
        }

        mBinding.btnClose.setOnClickListener {
            callbackWeakReference?.get()?.onCloseButton()
            dismiss()
        }

        mBinding.confirmBtn.setOnClickListener {
            callbackWeakReference?.get()?.onConfirmButton()
            dismiss()
        }

        // For card warnings, the formatted text, both names and the yellow color go to
        // Utils.makeTextTripleColored; other warnings show msg unchanged.
        val finalMessage = if(isCard) {
            Utils.makeTextTripleColored(
                String.format(msg!!, cardName, deviceName),
                cardName!!,
                deviceName!!,
                ContextCompat.getColor(requireContext(), R.color.yellow)
            )
        }else {
            msg
        }

        mBinding.warningMessage.text = finalMessage
    }
}
