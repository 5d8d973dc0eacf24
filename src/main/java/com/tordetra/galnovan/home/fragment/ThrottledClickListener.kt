/*
 * Handles taps on home sports menu items. It takes a shared click lock, schedules the supplied
 * runnable on a short-lived background thread, then uses the item's code to choose between a
 * gating dialog, a server call first, or direct navigation to the item's page. A null item opens
 * the full menu screen instead. Routing reads LiveData state from the fragment's dialogViewModel
 * (notice, button, sport-enabled and dietary states) and uses its homeModel; codes are matched
 * against string resources. For the sport-type codes it also re-registers an observer on
 * codeSuccessState, so a later success can navigate.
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
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.dialog.ChinaFlagFDialog
import com.tordetra.galnovan.dialog.DietaryPatternDialog
import com.tordetra.galnovan.dialog.MonthlyAnalysisReportDialog
import com.tordetra.galnovan.dialog.MotionDialog
import com.tordetra.galnovan.dialog.PowerConversionDialog
import com.tordetra.galnovan.dialog.SportHealthDialog
import com.tordetra.galnovan.dialog.SportsNotificationDialog
import com.tordetra.galnovan.home.FilterItemCodeShowPopAction as JudgeFlowGoNotice
import com.tordetra.galnovan.http.model.ListDTO
import com.tordetra.galnovan.http.model.UserIndexBean

/**
 * runnable is posted on every click that gets past the lock, before any routing, so it runs even
 * when a dialog opens, a branch returns or an exception is caught; a null dto selects the
 * menu-screen path.
 */
