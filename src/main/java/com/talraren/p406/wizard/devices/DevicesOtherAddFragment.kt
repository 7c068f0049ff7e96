/*
 * Builds the wizard screen for adding an accessory to a mesh device. It reads dmId, deviceType and
 * isFromDetail from the navigation arguments and binds a DevicesOtherAddViewModel to the layout.
 * onViewCreated first shows or hides the radio, wired and contact buttons according to the device
 * type. Observers on the view model's LiveData then dim or hide buttons as data arrives. The end
 * button, onClosePressed, the gauge check and the error dialog's close button all call
 * onBackPressed, which pops the stack from a detail screen and otherwise navigates to the device
 * list.
 */
package com.talraren.p406.wizard.devices

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.data.model.entities.DeviceGreen
import com.talraren.p406.data.model.hasEnocean
import com.talraren.p406.data.model.hasWiredCommand
import com.talraren.p406.databinding.DevicesOtherAddFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.cronoaccessories.AccessoryType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class DevicesOtherAddFragment : WizardDialogBaseFragment() {

    /**
     * Set in onCreateView; the rest of the class force-unwraps it, so it may only be used while
     * the view exists.
     */
    private var mBinding: DevicesOtherAddFragmentBinding? = null
    private lateinit var mViewModel: DevicesOtherAddViewModel

    /**
     * Stays null when the fragment has no arguments bundle, but onViewCreated force-unwraps it, so
     * callers must pass it.
     */
    private var dmId: Long? = null
    private var isFromDetail: Boolean = false
    /**
     * Kept in a field so onDestroyView can remove its observers.
     */
    private var gdLiveData: LiveData<List<DeviceGreen>>? = null
    private var deviceType: DeviceType? = null


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = DevicesOtherAddFragmentBinding.inflate(inflater)
        // The view lifecycle owner lets LiveData bound in the layout update and stop with the
        // view, not with the fragment.
        mBinding?.lifecycleOwner = viewLifecycleOwner

        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without arguments, isFromDetail stays false and deviceType stays null, and the type
        // checks below run on null.
        if (arguments != null) {
            val args = DevicesOtherAddFragmentArgs.fromBundle(requireArguments())
            dmId = args.dmId
            deviceType = args.deviceType
            isFromDetail = args.isFromDetail
        }

        // getTitle reads isFromDetail and deviceType, so the arguments must be read before this
        // line.
        val mToolbarModel = ToolbarModel(getTitle(), isFromDetail)
        val mProgressModel = ProgressModel(100, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple))
        mViewModel =
            DevicesOtherAddViewModel(requireActivity().application, mToolbarModel, mProgressModel, isFromDetail, deviceType)

        // The hint colour drawable is given only in the primary flow; from detail it is null.
        mViewModel.setHintColor(if (isFromDetail) null else ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple))

        mBinding!!.viewModel = mViewModel
        mViewModel.toolbarInteractions = this
        // Each error hides the keyboard first so the dialog is not covered; closing the dialog
        // goes through onBackPressed.
        mViewModel.errorMessage.observe(viewLifecycleOwner) { msg: String? ->
            hideKeyboard()
            showErrorDialog(msg, mErrorCallback)
        }

        mViewModel.isFromDetail.value = isFromDetail

        gdLiveData = mViewModel.getGreenDevicesByMeshId(dmId!!)
        gdLiveData?.observe(viewLifecycleOwner) {
            // Radio association stays available only while the mesh has at most one green device;
            // for example, a list of two dims the button to 0.5 and disables it. LiveData delivers
            // only once the view is started, so this runs after the hasEnocean check further down
            // has set isEnabled, and the first branch leaves that state unchanged.
            if (it.size <= 1) {
                mBinding!!.btnCommandRadio.alpha = 1.0f
                mBinding!!.btnCommandRadio.setOnClickListener {
                    val action =
                        DevicesOtherAddFragmentDirections.actionDevicesOtherToAddToDeviceAssociationFragment(dmId!!)
                    navigate(action)
                }
            } else {
                mBinding!!.btnCommandRadio.alpha = 0.5f
                mBinding!!.btnCommandRadio.setOnClickListener(null)
                mBinding!!.btnCommandRadio.isEnabled = false
            }
        }

        //final Button back
        mBinding!!.btnCommandEnd.setOnClickListener { onBackPressed() }
        //Fili
        mBinding!!.btnCommandWired.setOnClickListener {
            // Starts the assign-function step as a CREATE of a WIRED child under dmId, with -1L,
            // -1L, -1 and an empty string for the remaining arguments.
            val action = DevicesOtherAddFragmentDirections.actionDevicesOtherToAddToAssignFunctionFragment(
                DeviceNavArgs.OperationType.CREATE,
                DeviceNavArgs.ChildDeviceType.WIRED,
                dmId!!,
                -1L, -1L,-1, ""
            )
            navigate(action)
        }

        // Starts the lookup that fills hasWiredDev. The observer only ever disables the button, so
        // a false value never re-enables it.
        mViewModel.getWiredDeviceByMeshId(dmId!!)
        mViewModel.hasWiredDev.observe(viewLifecycleOwner) { hasWiredDev ->
            if (!hasWiredDev) return@observe
            mBinding!!.btnCommandWired.alpha = 0.5f
            mBinding!!.btnCommandWired.setOnClickListener(null)
            mBinding!!.btnCommandWired.isEnabled = false
        }

        //HELP
        mBinding!!.message.setOnClickListener { onTellMeHowClick() }
        // Wired and radio availability come from the device type; a false result both disables the
        // button and removes its row.
        mBinding!!.btnCommandWired.isEnabled = deviceType.hasWiredCommand()
        mBinding!!.layoutCommandWired.visibility = if (deviceType.hasWiredCommand()) View.VISIBLE else View.GONE

        mBinding!!.btnCommandRadio.isEnabled = deviceType.hasEnocean()
        mBinding!!.layoutCommandRadio.visibility = if (deviceType.hasEnocean()) View.VISIBLE else View.GONE

        // A clima zone replaces both command rows with the two contact buttons, which differ only
        // in the AccessoryType passed on.
        if (DeviceType.isClimaZone(deviceType)) {
            mBinding!!.layoutCommandRadio.visibility = View.GONE
            mBinding!!.layoutCommandWired.visibility = View.GONE
            mBinding!!.layoutMagneticContact.visibility = View.VISIBLE
            mBinding!!.btnMagneticContact.setOnClickListener {
                val action = DevicesOtherAddFragmentDirections.actionDevicesOtherToAddToNavCronoAccessories(AccessoryType.MAGNETIC_CONTACT, dmId!!, isFromDetail)
                navigate(action)
            }
            mBinding!!.layoutSpinContact.visibility = View.VISIBLE
            mBinding!!.btnSpinContact.setOnClickListener {
                val action = DevicesOtherAddFragmentDirections.actionDevicesOtherToAddToNavCronoAccessories(AccessoryType.MAGNETIC_CONTACT_WIRED, dmId!!, isFromDetail)
                navigate(action)
            }
        } else {
            mBinding!!.layoutMagneticContact.visibility = View.GONE
            mBinding!!.layoutSpinContact.visibility = View.GONE
        }

        /**
         *  from detail ha il bottone Chiudi per tornare indietro
         *  dal primario tutte le possibilita' di navigazione da questa view
         */
        if (isFromDetail) {
            // INVISIBLE rather than GONE keeps the end button's space in the layout; from detail
            // the toolbar close is used instead.
            mBinding?.btnCommandEnd?.visibility = View.INVISIBLE
            mBinding?.mainContainer?.setBackgroundColor(
                ContextCompat.getColor(requireContext(),
                    R.color.colorPrimaryOpacity_60
                ))
            mBinding?.progressBar?.root?.visibility = View.INVISIBLE
            mBinding?.message?.setBackgroundColor(ContextCompat.getColor(requireContext(), android.R.color.transparent))

        }

        // Gauge devices leave the screen right after setup.
        if (DeviceType.isGauge(deviceType)) {
            onBackPressed()
        }

        mViewModel.getDeviceMesh(dmId!!)
            .observe(viewLifecycleOwner) {
                if (it != null) {
                    // Only the wired button itself is hidden here, not its row; a null mesh result
                    // changes nothing.
                    if (it.apptype == ApplicationType.Energy_ControlledLoad) mBinding!!.btnCommandWired.visibility = View.GONE
                }
            }
    }

    /**
     * From detail, a clima zone uses the add label and other types the configure-accessory label;
     * the primary flow always uses the other-to-add title.
     */
    private fun getTitle() = if (isFromDetail)
        getString(if (DeviceType.isClimaZone(deviceType)) R.string.devices_detail_add_button_label else R.string.devices_detail_config_accessory)
        else getString(R.string.devices_other_to_add_toolbar_title)


    /**
     * Clima zones get their own help screen; every other type shares the second one.
     */
    fun onTellMeHowClick() {
        if (DeviceType.isClimaZone(deviceType)) {
            navigate(R.id.action_devices_other_to_add_to_devicesHelperH061Fragment)
        } else {
            navigate(R.id.action_devices_other_to_add_to_devicesHelperH014Fragment)
        }
    }

    override fun onClosePressed() = onBackPressed()

    /**
     * From detail the previous screen is on the back stack; the primary flow instead moves forward
     * to the device list.
     */
    override fun onBackPressed() {
        if (isFromDetail) {
            popBackStack()
        } else {
            val action = DevicesOtherAddFragmentDirections.actionDevicesOtherToAddToDeviceListFragment()
            navigate(action)
        }
    }

    private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            onBackPressed()
        }

        // Retry has no action, so the dialog only dismisses.
        override fun onRetryButton() {
        }
    }


    /**
     * Observers on viewLifecycleOwner are removed by LiveData when the view is destroyed; these
     * two calls remove them explicitly.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        gdLiveData?.removeObservers(viewLifecycleOwner)
        mViewModel.hasWiredDev?.removeObservers(viewLifecycleOwner)
    }

    companion object {
        /**
         * Creates the fragment without an arguments bundle.
         */
        fun newInstance(): DevicesOtherAddFragment {
            return DevicesOtherAddFragment()
        }
    }
}
