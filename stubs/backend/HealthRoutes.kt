/*
 * Diet, sport, medication and watch routes of the backend stand-in (see BackendServer.kt: the app's
 * own backend, which cannot be had) (HomeService, AppApiService, UserApi, ScanApi, WatchApi).
 * Meals and medication are recorded only by the H5 pages, which this stand-in does not serve, so
 * their intake and dose figures stay at zero; energy targets come from the saved personal data.
 * A meal's dishes, the diet portrait, the drug warning, the hypertension flag and the sport risk
 * state are the user's record (the defaults there unless a host arranges them).
 */
package backend

import java.time.LocalDate
import java.time.LocalTime
import java.util.Base64

private const val DIETARY = "/imapi/dietary/api-dietary/app/dietary"
private const val SPORT = "/imapi/sport/api-sport"

/** Daily energy target in kcal: basal metabolic rate times the activity factor, or the catalogue default. */
private fun dailyEnergy(store: Store, user: User): Long {
    val bmr = text(profile(user)["basalMetabolicRate"]).toDoubleOrNull() ?: return store.data.num("defaultEnergyKcal").toLong()
    val factor = store.data.list("movements").firstOrNull { text(it["code"]) == user.activityStrength }?.get("factor") as? Number
    return Math.round(bmr * (factor?.toDouble() ?: 1.2))
}

private fun hasDietaryData(user: User) = user.info["height"] != null && user.info["weight"] != null

private fun sportsOn(user: User, date: String) = user.sportRecords.filter { text(it["sportDate"]) == date }

private fun kcalOf(records: List<Map<String, Any?>>) = records.sumOf { (it["actualBurnKcal"] as? Number)?.toLong() ?: 0L }

