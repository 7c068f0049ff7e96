/*
 * Shows a wizard dialog where the user enters a card name and value, then hands both back through
 * a listener the caller sets. newInstance stores the starting value, the name and a message flag
 * in the fragment arguments. onViewCreated reads them back, picks the title from the flag, builds
 * the view model and binds it to the layout. Confirm and close presses arrive through
 * onConfirmPressed and onClosePressed, which forward to the listener only if one was set.
 * setOnClickListener must be called for any result to reach the caller.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.talraren.p406.R
import com.talraren.p406.databinding.AssignCardNameFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class AssignCardNameFragment : WizardDialogBaseFragment() {

    private lateinit var mBinding: AssignCardNameFragmentBinding
    private lateinit var mViewModel: AssignCardNameViewModel
    private var onClickListener: OnClickListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = AssignCardNameFragmentBinding.inflate(inflater)
        // Lets the binding observe the view model's LiveData for as long as the view's lifecycle
        // lasts.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        val args = requireArguments()
        val showMessage = args.getBoolean(SHOW_MESSAGE_KEY)
        // With the flag set, the title comes from the edit-option string, otherwise from the
        // device-title string; the same flag also goes to the view model.
        val title = if (showMessage)
            getString(R.string.rename_card_from_edit_option) else
            getString(R.string.rename_card_from_device_title)
        mViewModel = AssignCardNameViewModel(
            application,
            ToolbarModel(title, false, false, false, true, false),
            args.getString(CARD_NAME_KEY, ""),
            args.getString(CARD_VALUE_KEY, ""),
            showMessage
        )
        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_gray
            )
        )

        // Posting runs the keyboard request later on the UI thread instead of during view
        // creation.
        mBinding.etDeviceName.post {
            showKeyboard(mBinding.etDeviceName)
        }

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
    }

    override fun onConfirmPressed() {
        // With no listener set, confirming does nothing.
        onClickListener?.run {
            // The !! throws if either LiveData holds null; both start from non-null argument
            // values, but two-way binding may change them.
            onConfirmButtonClicked(mViewModel.mNewCardName.value!!, mViewModel.mNewCardValue.value!!)
        }
    }

    override fun onClosePressed() {
        // Like confirm, close is dropped when no listener has been set.
        onClickListener?.onClickButtonClose()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * The values go in each instance's arguments, which the system hands again to a fragment it
     * re-creates. The click listener is not kept there.
     */
    companion object {
        val TAG = AssignCardNameFragment::class.java.simpleName

        private const val CARD_NAME_KEY = "card_name"
        private const val CARD_VALUE_KEY = "card_value"
        private const val SHOW_MESSAGE_KEY = "show_message"

        /**
         * newCardName has a default between two parameters without defaults, so a caller that
         * omits it must pass showMessage by name.
         */
        fun newInstance(
            newCardValue: String?,
            newCardName: String? = null,
            showMessage: Boolean
        ): AssignCardNameFragment {
            val fragment = AssignCardNameFragment()
            // A null value or name becomes an empty string, so the arguments are never null.
            fragment.arguments = Bundle().apply {
                putString(CARD_VALUE_KEY, newCardValue ?: "")
                putString(CARD_NAME_KEY, newCardName ?: "")
                putBoolean(SHOW_MESSAGE_KEY, showMessage)
            }
            return fragment
        }
    }

    /**
     * Implemented by the caller to receive either the close press or the confirmed name and value.
     */
    interface OnClickListener {
        fun onClickButtonClose()
        fun onConfirmButtonClicked(cardName: String, cardValue: String)
    }
}
