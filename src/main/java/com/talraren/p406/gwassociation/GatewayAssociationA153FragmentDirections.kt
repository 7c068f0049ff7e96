/*
 * Exposes this wizard step's navigation directions as static factories. One returns an
 * argument-free action for a fixed action id. The other delegates to the graph-wide pop action.
 */
package com.talraren.p406.gwassociation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

import com.talraren.p406.NavGatewayAssociationDirections
import com.talraren.p406.R

class GatewayAssociationA153FragmentDirections private constructor() {
  companion object {
    fun actionGatewayAssociationA152FragmentToGatewayAssociationA154Fragment():
        NavDirections = ActionOnlyNavDirections(R.id.action_gateway_association_a152_fragment_to_gateway_association_a154_fragment)

    fun actionGatewayAssociationPop(): NavDirections =
        NavGatewayAssociationDirections.actionGatewayAssociationPop()
  }
}
