/*
 * Collects two profile choices before the user enters the main screen: one strength item picked
 * from a three-column grid, and five daily times (wake, breakfast, lunch, dinner, sleep) edited
 * through a shared time picker. Both view models are scoped to the activity. initData asks them to
 * load, and the observers set in initListener fill the two adapters. The grid adapter writes the
 * picked code into dialogViewModel.savedStrengthCode, while the time adapter writes each confirmed
 * time into lparamBean by row position. The next button saves the strength code first, and only in
 * that save's callback checks the time order and saves lparamBean, whose result observer sets the
 * login status and opens the main screen.
 */
package com.tordetra.galnovan.info

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.page.PageDelegate
import app.home.loadImageRaw
import app.home.loadImageRes
import app.net.SessionInfo
import app.net.SettingsHolder
import app.model.StrengthBean
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.dpToPxInt
import com.tordetra.galnovan.base.utils.formatDateTimeWithPattern
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.base.utils.showResIdToast as showToastRes
import com.tordetra.galnovan.databinding.DialogLifeWorkItemBinding
import com.tordetra.galnovan.databinding.DialogSnackBinding
import com.tordetra.galnovan.databinding.FragmentPersionInfo3Binding
import com.tordetra.galnovan.databinding.ItemHomeStrengthContent1Binding
import com.tordetra.galnovan.dialog.AppDatePickerDialog
import com.tordetra.galnovan.dialog.UDialog
import com.tordetra.galnovan.home.bean.LifeWorkTime
import com.tordetra.galnovan.http.dialog.DialogViewModel
import com.tordetra.galnovan.http.model.LifeTimeBean
import com.tordetra.galnovan.http.user.UserModel
import com.tordetra.galnovan.Router
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import org.joda.time.LocalTime

