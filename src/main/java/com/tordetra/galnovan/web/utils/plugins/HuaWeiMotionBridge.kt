/*
 * Connects web page requests to Huawei health services: authorization and its cancellation, live
 * heart-rate capture and the upload of the captured samples. Authorization runs through an
 * activity-result launcher whose handler reads backName, so getHuaWeiAuthorization must store the
 * request before launching. startGetHeartRate clears heartRateList and registers a listener that
 * fills it; endHeartRate unregisters and passes the list to MotionViewModel in a HeartRateBean.
 * Results go back to the page through invokeJsCallback, which takes the callback name from the
 * JSON string the page sent.
 */
package com.tordetra.galnovan.web.utils.plugins

import androidx.lifecycle.ViewModelProvider
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import com.huawei.hihealthkit.data.store.HiRealTimeListener as HealthDataListener
import app.model.HeartRate
import app.model.HeartRateBean
import app.net.SettingsHolder
import app.webview.bridge.WebActivityHandler
import app.webview.bridge.callJsFunctionOrLog
import com.tordetra.galnovan.R
import com.tordetra.galnovan.base.utils.formatDate
import com.tordetra.galnovan.base.utils.formatDateTime
import com.tordetra.galnovan.base.utils.getApplicationInstance
import com.tordetra.galnovan.base.utils.getStringById
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.showToast
import com.tordetra.galnovan.base.utils.showToastMessage as showToastText
import com.tordetra.galnovan.http.motion.MotionViewModel
import com.tordetra.galnovan.web.WebFragment
import com.tordetra.galnovan.web.utils.WebScriptBridge
import java.util.Date
import org.joda.time.DateTime
import org.json.JSONObject

/**
 * The fragment and the result launcher are both taken from scriptBridge when the object is built,
 * so hmsUtils must already hold its activity at that point.
 */
class HuaWeiMotionBridge(private val scriptBridge: WebScriptBridge) : WebActivityHandler {

    private val fragment: WebFragment = scriptBridge.fragment
    /**
     * Raw JSON request string of the pending authorization; the result handler reads it with !!,
     * so a result arriving before any request would throw.
     */
    private var backName: String? = null
    /**
     * Samples gathered between startGetHeartRate and endHeartRate.
     */
    private val heartRateList: MutableList<HeartRate> = mutableListOf()

