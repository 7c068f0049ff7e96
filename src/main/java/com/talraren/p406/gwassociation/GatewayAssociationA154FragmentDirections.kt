package com.talraren.p406.gwassociation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.talraren.p406.NavGatewayAssociationDirections
import com.talraren.p406.R

class GatewayAssociationA154FragmentDirections private constructor() {
  companion object {
    fun actionGatewayAssociationThirdStepA154FragmentToGatewayAssociationFifthStepA155Fragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_gateway_association_third_step_a154_fragment_to_gateway_association_fifth_step_a155_fragment)

    /**
     * Reuses the graph-wide pop action, the same one this fragment's own close handler
     * navigates with.
     */
    fun actionGatewayAssociationPop(): NavDirections =
        NavGatewayAssociationDirections.actionGatewayAssociationPop()
  }
}
