/*
 * Identifies each editable field of the registration address form.
 */
package com.talraren.p406.wizard.registrationproduct.registrationForm

enum class RegisterField {
    NONE, ADDRESS_NUMBER, BUILDING, CITY, COUNTRY, DESCRIPTION,
    FLOOR, NOTE, PROVINCE, STATE, STREET_ADDRESS, ZIP_CODE
}
