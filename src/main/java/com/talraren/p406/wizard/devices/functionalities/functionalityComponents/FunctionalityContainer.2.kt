package com.talraren.p406.wizard.devices.functionalities.functionalityComponents

fun List<FunctionalityContainer>.getBaseFunction(baseFunctionalityClass: Class<*>): BaseFunctionality? {
    for (container in this.fold(ArrayList<BaseFunctionality>()) { acc, container ->
        run {
            acc.addAll(container.baseFunctionalities)
            acc
        }
    }) {
        if (container.javaClass == baseFunctionalityClass)
            return container
    }
    return null
}

fun FunctionalityContainer.getBaseFunction(baseFunctionalityClass: Class<*>):BaseFunctionality?{
    for (container in this.baseFunctionalities) {
        if (container.javaClass == baseFunctionalityClass)
            return container
    }
    return null
}

fun List<FunctionalityContainer>.getFunctionality(functionalityClass: Class<*>): FunctionalityContainer? {
    for (container in this) {
        if (container.javaClass == functionalityClass)
            return container
    }
    return null
}
