/*
 * Shows a wizard screen for adding accessories to a device whose id and type come in as navigation
 * arguments. onCreateView inflates the data-binding layout and keeps the binding, and
 * onViewCreated then builds the view model, binds it and attaches the click listeners, so it
 * relies on that binding already existing. The toolbar, progress bar and hint bar are configured
 * differently depending on whether the flow modifies an existing device. From here, a tap on the
 * message opens a helper screen, the wired-command button goes on to choosing accessories, and the
 * end button, back and close all return to the devices list.
 */
package com.talraren.p406.wizard.devices.smartvoiceswitch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs

import com.talraren.p406.R
import com.talraren.p406.databinding.Devices501AddAccessoriesFragmentBinding
import com.talraren.p406.wizard.devices.DeviceNavArgs
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

/**
 * Fragment of the Add accessories in wired device info screen
 */
class Devices501AddAccessoriesFragment : WizardDialogBaseFragment() {

    //region Private Fields

    private lateinit var mBinding: Devices501AddAccessoriesFragmentBinding

    /**
     * Built directly in onViewCreated rather than obtained from a provider, so a new instance is
     * made each time the view is created.
     */
    private lateinit var mViewModel: Devices501AddAccessoriesViewModel

    /**
     * Lazily parsed from the fragment arguments on first access, so a missing dmId throws at that
     * point, not when the fragment is created.
     */
    private val mArgs: Devices501AddAccessoriesFragmentArgs by navArgs()

    //endregion


    //region Base class overrides

    //region Fragment lifecycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        Devices501AddAccessoriesFragmentBinding.inflate(inflater).run {

            // Kept so onViewCreated can attach the view model and listeners; reading it before
            // onCreateView has run throws because it is lateinit.
            mBinding = this
            // Needed for LiveData used in binding expressions to refresh the layout while the
            // fragment's lifecycle is active.
            this.lifecycleOwner = this@Devices501AddAccessoriesFragment
            root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Creates view model
        mViewModel = Devices501AddAccessoriesViewModel(
            application = requireActivity().application,
            toolbarModel = ToolbarModel(
                toolbarTitle = getString(R.string.devices_other_to_add_toolbar_title),
                isVisClose = mArgs.isModify
            ),
            progressModel = ProgressModel(
                if (mArgs.isModify) 0 else 100,
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
            ),
            message = getString(R.string.devices_other_to_add_message_2),
            deviceId = mArgs.dmId,
            isModifyArgs = mArgs.isModify
        )
        // In the creation flow (isModify false) the progress is 100, the close icon is hidden and
        // this hint drawable is set; in modify mode the progress is 0, the close icon shows and no
        // hint drawable is set.
        if (!mArgs.isModify) {
            mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple))
        }
        mBinding.viewModel = mViewModel
        // Hands this fragment to the view model as the toolbar's interaction handler;
        // onClosePressed below is the close override.
        mViewModel.setToolbarInteractions(this)

        // Clicks
        mBinding.message.setOnClickListener {
            onTellMeHowClick()
        }
        mBinding.btnCommandWired.setOnClickListener {
            // Passes dmId, deviceType and isModify through unchanged, with operation CREATE and -1
            // as the third argument.
            navigate(
                Devices501AddAccessoriesFragmentDirections.actionDevices501AddAccessoriesFragmentToDevices501ChooseAccessoriesFragment(
                    DeviceNavArgs.OperationType.CREATE,
                    mArgs.dmId,
                    -1,
                    mArgs.deviceType,
                    mArgs.isModify
                )
            )
        }
        mBinding.btnCommandEnd.setOnClickListener {
            // Uses the same destination as a back press; inclusive false keeps the devices list
            // itself on the stack.
            popBackStack(
                destinationId = R.id.devices_list_fragment,
                inclusive = false
            )
        }
    }

    //endregion

    //region Clicks

    // region Close icon click
    override fun onClosePressed() {
        // Close shares the back path, so both exits land on the same screen.
        onBackPressed()
    }
    //endregion

    //region Back click
    override fun onBackPressed() {
        popBackStack(
            destinationId = R.id.devices_list_fragment,
            inclusive = false
        )
    }
    //endregion

    //endregion

    //endregion


    //region Interactions

    /** Click handler of the tell me how button */
    fun onTellMeHowClick() {
        // Also reached by tapping the message text, via its click listener.
        navigate(R.id.action_device501_add_accessories_fragment_to_helper_smart_voice_switch_fragment)
    }

    //endregion

}