fun healthRoutes(server: BackendServer) {
    val store = server.store
    val data = store.data

    fun range(energy: Long) = "${Math.round(energy * 0.9)}-${Math.round(energy * 1.1)}"

    // ---- diet

    server.on("GET", "$DIETARY/allMealTypes") { r ->
        r.user
        val date = r.q("date").ifEmpty { today() }
        val time = LocalTime.now().toString().take(5)
        data.list("mealTypes").map {
            val current = date == today() && time >= text(it["start"]) && time < text(it["end"])
            linkedMapOf("meal" to it["meal"], "mealType" to it["mealType"], "dateFlag" to if (current) "1" else "0", "delFlag" to false)
        }
    }

    server.on("GET", "$DIETARY/getStatisticsMealValue") { r ->
        val energy = dailyEnergy(store, r.user)
        val meals = data.list("mealTypes").map {
            val ratio = (it["ratio"] as Number).toDouble()
            linkedMapOf("meal" to it["meal"], "mealType" to it["mealType"], "intake" to "0",
                "ratio" to "${Math.round(ratio * 100)}%", "recommend" to Math.round(energy * ratio).toString())
        }
        linkedMapOf("todayEnergyIntake" to linkedMapOf("recommend" to energy.toString(), "intake" to "0", "totalWeight" to "0",
            "recommendRange" to range(energy), "unit" to "kcal", "totalWaterNutrientsWeight" to "0",
            "totalFoodNutrientsWeight" to "0", "mealItemVOS" to meals))
    }

    server.on("GET", "$DIETARY/dietaryProposalIntake") { r ->
        val user = r.user
        val meal = data.list("mealTypes").firstOrNull { text(it["mealType"]) == r.q("mealType") } ?: throw Fail(REFUSED, "餐次不存在")
        linkedMapOf("medicinalFoodType" to if (user.dietaryMode == "3") "1" else "0", "nutrientsValueUnit" to "kcal",
            "nutrientsWeightUnit" to "g",
            "recommendNutrientsValue" to Math.round(dailyEnergy(store, user) * (meal["ratio"] as Number).toDouble()).toString(),
            "recommendNutrientsWeight" to "", "totalFoodNutrientsWeight" to "0", "totalNutrientsValue" to "0",
            "totalNutrientsWeight" to "0", "totalWaterNutrientsWeight" to "0", "nutrients" to (user.dishes[r.q("mealType")] ?: emptyList()))
    }

    server.on("GET", "$DIETARY/getUserDateRecordRecommend") { r ->
        val energy = dailyEnergy(store, r.user)
        linkedMapOf("userRecommendCount" to "0", "recordNutrientsValue" to "0", "recommendRange" to range(energy),
            "recommondNutrientsValue" to energy.toString())
    }

    server.on("GET", "/imapi/user/api-user/app/user/getCurDiseaseAllergensTaboo") { r ->
        val user = r.user
        linkedMapOf("disease" to user.diseases, "allergens" to user.allergens, "taboo" to user.taboos,
            "urlTag" to "", "urlPath" to "", "urlName" to "")
    }

    server.on("GET", "$DIETARY/global/mode/getCurrentMode") { r -> r.user.dietaryMode }

    server.on("GET", "$DIETARY/global/mode/myMode") { r ->
        linkedMapOf("balanceMode" to emptyMap<String, Any>(), "dashMode" to null,
            "medicinalMode" to if (r.user.medicinalModeOpen) emptyMap<String, Any>() else null)
    }

    server.on("POST", "$DIETARY/global/mode/setChangeMode") { r ->
        val mode = r.q("changeMode")
        if (mode != "1" && mode != "3") throw Fail(REFUSED, "饮食模式错误")
        r.user.dietaryMode = mode
        true
    }

    // no mode chosen yet: the app then offers the mode dialog (when there is data to plan with)
    server.on("GET", "$DIETARY/noDataPullData") { r -> r.user.dietaryMode == "0" }

    server.on("GET", "$DIETARY/whetherHasData") { r -> hasDietaryData(r.user) }

    server.on("GET", "/imapi/staff/api-staff/app/dietary/btnState") { r ->
        val has = hasDietaryData(r.user)
        linkedMapOf("actionState" to if (has) 1 else 0, "enabled" to has, "tips" to if (has) "" else data.str("dietaryTips"))
    }

    // flag 1: kJ to kcal, flag 2: kcal to kJ
    server.on("GET", "$DIETARY/calculator") { r ->
        val value = r.q("param").toDoubleOrNull() ?: throw Fail(REFUSED, "请输入数字")
        when (r.q("flag")) {
            "1" -> "%.2f".format(value / 4.184)
            "2" -> "%.2f".format(value * 4.184)
            else -> throw Fail(REFUSED, "参数错误")
        }
    }

    // answered raw. The app sends the recording itself (Base64 audio); this stand-in has no speech
    // recogniser, so it answers as a speech service that recognised nothing: no text, no foods.
    server.raw("POST", "$DIETARY/smartVoiceSearchFoods") { r ->
        r.user
        try { Base64.getMimeDecoder().decode(r.s("voice")) } catch (e: IllegalArgumentException) { throw Fail(REFUSED, "语音格式错误") }
        envelope(200, "未识别到食物", linkedMapOf("meal" to r.s("meal"), "voice" to "", "foodList" to emptyList<Any>()))
    }

    // ---- sport

    server.on("GET", "$SPORT/setting/sport/enable/state") { r ->
        val user = r.user
        val flag = user.sportFlag ?: if (user.sportEnabled == 1) 0 else 2
        linkedMapOf("enabled" to user.sportEnabled, "flag" to flag, "hasChanged" to user.sportHasChanged,
            "newSportUser" to (user.newSportUser ?: (user.sportNoticeConfirmed == 0)), "diseaseName" to user.sportDiseaseName,
            "subDiseaseName" to user.sportSubDiseaseNames,
            "tripsMsg" to data.str("sportTips"), "status" to user.sportEnabled, "type" to flag,
            "completed" to sportsOn(user, today()).isNotEmpty())
    }

    server.on("GET", "$SPORT/setting/enableSportModuleByUser") { r ->
        r.user.sportEnabled = 1
        ""
    }

    server.on("GET", "$SPORT/user/oper/incr") { r ->
        if (r.q("type") != "3") throw Fail(REFUSED, "参数错误")
        ++r.user.sportNoticeConfirmed
    }

    server.on("GET", "$SPORT/sport/notice/checkHasNotice") { r ->
        linkedMapOf("content" to data.str("sportNotice"), "state" to (r.user.sportNoticeConfirmed > 0))
    }

    server.on("GET", "$SPORT/app/sportRecord/checkIsRestDay") { r ->
        r.user
        (data.obj("sportPlan")["restWeekdays"] as? List<*>)?.any { (it as Number).toInt() == LocalDate.now().dayOfWeek.value } == true
    }

    server.on("GET", "$SPORT/app/sportRecord/calendar/{date}") { r ->
        val plan = data.obj("sportPlan")
        val records = sportsOn(r.user, r.vars[0])
        val items = records.mapIndexed { i, it ->
            val seconds = (it["sportTime"] as? Number)?.toLong() ?: 0L
            linkedMapOf("id" to it["id"], "code" to it["id"], "type" to 1, "name" to it["sportName"], "title" to it["sportName"],
                "image" to "/static/sport.png", "icon" to "/static/sport.png", "url" to "", "duration" to seconds,
                "totalDuration" to seconds, "kcal" to it["actualBurnKcal"], "count" to 1, "number" to i + 1, "status" to 1,
                "countDay" to 1, "daySum" to 1, "groupCount" to 1, "repeats" to 1)
        }
        linkedMapOf("mode" to "1", "sportDate" to r.vars[0], "actualBurnKcal" to kcalOf(records).toString(),
            "planBurnKcal" to text(plan["planBurnKcal"]),
            "actualSportTime" to records.sumOf { ((it["sportTime"] as? Number)?.toLong() ?: 0L) / 60 },
            "planSportTime" to plan["planSportTime"],
            "sportList" to if (items.isEmpty()) emptyList() else listOf(linkedMapOf("sportType" to 1, "sortNum" to 1, "itemList" to items)))
    }

    server.on("GET", "$SPORT/app/sportRecord/frontPageInfo") { r ->
        val user = r.user
        linkedMapOf("burnKcal" to kcalOf(sportsOn(user, today())).toString(),
            "days" to user.sportRecords.map { it["sportDate"] }.distinct().size.toString(),
            "reBurnKcal" to text(data.obj("sportPlan")["planBurnKcal"]))
    }

    // a monthly report exists once a past month has sport records
    server.on("GET", "/imapi/staff/api-staff/report/monthlySportReport/checkUserExistSportReport") { r ->
        val monthStart = LocalDate.now().withDayOfMonth(1).toString()
        val exists = r.user.sportRecords.any { text(it["sportDate"]) < monthStart }
        linkedMapOf("actionState" to if (exists) 1 else 0, "enabled" to exists, "tips" to if (exists) "" else data.str("sportReportTips"))
    }

    server.on("GET", "$SPORT/target/sportSolutionBtn/state/enable") { r ->
        val on = r.user.sportEnabled == 1
        linkedMapOf("actionState" to r.user.sportEnabled, "enabled" to on, "tips" to "")
    }

    server.on("GET", "/imapi/health/api-health/app/blood/getChinaFlag") { r -> r.user.chinaFlag ?: data.obj("chinaFlag") }

    // ---- medication (doses are set up in the H5 pages)

    // a reminder's takeStatus: 0 not yet taken, 1 taken, 2 missed
    server.on("GET", "/imapi/drug/api-drug/app/drugvaccinationwran/getDrugWarnByNow") { r ->
        val day = r.q("time").take(10)
        val warns = r.user.drugWarns.filter { text(it["warnDate"]) == day }.sortedBy { text(it["warnTime"]) }
        linkedMapOf("warns" to warns, "takenCount" to warns.count { it["takeStatus"] == 1 }, "missedCount" to warns.count { it["takeStatus"] == 2 })
    }

    // one entry a day with reminders: eatCount 1 when all were taken, missFlag 1 when one was missed, unEatCount 1 when one is still to take
    server.on("GET", "/imapi/drug/api-drug/app/drugvaccinationwranhistory/getDotColor") { r ->
        r.user.drugWarns.groupBy { text(it["warnDate"]) }.map { (day, warns) ->
            linkedMapOf("warnDate" to day, "eatCount" to if (warns.all { it["takeStatus"] == 1 }) 1 else 0,
                "missFlag" to if (warns.any { it["takeStatus"] == 2 }) 1 else 0, "unEatCount" to if (warns.any { it["takeStatus"] == 0 }) 1 else 0)
        }
    }

    server.on("GET", "/imapi/drug/api-drug/app/serecord/getDrugVaccinationWran") { r -> linkedMapOf("needWarn" to r.user.drugNeedWarn) }

    // ---- watch (Huawei Health uploads)

    // the body wraps the list of WatchSport records; a record uploaded again replaces the earlier one
    server.on("POST", "$SPORT/app/watch/pullWatchDeviceSportsToSystem") { r ->
        val user = r.user
        val list = (r.json as? List<*>) ?: (r.json as? Map<*, *>)?.values?.firstOrNull { it is List<*> } as? List<*>
            ?: throw Fail(REFUSED, "参数错误")
        list.map { it as Map<*, *> }.forEach { s ->
            val key = text(s["sportDate"]) + text(s["startTime"]) + text(s["sportName"])
            user.sportRecords.removeIf { text(it["sportDate"]) + text(it["startTime"]) + text(it["sportName"]) == key }
            user.sportRecords.add(linkedMapOf("id" to "${user.id}-${key.hashCode().toUInt()}") +
                listOf("sportName", "sportDate", "startTime", "endTime", "sportTime", "actualBurnKcal", "averHeartRate", "heartRateList", "platform").associateWith { s[it] })
        }
        ""
    }

    server.on("POST", "$SPORT/app/watch/saveWatchHeartRateToSystem") { r ->
        r.user.heartRates.add(r.map)
        ""
    }

    server.on("POST", "$SPORT/app/watch/saveAuthorizationStatus") { r ->
        val status = r.s("authorizationStatus")
        if (status != "1" && status != "2") throw Fail(REFUSED, "授权状态错误")
        r.user.deviceAuthorization = status
        true
    }
}
