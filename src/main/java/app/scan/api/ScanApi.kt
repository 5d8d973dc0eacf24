package app.scan.api

import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * 扫描相关API
 */
interface ScanApi : app.core.network.ServiceMarker {
    /**
     * 用户扫描
     * 对应：POST /imapi/scan/api-scan/userScan
     */
    @POST("/imapi/scan/api-scan/userScan")
    suspend fun userScan(
        @Body body: kotlin.Any
    ): com.tordetra.galnovan.base.http.BaseResPose<Map<String, kotlin.Any>>

    /**
     * 获取首页数据
     * 对应：GET /api/index
     */
    @GET("/api/index")
    suspend fun getIndex(
        @retrofit2.http.Query("type") type: Int
    ): Map<String, kotlin.Any>

    /**
     * 更换用户头像
     * 对应：PUT /imapi/user/api-user/app/user/changeHeadImg
     */
    @PUT("/imapi/user/api-user/app/user/changeHeadImg")
    suspend fun changeHeadImg(
        @Body body: RequestBody
    ): com.tordetra.galnovan.base.http.BaseResPose<String>

    /**
     * 智能语音搜索食物
     * 对应：POST /imapi/dietary/api-dietary/app/dietary/smartVoiceSearchFoods
     */
    @POST("/imapi/dietary/api-dietary/app/dietary/smartVoiceSearchFoods")
    suspend fun smartVoiceSearchFoods(
        @Body body: kotlin.Any
    ): Map<*, *>
}
