/*
 * Application base that counts started activities to report switches to foreground and background,
 * and remembers the latest active activity. It also picks a start-up path for the current process.
 * onCreate stores the singleton, registers the lifecycle callbacks and calls initApp in every
 * process. It then calls initMainProcess only in the process named after the package, and
 * initOtherProcess everywhere else. getResources and onConfigurationChanged keep the font scale
 * fixed at 1.
 */
package com.tordetra.galnovan.base.app

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.os.Bundle
import androidx.multidex.MultiDexApplication
import kotlin.properties.Delegates

abstract class BaseApplication : MultiDexApplication() {

    companion object {
        /**
         * Reading this before onCreate assigns it throws IllegalStateException, and getContext
         * depends on it.
         */
        var instance: BaseApplication by Delegates.notNull()
        fun getContext(): Context = instance.applicationContext
    }

    // 已启动的Activity数量，用于判断应用切换到前台或后台
    private var activityStartCount = 0
    /**
     * For an activity embedded in a parent, the parent is stored instead.
     */
    open var currentActivity: Activity? = null

    abstract fun initMainProcess()

    open fun toFront() {

    }

    open fun toBack() {

    }

    private fun initLifecycle() {
        registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityDestroyed(activity: Activity) {

            }

            override fun onActivityPaused(activity: Activity) {
            }

            override fun onActivityCreated(activity: Activity,
                                           savedInstanceState: Bundle?) {
                currentActivity = if (activity.parent != null) {
                    activity.parent
                } else {
                    activity
                }
            }

            override fun onActivityResumed(activity: Activity) {
                currentActivity = if (activity.parent != null) {
                    activity.parent
                } else {
                    activity
                }
            }

            override fun onActivityStarted(activity: Activity) {
                currentActivity = if (activity.parent != null) {
                    activity.parent
                } else {
                    activity
                }

                // Example: A starts (1, toFront), B starts (2), A stops (1), B stops (0, toBack).
                // When switching screens, the next activity starts before the previous one stops,
                // so the count stays above zero.
                activityStartCount++
                if (activityStartCount == 1) {
                    toFront()
                }
            }

            override fun onActivityStopped(activity: Activity) {
                activityStartCount--
                if (activityStartCount == 0) {
                    toBack()
                }
            }

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            }

        })
    }

    private fun shouldInit(): Boolean {
        val am = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
        val processInfos = am.runningAppProcesses
        val mainProcessName = packageName
        val myPid = android.os.Process.myPid()
        for (info in processInfos) {
            // Only the default process, whose name equals the package name, matches; a process
            // whose name has a suffix returns false.
            if (info.pid == myPid && mainProcessName == info.processName) {
                return true
            }
        }
        return false
    }

    fun getCurrentProcessName(): String? {
        val am = this.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

        val runningAppProcessInfoList = am.runningAppProcesses

        val mypid = android.os.Process.myPid()

        for (processInfo in runningAppProcessInfoList) {
            if (processInfo.pid == mypid) {
                return processInfo.processName
            }
        }

        // Returns null when no running process entry matches this pid.
        return null
    }

    // hook系统的getResources方法，不让系统字体去影响应用字体
    open override fun getResources(): Resources {
        var resources = super.getResources()
        val configuration = resources.configuration
        val displayMetrics = resources.displayMetrics
        if (configuration.fontScale != 1f) {//非默认值
            configuration.fontScale = 1f
            // A new context with fontScale 1 supplies the resources, and scaledDensity is set to
            // density so sp sizes match dp. For example, a system scale of 1.3 is ignored.
            resources = createConfigurationContext(configuration).resources
            displayMetrics.scaledDensity = displayMetrics.density * configuration.fontScale
        }
        return resources
    }

    open override fun onConfigurationChanged(newConfig: Configuration) {
        if (newConfig.fontScale != 1f) {//非默认值
            // Reading resources reapplies the fixed scale before the change is passed on.
            resources
        }
        super.onConfigurationChanged(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first so the later init steps can use getContext.
        instance = this
        initLifecycle()
        initApp()
        if (shouldInit()) {
            initMainProcess()
        } else {
            initOtherProcess()
        }
    }

    /***
     * 初始化应用相关的信息
     */
    open fun initApp() {}

    open fun initOtherProcess() {}
}
