/*
 * Tracks open activities and the MethodKey-annotated methods of lifecycle owners it observes, and
 * shuts the app down on request. On ON_CREATE, addObserver pushes an Activity onto activityStack
 * and hands the owner's annotated methods, keyed by annotation key, to StatisticsLogger.
 * ON_DESTROY removes both again and unregisters this observer. appExit finishes every stacked
 * activity, asks ActivityManager to kill the package's background processes, and with force ends
 * the process.
 */
package com.tordetra.galnovan.base.utils

import android.app.Activity
import android.app.ActivityManager
import android.content.Context
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import app.core.annotations.MethodKey
import lib.frame.app.base.helper.StatisticsLogger
import com.tordetra.galnovan.base.app.BaseApplication
import java.lang.reflect.Method
import java.util.Stack
import kotlin.system.exitProcess

open class EventBus : LifecycleObserver {

    /**
     * Holds only Activity owners, in ON_CREATE order; other LifecycleOwners are never pushed.
     */
    private var activityStack = Stack<Activity>()

    private fun annotationMethod(base: LifecycleOwner) {
        // Scans the owner's class and its direct superclass only, so annotated methods further up
        // the hierarchy are not found.
        val methods = base.javaClass.declaredMethods + base.javaClass.superclass.declaredMethods
        val annotationMethodList = ArrayList<Method>()
        for (method in methods) {
            if (method.getAnnotation(MethodKey::class.java) != null) {
                annotationMethodList.add(method)
            }
        }
        val methodMap = LinkedHashMap<String, Method>()
        for (method in annotationMethodList) {
            val keyAnnotation: MethodKey? = method.getAnnotation(MethodKey::class.java)
            // Two methods with the same key share one map slot, so the one met later in the array
            // replaces the earlier.
            methodMap[keyAnnotation?.key ?: ""] = method
        }
        // An owner with no annotated methods is never put into StatisticsLogger.
        if (methodMap.isNotEmpty()) {
            StatisticsLogger.get().put(base, methodMap)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
    @Synchronized
    fun addObserver(base: LifecycleOwner) {
        if (base is Activity) {
            activityStack.add(base)
        }
        annotationMethod(base)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    @Synchronized
    fun deleteObserver(base: LifecycleOwner) {
        StatisticsLogger.get().remove(base)
        if (base is Activity) {
            activityStack.remove(base)
            // Unregistering here stops this observer from receiving further events from an owner
            // that is already destroyed.
            base.lifecycle.removeObserver(this)
            base.finish()
        }
    }

    private fun finishAllActivity() {
        for (activity in activityStack) {
            activity.finish()
        }
        activityStack.clear()
    }

    /**
     * APP控制自我退出方式，结束所有Activity并尝试杀进程获得退出效果
     *
     * @param force 是否强制退出
     */
    fun appExit(force: Boolean) {
        // Any exception from finishing or killing is swallowed, but the finally block still ends
        // the process when force is true.
        try {
            finishAllActivity()
            val activityManager: ActivityManager = BaseApplication.getContext()
                .getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.killBackgroundProcesses(BaseApplication.getContext().packageName)
        } catch (e: Exception) {
            // 退出过程中的异常忽略
        } finally {
            if (force) {
                exitProcess(0)
            }
        }
    }
}
