/*
 * Declares the Retrofit endpoints for the user's own data: consents, personal info, health
 * evaluations, drug warnings, dot colours, service life time, the nutrition calculator, operator
 * and organization links, and the current bill. Every method is a suspend function, and every
 * result comes wrapped in BaseResPose. Because each path begins with a slash, Retrofit resolves it
 * against the host of the base URL and drops any path the base URL carries.
 */
package app.user.api

import app.core.network.ServiceMarker
import app.net.model.DrugWarnBean
import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.ConsentListBean
import com.tordetra.galnovan.http.model.DescBean
import com.tordetra.galnovan.http.model.DotColor
import com.tordetra.galnovan.http.model.LifeTimeBean
import com.tordetra.galnovan.http.model.QueryPersonalInfoBean
import com.tordetra.galnovan.http.model.UserNowBillBean
import com.tordetra.galnovan.http.model.UserOperators
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Query arguments are appended as URL parameters, so time, type, flag, param and oprId travel in
 * the query string. Map and Any bodies are serialized by the converter the Retrofit instance is
 * built with. Because no method returns a Response wrapper, a non-2xx reply makes the suspend call
 * throw an HttpException instead of returning. getUserOperators and getUserOrgs return the same
 * UserOperators element type; the second takes an oprId query value.
 */
interface UserApi : ServiceMarker {
    /**
     * 获取患者的协议列表
     * 对应：/app/user/consentList
     */
    @GET("/imapi/user/api-user/app/user/consentList")
    suspend fun getConsentList(): BaseResPose<List<ConsentListBean>>

    /**
     * 获取个人信息
     * 对应：/app/user/queryPersonalInfo
     */
    @GET("/imapi/user/api-user/app/user/queryPersonalInfo")
    suspend fun queryPersonalInfo(): BaseResPose<QueryPersonalInfoBean>

    /**
     * 保存个人信息
     * 对应：/app/user/personalDataSave
     */
    @POST("/imapi/user/api-user/app/user/personalDataSave")
    suspend fun savePersonalData(
        @Body body: Map<String, String>
    ): BaseResPose<Any>

    /**
     * 获取评估类型
     * 对应：/app/medicalHealth/evaluate/search
     */
    @GET("/imapi/health/api-health/app/medicalHealth/evaluate/search")
    suspend fun searchEvaluate(
        @Query("type") type: Int
    ): BaseResPose<DescBean>

    /**
     * 保存评估
     * 对应：/app/medicalHealth/evaluate/save
     */
    @POST("/imapi/health/api-health/app/medicalHealth/evaluate/save")
    suspend fun saveEvaluate(
        @Body body: Map<String, String>
    ): BaseResPose<Boolean>

    /**
     * 根据当前时间获取当日用药预警
     */
    @GET("/imapi/drug/api-drug/app/drugvaccinationwran/getDrugWarnByNow")
    suspend fun getDrugWarnByNow(
        @Query("time") time: String
    ): BaseResPose<DrugWarnBean>

    /**
     * 获取疫苗接种记录
     * 对应：/app/drugvaccinationwranhistory/getDotColor
     */
    @GET("/imapi/drug/api-drug/app/drugvaccinationwranhistory/getDotColor")
    suspend fun getDotColor(): BaseResPose<List<DotColor>>

    /**
     * 获取用户服务时间
     * 对应：/app/druguserlifetime/getLifeTime
     */
    @GET("/imapi/user/api-user/app/druguserlifetime/getLifeTime")
    suspend fun getLifeTime(): BaseResPose<LifeTimeBean>

    /**
     * 保存用户服务时间
     * 对应：/app/druguserlifetime/saveLifeTime
     */
    @POST("/imapi/user/api-user/app/druguserlifetime/saveLifeTime")
    suspend fun saveLifeTime(
        @Body body: Any
    ): BaseResPose<String>

    /**
     * 计算营养摄入
     * 对应：/app/dietary/calculator
     */
    @GET("/imapi/dietary/api-dietary/app/dietary/calculator")
    suspend fun calculate(
        @Query("flag") flag: String,
        @Query("param") param: String
    ): BaseResPose<String>

    /**
     * 获取用户运营商列表
     */
    @GET("/imapi/user/api-user/app/user/operators/getUserOperators")
    suspend fun getUserOperators(): BaseResPose<List<UserOperators>>

    /**
     * 获取运营商下的机构列表
     */
    @GET("/imapi/user/api-user/app/user/operators/getUserOrgs")
    suspend fun getUserOrgs(
        @Query("oprId") oprId: String
    ): BaseResPose<List<UserOperators>>

    /**
     * 保存机构关联关系
     */
    @POST("/imapi/user/api-user/app/user/operators/saveOrgInfos")
    suspend fun saveOrgInfos(
        @Body body: Map<String, String>
    ): BaseResPose<Boolean>

    /**
     * 获取用户当前账单信息
     * 对应：/app/user/operators/getUserNowBill
     */
    @GET("/imapi/user/api-user/app/user/operators/getUserNowBill")
    suspend fun getUserNowBill(): BaseResPose<UserNowBillBean>

}
