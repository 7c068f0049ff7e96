/*
 * Exposes the gateway association pop action under this fragment's name by delegating to
 * NavGatewayAssociationDirections.
 */
package com.talraren.p406.gwassociation

import androidx.navigation.NavDirections
import com.talraren.p406.NavGatewayAssociationDirections

class GatewayAssociationA155FragmentDirections private constructor() {
    companion object {
        fun actionGatewayAssociationPop(): NavDirections =
            NavGatewayAssociationDirections.actionGatewayAssociationPop()
    }
}
