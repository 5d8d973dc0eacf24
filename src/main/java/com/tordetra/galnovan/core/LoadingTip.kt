/*
 * Overlay view that shows the state of a data load: error, empty, loading or done, chosen by the
 * integer passed to setLoadingTip. The text, logo and button for each state come from the public
 * fields and fall back to string and image resources when null. Those fields must therefore be set
 * before setLoadingTip is called. The operate button either runs a custom listener or switches to
 * loading and asks onReloadListener to reload. The view starts hidden.
 */
package com.tordetra.galnovan.core

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.view.refresh.EmptyView
import com.tordetra.galnovan.databinding.EmptyLoadingTipBinding

/**
 * 数据加载提示组件
 */
@Suppress("unused","MemberVisibilityCanBePrivate")
class LoadingTip @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : EmptyView(context, attrs, defStyleAttr) {
    /**
     * Inflated in init and attached to this view as its children.
     */
    val viewBind: EmptyLoadingTipBinding

    //5：加载中
    var loadStatus: Int = 5
    /**
     * Used by the button when onOperateListener is null, and by the error logo in every case.
     */
    var onReloadListener: OnReloadListener? = null


    //empty
    var emptyMsg: CharSequence? = null
    var emptyLogo: Int? = null

    //Loading
    //用于展示加载中的提示
    var loadingMsg: String? = null
    /**
     * Reapplied to centerLoadView's layout params on every setLoadingTip call.
     */
    var centerLoadViewGravity: Int = Gravity.CENTER
    /**
     * In the loading state, true shows the progress inside the centre block; false shows the
     * separate loadingView instead.
     */
    var centerProgress: Boolean = false

    //error
    var errorMsg: String? = null
    var operateText: String? = null
    /**
     * When set, it takes over the button completely: the status does not change and
     * onReloadListener is not called.
     */
    var onOperateListener: OnClickListener? = null

    init {
        viewBind = EmptyLoadingTipBinding.inflate(LayoutInflater.from(context), this, true)

        viewBind.btOperate.setOnClickListener { v: View? ->
            logError("点击了重试","empty")

            if (onOperateListener != null) {
                onOperateListener?.onClick(v)
            } else {
                // Switches to loading before reloading, so progress shows at once.
                setLoadingTip(5)
                if (null != onReloadListener) {
                    onReloadListener?.reload()
                }
            }
        }


        //初始化赋值，隐藏默认不显示
        this.visibility = GONE
    }


    /**
     * Each call first resets the button from operateText and reapplies the gravity, then applies
     * the status. Values other than 2 to 6 get only that reset. Everything runs inside
     * runCatching, so an exception leaves the view half updated and raises no error.
     */
    fun setLoadingTip(loadStatus: Int) {
        this.loadStatus = loadStatus

        val binding = viewBind
        runCatching {
            if (operateText.isNullOrEmpty()) {
                binding.btOperate.visibility = GONE
            } else {
                binding.btOperate.text = operateText
                binding.btOperate.visibility = VISIBLE
            }
            // Copies the current params so that width and height are kept and only the gravity
            // changes.
            val layoutParams = FrameLayout.LayoutParams(binding.centerLoadView.layoutParams)
            layoutParams.gravity = centerLoadViewGravity
            binding.centerLoadView.layoutParams = layoutParams
            when (loadStatus) {
                //加载失败
                2, 3 -> {
                    binding.centerLoadView.visibility = VISIBLE
                    binding.loadingView.visibility = GONE
                    visibility = VISIBLE
                    binding.imgTipLogo.visibility = VISIBLE
                    binding.progress.visibility = GONE
                    binding.tvTips.visibility = VISIBLE
                    binding.tvTips.text = errorMsg ?: context.getText(R.string.api_error).toString()
                    binding.imgTipLogo.setImageResource(R.drawable.ic_load_error)
                    // Tapping the logo reloads directly, without the loading state that the
                    // button's default path shows first.
                    binding.imgTipLogo.setOnClickListener {
                        onReloadListener?.reload()
                    }
                    // Overrides operateText: in the error state the button always shows this text,
                    // even when operateText is empty.
                    binding.btOperate.setText("刷新")
                    binding.btOperate.visibility = VISIBLE
                }

                //数据为空
                4->{
                    // The button keeps the visibility set from operateText, and the logo keeps any
                    // click listener left by an earlier error state.
                    binding.centerLoadView.visibility = VISIBLE
                    binding.loadingView.visibility = GONE
                    visibility = VISIBLE
                    binding.progress.visibility = GONE
                    binding.tvTips.text = emptyMsg ?: context.getText(R.string.empty_text).toString()
                    binding.tvTips.visibility = VISIBLE
                    binding.imgTipLogo.visibility = VISIBLE
                    binding.imgTipLogo.setImageResource(emptyLogo ?: R.mipmap.ic_empty)
                }
                //加载中
                5 -> {
                    // The button is hidden whatever operateText says, and the logo is hidden too.
                    visibility = VISIBLE
                    binding.imgTipLogo.visibility = GONE
                    binding.btOperate.visibility = GONE
                    if (centerProgress) {
                        binding.centerLoadView.visibility = VISIBLE
                        binding.progress.visibility = VISIBLE
                        binding.loadingView.visibility = GONE
                        binding.tvTips.text = loadingMsg
                            ?: context.getText(R.string.loading).toString()
                    } else {
                        binding.loadingView.visibility = VISIBLE
                        binding.centerLoadView.visibility = GONE
                        binding.loadingText.text =
                            loadingMsg ?: context.getText(R.string.loading).toString()
                    }
                }
                //加载完成
                6 -> visibility = GONE
            }
        }
    }


    /**
     * As a fun interface it takes a lambda, for example onReloadListener = OnReloadListener {
     * load() }.
     */
    fun interface OnReloadListener {
        fun reload()
    }
}
