/*
 * Checks whether the NFC cards a mesh device reports match the cards the repository links to that
 * device's unicast address, and records the result in the view model. run looks up the stored card
 * ids, then the card entities, and compares their values with the UIDs read from the device. When
 * either side is empty it hands the whole other side to one prep call. Otherwise each device card
 * is looked up by value and type. Mismatches go straight into diffCardList and matches into a
 * local list, and set checks then choose between prepareNoDiff and the prepDiff calls followed by
 * prepareDiff.
 */
package com.talraren.p406.wizard.verifyplant.p436

import com.talraren.p406.nfc.NfcType
import com.talraren.p406.utils.Utils
import com.talraren.p406.wizard.devices.adapters.CardsListItemViewModel

// Compares the cards read from the device with the cards stored in the database
internal class CheckCoherenceBlock (
    private val deviceCardInfoList: List<VerifyCardsCoherenceOperationViewModel.DeviceCardInfo>,
    private val viewModel: VerifyCardsCoherenceOperationViewModel) {

    suspend fun run() {
        // Device UIDs are compared as plain strings with the stored cards' value field, so a
        // stored value must equal the UID read from the device.
        val cardUidList = deviceCardInfoList.map { it.uid }

        // Collects device UIDs that were found in the database and that either match the stored
        // position or came with no position. The final check uses it to tell whether every device
        // card is accounted for.
        val cardUidDbList = ArrayList<String>()

        val cardIdsList = viewModel.cardRepository.getCardIdsByDeviceUnicastAddress(viewModel.deviceMesh.unicast_address)

        val cardEntityList = viewModel.cardRepository.getCardsByCardsIds(cardIdsList)

        val cardValuesList = cardEntityList.map { it.value }

        when {
            // in case device has no cards
            deviceCardInfoList.isEmpty() -> {
                // #1 empty device; empty database
                if (cardIdsList.isEmpty()) {
                    viewModel.prepareNoDiff()
                } else {
                    // The device is empty but the database is not, so every stored card is a
                    // difference; this passes ids, not values as the later call does.
                    viewModel.prepDiffListFromApp(cardIdsList)
                }
            }
            // in case device has cards
            else -> {
                // #2 empty database; filled device cards: all device cards are differences
                if (cardIdsList.isEmpty()){
                    viewModel.prepDiffListFromDevice(deviceCardInfoList)
                } else {
                    // Entries are appended to viewModel.diffCardList here; this block does not
                    // clear that list first.
                    for (cardInfo in deviceCardInfoList) {
                        // Kotlin enum valueOf throws IllegalArgumentException if cardInfo.type is
                        // not an NfcType name, which aborts run.
                        val card = viewModel.cardRepository.getCardByValueAndType(
                            cardInfo.uid,
                            NfcType.valueOf(cardInfo.type)
                        )
                        if (card != null) {
                            // A device card with a null position counts as matching once it is
                            // found by value and type; its relation is not read.
                            if (cardInfo.position != null) {
                                // card is present on db
                                val cardRelation = viewModel.cardRepository.getRelationDevice(
                                    viewModel.deviceMesh.unicast_address,
                                    card.idCard
                                )
                                // here we have a card on db and device with pos
                                Utils.cardsFlow(
                                    "Card on db pos: ${cardRelation?.position}" +
                                            " Card on Dev pos : ${cardInfo.position}"
                                )
                                // If no relation exists, the left side is null while
                                // cardInfo.position is not, so the card is a difference. Example:
                                // stored 3, device 5 gives a diff with incoherentPosition true;
                                // device 254 gives incoherentPosition false.
                                if (cardRelation?.position != cardInfo.position) {
                                    // #3 equal cards; position differ
                                    viewModel.diffCardList.add(
                                        CardsListItemViewModel(
                                            cardInfo.uid,
                                            cardInfo.uid,
                                            NfcType.valueOf(cardInfo.type),
                                            deviceMesh = viewModel.deviceMesh,
                                            coherenceLocation = viewModel.cardLocationList["device"],
                                            sync = true,
                                            incoherentPosition = cardInfo.position != 254
                                        )
                                    )
                                } else {
                                    // position match with card found on db
                                    cardUidDbList.add(card.value)
                                }
                            }
                            else
                                cardUidDbList.add(card.value)
                        } else {
                            // card is not present on db
                            viewModel.diffCardList.add(
                                CardsListItemViewModel(
                                    cardInfo.uid,
                                    cardInfo.uid,
                                    NfcType.valueOf(cardInfo.type),
                                    deviceMesh = viewModel.deviceMesh,
                                    coherenceLocation = viewModel.cardLocationList["device"],
                                    incoherentPosition = (cardInfo.position != null && cardInfo.position != 254)
                                )
                            )
                        }
                    }
                    // same cards on device and database: no differences
                    if (cardUidList.containsAll(cardValuesList)
                        && cardValuesList.containsAll(cardUidList)  && deviceCardInfoList.size == cardIdsList.size
                        && cardUidDbList.containsAll(cardUidList)) {
                        // All four checks must hold. The size check catches duplicates: device
                        // [A,A,B] and stored [A,B] pass both containsAll checks, but 3 ≠ 2 sends
                        // it to the else branch.
                        viewModel.prepareNoDiff()
                    } else {
                        // database cards missing on the device
                        if (!cardUidList.containsAll(cardValuesList)) {
                            // Stored card values that are absent from the device.
                            viewModel.prepDiffListFromApp(cardValuesList, cardUidList)
                        }
                        // device cards missing or misplaced in the database
                        if (!cardUidDbList.containsAll(cardUidList)) {
                            // Device UIDs that are unknown to the database or sit at a different
                            // position.
                            viewModel.prepDiffListFromDevice(cardUidList, cardUidDbList)
                        }

                        // Runs even when only the size check failed, in which case neither prep
                        // call above runs.
                        viewModel.prepareDiff()
                    }
                }
            }
        }
    }
}
