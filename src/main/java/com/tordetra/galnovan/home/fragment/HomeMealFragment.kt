/*
 * Drives the home meal screen: it shows today's date, a row of meal types and the dish list for
 * the selected type, all fed by three LiveData values on homeModel. The statistics value decides
 * which views are visible and whether meal types are loaded, a tap on a meal type requests that
 * type's dish list through switchMeal, and tvNext leads through dialogViewModel to one of two web
 * pages. doClick must register the observers in initBinding before onResume starts the first
 * statistics fetch. Both click listeners share the top-level isClickLocked flag, so a tap on
 * either one blocks both for 500 ms.
 */
package com.tordetra.galnovan.home.fragment

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.common.base.buildUrl
import app.common.base.ext.navigation.navigateTo
import app.common.base.webUrls
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.formatDate
import com.tordetra.galnovan.base.utils.updateViewState
import com.tordetra.galnovan.core.LoadingTip
import com.tordetra.galnovan.databinding.FragmentHomeMealBinding
import com.tordetra.galnovan.dialog.DietaryPatternDialog
import com.tordetra.galnovan.http.home.HomeViewModel
import com.tordetra.galnovan.http.model.MealItemVOSDTO
import org.joda.time.DateTime

class HomeMealFragment : FiveBizVmFragment<HomeViewModel, FragmentHomeMealBinding>() {

    /**
     * Read by DebouncedClickListener when tvNext is tapped.
     */
    val dialogViewModel: DialogViewModel by viewModels()

    val homeModel:HomeViewModel by viewModels()

    /**
     * Filled both by the mealTypesValue observer and by MealTypesRequest; its taps are wired in
     * initListener.
     */
    val mAdapter = HomeMealFragmentMAdapter()

    /**
     * Items with mealCaptureLabel 1 or 2 only show a toast; any other item opens the detail screen
     * with the whole item parcelled under "data", and only when no child fragment with that tag
     * exists.
     */
    val mListAdapter:HomeMealFragmentListAdapter by lazy {
        HomeMealFragmentListAdapter().apply {
            setOnItemClickListener { adapter, _, position ->
                val data = adapter.data[position] as  HomeMealFragmentData
                if (data.dishVOS.mealCaptureLabel==1 || data.dishVOS.mealCaptureLabel==2 ){
                    ToastUtils.showToast("该餐无需返图")
                }else{
                    val fragment = childFragmentManager.findFragmentByTag("FmenuDetailFragment")
                    if (fragment == null) {
                        NavHostFragment.findNavController(this@HomeMealFragment).navigate(R.id.FmenuDetailFragment,Bundle().apply {
                            putParcelable("data",data)
                        })
                    }
                }

            }
        }
    }

    /**
     * Empty until a meal type is tapped; it is sent with the not-reminded dialog.
     */
    var mealType = ""

    private var week = ""


    override fun createViewModel() = viewModels<HomeViewModel>()

    override fun initBinding(binding: FragmentHomeMealBinding?, savedInstanceState: Bundle?) {
        activity.toolbar(binding?.include?.toolbar) {
            setTitle("")
            setDisplayHomeAsUpEnabled(false)
            setDisplayShowTitleEnabled(false)
        }

        binding?.apply {
            rvMealType.apply {
                adapter = mAdapter
            }

            rvList.apply {
                adapter = mListAdapter
            }

            // The date label is set only here, from the clock at binding time.
            val date = DateTime()
            week = getWeek(date)
            val day = getDayOfWeek(date)
            tvTime.text = "${week}·${day}日"

            layoutNotReminded.setOnClickListener {
                NavHostFragment.findNavController(this@HomeMealFragment).navigate(R.id.flossyCardNotRequiredDialogFragment,Bundle().apply {
                    // Passes the latest statistics value, which is null if no fetch has finished
                    // yet.
                    putString("data",homeModel.statisticsMealValue.value)
                    putString("mealType",mealType)
                    putString("mealTypeValue",tvTitle.text.toString())
                })
            }

            viewMealType.setOnClickListener {
                NavHostFragment.findNavController(this@HomeMealFragment).navigate(R.id.modifyPlanFragment,Bundle().apply {
                    putInt("flossyCardType",2)
                })
            }

            // Reload resets tvNext and repeats the same statistics request for today that onResume
            // makes.
            empty.setOnReloadListener(object : LoadingTip.OnReloadListener {
                override fun reload() {
                    tvNext.updateViewState {
                        false
                    }
                    val time = formatDate(DateTime().millis)
                    homeModel.getStatisticsMealValue(time)
                }
            })

            // Registers the observers before onResume triggers the first fetch, so the first
            // result is not missed.
            doClick()
        }

    }

