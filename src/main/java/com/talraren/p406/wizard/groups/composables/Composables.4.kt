package com.talraren.p406.wizard.groups.composables

import androidx.compose.runtime.Composable
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.BaseFunctionality
import com.talraren.p406.wizard.devices.functionalities.functionalityComponents.FunctionalityContainer

// Picks the composable for each kind of functionality.
@Composable
fun Functionalities(container: FunctionalityContainer, function: BaseFunctionality, onClick: (Int?)->Unit) {
    // The first matching check wins, so a functionality that matches several branches gets the
    // earliest composable.
    if(function is BaseFunctionality.CrossLinkFunctionality){
        CrossLinkFunction(container, function) { onClick(null) }
    }else if(function is BaseFunctionality.BooleanCheckBoxFunctionality){
        BooleanFunction(container, function) { onClick(null) }
    }else if(function is BaseFunctionality.CheckBoxFunctionality){
        FunctionCheckBox(container, function) { onClick(null) }
    }else if(function is BaseFunctionality.EditableTypeFunctionality){
        EditableFunction(container, function) { onClick(null) }
    }else if(function is BaseFunctionality.VerticalCheckBoxFunctionality) {
        VerticalCheckBoxFunction(function) { onClick(null) }
    }else{
        // Only the selector hands its Int argument on to onClick; every other branch reports a
        // click as null. Any type not matched above ends up here.
        FunctionSelector(container, function) { onClick(it) }
    }
}
