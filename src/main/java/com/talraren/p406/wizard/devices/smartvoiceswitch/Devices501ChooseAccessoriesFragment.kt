/*
 * Saves a wired device from a wizard step, or leads on to naming a scene. onCreateView inflates
 * the binding. onViewCreated then builds the view model, wires the two buttons and observes
 * deviceSaved. A positive saved id is stored and starts the check animation, whose end opens the
 * parameters screen; any other id shows an error dialog whose close button goes back.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.animation.Animator
import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.Devices501ChooseAccessoriesFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.DeviceNavArgs
import com.talraren.p406.wizard.generic.ToolbarInteractions
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class Devices501ChooseAccessoriesFragment : WizardDialogBaseFragment() {

    private val mArgs: Devices501ChooseAccessoriesFragmentArgs by navArgs()

    /**
     * Id returned by the latest save; it stays 0 until then and is what the parameters screen
     * receives, not the argument's dwId.
     */
    private var dwId: Long = 0

    /* MVVM */
    private lateinit var mViewModel: Devices501ChooseAccessoriesViewModel
    private lateinit var mBinding: Devices501ChooseAccessoriesFragmentBinding
    /* MVVM */

    private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onRetryButton() {
            //NOT REQUIRED.
        }

        override fun onCloseButton() {
            // Closing the error dialog leaves the screen, since retry does nothing here.
            onBackPressed()
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        /*MVVM*/
        mBinding = Devices501ChooseAccessoriesFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
        /*MVVM*/
    }

    @SuppressLint("StringFormatInvalid")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /*MVVM*/
        val toolbarModel = ToolbarModel(getString(R.string.devices_select_function_toolbar_title))
        // The view model is built by hand on each view creation, and must exist before the
        // listeners and observer below use it.
        mViewModel = Devices501ChooseAccessoriesViewModel(requireActivity().application, toolbarModel)

        mBinding.viewModel = mViewModel
        mViewModel.toolbarInteractions = (this as ToolbarInteractions)
        /*MVVM*/

        mBinding.btnControlDevice.setOnClickListener {
            // CREATE inserts a new device from dmId alone; any other operation type edits the
            // device named by the argument dwId.
            if (mArgs.operationType == DeviceNavArgs.OperationType.CREATE)
                mViewModel.insertNewWiredDevice501(dmId = mArgs.dmId)
            else
                mViewModel.editWiredDevice501(dwId = mArgs.dwId, dmId = mArgs.dmId)
        }

        mBinding.btnRenameScenario.setOnClickListener {
            val action = Devices501ChooseAccessoriesFragmentDirections.actionDevices501ChooseAccessoriesFragmentToDevices501AssignNameSceneFragment(mArgs.dmId, mArgs.operationType, mArgs.dwId, mArgs.deviceType, mArgs.isModify)
            navigate(action)
        }

        mViewModel.deviceSaved.observe(this) {
            // Only ids above zero count as saved, so a result of 0 or -1 shows the error dialog.
            if (it > 0) {
                dwId = it
                checkedAnimation()
            } else {
                showErrorDialog(getString(R.string.error_generic_create_modify_wired), mErrorCallback)
            }
        }
    }


    override fun onClosePressed() {
        popBackStack()
    }

    private fun checkedAnimation() {
        // The blur flag is posted, so it is applied on the main thread rather than set at once.
        mViewModel.visBlur.postValue(true)
        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationRepeat(animator: Animator) {
            }
            override fun onAnimationEnd(animator: Animator) {
                // Dropping the listener here stops a later run of the animation from navigating a
                // second time.
                mBinding.animationView.removeAllAnimatorListeners()
                val action = Devices501ChooseAccessoriesFragmentDirections
                    .actionDevices501ChooseAccessoriesFragmentToDevicesSetParametersFragment(mArgs.dmId, dwId, false, mArgs.deviceType, mArgs.isModify)
                navigate(action)
            }
            override fun onAnimationCancel(animator: Animator) {
            }
            override fun onAnimationStart(animator: Animator) {
            }
        })
    }
}
