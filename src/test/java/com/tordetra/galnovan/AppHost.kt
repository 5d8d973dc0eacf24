package com.tordetra.galnovan

import android.app.Activity
import android.app.Dialog
import android.content.ComponentName
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import app.core.common.utils.account.PhoneEncryptor
import app.net.SettingsHolder
import backend.BackendServer
import backend.User
import com.tencent.mmkv.MMKV
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.login.LoginActivity
import com.tordetra.galnovan.socket.PushSocketService
import com.tordetra.galnovan.update.UpdateDialog
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/**
 * The host's part of a run: the backend stand-in on loopback, the app's host settings pointed at
 * it, the launcher intent, and a reader of what the screen shows. Robolectric creates the
 * manifest's application; everything after the launch is the app's own doing.
 */
class AppHost {
    val server = BackendServer()

    fun start(): AppHost {
        isClickLocked = false // a new process holds no tap lock
        server.start()
        point()
        return this
    }

    /** Points the app's host settings at this server (the image host has no setter: its stored key). */
    fun point() {
        SettingsHolder.settings.hostUrl = server.apiHost
        SettingsHolder.settings.h5Host = server.apiHost
        MMKV.defaultMMKV().encode("IMG_HOST", server.imageHost)
        SettingsHolder.settings.socketHost = server.socketHost
    }

    fun stop() {
        server.stop()
        isClickLocked = false // the process ends: a lock whose release was pending does not outlive it
    }

    /** Starts the launcher activity as the launcher does. */
    fun launch(): ActivityController<SplashActivity> {
        val intent = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
            .setClassName("com.tordetra.galnovan", SplashActivity::class.java.name)
        return Robolectric.buildActivity(SplashActivity::class.java, intent).setup().also { idle() }
    }

    /**
     * A registered account, arranged on the server as registration leaves it (phone and password as
     * PhoneEncryptor hands them over); with [wizardDone] the personal-info wizard is already saved.
     */
    fun user(phone: String = "13800138000", password: String = "abc12345", wizardDone: Boolean = true): User {
        val user = server.store.addUser(PhoneEncryptor.encrypt(phone), PhoneEncryptor.encrypt(password), "")
        user.showRules = server.store.data.list("showRules").map { LinkedHashMap(it) }
        if (wizardDone) {
            user.info.putAll(mapOf("userName" to "张三", "birthday" to "1990-01-01", "gender" to "1", "height" to "170", "weight" to "60"))
            user.lifeTime = linkedMapOf("wakeupTime" to "06:30", "breakfastTime" to "07:00", "lunchTime" to "12:00", "dinnerTime" to "18:00", "sleepTime" to "23:00")
        }
        return user
    }

    /**
     * Logs in through the login screen as a user does (consent already given) and returns the
     * intent of the screen the app opens next.
     */
    fun logIn(phone: String = "13800138000", password: String = "abc12345"): Intent {
        SettingsHolder.settings.agreed = true
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        val binding = login.mBinding
        binding.etPhone.setText(phone)
        binding.etPassword.setText(password)
        binding.cbAgreement.isChecked = true
        shadowOf(login).clearNextStartedActivities() // a screen started earlier (say, a second trip to the login after a logout) is not this login's
        click(binding.tvLogin)
        waitFor { login.isFinishing }
        return shadowOf(login).nextStartedActivity
    }

    companion object {
        fun idle() = shadowOf(Looper.getMainLooper()).idle()

        /** A tap after the app's click lock, released 500 ms later on a background looper, has been let go. */
        fun tap(view: View) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
            click(view)
        }

        /** The push socket service the home binds: Robolectric runs no bound service, so it is created and its binder handed over. */
        fun bindPushService(): PushSocketService {
            val app = RuntimeEnvironment.getApplication()
            val service = Robolectric.buildService(PushSocketService::class.java).create().get()
            shadowOf(app).setComponentNameAndServiceForBindService(ComponentName(app, PushSocketService::class.java), service.onBind(null))
            return service
        }

        /** The added fragment of [type] in [activity], however deeply nested, or null. */
        fun <T : Fragment> find(activity: FragmentActivity, type: Class<T>): T? {
            fun walk(fm: FragmentManager): Fragment? =
                fm.fragments.firstNotNullOfOrNull { f -> f.takeIf { type.isInstance(it) && it.isAdded } ?: walk(f.childFragmentManager) }
            return walk(activity.supportFragmentManager)?.let(type::cast)
        }

        /** The fragment of [type] once [activity] has added it. */
        fun <T : Fragment> shown(activity: FragmentActivity, type: Class<T>): T {
            waitFor { find(activity, type) != null }
            return find(activity, type)!!
        }

        /** The next screen [from] opened, past the update prompts that the login's and the home's checks open when the backend answers. */
        fun nextScreen(from: Activity): Intent? =
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className != UpdateDialog::class.java.name }

        /** The row of [list] at [position], scrolled into view once the list holds it. */
        fun row(list: RecyclerView, position: Int): View {
            waitFor { list.adapter!!.itemCount > position }
            list.scrollToPosition(position)
            waitFor { list.findViewHolderForAdapterPosition(position) != null }
            return list.findViewHolderForAdapterPosition(position)!!.itemView
        }

        /** Runs the main looper until [done] holds (network answers arrive from other threads). */
        fun waitFor(timeoutMillis: Long = 10_000, done: () -> Boolean) {
            val end = System.currentTimeMillis() + timeoutMillis
            while (System.currentTimeMillis() < end) {
                idle()
                if (done()) return
                Thread.sleep(20)
            }
            fail("timed out")
        }

        /**
         * A tap as a user makes it: after the app's shared click lock (held 500 ms per tap) is free,
         * on a view the laid-out screen shows with a size (else the test fails).
         */
        fun click(view: View) {
            if (isClickLocked) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600)) // the user waits
            waitFor { !isClickLocked }
            idle() // the next frame lays the screen out
            if (!view.isShown || view.width == 0 || view.height == 0) {
                fail("a finger cannot reach ${view.javaClass.simpleName} ${runCatching { view.resources.getResourceEntryName(view.id) }.getOrDefault("")}: shown ${view.isShown}, ${view.width}x${view.height}")
            }
            view.performClick()
            idle()
        }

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
