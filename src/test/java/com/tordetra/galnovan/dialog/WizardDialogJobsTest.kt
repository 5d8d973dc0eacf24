/*
 * Robolectric tests for the wizard's picker and description dialogs. `wizardPage` logs in a new
 * account whose wizard is unfinished, builds `PersonalActivity` from the login's intent, navigates
 * to a destination and returns the fragment on screen. Each test taps a view to open a dialog,
 * turns its wheels or taps its buttons, then checks the cached setting or the page text against
 * the host server's stored data, and checks that the dialog has closed.
 */
package com.tordetra.galnovan.dialog

import com.tordetra.galnovan.dialog.DialogHost.wheels
import com.tordetra.galnovan.dialog.DialogHost.turn
import com.tordetra.galnovan.AppHost.Companion.tap
import androidx.fragment.app.Fragment
import androidx.navigation.Navigation
import androidx.navigation.fragment.NavHostFragment
import app.net.SettingsHolder
import com.tordetra.galnovan.AppHost
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.isClickLocked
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
import org.robolectric.shadows.ShadowDialog

/** The wheel, date-time and description dialogs of the personal-info wizard. */
@RunWith(RobolectricTestRunner::class)
class WizardDialogJobsTest {
    /**
     * JUnit makes a new instance for each test, so each test starts its own host.
     */
    private val host = DialogHost.start()

    /** A new account logs in, lands in the wizard and goes to its page [destination]. */
    private fun wizardPage(destination: Int): Fragment {
        // The shared tap lock is cleared so that the taps below go through.
        isClickLocked = false
        val phone = DialogHost.newPhone()
        // `wizardDone = false` makes the login lead to `PersonalActivity`, which the next
        // assertion checks.
        host.user(phone, wizardDone = false)
        val next = host.logIn(phone)
        assertEquals(PersonalActivity::class.java.name, next.component!!.className)
        val activity = Robolectric.buildActivity(PersonalActivity::class.java, next).setup().get()
        Navigation.findNavController(activity, R.id.myNavHostFragment).navigate(destination)
        // Idling lets the navigation finish before the fragment is looked up.
        AppHost.idle()
        val navHost = activity.supportFragmentManager.findFragmentById(R.id.myNavHostFragment) as NavHostFragment
        return navHost.childFragmentManager.primaryNavigationFragment!!
    }

    @Test
    fun nationWheelPicksTheTurnedToNation() {
        val page = wizardPage(R.id.PersonalFragment) as PersonalInfoFragment
        tap(page.mBinding.tvNation)
        // The dialog is added as a child fragment after the tap, not at once, so the test waits
        // for it.
        AppHost.waitFor { page.childFragmentManager.fragments.any { it is CommonSelectDialog } }
        val dialog = page.childFragmentManager.fragments.filterIsInstance<CommonSelectDialog>().single()
        // The assertions read entry 2 of "nations", so two steps must land on index 2.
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
        // The date picker is a plain dialog, so it is found through `ShadowDialog`, not the
        // fragment manager.
        val picker = ShadowDialog.getLatestDialog() as AppDatePickerDialog
        val (year, month, day) = wheels(picker.viewBind.dateTimePicker)
        // The exact date is not asserted; only that page text and cache agree and that the date
        // has a yyyy-MM-dd shape.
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
        // The rows load after the page appears, so the test waits until all four are there.
        AppHost.waitFor { (page.mBinding.rvDailyList.adapter?.itemCount ?: 0) == 4 }
        // Row 1 is expected to describe entry 1 of "movements".
        val row = AppHost.row(page.mBinding.rvDailyList, 1)
        tap(row.findViewById(R.id.blImageView))
        val dialog = page.childFragmentManager.fragments.filterIsInstance<UDialog.SnackDialog>().single()
        val movement = host.server.store.data.list("movements")[1]
        assertEquals(movement["name"], dialog.viewBind.tvTitle.text.toString())
        assertEquals(movement["desc"], dialog.viewBind.tvDesc.text.toString())
        tap(dialog.viewBind.dialogCancel)
        assertTrue(!dialog.isAdded)
    }
}
