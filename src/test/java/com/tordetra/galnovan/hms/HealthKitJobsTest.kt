package com.tordetra.galnovan.hms

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.net.SettingsHolder.settings
import com.huawei.hihealthkit.BridgeClientActivity
import com.tordetra.galnovan.AppHost
import com.tordetra.galnovan.AppHost.Companion.click
import com.tordetra.galnovan.AppHost.Companion.waitFor
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.BaseFragmentActivity
import com.tordetra.galnovan.mine.SettingFragment
import com.tordetra.galnovan.home.HomeToBActivity
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/**
 * The Huawei health kit on a device without HMS Core or the Health app: each job meets the
 * kit's "not available" answer and handles it as the code does.
 */
@RunWith(RobolectricTestRunner::class)
class HealthKitJobsTest {
    private val host = AppHost()
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        isClickLocked = false // a new process holds no tap lock
        host.start()
    }

    @After
    fun tearDown() {
        isClickLocked = false
        host.stop()
    }

    private fun later(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun bSideHomeAsksForHealthAuthorizationAgainAndTheHeartRateListenerHearsNoService() {
        host.user()
        host.logIn()
        settings.huaWeiAuthorized = "true" // bound earlier
        Robolectric.buildActivity(HomeToBActivity::class.java).setup()
        // the activity-record sync finds the authorization gone
        assertEquals(app.getString(R.string.auth_huawei_motion), ShadowToast.getTextOfLatestToast())
        // 300 ms after the resume the heart-rate listener starts and hears the kit's failure code
        later(300)
        assertEquals("心率权限 1", ShadowLog.getLogsForTag("心率数据： 444 ").single().msg)
    }

    @Test
    fun bindingTheHealthAppFromSettingsFindsNoHealthKitAndStaysUnbound() {
        host.user()
        host.logIn()
        later(500) // the login tap's click lock runs out
        // the settings page (home's settingsFragment destination), hosted alone
        val page = Robolectric.buildActivity(BaseFragmentActivity::class.java,
            Intent().putExtra("className", SettingFragment::class.java.name)).setup().get()
        val label = page.findViewById<TextView>(R.id.tvBindPhone)
        val before = label.text.toString()
        click(page.findViewById<View>(R.id.ll_bind))
        val request = generateSequence { shadowOf(page).nextStartedActivityForResult }
            .first { it.intent.action == "com.huawei.hms.hihealth.ACTION_AUTHORIZE" }
        // the kit's answer: no authorization (no HMS Core here)
        shadowOf(page).receiveResult(request.intent, Activity.RESULT_OK, Intent())
        AppHost.idle()
        assertEquals(before, label.text.toString())
        assertNotEquals(app.getString(R.string.str_bind_payment_phone), before)
    }

    @Test
    fun healthAppBridgeOpensItsTargetAndPassesItsResultBack() {
        fun bridge(target: JSONObject) = Robolectric.buildActivity(BridgeClientActivity::class.java,
            Intent().putExtra("request_target", target.toString())).setup().get()
        fun target(pkg: String) = JSONObject().put("target_package_name", pkg)
            .put("target_activity_name", "com.huawei.health.bridge.AuthActivity").put("request_data", JSONObject().put("scope", "heartrate"))

        shadowOf(app).checkActivities(true)
        // the Health app is not installed: the bridge ends with its start error
        val missing = bridge(target("com.huawei.health"))
        assertEquals(4, shadowOf(missing).resultCode)
        // the bridge never opens this app's own screens
        assertEquals(2, shadowOf(bridge(target(app.packageName))).resultCode)

        // with the Health app present the target gets the request data and its result comes back
        shadowOf(app.packageManager).addActivityIfNotPresent(ComponentName("com.huawei.health", "com.huawei.health.bridge.AuthActivity"))
        val open = bridge(target("com.huawei.health"))
        val started = shadowOf(open).nextStartedActivityForResult
        assertEquals("{\"scope\":\"heartrate\"}", started.intent.getStringExtra("request_json_data"))
        shadowOf(open).receiveResult(started.intent, Activity.RESULT_OK, null)
        assertEquals(Activity.RESULT_OK, shadowOf(open).resultCode)
        waitFor { open.isFinishing }
    }
}
