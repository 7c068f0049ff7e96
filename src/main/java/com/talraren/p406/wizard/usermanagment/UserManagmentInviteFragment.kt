/*
 * Runs the invite-by-email screen of a wizard: the fragment binds its ViewModel to the layout,
 * watches the typed email to switch the confirm action on or off, and reacts to the ViewModel's
 * results. Pressing confirm calls checkEmail. A value on emailChecked opens a confirmation alert,
 * whose callback calls confirmEmail. emailConfirmed then either navigates to the sent screen with
 * the email and the backToPlants flag, or shows a generic cloud error. errorMessage is shown
 * inline or in a dialog depending on its length, and close and back both return to home.
 */
package com.talraren.p406.wizard.usermanagment

import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.content.Context
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.databinding.UserManagmentInviteFragmentBinding
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber

class UserManagmentInviteFragment : WizardBaseFragment() {

    private lateinit var mBinding: UserManagmentInviteFragmentBinding

    lateinit var mViewModel: UserManagmentInviteViewModel

    /**
     * Both dialog buttons have empty bodies, so this fragment takes no action when an error dialog
     * is closed or retried.
     */
    private val mErrorCallback = object : ErrorDialogCallback {
        override fun onCloseButton() {
        }

        override fun onRetryButton() {
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        mBinding = UserManagmentInviteFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The ViewModel is scoped to this fragment, and the factory (application plus toolbar
        // title) is used only when no instance exists yet for this owner, so the instance survives
        // configuration changes.
        mViewModel = ViewModelProvider(
            this,
            UserManagmentInviteViewModel.Factory(
                requireActivity().application,
                ToolbarModel(getString(R.string.transfer_fragment_title))
            )
        ).get(
            UserManagmentInviteViewModel::class.java
        )

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        showKeyboard(mBinding.email)

        mViewModel.email.observe(viewLifecycleOwner, Observer {
            val cleanEmail = it?.trim { char -> char <= ' ' } ?: ""
            val checkEmail = Patterns.EMAIL_ADDRESS.matcher(cleanEmail).matches()

            mViewModel.visConfirm.postValue(cleanEmail.isNotEmpty() && checkEmail)
        })

        mViewModel.emailChecked.observe(viewLifecycleOwner, Observer { observe ->
            observe?.let {
                val message = String.format(
                    getString(R.string.transfer_management_confirm_message),
                    mViewModel.email.value
                )
                showAlertCustom(
                    message = message,
                    callback = {
                        mViewModel.confirmEmail(it)
                    }
                )
            }
        })

        mViewModel.emailConfirmed.observe(viewLifecycleOwner, Observer {
            // Null and false both fall through to the error branch.
            if (it == true) {
                val email = mViewModel.email.value
                email?.let {
                    navigate(
                        UserManagmentInviteFragmentDirections
                            .actionUserManagmentInviteFragmentToUserManagmentInviteSendedFragment(
                                email, mViewModel.backToPlants
                            )
                    )
                }
            } else {
                Timber.i(this::class.java.name, "CONFIRM EMAIL NOT SUCCESSFUL")
                showErrorDialog(getString(R.string.error_generic_cloud), mErrorCallback)
            }
        })

        // For example, a 13-character message goes into etError, while a 60-character one opens
        // the error dialog.
        mViewModel.errorMessage?.observe(viewLifecycleOwner, Observer {
            it?.let { errorMessage ->
                if (errorMessage.length < 40) {
                    // Nel layout c'è la predisposizione a contenere eventuali
                    // messaggi di errore
                    mBinding.etError.text = errorMessage
                } else {
                    // Il messaggio è una frase lunga.
                    // Mostriamolo in un popup generico
                    showErrorDialog(errorMessage, mErrorCallback)
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only this observer is removed explicitly; the others are dropped when the view lifecycle
        // owner is destroyed.
        mViewModel.emailConfirmed.removeObservers(viewLifecycleOwner)
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so that injected members are set before the base
        // attach logic runs.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onConfirmPressed() {
        super.onConfirmPressed()
        mViewModel.checkEmail()
    }

    override fun onClosePressed() {
        super.onClosePressed()
        onBackPressed()
    }

    override fun onBackPressed() {
        navigate(R.id.action_global_home)
    }
}
