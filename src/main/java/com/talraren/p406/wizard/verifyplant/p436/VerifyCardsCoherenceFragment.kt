/*
 * Shows the wizard's mesh devices in a grid and opens an operation dialog for a tapped mesh
 * device. onViewCreated first builds the view model with a toolbar title and progress values. It
 * then wires the adapter and click support to the list, registers the meshDevices observer, and
 * only then calls loadMeshDevices. Each emitted list is stored in viewModel.adapterList and
 * submitted to the adapter, and click positions are looked up in that stored list. onDestroyView
 * removes the click support that onViewCreated added.
 */
package com.talraren.p406.wizard.verifyplant.p436

import android.app.Application
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.databinding.VerifyCardsCoherenceFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.wizard.devices.adapters.DevicesListAdapter
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class VerifyCardsCoherenceFragment : WizardBaseFragment(), ItemClickSupport.OnItemClickListener {

    private lateinit var deviceListAdapter: DevicesListAdapter

    private lateinit var viewModel: VerifyCardsCoherenceViewModel
    /**
     * Set in onCreateView and read until onDestroyView; being lateinit, any read before inflation
     * throws.
     */
    private lateinit var binding: VerifyCardsCoherenceFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // No parent is passed, so the root is not attached here; the fragment framework adds the
        // returned view itself.
        binding = VerifyCardsCoherenceFragmentBinding.inflate(
            inflater
        )
        // Lets LiveData in the layout's binding expressions refresh the views, scoped to the
        // view's lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val application: Application = requireActivity().application

        // The view model is constructed directly each time the view is created, so its state does
        // not carry over a view recreation; the progress value passed is 100.
        viewModel = VerifyCardsCoherenceViewModel(
            application,
            ToolbarModel(
                getString(R.string.verify_cards_coherence_title)
            ),
            ProgressModel(
                100,
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_brown)
            )
        )
        viewModel.setHintColor(
            ContextCompat.getDrawable(
                requireContext(),
                R.drawable.custom_hint_color_bar_brown
            )
        )
        // Toolbar callbacks from the view model are delivered to this fragment.
        viewModel.toolbarInteractions = this

        binding.viewModel = viewModel

        deviceListAdapter = DevicesListAdapter(
            true,
            false
        )

        with(binding.listContainer) {
            // Column count comes from TalrarenApplication.numColumns. With 3 columns, a type-1 item
            // fills one cell and any other type fills all 3.
            layoutManager = GridLayoutManager(
                activity, TalrarenApplication.numColumns(requireContext())
            )
            (layoutManager!! as GridLayoutManager).spanSizeLookup =
                object : GridLayoutManager.SpanSizeLookup() {
                    // Items of view type 1 take a single column; every other type spans the full row
                    override fun getSpanSize(position: Int): Int {
                        return if (adapter!!.getItemViewType(
                                position
                            ) != 1
                        ) TalrarenApplication.numColumns(
                            requireContext()
                        ) else 1
                    }
                }
            adapter = deviceListAdapter
        }

        // Paired with removeFrom in onDestroyView so the listener is not left on the list after
        // the view is gone.
        ItemClickSupport.addTo(binding.listContainer).setOnItemClickListener(this)

        viewModel.meshDevices.observe(viewLifecycleOwner) { deviceListItemViewModels ->
            deviceListItemViewModels ?: return@observe
            viewModel.adapterList = deviceListItemViewModels

            deviceListAdapter.submitList(deviceListItemViewModels)
            // Forces every visible row to rebind even when the submitted list compares equal to
            // the previous one.
            deviceListAdapter.notifyDataSetChanged()

        }

        // Called after the observer is registered, so loaded devices reach the adapter through the
        // observer above.
        viewModel.loadMeshDevices()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // binding is still set at this point because the lateinit field is never cleared.
        ItemClickSupport.removeFrom(binding.listContainer)
    }

    /**
     * position indexes viewModel.adapterList, which the observer updates together with the
     * adapter's list. For example, tapping position 2 holding a DEVICE_MESH item navigates with
     * that item's id, name and ambientName, while any other item type does nothing.
     */
    override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View) {
        // Only mesh devices open the dialog, and their ambientName must not be null.
        val itemViewModel = viewModel.adapterList[position]
        if (itemViewModel.itemType === ItemType.DEVICE_MESH) {
            navigate(
                VerifyCardsCoherenceFragmentDirections.actionVerifyCardsCoherenceFragmentToVerifyCardsCoherenceOperationDialogFragment(
                    itemViewModel.id,
                    itemViewModel.name,
                    itemViewModel.ambientName!!
                )
            )
        } else return
    }

}
