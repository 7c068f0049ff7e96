package com.talraren.p406.data.model

/** One backup file of a plant in the cloud: which file, and from which list. */
data class TalrarenBackup(val name: TalrarenBackupName, val type: TalrarenBackupType)
