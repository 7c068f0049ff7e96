/*
 * A dialog step where the user renames an activator key. It builds toolbar and progress models
 * from the navigation arguments, creates a DeviceActivatorEditNameViewModel directly, and binds it
 * to the inflated layout. Each change to contactSpinName updates whether confirm is visible.
 * Pressing confirm only calls saveName; navigation to the enabling-activators screen waits until
 * getActivatorSaved emits true. onCreateView must run before onViewCreated because the binding is
 * lateinit.
 */
package com.talraren.p406.wizard.devices.deviceActivators

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.cloud.jsonmodel.ActivatorFunction
import com.talraren.p406.databinding.DeviceEditNameFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class DeviceActivatorEditNameFragment : WizardDialogBaseFragment() {

    private lateinit var mViewModel: DeviceActivatorEditNameViewModel
    private lateinit var mBinding: DeviceEditNameFragmentBinding
    private val args by navArgs<DeviceActivatorEditNameFragmentArgs>()
    /**
     * Upper bound on the name length; longer names hide the confirm button.
     */
    private val maxLength = 35

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DeviceEditNameFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val application = requireActivity().application

        // Any activator function other than UpKey gets the key-down title.
        val toolbarTitle = if(args.activatorFunction == ActivatorFunction.UpKey){
            getString(R.string.activator_key_up)
        }
        else{
            getString(R.string.activator_key_down)
        }

        val toolbarModel = ToolbarModel(
            toolbarTitle,
            isVisConfirm = true
        )

        // Opened from the detail screen the bar shows 0; inside the wizard flow it shows 75.
        val progress = if(args.isFromDetail) 0 else 75
        val deviceProgressModel = ProgressModel(
            progress,
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        )

        mViewModel = DeviceActivatorEditNameViewModel(
            application,
            toolbarModel,
            deviceProgressModel,
            args.activatorId,
            args.isFromDetail
        )

        // Only the wizard flow overrides the hint colour drawable.
        if(!args.isFromDetail)
            mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple_transparent))

        // post defers showing the keyboard until the edit text is attached and laid out.
        mBinding.etDeviceName.post {
            showKeyboard(mBinding.etDeviceName)
        }

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        val contactSpinName = mViewModel.contactSpinName
        contactSpinName.observe(viewLifecycleOwner) {
            // currentLength is lowered only while the text is at or over maxLength. For example, a
            // length of 36 with currentLength at 40 posts 36, while a length of 20 leaves
            // currentLength unchanged.
            if(it.length >= maxLength && it.length < mViewModel.currentLength.value!!){
                mViewModel.currentLength.postValue(it.length)
            }
            // Confirm is visible only for 1 to 35 characters: an empty name hides it, 35
            // characters show it, and 36 hide it.
            mViewModel.visConfirm.value = it.isNotEmpty() && it.length <= maxLength
        }

        // The observer is tied to the view lifecycle, and false emissions are ignored, so
        // navigation happens only after a save is reported.
        mViewModel.getActivatorSaved().observe(viewLifecycleOwner){
                if (it) {
                    navigate(DeviceActivatorEditNameFragmentDirections.actionDeviceActivatorEditNameFragmentToDeviceEnablingActivatorsFragment())
                }
        }
    }

    /**
     * Confirming does not navigate by itself; the getActivatorSaved observer does once the save
     * succeeds.
     */
    override fun onConfirmPressed() {
        mViewModel.saveName()
    }
}
