/*
 * Navigation actions for A151: a forward action to A152, identified only by its resource id and
 * carrying no arguments, and the association pop, which is delegated to
 * NavGatewayAssociationDirections. The private constructor leaves the companion functions as the
 * only entry points.
 */
package com.talraren.p406.gwassociation

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayAssociationDirections
import com.talraren.p406.R

class GatewayAssociationA151FragmentDirections private constructor() {
  companion object {
    fun actionGatewayAssociationA151FragmentToGatewayAssociationA152Fragment(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gateway_association_a151_fragment_to_gateway_association_a152_fragment)

    fun actionGatewayAssociationPop(): NavDirections = NavGatewayAssociationDirections.actionGatewayAssociationPop()
  }
}