class PersonalInfo3Fragment : BaseFragment<FragmentPersionInfo3Binding>() {
    /**
     * Activity-scoped, so the strength list and the chosen code live as long as the activity and
     * are shared with its other users of DialogViewModel. NONE skips locking, and every read here
     * comes from UI callbacks.
     */
    private val dialogViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[DialogViewModel::class.java]
    }
    private val userModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(requireActivity())[UserModel::class.java]
    }
    /**
     * Holds the times sent by saveLifeTime. It is replaced by the loaded bean when a non-null one
     * arrives, then edited field by field as the picker is confirmed.
     */
    var lparamBean = LifeTimeBean()


    var mAdapter = object : BaseBindingQuickAdapter<StrengthBean, ItemHomeStrengthContent1Binding>() {
        // Adapter position of the chosen item, or -1 while nothing is chosen. convert disables the
        // row at this position, so it cannot be picked again.
        var selectIndex = -1
        override fun convert(holder: BaseBindingHolder<ItemHomeStrengthContent1Binding>, item: StrengthBean) {
            val binding = holder.binding
            binding.ivBg.loadImageRaw("${SessionInfo.imageHost}${item.icon}")
            // The check icon forwards to the row's click, so both start the same selection.
            binding.ivCheck.setOnClickListener {
                holder.itemView.performClick()
            }
            binding.ivCheck.isEnabled = selectIndex != holder.bindingAdapterPosition
            holder.itemView.isEnabled = selectIndex != holder.bindingAdapterPosition
            // On a new pick the old row is rebound first, so it turns enabled again. Then the
            // index moves and the new row is rebound disabled. Example: with 2 chosen, tapping 5
            // rebinds 2, sets selectIndex to 5, stores item 5's code and rebinds 5.
            holder.itemView.setOnClickListener {
                if (selectIndex != holder.bindingAdapterPosition) {
                    it.isEnabled = false
                    binding.ivCheck.isEnabled = false
                    if (selectIndex >= 0) {
                        notifyItemChanged(selectIndex)
                    }
                    selectIndex = holder.bindingAdapterPosition
                    dialogViewModel.savedStrengthCode.value = item.code
                    notifyItemChanged(selectIndex)
                }
            }
            binding.blTextView.text = item.name
            // The info image opens a dialog with the item's name and description and leaves the
            // selection as it is.
            holder.binding.blImageView.setOnClickListener {
                val showDialog: BaseDialogFragment<DialogSnackBinding> = UDialog.SnackDialog(item.name, item.desc)
                showDialog.show(childFragmentManager)
            }
        }
    }
    /**
     * Shows the five daily times. Row position decides which lparamBean field a confirmed time
     * goes to, so the row order built in the lifeTimeBean observer must stay wake, breakfast,
     * lunch, dinner, sleep.
     */
    val mLifeTimeAdapter =
        object : BaseBindingQuickAdapter<LifeWorkTime, DialogLifeWorkItemBinding>() {
            override fun convert(
                holder: BaseBindingHolder<DialogLifeWorkItemBinding>,
                item: LifeWorkTime
            ) {
                val binding = holder.binding
                binding.icon.loadImageRes(item.drawable)
                binding.tvTitle.text = item.title
                binding.tvTime.text = item.tip
                binding.tvTitle.isSelected = true
                holder.itemView.isSelected = true
                binding.tvTime.isSelected = true
                holder.itemView.setOnClickListener {
                    // Ignores further clicks for 500 ms
                    if (!isClickLocked) {
                        isClickLocked = true
                        // A short-lived thread clears the lock after the delay and then quits
                        // itself.
                        val thread = HandlerThread("doClick")
                        thread.start()
                        Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quitSafely() }, 500L)
                        try {
                            // tip is parsed as a time of day and placed on today's date to give
                            // the picker its starting millis. If it cannot be parsed, the catch
                            // below logs it and no picker opens.
                            val time = LocalTime(item.tip).toDateTimeToday()
                            // On confirm, the chosen millis are formatted back to HH:mm and
                            // written to the item, the row text and the matching bean field.
                            this@PersonalInfo3Fragment.showTimeDialog(time.millis) {
                                val tip = it.formatDateTimeWithPattern("HH:mm")
                                item.tip = tip
                                binding.tvTime.text = tip
                                // A position above 4, or NO_POSITION, updates only the row and
                                // leaves the bean unchanged.
                                when (holder.bindingAdapterPosition) {
                                    0 -> {
                                        lparamBean.wakeupTime = tip
                                    }

                                    1 -> {
                                        lparamBean.breakfastTime = tip

                                    }

                                    2 -> {
                                        lparamBean.lunchTime = tip
                                    }

                                    3 -> {
                                        lparamBean.dinnerTime = tip
                                    }

                                    4 -> {
                                        lparamBean.sleepTime = tip
                                    }
                                }
                            }

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
        }
    /**
     * Built once in initBinding and reused by every showTimeDialog call. While it is null,
     * showTimeDialog does nothing.
     */
    var dialogBuilder: AppDatePickerDialog.Builder? = null
    override fun FragmentPersionInfo3Binding.initBinding(savedInstanceState: Bundle?) {
        rvDailyList.apply {
            val mm = GridLayoutManager(context, 3)
            layoutManager = mm
            // Keeps a second spacing decoration from being stacked if this runs again on the same
            // RecyclerView.
            if (itemDecorationCount == 0) {
                val spanCount = 3
                val spacing = 11f.dpToPxInt()
                val includeEdge = false
                addItemDecoration(GridSpacingItemDecoration(spanCount, spacing, includeEdge))
            }

            adapter = mAdapter
        }
        rvList.apply {
            layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            adapter = mLifeTimeAdapter
        }

        // displayList is declared below, but it is a property set at construction, so it already
        // holds its value when initBinding runs.
        dialogBuilder = AppDatePickerDialog.builder(requireContext())
            .setTitle("选择时间")
            .setDisplayList(displayList)
            .setMode(0)
            .setCyclic(true)
            .setShowLabel(false)
            .also {
                // The picker can only be closed through its buttons.
                it.cancelable = false
                it.canceledOnTouchOutside = false
            }
    }

    private val displayList = listOf(3, 4)

    // Entries before the last two must not be later than the next one; the last two are
    // checked against the previous and the first entry, and any failed check fails the whole.
    internal fun compareTime(): Boolean {
        val data = mLifeTimeAdapter.data
        var result = true
        // Worked example with 07:00, 08:00, 12:00, 19:00, 23:00: indexes 0 to 2 check the next
        // time against the current one, and indexes 3 and 4 only matter when they are earlier than
        // the time before them. Sleep at 01:00 is earlier than dinner but also earlier than 07:00,
        // so it passes. Sleep at 08:30 fails because it is not earlier than wake-up. An empty list
        // returns true.
        data.forEachIndexed { index, lifeWorkTime ->
            if (index + 1 < data.size - 1) {
                val next = data[index + 1].tip
                if (LocalTime(next).toDateTimeToday()
                        .isBefore(LocalTime(lifeWorkTime.tip).toDateTimeToday())
                ) {
                    result = false
                }
            } else {
                val first = data[0].tip
                val last = data[index - 1].tip
                val current = LocalTime(lifeWorkTime.tip).toDateTimeToday()
                val lastTime = LocalTime(last).toDateTimeToday()
                val firstTime = LocalTime(first).toDateTimeToday()
                if (current.isBefore(lastTime)) {
                    result = result && current.isBefore(firstTime)
                }
            }
        }
        return result
    }

    fun showTimeDialog(date: Long, call: ((Long) -> Unit)? = null) {
        // Each call overwrites the builder's default time and confirm callback, then creates a new
        // dialog from it.
        dialogBuilder?.setDefaultMillis(date)
            ?.setPositiveButton("确认", call)
            ?.setNegativeButton("取消")?.create()?.show()
    }

    override fun FragmentPersionInfo3Binding.initData() {
        // Only starts the loads. Results reach the adapters through the observers in initListener.
        dialogViewModel.getStrengthContent()
        userModel.getLifeTime()
    }

    override fun FragmentPersionInfo3Binding.initListener() {
        dialogViewModel.strengthContent.observe(this@PersonalInfo3Fragment) {
            // A new list leaves selectIndex untouched.
            mAdapter.setList(it)
        }
        userModel.apply {
            saveLifeTime.observe(this@PersonalInfo3Fragment) {
                // Fires when saveLifeTime posts a result. It sets loginStatus and launches the
                // main route from the host activity.
                SettingsHolder.settings.loginStatus = "2"
                Router.goMain(1).launchWithContext(
                    requireActivity()
                )
            }
            lifeTimeBean.observe(this@PersonalInfo3Fragment) {
                // A null result keeps the current bean, so the rows still show its times.
                if (it != null) {
                    lparamBean = it
                }
                mLifeTimeAdapter.setList(
                    arrayListOf<LifeWorkTime>(
                        LifeWorkTime(
                            R.drawable.ic_wakeup_time, R.string.life_wake_time.getStringById(),
                            lparamBean.wakeupTime
                        ),
                        LifeWorkTime(
                            R.drawable.ic_breakfast, R.string.breakfast.getStringById(),
                            lparamBean.breakfastTime
                        ),
                        LifeWorkTime(
                            R.drawable.ic_lunch,
                            R.string.launch.getStringById(),
                            lparamBean.lunchTime
                        ),
                        LifeWorkTime(
                            R.drawable.ic_dinner,
                            R.string.dinner.getStringById(),
                            lparamBean.dinnerTime
                        ),
                        LifeWorkTime(
                            R.drawable.ic_sleep,
                            R.string.life_sleep_time.getStringById(),
                            lparamBean.sleepTime
                        )
                    )
                )
            }

        }
        tvNext.setOnClickListener {
            // Ignores further clicks for 500 ms
            if (!isClickLocked) {
                isClickLocked = true
                val thread = HandlerThread("doClick")
                thread.start()
                Handler(thread.looper).postDelayed({ isClickLocked = false; thread.quitSafely() }, 500L)
                try {
                    // The strength choice is required. Without it a toast is shown and nothing is
                    // saved.
                    if (dialogViewModel.savedStrengthCode.value.isNullOrEmpty()) {
                        R.string.tip_choose_one.showToastRes()
                    } else {

                        // The time order is checked only in the save callback, so the strength
                        // code is stored even when the times are then rejected.
                        dialogViewModel.saveStrengthContent(dialogViewModel.savedStrengthCode.value!!) {
                            if (compareTime()) {
                                userModel.saveLifeTime(lparamBean)
                            } else {
                                "结束时间不得大于开始时间".showToast()
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun FragmentPersionInfo3Binding.initPage(
        layout: PageDelegate<FragmentPersionInfo3Binding>
    ) {
        // Sets the page title shown in the title bar.
        layout.titleBar {
            setTitle("个人资料")
        }
    }


}
