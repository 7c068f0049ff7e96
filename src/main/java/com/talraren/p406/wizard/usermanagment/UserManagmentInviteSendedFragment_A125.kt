/*
 * Shows the confirmation after an invite is sent, using the email and backPlants navigation
 * arguments. onViewCreated copies them into fields, formats the email into the toolbar hint passed
 * to the ViewModel factory, and binds the ViewModel. Close and back then lead to plants when
 * backPlants is set, otherwise to home.
 */
package com.talraren.p406.wizard.usermanagment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import com.talraren.p406.R
import com.talraren.p406.databinding.UserManagmentInviteSendedFragmentBinding
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class UserManagmentInviteSendedFragment_A125 : WizardBaseFragment() {

    private val args: UserManagmentInviteSendedFragment_A125Args by navArgs()

    private var email: String? = null

    private var backToPlants: Boolean = false

    private lateinit var mBinding: UserManagmentInviteSendedFragmentBinding

    private lateinit var mViewModel: UserManagmentInviteSendedViewModel_A125

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = UserManagmentInviteSendedFragmentBinding.inflate(inflater)
        mBinding.lifecycleOwner = viewLifecycleOwner

        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // navArgs throws when the fragment has no arguments, so the arguments are read only if a
        // bundle exists; otherwise email stays null and backToPlants stays false.
        arguments?.let {
            email = args.email
            backToPlants = args.backPlants
        }

        mViewModel = ViewModelProvider(
            this,
            UserManagmentInviteSendedViewModel_A125.Factory(
                requireActivity().application,
                ToolbarModel(getString(R.string.user_managment_transfer_sended_toolbar_title)),
                String.format(getString(R.string.user_managment_transfer_sended_toolbar_hint), email)
            )
        ).get(UserManagmentInviteSendedViewModel_A125::class.java)

        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)
    }

    companion object {
        /**
         * Creates the fragment without arguments, so the default field values above apply.
         */
        fun newInstance() = UserManagmentInviteSendedFragment_A125()
    }

    override fun onClosePressed() {
        onBackPressed()
    }

    override fun onBackPressed() {
        // For example, arriving with backPlants true sends both close and back to the plants
        // screen.
        if (backToPlants) {
            navigate(R.id.action_global_plants)
        } else {
            navigate(R.id.action_global_home)
        }

    }
}