    fun doClick(){
        homeModel.statisticsMealValue.observeInFragment(this, Observer {
            mBinding?.apply {
                // A null value counts as no open plan, which hides all three views.
                viewMealType.updateVisible(it?.hasOpenPlan == true)
                viewTitle.updateVisible(it?.hasOpenPlan == true)
                rvMealType.updateVisible(it?.hasOpenPlan == true)
                when(it?.hasOpenPlan){
                    true ->{
                        when(it.mealCaptureSwitch){
                            true ->{
                                val nowTimeStr = formatDate("HH:mm") // 当前时间
                                val beginTimeStr = "07:00" // 开始时间
                                val endTimeStr = "10:00"   // 结束时间
                                val beginTime = convertDateTime("HH:mm",beginTimeStr)
                                val endTime = convertDateTime("HH:mm",endTimeStr)
                                val nowTime = convertDateTime("HH:mm",nowTimeStr)
                                // Both ends are inclusive: at 06:59 nowTime is before 07:00, so
                                // getMealTypes(0) is requested; at 07:00 or 10:00 neither test
                                // holds, so tvNext is updated instead.
                                if (nowTime.before(beginTime) or nowTime.after(endTime)) {
                                    homeModel.getMealTypes(0)
                                }else{
                                    tvNext.updateViewState {
                                        true
                                    }

                                }
                            }
                            else ->{
                                tvNext.updateViewState {
                                    false
                                }
                            }
                        }

                        // The meal types that come with the statistics are put into mAdapter once
                        // allMealTypes calls back.
                        it?.mealTypes?.let {list ->

                            MealTypesRequest(homeModel, this@HomeMealFragment, list).load()

                        }
                    }
                    else ->{
                        tvNext.updateViewState(0) {
                            false
                        }
                    }
                }
            }
        })

        homeModel.mealTypesValue.observeInFragment(this, Observer {
            // Deferred until the lifecycle is at least CREATED; a null list leaves both tvNext and
            // the adapter unchanged.
            lifecycleScope.launchWhenCreated {
                it.list?.let {
                    mBinding?.apply {
                        tvNext.updateViewState {
                            false
                        }
                    }
                    mAdapter.setList(it)
                }
            }
        })

        homeModel.mealTypeListValue.observeInFragment(this, Observer {
            lifecycleScope.launchWhenCreated {
                it.list?.let {
                    mListAdapter.setList(it)
                }
            }
        })
    }

    override fun initListener(binding: FragmentHomeMealBinding?) {
        binding?.tvNext?.let {
            // The listener is set once, so every tap goes through the shared 500 ms lock.
            it.setOnClickListener(DebouncedClickListener(ClickUnlockTask(), it, this))
        }
        // A new listener is built for each tap and invoked at once, so the debounce comes only
        // from the shared isClickLocked flag, not from the listener instance.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val item = adapter.data[position] as MealItemVOSDTO
            //异步防抖动
            val unlockTask = ClickUnlockTaskAdapter()
            val clickListener = MealItemClickListener(unlockTask, view, this, item, mAdapter)
            clickListener.onClick(view)
        }
    }

    /**
     * The title changes at once; the dishes arrive later through the mealTypeListValue observer.
     */
    fun switchMeal(mealType:String,meal:String){
        mBinding?.apply {
            tvTitle.text = meal
            val time = formatDate(DateTime().millis)
            homeModel.getMealList(time,mealType)
        }
    }

    /**
     * If any one of the three parts is empty, the first URL key is used; the second is used only
     * when all three are non-empty.
     */
    fun filterHasDataThenGo() {
        homeModel.hasDataMore { data ->
            // all three parts filled: open the recommendation page, otherwise the profile page
            if (data.dietaryPattern.isEmpty() || data.healthProfile.isEmpty() || data.mealPlan.isEmpty()) {
                navigateTo(com.tordetra.galnovan.R.id.webView, "url" to webUrls()["膳食画像"]?.buildUrl())
            } else {
                navigateTo(com.tordetra.galnovan.R.id.webView, "url" to webUrls()["膳食推荐"]?.buildUrl())
            }
        }
    }

    override fun onResume() {
        mBinding?.apply {
            // The statistics are requested again for today on every resume, so the screen reflects
            // changes made on other screens.
            val time = formatDate(DateTime().millis)
            homeModel.getStatisticsMealValue(time)
        }
        super.onResume()
    }

}

