/*
 * Runs the home screen: it builds a HomeViewModel, binds it to the layout and fills a RecyclerView
 * from the view model's listModel. When the view is created it picks the current plant, either
 * from the uid stored in PreferencesRepository or from the first entry of viewModel.plants. It
 * copies that plant into currentPlant and title and calls configureHomePageStatus. Taps on list
 * rows reach onItemClicked through ItemClickSupport, which maps each ItemType to a navigation
 * action or a test insert. Dagger injection in onAttach has to run before onViewCreated reads
 * prefRepo.
 */
package com.talraren.p406.home

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.data.model.entities.Plant
import com.talraren.p406.data.repository.PreferencesRepository
import com.talraren.p406.databinding.HomeFragmentBinding
import com.talraren.p406.home.adapters.HomePageAdapter
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import no.nordicsemi.android.mesh.ApplicationKey
import no.nordicsemi.android.mesh.utils.MeshParserUtils
import timber.log.Timber

class HomeFragment : WizardBaseFragment(), ItemClickSupport.OnItemClickListener, HasAndroidInjector {

    companion object {
        fun newInstance() = HomeFragment()
    }

    /**
     * Reassigned from the mesh network's application key at index 0 each time meshNetworkLiveData
     * emits.
     */
    private var selectedAppKey: ApplicationKey? = null
    private lateinit var binding: HomeFragmentBinding
    /**
     * Public and lateinit, assigned only in onViewCreated, so onResume, onDestroyView and
     * onItemClicked depend on onViewCreated having run first.
     */
    lateinit var viewModel: HomeViewModel

    @Inject
    lateinit var prefRepo: PreferencesRepository

