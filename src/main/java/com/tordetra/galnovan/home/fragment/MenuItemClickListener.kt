/*
 * Handles taps on home meal menu entries: a shared click lock drops taps for 500 ms, and the lock
 * is cleared by resetTask on a short-lived background thread. The tapped item's code is compared
 * against string resources to pick a route. Gate values read from fragment.dialogViewModel decide
 * whether a dialog is shown instead. Otherwise the item goes to filterItemCodeThenGo, which either
 * navigates at once or first fetches disease, allergen and taboo data. A null item opens the full
 * app list instead.
 */
package com.tordetra.galnovan.home.fragment

import android.os.Handler
import android.os.HandlerThread
import android.view.View
import androidx.lifecycle.Observer
import app.feature.home.core.util.NavControllerProvider
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.isClickLocked
import com.tordetra.galnovan.base.utils.showResIdToast as showMessage
import com.tordetra.galnovan.dialog.ChinaFlagFDialog
import com.tordetra.galnovan.dialog.DietaryPatternDialog
import com.tordetra.galnovan.dialog.MonthlyAnalysisReportDialog
import com.tordetra.galnovan.dialog.MotionDialog
import com.tordetra.galnovan.dialog.PowerConversionDialog
import com.tordetra.galnovan.dialog.SportHealthDialog
import com.tordetra.galnovan.dialog.SportsNotificationDialog
import com.tordetra.galnovan.home.FilterItemCodeShowPopAction as NoticeJudgeCallback
import com.tordetra.galnovan.http.home.HomeApi
import com.tordetra.galnovan.http.model.ListDTO
import com.tordetra.galnovan.http.model.UserIndexBean
import com.tordetra.galnovan.http.flowHttp

/**
 * Holds resetTask, the entry's item and the host fragment; the fragment supplies both view models,
 * the child fragment manager and the activity used as lifecycle owner.
 */
