package com.tordetra.galnovan.push

import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import app.home.HomeConfig
import app.net.SettingsHolder.settings
import backend.TRUST_STORE_PASSWORD
import cn.bingoogolapple.qrcode.QrScanActivity
import com.tordetra.galnovan.AppHost
import com.tordetra.galnovan.AppHost.Companion.click
import com.tordetra.galnovan.AppHost.Companion.idle
import com.tordetra.galnovan.AppHost.Companion.screen
import com.tordetra.galnovan.AppHost.Companion.waitFor
import com.tordetra.galnovan.FTApplication
import com.tordetra.galnovan.R
import com.tordetra.galnovan.home.HomeActivity
import com.tordetra.galnovan.home.HomeToBActivity
import com.tordetra.galnovan.info.PersonalActivity
import com.tordetra.galnovan.socket.PushSocketService
import com.tordetra.galnovan.umeng.MfrMessageActivity
import com.tordetra.galnovan.umeng.MfrMzMessageReceiver
import com.tordetra.galnovan.umeng.PushHelper
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ServiceController
import com.tordetra.galnovan.base.utils.isClickLocked
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.ConscryptMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import java.time.Duration

/**
 * Push: registration after consent and the reminder alias bound at home, a tapped notification, the vendor-channel click screen,
 * the Meizu receiver and the in-app push socket against the backend stand-in.
 * The JVM's own TLS (Conscrypt off) reads `javax.net.ssl.trustStore`, which trusts the stand-in's socket.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
class PushJobsTest {
    private val host = AppHost()
    private val app get() = RuntimeEnvironment.getApplication()

    private val services = ArrayList<ServiceController<PushSocketService>>()
    private val homes = ArrayList<org.robolectric.android.controller.ActivityController<HomeActivity>>()

    @Before
    fun setUp() {
        // a new process: no tap lock, in the foreground, no web page open
        isClickLocked = false
        HomeConfig.enabled = true
        HomeConfig.dataLoaded = false
        host.start()
        System.setProperty("javax.net.ssl.trustStore", host.server.trustStore)
        System.setProperty("javax.net.ssl.trustStorePassword", TRUST_STORE_PASSWORD)
        System.setProperty("javax.net.ssl.trustStoreType", "PKCS12")
    }

    @After
    fun tearDown() {
        services.forEach { it.unbind().destroy() } // the process ends: its push sockets close
        homes.forEach { if (!it.get().isDestroyed) it.pause().stop().destroy() } // no late answer marks the next test's page loaded
        isClickLocked = false
        host.stop()
    }

    private fun later(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Robolectric runs no bound service itself: the service is created as BIND_AUTO_CREATE creates it,
     * and the app's bindService gets its binder.
     */
    private fun pushServiceForBinding(): PushSocketService {
        val intent = Intent(app, PushSocketService::class.java)
        val service = Robolectric.buildService(PushSocketService::class.java, intent).create().also { services.add(it) }.get()
        shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, ComponentName(app, PushSocketService::class.java), service.onBind(intent))
        return service
    }

    /** Logs in, opens the home screen and waits for its push socket (bound 300 ms after the resume). */
    private fun homeWithSocket(userId: String): org.robolectric.android.controller.ActivityController<HomeActivity> {
        val next = host.logIn()
        pushServiceForBinding()
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).setup().also { homes.add(it) }
        later(300)
        waitFor { host.server.pushSockets(userId).isNotEmpty() }
        return home
    }

    private fun remind(text: String, type: String = "REMIND") = mapOf("messageType" to type, "msgCode" to "SLEEP_REMIND", "title" to "提醒", "text" to text)

    @Test
    fun remindPushOverTheSocketShowsItsReminderOnlyForReminders() {
        val user = host.user()
        val home = homeWithSocket(user.id).get()

        host.server.push(user.id, remind("系统公告", type = "NOTICE"))
        host.server.push(user.id, remind("该睡觉了"))
        waitFor { screen(home).contains("该睡觉了") }
        assertFalse(screen(home).contains("系统公告"))
    }

    @Test
    fun heartbeatAnsweredKeepsTheSocketUnansweredReconnects() {
        val user = host.user()
        host.logIn()
        services.add(Robolectric.buildService(PushSocketService::class.java).create())
        waitFor { host.server.pushSockets(user.id).isNotEmpty() }
        val first = host.server.pushSockets(user.id).single()

        // the heartbeat sent on connecting got its PONG (its 3 s timer is gone): 3 s later the socket is still the same
        waitFor { ShadowLog.getLogsForTag(app.packageName).any { it.msg == "WebSocketService收到的消息：PONG" } }
        Thread.sleep(50) // the PONG's handler cancels the timer right after logging it
        later(3000)
        Thread.sleep(300)
        idle()
        assertEquals(listOf(first), host.server.pushSockets(user.id))

        // the server stops answering: the next heartbeat (30 s on) goes out, 3 s later the app drops the socket
        host.server.answerHeartbeats = false
        later(27_500)
        later(3_000)
        // the next heartbeat check, which the drop queues 1 s on and the close runs at once, dials again (a check
        // that runs before the socket reads closed waits for a later one, so the app's clock moves on; the server
        // may list the dropped socket a while longer)
        waitFor { later(100); host.server.pushSockets(user.id).any { it !== first } }
    }

    @Test
    fun afterConsentATappedPushNotificationOpensItsReminderAtHome() {
        val user = host.user()
        // first start: the consent dialog; agreeing registers push (no Umeng service here: registration fails)
        settings.agreed = false
        PushAgent.getInstance(app).notificationClickHandler = UmengNotificationClickHandler()
        host.launch()
        click(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree))
        waitFor { PushAgent.getInstance(app).notificationClickHandler is PushHelper.ClickHandler }

        val home = homeWithSocket(user.id)
        // the home binds the user's alias for reminders; with no Umeng service the refusal is what it reports
        assertTrue(ShadowLog.getLogsForTag(app.packageName).any { it.msg == "eventStatistical:bindAlias:isSuccess:false,msg:推送服务不可用" })
        // the app goes to the background, where pushes become notifications (the login screen AppHost.logIn
        // leaves started keeps the app's start count up, so the move is reported as its tracking reports it)
        home.pause().stop()
        (app as FTApplication).toBack()
        host.server.push(user.id, remind("该睡觉了"))
        val notifications = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        waitFor { shadowOf(notifications).allNotifications.isNotEmpty() }

        shadowOf(notifications).allNotifications.single().contentIntent.send()
        idle()
        assertEquals(SplashActivity, shadowOf(app).nextStartedActivity.component?.className)
        home.start().resume()
        later(300)
        waitFor { screen(home.get()).contains("该睡觉了") }
        assertNull(settings.notificationInfo)
    }

    @Test
    fun vendorChannelClickOpensTheScreenForTheUserType() {
        val extra = JSONObject().put("msgId", "m1").put("androidUrl", "/pages/message")
        fun click(cUser: Boolean, loginStatus: String): String? {
            settings.cUser = cUser
            settings.loginStatus = loginStatus
            val body = JSONObject().put("display_type", "notification").put("extra", extra)
            val activity = Robolectric.buildActivity(MfrMessageActivity::class.java, Intent().putExtra("body", body.toString())).setup().get()
            later(500)
            assertTrue(activity.isFinishing)
            assertEquals(extra.toString(), settings.notificationInfo.toString())
            return shadowOf(activity).nextStartedActivity?.component?.className
        }
        assertEquals(QrScanActivity::class.java.name, click(true, "2"))
        assertEquals(PersonalActivity::class.java.name, click(true, "1"))
        assertEquals(HomeToBActivity::class.java.name, click(false, "2"))

        // the Meizu channel's messages reach the app's Meizu receiver
        val meizu = Intent("com.meizu.flyme.push.intent.MESSAGE").addCategory(app.packageName).setPackage(app.packageName)
        assertEquals(MfrMzMessageReceiver::class.java.name, app.packageManager.queryBroadcastReceivers(meizu, 0).single().activityInfo.name)
    }

    private companion object {
        val SplashActivity: String = com.tordetra.galnovan.SplashActivity::class.java.name
    }
}
