/*
 * Shows a full-width dialog anchored to the top of the screen that lets the user pick one of four
 * home display modes, numbered 1 to 4, and reports the pick through block only when tvAgree is
 * tapped. updateStatusByMode turns a mode number into an icon, a switch and a title, and initShow
 * moves the highlight onto that icon and switch, tracking it in selectIcon and selectSwitch.
 * initData seeds this state from the constructor mode. The listeners all share the global
 * isClickLocked flag, which each accepted click sets and one of the unlock objects clears.
 */
package com.tordetra.galnovan.dialog

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.view.Gravity
import android.view.View
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.BaseDialogFragment
import com.tordetra.galnovan.base.utils.getScreenWidth
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.databinding.DialogHomeModeListBinding
import com.google.android.material.switchmaterial.SwitchMaterial

/**
 * Any mode value other than 2, 3 or 4 is shown as the Her row, so confirming without another pick
 * reports 1.
 */
class HomeModeListDialog(var mode: Int = 1, var block: (Int) -> Unit) :
    BaseDialogFragment<DialogHomeModeListBinding>(
        "HomeModeListDialog",
        dialogWidth = getScreenWidth().toInt(),
        dialogAnimationRes = R.style.BaseDialog,
        gravity = Gravity.TOP
    ) {
    /**
     * Both fields stay null until the first initShow call.
     */
    var selectIcon: View? = null
    var selectSwitch: SwitchMaterial? = null
    /**
     * Keeps at most one icon selected and one switch checked by clearing the previous pair before
     * recording the new one.
     */
    private fun initShow(target: View, baseSwitch: SwitchMaterial) {
        if (selectIcon != target) {
            target.isSelected = true
            selectIcon?.isSelected = false
            selectIcon = target
        }
        if (selectSwitch != baseSwitch) {
            baseSwitch.isChecked = true
            selectSwitch?.isChecked = false
            // The switch being replaced becomes tappable again, so the user can pick that mode
            // later.
            selectSwitch?.isClickable = true
            selectSwitch = baseSwitch
        }
        // Runs on every call, so the active switch is never clickable and cannot be switched off
        // directly.
        baseSwitch.isClickable = !baseSwitch.isChecked
    }

    fun updateStatusByMode(mBinding: DialogHomeModeListBinding, mode: Int) {
        // For example, mode 3 highlights ivIcon and swIcon and sets the title to home_mode_icon.
        mBinding.homeModeTitleContent.text = when (mode) {
            2 -> {
                initShow(mBinding.ivList, mBinding.swList)
                getStringById(R.string.home_mode_list)
            }
            3 -> {
                initShow(mBinding.ivIcon, mBinding.swIcon)
                getStringById(R.string.home_mode_icon)
            }
            4 -> {
                initShow(mBinding.ivSimple, mBinding.swSimple)
                getStringById(R.string.home_mode_simple)
            }
            else -> {
                initShow(mBinding.ivHer, mBinding.swHer)
                getStringById(R.string.home_mode_her)
            }
        }
    }

    override fun DialogHomeModeListBinding.initData() {
        val mBinding = this
        updateStatusByMode(mBinding, mode)
    }

    // Each click locks further clicks; the lock is released 500 ms later on a helper thread.
    override fun DialogHomeModeListBinding.initBinding(context: Context) {
        val mBinding = this
        // Each row and its switch share one listener, so tapping either of them picks the mode.
        listOf(mBinding.itemHer, mBinding.swHer).forEach {
            it.setOnClickListener {
                if (!isClickLocked) {
                    isClickLocked = true
                    val thread = HandlerThread("doClick")
                    thread.start()
                    val handler = Handler(thread.looper)
                    // The unlock runs on a new HandlerThread, and quitSafely ends that thread once
                    // the runnable has run.
                    handler.postDelayed({ HerUnlockRunnable.run(); thread.quitSafely() }, 500)
                    try {
                        updateStatusByMode(mBinding, 1)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (it is SwitchMaterial) {
                    it.isChecked = it == selectSwitch
                }
            }
        }
        listOf(mBinding.itemList, mBinding.swList).forEach {
            it.setOnClickListener {
                if (!isClickLocked) {
                    isClickLocked = true
                    val thread = HandlerThread("doClick")
                    thread.start()
                    val handler = Handler(thread.looper)
                    handler.postDelayed({ ListUnlockRunnable.run(); thread.quitSafely() }, 500)
                    try {
                        updateStatusByMode(mBinding, 2)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (it is SwitchMaterial) {
                    it.isChecked = it == selectSwitch
                }
            }
        }
        listOf(mBinding.itemIcon, mBinding.swIcon).forEach {
            it.setOnClickListener {
                if (!isClickLocked) {
                    isClickLocked = true
                    val thread = HandlerThread("doClick")
                    thread.start()
                    val handler = Handler(thread.looper)
                    handler.postDelayed({ IconUnlockRunnable.run(); thread.quitSafely() }, 500)
                    try {
                        updateStatusByMode(mBinding, 3)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (it is SwitchMaterial) {
                    it.isChecked = it == selectSwitch
                }
            }
        }
        listOf(mBinding.itemSimple, mBinding.swSimple).forEach {
            it.setOnClickListener {
                if (!isClickLocked) {
                    isClickLocked = true
                    val thread = HandlerThread("doClick")
                    thread.start()
                    val handler = Handler(thread.looper)
                    handler.postDelayed({ SimpleUnlockRunnable.run(); thread.quitSafely() }, 500)
                    try {
                        updateStatusByMode(mBinding, 4)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else if (it is SwitchMaterial) {
                    it.isChecked = it == selectSwitch
                }
            }
        }
        // This listener has no else branch because tvAgree is not a switch and needs no state
        // restored.
        mBinding.tvAgree.apply {
            setOnClickListener {
                if (!isClickLocked) {
                    isClickLocked = true
                    val thread = HandlerThread("doClick")
                    thread.start()
                    val handler = Handler(thread.looper)
                    handler.postDelayed({ AgreeUnlockRunnable.run(); thread.quitSafely() }, 500)
                    try {
                        // Turns the highlighted switch back into its mode number. If nothing has
                        // been selected, the previous mode is kept.
                        mode = when (selectSwitch) {
                            mBinding.swHer -> 1
                            mBinding.swList -> 2
                            mBinding.swIcon -> 3
                            mBinding.swSimple -> 4
                            else -> mode
                        }
                        // block is called before dismiss. If block throws, the exception is
                        // printed and the dialog stays open.
                        block(mode)
                        dismiss()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }


    /**
     * Each unlock object runs on its helper thread and only clears the shared flag, so any one of
     * them unlocks clicks for the whole dialog.
     */
    object HerUnlockRunnable : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    object ListUnlockRunnable : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    object IconUnlockRunnable : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    object SimpleUnlockRunnable : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }

    object AgreeUnlockRunnable : Runnable {
        override fun run() {
            isClickLocked = false
        }
    }
}
