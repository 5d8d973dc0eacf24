/*
 * Drives the logged-in home screen end to end under Robolectric, against one fake backend shared
 * by the class. Each test calls home() to create a fresh user, optionally edit that user's backend
 * record, log in and build HomeActivity. It then taps or touches views and checks the nav
 * destination, toasts, dialogs, cookies or the backend record. Two kinds of waiting are mixed:
 * settle() and AppHost.waitFor let real network answers arrive in wall-clock time, while hold()
 * advances the main looper's virtual clock for press and timer logic. nav(), current() and page()
 * all read the same nav host, so they see whatever destination the last step left.
 */
package com.tordetra.galnovan.home

import com.tordetra.galnovan.AppHost.Companion.tap
import com.tordetra.galnovan.AppHost.Companion.row
import com.tordetra.galnovan.AppHost.Companion.shown
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.CookieManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import androidx.viewpager2.widget.ViewPager2
import app.net.SettingsHolder
import backend.User
import com.tordetra.galnovan.home.fragment.HomeMealFragment
import com.tordetra.galnovan.home.fragment.HomeA2View
import com.tordetra.galnovan.home.fragment.HomeB2View
import com.tordetra.galnovan.home.fragment.HomeSportsFragment
import com.tordetra.galnovan.AppHost
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.appContext
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.core.recordPermissions
import com.tordetra.galnovan.home.fragment.HomeFragment
import com.tordetra.galnovan.home.fragment.HomeFragment2
import com.tordetra.galnovan.http.home.HomeViewModel
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration
import java.time.LocalDate

/** The C-side home as a logged-in user reaches it: shell, voice search, modes, menus. */
@RunWith(RobolectricTestRunner::class)
class HomeJobsTest {
    /**
     * One backend for the whole class: the app builds its API clients once per process (HomeApi and
     * the other service values are lazy), so they keep the first server's address.
     */
    companion object {
        /**
         * Started on first access and then shared by every test in the class; the companion's
         * comment gives why it cannot be per test.
         */
        private val host by lazy { AppHost().start() }
        /**
         * Counts home() calls so each test logs in as a different user: the first call uses a
         * phone ending in 0, the second one ending in 1, so backend records from earlier tests
         * stay out of the way.
         */
        private var users = 0

        @JvmStatic
        @AfterClass
        fun stop() = host.stop()
    }

    /** Logs a wizard-done user in and opens the home screen the login hands over. */
    private fun home(arrange: (User) -> Unit = {}): HomeActivity {
        isClickLocked = false // a lock left by an earlier test in this sandbox
        AppHost.bindPushService()
        host.point()
        val phone = "1380013800${users++}"
        val user = host.user(phone)
        // Runs before the login, so whatever is changed here on the backend's user record is what
        // the login and the home's first requests see.
        arrange(user)
        // host.logIn returns the intent the login hands over; setup() takes the activity through
        // create, start and resume before the network answers are awaited.
        val activity = Robolectric.buildActivity(HomeActivity::class.java, host.logIn(phone)).setup().get()
        settle()
        return activity
    }

    /** Lets the network answers of the last steps arrive. */
    private fun settle(millis: Long = 1500) {
        // Polls on the wall clock rather than the looper's clock, running AppHost.idle and then
        // sleeping 20 ms each round. The default 1500 ms therefore gives at most about 75 rounds
        // in which answers from server threads reach the main thread.
        val end = System.currentTimeMillis() + millis
        while (System.currentTimeMillis() < end) {
            AppHost.idle()
            Thread.sleep(20)
        }
    }

    private fun nav(activity: HomeActivity): NavController =
        (activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).navController

