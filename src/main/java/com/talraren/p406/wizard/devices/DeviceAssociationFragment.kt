/*
 * Shows a wizard step whose toolbar offers close and next, and wires a DeviceAssociationViewModel
 * to the layout binding. onCreateView must run before onViewCreated, which uses the binding for
 * the action bar and builds the toolbar and progress models passed to the view model factory. Next
 * navigates on with the dmId received as a navigation argument, and close falls back to back
 * navigation.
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
import com.talraren.p406.databinding.DeviceAssociationFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class DeviceAssociationFragment : WizardBaseFragment() {

    private val args: DeviceAssociationFragmentArgs by navArgs()
    private lateinit var mBinding : DeviceAssociationFragmentBinding
    private lateinit var mViewModel : DeviceAssociationViewModel

    companion object {
        fun newInstance() = DeviceAssociationFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DeviceAssociationFragmentBinding.inflate(inflater)
        // Binding to the view lifecycle lets LiveData in the layout update and stop with the view
        // rather than with the fragment.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)

        val toolbarModel = ToolbarModel(
            toolbarTitle = getString(R.string.device_association_title),
            isVisClose = true,
            isVisNext = true
        )

        val progressBar = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        val progressModel = ProgressModel(20, progressBar)

        val viewModelFactory = DeviceAssociationViewModel.Factory(
            requireActivity().application,
            toolbarModel,
            progressModel
        )

        // The view model is scoped to this fragment, so an existing instance is reused when the
        // view is recreated. The factory, with its freshly built models, is used only when none
        // exists yet.
        mViewModel = ViewModelProvider(this, viewModelFactory).get(DeviceAssociationViewModel::class.java)

        // This is assigned after retrieval, so it is set again each time the view is created, even
        // on a reused view model.
        mViewModel.hintColor = ContextCompat.getDrawable(
            requireContext(), R.drawable.custom_hint_color_bar_dark_purple)

        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this
        mViewModel.dialogPermissionInteractions = this

    }

    override fun onNextStepPressed() {
        super.onNextStepPressed()
        // Forwards the same dmId, which is -1 when none was supplied.
        val action = DeviceAssociationFragmentDirections.actionDeviceAssociationFragmentToEnoceanQrCodeFragment(args.dmId)
        navigate(action)
    }

    override fun onClosePressed() {
        onBackPressed()
    }

}
