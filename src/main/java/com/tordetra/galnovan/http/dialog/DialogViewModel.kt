/*
 * Groups the dialog-related server queries behind one view model. Most methods start a request
 * inside `http`, build it with `flowHttp` on `dialogApi`, and collect each result into one of the
 * `MutableLiveData` fields for observers, into a callback the caller passes in, or into a helper
 * such as `markCodeSuccess`. Some fields have more than one writer. `isShouldPullData` and
 * `isHasDietaryData` are set both by their own query methods and by `judgeIsShowDietary`, which
 * then reads them back to choose a branch. `getNation` keeps the nation list in `native`, so later
 * calls can skip the request.
 */
package com.tordetra.galnovan.http.dialog

import androidx.lifecycle.MutableLiveData
import app.model.ChinaResultBean
import app.model.DietaryModeBean
import app.model.DietaryPayBean
import app.model.SportBtnStateBean
import app.model.SportEnabledStateBean
import app.model.StaffBtnStateBean
import app.model.StrengthBean
import com.tordetra.galnovan.base.utils.formatDate
import com.tordetra.galnovan.base.viewModel.BaseViewModel
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp
import com.tordetra.galnovan.http.model.CheckHasNotice
import com.tordetra.galnovan.http.model.NativeBean
import com.tordetra.galnovan.http.model.SportRecordBean
import kotlinx.coroutines.async

class DialogViewModel : BaseViewModel() {

    var isShowActivityStrength = MutableLiveData<Boolean>()

    var strengthContent = MutableLiveData<List<StrengthBean>>()

    var savedStrengthCode = MutableLiveData<String>()

    /**
     * Written by `getHasData` and `judgeIsShowDietary`, so it holds whichever of their results
     * arrived last.
     */
    var isHasDietaryData = MutableLiveData<Boolean>()

    /**
     * Written by `pullDietaryData` and `judgeIsShowDietary`, both through `loadDietaryData`.
     */
    var isShouldPullData = MutableLiveData<Boolean>()

    var currentMode = MutableLiveData<String>()

    var queryDietaryContent = MutableLiveData<DietaryModeBean>()

    /**
     * Cache for `getNation`. A null or empty list makes it request again, and a non-empty list is
     * handed back without a request.
     */
    var native = MutableLiveData<List<NativeBean>>()

    var chinaMeadicalIsActived = MutableLiveData<Boolean>()

    var chinaResultBean = MutableLiveData<ChinaResultBean>()

    var staffBtnState = MutableLiveData<StaffBtnStateBean>()

    /**
     * Written by getSportBtnState.
     */
    var sportBtnState = MutableLiveData<SportBtnStateBean>()

    var sportEnabledState = MutableLiveData<SportEnabledStateBean>()

    var closeDiseaseTipResult = MutableLiveData<Boolean>()

    var codeSuccessState = MutableLiveData<Boolean>()

    var dietaryPayBean = MutableLiveData<DietaryPayBean>()

    var checkHasNotice = MutableLiveData<CheckHasNotice>()

    var sportRecordBean = MutableLiveData<SportRecordBean>()

    /**
     * 提交关闭疾病提示
     */
    fun postCloseDiseaseTips() {
        http {
            // The response goes to `onCloseDiseaseTipsPosted`, not to `closeDiseaseTipResult`,
            // which no shown method writes.
            flowHttp(dialogApi) { closeDiseaseTipsRequest() }
                .collect { onCloseDiseaseTipsPosted(it) }
        }
    }

    /**
     * 查询饮食订阅是否开放
     */
    fun getDietaryPayIsOpen() {
        http {
            flowHttp(dialogApi) { dietaryPayIsOpenRequest() }
                .collect { dietaryPayBean.value = it }
        }
    }


    /**
     * 查询用户饮食的方案
     */
    fun getCurrentMode() {
        http {
            flowHttp(dialogApi) { currentModeRequest() }
                .collect { currentMode.value = it }
        }
    }

    /**
     * 查询我的方案
     */
    fun getMyMode() {
        http {
            // `true` is passed here and in `getNation` only; the other calls use the default.
            flowHttp(dialogApi, true) { myModeRequest() }
                .collect { queryDietaryContent.value = it }
        }
    }

    /**
     * 判断用户是否有对应的饮食数据
     */
    fun getHasData() {
        http {
            flowHttp(dialogApi) { hasDataRequest() }.collect { isHasDietaryData.value = it }
        }
    }

    /**
     * 判断拉取饮食数据的方案
     */
    fun pullDietaryData() {
        http {
            flowHttp(dialogApi) { loadDietaryData() }.collect { isShouldPullData.value = it }
        }
    }


    /**
     * 查询运动方案按钮状态
     */
    fun getSportSolutionBtnState (){
        http {
            flowHttp(dialogApi) { getSportSolutionBtnState() }.collect { storeSportSolutionBtnState(it) }
        }
    }

