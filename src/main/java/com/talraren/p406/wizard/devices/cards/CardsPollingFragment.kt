/*
 * Reads access cards through a Bluetooth mesh device and gathers them in a temporary list that is
 * saved when the user confirms. Connection runs as a chain: initStartScan scans, deviceFound
 * triggers connect, and isDeviceReady starts card-read polling in CardsPollingViewModel. The view
 * model's LiveData then opens dialogs for naming a card, choosing a timed or untimed type, a
 * duplicate card, the card limit or an error. Polling is stopped while a dialog is in charge,
 * restarted when certain dialogs close or are cancelled, and stopped again when the view is torn
 * down. After saving, an animation plays, and its end navigates back to the card list.
 */
package com.talraren.p406.wizard.devices.cards

import android.animation.Animator
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.talraren.p406.R
import com.talraren.p406.activities.MainActivity
import com.talraren.p406.ble.BleMeshManager
import com.talraren.p406.ble.provisioning.utils.BleConnection
import com.talraren.p406.ble.viewmodel.ConnectionViewModel
import com.talraren.p406.data.model.DeviceType
import com.talraren.p406.databinding.CardsPollingFragmentBinding
import com.talraren.p406.utils.Constants
import com.talraren.p406.utils.connectionManager.ConnectionManager
import com.talraren.p406.utils.error.ErrorDialogCallback
import com.talraren.p406.wizard.devices.adapters.CardListener
import com.talraren.p406.wizard.devices.adapters.CardsListAdapter
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel
import com.talraren.p406.wizard.devices.cards.type.CardFunctionalityType
import com.talraren.p406.wizard.devices.cards.type.TimedCardType
import com.talraren.p406.wizard.generic.ToolbarModel
import com.talraren.p406.wizard.generic.WizardDialogBaseFragment
import com.talraren.p406.wizard.groups.choice_action.BaseButton
import com.talraren.p406.wizard.groups.choice_action.ChoiceActionData
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import timber.log.Timber
import java.util.Locale
import javax.inject.Inject

/**
 * Acts as the card row listener for edit and delete, and as MainActivity's Bluetooth state
 * listener, besides serving as the wizard dialog.
 */
