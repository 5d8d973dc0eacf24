/*
 * Holds the home screen's shared configuration and state as top-level declarations: URL builders
 * based on SessionInfo.h5Host, a label-to-path table (urlMap) that feeds the menu lists, event
 * keys, menu lists and mutable flags. buildHomeJumpUrl puts the real destination in a cookie and
 * returns a fixed /homeJumpPage URL, so the cookie must be written before that URL loads. The
 * HomeConfig object exposes the same state under another name, so a write through either name is
 * seen by both. urlMap must be initialized before the menu lists that read it, and its earlier
 * place in the file ensures this.
 */
package app.home

import android.os.Handler
import android.os.Looper
import com.tordetra.galnovan.base.utils.appendQueryParams
import com.tordetra.galnovan.base.utils.formatDate
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.home.bean.HomeBarBean
import com.tordetra.galnovan.home.bean.MenuBean
import com.tencent.smtt.sdk.CookieManager
import com.tordetra.galnovan.R
import app.model.IconCodeStatusBean
import app.model.ModelListBean
import app.net.SessionInfo
import app.net.SettingsHolder

//首页子页面跳转地址
fun String.buildHomeJumpUrl(isBuildParams: Boolean = false, vararg pair: Pair<String, String>): String {
    // Builds the destination from the receiver path with the pairs appended, plus platform=android
    // when SettingsHolder.settings.cUser is true. For example, for "/record" with the single pair
    // a to 1 and cUser true, the cookie path carries both a=1 and platform=android.
    var pathName = appendQueryParams(this, *pair)
    var pathPage = if (SettingsHolder.settings.cUser) {
        appendQueryParams(pathName, "platform" to "android")
    } else pathName
    // The destination is written to the cookie before the URL is returned, so the page at
    // /homeJumpPage can read it as soon as it loads.
    setHomeJumpCookie(pathPage)
    //公用一个页面
    val targetPath = if (isBuildParams) {
        // With isBuildParams the same pairs are also put on /homeJumpPage itself, but platform is
        // never added here, only to the cookie path.
        appendQueryParams("/homeJumpPage", *pair)
    } else {
        "/homeJumpPage"
    }

    // SessionInfo.h5Host serves as the URL prefix here and as the cookie URL below, so both
    // must agree.
    return SessionInfo.h5Host + targetPath
}

/**
 * This is the plain variant with no cookie: the path and pairs go straight onto h5Host.
 */
fun String.buildUrl(vararg pair: Pair<String, String>): String =
    SessionInfo.h5Host + appendQueryParams(this, *pair)

//记录需要跳转的地址
fun setHomeJumpCookie(path: String) {
    // Uses the com.tencent.smtt CookieManager, not android.webkit's, so the value goes into that
    // SDK's cookie store. Cookies are enabled on every call before the write, and flush persists
    // the cookie right away.
    CookieManager.getInstance().apply {
        setAcceptCookie(true)
        // The cookie is keyed by the same h5Host that the returned URL starts with. A repeated
        // call replaces the homeJumpPage value rather than adding a second cookie.
        setCookie(SessionInfo.h5Host, "homeJumpPage=$path")
        flush()
    }
}

/**
 * The first argument runs from 0 to 19 in list order. These labels have no urlMap entry: 返回首页,
 * 切换样式, 生活作息, 食品扫码, 能量换算, 有氧运动, 全天运动 and 运动计划.
 */
var homeBarItems: ArrayList<HomeBarBean> = arrayListOf(
    HomeBarBean(0, "返回首页", 2131624041, 2131624042),
    HomeBarBean(1, "设置目标", 2131624043, 2131624062),
    HomeBarBean(2, "切换样式", 2131624056, 2131624057),
    HomeBarBean(3, "菜篮清单", 2131624065, 2131624066),
    HomeBarBean(4, "食材对比", 2131624067, 2131624068),
    HomeBarBean(5, "生活作息", 2131624069, 2131624070),
    HomeBarBean(6, "食品扫码", 2131624071, 2131624072),
    HomeBarBean(7, "能量换算", 2131624073, 2131624074),
    HomeBarBean(8, "血糖记录", 2131624075, 2131624076),
    HomeBarBean(9, "体重记录", 2131624077, 2131624078),
    HomeBarBean(10, "食材搜索", 2131624044, 2131624045),
    HomeBarBean(11, "有氧运动", 2131624046, 2131624047),
    HomeBarBean(12, "全天运动", 2131624048, 2131624049),
    HomeBarBean(13, "营养分析", 2131624050, 2131624051),
    HomeBarBean(14, "运动计划", 2131624052, 2131624053),
    HomeBarBean(15, "血压记录", 2131624054, 2131624055),
    HomeBarBean(16, "定制套餐", 2131624063, 2131624064),
    HomeBarBean(17, "自添加食材", 2131624056, 2131624057),
    HomeBarBean(18, "消息", 2131624058, 2131624059),
    HomeBarBean(19, "勋章墙", 2131624060, 2131624061)
)

