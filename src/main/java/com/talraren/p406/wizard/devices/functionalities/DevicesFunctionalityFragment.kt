/*
 * Runs a wizard screen that lets the user set a mesh device's functionalities, either as
 * thermoregulation or as general functions, depending on a navigation argument. The screen
 * connects to the device held by the scanner repository and waits until it is ready, then has the
 * view model read the parameters. Four view-model lists fill two button grids and two
 * functionality lists, and taps on them go back to the view model. Confirm writes the parameters
 * back; once every message is sent, a cloud upload is triggered and the screen pops itself.
 * Injection in onAttach must run before onViewCreated, which reads the injected scanner view
 * model.
 */
package com.talraren.p406.wizard.devices.functionalities

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.talraren.p406.NavDevicesFunctionalitiesDirections
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.ble.provisioning.utils.ExtendedBluetoothDevice
import com.talraren.p406.ble.viewmodel.ScannerViewModel
import com.talraren.p406.databinding.DevicesFunctionalityFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.adapters.DeviceBtnFunctionalityAdapter
import com.talraren.p406.wizard.devices.adapters.DeviceFunctionalityAdapter
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

/**
 * Wizard step that also serves as a Dagger injector host, so the fragment can get its own
 * dependencies.
 */
class DevicesFunctionalityFragment: WizardBaseFragment(), HasAndroidInjector {

    private lateinit var mViewModel: DevicesFunctionalityViewModel
    private lateinit var mBinding: DevicesFunctionalityFragmentBinding
    /**
     * Device to connect to, read once in onViewCreated; it can stay null if the repository holds
     * no device, and it is passed to every connect call as it is.
     */
    private var mDevice: ExtendedBluetoothDevice? = null
    private lateinit var mBtnAdapter: DeviceBtnFunctionalityAdapter
    private lateinit var mFuncAdapter: DeviceFunctionalityAdapter
    private lateinit var mSecondaryBtnAdapter: DeviceBtnFunctionalityAdapter
    private lateinit var mSecondaryFuncAdapter: DeviceFunctionalityAdapter

    /**
     * Filled from the navigation arguments in onViewCreated; the later non-null assertions rely on
     * that having run first.
     */
    private var isThermoRegulationFuncs: Boolean? = null

