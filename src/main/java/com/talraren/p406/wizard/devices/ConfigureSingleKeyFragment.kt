/*
 * Runs a wizard step where the user picks how one key of a four-key green device works: alone as a
 * toggle, or with its paired key as an up/down couple. onViewCreated builds the view model and
 * loads the device with its functionalities by args.dgId. Once a list of exactly four arrives, it
 * keeps the chosen entry in dgf and wires the two option buttons. Either option edits dgf and its
 * partner in place (0 pairs with 1, 2 with 3) and passes both to updateDeviceGreenFunctionalities.
 * The deviceSaved observer then plays a check animation and moves on, or shows an error dialog.
 */
package com.talraren.p406.wizard.devices

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.data.model.ButtonFunctionType
import com.talraren.p406.data.model.entities.DeviceGreenAndFunctionalities
import com.talraren.p406.data.model.entities.DeviceGreenFunctionalities
import com.talraren.p406.databinding.ConfigureSingleKeyFragmentBinding
import com.talraren.p406.utils.OnSingleClickListener
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import java.net.UnknownHostException

class ConfigureSingleKeyFragment : WizardDialogBaseFragment() {

    /**
     * Supplies operationType, dmId, dgId and dfKey; dfKey indexes the four-entry functionalities
     * list, so it must be 0 to 3.
     */
    private val args: ConfigureSingleKeyFragmentArgs by navArgs()

    private lateinit var mViewModel: ConfigureSingleKeyViewModel
    private lateinit var mBinding: ConfigureSingleKeyFragmentBinding
    /**
     * Retry does nothing, while close acts like back, so in a CREATE flow closing the dialog also
     * deletes the green device.
     */
    private val mErrorCallback = object : ErrorDialogCallback {
        override fun onRetryButton() {
            //DO NOTHING
        }

        override fun onCloseButton() {
            onBackPressed()
        }
    }
    private var mDevice : String? = null
    /**
     * Kept as a field so onConfirmPressed can read its latest value and onDestroyView can drop its
     * observers.
     */
    private var dgfLiveData : LiveData<DeviceGreenAndFunctionalities>? = null
    /**
     * Null until the first valid emission; both setup methods dereference it with !!, so they must
     * run only after that.
     */
    private var dgf : DeviceGreenFunctionalities? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = ConfigureSingleKeyFragmentBinding.inflate(inflater)
        // Lets the data-bound layout observe the view model's LiveData for the view's lifetime.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleToolbarId = if (args.operationType == DeviceNavArgs.OperationType.EDIT)
            R.string.title_update_enocean_configuration
        else
            R.string.configure_single_key_title
        val toolbarModel = ToolbarModel(toolbarTitle = getString(titleToolbarId), isVisBack = false, isVisConfirm = true)
        // Scoped to this fragment, so the same view model instance survives configuration changes;
        // the factory receives the application, the default message and the toolbar model.
        mViewModel = ViewModelProvider(this, ConfigureSingleKeyViewModel.Factory(requireActivity().application, getString(R.string.configure_single_key_message), toolbarModel)).get(ConfigureSingleKeyViewModel::class.java)
        mBinding.viewModel = mViewModel
        // Registers this fragment for toolbar events, which is how onConfirmPressed gets called.
        mViewModel.setToolbarInteractions(this)

        mViewModel.checkIfParentIsTapparella(args.dmId)

        // A true result leads to the animation and then navigation; any other value shows the
        // generic error dialog.
        mViewModel.deviceSaved.observe(viewLifecycleOwner, { success ->
            when(success){
                true -> checkedAnimation()
                else -> showErrorDialog(getString(R.string.error_generic_create_modify_green), mErrorCallback)
            }
        })

        mViewModel.deviceDeleted.observe(viewLifecycleOwner, { success ->
            if (success) navigate(ConfigureSingleKeyFragmentDirections.actionConfigureSingleKeyFragmentToDevicesListFragment())
        })

