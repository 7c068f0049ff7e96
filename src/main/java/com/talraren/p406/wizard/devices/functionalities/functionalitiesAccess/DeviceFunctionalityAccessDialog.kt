/*
 * Drives a full-screen wizard dialog that connects to one mesh device over BLE, reads its
 * functionality settings, checks whether the device reports cloud sync as enabled, and then lists
 * the functionalities with Compose. Scanning starts in onViewCreated. Each time the connection
 * LiveData reports true, the dialog sets which items are visible, reads the functionalities, and
 * sends a GET request for the sync-enable PID. A true reply shows the list at once; a false reply
 * first collects the view model's synchAll flow. The confirm button collects that same flow and
 * leaves the dialog on success, and a busy overlay covers the screen while this work runs.
 */
package com.talraren.p406.wizard.devices.functionalities.functionalitiesAccess

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.ble.viewmodel.vendormessagemanager.BooleanResponse
import com.talraren.p406.ble.viewmodel.vendormessagemanager.MeshResponse
import com.talraren.p406.databinding.DeviceFunctionalityAccessFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityPid
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.launchTriggers
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.groups.composables.Functionalities
import com.talraren.p406.wizard.groups.composables.Header
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import java.net.UnknownHostException
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import no.nordicsemi.android.mesh.utils.MeshParserUtils

