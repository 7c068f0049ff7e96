/*
 * Shows the user's plants in a list and turns the view model's LiveData events into dialogs,
 * navigation and plant switches. onViewCreated reads the navigation arguments first, because the
 * view model factory takes them, and then wires the adapter and observers. The plant list is
 * handled once, after plantsLoaded turns true. A switch runs as a WorkManager job: when it
 * succeeds the app navigates home, and any other finished state raises an error. Close and back
 * both look up the plant whose id matches the stored selection.
 */
package com.talraren.p406.home

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.WorkInfo
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.databinding.PlantListFragmentBinding
import com.talraren.p406.home.adapters.HomePlantListItemViewModel
import com.talraren.p406.home.adapters.HomePlantsListAdapter
import com.talraren.p406.home.adapters.PlantListItemInteraction
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import timber.log.Timber

class PlantsListFragment : WizardBaseFragment(), HasAndroidInjector, PlantListItemInteraction {
	@Inject
	lateinit var androidInjector: DispatchingAndroidInjector<Any>

	@Inject
	lateinit var prefRepo: PreferencesRepository

	/**
	 * Close leaves for the main destination; retry asks the view model to load the plant list
	 * again.
	 */
	private val mErrorCallback = object : ErrorDialogCallback {
		override fun onCloseButton() {
			navigate(R.id.action_global_main)
		}

		override fun onRetryButton() {
			Timber.e("Retry pressed")
			mViewModel.loadPlantList()
		}
	}

	private lateinit var mBinding: PlantListFragmentBinding
	/**
	 * Both buttons do nothing, so this dialog only informs the user.
	 */
	private val mIncompatiblePlantError = object : ErrorDialogCallback {
		override fun onRetryButton() {
		}

		override fun onCloseButton() {
		}
	}

	/**
	 * Proceed confirms the unlock through the view model; close does nothing.
	 */
	private val mUnlockCallback = object : ErrorDialogCallback {
		override fun onRetryButton() {
			mViewModel.confirmUnlock()
		}

		override fun onCloseButton() {
		}
	}

	private var plantsAdapterList: LiveData<List<HomePlantListItemViewModel>>? = null


	lateinit var mViewModel: PlantsListViewModel
	/**
	 * Both flags default to true and keep that value when the fragment has no arguments bundle.
	 */
	private var unlockNeeded = true
	private var reload = true

	lateinit var mAdapter: HomePlantsListAdapter

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
		mBinding = PlantListFragmentBinding.inflate(inflater)
		// Binds layout LiveData to the view lifecycle so bound values stop updating once the view
		// is destroyed.
		mBinding.lifecycleOwner = viewLifecycleOwner
		return mBinding.root
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		arguments?.let {
			unlockNeeded = PlantsListFragmentArgs.fromBundle(requireArguments()).unlock
			reload = PlantsListFragmentArgs.fromBundle(requireArguments()).reload
		}

		val model = ToolbarModel(getString(R.string.plants_title), false)
		// The provider is scoped to this fragment, so the factory's arguments only take effect
		// when the view model is first created; a retained instance keeps its earlier values.
		mViewModel = ViewModelProvider(this, PlantsListViewModel.Factory((requireActivity() as MainActivity).application, model, true, unlockNeeded, reload)).get(PlantsListViewModel::class.java)
		mViewModel.toolbarInteractions = this
		mViewModel.setInteractions(this)
		mBinding.viewModel = mViewModel
		mAdapter = HomePlantsListAdapter()

		mBinding.plantList.apply {
			layoutManager = LinearLayoutManager(view.context)
			adapter = mAdapter
		}

		mViewModel.errorMessage.observe(viewLifecycleOwner) {
			showErrorDialog(it, mErrorCallback)
		}

		mViewModel.incompatiblePlantErrorMessage.observe(viewLifecycleOwner) {
			showErrorDialog(it.toString(), mIncompatiblePlantError, true)
		}

		mViewModel.noTimezoneSet.observe(viewLifecycleOwner) {
			navigate(PlantsListFragmentDirections.actionPlantListFragmentToTimeZoneFragment(null, it, false, true))
		}

		mViewModel.isInstallerDisabled.observe(viewLifecycleOwner) {
			if (it) showWarningDialog(getString(R.string.warning_installer_not_enabled), null)
		}

		mViewModel.plantsLoaded.observe(viewLifecycleOwner) {
			// False values are ignored, and the first true removes this observer, so the list
			// below is handled once per view.
			if (!it) return@observe
			mViewModel.plantsLoaded.removeObservers(viewLifecycleOwner)
			// The inner observer also removes itself on its first delivery, so later list changes
			// neither resubmit rows nor repeat the automatic selection.
			mViewModel.plantsAdapterList.observe(viewLifecycleOwner) { plantsList ->
				mViewModel.plantsAdapterList.removeObservers(viewLifecycleOwner)
				if (plantsList.isNotEmpty()) {
					// The check uses == false, so a null isSwitching value also skips automatic
					// selection, just as true does.
					if (mViewModel.isSwitching.value == false) {
						// If activity has started with loadLastPlant extra and no plant is selected, load the first plant
						if (arguments != null && PlantsListFragmentArgs.fromBundle(requireArguments()).loadLastPlant && plantsList.isNotEmpty() && prefRepo.currentSelectedPlantUid == null) {
							mViewModel.switchPlant(plantsList.first())
						}// If activity has started with loadLastPlant extra, load last used plant
						else if (arguments != null && PlantsListFragmentArgs.fromBundle(requireArguments()).loadLastPlant && prefRepo.currentSelectedPlantUid != null) {
							// If the stored uid matches no plant in the list, nothing is switched.
							plantsList.firstOrNull { homePlantListItemViewModel -> homePlantListItemViewModel.idPlant == prefRepo.currentSelectedPlantUid }?.let { plant ->
								mViewModel.switchPlant(plant)
							}
						}
					}

					mAdapter.submitList(plantsList)
					// After the diffing submit, every row is rebound as well; with 3 plants,
					// positions 0 to 2 are refreshed.
					mAdapter.notifyItemRangeChanged(0, plantsList.size)
				} else {
					// An empty plant list sends the user to the welcome screen.
					navigate(PlantsListFragmentDirections.actionPlantListFragmentToWelcomeFragment())
				}
			}
		}

