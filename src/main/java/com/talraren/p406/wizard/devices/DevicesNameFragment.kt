package com.talraren.p406.wizard.devices

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.getIcon
import com.talraren.p406.databinding.DevicesNameFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

/**
 * Fragment used to insert a name to a device
 */
open class DevicesNameFragment: WizardDialogBaseFragment() {

    private var ambientId: Long = 0
    private var plantId: String? = null
    protected var mViewModel: DevicesNameViewModel? = null
    private var applicationType: ApplicationType = ApplicationType.None

    // layout binder
    protected var mBinding: DevicesNameFragmentBinding? = null

    private var originalName: String? = null
    private var piDuid: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DevicesNameFragmentBinding.inflate(inflater)
        mBinding?.lifecycleOwner = viewLifecycleOwner
        return mBinding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // sets the toolbar
        (requireActivity() as MainActivity).setSupportActionBar(mBinding!!.toolbar.root as Toolbar)

        // manages the given arguments
        manageArguments()

        // video phone mode
        val isPiMode = applicationType == ApplicationType.Video_Phone

        // toolbar customization
        val toolbar = ToolbarModel(
            getString(R.string.device_name_title),
            isVisClose = isPiMode,
            isVisConfirm = isPiMode
        )

        // progress from 0 to 100
        val progressRate = if (originalName.isNullOrEmpty()) {
            // 35 marks an add step partway through the wizard; 100 marks a modify, which is a
            // single step.
            35 // add
        } else 100 // modify
        val progressModel = ProgressModel(
            progressRate,
            getDrawable(R.drawable.custom_progress_bar_purple)
        )

        // instantiates the view model
        mViewModel = ViewModelProvider(
            this, DevicesNameViewModel.Factory(
                requireActivity().application,
                toolbar,
                progressModel
            )
        )[DevicesNameViewModel::class.java]

        //option hint color
        mViewModel?.setHintColor(getDrawable(R.drawable.custom_hint_color_bar_dark_purple))

        if (applicationType == ApplicationType.Video_Phone) {
            mBinding?.imageView?.let { img ->
                img.setImageDrawable(applicationType.getIcon(requireContext(), false))
            }
        }

        // initializes the binding with the view model
        mBinding?.viewModel = mViewModel

        // assign the receiver of the toolbar interactions to the view model
        mViewModel?.setToolbarInteractions(this)

        // observer of the device name
        observeNameText()

        /*
         * observer of the state of the setting related to the device, in order to know
         * when the procedure of updating the state of the device is finished
         */
        observeDeviceSavedResponse()

        // observer of the errors
        mViewModel?.errorMessage?.observe(viewLifecycleOwner) { message: String ->

            hideKeyboard()
            // The duplicate-name error is shown inline under the field so the user can edit the
            // name; every other message opens a dialog.
            if (message != getString(R.string.error_generic_device_name_existed)) {
                // shows the error dialog with a particular message
                val isButtonIconCustom = (applicationType == ApplicationType.Video_Phone)
                showErrorDialog(
                    message,
                    mErrorDialogCB,
                    isButtonIconCustom
                )

            } else {
                mBinding?.etError?.visibility = View.VISIBLE
                mBinding?.etError?.setText(R.string.error_generic_device_name_existed)
            }

            // resets the focus
            mBinding?.etDeviceName?.clearFocus()
        }