/**
 * Clears the shared lock; it is run on the background HandlerThread after the delay.
 */
private class ClickUnlockTask : java.lang.Runnable {
    override fun run() {
        isClickLocked = false
    }

}

/**
 * Debounces tvNext: the first tap sets the lock, and any tap during the next 500 ms does nothing.
 */
private class DebouncedClickListener(private val unlockTask: java.lang.Runnable,
                                     private val view: android.view.View,
                                     private val fragment: HomeMealFragment) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        if (!isClickLocked) {
            isClickLocked = true
            val thread = android.os.HandlerThread("doClick")
            thread.start()
            // Example: a tap at t=0 locks; the lock is cleared at t=500 ms and the temporary
            // thread then quits, so each accepted tap starts and ends its own thread.
            android.os.Handler(thread.looper).postDelayed({
                unlockTask.run()
                thread.quitSafely()
            }, 500)
            try {
                // Both callbacks end in filterHasDataThenGo; the opener first shows the dietary
                // dialog and goes there only after confirmation.
                fragment.dialogViewModel.judgeIsShowDietary(DietaryDialogOpener(fragment), DietaryFilterAction(fragment))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}

private class DietaryDialogOpener(private val fragment: HomeMealFragment) : () -> Unit {
    override fun invoke() {
        // The dialog is shown on the activity's fragment manager and gets DietaryConfirm as its
        // confirm action.
        DietaryPatternDialog(DietaryConfirm(fragment)::invoke).show(fragment.requireActivity().supportFragmentManager)
    }

}

private class DietaryConfirm(private val fragment: HomeMealFragment) {
    operator fun invoke() {
        fragment.filterHasDataThenGo()
    }

}

private class DietaryFilterAction(private val fragment: HomeMealFragment) : () -> Unit {
    override fun invoke() {
        fragment.filterHasDataThenGo()
    }

}

/**
 * Holds the list taken from the statistics value and sets exactly that list on mAdapter inside the
 * allMealTypes callback.
 */
private class MealTypesRequest(private val model: HomeViewModel, private val fragment: HomeMealFragment, private val list: List<MealItemVOSDTO>) {
    fun load() {
        list.apply {
            model.allMealTypes {
                fragment.mAdapter.setList(this@apply)
            }
        }
    }

}

/**
 * Handles the selection of one meal type under the same shared 500 ms lock as tvNext.
 */
private class MealItemClickListener(private val unlockTask: java.lang.Runnable,
                                    private val view: android.view.View,
                                    private val fragment: HomeMealFragment,
                                    private val item: MealItemVOSDTO,
                                    private val adapter: HomeMealFragmentMAdapter) : android.view.View.OnClickListener {
    override fun onClick(view: android.view.View?) {
        if (!isClickLocked) {
            isClickLocked = true
            val thread = android.os.HandlerThread("doClick")
            thread.start()
            android.os.Handler(thread.looper).postDelayed({
                unlockTask.run()
                thread.quitSafely()
            }, 500)
            try {
                // mealType is assigned before every row is refreshed and before switchMeal reads
                // it, so both see the new selection.
                fragment.mealType = item.mealType
                adapter.notifyItemRangeChanged(0, adapter.data.size)
                fragment.mBinding?.empty?.setLoadingTip(5)
                // Emptying the list and setting loading tip 5 first keeps the previous type's
                // dishes off screen while the new list loads.
                fragment.mListAdapter.setList(mutableListOf())
                fragment.switchMeal(fragment.mealType, item.meal)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

}

/**
 * Same unlock as ClickUnlockTask, used for meal-type taps.
 */
private class ClickUnlockTaskAdapter : java.lang.Runnable {
    override fun run() {
        isClickLocked = false
    }

}