    /**
     * Main-thread handler for the delayed reconnect; onDestroyView clears its pending callbacks.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    private val mGetHandler = Handler(Looper.getMainLooper())

    @Inject
    internal lateinit var scannerViewModel: ScannerViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ):
        View {
            // Setting the lifecycle owner lets LiveData bound in the layout refresh the views by
            // itself.
            mBinding = DevicesFunctionalityFragmentBinding.inflate(inflater).apply {
                lifecycleOwner = this@DevicesFunctionalityFragment
            }
            return mBinding.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val application = requireActivity().application

        // get args passed
        val args = DevicesFunctionalityFragmentArgs.fromBundle(requireArguments())
        // Picks both the toolbar title and which parameter set getParameters later reads.
        isThermoRegulationFuncs = args.isThermoRegulationFuncs

        // toolbar configuration
        val title = getString(when {
            isThermoRegulationFuncs!! -> R.string.device_thermoregulation_title
            else                      -> R.string.devices_functionality_title
        })
        val toolbarModel = ToolbarModel(
            toolbarTitle = title
        )

        // progress bar configuration
        val progressModel = ProgressModel(
            90,
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_progress_bar_purple
            )
        )

        // This screen has no wired-contact or radar-sensitivity arguments, so both are false.
        mViewModel = ViewModelProvider(
            this,
            DevicesFunctionalityViewModel.Factory(application, toolbarModel, progressModel, args.meshId, false, false)
        )[DevicesFunctionalityViewModel::class.java]

        // The hint bar uses a darker purple drawable than the progress bar.
        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_dark_purple
            )
        )

        // bind the viewModel
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // Snapshot of the current value only; later changes to the repository device are not
        // picked up.
        mDevice = scannerViewModel.scannerRepository.standardDevice.value

        // init the adapter
        mBtnAdapter = DeviceBtnFunctionalityAdapter()

        // Primary buttons sit in a grid whose column count comes from the application helper; the
        // secondary grid below uses the same count.
        mBinding.rvBtnList.apply {
            layoutManager = GridLayoutManager(requireActivity(), TalrarenApplication.numColumns(requireContext()))
            adapter = mBtnAdapter
        }

        mFuncAdapter = DeviceFunctionalityAdapter()

        mBinding.rvFunctionalityList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = mFuncAdapter

            // Viene richiesto ai parenti di non intercettare gli eventi touch
            requestDisallowInterceptTouchEvent(true)
        }

        mSecondaryBtnAdapter = DeviceBtnFunctionalityAdapter()

        mBinding.rvSecondaryBtnList.apply {
            layoutManager = GridLayoutManager(requireActivity(), TalrarenApplication.numColumns(requireContext()))
            adapter = mSecondaryBtnAdapter
        }

        mSecondaryFuncAdapter = DeviceFunctionalityAdapter()

        mBinding.rvSecondaryFunctionalityList.apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = mSecondaryFuncAdapter
        }

        // Each list observer submits the new list, forces a full redraw and flushes bindings, so
        // item state changes inside the same list objects also show up.
        mViewModel.firstBtnListLiveData.observe(viewLifecycleOwner){ listKey ->
            mBtnAdapter.submitList(listKey)
            mBtnAdapter.notifyDataSetChanged()
            mBinding.executePendingBindings()
        }

        mViewModel.firstFuncListLiveData.observe(viewLifecycleOwner){ listKey ->
            mFuncAdapter.submitList(listKey)
            mFuncAdapter.notifyDataSetChanged()
            mBinding.executePendingBindings()
        }

        mViewModel.secondBtnListLiveData.observe(viewLifecycleOwner){ listKey ->
            mSecondaryBtnAdapter.submitList(listKey)
            mSecondaryBtnAdapter.notifyDataSetChanged()
            mBinding.executePendingBindings()
        }

        mViewModel.secondFuncListLiveData.observe(viewLifecycleOwner){ listKey ->
            mSecondaryFuncAdapter.submitList(listKey)
            mSecondaryFuncAdapter.notifyDataSetChanged()
            mBinding.executePendingBindings()
        }

        // Keeps buttons and rows in step with the regulation-algorithm flag, and does nothing
        // until both lists have items.
        mViewModel.isActiveAlorithmRegulation.observe(viewLifecycleOwner){
            val algorithmRunning = it

            if (mFuncAdapter.itemCount == 0) return@observe
            val funcListSize = mFuncAdapter.itemCount
            if (mBtnAdapter.itemCount == 0) return@observe
                // Button 0 is selected when the algorithm is off and button 1 when it is on, so at
                // least two buttons are expected here.
                mBtnAdapter.getItem(0).isSelected.value = !algorithmRunning
                mBtnAdapter.getItem(1).isSelected.value = algorithmRunning
                mBtnAdapter.notifyDataSetChanged()

            // Row 0 and the other rows are always in opposite states. With three rows and the
            // algorithm on, rows 1 and 2 get alpha 1 and are enabled, while row 0 gets 0.4 and is
            // disabled; with it off, the states swap.
            when (algorithmRunning){
                true  -> {
                    (0 until funcListSize).forEach{ i ->
                        mFuncAdapter.getItem(i)?.minAlphaVisibility?.value = 1f
                        mFuncAdapter.getItem(i)?.isEnabled?.value = true
                    }
                    mFuncAdapter.getItem(0)?.minAlphaVisibility?.value = 0.4f
                    mFuncAdapter.getItem(0)?.isEnabled?.value = false
                }
                else -> {
                    (0 until funcListSize).forEach{ i ->
                        mFuncAdapter.getItem(i)?.minAlphaVisibility?.value = 0.4f
                        mFuncAdapter.getItem(i)?.isEnabled?.value = false
                    }
                    mFuncAdapter.getItem(0)?.minAlphaVisibility?.value = 1f
                    mFuncAdapter.getItem(0)?.isEnabled?.value = true
                }
            }
        }

        // Logs every connection state; only error code 133 leads to a reconnect attempt.
        mViewModel.meshViewModel.connectionState.observe(viewLifecycleOwner) {
            Timber.i("CONNECTION STATE - %s", it.message)
            if (it.hasError()) {
                val errorCode = it.errorCode
                if (errorCode == 133) {
                    Timber.w("CONNECTION STATE - %s - %s", it.errorCode, it.message)
                    // A null connection LiveData or a null value both count as not connected.
                    val isConnected = if (mViewModel.meshViewModel.isConnected() != null)
                        mViewModel.meshViewModel.isConnected().value ?: false
                    else false
                    if (mViewModel.meshViewModel.isConnected() != null && !isConnected) {

                        // Reconnects after 1500 ms, and only when the device is known to be
                        // disconnected, so an existing link is not reopened.
                        mHandler.postDelayed(Runnable {
                            mViewModel.meshViewModel.connect(
                                context,
                                mDevice,
                                false
                            )
                        }, 1500)
                    }
                }
            }

        }

        // Fires once: on the first emission where the mesh manager reports the device ready, it
        // drops its own observer so the parameters are read only once per view.
        mViewModel.meshViewModel.isDeviceReady()?.observe(viewLifecycleOwner) {

            if (mViewModel.meshViewModel.bleMeshManager?.isDeviceReady != true)
                return@observe

            // rimuoviamo l'observer poiché non c'è bisogno di eseguire più volte
            // questo codice
            mViewModel.meshViewModel.isDeviceReady()
                .removeObservers(viewLifecycleOwner)

            mViewModel.getParameters(isThermoRegulationFuncs!!)
        }

        // If already connected, the observer first receives true and ignores it; when the link
        // later drops, the observer removes itself and reconnects. If not connected, the
        // connection starts at once.
        if (mViewModel.meshViewModel.isConnected().value == true) {
            mViewModel.meshViewModel.isConnected().observe(viewLifecycleOwner){
                if (it)
                    return@observe
                mViewModel.meshViewModel.isConnected().removeObservers(viewLifecycleOwner)
                mViewModel.meshViewModel.connect(activity, mDevice, false)
            }

        } else mViewModel.meshViewModel.connect(activity, mDevice, false)

        // Set once the view model has sent all messages after confirm; false values are ignored.
        mViewModel.allMessagesSent.observe(viewLifecycleOwner) {
            if (!it) return@observe
            finishConfiguration()
        }

        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            // Retry reads the parameters again with the same thermoregulation choice; close goes
            // back like the back action.
            showErrorDialog(it, object : ErrorDialogCallback {
                override fun onRetryButton() {
                    mViewModel.getParameters(isThermoRegulationFuncs!!)
                }
                override fun onCloseButton() {
                    onClosePressed()
                }
            })
        }

        // A negative position is ignored. The boolean passed to itemBtnClicked chooses the primary
        // (true) or secondary (false) group, and both the button list and its matching
        // functionality list are redrawn, since a button choice can change the rows.
        ItemClickSupport.addTo(mBinding.rvBtnList)
            .setOnItemClickListener { _, position, _ ->

                if (position < 0)
                    return@setOnItemClickListener

                mViewModel.itemBtnClicked(true, position)
                mBtnAdapter.notifyDataSetChanged()
                mFuncAdapter.notifyDataSetChanged()
                mBinding.executePendingBindings()
            }

        ItemClickSupport.addTo(mBinding.rvSecondaryBtnList)
            .setOnItemClickListener { _, position, _ ->

                if (position < 0)
                    return@setOnItemClickListener

                mViewModel.itemBtnClicked(false, position)
                mSecondaryBtnAdapter.notifyDataSetChanged()
                mSecondaryFuncAdapter.notifyDataSetChanged()
                mBinding.executePendingBindings()
            }

        // The tapped row and its view go to the view model; the view is asserted non-null.
        ItemClickSupport.addTo(mBinding.rvFunctionalityList)
            .setOnItemClickListener { _, position, v ->

                if (position < 0)
                    return@setOnItemClickListener

                val item = mFuncAdapter.getItem(position)
                mViewModel.itemFuncClicked(item, v!!)
                mFuncAdapter.notifyDataSetChanged()
                mBinding.executePendingBindings()
        }

        ItemClickSupport.addTo(mBinding.rvSecondaryFunctionalityList)
            .setOnItemClickListener { _, position, v ->

                if (position < 0)
                    return@setOnItemClickListener

                val item = mSecondaryFuncAdapter.getItem(position)
                mViewModel.itemFuncClicked(item, v!!)
                mSecondaryFuncAdapter.notifyDataSetChanged()
                mBinding.executePendingBindings()
        }
    }

    /**
     * Starts writing the parameters; completion comes back through allMessagesSent.
     */
    override fun onConfirmPressed() {
        super.onConfirmPressed()
        mViewModel.setParameters()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Leaves by popping this destination from the navigation stack instead of going to a given
        // screen.
        navigate(NavDevicesFunctionalitiesDirections.devicesFunctionalitiesPop())
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    /**
     * Cancels pending delayed reconnects so none runs after the view is gone, detaches the click
     * helpers and removes the listed LiveData observers from the view lifecycle owner.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mHandler.removeCallbacksAndMessages(null)
        mGetHandler.removeCallbacksAndMessages(null)
        ItemClickSupport.removeFrom(mBinding.rvBtnList)
        ItemClickSupport.removeFrom(mBinding.rvSecondaryBtnList)
        ItemClickSupport.removeFrom(mBinding.rvFunctionalityList)
        ItemClickSupport.removeFrom(mBinding.rvSecondaryFunctionalityList)
        mViewModel.meshViewModel.connectionState.removeObservers(viewLifecycleOwner)
        mViewModel.meshViewModel.isDeviceReady().removeObservers(viewLifecycleOwner)
        mViewModel.meshViewModel.isConnected().removeObservers(viewLifecycleOwner)
        mViewModel.firstBtnListLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.firstFuncListLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.secondBtnListLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.secondFuncListLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.allMessagesSent.removeObservers(viewLifecycleOwner)
        mViewModel.errorMessage.removeObservers(viewLifecycleOwner)
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Injection happens before super.onAttach, so scannerViewModel is set before any view code
     * runs.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The cloud upload is started before the pop, while the view model is still reachable from
     * this fragment.
     */
    private fun finishConfiguration() {
        mViewModel.triggerCloudUpload()
        navigate(NavDevicesFunctionalitiesDirections.devicesFunctionalitiesPop())
    }

    /**
     * Hands the injected dispatcher to child components that ask this host for injection.
     */
    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }
}
