/*
 * Hosts a fragment chosen at runtime by its class name, which is read with the title from the
 * launching intent's extras. The intent extras become the fragment's arguments. initPage sets an
 * optional title, raises HomeConfig.dataLoaded and closes the push socket. onDestroy lowers the
 * flag and reconnects, so the socket stays closed only while this screen is alive.
 */
package com.tordetra.galnovan.core

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.home.HomeConfig
import app.intent.proxy.annotation.ExtraKey
import app.base.page.PageDelegate
import com.tordetra.galnovan.FTApplication
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseActivity
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.databinding.BaseFragmentActivityBinding

class BaseWebFragmentActivity:BaseActivity<BaseFragmentActivityBinding>(){

    /**
     * 要填充的Fragment类名
     */
    @ExtraKey("className")
    lateinit var fragName:String

    @ExtraKey("title")
    var pageTitle:String? = null

    override fun onDestroy() {
        // Undoes the two steps of initPage in the same order.
        HomeConfig.dataLoaded = false
        (application as FTApplication).pushClientBinder?.reconnect()
        super.onDestroy()
    }

    override fun onBackPressed() {
        // The hosted page takes back first (a web page goes back through its history).
        if ((supportFragmentManager.findFragmentById(R.id.fragment_container_view) as? BaseFragment<*>)?.onBackPressed() != true) {
            super.onBackPressed()
        }
    }

    override fun BaseFragmentActivityBinding.initBinding(extra: Bundle?) {
        // An empty name leaves the container blank instead of failing.
        if(TextUtils.isEmpty(fragName)){
            return
        }
        try {
            // The class needs a public no-argument constructor. Only the three reflection
            // exceptions below are caught, and each only prints its trace, which leaves the
            // container empty.
            val fragClass = Class.forName(fragName)
            val fragLoadWeb = fragClass.newInstance() as Fragment
            // The whole intent bundle, including className and title, reaches the fragment as its
            // arguments.
            fragLoadWeb.arguments = intent.extras
            supportFragmentManager.beginTransaction().run {
                // replace removes any fragment already in the container.
                replace(R.id.fragment_container_view,fragLoadWeb)
                commit()
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: InstantiationException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun BaseFragmentActivityBinding.initPage(layout: PageDelegate<BaseFragmentActivityBinding>) {
        if(!TextUtils.isEmpty(pageTitle)){
            layout.titleBar {
                setTitle(pageTitle)
            }
        }
        HomeConfig.dataLoaded = true
        (application as FTApplication).pushClientBinder?.closeSocket()
    }
}
