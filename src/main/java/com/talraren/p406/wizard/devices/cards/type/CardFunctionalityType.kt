/*
 * Names the card operations a wizard flow can perform, or NONE.
 */
package com.talraren.p406.wizard.devices.cards.type

enum class CardFunctionalityType {
    NONE,
    COPY_CARD,
    MANAGE_DEVICE,
    SYNCHRONIZE_CARD,
    INSERT_CARD,
    VERIFY_CARD_COHERENCE
}
