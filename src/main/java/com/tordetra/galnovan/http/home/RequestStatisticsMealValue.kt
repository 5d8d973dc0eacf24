/*
 * Fetches meal-value statistics for the given date string, returning the service's wrapped
 * response as is.
 */
package com.tordetra.galnovan.http.home

import app.api.home.HomeService
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.StatisticsMealValueBean

/**
 * ⁠餐品价值
 */

suspend fun HomeService.requestStatisticsMealValue(date : String) : BaseResPose<StatisticsMealValueBean>{
    return getStatisticsMealValue(date)
}