    /** The destination the home's nav host shows. */
    private fun current(activity: HomeActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment!!

    private fun page(activity: HomeActivity): View = current(activity).requireView()

    /**
     * Builds a single event whose down and event times are both now and hands it straight to the
     * view's dispatchTouchEvent, so the view's touch handling sees x and y exactly as given.
     */
    private fun touch(view: View, action: Int, x: Float = 10f, y: Float = 10f) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0))
    }

    /**
     * Advances the main looper's virtual clock by millis and runs every task that falls due, so
     * hold and recording timers fire without real waiting.
     */
    private fun hold(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    @Test
    fun homeShellOpensTheProfileFromTheAvatarAndBackReturnsHome() {
        val activity = home()
        val nav = nav(activity)
        assertEquals(R.id.home, nav.currentDestination!!.id)
        val binding = activity.mBinding
        // The mascot, the voice button and the bottom view float over the nav host and must stay
        // visible on the home destination both before and after the trip to the profile.
        val floating = listOf(binding.ivKf, binding.ivVoice, binding.buttomView)
        floating.forEach { assertEquals(View.VISIBLE, it.visibility) }

        tap(page(activity).findViewById(R.id.ivHeader))
        assertEquals(R.id.user_info_card_view, nav.currentDestination!!.id)

        // Back from the profile pops one destination rather than finishing the activity.
        activity.onBackPressed()
        AppHost.idle()
        assertEquals(R.id.home, nav.currentDestination!!.id)
        assertTrue(!activity.isFinishing)
        floating.forEach { assertEquals(View.VISIBLE, it.visibility) }
    }

    @Test
    fun mascotSnapsToTheEdgeItIsDraggedToAndATapOffTheEdgeOpensThePortraitPage() {
        val activity = home()
        val mascot = activity.mBinding.ivKf
        val width = mascot.width.toFloat()
        assertTrue(width > 0)
        // The mascot moves by the gap between DOWN at 100 and MOVE at 100 + by. For example, from
        // x = 0 a drag by 3 * width leaves it at 3 * width.
        fun drag(by: Float) {
            touch(mascot, MotionEvent.ACTION_DOWN, 100f)
            touch(mascot, MotionEvent.ACTION_MOVE, 100f + by)
            touch(mascot, MotionEvent.ACTION_UP, 100f + by)
        }

        drag(-mascot.x) // to the left edge: tucked in, its closed image
        assertEquals(0f, mascot.x)
        // Which closed image the left edge shows depends on the stored login gender.
        val closed = if (SettingsHolder.settings.loginInfo.gender == "M") R.mipmap.left_pig_close else R.mipmap.left_sheep_close
        assertEquals(closed, shadowOf(mascot.drawable).createdFromResId)

        drag(3 * width) // into the middle, where it stays
        assertEquals(3 * width, mascot.x)
        assertEquals(R.id.home, nav(activity).currentDestination!!.id)
        // A down and an up at the same spot counts as a tap rather than a drag, so the mascot
        // opens its page and hides itself.
        touch(mascot, MotionEvent.ACTION_DOWN)
        touch(mascot, MotionEvent.ACTION_UP)
        AppHost.idle()
        assertEquals(R.id.downloadTimeFragment, nav(activity).currentDestination!!.id)
        assertEquals(View.GONE, mascot.visibility)
    }

    @Test
    fun voiceSearchAsksForTheDietModeFirst() {
        val activity = home()
        touch(activity.mBinding.ivVoice, MotionEvent.ACTION_DOWN)
        // 600 ms of virtual time is enough for the press to count as a hold, and the diet mode
        // check then shows its toast.
        hold(600)
        assertEquals("请先开启膳食模式", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun voiceSearchRefusesAShortRecordingAndSaysWhenNothingWasRecognised() {
        // Dietary mode is set on the backend record before login, and the record permissions are
        // granted so the press reaches the recording dialog.
        val activity = home { it.dietaryMode = "1" }
        shadowOf(activity.application).grantPermissions(*recordPermissions)
        val voice = activity.mBinding.ivVoice

        touch(voice, MotionEvent.ACTION_DOWN)
        hold(600)
        assertTrue(ShadowDialog.getLatestDialog().isShowing)
        // 600 plus 1000 ms makes a 1.6 s recording, below the 2 s floor the toast names, so the
        // release is refused.
        hold(1000)
        touch(voice, MotionEvent.ACTION_UP)
        AppHost.idle()
        assertEquals("请在2-20秒内完成您想说的话", ShadowToast.getTextOfLatestToast())

        // a slide onto the cancel area (screen coordinates) and a release there drop the recording
        touch(voice, MotionEvent.ACTION_DOWN)
        // 2600 ms is past that floor, so this recording is dropped only by the release over the
        // cancel area.
        hold(2600)
        val dialog = ShadowDialog.getLatestDialog()
        val cancel = dialog.findViewById<View>(R.id.fl_cancel)
        // The cancel view's position on screen plus half its size gives its centre; moving there
        // activates the cancel view.
        val at = IntArray(2).also { cancel.getLocationOnScreen(it) }
        touch(voice, MotionEvent.ACTION_MOVE, at[0] + cancel.width / 2f, at[1] + cancel.height / 2f)
        assertTrue(cancel.isActivated)
        touch(voice, MotionEvent.ACTION_UP)
        AppHost.idle()
        assertFalse(dialog.isShowing)
        assertEquals("请在2-20秒内完成您想说的话", ShadowToast.getTextOfLatestToast())

        touch(voice, MotionEvent.ACTION_DOWN)
        hold(2600)
        // what the microphone would have left in the recorder's file
        File(appContext.cacheDir, "voice_record.m4a").writeBytes(ByteArray(64) { it.toByte() })
        touch(voice, MotionEvent.ACTION_UP)
        // waitFor rather than idle, because the recorded file goes to the backend and its empty
        // recognition answer arrives on another thread; the destination stays home.
        AppHost.waitFor { ShadowToast.getTextOfLatestToast() == "小窝没听明白,请再说一遍" }
        assertEquals(R.id.home, nav(activity).currentDestination!!.id)
    }

    @Test
    fun switchingToTheSimpleModeShowsItsPageAndSavesTheTemplate() {
        var user: User? = null
        // The captured user is the backend record, so the saved template can be read back from it
        // after the dialog closes.
        val activity = home { user = it }
        val main = current(activity)
        val pager = main.requireView().findViewById<ViewPager2>(R.id.main_container_home)
        assertEquals(0, pager.currentItem)

        // The mode switch goes through a dialog: choosing an item only selects it, and tvAgree
        // applies the choice.
        tap(main.requireView().findViewById(R.id.tv_switch))
        val dialog = ShadowDialog.getLatestDialog()
        tap(dialog.findViewById(R.id.item_simple))
        tap(dialog.findViewById(R.id.tvAgree))

        // The outer pager switches at once, while the backend write of homePageModel 4 is awaited
        // separately.
        assertEquals(1, pager.currentItem)
        AppHost.waitFor { user!!.homeModel["homePageModel"] == 4 }

        // back from the simple page to mode 2: page 0 again, its inner pager on the tile grid
        val pages = main.childFragmentManager.fragments
        tap(pages.first { it is HomeFragment2 }.requireView().findViewById(R.id.tv_switch))
        val again = ShadowDialog.getLatestDialog()
        tap(again.findViewById(R.id.item_list))
        tap(again.findViewById(R.id.tvAgree))
        assertEquals(0, pager.currentItem)
        assertEquals(1, pages.first { it is HomeFragment }.requireView().findViewById<ViewPager2>(R.id.viewPaper).currentItem)
        AppHost.waitFor { user!!.homeModel["homePageModel"] == 2 }
    }

    @Test
    fun homeMenusKeepOnlyTheModulesWhoseShowRuleIsOn() {
        // An empty stored list makes the home depend on the show rules the backend sends at login,
        // not on rules cached by an earlier test.
        SettingsHolder.settings.saveFunctionStatuses(emptyList()) // no rules stored on the device yet
        // Only the medication management rule is switched off (isShow "0"); every other rule keeps
        // its backend value.
        val activity = home { user ->
            user.showRules = user.showRules.map { rule -> (rule as Map<*, *>).let { if (it["name"] == "用药管理") it + ("isShow" to "0") else it } }
        }
        // The activity-scoped model is the one the home fills, so waiting on its menuListAll sees
        // the filtered groups.
        val homeModel = ViewModelProvider(activity as FragmentActivity)[HomeViewModel::class.java]
        AppHost.waitFor { homeModel.menuListAll.value != null }
        // Flattens every group's items into names, so the two checks cover all groups at once.
        val names = homeModel.menuListAll.value!!.flatMap { group -> group.list.map { it.name } }
        assertTrue("运动" in names)
        assertTrue("用药管理" !in names)
    }

    @Test
    fun allServicesMenuOpensTheTappedModuleAndGoesBackHome() {
        // Template 4 makes the home show the meal tab, whose menu row is used below.
        val activity = home { it.homeModel["homePageModel"] = 4 }
        val homeModel = ViewModelProvider(activity as FragmentActivity)[HomeViewModel::class.java]
        AppHost.waitFor { homeModel.menuListAll.value != null }
        val nav = nav(activity)
        // the "more" cell that ends the meal tab's menu row
        val meal = shown(activity, HomeMealFragment::class.java)
        val row = meal.requireView().findViewById<RecyclerView>(R.id.rvMenuList)
        AppHost.waitFor { row.childCount > 0 }
        // The last laid-out child is the "more" cell; settle then lets the menu page load.
        tap(row.getChildAt(row.childCount - 1))
        settle(500)
        assertEquals(R.id.myAppsListFragment, nav.currentDestination!!.id)
        // The menu page's own fragment-scoped model is taken while the page is shown, so its
        // observers can still be checked after leaving.
        val menuModel = ViewModelProvider(shown(activity, Home4MenuFragment::class.java))[HomeViewModel::class.java]

        val groups = page(activity).findViewById<RecyclerView>(R.id.recycle)
        // Gathers the laid-out cells of every group's inner list; a group without an rv view adds
        // nothing.
        val cells = (0 until groups.childCount).flatMap { g ->
            groups.getChildAt(g).findViewById<RecyclerView>(R.id.rv)?.let { rv -> (0 until rv.childCount).map { rv.getChildAt(it) } } ?: emptyList()
        }
        val medication = cells.first { it.findViewById<TextView>(R.id.tv_item_name).text == "用药管理" }
        tap(medication)

        // Drains Robolectric's queue of started activities until it yields null, so a jump page
        // anywhere in the queue counts.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        // the module's page opens through the H5 jump page, its path handed over in a cookie
        assertTrue(started.any { it.getStringExtra("url")?.endsWith("/homeJumpPage") == true })
        assertTrue(CookieManager.getInstance().getCookie(host.server.apiHost).contains("homeJumpPage=/healthTools/medicationManage"))
        assertEquals(R.id.home, nav.currentDestination!!.id)
        // the menu's cells watch its red points only while its page is shown
        settle(500)
        // Once home is shown again the menu page's cells must have removed their observers from
        // redPointBeans.
        assertFalse(menuModel.redPointBeans.hasObservers())
    }

    @Test
    fun aDietEntryOpensTheDietPortraitUntilItsDiseasesAllergensAndTaboosAreSet() {
        var user: User? = null
        // Template 4 shows the meal tab, and the height is removed from the user's info before
        // login.
        val activity = home { it.homeModel["homePageModel"] = 4; it.info.remove("height"); user = it }
        val meal = shown(activity, HomeMealFragment::class.java)
        val row = meal.requireView().findViewById<RecyclerView>(R.id.rvMenuList)
        AppHost.waitFor { row.childCount > 1 }
        // The first menu entry is given the diet training code, so a tap on row 0 takes the diet
        // entry's path.
        val entry = meal.mMenuAdapter.data[0]!!
        entry.code = appContext.getString(R.string.dietary_training_code)
        val nav = nav(activity)
        // First pass: no diseases, allergens or taboos, so the tap opens the portrait page. Second
        // pass: all three are set on the backend record, and the entry's own url is expected.
        for (set in listOf(false, true)) {
            if (set) user!!.apply { diseases = listOf("高血压"); allergens = listOf("花生"); taboos = listOf("辛辣") }
            tap(row(meal.requireView().findViewById(R.id.rvMenuList), 0))
            AppHost.waitFor { nav.currentDestination!!.id == R.id.webView }
            val path = if (set) entry.url else "/dietary/portrait"
            assertTrue(CookieManager.getInstance().getCookie(host.server.apiHost).contains("homeJumpPage=$path"))
            // Pops the web view so the next pass starts from the meal tab again.
            nav.popBackStack()
            settle(600) // the tap lock lifts
        }
    }

    @Test
    fun firstUseGuideCoversTheHomeUntilTappedAndSavesTheStep() {
        // Clearing the stored guide pages makes the first guide appear again.
        SettingsHolder.settings.saveGuidePages(emptyMap()) // a device that has shown no guide yet
        var user: User? = null
        val activity = home { user = it }
        val root = activity.mBinding.root
        AppHost.waitFor { root.childCount > 4 } // nav host, bar, mascot, voice, then the mode-1 guide over them

        // (the home asks twice as it loads, so the guide may lie there twice)
        while (root.childCount > 4) tap(root.getChildAt(root.childCount - 1))
        AppHost.waitFor { user!!.guideSteps["17"] == 1 }
    }

    @Test
    fun modeOneCardAndModeTwoTileOpenTheirModulesPage() {
        // Each pair is a template number and the fragment it shows. Every pass logs in a fresh
        // user, builds a new activity and taps the first row of that fragment's recycle list.
        for ((mode, type) in listOf(1 to HomeA2View::class.java, 2 to HomeB2View::class.java)) {
            val activity = home { it.homeModel["homePageModel"] = mode }
            tap(row(shown(activity, type).requireView().findViewById(R.id.recycle), 0))
            assertEquals(R.id.webView, nav(activity).currentDestination!!.id)
        }
    }

    @Test
    fun mealTabShowsTheDishesOfTheTappedMeal() {
        val activity = home { user ->
            user.homeModel["homePageModel"] = 4
            // Gives every meal type the backend knows one dish named after its meal, so whichever
            // meal is tapped has a dish with a predictable name.
            host.server.store.data.list("mealTypes").forEach { meal ->
                user.dishes[meal["mealType"].toString()] = listOf(mapOf("foodName" to "${meal["meal"]}的清炒西兰花", "foodImage" to "${host.server.imageHost}/upload/dish.png", "nutrientsValue" to "120",
                    "nutrientsValueUnit" to "kcal", "nutrientsWeight" to "150", "nutrientsWeightUnit" to "g"))
            }
        }
        val meal = shown(activity, HomeMealFragment::class.java)
        val meals = meal.requireView().findViewById<RecyclerView>(R.id.rvList)
        AppHost.waitFor { meal.mealType != "10" && meals.childCount > 1 } // today's meal is chosen
        // Maps the laid-out children to adapter positions and picks the first whose meal type
        // differs from the selected one, so the tap really changes the meal.
        val other = (0 until meals.childCount).map { meals.getChildAdapterPosition(meals.getChildAt(it)) }.first { meal.mAdapter.data[it].mealType != meal.mealType }
        tap(row(meals, other))
        val dishes = meal.requireView().findViewById<RecyclerView>(R.id.rvMealList)
        // The first dish's name must be the tapped meal's name plus the fixed suffix seeded above.
        AppHost.waitFor { row(dishes, 0).findViewById<TextView>(R.id.tv_food_name).text.toString() == "${meal.mAdapter.data[other].meal}的清炒西兰花" }
    }

    @Test
    fun sportTabShowsTodaysRecordsWhenItIsNoRestDay() {
        @Suppress("UNCHECKED_CAST")
        (host.server.store.data.obj("sportPlan") as MutableMap<String, Any?>)["restWeekdays"] = emptyList<Int>()
        val activity = home {
            it.homeModel["homePageModel"] = 4
            // Sport is enabled and two records are dated today: 280 plus 120 kcal is the 400kcal
            // the today text must show.
            it.sportEnabled = 1
            it.sportRecords.add(mapOf("id" to "r1", "sportDate" to LocalDate.now().toString(), "startTime" to "07:00",
                "sportName" to "快走", "sportTime" to 1800L, "actualBurnKcal" to 280L))
            it.sportRecords.add(mapOf("id" to "r2", "sportDate" to LocalDate.now().toString(), "startTime" to "18:00",
                "sportName" to "哑铃", "sportTime" to 900L, "actualBurnKcal" to 120L))
        }
        val simple = shown(activity, HomeFragment2::class.java).requireView()
        val tabs = simple.findViewById<ViewGroup>(R.id.tabLayout)
        // The tab is found among the tab layout's touchable views by its label and tapped, moving
        // the inner pager to page 1.
        tap(tabs.touchables.first { (it as? TextView)?.text == "运动数据" })
        assertEquals(1, simple.findViewById<ViewPager>(R.id.mViewPager).currentItem)
        val today = simple.findViewById<TextView>(R.id.tv_today_sport_text)
        AppHost.waitFor { today.text.toString() == "400kcal" }
        val sport = shown(activity, HomeSportsFragment::class.java).requireView()
        val rows = sport.findViewById<RecyclerView>(R.id.rv_sport_list)
        // The second record's 900 s renders as 15m0s, matched from index 1 of its description.
        assertTrue(row(rows, 1).findViewById<TextView>(R.id.tv_desc).text.startsWith("15m0s", 1)) // both records listed, in seconds

        // the backend's shortcuts, in the home's order, then the "more" cell
        val menu = sport.findViewById<RecyclerView>(R.id.rv_menu_list)
        // Four backend shortcuts plus the "more" cell make five children.
        AppHost.waitFor { menu.childCount == 5 }
        assertEquals(listOf("健康画室", "画像权益", "目标管理", "提醒设置"), (0..3).map { row(menu, it).findViewById<TextView>(R.id.tv_item_name).text.toString() })
        // Index 2 is the goal management shortcut, whose page opens in the web view with
        // /record/myAim in the cookie.
        tap(row(menu, 2))
        assertEquals(R.id.webView, nav(activity).currentDestination!!.id)
        assertTrue(CookieManager.getInstance().getCookie(host.server.apiHost).contains("homeJumpPage=/record/myAim"))
    }
}
