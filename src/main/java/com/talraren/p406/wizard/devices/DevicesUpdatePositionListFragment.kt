/*
 * Lets the user move a device to another ambient by picking one from a grid, going down into
 * sub-ambients when there are any. onViewCreated sets up the toolbar, both view models and the
 * adapter, then observes the ambient list, error messages and the save flag from
 * DevicesUpdatePositionListViewModel. A click asks for the item's sub-ambient count: the device is
 * saved at once or the choose-sub-ambient dialog opens, and that dialog's view model calls back
 * into this fragment. mViewModel.ambientSelected holds the clicked item until a dialog choice
 * reads it and then clears it. After a save, the end of the animation triggers onClosePressed,
 * which goes back to the device detail.
 */
package com.talraren.p406.wizard.devices

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.DevicesUpdatePositionListFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.adapters.DevicesUpdatePositionAdapter
import com.talraren.p406.wizard.generic.DeviceChooseSubambientInteractions
import com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class DevicesUpdatePositionListFragment : WizardDialogBaseFragment(), ItemClickSupport.OnItemClickListener,
    DeviceChooseSubambientInteractions {

    private lateinit var mBinding: DevicesUpdatePositionListFragmentBinding

    private val args: DevicesUpdatePositionListFragmentArgs by navArgs()

    private lateinit var mViewModel: DevicesUpdatePositionListViewModel
    private lateinit var mAdapter: DevicesUpdatePositionAdapter

    // ======================== CALLBACKS ===============================================================================
    private val mErrorCallback: ErrorDialogCallback = object : ErrorDialogCallback {
        // Pops back to the device detail screen and keeps it, since inclusive is false.
        override fun onCloseButton() {
            popBackStack(R.id.devices_detail_fragment, false)
        }

        override fun onRetryButton() {
        }
    }

    // ======================== FACTORY ===============================================================================
    companion object {
        fun newInstance() = DevicesUpdatePositionListFragment()
    }

    // ======================== ANDROID CALLBACKS ===============================================================================
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mBinding = DevicesUpdatePositionListFragmentBinding.inflate(inflater)
        // Binds layout LiveData to the view lifecycle so bound values refresh while the view
        // exists.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setToolbar()
        // Must run before the code below, because the adapter, the observers and the click
        // handling all use mViewModel.
        setViewModel()

        mAdapter = DevicesUpdatePositionAdapter()

        mBinding.devicesList.apply {
            // Column count comes from the application helper, so the grid width follows the
            // device.
            layoutManager = GridLayoutManager(context, TalrarenApplication.numColumns(requireContext()))
            adapter = mAdapter
        }
        // Sends row clicks to onItemClicked.
        ItemClickSupport.addTo(mBinding.devicesList)
            .setOnItemClickListener(this)

        // Each emission sets the default selection to the first item flagged isAmbientParent, or
        // null if there is none. It also keeps the list in adapterList so that click positions
        // index the same list the adapter shows.
        mViewModel.getAmbients(args.ambientParentId, args.deviceId)
            .observe(viewLifecycleOwner, { pItems ->
                mViewModel.ambientSelected = pItems.firstOrNull { it.isAmbientParent }
                mViewModel.adapterList = pItems
                mAdapter.submitList(pItems)
                // Forces a full rebind after submitList, including when the submitted list is
                // unchanged.
                mAdapter.notifyDataSetChanged()
            })

        mViewModel.errorMessage.observe(viewLifecycleOwner, { pError ->
            when {
                // Only the duplicate-name error shows its own text, with the two flags true and
                // false. Every other message is replaced by the generic create/modify text.
                pError == getString(R.string.error_generic_device_name_existed) -> {
                    showErrorDialog(
                        pError,
                        mErrorCallback,
                        true,
                        false
                    )
                }

                else -> {
                    showErrorDialog(
                        message = getString(R.string.error_generic_create_modify_mesh),
                        callback = mErrorCallback,
                    )
                }
            }
        })

        // A false value is ignored; only true starts the closing animation.
        mViewModel.deviceSaved.observe(viewLifecycleOwner, { pEnableAnimation ->
            if (pEnableAnimation)
                checkAnimation()
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.getAmbients(args.ambientParentId, args.deviceId)
            .removeObservers(viewLifecycleOwner)

        mViewModel.visBlur.removeObservers(viewLifecycleOwner)
        mViewModel.visDialog.removeObservers(viewLifecycleOwner)
        mViewModel.deviceSaved.removeObservers(viewLifecycleOwner)

        // Detaches the click support so the list no longer calls back into this fragment.
        ItemClickSupport.removeFrom(mBinding.devicesList)
    }

    // ======================== CALLBACK METHODS ===============================================================================
    override fun onClosePressed() {
        // If deviceMesh is null nothing happens. Intercoms pop back to the detail screen; other
        // devices open it with the mesh data, and a null type is sent as DeviceType.None.
        mViewModel.deviceMesh?.let { mMesh ->
            if (DeviceType.isIntercom(mMesh.type))
                navigate(DevicesUpdatePositionListFragmentDirections.popNavDevicesDetail())
            else
                navigate(
                    DevicesUpdatePositionListFragmentDirections.actionUpdateDevicePositionToDevicesDetailFragment(
                        deviceId = mMesh.id,
                        deviceName = mMesh.name,
                        applicationType = mMesh.apptype,
                        itemType = ItemType.DEVICE_MESH,
                        deviceType = mMesh.type ?: DeviceType.None,
                        goToOtherAdd = false
                    )
                )
        }
    }

    // ======================== RECYCLER VIEW LISTENER ===============================================================================
    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        // The position is looked up in adapterList, which the ambient observer keeps in step with
        // the adapter.
        val mItem = mViewModel.adapterList[position]

        // The observer removes itself after the first value, so each click acts once. The
        // selection is stored before branching because both dialog callbacks read it with !!. For
        // example, id 0 or a count of 0 saves at once, while a count of 3 opens the dialog.
        val mCount = mViewModel.getSubAmbientsCount(mItem.id)
        mCount
            .observe(viewLifecycleOwner, { pNumber ->

                mViewModel.ambientSelected = mItem

                if (mItem.id == 0L || pNumber <= 0)
                    onThisAmbientClick()
                else
                    mViewModel.setVisDialog(true)

                mCount
                    .removeObservers(viewLifecycleOwner)
            })
    }

    // ======================== CHOOSE SUBAMBIENTE ===============================================================================
    override fun onCloseDialog() {
        // Dismissing the dialog drops the pending selection.
        mViewModel.setVisDialog(false)
        mViewModel.ambientSelected = null
    }

    override fun onSubAmbientClick() {
        mViewModel.setVisDialog(false)
        // Opens this same screen with the selected ambient as parent and isSubAmbient true. It
        // needs a non-null deviceName and a non-null selection.
        navigate(
            DevicesUpdatePositionListFragmentDirections.actionUpdateDevicePositionListFragmentSelf(
                deviceId = args.deviceId,
                deviceName = args.deviceName!!,
                ambientParentId = mViewModel.ambientSelected!!.id,
                ambientParentName = mViewModel.ambientSelected?.name,
                isSubAmbient = true
            )
        )
        // Cleared only after navigate, which reads it first.
        mViewModel.ambientSelected = null
    }

    override fun onThisAmbientClick() {
        with(mViewModel) {
            // Needs a selection, set either by onItemClicked or by the default from the ambient
            // observer.
            updateDevice(args.deviceId, ambientSelected!!.id)
            ambientSelected = null
        }
    }

    // ======================== PRIVATE METHODS ===============================================================================
    private fun setToolbar() {
        with(requireActivity() as MainActivity) {
            // Assumes the host activity is MainActivity; any other host makes the cast fail.
            setSupportActionBar(mBinding.toolbar.root as Toolbar)
        }
    }

    private fun setViewModel() {
        val mToolbarModel = ToolbarModel(
            toolbarTitle = getString(R.string.position)
        )

        // Progress starts at 0 with the purple drawable.
        val mProgressModel = ProgressModel(0, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple))

        val mApplication = requireActivity().application
        // This view model is scoped to this fragment. setInteractions routes its dialog buttons to
        // onCloseDialog, onSubAmbientClick and onThisAmbientClick.
        val mDialogViewModel =
            ViewModelProvider(this, DeviceChooseSubambientViewModel.Factory())
                .get(DeviceChooseSubambientViewModel::class.java)
        mDialogViewModel.setInteractions(this)

        // ViewModelProvider gives back an existing instance when there is one, so these factory
        // arguments only take effect when the view model is first created.
        mViewModel = ViewModelProvider(
            this,
            DevicesUpdatePositionListViewModel.Factory(
                application = mApplication,
                toolbarModel = mToolbarModel,
                progressModel = mProgressModel,
                deviceName = args.deviceName,
                isSubAmbient = args.isSubAmbient,
                deviceId = args.deviceId
            )
        ).get(DevicesUpdatePositionListViewModel::class.java)
        // Reassigned on every view creation, so the list view model always points at the current
        // dialog view model.
        mViewModel.dialogViewModel = mDialogViewModel
        mViewModel.setToolbarInteractions(this)

        mBinding.viewModel = mViewModel
    }

    private fun checkAnimation() {
        // postValue sets the flag asynchronously on the main thread.
        mViewModel.visBlur.postValue(true)

        // A new listener is added each time a save is signalled. On end,
        // removeAllAnimatorListeners clears it, so listeners do not pile up before the screen
        // closes.
        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                mBinding.animationView.removeAllAnimatorListeners()
                onClosePressed()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })
    }

}