        // The catch covers only exceptions thrown while the observers are being set up. Exceptions
        // inside observer callbacks later are not caught here.
        try {
            mViewModel.checkIfParentIsTapparella(args.dmId)
            // A parent reported as Tapparella swaps the title and message for the confirm-modality
            // texts.
            mViewModel.hasTapparellaParent.observe(viewLifecycleOwner, { result ->
                if (result) {
                    mViewModel.toolbarTitle.postValue(getString(R.string.confirm_modality_title))
                    mBinding.message.text = getString(R.string.message_confirm_modality_single_key_title)
                }
            })
            dgfLiveData = mViewModel.getDeviceGreenAndFunctionalities(args.dgId)
            dgfLiveData?.observe(viewLifecycleOwner, {
                // Needs a device and exactly four functionalities, otherwise the error dialog is
                // shown. Each new emission sets the click listeners again, replacing the earlier
                // ones.
                if (it?.deviceGreen != null && it.functionalities != null && it.functionalities!!.size == 4) {

                    // A dfKey outside 0 to 3 throws IndexOutOfBoundsException here, inside the
                    // callback.
                    dgf = it.functionalities!![args.dfKey]

                    // Despite its name, btnSave is the single-command option and btnUndo the
                    // double-command option.
                    val btnSave = mBinding.configureKeyBoxSeparateLayout.btnSingle
                    btnSave.setOnClickListener(OnSingleClickListener( { _ ->
                        try {
                            // The selection flags are set before the device is updated. Exceptions
                            // from setup are only printed, so a bad key id shows no dialog.
                            mViewModel.isFirstButtonSelected = true
                            mViewModel.isSecondButtonSelected = false
                            setupDeviceForSingleCommand(it, args.dfKey)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 1000))

                    val btnUndo = mBinding.configureKeyBoxSeparateLayout.btnDouble
                    btnUndo.setOnClickListener(OnSingleClickListener( { _ ->
                        try {
                            mViewModel.isFirstButtonSelected = false
                            mViewModel.isSecondButtonSelected = true
                            setupDeviceForDoubleCommand(it, args.dfKey)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }, 1000))
                } else {
                    showErrorDialog(getString(R.string.error_generic_create_modify_green), mErrorCallback)
                }
            })
        }catch(e: Exception) {
            // Only errors that are not UnknownHostException show the dialog.
            if(e !is UnknownHostException )
                showErrorDialog(getString(R.string.error_generic_create_modify_green), mErrorCallback)
        }

        mViewModel.getCurrentDeviceMesh(args.dmId).observe(viewLifecycleOwner, { deviceMesh ->
            if (deviceMesh != null) {
                // Controlled-load devices set a flag and get the activation-mode title and
                // message. Dimmer devices get the confirm-modality texts.
                if (deviceMesh.apptype == ApplicationType.Energy_ControlledLoad) {
                    mViewModel.isEnergyLoadControlled.postValue(true)
                    // Observer callbacks run on the main thread, so value can be set directly
                    // here.
                    mViewModel.toolbarTitle.value = getString(R.string.activation_mode_title)
                    mBinding.message.text = getString(R.string.configure_single_key_energy_controlled_load_message)
                }

                if (deviceMesh.apptype == ApplicationType.Light_Dimmer) {
                    mViewModel.toolbarTitle.postValue(getString(R.string.confirm_modality_title))
                    mBinding.message.text = getString(R.string.message_confirm_modality_single_key_title)
                    mViewModel.isDimmer.postValue(true)
                }

            }

        })
    }

    // The key sends a toggle; the paired key loses its opposite direction command
    private fun setupDeviceForSingleCommand(device: DeviceGreenAndFunctionalities, dgfKeyId: Int) {

        // Example: for dfKey 1, key 1 becomes Cmd_Toggle, and key 0 is reset to None only if it
        // held Cmd_Up. A partner with any other function is left as it is but still saved. Even
        // keys check their partner for Cmd_Down, odd keys check for Cmd_Up.
        when (dgfKeyId) {
            0 -> {
                dgf!!.func = ButtonFunctionType.Cmd_Toggle
                dgf!!.name = null
                val dgf2 = device.functionalities!![1]
                if (dgf2.func == ButtonFunctionType.Cmd_Down) {
                    dgf2.func = ButtonFunctionType.None
                    dgf2.name = null
                }
                mViewModel.updateDeviceGreenFunctionalities(dgf, dgf2)
            }
            1 -> {
                dgf!!.func = ButtonFunctionType.Cmd_Toggle
                dgf!!.name = null
                val dgf2 = device.functionalities!![0]
                if (dgf2.func == ButtonFunctionType.Cmd_Up) {
                    dgf2.func = ButtonFunctionType.None
                    dgf2.name = null
                }
                mViewModel.updateDeviceGreenFunctionalities(dgf, dgf2)
            }
            2 -> {
                dgf!!.func = ButtonFunctionType.Cmd_Toggle
                dgf!!.name = null
                val dgf2 = device.functionalities!![3]
                if (dgf2.func == ButtonFunctionType.Cmd_Down) {
                    dgf2.func = ButtonFunctionType.None
                    dgf2.name = null
                }
                mViewModel.updateDeviceGreenFunctionalities(dgf, dgf2)
            }
            3 -> {
                dgf!!.func = ButtonFunctionType.Cmd_Toggle
                dgf!!.name = null
                val dgf2 = device.functionalities!![2]
                if (dgf2.func == ButtonFunctionType.Cmd_Up) {
                    dgf2.func = ButtonFunctionType.None
                    dgf2.name = null
                }
                mViewModel.updateDeviceGreenFunctionalities(dgf, dgf2)
            }
            else -> throw IllegalStateException(String.format("Unknown deviceMesh green key id %d", dgfKeyId))
        }

    }

    // The key and its paired key become an up/down couple
    private fun setupDeviceForDoubleCommand(device: DeviceGreenAndFunctionalities?, dgfKeyId: Int) {

        // Example: for dfKey 2, key 2 becomes Cmd_Up and key 3 Cmd_Down. For dfKey 3 the result is
        // the same pair. The lower index of a pair always gets Up, whichever key was chosen. Both
        // names are cleared.
        when (dgfKeyId) {
            0 -> {
                dgf!!.func = ButtonFunctionType.Cmd_Up
                dgf!!.name = null
                // device!! throws if device is null; onConfirmPressed checks this before calling.
                val dgf2 = device!!.functionalities!![1]
                dgf2.func = ButtonFunctionType.Cmd_Down
                dgf2.name = null
                mViewModel.updateDeviceGreenFunctionalities(dgf, dgf2)
            }
            1 -> {
                dgf!!.func = ButtonFunctionType.Cmd_Down
                dgf!!.name = null
                val dgf2 = device!!.functionalities!![0]
                dgf2.func = ButtonFunctionType.Cmd_Up
                dgf2.name = null
                mViewModel.updateDeviceGreenFunctionalities(dgf, dgf2)
            }
            2 -> {
                dgf!!.func = ButtonFunctionType.Cmd_Up
                dgf!!.name = null
                val dgf2 = device!!.functionalities!![3]
                dgf2.func = ButtonFunctionType.Cmd_Down
                dgf2.name = null
                mViewModel.updateDeviceGreenFunctionalities(dgf, dgf2)
            }
            3 -> {
                dgf!!.func = ButtonFunctionType.Cmd_Down
                dgf!!.name = null
                val dgf2 = device!!.functionalities!![2]
                dgf2.func = ButtonFunctionType.Cmd_Up
                dgf2.name = null
                mViewModel.updateDeviceGreenFunctionalities(dgf, dgf2)
            }
            else -> throw IllegalStateException(String.format("Unknown deviceMesh green key id %d", dgfKeyId))
        }

    }

    /**
     * Does the same as the double-command button but leaves the selection flags unchanged.
     */
    override fun onConfirmPressed(){
        super.onConfirmPressed()
        // Once the data has loaded, confirm applies the up/down couple, using the latest value held by dgfLiveData.
        val device = dgfLiveData?.value
        if (dgf == null || device == null) return
        setupDeviceForDoubleCommand(device, args.dfKey)
    }

    override fun onBackPressed() {
        // In a CREATE flow the half-created device is deleted by dgId and dmId before leaving; in
        // EDIT the screen only pops.
        if (args.operationType == DeviceNavArgs.OperationType.CREATE)
            mViewModel.deleteGreenDevice(args.dgId, args.dmId)
        popBackStack()
    }

    /**
     * Resets the selection flags and blur so a later screen sharing the view model does not start
     * with them set.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.isFirstButtonSelected = false
        mViewModel.isSecondButtonSelected = false
        mViewModel.visBlur.postValue(false)
        // Uses the fragment as the owner, unlike the other removals, which use viewLifecycleOwner.
        mViewModel.visBlur.removeObservers(this)
        if (args.dgId != -1L) {
            dgfLiveData?.removeObservers(viewLifecycleOwner)
        }
        // Any exception from removing these observers is printed and swallowed.
        try {
            mViewModel.deviceSaved.removeObservers(viewLifecycleOwner )
            mViewModel.deviceDeleted.removeObservers(viewLifecycleOwner )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun checkedAnimation() {
        // The blur is shown first; navigation waits until the animation finishes.
        mViewModel.visBlur.postValue(true)
        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {

            override fun onAnimationStart(animator: Animator) {
            }

            override fun onAnimationEnd(animator: Animator) {
                // Removing the listeners first means this navigation runs once, even if the
                // animation plays again.
                mBinding.animationView.removeAllAnimatorListeners()
                try {
                    // Passes on the same operation type, ids and key, with GREEN as the child
                    // device type and true as the last argument.
                    val directions: NavDirections = ConfigureSingleKeyFragmentDirections.actionConfigureSingleKeyFragmentToConfigureKeysFragment(
                        args.operationType,
                        DeviceNavArgs.ChildDeviceType.GREEN,
                        args.dgId,
                        args.dfKey,
                        args.dmId,
                        true
                    )
                    navigate(directions)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    companion object {
        /**
         * A fragment built this way has no arguments, and reading args needs them.
         */
        fun newInstance(): ConfigureSingleKeyFragment {
            return ConfigureSingleKeyFragment()
        }
    }
}
