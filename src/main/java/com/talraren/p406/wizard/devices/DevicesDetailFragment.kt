/*
 * Shows the detail screen for one mesh device chosen by navigation arguments, lists its
 * accessories or functions in a three-column grid, and sends each menu action to another
 * navigation destination. onViewCreated builds a DevicesDetailViewModel from the args and sets its
 * flag LiveData. For mesh items it then observes deviceMesh, and each emission caches
 * currentMeshDevice and picks which list loader runs. Each loader swaps mViewModel.devices for a
 * new LiveData and observes it, feeding the adapter and adapterList, which onItemClicked indexes
 * by position. Delete flows record deletingItemType before navigating, and the deviceSaved
 * observer uses it to pick an error message or run the success animation.
 */
package com.talraren.p406.wizard.devices

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.hasLedBacklight
import com.talraren.p406.data.model.toAccessoryType
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.DevicesDetailFragmentBinding
import com.talraren.p406.devicemanagement.UpdateFirmwareInfo
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.canShowAccessFunction
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.adapters.DevicesDetailAdapter
import com.talraren.p406.wizard.devices.adapters.DevicesDetailItemViewModel
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ItemType.Companion.toAccessoryType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

import timber.log.Timber

/**
 * Serves as the view model's interaction target and as the grid's item click listener, so both the
 * binding's buttons and the list items end up in the override methods below.
 */
