/*
 * Shows a grid of ambients for one step of a device wizard and turns the user's pick into
 * navigation, either deeper into sub-ambients or on to the naming step. onViewCreated reads the
 * navigation arguments, builds the toolbar and progress models, creates a dialog view model and a
 * main view model, and binds them. It then observes the ambient list and only after that requests
 * the items for parentAmbientId. A click maps a grid position back to an item through adapterList,
 * asks for that ambient's sub-ambient count, and either opens the choice dialog or navigates on.
 * The dialog and toolbar callbacks at the bottom act on ambientSelected, which must be set before
 * they run.
 */
package com.talraren.p406.wizard.devices

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.DevicesCollocationFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.wizard.devices.adapters.DevicesCollocationAdapter
import com.talraren.p406.wizard.generic.DeviceChooseSubambientInteractions
import com.talraren.p406.wizard.generic.DeviceChooseSubambientViewModel
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class DevicesCollocationFragment : WizardBaseFragment(), ItemClickSupport.OnItemClickListener,
    DeviceChooseSubambientInteractions {

    /**
     * Nullable because it is only created in onViewCreated, so every use goes through a safe call.
     */
    private var mAdapter: DevicesCollocationAdapter? = null
    private lateinit var mViewModel: DevicesCollocationViewModel
    private lateinit var mBinding: DevicesCollocationFragmentBinding

    private val args: DevicesCollocationFragmentArgs by navArgs()

    private lateinit var toolbarModel: ToolbarModel

    companion object {

        fun newInstance(): DevicesCollocationFragment {
            return DevicesCollocationFragment()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = DevicesCollocationFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (requireActivity() as MainActivity).setSupportActionBar(mBinding.toolbar.root as Toolbar)

        //PARAMETERS
        var title = if (args.isSubAmbient) args.ambientParentName else getString(R.string.devices_choose_position_toolbar_title)
        // ambientParentName can be null, so the title falls back to an empty string and
        // ToolbarModel always gets a non-null value.
        title = title ?: ""
        // Sub-ambient screens hide back; the top-level screen shows it.
        toolbarModel = ToolbarModel(
            toolbarTitle = title,
            isVisBack = !args.isSubAmbient
        )

        val progressModel = ProgressModel(
            20,
            ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_purple)
        )

        val application = requireActivity().application

        //DIALOG VIEW MODEL
        val dialogViewModel = ViewModelProvider(
            this,
            DeviceChooseSubambientViewModel.Factory()
        ).get(DeviceChooseSubambientViewModel::class.java)
        // Makes this fragment the receiver of the dialog callbacks overridden further down.
        dialogViewModel.interactions = this

        // VIEW MODEL (FACTORY)
        val factory = DevicesCollocationViewModel.Factory(
            application,
            args.deviceName,
            toolbarModel,
            progressModel
        )

        // Scoped to the fragment, so the view model survives configuration changes and the factory
        // is used only when no instance exists yet.
        mViewModel = ViewModelProvider(this, factory).get(DevicesCollocationViewModel::class.java)
        mViewModel.setHintColor(ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_dark_purple))
        mViewModel.dialogViewModel = dialogViewModel

        // VIEW MODEL (BINDING)
        mBinding.viewModel = mViewModel

        // TOOLBAR
        mViewModel.toolbarInteractions = this
        // RECYCLER VIEW ADAPTER
        mAdapter = DevicesCollocationAdapter()
        // The grid's column count comes from TalrarenApplication.numColumns for the current
        // context.
        mBinding.devicesList.layoutManager = GridLayoutManager(
            context,
            TalrarenApplication.numColumns(requireContext())
        )
        mBinding.devicesList.adapter = mAdapter
        //ITEM CLICK LISTENER
        ItemClickSupport.addTo(mBinding.devicesList).setOnItemClickListener(this)

        //OBSERVERS
        mViewModel.ambients.observe(viewLifecycleOwner, { items ->
            mViewModel.adapterList = items
            // Keeps a copy of the list so onItemClicked can turn a position back into an item;
            // clicks depend on this having run at least once.
            mAdapter?.submitList(items)
            // Rebinds every row from 0 to items.size - 1, so a list of 5 rebinds positions 0 to 4
            // even when submitList finds no differences.
            mAdapter?.notifyItemRangeChanged(0, items.size)
        })

        // GET ITEMS
        mViewModel.getAmbientsItems(args.parentAmbientId)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.ambients.removeObservers(viewLifecycleOwner)
        // Detaches the click helper so the old recycler view no longer calls back into this
        // fragment.
        ItemClickSupport.removeFrom(mBinding.devicesList)
    }

    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        val ambient = mViewModel.adapterList[position]
        mViewModel.getSubAmbientsCount(ambient.id!!).observe(this, { count ->
            mViewModel.ambientSelected = ambient
            // Id 0 always goes straight to naming. For any other id, a count of 3 opens the dialog
            // and a count of 0 navigates to naming.
            when {
                ambient.id == 0L -> {
                    onThisAmbientClick()
                }
                count > 0 -> {
                    mViewModel.setVisDialog(true)
                }
                else -> {
                    onThisAmbientClick()
                }
            }
            mViewModel.getSubAmbientsCount(ambient.id!!).removeObservers(this)
        })
    }

    override fun onResume() {
        super.onResume()
        // Hides the dialog whenever the screen returns, so it does not reappear after coming back
        // from a later step.
        mViewModel.setVisDialog(false)
    }

    //TOOLBAR INTERACTIONS
    override fun onClosePressed() {
        popBackStack()
    }

    override fun onBackPressed() {
        mViewModel.setVisDialog(true)
        // Back does not pop directly: it reopens the dialog with the screen's current ambient as
        // the selection.
        mViewModel.ambientSelected = mViewModel.currentAmbient
    }

    //DIALOG INTERACTIONS
    override fun onCloseDialog() {
        // A sub-ambient screen with parent 0 pops. The top-level screen with parent 0 only hides
        // the dialog. Any nonzero parent pops.
        if (args.isSubAmbient && args.parentAmbientId == 0L) {
            popBackStack()
        } else if (args.parentAmbientId == 0L) {
            mViewModel.setVisDialog(false)
        } else {
            popBackStack()
        }
    }

    override fun onSubAmbientClick() {
        // Reopens this same fragment with the selected ambient as the new parent, carrying
        // deviceName and applicationType along. isSubAmbient = true hides the back button there.
        navigate(
            DevicesCollocationFragmentDirections.actionDevicesCollocationFragmentSelf(
                applicationType = args.applicationType,
                isSubAmbient = true,
                ambientParentName = mViewModel.ambientSelected?.name,
                deviceName = args.deviceName,
                parentAmbientId = mViewModel.ambientSelected!!.id!!
            )
        )
    }

    override fun onThisAmbientClick() {
        // Both ids are unwrapped with !!, so the selected ambient must have a non-null id and
        // idPlant before this runs.
        navigate(
            DevicesCollocationFragmentDirections.actionDevicesCollocationFragmentToDevicesNameFragment(
                ambientId = mViewModel.ambientSelected!!.id!!,
                plantId = mViewModel.ambientSelected!!.idPlant!!
            )
        )
    }
}
