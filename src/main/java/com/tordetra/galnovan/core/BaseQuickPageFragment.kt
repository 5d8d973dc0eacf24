/*
 * Base fragment for paged lists. The page layout is a fixed recycler-view binding, and each row
 * uses the subclass's VB binding. During initBinding, createView builds an adapter that hands row
 * binding to bindConvert, and passes the binding's views and the paging settings to a
 * PagingHelper. It then calls addFoot and reload. Subclasses fetch data in onPage and report back
 * through addData and finish.
 */
package com.tordetra.galnovan.core

import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.paging.PagingHelper
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.inflateBinding
import com.tordetra.galnovan.databinding.BaseRecyclerViewBinding

/**
 * 分页列表页面，分页逻辑交由 [PagingHelper] 处理
 */
@Suppress("MemberVisibilityCanBePrivate")
abstract class BaseQuickPageFragment<T,VB : ViewBinding>(
    var isRefresh: Boolean = true,
    var pullLoadMore: Boolean = false,
    var isAutoLoadMore: Boolean = true,
    var isAutoRefresh: Boolean = false,
    var startPage:Int = 1, var pageNo:Int = startPage,var tempPage:Int = startPage,var pageSize:Int=10,
    var mAdapter: BaseBindingQuickAdapter<T, VB>? = null,
    var manager: RecyclerView.LayoutManager? = null,
    var onScrollListener: RecyclerView.OnScrollListener? = null
) : BaseFragment<BaseRecyclerViewBinding>() {
    /**
     * The page layout is always BaseRecyclerViewBinding; the subclass type arguments are the item binding.
     */
    override val mBinding: BaseRecyclerViewBinding by lazy(LazyThreadSafetyMode.NONE) {
        BaseRecyclerViewBinding.inflate(layoutInflater)
    }

    /**
     * Null until createView runs; before then, addData and finish do nothing because of the safe
     * calls.
     */
    var quickPage: PagingHelper<T>? = null

    override fun BaseRecyclerViewBinding.initBinding(bundle: Bundle?) {
        createView(bundle)
        //onInit动作在quickPage?.reload()之后
        onInit(bundle)
    }

    open fun BaseRecyclerViewBinding.createView(extra: Bundle?) {
        // Assigned here whatever the constructor was given, so the adapter handed to PagingHelper
        // is always this anonymous one.
        mAdapter = object :
            BaseBindingQuickAdapter<T,VB>() {
            override fun convert(holder: BaseBindingHolder<VB>, item: T) {
                holder.bindConvert(item)
            }

            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB> {
                // Row views are inflated into parent through the fragment's inflateBinding helper,
                // not through the adapter.
                return BaseBindingHolder(this@BaseQuickPageFragment.inflateBinding(parent))
            }
        }
        // pageNo and tempPage default to startPage, so with the defaults all three are 1 and
        // pageSize is 10. empty, springView and recycle resolve to views of the receiver binding.
        quickPage = PagingHelper(
            requireContext(), isRefresh, pullLoadMore, isAutoLoadMore, isAutoRefresh,
            startPage, pageNo, tempPage, pageSize,
            empty, springView, recycle, manager, onScrollListener, mAdapter,
            this@BaseQuickPageFragment::onPage
        )
        // addFoot runs before reload, so any footer a subclass adds is already there when the
        // first page is requested.
        addFoot()
        quickPage?.reload()
    }

    open fun BaseRecyclerViewBinding.onInit(extra: Bundle?) {}

    /**
     * 添加尾部
     */
    open fun addFoot() {

    }

    abstract fun BaseBindingHolder<VB>.bindConvert(item: T)
    /**
     * Called through the function reference given to PagingHelper with the page number to fetch;
     * results come back through addData and finish.
     */
    abstract fun onPage(page: Int)

    fun addData(data: Collection<T>) {
        quickPage?.setData(data)
    }

    /**
     * loadStatus is passed through unchanged; PagingHelper decides what each value means.
     */
    fun finish(loadStatus: Int) {
        quickPage?.updateState(loadStatus)
    }
}
