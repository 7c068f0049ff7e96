/*
 * Wraps the two Long ids given to the companion factory in a NavDirections object. Its action id
 * is a fixed resource, and its arguments Bundle stores the ids under the keys "dmId" and
 * "accessoryId". The private constructors leave that factory as the only way to build one.
 */
package com.talraren.p406.wizard.devices.magneticcontact.editsystemfunction.delete

import android.os.Bundle
import androidx.navigation.NavDirections
import com.talraren.p406.R

class MagneticContactWiredDeleteFragmentDirections private constructor() {
  private data class ActionMagneticContactWiredDeleteFragmentToNavMagneticContactEnablingPid(
    val dmId: Long,
    val accessoryId: Long
  ) : NavDirections {
    override val actionId: Int =
        R.id.action_magneticContactWiredDeleteFragment_to_nav_magnetic_contact_enabling_pid

    /**
     * A new Bundle is built on every read, so editing a returned Bundle does not change these
     * directions.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("dmId", this.dmId)
        result.putLong("accessoryId", this.accessoryId)
        return result
      }
  }

  companion object {
    fun actionMagneticContactWiredDeleteFragmentToNavMagneticContactEnablingPid(
      dmId: Long,
      accessoryId: Long
    ): NavDirections =
        ActionMagneticContactWiredDeleteFragmentToNavMagneticContactEnablingPid(dmId, accessoryId)
  }
}
