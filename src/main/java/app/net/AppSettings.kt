/*
 * Keeps the app's persisted settings and session data in the default MMKV store, and getInstance
 * hands out one shared instance. Most properties wrap a single store key. Setters write both the
 * backing field and the key. Getters either reread the key on every access, or reuse the cached
 * field and fall back to the store only while it is empty or false. List and map properties
 * re-parse a JSON string property with Gson on each read, and the save methods write that string.
 * saveLoginInfo writes the login data and also updates token and ctyUserId.
 */
package app.net

import android.text.TextUtils
import app.model.IconCodeStatusBean
import app.model.ModelListBean
import com.tordetra.galnovan.http.model.LoginInfo
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.tencent.mmkv.MMKV
import org.json.JSONObject

class AppSettings {

    /**
     * Every key used below lives in this one default MMKV instance.
     */
    private val store: MMKV = MMKV.defaultMMKV()
    val stringCache: HashMap<String, String> = HashMap()

    var modelFunctionLists: List<ModelListBean> = ArrayList()
        get() {
            if (this.modelFunctionListsJson != null) {
                // The list is parsed fresh from modelFunctionListsJson on every read, and that
                // getter falls back to the store key, so saveModelFunctionLists is the way to
                // change it.
                field = Gson().fromJson<Any>(this.modelFunctionListsJson, ModelListToken().type) as MutableList<ModelListBean>
            } else {
                field = ArrayList()
            }
            return field
        }
        private set

    var tag: Any? = null
        get() = field
        set(tag) {
            field = tag
        }

    var agreed: Boolean = false
        get() {
            // Only a false value triggers a store read, so once true is seen or set it stays
            // cached for this instance, while false is rechecked on each access.
            if (!field) {
                field = this.store!!.decodeBool("isAgree", false)
                return field
            }
            return field
        }
        set(isAgree) {
            field = isAgree
            this.store!!.encode("isAgree", isAgree)
        }

    var functionStatuses: List<IconCodeStatusBean> = ArrayList()
        get() {
            // The list is re-parsed on every read, and an empty list is returned when no JSON is
            // found, never null.
            if (this.functionStatusJson != null) {
                field = Gson().fromJson<Any>(this.functionStatusJson, IconStatusListToken().type) as MutableList<IconCodeStatusBean>
            } else {
                field = ArrayList()
            }
            return field
        }
        private set

    var functionStatusJson: String? = null
        get() {
            // A non-empty cached string is reused; null or "" makes the getter reread
            // allFunctionsStatusString, which saveFunctionStatuses fills.
            if (TextUtils.isEmpty(field)) {
                field = this.store!!.decodeString("allFunctionsStatusString")
                return field
            }
            return field
        }
        set(cache) {
            field = cache
            this.store!!.encode("allFunctionsStatusString", cache)
        }

    /**
     * 获取模块列表模型
     */
    var modelFunctionListsJson: String? = null
        get() {
            if (TextUtils.isEmpty(field)) {
                field = this.store!!.decodeString("allModelFunctionListsString")
                return field
            }
            return field
        }
        set(modelList) {
            field = modelList
            this.store!!.encode("allModelFunctionListsString", modelList)
        }

    var bindDevices: String? = null
        get() {
            // Unlike the cached properties, this reads isBindDevices on every access and
            // overwrites the field each time.
            field = this.store!!.decodeString("isBindDevices")
            return field
        }
        set(isBind) {
            field = isBind
            this.store!!.encode("isBindDevices", isBind)
        }

    var cUser: Boolean = false
        get() {
            // This uses the same caching as agreed: a stored true is cached, and false is reread
            // on each access.
            if (!field) {
                field = this.store!!.decodeBool("isCUser", false)
                return field
            }
            return field
        }
        set(cUser) {
            field = cUser
            this.store!!.encode("isCUser", cUser)
        }

    var ctyUserId: String? = null
        get() {
            if (TextUtils.isEmpty(field)) {
                field = this.store!!.decodeString("ctyUserId")
                return field
            }
            return field
        }
        set(userId) {
            field = userId
            this.store!!.encode("ctyUserId", userId)
        }

    //新手引导页
    var guidePageJson: String? = null
        get() {
            if (TextUtils.isEmpty(field)) {
                field = this.store!!.decodeString("guidePageInfo")
                return field
            }
            return field
        }
        set(json) {
            field = json
            this.store!!.encode("guidePageInfo", json)
        }