class DevicesDetailFragment : WizardBaseFragment(), DeviceDetailInteractions, ItemClickSupport.OnItemClickListener {
    /**
     * Non-null only between onCreateView and onDestroyView; every `mBinding!!` below assumes it
     * runs inside that window.
     */
    private var mBinding: DevicesDetailFragmentBinding? = null
    /**
     * Null means no deletion is pending; it goes back to null only when the success animation
     * ends.
     */
    private var deletingItemType: ItemType? = null
    private var mAdapter: DevicesDetailAdapter? = null
    /**
     * Last non-null value emitted by deviceMesh. It stays null for item types other than
     * DEVICE_MESH, so handlers guarded with `?: return` do nothing there.
     */
    private var currentMeshDevice: DeviceMesh? = null
    /**
     * Built directly with its constructor in onViewCreated, so each new view gets a new view model
     * instance.
     */
    private lateinit var mViewModel: DevicesDetailViewModel
    /**
     * Supplies deviceId, deviceType, applicationType, itemType and goToOtherAdd, which decide the
     * layout flags, the loader and the navigation targets.
     */
    private val args : DevicesDetailFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without a parent; the lifecycle owner lets the binding's LiveData expressions
        // follow the view lifecycle, not the fragment's.
        mBinding = DevicesDetailFragmentBinding.inflate(inflater)
        mBinding!!.lifecycleOwner = viewLifecycleOwner
        return mBinding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The title starts empty; the deviceMesh observer later fills toolbarTitle with the device
        // name.
        val toolbarModel = ToolbarModel("", false, false, false, false, true)
        val progressModel = ProgressModel(100, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple))
        // deviceId passed here is read back through mViewModel.deviceId in onDestroyView to find
        // the LiveData to clear.
        mViewModel = DevicesDetailViewModel(requireActivity().application, toolbarModel, progressModel, args.deviceId, args.deviceType)

        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple))
        // isCardCommand is set at once with value, while the flags below use postValue and reach
        // observers on a later main-thread pass.
        val is436 = DeviceType.is436(args.deviceType)
        if (is436) {
            mViewModel.isCardCommand.value = true
        }

        mBinding!!.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
        mViewModel.setInteraction(this)
        mAdapter = DevicesDetailAdapter()
        // Three columns, so for example seven items fill two full rows plus one cell.
        mBinding!!.deviceDetailRecycler.layoutManager = GridLayoutManager(context, 3)
        mBinding!!.deviceDetailRecycler.adapter = mAdapter

        mViewModel.appType = args.applicationType

        mViewModel.hasAccessories.postValue(DeviceType.hasAccessories(args.deviceType))
        mViewModel.isGauge.postValue(ApplicationType.isGauge(args.applicationType))
        mViewModel.isTermostato.postValue(ApplicationType.isClimaZone(args.applicationType))
        mViewModel.isMagneticContact.postValue(ApplicationType.isMagneticContact(args.applicationType))
        mViewModel.isRadar.postValue(ApplicationType.isRadar(args.applicationType))

        // Registered on the recycler and removed in onDestroyView, so the click listener does not
        // outlive the view.
        ItemClickSupport.addTo(mBinding!!.deviceDetailRecycler).setOnItemClickListener(this)

        // Only DEVICE_MESH loads a device and a list; other item types just get the colours,
        // leaving the grid empty and currentMeshDevice null.
        if (args.itemType == ItemType.DEVICE_MESH) {
            mViewModel.setBgrLevelColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_bgr_color_second_level))
            Utils.changeStatusBarColor(
                activity, ContextCompat.getColor(
                    requireContext(), R.color.bgr_color_second_level
                )
            )

            // The lookup starts before the observer is attached; null emissions from deviceMesh
            // are ignored below.
            mViewModel.getDeviceById(args.deviceId)
            mViewModel.deviceMesh.observe(viewLifecycleOwner) { deviceMesh ->
                if (deviceMesh == null) return@observe
                // Access functions show only for card readers whose device also passes
                // canShowAccessFunction.
                mViewModel.hasAccessFunctions.postValue(DeviceType.isCardReader(args.deviceType) && deviceMesh.canShowAccessFunction())
                // This observer only ever sets hasCrossRele to true and never resets it to false.
                if (DeviceType.is436(args.deviceType) || DeviceType.isRadar(args.deviceType) || DeviceMesh.hasCrossRele(deviceMesh, true)) mViewModel.hasCrossRele.value = true
                currentMeshDevice = deviceMesh
                mViewModel.toolbarTitle.value = deviceMesh.name
                mViewModel.getDeviceAmbientSync(deviceMesh.id_ambient, deviceMesh)
                // For devices that are not 436 the access-function button is hidden whatever
                // hasAccessFunctions holds, and the appearance button shows only when the type has
                // LED backlight.
                if (!DeviceType.is436(args.deviceType)) {
                    mBinding!!.updateView.accessFunctionButton.visibility = View.GONE
                    mBinding!!.updateView.appearanceButton.visibility = if (deviceMesh.type.hasLedBacklight()) View.VISIBLE else View.GONE
                }
                // goToOtherAdd skips loading the list and forwards straight to the add-other
                // screen with false as the last argument; the ADD_DEVICE click passes true
                // instead. Each new emission navigates again.
                if (args.goToOtherAdd) {
                    navigate(
                            DevicesDetailFragmentDirections.actionDevicesDetailFragmentToDevicesOtherToAdd(
                                    deviceMesh.name, deviceMesh.id, deviceMesh.type!!, false))
                } else {
                    // Application-type checks come before device-type checks, so a climate-zone
                    // app on a 501 device loads crono accessories, not 501 accessories.
                    if (ApplicationType.isClimaZone(args.applicationType)) {
                        loadCronoAccessories()
                    } else if (ApplicationType.isMagneticContact(args.applicationType)) {
                        // The magnetic-contact list is rebuilt every time the system-functions
                        // LiveData emits.
                        mViewModel.getSystemFunctionsByIdLd().observe(viewLifecycleOwner) { loadMagneticContacts() }
                    } else if (DeviceType.is501(args.deviceType)){
                        load501Accessories()
                    } else if (DeviceType.isRadar(args.deviceType)){
                        loadDevices()
                    } else {
                        loadDevices()
                    }
                }
            }
        } else {
            // Same background and status bar colours as the mesh branch, with no loading.
            mViewModel.setBgrLevelColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_bgr_color_second_level))
            Utils.changeStatusBarColor(
                activity, ContextCompat.getColor(
                    requireContext(), R.color.bgr_color_second_level
                )
            )
        }

        // deletingItemType is set by onDeleteDevice before navigating away. It picks both the error
        // text here and what happens after the success animation.
        mViewModel.deviceSaved.observe(viewLifecycleOwner) { aBoolean ->
            if (!aBoolean) {
                // Example: if deviceSaved emits false while deletingItemType is null, the else
                // branch shows the generic error text.
                when (deletingItemType) {
                    ItemType.DEVICE_MESH ->
                        showErrorDialog(getString(R.string.error_generic_create_modify_mesh), mErrorCallback)
                    ItemType.DEVICE_GREEN ->
                        showErrorDialog(getString(R.string.error_generic_create_modify_green), mErrorCallback)
                    ItemType.DEVICE_WIRED ->
                        showErrorDialog(getString(R.string.error_generic_create_modify_wired), mErrorCallback)
                    else ->
                        showErrorDialog(getString(R.string.error_generic), mErrorCallback)
                }
            } else {
                // The value is captured now; the animation listener acts on this captured type
                // even if the field changes later.
                checkAnimation(deletingItemType)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Closes dialogs left open before navigating away, so they do not show again on return.
        mViewModel.closeAllDialogs()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops observers from each LiveData this fragment may have observed, before the binding
        // and adapter are released below.
        mViewModel.devices.removeObservers(viewLifecycleOwner)
        mViewModel.message.removeObservers(viewLifecycleOwner)
        mViewModel.visDeleteDialog.removeObservers(viewLifecycleOwner)
        mViewModel.visUpdateAccessoryDialog.removeObservers(viewLifecycleOwner)
        mViewModel.visUpdateDialog.removeObservers(viewLifecycleOwner)
        mViewModel.deviceSaved.removeObservers(viewLifecycleOwner)
        mViewModel.getDevices(mViewModel.deviceId).removeObservers(viewLifecycleOwner)
        mViewModel.getCurrentMeshDevice(mViewModel.deviceId).removeObservers(viewLifecycleOwner)
        mViewModel.dwSingleLiveData.removeObservers(viewLifecycleOwner)
        mViewModel.getSystemFunctionsByIdLd().removeObservers(viewLifecycleOwner)
        mViewModel.deviceMesh.removeObservers(viewLifecycleOwner)

        // Detaches the click support before the binding that holds the recycler is set to null.
        ItemClickSupport.removeFrom(mBinding!!.deviceDetailRecycler)
        mAdapter = null
        mBinding = null
    }

    /**
     * Shared by most error dialogs: close also leaves for the devices list, while retry only
     * closes the dialogs and starts no new attempt.
     */
    private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            mViewModel.closeAllDialogs()
            onBackPressed()
        }

        override fun onRetryButton() {
            mViewModel.closeAllDialogs()
        }
    }

    /**
     * isAdded guards against navigating from a detached fragment; the null check covers items that
     * never loaded a device.
     */
    override fun onAccessFunction() {
        if (!isAdded || currentMeshDevice == null) return
        navigate(
            DevicesDetailFragmentDirections.actionDevicesDetailFragmentToNavAccessFunctionality
                (currentMeshDevice!!))
    }

    /**
     * A null accessorySelected means the mesh device itself is being deleted. The green and wired
     * branches first wait for the accessory's record, then open its set-parameters screen in
     * delete mode.
     */
    override fun onDeleteDevice() {
        val accessory = mViewModel.accessorySelected
        // Hides the confirmation dialog before the delete flow navigates away.
        mViewModel.visDeleteDialog.value = false
        if (accessory == null) {
            deletingItemType = ItemType.DEVICE_MESH
            currentMeshDevice?.let {
                DevicesDetailFragmentDirections.actionDeleteToDevicesDelete(it.id).also { action ->
                    navigate(action)
                }
            }
        } else if (accessory.itemType == ItemType.DEVICE_GREEN) {
            deletingItemType = ItemType.DEVICE_GREEN
            // Example: for a green accessory, the loaded record gives id_device_mesh and
            // id_device_green for the delete-mode screen, with 0 and false as fixed arguments and
            // the current deviceType.
            mViewModel.getCurrentGreenDevice(accessory.id!!).observe(viewLifecycleOwner) { deviceGreen ->
                if (deviceGreen == null) return@observe
                navigate(
                        DevicesDetailFragmentDirections.actionDeleteEnoceanSetParametersFragment(
                                deviceGreen.id_device_mesh, deviceGreen.id_device_green,
                                true, 0, false, args.deviceType))
            }
        } else if (accessory.itemType == ItemType.DEVICE_WIRED) {
            deletingItemType = ItemType.DEVICE_WIRED
            mViewModel.getCurrentWiredDeviceByWiredId(accessory.id!!).observe(viewLifecycleOwner) { deviceWired ->
                if (deviceWired == null) return@observe
                // Observers are removed from the LiveData returned for the same id once a record
                // arrives, before navigating.
                mViewModel.getCurrentWiredDeviceByWiredId(accessory.id!!).removeObservers(viewLifecycleOwner)
                navigate(
                        DevicesDetailFragmentDirections.actionDeleteWiredSetParametersFragment(
                                deviceWired.id_device_mesh, deviceWired.id_device_wired,
                                true, 0, false, args.deviceType))
            }
        }
    }

    override fun onVisibilityClicked() {
        // Assumes the device is already loaded; a null hidden flag counts as visible (false), and
        // the chosen value goes to updateVisibility.
        showVisibilityDialog(currentMeshDevice!!.hidden ?: false) {
            mViewModel.updateVisibility(it) }
    }

    /**
     * Runs after an accessory deletion finishes; it always reloads with loadDevices, whichever
     * loader filled the list before.
     */
    private fun deleteSucceded() {
        mViewModel.closeDeleteDialog()
        loadDevices()
    }

    private fun loadDevices() {
        // Old observers are removed before devices is replaced, so the adapter is not fed by two
        // LiveData at once; the other loaders follow the same three steps.
        mViewModel.devices.removeObservers(viewLifecycleOwner)
        mViewModel.devices = mViewModel.getDevices(args.deviceId)
        showDevicesList()
    }

    private fun loadCronoAccessories() {
        mViewModel.devices.removeObservers(viewLifecycleOwner)
        mViewModel.devices = mViewModel.getCronoAccessories(args.deviceId)
        showDevicesList()
    }

    internal fun loadMagneticContacts() {
        mViewModel.devices.removeObservers(viewLifecycleOwner)
        mViewModel.devices = mViewModel.getMagneticContactFunctions()
        showDevicesList()
    }

    private fun load501Accessories(){
        mViewModel.devices.removeObservers(viewLifecycleOwner)
        mViewModel.devices = mViewModel.get501()
        showDevicesList()
    }

    /**
     * Stores each list in adapterList so onItemClicked can map a position back to its item;
     * notifyDataSetChanged forces a full rebind after submitList.
     */
    private fun showDevicesList() {
        mViewModel.devices.observe(viewLifecycleOwner){ value ->
            mViewModel.adapterList = value
            mAdapter?.submitList(value)
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onBackPressed() {
        // Returns to the devices list, keeping that destination on the stack (inclusive is false).
        popBackStack(R.id.devices_list_fragment,false)
    }

    override fun onUpdateName() {
        // -1 fills the slot where onUpdateAccessoryName passes an accessory id, and args.itemType
        // is passed as the item type.
        val device = currentMeshDevice ?: return
        mViewModel.visUpdateDialog.value = false
        navigate(
                DevicesDetailFragmentDirections.actionDevicesDetailFragmentToDevicesUpdateNameFragment(
                    args.applicationType, device.name, device.id, -1, device.id_ambient, device.type!!, args.itemType))
    }

    override fun onScenarioActivators() {
        val deviceMesh = currentMeshDevice ?: return
        mViewModel.visUpdateDialog.value = false
        // 436 devices are checked first; any other device that is neither a remote control nor a
        // radar goes to the magnetic-contact activators screen, and only remote controls and
        // radars reach the generic one.
        if (DeviceType.is436(args.deviceType)) {
            navigate(
                    DevicesDetailFragmentDirections.actionDeviceDetailFragmentToEnablingActivators436Fragment(
                            true, deviceMesh))

        } else if (!DeviceType.isRemoteControl(args.deviceType) && !DeviceType.isRadar(args.deviceType)) {
            navigate(
                    DevicesDetailFragmentDirections.actionDevicesDetailFragmentToMagneticContactEnablingActivatorsFragment(
                            deviceMesh.id, true, true, deviceMesh))
        } else {
            navigate(
                    DevicesDetailFragmentDirections.actionDevicesDetailFragmentToDeviceEnablingActivatorsFragment(
                            deviceMesh.id, true, true, deviceMesh))
        }
    }

    override fun onUpdateAppearance() {
        val device = currentMeshDevice ?: return
        mViewModel.visUpdateDialog.value = false
        navigate(
                DevicesDetailFragmentDirections.actionDevicesDetailFragmentToNavDevicesUpdateAspect(
                    true, device.id, args.deviceType))
    }

    /**
     * Same destination as onUpdateRadarSensitivity and onThermoregulationClick; those differ only
     * by a true fourth argument or an extra true sixth argument.
     */
    override fun onUpdateFunctionalities() {
        val device = currentMeshDevice ?: return
        mViewModel.visUpdateDialog.value = false
        navigate(
                DevicesDetailFragmentDirections.actionDevicesDetailFragmentToNavDevicesFunctionalities(
                        true, device.id, args.deviceType, false, false))
        Timber.e("FUNC FLOW Going to funcs with %s ", args.deviceType)
    }
    override fun onUpdateRadarSensitivity() {
        val device = currentMeshDevice ?: return
        mViewModel.visUpdateDialog.value = false
        navigate(
                DevicesDetailFragmentDirections.actionDevicesDetailFragmentToNavDevicesFunctionalities(
                        true, device.id, args.deviceType, false, false, true))
        Timber.e("FUNC FLOW Going to sensitivity funcs with %s ", args.deviceType)
    }

    override fun onUpdatePosition() {
        val device = currentMeshDevice ?: return
        mViewModel.visUpdateDialog.value = false
        // Uses args.deviceId rather than device.id, with 0L first and null last.
        navigate(
                DevicesDetailFragmentDirections.actionDevicesDetailFragmentToNavDevicesUpdatePosition(
                        0L, args.deviceId, device.name, null
                ))
    }

    override fun onAssociationClick() {
    }

    override fun onThermoregulationClick() {
        val deviceMesh = currentMeshDevice ?: return
        mViewModel.visUpdateDialog.value = false
        navigate(
            DevicesDetailFragmentDirections.actionDevicesDetailFragmentToNavDevicesFunctionalities(
                true, deviceMesh.id, args.deviceType, true,  false))
    }

    override fun onUpdateCrossRele() {
        val deviceMesh = currentMeshDevice ?: return
        mViewModel.visUpdateDialog.value = false
        // A device that already has a cross unicast address goes to the operations screen;
        // otherwise the association screen gets the whole device.
        val crossReleAction: NavDirections = if (deviceMesh.unicast_address_cross != null) {
            DevicesDetailFragmentDirections.actionDetailToCrossReleOperations(deviceMesh.id)
        } else {
            DevicesDetailFragmentDirections.actionDevicesDetailFragmentToDevicesToAssociateCrossReleFragment(
                    true, args.applicationType, deviceMesh.id, deviceMesh)
        }
        navigate(crossReleAction)
    }

    /**
     * Crono accessories are deleted through their own screen with the accessory type converted
     * from the item type; green and wired accessories reuse the delete dialog with their own
     * message.
     */
    override fun onDeleteAccessory(item: DevicesDetailItemViewModel) {
        mViewModel.visUpdateAccessoryDialog.value = false
        if (item.itemType == ItemType.CRONO_ACCESSORIES || item.itemType == ItemType.CRONO_ACCESSORIES_WIRED) {
            navigate(
                    DevicesDetailFragmentDirections.actionDetailToCrossDelete(
                            item.id!!,
                            args.deviceId, item.itemType!!.toAccessoryType())
            )
        } else {
            mViewModel.visDeleteDialog.value = true
            // Example: a green accessory named "Lamp" shows the enocean message, then " Lamp?";
            // wired accessories get a fixed message with no name.
            mBinding!!.deleteView.deleteMessage.text = if (item.itemType == ItemType.DEVICE_GREEN) {
                getString(R.string.enocean_delete_message) + " " + item.name + "?"
            } else {
                getString(R.string.wired_delete_message)
            }
        }
    }

    override fun onUpdateAccessoryName(accessorySelected: DevicesDetailItemViewModel) {
        // A null name shows the wired error text whatever the accessory's type is.
        if (accessorySelected.name == null) {
            showErrorDialog(getString(R.string.error_generic_create_modify_wired), mErrorCallback)
        } else {
            val device = currentMeshDevice ?: return
            navigate(
                    DevicesDetailFragmentDirections.actionDevicesDetailFragmentToDevicesUpdateNameFragment(
                            device.apptype, accessorySelected.name!!, device.id, accessorySelected.id!!,
                            device.id_ambient, device.type!!, accessorySelected.itemType!!))
        }
    }

    override fun onReconfiguresAccessory(accessorySelected: DevicesDetailItemViewModel) {
        if (accessorySelected.itemType == ItemType.DEVICE_GREEN) {
            // Green reconfiguration navigates on every emission of the green record, with the
            // EDIT_DEVICE_GREEN argument.
            mViewModel.getCurrentGreenDevice(accessorySelected.id!!).observe(viewLifecycleOwner) { deviceGreen ->
                navigate(DevicesDetailFragmentDirections.actionDevicesDetailFragmentToNavDevicesAccessoryConfig(
                        DeviceNavArgs.DevAssignNameNavArg.EDIT_DEVICE_GREEN, deviceGreen.id_device_green, deviceGreen.id_device_mesh, true))}
        } else if (accessorySelected.itemType == ItemType.DEVICE_WIRED) {
            // The observer is attached before getCurrentWiredDevice is called, so a value that
            // call delivers to dwSingleLiveData reaches this observer.
            mViewModel.dwSingleLiveData.observe(viewLifecycleOwner) { deviceWired ->
                if (deviceWired == null) return@observe
                navigate(
                        DevicesDetailFragmentDirections.actionDevicesDetailFragmentToAssignFunctionFragment(
                                DeviceNavArgs.OperationType.EDIT,
                                DeviceNavArgs.ChildDeviceType.WIRED,
                                deviceWired.id_device_mesh, -1, deviceWired.id,-1,
                                deviceWired.func!!.name))
            }
            mViewModel.getCurrentWiredDevice(accessorySelected.id!!)
        }
    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        // The position indexes adapterList; a null list gives a null item, which falls to the
        // empty else branch.
        val item = mViewModel.adapterList?.get(position)
        when (item?.itemType) {
            ItemType.DEVICE_GREEN, ItemType.DEVICE_WIRED -> {
                setAccessoryConfigurationButtonText(item)
                mViewModel.openUpdateAccessoryDialog(item)
            }
            ItemType.ADD_DEVICE -> {
                val deviceMesh : DeviceMesh = currentMeshDevice ?: return
                // Magnetic-contact apps add a system function instead, with no limit check.
                if (mViewModel.isMagneticContact.value == true) {
                    navigate(
                            DevicesDetailFragmentDirections.actionDevicesDetailFragmentToNavigationMagneticContactSystemFunctions(
                                    deviceMesh.id,true))
                    return
                }
                // Limits are checked by equality. Example: a thermostat whose sizeCronoAccessories
                // equals CRONO_ACCESSORIES_MAX_RETENTION gets the error dialog, and the 501 check
                // runs only when that limit was not already reached.
                var limitReached = false
                if (mViewModel.isTermostato.value == true) {
                    limitReached = mViewModel.sizeCronoAccessories == Constants.CRONO_ACCESSORIES_MAX_RETENTION
                }
                if (!limitReached && DeviceType.is501(deviceMesh.type)) {
                    limitReached = (mViewModel.size501Accessories == Constants.SMART_VOICE_SWITCH_ACCESSORIES_MAX_RETENTION)
                }

                if (limitReached) {
                    showErrorDialog(getString(R.string.cant_register_more_subdevices),
                            object : ErrorDialogCallback {
                        // This dialog gets its own callback; closing only hides the dialog and
                        // stays on this screen.
                        override fun onCloseButton() {hideErrorDialog()}
                        override fun onRetryButton() {}
                    },true,false)
                } else {
                    if (DeviceType.is501(deviceMesh.type)){
                        navigate(
                                DevicesDetailFragmentDirections.actionDevicesDetailFragmentToSmartVoiceSwitchAddAccessories(
                                        deviceMesh.id,deviceMesh.type!!, true))
                    } else {
                        navigate(
                                DevicesDetailFragmentDirections.actionDevicesDetailFragmentToDevicesOtherToAdd(
                                        deviceMesh.name, deviceMesh.id, deviceMesh.type!!, true))
                    }
                }
            }
            ItemType.UPDATE -> {
                // Assumes the device is loaded; intercoms open their access screen instead of the
                // update dialog.
                val deviceMesh = currentMeshDevice!!
                if (DeviceType.isIntercom(deviceMesh.type)) {
                    navigate(
                            DevicesDetailFragmentDirections.actionDevicesDetailFragmentToDevicesIntercomAccessFragment(deviceMesh, true))
                    return
                }
                mViewModel.visUpdateDialog.value = true
            }
            ItemType.DELETE ->
                mViewModel.visDeleteDialog.value = true
            ItemType.FIRMWARE_OPTIONS -> {
                val deviceMesh = currentMeshDevice ?: return
                navigate(
                        DevicesDetailFragmentDirections.actionFwoptions(UpdateFirmwareInfo(deviceMesh.id, deviceType = deviceMesh.type!!, applicationType = args.applicationType, ambientId = 0)))
            }
            ItemType.CRONO_ACCESSORIES,
            ItemType.CRONO_ACCESSORIES_WIRED -> {
                val deviceMesh = currentMeshDevice ?: return
                navigate(
                        DevicesDetailFragmentDirections.actionDevicesDetailFragmentToNavCronoDelete(
                                args.deviceId,
                                deviceMesh.name,
                                item.id!!,
                                item.name!!,
                                item.applicationType!!.toAccessoryType()))
            }
            // The wired variant maps to SENSOR and the other to ACCESS.
            ItemType.MAGNETIC_CONTACT_SYSTEM_FUNCTION,
            ItemType.MAGNETIC_CONTACT_SYSTEM_FUNCTION_WIRED ->
                navigate(
                        DevicesDetailFragmentDirections.actionDevicesDetailFragmentToNavMagneticContactModifySystemFunction(
                                args.deviceId,
                                item.id!!,
                                if (item.itemType == ItemType.MAGNETIC_CONTACT_SYSTEM_FUNCTION_WIRED) MagneticContactType.SENSOR else MagneticContactType.ACCESS))
            else -> {}
        }
    }

    /**
     * Wired accessories show the reconfigure label and green ones the update label, matching the
     * two branches of onReconfiguresAccessory.
     */
    private fun setAccessoryConfigurationButtonText(item: DevicesDetailItemViewModel) {
        if (item.itemType == ItemType.DEVICE_WIRED) {
            mBinding!!.updateAccessoryView.accessoryConfigurationButton.text = getString(R.string.reconfigures)
        } else {
            mBinding!!.updateAccessoryView.accessoryConfigurationButton.text = getString(R.string.update)
        }
    }

    /**
     * Shows the blur and adds a one-shot listener. When the animation ends, a mesh deletion pops
     * the back stack, an accessory deletion reloads the list, and then the pending type and blur
     * are cleared.
     */
    private fun checkAnimation(itemType: ItemType?) {
        mViewModel.visBlur.postValue(true)
        mBinding!!.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Removing all listeners first stops this listener from firing again at the end of
                // a later animation.
                mBinding!!.animationView.removeAllAnimatorListeners()
                when (itemType) {
                    ItemType.DEVICE_MESH ->  popBackStack()
                    ItemType.DEVICE_GREEN -> {
                            Timber.tag(DevicesDetailFragment::class.java.name).i("DEVICE GREEN DELETED")
                            deleteSucceded()
                    }
                    ItemType.DEVICE_WIRED -> {
                            Timber.tag(DevicesDetailFragment::class.java.name).i("DEVICE WIRED DELETED")
                            deleteSucceded()
                    }
                    else -> {}
                }
                // Cleared after the branch, so a failed save that follows shows the generic error.
                deletingItemType = null
                mViewModel.visBlur.postValue(false)
            }
            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    companion object {
        /**
         * Creates an instance with no arguments bundle set.
         */
        fun newInstance(): DevicesDetailFragment {
            return DevicesDetailFragment()
        }
    }
}
