/*
 * Shows the menu entries from HomeConfig.settingsMenu as a recycler list and turns a tap on an
 * entry into navigation. onPage adds the list, and bindConvert fills each row's text, icon and
 * unread badge from the entry and attaches a guarded click listener. An observer on the
 * activity-scoped HomeViewModel writes its isReadMessage value into entry 1 and refreshes only
 * that row. Click listeners share the global isClickLocked flag, which a tap sets and a background
 * timer clears 500 ms later.
 */
package com.tordetra.galnovan.mine

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.home.HomeConfig
import app.core.statistics.StatisticsLogger
import app.feature.home.core.util.navigate
import app.base.page.PageDelegate
import coil.load
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.setVisibleIf as setVisibleWhen
import com.tordetra.galnovan.core.BaseQuickPageFragment
import com.tordetra.galnovan.databinding.BaseRecyclerViewBinding
import com.tordetra.galnovan.databinding.ItemAddDrugViewBinding
import com.tordetra.galnovan.home.bean.MenuBean
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.R
import kotlin.LazyThreadSafetyMode

/**
 * "我的" 页面.
 */
class MineFragment : BaseQuickPageFragment<MenuBean, ItemAddDrugViewBinding>(false) {
    //当message被触发时,更新数据,刷新item
    private val homeModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(requireActivity()).get(HomeViewModel::class.java) }


    /**
     * The model is shared at activity scope, and this observer is tied to this fragment's view.
     */
    override fun BaseRecyclerViewBinding.onInit(bundle: Bundle?) {
        homeModel.isReadMessage.observe(viewLifecycleOwner) { isCheck ->
            StatisticsLogger.log("onMessageNotify", HomeConfig.shouldRefresh)
            //找到消息
            val item = HomeConfig.settingsMenu[1]
            // Writing into the shared HomeConfig entry keeps the flag for later rebinds, and index
            // 1 here must match the row refreshed below. If the adapter is still null, the refresh
            // is skipped.
            item.hasMsg = isCheck
            mAdapter?.notifyItemChanged(1)
        }
    }

    override fun onPage(page: Int) {
        // The page number is not used, so the whole menu list is added on each call.
        addData(HomeConfig.settingsMenu)
    }

    override fun BaseBindingHolder<ItemAddDrugViewBinding>.bindConvert(item: MenuBean) {
        val binding = this.binding
        binding.tvText.setText(item.tip)
        val imageView = binding.ivIcon
        imageView.load(item.drawable)
        val readStatus = binding.tvReadMsg
        readStatus.setVisibleWhen { item.hasMsg }
        // A new listener is made on each bind, so it always routes by the item now shown in the
        // row.
        itemView.setOnClickListener(GuardedClickListener(itemView, item))
    }

    override fun BaseRecyclerViewBinding.initPage(layout: PageDelegate<BaseRecyclerViewBinding>) {
        layout.titleBar {
            setTitle(getStringById(2131886356))
        }
    }

    object ResetClickFlag : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    internal class GuardedClickListener(private val target: View, private val bean: MenuBean) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (isClickLocked) return
            isClickLocked = true
            // Each accepted tap starts its own HandlerThread, and the delayed task clears the lock
            // and then quits that thread. With taps at 0 ms and 300 ms, the second is dropped. A
            // tap at 600 ms goes through.
            HandlerThread("doClick").also { it.start() }
                .apply {
                    Handler(looper).postDelayed({ ResetClickFlag.run(); quit() }, 500L)
                }
            try {
                when (bean.tip) {
                    "设置开启功能模块" -> {
                        target.navigate(R.id.open_function)
                    }
                    "设置" -> {
                        target.navigate(R.id.settings)
                    }
                    "我圈消息" -> {
                        // This label reads the URL under the fixed key "消息" with buildUrl. Other
                        // labels look up the tip itself with buildHomeJumpUrl, and a missing key
                        // passes null as "url".
                        target.navigate(R.id.webView, "url" to HomeConfig.urlMap["消息"]?.let { HomeConfig.buildUrl(it) })
                    }
                    else -> {
                        target.navigate(R.id.webView, "url" to HomeConfig.urlMap[bean.tip]?.let { HomeConfig.buildHomeJumpUrl(it) })
                    }
                }
            } catch (e: Exception) {
                // Failed navigation is only logged, and the lock is still released by the timer.
                e.printStackTrace()
            }
        }
    }

}
