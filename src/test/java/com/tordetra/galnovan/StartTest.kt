/*
 * Drives the app's start from its launcher intent through AppHost. The tests cover the consent
 * dialog on a first start, the two-step refusal path, the screen a stored session leads to, and
 * the flag that follows foreground and background. Each test instance starts its own AppHost and
 * stops it @After. SettingsHolder.settings persists across tests in one JVM, so each test sets the
 * agreed, token and session fields it depends on before launching. Results are read from
 * Robolectric's record of started activities, and a next screen is built explicitly only where a
 * test needs to inspect it.
 */
package com.tordetra.galnovan

import com.tordetra.galnovan.AppHost.Companion.tap
import android.app.Activity
import android.view.View
import app.home.HomeConfig
import app.net.SettingsHolder
import com.tordetra.galnovan.core.BaseWebFragmentActivity
import com.tencent.smtt.sdk.WebView
import com.tordetra.galnovan.home.HomeActivity
import com.tordetra.galnovan.home.HomeToBActivity
import com.tordetra.galnovan.info.PersonalActivity
import com.tordetra.galnovan.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app started from its launcher, as the start command runs it. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Started in the field initializer, so the server is running and the settings point at it
     * before any test body runs.
     */
    private val host = AppHost().start()

    @After
    fun stop() = host.stop()

    /** A first start: no consent and no session stored (the settings object outlives a test in this JVM). */
    private fun firstStart() {
        SettingsHolder.settings.agreed = false
        SettingsHolder.settings.token = ""
    }

    /**
     * Returns the one view in the latest dialog whose text matches. The test fails if that dialog
     * is not showing, or if no view or more than one view matches.
     */
    private fun dialogButton(text: String): View {
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        return dialog.window!!.decorView.findViewsWithText(text)
    }

    /**
     * This is a member extension with a different signature from the platform method. The
     * three-argument call inside it therefore resolves to View.findViewsWithText, which matches
     * text containment without regard to case.
     */
    private fun View.findViewsWithText(text: String): View =
        ArrayList<View>().also { findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }.single()

    /**
     * Each call takes one entry from the shadow's queue of started activities, so a second call
     * returns the activity started after that one, or null.
     */
    private fun Activity.next(): String? = shadowOf(this).nextStartedActivity?.component?.className

    @Test
    fun agreeingToTheConsentDialogOpensTheLoginScreen() {
        firstStart()
        val launch = host.launch()
        val splash = launch.get()
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)
        // leaving the screen and coming back keeps the one consent dialog
        launch.pause().stop().restart().start().resume()
        AppHost.idle()
        // The same dialog instance must be the only one showing, so the stop and resume cycle must
        // not stack a second consent dialog.
        assertEquals(listOf(consent), ShadowDialog.getShownDialogs().filter { it.isShowing })

        AppHost.click(consent.findViewById(R.id.tv_agree))

        assertTrue(SettingsHolder.settings.agreed)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        // Robolectric does not start the recorded screen itself, so the login activity is built
        // from the recorded intent.
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertTrue(AppHost.screen(login).contains("LoginActivity"))
    }

    @Test
    fun refusingConsentAsksTwiceThenLeaves() {
        firstStart()
        val launch = host.launch()
        val splash = launch.get()
        // tap first advances the main looper by 600 ms, so the 500 ms click lock left by an
        // earlier tap has been released.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no))
        // step 1: the policy page, and coming back from it asks for consent again
        tap(dialogButton("查看协议"))
        val page = shadowOf(splash).nextStartedActivity
        assertEquals(BaseWebFragmentActivity::class.java.name, page.component!!.className)
        assertEquals("隐私政策", page.getStringExtra("title"))
        // a link followed on the page, then back goes back on the page before it closes the screen
        val web = Robolectric.buildActivity(BaseWebFragmentActivity::class.java, page).setup().get()
        AppHost.idle()
        // The layout's WebView holds a platform android.webkit.WebView as child 0, and the shadow
        // with its history and back counters belongs to that inner view.
        val view = web.findViewById<WebView>(R.id.webView).getChildAt(0) as android.webkit.WebView
        // (Robolectric's web view keeps the history the engine would: the page, then the followed link)
        shadowOf(view).pushEntryToHistory(shadowOf(view).lastLoadedUrl)
        shadowOf(view).pushEntryToHistory("https://m.company.example/agreement/#/getConsent")
        // With two history entries, the first back press calls goBack once and leaves the screen
        // open, and the second press finishes it.
        web.onBackPressed()
        assertEquals(1, shadowOf(view).goBackInvocations)
        assertFalse(web.isFinishing)
        web.onBackPressed()
        assertTrue(web.isFinishing)
        // Coming back to the splash from the policy page must show the consent dialog again.
        launch.pause().stop().restart().start().resume()
        AppHost.idle()
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.tv_agree).isShown)

        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_no))
        tap(dialogButton("仍不同意"))
        // step 2
        tap(dialogButton("退出应用"))
        // Leaving at the second refusal finishes the splash, stores no consent and starts no other
        // screen.
        assertTrue(splash.isFinishing)
        assertFalse(SettingsHolder.settings.agreed)
        assertNull(splash.next())
    }

    @Test
    fun aStoredSessionOpensTheScreenItsStateNames() {
        val settings = SettingsHolder.settings
        settings.agreed = true
        // Sets the stored session, launches a fresh splash and returns the class name it started.
        // An empty token leads to LoginActivity. With a token, loginStatus "1" leads to
        // PersonalActivity. loginStatus "2" leads to HomeActivity when cUser is true and to
        // HomeToBActivity when it is false.
        fun launched(token: String, cUser: Boolean, loginStatus: String): String? {
            settings.token = token
            settings.cUser = cUser
            settings.loginStatus = loginStatus
            return host.launch().get().next()
        }
        assertEquals(LoginActivity::class.java.name, launched("", true, "2"))
        assertEquals(PersonalActivity::class.java.name, launched("t0k3n", true, "1"))
        assertEquals(HomeActivity::class.java.name, launched("t0k3n", true, "2"))
        assertEquals(HomeToBActivity::class.java.name, launched("t0k3n", false, "2"))
    }

    @Test
    fun theApplicationTellsWhenItGoesToTheBackgroundAndBack() {
        SettingsHolder.settings.agreed = true
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup()
        assertTrue(HomeConfig.enabled)
        // Stopping the only started activity clears HomeConfig.enabled and restarting it sets the
        // flag again, so the application tracks foreground from activity lifecycle callbacks.
        login.pause().stop()
        assertFalse(HomeConfig.enabled)
        login.restart().start().resume()
        assertTrue(HomeConfig.enabled)
    }
}
