/*
 * Runs the wizard step that names a green device, either one just read from a QR code or an
 * existing one being edited. onViewCreated turns the navigation arguments into mType, builds the
 * view model with toolbar and progress models, and wires the observers. Changes to the name and to
 * the looked-up mesh device each rerun isAllowedToSave and post the result to visNext. Pressing
 * next inserts or edits the device; a true deviceSaved plays a check animation whose end goes to
 * the configure-keys step, while a false result or an error message opens a dialog or an inline
 * error. mType, dgName and deviceMesh hold the state these callbacks share.
 */
package com.talraren.p406.wizard.devices

import android.animation.Animator
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.work.WorkManager
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.data.model.entities.DeviceGreen
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.DeviceAssociationNameFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.utils.warning.WarningDialogCallBack
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Implements HasAndroidInjector by returning the injected dispatcher, so fragments nested under
 * this one can be injected through it.
 */
class DeviceAssociationNameFragment : WizardBaseFragment(), HasAndroidInjector {
    companion object {
        fun newInstance() = DeviceAssociationNameFragment()
    }

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var workManager: WorkManager

    /**
     * assignNameNavArgType picks the mode; dgId, dmId and qrKey are nullable and are
     * force-unwrapped with !! in the modes that use them.
     */
    private val args by navArgs<DeviceAssociationNameFragmentArgs>()

    private lateinit var mViewModel: DeviceAssociationNameViewModel
    private lateinit var mBinding: DeviceAssociationNameFragmentBinding

    /**
     * Stays null for UNKNOWN or any unlisted value, so isAllowedToSave returns false and
     * onNextStepPressed does nothing.
     */
    private var mType: DeviceNavArgs.DevAssignNameNavArg? = null

    /**
     * Trimmed copy of the view model's deviceName, so the save check and the next handler read the
     * same value.
     */
    private var dgName: String? = null
    private var deviceMesh: DeviceMesh? = null

