/*
 * Reads a user's workout and heart-rate data through the health kit controllers, which are
 * obtained once from the current activity when the object is built. It also requests, checks and
 * cancels authorization and streams real-time heart rate. The main path runs from
 * fetchMotionDataThenNext through checkAuthorization, fetchActivityRecords, readActivityRecords
 * and queryActivityRecords. Their success reply goes to convertActivityRecords, which builds one
 * sport bean per record and uploads the list through MotionApi when it is not empty. Task
 * callbacks go to private companion helpers that log and turn outcomes into Boolean or
 * fail/success calls. The two heart-rate lists are shared scratch space reused per record, and
 * getInstance serves one lazily created instance.
 */
package com.tordetra.galnovan.hms

import android.content.Intent
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.FragmentActivity
import app.model.HeartRate
import app.model.WatchSport as WatchSportBean
import app.net.model.SportBean as WatchSportDataAll
import com.tordetra.galnovan.base.utils.formatDate
import com.tordetra.galnovan.base.utils.formatDateTime
import com.tordetra.galnovan.base.utils.currentActivity
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.logInfo
import com.tordetra.galnovan.base.utils.runIf
import com.tordetra.galnovan.base.utils.runUnless
import com.tordetra.galnovan.http.collect
import com.tordetra.galnovan.http.flowHttp3
import com.tordetra.galnovan.http.launch
import com.tordetra.galnovan.http.motion.MotionApi
import com.huawei.hmf.tasks.OnSuccessListener
import com.huawei.hms.hihealth.ActivityRecordsController
import com.huawei.hms.hihealth.ConsentsController
import com.huawei.hms.hihealth.DataController
import com.huawei.hms.hihealth.HiHealthStatusCodes
import com.huawei.hms.hihealth.HuaweiHiHealth
import com.huawei.hms.hihealth.SettingController
import com.huawei.hms.hihealth.data.ActivityRecord
import com.huawei.hms.hihealth.data.DataType
import com.huawei.hms.hihealth.data.SampleSet
import com.huawei.hms.hihealth.options.ActivityRecordReadOptions
import com.huawei.hms.hihealth.options.ReadOptions
import com.huawei.hms.hihealth.result.ActivityRecordReply
import com.huawei.hms.hihealth.result.HealthKitAuthResult
import com.huawei.hms.hihealth.result.ReadReply
import com.huawei.hihealthkit.data.store.HiHealthDataStore
import com.huawei.hihealthkit.data.store.HiRealTimeListener
import health.kit.sensor.heart.callback.HeartRateCallback
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.concurrent.TimeUnit

/**
 * Open so that subclasses can override readDailySummation; every other member is final.
 */
open class HmsUtils {
    //授权管理类
    private var consentsController: ConsentsController? = null

    // 数据管理类
    private var dataController: DataController? = null
    /**
     * These stay null when no activity was current at construction. Most methods then use ?. and
     * quietly do nothing, but requestAuthorization and checkAuthorization use !! and throw
     * NullPointerException instead.
     */
    private var settingController: SettingController? = null
    private var activityRecordsController: ActivityRecordsController? = null

    /**
     * Raw heart-rate samples of the record now being converted, in the order they were read;
     * convertActivityRecords empties this list before each record.
     */
    val heartRateSamples: MutableList<HeartRate> = ArrayList()
    /**
     * The same samples in ascending collect-time order. Each sport gets its own copy of this list,
     * because the list is cleared again for the next record.
     */
    var sortedHeartRateSamples: MutableList<HeartRate> = ArrayList()
    /**
     * Captured once at construction, so the controllers keep using this activity even if
     * currentActivity changes later.
     */
    val activity: FragmentActivity? = currentActivity

    /**
     * Controllers are created only when an activity exists; otherwise all four stay null.
     */
    init {
        activity?.also {
            // 授权管理类
            consentsController = HuaweiHiHealth.getConsentsController(it)
            // 数据管理类
            dataController = HuaweiHiHealth.getDataController(it)
            settingController = HuaweiHiHealth.getSettingController(it)
            activityRecordsController = HuaweiHiHealth.getActivityRecordsController(it)
        }
    }

