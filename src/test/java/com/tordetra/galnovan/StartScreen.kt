package com.tordetra.galnovan

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start (README): the app launched from its launcher, and what its first screen shows. */
@RunWith(RobolectricTestRunner::class)
class StartScreen {
    @Test
    fun start() {
        val host = AppHost().start()
        try {
            println(AppHost.screen(host.launch().get()))
        } finally {
            host.stop()
        }
    }
}
