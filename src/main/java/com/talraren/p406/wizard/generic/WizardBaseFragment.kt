/*
 * Base fragment for wizard steps that owns one step toolbar binding, wraps Navigation component
 * calls and shows the wizard's dialogs. The toolbar binding lives in a single nullable field set
 * by setupToolbar or setToolbar, and its five buttons are routed to the ToolbarInteractions
 * callbacks, whose defaults hide the keyboard or pop the back stack. Almost every navigation and
 * dialog entry point first asks isDialogShown for the "ConnectionNotAvailableDialogFragment" tag
 * and does nothing while that dialog is up. Error and warning dialogs go through the private
 * showDialog, which skips a tag that is already showing; the choice, loading, success and alert
 * dialogs call show directly.
 */
package com.talraren.p406.wizard.generic

import android.content.Intent
import android.provider.Settings
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.viewmodel.NrfMeshRepository
import com.talraren.p406.databinding.NewStepToolbarBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.FirmwareInfo
import com.talraren.p406.utils.Utils
import com.talraren.p406.utils.custompopup.AlertCustomFragment
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.utils.error.ErrorDialogFragment
import com.talraren.p406.utils.error.ErrorTwoOptionsDialogCallback
import com.talraren.p406.utils.error.ErrorTwoOptionsDialogFragment
import com.talraren.p406.utils.warning.WarningDialogCallBack
import com.talraren.p406.utils.warning.WarningDialogFragment
import com.talraren.p406.wizard.devices.choice_fw_version.ChoiceFwVersionData
import com.talraren.p406.wizard.devices.choice_fw_version.ChoiceFwVersionFragment
import com.talraren.p406.wizard.devices.functionalities.DeviceVisibilityDialog
import com.talraren.p406.wizard.devices.functionalities.LoadingDialog
import com.talraren.p406.wizard.devices.functionalities.SuccessDialog
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment.LeftButton
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment.RightButton
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionFragment
import com.talraren.p406.wizard.groups.position.ConfirmPositionFragment
import javax.inject.Inject
import no.nordicsemi.android.mesh.MeshManagerApi

abstract class WizardBaseFragment : Fragment(), ToolbarInteractions, DialogPermissionInteractions {
    private var toolbar: NewStepToolbarBinding? = null

    /**
     * Field injection must run before first use; reading any of these lateinit fields earlier
     * throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var mMeshManagerApi: MeshManagerApi

    @Inject
    internal lateinit var fwInfo: FirmwareInfo

    @Inject
    lateinit var nrfMeshRepository: NrfMeshRepository

    /**
     * Shared callback that subclasses can pass to showErrorDialog; it forwards to the open
     * onErrorCloseButton and onErrorRetryButton hooks, so overriding those hooks changes what
     * every dialog using it does.
     */
    val mErrorDialogCB = object : ErrorDialogCallback {
        override fun onCloseButton() {
            onErrorCloseButton()
        }

        override fun onRetryButton() {
            onErrorRetryButton()
        }
    }

    private val mErrorConfiguredDeviceCallback = object : ErrorDialogCallback {

        override fun onRetryButton() {
            onErrorRetryButton()
        }

        override fun onCloseButton() {
            onErrorCloseButton()
        }
    }