    /**
     * Null until a plant is resolved, either from preferences or from the first plant in the list;
     * the gateway update branch of onItemClicked does nothing while it is null.
     */
    private var plantId: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back from the home screen closes the activity
        requireActivity().onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() =
                    requireActivity().finish()
            }
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = HomeFragmentBinding.inflate(inflater)
        // Lets data-binding expressions that read LiveData from the view model refresh with the
        // view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity() as MainActivity
        val application = requireActivity().application

        // The factory's create is called directly, not through a ViewModelProvider, and it
        // receives the drawer message string.
        viewModel = HomeViewModel.Factory(application, getString(R.string.home_drawer_message))
            .create(HomeViewModel::class.java)
        // When the view model reports true, the app goes to the force-update screen and marks it
        // as opened from home.
        viewModel.lastUpdateCheck.observe(viewLifecycleOwner, {
            Timber.e("FORCE UPDATE FLOW One day passed %s", it)
            if (it) {
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToForceUpdate(
                        isFromHome = true
                    )
                )
            }
        })

        viewModel.noNetworkConnection.observe(viewLifecycleOwner, { error ->
            if (error) {
                showErrorDialog(
                    getString(R.string.error_descr_b013),
                    object : ErrorDialogCallback {
                        // Retry re-runs the home status setup, which is the same call made once a
                        // plant is known.
                        override fun onRetryButton() {
                            viewModel.configureHomePageStatus()
                        }

                        override fun onCloseButton() {}
                    },
                    false,
                    false
                )
            }
        })

        // No observer is attached when meshViewModel or its live data is null.
        viewModel.meshViewModel?.meshNetworkLiveData?.observe(
            viewLifecycleOwner,
            { meshNetWork ->
                selectedAppKey = viewModel.meshViewModel?.meshManagerApi?.meshNetwork?.getAppKey(0)

                if (selectedAppKey != null) {
                    val appKey = MeshParserUtils.bytesToHex(selectedAppKey?.key, false)
                    val netKey =
                        viewModel.meshViewModel?.meshManagerApi?.meshNetwork?.primaryNetworkKey?.let {
                            MeshParserUtils.bytesToHex(
                                it.key,
                                false
                            )
                        } ?: ""

                    // This gives a string such as "AppKey: <appkey hex> - NetKey: <netkey hex>",
                    // or an empty NetKey part when the fallback applies.
                    viewModel.keys = String.format("AppKey: %s - NetKey: %s", appKey, netKey)
                }

            })

        viewModel.hintColor =
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray)

        binding.viewModel = viewModel

        // This value decides which of the two plant-resolution branches below runs.
        plantId = prefRepo.currentSelectedPlantUid

        val adapter: HomePageAdapter = HomePageAdapter()
        binding.homeRecycler.adapter = adapter

        // Also shows the message that onItemClicked posts when the gateway cannot be configured;
        // both dialog buttons do nothing extra.
        viewModel.errorMessage.observe(viewLifecycleOwner, {
            showErrorDialog(it, object : ErrorDialogCallback {
                override fun onRetryButton() {}
                override fun onCloseButton() {}
            }, true, false)
        })

        // The list is submitted once, as soon as it has content
        viewModel.listModel.observe(viewLifecycleOwner, { model ->
            if (model == null || model.isEmpty()) {
                return@observe
            }

            adapter.submitList(model)
            // After submitting the list, every row from 0 to size - 1 is marked changed; for a
            // list of 5 that is positions 0 to 4.
            adapter.notifyItemRangeChanged(0, model.size)

            // Detaches every listModel observer owned by the view lifecycle, so later emissions no
            // longer reach the adapter.
            viewModel.listModel.removeObservers(viewLifecycleOwner)
        })

        if (plantId != null) {
            // Plants that arrive as null or without a display_name are skipped and the observer
            // stays attached; the first plant with a name is applied and then all observers are
            // removed.
            viewModel.getPlantFromId(plantId!!).apply {
                observe(viewLifecycleOwner, {
                    if (it == null || it.display_name == null) {
                        return@observe
                    } else {
                        viewModel.currentPlant.value = it
                        // The `!!` is backed by the display_name null check two lines above.
                        viewModel.title.value = it.display_name!!
                        viewModel.configureHomePageStatus()
                    }
                    removeObservers(viewLifecycleOwner)
                })
            }
        } else {
            // No plant selected yet: take the first one, or start the welcome flow if there is none
            viewModel.plants.observe(viewLifecycleOwner, {
                // This observer stays attached, so every emission of plants repeats the choice: an
                // empty or null list sends the user to the welcome flow.
                if (it.isNullOrEmpty()) {
                    navigate(HomeFragmentDirections.actionHomeFragmentToWelcomeFragment())
                } else {
                    val plant = it.first()
                    // Saving the id means that the next time the view is created, the stored-plant
                    // branch runs instead of this one.
                    prefRepo.currentSelectedPlantUid = plant.id
                    plantId = plant.id
                    viewModel.currentPlant.value = plant
                    viewModel.title.value = plant.display_name ?: ""
                    viewModel.configureHomePageStatus()
                }
            })
        }

        binding.appCompatImageButton.setOnClickListener {
            navigate(HomeFragmentDirections.actionHomeFragmentToOptionsFragment(true))
        }

        binding.plants.setOnClickListener {
            // The view model disconnects before leaving for the plants screen.
            viewModel.disconnect()
            navigate(HomeFragmentDirections.actionDrawerPlantsFragmentToNavPlant(true))
        }

        // Routes row taps to onItemClicked; the same RecyclerView is detached again in
        // onDestroyView.
        ItemClickSupport.addTo(binding.homeRecycler).setOnItemClickListener(this)

        val toolBar: Toolbar = binding.toolbar

        (requireActivity() as AppCompatActivity).setSupportActionBar(toolBar)

        (requireActivity() as AppCompatActivity).supportActionBar?.setDisplayShowTitleEnabled(false)

        try {
            val pInfo: PackageInfo = (requireActivity() as AppCompatActivity)
                .packageManager
                .getPackageInfo(activity.packageName, 0)
            // For a versionName of "2.1", the posted value is "v2.1"; a null versionName is
            // formatted by String.format as "vnull".
            val version: String? = pInfo.versionName
            viewModel.appVersion.postValue(String.format("v%s", version))
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }

        binding.permissionDebugView.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()

        // The update check runs on every resume, and its result reaches the lastUpdateCheck
        // observer above.
        viewModel.checkLastUpdateCheck()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        viewModel.meshViewModel?.meshNetworkLiveData?.removeObservers(this)

        ItemClickSupport.removeFrom(binding.homeRecycler)

    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        // getOrNull turns an out-of-range position into a null item, which falls into the empty
        // else branch.
        val item = viewModel.listModel.value?.getOrNull(position)
        // This defaults to false when no current plant is set.
        val currentPlantRegistered: Boolean = viewModel.currentPlant.value?.isRegistered ?: false

        when (item?.itemType) {
            ItemType.VERIFY_PLANT, ItemType.VERIFY_PLANT_NOT_ENABLED -> navigate(
                HomeFragmentDirections.actionHomeFragmentToNavVerifyPlant(false, false)
            )
            ItemType.GATEWAY -> {

                // When gateway configuration is not supported, the user sees the error dialog
                // through errorMessage and no navigation happens.
                if (!viewModel.canConfigGateway){
                    viewModel.errorMessage.postValue(getString(R.string.err_mesh_total_unsupported))
                    return
                }

                navigate(
                    plantId?.let {
                        HomeFragmentDirections.actionHomeFragmentToNavGateway(
                            it, false, isFromHome = true
                        )
                    }
                )
            }
            ItemType.PI_INTEGRATION -> navigate(
                HomeFragmentDirections.actionHomeFragmentToNavPiIntegration(
                    viewModel.isGatewayConfigured
                )
            )
            // Opens the gateway flow with its second flag set to true; nothing happens if plantId
            // is null.
            ItemType.GATEWAY_TO_UPDATE -> plantId?.let {
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToNavGateway(
                        it, true
                    )
                )
            }
            ItemType.DEVICE_GREEN,
            ItemType.DEVICE_MESH,
            ItemType.DEVICE_WIRED -> navigate(
                HomeFragmentDirections.actionDrawerPlantsFragmentToNavDevices(true)
            )
            // This needs currentPlant to be set; -1L is passed when there is no current root
            // ambient.
            ItemType.AMBIENT -> navigate(
                HomeFragmentDirections.actionDrawerPlantsFragmentToNavAmbients(
                    viewModel.currentPlant.value!!.id, "",
                    viewModel.currentRootAmbient.value?.id_ambient ?: -1L, isFromHome = true
                )
            )
            ItemType.GROUPS -> navigate(
                HomeFragmentDirections.actionDrawerPlantsFragmentToNavGroups(true)
            )
            ItemType.USER_MANAGEMENT -> navigate(
                HomeFragmentDirections.actionHomeFragmentToNavUserManagment(true)
            )
            // The plant's id and display name are passed, with an empty name when display_name is
            // null.
            ItemType.PRODUCT_NOT_REGISTERED -> navigate(
                HomeFragmentDirections.actionHomeFragmentToNavRegisterProduct(
                    viewModel.currentPlant.value!!.id, viewModel.currentPlant.value!!.display_name ?: ""
                )
            )
            ItemType.PRODUCT_REGISTERED -> navigate(
                HomeFragmentDirections.actionHomeFragmentToNavRegisterProductFields(
                    viewModel.currentPlant.value!!.id,
                    viewModel.currentPlant.value!!.display_name ?: "",
                    null,
                    currentPlantRegistered
                )
            )
            ItemType.PRODUCT_TO_UPDATE -> navigate(
                HomeFragmentDirections.actionHomeFragmentToRegisterProductList(
                    viewModel.currentPlant.value!!.id, viewModel.currentPlant.value!!.display_name ?: "",
                    currentPlantRegistered, true
                )
            )
            ItemType.CARD_MANAGEMENT, ItemType.CARD_NOT_SYNCHRONIZED -> navigate(
                HomeFragmentDirections.actionHomeFragmentToDevicesNfcListFragment()
            )
            ItemType.THERMOREGULATION ->{
                navigate(
                    HomeFragmentDirections.actionHomeFragmentToNavThermoregulation())
            }
            // Test rows insert data through the view model instead of navigating; the two later
            // rows pass 109 and 63 to the same method.
            ItemType.TEST_FASE1 -> viewModel.insert406MeshDevices()
            ItemType.TEST_FASE2 -> viewModel.insert436MeshDevices(109)
            ItemType.TEST_FASE3 -> viewModel.insert436MeshDevices(63)
            else -> {}
        }
    }

    /**
     * This injector is handed out through androidInjector() for the HasAndroidInjector contract.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so that prefRepo and androidInjector are set
        // before any later lifecycle callback uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

}
