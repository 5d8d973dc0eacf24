/*
 * Wraps another activity lifecycle callback so that nothing it throws leaves this wrapper. Each
 * override forwards to the delegate inside a try block. On a Throwable it sends an "Exception"
 * event through MobclickAgent, prints the stack trace and returns normally. With a null delegate
 * every callback does nothing.
 */
package app.paging

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.tordetra.galnovan.base.utils.logError
import com.umeng.analytics.MobclickAgent

/**
 * 安全的Activity声明周期回调管理器
 *
 * 捕获被包装回调抛出的异常，并通过MobclickAgent上报异常信息
 */
class SafeActivityCallbacks(
        private val delegate: Application.ActivityLifecycleCallbacks?
) : Application.ActivityLifecycleCallbacks {

    /**
     * Logs the delegate's class; a null delegate logs the text "null", since toString on a null
     * Class? returns that string.
     */
    init {
        logError(delegate?.javaClass.toString(),"CustomActivityLifecycleCallbacks")
    }

    override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
        try {
            // Catching Throwable rather than Exception also swallows Errors, so the activity's
            // lifecycle carries on after any failure in the delegate.
            delegate?.onActivityCreated(activity, bundle)
        }catch (t:Throwable){
            // The event text is the class, the callback name and the message joined by colons; a
            // throwable without a message puts "null" there.
            MobclickAgent.onEvent(activity,"Exception","${delegate?.javaClass}:onActivityCreated:${t.message}")
            t.printStackTrace()
        }
    }

    override fun onActivityDestroyed(activity: Activity) {
        try {
            delegate?.onActivityDestroyed(activity)
        }catch (t:Throwable){
            MobclickAgent.onEvent(activity,"Exception","${delegate?.javaClass}:onActivityDestroyed:${t.message}")
            t.printStackTrace()
        }
    }

    override fun onActivityPaused(activity: Activity) {
        try {
            delegate?.onActivityPaused(activity)
        }catch (t:Throwable){
            MobclickAgent.onEvent(activity,"Exception","${delegate?.javaClass}:onActivityPaused:${t.message}")
            t.printStackTrace()
        }
    }

    override fun onActivityResumed(activity: Activity) {
        try {
            delegate?.onActivityResumed(activity)
        }catch (t:Throwable){
            MobclickAgent.onEvent(activity,"Exception","${delegate?.javaClass}:onActivityResumed:${t.message}")
            t.printStackTrace()
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        try {
            // outState is passed through as is, so anything the delegate wrote into it before
            // throwing stays in the bundle.
            delegate?.onActivitySaveInstanceState(activity, outState)
        }catch (t:Throwable){
            MobclickAgent.onEvent(activity,"Exception","${delegate?.javaClass}:onActivitySaveInstanceState:${t.message}")
            t.printStackTrace()
        }
    }

    override fun onActivityStarted(activity: Activity) {
        try {
            delegate?.onActivityStarted(activity)
        }catch (t:Throwable){
            MobclickAgent.onEvent(activity,"Exception","${delegate?.javaClass}:onActivityStarted:${t.message}")
            t.printStackTrace()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        try {
            delegate?.onActivityStopped(activity)
        }catch (t:Throwable){
            MobclickAgent.onEvent(activity,"Exception","${delegate?.javaClass}:onActivityStopped:${t.message}")
            t.printStackTrace()
        }
    }

}
