/*
 * Sets the view model's setAnimation value to the device's mesh type.
 */
package com.talraren.p406.wizard.verifyplant.p436

internal class SetAnimationTypeCoroutine (
    private val viewModel: VerifyCardsCoherenceOperationViewModel) {

    suspend fun run(){
        viewModel.setAnimation.value = viewModel.deviceMesh.type
    }
}
