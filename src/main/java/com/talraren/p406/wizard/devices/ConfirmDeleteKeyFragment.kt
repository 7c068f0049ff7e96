/*
 * Shows a confirmation dialog that clears one button assignment of a device, then plays an
 * animation and returns to key configuration. onViewCreated reads the navigation arguments, builds
 * the view model and observes the device, and each emission binds the confirm button to deleteKey.
 * deleteKey clears the chosen entry and possibly its paired entry, then hands both to the view
 * model. The deviceSaved observer then either shows an error or runs checkedAnimation, which
 * navigates when the animation ends. dgId, dfKeyId and dgf are shared between the observer, the
 * click handler and the navigation step.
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
import com.talraren.p406.data.model.entities.DeviceGreenFunctionalities
import com.talraren.p406.databinding.ConfirmDeleteKeyFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.DeviceNavArgs.ChildDeviceType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import java.net.UnknownHostException

class ConfirmDeleteKeyFragment : WizardDialogBaseFragment() {
    /**
     * Supplies dfKey, deviceType, dgId, dwId, operationType and dmId; operationType and dmId are
     * only passed on when navigating.
     */
    private val args: ConfirmDeleteKeyFragmentArgs by navArgs()
    private var mType: ChildDeviceType? = null
    private lateinit var mViewModel: ConfirmDeleteKeyViewModel
    private lateinit var mBinding: ConfirmDeleteKeyFragmentBinding
    private var dgId: Long = 0
    private var dwId: Long = 0
    /**
     * Index of the key being deleted within device.functionalities; deleteKey accepts only 0 to 3.
     */
    private var dfKeyId = 0
    private var dgfLiveData: LiveData<DeviceGreenAndFunctionalities>? = null
    /**
     * Entry at dfKeyId, set by the device observer; deleteKey mutates it in place before passing
     * it to the view model.
     */
    private var dgf: DeviceGreenFunctionalities? = null
    /**
     * Closing the error dialog leaves the screen; retrying does nothing.
     */
    private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            this@ConfirmDeleteKeyFragment.onBackPressed()
        }

        override fun onRetryButton() {
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = ConfirmDeleteKeyFragmentBinding.inflate(inflater)
        // Needed so LiveData bound in the layout updates with the view's lifecycle.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.getRoot()
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dfKeyId = args.dfKey
        if (args.deviceType === ChildDeviceType.GREEN) {
            mType = ChildDeviceType.GREEN
            dgId = args.dgId
        } else if (args.deviceType === ChildDeviceType.WIRED) {
            mType = ChildDeviceType.WIRED
            // For WIRED devices a key id of 999 is mapped to slot 0 before it is used as an index.
            if(dfKeyId==999){
                dfKeyId=0
            }
            dwId = args.dwId
        }


            // view model initializations
            val model =
                ToolbarModel(
                    getString(R.string.warning),
                )
            val factory: ConfirmDeleteKeyViewModel.Factory =
                ConfirmDeleteKeyViewModel.Factory(
                    requireActivity().application,  model
                )
            // Scoped to this fragment, so a configuration change returns the same view model
            // instead of calling the factory again.
            mViewModel = ViewModelProvider(
                this,
                factory
            ).get<ConfirmDeleteKeyViewModel>(ConfirmDeleteKeyViewModel::class.java)
            mBinding.viewModel = mViewModel

            mViewModel.setToolbarInteractions(this)

            // Any exception raised while wiring the observers shows the generic error, except
            // UnknownHostException, which is ignored.
            try{
                val dgfLiveData: LiveData<DeviceGreenAndFunctionalities>? =
                    mViewModel.getDeviceGreenAndFunctionalities(
                        dgId
                    )
                this.dgfLiveData = dgfLiveData
                if(dgfLiveData!=null) {
                    // Every emission re-reads the entry and replaces the click listener, so a
                    // click always works on the latest device; the lookup throws if
                    // functionalities is null or shorter than dfKeyId.
                    dgfLiveData.observe(viewLifecycleOwner) { device: DeviceGreenAndFunctionalities ->
                        dgf = device.functionalities!![dfKeyId]
                        mBinding.btnConfirm.setOnClickListener(View.OnClickListener { v: View? -> deleteKey(device, dfKeyId) })
                    }
                }
                // false shows the generic error and stops; true starts the confirmation animation,
                // which leads to navigation.
                mViewModel.deviceSaved.observe(
                    viewLifecycleOwner
                ) { savingSuccessful ->

                    if (!savingSuccessful) {
                        showErrorDialog(
                            getString(R.string.error_generic_create_modify_green),
                            mErrorCallback
                        )
                        return@observe
                    }
                    checkedAnimation()
                }

            }catch (e:Exception){
                if(e !is UnknownHostException){
                    showErrorDialog(
                        getString(R.string.error_generic_create_modify_green),
                        mErrorCallback
                    )
                }
            }

    }

    /**
     * Keys pair up as 0/1 and 2/3. The chosen entry is set to None with a null name. Its partner
     * is cleared only when it holds the complementary command: for 0 or 2 the partner (1 or 3)
     * must be Cmd_Down, for 1 or 3 the partner (0 or 2) must be Cmd_Up. Example: deleting key 2
     * while entry 3 is Cmd_Down clears both; if entry 3 is anything else it is sent unchanged.
     */
    private fun deleteKey(
        device: DeviceGreenAndFunctionalities,
        dgfKeyId: Int
    ) {
        when (dgfKeyId) {
            0 -> {
                dgf?.func = ButtonFunctionType.None
                dgf?.name = null
                var dgfDown: DeviceGreenFunctionalities? = null
                // getOrNull leaves the partner null when the list has fewer than two entries.
                device.functionalities?.getOrNull(1)?.let {
                    dgfDown = it
                }
                if (dgfDown?.func == ButtonFunctionType.Cmd_Down) {
                    dgfDown?.func = ButtonFunctionType.None
                    dgfDown?.name = null

                }
                // Both entries go to the view model even when the partner was left unchanged or is
                // null.
                mViewModel.updateDeviceGreenFunctionalities(dgf, dgfDown)
            }
            1 -> {
                dgf?.func = ButtonFunctionType.None
                dgf?.name = null
                var dgfUp: DeviceGreenFunctionalities? = null
                // firstOrNull is entry 0, the Cmd_Up half of the 0/1 pair.
                device.functionalities?.firstOrNull()?.let {
                    dgfUp = it
                }
                if (dgfUp != null && dgfUp?.func == ButtonFunctionType.Cmd_Up) {
                    dgfUp?.func = ButtonFunctionType.None
                    dgfUp?.name = null

                }
                mViewModel.updateDeviceGreenFunctionalities(dgf, dgfUp)
            }
            2 -> {
                dgf?.func = ButtonFunctionType.None
                dgf?.name = null
                var dgfDown: DeviceGreenFunctionalities? = null
                device.functionalities?.getOrNull(3)?.let {
                    dgfDown = it
                }
                if (dgfDown!=null && dgfDown?.func == ButtonFunctionType.Cmd_Down) {
                    dgfDown?.func = ButtonFunctionType.None
                    dgfDown?.name = null

                }
                mViewModel.updateDeviceGreenFunctionalities(dgf, dgfDown)
            }
            3 -> {
                dgf?.func = ButtonFunctionType.None
                dgf?.name = null
                var dgfUp: DeviceGreenFunctionalities? = null
                device.functionalities?.getOrNull(2)?.let {
                    dgfUp = it
                }
                if (dgfUp != null && dgfUp?.func == ButtonFunctionType.Cmd_Up) {
                    dgfUp?.func = ButtonFunctionType.None
                    dgfUp?.name = null

                }
                mViewModel.updateDeviceGreenFunctionalities(dgf, dgfUp)
            }
            else -> throw IllegalStateException(
                String.format(
                    "Unknown deviceMesh green key id %d",
                    dgfKeyId
                )
            )
        }
    }



    private fun checkedAnimation() {
        // postValue applies the change asynchronously on the main thread.
        mViewModel.visBlur.postValue(true)
        // Waits for the animation to finish before leaving the screen.
        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                // Removed first so a later run of the same animation view does not navigate again.
                mBinding.animationView.removeAllAnimatorListeners()
                // Always passes ChildDeviceType.GREEN whatever the incoming type, together with
                // dgId and the possibly remapped dfKeyId.
                navigate(
                    ConfirmDeleteKeyFragmentDirections.actionConfirmDeleteKeyFragmentToConfigureKeysFragment(
                        args.operationType,
                        ChildDeviceType.GREEN,
                        dgId,
                        dfKeyId,
                        args.dmId,
                        true
                    )
                )
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    /**
     * Both the toolbar close action and back simply pop the back stack.
     */
    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        popBackStack()
    }

    companion object {
        fun newInstance(): ConfirmDeleteKeyFragment {
            return ConfirmDeleteKeyFragment()
        }
    }
}
