/*
 * Exercises the dialogs that the logged-in home screen opens. Each test logs a fresh account in
 * through the login screen, builds HomeActivity from the intent the login started, and taps
 * through the dialog as a user would. DialogHost is shared by every test: one AppHost whose server
 * keeps running for the run, a counter that gives each test a distinct phone number, and helpers
 * for wheel pickers. The backend.User state arranged before login decides which dialog appears.
 * Each test then checks the user record the server updated, the next started screen, the latest
 * toast, or the jump cookie. Every home that is built is destroyed @After.
 */
package com.tordetra.galnovan.dialog

import com.tordetra.galnovan.AppHost.Companion.nextScreen
import com.tordetra.galnovan.AppHost.Companion.tap
import com.tordetra.galnovan.AppHost.Companion.find
import com.tordetra.galnovan.AppHost.Companion.shown
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Context
import app.home.urlMap
import app.net.SessionInfo
import com.tencent.smtt.sdk.CookieManager
import android.content.pm.PackageManager
import androidx.navigation.Navigation
import com.tordetra.galnovan.base.promision.util.PermissionCheckerFragment
import com.tordetra.galnovan.core.storagePermissions
import com.tordetra.galnovan.mine.PersonalDataFragment
import com.tordetra.galnovan.socket.PushSocketService
import android.provider.Settings
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.tordetra.galnovan.base.adapter.BaseBindingQuickAdapter
import com.tordetra.galnovan.base.wheel.base.WheelItemView
import com.tordetra.galnovan.home.fragment.HomeCView
import com.tordetra.galnovan.http.model.ListDTO
import com.tordetra.galnovan.base.utils.isClickLocked
import androidx.lifecycle.ViewModelProvider
import app.core.statistics.StatisticsLogger
import app.net.SettingsHolder
import backend.User
import com.tordetra.galnovan.AppHost
import com.tordetra.galnovan.R
import android.widget.TextView
import com.tordetra.galnovan.home.fragment.HomeFragment2
import com.tordetra.galnovan.home.fragment.HomeSportsFragment
import com.tordetra.galnovan.home.Home4MenuFragment
import com.tordetra.galnovan.home.HomeActivity
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.home.fragment.HomeFragment
import com.tordetra.galnovan.http.dialog.DialogViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/**
 * One backend for every dialog test of this run: the app's services keep the host they were first
 * built with (process-wide lazies), so the tests share the first server and each logs in as its own
 * account. The push service has no device binder here: binding it answers "not bindable".
 */
internal object DialogHost {
    /**
     * Started once, when the object is first used. Later callers only go through start(), which
     * points the settings at this same server again.
     */
    private val host = AppHost().start()
    /**
     * newPhone formats the counter into the last four digits: the first call gives 13800130001 and
     * the second 13800130002. Past 9999 the number grows by a digit.
     */
    private var phones = 0

    fun start(): AppHost {
        val app = RuntimeEnvironment.getApplication()
        // bindService for the push service fails from here on, so the home runs without a socket
        // binder.
        shadowOf(app).declareComponentUnbindable(ComponentName(app, PushSocketService::class.java))
        // The settings object outlives a test in this JVM and other test classes point it at their
        // own servers, so each test points it back at this one.
        host.point()
        return host
    }

    fun newPhone() = "1380013%04d".format(++phones)

    /** Turns [wheel] with a finger drag, [steps] items on (negative: back). */
    fun turn(wheel: WheelItemView, steps: Int) {
        // The target index is the current selection plus steps. A target the wheel cannot reach
        // makes the loop run all 5000 moves and the assertion fail.
        val target = wheel.selectedIndex + steps
        val now = SystemClock.uptimeMillis()
        // Every event shares one timestamp and x = 10, and y changes by 4 px per move. Moving up
        // (negative y) advances the wheel: for steps = 2 from index 0, y goes 496, 492 and so on
        // until selectedIndex reads 2.
        var y = 500f
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10f, y, 0))
        repeat(5000) {
            // return@repeat only ends the current iteration, so once the target is reached each
            // remaining iteration returns at once without moving the wheel.
            if (wheel.selectedIndex == target) return@repeat
            y += if (steps > 0) -4f else 4f
            wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 10f, y, 0))
        }
        assertEquals(target, wheel.selectedIndex)
        // The finger lifts at the last y, and idling lets anything the wheel posted on the main
        // looper, such as settling, run before the selection is read.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10f, y, 0))
        AppHost.idle()
    }

    /**
     * Depth-first in child order, and the children of a WheelItemView itself are not searched.
     */
    fun wheels(view: View): List<WheelItemView> =
        if (view is WheelItemView) listOf(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { wheels(g.getChildAt(it)) } } ?: emptyList()
}

