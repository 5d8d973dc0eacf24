package com.tordetra.galnovan.web

import android.view.View
import android.webkit.WebView as SystemWebView
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.feature.home.core.util.navigate
import app.net.SessionInfo
import app.net.SettingsHolder
import com.tencent.smtt.sdk.WebView
import com.tordetra.galnovan.AppHost
import com.tordetra.galnovan.AppHost.Companion.idle
import com.tordetra.galnovan.AppHost.Companion.waitFor
import com.tordetra.galnovan.R
import com.tordetra.galnovan.home.HomeActivity
import com.tordetra.galnovan.web.utils.WebScriptBridge
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast

/**
 * The bridge jobs that act on the C-side home: an H5 page opened in the home's nav
 * graph calls them on the object the app registered as "obj4H5". No Huawei Health service is here, so the Health
 * Kit calls take their "not available" branches.
 */
@RunWith(RobolectricTestRunner::class)
class BridgeJobsTest {
    private val host = AppHost().start()

    @After
    fun stop() = host.stop()

    @Test
    fun pageInTheHomeDrivesMascotHealthConsentAndNavigation() {
        val app = RuntimeEnvironment.getApplication()
        AppHost.bindPushService()
        host.point()
        val user = host.user("13700137000")
        val home = Robolectric.buildActivity(HomeActivity::class.java, host.logIn("13700137000")).setup().get()
        idle()
        val nav: NavController = (home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController
        home.navigate(R.id.my_nav_host_fragment, R.id.webView, "url" to SessionInfo.h5Host + "/mine/assess")
        idle()
        assertEquals(R.id.webView, nav.currentDestination!!.id)
        val page = home.findViewById<WebView>(R.id.webView).getChildAt(0) as SystemWebView
        val bridge = shadowOf(page).getJavascriptInterface("obj4H5") as WebScriptBridge
        fun lastUrl() = shadowOf(page).lastLoadedUrl ?: ""

        // the page hides and shows the mascot
        bridge.showXiaoRen(false)
        idle()
        assertEquals(View.GONE, home.mBinding.ivKf.visibility)
        bridge.showXiaoRen(true)
        idle()
        assertEquals(View.VISIBLE, home.mBinding.ivKf.visibility)

        // cancelling the consent (no Health Kit: the cancel fails) still records state "2" and answers the page
        bridge.cancelAuthorization("{\"callBackName\":\"onCancel\"}")
        waitFor { lastUrl().contains("onCancel") }
        assertEquals("2", user.deviceAuthorization)

        // once authorised but the Health app's authorisation is not there: no heart rate
        SettingsHolder.settings.huaWeiAuthorized = "true"
        bridge.startMonitoringHeartRate("{\"callBackName\":\"onHeart\"}")
        idle()
        assertEquals("没有心率权限", ShadowToast.getTextOfLatestToast())

        // without the Health app's authorisation no heart rate or activity record is uploaded;
        // the heart-rate read the sport's end asks for fails with the kit's error, which is logged
        bridge.endMonitoringActivity("{\"startTime\":1,\"endTime\":2,\"activityId\":\"a1\"}")
        bridge.uploadActivityRecordsToSystem()
        bridge.endSport()
        idle()
        assertTrue(ShadowLog.getLogsForTag(app.packageName).any { it.msg.startsWith("readTodaySummation") })
        assertTrue(user.heartRates.isEmpty() && user.sportRecords.isEmpty())

        // back to the home destination
        bridge.goHome()
        idle()
        assertEquals(R.id.home, nav.currentDestination!!.id)

        // without the Health app's authorisation the settings open
        bridge.startSport()
        idle()
        assertEquals(R.id.settingsFragment, nav.currentDestination!!.id)
    }
}
