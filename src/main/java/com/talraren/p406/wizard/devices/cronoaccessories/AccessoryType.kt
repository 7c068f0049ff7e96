/*
 * Accessory kinds, with NONE for when no accessory kind applies.
 */
package com.talraren.p406.wizard.devices.cronoaccessories

enum class AccessoryType {
    MAGNETIC_CONTACT,
    MAGNETIC_CONTACT_WIRED,
    NONE
}