    /**
     * The callback is delivered on the UI thread through runOnUiThread. It never fires if
     * settingController is null, if parsing yields null, or if activity is null.
     */
    fun handleAuthorizationResult(data: Intent, block: (Boolean) -> Unit) {
        val authResult = settingController?.parseHealthKitAuthResultFromIntent(data) ?: return
        activity?.runOnUiThread {
            parseAuthorizationResult(authResult, block)
        }
    }

    /**
     * 权限发起
     */
    fun requestAuthorization(launcher: ActivityResultLauncher<Intent>?) {
        // The three read scopes cover heart rate, activity records and real-time heart rate, which
        // are the kinds of data the rest of this class reads.
        val scopes = arrayOf(
            "https://www.huawei.com/healthkit/heartrate.read",
            "https://www.huawei.com/healthkit/activityrecord.read",
            "https://www.huawei.com/healthkit/extend/realtimeheart.read"
        )
        // The intent is always built, but it is only launched when a launcher is given; with a
        // null launcher nothing is shown to the user.
        settingController!!.requestAuthorizationIntent(scopes, true).also {
            launcher?.launch(it)
        }
    }

    /**
     * 注册实时监听
     */
    fun registerRealTimeListener(realTimeListener: HiRealTimeListener) {
        // Pass the same listener object to unregisterRealTimeListener to stop the stream; both
        // calls do nothing without an activity.
        activity?.let {
            HiHealthDataStore.startReadingHeartRate(it, realTimeListener)
        }
    }

    /**
     * 解绑实时监听
     */
    fun unregisterRealTimeListener(realTimeListener: HiRealTimeListener) {
        activity?.let {
            HiHealthDataStore.stopReadingHeartRate(it, realTimeListener)
        }
    }

    /**
     * 心率权限：健康应用的授权结果经 onResult 告知，0 为已授权。
     */
    fun requestHeartRatePermission(callback: HeartRateCallback) {
        // Maps the Boolean to a code: true gives 0, while false or a failed check gives 1. The
        // callback is not called at all if settingController is null.
        checkHealthAppAuthorization { callback.onResult(if (it) 0 else 1) }
    }

    /**
     * 注册实时心率：开始结果经 onResult、每次读数经 onHeartRateData 告知。
     */
    fun registerHeartRate(callback: HeartRateCallback) {
        // Passes state and each reading through unchanged; the value arrives as text, so the
        // callback has to parse it.
        registerRealTimeListener(object : HiRealTimeListener {
            override fun onResult(state: Int) = callback.onResult(state)
            override fun onChange(errorCode: Int, value: String) = callback.onHeartRateData(errorCode, value)
        })
    }

    /**
     * 取消授权
     */
    fun cancelAuthorization(block: (Boolean) -> Unit) {
        // Without a consents controller there is no task, so block is never called. Otherwise
        // exactly one of the two listeners reports true or false.
        val task = consentsController?.cancelAuthorization(false)
        task?.addOnSuccessListener{
            onCancelAuthorizationSuccess(block,it)
        }?.addOnFailureListener {
            onCancelAuthorizationFailure(block,it)
        }

    }

