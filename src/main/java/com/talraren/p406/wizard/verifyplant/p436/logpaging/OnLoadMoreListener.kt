/*
 * A callback interface with one method, onLoadMore, which takes no arguments and returns nothing.
 */
package com.talraren.p406.wizard.verifyplant.p436.logpaging

interface OnLoadMoreListener {
    fun onLoadMore()
}
