/*
 * Confirmation screen for deleting one plant inside the wizard flow. In onViewCreated it reads
 * plantId and plantName from the navigation arguments. It then builds its view model through the
 * Factory, with a warning toolbar and a question ending in the plant name, and registers itself as
 * the toolbar and delete interaction handler. The confirm button calls deletePlant. The view model
 * answers through onDeleteSuccess, which moves on to the deletion-completed screen, or through
 * onDeleteError, which shows a dialog offering a retry or a return to the plant list.
 */
package com.talraren.p406.plantsmanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.ViewModelProvider

import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.PlantsManagementConfirmDeleteFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector

import javax.inject.Inject

class PlantsManagementConfirmDeleteFragment : WizardBaseFragment(),
        PlantsManagementConfirmDeleteInteractions,
        HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    private lateinit var binding: PlantsManagementConfirmDeleteFragmentBinding
    private lateinit var viewModel: PlantsManagementConfirmDeleteViewModel

    private lateinit var plantId: String
    private lateinit var plantName: String

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = PlantsManagementConfirmDeleteFragmentBinding.inflate(inflater)
        // Ties binding updates to the view lifecycle, so observation stops when the view is
        // destroyed rather than when the fragment is.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        // Each fromBundle call throws IllegalArgumentException if either argument is missing or
        // null, so the screen cannot open without both values.
        plantId = PlantsManagementConfirmDeleteFragmentArgs.fromBundle(requireArguments()).plantId
        plantName = PlantsManagementConfirmDeleteFragmentArgs.fromBundle(requireArguments()).plantName

        // ViewModelProvider returns an existing instance for this fragment if one exists, so the
        // Factory arguments only take effect on first creation, not after a configuration change.
        viewModel = ViewModelProvider(
                this,
                PlantsManagementConfirmDeleteViewModel.Factory(
                        (requireActivity() as MainActivity).application,
                        ToolbarModel(
                                toolbarTitle = getString(R.string.warning)
                        ),
                        getString(R.string.are_sure_to_delete_this_plant) + " $plantName?",
                        plantId
                )
        ).get(PlantsManagementConfirmDeleteViewModel::class.java)

        // These are set again on every view creation, so a reused view model reports to the
        // current fragment instance.
        viewModel.toolbarInteractions = this
        viewModel.setInteractions(this)

        binding.viewModel = viewModel
        binding.btnConfirm.setOnClickListener {
            binding.viewModel?.deletePlant()
        }
    }

    override fun onDeleteSuccess(isPlantListEmpty: Boolean) {

        navigate(PlantsManagementConfirmDeleteFragmentDirections.actionPlantsManagementConfirmDeleteFragmentToPlantsManagementDeletionCompletedFragment(isPlantListEmpty))
    }

    override fun onDeleteError() {

        showErrorDialog(
                message = getString(R.string.error_generic_cloud),
                callback = object : ErrorDialogCallback {
                    override fun onCloseButton() {
                        // Closing the error dialog leads back to the plant list, the same target
                        // as onClosePressed.
                        popBackStack(R.id.plantsManagementListFragment, false)
                    }

                    override fun onRetryButton() {
                        // Retry repeats the deletion on the same view model with the same plantId.
                        viewModel.deletePlant()
                    }
                }
        )
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onClosePressed() {

        popBackStack(R.id.plantsManagementListFragment, false)
    }

}
