/*
 * A full-screen DialogFragment base for wizard steps that wires a shared step toolbar, navigation
 * and a family of popup dialogs. setupToolbar stores the toolbar binding and routes its five
 * buttons to the open onBack/onClose/onConfirm/onExit/onNextStep handlers, which subclasses
 * override. setToolbarButton and setTitle act only on that stored binding, so they do nothing
 * until setupToolbar has run. Most dialog helpers run only while the fragment is attached and hand
 * the fragment to showDialog, which adds it through the parent fragment manager with a
 * state-loss-tolerant commit. Several helpers skip showing anything while a dialog tagged
 * "ConnectionNotAvailableDialogFragment" is visible.
 */
package com.talraren.p406.wizard.generic

import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.Settings
import android.text.SpannableString
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.MutableLiveData
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.viewmodel.vendormessagemanager.TalrarenSerieResponse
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
import com.talraren.p406.wizard.devices.appearance.ChoiceSwitchMaskDialog
import com.talraren.p406.wizard.devices.choice_fw_version.ChoiceFwVersionData
import com.talraren.p406.wizard.devices.choice_fw_version.ChoiceFwVersionFragment
import com.talraren.p406.wizard.devices.functionalities.DeviceVisibilityDialog
import com.talraren.p406.wizard.devices.functionalities.LoadingDialog
import com.talraren.p406.wizard.devices.functionalities.SuccessDialog
import com.talraren.p406.wizard.groups.choice_action.BaseButton
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionFragment
import java.util.Locale
import javax.inject.Inject

open class WizardDialogBaseFragment : DialogFragment(), ToolbarInteractions, DialogPermissionInteractions {

    /**
     * Null until setupToolbar is called; while null, setToolbarButton and setTitle silently do
     * nothing.
     */
    var toolbar: NewStepToolbarBinding? = null

    /**
     * lateinit, so reading it before injection has filled it throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    internal lateinit var fwInfo: FirmwareInfo


    /**
     * Default retry and close both navigate back through onBackPressed, which pops the nav back
     * stack; subclasses override to stay on the step or retry work.
     */
    open fun onErrorRetryButton() {
        onBackPressed()
    }

    open fun onErrorCloseButton() {
        onBackPressed()
    }


    /**
     * Forwards error dialog button presses to the open onErrorCloseButton and onErrorRetryButton,
     * so a subclass changes the behaviour by overriding those instead of building its own
     * callback; it can be passed to showErrorDialog.
     */
    val mErrorDialogCB =
        object : ErrorDialogCallback {

            override fun onCloseButton() {
                onErrorCloseButton()
            }

            override fun onRetryButton() {
                onErrorRetryButton()
            }

        }


