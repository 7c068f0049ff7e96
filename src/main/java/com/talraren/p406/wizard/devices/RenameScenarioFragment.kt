/*
 * A wizard dialog step where the user names one key function of a green device, or names a wired
 * device, then saves it and moves on. onViewCreated reads the navigation arguments and builds a
 * RenameScenarioViewModel. It then observes the view model's LiveData: the stored functionality
 * name fills the text field, scenarioName toggles the confirm button, deviceSavedId reports the
 * save result, and errorMessage shows validation errors. Confirm calls a save method chosen by
 * device type and ids. A non-null saved id plays a check animation, and its end navigates to key
 * configuration for green devices or to parameter setup for wired ones.
 */
package com.talraren.p406.wizard.devices

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.data.model.ButtonFunctionType
import com.talraren.p406.data.model.entities.DeviceGreenAndFunctionalities
import com.talraren.p406.databinding.RenameScenarioFragmentBinding
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.DeviceNavArgs.ChildDeviceType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import java.net.UnknownHostException

class RenameScenarioFragment : WizardDialogBaseFragment() {
    private var dgfLiveData: LiveData<DeviceGreenAndFunctionalities>? = null
    private lateinit var viewModel: RenameScenarioViewModel
    private lateinit var binding: RenameScenarioFragmentBinding
    private val args: RenameScenarioFragmentArgs by navArgs()