class MenuItemClickListener(
    private val resetTask: Runnable,
    private val view: View,
    private val item: ListDTO?,
    private val fragment: HomeMealFragment
) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        if (isClickLocked) {
            return
        }
        isClickLocked = true

        // A new HandlerThread is started on each accepted tap, so resetTask runs off the main
        // thread and writes the shared lock from there.
        val handlerThread = HandlerThread("doClick")
        handlerThread.start()
        val doClickHandler = Handler(handlerThread.looper)
        // 500ms 后解除点击锁定
        doClickHandler.postDelayed({
            resetTask.run()
            // The thread is quit after the reset so that each accepted tap leaves no looper
            // running.
            handlerThread.quitSafely()
        }, 500)
        // The reset was posted before this block, so the lock still reopens when a `!!` on an
        // unset LiveData value or any other exception is caught here.
        try {
            if (item != null) {
                val home = fragment.dialogViewModel
                val fragmentManager = fragment.childFragmentManager
                val activity = fragment.requireActivity()
                if (item.code == getStringById(2131886501)) {
                    // When the flag is true this check is skipped, and because this code appears
                    // in no later branch, the tap ends in the final else and opens item.url.
                    if (!home.chinaMeadicalIsActived.value!!) {
                        ChinaFlagFDialog(home).show(fragmentManager)
                        return
                    }
                }

                // With the staff button enabled the tap falls through to the final else, like the
                // code above.
                if (item.code == getStringById(2131886512) && !home.staffBtnState.value!!.enabled) {
                    MonthlyAnalysisReportDialog(home).show(fragmentManager)
                    return
                }
                if (item.code == getStringById(2131886518)) {
                    // Only a disabled sport button is intercepted; an enabled one falls through to
                    // the final else.
                    if (!home.sportBtnState.value!!.enabled) {
                        // A notice dialog takes priority when a notice is present and its state is
                        // false; in every other case MotionDialog is shown.
                        if (home.checkHasNotice.value != null && !home.checkHasNotice.value!!.state) {
                            //显示提示
                            SportsNotificationDialog(
                                home.checkHasNotice.value?.content,
                                NoticeJudgeCallback(
                                    home,
                                    home,
                                    fragmentManager
                                )
                            ).show(fragmentManager)
                            return
                        }
                        MotionDialog(home)
                            .show(fragmentManager)
                        return
                    }
                }

                // This entry always opens PowerConversionDialog, with no gate.
                if (item.code == getStringById(2131886515)) {
                    PowerConversionDialog().show(fragmentManager)
                } else if (item.code == getStringById(2131886519) ||
                    item.code == getStringById(2131886520) ||
                    item.code == getStringById(2131886521) ||
                    item.code == getStringById(2131886522) ||
                    item.code == getStringById(2131886523) ||
                    item.code == getStringById(2131886517)
                ) {
                    val code: String = item.code
                    val url: String = item.url

                    // 有提示信息先弹框
                    if (home.checkHasNotice.value != null && !home.checkHasNotice.value!!.state) {
                        // MenuSportJump receives the url, code, fragment and item, so it can go on
                        // with the jump after the notice.
                        SportsNotificationDialog(
                            home.checkHasNotice.value?.content,
                            MenuSportJump(
                                home,
                                home,
                                url,
                                activity,
                                fragmentManager,
                                code,
                                fragment,
                                item
                            )
                        ).show(fragmentManager)
                        return
                    }

                    //运动习惯检测
                    if (home.sportEnabledState.value!!.enabled == 0) {
                        val sportEnable = home.sportEnabledState.value
                        val flag = sportEnable?.flag
                        if (flag == 2 || flag == 5 || flag == 8 || flag == 9) {
                            SportHealthDialog(home).show(fragmentManager)
                        } else if ((flag == 3 || flag == 4)) {
                            // Example: flag 3 with newSportUser true and a code other than the
                            // 2131886517 one gives the 2131886633 string followed by
                            // "?type=1&source=sport". If the user is not new and hasChanged is
                            // true, the health dialog is shown instead.
                            if (sportEnable!!.newSportUser || !sportEnable.hasChanged) {
                                val targetUrl =
                                    if (code == getStringById(2131886517)) getStringById(
                                        2131886633
                                    ) + "?type=${if (sportEnable.flag == 3) 1 else 2}&source=sport&fromName=subhome" else getStringById(
                                        2131886633
                                    ) + "?type=${if (sportEnable.flag == 3) 1 else 2}&source=sport"
                                filterItemCodeThenGo(item, targetUrl)
                            } else {
                                SportHealthDialog(home).show(fragmentManager)
                            }
                        } else if (flag == 1 || flag == 6 || flag == 7) {
                            if (sportEnable!!.flag != 1) {
                                sportEnable.flag
                            }
                            // The code 2131886517 adds "&fromName=subhome", the same as the flag
                            // 3/4 branch.
                            val targetUrl =
                                if (code == getStringById(2131886517)) getStringById(
                                    2131886633
                                ) + "?type=${if (sportEnable.flag == 3) 1 else 2}&source=sport&fromName=subhome" else getStringById(
                                    2131886633
                                ) + "?type=${if (sportEnable.flag == 3) 1 else 2}&source=sport"
                            filterItemCodeThenGo(item, targetUrl)
                        } else {
                            // Flags outside the listed values, including a null flag, open url
                            // with "?first:false" appended.
                            filterItemCodeThenGo(item, url + "?first:false")
                        }
                    } else {
                        filterItemCodeThenGo(item, url)
                    }
                    // Observers this activity registered on an earlier tap are removed first, so
                    // repeated taps do not stack observers.
                    home.codeSuccessState.removeObservers(activity)
                    val inner = MenuItemObserver(url, fragment, item)
                    // LiveData replays its current value to a new observer. If that value is
                    // already true, the replayed true is dropped, so MenuItemObserver only sees
                    // later changes; a false current value is still passed on.
                    var skipStale = home.codeSuccessState.value == true
                    val observer = Observer<Boolean> { v -> if (skipStale) skipStale = false else inner.onChanged(v) }
                    home.codeSuccessState.observe(
                        activity,
                        observer
                    )
                } else if (item.code == getStringById(2131886524) ||
                    item.code == getStringById(2131886502) ||
                    item.code == getStringById(2131886503) ||
                    item.code == getStringById(2131886504)
                ) {
                    // Both dietary groups first require isShouldPullData; if it is false, a toast
                    // is shown and nothing opens.
                    if (!home.isShouldPullData.value!!) {
                        2131886202.showMessage()
                        return
                    }
                    // When dietary data exists, a choice dialog is shown whose action is built
                    // from the item; without data the item opens directly.
                    if (home.isHasDietaryData.value!!) {
                        //饮食记录
                        DietaryPatternDialog(
                            MenuUrlAction(
                                item,
                                fragment,
                                item
                            )
                        ).show(fragmentManager)
                    } else {
                        filterItemCodeThenGo(item, item.url)
                    }
                } else if (item.code == getStringById(2131886505) ||
                    item.code == getStringById(2131886506) ||
                    item.code == getStringById(2131886507)
                ) {
                    // This group has the same gates as the one above and differs only in handing
                    // MenuPathAction to the dialog.
                    if (!home.isShouldPullData.value!!) {
                        2131886202.showMessage()
                        return
                    }
                    if (home.isHasDietaryData.value!!) {
                        //饮食记录
                        DietaryPatternDialog(
                            MenuPathAction(
                                item,
                                fragment,
                                item
                            )
                        ).show(fragmentManager)
                    } else {
                        filterItemCodeThenGo(item, item.url)
                    }
                } else {
                    filterItemCodeThenGo(item, item.url)
                }
            } else {
                // The app list opens only once menuListAll holds a list; while it is null, the tap
                // does nothing.
                val items: List<UserIndexBean>? = fragment.homeModel.menuListAll.value
                if (items != null) {
                    NavControllerProvider.navigate(fragment, R.id.myAppsListFragment, "userIndexBeans" to items)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 部分入口需先请求接口，再跳转
    private fun filterItemCodeThenGo(item: ListDTO, url: String) {
        // The request runs inside homeModel.http, and its result is collected there.
        val homeModel = fragment.homeModel
        // These codes request the life investigation list first; MenuImageCheck then opens the
        // dietary portrait page while disease, allergens or taboo is unset, else url.
        if (item.code == getStringById(2131886502) ||
            item.code == getStringById(2131886506) ||
            item.code == getStringById(2131886516)
        ) {
            homeModel.http {
                homeModel.flowHttp(HomeApi) { getCurDiseaseAllergensTaboo() }
                    .collect {
                        // Each emitted result goes to a new MenuImageCheck, which is invoked as a
                        // function with the fragment, item and url.
                        MenuImageCheck(fragment, item, url)(it)
                    }
            }
        } else {
            // All other codes go straight to goToImpl with the url given by the caller, which may
            // already carry query parameters.
            fragment.goToImpl(item, url)
        }
    }
}