    /**
     * Matches the exact activityType string, dots included; for example "running.machine" gives
     * 跑步机/室内跑步. Several keys share a label, such as "on_foot" and "walking", which both give 步行.
     * Any type not listed, including new ones, is returned as the raw string.
     */
    private fun getActivityTypeName(activity: ActivityRecord): String {
        return when (activity.activityType) {
            "circuit_training" -> "循环训练"
            "flying_disc" -> "扔飞盘"
            "mountain_climbing" -> "登山运动"
            "spinning" -> "骑动感单车"
            "badminton" -> "打羽毛球"
            "in_vehicle" -> "在车里"
            "hu_la_hoop" -> "练习呼啦圈"
            "functional_training" -> "进行功能性训练"
            "stair_climbing.machine" -> "爬楼梯机"
            "surfing" -> "冲浪"
            "football.american" -> "踢美式足球"
            "core_training" -> "进行核心训练"
            "meditation" -> "冥想"
            "running.machine" -> "跑步机/室内跑步"
            "racing_car" -> "赛车运动"
            "baseball" -> "打棒球"
            "apnea_test" -> "潜水闭气测试"
            "weightlifting" -> "举重"
            "dragon_boat" -> "赛龙舟运动"
            "calisthenics" -> "做健美操"
            "orienteering" -> "进行定向越野运动"
            "gateball" -> "打门球"
            "tai_chi" -> "太极拳运动"
            "tug_of_war" -> "拔河"
            "snowboarding" -> "单板滑雪"
            "horizontal_bar" -> "练习单杠运动"
            "shuttlecock" -> "踢毽球"
            "ballet" -> "跳芭蕾"
            "sledding" -> "滑雪橇"
            "team_sports" -> "团队竞技"
            "boxing" -> "拳击"
            "diving" -> "跳水"
            "martial_arts.mixed" -> "综合格斗"
            "on_foot" -> "步行"
            "tilting" -> "倾斜"
            "football.australian" -> "踢澳式足球"
            "indoor_walk" -> "室内步行"
            "hiking" -> "徒步/远足"
            "hockey" -> "打曲棍球"
            "volleyball" -> "打排球"
            "beach_volleyball" -> "打沙滩排球"
            "karate" -> "空手道运动"
            "fencing" -> "击剑"
            "rowing" -> "划船"
            "square_dance" -> "跳广场舞"
            "skiing" -> "滑雪"
            "squash" -> "打英式壁球"
            "tennis" -> "打网球"
            "fishing" -> "钓鱼运动"
            "ergometer" -> "使用健身器材"
            "roller_skatting" -> "轮滑运动"
            "parkour" -> "跑酷运动"
            "bungee_jumping" -> "进行蹦极运动"
            "group_calisthenics" -> "练习团体操"
            "archery" -> "射箭"
            "kettlebell_training" -> "壶铃训练"
            "snowmobile" -> "骑雪地车"
            "drifting" -> "漂流运动"
            "apnea_training" -> "潜水闭气训练"
            "ice_hockey" -> "冰球运动"
            "pilates" -> "做普拉提"
            "football.soccer" -> "踢足球"
            "stroll_machine" -> "使用漫步机锻炼"
            "kickboxing" -> "打跆拳道"
            "interval_training.high_intensity" -> "高强度间歇训练"
            "motorboat" -> "骑摩托艇运动"
            "snowshoeing" -> "雪鞋健行"
            "cycling_indoor" -> "骑室内单车"
            "racquetball" -> "打美式壁球"
            "unknown" -> "未知运动"
            "swimming.pool" -> "泳池游泳"
            "wakeboarding" -> "冲浪滑水"
            "swimming" -> "游泳"
            "treadmill" -> "使用踏步机锻炼"
            "gymnastics" -> "体操训练"
            "elevator" -> "乘电梯"
            "bmx" -> "骑BMX自行车"
            "sup" -> "桨板冲浪运动"
            "handball" -> "打手球"
            "golf" -> "打高尔夫球"
            "jazz" -> "跳爵士舞"
            "p90x" -> "P90X练习"
            "polo" -> "打马球"
            "sled" -> "滑雪橇运动"
            "yoga" -> "练习瑜伽"
            "aerobics" -> "有氧运动"
            "bowling" -> "投保龄球"
            "darts" -> "投飞镖"
            "kendo" -> "剑道运动"
            "latin" -> "跳拉丁舞"
            "other" -> "其他自由训练"
            "rugby" -> "打英式橄榄球"
            "still" -> "静止状态"
            "swing" -> "荡秋千运动"
            "zumba" -> "跳尊巴"
            "martial_arts" -> "练习武术"
            "free_sparring" -> "自由搏击运动"
            "ice_skating" -> "溜冰"
            "paragliding" -> "做滑翔伞运动"
            "parallel_bars" -> "练习双杠运动"
            "scuba_diving" -> "潜水"
            "rowing.machine" -> "使用划船机"
            "biathlon" -> "冬季两项"
            "jumping_rope" -> "跳绳"
            "kitesurfing" -> "滑翔伞冲浪"
            "basketball" -> "打篮球"
            "strength_training" -> "力量训练"
            "beach_soccer" -> "打沙滩足球"
            "hip_hop" -> "跳街舞"
            "elliptical" -> "使用椭圆机"
            "crosscountry_skiing" -> "越野滑雪运动"
            "cricket" -> "打板球"
            "housework" -> "做家务"
            "standup_paddleboarding" -> "站立式划水"
            "body_combat" -> "搏击操运动"
            "walking" -> "步行"
            "gardening" -> "做园艺"
            "curling" -> "玩冰壶"
            "windsurfing" -> "风帆冲浪"
            "dodge_ball" -> "练习躲避球"
            "fly_a_kite" -> "放风筝运动"
            "cycling" -> "骑自行车"
            "swimming.open_water" -> "开放水域游泳"
            "escalator" -> "乘自动扶梯"
            "kayaking" -> "划皮划艇"
            "hunting" -> "打猎运动"
            "obstacle_race" -> "进行障碍赛运动"
            "softball" -> "打垒球"
            "cross_fit" -> "混合健身"
            "dancing" -> "跳舞"
            "skateboarding" -> "做滑板运动"
            "running" -> "跑步"
            "table_tennis" -> "打乒乓球"
            "wheelchair" -> "坐轮椅移动"
            "interval_training" -> "间歇训练"
            "sepaktakraw" -> "打藤球"
            "belly_dance" -> "跳肚皮舞"
            "billiards" -> "打台球"
            "cross_country_race" -> "越野跑运动"
            "sailing" -> "驾驶帆船"
            "parachute" -> "跳伞运动"
            "water_polo" -> "打水球"
            "scooter_riding" -> "骑滑板车"
            "physical_training" -> "进行体能训练"
            "rock_climbing" -> "攀岩"
            "horse_riding" -> "骑马"
            "crossfit" -> "健身"
            "skating" -> "滑冰"
            else -> activity.activityType
        }
    }