/** The dialogs the C-side home shows (jobs.md section 5), driven from a logged-in home screen. */
@RunWith(RobolectricTestRunner::class)
class HomeDialogJobsTest {
    /**
     * Runs for each test instance, so the unbindable declaration and the host settings are applied
     * again before every test.
     */
    private val host = DialogHost.start()
    private lateinit var user: User
    /**
     * Every home controller a test builds, including those recreated through turn, which returns
     * the same controller.
     */
    private val opened = ArrayList<ActivityController<HomeActivity>>()

    /**
     * Closes the home screens this test opened: a home left open keeps taking the answers of its
     * requests and laying out its pages during later tests, after their login has cleared the account.
     */
    @After
    fun closeHomes() = opened.forEach { it.pause().stop().destroy() }

    /** Logs in as a user with a saved activity strength (unless [strength] is null) and opens the home screen. */
    private fun home(strength: String? = "2", before: () -> Unit = {}, arrange: User.() -> Unit = {}): HomeActivity {
        isClickLocked = false // a new process: no tap of an earlier test holds the lock
        val phone = DialogHost.newPhone()
        // activityStrength is set first and then arrange runs on the new user, all before login,
        // so the server's answers to the login and home queries reflect this state. A null
        // strength leaves no saved strength, which makes the strength picker appear.
        user = host.user(phone).apply { activityStrength = strength; arrange() }
        // The home is built from the intent the login actually started, so its extras are the ones
        // a real login passes on.
        val next = host.logIn(phone)
        // Runs after the login and before the home exists, for local settings that the login
        // itself would reset or that the home reads when it starts.
        before()
        val home = Robolectric.buildActivity(HomeActivity::class.java, next).also { opened.add(it) }.setup().get()
        // The home is returned only once HomeFragment has a view, so callers can read its binding
        // at once.
        AppHost.waitFor { find(home, HomeFragment::class.java)?.view != null }
        return home
    }

    /**
     * This is the activity-scoped DialogViewModel. Tests poll its LiveData until it is non-null,
     * which tells them the backend queries a dialog depends on have answered before they tap.
     */
    private fun dialogModel(home: HomeActivity) = ViewModelProvider(home)[DialogViewModel::class.java]

    private fun text(id: Int) = RuntimeEnvironment.getApplication().getString(id)

    /** The page a web screen opened through the shared jump page goes on to (HomeConfig keeps it in a cookie). */
    private fun jumpTarget(): String = CookieManager.getInstance().getCookie(SessionInfo.h5Host).orEmpty()

    /** Lays [view] out at a phone's size, as the window does on the next frame. */
    private fun layOut(view: View) {
        // The width is exactly 1080 and the height at most 4000. Lists then create rows without a
        // window, so findViewHolderForAdapterPosition can find them.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST))
        view.layout(0, 0, 1080, view.measuredHeight)
    }

    @Test
    fun homeStyleChooserSwitchesThePageAndSavesTheMode() {
        val home = home()
        val page = find(home, HomeFragment::class.java)!!
        // the pages come with the home model (the loading tip shows till then): a choice made earlier
        // leaves the pager alone and the late answer puts back and saves the old mode
        AppHost.waitFor { page.mBinding.viewPaper.adapter?.itemCount == 3 }
        tap(page.mBinding.ivSwitch)
        val dialog = shown(home, HomeModeListDialog::class.java)
        // The chooser opens with the current mode's switch on.
        assertTrue(dialog.viewBind.swHer.isChecked)

        tap(dialog.viewBind.itemIcon)
        assertTrue(dialog.viewBind.swIcon.isChecked && !dialog.viewBind.swHer.isChecked)
        tap(dialog.viewBind.tvAgree)

        // The chosen mode reaches the server as 3, and the pager ends on index 2: in this test
        // mode 3 maps to the third page.
        AppHost.waitFor { user.homeModel["homePageModel"] == 3 }
        assertNull(find(home, HomeModeListDialog::class.java))
        assertEquals(2, page.mBinding.viewPaper.currentItem)
    }

