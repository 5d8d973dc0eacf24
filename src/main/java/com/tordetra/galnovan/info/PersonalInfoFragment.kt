/*
 * Collects a name, birthday and nation on one screen and enables the next button only when all
 * three are present. Birthday and nation picks are written to SettingsHolder.settings.stringCache
 * as soon as they are chosen, but the name is stored only when next proceeds, so judgeDataIsAll
 * reads the name from the text field and everything else from the cache. initBinding prepares a
 * date picker builder that showTimeDialog reuses on each tap, and showNative fetches nation data
 * through DialogViewModel before opening a wheel dialog.
 */
package com.tordetra.galnovan.info

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.databinding.WheelDialogBaseBinding
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.formatDate
import com.tordetra.galnovan.base.wheel.dialog.CommonSelectDialog
import com.tordetra.galnovan.databinding.FragmentPersionInfo1Binding
import com.tordetra.galnovan.dialog.AppDatePickerDialog
import com.tordetra.galnovan.http.dialog.DialogViewModel
import app.base.page.PageDelegate
import app.feature.home.core.util.navigate
import app.net.SettingsHolder
import org.joda.time.DateTime

class PersonalInfoFragment : BaseFragment<FragmentPersionInfo1Binding>() {

    private val dialogService: DialogViewModel by lazy(LazyThreadSafetyMode.NONE) { ViewModelProvider(this).get(DialogViewModel::class.java) }


    private val displayList = listOf(0,1,2)
    /**
     * Index of the last confirmed nation, handed back to CommonSelectDialog so reopening it starts
     * on the previous choice.
     */
    var nativeSelect = 0
    var dialogBuilder : AppDatePickerDialog.Builder? = null
    val maxTime : Long = System.currentTimeMillis()
    /**
     * Holds the last confirmed birthday in millis and is used as the picker's default. The local
     * maxTime in initBinding shadows the field, so this starting value is the time the fragment
     * was created.
     */
    var currentTime: Long = maxTime


    override fun FragmentPersionInfo1Binding.initBinding(savedInstanceState: Bundle?) {
        // Joda's DateTimeUtils clock is used rather than System directly, so the 18-year limit
        // follows whatever clock Joda is set to.
        val now = org.joda.time.DateTimeUtils.currentTimeMillis()
        // latest selectable birthday: 18 years before now
        val maxTime: Long = DateTime(now).minusYears(18).millis

        val builder = AppDatePickerDialog.builder(requireContext())
            .setTitle("请选择你的年龄")
            .setDisplayList(displayList)
            .setSelectedIndex(0)

            .showDaySelection(true)
            .maxDate(maxTime)
            .showDivider(false)
        // With both flags off, the picker can only be closed through its confirm or cancel button.
        builder.cancelable = false
        builder.canceledOnTouchOutside = false
        // Kept for showTimeDialog; while this is null, that method shows nothing because of its
        // safe calls.
        dialogBuilder = builder
    }

    override fun FragmentPersionInfo1Binding.initData() {
        // Called once during setup; showNative calls getNation again, with a callback, on every
        // tap.
        dialogService.getNation()
    }

    override fun FragmentPersionInfo1Binding.initListener() {
        // judgeDataIsAll returns true when something is missing, hence the negation. A birthday or
        // nation cached earlier already counts here, but the name always comes from the field.
        tvNext.isEnabled = !judgeDataIsAll()


        tvName.addTextChangedListener(object :TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            // Re-checked on every edit, so clearing the name disables next again.
            override fun afterTextChanged(s: Editable) {
                tvNext.isEnabled = !judgeDataIsAll()
            }
        })
        tvBirthday.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // clickLocked is shared by all three listeners, so a tap on any of them blocks
                // every other tap for 500 ms. The reset runs on the main thread.
                if (isClickLocked) {
                    return
                }
                isClickLocked = true
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ isClickLocked = false }, 500)
                try {
                    showTimeDialog(currentTime) {
                        currentTime = it
                        val birthday = formatDate(it)
                        tvBirthday.text = birthday
                        // The formatted text is cached, not the millis, and only its key's
                        // presence matters to judgeDataIsAll.
                        SettingsHolder.settings.stringCache.put("birthday", birthday)

                        tvNext.isEnabled = !judgeDataIsAll()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

        })

        tvNation.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isClickLocked) {
                    return
                }
                isClickLocked = true
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ isClickLocked = false }, 500)
                try {
                    showNative{
                        tvNext.isEnabled = !judgeDataIsAll()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })

        tvNext.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                if (isClickLocked) {
                    return
                }
                isClickLocked = true
                val handler = Handler(Looper.getMainLooper())
                handler.postDelayed({ isClickLocked = false }, 500)
                try {
                    // The check runs again at tap time, so navigation happens only with complete
                    // data whatever state the button was in.
                    if (judgeDataIsAll()) {
                        return
                    }
                    // The name reaches the cache only here, just before navigating.
                    SettingsHolder.settings.stringCache.put("userName",tvName.text.toString())
                    this@PersonalInfoFragment.navigate(
                        R.id.action_personalInfoFragment_to_changeTeamFragment
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }

        })

    }

    override fun FragmentPersionInfo1Binding.initPage(layout: PageDelegate<FragmentPersionInfo1Binding>) {
        layout.titleBar(false) {
            setTitle("个人资料")
        }
    }

    /**
     * Returns true when incomplete, checking in order the name text, then the birthday, nationId
     * and nationName keys. An empty name counts as missing, but a cached key counts as present
     * whatever its value.
     */
    fun FragmentPersionInfo1Binding.judgeDataIsAll(): Boolean {
        if(tvName.text.isNullOrEmpty()){
            return true
        }
        if(!SettingsHolder.settings.stringCache.containsKey("birthday")){
            return true
        }

        if(!SettingsHolder.settings.stringCache.containsKey("nationId")){
            return true
        }

        if(!SettingsHolder.settings.stringCache.containsKey("nationName")){
            return true
        }



        return false
    }

    fun showNative(block: () -> Unit) {
        // result is wrapped in listOf as a single wheel column, so it[0] is the index picked in
        // that column, for example 2 selects result[2].
        dialogService.getNation { result ->
            val  nativeDialog: BaseDialogFragment<WheelDialogBaseBinding> = CommonSelectDialog(
                "请选择您的民族",
                listOf(result),
                nativeSelect
            ) {
                nativeSelect = it[0]
                // If the view is gone, mBinding is null and the text and cache updates are
                // skipped, but block still runs.
                mBinding?.let { binding ->
                    val nation = result[nativeSelect]
                    binding.tvNation.text = nation.showText
                    SettingsHolder.settings.stringCache.put("nationId",nation.id)
                    SettingsHolder.settings.stringCache.put("nationName",nation.name)
                }

                block()
            }
            nativeDialog.show(childFragmentManager)
        }
    }

    fun showTimeDialog(time: Long, onConfirm: ((newDate: Long) -> Unit)? = null) {
        // The shared builder's default date and buttons are reset on each call before create
        // builds a new dialog.
        val dialog = dialogBuilder?.setDefaultMillis(time)?.setPositiveButton("确认", onConfirm)?.setNegativeButton("取消")?.create()

        dialog?.apply {
            show()
        }
    }

}
