/*
 * Robolectric tests that drive the home activity's "mine" menu, its settings list and each screen
 * the settings rows open, checking both what the screens show and what the in-process backend
 * recorded. Most tests start with openSettings, which logs a per-test account in through the
 * shared host, builds HomeActivity from the intent the login returns, and taps through to
 * SettingFragment. openRow adds one more tap. After each tap, current() and view() read whichever
 * destination the nav host now shows. Assertions read the live backend User object and store,
 * toasts and dialogs. The companion's host is started once for the class; the accounts counter
 * gives every test instance its own phone number.
 */
package com.tordetra.galnovan.mine

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.ViewFlipper
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import app.core.common.utils.account.PhoneEncryptor
import backend.User
import com.tordetra.galnovan.AppHost
import com.tordetra.galnovan.AppHost.Companion.row
import com.tordetra.galnovan.R
import com.tordetra.galnovan.home.HomeActivity
import com.tordetra.galnovan.home.fragment.HomeFragment2
import com.tordetra.galnovan.login.LoginActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import org.junit.After
import org.junit.AfterClass
import org.robolectric.android.controller.ActivityController
import org.junit.Before
import com.tordetra.galnovan.base.utils.isClickLocked
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.tordetra.galnovan.base.utils.runIfPhoneValid
import java.io.File
import java.time.Duration

/** The "mine" menu, the settings list and the screens its rows open, reached from the home screen. */
@RunWith(RobolectricTestRunner::class)
class MineJobsTest {
    /**
     * The backend's live record for this test's account, set in openSettings; assertions read its
     * fields to see what the app saved.
     */
    private lateinit var user: User
    /**
     * Set only by openSettings, so current(), view() and closeScreen depend on it having run
     * first.
     */
    private lateinit var home: HomeActivity
    /**
     * Stays null in tests that never open the home, such as the phone-validity test, so
     * closeScreen has nothing to tear down for them.
     */
    private var screen: ActivityController<HomeActivity>? = null

    /** The app's statics (its event bus) outlive a test: the screen is closed as the user leaves it. */
    @After
    fun closeScreen() {
        // The isDestroyed check skips a home that leaveHome already destroyed, so the controller
        // does not drive the lifecycle down a second time.
        screen?.let { if (!home.isDestroyed) it.pause().stop().destroy() }
        // Lets the work posted by the teardown run before the next test begins.
        settle()
    }
    /**
     * The home goes before the next login, as the system destroys a screen the user left: an answer it still
     * awaits ("login expired", the old token's) would otherwise send it to a login page of its own.
     */
    private fun leaveHome() {
        // Callers first wait for the home to finish on its own and settle, then destroy it here
        // before logging in again; closeScreen later finds it destroyed and leaves it alone.
        screen!!.pause().stop().destroy()
        settle()
    }

    /** Each test's own account: the app's services keep the first backend address of the process, so the server is shared. */
    private val phone = "1380013%04d".format(++accounts)
    /**
     * For example, the first instance's phone is "13800130001"; replacing indices 3 to 6 gives
     * "138****0001", the form the settings and profile screens are expected to show.
     */
    private val masked = phone.replaceRange(3, 7, "****")

    /** A new process starts with the click lock free; the sandbox keeps the app's statics from the test before. */
    @Before
    fun freshProcess() {
        // This runs before every test, so the reset comes ahead of the first tap in openSettings.
        isClickLocked = false
    }

    /** Lets Robolectric's clock run on (layout passes, the app's 500 ms click lock release). */
    private fun settle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /**
     * Settling 600 ms first outlasts the 500 ms lock set by the previous tap, so this click is not
     * swallowed; the 50 ms after it lets the click's posted work run.
     */
    private fun tap(view: View) {
        settle()
        AppHost.click(view)
        settle(50)
    }

    /**
     * Returns the nav host's primary child fragment, the destination on screen. The !! throws if
     * none is set, for example before the home has laid out its graph.
     */
    private fun current(): Fragment =
        (home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * Looks ids up only inside the current destination's view, so a call made after navigation
     * reads the new screen and not the one that was left.
     */
    private fun <V : View> view(id: Int): V = current().requireView().findViewById(id)

    private fun dialogView(id: Int): View {
        // Waits until some showing dialog holds the id, then takes the last such dialog, the one
        // shown most recently when several are open at once.
        AppHost.waitFor { ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<View>(id) != null } }
        return ShadowDialog.getShownDialogs().last { it.isShowing && it.findViewById<View>(id) != null }.findViewById(id)
    }