    /**
     * 判断饮食弹窗
     */
    fun judgeIsShowDietary(show: () -> Unit, jumpTo: () -> Unit) {
        http {
            val job1 = async {
                // Both `async` blocks start before either is awaited, so the two requests run at
                // the same time inside the same `http` block.
                flowHttp(dialogApi) { loadDietaryData() }.collect { isShouldPullData.value = it }
            }
            val job2 = async {
                flowHttp(dialogApi) { hasDataRequest() }.collect { isHasDietaryData.value = it }
            }
            // The branch below must not run until both results have been collected, so the order
            // of the two awaits does not matter.
            job1.await()
            job2.await()
            // Only two exact `true` values lead to `show`. A `false` or a null on either side goes
            // to `jumpTo`. For example, pull = true and has = false gives `jumpTo`.
            if (isShouldPullData.value == true && isHasDietaryData.value == true) {
                show()
            } else {
                jumpTo()
            }
        }
    }

    /**
     * 保持用户饮食的方式
     */
    fun saveDietaryMode(currentMode: String,modeId: String,block: (Boolean) -> Unit) {
        http {
            // The `currentMode` parameter shadows the field. The request sends the argument, and
            // the field is not updated here.
            flowHttp(dialogApi) { saveDietaryModeRequest(currentMode, modeId) }
                .collect { block(it) }
        }
    }

    /**
     * 用户操作计数增加
     */
    fun userOperincr() {
        http {
            // The response value is ignored, and any result only calls `markCodeSuccess`.
            // `saveSportModuleByUser` does the same.
            flowHttp(dialogApi) { increaseUserOperCount() }
                .collect { markCodeSuccess() }
        }
    }

    /**
     * 判断运动方案是否展示
     */
    fun isShowStrength() {
        http {
            flowHttp(dialogApi) { loadStrengthFlag() }.collect { isShowActivityStrength.value = it }
        }
    }

    /**
     * 查询运动记录
     */
    fun getSportRecord(date: String = System.currentTimeMillis().formatDate()) {
        // The default date is formatted from the current time at each call. Passing a string fixes
        // the day that is queried.
        http {
            flowHttp(dialogApi, action = "getSportRecord") { requestSportRecord(date) }
                .collect { sportRecordBean.value = it }
        }
    }

    /**
     * 查询用户的运动方案内容
     */
    fun getStrengthContent() {
        http {
            flowHttp(dialogApi) { loadStrengthContent() }
                .collect { strengthContent.value = it }
        }
    }

    /**
     * 提交用户的运动方案内容
     */
    fun saveStrengthContent(strengthCode: String, block: (String) -> Unit) {
        http {
            // The callback gets the response string, and `savedStrengthCode` is not written here.
            flowHttp(dialogApi) { saveStrengthContentRequest(strengthCode) }
                .collect { block(it) }
        }
    }

    /**
     * 保存用户的运动模块
     */
    fun saveSportModuleByUser() {
        http {
            flowHttp(dialogApi) { saveSportModuleRequest() }
                .collect { markCodeSuccess() }
        }
    }

    /**
     * 查询员工按钮状态
     */
    fun getStaffBtnState() {
        http {
            flowHttp(dialogApi) { requestStaffBtnState() }
                .collect { staffBtnState.value = it }
        }
    }

    /**
     * 查询运动按钮状态
     */
    fun getSportBtnState() {
        http {
            flowHttp(dialogApi) { requestSportBtnState() }.collect { sportBtnState.value = it }
        }
    }

    /**
     * 查询是否有消息
     */
    fun checkHasNotice() {
        http {
            flowHttp(dialogApi) { checkHasNotice() }
                .collect { checkHasNotice.value = it }
        }
    }

    /**
     * 查询运动功能是否开启
     */
    fun getSportEnableState() {
        http {
            flowHttp(dialogApi, action = "getSportEnableState") { getSportEnableState() }
                .collect { sportEnabledState.value = it }
        }
    }

    /**
     * 获取检测结果信息
     */
    fun getVmChainResultFlag() {
        http {
            flowHttp(dialogApi) { loadChinaResult() }
                .collect { applyChinaResult(it) }
        }
    }

    /**
     * 国家统计代码
     */
    fun getNation(block: (List<NativeBean>)  -> Unit = {}) {
        // Callers that arrive before the first response is stored each start their own request.
        if (native.value.isNullOrEmpty()) {
            http {
                flowHttp(dialogApi, true) { requestNationList() }
                    .collect {
                        // The list is stored before the callback runs, so a later call takes the
                        // cached branch.
                        native.value = it
                        block(it)
                    }
            }
        } else {
            // The `!!` holds because this branch runs only when the value was non-null and
            // non-empty at the check.
            block(native.value!!)
        }
    }

    /**
     * 查询当前是否是休息日的接口
     */
    fun checkIsRestDay(block: (Boolean) -> Unit) {
        http {
            // The Boolean goes straight to the caller, and no field keeps it.
            flowHttp(dialogApi, action = "checkIsRestDay") { checkIsRestDay() }.collect { block(it) }
        }
    }
}
