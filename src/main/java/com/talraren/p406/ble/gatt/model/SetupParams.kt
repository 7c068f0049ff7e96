/*
 * Bundles five nullable, mutable strings that can be set after construction.
 */
package com.talraren.p406.ble.gatt.model

class SetupParams(var plantuid: String?,
                  var displayname: String?,
                  var plantname: String?,
                  var deviceindex: String?,
                  var secret: String?)
