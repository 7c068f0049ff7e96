/*
 * Holds one level of the options list: a title resource, an optional header resource and an
 * optional list of OptionType entries, and parcels itself with a flag-then-value format. Add and
 * remove replace the list with a new one instead of editing it in place.
 */
package com.talraren.p406.wizard.devices.intercom.optionslist

import android.os.Parcel
import android.os.Parcelable

public data class OptionLevel(
  public val title: Int,
  public val header: Int? = null,
  public var options: List<OptionType>? = null,
) : Parcelable {
  /**
   * Removes only the first OptionAction whose action matches; does nothing when options is null or
   * holds no match.
   */
  public fun removeOptionAction(optionActionType: OptionActionType) {
    val withValue = this.options?.filterIsInstance<OptionType.OptionAction>()?.firstOrNull { it.action == optionActionType }
    if (withValue != null) {
      this.options = this.options?.minus(withValue)
    }
  }

  /**
   * Appends an action only if none with the same action exists, so no duplicates are created; when
   * options is null the safe call leaves it null.
   */
  public fun addOptionAction(optionActionType: OptionActionType) {
    val withValue = this.options?.filterIsInstance<OptionType.OptionAction>()?.firstOrNull { it.action == optionActionType }
    if (withValue == null) {
      this.options = this.options?.plus(OptionType.OptionAction(action = optionActionType))
    }
  }

  override
  public fun describeContents(): Int = 0

  override
  public fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(this.title)
    // Each nullable field is written as a 0 or 1 flag and then its value; for example, a null
    // header and two options write title, 0, 1, 2, then both options.
    if (this.header == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(this.header)
    }
    if (this.options == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeInt(this.options!!.size)
      this.options!!.forEach { dest.writeParcelable(it, flags) }
    }
  }

  public companion object CREATOR : Parcelable.Creator<OptionLevel> {
    @Suppress("UNCHECKED_CAST")
    override
    public fun createFromParcel(parcel: Parcel): OptionLevel {
      val title = parcel.readInt()
      // Reads must follow the write order exactly, since a Parcel holds no field names; a mismatch
      // shifts every later value.
      val header = if (parcel.readInt() == 0) null else parcel.readInt()
      val optionCount = if (parcel.readInt() == 0) null else parcel.readInt()
      val options = optionCount?.let{
        val readOptions = ArrayList<OptionType?>(optionCount)
        for (i in 0 until optionCount) {
          readOptions.add(parcel.readParcelable<OptionType>(OptionLevel::class.java.classLoader))
        }
        readOptions as List<OptionType>
      }
      return OptionLevel(
        title = title,
        header = header,
        options = options,
      )
    }

    override
    public fun newArray(size: Int): Array<OptionLevel?> = arrayOfNulls<OptionLevel>(size = size)
  }
}
