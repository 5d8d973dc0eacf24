package com.tordetra.galnovan.personal

import com.tordetra.galnovan.AppHost.Companion.nextScreen
import com.tordetra.galnovan.AppHost.Companion.tap
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import app.net.SettingsHolder
import backend.User
import com.tordetra.galnovan.AppHost
import com.tordetra.galnovan.R
import com.tordetra.galnovan.home.HomeActivity
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.info.PersonalActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import androidx.viewpager2.widget.ViewPager2
import com.tordetra.galnovan.Router
import com.tordetra.galnovan.core.BaseWebFragmentActivity
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.time.LocalDate

/** The personal-info wizard (PersonalActivity and its graph) as a new C-user reaches it from the login screen. */
@RunWith(RobolectricTestRunner::class)
class PersonalJobsTest {
    private val host = AppHost().start()

    @After
    fun stop() = host.stop()

    private fun dialogView(id: Int): View = ShadowDialog.getLatestDialog().findViewById(id)

    private lateinit var account: User

    /** Logs a new user in and opens the wizard the login screen routes to. */
    private fun openWizard(): PersonalActivity {
        account = host.user(wizardDone = false)
        val next = host.logIn()
        assertEquals(PersonalActivity::class.java.name, next.component!!.className)
        return Robolectric.buildActivity(PersonalActivity::class.java, next).setup().get().also { AppHost.idle() }
    }

    private fun PersonalActivity.view(id: Int): View = findViewById(id)