    // Forwards the Bluetooth activation result to MainActivity with request code REQ_ENABLE_BT
    val bluetoothActivationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // Copying the property into a local lets the is check smart-cast it, since the
            // activity getter could return a different value on a second read.
            val activity = activity
            if (activity is MainActivity) {
                activity.onActivityResult(Constants.REQ_ENABLE_BT, it)
            }
        }

    fun setToolbar(value: NewStepToolbarBinding?) {
        toolbar = value
    }

    /**
     * Flags map to buttons by precedence: backBtn wins over closeBtn, and confirmBtn wins over
     * nextBtn. With the defaults the result is CLOSE on the left and null on the right, and null
     * leaves the right-hand buttons at whatever visibility they already had.
     */
    fun setupToolbar(
        toolbar: NewStepToolbarBinding,
        title: String? = null,
        backBtn: Boolean = false,
        closeBtn: Boolean = true,
        confirmBtn: Boolean = false,
        nextBtn: Boolean = false,
    ) {
        val leftButton = if (backBtn) {
            LeftButton.BACK
        } else if (closeBtn) {
            LeftButton.CLOSE
        } else {
            null
        }

        val rightButton = if (confirmBtn) {
            RightButton.CONFIRM
        } else if (nextBtn) {
            RightButton.NEXT
        } else {
            null
        }

        setupToolbar(toolbar, title, leftButton, rightButton)
    }

    /**
     * Stores the binding first so setToolbarButton and later setTitle calls can reach it. All five
     * listeners are wired whether or not the button is visible, and a null title clears the text.
     */
    fun setupToolbar(
        toolbar: NewStepToolbarBinding,
        title: String? = null,
        leftBtn: LeftButton? = null,
        rightBtn: RightButton? = null
    ) {
        this.toolbar = toolbar
        setToolbarButton(leftBtn, rightBtn)

        toolbar.btnBack.setOnClickListener { onBackPressed() }
        toolbar.btnClose.setOnClickListener { onClosePressed() }
        toolbar.btnConfirm.setOnClickListener { onConfirmPressed() }
        toolbar.btnExit.setOnClickListener { onExitPressed() }
        toolbar.btnNext.setOnClickListener { onNextStepPressed() }
        toolbar.title.text = title
    }

    /**
     * For a side with a non-null choice, every button on that side is hidden first and then only
     * the chosen one is shown. For example, RightButton.NEXT hides confirm and shows next. A null
     * choice leaves that side untouched, and the whole call is a no-op until a toolbar binding has
     * been stored.
     */
    private fun setToolbarButton(
        leftBtn: LeftButton? = null,
        rightBtn: RightButton? = null,
        hide: Boolean = false
    ) {
        toolbar?.let { toolbar ->
            leftBtn?.let {
                setButtonVisibility(toolbar.btnBack, false)
                setButtonVisibility(toolbar.btnExit, false)
                setButtonVisibility(toolbar.btnClose, false)
                when (leftBtn) {
                    LeftButton.BACK -> setButtonVisibility(toolbar.btnBack, !hide)
                    LeftButton.EXIT -> setButtonVisibility(toolbar.btnExit, !hide)
                    LeftButton.CLOSE -> setButtonVisibility(toolbar.btnClose, !hide)
                }
            }

            rightBtn?.let {
                setButtonVisibility(toolbar.btnNext, false)
                setButtonVisibility(toolbar.btnConfirm, false)
                when (rightBtn) {
                    RightButton.NEXT -> setButtonVisibility(toolbar.btnNext, !hide)
                    RightButton.CONFIRM -> setButtonVisibility(toolbar.btnConfirm, !hide)
                }
            }
        }
    }

    private fun setButtonVisibility(view: View, value: Boolean) {
        // GONE rather than INVISIBLE, so a hidden button takes no space in the toolbar layout.
        view.visibility = if (value) View.VISIBLE else View.GONE
    }

    fun setTitle(title: String?) {
        this.toolbar?.title?.text = title
    }

    fun getToolbar(): NewStepToolbarBinding? {
        return toolbar
    }

    /**
     * Default reaction to an error dialog's retry or close is to leave the step; subclasses
     * override it to retry the failed work.
     */
    open fun onErrorRetryButton() {
        onBackPressed()
    }

    open fun onErrorCloseButton() {
        onBackPressed()
    }

    /**
     * Called when the toolbar next button is pressed.
     * The default implementation only hides the keyboard.
     */
    override fun onNextStepPressed() {
        hideKeyboard()
    }

    /**
     * Defaults only hide the keyboard; a step must override these to act on confirm or exit.
     */
    override fun onConfirmPressed() {
        hideKeyboard()
    }

    override fun onExitPressed() {
        hideKeyboard()
    }

    /**
     * Back and close both pop one entry by default, so they behave the same unless overridden.
     */
    override fun onBackPressed() {
        popBackStack()
    }

    override fun onClosePressed() {
        popBackStack()
    }

    /**
     * It's a wrapper function to make the call to show toast in all contexts.
     */
    protected fun showToast(message: String?) {
        Utils.showToast(requireContext(), message)
    }

    /**
     * It's a wrapper function to make the call to show toast in all contexts.
     */
    protected fun showShortToast(message: String?) {
        Utils.showShortToast(requireContext(), message)
    }

    /**
     * It's a wrapper function to hide keyboard in all contexts.
     */
    protected fun hideKeyboard() {
        // Guarded because requireActivity throws when the fragment is detached; the activity's
        // content view is used only to reach its window token.
        if (activity != null) {
            Utils.hideKeyboard(requireActivity().window.decorView.findViewById(android.R.id.content))
        }
    }

    /**
     * It's a wrapper function to show keyboard in all contexts.
     */
    protected fun showKeyboard(view: View) {
        if (activity != null) {
            Utils.showKeyboard(view)
        }
    }

    /**
     * Navigation is dropped while the connection dialog shows or when the fragment is not added.
     * Any exception from navigate is printed and swallowed, for example an action id that is not
     * valid from the current destination.
     */
    fun navigate(idAction: Int) {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }

        hideKeyboard()
        try {
            if (isAdded) {
                NavHostFragment.findNavController(this).navigate(idAction)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * A null NavDirections is a silent no-op, after the keyboard has already been hidden.
     */
    fun navigate(navDirections: NavDirections?) {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }

        hideKeyboard()
        try {
            navDirections?.let {
                if (isAdded) {
                    findNavController().navigate(navDirections)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    fun popBackStack() {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }

        hideKeyboard()
        try {
            if (isAdded) {
                NavHostFragment.findNavController(this).popBackStack()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Pops up to destinationId, also removing that destination when inclusive is true; the Boolean
     * result from the NavController is discarded.
     */
    fun popBackStack(destinationId: Int, inclusive: Boolean) {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }

        hideKeyboard()
        try {
            if (isAdded) {
                findNavController().popBackStack(destinationId, inclusive)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    // Choice Dialogs

    fun showChoiceActionComposeDialog(
        choiceActionData: ChoiceActionData = ChoiceActionData(),
        onCustomPressed: ((Int) -> Unit)? = null,
        onConfirm: ((Boolean) -> Unit)? = null,
        onRetry: (() -> Unit)? = null,
        onIgnore: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null
    ) {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }

        // Shown on childFragmentManager, so the dialog is tied to this fragment. It is not
        // deduplicated by tag, and with isCancelable false only its own callbacks can close it.
        if (isAdded) {
            ChoiceActionFragment.newInstance(choiceActionData).apply {
                this.onCustomPressed = onCustomPressed
                this.onConfirm = onConfirm
                this.onRetry = onRetry
                this.onIgnore = onIgnore
                this.onCancel = onCancel
                isCancelable = false
            }.show(childFragmentManager, ChoiceActionFragment.TAG)
        }
    }

    fun showChoiceFwVersionComposeDialog(choiceFwVersionData: ChoiceFwVersionData) {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }

        if (isAdded) {
            ChoiceFwVersionFragment.newInstance(choiceFwVersionData).apply {
                // Same guards as the action dialog; the dialog receives no callbacks from here,
                // and its results go through whatever ChoiceFwVersionFragment does with the data.
                isCancelable = false
            }.show(childFragmentManager, ChoiceFwVersionFragment.TAG)
        }
    }

    override fun onConfirmPermissionClick(
        value: MutableLiveData<Boolean>,
        type: PermissionType
    ) {
        // Only WIFI and GPS open a system settings screen; every other PermissionType returns
        // without doing anything.
        when (type) {
            PermissionType.WIFI -> startActivity(Intent(Settings.ACTION_WIFI_SETTINGS))
            PermissionType.GPS -> startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            else -> {}
        }
    }

    // Wrapper Error Dialogs functions

    // ErrorDialogFragment
    fun showErrorDialog(message: String?, callback: ErrorDialogCallback?) {
        // Every error overload uses the tag "ErrorDialogFragment", so a second error request made
        // while one is showing is dropped rather than stacked.
        showDialog(
            ErrorDialogFragment.newInstance(message).apply {
                callback?.let { setOnClickCallback(it) }
            },
            "ErrorDialogFragment"
        )
    }

    /**
     * Uses its own tag, so it can appear alongside an error dialog; showTwoOptionsDialog reuses
     * the error tag instead.
     */
    protected fun showErrorTwoOptionsDialog(message: String?, callback: ErrorTwoOptionsDialogCallback?) {
        showDialog(
            ErrorTwoOptionsDialogFragment.newInstance(message).apply {
                callback?.let { setOnClickCallback(it) }
            },
            "ErrorTwoOptionsDialogFragment"
        )
    }

    /**
     * Passes false for the last factory argument; the overload taking showOpacity lets the caller
     * choose that value.
     */
    fun showErrorDialog(message: String?, callback: ErrorDialogCallback?, hideRetryBtn: Boolean) {
        showDialog(
            ErrorDialogFragment.newInstance(message, hideRetryBtn, false).apply {
                callback?.let { setOnClickCallback(it) }
            },
            "ErrorDialogFragment"
        )
    }

    protected open fun showErrorDialog(
        message: String?,
        drawable: Int,
        callback: ErrorDialogCallback?,
        hideRetryBtn: Boolean
    ) {
        showDialog(
            ErrorDialogFragment.newInstance(message, drawable, hideRetryBtn).apply {
                callback?.let { setOnClickCallback(it) }
            }, "ErrorDialogFragment"
        )
    }

    protected fun showErrorDialog(
        message: String?,
        callback: ErrorDialogCallback?,
        hideRetryBtn: Boolean,
        showOpacity: Boolean
    ) {
        showDialog(
            ErrorDialogFragment.newInstance(
                message,
                hideRetryBtn,
                showOpacity
            ).apply {
                callback?.let { setOnClickCallback(it) }
            },
            "ErrorDialogFragment"
        )
    }

    protected fun showDialog(
        message: String?,
        firstBtnLabel: String?,
        callback: ErrorDialogCallback?
    ) {
        showDialog(
            ErrorDialogFragment.newInstance(message, firstBtnLabel).apply {
                callback?.let { setOnClickCallback(it) }
            },
            "ErrorDialogFragment"
        )
    }

    /**
     * The nullable Boolean defaults are passed straight to the factory, so a caller can still hand
     * in null for hideButton or isTranslucent.
     */
    protected fun showDialog(
        title: String?,
        message: String?,
        firstBtnLabel: String? = null,
        callback: ErrorDialogCallback?,
        hideButton: Boolean? = false,
        isTranslucent: Boolean? = false,
    ) {
        showDialog(
            ErrorDialogFragment.newInstance(
                message,
                firstBtnLabel,
                title,
                hideButton,
                isTranslucent
            ).apply {
                callback?.let { setOnClickCallback(it) }
            },
            "ErrorDialogFragment"
        )
    }

    protected fun showWarningDialog(
        message: String,
        isCard: Boolean,
        name: String?,
        deviceName: String?,
        callback: WarningDialogCallBack?,
        hasConfirm: Boolean = false
    ) {
        // The confirm text is fixed to an empty string here; the overload taking confirmText is
        // the one that sets a label.
        showDialog(
            WarningDialogFragment.newInstance(
                message,
                hasConfirm,
                "",
                isCard,
                name,
                deviceName
            ).apply {
                callback?.let { setOnClickCallback(it) }
            },
            "WarningDialogFragment"
        )
    }

    protected fun showWarningDialog(
        message: String?,
        callback: WarningDialogCallBack?,
        hasConfirm: Boolean = false
    ) {
        // A null message becomes an empty string before it reaches the factory, and no card, name
        // or device name is shown.
        showDialog(
            WarningDialogFragment.newInstance(
                message ?: "",
                hasConfirm,
                "",
                false, null, null
            ).apply {
                callback?.let { setOnClickCallback(it) }
            },
            "WarningDialogFragment"
        )
    }

    protected fun showWarningDialog(
        message: String,
        confirmText: String,
        callback: WarningDialogCallBack?,
        hasConfirm: Boolean = true
    ) {
        showDialog(
            WarningDialogFragment.newInstance(
                message,
                hasConfirm,
                confirmText,
                false,
                null,
                null
            ).apply {
                callback?.let { setOnClickCallback(it) }
            },
            "WarningDialogFragment"
        )
    }

    protected fun showTwoOptionsDialog(
        message: String,
        firstBtnLabel: String,
        secondBtnLabel: String,
        callback: ErrorTwoOptionsDialogCallback?
    ) {
        // Shares the "ErrorDialogFragment" tag, so it blocks and is blocked by error dialogs, and
        // hideErrorDialog dismisses it too.
        showDialog(
            ErrorTwoOptionsDialogFragment.newInstance(message, firstBtnLabel, secondBtnLabel)
                .apply {
                    callback?.let { setOnClickCallback(it) }
                },
            "ErrorDialogFragment"
        )
    }

    protected fun showVisibilityDialog(isDeviceHidden: Boolean, onConfirm: ((Boolean) -> Unit)?) {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }

        if (isAdded) {
            // Child-managed and not cancelable, so the user leaves it only through its onConfirm
            // path.
            DeviceVisibilityDialog.newInstance(isDeviceHidden).apply {
                this.onConfirm = onConfirm
                isCancelable = false
            }.show(childFragmentManager, DeviceVisibilityDialog.TAG)
        }
    }

    protected fun showConfirmPositionDialog(
        selectAmbient: (() -> Unit)? = null,
        showSubAmbients: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ) {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }

        if (isAdded) {
            // The caller's lambdas are stored in the dialog's onRetry and onIgnore slots:
            // selectAmbient goes to onRetry and showSubAmbients goes to onIgnore.
            ConfirmPositionFragment.newInstance().apply {
                this.onRetry = selectAmbient
                this.onIgnore = showSubAmbients
                this.onCancel = onCancel
                isCancelable = false
            }.show(childFragmentManager, ConfirmPositionFragment.TAG)
        }
    }


    fun showAlertCustom(message: String, hideButton: Boolean = false, callback: (() -> Unit)?) {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }

        // Unlike the other helpers there is no isAdded check and no tag deduplication; the alert
        // goes on parentFragmentManager, and the callback is invoked null-safely when the alert
        // fires its action.
        AlertCustomFragment(
            title = null,
            message = message,
            hideButton = hideButton,
        ) { callback?.invoke() }.show(parentFragmentManager, "Alert dialog")
    }

    /**
     * Two checks must both pass: isDialogShown looks in the activity's manager, and the lookup
     * below checks the same tag in parentFragmentManager, where this method adds its dialogs. Only
     * a dialog that is currently showing and not being removed blocks a new one.
     */
    private fun showDialog(fragment: DialogFragment, tag: String) {
        if (!isDialogShown(tag) && !isDialogShown("ConnectionNotAvailableDialogFragment")) {
            try {
                val existing = parentFragmentManager.findFragmentByTag(tag) as? DialogFragment
                if (existing?.dialog?.isShowing == true && !existing.isRemoving) {
                    return
                }
                parentFragmentManager.beginTransaction().apply {
                    add(fragment, tag)
                    // Allowing state loss keeps the commit from throwing after
                    // onSaveInstanceState, at the cost that the dialog may not be restored with
                    // the fragment state.
                    commitAllowingStateLoss()
                }
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
        }
    }

    /**
     * Returns true only when the activity's supportFragmentManager holds a DialogFragment under
     * the tag whose dialog exists, is showing and is not being removed. A missing fragment, a
     * non-dialog fragment, no dialog yet or any exception all give false, so when the fragment is
     * detached and requireActivity throws, the guards that use this let the call proceed.
     */
    fun isDialogShown(tag: String): Boolean {
        try {
            val fragment = requireActivity().supportFragmentManager.findFragmentByTag(tag)
            val dialogFragment = fragment as? DialogFragment ?: return false

            val dialog = dialogFragment.dialog ?: return false
            return dialog.isShowing && !dialogFragment.isRemoving
        } catch (ex: Exception) {
            ex.printStackTrace()
            return false
        }
    }

    protected fun hideErrorDialog() {
        // Looks only in parentFragmentManager and is a no-op when nothing is under the tag;
        // dismissAllowingStateLoss works after state has been saved.
        val fragment = parentFragmentManager.findFragmentByTag("ErrorDialogFragment")
        val dialogFragment = fragment as? DialogFragment ?: return
        dialogFragment.dismissAllowingStateLoss()
    }

    /**
     * Hides the loading dialog and shows the success dialog.
     * @param onDone callback handed to the SuccessDialog
     */
    fun showSuccessDialog(onDone: (() -> Unit)? = null) {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }

        // The loading dialog is removed first so the success dialog does not appear over it. This
        // happens only while the fragment is added.
        if (isAdded) {
            hideLoadingDialog()
            // Not cancelable, so back presses and outside touches do not dismiss it.
            SuccessDialog.newInstance().apply {
                this.onDone = onDone
                isCancelable = false
            }.show(parentFragmentManager, SuccessDialog.TAG)
        }
    }

    fun showLoadingDialog(
        onCancel: (() -> Unit)? = null,
        backgroundImage: Int? = null,
        title: Int? = null,
        header: Int? = null,
        message: Int? = null
    ) {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }

        // All four resource ids are optional and passed through as given; the dialog cannot be
        // cancelled by the user, and onCancel is handed to it.
        if (isAdded) {
            LoadingDialog.newInstance(
                backgroundImage,
                title,
                header,
                message
            ).apply {
                this.onCancel = onCancel
                isCancelable = false
            }.show(parentFragmentManager, LoadingDialog.TAG)
        }
    }

    fun hideLoadingDialog() {
        // Dismisses whatever DialogFragment sits under LoadingDialog.TAG in parentFragmentManager;
        // nothing happens when none is found, so calling it twice is harmless.
        val fragment = parentFragmentManager.findFragmentByTag(LoadingDialog.TAG)
        val dialogFragment = fragment as? DialogFragment ?: return
        dialogFragment.dismissAllowingStateLoss()
    }
}
