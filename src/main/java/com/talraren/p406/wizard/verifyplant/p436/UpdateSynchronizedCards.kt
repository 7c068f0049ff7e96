/*
 * Applies card relation sync results to the card repository for the current mesh device, deleting
 * or rewriting each relation in list order.
 */
package com.talraren.p406.wizard.verifyplant.p436

import com.talraren.p406.data.model.entities.DeviceMeshCardCrossRef

internal fun VerifyCardsCoherenceOperationViewModel.updateSynchronizedCardsTask(cardsRelations: List<VerifyCardsCoherenceOperationViewModel.CardRelationSync>) {
    cardsRelations.forEach { cardRelationSync ->
        if (cardRelationSync.relation.isDeleted) {
            cardRepository.deleteRelationById(deviceMesh.unicast_address, cardRelationSync.card.idCard)
        } else {
            // A relation not marked deleted is written back as a cross-reference keyed by the
            // device's unicast address and the card id, keeping the relation's position.
            cardRepository.updateCardAndDevice(
                DeviceMeshCardCrossRef(
                    deviceMesh.unicast_address,
                    cardRelationSync.card.idCard,
                    true,
                    false,
                    cardRelationSync.relation.position),
            )
        }
    }
}
