/*
 * Adapts ViewPager page changes to a lambda: only the selected page index is forwarded, while the
 * scroll-progress and scroll-state callbacks do nothing.
 */
package com.talraren.p406.utils

import androidx.viewpager.widget.ViewPager

class ViewPagerListener(private val closure: (Int) -> Unit) : ViewPager.OnPageChangeListener {

    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
        // not implemented
    }

    override fun onPageSelected(position: Int) {
        closure(position)
    }

    override fun onPageScrollStateChanged(state: Int) {
        // not implemented
    }
}
