/*
 * Has no members; an AppInfo can carry it as specific.
 */
package com.talraren.p406.cloud.model.forceupdate

class Specif
