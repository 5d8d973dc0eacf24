/*
 * A floating home navigation bar. Four bottom tabs show the first four entries of homeBarData, and
 * a hidden top bar lists the remaining HomeConfig items in a horizontal RecyclerView. setMemusData
 * must run first, because it builds both lists and the id-keyed maps that switchTab,
 * updateMsgVisible and the drop handler read. Long-pressing tab 1–3 opens the top bar; once it is
 * open, long-presses start drags whose Intent carries the source id and position, and
 * DragSwapListener swaps entries between the two lists on drop. Tapping the overlay closes the top
 * bar and reports the new home order to onEventListener.
 */
package com.tordetra.galnovan.view

import android.annotation.SuppressLint
import android.content.ClipData
import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.HandlerThread
import android.util.AttributeSet
import android.view.DragEvent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.recyclerview.widget.LinearLayoutManager
import lib.frame.app.base.helper.StatisticsLogger
import app.home.HomeConfig
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.setDragListeners
import com.tordetra.galnovan.base.utils.setLongClickListener
import com.tordetra.galnovan.base.utils.setLongClickListeners
import com.tordetra.galnovan.base.utils.setVisibilityByIndex
import com.tordetra.galnovan.base.utils.setVisibleIf as setVisibilityWhen
import com.tordetra.galnovan.databinding.ViewHomeFloatBarBinding
import com.tordetra.galnovan.home.bean.HomeBarBean
import com.tordetra.galnovan.http.model.HomeBarNowBean
import kotlin.LazyThreadSafetyMode

