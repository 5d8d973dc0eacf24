/*
 * Serves a fixed list of fragments to ViewPager2 through FragmentStateAdapter, where each page
 * position indexes the list directly.
 */
package com.tordetra.galnovan.utils

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class FragmentPagerAdapter(fragment: Fragment, private val mFragments: List<Fragment>) :
    FragmentStateAdapter(fragment) {


    override fun createFragment(position: Int): Fragment {
        return mFragments[position]
    }

    override fun getItemCount(): Int {
        return mFragments.size
    }
}
