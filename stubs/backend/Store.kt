/*
 * State of the backend stand-in (see BackendServer.kt: the app's own backend, which cannot be had):
 * accounts, sessions, verification codes, what each user saves, pushed messages, uploaded files,
 * and the read-only catalogues of backend-data.json. All in memory; callers hold the store's lock.
 */
package backend

import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.UUID

private val DATE_TIME: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")

fun now(): String = LocalDateTime.now().format(DATE_TIME)
fun today(): String = LocalDate.now().toString()

/** The read-only data of backend-data.json (one plain JSON object, loaded at start). */
class Catalogue(private val root: Map<*, *>) {
    @Suppress("UNCHECKED_CAST")
    fun list(key: String): List<Map<String, Any?>> = root[key] as? List<Map<String, Any?>> ?: emptyList()
    @Suppress("UNCHECKED_CAST")
    fun obj(key: String): Map<String, Any?> = root[key] as? Map<String, Any?> ?: emptyMap()
    fun num(key: String): Double = (root[key] as? Number)?.toDouble() ?: 0.0
    fun str(key: String): String = text(root[key])

    companion object {
        fun load(): Catalogue {
            val stream = BackendServer::class.java.getResourceAsStream("/backend-data.json")
                ?: error("backend-data.json is not on the class path")
            return Catalogue(stream.reader(Charsets.UTF_8).use { gson.fromJson(it, Map::class.java) })
        }
    }
}

/** One account and everything the app saves for it. Phone, password and e-mail are the app's ciphertexts, kept as sent. */
class User(val id: String, var phone: String, var password: String, var tenant: String) {
    val createTime = now()
    var deleted = false
    var email = ""
    var headImg = ""
    /** What the personal-info wizard saved (userName, birthday, nationId, nationName, gender, height, weight). */
    val info = LinkedHashMap<String, String>()
    var lifeTime: MutableMap<String, Any?>? = null
    var activityStrength: String? = null
    val evaluations = HashMap<String, String>()
    var bill = LinkedHashMap<String, Any?>()
    val consents = ArrayList<Map<String, Any?>>()
    var showRules: List<Any?> = emptyList()
    val homeModel = linkedMapOf<String, Any?>("homePageModel" to 1, "homeModelNew" to true, "menus" to "", "updateTime" to createTime)
    val guideSteps = HashMap<String, Int>()
    val announcedMedals = HashSet<Long>()
    val messages = ArrayList<MutableMap<String, Any?>>()
    var dietaryMode = "0"
    /** Whether the medicinal diet mode is open to the user (myMode's medicinalMode is then given). */
    var medicinalModeOpen = false
    var sportEnabled = 0
    var sportNoticeConfirmed = 0
    /** The sport state's risk flag (null: 0 once the sport module is on, else 2), newSportUser (null: till the notice is agreed), hasChanged and the disease named. */
    var sportFlag: Int? = null
    var newSportUser: Boolean? = null
    var sportHasChanged = false
    var sportDiseaseName = ""
    var sportSubDiseaseNames = emptyList<String>()
    /** The diet portrait's diseases, allergens and taboos; each meal type's dishes (NutrientsDTO fields); the hypertension flag (null: the catalogue's). */
    var diseases = emptyList<String>()
    var allergens = emptyList<String>()
    var taboos = emptyList<String>()
    val dishes = HashMap<String, List<Map<String, Any?>>>()
    var chinaFlag: Map<String, Any?>? = null
    val sportRecords = ArrayList<Map<String, Any?>>()
    val heartRates = ArrayList<Any?>()
    var deviceAuthorization = ""
    /** Medication reminders as the H5 pages set them up (warnDate, warnTime, wranName, oneDosage, takeStatus, remark). */
    val drugWarns = ArrayList<Map<String, Any?>>()
    /** 1 when the home shows its medication-record icon. */
    var drugNeedWarn = 0
    /** A C-user (the app's own consumers); false for a B-user, whom the app sends to the B-side H5 home. */
    var cUser = true

