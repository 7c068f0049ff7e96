/*
 * Maps integer codes 0 to 4 onto five role constants; valueOf(Int) gives null for any other code.
 */
package com.talraren.p406.utils

enum class ProfileRoleType(val value: Int) {
    ONLY_INST_USER_LOGGED(0),
    ONLY_ADMIN_USER_LOGGED(1),
    INST_AND_ADMIN_USER_LOGGED(2),
    INST_USER_LOGGED_ADMIN_EXISTS(3),
    ADMIN_USER_LOGGED_INST_EXISTS(4);

    companion object {
        fun valueOf(value: Int): ProfileRoleType? = values().find { it.value == value }
    }
}
