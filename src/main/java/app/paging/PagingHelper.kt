package app.paging

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.galnovan.view.refresh.SpringView
import com.tordetra.galnovan.base.utils.isNetworkAvailable
import com.tordetra.galnovan.core.LoadingTip
import com.chad.library.adapter.base.listener.OnLoadMoreListener

/**
 * 上下拉刷新页面翻页的逻辑辅助工具
 *
 * @param refreshEnabled 是否使能下拉刷新，默认使能
 * @param useSpringLoadMore 使用独立的上拉刷新功能（SpringView的），默认不使用
 * @param loadMoreEnabled 使用Adapter自带的上拉功能刷新，默认使用
 * @param autoRefresh 是否自动刷新数据，默认不开启
 * @param firstPage 第一页开始的序号，不同接口有不同，一般是0或1
 * @param adapter 页面的适配器
 * @param layoutManager 页列表的LayoutManager，默认使用{@link LinearLayoutManager}
 * @param scrollListener 需要监听滑动事件的可以传入
 * @param recyclerView 页列表的View
 * @param loadingTip 页状态提示view（{@link LoadingTip}）
 * @param springView 下拉刷新view（{@link SpringView}）
 * @param pageListener 进行分页时调用
 */
class PagingHelper<T>(
    private val context: Context,
    private var refreshEnabled: Boolean = true,
    private var useSpringLoadMore: Boolean = false,
    private var loadMoreEnabled: Boolean = true,
    private var autoRefresh: Boolean = false,
    private var firstPage: Int = 1,
    private var currentPage: Int = firstPage,
    private var nextPage: Int = firstPage,
    private var pageSize: Int = 20,
    private var loadingTip: LoadingTip? = null,
    private var springView: SpringView? = null,
    private var recyclerView: RecyclerView? = null,
    private var layoutManager: RecyclerView.LayoutManager? = null,
    private var scrollListener: RecyclerView.OnScrollListener? = null,
    private var adapter: BaseQuickAdapter<T, *>? = null,
    private var pageListener: (page: Int) -> Unit
) : OnLoadMoreListener, SpringView.OnRefreshListener, LoadingTip.OnReloadListener {

    /**
     * Everything below is wired only when recyclerView is given. The SpringView listeners also
     * need an adapter, because that block sits inside adapter?.apply.
     */
    init {

        recyclerView?.run {
            // A layoutManager passed in is used as is. Otherwise a LinearLayoutManager is built
            // from context.
            layoutManager = this@PagingHelper.layoutManager ?: LinearLayoutManager(this@PagingHelper.context)
            scrollListener?.apply { addOnScrollListener(this) }

            loadingTip?.apply {
                setLoadingTip(5)
                onReloadListener = this@PagingHelper
            }
            this@PagingHelper.adapter?.apply {
                //先确定Loadmore是否使能
                loadMoreModule.isEnableLoadMore = loadMoreEnabled
                setAdapter(this)
                //使用独立的上拉刷新功能
                if (useSpringLoadMore) {
                    springView?.apply {
                        setOnLoadListener(object : SpringView.OnLoadListener {
                            override fun onLoad() {
                                this@PagingHelper.onLoadMore()
                            }
                        })
                    }
                } else if (loadMoreEnabled) {
                    // Reached only when useSpringLoadMore is false, so the SpringView load
                    // listener and the adapter module never both call onLoadMore().
                    loadMoreModule.setOnLoadMoreListener(this@PagingHelper)
                }

                springView?.apply {
                    // 是否自动刷新
                    autoRefresh = this@PagingHelper.autoRefresh
                    // 添加下拉监听
                    if (refreshEnabled) {
                        setOnRefreshListener(this@PagingHelper)
                    }

                }
            }
        }
    }

    override fun onLoadMore() {
        if (context.isNetworkAvailable()) {
            nextPage = currentPage + 1
            // The listener gets the page after currentPage, and nextPage keeps it
            // for setData to adopt as currentPage.
            pageListener.invoke(nextPage)
        } else {
            springView?.finishLoading()
            adapter?.loadMoreModule?.loadMoreFail()
        }
    }

    override fun onRefresh() {
        if (context.isNetworkAvailable()) {
            // Both indices are reset so setData treats the response as the first page, replacing
            // the list and scrolling to the top.
            nextPage = firstPage
            currentPage = nextPage    //刷新的时候需要更新下Index
            updateState(5)
            pageListener.invoke(currentPage)
        } else {
            updateState(3)
        }
    }

    /**
     * 页面数据加载后回调函数，第一页时覆盖原有数据，否则追加到末尾
     */
    fun setData(newData: Collection<T>?) {
        adapter?.apply {
            // A null response is handled as an empty page.
            val finalList = newData ?: emptyList()
            // This must run before the firstPage checks below. It takes the page index set by onLoadMore()
            // or onRefresh().
            currentPage = nextPage
            // This goes through updateState. On the first page it empties the list before setList;
            // on later pages the status becomes 1 and goes to loadMoreModule.loadMoreFail().
            beginLoading()

            if (currentPage == firstPage) {
                this@PagingHelper.recyclerView?.scrollToPosition(0)
                setList(finalList)
                if (finalList.isEmpty()) updateState(4)
            } else {
                addData(finalList)
            }

            if (loadMoreEnabled || useSpringLoadMore) {//使能loadmore后更新
                loadMoreModule.isEnableLoadMore = finalList.isNotEmpty()
            }

            // With pageSize 20, a response of 12 items counts as a short page.
            if (finalList.size < pageSize) {
                //完成上拉加载时的状态
                loadMoreModule.loadMoreEnd(currentPage == firstPage)
            } else {
                loadMoreModule.loadMoreComplete()
            }
            if (currentPage == firstPage && loadMoreEnabled)
                loadMoreModule.checkDisableLoadMoreIfNotFullPage()
        }
    }

    fun beginLoading() {
        updateState(6)
    }

    /**
     * 更新状态：第一页时清空列表并显示对应提示，否则按加载更多失败处理
     */
    fun updateState(newStatus: Int) {
        // 每次加载数据完毕都要把SpringView给设回加载完毕状态 关门
        springView?.finishLoading()
        var finalStatus = newStatus
        // On later pages every status is turned into 1, so loadingTip only changes while on the
        // first page.
        if (currentPage == firstPage) {
            adapter?.setList(mutableListOf())
        } else {  //否则是为了loadMore的状态
            finalStatus = 1
        }
        if (finalStatus == 1) {
            adapter?.loadMoreModule?.loadMoreFail()
        } else {
            loadingTip?.setLoadingTip(finalStatus)
        }
    }

    /**
     * 获取adapter用来其它的操作
     */
    fun getAdapter(): BaseQuickAdapter<T, *>? {
        return adapter
    }

    /**
     * A reload always restarts from firstPage.
     */
    override fun reload() {
        onRefresh()
    }
}
