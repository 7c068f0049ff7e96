/*
 * Shows one device's detail menu, picked by the navigation args deviceName and piDuid, as a
 * three-column grid, with the view model built by hand in onViewCreated. Taps go by item type:
 * UPDATE opens the name screen and DELETE shows the delete dialog. The onDeleteDevice interaction
 * hides that dialog, records the pending type and asks the view model to delete. When
 * deviceDeleted emits, the fragment closes the dialog, blurs the screen and goes back to the PI
 * list once the animation ends. Cloud errors and plain error messages open an error dialog whose
 * two buttons both close all dialogs.
 */
package com.talraren.p406.wizard.devices.videophone.details

import android.animation.Animator
import android.os.Bundle
import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.databinding.PiDetailFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.adapters.DevicesDetailAdapter
import com.talraren.p406.wizard.devices.videophone.provisioning.PiAssociationViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

/**
 * Acts as its own interaction handler for the view model and as the grid's click listener, so
 * mViewModel must be set before any of these callbacks run.
 */
class PIDetailFragment : WizardBaseFragment(),
    PIDetailInteractions,
    ItemClickSupport.OnItemClickListener {

    private val args: PIDetailFragmentArgs by navArgs()

    private lateinit var mBinding: PiDetailFragmentBinding
    private lateinit var mViewModel: PIDetailViewModel

    private var mAdapter: DevicesDetailAdapter? = null

    // Item type of the pending operation, consumed when the animation ends
    private var deletingItemType: ItemType? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mBinding = PiDetailFragmentBinding.inflate(inflater).also {
            // Binds LiveData to the view lifecycle, so bound values stop updating once the view is
            // destroyed.
            it.lifecycleOwner = viewLifecycleOwner
        }
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The progress bar is fixed at 100, and the device id from the args is passed in so later
        // delete calls target the same device.
        mViewModel =
            PIDetailViewModel(
                requireActivity().application,
                ToolbarModel(args.deviceName, false),
                ProgressModel(
                    100,
                    ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
                ),
                args.piDuid
            )

        mViewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_dark_purple
            )
        )
        mBinding.viewModel = mViewModel
        // postValue delivers the title on the main thread later, not at once.
        mViewModel.message.postValue(
            SpannableString(
                this.getString(R.string.integration_name_title)
            )
        )
        mViewModel.setToolbarInteractions(this)
        mViewModel.setInteraction(this)

        mAdapter = DevicesDetailAdapter()

        // Three columns, so adapter position 4 sits in the second row, middle column.
        mBinding.deviceDetailRecycler.layoutManager =
            GridLayoutManager(context, 3)
        mBinding.deviceDetailRecycler.adapter = mAdapter

        ItemClickSupport.addTo(mBinding.deviceDetailRecycler).setOnItemClickListener(this)

        mViewModel.setBgrLevelColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_bgr_color_second_level
            )
        )

        Utils.changeStatusBarColor(
            activity,
            ContextCompat.getColor(
                requireContext(),
                R.color.bgr_color_second_level
            )
        )

        mViewModel.toolbarTitle.value = args.deviceName
        loadDevices()

        // Each emission first closes the delete dialog, then starts the blur and return to the PI
        // list.
        mViewModel.deviceDeleted.observe(viewLifecycleOwner) {
            deleteSucceded()
            checkAnimation(deletingItemType)
        }

        mViewModel.cloudError.observe(viewLifecycleOwner) {
            val error = it.cloudError
            // A known cloud error gives its own message resource; otherwise the raw message is put
            // into the integration-code template.
            val errorMsg = if (error != null) {
                this.getString(it.cloudError!!.errorMessage)
            } else {
                String.format(this.getString(R.string.error_desc_integration_code), it.message)
            }

            // The last argument is true only for DEVICE_NOT_FOUND.
            showErrorDialog(errorMsg, mErrorCallback,
                error == PiAssociationViewModel.CloudError.DEVICE_NOT_FOUND )
        }

        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            showErrorDialog(it, mErrorCallback)
        }
    }

    /**
     * Built when the fragment is constructed, but it touches mViewModel only when a button is
     * pressed, which is after onViewCreated.
     */
    private val mErrorCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
            mViewModel.closeAllDialogs()
        }

        override fun onRetryButton() {
            mViewModel.closeAllDialogs()
        }
    }

    override fun onResume() {
        super.onResume()
        // Any dialog left open when the screen returns to the foreground is closed.
        mViewModel.closeAllDialogs()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        mViewModel.menuItems.removeObservers(viewLifecycleOwner)
        mViewModel.message.removeObservers(viewLifecycleOwner)
        mViewModel.visDeleteDialog.removeObservers(viewLifecycleOwner)
        mViewModel.visUpdateDialog.removeObservers(viewLifecycleOwner)
        mViewModel.deviceDeleted.removeObservers(viewLifecycleOwner)

        // Detaches the click listener that onViewCreated attached to the recycler.
        ItemClickSupport.removeFrom(mBinding.deviceDetailRecycler)
    }

    override fun onDeleteDevice() {
        mViewModel.visDeleteDialog.value = false
        // The type is kept so checkAnimation gets it after deletion; the animation end clears it
        // again.
        deletingItemType = ItemType.DEVICE_MESH
        mViewModel.deletePI(args.piDuid)
    }

    private fun deleteSucceded() {
        mViewModel.closeDeleteDialog()
    }

    private fun loadDevices() {
        // The view model loads the menu items, and showDevicesList then shows them as menuItems
        // emits.
        mViewModel.getMenuItems_2()
        showDevicesList()
    }

    private fun showDevicesList() {
        mViewModel.menuItems.observe(viewLifecycleOwner) {
            // The list is kept on the view model so onItemClicked can map a grid position back to
            // its item.
            mViewModel.adapterList = it
            mAdapter?.submitList(it)
            mAdapter?.notifyDataSetChanged()
        }
    }

    override fun onBackPressed() {
        // Pops back to the PI list, keeping that screen itself on the stack.
        popBackStack(R.id.piListFragment, false)
    }

    override fun onUpdateName() {
        mViewModel.visUpdateDialog.value = false
    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        // A null adapterList gives a null type, which falls to the no-op branch.
        val itemType = mViewModel.adapterList?.get(position)?.itemType
        when (itemType) {
            ItemType.UPDATE -> navigate(
                PIDetailFragmentDirections.actionPiDetailFragmentToDevicesNameFragment(
                    plantId = mViewModel.currentSelectedPlantUid,
                    deviceName = args.deviceName,
                    piDuid = args.piDuid,
                    applicationType = args.applicationType
                )
            )
            // Only opens the confirmation; the actual delete waits for onDeleteDevice.
            ItemType.DELETE -> mViewModel.visDeleteDialog.value = true
            else -> {}
        }
    }

    // Blurs the screen and returns to the PI list once the animation ends
    private fun checkAnimation(type: ItemType?) {
        // postValue applies the blur asynchronously on the main thread.
        mViewModel.visBlur.postValue(true)
        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animator: Animator) {}
            override fun onAnimationEnd(animator: Animator) {
                // Removing every listener here means this listener runs its navigation once, even
                // if the animation later repeats or replays.
                mBinding.animationView.removeAllAnimatorListeners()
                navigate(R.id.piListFragment)
                deletingItemType = null
                mViewModel.visBlur.postValue(false)
            }

            override fun onAnimationCancel(animator: Animator) {}
            override fun onAnimationRepeat(animator: Animator) {}
        })
    }

    companion object {
        fun newInstance() = PIDetailFragment()
    }
}
