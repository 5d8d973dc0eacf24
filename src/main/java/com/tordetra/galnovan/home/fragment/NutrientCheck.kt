/*
 * Reports whether a nutrient carries the flag chosen by index 0 to 6, using exact string matches.
 * control covers indices 4 to 6 through the values "1", "2" and "3", and any other index gives
 * false.
 */
package com.tordetra.galnovan.home.fragment

import com.tordetra.galnovan.http.model.NutrientsDTO

internal class NutrientCheck(private val item: NutrientsDTO) :
    Function1<Int, Boolean> {
    override fun invoke(index: Int): Boolean {
        return when (index) {
            0 -> item.taboo == "1"
            1 -> item.recommend == "1"
            2 -> item.allergy == "1"
            3 -> item.caution == "1"
            4 -> item.control == "1"
            5 -> item.control == "2"
            6 -> item.control == "3"
            else -> false
        }
    }
}
