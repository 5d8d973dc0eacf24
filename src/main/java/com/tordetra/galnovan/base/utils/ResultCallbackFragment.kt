package com.tordetra.galnovan.base.utils

import android.content.Intent
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment

/**
 * 通过创建一个隐藏Fragment，接收启动页面返回的结果并将结果回调给调用者
 *
 * 例如：
 *  Fragment{
 *     启动其他页面并传递result回调
 *     val fragment = ResultCallbackFragment {
 *          //用户接收回调实现
 *     }
 *     requireActivity().supportFragmentManager.beginTransaction().add(fragment, "resultFragment").commitNow()
 *     fragment.launch(intent)
 *  }
 */

class ResultCallbackFragment(var mCallback: (ActivityResult) -> Unit) : Fragment() {

    /**
     * The system recreates fragments through this constructor; a recreated instance drops a
     * result that arrives before launchForResult gives it a new callback.
     */
    constructor() : this({})

    // 注册一个activity结果回调
    val result: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        // Registration happens during construction, before the fragment is created, which the
        // result API requires.
        mCallback.invoke(it)
    }

    // 启动新的页面
    fun launch(intent: Intent) {
        // The fragment must already be added, for example with commitNow, or launching throws.
        result.launch(intent)
    }
}
