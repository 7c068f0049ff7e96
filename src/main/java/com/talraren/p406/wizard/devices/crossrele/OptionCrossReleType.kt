/*
 * Choices for the crossrele wizard step: no action, associate or disassociate.
 */
package com.talraren.p406.wizard.devices.crossrele

enum class OptionCrossReleType {
    NONE,
    ASSOCIATE,
    DISASSOCIATE
}
