/*
 * Button function kinds; toStringPayload's codes skip declaration order, giving Cmd_Toggle 02 and
 * Cmd_Up 03.
 */
package com.talraren.p406.data.model

enum class ButtonFunctionType {
	None,
	Scene,
	Cmd_Up,
	Cmd_Down,
	Cmd_Toggle;

	companion object {
		fun toStringPayload(value: ButtonFunctionType): String =
			when (value) {
				None -> "00"
				Scene -> "01"
				Cmd_Toggle -> "02"
				Cmd_Up -> "03"
				Cmd_Down -> "04"
			}
	}
}
