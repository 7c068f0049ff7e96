/*
 * Lets the user choose what a child device's button does, with behavior split by device type. For
 * GREEN devices, both buttons only navigate: one to single-key configuration and one to scenario
 * renaming, each passing the derived key id. For WIRED devices, the control button saves through
 * the view model (insert on CREATE, edit otherwise), and the fragment waits on deviceSaved. A
 * positive id plays a check animation and then opens parameter setup, while a zero or negative id
 * shows an error dialog. The rename flag decides whether the animation's end triggers that
 * navigation.
 */
package com.talraren.p406.wizard.devices

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.databinding.AssignFunctionFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.DeviceNavArgs.ChildDeviceType
import com.talraren.p406.wizard.devices.DeviceNavArgs.OperationType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class AssignFunctionFragment : WizardDialogBaseFragment() {

    private val args: AssignFunctionFragmentArgs by navArgs()
    private lateinit var binding: AssignFunctionFragmentBinding
    private lateinit var viewModel: AssignFunctionViewModel
    /**
     * Read only in the animation-end callback, where true skips navigation to parameter setup. The
     * control button sets it to false and the rename button sets it to true.
     */
    private var isRenameWired: Boolean = false
    /**
     * Starts from the navigation argument and is replaced by the id returned from a successful
     * save, so later edits and navigation use the saved id.
     */
    private var dwId: Long = 0

    /** dfKey for Green / 999 for WIRED / 0 otherwise */
    private val dfKeyId: Int by lazy {
        when (args.deviceType) {
            ChildDeviceType.GREEN -> args.dfKey
            ChildDeviceType.WIRED -> 999
            else -> 0
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AssignFunctionFragmentBinding.inflate(inflater)
        // Needed so LiveData bound in the layout updates with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The factory carries the application, toolbar title, dmId and device type. Because the
        // provider is scoped to this fragment, the same view model is reused while the fragment
        // lives.
        val viewModelFactory = AssignFunctionViewModel.Factory(
            requireActivity().application,
            ToolbarModel(getString(R.string.devices_select_function_toolbar_title)),
            args.dmId,
            args.deviceType
        )
        viewModel =
            ViewModelProvider(this, viewModelFactory).get(AssignFunctionViewModel::class.java)
        viewModel.setToolbarInteractions(this)
        binding.viewModel = viewModel

        dwId = args.dwId

        // For WIRED devices, the deviceFunc string chooses which button looks pressed. "Scene"
        // marks rename, the three command values mark control, and any other value, including an
        // empty one, gives both buttons the disabled background. Only backgrounds change here, and
        // click listeners are still attached below.
        if (args.deviceType == ChildDeviceType.WIRED) {
            when (args.deviceFunc) {
                // SCENARIO
                "Scene" -> {
                    binding.btnRenameScenario.background = getDrawable(R.drawable.btn_pressed)
                }
                // SWITCH
                "Cmd_Toggle",
                "Cmd_Down",
                "Cmd_Up" -> {
                    binding.btnControlDevice.background = getDrawable(R.drawable.btn_pressed)
                }
                else -> {
                    binding.btnControlDevice.background = getDrawable(R.drawable.btn_disable)
                    binding.btnRenameScenario.background = getDrawable(R.drawable.btn_disable)
                }
            }
        }

        // Device types other than GREEN and WIRED get no click listeners, and their key id stays
        // 0.
        if (args.deviceType == ChildDeviceType.GREEN) {
            binding.btnControlDevice.setOnClickListener {
                navigate(
                    AssignFunctionFragmentDirections.actionAssignFunctionFragmentToConfigureSingleKeyFragment(
                        args.operationType,
                        args.deviceType,
                        args.dgId,
                        args.dmId,
                        dfKeyId
                    )
                )
            }
            binding.btnRenameScenario.setOnClickListener {
                navigate(
                    AssignFunctionFragmentDirections.actionAssignFunctionFragmentToRenameScenarioFragment(
                        args.deviceType,
                        args.dgId,
                        args.dmId,
                        dfKeyId,
                        args.operationType,
                        dwId
                    )
                )
            }
        } else if (args.deviceType == ChildDeviceType.WIRED) {
            //WIRED CHOICE
            binding.btnControlDevice.setOnClickListener {
                isRenameWired = false
                // CREATE inserts a new row under dmId, and every other operation type edits the
                // row identified by dwId.
                if (args.operationType == OperationType.CREATE) {
                    viewModel.insertNewWiredDevice(args.dmId)
                } else {
                    viewModel.editWiredDevice(dwId, args.dmId)
                }
            }
            binding.btnRenameScenario.setOnClickListener {
                isRenameWired = true
                navigate(
                    AssignFunctionFragmentDirections.actionAssignFunctionFragmentToRenameScenarioFragment(
                        args.deviceType,
                        args.dgId,
                        args.dmId,
                        dfKeyId,
                        args.operationType,
                        dwId,
                    )
                )
            }
        }

        // The emitted value is a device id. For example, 0 or -1 shows the generic error, while 42
        // sets dwId to 42 and runs the check animation.
        viewModel.deviceSaved.observe(viewLifecycleOwner) { wdId ->
            if (wdId <= 0) {
                showErrorDialog(getString(R.string.error_generic_create_modify_wired), errorCallback)
            } else {
                dwId = wdId
                checkedAnimation()
            }
        }

        viewModel.currentDeviceMesh.observe(viewLifecycleOwner) { dmModel ->
            if (dmModel != null && dmModel.apptype == ApplicationType.Energy_ControlledLoad) {
                binding.btnControlDevice.text = getString(R.string.btn_control_load)
            }
        }
    }

    private fun checkedAnimation() {
        // postValue makes the blur flag visible to observers asynchronously rather than
        // immediately.
        viewModel.visBlur.postValue(true)
        // Only a listener is added here, and this method does not start playback. The listener
        // removes every animator listener once the animation ends, so a second save does not stack
        // listeners that would navigate twice.
        binding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                binding.animationView.removeAllAnimatorListeners()
                if (!isRenameWired) {
                    navigate(
                        AssignFunctionFragmentDirections.actionAssignFunctionFragmentToSetParametersFragment(
                            args.dmId,
                            dwId,
                            false,
                        )
                    )
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops observers of visBlur that were registered with the fragment itself as owner.
        viewModel.visBlur.removeObservers(this)
    }

    /**
     * Retry leaves the dialog's result unused, and close goes back out of this screen.
     */
    private val errorCallback = object : ErrorDialogCallback {
        override fun onRetryButton() {
            // nothing
        }

        override fun onCloseButton() {
            onBackPressed()
        }
    }
}
