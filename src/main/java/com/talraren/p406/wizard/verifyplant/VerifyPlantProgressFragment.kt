/*
 * Open wizard screen for verify-plant progress. It is injected in onAttach, and when its view is
 * created it caches the mesh network's primary network key and the scanned gateway for subclasses.
 * It then checks Bluetooth. A disabled adapter, whether found at start or reported later through
 * BluetoothStateInterface, opens the same error dialog. The dialog's retry and close buttons both
 * end by popping the verify-plant flow.
 */
package com.talraren.p406.wizard.verifyplant

import android.content.Context
import android.os.Bundle
import android.view.View
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.GatewayProvisionerViewModel
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import no.nordicsemi.android.mesh.NetworkKey

open class VerifyPlantProgressFragment : WizardBaseFragment(), HasAndroidInjector,
    MainActivity.BluetoothStateInterface {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    internal lateinit var meshViewModel: GatewayProvisionerViewModel

    protected var mSelectedNetKey: NetworkKey? = null
    protected var gateway: ExtendedBluetoothDevice? = null

    @Inject
    lateinit var scannerViewModel: ScannerViewModel

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The safe calls give null when the mesh manager or its network is absent, so subclasses
        // must cope with a missing key.
        mSelectedNetKey = meshViewModel.meshManagerApi?.meshNetwork?.primaryNetworkKey
        gateway = scannerViewModel.scannerRepository.gateway

        BleConnection.checkBluetooth(requireContext()) {
            if (it.isDisabled) {
                showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
            }
        }
    }

    override fun onClosePressed() {
        // Pops the whole verify-plant flow with isModify false.
        navigate(VerifyPlantFragmentDirections.actionVerifyPlantPop(false))
    }

    //region dependency injection
    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that meshViewModel and scannerViewModel are set
        // before onViewCreated reads them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
    //endregion

    //
    // BluetoothStateInterface callback: shows the error dialog when Bluetooth is turned off
    //
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (!bluetoothEnabled)
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
    }


    override fun onErrorRetryButton() {
        // Requests that Bluetooth be turned on, then leaves the flow whatever the outcome of that
        // request.
        BleConnection.checkAndActivateBluetoothWithLauncher(this)
        onClosePressed()
    }

    override fun onErrorCloseButton() {
        onClosePressed()
    }

}
