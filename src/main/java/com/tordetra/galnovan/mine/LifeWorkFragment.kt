/*
 * Shows five daily time settings in a list, lets the user change each one through a time-only
 * picker, and saves them through UserModel. The lifeTimeBean observer rebuilds the rows from
 * lifeTimeBeanValue. Each picker choice writes the new HH:mm text into both the row and the
 * matching field of lifeTimeBeanValue, chosen by row position. The save button checks the row
 * order with compareTime and then sends that same object to saveLifeTime. The picker builder is
 * created once in initBinding and reused by showTimeDialog, and all three click handlers share the
 * imported isClickLocked flag to drop taps for 500 ms.
 */
package com.tordetra.galnovan.mine

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.feature.home.core.util.NavControllerProvider
import app.base.page.PageDelegate
import app.home.buildHomeJumpUrl
import app.home.loadImageRes
import app.home.urlMap
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.formatDateTimeWithPattern
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.databinding.FragmentLifeWorkItemBinding
import com.tordetra.galnovan.databinding.FragmentLifeWorkTimeBinding
import com.tordetra.galnovan.dialog.AppDatePickerDialog
import com.tordetra.galnovan.home.bean.LifeWorkTime
import com.tordetra.galnovan.http.model.LifeTimeBean
import com.tordetra.galnovan.http.user.UserModel
import com.tordetra.galnovan.R
import kotlin.LazyThreadSafetyMode
import org.joda.time.LocalTime

