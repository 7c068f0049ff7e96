/*
 * Shows the phone's current Wi-Fi network during a gateway setup wizard step and lets the user
 * either continue with that network or skip Wi-Fi. While the fragment is resumed, a broadcast
 * receiver reads the connection state and posts the network name, details, security flag and
 * signal level into the view model, which the data-bound layout displays. Continuing with a
 * secured network opens a password screen. An open network is handed to the view model, whose
 * configurationFinished signal moves on to connection verification. View model errors open a
 * two-option dialog.
 */
package com.talraren.p406.wizard.gateway

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiManager
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs

import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.GatewayWifiConfigurationFragmentBinding
import com.talraren.p406.utils.WifiUtils
import com.talraren.p406.utils.error.ErrorTwoOptionsDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayWifiConfigurationFragment : WizardBaseFragment() {

    private lateinit var mBinding: GatewayWifiConfigurationFragmentBinding

    private val args: GatewayWifiConfigurationFragmentArgs by navArgs()

    private lateinit var mViewModel: GatewayWifiConfigurationViewModel

    /**
     * The close choice reuses onBackPressed, so it leaves the step the same way as the toolbar.
     * The ignore choice skips Wi-Fi verification and goes straight to plant verification.
     */
    private val mErrorTwoOptionsCallback = object : ErrorTwoOptionsDialogCallback {
        override fun onRetryButton() {
        }

        override fun onCloseButton() {
            this@GatewayWifiConfigurationFragment.onBackPressed()
        }

        override fun onIgnoreAndProceedButton() {
            // procedere nonostante l'errore
            navigate(GatewayWifiConfigurationFragmentDirections.actionGatewayWifiConfigurationFragmentToNavVerifyPlant())
        }
    }

    companion object {
        fun newInstance() = GatewayWifiConfigurationFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = GatewayWifiConfigurationFragmentBinding.inflate(inflater)
        // Needed so LiveData bound in the layout refreshes with the view's lifecycle and stops
        // when the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application
        val toolbarModel = ToolbarModel(getString(R.string.gateway_list_wifi_toolbar_title), false)
        val progressModel = ProgressModel(50, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green))
        // A factory is required because the view model takes the application, toolbar and progress
        // models as constructor arguments. Scoping it to this fragment keeps the same instance
        // across view recreation.
        val viewModelFactory : ViewModelProvider.Factory = GatewayWifiConfigurationViewModel.Factory(application, toolbarModel, progressModel)
        mViewModel = ViewModelProvider(this, viewModelFactory)[GatewayWifiConfigurationViewModel::class.java]
        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green))
        mBinding.viewModel = mViewModel
        // Passes this fragment as the toolbar handler, so toolbar actions reach onClosePressed and
        // onBackPressed below.
        mViewModel.setToolbarInteractions(this)

        mBinding.btnProceedWithoutWifi.setOnClickListener {
            navigate(GatewayWifiConfigurationFragmentDirections.actionGatewayWifiConfigurationFragmentToGatewayRxtxConfigurationFragment())
        }

        mBinding.btnProceedWithWifi.setOnClickListener {
            // The button is only made visible once a connected network has been read, but an empty
            // or missing name still makes the click do nothing.
            if (mViewModel.networkName.value != null && !TextUtils.isEmpty(mViewModel.networkName.value)) {
                // isWifiWithPassword must already hold a value, or the !! throws. setNetworkInfo
                // posts it in the same pass as the name.
                if (mViewModel.isWifiWithPassword.value!!)
                    navigate(GatewayWifiConfigurationFragmentDirections.actionGatewayWifiConfigurationFragmentToWifiPasswordFragment(mViewModel.networkName.value!!, args.isFromHome))
                else
                    mViewModel.finishWifiConfiguration(mViewModel.networkName.value)
            }
        }

        // Only a true value navigates, so a false emission keeps the user on this screen.
        mViewModel.configurationFinished.observe(viewLifecycleOwner) {
            if (it) navigate(GatewayWifiConfigurationFragmentDirections.actionGatewayWifiConfigurationFragmentToGatewayWifiVerifyConnectionFragment())
        }

        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorTwoOptionsDialog(it, mErrorTwoOptionsCallback)
        }

        // Tapping the network row behaves like the wizard's next-step action.
        mBinding.rlWifiItemContainer.setOnClickListener {
            onNextStepPressed()
        }

        mBinding.msgQuestion.setOnClickListener {
            onTellMeHowClick()
        }
    }
    fun onTellMeHowClick() {
        navigate(R.id.action_gateway_wifi_configuration_fragment_to_gatewayHelperH015Fragment2)
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    /**
     * Back always goes to the gateway second step rather than simply popping the back stack.
     */
    override fun onBackPressed() {
        navigate(GatewayWifiConfigurationFragmentDirections.actionGatewayWifiConfigurationFragmentToGatewaySecondStepFragment())
    }

    override fun onResume() {
        super.onResume()
        // Listens for both Wi-Fi on/off and general connectivity changes, because either can
        // change which network is shown.
        val intentFilter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        (requireActivity() as? MainActivity)?.registerReceiver(wifiStateChanged, intentFilter)
    }

    /**
     * Unregisters what onResume registered, so the receiver runs only while the screen is in the
     * foreground. Both calls skip together if the activity is not a MainActivity.
     */
    override fun onPause() {
        super.onPause()
        (requireActivity() as? MainActivity)?.unregisterReceiver(wifiStateChanged)
    }

    // Refreshes the shown network whenever Wi-Fi or connectivity state changes
    private val wifiStateChanged: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setNetworkInfo(context)
        }
    }

    /**
     * Requires a connected, enabled Wi-Fi with a non-empty SSID. If the outer check passes but the
     * detailed state is not yet CONNECTED, nothing is updated and the previous values stay shown.
     * For example, turning Wi-Fi off fails the outer check: the name becomes the no-connection
     * text, the details are cleared and the proceed button is hidden. The security flag and signal
     * level keep their old values.
     */
    private fun setNetworkInfo(context: Context) {
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val connectionInfo = wifiManager.connectionInfo
        if (networkInfo!!.isConnected && wifiManager.isWifiEnabled && connectionInfo != null && !TextUtils.isEmpty(connectionInfo.ssid)) {
            if (networkInfo.detailedState == NetworkInfo.DetailedState.CONNECTED) {
                val name = WifiUtils.getWifiName(connectionInfo)
                // Returns the details text together with whether the network needs a password.
                val (wifiInfo, isSecured) = WifiUtils.getWifiInfo(wifiManager, connectionInfo)

                // postValue queues these updates for the main thread. The button visibility below
                // is set directly, because the receiver's onReceive runs on the main thread.
                mViewModel.networkName.postValue(name)
                mViewModel.networkInfo.postValue(wifiInfo)
                mViewModel.isWifiWithPassword.postValue(isSecured)
                mViewModel.wifiRssiLevel.postValue(connectionInfo.rssi)

                mBinding.btnProceedWithWifi.visibility = View.VISIBLE
            }
        } else {
            mViewModel.networkName.postValue(getString(R.string.gateway_wifi_no_connection))
            mViewModel.networkInfo.postValue("")
            mBinding.btnProceedWithWifi.visibility = View.GONE
        }
    }
}
