/*
 * Hosts the plant-verification hub of the wizard. It builds a VerifyPlantViewModel whose progress
 * value depends on the isFromHome and isModify arguments, then wires each row to a navigation
 * action. The node and command rows first check isGatewayToUpdate and then their enabled LiveData.
 * The log and card-identify rows go through checkSyncStateWithCallback, which sends the user to
 * card sync while cards are still pending. Back and close lead home, and next leads to user
 * management.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.databinding.VerifyPlantFragmentBinding
import com.talraren.p406.utils.isNfcSupported
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.utils.warning.WarningDialogCallBack
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class VerifyPlantFragment : WizardBaseFragment() {
    private lateinit var mBinding: VerifyPlantFragmentBinding
    private lateinit var mViewModel: VerifyPlantViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = VerifyPlantFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both flags come from the same arguments bundle and together decide the progress value,
        // Next visibility and the initial verification status.
        val isFromHome = VerifyPlantFragmentArgs.fromBundle(requireArguments()).isFromHome
        val isModify = VerifyPlantFragmentArgs.fromBundle(requireArguments()).isModify

        val factory = VerifyPlantViewModel.Factory(
            requireActivity().application,
            ToolbarModel((getString(R.string.verify_plant_toolbar_title))),
            ProgressModel(if (!isFromHome && !isModify) 80 else 100, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white))
        )

        mViewModel = ViewModelProvider(this, factory).get(VerifyPlantViewModel::class.java)

        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray))


        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // Next shows only on that same first-time path; postValue delivers the value
        // asynchronously on the main thread.
        mViewModel.visNext.postValue(!isFromHome && !isModify)

        mBinding.rlVerifyNode.setOnClickListener {
            // While a gateway still needs updating, this row opens the disabled-verification
            // dialog instead of the node check.
            if (mViewModel.isGatewayToUpdate) {
                navigate(VerifyPlantFragmentDirections.actionVerifyPlantToDialogVerifyDisabledFragment())
            } else {
                // Only an explicit true opens the screen; false or null makes the click do
                // nothing.
                if (mViewModel.meshEnabled.value == true)
                    navigate(VerifyPlantFragmentDirections.actionVerifyPlantFragmentToVerifyWirelessNodeFragment(isModify))
            }
        }

        mBinding.rlVerifyCommand.setOnClickListener {
            if (mViewModel.isGatewayToUpdate) {
                navigate(VerifyPlantFragmentDirections.actionVerifyPlantToDialogVerifyDisabledFragment())
            } else {
                if (mViewModel.radioEnabled.value == true)
                    navigate(VerifyPlantFragmentDirections.actionVerifyPlantFragmentToVerifyRadioUserInteractionCommandFragment(isModify))
            }

        }

        mBinding.rlVerifyCloud.setOnClickListener {
            // This row has no gateway check and depends only on cloudEnabled.
            if (mViewModel.cloudEnabled.value == true)
                navigate(VerifyPlantFragmentDirections.actionVerifyPlantFragmentToVerifyTalrarenCloudFragment(isModify))
        }


        // The card row stays visible but dimmed, and as a disabled view it ignores the click
        // listener set below.
        if(!isNfcSupported())
        {
            //Disable the NFC Identify Buttons if not supported on the current device
            mBinding.rlIdentifyCard.isEnabled = false
            mBinding.rlIdentifyCard.alpha = 0.4f
        }

        mBinding.btnGenerateReport.setOnClickListener {
            navigate(VerifyPlantFragmentDirections.actionVerifyPlantFragmentToVerifyPlantGenerateReportFragment())
        }

        mBinding.rlVerifyGlobalLog.setOnClickListener {

            // Log screens wait for card sync, and the lambda runs only when no cards are pending.
            checkSyncStateWithCallback { navigate(VerifyPlantFragmentDirections.actionVerifyPlantFragmentToVerifyGlobalLogDialogFragment()) }
        }
        mBinding.rlVerifyDeviceLog.setOnClickListener {
            checkSyncStateWithCallback { navigate(VerifyPlantFragmentDirections.actionVerifyPlantFragmentToDeviceAccessLogChooseFragment()) }
        }
        mBinding.rlIdentifyCard.setOnClickListener {

            checkSyncStateWithCallback { navigate(VerifyPlantFragmentDirections.actionVerifyPlantFragmentToVerifyIdentifyCardFragment()) }
        }

        mBinding.rlVerifyCardCoherence.setOnClickListener {

            navigate(VerifyPlantFragmentDirections.actionVerifyPlantFragmentToVerifyCardsCoherenceFragment())
        }

        mViewModel.initVerificationStatus(isFromHome, isModify)
    }

    /**
     * Runs callback at once when no cards await sync. Otherwise it shows a warning whose confirm
     * starts card sync and whose close pops back here, so callback never runs on that path.
     */
    private fun checkSyncStateWithCallback(callback : ()-> Unit) {

        if(mViewModel.areThereCardsToBeSynced()){
            showWarningDialog(getString(R.string.error_verify_cards_not_enabled), getString(R.string.btn_proceed), object: WarningDialogCallBack{
                override fun onCloseButton() {
                    // inclusive=false keeps this fragment on the stack and removes only the
                    // destinations above it.
                    popBackStack(destinationId = R.id.verify_plant_fragment,inclusive = false)
                }

                override fun onConfirmButton() {
                    navigate(VerifyPlantFragmentDirections.actionVerifyPlantFragmentToNavProceedCardSync())
                }
            })
        }
        else{
            callback.invoke()

        }
    }

    /**
     * The base handling runs before leaving for the user-management graph.
     */
    override fun onNextStepPressed() {
        super.onNextStepPressed()
        navigate(VerifyPlantFragmentDirections.actionVerifyPlantFragmentToNavUserManagment())
    }

    /**
     * Back and close behave the same: both take the global home action rather than popping the
     * stack.
     */
    override fun onBackPressed() {
        navigate(R.id.action_global_home)
    }

    override fun onClosePressed() {
        navigate(R.id.action_global_home)
    }

    private val errorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            this@VerifyPlantFragment.hideErrorDialog()
        }

        override fun onRetryButton() {
        }
    }
}
