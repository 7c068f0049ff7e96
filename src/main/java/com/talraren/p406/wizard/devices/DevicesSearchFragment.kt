/*
 * Runs the device-search step of a setup wizard: it scans for Bluetooth devices, rejects any that
 * already advertise the mesh proxy service, and moves on to the firmware check once the search
 * view model accepts the device type. onViewCreated builds the view model, wires observers and
 * registers navListener, and that listener starts the scan whenever this destination becomes
 * current. A found device goes to checkDevicesNumberAndConfiguration, and each
 * canConfigureNewDevice emission switches to a white loading animation, waits two seconds and then
 * navigates. Scanning stops when the help text is tapped and in onDestroyView, and Bluetooth state
 * changes either restart it or show an error.
 */
package com.talraren.p406.wizard.devices

import android.animation.Animator
import android.content.Context
import android.graphics.ColorFilter
import android.os.Bundle
import android.os.ParcelUuid
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.SimpleColorFilter
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.databinding.DevicesSearchFragmentBinding
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class DevicesSearchFragment() : WizardDialogBaseFragment(), HasAndroidInjector,
    MainActivity.BluetoothStateInterface {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var mBinding: DevicesSearchFragmentBinding
    private lateinit var mViewModel: DevicesSearchViewModel

    /**
     * Created on first access and scoped to this fragment, so it must not be touched before the
     * fragment is attached, because requireActivity throws until then.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        val application = requireActivity().application
        val factory = ConnectionViewModel.Factory(application)
        ViewModelProvider(this, factory).get(ConnectionViewModel::class.java)
    }

    /**
     * deviceName and ambientId from these arguments are passed on unchanged to the firmware-check
     * destination.
     */
    private val args: DevicesCombinationFragmentArgs by navArgs()

    /**
     * Scanning starts, with no UUID filter, only when the Bluetooth check returns true; otherwise
     * nothing more happens here, and onBluetoothStateChanged(true) calls this again.
     */
    fun initStartScan() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            connectionViewModel.scan(
                fragment = this,
                filterUuid = BleMeshManager.UUID_NO_FILTER
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DevicesSearchFragmentBinding.inflate(inflater)
        // Lets LiveData bound in the layout update while the view lifecycle is active.
        mBinding.setLifecycleOwner(viewLifecycleOwner)

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)

        val toolbarModel = ToolbarModel(
            toolbarTitle = getString(R.string.devices_configuration_toolbar_title),
            isVisBack = false,
            isVisClose = true
        )
        val background = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        val progressModel = ProgressModel(50, background)


        val application = requireActivity().application
        val viewModelFactory = DevicesSearchViewModel.Factory(
            application = application,
            startAnimation = true,
            toolbarModel = toolbarModel,
            progressModel = progressModel,
            isFromDetail = false,
            deviceId = null
        )

        // The provider returns any existing instance for this fragment, so the factory arguments
        // take effect only the first time.
        mViewModel = ViewModelProvider(this, viewModelFactory)
            .get(DevicesSearchViewModel::class.java)
        mViewModel.setHintColor(
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple)
        )

        mBinding.setViewModel(mViewModel)
        mViewModel.setToolbarInteractions(this)


        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {

            }

            override fun onAnimationEnd(animator: Animator) {

            }

            override fun onAnimationCancel(animator: Animator) {

            }

            override fun onAnimationRepeat(animator: Animator) {

            }
        })

        // Blank messages are skipped so that clearing the text opens no dialog; if errorMessage is
        // null, no observer is attached.
        mViewModel.errorMessage?.observe(viewLifecycleOwner) {
            if (it.isBlank()) return@observe
            showErrorDialog(it, mErrorDialogCB, true, false)
        }


        mBinding.subMessage.apply {
            val subMessageText = getString(R.string.devices_config_help_submessage) +
                    " " + getString(R.string.how_to_do_it)

            // The helper receives the full sentence and the how-to-do-it substring to style
            // separately; both colors passed are white.
            text = Utils.makeTextUnderlineBase(
                subMessageText,
                getString(R.string.how_to_do_it),
                ContextCompat.getColor(requireContext().applicationContext, R.color.white),
                ContextCompat.getColor(requireContext().applicationContext, R.color.white),
            )

            setOnClickListener {
                // Scanning stops before leaving for the helper screen; coming back makes
                // navListener fire for this destination, which starts scanning again.
                connectionViewModel.stopScan(fragment = this@DevicesSearchFragment)
                navigate(DevicesSearchFragmentDirections.actionDevicesSearchFragmentToDevicesHelperH001Fragment())
            }
        }

        // Registering also calls the listener at once with the current destination, which starts
        // the first scan; the listener is not lifecycle-aware, so onDestroyView removes it.
        findNavController().addOnDestinationChangedListener(navListener)

        //Listener to check if we can configure new device
        mViewModel.canConfigureNewDevice.observe(viewLifecycleOwner) {
            // Work is launched on IO but switches straight to Main, so the UI calls run on the
            // main thread and delay suspends without blocking it.
            lifecycleScope.launch(Dispatchers.IO) {
                //Loading screen
                withContext(Dispatchers.Main) {
                    setLayoutWithDelay()

                    // The loading animation stays visible for 2000 ms before navigating; if the
                    // emitted device type is null, navigate receives null instead of a direction.
                    delay(2000)
                    navigate(
                        it?.let { deviceType ->
                            DevicesSearchFragmentDirections.actionDevicesSearchFragmentToFirmwareCheck(
                                args.deviceName, args.ambientId, deviceType
                            )
                        }
                    )
                }
            }
        }

        initConnectionListeners()
    }

    private val navListener = object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(
            controller: NavController,
            destination: NavDestination,
            arguments: Bundle?
        ) {

            Timber.i("NAV CHANGED to destination: %s", destination.id)

            if (destination.id == R.id.devices_search_fragment) {
                initStartScan()
            }
        }
    }

    private fun initConnectionListeners() {
        connectionViewModel.errorLiveData.observe(viewLifecycleOwner) {
            showErrorDialog(it.message, mErrorDialogCB)
        }

        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {
            // Any null along the chain (no scan result, record or UUID list) yields false. For
            // example, a record that lists only other UUIDs is treated as not provisioned, while
            // one containing MESH_PROXY_UUID is rejected.
            val isAlreadyProvisioned = it.device.scanResult?.scanRecord?.serviceUuids?.contains(
                ParcelUuid(BleMeshManager.MESH_PROXY_UUID)
            ) == true
            if (isAlreadyProvisioned) {
                showErrorDialog(
                    getString(R.string.error_device_already_provisioned),
                    mErrorDialogCB, true, true
                )
                return@observe
            }

            //We check device configuration and number
            mViewModel.checkDevicesNumberAndConfiguration(it.deviceType)
        }
    }

    /**
     * Swaps the view into its loading state: a new animation, a hidden back button, a changed
     * message and hidden help text.
     */
    internal fun setLayoutWithDelay() {
        mBinding.animationView.setAnimation("loading.json")
        mBinding.animationView.playAnimation()

        val colorFilter =
            SimpleColorFilter(ContextCompat.getColor(requireContext(), R.color.white))
        // The "**" wildcard matches every layer, so the white color filter tints the whole
        // animation.
        val keyPath = KeyPath("**")
        val callback: LottieValueCallback<ColorFilter> =
            LottieValueCallback<ColorFilter>(colorFilter)
        mBinding.animationView.addValueCallback(
            keyPath,
            LottieProperty.COLOR_FILTER, callback
        )

        // postValue queues the update for the main thread rather than setting it immediately.
        mViewModel.visBack.postValue(false)

        mBinding.message.text =
            getString(R.string.devices_configuration_hint_text)
        mBinding.subMessage.visibility = View.GONE
    }

    override fun onDestroyView() {
        // Scanning stops and the navigation listener is removed here, before super, while
        // viewLifecycleOwner is still available.
        connectionViewModel.stopScan(this)

        mViewModel.errorMessage?.removeObservers(viewLifecycleOwner)
        findNavController().removeOnDestinationChangedListener(navListener)
        super.onDestroyView()
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Pops back to the name screen and keeps it on the stack, because inclusive is false.
        popBackStack(R.id.devices_name_fragment, false)
    }

    /**
     * Turning Bluetooth on restarts the scan through the same check; turning it off shows an error
     * dialog instead.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            initStartScan()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * The injection runs before super.onAttach, so androidInjector is already set by the time
     * attachment continues.
     */
    override fun onAttach(context: Context) {
        //Inject android
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    companion object {
        fun newInstance() = DevicesSearchFragment()
    }

    override fun onErrorRetryButton() {
        // Retry restarts the scan; any exception is printed and swallowed so the dialog callback
        // does not propagate it.
        try {
            initStartScan()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onErrorCloseButton() {
        // Closing the error pops back to the device list screen and keeps that screen on the
        // stack.
        popBackStack(R.id.devices_list_fragment, false)
    }
}
