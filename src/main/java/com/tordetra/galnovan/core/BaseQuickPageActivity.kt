/*
 * Provides an abstract activity that shows a paged RecyclerView list. During binding setup it
 * builds an adapter for the subclass's item binding VB, passes it and the paging settings to a
 * PagingHelper, and then calls reload. Subclasses answer onPage and return results through addData
 * and finish.
 */
package com.tordetra.galnovan.core

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tordetra.galnovan.base.BaseActivity
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.inflateBinding
import com.tordetra.galnovan.databinding.BaseRecyclerViewBinding
import app.paging.PagingHelper

/**
 * Here isRefresh and isAutoLoadMore default to true. The defaults for page and tempPage take
 * startPage's value at construction, so changing startPage later does not move them.
 */
abstract class BaseQuickPageActivity<T, VB : ViewBinding>(
    var isRefresh: Boolean = true,
    var pullLoadMore: Boolean = false,
    var isAutoLoadMore: Boolean = true,
    var isAutoRefresh: Boolean = false,
    var startPage: Int = 1,
    var page: Int = startPage,
    var tempPage: Int = startPage,
    var pageSize: Int = 10,
    var mAdapter: BaseBindingQuickAdapter<T, VB>? = null,
    var manager: RecyclerView.LayoutManager? = null, var onScrollListener: RecyclerView.OnScrollListener? = null
) : BaseActivity<BaseRecyclerViewBinding>() {
    /**
     * The page layout is always BaseRecyclerViewBinding; the subclass type arguments are the item binding.
     */
    override val mBinding: BaseRecyclerViewBinding by lazy {
        BaseRecyclerViewBinding.inflate(layoutInflater)
    }
    /**
     * This stays null until createView runs, so finish and addData calls made before then do
     * nothing.
     */
    var quickPage: PagingHelper<T>? = null

    abstract fun onInit(viewBind: BaseRecyclerViewBinding, savedInstanceState: Bundle?)


    override fun BaseRecyclerViewBinding.initBinding(
        savedInstanceState: Bundle?
    ) {
        val viewBind = this
        // createView runs before onInit, so mAdapter and quickPage are already set when the
        // subclass initialises.
        createView(viewBind, savedInstanceState)
        onInit(viewBind, savedInstanceState)
    }

    open fun addFoot(){

    }

    open fun createView(viewBind: BaseRecyclerViewBinding, savedInstanceState: Bundle?) {
        mAdapter = object : BaseBindingQuickAdapter<T, VB>() {
            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB> {
                // The qualified this makes the activity, not the adapter, the receiver of
                // inflateBinding.
                return BaseBindingHolder(this@BaseQuickPageActivity.inflateBinding(parent))
            }

            override fun convert(holder: BaseBindingHolder<VB>, item: T) {
                bindConvert(holder,item)
            }

        }
        val pageHelper = PagingHelper(activity,isRefresh, pullLoadMore, isAutoLoadMore, isAutoRefresh,
            startPage, page, tempPage, pageSize, viewBind.empty, viewBind.springView, viewBind.recycle,manager,onScrollListener,mAdapter, this::onPage)
        quickPage = pageHelper
       // This runs after quickPage is assigned and before reload, so an override can reach the
       // helper before the first load.
       addFoot()
        pageHelper.reload()
    }

    open fun bindConvert(holder: BaseBindingHolder<VB>, item: T) {

    }

    /**
     * This is handed to PagingHelper as its page callback; subclasses load that page and then call
     * addData and finish.
     */
    abstract fun onPage(page: Int)

    fun finish(state: Int) {
        quickPage?.updateState(state)
    }

    fun addData(list: MutableCollection<out T>) {
        quickPage?.setData(list)
    }
}
