/*
 * Checks the radio command step of the plant verification wizard over a BLE GATT link to the
 * gateway. Once the scan inherited from the parent class reports a gateway through scanResult, the
 * fragment connects with the mesh primary network key. It waits for the view model's gateway-ready
 * signal and then requests the green probe. The result comes back through publishGattResult and is
 * passed to the result screen. A delayed runnable on the main-thread handler reconnects if
 * readiness does not arrive in time, and onDestroyView cancels it and disconnects.
 */
package com.talraren.p406.wizard.verifyplant

import android.content.Context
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
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.gatt.ResultGatt
import com.talraren.p406.ble.gatt.model.BlacklistGreen
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.databinding.VerifyRadioCommandFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.error.ErrorTwoOptionsDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import dagger.android.AndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import no.nordicsemi.android.mesh.NetworkKey
import timber.log.Timber
import javax.inject.Inject

class VerifyRadioCommandFragment : VerifyPlantScanFragment(),
    ExecuteGattCallbacks, HasAndroidInjector
{

  @Inject internal lateinit var meshViewModel: GatewayProvisionerViewModel

  private val mHandler: Handler = Handler(Looper.getMainLooper())
  private lateinit var mViewModel: VerifyRadioCommandViewModel
  private lateinit var mBinding: VerifyRadioCommandFragmentBinding
  private lateinit var mSelectedNetKey: NetworkKey
  private val args: VerifyRadioCommandFragmentArgs by navArgs()
  private lateinit var mDevice: ExtendedBluetoothDevice

  private fun startRxTxConfiguration()
  {
    try {
      Timber.i("INIT TO SEND RXTX REQUEST")

      // Posted before connecting so the timeout covers the whole connect phase. It runs once,
      // since the runnable does not repost itself, and is cancelled when the gateway reports
      // ready.
      mHandler.postDelayed(mRetryRunnable, Constants.GW_READY_TIMEOUT)

      // Registers this fragment as the callback target, so GATT results arrive in
      // publishGattResult and the other ExecuteGattCallbacks overrides below.
      mViewModel.initExecuteGatt(mSelectedNetKey.key, this)

      mViewModel.connect(mDevice.device, false)

      // If isGatewayReady is null, no observer is attached and the probe is never requested from
      // here.
      mViewModel.isGatewayReady?.observe(viewLifecycleOwner, {

        if (!it) {
          Timber.w("GW NOT READY YET FOR RXTX COMMUNICATION")
        } else {
          hideErrorDialog()
          // Clears every pending post on mHandler, which cancels mRetryRunnable.
          mHandler.removeCallbacksAndMessages(null)

          mViewModel.advanceProgress(false)

          // Requests the probe only while no result is stored, so later ready events after a
          // successful probe do not send it again.
          if (mViewModel.blacklistGreen == null) {
            mViewModel.requestProbeGreen()
          }
        }
      })
      mViewModel.gwTimeoutMessage.observe(viewLifecycleOwner, {
        showTwoOptionsDialog(
          it!!,
          getString(R.string.wait),
          getString(R.string.close),
          object: ErrorTwoOptionsDialogCallback {
            override fun onRetryButton()
            {
              // Wait refreshes the gateway response timeout; Close and ignore add nothing beyond
              // the dialog's own handling.
              mViewModel.refreshGwResponseTimeout()
            }

            override fun onCloseButton()
            {
            }

            override fun onIgnoreAndProceedButton()
            {
            }
          })
      })
    }catch(e: Exception){
      // Exceptions raised while wiring the connection are printed and not rethrown.
      e.printStackTrace()
    }
  }

  // Retries the gateway connection when it is not ready in time
  private val mRetryRunnable = Runnable {
    Timber.i("RECONNECT_TRIGGER")

    // Reconnects to the gateway held by the scanner repository, not to mDevice, and passes true
    // instead of the initial false.
    val device = scannerViewModel.scannerRepository.gateway.device

    mViewModel.connect(device, true)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View
  {
    mBinding = VerifyRadioCommandFragmentBinding.inflate(inflater)

    mBinding.lifecycleOwner = viewLifecycleOwner

    return mBinding.root
  }

  override fun androidInjector(): AndroidInjector<Any>
  {
    return androidInjector
  }

  override fun onAttach(context: Context)
  {
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?)
  {
    val application = (requireActivity() as MainActivity).application

    val toolbarModel = ToolbarModel(getString(R.string.verify_plant_verify_commandi_radio))

    val progressModel = ProgressModel(
      60,
      ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_brown))

    val factory = VerifyRadioCommandViewModel.Factory(
      application!!,
      toolbarModel, progressModel)

    mViewModel = ViewModelProvider(this,factory).get(VerifyRadioCommandViewModel::class.java)

    val meshManagerApi = meshViewModel.meshManagerApi

    // Throws if the mesh manager or its network is null.
    mSelectedNetKey = meshManagerApi?.meshNetwork!!.primaryNetworkKey

    // Called only after mViewModel and mSelectedNetKey are assigned, so both exist before the
    // parent runs its own view setup.
    super.onViewCreated(view, savedInstanceState)

    mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(),
      R.drawable.custom_hint_color_bar_brown))

    mBinding.viewModel = mViewModel

    mViewModel.setToolbarInteractions(this)
  }

  override fun onDestroyView()
  {
    // Teardown cancels the pending retry and clears the timeout, then removes the observers and
    // disconnects, before the view is released.
    mHandler.removeCallbacksAndMessages(null)
    mViewModel.clearGwTimeout()
    mViewModel.isGatewayReady?.removeObservers(viewLifecycleOwner);
    mViewModel.gwTimeoutMessage.removeObservers(viewLifecycleOwner)
    mViewModel.disconnect()

    super.onDestroyView()
  }

  override fun publishGattResult(resultGatt: ResultGatt<*>)
  {
    // Progress advances with false on every result and again with true only on success.
    mViewModel.advanceProgress(false)
    if(resultGatt.hasError()) {
      Timber.e(resultGatt.errorMessage)

      showErrorDialog(resultGatt.errorMessage, mErrorDialogCB)
      // On error, blacklistGreen keeps its previous value and no navigation happens.
      return
    }

    mViewModel.advanceProgress(true)

    var greens: Array<BlacklistGreen> =
      if (resultGatt.payload != null) resultGatt.payload as Array<BlacklistGreen> else emptyArray()

    Timber.i("PROBE_MESH_RESULT: %s", greens.contentToString())

    hideErrorDialog()

    mViewModel.blacklistGreen = greens

    finishConfiguration()
  }
  
  private fun finishConfiguration() {

    navigate(VerifyRadioCommandFragmentDirections
      .actionVerifyRadioCommandFragmentToVerifyResultRadioCommandFragment(
        args.isModify, mViewModel.blacklistGreen ?: emptyArray()))
  }

  // The callbacks below are not used by this step and do nothing.
  override fun changedMtuValue(value: Int)
  {
  }

  override fun clearData()
  {
  }

  override fun errorDisconnectGatt()
  {
  }

  override fun statusGateway(status: String)
  {
  }

  override fun fileVersionResult(fileVersion: ExecuteGatt.FileVersion)
  {
  }

  override fun buildNumberResult(buildNumber: ExecuteGatt.GwVersion)
  {
  }

  override fun onClosePressed()
  {
    // Inclusive pop, so this fragment is also removed from the back stack.
    popBackStack(R.id.verify_radio_command_fragment, true)
  }

  override fun scanResult(gateway: ExtendedBluetoothDevice)
  {
    // Each call stores the device and starts the configuration again.
    mDevice = gateway

    startRxTxConfiguration()
  }

  fun newInstance(): VerifyRadioCommandFragment
  {

    return VerifyRadioCommandFragment()
  }
}
