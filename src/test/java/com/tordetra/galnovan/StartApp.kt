package com.tordetra.galnovan

import org.junit.runner.JUnitCore
import kotlin.system.exitProcess

/** `mvn -q test-compile exec:java`: runs StartScreen under Robolectric and exits. */
object StartApp {
    @JvmStatic
    fun main(args: Array<String>) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false")
        }
        val result = JUnitCore().run(StartScreen::class.java)
        result.failures.forEach { println(it.trace) }
        // Robolectric's main thread is not a daemon: exec:java would wait for it forever
        exitProcess(if (result.wasSuccessful()) 0 else 1)
    }
}
