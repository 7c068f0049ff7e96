/*
 * Runs a gateway association step. Once a scan reports a gateway, it connects over GATT, asks for
 * the gateway's configuration document, sends that document back through the view model and waits
 * for completion. Connection and readiness arrive as observed LiveData, while GATT results come
 * back through ExecuteGattCallbacks, most of whose methods are empty here. One main-thread handler
 * keeps a response timeout armed between each request and its answer, and expiry shows a
 * retry-or-close dialog. onViewCreated must set the view model and network key before a scan
 * result starts configuration.
 */
package com.talraren.p406.gwassociation

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.gson.Gson
import com.talraren.p406.NavGatewayAssociationDirections
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.gatt.ResultGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGatt
import com.talraren.p406.ble.provisioning.utils.ExecuteGattCallbacks
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.MeshProvisionerViewModel
import com.talraren.p406.cloud.jsonmodel.BackupConfDoc
import com.talraren.p406.databinding.GatewayAssociationA154FragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.verifyplant.VerifyPlantScanFragment

import dagger.android.HasAndroidInjector

import javax.inject.Inject

import no.nordicsemi.android.mesh.NetworkKey

import timber.log.Timber

class GatewayAssociationA154Fragment : VerifyPlantScanFragment(), ExecuteGattCallbacks, HasAndroidInjector {

  @Inject
  lateinit var meshViewModel: MeshProvisionerViewModel

  private lateinit var mViewModel: GatewayAssociationA154ViewModel
  private lateinit var mBinding: GatewayAssociationA154FragmentBinding
  private lateinit var mSelectedNetKey: NetworkKey

  /**
   * Every removeCallbacksAndMessages(null) on this handler drops all pending timeouts at once
   * before the next one is posted.
   */
  internal val mHandler = Handler(Looper.getMainLooper())
  /**
   * Runs after Constants.GW_RESPONSE_TIMEOUT with no gateway answer. Close leaves the association
   * graph, while retry only restarts the timer and sends no new request.
   */
  private val mGwRunnable: Runnable = Runnable {

    showErrorDialog(getString(R.string.error_message_timeout_reached), object: ErrorDialogCallback {
      override fun onCloseButton() {
        navigate(NavGatewayAssociationDirections.actionGatewayAssociationPop())
      }

      override fun onRetryButton() {
        mHandler.postDelayed(mGwRunnable, Constants.GW_RESPONSE_TIMEOUT)
      }
    }, true)
  }

