/*
 * Shows the medication reminders for a chosen date beside a calendar of per-day status dots.
 * UserModel does the fetching. initData asks for the dot colors, and the paging helper asks for
 * the reminders of the current date; it is reloaded in initBinding and on each calendar pick. Both
 * results come back through LiveData observed in initListener, which turns dots into calendar
 * schemes and reminders into the list, the count tags and the toolbar scroll mode. Three buttons
 * lead to other screens through listeners that share one click lock.
 */
package com.tordetra.galnovan.medication

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingMulQuickAdapter
import com.tordetra.galnovan.base.utils.formatDate
import com.tordetra.galnovan.base.utils.getColor as getColorCompat
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.setTextOrHide
import com.tordetra.galnovan.databinding.FragmentMedicationManangerBinding
import com.tordetra.galnovan.databinding.ItemFlowViewBinding
import com.tordetra.galnovan.databinding.ItemMedication0Binding
import com.tordetra.galnovan.databinding.ItemMedication1Binding
import com.tordetra.galnovan.http.model.DotColor
import com.tordetra.galnovan.http.model.WarnsDTO
import com.tordetra.galnovan.http.user.UserModel
import com.google.android.material.appbar.AppBarLayout
import com.haibin.calendarview.Calendar
import app.net.model.DrugWarnBean as DrugWarnInfo
import app.paging.PagingHelper
import app.base.page.PageDelegate
import org.joda.time.DateTime
import kotlin.LazyThreadSafetyMode

