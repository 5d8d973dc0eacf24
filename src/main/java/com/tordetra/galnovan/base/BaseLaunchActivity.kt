/*
 * Splash base: onCreate sets the layout, stores initFirst() in isFirst, then calls initView.
 * initView either closes a duplicate launcher start or calls beforeJump, which posts GO_GUIDE when
 * isFirst is true and GO_HOME otherwise. The handler passes that code to toActivity and finishes
 * the splash, and onDestroy drops any message still pending.
 */
package com.tordetra.galnovan.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity

abstract class BaseLaunchActivity constructor(@LayoutRes val layoutId: Int) :
    AppCompatActivity() {

    companion object {
        const val TAG = "LaunchActivity"

        const val GO_HOME = 1

        const val GO_GUIDE = 2

        /**
         * Even with zero delay, the message runs only after the current main-thread work, so
         * onCreate completes before toActivity.
         */
        const val SPLASH_DELAY_MILLIS = 0L
    }

    var isFirst = false

    abstract fun initFirst(): Boolean

    private val mHandler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            toActivity(msg.what)
            finish()
        }

    }

    abstract fun toActivity(page: Int)

    open fun beforeJump() {
        mHandler.sendEmptyMessageDelayed(if (isFirst) GO_GUIDE else GO_HOME, SPLASH_DELAY_MILLIS)
    }

    open fun initView() {
        //增加后退键多次启动之后，直接退出启动页
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
                return
            }
        }

        //延迟时间
        beforeJump()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(layoutId)
        isFirst = initFirst()
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        mHandler.removeCallbacksAndMessages(null)
    }

}
