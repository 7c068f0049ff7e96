/*
 * Pairs a Nordic mesh MeshMessage with an Int dest value.
 */
package com.talraren.p406.data.model

import androidx.compose.runtime.Stable
import no.nordicsemi.android.mesh.transport.MeshMessage

@Stable
class DestinationMeshMessage(
	val dest: Int,
    val message: MeshMessage
)
