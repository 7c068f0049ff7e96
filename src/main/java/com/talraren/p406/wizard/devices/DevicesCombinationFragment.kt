/*
 * A wizard step screen: onCreateView inflates the data-bound layout and stores it in binding,
 * which onViewCreated then needs. onViewCreated installs the layout's toolbar as the activity's
 * action bar, builds the view model with a toolbar title and a progress model, and binds it to the
 * layout. Next opens the search step and passes on the three arguments this fragment received,
 * while back and close both return to the devices list.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.DevicesCombinationFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class DevicesCombinationFragment : WizardBaseFragment() {

    companion object {
        /**
         * Creates the fragment with no arguments, so reading args on such an instance fails unless
         * arguments are set later.
         */
        fun newInstance() = DevicesCombinationFragment()
    }

    private lateinit var binding: DevicesCombinationFragmentBinding
    private lateinit var viewModel: DevicesCombinationViewModel
    private val args: DevicesCombinationFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DevicesCombinationFragmentBinding.inflate(inflater)
        // Lets the layout observe LiveData through the view's lifecycle, so updates stop when the
        // view is destroyed even while the fragment lives on.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Throws ClassCastException if the host activity is not MainActivity.
        requireActivity().let { it as MainActivity }.setSupportActionBar(binding.toolbar.root as Toolbar)

        val toolbarTitle = getString(R.string.devices_combination_toolbar_title)
        val toolbarModel = ToolbarModel(toolbarTitle)
        val progressModel = ProgressModel(
            30,
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        )

        val app = requireActivity().application
        val factory = DevicesCombinationViewModel.Factory(app, true, toolbarModel, progressModel)
        // Scoped to this fragment: if a view model already exists, as after a configuration
        // change, the factory is skipped and that instance is returned, and hintColor and
        // toolbarInteractions below are set on it again.
        viewModel = ViewModelProvider(this, factory)[DevicesCombinationViewModel::class.java]
        viewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple)

        binding.viewModel = viewModel
        viewModel.toolbarInteractions = this
    }

    override fun onNextStepPressed() {
        super.onNextStepPressed()

        // args is read lazily here, so missing or null arguments surface as an exception at this
        // point.
        navigate(
            DevicesCombinationFragmentDirections.actionDevicesCombinationFragmentToDevicesSearchFragment(
                args.ambientId, args.plantId, args.deviceName
            )
        )
    }

    override fun onClosePressed() { onBackPressed() }
    /**
     * Pops back to devices_list_fragment and keeps that destination on the stack; onClosePressed
     * delegates here, so close and back act the same.
     */
    override fun onBackPressed() { popBackStack(R.id.devices_list_fragment, false) }

}
