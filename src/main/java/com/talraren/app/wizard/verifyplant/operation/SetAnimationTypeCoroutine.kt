package com.talraren.app.wizard.verifyplant.operation

internal class SetAnimationTypeCoroutine (
    private val viewModel: VerifyCardsCoherenceOperationViewModel) {

    /**
     * Writes the mesh device type into setAnimation and changes no other state.
     */
    suspend fun run(){
        viewModel.setAnimation.value = viewModel.deviceMesh.type
    }
}