class LifeWorkFragment : BaseFragment<FragmentLifeWorkTimeBinding>() {
    /**
     * NONE skips locking, so the first access must come from the main thread; the model is scoped
     * to this fragment.
     */
    private val userModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(UserModel::class.java)
    }
    val mAdapter = object : BaseBindingQuickAdapter<LifeWorkTime, FragmentLifeWorkItemBinding>() {
        override fun convert(
            holder: BaseBindingHolder<FragmentLifeWorkItemBinding>,
            item: LifeWorkTime
        ) {
            val binding = holder.binding
            binding.icon.loadImageRes(item.drawable)
            binding.tvTitle.text = item.title
            binding.tvTime.text = item.tip
            holder.itemView.setOnClickListener {
                // Ignore repeated taps until the lock is released 500 ms later
                if (!isClickLocked) {
                    isClickLocked = true
                    // Each accepted tap starts its own HandlerThread only to run the delayed
                    // release, and quitSafely ends that thread once the flag is cleared.
                    val thread = HandlerThread("doClick")
                    thread.start()
                    Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quitSafely() }, 500L)
                    try {
                        // The tip is parsed as a time of day and turned into today's millis for
                        // the picker's default; a tip LocalTime cannot parse throws and lands in
                        // the catch below, so no dialog opens.
                        showTimeDialog(LocalTime(item.tip).toDateTimeToday().millis) {
                            val dateStr = it.formatDateTimeWithPattern("HH:mm")
                            item.tip = dateStr
                            binding.tvTime.text = dateStr
                            // Positions follow the order the rows are added in the observer, e.g.
                            // position 3 updates dinnerTime; any other position, such as -1 for a
                            // row no longer bound, changes only the shown row.
                            when (holder.bindingAdapterPosition) {
                                0 -> lifeTimeBeanValue.wakeupTime = dateStr
                                1 -> lifeTimeBeanValue.breakfastTime = dateStr
                                2 -> lifeTimeBeanValue.lunchTime = dateStr
                                3 -> lifeTimeBeanValue.dinnerTime = dateStr
                                4 -> lifeTimeBeanValue.sleepTime = dateStr
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    private val displayList = listOf(
        3,
        4
    )
    var dialogBuilder: AppDatePickerDialog.Builder? = null
    /**
     * Starts as a fresh LifeTimeBean and is edited in place by the picker callbacks, so the object
     * later saved holds every edit made since it was last replaced.
     */
    var lifeTimeBeanValue=LifeTimeBean()
    override fun FragmentLifeWorkTimeBinding.initBinding(savedInstanceState: Bundle?) {

        rvList.layoutManager = LinearLayoutManager(rvList.context)
        rvList.adapter = mAdapter
        userModel.lifeTimeBean.observe(this@LifeWorkFragment){
            // A null value keeps the current object, and the rows are still rebuilt from it.
            if(it!=null){
                lifeTimeBeanValue=it
            }
            // Wake-up, breakfast, lunch, dinner and sleep entries: icon, title, time
            val result = ArrayList<LifeWorkTime>()
            result += LifeWorkTime(
                2131624204,
                getStringById(2131886636),
                lifeTimeBeanValue.wakeupTime
            )
            result += LifeWorkTime(
                2131624001,
                getStringById(2131886137),
                lifeTimeBeanValue.breakfastTime
            )
            result += LifeWorkTime(
                2131624134,
                getStringById(2131886332),
                lifeTimeBeanValue.lunchTime
            )
            result += LifeWorkTime(
                2131624013,
                getStringById(2131886224),
                lifeTimeBeanValue.dinnerTime
            )
            result += LifeWorkTime(
                2131624186,
                getStringById(2131886538),
                lifeTimeBeanValue.sleepTime
            )
            // Replaces all rows; a rebuild from the same object keeps earlier edits, while a new
            // non-null value from the model drops them.
            mAdapter.setList(result)
        }
        // Built once here; until then showTimeDialog does nothing because of the null-safe calls.
        dialogBuilder = AppDatePickerDialog.builder(requireContext())
            .setTitle("选择时间")
            .setDisplayList(displayList)
            .setSelectedIndex(0)
            .setTimeOnly(true)
            .setShowSeconds(false)
            .apply {
                cancelable = false
                canceledOnTouchOutside = false
            }
    }

    override fun FragmentLifeWorkTimeBinding.initData() {
        // The reply reaches the lifeTimeBean observer registered in initBinding.
        userModel.getLifeTime()
    }

    override fun FragmentLifeWorkTimeBinding.initListener() {
        userModel.saveLifeTime.observe(this@LifeWorkFragment){
            showToast("设置成功")
        }
        val settingView = tvSetting
        settingView.setOnClickListener {
            if (!isClickLocked) {
                isClickLocked = true
                val thread = HandlerThread("doClick")
                thread.start()
                Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quitSafely() }, 500L)
                try {
                    // If urlMap has no entry for the key, the url argument is passed as null.
                    NavControllerProvider.navigate(
                        settingView,
                        R.id.webView,
                        "url" to urlMap["设置提醒"]?.buildHomeJumpUrl()
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        tvSave.setOnClickListener {
            if (!isClickLocked) {
                isClickLocked = true
                val thread = HandlerThread("doClick")
                thread.start()
                Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quitSafely() }, 500L)
                try {
                    // Saves only when compareTime accepts the row order; otherwise only the toast
                    // is shown and nothing is sent.
                    if(compareTime()){
                        userModel.saveLifeTime(lifeTimeBeanValue)
                    }else{
                        showToast("结束时间不得大于开始时间")
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun compareTime():Boolean{
        var result=true
        val data=mAdapter.data
        data.forEachIndexed { index, it ->
            if(index+1<data.size-1){
                if(LocalTime(data[index+1].tip).toDateTimeToday().isBefore(LocalTime(it.tip).toDateTimeToday())){
                    result=false
                }
            }else{
                val last=data[0].tip
                val last2=data[index-1].tip
                val temp=LocalTime(it.tip).toDateTimeToday()
                val lastTime=LocalTime(last2).toDateTimeToday()
                val firstTime=LocalTime(last).toDateTimeToday()
                // Indexes 3 and 4 are checked against the previous row: an earlier time is
                // accepted only if it is also before the first row. For example, sleep at 01:00
                // after dinner at 19:00 passes when wake-up is 07:00, but sleep at 08:00 fails.
                if(temp.isBefore(lastTime)){
                    result=result && temp.isBefore(firstTime)
                }
            }
        }
        // The result starts true and is only ever set to false, so one failing row rejects the
        // whole set.
        return result
    }
    fun showTimeDialog(time: Long, onTimeSelected: ((Long) -> Unit)? = null) {
        // Each call overwrites the shared builder's default time and confirm callback, then
        // creates and shows a new dialog.
        dialogBuilder?.setDefaultMillis(time)
            ?.setPositiveButton("确认", onTimeSelected)
            ?.setNegativeButton("取消")
            ?.create()
            ?.show()
    }

    override fun FragmentLifeWorkTimeBinding.initPage(
        layout: PageDelegate<FragmentLifeWorkTimeBinding>
    ) {
        layout.titleBar {
            setTitle(getStringById(2131886326))
        }
    }
}
