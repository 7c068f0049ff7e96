/*
 * Shows a grid of devices for the card-management wizard step and moves on once the user picks
 * one. The boolean argument isSynch sets the starting progress (0 when true, 50 when false),
 * whether a gray hint bar drawable is passed, which load call runs and which screen follows a
 * pick. Rows flow from the view model's devices436 LiveData into both the adapter and adapterList.
 * A click looks up adapterList by position and hands that device id to the view model, and a
 * non-null mesh arriving on mDevice triggers navigation. When the animation view finishes, the
 * fragment pops itself off the back stack.
 */
package com.talraren.p406.wizard.devices.cards

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.data.model.entities.DeviceMesh
import com.talraren.p406.databinding.Devices436ListFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.wizard.devices.adapters.DevicesListAdapter
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

class Devices436ListFragment : WizardDialogBaseFragment(),
    ItemClickSupport.OnItemClickListener {

    /**
     * Read from the fragment's arguments when first accessed; a missing isSynch makes fromBundle
     * throw IllegalArgumentException.
     */
    private val args: Devices436ListFragmentArgs by navArgs()
    private lateinit var mBinding: Devices436ListFragmentBinding
    private lateinit var mViewModel: Devices436ListViewModel
    /**
     * Public and lateinit, so it may only be touched after onViewCreated has run.
     */
    lateinit var mAdapter: DevicesListAdapter

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        mBinding = Devices436ListFragmentBinding.inflate(inflater)
        // Binds the layout's LiveData observation to the view's lifecycle rather than the
        // fragment's, so it stops when the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //init view model
        mViewModel = Devices436ListViewModel(
            requireActivity().application,
            ToolbarModel(getString(R.string.card_manage_from_device)),
            ProgressModel(
                if (args.isSynch) 0 else 50,
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white)
            ),
            requireActivity().application.getString(R.string.card_manage_from_device_header_label),
            args.isSynch
        )
        // Only the non-synch mode gets the gray hint bar drawable; synch mode passes null.
        mViewModel.setHintColor(
            if (args.isSynch) null
            else ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_gray
            )
        )
        mBinding.viewModel = mViewModel
        // Registers this fragment as the target for toolbar callbacks; onClosePressed below is
        // overridden here.
        mViewModel.toolbarInteractions = this

        // //////////////////////////
        // [ADAPTER] setting - start
        mAdapter = DevicesListAdapter(
            is436 = true,
            isRegister = false
        )
        // The column count comes from numColumns, and the span lookup below must use the same
        // value for full-row items to fill the row.
        mBinding.devices436List.let { recyclerView ->
            recyclerView.layoutManager =
                GridLayoutManager(
                    activity, TalrarenApplication.numColumns(
                        requireContext()
                    )
                )

            // Items of view type 1 take a single column, all others span the full row
            (recyclerView.layoutManager as GridLayoutManager).spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // The adapter is only read at layout time, after it is assigned below, so
                        // the non-null assertion holds. With 3 columns, three type-1 items share
                        // one row, while any other type takes all 3 cells.
                        return when (recyclerView.adapter!!.getItemViewType(position)) {
                            1 -> 1
                            else -> TalrarenApplication.numColumns(requireContext())
                        }
                    }
                }

            recyclerView.adapter = mAdapter
            // Clicks on rows are routed to onItemClicked.
            ItemClickSupport.addTo(recyclerView).onItemClickListener = this
        }

        // -- populate adapter
        mViewModel.devices436.observe(viewLifecycleOwner) { list: List<DevicesListItemViewModel> ->
            mViewModel.adapterList = list
            // adapterList is set before the list is submitted, so onItemClicked indexes the same
            // list the grid shows.
            mAdapter.submitList(list)
            mAdapter.notifyDataSetChanged()
        }
        // Null meshes are ignored, so only a non-null selection navigates.
        mViewModel.mDevice.observe(viewLifecycleOwner) { mesh: DeviceMesh? ->
            if (mesh != null) {
                // The synch route passes both the flag and the mesh; the other route passes only
                // the mesh.
                if (args.isSynch) {
                    navigate(
                        Devices436ListFragmentDirections.actionDevices436ListFragmentToSynchCardsFragment(
                            args.isSynch,
                            mesh
                        )
                    )
                } else {
                    navigate(
                        Devices436ListFragmentDirections.actionDevices436ListFragmentToCardListFragment(
                            mesh
                        )
                    )
                }

            }
        }


        // Observers are attached above before either load starts.
        if (args.isSynch) {
            mViewModel.devices436WithCardsBySynch()
        } else {
            mViewModel.devices436()
        }

        // [ADAPTER] setting - end
        // //////////////////////////

        // Set animation listener to pop back
        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            override fun onAnimationEnd(animation: Animator) {
                // Listeners are cleared before popping, so this end callback cannot pop a second
                // time if the animation plays again.
                mBinding.animationView.removeAllAnimatorListeners()
                popBackStack()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View?) {
        // The position must lie within adapterList, which mirrors the last submitted list.
        val scenario = mViewModel.adapterList[position]
        // Only the device id is passed on; navigation happens in the mDevice observer once it
        // receives a non-null mesh.
        mViewModel.getDeviceMeshSelected(scenario.deviceId)
    }

    override fun onClosePressed() {
        // Closing goes to the gates list in both synch and non-synch modes.
        navigate(Devices436ListFragmentDirections.actionDevices436ListFragmentToGatesListFragment())
    }
}
