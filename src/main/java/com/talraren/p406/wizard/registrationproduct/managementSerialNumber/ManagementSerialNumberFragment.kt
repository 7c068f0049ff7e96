/*
 * Shows a device's firmware version and serial number with a registration toggle, and saves them
 * when the toolbar's confirm button is pressed. onViewCreated builds the view model from the
 * navigation's deviceId and binds it; confirming starts the save, and the save's isUpdated event
 * pops this screen.
 */
package com.talraren.p406.wizard.registrationproduct.managementSerialNumber

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.databinding.ManagementSerialNumberFragmentBinding
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class ManagementSerialNumberFragment: WizardBaseFragment() {

    private lateinit var mBinding: ManagementSerialNumberFragmentBinding
    private lateinit var mViewModel: ManagementSerialNumberViewModel
    private val mArgs: ManagementSerialNumberFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = ManagementSerialNumberFragmentBinding.inflate(inflater).apply {
            // Setting the lifecycle owner lets the layout's bindings to the view model's live
            // values refresh as they change.
            this.lifecycleOwner = this@ManagementSerialNumberFragment
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is constructed directly, so each call to onViewCreated loads the device
        // and plant again.
        mViewModel =
            ManagementSerialNumberViewModel(
                this.requireActivity().application,
                mArgs.deviceId
            )
        mBinding.viewModel = mViewModel

        setupToolbar(
            mBinding.toolbar,
            "Info Device",
            WizardDialogBaseFragment.LeftButton.CLOSE,
            WizardDialogBaseFragment.RightButton.CONFIRM
        )

        // The view's lifecycle scopes this observer; a true value posted after saving closes the
        // screen.
        mViewModel.isUpdated.observe(viewLifecycleOwner) {
            if (it!!) {
                popBackStack()
            }
        }

        // Toggles the registration selection
        mBinding.containerSelectRegistration.setOnClickListener {
            // Flips the registration flag that updateSerialNumber later writes to the plant.
            mViewModel.isSelected.value = !mViewModel.isSelected.value!!
        }
    }

    override fun onConfirmPressed() {
        mViewModel.updateSerialNumber()
    }
}
