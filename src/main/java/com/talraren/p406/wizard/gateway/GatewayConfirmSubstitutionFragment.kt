/*
 * Shows the screen that confirms a gateway substitution and moves the wizard on to the second
 * gateway step when the user proceeds. onCreateView inflates the binding, and onViewCreated then
 * builds a toolbar model with the substitution title, gets the view model through its factory,
 * binds it to the layout and registers this fragment for toolbar callbacks. The proceed button
 * calls ExecuteGatt.clearInstance before navigating and forwards the isFromHome value this screen
 * received. Closing and going back both pop the back stack.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.databinding.GatewayConfirmSubstitutionFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class GatewayConfirmSubstitutionFragment : WizardDialogBaseFragment() {

    private val args: GatewayConfirmSubstitutionFragmentArgs by navArgs()

    private lateinit var mBinding: GatewayConfirmSubstitutionFragmentBinding
    private lateinit var mViewModel: GatewayConfirmUpdateViewModel

    companion object {
        fun newInstance() = GatewayConfirmSubstitutionFragment()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = GatewayConfirmSubstitutionFragmentBinding.inflate(inflater)
        // Binding expressions observe data against the view's lifecycle rather than the
        // fragment's, so they stop updating once the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = ToolbarModel(getString(R.string.gateway_substitution_confirm_title))

        // The provider is scoped to this fragment, so the same view model instance survives
        // configuration changes and the factory only builds one on the first request.
        mViewModel = ViewModelProvider(
            this,
            GatewayConfirmUpdateViewModel.Factory(requireActivity().application, model)
        ).get(GatewayConfirmUpdateViewModel::class.java)

        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this

        mBinding.btnProceed.setOnClickListener {
            // Clearing happens before navigate, and isFromHome is passed through unchanged so the
            // second step sees the same value this screen got.
            ExecuteGatt.clearInstance()
            val action = GatewayConfirmSubstitutionFragmentDirections
                .actionGatewayConfirmSubstitutionFragmentToGatewaySecondStepFragment(args.isFromHome)
            navigate(action)
        }
    }

    /**
     * Delegating to onBackPressed makes the close button and the back action behave the same way.
     */
    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        popBackStack()
    }

}
