/*
 * Declares the Retrofit suspend endpoints behind the home screen: meal types and daily dietary
 * statistics, user info, portrait and body indices, banners and guides, red dots and messages,
 * medals, version checks, the weekly navigation bar and the sport summary. Every call must run in
 * a coroutine. All calls except getVersion wrap their data in BaseResPose, so callers unwrap them
 * the same way. Date-keyed calls take the date as a plain string, and only allMealTypes supplies
 * one itself.
 */
package app.api.home

import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.base.utils.formatDate
import com.tordetra.galnovan.http.model.AllMealTypesBean
import com.tordetra.galnovan.http.model.BannerBean
import com.tordetra.galnovan.http.model.CheckVersionBean
import com.tordetra.galnovan.http.model.DietaryProposalIntakeBean
import com.tordetra.galnovan.http.model.FrontPageInfoBean
import com.tordetra.galnovan.http.model.HomeBarNowBean
import com.tordetra.galnovan.http.model.LoginInfo
import com.tordetra.galnovan.http.model.StatisticsMealValueBean
import com.tordetra.galnovan.http.model.UserIndexBean
import com.tordetra.galnovan.http.model.UserPortraitBean
import com.tordetra.galnovan.http.model.UserRecordRecommendBean
import app.core.network.ServiceMarker
import app.model.DiseaseAllergensTabooBean
import app.model.GuidePageBean
import app.model.HomeRedPointBean
import app.model.MedalItem
import app.model.RecordedRedMessageBean
import app.model.RedPointRequestBean
import app.model.UpdateMsgBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths are absolute. Most start with /imapi, but a few use /imbapi or no prefix, and all of them
 * resolve against the base URL host.
 */
interface HomeService : ServiceMarker {

    /**
     * The default argument is evaluated on each call. If date is omitted, the current moment is
     * formatted by formatDate; pass a string to ask for another day.
     */
    @GET("/imapi/dietary/api-dietary/app/dietary/allMealTypes")
    suspend fun allMealTypes(@Query("date") date: String = System.currentTimeMillis().formatDate()): BaseResPose<List<AllMealTypesBean>>

    /**
     * Posts a message-processing update: template codes in its condition, plus the source, status
     * and user id.
     */
    @POST("/imapi/api-push-message/msg/processMessage")
    suspend fun processMessage(@Body params: UpdateMsgBean): BaseResPose<Any>

    /**
     * Returns a list of portrait entries and takes no parameters, so the server picks the user
     * from the request itself.
     */
    @GET("/imapi/basedata/api-basedata/userPortrait/details")
    suspend fun getUserPortrait(): BaseResPose<List<UserPortraitBean>>

    /**
     * The value goes out as the query parameter named platform, even though the Kotlin parameter
     * is called code.
     */
    @GET("/imapi/common/api-common/version/getVersionLatestByPlatform")
    suspend fun getCheckVersion(@Query("platform") code: Int): BaseResPose<CheckVersionBean>

    @GET("/imapi/order/api-order/app/banner/getData")
    suspend fun getBanners(): BaseResPose<List<BannerBean>>

    @GET("/imapi/user/api-user/app/user/healthStatus")
    suspend fun getHealthStatus(): BaseResPose<String>

    /**
     * Shares its path, body type and return type with saveHomeModelCopy, so both methods send an
     * identical POST.
     */
    @POST("/imapi/user/api-user/app/v2/common/homeModel/save")
    suspend fun saveHomeModel(@Body params: Any): BaseResPose<String>

    /**
     * This path has no /imapi prefix and the return type is Any. The caller gets whatever the
     * converter produces, with no BaseResPose to unwrap.
     */
    @GET("/version/getversion")
    suspend fun getVersion(): Any

    @GET("/imapi/user/api-user/app/user/getUserInfo")
    suspend fun getUserInfo(): BaseResPose<LoginInfo>

    /**
     * Uses the /imbapi prefix, as addLoginLog does. The body is a string-to-string map serialized
     * as a flat JSON object.
     */
    @POST("/imbapi/interaction/image/combinePicture")
    suspend fun combinePicture(@Body params: Map<String, String>): BaseResPose<Any>

    /**
     * Body values are Ints, so each entry goes out as a JSON number under its key.
     */
    @POST("/imapi/common/api-common/guide/saveUpdate")
    suspend fun saveGuideUpdate(@Body params: Map<String, Int>): BaseResPose<Any>