class ManagerFragment : BaseFragment<FragmentMedicationManangerBinding>() {
    /**
     * Created on first access without locking. ViewModelProvider(this) scopes it to this fragment,
     * so requests and observers use the same instance.
     */
    private val userModel: UserModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this).get(UserModel::class.java)
    }

    /**
     * Set in initBinding; the safe calls elsewhere do nothing before that.
     */
    private var quickPage: PagingHelper<WarnsDTO>? = null

    /**
     * With reminders, the toolbar's first child scrolls away with the list and returns on any
     * downward scroll; with flags 0 it stays pinned. The params are assigned back so the view lays
     * out again with the new flags.
     */
    private fun enableScroll(toolbarAB: AppBarLayout, scroll: Boolean) {
        val childAt = toolbarAB.getChildAt(0)
        val config = childAt.layoutParams as AppBarLayout.LayoutParams
        if (scroll) {
            config.scrollFlags =
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                        AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS_COLLAPSED
            childAt.layoutParams = config
        } else {
            config.scrollFlags = 0
            childAt.layoutParams = config
        }
    }

    private fun fillData(it: DrugWarnInfo?) {
        // Returns if the binding is already gone or no data arrived, so a late result never
        // touches a destroyed view.
        val binding = mBinding ?: return
        if (it == null) return

        enableScroll(binding.topView, !it.warns.isEmpty())
        quickPage?.setData(it.warns)

        // Cleared first so each result replaces the three tags instead of adding more.
        binding.llTag.removeAllViews()
        for (n in 0 until 3) {
            val tagItem = ItemFlowViewBinding.inflate(layoutInflater)
            val textView = tagItem.tvTitle
            // Tag 0 is the sum of the other two: takenCount 3 and missedCount 1 give 总提醒次数4. The
            // else arm only satisfies the when expression, since n runs 0 to 2.
            val text = when (n) {
                0 -> {
                    "总提醒次数" + (it.takenCount + it.missedCount)
                }
                1 -> {
                    "已服用次数" + it.takenCount
                }
                2 -> {
                    "漏服用次数" + it.missedCount
                }
                else -> {
                    ""
                }
            }
            textView.text = text
            textView.setTextColor(getColorCompat(R.color.colorText!!))
            binding.llTag.addView(tagItem.root)
        }
    }

    /**
     * Parses warnDate with Joda as an ISO date, with month 1 to 12. It adds at most one scheme,
     * checked in order eatCount, missFlag, unEatCount, each only when equal to 1. With eatCount 1
     * and missFlag 1, only the eatCount scheme is added; with none set, the cell has no scheme.
     */
    private fun getSchemeCalendar(warnDate: String, color: DotColor): Calendar {
        val dt = DateTime(warnDate)

        val calendar = Calendar()
        calendar.year = dt.getYear()
        calendar.month = dt.getMonthOfYear()
        calendar.day = dt.getDayOfMonth()

        when {
            color.eatCount == 1 -> {
                calendar.addScheme(Color.parseColor("#4bd97b"), "eatCount")
            }
            color.missFlag == 1 -> {
                calendar.addScheme(Color.parseColor("#498ced"), "missFlag")
            }
            color.unEatCount == 1 -> {
                calendar.addScheme(Color.parseColor("#df475a"), "missFlag")
            }
            else -> {
            }
        }

        return calendar
    }

    /**
     * Date of the listed reminders as formatted by formatDate. It starts at today, changes on
     * calendar picks and is read by onPage.
     */
    var date: String = formatDate(System.currentTimeMillis())

    override fun FragmentMedicationManangerBinding.initBinding(savedInstanceState: Bundle?) {
        val binding = this
        // Made before the paging helper, which takes it; the lateinit field would throw if read
        // earlier.
        adapter = ManagerAdapter()

        quickPage = PagingHelper(
            context = this@ManagerFragment.requireContext(),
            loadingTip = binding.bottomView.empty.apply {
                centerLoadViewGravity = Gravity.TOP
            },
            recyclerView = binding.bottomView.recycle,
            adapter = adapter,
            pageListener = {
                onPage(it)
            }
        )

        // First load: the helper's page listener calls onPage, which starts the request.
        quickPage?.reload()
    }

    /**
     * Asks for the reminders of the date held in date; the page number is not forwarded, and the
     * answer arrives through drugWarnByNowBean.
     */
    private fun onPage(page: Int) {
        userModel.getDrugWarnByNow(this.date)
    }

    override fun FragmentMedicationManangerBinding.initData() {
        userModel.getDotColor()
    }

    override fun FragmentMedicationManangerBinding.initListener() {
        val binding = this
        //用药提醒
        userModel.drugWarnByNowBean.observe(this@ManagerFragment) {
            fillData(it)
        }
        //点阵结果
        userModel.dotColor.observe(this@ManagerFragment){
            // Keyed by warnDate, so a repeated date keeps its last entry; LinkedHashMap keeps the
            // list order.
            val map: MutableMap<String, Calendar> = LinkedHashMap()
            for (value in it){
                map.put(value.warnDate, getSchemeCalendar(value.warnDate, value))
            }
            binding.calendarView.setScheme(map)
        }
        userModel.errorEvent.observe(this@ManagerFragment) {
            quickPage?.updateState(3)
        }

        // A picked day becomes the list date and restarts paging, which fetches that day's
        // reminders.
        binding.calendarView.setOnCalendarSelectListener {
            this@ManagerFragment.date = formatDate(it.timeInMillis)
            quickPage?.reload()
        }

        // All three listeners below read and set the same isClickLocked flag, so a tap on one also
        // blocks the others until its task runs 500 ms later. ClickUnlockTask2 and
        // ClickUnlockTask3 clear the flag.
        binding.tvSubmit.setOnClickListener(
            AddReminderClickListener(
                ClickUnlockTask,
                binding.tvSubmit
            )
        )


        binding.llDrugAddition.setOnClickListener(
            NavigateClickListener(
                ClickUnlockTask2, binding.llDrugAddition
            )
        )


        binding.llMedicationRecords.setOnClickListener(
            MedicationRecordsClickListener(
                ClickUnlockTask3,
                binding.llMedicationRecords
            )
        )
    }

    private lateinit var adapter: ManagerAdapter

    inner class ManagerAdapter :
        BaseBindingMulQuickAdapter<WarnsDTO>() {
        /**
         * viewType 0 gets the layout with a status dot; every other type gets the plain layout.
         */
        override fun getViewBindItemByType(parent: ViewGroup, viewType: Int): ViewBinding {
            if (viewType == 0) {
                return ItemMedication0Binding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            } else {
                return ItemMedication1Binding.inflate(
                    LayoutInflater.from(
                        context
                    ), parent, false
                )
            }
        }

        /**
         * Dispatches on the binding class made by getViewBindItemByType rather than on viewType.
         */
        override fun convert(holder: BaseBindingHolder<ViewBinding>, item: WarnsDTO) {
            val binding = holder.binding
            when (binding) {
                is ItemMedication0Binding -> {
                    binding.apply {
                        tvDate.text = item.warnTime + "\u2000" + when (item.takeStatus) {
                            0 -> {
                                tvDotStatus.setBackgroundResource(R.drawable.red_dot_t)
                                "未服用"
                            }
                            1 -> {
                                tvDotStatus.setBackgroundResource(R.drawable.green_dot_t)
                                "已服用"
                            }

                            else -> {
                                tvDotStatus.setBackgroundResource(2131231015)
                                "漏服用"
                            }
                        }
                        tvTitle.text = item.wranName
                        tvDiagnose.text = item.wranName
                        tvRemindLater.text = item.wranName
                        tvCount.text = item.oneDosage.toString()
                        tvMealStatus.setTextOrHide(item.remark)
                    }
                }
                is ItemMedication1Binding -> {
                    binding.apply {
                        // Same labels as the dotted layout, without the dot.
                        tvDate.text = item.warnTime + "\u2000" + when (item.takeStatus) {
                            0 -> "未服用"
                            1 -> "已服用"

                            else -> {
                                "漏服用"
                            }
                        }
                        tvCount.text = item.oneDosage.toString()
                        tvTitle.text = item.wranName
                        tvMealStatus.setTextOrHide(item.remark)
                    }
                }
            }
        }
    }

    override fun FragmentMedicationManangerBinding.initPage(layout: PageDelegate<FragmentMedicationManangerBinding>) {
        layout.titleBar {
            setTitle(getStringById(R.string.today_medicine))
        }
    }
}
