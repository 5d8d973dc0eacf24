/*
 * Sends watch data to the server through MotionApi, each call wrapped in BaseViewModel's http
 * block: sport records, heart rate, and the device authorization state. The first two calls only
 * send their data, while saveDevicesStateToSystem hands each collected result to its caller's
 * callback.
 */
package com.tordetra.galnovan.http.motion

import app.net.SettingsHolder.settings as mUser
import app.net.model.SportBean as ActivityDateBean
import app.model.DevicesStateBean
import app.model.HeartRateBean
import com.tordetra.galnovan.base.viewModel.BaseViewModel
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp

class MotionViewModel : BaseViewModel() {

    fun pullActivityDate(data: ActivityDateBean) {
        http {
            // Collecting is what runs the request, and the empty body leaves the emitted value
            // unused.
            flowHttp(MotionApi) { pullWatchDeviceSportsToSystem(data) }.collect {
            }
        }
    }

    fun pullHeartRateDate(data: HeartRateBean) {
        http {
            flowHttp(MotionApi) { saveWatchHeartRateToSystem(data) }.collect {
            }
        }
    }

    /**
     * The same time is sent as both createTime and updateTime.
     */
    fun saveDevicesStateToSystem(state: String, time: String, block: (Boolean) -> Unit) {
        http {
            flowHttp(MotionApi) {
                // Built inside the request block, so mUser.loginInfo.id is read when the request runs.
                val data =
                    DevicesStateBean(
                        authorizationStatus = state,
                        createTime = time,
                        platform = "android",
                        userId = mUser.loginInfo.id,
                        updateTime = time
                    )
                saveAuthorizationStatus(data)
            }.collect {
                // This runs once for each value the flow emits, passing the Boolean reply of
                // saveAuthorizationStatus to the caller.
                block(it)
            }

        }
    }

}
