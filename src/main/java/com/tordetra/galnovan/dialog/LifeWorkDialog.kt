/*
 * Shows five daily times in a list and lets them be edited and saved. initData asks UserModel to
 * load them, and the lifeTimeBean observer hands each result to applyLifeTime, which fills
 * lparamBean and the adapter. In edit mode, clicking a row's time opens the picker built in
 * initBinding. Save checks the order with compareTime before sending lparamBean back to UserModel.
 */
package com.tordetra.galnovan.dialog

import android.content.Context
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.home.loadImageRes
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.adapter.BaseBindingHolder
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.utils.dpToPx
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.databinding.DialogLifeWorkItemBinding
import com.tordetra.galnovan.databinding.DialogLifeWorkTimeBinding
import com.tordetra.galnovan.home.bean.LifeWorkTime
import com.tordetra.galnovan.http.model.LifeTimeBean
import com.tordetra.galnovan.http.user.UserModel
import org.joda.time.LocalTime

class LifeWorkDialog : BaseDialogFragment<DialogLifeWorkTimeBinding>(
    TAG = "LifeWorkTime",
    dialogWidth = (getScreenWidth() - 60f.dpToPx()).toInt()
) {
    val userModel: UserModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(UserModel::class.java) }
    /**
     * Set in initBinding; before that, showTimeDialog does nothing because each call on it is
     * null-safe.
     */
    var dialogBuilder: AppDatePickerDialog.Builder? = null
    /**
     * The bean that save sends; it is replaced by each non-null load and then updated field by
     * field by the picker.
     */
    var lparamBean = LifeTimeBean()
    var isEdit = false
    val mAdapter: BaseBindingQuickAdapter<LifeWorkTime, DialogLifeWorkItemBinding> =
        object :
            BaseBindingQuickAdapter<LifeWorkTime, DialogLifeWorkItemBinding>() {
            override fun convert(
                holder: BaseBindingHolder<DialogLifeWorkItemBinding>,
                item: LifeWorkTime
            ) {
                val binding = holder.binding
                binding.icon.loadImageRes(item.drawable)
                binding.tvTitle.text = item.title
                binding.tvTime.text = item.tip
                binding.tvTitle.isSelected = isEdit
                binding.tvTime.isSelected = isEdit
                holder.itemView.isSelected = isEdit
                // In edit mode, the row's time gets a listener holding this row's item, binding
                // and holder.
                if (isEdit)
                    binding.tvTime.setOnClickListener(TimePickClickListener(ReleaseLockTimeRunnable,binding.tvTime,item,this@LifeWorkDialog,binding,holder))
            }
        }

    private val displayList = listOf(3, 4)

    /**
     * A null bean keeps the previous lparamBean, so the rows are rebuilt from the last known
     * times. The row order here fixes the position-to-field mapping in TimePickClickListener.
     */
    private fun applyLifeTime(lparamBean: LifeTimeBean?) {
        lparamBean?.run {
            this@LifeWorkDialog.lparamBean = this
        }
        val list = arrayListOf(
            LifeWorkTime(
                R.drawable.app_img_worktime01,
                getStringById(R.string.awake_time),
                this@LifeWorkDialog.lparamBean.wakeupTime
            ),
            LifeWorkTime(
                R.drawable.app_img_worktime02,
                getStringById(R.string.have_meal_time),
                this@LifeWorkDialog.lparamBean.breakfastTime
            ),
            LifeWorkTime(
                R.drawable.app_img_worktime03,
                getStringById(R.string.lunch_time),
                this@LifeWorkDialog.lparamBean.lunchTime
            ),
            LifeWorkTime(
                R.drawable.app_img_worktime04,
                getStringById(R.string.dinner_time),
                this@LifeWorkDialog.lparamBean.dinnerTime
            ),
            LifeWorkTime(
                R.drawable.app_img_worktime05,
                getStringById(R.string.sleep_time),
                this@LifeWorkDialog.lparamBean.sleepTime
            )
        )
        mAdapter.setList(list)
    }

    /**
     * Returns false if the times are out of order, with all of them placed on today's date. Rows 0
     * to 2 may not be later than the next row. Rows 3 and 4 fail only when they are earlier than
     * the row before them yet not earlier than wake-up, so a time after midnight passes: with wake
     * 07:00 and dinner 18:00, sleep 01:00 passes and sleep 17:00 fails.
     */
    fun compareTime() : Boolean {
        var flag = true
        mAdapter.data.forEachIndexed {
                index, lifeWorkTime ->
                if (index + 1 < mAdapter.data.size - 1){
                    // LocalTime parses tips such as 08:30; an unparseable tip throws, and the save
                    // listener's catch prints it.
                    val thisTime = LocalTime(mAdapter.data[index + 1].tip).toDateTimeToday()
                    val thatTime = LocalTime(lifeWorkTime.tip).toDateTimeToday()
                    if (thisTime.isBefore(thatTime)){
                        flag = false
                    }
                }else{
                    val wakeUpTime = mAdapter.data[0].tip
                    val sleepTime = mAdapter.data[index - 1].tip

                    val finalTime = LocalTime(lifeWorkTime.tip).toDateTimeToday()
                    val stTime = LocalTime(sleepTime).toDateTimeToday()
                    val wuTime = LocalTime(wakeUpTime).toDateTimeToday()
                    if (finalTime.isBefore(stTime)){
                        if (!finalTime.isBefore(wuTime)){
                            flag = false
                        }
                    }
                }
        }
        return flag
    }

    /**
     * Opens the picker preset to time in milliseconds; the callback, if given, is passed to the
     * positive button and receives the picked milliseconds.
     */
    fun showTimeDialog(time: Long, callback: ((timeMils: Long) -> Unit)? = null) {
        dialogBuilder?.setDefaultMillis(time)?.setPositiveButton("确认", callback)
            ?.setNegativeButton("取消")?.create()?.show()
    }

    override fun DialogLifeWorkTimeBinding.initBinding(context: Context) {
        rvList.layoutManager = LinearLayoutManager(context)
        rvList.adapter = mAdapter
        userModel.lifeTimeBean.observe(this@LifeWorkDialog) {
            applyLifeTime(it)
        }
        // One picker builder is kept and reused for every row, with the date and time sections
        // switched off and displayList passed as its display list.
        dialogBuilder =
            AppDatePickerDialog.builder(requireContext()).setTitle("选择时间").setDisplayList(displayList)
                .setMode(0).setCancelable(true).setAutoDismiss(false)
                .also {
                    it.showDateSection = false
                    it.showTimeSection = false
                }
    }

    override fun DialogLifeWorkTimeBinding.initListener() {
        // Each button has its own release runnable, but all of them clear one shared flag, so a
        // single click locks every button and every row time field.
        ivEdit.setOnClickListener(EditToggleClickListener(ReleaseLockRunnable,ivEdit,this@LifeWorkDialog))
        tvBack.setOnClickListener(DismissClickListener(ReleaseLockBackRunnable,tvBack,this@LifeWorkDialog))
        tvSave.setOnClickListener(LifeWorkSaveClickListener(ReleaseLockSaveRunnable,tvSave,this@LifeWorkDialog))
    }

    override fun DialogLifeWorkTimeBinding.initData() {
        userModel.getLifeTime()
    }
}