    /**
     * Index into the device's functionalities list; -1 marks no valid key.
     */
    private var dfKeyId = 0
    private var dgId: Long = 0
    private var dwId: Long = 0
    private var deviceType: ChildDeviceType? = null
    /**
     * Starts empty, so any non-empty typed text counts as a change until a stored name arrives.
     */
    private var startedName: String? = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RenameScenarioFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    /**
     * Close leaves the screen; retry only clears the blur so the user can edit the name again.
     */
    private val errorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            onBackPressed()
        }

        override fun onRetryButton() {
            viewModel.visBlur.postValue(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dfKeyId = args.dfKey
        if(args.deviceType == ChildDeviceType.GREEN){
            deviceType = ChildDeviceType.GREEN
            dgId = args.dgId
        }else if(args.deviceType == ChildDeviceType.WIRED) {
            deviceType = ChildDeviceType.WIRED
            // For wired devices a dfKey of 999 becomes 0, so the later lookup reads the first
            // functionality.
            if (dfKeyId == 999) dfKeyId = 0
            dwId = args.dwId
        }
        val model = ToolbarModel(getString(R.string.key_name_title))
        viewModel = ViewModelProvider(
            this,
            RenameScenarioViewModel.Factory(requireActivity().application, "", model)
        ).get(
            RenameScenarioViewModel::class.java
        )
        // Wired devices show a back button instead of close.
        if (deviceType == ChildDeviceType.WIRED) {
            viewModel.visBack.postValue(true)
            viewModel.visClose.postValue(false)
        }
        binding.viewModel = viewModel
        viewModel.setToolbarInteractions(this)
        // dgId stays 0 for wired devices, so the lookup then uses id 0.
        dgfLiveData = viewModel.getDeviceFunctionalities(dgId)
        dgfLiveData?.observe(viewLifecycleOwner) { dgf ->
            val name = dgf?.functionalities?.getOrNull(dfKeyId)?.name
            if (!name.isNullOrEmpty()) {
                startedName = name
                binding.etScenarioDeviceName.setText(name)
            }
            // Without an up/down pair the explanatory text is replaced.
            if (!hasControl(dgf)) {
                binding.message.text = getString(R.string.name_scenario_enocean)
            }
        }
        viewModel.scenarioName.observe(viewLifecycleOwner) { s ->
            if (startedName == null) return@observe
            // Confirm shows only for non-empty text that differs from the loaded name; typing back
            // the loaded name leaves the button's visibility unchanged.
            if (startedName != s) viewModel.visConfirm.postValue(s.isNotEmpty())
        }
        viewModel.deviceSavedId.observe(viewLifecycleOwner) { id: Long? ->
            if (id == null) {
                if (deviceType == ChildDeviceType.GREEN) {
                    showErrorDialog(getString(R.string.error_generic_create_modify_green), errorCallback)
                    return@observe
                }else if (deviceType == ChildDeviceType.WIRED) {
                    showErrorDialog(getString(R.string.error_generic_create_modify_wired), errorCallback)
                    return@observe
                }
            }

            hideKeyboard()
            checkedAnimation()
        }

        viewModel.errorMessage.observe(viewLifecycleOwner) { s ->
            binding.etError.visibility = View.VISIBLE
            binding.etError.setText(R.string.error_generic_key_name_existed)
            hideKeyboard()
            if(s != getString(R.string.error_generic_key_name_existed))
                showErrorDialog(s, null)
            binding.etScenarioDeviceName.clearFocus()
        }

        // Posting defers the keyboard request until the field is attached and laid out.
        binding.etScenarioDeviceName.post { showKeyboard(binding.etScenarioDeviceName) }
    }

    // If first and second keys are ArrowUp and ArrowDown, or third and fourth keys are ArrowUp and ArrowDown
    private fun hasControl(dgf: DeviceGreenAndFunctionalities?): Boolean {
        // Null device data or a null list gives false. For example, [Cmd_Up, Cmd_Down] gives true,
        // while a three-item list with Cmd_Up at index 2 fails the second pair because
        // getOrNull(3) is null.
        val elements = dgf?.functionalities ?: return false
        return (elements.firstOrNull()?.func == ButtonFunctionType.Cmd_Up && elements.getOrNull(1)?.func == ButtonFunctionType.Cmd_Down)
                    ||
                (elements.getOrNull(2)?.func == ButtonFunctionType.Cmd_Up && elements.getOrNull(3)?.func == ButtonFunctionType.Cmd_Down)
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onConfirmPressed() {
        Utils.hideKeyboard(this.view)
        try {
            binding.etError.visibility = View.INVISIBLE
            if(deviceType == ChildDeviceType.GREEN) {
                // An id of -1 means there is no target to update, so the error dialog is shown
                // instead.
                if (dgId != -1L && dfKeyId != -1) {
                    viewModel.updateDeviceGreenFunctionalitiesWithResult(dfKeyId, dgId)
                } else {
                    showErrorDialog(getString(R.string.error_generic_create_modify_green), errorCallback)
                }
            }else if(deviceType == ChildDeviceType.WIRED){
                // A dwId of -1 creates a new wired device under args.dmId; any other value edits
                // that device.
                if(dwId == -1L)
                    viewModel.insertNewWiredDevice(args.dmId)
                else viewModel.editWiredDevice(dwId, args.dmId)
            }
        } catch (e: Exception) {
            // Host lookup failures raise no dialog here.
            if (e !is UnknownHostException) showErrorDialog(getString(R.string.error_generic_create_modify_green), errorCallback)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.visBlur.postValue(false)
        binding.etError.visibility = View.GONE
        viewModel.scenarioName.removeObservers(this)
        // Observers registered with this fragment as owner are removed so a recreated view does
        // not receive stale updates.
        if (dgId != -1L) {
            if (viewModel.dgfLiveData != null)
                viewModel.dgfLiveData!!.removeObservers(this)
        }
        viewModel.visBlur.removeObservers(this)
    }

    private fun checkedAnimation() {
        // The blur stays on while the check animation plays; the retry path or onDestroyView turns
        // it off.
        viewModel.visBlur.postValue(true)
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Listeners are dropped first so a later success does not trigger this navigation
                // twice.
                binding.animationView.removeAllAnimatorListeners()
                try {
                    deviceType?.let {
                        if(it == ChildDeviceType.GREEN){
                            if (dgId != -1L && dfKeyId != -1) {
                                // Navigation happens only while the binding still has a lifecycle
                                // owner.
                                if (binding.lifecycleOwner != null) {
                                    navigate(
                                        RenameScenarioFragmentDirections.actionRenameScenarioFragmentToConfigureKeysFragment( args.operationType, it, dgId, dfKeyId,  args.dmId, true)
                                            )
                                }
                            }
                        }else if(it == ChildDeviceType.WIRED){
                            // The wired device's new or edited id, read from deviceSavedId, is
                            // passed on to the parameter step.
                            if(args.dmId != -1L)
                                navigate(
                                    RenameScenarioFragmentDirections.actionRenameScenarioFragmentToSetParametersFragment(
                                        args.dmId, viewModel.deviceSavedId.value!!
                                    )
                                )
                        }
                    }
                }catch (_: Exception) {}
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    companion object {
        /**
         * Returns a fragment with no arguments; args reads the arguments bundle, so it must be set
         * before onViewCreated runs.
         */
        fun newInstance(): RenameScenarioFragment {
            return RenameScenarioFragment()
        }
    }
}
