/*
 * Hosts a single fragment whose class name comes from the className field and shows the title
 * field in the title bar. initBinding builds the fragment by reflection and places it in
 * frame_layout. initPage touches the toolbar only when the title is non-empty.
 */
package com.tordetra.galnovan.base

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import app.base.page.PageDelegate
import app.intent.proxy.annotation.ExtraKey
import com.tordetra.galnovan.base.databinding.BaseFragmentActivityBinding
import com.tordetra.galnovan.base.view.UToolBar

/***
 * 处理使用fragment的单页面
 */
class BaseFragmentActivity : BaseActivity<BaseFragmentActivityBinding>(){
    @ExtraKey(value = "className")
    lateinit var fragName: String
    @ExtraKey(value = "title")
    var pageTitle:String? = null

    override fun BaseFragmentActivityBinding.initBinding(savedInstanceState: Bundle?) {
        if (TextUtils.isEmpty(fragName))
            return

        try {
            // Reflection needs a public no-argument constructor. The three caught failures only
            // print a trace, which leaves the frame empty.
            val fragment = Class.forName(fragName).newInstance() as Fragment
            // The fragment receives all of the activity's extras, including className and title.
            fragment.arguments = intent.extras
            val ft = supportFragmentManager.beginTransaction()
            ft.replace(R.id.frame_layout, fragment)
            ft.commit()
        }catch (e: ClassNotFoundException) {
            e.printStackTrace()
        }catch (e: InstantiationException) {
            e.printStackTrace()
        }catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun BaseFragmentActivityBinding.initPage(layout: PageDelegate<BaseFragmentActivityBinding>) {
        if (!TextUtils.isEmpty(pageTitle)){
            layout.titleBar { val toolBar: UToolBar = this
                toolBar.setTitle(pageTitle)
            }
        }
    }
}
