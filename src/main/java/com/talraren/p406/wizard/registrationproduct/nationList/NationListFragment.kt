/*
 * Lists nations in a RecyclerView fed by NationListViewModel, which is built from the navigation
 * arguments and loads the items into its LiveData. A tap stores the item's code and name on the
 * view model, then navigates to the registration fields screen with the updated registration DTO.
 * The close button only pops back.
 */
package com.talraren.p406.wizard.registrationproduct.nationList

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talraren.p406.R
import com.talraren.p406.databinding.NationListFragmentBinding
import com.talraren.p406.utils.ItemClickSupport
import com.talraren.p406.wizard.devices.adapters.NationListAdapter
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment

/** Country picker of the product registration form; a tap returns the chosen country to the form. */
class NationListFragment : WizardDialogBaseFragment(), ItemClickSupport.OnItemClickListener {

    private val mArgs: NationListFragmentArgs by navArgs()
    private lateinit var mBinding: NationListFragmentBinding
    private lateinit var mViewModel: NationListViewModel
    private val mAdapter = NationListAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = NationListFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Created directly rather than through a ViewModelProvider, so each new view gets a fresh
        // instance seeded from the arguments.
        mViewModel = NationListViewModel(requireActivity().application, mArgs.registerDto, mArgs.nation)
        // Starts from the name passed in; a tap replaces it.
        mViewModel.countryName = mArgs.countryName
        setupToolbar(mBinding.toolbar, getString(R.string.registration_form_field_country), LeftButton.CLOSE)
        mBinding.nationList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.nationList.adapter = mAdapter
        ItemClickSupport.addTo(mBinding.nationList).setOnItemClickListener(this)
        // Observed with the view's lifecycle, so updates stop when the view is destroyed.
        mViewModel.nationItems.observe(viewLifecycleOwner) { mAdapter.submitList(it) }
        mViewModel.loadNations()
    }

    override fun onItemClicked(recyclerView: RecyclerView?, position: Int, v: View?) {
        // A position outside the current list, such as one from a list being replaced, is ignored.
        val item = mAdapter.currentList.getOrNull(position) ?: return
        mViewModel.countryCode = item.code
        mViewModel.countryName = item.name
        navigate(
            NationListFragmentDirections.actionNationListFragmentToRegisterProductFieldsFragment(
                mArgs.plantId, mArgs.plantName, item.name, mViewModel.getRegisterDto(), mArgs.nation, mArgs.registered, true
            )
        )
    }

    override fun onClosePressed() {
        popBackStack()
    }

    override fun onDestroyView() {
        // Detaches the click support while the binding is still usable.
        ItemClickSupport.removeFrom(mBinding.nationList)
        super.onDestroyView()
    }
}
