/*
 * Shows the ambients under one parent environment as a grid in a wizard step and wires its
 * toolbar, progress bar and item clicks to a view model built from the navigation arguments.
 * onViewCreated must run before any other method uses mViewModel, because it creates the view
 * model, adapter and observers. The view model's ambientList feeds the adapter. Each change to the
 * ambients data for idParentEnv makes the view model rebuild that list, and onResume rebuilds it
 * too. Tapping the add item opens the creation flow, while other items animate and then open their
 * detail screen.
 */
package com.talraren.p406.wizard.ambients

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.TalrarenApplication
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.data.model.entities.Ambient
import com.talraren.p406.databinding.AmbientsListFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.ambients.adapters.AmbientsListAdapter
import com.talraren.p406.wizard.ambients.adapters.AmbientsListItemViewModel
import com.talraren.p406.wizard.generic.ItemType
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

/**
 * Registers itself through ItemClickSupport, so onItemClicked receives the adapter position of
 * each tapped row.
 */
class AmbientsListFragment : WizardBaseFragment(), ItemClickSupport.OnItemClickListener {
    private lateinit var mBinding: AmbientsListFragmentBinding
    private lateinit var mViewModel: AmbientsListViewModel
    private lateinit var progressModel: ProgressModel
    private var mAdapter: AmbientsListAdapter? = null
    private lateinit var pageTitle: String

    private val args: AmbientsListFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = AmbientsListFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val activity = requireActivity()
        if (activity is MainActivity) {
            activity.setSupportActionBar(mBinding.toolbar.root as Toolbar)
        }

        //Fall back to the default title when no page title is passed
        pageTitle = when {
            args.pageTitle.isNotEmpty() -> args.pageTitle
            else -> getString(R.string.ambients_toolbar_title)
        }

        // The second flag is true only when the default title is used and the sixth only when a
        // custom one is, so exactly one of them holds. The fourth flag is true when the screen was
        // not opened from home.
        val toolbarModel = ToolbarModel(
                pageTitle,
                pageTitle == resources.getString(R.string.ambients_toolbar_title),
                false,
                !args.isFromHome,
                false,
                pageTitle != resources.getString(R.string.ambients_toolbar_title)
        )
        // Progress reads 100 when opened from home and 20 inside the wizard.
        progressModel = ProgressModel(if (args.isFromHome) 100 else 20,
                ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white))
        val viewModelFactory = AmbientsListViewModel.Factory(requireActivity().application, toolbarModel, progressModel, args.isFromHome)
        // The provider is scoped to this fragment, so the factory's arguments apply only when the
        // view model is first created. Later calls return the existing instance.
        mViewModel = ViewModelProvider(this, viewModelFactory)[AmbientsListViewModel::class.java]
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_hint_color_bar_gray)
        mViewModel.bgrLevelColor = ContextCompat.getDrawable(requireContext(), R.drawable.custom_bgr_color_first_level)
        Utils.changeStatusBarColor(requireActivity(), ContextCompat.getColor(requireContext(), R.color.bgr_color_first_level))

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        mAdapter = AmbientsListAdapter()
        mBinding.ambientsList.layoutManager = GridLayoutManager(requireActivity(),
                TalrarenApplication.numColumns(requireContext()))
        mBinding.ambientsList.adapter = mAdapter
        ItemClickSupport.addTo(mBinding.ambientsList).setOnItemClickListener(this)

        //Define the observer for the ambients list
        val itemsObserver = Observer<List<AmbientsListItemViewModel>> { listData ->
            //Update the list when observed change:
            mAdapter?.submitList(listData)
            // After submitting, positions 0 to size minus one are marked changed so rows already
            // on screen rebind. A list of 5 items covers positions 0 through 4.
            mAdapter?.notifyItemRangeChanged(0, listData.size)
        }
        //Attach the above defined observer to the live list:
        mViewModel.ambientList.observe(viewLifecycleOwner, itemsObserver)

        //Populate the ambient list:
        mViewModel.populateAmbientList(args.idParentEnv)

        //define Observer
        val ambientListObserver = Observer<List<Ambient>> { mViewModel.populateAmbientList(args.idParentEnv) }

        // Each emission of the raw Ambient data calls populateAmbientList instead of using the
        // emitted list directly.
        mViewModel.getAmbientsLiveData(args.idParentEnv).observe(viewLifecycleOwner, ambientListObserver)

        mBinding.message.setOnClickListener() {
            onTellMeHowClick()
        }
    }

    /**
     * Close delegates to back, so both leave the wizard for the home destination.
     */
    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        navigate(R.id.action_global_home)
    }

    /**
     * Detaching the observers and the click support keeps the recycler view and live data from
     * calling into this fragment once its view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.ambientList.removeObservers(viewLifecycleOwner)
        mViewModel.getAmbientsLiveData(args.idParentEnv).removeObservers(viewLifecycleOwner)
        ItemClickSupport.removeFrom(mBinding.ambientsList)
    }

    fun onTellMeHowClick() {
        navigate(R.id.action_list_step_fragment_ambients_to_ambientsHelperH011Fragment)
    }

    override fun onNextStepPressed() {
        navigate(R.id.action_add_step_fragment_to_nav_plant2)
    }



    override fun onItemClicked(recyclerView: RecyclerView, position: Int, v: View) {
        // Stops when the adapter is unset or getItem yields null.
        val item = mAdapter?.getItem(position) ?: return
        // Nothing happens for an item whose getNotNullIdParent is null.
        item.getNotNullIdParent()?.let {
            val idParent = it
            if (item.itemType == ItemType.ADD_AMBIENT) {
                // The add flow receives the plant id, the ADD_AMBIENT type and the from-home flag,
                // so the next steps know where they began.
                val action = AmbientsListFragmentDirections.actionAddStepFragmentToFirstStepFragmentAmbient(
                    idParent,
                    args.idPlant,
                    "",
                    ItemType.ADD_AMBIENT,
                    args.isFromHome
                )
                navigate(action)
            } else {
                // Navigation waits for the animation callback. It reads item.idParent rather than
                // the value checked above and skips navigating when that is null.
                AmbientsDetailFragment.animateClickOnAmbient(v) {
                    item.idParent?.let {
                        val itemIdParent = it
                        navigate(AmbientsListFragmentDirections.actionListStepFragmentAmbientsToDetailFragmentAmbient(
                            0,
                            itemIdParent,
                            item.idAmbient,
                            args.idPlant,
                            item.name,
                            args.isFromHome
                        ))
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is rebuilt every time the fragment resumes, including on return to this screen.
        mViewModel.populateAmbientList(args.idParentEnv)
    }

    companion object {
        fun newInstance(): AmbientsListFragment {
            return AmbientsListFragment()
        }
    }
}