    @Test
    fun dietModeChooserSavesTheModeAndGoesOnToTheDietPage() {
        // The trailing lambda binds to arrange, the last parameter, so it runs on the User before
        // login.
        val home = home { medicinalModeOpen = true }
        val page = find(home, HomeFragment::class.java)!!
        tap(page.mBinding.rlDietHealthData)
        val dialog = shown(home, DietaryPatternDialog::class.java)
        AppHost.waitFor { dialog.viewBind.clMedicinalMeals.hasOnClickListeners() } // set once its mode query answers
        assertTrue(dialog.viewBind.clMedicinalMeals.isEnabled) // medicinal meals are open to this user

        tap(dialog.viewBind.clMedicinalMeals)
        tap(dialog.viewBind.tvSave)

        // Both conditions are awaited together: the server has saved dietary mode "3" and the
        // dialog has been removed.
        AppHost.waitFor { user.dietaryMode == "3" && find(home, DietaryPatternDialog::class.java) == null }
        assertEquals(text(R.string.success_set), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun sportNoticeAgreedIsCountedAndGoesOnToTheSportPage() {
        val home = home()
        val model = dialogModel(home)
        // Both answers must be in before the tap, or the exercise card would act on state that has
        // not been loaded yet.
        AppHost.waitFor { model.checkHasNotice.value != null && model.sportEnabledState.value != null }
        val page = find(home, HomeFragment::class.java)!!
        tap(page.mBinding.rlExerciseHealthData)
        val notice = shown(home, SportsNotificationDialog::class.java)
        // The notice text comes from the server store's "sportNotice" entry, not from a string
        // resource.
        assertEquals(host.server.store.data.str("sportNotice"), notice.viewBind.tvTip.text.toString())
        tap(notice.viewBind.tvAgree)

        AppHost.waitFor { user.sportNoticeConfirmed == 1 }
        val nav = Navigation.findNavController(home, R.id.my_nav_host_fragment)
        AppHost.waitFor { nav.currentDestination?.id == R.id.webView }
        // jumpTarget() is passed as the assertion message, so a failure prints the cookie that was
        // actually set.
        assertTrue(jumpTarget(), jumpTarget().contains(urlMap["运动"]!!))
    }

    @Test
    fun sportNoticeDeclinedCountsNothingAndOpensNothing() {
        val home = home()
        val model = dialogModel(home)
        AppHost.waitFor { model.checkHasNotice.value != null && model.sportEnabledState.value != null }
        tap(find(home, HomeFragment::class.java)!!.mBinding.rlExerciseHealthData)
        tap(shown(home, SportsNotificationDialog::class.java).viewBind.tvNo)

        assertNull(find(home, SportsNotificationDialog::class.java))
        assertNull(find(home, SportHealthDialog::class.java))
        // Declining sends no confirmation: the server still holds 0.
        assertEquals(0, user.sportNoticeConfirmed)
    }

    /** The risk prompt for a sport state [flag], opened from the exercise card with the notice already agreed. */
    private fun riskPrompt(flag: Int): Pair<HomeActivity, SportHealthDialog> {
        // The notice is already confirmed and the state has changed, so the tap goes straight to
        // the risk prompt. The flag picks the prompt: 2 sport off, 3 low risk, 5 disease tip, 8
        // high risk, 9 very high risk.
        val home = home { sportNoticeConfirmed = 1; sportFlag = flag; sportHasChanged = true; sportDiseaseName = "高血压"; sportSubDiseaseNames = listOf("一级") }
        val model = dialogModel(home)
        // state == true is the notice query reporting the confirmation, so no notice dialog comes
        // before the risk prompt.
        AppHost.waitFor { model.checkHasNotice.value?.state == true && model.sportEnabledState.value != null }
        tap(find(home, HomeFragment::class.java)!!.mBinding.rlExerciseHealthData)
        return home to shown(home, SportHealthDialog::class.java)
    }

    /** [home] turned while a dialog shows: the system builds the screen and the dialog again. */
    private fun turn(home: HomeActivity): HomeActivity = opened.single { it.get() === home }.recreate().get()

    @Test
    fun sportOffPromptOnlyCloses() {
        // The prompt must survive recreation: the rebuilt home shows the same dialog with its
        // text.
        val home = turn(riskPrompt(2).first)
        val dialog = shown(home, SportHealthDialog::class.java)
        assertEquals(text(R.string.sports_no_notify), dialog.viewBind.textContent.text.toString())
        tap(dialog.viewBind.tvSave)
        assertNull(find(home, SportHealthDialog::class.java))
    }

    @Test
    fun lowRiskPromptOpensTheLowRiskTipsPage() {
        val (home, dialog) = riskPrompt(3)
        assertEquals(text(R.string.sports_low), dialog.viewBind.textContent.text.toString())
        tap(dialog.viewBind.tvSave)
        // nextScreen skips UpdateDialog intents. Every web jump goes to /homeJumpPage, and the
        // real destination is read from the cookie.
        assertTrue(nextScreen(home)!!.getStringExtra("url")!!.endsWith("/homeJumpPage"))
        assertTrue(jumpTarget(), jumpTarget().contains(text(R.string.url_user_sport_tips_for_low_risk) + "?type=1&source=home"))
    }

    @Test
    fun diseaseTipAgreedEnablesTheSportModule() {
        // Flag 5 puts the subcategory name "一级" into the text, and its right button saves the
        // module as enabled, which sets sportEnabled to 1.
        val (_, dialog) = riskPrompt(5)
        assertTrue(dialog.viewBind.textContent.text.contains("一级"))
        tap(dialog.viewBind.tvRight)
        AppHost.waitFor { user.sportEnabled == 1 }
    }

    @Test
    fun highRiskPromptOpensTheDoctorContactPage() {
        val (home, dialog) = riskPrompt(8)
        assertTrue(dialog.viewBind.textContent.text.contains("高血压"))
        tap(dialog.viewBind.tvSave)
        assertTrue(nextScreen(home)!!.getStringExtra("url")!!.endsWith("/homeJumpPage"))
        assertTrue(jumpTarget(), jumpTarget().contains(text(R.string.url_user_other_wechat_connect)))
    }

    @Test
    fun veryHighRiskPromptAgreedOnlyCloses() {
        val (home, dialog) = riskPrompt(9)
        assertEquals(text(R.string.sports_very_high), dialog.viewBind.textContent.text.toString())
        // Unlike flag 5, the right button here only closes the dialog and the module stays
        // disabled.
        tap(dialog.viewBind.tvRight)
        assertNull(find(home, SportHealthDialog::class.java))
        assertEquals(0, user.sportEnabled)
    }

    @Test
    fun activityStrengthPickerAsksForAChoiceThenSavesIt() {
        val home = home(strength = null)
        val dialog = shown(home, ActivityStrengthDialog::class.java)
        // Saving waits until the adapter holds four options, so the save below cannot be tested
        // against a list that is still empty.
        AppHost.waitFor { (dialog.viewBind.recyclerView.adapter?.itemCount ?: 0) == 4 }
        tap(dialog.viewBind.tvSave)
        // Saving with nothing chosen shows a toast instead of saving, and the dialog stays added
        // until a later save.
        assertEquals(text(2131886219), ShadowToast.getTextOfLatestToast())

        val row = AppHost.row(dialog.viewBind.recyclerView, 2)
        tap(row)
        tap(dialog.viewBind.tvSave)

        // Row position 2 saves strength "3", so the stored value is the position plus 1.
        AppHost.waitFor { user.activityStrength == "3" }
        AppHost.waitFor { !dialog.isAdded }
        assertEquals(text(R.string.TXT_LINK_SAVE_OK), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun medalReachedShowsTheMedalDialogOnceAndItsWallButtonOpensTheWall() {
        // One record of 600 kcal is the arrangement that reaches medal 1. The value is a Long,
        // matching the type the store keeps.
        val home = home { sportRecords.add(mapOf("id" to "1", "sportDate" to "2020-01-01", "sportName" to "跑步", "actualBurnKcal" to 600L)) }
        val dialog = shown(home, MedalDialog::class.java)
        tap(dialog.viewBind.tvScan)
        AppHost.waitFor { !dialog.isAdded }
        assertEquals(R.id.webView, Navigation.findNavController(home, R.id.my_nav_host_fragment).currentDestination?.id)
        assertTrue(jumpTarget(), jumpTarget().contains(urlMap["勋章墙"]!!))
        // The server records medal 1 as announced, which is what keeps the dialog from coming
        // back.
        assertEquals(setOf(1L), user.announcedMedals)
    }

    @Test
    fun reportInterpretationPromptShowsOnceThenOpensTheReport() {
        // The flag is set after login, so the home sees it on creation and clears it once the
        // prompt shows.
        val home = home(before = { SettingsHolder.settings.isShowEnterReportTag = true })
        val dialog = shown(home, EnterReportDialog::class.java)
        assertFalse(SettingsHolder.settings.isShowEnterReportTag)
        tap(dialog.viewBind.tvSave)
        assertTrue(nextScreen(home)!!.getStringExtra("url")!!.isNotEmpty())
        assertNull(find(home, EnterReportDialog::class.java))
    }

    @Test
    fun pushReminderPicksTheDialogOfItsMessageCode() {
        val home = home()
        // linkedMapOf keeps this order, so the codes are posted and checked one at a time in
        // sequence.
        val codes = linkedMapOf(
            "SLEEP_REMIND" to DialogSleepRemind::class.java,
            "SPORT_REMIND" to DialogSportRemind::class.java,
            "FOOD_LUNCH_BEFORE_REMIND" to DialogFoodRemind::class.java,
            "FOOD_DINNER_RECORD_REMIND" to DialogFoodRecordRemind::class.java,
            "SNACK_LUNCH_AFTER_REMIND" to DialogSnackLunchAfterRemind::class.java,
            "SNACK_LUNCH_BEFORE_REMIND" to DialogSnackLunchBeforeRemind::class.java,
            "YESTERDAY_EVALUATION_REMIND" to DialogYesterdayEvaluationRemind::class.java,
            "STRETCH_SPORT_REMIND" to DialogAerobicResistanceSportRemind::class.java,
            "PSY_REPORT_2_5+AI_REMIND" to DialogPsyReportAiRemind::class.java,
            "SPORT_AFTER_DRINK_WATER_REMIND" to DialogSportAfterDrinkWaterRemind::class.java,
            "BLOOD_PRESSURE_REMIND" to DialogGeneralReminderRemind::class.java,
        )
        for ((code, type) in codes) {
            // Posts the JSON under the key pushMessage. Each REMIND code must lead to its own
            // dialog class.
            StatisticsLogger.log("pushMessage", """{"messageType":"REMIND","msgCode":"$code","text":"该$code 了"}""")
            AppHost.idle()
            val dialog = shown(home, type)
            assertTrue(code, ShadowDialog.getLatestDialog().isShowing)
            // The dialog is dismissed and the looper idled before the next post, so shown() cannot
            // find the previous dialog.
            dialog.dismiss()
            AppHost.idle()
        }
        // SPORT_AFTER_REMIND picks its dialog by additionContent.completed: "1" opens
        // DialogSportAfterRemind1 and "0" opens DialogSportAfterRemind0.
        for ((completed, type) in listOf("1" to DialogSportAfterRemind1::class.java, "0" to DialogSportAfterRemind0::class.java)) {
            StatisticsLogger.log("pushMessage", """{"messageType":"REMIND","msgCode":"SPORT_AFTER_REMIND","text":"运动完成","additionContent":{"completed":"$completed"}}""")
            AppHost.idle()
            shown(home, type).dismiss()
            AppHost.idle()
        }
        StatisticsLogger.log("pushMessage", """{"messageType":"REMIND","msgCode":"SLEEP_REMIND","text":"该睡觉了"}""")
        AppHost.idle()
        shown(home, DialogSleepRemind::class.java)
        // After recreation the restored dialog still carries the message text, so the text must
        // survive in the dialog's saved state.
        assertTrue(shown(turn(home), DialogSleepRemind::class.java).viewBind.tvZhtx.text.contains("该睡觉了"))
    }

    @Test
    fun pushOtherThanAReminderShowsNoDialog() {
        val home = home()
        // Fragment count before the posts: a NOTICE message and a SPORT_AFTER_REMIND with an empty
        // completed value must add nothing.
        val before = home.supportFragmentManager.fragments.size
        StatisticsLogger.log("pushMessage", """{"messageType":"NOTICE","msgCode":"SLEEP_REMIND","text":"x"}""")
        StatisticsLogger.log("pushMessage", """{"messageType":"REMIND","msgCode":"SPORT_AFTER_REMIND","text":"x","additionContent":{"completed":""}}""")
        AppHost.idle()
        assertEquals(before, home.supportFragmentManager.fragments.size)
    }

    @Test
    fun notificationPermissionPromptOpensTheAppsNotificationSettings() {
        val manager = RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Notifications are disabled before the home is built, so the home's startup check shows
        // the prompt without any tap.
        shadowOf(manager).setNotificationsEnabled(false)
        val home = home()
        // single() fails unless exactly one IosDialog has been shown.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<UDialog.IosDialog>().single()
        assertEquals("通知栏权限", dialog.viewBind.dialogTvTitle.text.toString())
        tap(dialog.viewBind.dialogBtnRight)
        val next = nextScreen(home)!!
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, next.action)
        // The settings intent names this app's package through EXTRA_APP_PACKAGE.
        assertEquals(home.packageName, next.getStringExtra(Settings.EXTRA_APP_PACKAGE))
        assertFalse(dialog.isShowing)
    }

    /** The icon home (mode 3) with the modules the wizard's module step saves. */
    private fun User.iconMode() {
        homeModel["homePageModel"] = 3
    }

    /** The module cell of [code] in the icon home (HomeCView). */
    private fun iconCell(home: HomeActivity, code: String): View {
        // First waits for HomeCView's view. It then lays the page out on every poll, because rows
        // exist only after layout and arrive once the backend answers.
        AppHost.waitFor { find(home, HomeCView::class.java)?.view != null }
        val page = find(home, HomeCView::class.java)!!
        var cell: View? = null
        AppHost.waitFor {
            layOut(page.requireView())
            cell = cells(page.requireView()).firstOrNull { it.first == code }?.second
            cell != null
        }
        return cell!!
    }

    /**
     * Recursive: each RecyclerView with a BaseBindingQuickAdapter contributes a pair of (code, row
     * view) for every ListDTO item that has a bound holder. Items without a holder are skipped,
     * and nested lists are searched as well.
     */
    private fun cells(view: View): List<Pair<String?, View>> {
        if (view !is ViewGroup) return emptyList()
        val here = (view as? RecyclerView)?.let { rv ->
            val adapter = rv.adapter as? BaseBindingQuickAdapter<*, *> ?: return@let emptyList()
            adapter.data.indices.mapNotNull { i ->
                val item = adapter.data[i] as? ListDTO ?: return@mapNotNull null
                rv.findViewHolderForAdapterPosition(i)?.let { item.code to it.itemView }
            }
        } ?: emptyList()
        return here + (0 until view.childCount).flatMap { cells(view.getChildAt(it)) }
    }

    @Test
    fun hypertensionScreeningPromptOpensTheReportAndClosesTheHome() {
        // The chinaFlag map is the screening answer the server gives. The cell is tapped only once
        // the model reports the module as not active.
        val home = home { iconMode(); chinaFlag = mapOf("result" to false, "isHypertension" to true, "previousHyp" to false, "highBloodLevel" to "ONE") }
        val model = dialogModel(home)
        AppHost.waitFor { model.chinaMeadicalIsActived.value == false }
        tap(iconCell(home, text(R.string.health_archives_code)))
        shown(home, ChinaFlagFDialog::class.java)
        val again = turn(home) // the pager builds its pages anew and the prompt goes with the old one: a tap opens it again
        tap(iconCell(again, text(R.string.health_archives_code)))
        val dialog = shown(again, ChinaFlagFDialog::class.java)
        assertEquals(text(R.string.chinaFDialog_hint_textContent_1_1), dialog.viewBind.textContent.text.toString())
        tap(dialog.viewBind.tvSave)
        assertTrue(nextScreen(again)!!.getStringExtra("url")!!.endsWith("/homeJumpPage"))
        assertTrue(jumpTarget(), jumpTarget().contains(text(R.string.chinaMTHToReportDetail_url_1)))
        // Opening the report also finishes the home.
        assertTrue(again.isFinishing)
    }

    @Test
    fun monthlyReportUnavailableWithoutDietData() {
        // Removing height from the saved info is the arrangement under which the daily cell opens
        // the unavailable prompt.
        val home = home { info.remove("height"); iconMode() }
        val model = dialogModel(home)
        AppHost.waitFor { model.staffBtnState.value != null }
        tap(iconCell(home, text(R.string.daily_code)))
        shown(home, MonthlyAnalysisReportDialog::class.java)
        val again = turn(home)
        tap(iconCell(again, text(R.string.daily_code)))
        val dialog = shown(again, MonthlyAnalysisReportDialog::class.java)
        assertEquals(text(R.string.monthly_report_message), dialog.viewBind.textContent.text.toString())
        tap(dialog.viewBind.tvSave)
        assertNull(find(again, MonthlyAnalysisReportDialog::class.java))
    }

    /** The menu row of a mode-4 home's sport tab, after a tap on the tab. */
    private fun sportTabMenu(home: HomeActivity): RecyclerView {
        // Waits for the sport tab's fragment, taps the tab with that label, then waits until the
        // menu row has children.
        AppHost.waitFor { find(home, HomeSportsFragment::class.java)?.view != null }
        val tabs = find(home, HomeFragment2::class.java)!!.requireView().findViewById<ViewGroup>(R.id.tabLayout)
        // touchables lists the touchable descendants, and the tab is chosen by its text.
        tap(tabs.touchables.first { (it as? TextView)?.text == "运动数据" })
        val row = find(home, HomeSportsFragment::class.java)!!.requireView().findViewById<RecyclerView>(R.id.rv_menu_list)
        AppHost.waitFor { row.childCount > 0 }
        return row
    }

    @Test
    fun sportPlanUnavailableFromTheIconHome() {
        val home = home { sportNoticeConfirmed = 1; iconMode() }
        val model = dialogModel(home)
        AppHost.waitFor { model.sportBtnState.value != null && model.checkHasNotice.value?.state == true }
        tap(iconCell(home, text(R.string.exercise)))
        assertEquals(text(R.string.sport_dialog_hint), shown(home, MotionDialog::class.java).viewBind.textContent.text.toString())
    }

    @Test
    @Suppress("UNCHECKED_CAST")
    fun sportPlanUnavailableFromTheSportTabsShortcut() {
        // the backend's 目标管理 shortcut is the sport module here
        val life = host.server.store.data.list("userIndex").first { it["code"] == "life" }["smallList"] as MutableList<Map<String, Any?>>
        val goal = life.indexOfFirst { it["name"] == "目标管理" }
        val shortcut = life[goal]
        // Map plus Pair builds a new map: the exercise entry with its name replaced.
        life[goal] = life.first { it["code"] == "exercise" } + ("name" to "目标管理")
        try {
            val home = home { sportNoticeConfirmed = 1; homeModel["homePageModel"] = 4 }
            val model = dialogModel(home)
            AppHost.waitFor { model.sportBtnState.value != null && model.checkHasNotice.value?.state == true }
            val row = sportTabMenu(home)
            // The test waits for five menu cells and then taps the one at index 2.
            AppHost.waitFor { row.childCount == 5 }
            tap(row.getChildAt(2))
            assertEquals(text(R.string.sport_dialog_hint), shown(home, MotionDialog::class.java).viewBind.textContent.text.toString())
        } finally {
            life[goal] = shortcut
        }
    }

    @Test
    fun sportPlanUnavailableFromTheAllServicesMenu() {
        val home = home { sportNoticeConfirmed = 1; homeModel["homePageModel"] = 4 }
        val homeModel = ViewModelProvider(home)[HomeViewModel::class.java]
        AppHost.waitFor { homeModel.menuListAll.value != null }
        val row = sportTabMenu(home)
        tap(row.getChildAt(row.childCount - 1)) // the "more" cell that ends the sport tab's menu row
        val menu = shown(home, Home4MenuFragment::class.java)
        // Scoped to the menu fragment, so its own queries must answer, independently of the home's
        // model.
        val model = ViewModelProvider(menu)[DialogViewModel::class.java]
        AppHost.waitFor { model.sportBtnState.value != null && model.checkHasNotice.value?.state == true }
        var cell: View? = null
        AppHost.waitFor {
            layOut(menu.requireView())
            val groups = menu.requireView().findViewById<RecyclerView>(R.id.recycle)
            // Each group row holds an inner RecyclerView with id rv. The cell wanted is the one
            // whose tv_item_name reads 运动.
            cell = (0 until groups.childCount).mapNotNull { groups.getChildAt(it).findViewById<RecyclerView>(R.id.rv) }
                .flatMap { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } }
                .firstOrNull { it.findViewById<TextView>(R.id.tv_item_name).text == "运动" }
            cell != null
        }
        tap(cell!!)
        shown(home, MotionDialog::class.java)
        val again = turn(home)
        // The dialog must come back after recreation, and its button must still dismiss it.
        val dialog = shown(again, MotionDialog::class.java)
        assertEquals(text(R.string.sport_dialog_hint), dialog.viewBind.textContent.text.toString())
        tap(dialog.viewBind.tvSave)
        assertNull(find(again, MotionDialog::class.java))
    }

    @Test
    fun energyConverterComputesKilocaloriesAndBack() {
        val home = home { iconMode() }
        tap(iconCell(home, text(R.string.steps)))
        val dialog = shown(home, PowerConversionDialog::class.java)
        dialog.viewBind.etKj.setText("418.4")
        // 418.4 kJ ÷ 4.184 gives 100 kcal, shown with two decimals as 100.00.
        AppHost.waitFor { dialog.viewBind.tvKc.text.toString() == "100.00" }
        tap(dialog.viewBind.ivExchanged)
        // After swapping, the same input is treated as kilocalories: 418.4 × 4.184 = 1750.5856,
        // which is shown as 1750.59.
        AppHost.waitFor { dialog.viewBind.tvKc.text.toString() == "1750.59" }
        dialog.viewBind.etKj.setText("")
        // An empty input clears the result at once, without waiting for the looper.
        assertEquals("", dialog.viewBind.tvKc.text.toString())
        tap(dialog.viewBind.ivDel)
        assertNull(find(home, PowerConversionDialog::class.java))
    }

    /** The personal-data page of the home, as the mine page's entry opens it. */
    private fun personalData(home: HomeActivity): PersonalDataFragment {
        // Navigates straight to the destination rather than tapping through the mine page.
        Navigation.findNavController(home, R.id.my_nav_host_fragment).navigate(R.id.userFragment)
        AppHost.waitFor { find(home, PersonalDataFragment::class.java)?.view != null }
        return find(home, PersonalDataFragment::class.java)!!
    }

    @Test
    fun photoSourcePickerAsksForStorageAndAPermanentDenialLeadsToTheAppSettings() {
        val home = home()
        val page = personalData(home)
        tap(page.mBinding.ivHeader)
        val picker = shown(home, UDialog.SelectPicDialog::class.java)
        tap(picker.viewBind.btnTakePhoto)
        // Taking a photo dismisses the picker first. The storage request then comes with a
        // rationale dialog and a PermissionCheckerFragment in the page's child manager.
        assertFalse(picker.isAdded)

        val rationale = ShadowDialog.getShownDialogs().filterIsInstance<UDialog.PromissionDialog>().single()
        assertTrue(rationale.isShowing)
        assertEquals("文件存储读取权限使用说明", rationale.viewBind.tvTitle.text.toString())
        assertEquals(1, page.childFragmentManager.fragments.filterIsInstance<PermissionCheckerFragment>().size)
        val asked = shadowOf(home).lastRequestedPermission
        assertEquals(storagePermissions.toList(), asked.requestedPermissions.toList())

        // Robolectric records the permission request but never answers it, so the denial of every
        // permission is delivered by calling the result callback directly.
        home.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        AppHost.idle()
        assertFalse(rationale.isShowing)
        val confirm = ShadowDialog.getShownDialogs().filterIsInstance<UDialog.ConfirmDialog>().single()
        assertEquals("设置", confirm.viewBind.tvAgree.text.toString())
        tap(confirm.viewBind.tvAgree)
        // The dialog's agree button opens the application details settings through
        // startActivityForResult.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun photoSourcePickerCancelClosesWithoutAsking() {
        val home = home()
        val page = personalData(home)
        tap(page.mBinding.ivHeader)
        val picker = shown(home, UDialog.SelectPicDialog::class.java)
        tap(picker.viewBind.btnCancel)
        assertFalse(picker.isAdded)
        // Cancelling asks for nothing, so no rationale dialog is ever shown.
        assertTrue(ShadowDialog.getShownDialogs().none { it is UDialog.PromissionDialog })
    }
}
