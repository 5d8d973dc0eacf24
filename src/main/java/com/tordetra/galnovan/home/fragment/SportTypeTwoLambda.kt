/*
 * Reports true only while the fragment's selected sportType is 2.
 */
package com.tordetra.galnovan.home.fragment

/**
 * 抗阻运动
 */
class SportTypeTwoLambda(
    private val fragment: HomeSportsFragment
) : Function0<Boolean> {
    override fun invoke(): Boolean = fragment.sportType == 2
}
