package com.talraren.p406.wizard.devices.videophone.piList

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.data.model.ApplicationType
import com.talraren.p406.databinding.PiListFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.adapters.DevicesListAdapter
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

/**
 * Fragment that lists the PI devices in a grid.
 *
 * - Lets the user add a new PI device.
 * - Opens the detail screen of a selected PI device.
 * - Shows help information and error messages.
 *
 * It extends [WizardBaseFragment] and uses [PiListViewModel] for its logic.
 */
class PiListFragment : WizardBaseFragment(), ItemClickSupport.OnItemClickListener, ItemClickSupport.OnItemLongClickListener {
    /**
     * Internal adapter for displaying the list of PI devices.
     */
    private var mAdapter: DevicesListAdapter? = null

    /**
     * Internal data binding object for the fragment's layout.
     */
    private lateinit var mBinding: PiListFragmentBinding

    /**
     * Internal ViewModel instance for this fragment.
     */
    private lateinit var mViewModel: PiListViewModel

    /**
     * Safe Args Navigation arguments. They are all passed by the caller destination
     */
    private val args: PiListFragmentArgs by navArgs()

    /**
     * Internal progress model for managing progress indicator display.
     */
    private var progressModel: ProgressModel? = null

    /**
     * Inflates the fragment's view, initializes data binding.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Get the binding
        mBinding = PiListFragmentBinding.inflate(inflater)
        // Lets binding expressions in the layout observe LiveData from the view model and refresh
        // themselves.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    /**
     * Called immediately after [onCreateView] has returned.
     * Initializes the ViewModel, sets up the RecyclerView adapter and click listeners, observes LiveData,
     * and sets up listeners for UI elements like the "Tell Me How" message and the "Add Device" button.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Call to inject the Toolbar
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)
        val mToolbarModel: ToolbarModel = ToolbarModel(getString(R.string.home_fragment_pi_integrations))

        val progressBgr = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.custom_progress_bar_white
        )
        progressModel = ProgressModel(100, progressBgr)
        mViewModel = PiListViewModel(
            requireActivity().application,
            mToolbarModel,
            progressModel!!
        ).apply {

            // Colors used by this fragment
            hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray)
            bgrLevelColor = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_bgr_color_first_level
            )
            // This fragment receives the toolbar and permission-dialog callbacks, including
            // onClosePressed below.
            toolbarInteractions = this@PiListFragment
            dialogPermissionInteractions = this@PiListFragment
        }


        // Change only the color of the status bar
        Utils.changeStatusBarColor(
            activity,
            resources.getColor(R.color.bgr_color_first_level, null)
        )

        mBinding.viewModel = mViewModel
        // postValue is applied on a later main-loop pass rather than immediately.
        mViewModel.visNext.postValue(false)

        // instantiating the devices list adapter
        mAdapter = DevicesListAdapter(
            false,
            false
        )
        mBinding.devicesList.apply {
            val context = activity as Context?
            layoutManager = GridLayoutManager(context, TalrarenApplication.numColumns(requireContext()))
            (layoutManager as GridLayoutManager).spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    // Reads the RecyclerView's adapter, which is assigned further down; span sizes
                    // are only requested during layout, after that assignment. View type 1 takes
                    // one cell and any other type takes the whole row. With 3 columns, three
                    // type-1 items share a row while any other item sits alone on its row.
                    return if (adapter!!.getItemViewType(position) != 1) {
                        // fills all the space available
                        TalrarenApplication.numColumns(requireContext())
                    } else {
                        1
                    }
                }
            }
            adapter = mAdapter
        }

        ItemClickSupport.addTo(mBinding.devicesList).setOnItemClickListener(this)
        ItemClickSupport.addTo(mBinding.devicesList).setOnItemLongClickListener(this)


        mViewModel.piDevices.observe(viewLifecycleOwner) { devicesList ->
            if (devicesList == null) return@observe
            // Kept in step with the submitted list because onItemClicked indexes adapterList by
            // adapter position.
            mViewModel.adapterList = devicesList
            mAdapter?.let {
                it.submitList(devicesList)
                // Rebinds every visible row, on top of whatever submitList updates.
                it.notifyDataSetChanged()
            }

        }
        // Started after the observer is attached; the result arrives through piDevices above.
        mViewModel.loadPiDevices()

        mViewModel.isDeviceToAdd.observe(viewLifecycleOwner) { isToCreate ->
            if (isToCreate != null) {
                if (isToCreate) {
                    // Detached before navigating so a further true from isDeviceToAdd does not
                    // navigate a second time from this view.
                    mViewModel.isDeviceToAdd.removeObservers(viewLifecycleOwner)
                    val plantUid = mViewModel.currentSelectedPlantUid

                    navigate(
                        PiListFragmentDirections.actionPiListFragmentToDevicesNameFragment(
                            plantId = plantUid,
                            applicationType = ApplicationType.Video_Phone
                        )
                    )
                }
            }
        }

        // Null or blank messages are ignored. Close leaves this screen, and Retry does nothing
        // here.
        mViewModel.errorMessage.observe(viewLifecycleOwner) { errorMessage ->
            if ((errorMessage != null) && errorMessage.isNotBlank()) {
                // open the dialog with that message
                showErrorDialog(errorMessage, object : ErrorDialogCallback {
                    override fun onCloseButton() {
                        popBackStack()
                    }

                    override fun onRetryButton() {

                    }

                })
            }
        }

        mBinding.message.setOnClickListener {
            onTellMeHowClick()
        }

        mBinding.piAddButton.setOnClickListener {
            mViewModel.addDevice()
        }
    }

    /**
     * Navigates to the `SimpleHelperFragment`, passing a title, header, and body text
     * specific to the help information for adding PI devices.
     */
    private fun onTellMeHowClick() {
        navigate(
            PiListFragmentDirections.actionPiListFragmentToSimpleHelperFragment(
                title = R.string.how_to,
                subtitle = R.string.to_associate_integration_add_and_insert_name,
                body = getBodyString()
            )
        )
    }

