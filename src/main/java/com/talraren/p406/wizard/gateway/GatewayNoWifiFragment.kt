/*
 * Shows the gateway wizard step for a plant without wifi. It installs the binding's toolbar as the
 * activity's action bar, builds a GatewayNoWifiViewModel through its factory and binds it to the
 * layout. The setup wifi button pops the back stack, while the next-step action navigates to plant
 * verification.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.GatewayNoWifiFragmentBinding
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayNoWifiFragment : WizardBaseFragment() {

    private lateinit var mBinding: GatewayNoWifiFragmentBinding
    private lateinit var mViewModel: GatewayNoWifiViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = GatewayNoWifiFragmentBinding.inflate(inflater)
        // Lets the binding's LiveData expressions follow the view lifecycle rather than the
        // fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        (requireActivity() as MainActivity).apply {
            // Assumes the hosting activity is MainActivity, and the cast throws otherwise.
            setSupportActionBar(mBinding.toolbar.root as Toolbar)
        }

        val toolbarModel = ToolbarModel(getString(R.string.gateway_toolbar_title), isVisBack = false,
            isVisClose=true)


        val mICustomProgresBar = ProgressModel(
            60,
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white)
        )

        val viewModelFactory: ViewModelProvider.Factory = GatewayNoWifiViewModel.Factory(
            requireActivity().application,
            toolbarModel,
            mICustomProgresBar,
            getString(R.string.gateway_first_step_message)
        )
        // Scoped to this fragment, so the factory runs only when no instance exists yet and the
        // same view model survives configuration changes.
        mViewModel =
            ViewModelProvider(this, viewModelFactory)[GatewayNoWifiViewModel::class.java]
        mViewModel.toolbarInteractions = this

        // Attach view model to the binding, for data communication purpose
        mBinding.viewModel = mViewModel

        // Goes back to the previous screen instead of moving forward in the wizard.
        mBinding.btnSetupWifi.setOnClickListener { this.popBackStack() }
    }

    override fun onNextStepPressed() {
        navigate(R.id.action_gatewayNoWifiFragment_to_nav_verify_plant)
    }

}
