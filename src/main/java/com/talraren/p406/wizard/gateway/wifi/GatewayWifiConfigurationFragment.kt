/*
 * Wizard step that shows the phone's current Wi-Fi network and lets the user carry on the gateway
 * setup with it. onViewCreated builds the view model from toolbar and progress models, binds it to
 * the layout and fills the network fields through setNetworkInfo. A broadcast receiver, registered
 * in onResume and removed in onPause, refreshes those fields whenever Wi-Fi or connectivity state
 * changes. Proceeding either opens a password step or asks the view model to finish, and the
 * configurationFinished observer then moves to connection verification.
 */
package com.talraren.p406.wizard.gateway.wifi

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.wifi.WifiInfo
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
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.gateway.GatewayRxTxConfigurationFragmentDirections
import com.talraren.p406.wizard.gateway.GatewayWifiConfigurationViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class GatewayWifiConfigurationFragment : WizardBaseFragment() {
    private lateinit var mViewModel: GatewayWifiConfigurationViewModel
    private lateinit var mBinding: GatewayWifiConfigurationFragmentBinding

    private val args: GatewayWifiConfigurationFragmentArgs by navArgs()

    private var connectionInfo: WifiInfo? = null
    /**
     * Close in the error dialog runs onBackPressed, which here navigates home instead of popping
     * one screen.
     */
    private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onRetryButton() {
        }

        override fun onCloseButton() { onBackPressed() }
    }
    companion object {
        fun newInstance(): GatewayWifiConfigurationFragment {
            return GatewayWifiConfigurationFragment()
        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        mBinding = GatewayWifiConfigurationFragmentBinding.inflate(inflater)


        // Lets the binding observe the view model's LiveData fields, so values posted by
        // setNetworkInfo reach the layout.
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val mainActivity = requireActivity()
        val application = mainActivity.application
        println("TETETEET")

        val title = getString(R.string.gateway_list_wifi_toolbar_title)
        val toolbarModel =
            ToolbarModel(title)

        // Entry from home starts the bar at 20. Arriving from inside the setup flow starts it at
        // 50, further along the wizard.
        val incomingProgress = if (args.isFromHome) 20 else 50
        val newDrawableRestart =
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green)

        val progressModel = ProgressModel(incomingProgress, newDrawableRestart)

        // ViewModelProvider returns an existing view model for this fragment if there is one, so
        // the factory's arguments only take effect when it first creates the view model.
        val factory = GatewayWifiConfigurationViewModel.Factory(application, toolbarModel, progressModel)

        mViewModel =
            ViewModelProvider(this, factory)[GatewayWifiConfigurationViewModel::class.java]

        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green))

        mBinding.setViewModel(mViewModel)

        mViewModel.setToolbarInteractions(this)

        // Fills the fields once now, so a network is shown before the receiver registered in
        // onResume gets any broadcast.
        setNetworkInfo(requireContext())

        mBinding.btnProceedWithoutWifi.visibility = View.INVISIBLE

        mBinding.btnProceedWithWifi.setOnClickListener {
            // A null or empty name leaves nothing to configure, so the click does nothing.
            if (mViewModel.networkName.value == null || TextUtils.isEmpty(mViewModel.networkName.value))
                return@setOnClickListener

            // Networks flagged as having a password go to password entry with the name and
            // isFromHome. Open networks finish at once and wait for configurationFinished.
            if (mViewModel.isWifiWithPassword.value == true) {
                val action = mViewModel.networkName.value?.let {
                    GatewayWifiConfigurationFragmentDirections.actionGatewayWifiConfigurationFragmentToGatewayUpdateWifiPasswordFragment(
                        it, args.isFromHome
                    )
                }
                navigate(action)
            } else {
                mViewModel.finishWifiConfiguration(mViewModel.networkName.value)
            }
        }

        mBinding.msgQuestion.setOnClickListener { onTellMeHowClick() }
        mBinding.message.setText(getString(R.string.gateway_edit_wifi_message))

        mViewModel.configurationFinished.observe(this.viewLifecycleOwner) {
            // Only a true value moves on, and a false emission is ignored.
            if (!it) return@observe

            val action = GatewayWifiConfigurationFragmentDirections.actionGatewayUpdateWifiConfigurationFragmentToGatewayUpdateWifiVerifyConnectionFragment()
            navigate(action)
        }

        mViewModel.errorMessage.observe(this.viewLifecycleOwner) { errorMessage -> showErrorDialog(errorMessage, mErrorCallback) }
    }

    fun onTellMeHowClick() {
        navigate(R.id.action_gateway_update_wifi_configuration_fragment_to_gatewayHelperH015Fragment)
    }

    override fun onNextStepPressed() {
        super.onNextStepPressed()
        // Unlike the proceed button, this path sends an empty name when none is known and skips
        // the password check.
        val action =
            GatewayWifiConfigurationFragmentDirections.actionGatewayWifiConfigurationFragmentToGatewayUpdateWifiPasswordFragment(
                mViewModel.networkName.value ?: "", args.isFromHome
            )
        navigate(action)
    }

    override fun onClosePressed() {
        // From home, close pops the gateway start flow. Otherwise it goes home through
        // onBackPressed.
        if (args.isFromHome) {
            navigate(GatewayRxTxConfigurationFragmentDirections.gatewayStartPop())
        } else {
            onBackPressed()
        }
    }

    override fun onBackPressed() {
        navigate(R.id.action_global_home)
    }

    override fun onResume() {
        super.onResume()
        // Listens for both Wi-Fi on/off and connectivity changes, because a network can connect
        // after the radio is already on.
        val filter = IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION)
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION)
        (requireActivity() as? MainActivity)?.registerReceiver(wifiStateChanged, filter)
    }

    /**
     * Removes the receiver added in onResume, so each resume's registration is paired with one
     * removal.
     */
    override fun onPause() {
        super.onPause()
        (requireActivity() as? MainActivity)?.unregisterReceiver(wifiStateChanged)
    }

    private val wifiStateChanged: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            setNetworkInfo(context)
        }
    }

    /**
     * Whether the button is enabled depends on a connected Wi-Fi network from getWifiStatus, not
     * on the radio state. For example, with the radio on but not joined to any network, the button
     * is disabled, the name shows the no-connection text and the info is cleared. postValue
     * applies the values on the main thread later, so this can run from the receiver callback too.
     */
    private fun setNetworkInfo(context: Context) {
        val wifiManager = context.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val isWifiEnabled = getWifiStatus(context)

        connectionInfo = wifiManager.connectionInfo
        if (!isWifiEnabled) {
            mBinding.btnProceedWithWifi.isEnabled = false
            mViewModel.networkName.postValue(getString(R.string.gateway_wifi_no_connection))
            mViewModel.networkInfo.postValue("")
        } else {
            mBinding.btnProceedWithWifi.isEnabled = true
            // WifiUtils.getWifiInfo returns a pair. Its first item is shown as network info and
            // its second sets the password flag, while the raw RSSI is forwarded for the signal
            // level.
            if (connectionInfo != null) {
                val wifiName =
                    WifiUtils.getWifiName(connectionInfo!!)
                val wifiInfo =
                    WifiUtils.getWifiInfo(wifiManager, connectionInfo!!)
                val wifiStrength = wifiInfo.first
                val wifiPassword = wifiInfo.second
                mViewModel.networkName.postValue(wifiName)
                mViewModel.networkInfo.postValue(wifiStrength)
                mViewModel.isWifiWithPassword.postValue(wifiPassword)
                mViewModel.wifiRssiLevel.postValue(connectionInfo!!.rssi)
            }
        }
    }

    /**
     * Checks every network and ORs in the connected state of each Wi-Fi one. So a disconnected
     * Wi-Fi entry followed by a connected one gives true, no Wi-Fi entries give false, and
     * networks with null info are skipped.
     */
    private fun getWifiStatus(context: Context): Boolean {
        var isWifiEnabled = false
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        for (network in manager.allNetworks) {
            val netInfo = manager.getNetworkInfo(network) ?: continue
            if (netInfo.type == ConnectivityManager.TYPE_WIFI) {
                isWifiEnabled = isWifiEnabled or netInfo.isConnected
            }
        }
        return isWifiEnabled
    }
}
