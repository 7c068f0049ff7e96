/*
 * Runs the wizard step that connects to a mesh proxy and sends configuration messages to a
 * magnetic contact accessory, or deletes an existing one. onViewCreated builds the view model and
 * checks Bluetooth, then scans for a proxy one second later if no mesh connection is ready. A
 * found device is connected, and once the mesh manager reports ready, initMessages runs after
 * three seconds. When allMessagesSent turns true, the step finishes with an animation and returns
 * to the device detail screen. The main-thread handler holds all delayed work and is cleared on
 * finish and in onDestroyView.
 */
package com.talraren.p406.wizard.devices.magneticcontact

import android.animation.Animator
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.MagneticContactEnablingPidFragmentBinding
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import no.nordicsemi.android.mesh.ApplicationKey

class MagneticContactEnablingPidFragment : WizardBaseFragment() {

    private lateinit var mBinding: MagneticContactEnablingPidFragmentBinding
    private lateinit var mViewModel: MagneticContactEnablingPidViewModel

    val connectionViewModel: ConnectionViewModel by lazy {
        ViewModelProvider(
            this, ConnectionViewModel.Factory(
                requireActivity().application
            )
        )[ConnectionViewModel::class.java]
    }

    private val args: MagneticContactEnablingPidFragmentArgs by navArgs()
    /**
     * Derived from the accessoryId navigation argument in onViewCreated, and chooses between the
     * delete and configure paths.
     */
    private var isDeleteOperation = false
    private var accessoryId : Long = 0

    /**
     * Posts to the main looper, so the delayed scan and initMessages calls run on the UI thread.
     */
    private val mHandler = Handler(Looper.getMainLooper())

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = MagneticContactEnablingPidFragmentBinding.inflate(
            inflater
        )
        mBinding.setLifecycleOwner(viewLifecycleOwner)
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        accessoryId = args.accessoryId
        // An accessoryId of 0 means a new configuration; any other value, for example 42, makes
        // this a delete operation, and 42 is later passed to deleteSystemFunction.
        isDeleteOperation =   accessoryId != 0L

        mViewModel = MagneticContactEnablingPidViewModel(
            requireActivity().application!!,
            ToolbarModel(getString(R.string.config), false),
            ProgressModel(
                if (isDeleteOperation) {
                    80
                } else 100, ContextCompat.getDrawable(
                    requireContext(), R.drawable.custom_progress_bar_purple
                )
            ),
            0,100,
            getString(R.string.devices_configuration_hint_text),"",
            DeviceType.Access_InterfaceContact,args.dmId
        )

        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_dark_purple
            )
        )

        mBinding.setViewModel(mViewModel)
        mViewModel.setToolbarInteractions(this)

        val  meshManager = connectionViewModel.connectionManager.meshViewModel.nrfMeshRepository.mMeshManagerApi

        // Takes the application key at index 0; the !! throws if the mesh network is null, and the
        // key itself must also be present because it is asserted non-null before the listeners are
        // set up.
        val appKey = meshManager.meshNetwork!!.getAppKey(0)

        // Scan for a proxy node only when no mesh connection is ready yet
        val bleMeshManager = connectionViewModel.connectionManager.meshViewModel.bleMeshManager
        if(bleMeshManager == null || !bleMeshManager.isDeviceReady)
        BleConnection.checkBluetooth(
            requireContext()
        ) {
            it.onEnabled {
                // The one-second delay is cancelled if the connection becomes ready first, because
                // the readiness observer clears the handler.
                mHandler.postDelayed({
                    initStartScan()
                }, 1000)
            }
            it.onDisabled {
                showErrorDialog(getString(R.string.error_descr_err_0111),mErrorDialogCB)
            }
        }


        // Runs whether or not a scan was started, so an already ready connection goes straight to
        // the readiness observer.
        initConnectionListeners(appKey!!)


        mBinding.circularProgressbar.setAnimation(
            Utils.getAnimationFromDeviceType(
                DeviceType.Access_InterfaceContact
            )
        )

        mViewModel.allMessagesSent.observe(
            viewLifecycleOwner
        ) {
            // Only a true emission finishes the step; false emissions are ignored.
            if (it) {
                mViewModel.progress.value = 100
                // In the delete path, the accessory is removed and the progress is set to 100
                // before the finishing animation.
                if (isDeleteOperation){
                    mViewModel.deleteSystemFunction(accessoryId)
                    mViewModel.progressValue.postValue(100)
                }
                finishConfiguration()
            }}
    }

    private fun initConnectionListeners(appKey : ApplicationKey) {
        connectionViewModel.errorLiveData.observe(
            viewLifecycleOwner
        ) {
            var error = it.message
            // A scan timeout gets a localized no-device message; every other error shows its own
            // message text.
            if (it.type == ConnectionManager.ErrorType.SCAN_TIMEOUT)
                error = getString(R.string.no_device_found)
            showErrorDialog(error,mErrorDialogCB)

        }
        connectionViewModel.deviceFound.observe(viewLifecycleOwner) {
            val d = it.device
            // Each emission of deviceFound starts a connection attempt to that device.
            connectionViewModel.connectionManager.meshViewModel.connect(requireContext(),d, false )
        }

        if (connectionViewModel.connectionManager.meshViewModel.isDeviceReady != null) {
            connectionViewModel.connectionManager.meshViewModel.isDeviceReady.observe(viewLifecycleOwner) {

                val bleMeshManager = connectionViewModel.connectionManager.meshViewModel.bleMeshManager
                // Readiness emissions are ignored until the mesh manager exists and reports the
                // device ready.
                if (bleMeshManager == null || !bleMeshManager.isDeviceReady) return@observe

                // Removing the observer makes sure initMessages is scheduled only once per view.
                connectionViewModel.connectionManager.meshViewModel.isDeviceReady.removeObservers(viewLifecycleOwner)
                // Drops any pending delayed scan before scheduling the message sending.
                mHandler.removeCallbacksAndMessages(null)
                mHandler.postDelayed({
                    // Sends the configuration messages three seconds after readiness; the delete
                    // flag is passed along so the view model can pick the message set.
                    mViewModel.initMessages(appKey, isDeleteOperation)
                }, 3000)
            }
        }
    }

    override fun onDestroyView() {
        // Cancels pending scans and message sends so they cannot touch the view after it is
        // destroyed.
        mHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    fun stopSearch() {
        connectionViewModel.connectionManager.stopSearch(this)
    }

    fun initStartScan() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            // A 60000 ms timeout gives 60 seconds of scanning; when it expires, the error observer
            // reports the SCAN_TIMEOUT case.
            connectionViewModel.scan(
                this,
                DeviceType.Access_InterfaceContact,
                BleMeshManager.MESH_PROXY_UUID,
                scanTimeout = 60000L,
            )
        }
    }

    private fun finishConfiguration() {
        // Clears any delayed work still queued, so nothing starts after the step has completed.
        mHandler.removeCallbacksAndMessages(null)
        var message = getString(R.string.gateway_fourth_step_message)
        message += "!"
        mBinding.messageSubheader.text = message
        checkAnimation()
    }

    private fun checkAnimation() {
        // Shows the blur overlay while the completion animation plays.
        mViewModel.visBlur.postValue(true)
        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Removing the listeners makes the end handler run only once, before the
                // navigation happens.
                mBinding.animationView.removeAllAnimatorListeners()
                mViewModel.visBlur.postValue(false)
                // Pops back to the device detail screen; passing false keeps that screen on the
                // stack.
                popBackStack(R.id.devices_detail_fragment,false)
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}
