package com.talraren.p406.data.model

enum class ButtonFunctionPosition {
	A0,
	A1,
	B0,
	B1;

	companion object {
		/**
		 * Maps a button position to its payload position code.
		 */
		fun convertToPayloadPosition(position: ButtonFunctionPosition, isFirst: Boolean): String =
			when (position) {
				// Each non-first code is the first code plus 4 in hex, e.g. 0B becomes 0F.
				A0 -> if (isFirst) "0B" else "0F"
				A1 -> if (isFirst) "0C" else "10"
				B0 -> if (isFirst) "0D" else "11"
				B1 -> if (isFirst) "0E" else "12"
			}
	}
}