    /** The text message the backend sent (it answers the send-code call; the user reads it on the phone). */
    private fun sms(type: Int, target: String): String {
        // Reads the backend store's private codes map by reflection, keyed by a pair of type and
        // target.
        val field = host.server.store.javaClass.getDeclaredField("codes").apply { isAccessible = true }
        // The cast fails while no code is stored for the key, which is why callers wrap this in
        // runCatching inside waitFor until the send-code request has reached the backend.
        return (field.get(host.server.store) as Map<*, *>)[type to target] as String
    }

    /** Logs in, taps the avatar on the home screen (the "mine" menu) and there the settings row. */
    private fun openSettings(): SettingFragment {
        AppHost.bindPushService()
        // Creates the backend account for this test's phone before the login that uses it.
        user = host.user(phone)
        // The controller is kept in screen so that closeScreen and leaveHome can tear it down.
        home = Robolectric.buildActivity(HomeActivity::class.java, host.logIn(phone)).also { screen = it }.setup().get()
        settle()
        val page = AppHost.shown(home, HomeFragment2::class.java)
        // Tapping the avatar on the home page is expected to open MineFragment.
        tap(page.requireView().findViewById(R.id.ivHeader))
        assertTrue(current() is MineFragment)
        settle()
        val rows = view<RecyclerView>(R.id.recycle)
        // The mine menu has four rows; the tap below takes the first, the settings row.
        assertEquals(4, rows.adapter!!.itemCount)
        settle()
        tap(rows.getChildAt(0)) // 设置
        // The phone line is filled only once the account data has arrived; returning earlier would
        // race the tests that compare it with masked.
        AppHost.waitFor { view<TextView>(R.id.tv_phone).text.isNotEmpty() }
        return current() as SettingFragment
    }

    private fun openRow(rowId: Int): Fragment {
        openSettings()
        tap(view(rowId))
        // Returns the opened screen so a test can later check that the same instance is still
        // shown.
        return current()
    }

    /**
     * setText runs the field's text watchers the same way typing does, which is what the counters
     * and length checks rely on.
     */
    private fun type(id: Int, text: String) = view<EditText>(id).setText(text)

    /**
     * Polls the latest toast's text; a toast still showing the same text from earlier satisfies it
     * at once, which is why ShadowToast.reset is called before a repeated expectation.
     */
    private fun awaitToast(text: String) = AppHost.waitFor { ShadowToast.getTextOfLatestToast()?.toString() == text }

    @Test
    fun mineMenuOpensSettingsWhichShowTheAccountAndLogOut() {
        openSettings()
        assertEquals(masked, view<TextView>(R.id.tv_phone).text.toString())

        tap(view(R.id.tv_login_out))

        // Logging out finishes the home, and the next screen started is the login page.
        AppHost.waitFor { home.isFinishing }
        assertEquals(LoginActivity::class.java.name, AppHost.nextScreen(home)!!.component!!.className)
    }

    @Test
    fun settingsRowsOpenTheirScreens() {
        openSettings()
        val rows = mapOf(R.id.ll_account to PersonalDataFragment::class, R.id.ll_life_routine to LifeWorkFragment::class,
            R.id.ll_operator to OperatorFragment::class, R.id.ll_modify_password to ModifyPasswordFragment::class,
            R.id.ll_replace_phone to UpdatePhoneFragment::class, R.id.ll_mail to BindingMailFragment::class,
            R.id.ll_cancellation_account to WithdrawAccountFragment::class, R.id.ll_about to AboutFragment::class)
        // Inside the loop, screen names the expected fragment class and shadows the controller
        // field. Each row is opened from settings, and one back press must return to
        // SettingFragment before the next row is tried.
        rows.forEach { (row, screen) ->
            tap(view(row))
            assertEquals(screen, current()::class)
            home.onBackPressed()
            settle()
            assertTrue(current() is SettingFragment)
        }
    }