  fun newInstance(): GatewayAssociationA154Fragment {
    return GatewayAssociationA154Fragment()
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    mBinding = GatewayAssociationA154FragmentBinding.inflate(inflater)
    mBinding.lifecycleOwner = viewLifecycleOwner
    return mBinding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    // Flags the shared scanner repository to look for unauthenticated gateways; this is set first,
    // ahead of super.onViewCreated.
    scannerViewModel.scannerRepository.setIsScanningUnauthGateway(true)

    (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)

    val application = (requireActivity() as MainActivity).application
    val toolbarModel = ToolbarModel(getString(R.string.gateway_associate_toolbar_title))
    val progressModel = ProgressModel(50, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_green))
    val factory = GatewayAssociationA154ViewModel.Factory(application!!, toolbarModel, progressModel)
    mViewModel = ViewModelProvider(this, factory).get(GatewayAssociationA154ViewModel::class.java)
    super.onViewCreated(view, savedInstanceState)
    mViewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_green)
    mBinding.viewModel = mViewModel
    mViewModel.toolbarInteractions = this

    // get the primary network key
    val network = meshViewModel.meshManagerApi.meshNetwork
    // Throws if no mesh network is loaded yet. The key read here feeds the GATT executor in
    // startRxTxConfiguration.
    mSelectedNetKey = network!!.primaryNetworkKey

    // Completion cancels any pending timeout so the timeout dialog cannot follow success; false
    // values are ignored.
    mViewModel.associationFinished.observe(viewLifecycleOwner) { isCompleted: Boolean ->
      if (!isCompleted) return@observe
      mHandler.removeCallbacksAndMessages(null)
      mBinding.subMessage.text = getString(R.string.gateway_association_provisioning_completed_message)
    }
  }

  override fun clearData() {}

  override fun errorDisconnectGatt() {}

  override fun statusGateway(status: String?) {}

  override fun buildNumberResult(buildNumber: ExecuteGatt.GwVersion?) {}

  override fun fileVersionResult(fileVersion: ExecuteGatt.FileVersion?) {}

  override fun onConfirmPressed() {
    navigate(GatewayAssociationA154FragmentDirections.actionGatewayAssociationThirdStepA154FragmentToGatewayAssociationFifthStepA155Fragment())
  }

  /**
   * Any reported gateway starts configuration. The device actually connected is the one held in
   * the scanner repository, not this argument.
   */
  override fun scanResult(gateway: ExtendedBluetoothDevice) {
    startRxTxConfiguration()
  }

  private fun startRxTxConfiguration() {
    val netKey = mSelectedNetKey.key
    // Must run before the observers below, since isConnected and isGatewayReady are nullable and
    // attach nothing while null.
    mViewModel.initExecuteGatt(netKey, this)

    // Reconnects to the repository's gateway each time the connection reports false.
    mViewModel.isConnected?.observe(viewLifecycleOwner) { isConnected: Boolean ->
      if (isConnected) return@observe
      val gateway = scannerViewModel.scannerRepository.gateway
      val device = gateway.device
      mViewModel.connect(device, false)
    }

    // Only the first ready value acts: the observer removes itself, arms the timeout, advances
    // progress and requests the configuration document.
    mViewModel.isGatewayReady?.observe(viewLifecycleOwner) { isReady: Boolean ->
      if (isReady) {
        mHandler.removeCallbacksAndMessages(null)
        mHandler.postDelayed(mGwRunnable, Constants.GW_RESPONSE_TIMEOUT)

        mViewModel.isGatewayReady?.removeObservers(viewLifecycleOwner)
        mViewModel.advanceProgress(false)
        mViewModel.requestUnauthConfDoc()

      } else {
        Timber.w("GW NOT READY YET FOR RXTX COMMUNICATION")
      }
    }

    val gateway = scannerViewModel.scannerRepository.gateway
    val device = gateway.device
    // Starts the first connection attempt; later drops are handled by the isConnected observer
    // above.
    mViewModel.connect(device, false)
  }

  override fun onClosePressed() {
    // Drops the GATT link before popping the whole association graph.
    mViewModel.disconnect()
    navigate(NavGatewayAssociationDirections.actionGatewayAssociationPop())
  }

  override fun changedMtuValue(value: Int) {}

  override fun publishGattResult(resultGatt: ResultGatt<*>?) {
    // Every callback, whether success or error, cancels the pending timeout first.
    mHandler.removeCallbacksAndMessages(null)

    if (resultGatt != null && resultGatt.hasError()) {
      // there is an error: show error message
      showErrorDialog(resultGatt.errorMessage, mErrorDialogCB)

    } else {
      // A null result or null payload is ignored, and because the timeout was just cleared,
      // nothing is left armed.
      if (resultGatt == null || resultGatt.getPayload() == null) return
      // The payload is either an already parsed BackupConfDoc or raw JSON bytes, which are turned
      // into a String and parsed with Gson.
      val doc = if (resultGatt!!.getPayload() is BackupConfDoc) {
        // it's expected to be a ConfDoc if no errors
        resultGatt!!.payload as BackupConfDoc

      } else {
        // otherwise the payload holds the ConfDoc as raw JSON bytes
        val payload = resultGatt!!.payload as ByteArray?
        Gson().fromJson(String(payload!!), BackupConfDoc::class.java)
      }
      Timber.i("GW CONF: Received ConfDoc: %s", doc.toString())
      mViewModel.sendConfDoc(doc)
      // Re-arms the timeout to wait for the gateway's next response to the sent document.
      mHandler.postDelayed(mGwRunnable, Constants.GW_RESPONSE_TIMEOUT)
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    // Clears pending timeouts so the dialog cannot fire after the view is gone, then closes the
    // GATT link.
    mHandler.removeCallbacksAndMessages(null)
    mViewModel.disconnect()
  }
}
