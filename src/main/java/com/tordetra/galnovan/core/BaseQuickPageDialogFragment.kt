/*
 * Provides the dialog-fragment counterpart of the paged list screen. During binding setup it
 * builds an adapter for the item binding VB, creates a PagingHelper with the fragment's context
 * and paging settings, and then calls reload. Subclasses must supply item binding and page
 * loading, and report back through addData and finish.
 */
package com.tordetra.galnovan.core

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.inflateBinding
import com.tordetra.galnovan.databinding.BaseRecyclerViewBinding
import app.paging.PagingHelper

/**
 * All four paging flags default to false here, so refresh and auto load-more stay off unless a
 * subclass enables them.
 */
abstract class BaseQuickPageDialogFragment<T, VB : ViewBinding>(
    TAG: String = "BaseQuickPageDialogFragment",
    var isRefresh: Boolean = false,
    var pullLoadMore: Boolean = false,
    var isAutoLoadMore: Boolean = false,
    var isAutoRefresh: Boolean = false,
    var startPage: Int = 1,
    var page: Int = startPage,
    var tempPage: Int = startPage,
    var pageSize: Int = 10,
    var mAdapter: BaseBindingQuickAdapter<T, VB>? = null,
    var manager: RecyclerView.LayoutManager? = null, var onScrollListener: RecyclerView.OnScrollListener? = null
) : BaseDialogFragment<BaseRecyclerViewBinding>(TAG) {
    override val viewBind: BaseRecyclerViewBinding by lazy {
        BaseRecyclerViewBinding.inflate(layoutInflater)
    }
    /**
     * This stays null until createView runs; finish and addData are no-ops before then.
     */
    var quickPage: PagingHelper<T>? = null

    open fun onInit(viewBind: BaseRecyclerViewBinding) {}


    override fun BaseRecyclerViewBinding.initBinding(
        context: Context
    ) {
        val viewBind = this
        // The helper and adapter exist before onInit sees the binding.
        createView(viewBind)
        onInit(viewBind)
    }

    open fun createView(viewBind: BaseRecyclerViewBinding) {
        mAdapter = object : BaseBindingQuickAdapter<T, VB>() {
            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseBindingHolder<VB> {
                return BaseBindingHolder(this@BaseQuickPageDialogFragment.inflateBinding(parent))
            }

            override fun convert(holder: BaseBindingHolder<VB>, item: T) {
                bindConvert(holder,item)
            }

        }
        // requireContext throws if the fragment is not attached, so createView must only run while
        // it is attached.
        quickPage = PagingHelper(requireContext(),isRefresh, pullLoadMore, isAutoLoadMore, isAutoRefresh,
            startPage, page, tempPage, pageSize, viewBind.empty, viewBind.springView, viewBind.recycle,manager,onScrollListener,mAdapter, this::onPage)
        quickPage?.reload()
    }

    /**
     * Unlike the activity version, this is abstract, so every subclass must bind its items.
     */
    abstract fun bindConvert(holder: BaseBindingHolder<VB>, item: T) ;

    /**
     * PagingHelper calls this with the page number; the result comes back through addData and
     * finish.
     */
    abstract fun onPage(page: Int)

    fun finish(state: Int) {
        quickPage?.updateState(state)
    }

    fun addData(list: MutableCollection<out T>) {
        quickPage?.setData(list)
    }
}
