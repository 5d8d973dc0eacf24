/*
 * Account routes of the backend stand-in (see BackendServer.kt: the app's own backend, which cannot
 * be had): verification codes, register, login, passwords, phone, e-mail, closing the account, and the
 * start-up module list and show rules (AccountService).
 */
package backend

import java.time.LocalDate
import java.time.Period

private const val USER = "/imapi/user/api-user/app"

/** The user as the app's UserInfoBean / LoginInfo declare it (every field sent, strings never null). */
fun profile(u: User): LinkedHashMap<String, Any?> {
    val i = u.info
    val birthday = i["birthday"] ?: ""
    val age = runCatching { Period.between(LocalDate.parse(birthday), LocalDate.now()).years }.getOrDefault(0)
    val height = i["height"]?.toDoubleOrNull()
    val weight = i["weight"]?.toDoubleOrNull()
    val gender = i["gender"] ?: "M"
    val bmi = if (height != null && weight != null && height > 0) "%.1f".format(weight / (height / 100 * height / 100)) else ""
    // Mifflin-St Jeor
    val bmr = if (height != null && weight != null) "%.0f".format(10 * weight + 6.25 * height - 5 * age + if (gender == "M") 5 else -161) else ""
    return linkedMapOf(
        "id" to u.id, "userName" to (i["userName"] ?: ""), "nickName" to (i["userName"] ?: ""), "gender" to gender,
        "age" to age, "birthday" to birthday, "height" to (i["height"] ?: ""), "weight" to (i["weight"] ?: ""),
        "bmi" to bmi, "basalMetabolicRate" to bmr, "nationId" to (i["nationId"] ?: ""), "nationName" to (i["nationName"] ?: ""),
        "provinceId" to "", "provinceName" to "", "areaVal" to "", "areaValImage" to "", "headImg" to u.headImg,
        "email" to u.email, "userPhone" to u.phone, "orgId" to text(u.bill["nowOrgCode"]), "buserId" to "",
        "tenantId" to u.tenant, "archStatus" to "", "taskStatus" to "", "registerTime" to u.createTime,
        "registered" to true, "enabled" to true, "isUpdate" to false, "createTime" to u.createTime, "updateTime" to now(),
    )
}

/** The operator and organisation a tenant code belongs to, from the catalogue. */
fun tenantBill(store: Store, tenant: String): LinkedHashMap<String, Any?> {
    val op = store.data.list("operators").firstOrNull { o -> (o["orgs"] as List<*>).any { (it as Map<*, *>)["orgId"] == tenant } }
    val org = (op?.get("orgs") as List<*>?)?.map { it as Map<*, *> }?.first { it["orgId"] == tenant }
    return linkedMapOf(
        "id" to 1, "userId" to "", "buserId" to "", "bUserId" to "", "userStatus" to 1, "checkStatus" to 1, "readStatus" to 1,
        "nowOrgCode" to text(op?.get("id")), "nowOrgName" to text(op?.get("oprName")),
        "nowOperatorCode" to text(org?.get("orgId")), "nowOperatorName" to text(org?.get("orgName")),
        "oldOrgCode" to "", "oldOrgName" to "", "oldOperatorCode" to "", "oldOperatorName" to "",
        "tenantCode" to tenant, "createTime" to now(), "examineTime" to "", "updateTime" to now(),
    )
}

