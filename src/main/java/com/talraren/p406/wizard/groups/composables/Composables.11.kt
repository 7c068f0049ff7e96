package com.talraren.p406.wizard.groups.composables

import android.view.MotionEvent
import androidx.annotation.DrawableRes
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.pointerInteropFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.talraren.p406.R

/**
 * Un bottone [OutlinedButton] rotondo per Compose.
 *
 * @property icon L'icona resource ID del bottone.
 * @property shape La [Shape] da applicare al bottone (default [CircleShape]).
 * @property size La dimensione fissa del bottone in [Dp].
 * @property enabled Flag che specifica se il bottone è abilitato o no.
 * @property solid Se `true` bottone con sfondo + `false` solo contorno.
 * @property paddingValues Il padding applicato al bottone.
 * @property background Risorsa ID del colore di sfondo del bottone quando [solid] è `true`.
 * @property onClick L'azione da eseguire quando il bottone viene premuto.
 */
@Composable
fun CircleButton(
    @DrawableRes icon: Int,
    shape: Shape = CircleShape,
    size: Int = 55,
    enabled: Boolean = true,
    solid: Boolean = true,
    paddingValues: PaddingValues = PaddingValues(0.dp),
    background: Int = R.color.customProgressBarColorPurple,
    onClick: () -> Unit
) {
    // Padding comes before size, so with size 55 and 8.dp padding the footprint is 71.dp square. A
    // solid button has no border, and zero content padding keeps the icon centred.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier
            .padding(paddingValues)
            .size(size.dp, size.dp),
        enabled = enabled,
        shape = shape,
        border = if (solid) null else BorderStroke(1.dp, Color.White),
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = if (solid) colorResource(id = background) else Color.Transparent,
            contentColor = Color.White
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Icon(painter = painterResource(id = icon), contentDescription = "")
    }
}

/**
 * Un bottone di testo con un colore dinamico che cambia quando viene premuto.
 *
 * @param paddingValues Il padding applicato al bottone.
 * @param text Il testo da visualizzare nel bottone.
 * @param isEnable Flag che specifica se il bottone è abilitato o no.
 * @param solid Se `true` bottone con sfondo + `false` solo contorno.
 * @param fontSize La dimensione del testo in [sp].
 * @param onClick L'azione da eseguire quando il bottone viene rilasciato.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ColoredTextButton(
    paddingValues: PaddingValues = PaddingValues(20.dp),
    text: String,
    isEnable: Boolean = true,
    solid: Boolean = false,
    fontSize: TextUnit = 22.sp,
    onClick: () -> Unit
) {
    // Kept in remember so the pressed flag survives recomposition, and it is a key of the
    // listener's remember.
    val isPressedState = remember { mutableStateOf(false) }
    val isPressed = isPressedState.value

    // Pressed takes priority over solid, and this colour does not depend on isEnable.
    val backgroundColor = when {
        isPressed -> colorResource(id = R.color.customButtonPressedColor)
        solid -> colorResource(id = R.color.colorPrimary)
        else -> Color.Transparent
    }

    // The text switches to the primary colour only while pressed and enabled.
    val textColor = when {
        isPressed && isEnable -> colorResource(id = R.color.colorPrimary)
        else -> Color.White
    }

    // Padding comes before the fixed size, so the default 20.dp padding gives a 340.dp x 95.dp
    // footprint around a 300.dp x 55.dp button.
    val finalModifier = Modifier
        .padding(paddingValues)
        .height(55.dp)
        .width(300.dp)
        .alpha(if (isEnable) 1.0f else 0.5f)

    // Il click viene gestito dagli eventi touch, il bottone stesso ha un onClick vuoto.
    val onTouchListener = remember(isPressedState, onClick) {
        { event: MotionEvent ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    isPressedState.value = true
                }
                MotionEvent.ACTION_UP -> {
                    isPressedState.value = false
                    // The pressed look is cleared first, then onClick runs on release rather than
                    // on press.
                    onClick()
                }
                // A cancelled gesture only resets the pressed look and never calls onClick.
                MotionEvent.ACTION_CANCEL -> {
                    isPressedState.value = false
                }
            }
            // Returning true for every action claims the whole gesture, so ACTION_UP and
            // ACTION_CANCEL always reach this listener and the button's own click handling never
            // sees the touch.
            true
        }
    }

    val clickableModifier = finalModifier.pointerInteropFilter(onTouchEvent = onTouchListener)

    OutlinedButton(
        onClick = { },
        modifier = clickableModifier,
        enabled = isEnable,
        shape = RoundedCornerShape(50.dp),
        border = when {
            (isPressed || solid) && !isEnable -> null
            else -> BorderStroke(1.dp, Color.White)
        },
        colors = ButtonDefaults.outlinedButtonColors(
            backgroundColor = backgroundColor,
            contentColor = Color.White
        ),
        contentPadding = PaddingValues(0.dp)
    ) {
        Text(
            text = text,
            color = textColor,
            fontSize = fontSize,
            letterSpacing = 0.sp,
        )
    }
}