    /**
     * Generates the combined body string for the help dialog.
     * @return The formatted help text.
     */
    private fun getBodyString(): String {
        // Joins three hints with blank lines between them; the first two keep a trailing space,
        // e.g. "A \n\nB \n\nC".
        return ("${getString(R.string.help_integrations_list_first_hint)} \n\n" +
                "${getString(R.string.help_integrations_list_second_hint)} \n\n" +
                getString(R.string.help_integrations_list_third_hint))
    }

    /**
     * Handles the back press event by navigating to the global Home screen.
     */
    override fun onBackPressed() {
        // Back goes to Home through the global action rather than popping to the previous
        // destination.
        findNavController().navigate(R.id.action_global_home)
    }

    /**
     * Handles clicks on list items: a mesh device with a PI id opens its detail screen.
     */
    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        // Assumes every entry of adapterList is a DevicesListItemViewModel and that position is
        // within it; otherwise this throws.
        val item = mViewModel.adapterList[position]

        when (item.itemType) {
            ItemType.DEVICE_MESH -> {
                val piDuid = item.piDuid
                // Mesh items without a PI id, and all other item types, do nothing on click.
                if ((piDuid != null)) {

                    // Navigation runs only once the 50 ms shrink animation ends.
                    animateClickOnDevice(v) {
                        navigate(
                            PiListFragmentDirections.actionPiListFragmentToPiDetailFragment(
                                piDuid = piDuid,
                                applicationType = item.applicationType,
                                itemType = item.itemType,
                                deviceName = item.name
                            )
                        )
                    }

                }
            }

            else -> {

            }
        }

    }

    /**
     * Cleans up resources when the Fragment's view is destroyed.
     * Removes LiveData observers and clears item click listeners to prevent memory leaks.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // viewLifecycleOwner is still available during onDestroyView, so these calls reach the
        // observers registered in onViewCreated.
        mViewModel.errorMessage.removeObservers(viewLifecycleOwner)
        mViewModel.isDeviceToAdd.removeObservers(viewLifecycleOwner)
        mViewModel.goToNextStep.removeObservers(viewLifecycleOwner)
        ItemClickSupport.removeFrom(mBinding.devicesList)
    }

    /**
     * Handles the close action via the toolbar's close button.
     * Pressing the close button will always navigate to the global Home screen.
     */
    override fun onClosePressed() {
        // Close also goes to Home through the global action, same as back.
        findNavController().navigate(R.id.action_global_home)
    }

    /**
     * Handles long-click events on list items.
     * @return `false` always, as long-click functionality is not implemented for PI devices in this list.
     */
    override fun onItemLongClicked(recyclerView: RecyclerView, position: Int, v: View): Boolean {
        return false
    }

    companion object {
        const val PI_VPTW_5 = "VPTW5"
        const val PI_VPTW_7 = "VPTW7"
        const val BLEG = "BLEG"

        /**
         * Shrinks the view to 85% over 50 ms, then runs endAction; the scale is left at 0.85 and
         * is not restored here.
         */
        fun animateClickOnDevice(view: View, endAction: Runnable) {
            view.animate()
                // Shrinks the view slightly
                .scaleX(0.85f).scaleY(0.85f)
                // This is the time duration of the scaling
                .setDuration(50)
                .withEndAction(endAction).start()
        }

    }
}
