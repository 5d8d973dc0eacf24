/*
 * Serves a fixed list of fragments, with optional titles, to a ViewPager.
 * BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT resumes only the current page's fragment.
 */
package com.tordetra.galnovan.base.view

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class BaseViewPagerAdapter<T : Fragment> (fm: FragmentManager, val fragmentList: List<T>, val titles: List<String> = emptyList()) : FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int {
        return fragmentList.size
    }


    /**
     * Returns the same instance from fragmentList every time; position must be within the list.
     */
    override fun getItem(position: Int): T {
        return fragmentList[position]
    }

    /** The page's entry in titles; a page without one has no title. */
    override fun getPageTitle(position: Int): CharSequence? = titles.getOrNull(position)
}
