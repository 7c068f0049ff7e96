/*
 * Carries the titles, messages, resource ids, extra bundle, custom button lists and display
 * options of a choice action, and moves them through an Android Parcel. Creator.createFromParcel
 * reads fields in exactly the order writeToParcel writes them, so a change to one side must be
 * mirrored on the other. Each nullable Int or Boolean is written as a presence flag (0 or 1),
 * followed by its value only when present. Button lists are written as a count, then each button's
 * own parcel form, which is read back through that button type's CREATOR.
 */
package com.talraren.p406.wizard.groups.choice_action

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable

data class ChoiceActionData(
    val title: String? = null,
    val titleRes: Int? = null,
    val message: String? = null,
    val coloredMessageChunk: String? = null,
    val messageRes: Int? = null,
    val confirmButtonLabelRes: Int? = null,
    val checkBoxLabelRes: Int? = null,
    val footerMessageRes: Int? = null,
    val bundle: Bundle? = null,
    val customButtonList: List<BaseButton.CustomButton> = ArrayList(),
    val customImageButtonList: List<BaseButton.CustomImageButton> = ArrayList(),
    val buttonWidth: Int? = 300,
    val blurBackground: Boolean? = false
) : Parcelable {
	companion object {
		/**
		 * JvmField exposes CREATOR as a static Java field, which is where Android looks for a
		 * Parcelable's creator.
		 */
		@JvmField
		val CREATOR: Parcelable.Creator<ChoiceActionData> = Creator()
	}

	class Creator : Parcelable.Creator<ChoiceActionData> {
		override fun createFromParcel(source: Parcel): ChoiceActionData =
			ChoiceActionData(
				source.readString(),
				if (source.readInt() == 0) null else source.readInt(),
				source.readString(),
				source.readString(),
				if (source.readInt() == 0) null else source.readInt(),
				if (source.readInt() == 0) null else source.readInt(),
				if (source.readInt() == 0) null else source.readInt(),
				if (source.readInt() == 0) null else source.readInt(),
				source.readBundle(ChoiceActionData::class.java.classLoader),
				mutableListOf<BaseButton.CustomButton>().apply {
					// Reads the count written by writeToParcel and then that many buttons; a count
					// of 0 adds nothing.
					repeat(source.readInt()) {
						add(BaseButton.CustomButton.CREATOR.createFromParcel(source))
					}
				},
				mutableListOf<BaseButton.CustomImageButton>().apply {
					repeat(source.readInt()) {
						add(BaseButton.CustomImageButton.CREATOR.createFromParcel(source))
					}
				},
				if (source.readInt() == 0) null else source.readInt(),
				if (source.readInt() == 0) null else source.readInt() != 0
			)

		override fun newArray(size: Int): Array<ChoiceActionData?> = arrayOfNulls(size)
	}

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(title)
		if (titleRes == null) dest.writeInt(0) else {
			dest.writeInt(1)
			writeInt(titleRes)
		}
		writeString(message)
		writeString(coloredMessageChunk)
		if (messageRes == null) dest.writeInt(0) else {
			dest.writeInt(1)
			writeInt(messageRes)
		}
		if (confirmButtonLabelRes == null) dest.writeInt(0) else {
			dest.writeInt(1)
			writeInt(confirmButtonLabelRes)
		}
		if (checkBoxLabelRes == null) dest.writeInt(0) else {
			dest.writeInt(1)
			writeInt(checkBoxLabelRes)
		}
		if (footerMessageRes == null) dest.writeInt(0) else {
			dest.writeInt(1)
			writeInt(footerMessageRes)
		}
		writeBundle(bundle)
		// The size must come before the elements so that the reader knows how many buttons to read
		// back.
		dest.writeInt(customButtonList.size)
		customButtonList.forEach { button ->
			button.writeToParcel(dest, flags)
		}
		dest.writeInt(customImageButtonList.size)
		customImageButtonList.forEach { button ->
			button.writeToParcel(dest, flags)
		}
		if (buttonWidth == null) dest.writeInt(0) else {
			dest.writeInt(1)
			writeInt(buttonWidth)
		}
		if (blurBackground == null) dest.writeInt(0) else {
			dest.writeInt(1)
			writeInt(if (blurBackground) 1 else 0)
		}
	}
}
