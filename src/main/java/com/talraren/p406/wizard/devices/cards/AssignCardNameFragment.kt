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
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        // The title depends on whether the rename was opened from the edit option or from the
        // device.
        val title = if (mShowMessage)
            getString(R.string.rename_card_from_edit_option) else
            getString(R.string.rename_card_from_device_title)
        mViewModel = AssignCardNameViewModel(
            application,
            ToolbarModel(title, false, false, false, true, false),
            mCardName,
            mCardValue,
            mShowMessage
        )
        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_gray
            )
        )

        // Deferred with post so the keyboard is requested only after the field is attached and
        // laid out.
        mBinding.etDeviceName.post {
            showKeyboard(mBinding.etDeviceName)
        }

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
    }

    override fun onConfirmPressed() {
        // With no listener registered, confirm does nothing.
        onClickListener?.run {
            // The !! throws if either LiveData holds null; both start from non-null companion
            // values, but two-way binding may change them.
            onConfirmButtonClicked(mViewModel.mNewCardName.value!!, mViewModel.mNewCardValue.value!!)
        }
    }

    override fun onClosePressed() {
        onClickListener?.onClickButtonClose()
    }

    fun setOnClickListener(onClickListener: OnClickListener) {
        this.onClickListener = onClickListener
    }

    /**
     * Arguments live in static fields shared by every instance, so the most recent newInstance
     * call decides what any instance shows.
     */
    companion object {
        val TAG = AssignCardNameFragment::class.java.simpleName

        /**
         * Reading these before newInstance has run throws UninitializedPropertyAccessException.
         */
        lateinit var mCardName: String
        lateinit var mCardValue: String
        var mShowMessage: Boolean = false

        fun newInstance(
            newCardValue: String?,
            newCardName: String? = null,
            showMessage: Boolean
        ): AssignCardNameFragment {
            val fragment = AssignCardNameFragment()
            // A null value or name becomes an empty string, so the fields are never null.
            mCardValue = newCardValue ?: ""
            mCardName = newCardName ?: ""
            mShowMessage = showMessage
            return fragment
        }
    }

    interface OnClickListener {
        fun onClickButtonClose()
        fun onConfirmButtonClicked(cardName: String, cardValue: String)
    }
}
