/*
 * Lets the user become admin, switch installer access on or off, or open the invite step.
 * onViewCreated builds the toolbar and progress models, gets the ViewModel through its Factory,
 * and starts the admin and installer-access checks. Button clicks call into the ViewModel, and
 * results come back only through the LiveData observers registered here. Those observers show a
 * toast, an error dialog or the success animation, and then navigate.
 */
package com.talraren.p406.wizard.usermanagment

import android.animation.Animator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.databinding.UserManagementInviteFirstStepFragmentBinding
import com.talraren.p406.utils.ProfileRoleType
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.generic.ProgressModel
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardBaseFragment

class UserManagementInviteFirstStepFragment : WizardBaseFragment() {

    private lateinit var mBinding: UserManagementInviteFirstStepFragmentBinding
    /**
     * Assigned in onViewCreated, so nothing may read it before the view exists.
     */
    lateinit var mViewModel: UserManagementInviteFirstStepViewModel

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = UserManagementInviteFirstStepFragmentBinding.inflate(inflater)
        // Without a lifecycle owner, LiveData used in the layout's binding expressions would not
        // update the views.
        mBinding.lifecycleOwner = viewLifecycleOwner
        return mBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleToolbar = getString(R.string.home_fragment_users)
        val toolbarModel = ToolbarModel(titleToolbar)
        val iconProgress = ContextCompat.getDrawable(requireContext(), R.drawable.custom_progress_bar_white)
        val progressModel = ProgressModel(100,iconProgress)

        // Get a reference to the ViewModel scoped to this Fragment
        mViewModel = ViewModelProvider(this,
            UserManagementInviteFirstStepViewModel.Factory((requireActivity() as MainActivity).application,
                toolbarModel, progressModel)
        ).get(UserManagementInviteFirstStepViewModel::class.java)

        // The ViewModel can outlive this view, so the drawable is set again every time the view is
        // created.
        mViewModel.hintColor = ContextCompat.getDrawable(requireContext(),R.drawable.custom_hint_color_bar_gray)

        // Bind layout variables to the ViewModel
        mBinding.viewModel = mViewModel
        // Registers this fragment as the ViewModel's toolbar callback, so onConfirmPressed and
        // onClosePressed below receive its toolbar events.
        mViewModel.toolbarInteractions = this
        // These checks run before the observers below are attached, but LiveData still sends its
        // latest value to an observer when it registers, so no result is lost.
        mViewModel.checkAdmin()
        mViewModel.checkInstallerAccess()

        // Only true acts on the value; false is ignored.
        mViewModel.adminInvited.observe(viewLifecycleOwner,{
            if(it) {
                Toast.makeText(requireActivity(), R.string.user_managment_admin_invited, Toast.LENGTH_LONG).show()
                // tornare a home
                navigate(R.id.action_global_home)
            }
        })
        // Retry always reruns becomeAdmin, and Close pops the back stack.
        mViewModel.errorMessage.observe(viewLifecycleOwner,{ errMsg ->
            showErrorDialog(errMsg, object: ErrorDialogCallback{
                override fun onCloseButton() {
                    popBackStack()
                }
                override fun onRetryButton() {
                    mViewModel.becomeAdmin()
                }
            }, true)
        })
        // Null means the status is not known yet. The label names the opposite action: true shows
        // the disable text.
        mViewModel.isInstallerAllowed.observe(viewLifecycleOwner, {
            if(it != null){
                mBinding.btnInstallerAccess.text = getString(if(it) R.string.btn_disable_installer else R.string.btn_enable_installer)
            }
        })
        // True plays the success animation, false shows a fixed error message, and null does
        // nothing.
        mViewModel.installerAccessResponse.observe(viewLifecycleOwner, {
            if(it != null){
                if(it) successAnimation()
                else showErrorDialog(getString(R.string.error_descr_err_0121), mErrorDialogCB, true)
            }
        })
        // Clicks do nothing until the status is known. The value is read at click time. For
        // example, if it is true, confirming calls setInstallerAccess(false).
        mBinding.btnInstallerAccess.setOnClickListener {
            val isAllowed = mViewModel.isInstallerAllowed.value
            if(isAllowed != null) {
                val alertText = getString(if (isAllowed) R.string.confirm_disable_installer else R.string.confirm_enable_installer)
                showAlertCustom(alertText) {
                    mViewModel.setInstallerAccess(!isAllowed)
                }
            }
        }

        mBinding.btnAdmin.setOnClickListener{
            mViewModel.becomeAdmin()
        }
        // Both this button and btnInvite below lead to the same invite destination.
        mBinding.btnTransfer.setOnClickListener{
            navigate(UserManagementInviteFirstStepFragmentDirections.actionUserManagmentInviteStartFragmentToUserManagmentInviteFragment())
        }
        mBinding.btnInvite.setOnClickListener{
            navigate(UserManagementInviteFirstStepFragmentDirections.actionUserManagmentInviteStartFragmentToUserManagmentInviteFragment())
        }

    }

    /**
     * Left empty, so these base hooks do nothing on this screen.
     */
    override fun onErrorCloseButton() {
    }

    override fun onErrorRetryButton() {
    }

    /**
     * Confirming does the same as closing: it goes back to home.
     */
    override fun onConfirmPressed() {
        onClosePressed()
    }

    override fun onClosePressed() {
        navigate(R.id.action_global_home)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Only the adminInvited observers are removed here.
        mViewModel.adminInvited.removeObservers(viewLifecycleOwner)
    }

    private fun successAnimation(){
        // postValue applies the blur later on the main thread, so it can be called from any
        // thread.
        mViewModel.visBlur.postValue(true)
        mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener{
            override fun onAnimationStart(animator: Animator) { }
            override fun onAnimationEnd(animator: Animator) {
                // Removing the listeners at the end stops them from piling up if the animation
                // plays again.
                mBinding.animationView.removeAllAnimatorListeners()
                // A user who is both installer and admin is disconnected and sent to the plant
                // screen with hideMenu set to true. Any other role just goes back.
                if(mViewModel.roleType == ProfileRoleType.INST_AND_ADMIN_USER_LOGGED){
                    mViewModel.disconnect()
                    navigate(UserManagementInviteFirstStepFragmentDirections.actionUserManagmentInviteStartToNavPlant(true))
                }else popBackStack()
            }
            override fun onAnimationCancel(animator: Animator) { }
            override fun onAnimationRepeat(animator: Animator) { }
        })

    }

}
