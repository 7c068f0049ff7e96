/*
 * Dialog step for renaming an activator. The view model is created from the navigation arguments
 * and bound to the layout, and the keyboard opens on the name field. Each name change updates the
 * tracked length and whether confirm is shown. Confirm asks the view model to save, and a true
 * activatorSaved moves on to the enabling-activators screen for the activator's device mesh.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.MagneticContactEditNameFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class MagneticContactEditNameFragment: WizardDialogBaseFragment() {

    private lateinit var mBinding: MagneticContactEditNameFragmentBinding
    private lateinit var mViewModel: MagneticContactEditNameViewModel
    private val args: MagneticContactEditNameFragmentArgs by navArgs()
    private val maxLength = 35

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = MagneticContactEditNameFragmentBinding.inflate(inflater).apply {
            lifecycleOwner = this@MagneticContactEditNameFragment
        }

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val toolbarModel = ToolbarModel(getString(R.string.activator_name))
        mViewModel = MagneticContactEditNameViewModel(
            requireActivity().application,
            toolbarModel,
            args.activatorId
        )

        // Set before the binding receives the view model.
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple_transparent)

        // Posted so that the keyboard is requested only after the field is attached and laid out.
        mBinding.etDeviceName.post {
            showKeyboard(mBinding.etDeviceName)
        }

        mBinding.viewModel = mViewModel

        mViewModel.setToolbarInteractions(this)

        mViewModel.contactSpinName.observe(viewLifecycleOwner) {

            // Lowers currentLength only for names at or over the limit that are shorter than the
            // stored value; for example, with a stored 40, a 36-character name posts 36, while a
            // 34-character name changes nothing.
            if (it.length >= maxLength && it.length < mViewModel.currentLength.value!!) {
                mViewModel.currentLength.postValue(it.length)
            }

            // An empty name hides confirm, 35 characters show it, and 36 hide it again.
            mViewModel.visConfirm.value = it.isNotEmpty() && it.length <= maxLength
        }

        mViewModel.activatorSaved.observe(viewLifecycleOwner) {
            // A false value means no save happened, so the screen stays put.
            if(!it) return@observe

            navigate(
                MagneticContactEditNameFragmentDirections
                    .actionMagneticContactEditNameToMagneticContactEnablingActivatorsFragment(mViewModel.activator.id_device_mesh, false, false, args.deviceMesh))
        }
    }

    /**
     * Only starts the save; navigation waits for the activatorSaved observer.
     */
    override fun onConfirmPressed() {
        mViewModel.saveName()
    }
}
