/*
 * Home routes of the backend stand-in (see BackendServer.kt: the app's own backend, which cannot be
 * had): home model, menus, banners, guides, medals, share pictures, messages and red points, the
 * H5 and app versions; and the files it serves: uploaded pictures, catalogue pictures, the APK.
 */
package backend

import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.UUID
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import javax.imageio.ImageIO

private const val USER = "/imapi/user/api-user/app"
private const val MESSAGE = "/imapi/api-push-message/msg"
private const val GUIDE = "/imapi/common/api-common/guide"

/** Total burned kcal of a user's sport records (the medals count it). */
fun burnedKcal(user: User): Long = user.sportRecords.sumOf { (it["actualBurnKcal"] as? Number)?.toLong() ?: 0L }

fun homeRoutes(server: BackendServer) {
    val store = server.store

    server.on("GET", "$USER/v2/common/homeModel/now") { r ->
        val user = r.user
        linkedMapOf("id" to user.id.toInt(), "userId" to user.id, "createTime" to user.createTime) + user.homeModel
    }

    server.on("POST", "$USER/v2/common/homeModel/save") { r ->
        val user = r.user
        val body = r.map
        body["homePageModel"]?.let {
            val model = text(it).toIntOrNull()
            if (model !in 1..4) throw Fail(REFUSED, "首页模式错误")
            user.homeModel["homePageModel"] = model
        }
        (body["homeModelNew"] as? Boolean)?.let { user.homeModel["homeModelNew"] = it }
        (body["menus"] as? List<*>)?.let { menus -> user.homeModel["menus"] = menus.joinToString(",") { text(it) } }
        user.homeModel["updateTime"] = now()
        ""
    }

    server.on("POST", "$USER/index/getUserIndex") { r -> r.user; store.data.list("userIndex") }

    server.on("GET", "/imapi/order/api-order/app/banner/getData") {
        // the app loads pic as a full URL
        store.data.list("banners").map { b -> b + ("pic" to text(b["pic"]).let { if (it.startsWith("/")) server.baseUrl + it else it }) }
    }

    // a guide is shown while it has steps left; a finished or unknown guide answers null
    server.on("GET", "$GUIDE/query/{guideTypeId}") { r ->
        val user = r.user
        val id = r.vars[0]
        val total = (store.data.obj("guides")[id] as? Number)?.toInt() ?: 0
        val step = user.guideSteps[id] ?: 0
        if (step >= total) null else linkedMapOf("currentStep" to step, "totalStep" to total)
    }

    server.on("POST", "$GUIDE/saveUpdate") { r ->
        val id = r.s("guideId")
        if (store.data.obj("guides")[id] == null) throw Fail(REFUSED, "引导不存在")
        r.user.guideSteps[id] = r.s("currentStep").toIntOrNull() ?: 0
        ""
    }

    // medals newly reached by burned kcal, each answered once
    server.on("GET", "$USER/v2/common/getReachMedal") { r ->
        val user = r.user
        val burned = burnedKcal(user)
        val first = user.sportRecords.minOfOrNull { text(it["sportDate"]) } ?: today()
        store.data.list("medals").filter {
            val id = (it["metalId"] as Number).toLong()
            (it["consumptionTotal"] as Number).toLong() <= burned && user.announcedMedals.add(id)
        }.map { it + mapOf("status" to 1, "startTime" to first, "endTime" to today(), "reachTime" to now()) }
    }

    server.on("POST", "/imbapi/interaction/image/combinePicture") { r ->
        r.user
        val picture = r.s("sharePicture").substringAfter("base64,")
        val bytes = try { Base64.getMimeDecoder().decode(picture) } catch (e: IllegalArgumentException) { throw Fail(REFUSED, "图片格式错误") }
        if (bytes.isEmpty()) throw Fail(REFUSED, "请上传图片")
        val path = store.putFile("${UUID.randomUUID()}.png", Blob("image/png", bytes))
        linkedMapOf("pictureType" to r.s("pictureType"), "path" to path, "url" to server.baseUrl + path)
    }

    server.on("GET", "$USER/user/message/getIsReadMessage") { r -> r.user.messages.any { it["read"] == false && it["processStatus"] == 0 } }

    server.on("POST", "$MESSAGE/getMessageProcessInfoNotification") { r ->
        val user = r.user
        val process = (r.map["processStatus"] as? List<*>)?.map { text(it) }
        val send = (r.map["sendStatus"] as? List<*>)?.map { text(it) }
        user.messages.filter { (process == null || text(it["processStatus"]) in process) && (send == null || text(it["sendStatus"]) in send) }
            .sortedByDescending { text(it["sendTime"]) }
            .map { it - "read" - "sendStatus" + mapOf("itemCode" to it["iconCode"], "messageId" to it["msgId"]) }
    }

    server.on("POST", "$MESSAGE/processMessage") { r ->
        val user = r.user
        val ids = ((r.map["condition"] as? Map<*, *>)?.get("msgTemplateCode") as? List<*>)?.map { text(it) } ?: emptyList()
        val status = r.s("processStatus").toIntOrNull() ?: 1
        user.messages.filter { text(it["msgId"]) in ids }.forEach {
            it["processStatus"] = status
            it["read"] = true
        }
        ""
    }

    // the H5 bundle version, answered raw
    server.raw("GET", "/version/getversion") { store.data.obj("h5Version") }

    server.on("GET", "/imapi/common/api-common/version/getVersionLatestByPlatform") { r ->
        val version = store.data.list("versions").firstOrNull { text(it["platform"]) == r.q("platform") }
            ?: throw Fail(REFUSED, "暂无版本信息")
        version - "apk" + ("dowonUrl" to "${server.baseUrl}/download/${text(version["apk"])}")
    }
}

fun fileRoutes(server: BackendServer) {
    val store = server.store

    server.file("GET", "/upload/{name}") { r -> store.file(r.vars[0]) }

    // catalogue pictures: one solid colour each, told apart by name
    server.file("GET", "/static/{name}") { r ->
        val image = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply { color = Color(Color.HSBtoRGB((r.vars[0].hashCode() and 0xff) / 255f, 0.5f, 0.85f)); fillRect(0, 0, 96, 96); dispose() }
        Blob("image/png", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
    }

    // the APK of a version record: a package archive naming that version
    server.file("GET", "/download/{name}") { r ->
        val version = store.data.list("versions").firstOrNull { text(it["apk"]) == r.vars[0] } ?: return@file null
        // The archive holds only version.txt, so Android cannot install it, although it is served
        // under the APK content type; a real APK has to carry a manifest and compiled code.
        val out = ByteArrayOutputStream()
        ZipOutputStream(out).use { zip ->
            zip.putNextEntry(ZipEntry("version.txt"))
            zip.write("${text(version["versionName"])} (${text(version["versionCode"])})\n".toByteArray())
            zip.closeEntry()
        }
        Blob("application/vnd.android.package-archive", out.toByteArray())
    }
}
