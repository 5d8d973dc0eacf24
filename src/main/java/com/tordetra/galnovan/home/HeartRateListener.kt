/*
 * Heart-rate callback that ignores incoming readings and only logs the result code it is given.
 */
package com.tordetra.galnovan.home

import com.tordetra.galnovan.base.utils.logError
import health.kit.sensor.heart.callback.HeartRateCallback

class HeartRateListener : HeartRateCallback {
    override fun onHeartRateData(code: Int, message: String) {
    }

    override fun onResult(code: Int) {
        logError("心率权限 $code", "心率数据： 444 ")
    }
}
