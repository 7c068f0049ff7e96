/*
 * Describes the app in an update-check request; specific may be null.
 */
package com.talraren.p406.cloud.model.forceupdate

class AppInfo(var bundle: String,
                    var ver: String,
                    var build: String,
                    var os: String,
                    var app_lang: String,
                    var specific: Specif?
)
