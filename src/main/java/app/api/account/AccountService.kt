/*
 * Declares the Retrofit suspend endpoints for account work: phone and email verification codes,
 * login, registration, password reset and change, email and phone binding, account withdrawal, and
 * the start-screen module list with its show rules. Each call must run inside a coroutine and
 * returns the server reply wrapped in BaseResPose. Most bodies are typed Any, so the caller
 * decides the JSON shape and the Retrofit converter serializes whatever object it is given.
 * saveShowRule sends back an UpdateDatasBean built from the IconCodeStatusBean list that
 * getShowRuleList returns.
 */
package app.api.account

import com.tordetra.galnovan.base.http.BaseResPose
import com.tordetra.galnovan.http.model.LoginInfo
import app.core.network.ServiceMarker
import app.model.IconCodeStatusBean
import app.model.ModelListBean
import app.model.UpdateDatasBean
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
interface AccountService : ServiceMarker {
    //获取验证码
    @POST("/imapi/user/api-user/app/user/getCheckCode")
    suspend fun getCheckCode(@Body params: Any): BaseResPose<String>

    //获取邮箱验证码
    @POST("/imapi/user/api-user/app/user/getEmailCheckCode")
    suspend fun getEmailCheckCode(@Body params: Any): BaseResPose<String>


    //忘记密码
    @PUT("/imapi/user/api-user/app/user/forgetPassword")
    suspend fun forgetPassword(@Body params: Any): BaseResPose<String>

    /**
     * Posts the account withdrawal request with a caller-built body; unlike the other account
     * calls that return data, the reply carries a Boolean rather than a String.
     */
    @POST("/imapi/user/api-user/app/user/withdrawAccount")
    suspend fun withdrawAccount(@Body params: Any): BaseResPose<Boolean>

    /**
     * 获取启动图标列表
     */
    @GET("/imapi/user/api-user/app/index/getStartFunctionModuleList")
    suspend fun getStartFunctionModuleList(@Query("platform") platform: String): BaseResPose<List<ModelListBean>>

    /**
     * 保存修改首页状态
     */
    @POST("/imapi/user/api-user/app/index/saveShowRule")
    suspend fun saveShowRule(@Body params: UpdateDatasBean): BaseResPose<Any>

    //修改密码
    @PUT("/imapi/user/api-user/app/user/modifyPassword")
    suspend fun modifyPassword(@Body params: Any): BaseResPose<String>

    //登陆接口
    @POST("/imapi/auth/api-auth/app/login")
    suspend fun login(@Body params: Any): BaseResPose<LoginInfo>

    //绑定邮箱
    @POST("/imapi/user/api-user/app/user/bindMail")
    suspend fun bindMail(@Body params: Any): BaseResPose<String>

    /**
     * 获取启动图标状态列表
     */
    @GET("/imapi/user/api-user/app/index/getShowRuleList")
    suspend fun getShowRuleList(@Query("platform") platform: String): BaseResPose<List<IconCodeStatusBean>>

    //注册接口
    @POST("/imapi/user/api-user/app/user/register")
    suspend fun register(@Body params: Any): BaseResPose<String>

    //保存修改手机号
    @POST("/imapi/user/api-user/app/user/updatePhone")
    suspend fun updatePhone(@Body params: Any): BaseResPose<String>

}