/**
 * Maps a feature label to a path relative to h5Host, in the form the builders take. Some labels
 * share a path, such as 采购清单 and 菜篮清单, or 用药记录 and 用药管理. The date values are computed once, when
 * this file's top-level state is first initialized, so a long-running process keeps that day's
 * date.
 */
val urlMap = mapOf(
    "设置目标" to "/record/myAim",
    "采购清单" to "/dietary/basket?indexSouce=1",
    "食材对比" to "/dietary/foodsCompare?sourceType=menu",
    "我的订单" to "/mine/order",
    "健康智评" to "/healthTools/self",
    "膳食方案" to "/meals",
    "血糖记录" to "/healthTools/dailyControl?active=2",
    "体重记录" to "/healthTools/dailyControl?active=0",
    "血压记录" to "/healthTools/dailyControl?active=1",
    "食材搜索" to "/dietary/chooseIngredients?indexSouce=1&sourceType=menu&date=${formatDate(System.currentTimeMillis())}",
    "营养分析" to "/dietary/mealsPlan",
    "定制套餐" to "/dietary/setMeal?indexSouce=1&pageFrom=1&sourceType=menu&fromm=choose&date=${formatDate(System.currentTimeMillis())}",
    "自添加食材" to "/dietary/addIngredients?indexSouce=1&sourceType=menu&date=${formatDate(System.currentTimeMillis())}",
    "日常监测" to "/healthTools/dailyControl",
    "诊疗记录" to "/healthTools/diagnosisAdd",
    "日常活动量监测" to "/healthTools/dailySports",
    "设置消息" to "/mine/message",
    "添加提醒" to "/addrx?homepageid=6&medicback=3",
    "添加处方药" to "/addrx?pageid=0&medicback=3",
    "添加非处方药" to "/addrx?pageid=2&medicback=3",
    "添加疫苗" to "/addvaccin?pageid=2&medicback=3",
    "其他" to "/addother?pageid=3&medicback=3",
    "用药记录" to "/healthTools/medicationManage?medicback=3",
    "健康档案" to "/record",
    "健康筛查评估" to "/healthFilterAssessment",
    "健康管理方案" to "/health",
    "健康五线谱" to "/fitStaff/medicalStatistics",
    "健康小工具" to "/healthTools",
    "勋章墙" to "/record/medalHall",
    "我的画像" to "/record/myPicture",
    "Wo圈" to "/appToB?type=1",
    "运动" to "/sports/sportsPlan?first=false&fromType=home",
    "消息" to "/appToB?type=2",
    "导航消息" to "/appToB?type=3",
    "用药管理" to "/healthTools/medicationManage?medicback=3",
    "经期助手" to "",
    "菜篮清单" to "/dietary/basket?indexSouce=1",
    "版本管理" to "/mine/versionManage",
    "资料填写" to "/cartoonIntro",
    "评价" to "/mine/assess",
    "用户指导" to "/mine/introduce",
    "推荐用药" to "/dietary/recommendMedicine",
    "膳食推荐" to "/dietary/recommend",
    "膳食画像" to "/dietary/portrait",
    "报告解读" to "/healthAssess/report",
    "设置提醒" to "/mine/setRemind",
    "共享功能" to "/mine/shareManage",
)
/**
 * Maps upper-case item codes to event names, and b_message maps to itself.
 */
val eventMap = mapOf(
    "TODAY_SPORT" to "plan_todaySport",
    "TODAY_DIETARY" to "plan_todayDiet",
    "DIETARY_ANALYSIS" to "plan_dietAnalysis",
    "HEALTH_REPORT" to "screen_report",
    "SPORT_REPORT" to "plan_sportReport",
    "PSYCHOLOGY_REPORT" to "arch_recordInstall",
    "DIETARY_REPORT" to "plan_dietaryReport",
    "DRUG_RECORD" to "arch_drug",
    "b_message" to "b_message",
)

var shouldRefresh: Boolean = false
var currentUrl: String? = null
/**
 * Runnables posted here run on the main thread, whichever thread posts them.
 */
val mainHandler = Handler(Looper.getMainLooper())

/**
 * Typed as a read-only List, so it is changed by replacing the whole list, not by editing it.
 */
var subscriptionList: List<ModelListBean> = arrayListOf()

var enabled = true
var jumpPath = ""
var dataLoaded = false
/**
 * Resolved once, at first initialization: app_name is read through getStringById at that point,
 * and the version entries are fixed literals rather than values read from the package.
 */
val appInfo = mapOf(
    "appName" to R.string.app_name.getStringById(),
    "appVersionCode" to 173,
    "appVersionName" to "1.7.3",
    "platform" to "android"
)
var healthList: MutableList<IconCodeStatusBean> = arrayListOf()

// 主功能列表
val mainMenu = arrayListOf(
    MenuBean("健康智评", 2131624124),
    MenuBean("日常监测", 2131624167),
    MenuBean("用药管理", 2131624223),
    MenuBean("诊疗记录", 2131624224),
)