    /** The wizard is done once the personal data and the daily routine are saved. */
    val loginStatus get() = if (info.isNotEmpty() && lifeTime != null) "2" else "1"
}

class Store(val data: Catalogue) {
    private val users = ArrayList<User>()
    private val sessions = HashMap<String, Pair<String, LocalDateTime>>()
    /** (type, target ciphertext) → the code last issued. */
    private val codes = HashMap<Pair<Int, String>, String>()
    private val files = HashMap<String, Blob>()
    val loginLog = ArrayList<Map<String, Any?>>()
    val scans = ArrayList<Map<String, Any?>>()
    private var nextId = 10001

    fun userByPhone(phone: String) = users.firstOrNull { !it.deleted && it.phone == phone }
    fun userById(id: String) = users.firstOrNull { !it.deleted && it.id == id }
    fun emailTaken(email: String) = users.any { !it.deleted && it.email == email }

    fun addUser(phone: String, password: String, tenant: String) = User((nextId++).toString(), phone, password, tenant).also { users.add(it) }

    fun userOfToken(token: String?): User? {
        val (userId, expiry) = sessions[token ?: return null] ?: return null
        if (expiry.isBefore(LocalDateTime.now())) {
            sessions.remove(token)
            return null
        }
        return userById(userId)
    }

    /** A new session token; returns it with its expiry text. */
    fun openSession(user: User): Pair<String, String> {
        val token = UUID.randomUUID().toString().replace("-", "")
        val expiry = LocalDateTime.now().plusDays(SESSION_DAYS)
        sessions[token] = user.id to expiry
        return token to expiry.format(DATE_TIME)
    }

    fun closeSessions(user: User) = sessions.values.removeIf { it.first == user.id }

    /** Issues a six-digit code for (type, target) and keeps it until it is used. */
    fun issueCode(type: Int, target: String): String =
        String.format("%06d", (Math.random() * 1_000_000).toInt()).also { codes[type to target] = it }

    /** Checks and uses up a code; fails when it does not match the one issued. */
    fun useCode(type: Int, target: String, code: String) {
        if (code.isEmpty() || codes[type to target] != code) throw Fail(REFUSED, "验证码错误")
        codes.remove(type to target)
    }

    fun putFile(name: String, blob: Blob): String {
        files[name] = blob
        return "/upload/$name"
    }

    fun file(name: String) = files[name]

    /** Keeps a pushed message for the red points; returns it as the app's PushBean, or null for an unknown user. */
    fun addMessage(userId: String, message: Map<String, Any?>): Map<String, Any?>? {
        val user = userById(userId) ?: return null
        val addition = message["additionContent"] as? Map<*, *> ?: emptyMap<String, Any?>()
        val bean = linkedMapOf<String, Any?>(
            "msgId" to text(message["msgId"]).ifEmpty { UUID.randomUUID().toString().replace("-", "") },
            "msgCode" to text(message["msgCode"]),
            "messageType" to text(message["messageType"]),
            "title" to text(message["title"]),
            "text" to text(message["text"]),
            "ticker" to text(message["ticker"]),
            "alias" to text(message["alias"]),
            "iconCode" to text(message["iconCode"]),
            "androidUrl" to text(message["androidUrl"]),
            "iosUrl" to text(message["iosUrl"]),
            "wxUrl" to text(message["wxUrl"]),
            "canProcess" to (message["canProcess"] as? Boolean ?: true),
            "processStatus" to "0",
            "sendTime" to now(),
            "additionContent" to listOf("completed", "unaccomplishedKcal", "unit", "url").associateWith { text(addition[it]) },
        )
        user.messages.add(LinkedHashMap(bean).apply { put("processStatus", 0); put("sendStatus", 2); put("read", false) })
        return bean
    }

    fun markRead(userId: String, msgId: String) {
        userById(userId)?.messages?.filter { it["msgId"] == msgId }?.forEach { it["read"] = true }
    }

    private companion object {
        const val SESSION_DAYS = 30L
    }
}