class ThrottledClickListener(
    private val runnable: Runnable,
    private val view: View,
    private val dto: ListDTO?,
    private val fragment: HomeSportsFragment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // While the shared lock is set, every click returns at once; it is set here before any
        // work, so a second tap during routing is dropped.
        if (isClickLocked) return
        isClickLocked = true

        // A new HandlerThread is created per click, so runnable runs on that thread's looper, off
        // the main thread.
        val handlerThread = HandlerThread("doClick")
        handlerThread.start()
        val doClickHandler: Handler = Handler(handlerThread.getLooper())
        doClickHandler.postDelayed(runnable, 500)
        // Both messages fall due at the same time, and a Handler runs equal-time messages in the
        // order they were posted, so runnable runs before quitSafely ends the looper.
        doClickHandler.postDelayed({ handlerThread.quitSafely() }, 500)


        // Each return below only leaves this method; the delayed runnable still runs.
        try {
            if (dto != null) {
                val model = fragment.dialogViewModel
                val fm = fragment.childFragmentManager
                val activity = fragment.requireActivity()
                // When chinaMeadicalIsActived is true, this gate is passed and, because this code
                // is in none of the later lists, the click ends in the plain dto.url routing at
                // the bottom; a null value throws at !! and is caught below.
                if (dto.code == getStringById(2131886501)) {
                    if (!model.chinaMeadicalIsActived.value!!) {
                        return ChinaFlagFDialog(model).show(fm)
                    }
                }
                if (dto.code == getStringById(2131886512)) {
                    // Same pattern: a disabled staff button shows the report dialog, while an
                    // enabled one falls through to plain navigation.
                    if (!model.staffBtnState.value!!.enabled) {
                        return MonthlyAnalysisReportDialog(model).show(fm)
                    }
                }
                if (dto.code == getStringById(2131886518)) {
                    if (!model.sportBtnState.value!!.enabled) {


                        // A notice that is non-null with state false outranks the motion dialog;
                        // JudgeFlowGoNotice receives the view model in both parameters plus the
                        // fragment manager, to continue after the notice.
                        if (model.checkHasNotice.value != null && !model.checkHasNotice.value!!.state) {
                            SportsNotificationDialog(
                                model.checkHasNotice.value?.content,
                                JudgeFlowGoNotice(model, model, fm)
                            ).show(fm)
                            return
                        }

                        MotionDialog(model).show(fm)
                        return
                    }
                }
                // This code always opens the power dialog, with no state check.
                if (dto.code == getStringById(2131886515)) {
                    PowerConversionDialog().show(fm)
                    return
                }
                if (dto.code == getStringById(2131886519)
                    || dto.code == getStringById(2131886520)
                    || dto.code == getStringById(2131886521)
                    || dto.code == getStringById(2131886522)
                    || dto.code == getStringById(2131886523)
                    || dto.code == getStringById(2131886517)
                ) {
                    // url holds the item code, not an address; it is compared with resource
                    // 2131886517 to pick the fromName suffix, while url1 is the page address.
                    var url = dto.code
                    val url1: String = dto.url


                    // An unconfirmed notice takes priority. JudgeFlowLambda carries both the
                    // code and dto.url so it can continue after confirmation.
                    if (model.checkHasNotice.value != null && !model.checkHasNotice.value!!.state) {
                        SportsNotificationDialog(
                            model.checkHasNotice.value?.content,
                            JudgeFlowLambda(model, model, url1, activity, fm, url, fragment, dto)
                        ).show(fm)
                        return
                    }


                    // 先检查当前的状态
                    val bean = model.sportEnabledState.value!!
                    // Only when enabled is 0 does flag decide the outcome; any other value routes
                    // straight to url1 below.
                    if (bean.enabled == 0) {
                        when (bean.flag) {
                            // These flags show the sport health dialog and then still reach the
                            // observer registration after the when.
                            2, 5, 8, 9 -> SportHealthDialog(model).show(fm)
                            3, 4 -> {
                                // For flags 3 and 4, a user who is not new and whose state changed
                                // gets the dialog; otherwise a jump URL is built.
                                if (!bean.newSportUser && bean.hasChanged) {
                                    SportHealthDialog(model).show(fm)
                                } else {
                                    // type is 1 for flag 3 and 2 for flag 4; for example, flag 4
                                    // with code equal to resource 2131886517 gives
                                    // "?type=2&source=sport&fromName=subhome", which is appended
                                    // to resource 2131886633.
                                    val endString =
                                        if (url == getStringById(2131886517)) "?type=" + (if (bean.flag == 3) 1 else 2) + "&source=sport&fromName=subhome" else "?type=" + (if (bean.flag == 3) 1 else 2) + "&source=sport"
                                    val jumpUrl =
                                        getStringById(2131886633) + endString
                                    val homeModel = fragment.homeModel
                                    // These three codes go through homeModel.http, so
                                    // FilterItemCodeHttpLambda calls the server first and
                                    // ResultRouteLambda routes to jumpUrl; every other code
                                    // navigates at once via goToImpl.
                                    if (dto.code == getStringById(2131886502)
                                        || dto.code == getStringById(2131886506)
                                        || dto.code == getStringById(2131886516)
                                    ) {
                                        homeModel.http {
                                            FilterItemCodeHttpLambda(homeModel, fragment, dto, jumpUrl)
                                        }
                                    } else {
                                        fragment.goToImpl(dto, jumpUrl)
                                    }
                                }
                            }
                            1, 6, 7 -> {
                                bean.flag == 1 || bean.flag == 3
                                // Here flag is 1, 6 or 7, never 3, so type is always 2.
                                val endString =
                                    if (url == getStringById(2131886517)) "?type=" + (if (bean.flag == 3) 1 else 2) + "&source=sport&fromName=subhome" else "?type=" + (if (bean.flag == 3) 1 else 2) + "&source=sport"
                                val jumpUrl =
                                    getStringById(2131886633) + endString
                                val homeModel = fragment.homeModel
                                if (dto.code == getStringById(2131886502)
                                    || dto.code == getStringById(2131886506)
                                    || dto.code == getStringById(2131886516)
                                ) {
                                    homeModel.http {
                                        FilterItemCodeHttpLambda(homeModel, fragment, dto, jumpUrl)
                                    }
                                } else {
                                    fragment.goToImpl(dto, jumpUrl)
                                }
                            }
                            else -> {
                                // Other flags reuse the item's own address with a literal
                                // "?first:false" suffix instead of the resource base.
                                val jumpUrl = url1 + "?first:false"
                                val homeModel = fragment.homeModel
                                if (dto.code == getStringById(2131886502)
                                    || dto.code == getStringById(2131886506)
                                    || dto.code == getStringById(2131886516)
                                ) {
                                    homeModel.http {
                                        FilterItemCodeHttpLambda(homeModel, fragment, dto, jumpUrl)
                                    }
                                } else {
                                    fragment.goToImpl(dto, jumpUrl)
                                }
                            }
                        }
                    } else {
                        val homeModel = fragment.homeModel
                        if (dto.code == getStringById(2131886502)
                            || dto.code == getStringById(2131886506)
                            || dto.code == getStringById(2131886516)
                        ) {
                            homeModel.http {
                                FilterItemCodeHttpLambda(homeModel, fragment, dto, url1)
                            }
                        } else {
                            fragment.goToImpl(dto, url1)
                        }
                    }


                    // removeObservers drops every codeSuccessState observer tied to the activity,
                    // so repeated clicks leave only one; this point follows every enabled/flag
                    // branch, but the notice return skips it.
                    model.codeSuccessState.removeObservers(activity)
                    val inner = NavigateOnSuccessObserver(url1, fragment, dto)
                    // LiveData delivers the current value to a new observer once the activity is
                    // started; if that value is already true, skipStale swallows that first
                    // delivery. Example: the value is true now, so the first true is ignored and a
                    // later true is forwarded to NavigateOnSuccessObserver.
                    var skipStale = model.codeSuccessState.value == true
                    val observer = Observer<Boolean> { v ->
                        if (skipStale) skipStale = false else inner.onChanged(v)
                    }
                    model.codeSuccessState.observe(
                        activity,
                        observer
                    )
                } else {
                    // 部分编码需先确认数据状态
                    if (dto.code == getStringById(2131886524)
                        || dto.code == getStringById(2131886502)
                        || dto.code == getStringById(2131886503)
                        || dto.code == getStringById(2131886504)
                    ) {
                        // A false isShouldPullData shows toast 2131886202 and stops; existing
                        // dietary data opens the dialog, whose action continues; otherwise the
                        // click falls through to the normal routing at the end.
                        if (!model.isShouldPullData.value!!) {
                            showToast(2131886202)
                            return
                        }
                        if (model.isHasDietaryData.value!!) {
                            DietaryPatternDialog(OpenItemUrlAction(dto, fragment, dto)).show(fm)
                            return
                        }
                    } else if (dto.code == getStringById(2131886505)
                        || dto.code == getStringById(2131886506)
                        || dto.code == getStringById(2131886507)
                    ) {
                        if (!model.isShouldPullData.value!!) {
                            showToast(2131886202)
                            return
                        }
                        if (model.isHasDietaryData.value!!) {
                            // This second code group differs only in using OpenItemUrlAction2 as
                            // the dialog's action.
                            DietaryPatternDialog(OpenItemUrlAction2(dto, fragment, dto)).show(fm)
                            return
                        }
                    }
                    // Reached by every non-sport code not stopped above, including gated codes
                    // whose gates passed.
                    val url: String = dto.url
                    val homeModel = fragment.homeModel
                    if (dto.code == getStringById(2131886502)
                        || dto.code == getStringById(2131886506)
                        || dto.code == getStringById(2131886516)
                    ) {
                        homeModel.http {
                            FilterItemCodeHttpLambda(homeModel, fragment, dto, url)
                        }
                    } else {
                        fragment.goToImpl(dto, url)
                    }
                }
            } else {
                // A null dto opens the menu service screen with all menu entries passed under
                // "userIndexBeans"; when the list is null, nothing happens.
                val menuCfgLd = fragment.homeModel.menuListAll.value as List<UserIndexBean>?

                if (menuCfgLd != null) {
                    NavControllerProvider.navigate(fragment, R.id.menuServiceFragment, "userIndexBeans" to menuCfgLd)
                }
            }

        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

}
