package com.tordetra.galnovan

import android.view.View
import app.net.SettingsHolder
import com.tordetra.galnovan.login.LoginActivity
import org.junit.After
import org.junit.Assert.assertEquals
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
    private val host = AppHost().start()

    @After
    fun stop() = host.stop()

    @Test
    fun agreeingToTheConsentDialogOpensTheLoginScreen() {
        val splash = host.launch().get()
        val consent = ShadowDialog.getLatestDialog()
        assertTrue(consent.isShowing)

        consent.findViewById<View>(R.id.tv_agree).performClick()
        AppHost.idle()

        assertTrue(SettingsHolder.settings.agreed)
        val next = shadowOf(splash).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, next.component!!.className)
        assertTrue(splash.isFinishing)
        val login = Robolectric.buildActivity(LoginActivity::class.java, next).setup().get()
        assertTrue(AppHost.screen(login).contains("LoginActivity"))
    }
}