    @Test
    fun profileShowsTheSavedDataAndTheUploadedAvatar() {
        openRow(R.id.ll_account)
        // Waits for the profile loaded from the backend before reading its fields.
        AppHost.waitFor { view<TextView>(R.id.tv_name).text == "张三" }
        assertEquals("女", view<TextView>(R.id.tv_sex).text.toString()) // gender "1" is not "M"
        assertEquals(masked, view<TextView>(R.id.tv_phone).text.toString())
        // Kept so that, after the upload, the test can check the profile was not replaced or left.
        val profile = current()
        // Granted before the avatar tap, since the picker is expected to start without a grant
        // step in between.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*com.tordetra.galnovan.core.storagePermissions)

        tap(view(R.id.iv_header))
        tap(dialogView(R.id.btnPickPhoto))

        // the picker opens; the user picks and crops a picture, which comes back as its result
        val started = shadowOf(home).nextStartedActivityForResult
        val picture = File(home.cacheDir, "crop.png").apply { writeBytes(PNG) }
        // path and cutPath point at the same file and isCut is set, so whichever path the app
        // reads yields the same bytes.
        val media = LocalMedia().apply { path = picture.path; cutPath = picture.path; mimeType = "image/png"; width = 1; height = 1; isCut = true }
        shadowOf(home).receiveResult(started.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(media)))