        // delays the call to the show keyboard function when the editText is into view
        mBinding?.etDeviceName?.post {
            // Posting waits until the field is attached and laid out, so the keyboard can attach
            // to it.
            showKeyboard(mBinding!!.etDeviceName)
        }
    }

    /**
     * Protected method to observe the device name
     */
    protected open fun observeNameText() {
        // modify mode: fills the field with the current device name
        if (applicationType == ApplicationType.Video_Phone && !originalName.isNullOrEmpty()) {
            // Both the LiveData and the field are prefilled, so the observer and the visible text
            // start from the same value.
            mViewModel?.deviceName?.value = originalName
            mBinding?.etDeviceName?.setText(originalName)
        }

        // Captured by the observer below and only reassigned in video phone modify mode, so for
        // other flows it stays true.
        var canPropagate  = true
        // Video phone mode shows the confirm button and other types show the next button, matching
        // the toolbar flags, so the flag for the visible button is the one driven.
        val textPropagation = if (applicationType == ApplicationType.Video_Phone) {
            mViewModel?.visConfirm
        } else {
            mViewModel?.visNext
        }

        mViewModel?.deviceName?.observe(viewLifecycleOwner) { name: String? ->
            run {
                if (applicationType == ApplicationType.Video_Phone && !originalName.isNullOrEmpty()) {
                    // In modify mode the action stays disabled until the trimmed text differs from
                    // the original name, e.g. original "Door" and typed "Door " trim to the same
                    // value, so nothing propagates.
                    canPropagate = (mViewModel?.deviceName?.value?.trim()?.toString() != originalName)
                }

                // The action is enabled only for a name that is non-blank after trimming and
                // allowed by canPropagate; a null name counts as empty.
                textPropagation?.postValue(!name?.trim().isNullOrEmpty() && canPropagate )
            }
        }
    }

    /**
     * Protected method to observe the device saved response
     */
    protected open fun observeDeviceSavedResponse() {
        // A null response is treated like false and shows the error dialog.
        mViewModel?.deviceSaved?.observe(viewLifecycleOwner) { response: Boolean? ->
            if (response != true) {
                // shows the error dialog with a particular message
                showErrorDialog(
                    getString(R.string.error_generic_create_modify_mesh),
                    mErrorCallback
                )
            } else {
                // resets the focus
                mBinding?.etDeviceName?.clearFocus()
                // The keyboard is hidden before navigating, so it does not remain over the next
                // screen.
                hideKeyboard()

                // navigates to the relative screen
                if (applicationType == ApplicationType.Video_Phone) {

                    // Modify mode plays the check animation, which navigates to the list when it
                    // ends; add mode goes straight to the QR code screen with the entered name.
                    if (!originalName.isNullOrEmpty()) {
                        // Video Phone, checked animation
                        checkedAnimation()
                    } else {
                        // Video Phone, next fragment
                        mViewModel?.deviceName?.value?.let {
                            // Navigation happens only when the name is non-null.
                            val direction = DevicesNameFragmentDirections.actionDevicesNameFragmentToPiQrCodeFragment(it)
                            navigate(direction)
                        }
                    }

                } else {
                    // Devices, next fragment
                    val direction = DevicesNameFragmentDirections.actionDevicesNameFragmentToDevicesSearchFragment(
                        ambientId, plantId!!, mViewModel!!.deviceName.value!!
                    )
                    navigate(direction)
                }
            }
        }
    }

    /**
     * Protected method to manage the given arguments
     */
    protected open fun manageArguments() {
        // Without arguments every field keeps its default: applicationType None, which selects the
        // devices flow, and plantId null.
        if (arguments == null) return
        // gets the tapped ambient
        ambientId = DevicesNameFragmentArgs.fromBundle(requireArguments()).ambientId
        // gets the current plant id
        plantId = DevicesNameFragmentArgs.fromBundle(requireArguments()).plantId
        // gets the application type
        applicationType = DevicesNameFragmentArgs.fromBundle(requireArguments()).applicationType
        // gets the current device name
        originalName = DevicesNameFragmentArgs.fromBundle(requireArguments()).deviceName
        // gets the duid
        piDuid = DevicesNameFragmentArgs.fromBundle(requireArguments()).piDuid
    }

    /**
     * Overridden from [WizardDialogBaseFragment] to manage the flow in naming a device
     */
    override fun onConfirmPressed() {
        // The confirm path also hides the keyboard and clears focus; the next-step path leaves
        // them unchanged.
        super.onConfirmPressed()
        hideKeyboard()
        mBinding?.etDeviceName?.clearFocus()
        goNext()
    }

    /**
     * Override from [WizardDialogBaseFragment] to manage the flow in naming a device
     */
    override fun onNextStepPressed() {
        super.onNextStepPressed()
        goNext()
    }

    fun goNext() {
        when (applicationType) {
            ApplicationType.Video_Phone -> {
                // An empty or null original name means add mode; otherwise the PI identified by
                // piDuid is renamed.
                if (originalName.isNullOrEmpty()){
                    // add mode => checks the pi name
                    mViewModel?.checkPINameAndGoNext(mViewModel?.deviceName?.value)
                } else {
                    // modify mode => modifies the PI name
                    mViewModel?.modifyPINameAndGoNext(mViewModel?.deviceName?.value, piDuid)
                }
            }

            else -> {
                // Devices search, add or modify mode
                mViewModel?.getMeshDeviceAndGoNext(mViewModel?.deviceName?.value)
            }
        }
    }

    /**
     * Resets the view state and removes the observers
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // resets the appearance of the editText error message
        mBinding?.etError?.visibility = View.GONE

        // resets the appearance of the background
        mViewModel?.visBlur?.postValue(false)

        // removes the observers
        mViewModel?.deviceName?.removeObservers(this)
        mViewModel?.errorMessage?.removeObservers(this)
        mViewModel?.visBlur?.removeObservers(this)

        mBinding = null
    }

    /**
     * Protected method to show a successful animation
     */
    protected open fun checkedAnimation() {
        // blurs the background
        mViewModel!!.visBlur.postValue(true)

        // adds the listener triggered at the end of the animation
        mBinding!!.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}

            override fun onAnimationEnd(animator: Animator) {
                // Listeners are removed first, so a later run of the same animation view does not
                // navigate a second time.
                mBinding?.animationView?.removeAllAnimatorListeners()

                // Within this class the animation is only started on the video phone branch; the
                // other branch serves subclasses that call it.
                if (applicationType == ApplicationType.Video_Phone) {
                    // navigation to the Pis list screen
                    navigate(R.id.piListFragment)
                } else {
                    // navigation to the devices search screen
                    mViewModel?.deviceName?.value?.let {
                        navigate(DevicesNameFragmentDirections.actionDevicesNameFragmentToDevicesSearchFragment(
                            ambientId, plantId!!, mViewModel!!.deviceName.value!!))
                    }
                }
            }

            override fun onAnimationCancel(animator: Animator) {}

            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    /**
     * Called when the error dialog is closed
     */
    override fun onErrorCloseButton() {
        // Closing the error dialog returns to the previous screen.
        popBackStack()
    }

    /**
     * Called when the error dialog retry button is pressed
     */
    override fun onErrorRetryButton() {}


    companion object {
        /**
         * New instance
         *
         * @return the instance of the new fragment
         */
        fun newInstance(): DevicesNameFragment {
            return DevicesNameFragment()
        }
    }

    // set the error callback
    protected var mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        // Both buttons leave the screen; retry does not repeat the save.
        override fun onCloseButton() {
            // exit from this screen
            onBackPressed()
        }

        override fun onRetryButton() {
            // exit from this screen
            onBackPressed()
        }
    }
}
