package com.talraren.p406.wizard.groups.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import com.talraren.p406.R

@Composable
fun PasswordTextField(
    value: String,
    modifier: Modifier = Modifier,
    enabled: Boolean = false,
    isError: Boolean = false,
    label: @Composable (() -> Unit)? = null,
    colors: TextFieldColors = TextFieldDefaults.outlinedTextFieldColors(
        backgroundColor = Color.Transparent,
        disabledBorderColor = Color.White
    ),
) {
    // Starts as true, so the value shows in clear text until the eye button is pressed. Plain
    // remember means this resets to visible whenever the composable leaves composition.
    val isPasswordVisible = remember { mutableStateOf(value = true) }

    val iconColor: Color =
        if (isPasswordVisible.value) colorResource(id = R.color.customButtonPressedColor) else colorResource(
            id = R.color.listItemIconBackground
        )

    // Weights 2:8:2 give the field 8/12 of the width. Equal side slots keep it centred. The
    // caller's modifier goes to the TextField, not this Row.
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Spazio vuoto a sinistra
        Box(modifier = Modifier.weight(2f))


        Box(modifier = Modifier.weight(8f)) {
            // readOnly with an empty onValueChange ignores typing, so only the caller's value is
            // ever shown.
            TextField(
                value = value,
                onValueChange = { },
                modifier = modifier,
                enabled = enabled,
                readOnly = true,
                textStyle = TextStyle(
                    color = Color.White,
                    fontSize = 20.sp,
                    textAlign = TextAlign.Center
                ),
                label = label,
                isError = isError,
                visualTransformation = if (isPasswordVisible.value) VisualTransformation.None else PasswordVisualTransformation(),
                singleLine = true,
                colors = colors
            )
        }

        // Flipping the state recomposes both the visual transformation and the icon tint.
        IconButton(
            onClick = { isPasswordVisible.value = !isPasswordVisible.value },
            modifier = Modifier
                .weight(2f)
                .align(alignment = Alignment.CenterVertically)
        ) {
            Icon(
                painter = painterResource(id = R.drawable.ic_eye_psw_24),
                contentDescription = "Show and hide password",
                tint = iconColor
            )
        }

    }
}
