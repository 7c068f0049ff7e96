/*
 * Shows the gateway Wi-Fi password step of the wizard and hands the typed password to its view
 * model. The view model is built from the nav-arg ssid, a toolbar model and a progress model.
 * Observers then tie it to the screen: the password drives the Confirm button, a finished
 * configuration moves on to the connection check, and an error opens a dialog. Confirm hides the
 * keyboard and, 200 ms later through the shared main-thread handler, asks the view model to finish
 * the setup. Leaving the view removes two observers and any delayed call still waiting.
 */
package com.talraren.p406.wizard.gateway.wifi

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
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.gateway.GatewayWifiPasswordViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayWifiPasswordFragment : WizardBaseFragment() {

    private lateinit var mBinding: GatewayWifiPasswordFragmentBinding
    private lateinit var mViewModel: GatewayWifiPasswordViewModel
    private val args: GatewayWifiPasswordFragmentArgs by navArgs()
    /**
     * Holds only the delayed confirm call, and onDestroyView clears it, so the call can't reach
     * the view model once the view is gone.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = GatewayWifiPasswordFragmentBinding.inflate(inflater)
        // Tying the binding to the view lifecycle lets LiveData in the layout update the screen
        // and stop when the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarModel = ToolbarModel(
            getString(R.string.gateway_list_wifi_toolbar_title),
            false,
        )

        // Progress depends on the entry path: from home it is 50, otherwise 70.
        val progressAmount = if (args.isFromHome) 50 else 70

        val progressModel = ProgressModel(
            progressAmount,
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_progress_bar_green
            )
        )

        val factory = GatewayWifiPasswordViewModel.Factory(
            requireActivity().application,
            args.ssid,
            toolbarModel,
            progressModel
        )

        // The factory is only used when no view model exists yet for this fragment; after
        // recreation the stored instance comes back and keeps its earlier ssid and models.
        mViewModel = ViewModelProvider(this, factory)[GatewayWifiPasswordViewModel::class.java]
        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_green
            )
        )
        mBinding.viewModel = mViewModel

        // The view model gets this fragment as its toolbar handler; the overrides in the region
        // below answer it.
        mViewModel.toolbarInteractions = this
        showKeyboard(mBinding.edtPassword)

        mViewModel.password.observe(
            viewLifecycleOwner
        ) { password: String ->
            mViewModel.visNext.postValue(false)
            // Next is hidden on every edit and Confirm is shown only for a non-empty password, so
            // typing "a" shows Confirm and clearing the field hides it; postValue applies both
            // later on the main thread.
            mViewModel.visConfirm.postValue(!TextUtils.isEmpty(password))
        }

        mViewModel.configurationFinished.observe(
            viewLifecycleOwner
        ) { configurationFinished: Boolean ->
            if (!configurationFinished) return@observe

            // isFromHome is passed on so the verify step knows which path led here.
            val action =
                GatewayWifiPasswordFragmentDirections.actionGatewayWifiPasswordFragmentToGatewayUpdateWifiVerifyConnectionFragment(
                    isFromHome = args.isFromHome
                )
            navigate(action)
        }

        mViewModel.errorMessage.observe(
            viewLifecycleOwner
        ) { pErrorMessage: String -> showErrorDialog(pErrorMessage, mErrorCallback) }

    }

    override fun onDestroyView() {
        if (mViewModel.password != null) {
            mViewModel.password.removeObservers(viewLifecycleOwner)
        }
        if (mViewModel.errorMessage != null) {
            mViewModel.errorMessage.removeObservers(viewLifecycleOwner)
        }
        // Drops a confirm posted less than 200 ms ago, so finishWifiConfiguration is not called
        // after the view is destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    //region implements ToolbarInteractions
    override fun onConfirmPressed() {
        hideKeyboard()
        // The view model is handed the ssid from the nav args, after a 200 ms delay that follows
        // the keyboard hide.
        mHandler.postDelayed({ mViewModel.finishWifiConfiguration(args.ssid) }, 200)
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Back does not pop this step; it jumps to home through the global action.
        navigate(R.id.action_global_home)
    }
    //endregion

    // ------------------------ ErrorCallback ----------------------------------------------
    private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {

        override fun onCloseButton() {
            this@GatewayWifiPasswordFragment.onBackPressed()
        }

        override fun onRetryButton() {}
    }

    companion object {
        // Returns the fragment of the same name from the parent gateway package
        fun newInstance(): com.talraren.p406.wizard.gateway.GatewayWifiPasswordFragment {
            return com.talraren.p406.wizard.gateway.GatewayWifiPasswordFragment()
        }
    }
}
