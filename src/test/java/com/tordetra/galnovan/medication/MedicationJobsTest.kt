/*
 * Tests the medication manager inside HomeActivity by navigating straight to its destination,
 * against a backend that the companion's lazy host shares across the class. The test seeds drug
 * reminders on a user and logs in. It then reads the manager's tag counts, its list rows and the
 * calendar's day items, the last through reflection on the visible calendar BaseView. Waiting uses
 * the main looper's virtual clock via settle(), plus AppHost.waitFor for backend answers.
 * closeScreen() takes the activity through pause, stop and destroy after each test.
 */
package com.tordetra.galnovan.medication

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.haibin.calendarview.BaseView
import com.haibin.calendarview.Calendar
import com.tordetra.galnovan.AppHost
import com.tordetra.galnovan.R
import com.tordetra.galnovan.home.HomeActivity
import org.junit.After
import org.junit.AfterClass
import org.robolectric.android.controller.ActivityController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import com.tordetra.galnovan.web.WebFragment
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.time.LocalDate

/** Today's medication and the add-medicine menu: a home-graph destination no code navigates to (H5 opens it). */
@RunWith(RobolectricTestRunner::class)
class MedicationJobsTest {
    /**
     * Set by the test when it builds the screen; every helper below reads the current destination
     * through it.
     */
    private lateinit var home: HomeActivity
    private var screen: ActivityController<HomeActivity>? = null

    /** The app's statics (its event bus) outlive a test: the screen is closed as the user leaves it. */
    @After
    fun closeScreen() {
        // Skips the teardown when the activity is already destroyed, and does nothing when no
        // screen was built.
        screen?.let { if (!home.isDestroyed) it.pause().stop().destroy() }
        settle()
    }

    private fun settle(ms: Long = 600) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    private fun current(): Fragment =
        (home.supportFragmentManager.findFragmentById(R.id.my_nav_host_fragment) as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    private fun <V : View> view(id: Int): V = current().requireView().findViewById(id)

    /**
     * One reminder map in the backend's shape. The id joins date and time, so it is unique per day
     * and slot; status becomes takeStatus, and kind the drugorvaccination value, "0" by default.
     */
    private fun warn(day: LocalDate, time: String, name: String, status: Int, kind: String = "0") = linkedMapOf<String, Any?>("id" to "$day $time",
        "warnDate" to day.toString(), "warnTime" to time, "wranName" to name, "oneDosage" to 1, "takeStatus" to status,
        "remark" to "饭后", "drugorvaccination" to kind)

    private fun texts(group: ViewGroup) = (0 until group.childCount).map { group.getChildAt(it).findViewById<TextView>(R.id.tv_title).text.toString() }

    private fun rows(): List<String> {
        val list = view<RecyclerView>(R.id.recycle)
        settle()
        // Reads every adapter position, not only the laid-out children, through AppHost.row.
        return (0 until list.adapter!!.itemCount).map { AppHost.row(list, it).findViewById<TextView>(R.id.tvDate).text.toString() }
    }

    @Suppress("UNCHECKED_CAST")
    private fun shownDays(): Pair<BaseView, List<Calendar>> {
        val calendar = view<View>(R.id.calendarView)
        // Depth-first search for the first visible BaseView inside the calendar; its private items
        // field holds the days that view shows.
        fun find(v: View): BaseView? = if (v is BaseView && v.visibility == View.VISIBLE) v else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        val days = find(calendar)!!
        val items = BaseView::class.java.getDeclaredField("items").apply { isAccessible = true }.get(days) as List<Calendar>
        return days to items
    }

    @Test
    fun todaysRemindersAndTheMarkedDaysComeFromTheBackend() {
        AppHost.bindPushService()
        val user = host.user("13800130001")
        val today = LocalDate.now()
        val yesterday = today.minusDays(1)
        user.drugWarns += listOf(warn(today, "08:00", "阿司匹林", 1), warn(today, "12:00", "二甲双胍", 2),
            warn(today, "20:00", "流感疫苗", 0, kind = "1"), warn(yesterday, "08:00", "阿司匹林", 1))
        // The controller is kept so closeScreen can destroy this activity.
        home = Robolectric.buildActivity(HomeActivity::class.java, host.logIn("13800130001")).also { screen = it }.setup().get()
        settle()
        NavHostFragment.findNavController(current()).navigate(R.id.medication)
        settle()

        assertTrue(current() is ManagerFragment)
        AppHost.waitFor { view<ViewGroup>(R.id.ll_tag).childCount == 3 }
        // Status 1 counts as taken and status 2 as missed; the vaccine's status 0 adds to neither,
        // so 1 + 1 gives the total of 2.
        assertEquals(listOf("总提醒次数2", "已服用次数1", "漏服用次数1"), texts(view(R.id.ll_tag))) // the total counts taken and missed ones
        assertEquals(listOf("08:00\u2000已服用", "12:00\u2000漏服用", "20:00\u2000未服用"), rows()) // the vaccine's row too
        val (days, items) = shownDays()
        fun mark(day: LocalDate) = items.first { it.year == day.year && it.month == day.monthValue && it.day == day.dayOfMonth }.schemes.map { it.shcemeColor }
        AppHost.waitFor { mark(yesterday).isNotEmpty() }
        assertEquals(listOf(0xff4bd97b.toInt()), mark(yesterday)) // all taken
        assertEquals(listOf(0xff498ced.toInt()), mark(today)) // one missed

        // the user taps yesterday
        val index = items.indexOfFirst { it.year == yesterday.year && it.month == yesterday.monthValue && it.day == yesterday.dayOfMonth }
        // Drawing once lets the day view lay out its cells, which are taken as square, each width
        // / 7. For example, index 10 would be column 3, row 1, touched at 3.5 and 1.5 cells.
        days.draw(android.graphics.Canvas(android.graphics.Bitmap.createBitmap(days.width, days.height, android.graphics.Bitmap.Config.ARGB_8888))) // on screen
        val cell = days.width / 7f
        val now = SystemClock.uptimeMillis()
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, (index % 7 + 0.5f) * cell, (index / 7 + 0.5f) * cell, 0))
        days.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, (index % 7 + 0.5f) * cell, (index / 7 + 0.5f) * cell, 0))
        // Yesterday has a single taken reminder, so the total drops to 1.
        AppHost.waitFor { view<ViewGroup>(R.id.ll_tag).childCount == 3 && texts(view(R.id.ll_tag))[0] == "总提醒次数1" }
        assertEquals(listOf("08:00\u2000已服用"), rows())

        // the arrow folds the month into the selected day's week
        AppHost.click(view(R.id.iv_select))
        // The folded calendar shows one week, seven items.
        assertEquals(7, shownDays().second.size)

        // the add-medicine menu
        settle()
        AppHost.click(view(R.id.ll_drug_addition))
        settle()
        assertTrue(current() is AddDrugFragment)
        val menu = view<RecyclerView>(R.id.recycle)
        settle()
        assertEquals(listOf("添加处方药", "添加非处方药", "添加疫苗", "其他"),
            (0 until menu.childCount).map { menu.getChildAt(it).findViewById<TextView>(R.id.tv_text).text.toString() })

        // the medication records: back on the manager, its row opens the records page
        home.onBackPressed()
        settle()
        // After back the manager is current again, so view() finds its records row.
        AppHost.click(view(R.id.ll_medication_records))
        settle()
        assertTrue(current() is WebFragment)
    }

    companion object {
        /**
         * Shared by the class's tests and started on first use.
         */
        private val host by lazy { AppHost().start() }

        @AfterClass
        @JvmStatic
        fun stop() = host.stop()
    }
}
