/*
 * Shows the final page of the plant deletion flow and decides where closing it leads.
 * onViewCreated reads the isPlantListEmpty argument and creates the view model with a toolbar
 * titled from a string resource; onClosePressed then uses that flag to go to the main screen when
 * no plants are left, or back to plant management otherwise.
 */
package com.talraren.p406.plantsmanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.PlantsManagementDeletionCompletedFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

/**
 * Fragment that shows the last deletion completed page in the "Plants Management" wizard.
 */
class PlantsManagementDeletionCompletedFragment : WizardBaseFragment() {

    /**
     * Set from the navigation argument in onViewCreated; read only by onClosePressed.
     */
    private var isPlantsListEmpty = false

    private lateinit var binding: PlantsManagementDeletionCompletedFragmentBinding

    private lateinit var viewModel: PlantsManagementDeletionCompletedViewModel

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = PlantsManagementDeletionCompletedFragmentBinding
                .inflate(inflater)
        // Lets data-bound LiveData update the layout while the view is alive.
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val arg = PlantsManagementDeletionCompletedFragmentArgs.fromBundle(requireArguments())
        isPlantsListEmpty = arg.isPlantListEmpty

        val toolbarTitle = getString(R.string.deletion_completed)
        val model = ToolbarModel(toolbarTitle)
        viewModel = ViewModelProvider(
                this,
                PlantsManagementDeletionCompletedViewModel.Factory(
                        (requireActivity() as MainActivity).application, model
                ))
                .get(PlantsManagementDeletionCompletedViewModel::class.java)

        // Registers this fragment to receive the view model's toolbar callbacks.
        viewModel.setToolbarInteractions(this)
        binding.viewModel = viewModel
    }

    override fun onClosePressed() {
        // Example: after deleting the last plant the flag is true and the main screen opens.
        if (isPlantsListEmpty) {
            navigate(R.id.action_global_main)
        } else if (!isPlantsListEmpty) {
            navigate(R.id.action_global_plants_management)
        }
    }
}
