/*
 * Publishes the meal-value statistics bean by assigning it to statisticsMealValueBean.
 */
package com.tordetra.galnovan.http.home

import com.tordetra.galnovan.http.model.StatisticsMealValueBean

/**
 * ⁠设置
 */

suspend fun HomeViewModel.applyStatisticsMealValue(bean: StatisticsMealValueBean) {
    statisticsMealValueBean.value = bean
}