    var guidePages: MutableMap<String, Boolean> = mutableMapOf()
        get() {
            if (this.guidePageJson != null) {
                // Each read builds a new map, so changes to the returned map are kept only when it
                // is passed back to saveGuidePages.
                field = Gson().fromJson(this.guidePageJson, HashMap::class.java) as MutableMap<String, Boolean>
            } else {
                field = mutableMapOf()
            }
            return field
        }
        private set

    /**
     * The getter ignores the field and returns the stored H5_HOST, or this default when the key is
     * absent; setting "" removes the key so the default comes back.
     */
    var h5Host: String = "https://m.backend.example/#"
        get() = this.store!!.decodeString("H5_HOST") ?: "https://m.backend.example/#"
        set(host) {
            field = host
            if (host.isEmpty()) {
                this.store!!.removeValueForKey("H5_HOST")
            } else {
                this.store!!.encode("H5_HOST", host)
            }

        }

    /**
     * 获取域名
     */
    var hostUrl: String = "https://m.backend.example/"
        get() = this.store!!.decodeString("HOST") ?: "https://m.backend.example/"
        set(host) {
            field = host
            // An empty host deletes HOST, so the getter falls back to the default URL.
            if (host.isEmpty()) {
                this.store!!.removeValueForKey("HOST")
            } else {
                this.store!!.encode("HOST", host)
            }
        }


    /**
     * The getter always reads IMG_HOST, returning the default when the key is absent.
     */
    var imageHost: String = "https://m.backend.example"
        get() = this.store!!.decodeString("IMG_HOST") ?: "https://m.backend.example"
        private set

    var isShowEnterReportTag: Boolean = false
        get() {
            // This is read from the store on every access and is false when the key is missing.
            field = this.store!!.decodeBool("showEnterReportTag")
            return field
        }
        set(showEnterReportTag) {
            field = showEnterReportTag
            this.store!!.encode("showEnterReportTag", showEnterReportTag)
        }

    var loginInfo: LoginInfo = LoginInfo()
        get() {
            val json = this.store!!.decodeString("users")
            // When users is empty or missing, the last in-memory value is returned, which starts
            // as a blank LoginInfo; clearLoginInfo depends on this.
            if (!TextUtils.isEmpty(json)) {
                field = com.alibaba.fastjson.JSON.parseObject(json, LoginInfo::class.java)
            }
            return field
        }
        private set

    /**
     * 保存登录信息
     *
     * @param user
     */
    fun saveLoginInfo(user: LoginInfo) {
        // The user's token and ctyUserId are copied into their own properties, so those cached
        // getters return the new values before the JSON is written under users.
        this.loginInfo = user
        this.token = user.authentication
        this.ctyUserId = user.ctyUserId
        this.store!!.encode("users", com.alibaba.fastjson.JSON.toJSONString(user))
    }

    /**
     * 清除登录信息
     */
    fun clearLoginInfo() {
        // This resets the in-memory login, token and user id to a blank LoginInfo's values, then
        // overwrites users with "" so later loginInfo reads skip parsing and return that blank
        // object.
        saveLoginInfo(LoginInfo())
        this.store!!.encode("users", "")
    }


    /**
     * The getter always reads loginStatus and returns "2" when nothing is stored.
     */
    var loginStatus: String? = "2"
        get() = this.store!!.decodeString("loginStatus", "2")
        set(login_status) {
            field = login_status
            this.store!!.encode("loginStatus", login_status)
        }

    //启动时间
    var startPortsTime: Long = 0
        get() {
            // Zero means not yet loaded. A missing key yields the current time, which is cached in
            // the field but not written to the store. For example, a first read at time T returns
            // T, and every later read on this instance also returns T until the setter is called.
            if (field == 0L) {
                field = this.store!!.decodeLong("startPortsTime", java.lang.System.currentTimeMillis())
                return field
            }
            return field
        }
        set(jishi_time) {
            field = jishi_time
            this.store!!.encode("startPortsTime", jishi_time)
        }

    var password: String? = null
        get() {
            if (TextUtils.isEmpty(field)) {
                field = this.store!!.decodeString("passWord")
                return field
            }
            return field
        }
        set(password) {
            field = password
            this.store!!.encode("passWord", password)
        }

