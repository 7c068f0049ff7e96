/*
 * Shows the product registration form as a list of editable fields, and runs loading, editing and
 * sending through a view model built from the navigation arguments. onViewCreated creates and
 * binds the view model, starts the field load, then observes its LiveData. The field list feeds
 * the adapter, two error streams open dialogs whose retry repeats the load or the send, and a sent
 * flag moves on to the summary screen. Tapping a row leaves for a country picker or a field
 * dialog, carrying the registration data, the current nation and the registered flag so the form
 * can be rebuilt on return.
 */
package com.talraren.p406.wizard.registrationproduct.registrationForm

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.talraren.p406.R
import com.talraren.p406.databinding.RegisterProductFieldsFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsAdapter
import com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsItemViewModel
import com.talraren.p406.wizard.devices.adapters.RegisterProductFieldsListener
import com.talraren.p406.wizard.devices.adapters.SendDataProductListener
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import java.util.Locale

class RegisterProductFieldsFragment : WizardBaseFragment(), RegisterProductFieldsListener, SendDataProductListener {

    private lateinit var mFieldsAdapter: RegisterProductFieldsAdapter
    private lateinit var mViewModel: RegisterProductFieldsViewModel
    private lateinit var mBinding: RegisterProductFieldsFragmentBinding

    /**
     * Lazily read from the fragment's arguments, so it is only usable once the fragment has them.
     */
    private val mArgs: RegisterProductFieldsFragmentArgs by navArgs()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mBinding = RegisterProductFieldsFragmentBinding.inflate(inflater)
        // Ties data-binding expressions to the view lifecycle so bound LiveData updates stop when
        // the view is destroyed.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must be assigned before loadRegisterFields and the observers below, which all reach
        // through mViewModel.
        mViewModel = RegisterProductFieldsViewModel(
                requireActivity().application,
                ProgressModel(100, ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white)),
                mArgs.plantName,
                Locale.getDefault().language,
                mArgs.registerDto,
                mArgs.registered
        )
        mBinding.viewModel = this.mViewModel

        setupToolbar(mBinding.toolbar, getString(R.string.registration_form_title), WizardDialogBaseFragment.LeftButton.CLOSE)
        loadRegisterFields()

        mFieldsAdapter = RegisterProductFieldsAdapter(this, this)
        mBinding.fieldsList.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = mFieldsAdapter
        }

        // The received list is kept on the view model as fieldsList as well as submitted, and
        // notifyDataSetChanged rebinds every row, even when the same list instance arrives again.
        mViewModel.fields.observe(viewLifecycleOwner, {
            mViewModel.fieldsList = it
            mFieldsAdapter.submitList(it)
            mFieldsAdapter.notifyDataSetChanged()
        })

        // Field-load errors and send errors use separate dialogs so that Retry repeats the step
        // that failed; null or empty messages are ignored.
        mViewModel.errorMessageFields.observe(viewLifecycleOwner, {
            if (!it.isNullOrEmpty()) {
                showErrorDialog(it, mErrorDialogLoadFields, false)
            }
        })
        mViewModel.errorMessage.observe(viewLifecycleOwner, {
            if (!it.isNullOrEmpty()) {
                showErrorDialog(it, mErrorDialog, false)
            }
        })
        mViewModel.registrationSent.observe(viewLifecycleOwner, {
            // Only a true value navigates; the registered flag is passed on to the summary.
            if (it) navigate(RegisterProductFieldsFragmentDirections.actionRegisterProductFieldsFragmentToRegistrationSummaryFragment(mArgs.registered))
        })
    }

    override fun onClosePressed() {
        navigate(R.id.action_global_home)
    }

    override fun onClickEditField(registerField: RegisterProductFieldsItemViewModel) {
        // Only the field named exactly COUNTRY opens the nation list; every other field goes to
        // the name dialog, which requires field to be non-null. Both prefer the registration
        // passed in the arguments over the view model's copy, and the view model's nation over the
        // argument's.
        if(registerField.field?.name == "COUNTRY"){
            navigate(RegisterProductFieldsFragmentDirections.actionRegisterProductFieldsFragmentToNationListFragment(
                mArgs.plantId,
                mArgs.plantName,
                mArgs.countryName,
                mArgs.registerDto ?: mViewModel.registration,
                mViewModel.nationLiveData.value ?: mArgs.nation,
                mArgs.registered
            ))
        } else {
            navigate(RegisterProductFieldsFragmentDirections.actionRegisterProductFieldsFragmentToRegistrationFieldNameDialogFragment(
                mArgs.plantId,
                mArgs.plantName,
                mArgs.countryName,
                mArgs.registerDto ?: mViewModel.registration,
                registerField.field!!,
                mViewModel.nationLiveData.value ?: mArgs.nation,
                mArgs.registered
            ))
        }

    }

    override fun onClickSendData() {
        sendData()
    }

    private fun loadRegisterFields() {
        // Empties items first, so every load, including a retry from the error dialog, starts from
        // an empty collection.
        mViewModel.items.clear()
        // An already registered product that is not being modified loads its existing fields. A
        // new registration, or a registered one with isModify true, loads from the register
        // instead.
        if (mArgs.registered && !mArgs.isModify) {
            mViewModel.loadFieldsAlreadyRegistered()
        } else {
            mViewModel.loadFieldsFromRegister()
        }
    }

    /**
     * Retry reloads the fields; Close leaves for home with the plant id.
     */
    private val mErrorDialogLoadFields = object : ErrorDialogCallback {
        override fun onRetryButton() {
            loadRegisterFields()
        }
        override fun onCloseButton() {
            navigate(RegisterProductFieldsFragmentDirections.actionRegisterProductFieldsToHomeFragment(mArgs.plantId))
        }
    }

    /**
     * Retry resends through the same registered-or-new branch; Close leaves for home.
     */
    private val mErrorDialog = object : ErrorDialogCallback {
        override fun onRetryButton() {
            sendData()
        }
        override fun onCloseButton() {
            navigate(RegisterProductFieldsFragmentDirections.actionRegisterProductFieldsToHomeFragment(mArgs.plantId))
        }
    }

    private fun sendData(){
        // visBlur is set before either request branch begins.
        mViewModel.visBlur.value = true
        // A registered product is saved again; otherwise it is registered for the first time.
        if(mArgs.registered){
            mViewModel.saveProduct()
        }else{
            mViewModel.registerProduct()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mViewModel.errorMessage.removeObservers(this)
        mViewModel.errorMessageFields.removeObservers(this)
        mViewModel.registrationSent.removeObservers(this)
    }

}
