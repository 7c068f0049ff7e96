/*
 * Shows the detail screen for one plant. It reads the plant id and name from the navigation
 * arguments, gets a detail view model keyed by that id and binds it to the inflated layout. The
 * rename, time zone and delete buttons each navigate onward carrying the id and name. Two LiveData
 * observers react to the view model: one shows or hides an error dialog whose retry reopens this
 * same destination, and the other changes the toolbar title and message text for two plant types.
 */
package com.talraren.p406.plantsmanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.PlantsManagementDetailFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class PlantsManagementDetailFragment : WizardBaseFragment() {

    private lateinit var binding: PlantsManagementDetailFragmentBinding

    private lateinit var viewModel: PlantsManagementDetailViewModel
    private lateinit var plantId: String
    private lateinit var plantName: String

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PlantsManagementDetailFragmentBinding.inflate(inflater)
        // With the view's lifecycle, LiveData bound in the layout updates only while the view
        // exists, not for the fragment's longer lifetime.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each call parses the arguments bundle again and throws IllegalArgumentException if its
        // key is missing or null. Both fields are set here, before any click listener can read
        // them.
        plantId = PlantsManagementDetailFragmentArgs.fromBundle(requireArguments()).plantId
        plantName = PlantsManagementDetailFragmentArgs.fromBundle(requireArguments()).plantName

        //Create model for Toolbar component
        val toolbarModel =
            ToolbarModel(getString(R.string.what_do_you_want_to_do))

        //Create view model using specific factory
        viewModel = ViewModelProvider(
            this,
            PlantsManagementDetailViewModel.Factory(
                plantId,
                (requireActivity() as MainActivity).application,
                toolbarModel
            )
        ).get(PlantsManagementDetailViewModel::class.java).apply {
            // Registers this fragment for toolbar interactions as soon as the view model is
            // obtained, before it is bound to the layout.
            setToolbarInteractions(this@PlantsManagementDetailFragment)
        }

        binding.viewModel = viewModel

        binding.btnRename.setOnClickListener {
            navigate(
                PlantsManagementDetailFragmentDirections.actionPlantsManagementDetailFragmentToPlantsManagementRenameFragment(
                    plantId,
                    plantName
                )
            )
        }
        // Unlike the rename and delete actions, this one passes the name before the id, followed
        // by true as a third argument.
        binding.btnTimezone.setOnClickListener {
            navigate(
                PlantsManagementDetailFragmentDirections.actionPlantsManagementDetailFragmentToTimeZoneFragment(
                    plantName,
                    plantId,
                    true
                )
            )
        }
        binding.btnDelete.setOnClickListener {
            navigate(
                PlantsManagementDetailFragmentDirections.actionPlantsManagementDetailFragmentToPlantsManagementConfirmDeleteFragment(
                    plantId,
                    plantName
                )
            )
        }


        // The false argument passed after the callback is forwarded to showErrorDialog unchanged.
        viewModel.isDialogRequired.observe(viewLifecycleOwner) {
            if (it) {
                showErrorDialog(
                    getString(R.string.error_generic_cloud),
                    object :
                        ErrorDialogCallback {
                        override fun onRetryButton() {
                            // Clearing the flag makes this observer run its else branch and hide
                            // the dialog. postValue applies the change asynchronously on the main
                            // thread.
                            viewModel.isDialogRequired.postValue(false)
                            // Retry navigates to this same destination with the same id and name,
                            // so the detail screen is built again.
                            navigate(
                                PlantsManagementDetailFragmentDirections.actionPlantsManagementDetailFragmentSelf(
                                    plantId,
                                    plantName
                                )
                            )
                        }

                        override fun onCloseButton() {
                            // Close pops the back stack down to options_fragment and keeps that
                            // entry, because inclusive is false.
                            popBackStack(R.id.options_fragment, false)
                        }

                    },
                    false
                )
            } else hideErrorDialog()

        }

        // Only PRO and NOT_ISTALLER change the screen. Both set the warning title plus a message
        // for their type, and any other value leaves the title and message unchanged.
        viewModel.canProceed.observe(viewLifecycleOwner) {
            when (it) {
                PlantsManagementDetailViewModel.PlantType.PRO -> {
                    viewModel.toolbarTitle.value = getString(R.string.warning)
                    binding.message.text = getString(R.string.can_delete_and_modify_config_view_pro)
                }
                PlantsManagementDetailViewModel.PlantType.NOT_ISTALLER -> {
                    viewModel.toolbarTitle.value = getString(R.string.warning)
                    binding.message.text = getString(R.string.unauthorized_remote_access)
                }
                else -> {}
            }
        }
    }
}