    /**
     * Kept so onDestroyView can detach it; set only in the QRCODE and EDIT_DEVICE_GREEN modes.
     */
    private var dmLiveData: LiveData<DeviceMesh>? = null
    /**
     * Shared by the error dialogs: closing one leaves the step through onBackPressed.
     */
    private val mErrorCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            onBackPressed()
        }

        override fun onRetryButton() {

        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = DeviceAssociationNameFragmentBinding.inflate(
            inflater
        )

        // Data-bound LiveData in the layout then follows the view's lifecycle rather than the
        // fragment's.
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)
        if (args.assignNameNavArgType == DeviceNavArgs.DevAssignNameNavArg.QRCODE) {
            mType = DeviceNavArgs.DevAssignNameNavArg.QRCODE

            mBinding.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_item_type_device_green
                )
            )

        } else if (args.assignNameNavArgType == DeviceNavArgs.DevAssignNameNavArg.EDIT_DEVICE_GREEN) {
            mType = DeviceNavArgs.DevAssignNameNavArg.EDIT_DEVICE_GREEN
            mBinding.imageView.setImageDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.ic_item_type_device_green
                )
            )
            //redirecting to open configure key fragment with edit devicegreen
            if(args.isReconfigure){
                // The rest of onViewCreated still runs after this call, with the same ids and -1
                // passed just as in checkedAnimation.
                navigate(
                    DeviceAssociationNameFragmentDirections.actionDeviceAssociationNameFragmentToConfigureKeysFragment(
                        DeviceNavArgs.OperationType.EDIT,
                        args.dgId,
                        args.dmId,
                        -1
                    )
                )
            }

        } else if (args.assignNameNavArgType == DeviceNavArgs.DevAssignNameNavArg.UNKNOWN) {
            // mType stays null here, so the later mode branches are skipped and next stays
            // disabled.
            showErrorDialog(
                getString(R.string.error_generic),
                mErrorCallback
            )
        }

        val appWizard = requireActivity().application
        val toolbarModel = ToolbarModel(
            toolbarTitle = getString(R.string.device_name_title),
            isVisBack = false
        )

        val progressModel = ProgressModel(
            50,
            ContextCompat.getDrawable(
                requireContext(), R.drawable.custom_progress_bar_purple
            )
        )

        val factory = DeviceAssociationNameViewModel.Factory(
            application = appWizard,
            toolbarModel = toolbarModel,
            progressModel = progressModel
        )
        // Scoped to this fragment, so after a configuration change the provider returns the
        // existing view model and the factory is not used again.
        mViewModel = ViewModelProvider(
            this, factory
        )[DeviceAssociationNameViewModel::class.java]

        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(), R.drawable.custom_hint_color_bar_dark_purple
            )
        )

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // No keyboard when reconfiguring, since the step has already navigated to configure keys.
        if(!args.isReconfigure){
            showKeyboard(mBinding.etDeviceName)
        }
        if (!args.qrKey.isNullOrEmpty()) {
            // dmId must be non-null whenever qrKey is set, or the !! throws.
            mViewModel.checkKeyDevice(args.qrKey!!, args.dmId!!)
        }
        mViewModel.isDeviceUsed.observe(viewLifecycleOwner) {
            // layoutError is shown only while the view model reports the device as used.
            if (it) mBinding.layoutError.visibility = View.VISIBLE
            else mBinding.layoutError.visibility = View.GONE
        }
        mViewModel.deviceName.observe(viewLifecycleOwner, { dgNameIn ->
            dgName = dgNameIn?.trim { it <= ' ' }
            mViewModel.visNext.postValue(isAllowedToSave())
        })
        if (mType == DeviceNavArgs.DevAssignNameNavArg.QRCODE) {
            dmLiveData = mViewModel.getMeshDeviceById(args.dmId!!)
            // Each emitted mesh device replaces deviceMesh; a null emission clears it and turns
            // next off.
            dmLiveData!!.observe(viewLifecycleOwner) { dmIn ->
                deviceMesh = dmIn
                mViewModel.visNext.postValue(isAllowedToSave())
            }
        } else if (mType == DeviceNavArgs.DevAssignNameNavArg.EDIT_DEVICE_GREEN) {
            if(args.isReconfigure){
                mViewModel.visClose.postValue(true)
                mViewModel.visBack.postValue(false)
                // Reconfiguring starts from an empty name, so next stays off until one is typed,
                // and close replaces back.
                mViewModel.deviceName.postValue("")
            }else{
                // Otherwise the view model loads the name stored for dgId; dgId must be non-null
                // in this mode.
                mViewModel.setDeviceNameByDgId(args.dgId!!)
            }
            dmLiveData = mViewModel.getMeshDeviceById(args.dmId!!)
            dmLiveData?.observe(viewLifecycleOwner) { dmIn ->
                deviceMesh = dmIn
                mViewModel.visNext.postValue(isAllowedToSave())
            }
        }
        mViewModel.deviceSaved.observe(viewLifecycleOwner) {
            // On success the field loses focus and the keyboard hides before the animation plays.
            if (it) {
                mBinding.etDeviceName.clearFocus()
                hideKeyboard()
                checkedAnimation()
            } else {
                showErrorDialog(
                    getString(R.string.error_generic_create_modify_green),
                    mErrorCallback
                )
            }
        }
        mViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessageIn ->
            if(errorMessageIn != getString(R.string.error_generic_device_name_existed)){


                showWarningDialog(
                    errorMessageIn,
                    false,
                    null,
                    null,
                    object :
                        WarningDialogCallBack {
                        override fun onConfirmButton() {
                        }

                        override fun onCloseButton() {
                            this@DeviceAssociationNameFragment.popBackStack(
                                R.id.enocean_qr_code_fragment,
                                true
                            )
                        }

                    }
                )
            }else{
                if(errorMessageIn == getString(R.string.error_generic_device_name_existed)){
                    mBinding.etError.visibility = View.VISIBLE
                    mBinding.etError.setText(R.string.error_generic_device_name_existed)
                    hideKeyboard()
                    mBinding.etDeviceName.clearFocus()
                }else{
                    showErrorDialog(
                        message = errorMessageIn,
                        callback = null
                    )
                }
            }
        }


    }

    /**
     * QRCODE needs a non-empty name, a mesh device with a non-empty id_plant, and a QR key;
     * EDIT_DEVICE_GREEN needs only the first two; a null or other mode gives false. Example: name
     * "Hall", id_plant set, qrKey null gives false in QRCODE and true in EDIT_DEVICE_GREEN.
     */
    private fun isAllowedToSave(): Boolean {
        return when (mType) {
            DeviceNavArgs.DevAssignNameNavArg.QRCODE -> if (dgName.isNullOrEmpty() || deviceMesh?.id_plant.isNullOrEmpty() || args.qrKey.isNullOrEmpty()) false else true
            DeviceNavArgs.DevAssignNameNavArg.EDIT_DEVICE_GREEN -> if (dgName.isNullOrEmpty() || deviceMesh?.id_plant.isNullOrEmpty()) false else true
            else -> false
        }
    }

    /**
     * Hides any earlier duplicate-name error before saving again. Depends on next being enabled
     * only after isAllowedToSave passed, because deviceMesh and dgName are force-unwrapped below.
     */
    override fun onNextStepPressed() {
        super.onNextStepPressed()
        mBinding.etError.visibility = View.INVISIBLE
        mBinding.etDeviceName.clearFocus()
        if (mType == DeviceNavArgs.DevAssignNameNavArg.QRCODE) {
            // The new device gets id_device_green -1 and index 0, and copies its plant and parent
            // address from the mesh device; after saving, its id is read from mViewModel.dgId.
            mViewModel.insertGreenAndPreSetup(
                DeviceGreen(
                    id_plant = deviceMesh!!.id_plant,
                    id_device_green = -1,
                    name = dgName,
                    id_device_mesh = args.dmId!!,
                    address_parent = deviceMesh!!.unicast_address,
                    index = 0,
                    key = args.qrKey
                )
            )
        } else if (mType == DeviceNavArgs.DevAssignNameNavArg.EDIT_DEVICE_GREEN) {
            // Editing passes only the name and the two ids; the result comes back through
            // deviceSaved just as an insert does.
            mViewModel.editGreenAndPreSetup(dgName!!, args.dgId!!, args.dmId!!)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the blur and the inline error so they do not carry over to the next screen.
        mViewModel.visBlur.postValue(false)
        mBinding.etError.visibility = View.GONE
        mViewModel.deviceName.removeObservers(this)
        mViewModel.errorMessage.removeObservers(this)
        mViewModel.visBlur.removeObservers(this)
        // Both modes hold the mesh LiveData in dmLiveData, so each branch detaches the same
        // object.
        if (mType == DeviceNavArgs.DevAssignNameNavArg.QRCODE) {
            dmLiveData?.removeObservers(this)

        } else if (mType == DeviceNavArgs.DevAssignNameNavArg.EDIT_DEVICE_GREEN) {
            dmLiveData?.removeObservers(this)
        }
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so the injected fields are set before any
        // lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    /**
     * Turns blur on and waits for the animation view to finish. On end the listener removes every
     * listener, so a listener added by an earlier save cannot navigate again. It then opens
     * configure keys, in CREATE mode with the new dgId or in EDIT mode with args.dgId, but only
     * while deviceName is not null.
     */
    private fun checkedAnimation() {
        mViewModel.visBlur.postValue(true)
        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                mBinding.animationView.removeAllAnimatorListeners()
                if (mViewModel.deviceName.value != null) {
                    if (mType == DeviceNavArgs.DevAssignNameNavArg.QRCODE) {
                        navigate(
                            DeviceAssociationNameFragmentDirections.actionDeviceAssociationNameFragmentToConfigureKeysFragment(
                                DeviceNavArgs.OperationType.CREATE,
                                mViewModel.dgId,
                                args.dmId,
                                -1
                            )
                        )
                    } else if (mType == DeviceNavArgs.DevAssignNameNavArg.EDIT_DEVICE_GREEN) {
                        navigate(
                            DeviceAssociationNameFragmentDirections.actionDeviceAssociationNameFragmentToConfigureKeysFragment(
                                DeviceNavArgs.OperationType.EDIT,
                                args.dgId!!,
                                args.dmId,
                                -1
                            )
                        )
                    }
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }
}