    // Result is forwarded to MainActivity with the Bluetooth activation request code
    val bluetoothActivationLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
    ) { result ->
        (activity as? MainActivity)?.onActivityResult(Constants.REQ_ENABLE_BT, result)
    }

    /**
     * Maps the boolean flags to at most one left and one right button: back wins over close,
     * confirm wins over next. Because closeBtn defaults to true, a call passing only the binding
     * shows the close button. Example: backBtn = true with the default closeBtn = true gives
     * LeftButton.BACK and, with no right flag set, a null right button.
     */
    fun setupToolbar(
        toolbar: NewStepToolbarBinding,
        title: String? = null,
        backBtn: Boolean = false,
        closeBtn: Boolean = true,
        confirmBtn: Boolean = false,
        nextBtn: Boolean = false,
    ) {
        setupToolbar(
            toolbar,
            title,
            if (backBtn) {
                LeftButton.BACK
            } else if (closeBtn) {
                LeftButton.CLOSE
            } else {
                // A null side is left untouched by setToolbarButton, so the buttons on that side
                // keep the visibility they had in the layout.
                null
            },
            if (confirmBtn) {
                RightButton.CONFIRM
            } else if (nextBtn) {
                RightButton.NEXT
            } else {
                null
            },
        )
    }

    fun setupToolbar(
        toolbar: NewStepToolbarBinding,
        title: String? = null,
        leftBtn: LeftButton? = null,
        rightBtn: RightButton? = null,
    ) {
        // Must be stored before setToolbarButton, which reads this.toolbar; otherwise the
        // visibility changes would hit the previous binding or nothing.
        this.toolbar = toolbar
        setToolbarButton(leftBtn = leftBtn, rightBtn = rightBtn)
        // Listeners are attached to all five buttons whatever their visibility; hidden buttons
        // just cannot be tapped.
        toolbar.btnBack.setOnClickListener { onBackPressed() }
        toolbar.btnClose.setOnClickListener { onClosePressed() }
        toolbar.btnConfirm.setOnClickListener { onConfirmPressed() }
        toolbar.btnExit.setOnClickListener { onExitPressed() }
        toolbar.btnNext.setOnClickListener { onNextStepPressed() }
        toolbar.title.text = title
    }

    /**
     * Changes the buttons on the already stored toolbar. Only an explicit true counts, and unlike
     * setupToolbar nothing defaults to close, so calling it with no arguments changes nothing.
     */
    fun setupToolbarButtons(
        backBtn: Boolean? = null,
        closeBtn: Boolean? = null,
        confirmBtn: Boolean? = null,
        nextBtn: Boolean? = null,
    ) {
        setToolbarButton(
            leftBtn = if (backBtn == true) {
                LeftButton.BACK
            } else if (closeBtn == true) {
                LeftButton.CLOSE
            } else {
                null
            },
            rightBtn = if (confirmBtn == true) {
                RightButton.CONFIRM
            } else if (nextBtn == true) {
                RightButton.NEXT
            } else {
                null
            },
        )
    }

    /**
     * For each non-null side, hides every button of that side and then shows only the chosen one,
     * unless hide is true, in which case the whole side stays hidden. Example: leftBtn = EXIT,
     * rightBtn = null hides back and close, shows exit and leaves next and confirm as they were.
     * This is the only path in this class that can show the exit button.
     */
    fun setToolbarButton(
        leftBtn: LeftButton? = null,
        rightBtn: RightButton? = null,
        hide: Boolean = false,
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
        view.isVisible = value
    }


    /**
     * No effect before setupToolbar, since the binding is still null.
     */
    fun setTitle(title: String?) {
        toolbar?.let { it.title.text = title }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because the style has to be in place before DialogFragment builds its
        // dialog; setting it later would not change a dialog already created.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyleWithOpacity)
    }

    /**
     * The base step actions only dismiss the keyboard; subclasses add the actual step logic.
     */
    override fun onNextStepPressed() {
        hideKeyboard()
    }

    override fun onConfirmPressed() {
        hideKeyboard()
    }

    override fun onExitPressed() {
        hideKeyboard()
    }

    /**
     * Back and close both leave the step the same way, by popping the navigation back stack.
     */
    override fun onBackPressed() {
        popBackStack()
    }

    override fun onClosePressed() {
        popBackStack()
    }
    /**
     * Returns the created dialog, or null when the fragment is not attached and nothing was shown.
     * The dialog is not cancelable, so it closes only through its callbacks. Unlike most helpers
     * below, it does not check for a visible connection dialog.
     */
    fun showChoiceActionComposeDialog(
        choiceActionData: ChoiceActionData = ChoiceActionData(),
        onCustomButtons: ((Int) -> Unit)? = null,
        onConfirm: ((Boolean) -> Unit)? = null,
        onRetry: (() -> Unit)? = null,
        onIgnore: (() -> Unit)? = null,
        onCancel: (() -> Unit)? = null,
    ): ChoiceActionFragment? {
        // The lambda passed to checkIfFragmentAttached runs synchronously, so the value assigned
        // inside it is set by the time it is returned.
        var dialog: ChoiceActionFragment? = null
        checkIfFragmentAttached {
            dialog = ChoiceActionFragment.newInstance(choiceActionData)
            dialog?.apply {
                this.onCustomPressed = onCustomButtons
                this.onConfirm = onConfirm
                this.onRetry = onRetry
                this.onIgnore = onIgnore
                this.onCancel = onCancel
                this.isCancelable = false
                show(this@WizardDialogBaseFragment.parentFragmentManager, ChoiceActionFragment.TAG)
            }
        }
        return dialog
    }

    /**
     * Toasts are dropped silently while the fragment is detached.
     */
    protected fun showToast(message: String) {
        checkIfFragmentAttached {
            Utils.showToast(requireContext(), message)
        }
    }

    protected fun showShortToast(message: String) {
        checkIfFragmentAttached {
            Utils.showShortToast(requireContext(), message)
        }
    }


    /**
     * Hides the keyboard using the activity's content view; nothing happens when no activity is
     * attached.
     */
    protected fun hideKeyboard() {
        if (activity != null) {
            Utils.hideKeyboard(requireActivity().window.decorView.findViewById(android.R.id.content))
        }
    }

    protected fun showKeyboard(view: View) {
        if (activity != null) {
            Utils.showKeyboard(view)
        }
    }


    /**
     * Any exception from findNavController or navigate, such as an action the current destination
     * does not define, is printed and swallowed so the step stays where it is.
     */
    protected fun navigate(idAction: Int) {
        hideKeyboard()
        try {
            findNavController().navigate(idAction)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Navigates only while added. A null navDirections makes the !! throw, and that exception is
     * caught and printed like any other navigation failure.
     */
    fun navigate(navDirections: NavDirections?) {
        hideKeyboard()
        try {
            if (isAdded) {
                findNavController().navigate(navDirections!!)
            }
            //do nothing, fragment was detached
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * The keyboard is hidden even when the fragment is detached and no pop happens; the Boolean
     * returned by popBackStack is ignored.
     */
    fun popBackStack() {
        hideKeyboard()
        if (isAdded) {
            findNavController().popBackStack()
        }
        //do nothing, fragment was detached
    }

    /**
     * Pops up to destinationId, also removing that destination when inclusive is true.
     */
    fun popBackStack(destinationId: Int, inclusive: Boolean) {
        hideKeyboard()
        if (isAdded) {
            findNavController().popBackStack(destinationId, inclusive)
        }
        //do nothing, fragment was detached
    }

    /**
     * WIFI opens the system Wi-Fi settings and GPS opens the location settings; any other
     * permission type does nothing.
     */
    override fun onConfirmPermissionClick(value: MutableLiveData<Boolean>, type: PermissionType) {
        val action = when (type) {
            PermissionType.WIFI -> Settings.ACTION_WIFI_SETTINGS
            PermissionType.GPS -> Settings.ACTION_LOCATION_SOURCE_SETTINGS
            else -> null
        }
        action?.let {
            val intent = Intent(it)
            startActivity(intent)
        }
    }

    /**
     * Uses requireContext, so calling it while detached throws IllegalStateException.
     */
    protected fun getDrawable(@DrawableRes drawableId: Int): Drawable? =
        ContextCompat.getDrawable(requireContext(), drawableId)

    /**
     * Runs the operation at once only when the fragment is added and has a context; otherwise the
     * request is dropped without notice. Callers in this class ignore the passed context and call
     * requireContext themselves.
     */
    private fun checkIfFragmentAttached(operation: (Context) -> Unit) {
        if (isAdded && context != null) {
            operation(requireContext())
        }
    }

    /**
     * Skips showing when an error dialog under "ErrorDialogFragment" is already visible in the
     * parent fragment manager, so repeated errors do not stack.
     */
    open fun showErrorDialog(message: String?, callback: ErrorDialogCallback? = null) {
        checkIfFragmentAttached {
            val prev = parentFragmentManager.findFragmentByTag("ErrorDialogFragment")
            if (prev != null && (prev as ErrorDialogFragment).isVisible) {
                return@checkIfFragmentAttached
            }

            val fragment = ErrorDialogFragment.newInstance(
                message,
            )

            if (callback != null) fragment.setOnClickCallback(callback)

            this.showDialog(fragment, "ErrorDialogFragment")
        }
    }

    /**
     * Same duplicate check as above, but lets the caller hide the retry button and always turns
     * the opacity background off.
     */
    open fun showErrorDialog(
        message: String?, callback: ErrorDialogCallback? = null, hideRetryBtn: Boolean,
    ) {
        checkIfFragmentAttached {
            val prev = parentFragmentManager.findFragmentByTag("ErrorDialogFragment")
            if (prev != null && (prev as ErrorDialogFragment).isVisible) {
                return@checkIfFragmentAttached
            }

            val fragment = ErrorDialogFragment.newInstance(
                message = message, hideRetryBtn = hideRetryBtn, showOpacity = false,
            )

            if (callback != null)
                fragment.setOnClickCallback(callback)

            this.showDialog(fragment, "ErrorDialogFragment")
        }


    }

    /**
     * Unlike the two overloads above, it does not look for an already visible error dialog, so a
     * second one can be added on top of the first.
     */
    protected open fun showErrorDialog(
        message: SpannableString?,
        callback: ErrorDialogCallback?,
        hideRetryBtn: Boolean,
        hasTwoColor: Boolean,
    ) {

        checkIfFragmentAttached {
            val fragment = ErrorDialogFragment.newInstance(
                message = message,
                hideRetryBtn = hideRetryBtn,
                showOpacity = false,
                hasTwoColor = hasTwoColor,
            )

            if (callback != null) {
                fragment.setOnClickCallback(callback)
            }

            this.showDialog(fragment, "ErrorDialogFragment")
        }

    }

    /**
     * Also skips the visible-duplicate check; the caller chooses both retry visibility and
     * opacity.
     */
    protected open fun showErrorDialog(
        message: String?,
        callback: ErrorDialogCallback?,
        hideRetryBtn: Boolean, showOpacity: Boolean,
    ) {
        checkIfFragmentAttached {
            val fragment = ErrorDialogFragment.newInstance(
                message, hideRetryBtn = hideRetryBtn, showOpacity = showOpacity,
            )

            if (callback != null)
                fragment.setOnClickCallback(callback)
            this.showDialog(fragment, "ErrorDialogFragment")

        }

    }

    /**
     * Shown on childFragmentManager rather than the parent one, so isDialogShown, which searches
     * the activity's manager, will not find it by tag. Skipped while the connection dialog is
     * visible or the fragment is not added.
     */
    protected fun showVisibilityDialog(
        isDeviceHidden: Boolean,
        onConfirm: ((Boolean) -> Unit)?,
    ) {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }
        if (
            isAdded.not()
        ) {
            return
        }

        val deviceVisibilityDialog = DeviceVisibilityDialog.newInstance(isDeviceHidden)

        deviceVisibilityDialog.onConfirm = onConfirm
        deviceVisibilityDialog.isCancelable = false
        deviceVisibilityDialog.show(
            childFragmentManager, DeviceVisibilityDialog.TAG,
        )

    }

    /**
     * Offers three switch models as image buttons and reports the tapped button id through
     * onCustomPressed. The first two buttons share the VSM_NO_SERIES id, so the callback cannot
     * tell them apart; only the third reports VSM_LINEA.
     */
    protected fun showDialogLineaSelection(onCustomPressed: (Int) -> Unit) {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }
        if (
            isAdded.not()
        ) {
            return
        }
        val data = ChoiceActionData(
            titleRes = R.string.led_model_selection_title,
            message = String.format(Locale.getDefault(), getString(R.string.led_model_selection_message)),
            customImageButtonList = listOf(
                BaseButton.CustomImageButton(
                    label = R.string.led_model_type_aligned,
                    id = TalrarenSerieResponse.TalrarenSerie.VSM_NO_SERIES.value,
                    image = R.drawable.deviatore_allineato
                ),
                BaseButton.CustomImageButton(
                    label = R.string.led_model_type_assiale,
                    id = TalrarenSerieResponse.TalrarenSerie.VSM_NO_SERIES.value,
                    image = R.drawable.deviatore_assiale
                ),
                BaseButton.CustomImageButton(
                    label = R.string.led_model_type_vertical_light,
                    id = TalrarenSerieResponse.TalrarenSerie.VSM_LINEA.value,
                    image = R.drawable.deviatore_a_fascio
                ),
            )
        )
        val dialog = ChoiceSwitchMaskDialog.newInstance(data)
        dialog.apply {
            this.onCustomPressed = onCustomPressed

        }
        dialog.show(
            childFragmentManager, ChoiceActionFragment.TAG,
        )


    }

    /**
     * Has no attachment check, and getString needs an attached fragment. A null callback is
     * replaced with an empty lambda so the dialog can always invoke one.
     */
    fun showAlertCustom(
        message: String,
        hideButton: Boolean = false,
        callback: (() -> Unit)?,
    ) {
        if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
            return
        }
        val dialog = AlertCustomFragment(
            title = getString(R.string.generic_error),
            message = message,
            hideButton = hideButton,
            callback = callback ?: {}
        )
        dialog.show(parentFragmentManager, "Alert dialog")
    }

    /**
     * Error dialog with a caller-chosen title and first button label, shown under the shared
     * "ErrorDialogFragment" tag.
     */
    protected open fun showDialog(title: String?, message: String?, firstBtnLabel: String?, callback: ErrorDialogCallback?) {
        checkIfFragmentAttached {
            val fragment = ErrorDialogFragment.newInstance(
                message = message,
                firstBtnLabel = firstBtnLabel,
                title = title
            )

            if (callback != null) {
                fragment.setOnClickCallback(callback)
            }

            this.showDialog(fragment, "ErrorDialogFragment")
        }
    }

    /**
     * Returns early only when both the given tag and the connection dialog are visible; in any
     * other case the fragment is added. Example: an error dialog already showing with no
     * connection dialog means a second one is still added. add plus commitAllowingStateLoss lets
     * this run after state has been saved without throwing, at the cost of the dialog possibly
     * being lost on restore; any other exception is printed.
     */
    open fun showDialog(fragment: DialogFragment, tag: String) {
        checkIfFragmentAttached {
            if (isDialogShown(tag) && isDialogShown("ConnectionNotAvailableDialogFragment")) {
                return@checkIfFragmentAttached
            }
            try {
                parentFragmentManager.beginTransaction().run {
                    add(fragment, tag)
                    commitAllowingStateLoss()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


    /**
     * True only when a DialogFragment with the tag exists in the activity's fragment manager, its
     * Dialog exists and is showing, and it is not being removed. Dialogs added to a child fragment
     * manager are not found here. When detached, requireActivity throws, which is caught and
     * reported as false.
     */
    open fun isDialogShown(tag: String): Boolean {
        return try {
            val dialogFragment =
                requireActivity().supportFragmentManager.findFragmentByTag(tag) as? DialogFragment
                    ?: return false
            val dialog = dialogFragment.dialog ?: return false
            dialog.isShowing && !dialogFragment.isRemoving
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }


    /**
     * Looks in the parent fragment manager first, then the child one, and dismisses the first
     * DialogFragment found unless it is already being removed.
     */
    open fun removeDialog(tag: String) {
        try {
            val fragment = parentFragmentManager.findFragmentByTag(tag) as? DialogFragment
                ?: childFragmentManager.findFragmentByTag(tag) as? DialogFragment
            if (fragment != null && !fragment.isRemoving) {
                fragment.dismissAllowingStateLoss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The !! operators throw on a null message or label. That exception is raised inside the
     * attached-check lambda and is not caught. The dialog shares the "ErrorDialogFragment" tag, so
     * hideErrorDialog and the duplicate checks above also find it.
     */
    protected open fun showTwoOptionsDialog(
        message: String?, firstBtnLabel: String?, secondBtnLabel: String?,
        callback: ErrorTwoOptionsDialogCallback?,
    ) {
        checkIfFragmentAttached {
            val fragment = ErrorTwoOptionsDialogFragment.newInstance(
                message!!,
                firstBtnLabel!!,
                secondBtnLabel!!,
            )

            if (callback != null)
                fragment.setOnClickCallback(callback)

            this.showDialog(fragment, "ErrorDialogFragment")
        }
    }

    /**
     * Plain warning: empty confirm text, not a card, and no name or device name.
     */
    protected open fun showWarningDialog(message: String?, hasConfirm: Boolean, callback: WarningDialogCallBack?) {
        checkIfFragmentAttached {
            val fragment = WarningDialogFragment.newInstance(message!!, hasConfirm, "", false, null, null)

            if (callback != null)
                fragment.setOnClickCallback(callback)

            this.showDialog(fragment, "WarningDialogFragment")
        }

    }

    /**
     * Same as showTwoOptionsDialog but with the warning look, and it still uses the
     * "ErrorDialogFragment" tag, so hideErrorDialog dismisses it too.
     */
    protected open fun showWarningTwoOptionsDialog(
        message: String?, firstBtnLabel: String?, secondBtnLabel: String?,
        callback: ErrorTwoOptionsDialogCallback?,
    ) {
        checkIfFragmentAttached {
            val fragment = ErrorTwoOptionsDialogFragment.newInstance(
                message!!,
                firstBtnLabel!!,
                secondBtnLabel!!,
                hasWarning = true,
            )

            if (callback != null)
                fragment.setOnClickCallback(callback)

            this.showDialog(fragment, "ErrorDialogFragment")
        }

    }


    /**
     * Card-style warning variant; the confirm text is fixed to empty.
     */
    protected open fun showWarningDialog(
        message: String?, hasConfirm: Boolean, isCard: Boolean, name: String?, deviceName: String?,
        callback: WarningDialogCallBack?,
    ) {
        checkIfFragmentAttached {
            val fragment = WarningDialogFragment.newInstance(
                message!!,
                hasConfirm,
                "",
                isCard,
                name,
                deviceName,
            )

            if (callback != null)
                fragment.setOnClickCallback(callback)

            this.showDialog(fragment, "WarningDialogFragment")
        }

    }

    /**
     * confirmText has a default but comes before required parameters, so callers must name the
     * later arguments to leave it out.
     */
    protected open fun showWarningDialog(
        message: String?,
        hasConfirm: Boolean,
        confirmText: String = "",
        isCard: Boolean,
        name: String?,
        deviceName: String?,
        callback: WarningDialogCallBack?,
    ) {
        checkIfFragmentAttached {
            val fragment = WarningDialogFragment.newInstance(
                message!!,
                hasConfirm,
                confirmText,
                isCard,
                name,
                deviceName,
            )

            if (callback != null)
                fragment.setOnClickCallback(callback)

            this.showDialog(fragment, "WarningDialogFragment")
        }

    }

    /**
     * Shown non-cancelable on the parent fragment manager; skipped when detached or while the
     * connection dialog is visible. No result callback is set here, so any result handling lies
     * with the data or the dialog itself.
     */
    fun showChoiceFwVersionComposeDialog(
        choiceFwVersionData: ChoiceFwVersionData,
    ) {

        checkIfFragmentAttached {

            if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
                return@checkIfFragmentAttached
            }

            val dialog = ChoiceFwVersionFragment.newInstance(choiceFwVersionData)
            dialog.apply {
                isCancelable = false
                show(this@WizardDialogBaseFragment.parentFragmentManager, ChoiceFwVersionFragment.TAG)
            }
        }

    }

    /**
     * Dismisses whatever DialogFragment holds the "ErrorDialogFragment" tag in the parent manager,
     * which includes the two-option and warning-two-option dialogs. There is no try/catch, so
     * calling it while the fragment has no fragment manager throws.
     */
    protected open fun hideErrorDialog() {
        val prev = parentFragmentManager.findFragmentByTag("ErrorDialogFragment") as? DialogFragment
            ?: return
        prev.dismissAllowingStateLoss()
    }

    /**
     * Non-cancelable, so onDone is the only way out; skipped while detached or while the
     * connection dialog is visible.
     */
    fun showSuccessDialog(
        onDone: (() -> Unit)? = null,
    ) {
        checkIfFragmentAttached {
            if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
                return@checkIfFragmentAttached
            }
            val successDialog = SuccessDialog.newInstance()
            successDialog.apply {
                this.onDone = onDone
                isCancelable = false
                show(this@WizardDialogBaseFragment.parentFragmentManager, SuccessDialog.TAG)
            }
        }
    }

    /**
     * All texts and the background are optional resource ids. message is passed on as the dialog's
     * messageHeader.
     */
    fun showLoadingDialog(
        onCancel: (() -> Unit)? = null,
        backgroundImage: Int? = null,
        title: Int? = null,
        header: Int? = null,
        message: Int? = null,
    ) {
        checkIfFragmentAttached {
            if (isDialogShown("ConnectionNotAvailableDialogFragment")) {
                return@checkIfFragmentAttached
            }
            // Any loading dialog already under the same tag is dismissed first, so repeated calls
            // replace it instead of stacking copies.
            hideLoadingDialog()
            val loadingDialog = LoadingDialog.newInstance(
                backgroundImage = backgroundImage,
                title = title,
                header = header,
                messageHeader = message,
            )
            loadingDialog.apply {
                this.onCancel = onCancel
                isCancelable = false
                show(this@WizardDialogBaseFragment.parentFragmentManager, LoadingDialog.TAG)
            }
        }
    }

    /**
     * Safe to call when no loading dialog exists: a missing fragment is a no-op and exceptions,
     * such as having no fragment manager while detached, are printed and swallowed.
     */
    fun hideLoadingDialog() {
        try {
            val fragment =
                parentFragmentManager.findFragmentByTag(LoadingDialog.TAG) as? DialogFragment
            fragment?.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Only one left button is visible at a time; EXIT can be chosen only by calling
     * setToolbarButton directly.
     */
    enum class LeftButton {
        BACK,
        CLOSE,
        EXIT,
    }

    /**
     * Only one right button is visible at a time.
     */
    enum class RightButton {
        NEXT,
        CONFIRM,
    }
}
