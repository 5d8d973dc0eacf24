/*
 * Second profile step where the user picks gender, height and weight, each written to the shared
 * string cache that is then saved as a whole. Defaults of male, 170 and 60 are written when data
 * loads. Ruler listeners and gender taps overwrite these values. The next button saves the cache
 * through UserModel and navigates to the third step inside the save callback. Gender taps and the
 * next button share one global click lock, reset 500 ms later on a short-lived background thread.
 */
package com.tordetra.galnovan.info

import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.text.style.RelativeSizeSpan
import android.text.style.SuperscriptSpan
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.core.common.ui.text.RichTextBuilder
import app.feature.home.core.util.navigate
import app.base.page.PageDelegate
import app.net.SettingsHolder
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseFragment
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.databinding.FragmentPersionInfo2Binding
import com.tordetra.galnovan.http.user.UserModel

class PersonalInfo2Fragment : BaseFragment<FragmentPersionInfo2Binding>() {
    /**
     * Latest ruler values as text; they start at 0 and are only read to build the labels.
     */
    var cm = "0"
    var kg = "0"
    private val userModel: UserModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this)[UserModel::class.java]
    }

    /**
     * Builds a label such as 170 followed by a superscript cm at half size.
     */
    fun getStr(cm: String, unit: String): RichTextBuilder {
        return RichTextBuilder(cm).append(unit, RelativeSizeSpan(0.5f), SuperscriptSpan())
    }

    override fun FragmentPersionInfo2Binding.initBinding(savedInstanceState: Bundle?) {
        val binding = this
        // Male starts selected: its option is disabled so it can't be picked again, while female
        // stays tappable.
        binding.flSexMan.isEnabled = false
        binding.flSexGirl.isEnabled = true

    }

    override fun FragmentPersionInfo2Binding.initData() {
        val binding = this
        // rulerH drives weight and rulerV drives height; positions 60 and 170 match the defaults
        // cached below.
        binding.rulerH.setSelectPosition(60)
        binding.rulerV.setSelectPosition(170)
        SettingsHolder.settings.stringCache["gender"] = "M"
        // Defaults are stored as 170.0 and 60.0, while ruler callbacks store the ruler's own text,
        // so the saved form depends on whether a ruler was moved.
        SettingsHolder.settings.stringCache["height"] = 170.0.toString()
        SettingsHolder.settings.stringCache["weight"] = 60.0.toString()
    }

    override fun FragmentPersionInfo2Binding.initListener() {
        val binding = this
        // Each change updates the label and overwrites the cached height, so the last value wins.
        binding.rulerV.setOnValueChangedListener {
            cm = it
            logError("$it==", "rulerV")
            binding.tvHeightValue.text = getStr(cm, "cm")
            SettingsHolder.settings.stringCache["height"] = cm
        }
        binding.rulerH.setOnValueChangedListener {
            kg = it
            logError("$it==", "rulerH")
            binding.tvWeightValue.text = getStr(kg, "kg")
            SettingsHolder.settings.stringCache["weight"] = kg
        }

        // Index 0 is the male option and 1 the female, matching the checks in
        // SexOptionClickListener.
        listOf(binding.flSexMan, binding.flSexGirl).forEachIndexed { index, view ->
            view.setOnClickListener(SexOptionClickListener(ClickUnlocker2.instance, view, index, view, binding))
        }
        with(binding.tvNext) { setOnClickListener(DebouncedClickListener(ClickUnlocker.instance, this, this@PersonalInfo2Fragment)) }
    }

    //确认按钮
    private class DebouncedClickListener(
        private val action: Runnable,
        private val view: View,
        private val fragment: PersonalInfo2Fragment,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            // Shares the same lock as the gender options, so a tap on either blocks the other for
            // 500 ms.
            if (!isClickLocked) {
                isClickLocked = true
                val handlerThread = HandlerThread("doClick").apply { start() }
                // The unlocker runs after 500 ms whether or not the save has finished.
                Handler(handlerThread.looper).postDelayed({ action.run(); handlerThread.quitSafely() }, 500)
                try {
                    // Navigation happens inside the callback handed to the model, not right after
                    // this call returns.
                    fragment.userModel.personalDataSave(

                        SettingsHolder.settings.stringCache,
                    ) {
                        fragment.navigate(R.id.personalInfo3Fragment)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    private class ClickUnlocker : Runnable {
        override fun run() {
            isClickLocked = false
        }

        companion object {
            val instance: ClickUnlocker = ClickUnlocker()
        }
    }

    private class SexOptionClickListener(
        private val action: Runnable,
        private val view: View,
        private val index: Int,
        private val optionView: View,
        private val binding: FragmentPersionInfo2Binding,
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            if (!isClickLocked) {
                isClickLocked = true
                val handlerThread = HandlerThread("doClick").apply { start() }
                Handler(handlerThread.looper).postDelayed({ action.run(); handlerThread.quitSafely() }, 500)

                try {
                    // Disabling the chosen option and enabling the other marks the selection; for
                    // example, tapping female (1) enables male and disables female.
                    val selectedIndex = index
                    binding.flSexMan.isEnabled = selectedIndex == 1
                    binding.flSexGirl.isEnabled = selectedIndex == 0
                    // Image and cached gender follow the same index: 0 gives personal_sex and M, 1
                    // gives basic_girl and F.
                    binding.ivSex.setImageResource(if (selectedIndex == 0)R.mipmap.personal_sex else R.mipmap.basic_girl)

                    SettingsHolder.settings.stringCache["gender"] = if (selectedIndex == 0) "M" else "F"
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Separate unlocker instance for gender taps; it resets the same global flag as ClickUnlocker.
     */
    private class ClickUnlocker2 : Runnable {
        override fun run() {
            isClickLocked = false
        }

        companion object {
            val instance: ClickUnlocker2 = ClickUnlocker2()
        }
    }

    override fun FragmentPersionInfo2Binding.initPage(layout: PageDelegate<FragmentPersionInfo2Binding>) {
        layout.titleBar {
            setTitle("个人资料")
        }
    }
}