class CardsPollingFragment : WizardDialogBaseFragment(),
    HasAndroidInjector, CardListener, MainActivity.BluetoothStateInterface {

    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * deviceMesh from the navigation arguments is used to build the view model, to pick the
     * animation, to filter the scan and to pop back to the card list for the same device.
     */
    private val mArgs: CardsPollingFragmentArgs by navArgs()

    private lateinit var mApp: Application

    private lateinit var mViewModel: CardsPollingViewModel

    private lateinit var mBinding: CardsPollingFragmentBinding

    private lateinit var mAdapter: CardsListAdapter

    /**
     * Created on first access, which happens in onViewCreated, and scoped to this fragment through
     * ViewModelProvider(this), so it survives view recreation within the fragment.
     */
    val connectionViewModel: ConnectionViewModel by lazy {
        ViewModelProvider(
            this, ConnectionViewModel.Factory(requireActivity().application)
        ).get(ConnectionViewModel::class.java)
    }

    /**
     * Used only for connection-state errors: retry does nothing, and close pops the back stack
     * without passing deviceMesh.
     */
    private val connectionErrorCallback = object : ErrorDialogCallback {

        override fun onRetryButton() {
        }

        override fun onCloseButton() {
            popBackStack()
        }
    }

    /**
     * A retry from the base error dialog restarts the scan from the beginning, not just the
     * polling.
     */
    override fun onErrorRetryButton() {
        initStartScan()
    }

    /**
     * The isAdded guard keeps navigate from running once the fragment is detached.
     */
    override fun onErrorCloseButton() {
        if (isAdded) {
            navigate(
                CardsPollingFragmentDirections.actionCardListFragmentPop(
                    mArgs.deviceMesh
                )
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = CardsPollingFragmentBinding.inflate(inflater).apply {
        // The binding is kept for later use by the animation and the list, and lifecycleOwner lets
        // the layout's data binding observe LiveData.
        mBinding = this
        lifecycleOwner = this@CardsPollingFragment
    }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mApp = requireActivity().application
        // Built directly rather than through a ViewModelProvider, so each onViewCreated creates a
        // fresh instance with an empty state.
        mViewModel = CardsPollingViewModel(
            mApp,
            ToolbarModel(getString(R.string.new_access_title_card)),
            mApp.getString(R.string.add_card_header_message),
            mArgs.deviceMesh
        )
        mBinding.viewModel = mViewModel
        mViewModel.setToolbarInteractions(this)

        // Only the Access_Intercom_LFP type replaces the layout's default polling animation with
        // the intercom asset.
        if (mArgs.deviceMesh.type == DeviceType.Access_Intercom_LFP) {
            mBinding.animationPollingCard.setAnimation("animation_nfc_card_approaches_to_intercom.json")
        }

        // connectionState is nullable, so no observer is attached when it is null; this observer
        // uses the fragment lifecycle, not the view lifecycle.
        connectionViewModel.connectionManager.meshViewModel.connectionState?.observe(this) {
            Timber.i("CONNECTION STATE - %s", it.message)
            if (it.hasError()) {
                showErrorDialog(
                    getString(R.string.error_bluetooth_transmission_to_device),
                    connectionErrorCallback,
                    hideRetryBtn = false, showOpacity = true
                )
            }
        }

        // Polling is stopped first so that no further reads arrive while the error dialog is
        // shown.
        mViewModel.errorMessage.observe(viewLifecycleOwner) {
            mViewModel.stopCardReadPolling()
            showErrorDialog(message = it, callback = mErrorDialogCB, hideRetryBtn = false, showOpacity = true)
        }

        // The emitted value is the card code that was read; a null or blank value opens no dialog.
        mViewModel.showNewAssignCardNameDialog.observe(this) {
            if (!it.isNullOrBlank()) {
                showDialogAssignCardName(it)
            }
        }

        // Only true opens the duplicate dialog; false is ignored.
        mViewModel.cardAlreadyExists.observe(this) {
            if (it) {
                showDialogCardAlreadyExist()
            }
        }

        // A false value is ignored. On true, the blur turns on and the listener waits for the save
        // animation to finish.
        mViewModel.cardsSaved.observe(this) {
            if (!it) return@observe
            mViewModel.visBlur.value = true
            mBinding.animationView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationEnd(animation: Animator) {
                    // The listener removes itself on the first end, so a later replay of the
                    // animation cannot navigate a second time.
                    mBinding.animationView.removeAllAnimatorListeners()
                    if (isAdded) {
                        navigate(
                            CardsPollingFragmentDirections.actionCardListFragmentPop(
                                mArgs.deviceMesh
                            )
                        )
                        mViewModel.stopCardReadPolling()
                    }
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
        }
        // INSERT_CARD puts the adapter in its insert mode; row clicks come back through
        // onClickCardEdit and onClickCardDelete.
        mAdapter = CardsListAdapter(this, CardFunctionalityType.INSERT_CARD)
        mBinding.cardsList.layoutManager = LinearLayoutManager(activity)
        mBinding.cardsList.adapter = mAdapter
        // notifyDataSetChanged after submitList rebinds every row on each emission.
        mViewModel.cards.observe(this) {
            mAdapter.submitList(it)
            mAdapter.notifyDataSetChanged()
        }
        mViewModel.showErrorDialogCardLimit.observe(this) {
            if (it) showErrorDialogCardLimit()
        }
        initConnectionListeners()
    }


    /**
     * These three observers follow the view lifecycle and carry the scan→connect→ready chain that
     * ends in polling.
     */
    private fun initConnectionListeners() {
        connectionViewModel.errorLiveData
            .observe(viewLifecycleOwner) { error ->
                val errorMsg =
                    if (error.type == ConnectionManager.ErrorType.SCAN_TIMEOUT)
                        getString(R.string.no_device_found)
                    else
                        error.message
                showErrorDialog(errorMsg, mErrorDialogCB)
            }

        connectionViewModel.deviceFound
            .observe(viewLifecycleOwner) { result ->
                val device = result.device
                connectionViewModel.connectionManager.meshViewModel.connect(
                    requireContext(),
                    device,
                    false
                )
            }

        connectionViewModel.connectionManager.meshViewModel.isDeviceReady().observe(viewLifecycleOwner) {
            // Bluetooth is checked again when the device reports ready. Polling starts only if it
            // is enabled; otherwise the err_0111 dialog is shown.
            BleConnection.checkBluetooth(requireContext()) {
                it.onEnabled {
                    mViewModel.startCardReadPolling()
                }
                it.onDisabled {
                    showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
                }
            }
        }


    }

    /**
     * The scan starts only when checkAndActivateBluetoothWithLauncher returns true. When Bluetooth
     * is off, nothing happens here, and onBluetoothStateChanged calls this again once Bluetooth
     * turns on.
     */
    fun initStartScan() {
        if (BleConnection.checkAndActivateBluetoothWithLauncher(this)) {
            // The filter covers the device type and the mesh proxy UUID, with a timeout specific
            // to card reading; a timeout comes back through errorLiveData as SCAN_TIMEOUT.
            connectionViewModel.scan(
                this, mArgs.deviceMesh.type,
                filterUuid = BleMeshManager.MESH_PROXY_UUID,
                scanTimeout = Constants.SCAN_TIMEOUT_CARD
            )
        }
    }

    /**
     * Any state change stops polling first. Enabling runs the whole chain again from the scan,
     * while disabling shows the same error as the ready check.
     */
    override fun onBluetoothStateChanged(bluetoothEnabled: Boolean) {
        mViewModel.stopCardReadPolling()
        if (bluetoothEnabled)
            initStartScan()
        else
            showErrorDialog(getString(R.string.error_descr_err_0111), mErrorDialogCB)
    }

    // GESTIONE DIAG/MENU/MAIN

    private fun showErrorDialogCardLimit() {
        // Closing the card-limit dialog calls clearLastCodeAllPid(false), and retry does nothing;
        // polling is not restarted here.
        showErrorDialog(
            getString(R.string.error_descr_err_0150),
            object : ErrorDialogCallback {
                override fun onRetryButton() {}

                override fun onCloseButton() {
                    hideErrorDialog()
                    mViewModel.clearLastCodeAllPid(false)
                }
            },
            hideRetryBtn = false, showOpacity = true
        )
    }

    private fun showDialogCardAlreadyExist() {
        // Both buttons resume polling so the user can present another card; only close also hides
        // the dialog.
        showErrorDialog(
            message = mApp.getString(R.string.card_already_present_in_device),
            callback = object : ErrorDialogCallback {
                override fun onRetryButton() {
                    mViewModel.startCardReadPolling()
                }

                override fun onCloseButton() {
                    mViewModel.startCardReadPolling()
                    hideErrorDialog()
                }
            }
        )
    }

    /**
     * Asks whether the card is timed. When the name is empty, the raw value is shown instead; for
     * example, name "" and value "A1" put "A1" in both the message and the coloured chunk.
     */
    fun showCardTypeSelectionDialog(
        cardName: String,
        cardValue: String
    ) {

        val message = String.format(
            Locale.getDefault(), getString(
                R.string.card_type_selection_message,
            ), cardName.ifEmpty { cardValue }
        )

        // Button ids are the TimedCardType values, so the click callback can map the id straight
        // back to the type passed to showTempCardList.
        showChoiceActionComposeDialog(
            choiceActionData = ChoiceActionData(
                titleRes = R.string.card_type_selection_title,
                coloredMessageChunk = cardName.ifEmpty { cardValue },
                message = message,
                customButtonList = listOf(
                    BaseButton.CustomButton(
                        label = requireContext().getString(
                            R.string.action_title_not_timed
                        ),
                        id = TimedCardType.CARD_TYPE_NO_TIME_LIMIT.value
                    ),
                    BaseButton.CustomButton(
                        label = requireContext().getString(
                            R.string.action_title_timed
                        ),
                        id = TimedCardType.CARD_TYPE_TIME_RANGE.value
                    )
                ),
                footerMessageRes = R.string.card_type_selection_footer
            ), {
                // An id that matches neither type does nothing; choosing a type does not restart
                // polling here, and only onCancel does.
                when (it) {
                    TimedCardType.CARD_TYPE_NO_TIME_LIMIT.value -> {
                        mViewModel.showTempCardList(
                            cardName, cardValue,
                            TimedCardType.CARD_TYPE_NO_TIME_LIMIT.value
                        )
                    }

                    TimedCardType.CARD_TYPE_TIME_RANGE.value -> {
                        mViewModel.showTempCardList(
                            cardName, cardValue,
                            TimedCardType.CARD_TYPE_TIME_RANGE.value
                        )
                    }
                }
            },
            onCancel = { mViewModel.startCardReadPolling() }
        )
    }

    /**
     * Serves two paths. A newly read card uses the defaults and then asks for the type. An edit
     * passes the existing name, shows the message, skips the type choice and keeps the card's
     * current type.
     */
    private fun showDialogAssignCardName(
        newCardValue: String,
        newCardName: String? = null,
        showMessage: Boolean = false,
        showTypeSelection: Boolean = true,
        type: Int = TimedCardType.CARD_TYPE_NO_TIME_LIMIT.value,
    ) {
        // Removing any dialog already under the tag keeps at most one naming dialog on screen.
        removeDialog(AssignCardNameFragment.TAG)
        val fragment = AssignCardNameFragment.newInstance(newCardValue, newCardName, showMessage)
        fragment.setOnClickListener(object : AssignCardNameFragment.OnClickListener {
            override fun onConfirmButtonClicked(cardName: String, cardValue: String) {
                // The naming dialog is dismissed before the type dialog opens or the temporary
                // list is updated.
                fragment.dismiss()

                if (showTypeSelection)
                    showCardTypeSelectionDialog(cardName, cardValue)
                else mViewModel.showTempCardList(cardName, cardValue, type)

            }

            override fun onClickButtonClose() {
                mViewModel.startCardReadPolling()
                fragment.dismiss()
            }

        })
        // Polling stops while the user types. Close restarts it, but confirm leaves it stopped
        // until the next step restarts it.
        mViewModel.stopCardReadPolling()
        fragment.show(
            parentFragmentManager,
            AssignCardNameFragment.TAG
        )
    }

    /**
     * Polling and pending timeout callbacks are cleared before the view goes away, so no read or
     * timeout fires into a destroyed view.
     */
    override fun onDestroyView() {
        mViewModel.stopCardReadPolling()
        mViewModel.showNewAssignCardNameDialog.removeObservers(this)
        // errorMessage was observed with viewLifecycleOwner, so it is removed with that owner; the
        // others were registered with the fragment itself.
        mViewModel.errorMessage.removeObservers(viewLifecycleOwner)
        mViewModel.cardAlreadyExists.removeObservers(this)
        mViewModel.cardsSaved.removeObservers(this)
        mViewModel.mTimeoutHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onAttach(context: Context) {
        // Dagger Android needs the injection before super.onAttach so that androidInjector is set
        // before any child fragment asks for it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onClosePressed() {
       if (isAdded) {
            // Leaving returns to the card list for the same deviceMesh, without saving the
            // temporary cards.
            navigate(
                CardsPollingFragmentDirections.actionCardListFragmentPop(
                    mArgs.deviceMesh
                )
            )
        }
    }

    override fun onConfirmPressed() {
        // Polling stops before saving. The result arrives through cardsSaved, which plays the
        // animation and then navigates.
        mViewModel.stopCardReadPolling()
        mViewModel.saveTemporaryCards()
    }

    // CARDS LIST

    override fun onClickCardEdit(card: CardsListItemViewModel) {
        // An edit maps card.timed to a type (true→CARD_TYPE_TIME_RANGE,
        // false→CARD_TYPE_NO_TIME_LIMIT), so renaming keeps the existing type without asking
        // again.
        showDialogAssignCardName(
            card.value, card.name, showMessage = true,
            showTypeSelection = false,
            type = if (card.timed) TimedCardType.CARD_TYPE_TIME_RANGE.value
            else TimedCardType.CARD_TYPE_NO_TIME_LIMIT.value
        )
    }

    override fun onClickCardDelete(card: CardsListItemViewModel) {
        // Deletion affects only the temporary list that is still waiting for confirmation.
        mViewModel.removeTemporaryCard(card)
    }

}
