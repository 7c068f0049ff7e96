/*
 * Runs the Bluetooth step of the registration wizard that connects to a mesh device, reads its
 * serial number and then moves on. onViewCreated builds the view model from the deviceId
 * navigation argument, starts scanning and sets up the observers. When the connection reports
 * true, the serial-number request is sent with the key returned by getAppKey(0). When the serial
 * number is saved, a blur is shown and navigation waits for the animation to finish. Bluetooth
 * state changes and the error callbacks either restart scanAndConnect or leave the screen.
 */
package com.talraren.p406.wizard.registrationproduct.verifySerialNumber

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.databinding.VerifySerialNumberDialogFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class VerifySerialNumberDialogFragment : WizardDialogBaseFragment(), MainActivity.BluetoothStateInterface{

    lateinit var mBinding: VerifySerialNumberDialogFragmentBinding
    private val mArgs: VerifySerialNumberDialogFragmentArgs by navArgs()
    private lateinit var mViewModel: VerifySerialNumberDialogViewModel
    /**
     * Scoped to this fragment and created lazily, so the first access in onViewCreated builds it
     * and it lives as long as the fragment.
     */
    private val connectionViewModel by lazy {
        ConnectionViewModel.Factory(requireActivity().application)
            .let { ViewModelProvider(this,it)[ConnectionViewModel::class.java]}
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        mBinding = VerifySerialNumberDialogFragmentBinding.inflate(inflater)
        // Lets LiveData bound in the layout, such as the sub-header label and blur flag, update
        // while the view is alive.
        mBinding.lifecycleOwner = viewLifecycleOwner
        // Realizzo Binding
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Built directly rather than through a provider, so each new view gets a fresh view model
        // and earlier progress is not kept.
        mViewModel = VerifySerialNumberDialogViewModel(
            requireActivity().application,
            ToolbarModel(getString(R.string.registration_retrieve_serial_title), false),
            mArgs.deviceId
        )
        mBinding.viewModel = mViewModel

        val mNetwork = connectionViewModel.connectionManager.meshViewModel.nrfMeshRepository.mMeshManagerApi.meshNetwork
        // If the mesh network is null this stays null, and a successful connection then only
        // updates the label and sends no request.
        val mApplicationKey = mNetwork?.getAppKey(0)

        //ora scansiono/connetto il device e comunico con esso
        scanAndConnect()

        // Observed with the fragment itself as owner, so the observer outlives the view;
        // onDestroyView removes it.
        connectionViewModel.errorLiveData.observe(this) {
            showErrorDialog(it.message, mErrorDialogCB)
        }

        // The non-null assertion throws if the connection LiveData ever emits null.
        connectionViewModel.isConnected.observe(viewLifecycleOwner) { isConnected ->
            if (isConnected!!) {
                mViewModel.verifySubHeaderLabel.postValue(getString(R.string.registration_retrieve_serial_state_reading))
                mApplicationKey?.let { appKey -> mViewModel.initMessageSerialNumber(appKey) }
            }
        }

        // Also owned by the fragment rather than the view, so it is removed explicitly in
        // onDestroyView.
        mViewModel.serialNumberSaved.observe(this) { isSaved ->
            if (isSaved) {
                mViewModel.verifySubHeaderLabel.postValue(getString(R.string.registration_retrieve_serial_state_end))
                mViewModel.visBlur.value = true
                // Navigation is deferred until the animation ends, so the completed state is
                // visible before leaving.
                mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {}
                    override fun onAnimationRepeat(animator: Animator) {}
                    override fun onAnimationCancel(animator: Animator) {}
                    override fun onAnimationEnd(animator: Animator) {
                        // Clearing the listeners first stops a later animation end from navigating
                        // a second time. More than one device goes to the product list; one
                        // device, or any lower count, goes straight to the fields form with two
                        // null arguments and isModify false. For example, 3 opens the list and 1
                        // opens the form.
                        mBinding.animationView.removeAllAnimatorListeners()
                        //navigo verso la successiva fragment in base al numero di dispositivi da registrare
                        //se è a 1 allora vado verso la registrazione
                        if (mArgs.numberOutDevices > 1) {
                            // navigo alla lista dei prodotti trovati
                            navigate(
                                VerifySerialNumberDialogFragmentDirections.actionVerifySerialNumberDialogFragmentToRegisterProductListFragment(
                                    mArgs.plantId,
                                    mArgs.plantName,
                                    mArgs.countryName,
                                    mArgs.registered,
                                    mArgs.isModify
                                )
                            )
                        } else {
                            // navigo verso i campi da compilare
                            navigate(
                                VerifySerialNumberDialogFragmentDirections.actionVerifySerialNumberDialogFragmentToRegisterProductFieldsFragment(
                                    mArgs.plantId,
                                    mArgs.plantName,
                                    mArgs.countryName,
                                    null,
                                    null,
                                    mArgs.registered,
                                    false
                                )
                            )
                        }
                    }

                })
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.serialNumberSaved.removeObservers(this)
        // Drops any observers owned by this fragment on the device-ready and device-found
        // LiveData.
        connectionViewModel.connectionManager.meshViewModel.isDeviceReady().removeObservers(this)
        connectionViewModel.deviceFound.removeObservers(this)
        connectionViewModel.errorLiveData.removeObservers(this)
    }

/**BLE**********************************************************************************************/
    /**
     * Funzione per avviare la funzione di scansione e connessione
     */
    private fun scanAndConnect() {
        // When the check returns false no scan starts here; onBluetoothStateChanged starts it once
        // Bluetooth is reported enabled.
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this))
            connectionViewModel.scanAndConnect(this)
    }

    /**
     * GESTIONE ALTRI ERRORI CHE SONO STATI RILEVATI
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        if (bluetoothEnabled) {
            scanAndConnect()
        } else {
            // Bluetooth turned off during this step shows an error dialog instead of scanning.
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    override fun onErrorRetryButton() {
        // Retry restarts the whole scan-and-connect sequence, including the Bluetooth check.
        scanAndConnect()
    }

    override fun onErrorCloseButton() {
        // Closing leaves this dialog by popping it off the navigation back stack.
        popBackStack()
    }

/**FINE-BLE*******************************************************************************************/
}
