package app.api.account

import app.user.api.UserApi
import backend.BackendServer
import com.google.gson.GsonBuilder
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/** Accounts through the app's own AccountService against the backend stand-in (stubs/backend). */
class AccountServiceTest {
    private val server = BackendServer()
    private var token: String? = null
    private lateinit var retrofit: Retrofit
    private lateinit var api: AccountService

    // phone and password as PhoneEncryptor hands them over: opaque text the server keeps as sent
    private val phone = "Xq3vT0mFz9sK1w=="
    private val password = "pP7dQ2rLw8cN0a=="

    @Before
    fun startServer() {
        server.start()
        // the authentication header as ClientConfig/SignInterceptor add it: the raw token
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request().newBuilder()
            token?.let { request.header("authentication", it) }
            chain.proceed(request.build())
        }.build()
        val gson = GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").serializeNulls().create()
        retrofit = Retrofit.Builder().baseUrl(server.apiHost).client(client)
            .addConverterFactory(GsonConverterFactory.create(gson)).build()
        api = retrofit.create(AccountService::class.java)
    }

    @After
    fun stopServer() = server.stop()

    private suspend fun register() {
        val code = api.getCheckCode(mapOf("phone" to phone, "type" to 1)).data
        val body = hashMapOf<String, Any>("phone" to phone, "newPassword" to password, "confirmPassword" to password,
            "checkCode" to code, "activationCode" to "", "isRead" to true, "priClaId" to "", "tenant" to "")
        assertEquals(200, api.register(body).code)
    }

    @Test
    fun registerThenLogInThenReadTheSavedProfileBack() = runBlocking {
        register()

        val login = api.login(mapOf("username" to phone, "password" to password))
        assertTrue(login.success())
        val info = login.data
        assertEquals(phone, info.phone)
        assertTrue(info.isCUser)
        assertEquals("1", info.loginStatus) // the personal-info wizard comes next
        token = info.authentication

        val user = retrofit.create(UserApi::class.java)
        assertTrue(user.savePersonalData(mapOf("userName" to "张三", "birthday" to "1990-01-01", "height" to "170")).success())
        val profile = user.queryPersonalInfo().data
        assertEquals("张三", profile.userName)
        assertEquals("170", profile.height)
    }

    @Test
    fun wrongPasswordAndUnknownTokenGetTheAppsErrorCodes() = runBlocking {
        register()

        val refused = api.login(mapOf("username" to phone, "password" to "wrong"))
        assertTrue(!refused.success() && refused.code != 100002)
        assertTrue(refused.message!!.isNotEmpty()) // the app toasts it

        token = "no-such-token"
        val expired = api.getShowRuleList("android")
        assertEquals(100002, expired.code) // the app's goLogin code
    }
}
