/*
 * Four backup types: private and common variants for both Inst and Admin.
 */
package com.talraren.p406.data.model

enum class TalrarenBackupType {
    InstPrivate,
    InstCommon,
    AdminPrivate,
    AdminCommon
}
