package app.settings.api

import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.CheckHasNotice
import com.tordetra.galnovan.http.model.NativeBean
import com.tordetra.galnovan.http.model.SportRecordBean

import app.core.network.ServiceMarker
import app.model.ChinaResultBean
import app.model.DietaryModeBean
import app.model.DietaryPayBean
import app.model.SportBtnStateBean
import app.model.SportEnabledStateBean
import app.model.StaffBtnStateBean
import app.model.StrengthBean

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.QueryMap

/**
 * 网络服务接口
 */
interface AppApiService : ServiceMarker {
    /**
     * 查询是否存在月度运动报告
     */
    @GET("/imapi/staff/api-staff/report/monthlySportReport/checkUserExistSportReport")
    suspend fun checkSportReportExists(): BaseResPose<SportBtnStateBean>

    /**
     * 查询饮食按钮状态
     */
    @GET("/imapi/staff/api-staff/app/dietary/btnState")
    suspend fun getDietaryBtnState(): BaseResPose<StaffBtnStateBean>

    /**
     * 按用户开启运动模块
     */
    @GET("/imapi/sport/api-sport/setting/enableSportModuleByUser")
    suspend fun enableSportModule(): BaseResPose<Any>

    /**
     * 查询饮食付费是否开启
     */
    @GET("/imapi/dietary/api-dietary/app/dietary/dietaryPayIsOpen")
    suspend fun isDietaryPayOpen(): BaseResPose<DietaryPayBean>

    /**
     * 无数据重新拉取数据饮食
     */
    @GET("/imapi/dietary/api-dietary/app/dietary/noDataPullData")
    suspend fun pullDataWhenNoData(): BaseResPose<Boolean>

    /**
     * 判断有没有饮食记录
     */
    @GET("/imapi/dietary/api-dietary/app/dietary/whetherHasData")
    suspend fun hasDietaryData(): BaseResPose<Boolean>

    /**
     * 查询运动方案按钮状态
     */
    @GET("/imapi/sport/api-sport/target/sportSolutionBtn/state/enable")
    suspend fun getSportSolutionBtnState(): BaseResPose<Any>

    /**
     * 是否拥有运动量
     */
    @GET("/imapi/user/api-user/app/user/hasActivityStrength")
    suspend fun hasActivityStrength(): BaseResPose<Boolean>

    /**
     * 获取饮食当前模式
     */
    @GET("/imapi/dietary/api-dietary/app/dietary/global/mode/getCurrentMode")
    suspend fun getDietaryCurrentMode(): BaseResPose<String>

    /**
     * 获取民族列表
     */
    @GET("/imapi/user/api-user/app/user/getNation")
    suspend fun getNationList(): BaseResPose<List<NativeBean>>

    /**
     * 获取我的饮食模式
     */
    @GET("/imapi/dietary/api-dietary/app/dietary/global/mode/myMode")
    suspend fun getMyDietaryMode(): BaseResPose<DietaryModeBean>

    /**
     * 查询中国区域标识
     */
    @GET("/imapi/health/api-health/app/blood/getChinaFlag")
    suspend fun getChinaFlag(): BaseResPose<ChinaResultBean>

    /**
     * 获取运动列表
     */
    @GET("/imapi/user/api-user/app/user/getMovement")
    suspend fun getMovementList(): BaseResPose<List<StrengthBean>>

    /**
     * 保存运动强度
     */
    @POST("/imapi/user/api-user/app/user/saveActivityStrength")
    suspend fun saveActivityStrength(
        @Body params: Map<String, String>
    ): BaseResPose<String>

    /**
     * 增加运动模块操作次数
     */
    @GET("/imapi/sport/api-sport/user/oper/incr?type=3")
    suspend fun increaseSportOperCount(): BaseResPose<Any>

    /**
     * 查询是否为休息日
     */
    @GET("/imapi/sport/api-sport/app/sportRecord/checkIsRestDay")
    suspend fun checkIsRestDay(): BaseResPose<Boolean>

    /**
     * 查询是否有运动通知
     */
    @GET("/imapi/sport/api-sport/sport/notice/checkHasNotice")
    suspend fun checkHasNotice(): BaseResPose<CheckHasNotice>

    /**
     * 饮食切换模式接口
     */
    @POST("/imapi/dietary/api-dietary/app/dietary/global/mode/setChangeMode")
    suspend fun setDietaryChangeMode(
        @QueryMap params: Map<String, String>
    ): BaseResPose<Boolean>

    /**
     * 查询运动开启状态
     **/
    @GET(value = "/imapi/sport/api-sport/setting/sport/enable/state")
    suspend fun getSportEnableState(): BaseResPose<SportEnabledStateBean>

    /**
     * 关闭疾病提示
     **/
    @POST(value = "/imapi/sport/api-sport/setting/closeDiseaseTips")
    suspend fun closeDiseaseTips(): BaseResPose<Any>

    /**
     * 查询运动记录日历接口
     *
     * @param date 日期字符串
     * @return 返回运动记录日历数据
     */
    @GET("/imapi/sport/api-sport/app/sportRecord/calendar/{date}")
    suspend fun getSportRecordCalendar(
        @Path("date") date: String
    ): BaseResPose<SportRecordBean>


}
