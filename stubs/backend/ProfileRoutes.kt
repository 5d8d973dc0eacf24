/*
 * Profile routes of the backend stand-in (see BackendServer.kt: the app's own backend, which cannot
 * be had): user info, the personal-info wizard, daily routine, activity strength, head picture,
 * consents, evaluations, operators and organisations, tenant scan and the login log (UserApi,
 * AppApiService, ScanApi, HomeService).
 */
package backend

import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartReader
import okhttp3.ResponseBody.Companion.toResponseBody
import java.util.UUID

private const val USER = "/imapi/user/api-user/app"
private const val EVALUATE = "/imapi/health/api-health/app/medicalHealth/evaluate"

/** The personal-info fields the wizard saves. */
private val PERSONAL_KEYS = listOf("userName", "birthday", "nationId", "nationName", "gender", "height", "weight")

private val LIFE_TIME_DEFAULTS = linkedMapOf("wakeupTime" to "06:00", "breakfastTime" to "07:00", "lunchTime" to "12:00", "dinnerTime" to "18:00", "sleepTime" to "22:00")

fun profileRoutes(server: BackendServer) {
    val store = server.store

    server.on("GET", "$USER/user/getUserInfo") { r ->
        val user = r.user
        profile(user).apply {
            put("authentication", r.headers["authentication"])
            put("ctyUserId", user.id)
            put("isCUser", user.cUser)
            put("isChange", false)
            put("loginStatus", user.loginStatus)
            put("phone", user.phone)
            put("tokenExpire", "")
            put("sex", if (user.info["gender"] == "F") 2 else 1) // LoginInfo.sex: 1 male, 2 female
        }
    }

    server.on("GET", "$USER/user/queryPersonalInfo") { r -> profile(r.user) }

    server.on("POST", "$USER/user/personalDataSave") { r ->
        val user = r.user
        val body = r.map
        PERSONAL_KEYS.filter { body[it] != null }.forEach { user.info[it] = text(body[it]) }
        ""
    }

    server.on("GET", "$USER/user/getNation") { store.data.list("nations") }

    server.on("GET", "$USER/user/getMovement") { store.data.list("movements").map { it - "factor" } }

    server.on("POST", "$USER/user/saveActivityStrength") { r ->
        val code = r.s("activityStrength")
        if (store.data.list("movements").none { text(it["code"]) == code }) throw Fail(REFUSED, "运动强度不存在")
        r.user.activityStrength = code
        "保存成功" // the app compares data with its TXT_LINK_SAVE_OK text
    }

    // true asks the app to show the activity-strength dialog: only while none is saved
    server.on("GET", "$USER/user/hasActivityStrength") { r -> r.user.activityStrength == null }

    server.on("GET", "$USER/druguserlifetime/getLifeTime") { r ->
        val user = r.user
        user.lifeTime ?: (linkedMapOf<String, Any?>("id" to "", "createTime" to "", "updateTime" to "") + LIFE_TIME_DEFAULTS)
    }

    server.on("POST", "$USER/druguserlifetime/saveLifeTime") { r ->
        val user = r.user
        val body = r.map
        val saved = user.lifeTime ?: linkedMapOf<String, Any?>("id" to user.id, "createTime" to now())
        LIFE_TIME_DEFAULTS.forEach { (key, default) -> saved[key] = text(body[key]).ifEmpty { text(saved[key]).ifEmpty { default } } }
        saved["updateTime"] = now()
        user.lifeTime = saved
        ""
    }

    server.on("PUT", "$USER/user/changeHeadImg") { r ->
        val user = r.user
        val type = r.headers["content-type"] ?: throw Fail(REFUSED, "请上传图片")
        val reader = MultipartReader(r.body.toResponseBody(type.toMediaType()))
        var path: String? = null
        while (true) {
            val part = reader.nextPart() ?: break
            val disposition = part.headers["Content-Disposition"] ?: ""
            if (!disposition.contains("name=\"headImg\"")) continue
            val mime = part.headers["Content-Type"] ?: "image/jpeg"
            val ext = Regex("filename=\"[^\"]*\\.(\\w+)\"").find(disposition)?.groupValues?.get(1) ?: mime.substringAfter('/')
            path = store.putFile("${UUID.randomUUID()}.$ext", Blob(mime, part.body.readByteArray()))
        }
        user.headImg = path ?: throw Fail(REFUSED, "请上传图片")
        path
    }

    server.on("GET", "/imapi/basedata/api-basedata/userPortrait/details") { r -> r.user; store.data.list("portrait") }

    server.on("GET", "$USER/user/consentList") { r -> r.user.consents }

    server.on("GET", "$EVALUATE/search") { r -> linkedMapOf("type" to r.q("type"), "evaluate" to (r.user.evaluations[r.q("type")] ?: "")) }

    server.on("POST", "$EVALUATE/save") { r ->
        val type = r.s("type")
        if (type.toIntOrNull() !in 1..6) throw Fail(REFUSED, "评估类型错误")
        r.user.evaluations[type] = r.s("evaluate")
        true
    }

    server.on("GET", "$USER/user/operators/getUserOperators") { r ->
        r.user
        store.data.list("operators").map { linkedMapOf("id" to it["id"], "oprName" to it["oprName"]) }
    }

    server.on("GET", "$USER/user/operators/getUserOrgs") { r ->
        r.user
        val op = store.data.list("operators").firstOrNull { text(it["id"]) == r.q("oprId") }
        (op?.get("orgs") as List<*>? ?: emptyList<Any>()).map {
            val org = it as Map<*, *>
            linkedMapOf("id" to org["orgId"], "orgId" to org["orgId"], "orgName" to org["orgName"])
        }
    }

    // the app sends the operator as newOrgId/newOrgName and the organisation as newTenantId/newTenantName,
    // and the current binding's nowOrgCode/nowOrgName/nowOperatorCode/nowOperatorName as the old ones
    server.on("POST", "$USER/user/operators/saveOrgInfos") { r ->
        val user = r.user
        val newBill = tenantBill(store, r.s("newTenantId"))
        if (newBill["nowOrgCode"] != r.s("newOrgId") || r.s("newOrgId").isEmpty()) throw Fail(REFUSED, "机构不存在")
        val old = user.bill
        user.bill = newBill.apply {
            put("id", text(old["id"]).toIntOrNull() ?: 1)
            put("userId", user.id)
            put("userStatus", 2)
            put("checkStatus", 1)
            put("readStatus", 0)
            put("oldOrgCode", old["nowOrgCode"])
            put("oldOrgName", old["nowOrgName"])
            put("oldOperatorCode", old["nowOperatorCode"])
            put("oldOperatorName", old["nowOperatorName"])
        }
        user.tenant = r.s("newTenantId")
        true
    }

    server.on("GET", "$USER/user/operators/getUserNowBill") { r -> r.user.bill }

    // the tenant of a scanned or pasted tenant code (an organisation id of the catalogue)
    server.on("POST", "/imapi/scan/api-scan/userScan") { r ->
        val code = r.s("code")
        store.scans.add(linkedMapOf("code" to code, "edition" to r.s("edition"), "internetIp" to r.s("internetIp"), "type" to r.s("type"), "time" to now()))
        linkedMapOf("tenant" to text(tenantBill(store, code)["nowOperatorCode"]))
    }

    server.on("POST", "/imbapi/uaa/oauth/addLoginLog") { r ->
        store.loginLog.add(linkedMapOf("userId" to r.user.id, "mobile" to r.s("mobile"), "time" to now()))
        ""
    }
}