/**
 * Each label here maps in urlMap to an /addrx, /addvaccin or /addother path with medicback=3.
 */
val addMedicineMenu: ArrayList<MenuBean> = arrayListOf(
    MenuBean("添加处方药", 2131624125),
    MenuBean("添加非处方药", 2131624124),
    MenuBean("添加疫苗", 2131624167),
    MenuBean("其他", 2131624223))

// 设置功能列表
val settingsMenu = arrayListOf(
    MenuBean("设置", 2131624178),
    MenuBean("我圈消息", 2131624216),
    MenuBean("共享功能", 2131624179),
    MenuBean("设置开启功能模块", 2131624180)
)

// 健康工具分类
val healthToolMenu = arrayListOf(
    MenuBean("健康档案", 2131623941, url = urlMap["健康档案"]!!, positionKey = "healthRecord"),
    MenuBean("健康筛查评估", 2131623945, url = urlMap["健康筛查评估"]!!, positionKey = "healthScreen"),
    MenuBean("健康管理方案", 2131623943, url = urlMap["健康管理方案"]!!, positionKey = "healthManagement"),
    MenuBean("健康五线谱", 2131623947, url = urlMap["健康五线谱"]!!, positionKey = "healthStaff"),
    MenuBean("健康小工具", 2131623949, url = urlMap["健康小工具"]!!, positionKey = "healthTool"),
    MenuBean("Wo圈", 2131624215, url = urlMap["Wo圈"]!!, positionKey = "wo")
)

/**
 * Holds the same labels, urls and positionKey values as healthToolMenu and differs only in the
 * second argument. Each !! throws NullPointerException during initialization if its label is
 * removed from urlMap, and that makes every first access to this file's state fail.
 */
val healthMenuSecondary = arrayListOf(
    MenuBean("健康档案", 2131623942, url = urlMap["健康档案"]!!, positionKey = "healthRecord"),
    MenuBean("健康筛查评估", 2131623946, url = urlMap["健康筛查评估"]!!, positionKey = "healthScreen"),
    MenuBean("健康管理方案", 2131623944, url = urlMap["健康管理方案"]!!, positionKey = "healthManagement"),
    MenuBean("健康五线谱", 2131623948, url = urlMap["健康五线谱"]!!, positionKey = "healthStaff"),
    MenuBean("健康小工具", 2131623950, url = urlMap["健康小工具"]!!, positionKey = "healthTool"),
    MenuBean("Wo圈", 2131623951, url = urlMap["Wo圈"]!!, positionKey = "wo")
)

/**
 * Unlike the two lists above, it sets no url or positionKey, so MenuBean's defaults apply, and the
 * third argument is the same text for all six entries.
 */
val assessMenu = arrayListOf(
    MenuBean("健康档案", 2131623990, "在这里可以创建评价"),
    MenuBean("健康筛查评估", 2131623993, "在这里可以创建评价"),
    MenuBean("健康管理方案", 2131623991, "在这里可以创建评价"),
    MenuBean("健康五线谱", 2131623995, "在这里可以创建评价"),
    MenuBean("健康小工具", 2131623992, "在这里可以创建评价"),
    MenuBean("Wo圈", 2131623994, "在这里可以创建评价")
)

/**
 * The declarations above under the name most callers use: HomeConfig.x reads and writes the same
 * top-level state, and the builders take the path as their first argument.
 */
object HomeConfig {
    // Because isBuildParams has a default and comes before the vararg, pairs cannot follow url by
    // position. Callers pass the Boolean explicitly or name the argument pair.
    fun buildHomeJumpUrl(url: String, isBuildParams: Boolean = false, vararg pair: Pair<String, String>) =
        url.buildHomeJumpUrl(isBuildParams, *pair)

    fun buildUrl(url: String, vararg pair: Pair<String, String>) = url.buildUrl(*pair)

    // These getters read the top-level value on every access and return the same objects, so
    // mutable lists such as homeBarItems and healthList can still be changed in place through
    // them. A reassignment of the top-level homeBarItems is also seen here.
    val urlMap get() = app.home.urlMap
    val appInfo get() = app.home.appInfo
    val homeBarItems get() = app.home.homeBarItems
    val settingsMenu get() = app.home.settingsMenu
    val healthToolMenu get() = app.home.healthToolMenu
    val healthList get() = app.home.healthList

    // Each var forwards both reads and writes, so there is no copy to keep in sync.
    var shouldRefresh
        get() = app.home.shouldRefresh
        set(value) { app.home.shouldRefresh = value }
    var currentUrl
        get() = app.home.currentUrl
        set(value) { app.home.currentUrl = value }
    var enabled
        get() = app.home.enabled
        set(value) { app.home.enabled = value }
    var jumpPath
        get() = app.home.jumpPath
        set(value) { app.home.jumpPath = value }
    var dataLoaded
        get() = app.home.dataLoaded
        set(value) { app.home.dataLoaded = value }
    var subscriptionList
        get() = app.home.subscriptionList
        set(value) { app.home.subscriptionList = value }
}