		mViewModel.mSwitchPlantWorkInfo.observe(viewLifecycleOwner) { workInfoList: List<WorkInfo?> ->
			if (workInfoList.isEmpty()) return@observe
			for (workInfo in workInfoList) {
				// Only the entry whose id matches the stored switch worker UUID is acted on, and
				// other jobs are ignored. A null entry throws at the !! operator.
				if (workInfo!!.id == mViewModel.getSwitchPlantWorkerUuid()) {
					val finished = workInfo.state.isFinished
					val success = workInfo.state == WorkInfo.State.SUCCEEDED
					if (finished) {
						// Any finished state clears isSwitching, whether SUCCEEDED, FAILED or
						// CANCELLED. Only SUCCEEDED navigates home; the others trigger the switch
						// error.
						mViewModel.isSwitching.postValue(false)
						if (success) {
							navigate(R.id.action_global_home)
						} else {
							mViewModel.triggerSwitchPlantError()
						}
					}
				}
			}
		}

		mViewModel.mUploadBackupWorkInfo.observe(viewLifecycleOwner) { workInfoList: List<WorkInfo> ->
			if (workInfoList.none { it.state == WorkInfo.State.ENQUEUED || it.state == WorkInfo.State.RUNNING }) {
				mViewModel.loadPlantList()
			}
		}

		mViewModel.confirmUnlockMessage.observe(viewLifecycleOwner) {
			if (it) {
				showDialog(getString(R.string.warning), getString(R.string.locked_plant_message), getString(R.string.btn_proceed), mUnlockCallback)
			}
		}
	}

	override fun onResume() {
		super.onResume()
		// While createPlant is true, every resume reloads the list and opens the plant-name screen
		// again.
		if (arguments != null && PlantsListFragmentArgs.fromBundle(requireArguments()).createPlant) {
			mViewModel.loadPlantList()
			navigate(PlantsListFragmentDirections.actionPlantListFragmentToPlantsNameFragment())
		}
	}

	override fun onDestroyView() {
		super.onDestroyView()
		mViewModel.mSwitchPlantWorkInfo.removeObservers(viewLifecycleOwner)
		mViewModel.plantsLoaded.removeObservers(viewLifecycleOwner)
		mViewModel.errorMessage.removeObservers(viewLifecycleOwner)
		mViewModel.incompatiblePlantErrorMessage.removeObservers(viewLifecycleOwner)
		mViewModel.confirmUnlockMessage.removeObservers(viewLifecycleOwner)
		plantsAdapterList?.removeObservers(viewLifecycleOwner)
	}

	override fun onNextStepPressed() {
		navigate(PlantsListFragmentDirections.actionPlantListFragmentToPlantsNameFragment())
	}

	override fun onClosePressed() {
		// Closing re-selects the currently stored plant; if the list has no match, a toast asks
		// the user to pick one.
		val plant = mViewModel.mPlants
				.firstOrNull { it.idPlant == prefRepo.currentSelectedPlantUid }

		if (plant != null) {
			mViewModel.switchPlant(plant)
		} else {
			showToast(getString(R.string.warn_select_plant))
		}
	}

	override fun onBackPressed() {

		val plant = mViewModel.mPlants
				.firstOrNull { it.idPlant == prefRepo.currentSelectedPlantUid }

		// With no stored selection, or one missing from the list, the list is popped inclusively;
		// otherwise the stored plant is switched to again.
		if (prefRepo.currentSelectedPlantUid.isNullOrEmpty() || plant == null) {
			popBackStack(R.id.plant_list_fragment, true)
		} else {
			mViewModel.switchPlant(plant)
		}
	}

	override fun onMenuPressed() {
		navigate(PlantsListFragmentDirections.actionPlantListFragmentToNavOptions())
	}


	override fun deletePlant(itemViewModel: HomePlantListItemViewModel) {
		mViewModel.deletePlant(itemViewModel, requireActivity())
	}

	override fun onAttach(context: Context) {
		// Injection runs before super.onAttach so the @Inject fields are set before later
		// lifecycle callbacks use them.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	/**
	 * Exposes the injector so child fragments can be injected through this fragment.
	 */
	override fun androidInjector(): AndroidInjector<Any> = androidInjector

	override fun selectPlant(plant: HomePlantListItemViewModel) {
		mViewModel.switchPlant(plant)
	}

	companion object {
		fun newInstance() = PlantsListFragment()
	}
}