        AppHost.waitFor { user.headImg.isNotEmpty() }
        // The stored file is found by the last path segment of headImg, and its bytes must equal
        // those that were picked.
        assertTrue(host.server.store.file(user.headImg.substringAfterLast('/'))!!.bytes.contentEquals(PNG))
        assertTrue(profile === current())
    }

    @Test
    fun routineTimesAreSavedAndMustKeepTheirOrder() {
        openRow(R.id.ll_life_routine)
        val rows = view<RecyclerView>(R.id.rv_list)
        // The routine list loads asynchronously; five rows cover wake-up, three meals and sleep.
        AppHost.waitFor { rows.adapter!!.itemCount == 5 }
        assertEquals(listOf("起床", "早餐", "午餐", "晚餐", "睡觉"), (0..4).map { row(rows, it).findViewById<TextView>(R.id.tv_title).text.toString() })
        assertEquals("23:00", row(rows, 4).findViewById<TextView>(R.id.tv_time).text.toString())

        tap(row(rows, 4)) // 睡觉: 22:30
        pickTime(22, 30)
        tap(view(R.id.tv_save))
        awaitToast("设置成功")
        assertEquals("22:30", host.server.store.let { user.lifeTime!!["sleepTime"] })

        tap(row(rows, 2)) // 午餐 before breakfast
        // Lunch at 06:00 falls before breakfast, so saving is refused and the backend keeps the
        // earlier 12:00.
        pickTime(6, 0)
        tap(view(R.id.tv_save))
        awaitToast("结束时间不得大于开始时间")
        assertEquals("12:00", user.lifeTime!!["lunchTime"])

        tap(row(rows, 2)) // 午餐 back in order, 晚餐 before it
        // Lunch goes back to 12:00, and dinner at 06:00 now breaks the order instead.
        pickTime(12, 0)
        tap(row(rows, 3))
        pickTime(6, 0)
        // The refusal toast from the previous step still shows the same text; without this reset,
        // awaitToast would pass before this save is answered.
        ShadowToast.reset()
        tap(view(R.id.tv_save))
        awaitToast("结束时间不得大于开始时间")
        // The backend keeps dinner at 18:00 because the save was refused.
        assertEquals("18:00", user.lifeTime!!["dinnerTime"])
    }

    private fun pickTime(hour: Int, minute: Int) {
        val dialog = ShadowDialog.getLatestDialog()
        val wheels = ArrayList<com.tordetra.galnovan.base.wheel.base.WheelItemView>()
        // Walks the dialog's view tree depth-first and collects the wheels in layout order: the
        // first found is the hour wheel, the second the minute wheel.
        fun collect(v: View) { if (v is com.tordetra.galnovan.base.wheel.base.WheelItemView) wheels += v else if (v is android.view.ViewGroup) for (i in 0 until v.childCount) collect(v.getChildAt(i)) }
        collect(dialog.window!!.decorView)
        // Calls the selection callbacks directly instead of scrolling the wheels; the !! throws if
        // a wheel has no listener set.
        wheels[0].onSelectedChanged!!.invoke(hour)
        wheels[1].onSelectedChanged!!.invoke(minute)
        tap(dialog.findViewById(R.id.dialogSubmit))
    }

    @Test
    fun passwordChangeNeedsTheOldPasswordAndForcesANewLogin() {
        openRow(R.id.ll_modify_password)
        tap(view(R.id.tvSubmit))
        // An empty form is refused before anything is sent.
        awaitToast(home.getString(R.string.password_is_null))
        type(R.id.etPassword, "abc12345"); type(R.id.etNewPassword, "new12345"); type(R.id.etNewPasswordComfirm, "new54321")
        tap(view(R.id.tvSubmit))
        awaitToast(home.getString(R.string.password_dismatch))
        // The confirmation now matches but the old password is wrong; only the backend can refuse
        // this, with the toast below.
        type(R.id.etPassword, "wrong123"); type(R.id.etNewPasswordComfirm, "new12345")
        tap(view(R.id.tvSubmit))
        awaitToast("原密码错误")
        assertFalse(home.isFinishing)

        type(R.id.etPassword, "abc12345")
        tap(view(R.id.tvSubmit))

        AppHost.waitFor { home.isFinishing }
        assertEquals(LoginActivity::class.java.name, AppHost.nextScreen(home)!!.component!!.className)
        // The backend keeps the password in the form PhoneEncryptor.encrypt gives, so the expected
        // value is produced by the same call.
        assertEquals(PhoneEncryptor.encrypt("new12345"), user.password)
        settle()
        leaveHome()
        // A fresh login with the new password leads to the home.
        assertEquals(HomeActivity::class.java.name, host.logIn(phone, "new12345").component!!.className)
    }

    @Test
    fun aNewPhoneMayStartWith134ButNot1349() {
        // Keeps only the numbers for which runIfPhoneValid ran its block, as recorded in the
        // captured ran flag.
        val valid = listOf("13412345678", "13491234567").filter { number -> var ran = false; number.runIfPhoneValid { ran = true }; ran }
        assertEquals(listOf("13412345678"), valid)
    }

    @Test
    fun phoneChangeSendsACodeToTheNewPhoneThenLogsInWithIt() {
        // Reads accounts without incrementing it, so the new number shares this test's suffix:
        // with accounts at 3, the phone is "13800130003" and the new one "13900130003", so the
        // prefix keeps it apart from every test's own phone.
        val newPhone = "1390013%04d".format(accounts)
        openRow(R.id.ll_replace_phone)
        assertEquals(masked, view<TextView>(R.id.tvBindPhoneText).text.toString())
        type(R.id.etPhone, newPhone)
        tap(view(R.id.tvSendVerification))
        val newCipher = PhoneEncryptor.encrypt(newPhone)
        // The code is stored under the encrypted new number, not under the plain one.
        AppHost.waitFor { runCatching { sms(4, newCipher) }.isSuccess }
        type(R.id.etVerificationCode, "000000")
        tap(view(R.id.tvOk))
        awaitToast("验证码错误")
        // A wrong code keeps the user on the phone-change screen.
        assertTrue(current() is UpdatePhoneFragment)

        type(R.id.etVerificationCode, sms(4, newCipher))
        tap(view(R.id.tvOk))

        AppHost.waitFor { current() is SettingFragment }
        assertEquals(newCipher, user.phone)
        settle()
        leaveHome()
        // Only the new number logs in now; the old home is destroyed first.
        assertEquals(HomeActivity::class.java.name, host.logIn(phone = newPhone).component!!.className)
    }

    @Test
    fun mailIsBoundWithTheCodeSentToIt() {
        openRow(R.id.ll_mail)
        type(R.id.et_mail, "zhang@example.com")
        tap(view(R.id.tv_next))
        // Confirming the address moves the flipper to its code step, child 1.
        tap(dialogView(R.id.dialog_btn_right)) // 是
        assertEquals(1, view<ViewFlipper>(R.id.view_flipper).displayedChild)
        tap(view(R.id.tv_send_verification))
        // The mail address is encrypted the same way phone numbers are, both as the code's key and
        // as the stored email.
        val mail = PhoneEncryptor.encrypt("zhang@example.com")
        AppHost.waitFor { runCatching { sms(6, mail) }.isSuccess }
        type(R.id.et_verification_code, sms(6, mail))

        tap(view(R.id.tv_next))

        awaitToast("绑定成功")
        AppHost.waitFor { current() is SettingFragment }
        assertEquals(mail, user.email)
        // Settings shows the address in plain text once it has reloaded.
        AppHost.waitFor { view<TextView>(R.id.tv_email).text.toString() == "zhang@example.com" }
    }

    @Test
    fun closedAccountCannotLogInAgain() {
        openRow(R.id.ll_cancellation_account)
        tap(view(R.id.tv_submit))
        // The first submit only moves the flipper to the code step.
        assertEquals(1, view<ViewFlipper>(R.id.viewFlipper).displayedChild)
        tap(view(R.id.tv_sendVerification))
        // user.phone already holds the encrypted number, so it serves directly as the code's key.
        AppHost.waitFor { runCatching { sms(5, user.phone) }.isSuccess }
        type(R.id.et_verification_code, sms(5, user.phone))

        tap(view(R.id.tv_submit))
        tap(dialogView(R.id.tv_agree))

        AppHost.waitFor { user.deleted }
        // peekNextStartedActivity leaves the start in the queue, so the poll consumes nothing.
        AppHost.waitFor { shadowOf(home).peekNextStartedActivity()?.component?.className == LoginActivity::class.java.name }
        // The closed account can no longer be found by its encrypted phone.
        assertEquals(null, host.server.store.userByPhone(PhoneEncryptor.encrypt(phone)))
    }

    @Test
    fun aboutShowsTheVersionAndOpensPermissions() {
        openRow(R.id.ll_about)
        assertEquals("1.7.3", view<TextView>(R.id.tv_version_name).text.toString())
        tap(view(R.id.ll_version_name))
        awaitToast("已经是最新版本了")
        assertTrue(host.server.lastUserAgent!!.endsWith("app_version=1.7.3")) // the app names its version (the manifest's) in its requests
        // Only the camera is granted, so its row reads as enabled while the phone row reads as
        // not.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA)
        tap(view(R.id.ll_permission))

        assertTrue(current() is PermissionFragment)
        val camera = row(view(R.id.recycle), 1)
        assertEquals("相机权限", camera.findViewById<TextView>(R.id.tv_pro_name).text.toString())
        assertEquals("已开启", camera.findViewById<TextView>(R.id.tv_submit).text.toString())
        assertEquals("未开启", row(view(R.id.recycle), 3).findViewById<TextView>(R.id.tv_submit).text.toString()) // phone
        tap(camera)
        // Tapping a permission row opens the system's application details settings for a result.
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(home).nextStartedActivityForResult.intent.action)
    }

    @Test
    fun operatorIsRebound() {
        openSettings()
        // The bill is set before the operator row is tapped, so the screen loads from it.
        user.bill = backend.tenantBill(host.server.store, "T1001")
        tap(view(R.id.ll_operator))
        AppHost.waitFor { view<TextView>(R.id.tvCarrier).text.toString() == "健康服务运营中心" }
        assertEquals("社区健康管理站", view<TextView>(R.id.tvInstitution).text.toString())

        AppHost.waitFor { (current() as OperatorFragment).userOperatorList.isNotEmpty() } // the institutions wait for the carriers
        tap(view(R.id.rlInstitution))
        val orgs = dialogView(R.id.rv) as RecyclerView
        assertEquals("体检中心", row(orgs, 1).findViewById<TextView>(R.id.tv_menu).text.toString()) // the institution's name, not the operator's
        tap(row(orgs, 1))
        assertEquals("体检中心", view<TextView>(R.id.tvInstitution).text.toString())
        tap(view(R.id.rlInstitution))
        val again = dialogView(R.id.rv) as RecyclerView
        assertEquals(listOf(false, true), (0..1).map { row(again, it).findViewById<TextView>(R.id.tv_menu).isEnabled }) // the picked one is highlighted
        // Tapping the already picked institution again closes the dialog without any change.
        tap(row(again, 1))
        tap(view(R.id.rlCarrier))
        // Switching the carrier replaces the institution with the new carrier's only institution.
        tap(row(dialogView(R.id.rv) as RecyclerView, 1)) // 营养膳食服务中心, whose one institution is now picked
        AppHost.waitFor { view<TextView>(R.id.tvInstitution).text.toString() == "营养门诊" }
        tap(view(R.id.btnSure))
        tap(dialogView(R.id.tv_agree))

        // The rebind is stored on the backend only after both the confirm button and the agree
        // dialog.
        AppHost.waitFor { user.tenant == "T2001" }
        // The result page joins carrier and institution with an ideographic space, for the new
        // pair and for the old one.
        AppHost.waitFor { view<TextView>(R.id.tvNew).text.toString() == "营养膳食服务中心　营养门诊" }
        assertEquals("健康服务运营中心　社区健康管理站", view<TextView>(R.id.tvOld).text.toString())
        assertEquals(1, view<ViewFlipper>(R.id.viewFlipper).displayedChild)
        tap(view(R.id.btnOk))
        assertTrue(current() is SettingFragment)
    }

    /** Destinations of the home graph that no code navigates to (H5 opens them). */
    @Test
    fun anEvaluationIsWrittenForAnAssessedModule() {
        openSettings()
        // Navigates by id directly, because no tap path reaches this destination.
        NavHostFragment.findNavController(current()).navigate(R.id.assessFragment)
        settle()
        val modules = view<RecyclerView>(R.id.recycle)
        assertEquals(6, modules.adapter!!.itemCount)
        tap(row(modules, 2)) // 健康管理方案
        assertTrue(current() is DescribeFragment)
        tap(view(R.id.tv_submit)) // empty: nothing is sent
        // Typing 600 characters (three characters repeated 200 times) leaves 500 in the field and
        // shows the length toast.
        type(R.id.et, "很好用".repeat(200))
        awaitToast("最长不超过500个字数")
        assertEquals(500, view<EditText>(R.id.et).text.length)
        type(R.id.et, "方案很清楚")
        // The five typed characters give the counter "5/500".
        assertEquals("5/500", view<TextView>(R.id.tv_number).text.toString())
        // Neither the empty submit nor the over-long text reached the backend.
        assertTrue(user.evaluations.isEmpty())

        tap(view(R.id.tv_submit))

        // The module at index 2 is saved under key "3".
        AppHost.waitFor { user.evaluations["3"] == "方案很清楚" }
        home.onBackPressed(); settle()
        tap(row(view(R.id.recycle), 2))
        // Reopening the module shows the saved evaluation as the field's hint, not as its text.
        AppHost.waitFor { view<EditText>(R.id.et).hint?.toString() == "方案很清楚" }
    }

    /** The consent records, a destination no code navigates to. */
    @Test
    fun consentRecordsListTheSignedAgreements() {
        openSettings()
        // Added before navigating, so the list's request finds the record.
        user.consents.add(linkedMapOf("id" to "${user.id}-1", "createTime" to "2026-01-02 10:00:00", "priClaId" to "1",
            "privacyClauseName" to "用户服务协议", "userId" to user.id))
        NavHostFragment.findNavController(current()).navigate(R.id.agreeBookFragment)
        settle()
        val item = row(view(R.id.recycle), 0)
        assertEquals("用户服务协议", item.findViewById<TextView>(R.id.tvName).text.toString())
        assertEquals("2026-01-02 10:00:00", item.findViewById<TextView>(R.id.tvDesc).text.toString())
    }

    companion object {
        /**
         * JUnit builds a new instance for every test and each instance increments this once, so
         * every test gets a distinct phone.
         */
        private var accounts = 0
        /**
         * Started on first use and then shared by every test in the class, because the app's
         * services keep the first backend address they see.
         */
        private val host by lazy { AppHost().start() }

        /**
         * Stops the shared host once, after the last test of the class has run.
         */
        @AfterClass
        @JvmStatic
        fun stop() = host.stop()

        /** A 1x1 PNG. */
        val PNG: ByteArray = java.util.Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==")
    }
}