    /**
     * Scoped to the activity, so the same instance is shared by anything else using that
     * activity's ViewModelProvider; NONE means the first access should happen on a single thread.
     */
    val motionViewModel: MotionViewModel by lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(fragment.requireActivity()).get(MotionViewModel::class.java)
    }

    /**
     * Null when hmsUtils has no activity. The handler reads backName, so getHuaWeiAuthorization
     * must set it before launching. A result without data gets no H5 callback.
     */
    private val huaWeiMotionResult = scriptBridge.hmsUtils.activity?.let { activity ->
        activity.activityResultRegistry.register("huaWeiMotion", StartActivityForResult()) { result ->
            result.data?.let {
                scriptBridge.hmsUtils.handleAuthorizationResult(it) { status ->
                    if (status) {
                        //授权成功，返回给H5成功
                        syncMessToSystem("1", backName!!)
                        showToastText(getStringById(R.string.config_huaWeiAuthorizeSuccessful))
                        SettingsHolder.settings.huaWeiAuthorized = "true"
                    } else {
                        showToastText(getStringById(R.string.config_huaWeiAuthorizationFailed))
                        // A refusal skips the save and answers the page directly with an empty
                        // string.
                        invokeJsCallback(backName!!, "")
                    }
                }
            }
        }
    }

    /**
     * Page messages are not handled here; every action comes through the public methods.
     */
    override fun onJsMessage(data: String) {}

    /**
     * 华为取消授权
     */
    fun cancelHuaWeiAuthorization(back: String) {
        fragment.requireActivity().runOnUiThread {
            // Both branches send state "2", so the page is answered whether or not cancellation
            // worked; only success updates the stored flag and shows a toast.
            scriptBridge.hmsUtils.cancelAuthorization { status ->
                if (status) {
                    //取消成功，返回给H5成功
                    syncMessToSystem("2", back)
                    showToastText(getStringById(R.string.config_huaWeiAuthorizationCanceled))
                    SettingsHolder.settings.huaWeiAuthorized = "false"
                } else {
                    syncMessToSystem("2", back)
                }
            }
        }
    }

    /**
     * 华为结束 数据拉取
     */
    fun endHeartRate(data: String) {
        try {
            // As in startGetHeartRate, the second block does the work; the first is empty here, so
            // nothing happens in the other case.
            scriptBridge.hmsUtils.checkAuthorization({

            }, {
                // The page must send startTime and endTime as millisecond longs and an activityId;
                // a missing key throws JSONException.
                val json = JSONObject(data)
                val startTime = json.getLong("startTime")
                val endTime = json.getLong("endTime")
                val activityId = json.getString("activityId")

                scriptBridge.hmsUtils.unregisterRealTimeListener(object : HealthDataListener {
                    override fun onChange(resultCode: Int, value: String) {
                    }

                    // The unregister outcome is only logged.
                    override fun onResult(errorCode: Int) {
                        logError("心率权限 $errorCode", "心率数据： 33333 ")
                    }
                })

                // Pulling starts straight away, without waiting for onResult of the unregister
                // call.
                pullHeartRateData(startTime, endTime, activityId)
            })
        } catch (ex: Exception) {
            logError("心率权限 $ex", "心率数据： 33333 ")
        }
    }

    /**
     * 华为心跳数据拉取
     */
    fun pullHeartRateData(startTime: Long, endTime: Long, activityId: String) {
        // Start and end are sent as formatted date-time strings together with the collected
        // samples.
        val bean = HeartRateBean(
            heartRateList,
            activityId,
            formatDateTime(startTime),
            formatDateTime(endTime)
        )
        motionViewModel.pullHeartRateDate(bean)
    }

    /**
     * 检查华为应用是否安装
     */
    fun checkHuaWeiApps(block: () -> Unit) {
        val packageInfoList = getApplicationInstance().packageManager.getInstalledPackages(0)
        val healthApp = packageInfoList.find {
            it.packageName == "com.huawei.health"
        }
        val hwIdApp = packageInfoList.find {
            it.packageName == "com.huawei.hwid"
        }

        // The health app is checked first, so with both apps missing only its toast appears and
        // block is not run.
        if (null == healthApp) {
            showToast(R.string.config_pleaseInstallHuaWeiHealthApp, 1)
        } else if (null == hwIdApp) {
            showToast(R.string.config_pleaseInstallHuaWeiHwIdApp, 1)
        } else {
            block()
        }
    }

    /**
     * 将运动记录上传到服务器
     */
    fun postActivityRecordsToService() {
        try {
            val time = Date().time
            // Re-parsing the formatted date of now drops the time of day, so the window runs from
            // that instant up to now. Any parse error is logged.
            val startTime = DateTime(formatDate(time)).millis
            val endTime = time

            // The completion callback is empty, so nothing is reported back after the upload.
            scriptBridge.hmsUtils.fetchMotionDataThenNext(startTime, endTime) {}
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * 华为健康开始获取心率数据
     */
    fun startGetHeartRate(data: String) {
        try {
            scriptBridge.hmsUtils.checkAuthorization({
                // The toast appears only when the stored flag still says authorized but the check
                // fails, meaning the flag and the real state disagree.
                if (SettingsHolder.settings.huaWeiAuthorized == "true") {
                    fragment.requireActivity().runOnUiThread {
                        showToast(R.string.config_noHeartRatePermission)
                    }
                }
            }, {
                // Cleared on every start so a session holds only its own samples.
                heartRateList.clear()
                scriptBridge.hmsUtils.registerRealTimeListener(object : HealthDataListener {
                    override fun onChange(resultCode: Int, value: String) {
                        logError("心率 $value", "心率数据：  ")
                        // Only result code 0 is parsed; e.g. value
                        // {"time_info":<millis>,"hr_info":72} adds one HeartRate and sends "72" to
                        // the page callback named in data.
                        if (resultCode == 0) {
                            try {
                                val jsonObj = JSONObject(value)
                                val timeInfo = jsonObj.getLong("time_info")
                                val currentHeartRate = jsonObj.getInt("hr_info")
                                heartRateList.add(
                                    HeartRate(
                                        formatDateTime(timeInfo),
                                        currentHeartRate
                                    )
                                )
                                invokeJsCallback(data, currentHeartRate.toString())
                            } catch (ex: Exception) {
                                logError("心率权限 $ex", "心率数据： 11111 ")
                            }
                        }
                    }

                    override fun onResult(errorCode: Int) {
                        logError("心率权限 $errorCode", "心率数据：  ")
                        fragment.requireActivity().runOnUiThread {
                            // 0 means the listener started; any code other than 0 and 150 shows
                            // the generic failure toast.
                            when (errorCode) {
                                0 -> showToast(R.string.config_startHeartRateSucceeded)
                                150 -> showToast(R.string.config_notSoftwareLawfully) //非合法用户
                                else -> showToast(R.string.config_startHeartRateFailed)
                            }
                        }
                    }
                })
            })
        } catch (ex: Exception) {
            logError("心率权限 $ex", "心率数据： 22222 ")
        }
    }

    /**
     * 华为授权
     */
    fun getHuaWeiAuthorization(back: String) {
        fragment.requireActivity().runOnUiThread {
            // Stored before the install check, so it is overwritten even when no authorization is
            // launched.
            backName = back
            checkHuaWeiApps {
                // The launcher is null when hmsUtils had no activity at construction.
                scriptBridge.hmsUtils.requestAuthorization(huaWeiMotionResult)
            }
        }
    }

    /**
     * wasmFuncName is a JSON string holding callBackName; runCatching swallows bad JSON and a
     * missing key, so such requests simply get no callback.
     */
    private fun invokeJsCallback(wasmFuncName: String, dataStr: String) {
        kotlin.runCatching {
            val message = JSONObject(wasmFuncName)
            val callbackName = message.getString("callBackName")
            fragment.requireActivity().runOnUiThread {
                // Skips the call when the fragment's view binding is gone.
                val webBinding = fragment.mBinding ?: return@runOnUiThread
                if (callbackName.isNotEmpty()) {
                    webBinding.webView.callJsFunctionOrLog(callbackName, dataStr)
                }
            }
        }
    }

    private fun syncMessToSystem(info: String, back: String) {
        // The saved state is stamped with the current time.
        val dateTime = DateTime().millis
        val date = formatDateTime(dateTime)
        motionViewModel.saveDevicesStateToSystem(info, date) {
            // A failed save leaves the page without a callback.
            if (it) {
                invokeJsCallback(back, "")
            }
        }
    }

}
