package com.talraren.p406.wizard.devices.remotecontrol

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.RemoteControlOperationsFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

/**
 * The Remote Control Operations Fragment is a UI screen where the user chooses how the remote control is used.
 * You can choose between two different options:
 * I. Remote Controller commanding diverters
 * II. Remote Controller as scene activator
 *
 * @see RemoteControlOperationsViewModel
 * @see RemoteControlOperationsFragmentArgs
 */
class RemoteControlOperationsFragment : WizardBaseFragment() {

    private lateinit var mBinding: RemoteControlOperationsFragmentBinding
    private lateinit var mViewModel: RemoteControlOperationsViewModel
    private val args: RemoteControlOperationsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a container; the fragment framework attaches the returned root.
        mBinding = RemoteControlOperationsFragmentBinding.inflate(inflater)
        // Required so layout expressions observe LiveData from the view model.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        val application = requireActivity().application
        val toolbarTitle = getString(R.string.choose_remote_control_title)
        val toolbarBackNavigation = ToolbarModel(toolbarTitle, false, false,false,false,true)
        val progress = ProgressModel(50, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple))
        val displayHeader = getString(R.string.choose_remote_control_header)

        // Scoped to this fragment and built through Factory because the view model takes
        // constructor arguments. An instance retained across recreation keeps the values it was
        // first built with.
        mViewModel = ViewModelProvider(
            this,
            RemoteControlOperationsViewModel.Factory(application,progress,displayHeader,toolbarBackNavigation)
        ).get(RemoteControlOperationsViewModel::class.java)

        // Called after get, so it also applies to a retained instance each time the view is
        // created.
        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple_transparent))

        mBinding.viewModel = mViewModel
        // Toolbar callbacks from the view model are routed back to this fragment.
        mViewModel.toolbarInteractions = this

        /**
         * Pressing the button for using the Remote Control to control Diverters,
         * navigate to the diverter screen.
         */
        mBinding.btnCommand.setOnClickListener{
            // The device type is always Remote_Controller. The other values are forwarded
            // unchanged from this screen's arguments.
            navigate(RemoteControlOperationsFragmentDirections.actionRemoteControlOperationsFragmentToDiverterFragment(
                args.serialNumber,
                DeviceType.Remote_Controller,
                args.remoteControlName,
                args.ambientId,
                args.fwVersion
            )
            )
        }

        /**
         * Pressing the button for using the Remote Control as scene activator,
         * navigate to the devices configuration screen.
         */
        mBinding.btnSceneActivator.setOnClickListener{
            // serialNumber and appType are named but sit in their declared positions. That is what
            // lets fwVersion follow positionally, so reordering them stops compilation.
            navigate(RemoteControlOperationsFragmentDirections.actionRemoteControlOperationsFragmentToDevicesConfigurationFragment(
                DeviceType.Remote_Controller,
                args.remoteControlName,
                args.ambientId,
                serialNumber = args.serialNumber,
                applicationType= ApplicationType.SceneActivator_Activator,
                args.fwVersion
            )
            )
        }

    }

    override fun onBackPressed() {
        super.onBackPressed()
        //Pressing toolbar back button, pop back to the devices name screen.
        popBackStack(R.id.devices_name_fragment,false)
    }
}