     /**
      * Success passes the kit's Boolean through, and failure reports false. If settingController
      * is null, no task exists and block is never called.
      */
     fun checkHealthAppAuthorization(block: (Boolean) -> Unit) {
        settingController?.healthAppAuthorization?.addOnSuccessListener{
            onHealthAppAuthorized(block,it)
        }?.addOnFailureListener {
            onHealthAppAuthorizationFailure(block,it)
        }

    }

    /**
     * 查询授权
     */
    fun checkAuthorization(fail: () -> Unit, success: () -> Unit) {
        // Only one of the two listeners fires, so the order in which they are attached does not
        // matter. Fail runs both when the query fails and when it returns false.
        settingController!!.healthAppAuthorization.addOnFailureListener {
            onAuthorizationError(fail,it)
        }.addOnSuccessListener {
            onAuthorizationResult(success,fail,it)
        }
    }

    /**
     * 查询某个时间范围的运动记录
     */
    fun queryActivityRecords(start: Long, end: Long, resultCallback: OnSuccessListener<ActivityRecordReply>) {
        // The time bounds are epoch milliseconds, and records from all apps are included.
        // Instantaneous heart rate is requested as well, so that convertActivityRecords can pull
        // per-record samples with getSampleSet.
        val readOption: ActivityRecordReadOptions? = ActivityRecordReadOptions.Builder()
            .setTimeInterval(start, end, TimeUnit.MILLISECONDS)
            .readActivityRecordsFromAllApps()
            .read(DataType.DT_INSTANTANEOUS_HEART_RATE)
            .build()

        val task = activityRecordsController?.getActivityRecord(readOption)
        // A failure is only logged, so resultCallback hears nothing when the read fails.
        task?.addOnSuccessListener(resultCallback)
            ?.addOnFailureListener {
                onReadActivityRecordsFailure(it)
            }
    }


    /**
     * 查询每日聚合结果
     */
    open fun readDailySummation(dataType: DataType, start: Long, end: Long, block: (List<SampleSet>) -> Unit) {
        // Without a data controller, or when the read fails, block is never called, so callers
        // must not wait on it for completion.
        dataController?.let { controller ->
            val readOptions = ReadOptions.Builder()
                .read(dataType)
                .setTimeRange(start, end, TimeUnit.MILLISECONDS)
                .build()

            // Both listeners are attached to the same task object, one after the other.
            controller.read(readOptions).let {
                it.addOnSuccessListener { reply ->
                    onReadSummationSuccess(block,reply)
                }
                it.addOnFailureListener { e ->
                    onReadSummationFailure(e)
                }
            }
        }
    }

