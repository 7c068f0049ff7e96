/*
 * Wizard screen where the user types the password for the network whose ssid arrives in the
 * navigation arguments. onViewCreated builds the toolbar and progress models and gets the view
 * model through its factory. It then observes three values: password changes toggle the Confirm
 * button, configurationFinished navigates to the connection check, and errorMessage opens a
 * two-option dialog. Confirm and Next both hide the keyboard and then call finishWifiConfiguration
 * after 200 ms through a main-looper handler. onDestroyView drops that pending call.
 */
package com.talraren.p406.wizard.gateway

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.GatewayWifiPasswordFragmentBinding
import com.talraren.p406.utils.error.ErrorTwoOptionsDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayWifiPasswordFragment : WizardBaseFragment() {

    private val args: GatewayWifiPasswordFragmentArgs by navArgs()
    private lateinit var mViewModel: GatewayWifiPasswordViewModel
    private lateinit var mBinding: GatewayWifiPasswordFragmentBinding
    /**
     * Tied to the main looper, so the delayed call runs on the UI thread and can be cancelled in
     * onDestroyView.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        mBinding = GatewayWifiPasswordFragmentBinding.inflate(inflater)
        // Lets data-binding expressions follow LiveData only while the view exists.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarModel = ToolbarModel(getString(R.string.gateway_list_wifi_toolbar_title),
            isVisNext = false)

        val dr = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green)
        val progressModel = ProgressModel(50, dr)
        val factory = GatewayWifiPasswordViewModel.Factory(requireActivity().application, args.ssid, toolbarModel, progressModel)
        // The provider is scoped to this fragment, so the factory, and the ssid it captures, is
        // used only when no view model exists yet.
        mViewModel = ViewModelProvider(this,factory).get(GatewayWifiPasswordViewModel::class.java)
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green)

        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = this

        // Next is hidden on every change. Confirm shows only for non-empty text, so for example ""
        // hides it and "a" shows it.
        mViewModel.password.observe(viewLifecycleOwner, {
            mViewModel.visNext.postValue(false)
            mViewModel.visConfirm.postValue(!TextUtils.isEmpty(it))
        })

        mViewModel.configurationFinished.observe(viewLifecycleOwner, {
            // Only a true value navigates, and args.isFromHome is passed on to the next screen.
            if (it) {
                navigate(
                    GatewayWifiPasswordFragmentDirections.actionGatewayWifiPasswordFragmentToGatewayWifiVerifyConnectionFragment(args.isFromHome))
            }
        })

        mViewModel.errorMessage.observe(viewLifecycleOwner, {
            showErrorTwoOptionsDialog(it, mErrorCallback)
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.password.removeObservers(viewLifecycleOwner)
        // Removes a finish call still waiting in its delay, so it cannot fire after the view is
        // gone.
        mHandler.removeCallbacksAndMessages(null)
    }

    override fun onConfirmPressed() {
        hideKeyboard()
        // Each press posts its own delayed call, so two presses within 200 ms queue two calls.
        mHandler.postDelayed({ mViewModel.finishWifiConfiguration(args.ssid) }, 200)
    }

    override fun onClosePressed() {
        popBackStack()
    }

    override fun onBackPressed() {
        popBackStack()
    }

    override fun onNextStepPressed() {
        // Next follows the same path as Confirm.
        onConfirmPressed()
    }

    private val mErrorCallback : ErrorTwoOptionsDialogCallback = object : ErrorTwoOptionsDialogCallback {
        override fun onCloseButton() {
            onBackPressed()
        }

        override fun onRetryButton() {
        }

        override fun onIgnoreAndProceedButton() {
            // Skips ahead to plant verification without waiting for the configuration to finish.
            navigate(GatewayWifiPasswordFragmentDirections.actionGatewayWifiPasswordFragmentToNavVerifyPlant())
        }
    }

    companion object {

        fun newInstance() = GatewayWifiPasswordFragment()
    }
}
