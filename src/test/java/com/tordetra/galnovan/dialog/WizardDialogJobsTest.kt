package com.tordetra.galnovan.dialog

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.net.SettingsHolder
import com.tordetra.galnovan.AppHost
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.wheel.base.WheelItemView
import com.tordetra.galnovan.base.wheel.dialog.CommonSelectDialog
import com.tordetra.galnovan.info.PersonalActivity
import com.tordetra.galnovan.info.PersonalInfo3Fragment
import com.tordetra.galnovan.info.PersonalInfoFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The wheel, date-time and description dialogs of the personal-info wizard (D16, D17). */
@RunWith(RobolectricTestRunner::class)
class WizardDialogJobsTest {
    private val host = DialogHost.start()

    /** A new account logs in, lands in the wizard and goes to its page [destination]. */
    private fun wizardPage(destination: Int): Fragment {
        isClickLocked = false
        val phone = DialogHost.newPhone()
        host.user(phone, wizardDone = false)
        val next = host.logIn(phone)
        assertEquals(PersonalActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(PersonalActivity::class.java, next).setup().get()
        Navigation.findNavController(activity, R.id.myNavHostFragment).navigate(destination)
        AppHost.idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment) as NavHostFragment
        return navHost.childFragmentManager.primaryNavigationFragment!!
    }

    private fun tap(view: View) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        AppHost.click(view)
    }

    /** Turns [wheel] with a finger drag, [steps] items on (negative: back). */
    private fun turn(wheel: WheelItemView, steps: Int) {
        val target = wheel.selectedIndex + steps
        val now = SystemClock.uptimeMillis()
        var y = 500f
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, y, 0))
        repeat(5000) {
            if (wheel.selectedIndex == target) return@repeat
            y += if (steps > 0) -4f else 4f
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10f, y, 0))
        }
        assertEquals(target, wheel.selectedIndex)
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, y, 0))
        AppHost.idle()
    }

    private fun wheels(view: View): List<WheelItemView> =
        if (view is WheelItemView) listOf(view)
        else (view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { wheels(g.getChildAt(it)) } } ?: emptyList()

    @Test
    fun nationWheelPicksTheTurnedToNation() {
        val page = wizardPage(R.id.PersonalFragment) as PersonalInfoFragment
        tap(page.mBinding.tvNation)
        AppHost.waitFor { page.childFragmentManager.fragments.any { it is CommonSelectDialog } }
        val dialog = page.childFragmentManager.fragments.filterIsInstance<CommonSelectDialog>().single()
        turn(dialog.wheelItemList.single(), 2)
        tap(dialog.viewBind.tvNext)

        val nation = host.server.store.data.list("nations")[2]
        assertEquals(nation["name"], SettingsHolder.settings.stringCache["nationName"])
        assertTrue(page.mBinding.tvNation.text.contains(nation["name"].toString()))
        assertTrue(!dialog.isAdded)
    }

    @Test
    fun birthdayPickerKeepsTheDateTurnedTo() {
        val page = wizardPage(R.id.PersonalFragment) as PersonalInfoFragment
        tap(page.mBinding.tvBirthday)
        val picker = ShadowDialog.getLatestDialog() as AppDatePickerDialog
        val (year, month, day) = wheels(picker.viewBind.dateTimePicker)
        turn(year, -2)
        turn(month, -1)
        tap(picker.viewBind.dialogSubmit)

        val birthday = SettingsHolder.settings.stringCache["birthday"].toString()
        assertEquals(page.mBinding.tvBirthday.text.toString(), birthday)
        assertTrue(birthday, birthday.matches(Regex("\\d{4}-\\d{2}-\\d{2}")))
        assertTrue(!picker.isShowing)
        assertTrue(day.selectedIndex >= 0)
    }

    @Test
    fun strengthInfoIconShowsItsDescription() {
        val page = wizardPage(R.id.personalInfo3Fragment) as PersonalInfo3Fragment
        AppHost.waitFor { (page.mBinding.rvDailyList.adapter?.itemCount ?: 0) == 4 }
        AppHost.idle()
        val row = page.mBinding.rvDailyList.findViewHolderForAdapterPosition(1)!!.itemView
        tap(row.findViewById(R.id.blImageView))
        val dialog = page.childFragmentManager.fragments.filterIsInstance<UDialog.SnackDialog>().single()
        val movement = host.server.store.data.list("movements")[1]
        assertEquals(movement["name"], dialog.viewBind.tvTitle.text.toString())
        assertEquals(movement["desc"], dialog.viewBind.tvDesc.text.toString())
        tap(dialog.viewBind.dialogCancel)
        assertTrue(!dialog.isAdded)
    }
}