    /**
     * 获取运动详情、时间、心率、卡路里、名称时间单位秒
     */
    private fun readActivityRecords(start: Long, end: Long){
        // The lambda is converted to an OnSuccessListener, and the conversion step receives this
        // instance as its target.
        queryActivityRecords(start, end) {
            convertActivityRecords(this,it)
        }
    }

    companion object {

        /**
         * Created on first access with double-checked locking on the class object. The instance
         * therefore binds to whichever activity is current at that moment.
         */
        private var cachedInstance: HmsUtils? = null
            get() {
                if (field == null) {
                    synchronized(HmsUtils::class.java) {
                        if (field == null) {
                            field = HmsUtils()
                        }
                    }
                }
                return field
            }

        fun getInstance():HmsUtils{
            // The getter assigns the instance before returning it, so the non-null assertion holds
            // once construction succeeds.
            return cachedInstance!!
        }

        private fun parseAuthorizationResult(
            result: HealthKitAuthResult,
            block: (Boolean) -> Unit
        ) {
            // Both outcomes are logged through logError with tag HmsUtils, success included; only
            // the failure message carries the errorCode.
            runUnless(runIf(result.isSuccess) { // 授权成功
                logError("authorization success", "HmsUtils")
                block(true)
            }) {
                logError("authorization fail, errorCode: ${result.errorCode}", "HmsUtils")
                block(false)
            }
        }

        /**
         * Gives companion code access to the private instance method readActivityRecords on the
         * given instance.
         */
        private fun fetchActivityRecords(base:HmsUtils, start: Long, end: Long) {
            base.readActivityRecords(start, end)
        }

         /**
          * The Void result carries nothing and is ignored; only the fact that the task succeeded
          * matters.
          */
         private fun onCancelAuthorizationSuccess(block: (Boolean) -> Unit,aVoid: Void?) {
            // 取消授权成功
            logError("cancelAuthorization success", "HmsUtils")
            block(true)
        }

         private fun onCancelAuthorizationFailure(block: (Boolean) -> Unit,e: Exception) {
            // 取消授权失败
            logError("cancelAuthorization exception", "HmsUtils")
            block(false)
        }

         private fun onHealthAppAuthorized(block: (Boolean) -> Unit,result: Boolean) {
            block(result)
        }

         private fun onHealthAppAuthorizationFailure(block: (Boolean) -> Unit,e: Exception) {
            block(false)
        }

         private fun onAuthorizationError(fail: () -> Unit,e: Exception) {
            fail()
        }

         /**
          * With onAuthorizationError, fail runs on a false result and on a failed query, and
          * success runs only on true.
          */
         private fun onAuthorizationResult(success: () -> Unit,fail: () -> Unit,result: Boolean) {
            if (result) {
                success()
            } else {
                fail()
            }
        }

         private fun onReadActivityRecordsFailure(e: Exception ) {
            // A numeric exception message is read as a status code. A null or non-numeric message
            // is logged as it is.
            val code = e.message?.toIntOrNull()
            // For example, a message of "timeout" is not a number, so the log reads 获取数据失败timeout.
            logError("获取数据失败" + (code?.let { HiHealthStatusCodes.getStatusCodeMessage(it) } ?: e.message), "华为手表 运动数据： ")
        }

         private fun onReadSummationSuccess(block: (List<SampleSet>) -> Unit,reply:ReadReply ) {
            // The sample sets are passed to block exactly as the reply holds them, without
            // filtering.
            logInfo("Success read daily summation from HMS core")
            val ret = reply.sampleSets
            block(ret)
        }

         private fun onReadSummationFailure(e: Exception) {
            // Only logged; block from readDailySummation is not called on failure.
            logInfo("readTodaySummation${e}")
        }

        private fun convertActivityRecords(base:HmsUtils, it:ActivityRecordReply){
            val activityRecords = it.activityRecords
            val sportList = ArrayList<WatchSportBean>()
            for (activityRecord in activityRecords) {
                // Null entries in the reply are skipped, so the number of sports can be lower than
                // the number of records.
                if (activityRecord == null) {
                    continue
                }
                val sport = WatchSportBean().apply {
                    // Summary entries are matched by data type name. Values are read as text and
                    // parsed as Double, then truncated, so 312.8 calories becomes 312. Fields left
                    // unset keep whatever default WatchSportBean gives them.
                    if (activityRecord.activitySummary != null) {
                        activityRecord.activitySummary.dataSummary.forEach{
                            if (it.dataType.name ==DataType.DT_CONTINUOUS_CALORIES_BURNT_TOTAL.name){
                                actualBurnKcal = it.fieldValues["calories_total(f)"].toString().toDouble().toInt()
                            }
                            if (it.dataType.name == DataType.DT_CONTINUOUS_EXERCISE_HEART_RATE_STATISTICS.name){
                                averHeartRate = it.fieldValues["avg(f)"].toString().toDouble().toInt()
                            }
                        }
                    }
                    sportName = "${base.getActivityTypeName(activityRecord)}"
                    // Both the start and end times are read in milliseconds and stored as
                    // formatted text, not as numbers.
                    sportDate = formatDate(activityRecord.getStartTime(TimeUnit.MILLISECONDS))
                    startTime = "${formatDateTime(activityRecord.getStartTime(TimeUnit.MILLISECONDS))}"
                    endTime =  "${formatDateTime(activityRecord.getEndTime(TimeUnit.MILLISECONDS))}"
                    // Integer division truncates: 95,999 ms gives 95 seconds.
                    sportTime = (activityRecord.getDurationTime(TimeUnit.MILLISECONDS)/1000).toInt() // 时间单位秒
                }

                // 获取运动记录的样本数据(心率)
                base.heartRateSamples.clear()
                // Clearing both lists here keeps one record's samples from being added to the next
                // record's sport.
                base.sortedHeartRateSamples.clear()
                // Only fields whose string form equals "bpm(f)" are taken. Each sample's start
                // time becomes formatted text, and its value is truncated to Int, so 72.9 becomes
                // 72.
                for (sampleSet in it.getSampleSet(activityRecord)){
                    for (samplePoint in sampleSet.samplePoints){
                        for (field in samplePoint.dataType.fields){
                            if (field.toString() == "bpm(f)"){ // bpm：每分钟心跳次数，1次/min。
                                val heartRate = HeartRate(
                                    formatDateTime(
                                        samplePoint.getStartTime(
                                            TimeUnit.MILLISECONDS
                                        )
                                    ),
                                    samplePoint.getFieldValue(field)
                                        .toString().toDouble().toInt()
                                )
                                base.heartRateSamples.add(heartRate)
                            }
                        }
                    }
                }

              // Sorts by parsing each formatted collectTime back with pattern yyyy-MM-dd HH:mm:ss,
              // so this pattern must match what formatDateTime produces. Ordering is at one-second
              // resolution, and because sortedWith is stable, samples within the same second keep
              // their read order.
              val sortedHeartRateSamples = base.heartRateSamples.sortedWith { o1, o2 ->
                    val date1 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o1.collectTime).time
                    val date2 = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(o2.collectTime).time
                    date1.compareTo(date2)
                }

                // Fills the shared sorted list; it was emptied above for this record.
                for (heartRate in sortedHeartRateSamples){
                    base.sortedHeartRateSamples.add(heartRate)
                }

                // A fresh ArrayList copy, so the clear for the next record leaves this sport's
                // list intact.
                sport.heartRateList = base.sortedHeartRateSamples.let {
                    val list1 = ArrayList<HeartRate>()
                    list1.addAll(it)
                    list1
                }

                sportList.add(sport)
            }

            // The upload happens only when at least one sport was built. The collect handler is
            // empty, so the reply is not used here.
            if (sportList.isNotEmpty()){
                WatchSportDataAll(sportList).apply{
                    launch {
                        flowHttp3(MotionApi) {
                            pullWatchDeviceSportsToSystem(
                                this@apply
                            )
                        }.collect(
                            {

                            }
                        )
                    }
                }
            }else{
                logError("获取运动记录数据为空", "HmsUtils")
            }
        }
    }

    /**
     * 拉取运动数据权限管理 并拉取后续操作
     */
    fun fetchMotionDataThenNext(start: Long, end: Long, block: () -> Unit) {
        // A failed or refused check does nothing, because fail is empty. On success, block runs as
        // soon as the record query is started, not after the records have been converted or
        // uploaded.
        checkAuthorization(
            fail = {
            },
            success = {
                fetchActivityRecords(this, start, end)
                block()
            }
        )
    }

}
