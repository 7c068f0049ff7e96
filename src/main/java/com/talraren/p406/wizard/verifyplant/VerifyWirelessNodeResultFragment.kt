/*
 * Shows the outcome of a wireless-node verification step in the wizard as a grid of devices, with
 * either a confirm action or a retry panel. onCreateView inflates the binding. onViewCreated then
 * builds the toolbar and progress models and reads nodeResult from the arguments. It creates the
 * view model from these, sets up the grid and registers observers on hasError and devices before
 * calling getMeshDevices. Confirm and close both leave through actionVerifyPlantPop, and
 * onDestroyView detaches the two observers.
 */
package com.talraren.p406.wizard.verifyplant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.VerifyResultWirelessNodeFragmentBinding
import com.talraren.p406.wizard.devices.adapters.DevicesListVerifyAdapter
import com.talraren.p406.wizard.devices.adapters.DevicesListVerifyItemViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class VerifyWirelessNodeResultFragment : WizardBaseFragment() {
    private val args: VerifyWirelessNodeResultFragmentArgs by navArgs()

    /**
     * Assigned in onViewCreated, so onTellMeHowClick and onDestroyView rely on the view having
     * been created first.
     */
    private lateinit var mResultViewModel: VerifyWirelessNodeResultViewModel
    private lateinit var mAdapter: DevicesListVerifyAdapter
    private lateinit var mBinding: VerifyResultWirelessNodeFragmentBinding

    fun newInstance(): VerifyWirelessNodeResultFragment {
        return VerifyWirelessNodeResultFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = VerifyResultWirelessNodeFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        val application = (activity as MainActivity).application
        val toolbarModel = ToolbarModel(getString(R.string.gateway_verify_nodes_wireless_toolbar_title))
        val progressModel = ProgressModel(100, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_brown))

        // ViewModelProvider builds the view model from this factory only the first time for this
        // fragment; on a later view re-creation it returns the existing instance and these
        // arguments are not used again.
        val nodeResult = VerifyWirelessNodeResultFragmentArgs.fromBundle(arguments!!).nodeResult

        val factory = VerifyWirelessNodeResultViewModel.Factory(
            application,
            toolbarModel,
            progressModel,
            nodeResult
        )
        mResultViewModel = ViewModelProvider(this, factory)[VerifyWirelessNodeResultViewModel::class.java]
        // Set on every view creation, because it is a Drawable from the current context rather
        // than part of the factory input.
        mResultViewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_brown)
        mBinding.viewModel = mResultViewModel
        mResultViewModel.toolbarInteractions = this

        // The span lookup below uses the same numColumns value, so with 3 columns a type-1 item
        // takes one cell while any other item takes all 3.
        mBinding.devicesList.layoutManager = GridLayoutManager(activity, TalrarenApplication.numColumns(requireContext()))

        // Items of view type 1 take a single column; all others span the whole row.
        (mBinding.devicesList.layoutManager as GridLayoutManager).spanSizeLookup = object :
            GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                return if (mBinding.devicesList.adapter!!.getItemViewType(position) != 1) {
                    TalrarenApplication.numColumns(requireContext())
                } else {
                    1
                }
            }
        }

        mAdapter = DevicesListVerifyAdapter()
        mBinding.devicesList.adapter = mAdapter

        // postValue applies the confirm and close visibility later on the main thread, while the
        // retry panel visibility changes at once.
        mResultViewModel.hasError.observe(viewLifecycleOwner) { hasError: Boolean ->
            if (hasError) {
                mBinding.flRetry.visibility = View.VISIBLE
                mBinding.btnRetry.setOnClickListener {
                    // With inclusive false, the verify_wireless_node_fragment destination stays on
                    // the stack and becomes the visible screen.
                    popBackStack(R.id.verify_wireless_node_fragment, false)
                }
                mResultViewModel.visConfirm.postValue(false)
                mResultViewModel.visClose.postValue(true)
            } else {
                mBinding.flRetry.visibility = View.GONE
                mResultViewModel.visConfirm.postValue(true)
                mResultViewModel.visClose.postValue(false)
            }
        }

        // A null list is ignored; otherwise the list is kept in adapterList and shown.
        mResultViewModel.devices.observe(viewLifecycleOwner) { list : List<DevicesListVerifyItemViewModel>? ->
            if(list == null) return@observe
            mResultViewModel.adapterList = list
            mAdapter.submitList(list)
            mAdapter.notifyDataSetChanged()

            // If any item is in error, the retry button and confirm state are left as the hasError
            // observer set them. An error-free empty list hides the retry button and also hides
            // confirm.
            if (list.any { it.isError }) return@observe
            mBinding.btnRetry.visibility = View.GONE
            toolbarModel.isVisConfirm = list.isNotEmpty()
            mResultViewModel.visConfirm.postValue(list.isNotEmpty())
        }

        // Called after both observers are registered so its results reach them.
        mResultViewModel.getMeshDevices()

        mBinding.message.setOnClickListener {
            onTellMeHowClick()
        }

    }

    fun onTellMeHowClick() {
        // Requires showInterfaceContactMessage to hold a value before the message is tapped, or
        // the non-null assertion throws.
        val showInterfaceContactMessage = mResultViewModel.showInterfaceContactMessage.value!!
        navigate(
            VerifyWirelessNodeResultFragmentDirections.actionVerifyResultWirelessNodeFragmentToVerifyPlantHelperH016Fragment(
                showInterfaceContactMessage
            )
        )
    }

    /**
     * Confirm takes the same exit as close.
     */
    override fun onConfirmPressed() {
        onClosePressed()
    }

    override fun onClosePressed() {
        // Passes isModify from this fragment's navigation arguments back to the pop action.
        navigate(VerifyPlantFragmentDirections.actionVerifyPlantPop(args.isModify))
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mResultViewModel.devices.removeObservers(viewLifecycleOwner)
        mResultViewModel.hasError.removeObservers(viewLifecycleOwner)

    }
}