    /**
     * The date is passed through unformatted, so the caller must supply the string shape the
     * server expects.
     */
    @GET("/imapi/dietary/api-dietary/app/dietary/getUserDateRecordRecommend")
    suspend fun getUserDateRecordRecommend(@Query("date") date: String): BaseResPose<UserRecordRecommendBean>

    /**
     * 修改用户指标
     */
    @POST("/imapi/user/api-user/app/index/updateUserIndex")
    suspend fun updateUserIndex(@Body params: Map<String, Any>): BaseResPose<Boolean>

    /**
     * 获取首页tab红点数据
     */
    @GET("/imapi/user/api-user/app/index/findHomeRedPoint")
    suspend fun findHomeRedPoint(): BaseResPose<List<HomeRedPointBean>>

    /**
     * Posts the red-dot request and receives the recorded messages it matches as a list.
     */
    @POST("/imapi/api-push-message/msg/getMessageProcessInfoNotification")
    suspend fun getMessageProcessInfoNotification(@Body params: RedPointRequestBean): BaseResPose<List<RecordedRedMessageBean>>

    /**
     * 获取勋章
     */
    @GET("/imapi/user/api-user/app/v2/common/getReachMedal")
    suspend fun getReachMedal(): BaseResPose<List<MedalItem>>

    /**
     * 获取用户身体指标
     */
    @POST("/imapi/user/api-user/app/index/getUserIndex")
    suspend fun getUserIndex(@Body params: Map<String, String>): BaseResPose<List<UserIndexBean>>

    /**
     * 获取当前病症的过敏原和忌口
     */
    @GET("/imapi/user/api-user/app/user/getCurDiseaseAllergensTaboo")
    suspend fun getCurDiseaseAllergensTaboo(): BaseResPose<DiseaseAllergensTabooBean>

    /**
     * 统计今日一天及各餐饮食是否合理
     */
    @GET("/imapi/dietary/api-dietary/app/dietary/getStatisticsMealValue")
    suspend fun getStatisticsMealValue(@Query("date") date: String): BaseResPose<StatisticsMealValueBean>

    /**
     * 获取本周首页导航栏
     */
    @GET("/imapi/user/api-user/app/v2/common/homeModel/now")
    suspend fun getHomeModelNow(): BaseResPose<HomeBarNowBean>

    /**
     * 保存首页导航栏
     */
    @POST("/imapi/user/api-user/app/v2/common/homeModel/save")
    suspend fun saveHomeModelCopy(@Body params: Any): BaseResPose<String>

    /**
     * 查询当前选中当前某一天（febtool中，首页进）营养摄入目标
     */
    @GET("/imapi/dietary/api-dietary/app/dietary/dietaryProposalIntake")
    suspend fun getDietaryProposalIntake(@QueryMap queryMap: MutableMap<String, String>): BaseResPose<DietaryProposalIntakeBean>

    /**
     * 首页引导图
     */
    @GET("/imapi/common/api-common/guide/query/{guideTypeId}")
    suspend fun queryGuide(@Path("guideTypeId") guideTypeId: String): BaseResPose<GuidePageBean>

    /**
     * 首页进运动获取计划记录
     */
    @GET("/imapi/sport/api-sport/app/sportRecord/frontPageInfo")
    suspend fun getFrontPageInfo(): BaseResPose<FrontPageInfoBean>

    /**
     * The route's last segment is spelled getDrugVaccinationWran while the Kotlin name says Warn,
     * so search by path when matching server logs. The reply data is untyped Any.
     */
    @GET("/imapi/drug/api-drug/app/serecord/getDrugVaccinationWran")
    suspend fun getDrugVaccinationWarn(@Query("time") time: String): BaseResPose<Any>

    /**
     * Sends the login log entry as a string map under the /imbapi prefix.
     */
    @POST("/imbapi/uaa/oauth/addLoginLog")
    suspend fun addLoginLog(@Body params: Map<String, String>): BaseResPose<Any>

    /**
     * Takes no parameters; the reply data is a single Boolean.
     */
    @GET("/imapi/user/api-user/app/user/message/getIsReadMessage")
    suspend fun getIsReadMessage(): BaseResPose<Boolean>
}
