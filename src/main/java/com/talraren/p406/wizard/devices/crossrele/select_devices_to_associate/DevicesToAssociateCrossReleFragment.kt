/*
 * Shows a wizard step that lists mesh devices which can be paired as a cross relay with the device
 * passed in the navigation arguments, and turns a tap into an associate or disassociate
 * navigation. onViewCreated builds the toolbar and progress models, creates the view model and a
 * grid adapter, then starts loading the list. The list is copied into the view model's
 * adapterList, which onItemClicked indexes by position. Two more observers fill
 * deviceMeshCrossRele and deviceAlreadyAssociated, and the click handler reads those fields later,
 * so the data has to arrive before the taps that need it.
 */
package com.talraren.p406.wizard.devices.crossrele.select_devices_to_associate

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.DevicesToAssociateCrossReleFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.relayFWNotSupportAssociation
import com.talraren.p406.utils.warning.WarningDialogCallBack
import com.talraren.p406.wizard.devices.adapters.DevicesListAdapter
import com.talraren.p406.wizard.devices.crossrele.OptionCrossReleType
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements HasAndroidInjector so that Dagger can resolve injectors for children of this fragment
 * through the dispatcher injected below.
 */
class DevicesToAssociateCrossReleFragment : WizardDialogBaseFragment(), ItemClickSupport.OnItemClickListener,
    HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    private lateinit var mBinding: DevicesToAssociateCrossReleFragmentBinding

    private lateinit var mViewModel: DevicesToAssociateCrossReleViewModel

    private lateinit var mAdapter: DevicesListAdapter

    /**
     * Filled from mDeviceAlreadyAssociate; null emissions are ignored, so once set it stays set.
     * While non-null, every DEVICE_MESH tap is sent to disassociation.
     */
    private var deviceAlreadyAssociated: DeviceMesh? = null

    private val args: DevicesToAssociateCrossReleFragmentArgs by navArgs()

    /**
     * The device currently crossed with args.deviceMesh, looked up by unicast address. The
     * NOTHING_ASSOCIATION branch dereferences it with !!, so it must have been delivered before
     * that branch runs.
     */
    private var deviceMeshCrossRele: DeviceMesh? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container; the navigation host attaches the returned root.
        mBinding = DevicesToAssociateCrossReleFragmentBinding.inflate(inflater)
        // Binding to the view lifecycle lets LiveData expressions in the layout update while the
        // view exists.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val model = ToolbarModel(
            setTitle(args.deviceMesh.type!!),
            args.isFromDetail,
        )
        // The bar shows 0 when opened from the detail screen and 80 inside the wizard flow, where
        // this is a late step.
        val progressBarPer = if (args.isFromDetail) 0 else 80

        val progressBarModel = ProgressModel(
            progressBarPer,
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_progress_bar_purple
            )
        )

        //set view model
        mViewModel = DevicesToAssociateCrossReleViewModel(
            requireActivity().application,
            model,
            progressBarModel,
            setMessage(args.deviceMesh.type!!),
            args.isFromDetail
        )

        // The dark purple hint bar is set only in the wizard flow; from detail the view model
        // keeps its default.
        if (!args.isFromDetail) {
            mViewModel.setHintColor(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.custom_hint_color_bar_dark_purple
                )
            )
        }
        mBinding.viewModel = mViewModel
        // Toolbar button events are delivered back to this fragment.
        mViewModel.setToolbarInteractions(this)

        //set list adapter
        mAdapter = DevicesListAdapter(
            is436 = true,
            isRegister = false
        )

        val recyclerView: RecyclerView = mBinding.devicesToAssociateList
        // The column count comes from the application helper, so the grid width depends on the
        // device configuration.
        recyclerView.layoutManager = GridLayoutManager(
            activity,
            TalrarenApplication.numColumns(requireContext())
        )

        // items of view type 1 take one cell, all others span the whole row
        (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
            object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // The adapter is read through ?. because it is attached only after this
                    // lookup; a null adapter gives a full row. With 3 columns, a type 1 item gets
                    // 1 cell and any other item gets 3.
                    return if (recyclerView.adapter?.getItemViewType(position) == 1) 1 else TalrarenApplication.numColumns(
                        requireContext()
                    )
                }
            }
        recyclerView.adapter = mAdapter

        // Taps come back through onItemClicked with the adapter position.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(this@DevicesToAssociateCrossReleFragment)

        mViewModel.devicesToAssociate.observe(viewLifecycleOwner) {
            // adapterList is updated before submitList, so a click indexes the same list the
            // adapter displays. notifyDataSetChanged then forces a full rebind instead of relying
            // only on the list diff.
            mViewModel.adapterList = it!!
            mAdapter.submitList(it)
            mAdapter.notifyDataSetChanged()
        }

        // Loading starts after the observer is registered. It is parameterised by origin,
        // application type and the device's unicast address.
        mViewModel.loadDevicesToAssociate(
            args.isFromDetail,
            args.applicationType,
            args.deviceMesh.unicast_address
        )

        // Keeps only non-null results, so a missing cross device leaves deviceMeshCrossRele
        // unchanged.
        mViewModel.getMeshDeviceByUniCastAddressCrossRele(args.deviceMesh.unicast_address)
            .observe(viewLifecycleOwner, Observer {
                it?.let {
                    deviceMeshCrossRele = it
                }
            })
        mViewModel.mDeviceAlreadyAssociate.observe(viewLifecycleOwner) {
            it?.let {
                deviceAlreadyAssociated = it
            }
        }
    }

    /**
     * Branch order matters: isFromDetail overrides every type check. Relay and Ragnetto relay
     * share one text, and any unmatched type falls back to the radar header.
     */
    private fun setMessage(deviceType: DeviceType): String =
        when {
            args.isFromDetail ->
                getString(R.string.cross_rele_message)
            DeviceType.isCardHolder(deviceType) ->
                getString(R.string.nfc_choose_coupled_device_card_holder_header)
            DeviceType.isCardReader(deviceType) ->
                getString(R.string.nfc_choose_coupled_device_card_reader_header)
            DeviceType.isRadar(deviceType) ->
                getString(R.string.radar_choose_coupled_device_card_reader_header)
            DeviceType.isRelay(deviceType) || DeviceType.isRagnettoRelay(deviceType) ->
                getString(R.string.relay_choose_coupled_device_card_reader_header)
            else ->
                getString(R.string.radar_choose_coupled_device_card_reader_header)
        }

    /**
     * Only card holders and card readers get their own title. Every other type, and any entry from
     * detail, uses the cross relay update title.
     */
    private fun setTitle(deviceType: DeviceType): String =
        when {
            args.isFromDetail ->
                getString(R.string.nfc_card_update_cross_rele_button)
            DeviceType.isCardHolder(deviceType) ->
                getString(R.string.nfc_choose_card_holder_title)
            DeviceType.isCardReader(deviceType) ->
                getString(R.string.nfc_choose_card_reader_title)
            else ->
                getString(R.string.nfc_card_update_cross_rele_button)
        }

    /**
     * position indexes adapterList directly, so it must match the list last submitted to the
     * adapter.
     */
    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {

        val item = mViewModel.adapterList[position]

        when (item.itemType) {

            ItemType.DEVICE_MESH -> {
                // Items that already have a cross relay, or any device already associated, lead to
                // disassociation; here the tapped item is passed as dmIdJustProvisioned and the
                // just-provisioned device as dmIdAlreadyProvisioned.
                if (item.hasCrossRele || deviceAlreadyAssociated != null) {
                    navigate(
                        DevicesToAssociateCrossReleFragmentDirections.actionDevicesToAssociateCrossReleFragmentToDevicesSearchToAssociateCardsFragment(
                            isFromDetail = args.isFromDetail,
                            dmIdAlreadyProvisioned = args.dmIdJustProvisioned,
                            dmIdJustProvisioned = item.deviceId,
                            applicationType = args.applicationType,
                            operationCrossReleType = OptionCrossReleType.DISASSOCIATE
                        )
                    )
                } else {
                    // A relay whose firmware the utility check rejects gets an alert with an empty
                    // callback, and the user stays on this screen.
                    if (item.relayFWNotSupportAssociation()) {
                        showAlertCustom(
                            getString(R.string.cross_rele_invalid_firmware, item.name),
                            true
                        ) {}
                    } else {
                        // For association the roles swap: the tapped item becomes dmIdAlreadyProvisioned
                        // and the just-provisioned device becomes dmIdJustProvisioned.
                        navigate(
                            DevicesToAssociateCrossReleFragmentDirections.actionDevicesToAssociateCrossReleFragmentToDevicesSearchToAssociateCardsFragment(
                                isFromDetail = args.isFromDetail,
                                dmIdAlreadyProvisioned = item.deviceId,
                                dmIdJustProvisioned = args.dmIdJustProvisioned,
                                applicationType = args.applicationType,
                                operationCrossReleType = OptionCrossReleType.ASSOCIATE
                            )
                        )
                    }
                }
            }

            // Acts only when the current device already has a cross unicast address and the list
            // holds more than one item. Otherwise the tap does nothing.
            ItemType.NOTHING_ASSOCIATION -> {
                args.deviceMesh.unicast_address_cross?.let {
                    if (mViewModel.adapterList.size > 1) {
                        // The message is formatted with the current device's name and the crossed
                        // device's name. Navigation happens only after confirmation.
                        showWarningDialog(
                            String.format(
                                getString(R.string.nfc_delete_associate_device_message),
                                args.deviceMesh.name,
                                deviceMeshCrossRele!!.name
                            ),
                            true,
                            object : WarningDialogCallBack {
                                override fun onConfirmButton() {
                                    // Disassociation is performed against the crossed device's id,
                                    // not against a tapped list row.
                                    navigate(
                                        DevicesToAssociateCrossReleFragmentDirections.actionDevicesToAssociateCrossReleFragmentToDevicesSearchToAssociateCardsFragment(
                                            isFromDetail = args.isFromDetail,
                                            dmIdAlreadyProvisioned = deviceMeshCrossRele!!.id,
                                            dmIdJustProvisioned = args.dmIdJustProvisioned,
                                            applicationType = args.applicationType,
                                            operationCrossReleType = OptionCrossReleType.DISASSOCIATE
                                        )
                                    )
                                }

                                // Closing the dialog leaves everything unchanged.
                                override fun onCloseButton() {

                                }
                            })
                    }
                }
            }

            else -> {}
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are filled before the base
        // class attach logic and any child fragment restore.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * Only these two LiveData are cleared explicitly. The other observers are bound to
     * viewLifecycleOwner and end with the view.
     */
    private fun unregisterObservers() {
        mViewModel.mDeviceMesh.removeObservers(viewLifecycleOwner)
        mViewModel.devicesToAssociate.removeObservers(viewLifecycleOwner)
    }

    override fun onDestroyView() {
        unregisterObservers()
        super.onDestroyView()
    }

    /**
     * Back does not pop the stack; it navigates explicitly to the cross relay options screen with
     * the same device and application type, passing false as the second argument.
     */
    override fun onBackPressed() {
        navigate(
            DevicesToAssociateCrossReleFragmentDirections.actionDevicesToAssociateCrossReleToDeviceOptionsCrossReleFragment(
                args.deviceMesh,
                false,
                args.applicationType
            )
        )
    }
}
