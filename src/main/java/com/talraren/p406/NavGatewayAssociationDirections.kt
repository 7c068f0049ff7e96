/*
 * Offers one argument-free NavDirections for R.id.action_gateway_association_pop through a
 * companion function of a class that cannot be instantiated.
 */
package com.talraren.p406

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections

public class NavGatewayAssociationDirections private constructor() {
  public companion object {
    public fun actionGatewayAssociationPop(): NavDirections =
        ActionOnlyNavDirections(R.id.action_gateway_association_pop)
  }
}
