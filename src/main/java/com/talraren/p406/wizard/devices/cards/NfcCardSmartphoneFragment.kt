/*
 * Screen of the device wizard where the user taps NFC cards on the phone to collect them in a
 * temporary list before saving them to a device. Each scan comes from NfcRepository and goes to
 * the view model, whose LiveData then asks the fragment for a name dialog, a "card already
 * present" error or a card-limit error. A confirmed name leads to a timed or not-timed choice and
 * then to showTempCardList, while confirming the screen saves the temporary cards. The shared
 * isDialogVisible flag makes scans be ignored while any of these dialogs is open. When the save
 * completes, a success animation plays and the fragment then pops back, carrying deviceMesh.
 */
package com.talraren.p406.wizard.devices.cards

import android.animation.Animator
import android.content.Context
import android.nfc.NfcAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.talraren.p406.R
import com.talraren.p406.databinding.NfcCardSmartphoneFragmentBinding
import com.talraren.p406.nfc.NfcFragmentDelegate
import com.talraren.p406.nfc.di.NfcInfo
import com.talraren.p406.nfc.di.NfcRepository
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
import java.util.Locale
import javax.inject.Inject

/**
 * Also acts as the CardListener for the list adapter, so edit and delete taps on a row come back
 * here.
 */
class NfcCardSmartphoneFragment : WizardDialogBaseFragment(), HasAndroidInjector,
    CardListener {
    private lateinit var mAdapter: CardsListAdapter

    @Inject
    internal lateinit var androidInjector: DispatchingAndroidInjector<Any>

    /**
     * Nullable and injected through its setter; whatever value it holds is handed as-is to
     * NfcFragmentDelegate in onCreate.
     */
    @set:Inject
    var nfcAdapter: NfcAdapter? = null

    @Inject
    lateinit var nfcRepository: NfcRepository

    private lateinit var viewModel: NfcCardSmartphoneViewModel

    private lateinit var binding: NfcCardSmartphoneFragmentBinding

    /**
     * Supplies deviceMesh, which is both given to the view model and passed back in every pop
     * action.
     */
    private val args: NfcCardSmartphoneFragmentArgs by navArgs()

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Injection must run here, before onCreate reads nfcAdapter, and before onResume reads
        // nfcRepository.
        AndroidSupportInjection.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The delegate is built for its side effects and no reference to it is kept; its callback
        // pops the back stack, so the screen is left when that callback fires.
        NfcFragmentDelegate(this, nfcAdapter, getString(R.string.smartphone_nfc_required_dialog)) { popBackStack() }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = NfcCardSmartphoneFragmentBinding.inflate(inflater).apply {
            lifecycleOwner = this@NfcCardSmartphoneFragment
        }
        return binding.root
    }

    companion object {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val toolbarModel = ToolbarModel(resources.getString(R.string.management_nfc_card_title))

        // The view model is built here and not in onCreate, so it exists only from this point;
        // onResume depends on that order.
        viewModel = NfcCardSmartphoneViewModel(
            requireActivity().application,
            toolbarModel,
            resources.getString(R.string.add_card_offline_on_smartphone_text),
            args.deviceMesh
        )

        viewModel.setToolbarInteractions(this)

        binding.viewModel = viewModel

        viewModel.showNewAssignCardNameDialog.observe(this) {
            showDialogAssignCardName(it)
        }

        viewModel.isCardAlreadyConfigured.observe(this) {
            if (it) showDialogCardAlreadyExist()
        }

        // A false value is ignored, so only a completed save starts the exit sequence.
        viewModel.isSaveComplete.observe(this) {
            if (!it) return@observe

            viewModel.isSuccessAnimationPlayable.postValue(true)
            binding.successAnimation.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    // The listener removes itself before navigating, so a later true from
                    // isSaveComplete adds a fresh listener instead of stacking a second one that
                    // would navigate again.
                    binding.successAnimation.removeAllAnimatorListeners()
                    val action =
                        NfcCardSmartphoneFragmentDirections.actionNfcCardSmartphoneFragmentPop(
                            args.deviceMesh
                        )
                    navigate(action)
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

            })
        }

        mAdapter = CardsListAdapter(this, CardFunctionalityType.INSERT_CARD)
        binding.cardList.apply {
            this.layoutManager = LinearLayoutManager(activity)
            this.adapter = mAdapter
        }

        viewModel.cards.observe(this) {
            // notifyDataSetChanged forces a full rebind even when submitList gets the same list
            // instance and would otherwise see no change.
            this.mAdapter.submitList(it)
            this.mAdapter.notifyDataSetChanged()
        }

        viewModel.showErrorDialogCardLimit.observe(this) {
            if (it) showErrorDialogCardLimit()
        }

    }

    override fun onResume() {
        super.onResume()

        // Dropping earlier observers first keeps repeated resumes from stacking several observers
        // that would each handle the same scan.
        nfcRepository.nfcInfo.removeObservers(viewLifecycleOwner)
        nfcRepository.nfcInfo.observe(viewLifecycleOwner) {
            // Each scan event is consumed once, so it is handled once even after observers are
            // re-registered.
            it.getContentIfNotHandled()?.let { nfcInfo ->
                // Scanned cards are ignored while a dialog is shown
                if (!viewModel.isDialogVisible.value!!) {
                    viewModel.handleScannedNfcCard(nfcInfo)
                }
            }
        }
    }

    private fun showErrorDialogCardLimit() {
        // Both buttons reset the flag so scanning resumes, but only close also hides the dialog.
        showErrorDialog(getString(R.string.error_descr_err_0150), object : ErrorDialogCallback {
            override fun onCloseButton() {
                hideErrorDialog()
                viewModel.isDialogVisible.postValue(false)
            }

            override fun onRetryButton() {
                viewModel.isDialogVisible.postValue(false)
            }
        }, false)
        viewModel.isDialogVisible.postValue(true)
    }

    private fun showDialogCardAlreadyExist() {
        showErrorDialog(getString(R.string.card_already_present_in_device),
            object : ErrorDialogCallback {
                override fun onCloseButton() {
                    hideErrorDialog()
                    viewModel.isDialogVisible.postValue(false)
                }

                override fun onRetryButton() {
                    viewModel.isDialogVisible.postValue(false)
                }
            }, false)
        viewModel.isDialogVisible.postValue(true)
    }

    private fun showDialogAssignCardName(
        nfcInfo: NfcInfo,
        cardName: String? = null,
        showMessage: Boolean = false,
        showTypeSelection: Boolean = true,
        type: Int = TimedCardType.CARD_TYPE_NO_TIME_LIMIT.value
    ) {
        // New scans reach this with the defaults: no prefilled name, no message, and type
        // selection on.
        val dialog = AssignCardNameFragment.newInstance(nfcInfo.uid, cardName, showMessage)
        dialog.setOnClickListener(object : AssignCardNameFragment.OnClickListener {
            override fun onConfirmButtonClicked(cardName: String, cardValue: String) {
                dialog.dismiss()
                viewModel.isDialogVisible.postValue(false)

                // For an edit from onClickCardEdit, showTypeSelection is false and the card keeps
                // the type passed in, so the choice dialog is skipped.
                if (showTypeSelection) {
                    showCardTypeSelectionDialog(cardName, nfcInfo)
                } else {
                    viewModel.showTempCardList(cardName, nfcInfo, type)
                }
            }

            override fun onClickButtonClose() {
                dialog.dismiss()
                viewModel.isDialogVisible.postValue(false)
            }
        })

        dialog.show(parentFragmentManager, null)
        viewModel.isDialogVisible.postValue(true)
    }

    fun showCardTypeSelectionDialog(newCardName: String, nfcInfo: NfcInfo) {
        // The uid stands in only for the displayed text. For an empty name with uid "04A1", the
        // message and its coloured chunk show "04A1".
        val cardName = if (newCardName.isNullOrEmpty()) nfcInfo.uid else newCardName
        viewModel.isDialogVisible.postValue(true)
        showChoiceActionComposeDialog(
            ChoiceActionData(
                titleRes = R.string.card_type_selection_title,
                message = String.format(
                    Locale.getDefault(),
                    getString(R.string.card_type_selection_message),
                    cardName
                ),
                coloredMessageChunk = cardName,
                customButtonList = listOf(
                    BaseButton.CustomButton(
                        requireContext().getString(R.string.action_title_not_timed),
                        TimedCardType.CARD_TYPE_NO_TIME_LIMIT.value
                    ),
                    BaseButton.CustomButton(
                        requireContext().getString(R.string.action_title_timed),
                        TimedCardType.CARD_TYPE_TIME_RANGE.value
                    )
                ),

                footerMessageRes = R.string.card_type_selection_footer
            ),
            onCustomButtons = { id ->
                viewModel.isDialogVisible.postValue(false)

                if (id == TimedCardType.CARD_TYPE_NO_TIME_LIMIT.value) {
                    // The view model gets newCardName as entered, possibly empty, not the uid
                    // fallback used for display.
                    viewModel.showTempCardList(newCardName, nfcInfo, TimedCardType.CARD_TYPE_NO_TIME_LIMIT.value)
                } else if (id == TimedCardType.CARD_TYPE_TIME_RANGE.value) {
                    viewModel.showTempCardList(newCardName, nfcInfo, TimedCardType.CARD_TYPE_TIME_RANGE.value)
                }
            }, onCancel = {
                viewModel.isDialogVisible.postValue(false)
            })
    }


    override fun onConfirmPressed() {
        super.onConfirmPressed()
        // Saving runs after the base handling; completion comes back through isSaveComplete, which
        // drives the animation and navigation.
        viewModel.saveTemporaryCards()
    }

    override fun onClickCardEdit(card: CardsListItemViewModel) {
        // A timed card maps to TIME_RANGE and any other card to NO_TIME_LIMIT, so an edit keeps
        // the card's current type.
        val cardType = if (card.timed) TimedCardType.CARD_TYPE_TIME_RANGE.value else TimedCardType.CARD_TYPE_NO_TIME_LIMIT.value
        // An NfcInfo is rebuilt from the row's value and type so the edit reuses the scan dialog,
        // with the name prefilled, the message shown and type selection off.
        showDialogAssignCardName(NfcInfo(card.value, card.type), card.name, true, false, cardType)
    }

    override fun onClickCardDelete(card: CardsListItemViewModel) {
        // Removes the card only from the temporary list; nothing is saved until confirm.
        viewModel.removeTemporaryCard(card)
    }

    override fun onClosePressed() {
        // Closing pops with the same deviceMesh as a successful save, but it neither saves nor
        // plays the animation.
        val action =
            NfcCardSmartphoneFragmentDirections.actionNfcCardSmartphoneFragmentPop(args.deviceMesh)
        navigate(action)
    }
}
