package app.watch.api

import app.core.network.ServiceMarker
import app.model.DevicesStateBean
import app.model.HeartRateBean
import app.net.model.SportBean
import com.tordetra.galnovan.base.http.BaseResPose
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * 手表API
 */
interface WatchApi : ServiceMarker {
    /**
     * 上传运动数据
     * 对应：/app/watch/pullWatchDeviceSportsToSystem
     */
    @POST("/imapi/sport/api-sport/app/watch/pullWatchDeviceSportsToSystem")
    suspend fun pullWatchDeviceSportsToSystem(
        @Body sports: SportBean
    ): BaseResPose<Any>

    /**
     * 上传心率数据
     * 对应：POST /app/watch/saveWatchHeartRateToSystem
     */
    @POST("/imapi/sport/api-sport/app/watch/saveWatchHeartRateToSystem")
    suspend fun saveWatchHeartRateToSystem(
        @Body heartRate: HeartRateBean
    ): BaseResPose<Any>

    /**
     * 保存设备授权状态
     * 对应：POST /imapi/sport/api-sport/app/watch/saveAuthorizationStatus
     */
    @POST("/imapi/sport/api-sport/app/watch/saveAuthorizationStatus")
    suspend fun saveAuthorizationStatus(
        @Body devicesState: DevicesStateBean
    ): BaseResPose<Boolean>
}
