/*
 * The update-check reply: a return code, plus update details that may be null.
 */
package com.talraren.p406.cloud.model.forceupdate.response

class ForceUpdateDto(
    var retcode: String,
    var update_info: UpdateInfoDto? = null
   )
