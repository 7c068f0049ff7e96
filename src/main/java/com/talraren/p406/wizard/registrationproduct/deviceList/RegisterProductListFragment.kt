/*
 * Shows the devices that can be registered in a grid and, when one is tapped, highlights it
 * briefly and then opens the serial-number verification dialog. That dialog receives this screen's
 * navigation arguments plus the tapped device. onViewCreated builds the view model, toolbar, grid
 * and adapter, then observes devicesFromRegister before asking the view model to load it. Each
 * observed list is stored in the view model's adapterList and also submitted to the adapter. Click
 * handling indexes adapterList by adapter position, so the two must stay the same list.
 */
package com.talraren.p406.wizard.registrationproduct.deviceList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.databinding.RegisterProductListFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.wizard.devices.adapters.DevicesListAdapter
import com.talraren.p406.wizard.devices.adapters.DevicesListItemViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterProductListFragment : WizardBaseFragment(), ItemClickSupport.OnItemClickListener {
    private lateinit var mBinding : RegisterProductListFragmentBinding
    /**
     * Built directly in onViewCreated rather than obtained from a provider, so reading it before
     * that point throws UninitializedPropertyAccessException.
     */
    lateinit var mViewModel : RegisterProductListViewModel
    private lateinit var mAdapter: DevicesListAdapter

    private val mArgs : RegisterProductListFragmentArgs by navArgs()

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        mBinding = RegisterProductListFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application = requireActivity().application

        // Progress Bar
        val progressDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white)
        val progressModel = ProgressModel(100, progressDrawable)

        mViewModel = RegisterProductListViewModel(
            application,
            progressModel
        )
        mBinding.viewModel = mViewModel

        setupToolbar(mBinding.toolbar,getString(R.string.home_fragment_registration),WizardDialogBaseFragment.LeftButton.CLOSE)

        mAdapter =  DevicesListAdapter(false, true)

        mBinding.devicesFromRegisterList.apply {
            // The grid's column count comes from TalrarenApplication.numColumns. The span lookup
            // below queries that count again for each item.
            layoutManager = GridLayoutManager(activity, TalrarenApplication.numColumns(requireContext())).apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // View type 1 takes a single column, every other type spans the whole row
                        return if (adapter!!.getItemViewType(position) != 1) {
                            // With numColumns returning 3, type-1 items sit three to a row while
                            // any other type fills all 3 columns alone.
                            TalrarenApplication.numColumns(requireContext())
                        } else {
                            1
                        }
                    }
                }
            }

            adapter = mAdapter
            // Taps on any row, headers included, are routed to onItemClicked.
            ItemClickSupport.addTo(this).onItemClickListener = this@RegisterProductListFragment
        }

        // The observer is registered before loadDevicesFromRegister() is called, so the loaded list
        // reaches both the view model and the adapter.
        mViewModel.devicesFromRegister.observe(viewLifecycleOwner){ list ->
            mViewModel.adapterList = list
            mAdapter.submitList(list)
            mAdapter.notifyDataSetChanged()
        }

        mViewModel.loadDevicesFromRegister()
    }

    override fun onClosePressed() {
        // Closing leaves the whole registration flow through the global action to home.
        navigate(R.id.action_global_home)
    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        // Header rows do nothing when tapped. Because the same position then indexes adapterList,
        // that list has to contain the headers at the same positions the adapter shows them.
        if (mAdapter.isHeader(position)) {
            return
        }

        val item = mViewModel.adapterList[position]

        updateItemClicked(item,true)

        // The work switches straight to the main thread, so the highlight change and navigation
        // run on the UI thread. lifecycleScope cancels the coroutine if the fragment is destroyed
        // during the delay, and then no navigation happens.
        lifecycleScope.launch (Dispatchers.IO){
            withContext(Dispatchers.Main) {

                // Keeps the selected highlight visible for 500 ms before clearing it and leaving
                // the screen.
                delay(500)
                updateItemClicked(item, false)

                val idFromMap = item.id
                // Every tapped device item needs a deviceType; a null value throws here.
                val deviceType = item.deviceType!!
                val plantId = mArgs.plantId
                val plantName = mArgs.plantName
                val countryName = mArgs.countryName
                val outProductLiveData = mViewModel.outProductLiveData.value
                // Counts the products currently held in outProductLiveData. For example, two
                // products give 2, and no value yet gives 0.
                val productsNumber = outProductLiveData?.size ?: 0
                val isModify = mArgs.isModify

                navigate(
                    RegisterProductListFragmentDirections.actionRegisterListFragmentToVerifySerialNumberDialogFragment(
                            idFromMap,
                            deviceType,
                            plantId,
                            plantName,
                            countryName,
                            productsNumber,
                            mArgs.registered,
                            isModify
                    )
                )
            }
        }
    }

    /**
     * Sets or clears the highlight on one item and rebinds every row so the change shows.
     */
    fun updateItemClicked(item: DevicesListItemViewModel, isItemClicked: Boolean) {
        item.isSelected = isItemClicked
        mAdapter.notifyDataSetChanged()
    }
}
