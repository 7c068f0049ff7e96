/*
 * Pager adapter that serves fragments from a list, where list order is page order and the page
 * count is the list size.
 */
package com.talraren.p406.utils

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(fm: FragmentManager) : FragmentPagerAdapter(fm) {
    var fragmentList: MutableList<Fragment> = ArrayList()

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    override fun getCount(): Int {
        return fragmentList.size
    }

    /**
     * Appends a page at the end; ArrayList.add always returns true.
     */
    fun addFragments(fragment: Fragment): Boolean {
        return fragmentList.add(fragment)
    }
}