    /** Intro, then name, birthday (the picker's latest day) and the first nation on the wheel. */
    private fun PersonalActivity.fillFirstPage() {
        tap(view(R.id.tv_next))
        findViewById<EditText>(R.id.tv_name).setText("李四")
        tap(view(R.id.tv_birthday))
        tap(dialogView(R.id.dialogSubmit))
        tap(view(R.id.tv_nation))
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.wheel_id_picker_container) != null }
        tap(dialogView(R.id.tv_next))
    }

    private fun PersonalActivity.strengths(): RecyclerView {
        AppHost.waitFor { findViewById<RecyclerView?>(R.id.rv_daily_list)?.adapter?.itemCount == 4 }
        return findViewById<RecyclerView>(R.id.rv_daily_list).apply { measure(0, 0); layout(0, 0, 1080, 1920) }
    }

    @Test
    fun aNewUserGoesThroughTheWizardFromLoginToHome() {
        val wizard = openWizard()
        wizard.fillFirstPage()
        tap(wizard.view(R.id.tv_next))
        // sex, height and weight
        tap(wizard.view(R.id.fl_sex_girl))
        tap(wizard.view(R.id.tv_next))
        // activity strength and daily routine
        tap(wizard.strengths().getChildAt(1))
        tap(wizard.view(R.id.tv_next))
        var home: Intent? = null
        AppHost.waitFor { nextScreen(wizard)?.also { home = it } != null }

        assertEquals(HomeActivity::class.java.name, home!!.component!!.className)
        assertEquals(1, home!!.getIntExtra("from", 0))
        assertEquals(mapOf("userName" to "李四", "birthday" to LocalDate.now().minusYears(18).toString(), "nationId" to "1",
            "nationName" to "汉族", "gender" to "F", "height" to "170.0", "weight" to "60.0"), account.info)
        assertEquals("2", account.activityStrength)
        assertEquals("22:00", account.lifeTime!!["sleepTime"])
        assertEquals("2", SettingsHolder.settings.loginStatus)
        // read back: the next login finds the wizard done and goes home
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        assertEquals(HomeActivity::class.java.name, host.logIn().component!!.className)
    }

    @Test
    fun nextOnTheFirstPageWaitsForNameBirthdayAndNation() {
        val wizard = openWizard()
        tap(wizard.view(R.id.tv_next))
        val next = wizard.view(R.id.tv_next)
        assertFalse(next.isEnabled)
        wizard.findViewById<EditText>(R.id.tv_name).setText("李四")
        assertFalse(next.isEnabled)
        tap(wizard.view(R.id.tv_birthday))
        tap(dialogView(R.id.dialogSubmit))
        assertFalse(next.isEnabled)
        tap(wizard.view(R.id.tv_nation))
        AppHost.waitFor { ShadowDialog.getLatestDialog()?.findViewById<View>(R.id.wheel_id_picker_container) != null }
        tap(dialogView(R.id.tv_next))
        assertTrue(next.isEnabled)
        wizard.findViewById<EditText>(R.id.tv_name).setText("")
        assertFalse(next.isEnabled)
    }

    @Test
    fun backGoesUpTheWizardThenAsksForASecondBack() {
        val wizard = openWizard()
        tap(wizard.view(R.id.tv_next))
        val nav = Navigation.findNavController(wizard, R.id.myNavHostFragment)
        assertEquals(R.id.PersonalFragment, nav.currentDestination!!.id)
        wizard.onBackPressed()
        AppHost.idle()
        assertEquals(R.id.personaGuildFragment, nav.currentDestination!!.id)
        wizard.onBackPressed()
        assertEquals("再按一次退出", ShadowToast.getTextOfLatestToast())
        assertFalse(wizard.isFinishing)
    }

    @Test
    fun theRoutineStepNeedsAStrengthAndTimesInDayOrder() {
        val wizard = openWizard()
        // lunch before breakfast
        account.lifeTime = linkedMapOf("wakeupTime" to "06:30", "breakfastTime" to "07:00", "lunchTime" to "06:45", "dinnerTime" to "18:00", "sleepTime" to "23:00")
        Navigation.findNavController(wizard, R.id.myNavHostFragment).navigate(R.id.personalInfo3Fragment)
        AppHost.idle()
        val strengths = wizard.strengths()
        tap(wizard.view(R.id.tv_next))
        assertEquals("请至少选择一项", ShadowToast.getTextOfLatestToast())
        assertNull(account.activityStrength)

        tap(strengths.getChildAt(0))
        tap(wizard.view(R.id.tv_next))
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "结束时间不得大于开始时间" }
        assertNull(nextScreen(wizard))
        assertEquals("06:45", account.lifeTime!!["lunchTime"])
    }

    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 4000) }

    /**
     * The view of the home's top page. The home's nav host hides a covered page instead of removing it, so the
     * home page (and the list its pager builds once the bar data arrives) stays in the activity's tree.
     */
    private fun HomeActivity.page(): View =
        supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!.requireView()

    @Test
    fun afterTheWizardHomeOpensTheHealthRecordOnceAndTheMineScreenSetsTheModules() {
        val account = host.user()
        account.activityStrength = "2"
        host.logIn()
        AppHost.bindPushService()
        // the home as the wizard's last step opens it
        val app = RuntimeEnvironment.getApplication()
        Router.goMain(1).launchWithContext(app)
        val controller = Robolectric.buildActivity(HomeActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        val home = controller.get()
        AppHost.idle()
        val record = nextScreen(home)!!
        assertEquals(BaseWebFragmentActivity::class.java.name, record.component!!.className)
        val url = record.getStringExtra("url")!!
        // the shared jump page, with the health record's path in its cookie
        assertTrue(url, url.endsWith("/homeJumpPage"))
        assertTrue(android.webkit.CookieManager.getInstance().getCookie(url).contains("homeJumpPage=/record"))
        controller.pause().resume()
        assertNull(nextScreen(home))

        // the mine screen's "设置开启功能模块" row opens the module selection
        val nav = Navigation.findNavController(home, R.id.my_nav_host_fragment)
        tap(home.page().findViewById(R.id.ivHeader))
        assertEquals(R.id.user_info_card_view, nav.currentDestination!!.id)
        tap(home.page().findViewById<RecyclerView>(R.id.recycle).laidOut().getChildAt(3))
        assertEquals(R.id.open_function, nav.currentDestination!!.id)
        // 勋章墙 (life group, third) is the one module that may be switched off
        val life = home.page().findViewById<RecyclerView>(R.id.rv_lists).laidOut().getChildAt(2).findViewById<RecyclerView>(R.id.rvListInners).laidOut()
        tap(life.getChildAt(2).findViewById(R.id.itemBg))
        tap(home.page().findViewById(R.id.bl_tv_button))
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "保存成功" }
        assertEquals(R.id.user_info_card_view, nav.currentDestination!!.id)
        val shown = account.showRules.associate { (it as Map<*, *>)["code"] to it["isShow"] }
        assertEquals("0", shown["medal"])
        assertEquals("1", shown["exercise"])

        // the health portrait stands in the graph: its pages come from the backend
        nav.navigate(R.id.personalPortraitFragment)
        val pages = host.server.store.data.list("portrait").size
        AppHost.waitFor { home.page().findViewById<ViewPager2?>(R.id.rv_tab_list)?.adapter?.itemCount == pages }
        // opened again, it gets the list it last had and then the one it asks for: one page each
        nav.popBackStack()
        var lists = 0
        ViewModelProvider(home)[HomeViewModel::class.java].allPortraitDataList.observeForever { lists++ }
        nav.navigate(R.id.personalPortraitFragment)
        AppHost.waitFor { lists == 2 }
        AppHost.idle()
        assertEquals(pages, home.page().findViewById<ViewPager2>(R.id.view_pager).adapter!!.itemCount)
    }
}
