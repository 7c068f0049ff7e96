/*
 * Shows the plant list in a RecyclerView, backed by a PlantsManagementListViewModel that is built
 * through a factory from the application and a toolbar title. Once the view exists, it asks the
 * view model to load the list and renders only the first list emitted. A tap opens the detail
 * screen with the tapped item's id and name. Load errors open a dialog that can retry or go home.
 * A separate flag opens a cloud error dialog: its retry re-enters this screen through the self
 * action, and its close pops back to the options screen.
 */
package com.talraren.p406.plantsmanagement

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.PlantsManagementListFragmentBinding
import com.talraren.p406.plantsmanagement.adapters.PlantsManagementListAdapter
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

class PlantsManagementListFragment : WizardBaseFragment(), HasAndroidInjector, ItemClickSupport.OnItemClickListener {

    @Inject lateinit var androidInjector: DispatchingAndroidInjector<Any?>

    private lateinit var binding: PlantsManagementListFragmentBinding

    internal lateinit var viewModel: PlantsManagementListViewModel

    private lateinit var adapter: PlantsManagementListAdapter

    override fun androidInjector(): AndroidInjector<Any?>? = androidInjector

    /**
     * Binds data to the view lifecycle rather than the fragment, so bound LiveData stops updating
     * the layout once this view is destroyed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = PlantsManagementListFragmentBinding.inflate(inflater)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarModel = ToolbarModel(getString(R.string.btn_manage_plants))
        val viewModelFactory = PlantsManagementListViewModel.Factory(
                (requireActivity() as MainActivity).application,
                toolbarModel
        )
        // The view model is scoped to this fragment, so it outlives view recreation, and the
        // factory is only used when no instance exists yet.
        viewModel = ViewModelProvider(this, viewModelFactory)[PlantsManagementListViewModel::class.java]
        viewModel.setToolbarInteractions(this)

        binding.viewModel = viewModel
        adapter = PlantsManagementListAdapter()

        binding.plantList.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = this@PlantsManagementListFragment.adapter
        }
        // The click support is attached to this RecyclerView and is detached from it in
        // onDestroyView.
        ItemClickSupport.addTo(binding.plantList).setOnItemClickListener(this)

        viewModel.loadPlantList()
        viewModel.plantsItems.observe(viewLifecycleOwner) {
            // Only the first emitted list is used
            viewModel.plantsItems.removeObservers(viewLifecycleOwner)

            adapter.submitList(it)
            // Rebinds every submitted row, from position 0 through size minus 1.
            adapter.notifyItemRangeChanged(0, it.size)
        }
        viewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorDialog(it, object : ErrorDialogCallback {
                override fun onCloseButton() {
                    navigate(R.id.action_global_home)
                }

                override fun onRetryButton() {
                    viewModel.loadPlantList()
                }
            })
        }
        // When true, shows the generic cloud error with the callbacks below. When false, hides
        // whichever error dialog is open.
        viewModel.isDialogRequired.observe(viewLifecycleOwner) {
            if (it) {
                showErrorDialog(getString(R.string.error_generic_cloud), object : ErrorDialogCallback {
                    override fun onCloseButton() {
                        popBackStack(R.id.options_fragment, false)
                    }

                    override fun onRetryButton() {
                        // Resets the flag before leaving this instance through the self navigation
                        // action.
                        viewModel.isDialogRequired.postValue(false)

                        navigate(PlantsManagementListFragmentDirections.actionPlantsManagementListFragmentSelf())
                    }
                }, false)
            } else hideErrorDialog()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.errorMessage.removeObservers(viewLifecycleOwner)
        ItemClickSupport.removeFrom(binding.plantList)
    }

    /**
     * Reads the tapped row from the view model's current list rather than from the adapter.
     * Nothing happens when that list is null or the entry at the position is null.
     */
    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        viewModel.plantsItems.value?.let {
            it[position]?.apply {
                viewModel.plantId.postValue(id)
                viewModel.plantId.postValue(name)
                // The item's id and name become the detail screen's plantId and plantName
                // arguments.
                navigate(PlantsManagementListFragmentDirections.actionPlantsManagementListFragmentToPlantsManagementDetailFragment(id, name))
            }
        }
    }

    /**
     * Returns to the options screen and keeps it on the back stack, because inclusive is false.
     */
    override fun onClosePressed() {
        popBackStack(R.id.options_fragment, false)
    }
}