class ButtomView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = -1
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Receives tab taps while the top bar is closed, and the final home bar id order when it is
     * closed.
     */
    var onEventListener: ButtomEventListener? = null
    /**
     * Inflated and attached to this view on first access, which happens in initView during
     * construction. NONE skips synchronization, so it must only be touched from the UI thread.
     */
    private val viewBind by lazy(LazyThreadSafetyMode.NONE) {
        ViewHomeFloatBarBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * 0 while bottomBar is shown, -1 while hidden. ivFlow taps flip it only while the top bar is
     * closed.
     */
    var openMenu: Int = 0
    /**
     * Index into homeBarData of the highlighted tab. 0 means none of tabs 1–3 is highlighted, and
     * clicks or long presses never move focus to tab 0.
     */
    var focusPosition = 0
    var itemAdapter: HorizontalScrollItemAdapter? = null

    /**
     * Index i backs flTab{i}. switchTab reads indices 1–3 and updateMsgVisible maps index i to
     * tvReadMsg{i}, so the code expects exactly four entries. An entry is null when its id has no
     * HomeConfig match.
     */
    var homeBarData: MutableList<HomeBarBean?> = ArrayList()
    var topBarData: MutableList<HomeBarBean?> = ArrayList()

    /**
     * Keyed by the id as a string ("null" for a null entry) and rebuilt from the lists after every
     * change. The drop handler uses the keys to tell which bar an id belongs to.
     */
    var homeBarMapData: MutableMap<String, HomeBarBean?> = mutableMapOf()
    var topBarMapData: MutableMap<String, HomeBarBean?> = mutableMapOf()

    /** 顶部内容是否打开  0：打开，-1：隐藏**/
    var topBarIsOpen: Int = -1

    /**
     * Declared after the property initializers so they run first. If it were placed earlier, the
     * itemAdapter = null initializer would overwrite the adapter created in initView.
     */
    init {
        initView()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun initView() {
        itemAdapter = HorizontalScrollItemAdapter()
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        viewBind.apply {
            horizontalScrollView.layoutManager = layoutManager
            horizontalScrollView.adapter = itemAdapter

            vOver.setOnClickListener {
                // The flag is shared by vOver, ivFlow and all tabs, so one tap blocks the others
                // until an unlocker clears it 500 ms later on a throwaway HandlerThread that quits
                // itself. Exceptions in the body are caught and printed, so taps before
                // setMemusData only log.
                if (!com.tordetra.galnovan.base.utils.isClickLocked) {
                    isClickLocked = true
                    //延迟解锁
                    val handlerThread = HandlerThread("doClick")
                    handlerThread.start()
                    Handler(handlerThread.looper).postDelayed({
                        OverClickUnlocker.run()
                        handlerThread.quit()
                    }, 500)

                    try {
                        // Closing resets focus to 0, so switchTab redraws tabs 1–3 with default
                        // icons and hides every delete icon. The listener then gets the home ids
                        // in tab order.
                        topBarIsOpen = -1
                        focusPosition = 0
                        topBar.visibility = View.GONE
                        vOver.visibility = View.INVISIBLE
                        switchTab(focusPosition)
                        onEventListener?.onTopBarClosed(homeBarData.map { it?.id })
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            ivFlow.setOnClickListener {
                if (!com.tordetra.galnovan.base.utils.isClickLocked) {
                    isClickLocked = true
                    //延迟解锁
                    val handlerThread = HandlerThread("doClick")
                    handlerThread.start()
                    Handler(handlerThread.looper).postDelayed({
                        FlowClickUnlocker.run()
                        handlerThread.quit()
                    }, 500)
                    try {
                        // Ignored while the top bar is open. The block returns the new shown
                        // state: with openMenu 0 it logs false and sets -1, otherwise it logs true
                        // and sets 0.
                        if (topBarIsOpen != 0) {
                            bottomBar.setVisibilityWhen {
                                val isShow: Boolean
                                if (openMenu == 0) {
                                    isShow = false
                                    StatisticsLogger.put("h5ShowMenu", isShow)
                                    openMenu = -1
                                } else {
                                    isShow = true
                                    StatisticsLogger.put("h5ShowMenu", isShow)
                                    openMenu = 0
                                }
                                isShow
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }


            // 点击
            val tabs = arrayOf(flTab0, flTab1, flTab2, flTab3)
            for ((index, tab) in tabs.withIndex()) {
                tab.setOnClickListener {
                    if (!com.tordetra.galnovan.base.utils.isClickLocked) {
                        isClickLocked = true
                        //延迟解锁
                        val handlerThread = HandlerThread("doClick")
                        handlerThread.start()
                        Handler(handlerThread.looper).postDelayed({
                            TabClickUnlocker.run()
                            handlerThread.quit()
                        }, 500)

                        try {
                            if (topBarIsOpen == 0) {
                                // With the top bar open, a tap only moves focus, and tab 0 cannot
                                // take it. Since drops onto home tabs need the focused id, tab 0
                                // is never swapped.
                                if (index > 0 && focusPosition != index) {
                                    switchTab(index)
                                }
                            } else {
                                // With the top bar closed, the tap is forwarded as a selection; a
                                // null entry is skipped.
                                homeBarData[index]?.let { bean ->
                                    onEventListener?.onItemClicked(bean)
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }

            // 拖动
            setDragListeners(arrayOf(flTab1, flTab2, flTab3)) { index, tab ->
                logError("$index=====${tab.id}", "onDragListener")
                // index is 0–2 within flTab1..flTab3, so the listener gets the matching
                // homeBarData index 1–3.
                DragSwapListener(index + 1)
            }

            // The first long press opens the top bar and focuses the pressed tab; later ones start
            // a drag. The tab is passed as the drag's local state, though the drop handler reads
            // only the ClipData intent.
            setLongClickListeners(arrayOf(flTab1, flTab2, flTab3)) { index, tab ->
                if (topBarIsOpen == -1) { //顶部导航条未打开
                    logError("长按", "onDragListener")
                    //显示顶部导航条
                    topBarIsOpen = 0
                    topBar.visibility = VISIBLE
                    vOver.setVisibilityWhen { true }
                    switchTab(index + 1)
                } else { //顶部导航条已打开
                    val data = Intent()
                    // The source position sent is the pressed tab's home bar position.
                    data.putExtra("position", index + 1)
                    data.putExtra("id", "${tab.tag}")
                    tab.startDrag(
                        ClipData(ClipData.newIntent("tag", data)), View.DragShadowBuilder(tab), tab, 0
                    )
                }
                return@setLongClickListeners true
            }
        }
    }

    /** 页签切换 **/
    fun switchTab(focusPosition: Int) {
        this.focusPosition = focusPosition
        viewBind.apply {
            // Only the focused tab's delete icon shows. For example, focusPosition 2 shows
            // ivTab2Del alone, and 0 hides all three.
            setVisibilityByIndex(arrayOf(ivTab1Del, ivTab2Del, ivTab3Del)) { it + 1 == focusPosition }

            val textViews = arrayOf(tvTab1, tvTab2, tvTab3)
            val frameLayout = arrayOf(flTab1, flTab2, flTab3)
            val imageView = arrayOf(ivTab1, ivTab2, ivTab3)

            var count = 0
            imageView.forEachIndexed { i, tab ->
                count += 1
                // count runs 1..3, so homeBarData[0] is never drawn here. The id written to each
                // flTab tag is what DragSwapListener reads as the drop target.
                val bean = homeBarData[count]
                frameLayout[i].tag = bean?.id
                if (count == focusPosition) {
                    tab.isSelected = true
                    bean?.imgFous?.let { tab.setImageResource(it) }
                    bean?.title?.let { textViews[i].text = it }
                } else {
                    bean?.imgDefault?.let { tab.setImageResource(it) }
                    bean?.title?.let { textViews[i].text = it }
                    tab.isSelected = false
                }
            }
        }
    }

    /**
     * Hides tvReadMsg1..3, then shows the badge of the tab whose bean id equals id when visible is
     * true. Index 0 has no badge, so an id sitting there leaves all badges hidden.
     */
    fun updateMsgVisible(id: Int, visible: Boolean) {
        viewBind.apply {
            val tvMsgs = arrayOf(tvReadMsg1, tvReadMsg2, tvReadMsg3)
            var count = 0
            for (item in homeBarData) {
                if (count > 0) tvMsgs[count - 1].setVisibilityWhen { false }
                if (count > 0 && item?.id == id) tvMsgs[count - 1].setVisibilityWhen { visible }
                count += 1
            }
        }
    }

    /**
     * 初始化菜单数据
     */
    fun setMemusData(data: HomeBarNowBean) {
        // Comma-separated ids; each part must parse as an Int, or toInt throws. Null menus fall
        // back to the default list.
        val homeBarIds = (data.menus ?: "0,1,3,4").split(",")
        // Order follows the string. An id missing from HomeConfig.homeBarItems leaves a null slot.
        homeBarData = homeBarIds.map { item -> HomeConfig.homeBarItems.find { it.id == item.toInt() } }.toMutableList()
        homeBarMapData = homeBarData.associateBy { "${it?.id}" }.toMutableMap()

        // The top bar gets every config item whose id is not in the home list, in config order.
        topBarData =
            HomeConfig.homeBarItems.filter { !homeBarIds.contains("${it.id}") }.toMutableList()
        topBarMapData = topBarData.associateBy { "${it?.id}" }.toMutableMap()

        itemAdapter?.setList(topBarData)
        // Starts with no tab focused, then refreshes the badge for id 18 from
        // HomeConfig.shouldRefresh.
        switchTab(0)
        updateMsgVisible(18, HomeConfig.shouldRefresh)
    }


    /**
     * 横向 ItemAdapter
     */
    inner class HorizontalScrollItemAdapter : BaseQuickAdapter<HomeBarBean?, BaseViewHolder>(
        R.layout.item_air_control_top_view, arrayListOf()
    ) {
        override fun convert(holder: BaseViewHolder, item: HomeBarBean?) {
            // This position is captured at bind time, while the long-press reads adapterPosition
            // at the moment of the press.
            holder.itemView.setOnDragListener(DragSwapListener(holder.adapterPosition))
            holder.itemView.setLongClickListener { view ->
                val data = Intent()
                data.putExtra("position", holder.adapterPosition)
                data.putExtra("id", "${view.tag}")
                view.startDrag(
                    ClipData(ClipData.newIntent("tag", data)), View.DragShadowBuilder(view), null, 0
                )
                return@setLongClickListener true
            }

            // A null item leaves the row untagged, so drops onto it return early in
            // DragSwapListener.
            item?.let {
                holder.itemView.tag = it.id
                holder.setText(R.id.tv_air_control_title, it.title)
                holder.getView<ImageView>(R.id.iv_air_control_cion).setImageResource(it.imgFous)
            }
        }
    }


    /**
     * position is the drop target's index in its own list: 1–3 for bottom tabs, or the adapter
     * position for top-bar rows.
     */
    inner class DragSwapListener(val position: Int) : OnDragListener {

        override fun onDrag(v: View, event: DragEvent): Boolean {
            when (event.action) {
                DragEvent.ACTION_DRAG_STARTED -> logError("${v.tag}====onDragStart", "onDragListener")
                DragEvent.ACTION_DROP -> {
                    val intent = event.clipData.getItemAt(0).intent
                    // The target's tag holds its id. Untagged targets and drags without extras are
                    // ignored.
                    if (v.tag == null || intent.extras?.isEmpty == true) return true
                    val id = "${v.tag}".toInt()
                    val itemId = intent.getStringExtra("id")
                    val itemPosition = intent.getIntExtra("position", -1)

                    //如果在同一导航条内拖动，不处理
                    if ((homeBarMapData.containsKey("$id") && homeBarMapData.containsKey("$itemId")) || (topBarMapData.containsKey(
                            "$id"
                        ) && topBarMapData.containsKey("$itemId"))
                    ) {
                        // A drop inside the same bar is ignored, so entries are only ever swapped
                        // between the two bars.
                        return true
                    }
                    //如果目标位置在首页导航，只能放到当前选中的页签
                    if (homeBarMapData.containsKey("$id")) {
                        // When the target is a home tab, only the focused one accepts a drop.
                        if (homeBarData[focusPosition]?.id != id) return true
                    }
                    logError("$id====$itemId====$itemPosition=====onDragEnd", "onDragListener")

                    //如果目标位置在首页导航
                    if (homeBarMapData.containsKey("$id")) {
                        // Suppose home ids are [0,1,3,4] with focus 2, and top ids are [2,5].
                        // Dragging top row 1 (id 5) onto flTab2 (tag 3, position 2) sets
                        // homeBarData[2] to bean 5 and topBarData[1] to bean 3. The result is home
                        // [0,1,5,4] and top [2,3].
                        val tabTopData = topBarMapData["$itemId"]
                        val tabHomeData = homeBarMapData["$id"]
                        homeBarData[position] = tabTopData
                        topBarData[itemPosition] = tabHomeData
                    }

                    //如果目标位置在非首页导航
                    if (topBarMapData.containsKey("$id")) {
                        // When the target is a top-bar row, the source is a home tab whose sent
                        // position is its homeBarData index. A missing extra (-1) falls back to
                        // the focused tab.
                        val topPosition = if (itemPosition == -1) focusPosition else itemPosition
                        val tabTopData = homeBarMapData["$itemId"]
                        val tabHomeData = topBarMapData["$id"]
                        topBarData[position] = tabTopData
                        homeBarData[topPosition] = tabHomeData
                    }

                    //更新所有 Map 并更新数据
                    homeBarMapData = homeBarData.associateBy { "${it?.id}" }.toMutableMap()
                    topBarMapData = topBarData.associateBy { "${it?.id}" }.toMutableMap()
                    itemAdapter?.setList(topBarData)
                    switchTab(focusPosition)
                    updateMsgVisible(18, HomeConfig.shouldRefresh)
                }
            }
            return true
        }
    }

    /**
     * 导航条事件监听
     */
    interface ButtomEventListener {
        /**
         * Called with the tapped tab's bean, only while the top bar is closed.
         */
        fun onItemClicked(data: HomeBarBean)
        /**
         * Receives the home bar ids in tab order, nulls included, when the overlay closes the top
         * bar.
         */
        fun onTopBarClosed(data: List<Int?>)
    }

    /**
     * Each unlocker clears the shared isClickLocked flag. They are posted from background
     * HandlerThreads after 500 ms.
     */
    private object OverClickUnlocker : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    private object FlowClickUnlocker : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    private object TabClickUnlocker : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }
}
