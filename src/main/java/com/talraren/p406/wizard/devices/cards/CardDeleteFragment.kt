/*
 * Shows a warning dialog that offers to delete a card from one device or from all devices, using
 * the card id and device mesh passed as navigation arguments. onViewCreated builds the view model,
 * binds it, sets its message and wires each of the two buttons to its own update call. When the
 * view model's offline-deletion LiveData reports true, the fragment navigates to the gates list.
 */
package com.talraren.p406.wizard.devices.cards

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.CardDeleteFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class CardDeleteFragment : WizardDialogBaseFragment() {

    private lateinit var mBinding: CardDeleteFragmentBinding
    private lateinit var mViewModel: CardDeleteViewModel
    /**
     * Navigation arguments are read lazily, on first access in onViewCreated.
     */
    private val mArgs by navArgs<CardDeleteFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = CardDeleteFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val toolbar = ToolbarModel(
            getString(R.string.warning)
        )

        mViewModel =
            CardDeleteViewModel(
                requireActivity().application, toolbar,
                mArgs.cardId, mArgs.deviceMesh
            )

        mBinding.viewModel = mViewModel

        mViewModel.setToolbarInteractions(this)
        mViewModel.setMessage()

        mBinding.btnDeleteByDevice.setOnClickListener {
            mViewModel.updateCardAndDevice()
        }

        mBinding.btnDeleteByAllDevices.setOnClickListener {
            mViewModel.updateCardsAndDevices()
        }

        // The observer is registered with the fragment itself as lifecycle owner; a false value is
        // ignored, and only true leads to navigation.
        mViewModel.isCardDeletedOffline().observe(this) {
            if (it) {
                val action = CardDeleteFragmentDirections
                    .actionCardDeleteFragmentToGatesListFragment()
                navigate(action)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.isCardDeletedOffline().removeObservers(viewLifecycleOwner)
    }
}
