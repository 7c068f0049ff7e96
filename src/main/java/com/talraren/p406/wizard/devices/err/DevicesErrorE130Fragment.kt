/*
 * Shows an E130 warning dialog in the devices wizard, choosing its image and message from the
 * gauge configuration passed in the navigation arguments. onCreateView inflates the data-binding
 * layout. onViewCreated then installs the toolbar, reads the configStatus argument, obtains a
 * DevicesErrorE130ViewModel through its Factory, binds it, and fills in the gauge-specific
 * content. Closing the dialog only pops the back stack.
 */
package com.talraren.p406.wizard.devices.err

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.data.model.GaugeConfigStatus
import com.talraren.p406.databinding.DevicesErrorE130FragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class DevicesErrorE130Fragment : WizardDialogBaseFragment() {

    private lateinit var mViewModel: DevicesErrorE130ViewModel
    private lateinit var mBinding: DevicesErrorE130FragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DevicesErrorE130FragmentBinding.inflate(inflater)
        // Ties bound LiveData to the view's lifecycle, so updates stop when the view is destroyed
        // even if the fragment object lives on.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)
        val toolbarModel = ToolbarModel(getString(R.string.warning) + "!")
        val application = requireActivity().application
        val gaugeConfigStatus: GaugeConfigStatus =
            DevicesErrorE130FragmentArgs.fromBundle(requireArguments()).configStatus
        val factory = DevicesErrorE130ViewModel.Factory(application, toolbarModel)
        // The factory is used only when this fragment has no stored instance yet. After a
        // configuration change the existing view model is returned, and the freshly built
        // toolbarModel goes unused.
        mViewModel = ViewModelProvider(this, factory)
            .get(DevicesErrorE130ViewModel::class.java)
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
        // Show which gauge is missing, based on the configured one
        if (gaugeConfigStatus == GaugeConfigStatus.ProductionOnly) {
            // With ProductionOnly the text reports the exchange gauge as absent, and with
            // ExchangeOnly it reports the production gauge. Any other status keeps the layout's
            // own image and text.
            mBinding.img1.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.component_105_1)
            )
            mBinding.txtE130Top.text = getString(R.string.err_exchange_gauge_not_present)
        } else if (gaugeConfigStatus == GaugeConfigStatus.ExchangeOnly) {
            mBinding.img1.setImageDrawable(
                ContextCompat.getDrawable(requireContext(), R.drawable.component_106_1)
            )
            mBinding.txtE130Top.text = getString(R.string.err_production_gauge_not_present)
        }
    }

    override fun onClosePressed() {
        popBackStack()
    }

    companion object {
        /**
         * The fragment is returned without arguments, so whoever shows it must supply configStatus
         * before its view is created, or requireArguments throws.
         */
        fun newInstance(): DevicesErrorE130Fragment {
            return DevicesErrorE130Fragment()
        }
    }
}
