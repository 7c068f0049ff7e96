/*
 * Shows the menu dialog where the user picks whether a wired magnetic contact is an access or a
 * sensor. onCreateView inflates the binding, and onViewCreated then builds the view model from the
 * toolbar title and the wired system function name, binds it and wires the two buttons. This order
 * matters because onViewCreated uses mBinding. Each button navigates to the wired contact
 * assignment dialog with its MagneticContactType and the dmId from the navigation arguments.
 * Closing pops back to the device detail screen.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.MenuMagneticContactFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class MenuMagneticContactFragment : WizardDialogBaseFragment() {
    private lateinit var mBinding: MenuMagneticContactFragmentBinding
    private lateinit var mViewModel: MenuMagneticContactViewModel
    private val args: MenuMagneticContactFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = MenuMagneticContactFragmentBinding.inflate(inflater).apply {
            // Making the fragment the lifecycle owner lets LiveData bound in the layout update the
            // views.
            lifecycleOwner = this@MenuMagneticContactFragment
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().application
        val model = ToolbarModel(application.getString(R.string.choose_magnetic_contact_accessory_title))
        mViewModel = MenuMagneticContactViewModel(
            application,
            application.getString(R.string.magnetic_contact_system_function_magnetic_contact_wired),
            model
        )
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        mBinding.btnAccesses.setOnClickListener {
            // args is resolved from the fragment's arguments on first access, here at click time.
            navigate(MenuMagneticContactFragmentDirections.actionMenuContactMagneticDialogToAssignContactWiredDialog(MagneticContactType.ACCESS, args.dmId))
        }
        mBinding.btnSensors.setOnClickListener {
            navigate(MenuMagneticContactFragmentDirections.actionMenuContactMagneticDialogToAssignContactWiredDialog(MagneticContactType.SENSOR, args.dmId))
        }
    }

    override fun onClosePressed() {
        // Because inclusive is false, devices_detail_fragment stays on the back stack and becomes
        // the visible screen.
        popBackStack(R.id.devices_detail_fragment, false)
    }
}
