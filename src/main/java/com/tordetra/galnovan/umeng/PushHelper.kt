/*
 * Sets up the Umeng analytics, share and push SDKs. preInitUmeng calls PushAgent.setup and
 * UMConfigure.preInit, and init then performs the full UMConfigure.init, WeChat configuration,
 * click-handler installation and push registration. If registration succeeds, RegisterCallback
 * calls registerVendorPush, which registers one manufacturer channel and stores its name in
 * pushBrand. It then calls onAppStart and sends an analytics event containing the brand and the
 * logged-in user id. pushBrand is the only mutable state and is shared through brand.
 */
package com.tordetra.galnovan.umeng

import android.app.Application
import android.content.Context
import android.util.Log
import app.common.base.core.rom.RomChecker
import app.net.SettingsHolder.settings
import com.alibaba.fastjson.JSON
import com.tordetra.galnovan.base.utils.logDebug
import com.tordetra.galnovan.base.utils.logError
import com.tordetra.galnovan.base.utils.runIf
import com.meizu.cloud.pushsdk.util.MzSystemUtils
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.entity.UMessage
import com.umeng.socialize.PlatformConfig
import org.android.agoo.huawei.HuaWeiRegister
import org.android.agoo.mezu.MeizuRegister
import org.android.agoo.oppo.OppoRegister
import org.android.agoo.vivo.VivoRegister
import org.android.agoo.xiaomi.MiPushRegistar

object PushHelper {

    /**
     * This default stays in place if registration fails or the device matches none of the vendor
     * checks; only registerVendorPush changes it.
     */
    var pushBrand = "其他"

    val brand: String
        get() {
            return pushBrand
        }

    fun init(context: Application?) {
//正式初始化接口
        UMConfigure.init(context, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "YOUR_UMENG_MESSAGE_SECRET")
        PlatformConfig.setWeixin("YOUR_WECHAT_APP_ID", "YOUR_WECHAT_APP_SECRET")

        // context must not be null, because the !! operator throws at this point otherwise.
        PlatformConfig.setWXFileProvider("${context!!.packageName}.fileProvider")

// 获取消息推送代理示例
        val mPushAgent = PushAgent.getInstance(context)
        mPushAgent.setResourcePackageName("com.tordetra.galnovan")
        setClickHandler(mPushAgent)
        // The registration result arrives through RegisterCallback, and vendor registration runs
        // only in its onSuccess.
        mPushAgent.register(RegisterCallback(context))
    }

    private fun setClickHandler(mPushAgent: PushAgent) {
        mPushAgent.notificationClickHandler = ClickHandler()
    }

    /**
     * The branches are checked in order and the first match wins, so at most one vendor channel is
     * registered. For example, on a device where isXiaoMi returns true, the Meizu, Huawei, Oppo
     * and Vivo checks are never evaluated.
     */
    private fun registerVendorPush(context: Application?): Unit = with(context) {
        when {
            MzSystemUtils.isXiaoMi() -> {
                MiPushRegistar.register(this, "YOUR_XIAOMI_APP_ID", "YOUR_XIAOMI_APP_KEY", false)
                pushBrand = "XiaoMi"
            }
            MzSystemUtils.isMeizu(this) -> {
                MeizuRegister.register(this, "YOUR_MEIZU_APP_ID", "YOUR_MEIZU_APP_KEY")
                pushBrand = "Meizu"
            }
            MzSystemUtils.isHuaWei() -> {
                HuaWeiRegister.register(this)
                pushBrand = "HuaWei"
            }
            RomChecker.isOppo() -> {
                OppoRegister.register(this, "YOUR_OPPO_APP_KEY", "YOUR_OPPO_APP_SECRET")
                pushBrand = "Oppo"
            }
            RomChecker.isVivo() -> {
                VivoRegister.register(this)
                pushBrand = "Vivo"
            }
        }
        logDebug("$pushBrand++++++")
        PushAgent.getInstance(context).onAppStart()
        // The event is sent only when the login id is non-null and non-empty. Its map, holding
        // currentPush and uid, is serialised into a JSON string.
        settings.loginInfo.id?.also {
            runIf(it.isNotEmpty()) {
                val map = HashMap<String, String>()
                map["currentPush"] = brand
                map["uid"] = settings.loginInfo.id
                MobclickAgent.onEvent(context, "UMPushConfigure", JSON.toJSONString(map))
            }
        }
    }

    /**
     * Every override calls the default Umeng behaviour and then logs the raw message.
     */
    class ClickHandler : UmengNotificationClickHandler() {
        override fun dealWithCustomAction(context: Context?, msg: UMessage) {
            super.dealWithCustomAction(context, msg)
            Log.i("PushHelper", "dealWithCustomAction: ${msg.raw}")
        }

        override fun openActivity(context: Context?, msg: UMessage) {
            super.openActivity(context, msg)
            Log.i("PushHelper", "click openActivity: ${msg.raw}")
        }

        override fun launchApp(context: Context?, msg: UMessage) {
            // The "extra" value is saved before the app is launched, so the screen that opens can
            // read it from settings.
            settings.notificationInfo = msg.raw.get("extra")
            super.launchApp(context, msg)
            Log.i("PushHelper", "click dismissNotification: ${msg.raw}")
        }

        override fun dismissNotification(context: Context?, msg: UMessage) {
            super.dismissNotification(context, msg)
            Log.i("PushHelper", "click dismissNotification: ${msg.raw}")
        }
    }

    class RegisterCallback(private val application: Application?) : UPushRegisterCallback {

        /**
         * On failure nothing is registered with a vendor, so pushBrand keeps its default.
         */
        override fun onFailure(errCode: String, errDesc: String) {
            logError("注册失败：-->code:$errCode,desc:$errDesc", "PushHelper")
        }

        override fun onSuccess(deviceToken: String) {
            logError("注册成功：deviceToken：-->" + " " + deviceToken, "PushHelper")
            registerVendorPush(application)
        }
    }

    /**
     * The channel name passed here is "Umeng", whereas init passes "umeng".
     */
    fun preInitUmeng(context: Application?) {
        PushAgent.setup(context, "YOUR_UMENG_APP_KEY", "YOUR_WECHAT_APP_SECRET")

        UMConfigure.preInit(context, "YOUR_UMENG_APP_KEY", "Umeng")
    }
}
