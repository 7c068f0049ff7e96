/*
 * Enumerates item kinds and maps the accessory and magnetic-contact kinds to AccessoryType and
 * MagneticContactType, with every other kind falling back to NONE or NO_CONFIG.
 */
package com.talraren.p406.wizard.generic

import com.talraren.p406.wizard.devices.cronoaccessories.AccessoryType
import com.talraren.p406.wizard.devices.magneticcontact.MagneticContactType

enum class ItemType {
    ADD_PLANT,
    ADD_AMBIENT,
    ADD_DEVICE,
    HEADER,
    ADD_GROUP,
    UPDATE,
    DELETE,
    PLANT,
    AMBIENT,
    TEST_FASE1,
    TEST_FASE2,
    TEST_FASE3,
    AMBIENT_WITH_CHILDREN,
    DEVICE_GREEN,
    DEVICE_MESH,
    PI_DEVICE,
    DEVICE_WIRED,
    GATEWAY,
    VERIFY_PLANT,
    USER_MANAGEMENT,
    GATEWAY_TO_UPDATE,
    CARD_NOT_SYNCHRONIZED,
    VERIFY_PLANT_NOT_ENABLED,
    FIRMWARE_OPTIONS,
    NO_DEVICE_ASSOCIATE,
    CARD_MANAGEMENT,
    NOTHING_ASSOCIATION,
    CRONO_ACCESSORIES,
    CRONO_ACCESSORIES_WIRED,
    MAGNETIC_CONTACT_SYSTEM_FUNCTION,
    MAGNETIC_CONTACT_SYSTEM_FUNCTION_WIRED,
    PRODUCT_REGISTERED,
    PRODUCT_NOT_REGISTERED,
    PRODUCT_TO_UPDATE,
    THERMOREGULATION,
    GROUPS,
    PI_INTEGRATION;


    /**
     * The converters are extension members of the companion, so code outside ItemType needs the
     * companion in scope, for example by importing ItemType.Companion.toAccessoryType or using a
     * with(ItemType) block.
     */
    companion object{

        fun ItemType.toAccessoryType(): AccessoryType{
            return when (this){
                // Only the two crono accessory kinds give an accessory: CRONO_ACCESSORIES_WIRED
                // gives MAGNETIC_CONTACT_WIRED, and PLANT gives NONE.
                CRONO_ACCESSORIES -> AccessoryType.MAGNETIC_CONTACT
                CRONO_ACCESSORIES_WIRED -> AccessoryType.MAGNETIC_CONTACT_WIRED
                else -> AccessoryType.NONE
            }
        }

        fun ItemType.toMagneticContactType(): MagneticContactType{
            return when(this){
                // The plain kind gives ACCESS and the wired kind gives SENSOR; any other kind
                // gives NO_CONFIG.
                MAGNETIC_CONTACT_SYSTEM_FUNCTION -> MagneticContactType.ACCESS
                MAGNETIC_CONTACT_SYSTEM_FUNCTION_WIRED -> MagneticContactType.SENSOR
                else -> MagneticContactType.NO_CONFIG
            }
        }

    }
}
