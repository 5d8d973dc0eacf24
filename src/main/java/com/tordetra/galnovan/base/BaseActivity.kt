/*
 * Generic activity base that inflates its view binding from the type argument, wraps it in a page
 * delegate and runs the subclass hooks on it. onCreate fixes the order: content view first, then
 * initBinding, initListener and initData. It also pins the font scale to 1. It can demand a second
 * back press before posting an app exit, and it drops view intents whose data contains "/#".
 */
package com.tordetra.galnovan.base

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import app.base.lib.core.helper.ActivityHelper
import app.core.statistics.StatisticsLogger
import com.tordetra.galnovan.base.utils.inflateBindingWithGeneric
import app.base.page.BusHolder
import app.base.page.PageDelegate
import util.guard.TaskGuard
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.showToast

abstract class BaseActivity<VB : ViewBinding>(
    private val isDoubleExit: Boolean = false,
    open var isKillBackground : Boolean = false
) : AppCompatActivity() {

    /**
     * Guard for double-press exit; its running state decides whether a back press exits or only
     * arms it.
     */
    private val exit = TaskGuard()

    open val mBinding: VB by lazy(LazyThreadSafetyMode.NONE) { inflateBindingWithGeneric(layoutInflater, null, false) }
    /**
     * Reading this first inflates mBinding, then runs initPage with the new delegate and attaches
     * the body; onCreate and onPostCreate both go through it.
     */
    val view by lazy(LazyThreadSafetyMode.NONE) { PageDelegate(this, mBinding).apply { mBinding?.run { initPage(this@apply) } }.attachBody() }
    lateinit var activity: AppCompatActivity

    open fun VB.initPage(layout: PageDelegate<VB>) {}

    abstract fun VB.initBinding(savedInstanceState: Bundle?)

    open fun VB.initListener() {}

    open fun VB.initData() {}

    open override fun getResources(): Resources {
        var res: Resources = super.getResources()
        //还原字体大小
        val config = res.configuration
        val dm = res.displayMetrics
        // Any other scale, such as 1.3, is reset to 1 and scaledDensity becomes density times 1.
        // With density 3.0, text then scales by 3.0 rather than 3.9.
        if (config.fontScale != 1f) {
            config.fontScale = 1f
            res = createConfigurationContext(config).resources
            dm.scaledDensity = dm.density * config.fontScale
        }
        return res
    }

    override fun onBackPressed() {
        val inputMethodManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        //判断是否有下拉输入法
        val view = currentFocus
        //判断有焦点的状态
        val mode = window.attributes.softInputMode//获取Mode属性
        if (mode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {
            //执行隐藏
            if (view != null) {
                inputMethodManager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
        // With double exit on, the first press starts the guard and shows a toast. A press while
        // the guard is running posts the app exit with the kill-background flag.
        if (isDoubleExit) {
            if (exit.getRunning()) {
                BusHolder.bus.appExit(isKillBackground)
            } else {
                exit.start()
                showToast("再按一次退出")
            }
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before super.onCreate and setContentView add content.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        activity = this
        setContentView(view?.root)
        ActivityHelper.initActivity(this)
        mBinding?.run {
            initBinding(savedInstanceState)
            initListener()
            initData()
        }
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        view?.bindSwipeBack()
    }

    override fun startActivity(intent: Intent?) {
        StatisticsLogger.log("eventStatistical", "startActivity:$intent")
        // Null intents and non-view actions pass straight through; a view intent with null data
        // becomes the string "null" and is started as well.
        if (Intent.ACTION_VIEW != intent?.action) {
            super.startActivity(intent)
        } else {
            val uri = intent?.data.toString()
            StatisticsLogger.log(uri.contains("/#").toString())
            if (uri.contains("/#")) {//链接含 /# 时不打开
                logError("走了傻逼login", "startActivity")
            } else {
                super.startActivity(intent)
            }
        }
    }
}
