package com.tordetra.galnovan

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.net.SettingsHolder
import backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog

/**
 * The host's part of a run: the backend stand-in on loopback, the app's host settings pointed at
 * it, the launcher intent, and a reader of what the screen shows. Robolectric creates the
 * manifest's application; everything after the launch is the app's own doing.
 */
class AppHost {
    val server = BackendServer()

    fun start(): AppHost {
        server.start()
        SettingsHolder.settings.hostUrl = server.apiHost
        SettingsHolder.settings.h5Host = server.apiHost
        SettingsHolder.settings.imageHost = server.imageHost
        SettingsHolder.settings.socketHost = server.socketHost
        return this
    }

    fun stop() = server.stop()

    /** Starts the launcher activity as the launcher does. */
    fun launch(): ActivityController<SplashActivity> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.tordetra.galnovan", SplashActivity::class.java.name)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().also { idle() }
    }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** The visible views of the activity and of every dialog it shows, one line each. */
        fun screen(activity: Activity): String {
            val out = StringBuilder("=== ${activity.javaClass.simpleName}\n")
            describe(activity.window.decorView, 1, out)
            ShadowDialog.getShownDialogs().filter(Dialog::isShowing).forEach { dialog ->
                out.append("=== dialog ${dialog.javaClass.simpleName}\n")
                describe(dialog.window!!.decorView, 1, out)
            }
            return out.toString()
        }

        private fun describe(view: View, depth: Int, out: StringBuilder) {
            if (view.visibility != View.VISIBLE) return
            val id = if (view.id > 0) runCatching { "#" + view.resources.getResourceEntryName(view.id) }.getOrDefault("") else ""
            val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }?.let { " \"$it\"" } ?: ""
            if (id.isNotEmpty() || text.isNotEmpty() || view !is ViewGroup) {
                out.append("  ".repeat(depth)).append(view.javaClass.simpleName).append(' ').append(id).append(text).append('\n')
            }
            if (view is ViewGroup) for (i in 0 until view.childCount) describe(view.getChildAt(i), depth + 1, out)
        }
    }
}