    //H5 版本号
    var savedH5Version: String? = null
        get() {
            // Like bindDevices, this is reread from the store on every access.
            field = this.store!!.decodeString("savedH5Version")
            return field
        }
        set(version) {
            field = version
            this.store!!.encode("savedH5Version", version)
        }

    /**
     * This follows the same default-and-remove pattern as hostUrl, using SOCKET_HOST.
     */
    var socketHost: String = "m.backend.example"
        get() = this.store!!.decodeString("SOCKET_HOST") ?: "m.backend.example"
        set(socketHost) {
            field = socketHost
            if (socketHost.isEmpty()) {
                this.store!!.removeValueForKey("SOCKET_HOST")
            } else {
                this.store!!.encode("SOCKET_HOST", socketHost)
            }
        }

    var token: String? = null
        get() {
            // The token is cached once non-empty; saveLoginInfo also writes it through this
            // setter.
            if (TextUtils.isEmpty(field)) {
                field = this.store!!.decodeString("token")
                return field
            }
            return field
        }
        set(token) {
            field = token
            this.store!!.encode("token", token)
        }


    var userName: String? = null
        get() {
            if (TextUtils.isEmpty(field)) {
                field = this.store!!.decodeString("userName")
                return field
            }
            return field
        }
        set(username) {
            field = username
            this.store!!.encode("userName", username)
        }

    //华为运动授权结果 "true"/"false"
    var huaWeiAuthorized: String? = null
        get() = this.store.decodeString("huaWeiAuthorized")
        set(authorized) {
            // The field is written, but the getter always returns the stored string, which is null
            // when nothing is stored.
            field = authorized
            this.store.encode("huaWeiAuthorized", authorized)
        }

    //语音列表开关
    val isVoiceOpen: Boolean
        get() = this.store.decodeBool("isVoiceOpen", true)

    /**
     * The "extra" of a clicked push (a JSONObject), kept as JSON until the home screen has handled it.
     */
    var notificationInfo: Any? = null
        get() = this.store.decodeString("notificationInfo")?.let { JSONObject(it) }
        set(extra) {
            // The value is stored as its toString text and rebuilt as a JSONObject on read, so
            // whatever is set here comes back as a JSONObject.
            field = extra
            this.store.encode("notificationInfo", extra?.toString())
        }

    /**
     * These flags are held only in memory, start as true for each instance and are not written to
     * the store.
     */
    var featureFlagA: Boolean = true
    var featureFlagB: Boolean = true
    var featureFlagC: Boolean = true
    var featureFlagD: Boolean = true
    var featureFlagE: Boolean = true


    /**
     * 保存功能模块icon信息
     */
    fun saveFunctionStatuses(allFunctionsStatus: List<IconCodeStatusBean>) {
        // The list is turned into JSON and persisted through functionStatusJson; functionStatuses
        // parses it back on its next read.
        this.functionStatusJson = Gson().toJson(allFunctionsStatus)
    }

    /**
     * 保存模块df列表模型
     *
     * @param allModelFunctionLists
     */
    fun saveModelFunctionLists(allModelFunctionLists: List<ModelListBean>) {
        // The list is persisted as JSON through modelFunctionListsJson, which modelFunctionLists
        // reads back.
        this.modelFunctionListsJson = Gson().toJson(allModelFunctionLists)
    }

    /**
     * 保存新手引导页信息
     *
     * @param guidePageMap
     */
    fun saveGuidePages(guidePageMap: Map<String, Boolean>) {
        // The map is persisted as JSON through guidePageJson, which guidePages parses on each
        // read.
        this.guidePageJson = Gson().toJson(guidePageMap)
    }

    /**
     * 功能模块TypeToken
     */
    class IconStatusListToken : TypeToken<List<IconCodeStatusBean>>()

    /**
     * 模块列表TypeToken
     */
    class ModelListToken : TypeToken<List<ModelListBean>>()

    companion object {

        private var instance: AppSettings? = null

        fun getInstance(): AppSettings {
            // The check outside the lock skips locking once the instance exists, and the second
            // check inside the lock stops two first-time callers from each creating one.
            if (instance == null) {
                synchronized(AppSettings::class.java) {
                    if (instance == null) {
                        instance = AppSettings()
                    }
                }
            }
            return instance!!
        }
    }
}