class DeviceFunctionalityAccessDialog : WizardDialogBaseFragment(), HasAndroidInjector,
    MainActivity.BluetoothStateInterface {
    /**
     * Filled by Dagger; androidInjector() hands it out so this fragment can act as the injector
     * for its children.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: DeviceFunctionalityAccessFragmentBinding
    /**
     * deviceMesh selects the device for the view model; isModify chooses between editing an
     * existing device (true) and the provisioning flow (false), which changes navigation, headers
     * and item visibility.
     */
    private val args: DeviceFunctionalityAccessDialogArgs by navArgs()

    /**
     * Created lazily on first access and scoped to this fragment, through a factory that passes
     * the application and the device from the arguments; the first access needs the fragment
     * attached, because requireActivity() throws otherwise.
     */
    private val mViewModel: DeviceFunctionalityAccessViewModel by lazy {
        val deviceFunctionalityFactory = DeviceFunctionalityAccessViewModel.Factory(requireActivity().application, args.deviceMesh)
        ViewModelProvider(this, deviceFunctionalityFactory).get(DeviceFunctionalityAccessViewModel::class.java)
    }


    /**
     * Scoped to this fragment, so the scanning and connection state last only as long as this
     * dialog.
     */
    private val connectionViewModel: ConnectionViewModel by lazy {
        val vmFactory = ConnectionViewModel.Factory(requireActivity().application)
        ViewModelProvider(this, vmFactory).get(ConnectionViewModel::class.java)
    }

    override fun onStart() {
        super.onStart()
        // Stretches the dialog window to the full screen in both directions; this is done in
        // onStart because the dialog's window exists only once the dialog has been created.
        dialog?.window?.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT
        )
    }

    /**
     * Shows the overlay, then collects synchAll. On success, modify mode goes back one step and
     * provisioning pops to the devices list, keeping that list. On failure the overlay is hidden
     * and, unless the cause is UnknownHostException, an error dialog offers Retry, which calls
     * this method again, or Close, which goes back. With collectLatest, a new emission cancels the
     * handling of the previous one.
     */
    override fun onConfirmPressed() {
        binding.animationLayer.visibility = View.VISIBLE
        lifecycleScope.launch {
            mViewModel.synchAll.collectLatest { result ->
                if (result.isSuccess) {
                    if (args.isModify) {
                        onBackPressed()
                    } else {
                        popBackStack(R.id.devices_list_fragment, false)
                    }
                }
                result.exceptionOrNull()?.let { ex ->
                    binding.animationLayer.visibility = View.GONE
                    if (ex !is UnknownHostException) {
                        showErrorDialog(ex.message, object : ErrorDialogCallback {
                            override fun onRetryButton() {
                                onConfirmPressed()
                            }

                            override fun onCloseButton() {
                                onBackPressed()
                            }
                        })
                    }
                }
            }
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The style has to be set in onCreate, before the dialog is built, for the full-screen
        // theme to apply.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle)

    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Toolbar state is given to the view model before inflation: this fragment as the
        // interaction target, plus the title, the isModify flag and a white progress drawable.
        mViewModel.setToolbarInteractions(this)
        val title = getString(R.string.devices_access_functionality_title)
        mViewModel.setToolbarModel(ToolbarModel(title, args.isModify))
        mViewModel.setProgressColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_progress_bar_white
            )
        )

        binding = DeviceFunctionalityAccessFragmentBinding.inflate(inflater, container, false)

        // The data-bound toolbar and progress bar need a lifecycle owner to follow the view
        // model's observable data; the view lifecycle makes them stop with the view.
        binding.progressBar.lifecycleOwner = viewLifecycleOwner
        binding.progressBar.viewModel = mViewModel
        binding.toolbar.lifecycleOwner = viewLifecycleOwner
        binding.toolbar.viewModel = mViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scanning is started first; what happens once the device is connected is handled by the
        // observers registered in initListeners.
        initStartScan()
        initListeners()
    }

    private fun initListeners() {

        // Acts only when the value is true, and on every such change. It flattens all containers
        // into a single list of base functionalities so that visibility can be set on each item.
        connectionViewModel.isConnected.observe(this, { connected ->
            if (connected) {
                val functionalities = mViewModel.retrieveFunctionalities()
                val functionalitiesContainer = functionalities.value
                    .asSequence()
                    .flatMap { container -> container.baseFunctionalities.asSequence() }
                    .toList()
                // Provisioning shows only AppViewKeyFunction items, and the exact class is
                // compared. Example: containers A(a1 AppViewKeyFunction, a2) and B(b1) leave only
                // a1 visible; in modify mode a1, a2 and b1 are all shown.
                if (!args.isModify) {
                    functionalitiesContainer
                        .asSequence()
                        .filter { it.javaClass != BaseFunctionality.AppViewKeyFunction::class.java }
                        .forEach { functionalityContainer ->
                            functionalityContainer.isVisible.value = false
                        }
                } else {
                    functionalitiesContainer
                        .forEach { functionalityContainer ->
                            functionalityContainer.isVisible.value = true
                        }
                }

                // Reads the current values from the device; only a successful read goes on to ask
                // whether sync is enabled.
                mViewModel.readFunctionalities(functionalities.value) {
                    if (it.isSuccess) {
                        // CHECK IF DEVICE IS ALREADY SYNCED
                        val pid = FunctionalityPid.CA_SYNC_ENABLE_PID.pid
                        // A true value hides the overlay and shows the list; a false value starts
                        // synchronizeCloud, which keeps the overlay until synchAll emits; a failed
                        // reply hides the overlay and shows a generic error.
                        val callback: (Result<BooleanResponse>) -> Unit = { result ->
                            if (result.isSuccess) {
                                val isSynced = result.getOrThrow().booleanValue
                                Log.e(tag, "FLOW LFP SYNC is Synced is $isSynced")
                                if (isSynced) {
                                    binding.animationLayer.visibility = View.GONE
                                    binding.composeView.setContent {
                                        Body(functionalities.value)
                                    }
                                } else {
                                    synchronizeCloud(functionalities.value)
                                }
                            }
                            if (result.isFailure) {
                                binding.animationLayer.visibility = View.GONE
                                showErrorDialog(
                                    getString(R.string.generic_error),
                                    mErrorDialogCB
                                )
                            }
                        }
                        // Builds a GET request for a single PID, addressed to the device's unicast
                        // address; when getRequest returns null, no request is sent.
                        val messageManager = mViewModel.messageManager
                        val unicastAddress = mViewModel.deviceMesh.unicast_address
                        val pids = arrayListOf(pid)
                        if (pids.isNotEmpty()) {
                            val request = messageManager.getRequest(unicastAddress, pids, Constants.GET_OP_CODE)
                            if (request != null) {
                                // The response object is created by reflection and given the PID
                                // list, so the message manager can match and decode the reply. The
                                // callback is cast to the untyped form the request stores, so it
                                // is only correct while the reply really is a BooleanResponse.
                                val response: MeshResponse = BooleanResponse::class.java.newInstance()
                                response.parseResponse()
                                response.pids = pids
                                Log.e(
                                    Utils.getTag(messageManager),
                                    "PID is " + MeshParserUtils.bytesToHex(pids.first(), false)
                                )
                                request.response = response
                                request.callback = callback as (Result<*>) -> Unit
                                messageManager.sendRequest(request)
                            }
                        }
                    }
                    // A failed read hides the overlay; an UnknownHostException shows no dialog,
                    // and any other failure shows the generic error.
                    if (it.isFailure){
                        binding.animationLayer.visibility = View.GONE
                        if (it.exceptionOrNull() !is UnknownHostException){
                            showErrorDialog(
                                getString(R.string.generic_error),
                                mErrorDialogCB
                            )
                        }
                    }
                }
            }
        })

        // Every connection error hides the overlay and shows the error's own message with the
        // shared error callback.
        connectionViewModel.errorLiveData.observe(this, {
            binding.animationLayer.visibility = View.GONE
            showErrorDialog(it.message, mErrorDialogCB)
        })
    }

    /**
     * Runs only when the device reports sync as disabled. Success hides the overlay and shows the
     * list. On a failure other than UnknownHostException, closing the error dialog still shows the
     * list, this time with the sync-error banner.
     */
    private fun synchronizeCloud(functionalities: List<FunctionalityContainer>) {
        lifecycleScope.launch {
            mViewModel.synchAll.collectLatest { result ->
                if (result.isSuccess) {
                    binding.animationLayer.visibility = View.GONE
                    binding.composeView.setContent {
                        Body(functionalities)
                    }
                }

                result.exceptionOrNull()?.let { ex ->
                    binding.animationLayer.visibility = View.GONE
                    if (ex !is UnknownHostException) {
                        showErrorDialog(result.exceptionOrNull()?.message, object : ErrorDialogCallback {
                            override fun onRetryButton() { }
                            override fun onCloseButton() {
                                binding.composeView.setContent { Body(functionalities, true) }
                            }
                        },
                            true
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows one of two headers depending on isModify and adds a red sync-error text when
     * cloudNotSync is true. A lazy list then gets one item per container, and each item shows only
     * the base functionalities whose isVisible value is true at composition time.
     */
    @Composable
    private fun Body(
        functionalities: List<FunctionalityContainer>,
        cloudNotSync: Boolean = false
    ) {
        Box(
            modifier = Modifier.fillMaxSize()
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .padding(top = 20.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                if (!args.isModify){
                    Header(
                        R.string.devices_access_provisioning_functionality_header,
                        R.color.transparent
                    )
                }else{
                    Header(
                        R.string.devices_access_functionality_header,
                        R.color.transparent
                    )
                }
                if (cloudNotSync) {
                    Text(
                        text = stringResource(id = R.string.device_access_functionality_sync_error),
                        modifier = Modifier
                            .padding(
                                start = 32.dp,
                                top = 8.dp,
                                end = 32.dp,
                                bottom = 8.dp
                            ),
                        color = colorResource(id = R.color.red),
                        fontSize = 16.sp,
                        textAlign = TextAlign.Center
                    )
                }

                LazyColumn(
                    modifier = Modifier
                        .padding(
                            start = 14.dp,
                            top = 16.dp,
                            end = 14.dp
                        )
                ) {
                    items(
                        functionalities
                    ) { functionality ->
                        functionality.baseFunctionalities
                            .filter { baseFunction ->
                                baseFunction.isVisible.value
                            }.forEach { baseFunction ->
                                Functionalities(functionality, baseFunction) {
                                    // Tapping a functionality runs its triggers with its own
                                    // container as context.
                                    baseFunction.launchTriggers(functionality)
                                }
                            }
                    }
                }
            }
        }
    }

    /**
     * The overlay and scanning start only when the Bluetooth check returns true; otherwise nothing
     * starts here, and a later Bluetooth-enabled event calls this method again through
     * onBluetoothStateChanged.
     */
    fun initStartScan() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            binding.animationLayer.visibility = View.VISIBLE
            connectionViewModel.scanAndConnect(this)
        }
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        // Pending timeout callbacks are cleared first, so a timeout from an earlier attempt cannot
        // fire once the scan restarts or the Bluetooth-off error is shown.
        mViewModel.mTimeoutHandler.removeCallbacksAndMessages(null)
        if (bluetoothEnabled) {
            initStartScan()
        } else {
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
        }
    }

    /**
     * Retry from the shared error dialog restarts scanning and connecting from the beginning.
     */
    override fun onErrorRetryButton() {
        initStartScan()
    }

    /**
     * Close from the shared error dialog leaves this dialog.
     */
    override fun onErrorCloseButton() {
        onBackPressed()
    }

    companion object {
        internal val TAG = "DeviceFunctionalityAccessDialog"
    }
}