fun accountRoutes(server: BackendServer) {
    val store = server.store

    fun checkPasswords(r: Req) {
        if (r.s("newPassword").isEmpty() || r.s("newPassword") != r.s("confirmPassword")) throw Fail(REFUSED, "两次输入的密码不一致")
    }

    // types: 1 register, 2 reset password, 4 new phone, 5 close account
    server.on("POST", "$USER/user/getCheckCode") { r ->
        val phone = r.s("phone")
        val type = r.s("type").toIntOrNull() ?: 1
        if (phone.isEmpty()) throw Fail(REFUSED, "请输入手机号")
        val registered = store.userByPhone(phone) != null
        when (type) {
            1, 4 -> if (registered) throw Fail(REFUSED, "该手机号已注册")
            2, 5 -> if (!registered) throw Fail(REFUSED, "该手机号未注册")
            else -> throw Fail(REFUSED, "验证码类型错误")
        }
        store.issueCode(type, phone)
    }

    server.on("POST", "$USER/user/getEmailCheckCode") { r ->
        val email = r.s("email")
        if (email.isEmpty()) throw Fail(REFUSED, "请输入邮箱")
        if (store.emailTaken(email) && r.user.email != email) throw Fail(REFUSED, "该邮箱已被绑定")
        store.issueCode(r.s("type").toIntOrNull() ?: 6, email)
    }

    server.on("POST", "$USER/user/register") { r ->
        val phone = r.s("phone")
        if (phone.isEmpty()) throw Fail(REFUSED, "请输入手机号")
        if (store.userByPhone(phone) != null) throw Fail(REFUSED, "该手机号已注册")
        checkPasswords(r)
        store.useCode(1, phone, r.s("checkCode"))
        val user = store.addUser(phone, r.s("newPassword"), r.s("tenant"))
        user.bill = tenantBill(store, user.tenant).apply { put("userId", user.id) }
        user.showRules = store.data.list("showRules").map { LinkedHashMap(it) }
        if (r.map["isRead"] == true) {
            val wanted = r.s("priClaId").split(',').filter { it.isNotEmpty() }
            store.data.list("privacyClauses").filter { wanted.isEmpty() || text(it["id"]) in wanted }.forEach {
                user.consents.add(linkedMapOf("id" to "${user.id}-${text(it["id"])}", "createTime" to user.createTime,
                    "priClaId" to text(it["id"]), "privacyClauseName" to text(it["name"]), "userId" to user.id))
            }
        }
        user.id
    }

    server.on("POST", "/imapi/auth/api-auth/app/login") { r ->
        val user = store.userByPhone(r.s("username"))
        if (user == null || user.password != r.s("password")) throw Fail(REFUSED, "账号或密码错误")
        val (token, expiry) = store.openSession(user)
        profile(user).apply {
            put("authentication", token)
            put("ctyUserId", user.id)
            put("isCUser", user.cUser)
            put("isChange", false)
            put("loginStatus", user.loginStatus)
            put("phone", user.phone)
            put("tokenExpire", expiry)
        }
    }

    server.on("PUT", "$USER/user/forgetPassword") { r ->
        val user = store.userByPhone(r.s("phone")) ?: throw Fail(REFUSED, "该手机号未注册")
        checkPasswords(r)
        store.useCode(2, user.phone, r.s("checkCode"))
        user.password = r.s("newPassword")
        store.closeSessions(user)
        ""
    }

    server.on("PUT", "$USER/user/modifyPassword") { r ->
        val user = r.user
        if (user.password != r.s("oldPassword")) throw Fail(REFUSED, "原密码错误")
        checkPasswords(r)
        user.password = r.s("newPassword")
        store.closeSessions(user)
        ""
    }

    server.on("POST", "$USER/user/updatePhone") { r ->
        val user = r.user
        val newPhone = r.s("newPhone")
        if (r.s("oldPhone") != user.phone) throw Fail(REFUSED, "原手机号不正确")
        if (newPhone.isEmpty() || store.userByPhone(newPhone) != null) throw Fail(REFUSED, "该手机号已注册")
        store.useCode(4, newPhone, r.s("checkCode"))
        user.phone = newPhone
        ""
    }

    server.on("POST", "$USER/user/withdrawAccount") { r ->
        val user = r.user
        store.useCode(5, user.phone, r.s("checkCode"))
        user.deleted = true
        store.closeSessions(user)
        true
    }

    server.on("POST", "$USER/user/bindMail") { r ->
        val user = r.user
        val email = r.s("email")
        if (store.emailTaken(email) && user.email != email) throw Fail(REFUSED, "该邮箱已被绑定")
        store.useCode(6, email, r.s("checkCode"))
        user.email = email
        ""
    }

    server.on("GET", "$USER/index/getStartFunctionModuleList") { store.data.list("modules") }

    server.on("GET", "$USER/index/getShowRuleList") { r -> r.user.showRules }

    server.on("POST", "$USER/index/saveShowRule") { r ->
        val user = r.user
        user.showRules = r.map["list"] as? List<*> ?: throw Fail(REFUSED, "参数错误")
        ""
    }
}
