package com.talraren.p406.wizard.devices.functionalities.functionalityComponents

/** A functionality set by choosing one of a fixed list of values. */
class ParametricFunctionality {
    /** Marks the enum that lists the choosable values of one parametric functionality. */
    interface FunctionValues
}
