/*
 * Pairs a temp label with an hour for the circle views.
 */
package com.talraren.p406.utils.customviews

class HourFrame(
    var temp: String,
    var hour: Int,
    )
