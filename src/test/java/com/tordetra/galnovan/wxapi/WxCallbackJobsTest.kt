/*
 * Checks that WeChat callback screens behave by response type, using Robolectric activities: a
 * plain Activity starts a payment through PayUtils with a listener, then WXPayEntryActivity is
 * launched with an intent shaped like WeChat's, and the test reads which listener call arrived.
 * The other test gives both entry screens a login response and expects them only to finish, with
 * no pay broadcast sent.
 */
package com.tordetra.galnovan.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tencent.mm.opensdk.channel.a.a as WxChecksum
import com.tencent.mm.opensdk.constants.Build
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tordetra.galnovan.AppHost.Companion.idle
import com.tordetra.galnovan.pay.PayCallback
import com.tordetra.galnovan.pay.PayUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** WeChat Pay's result screen (PS1) and the WeChat share/login callback screen (PS2). */
@RunWith(RobolectricTestRunner::class)
class WxCallbackJobsTest {
    /** The intent WeChat opens its callback screens with: the response plus WeChat's signed envelope. */
    private fun fromWeChat(resp: BaseResp): Intent {
        val content = "weixin://callback"
        // The response writes its own fields into the extras first and the envelope keys follow;
        // the checksum is computed from the same content string, SDK version and package name, so
        // those three values must stay in step.
        return Intent().putExtras(Bundle().also { resp.toBundle(it) })
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
            .putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", Build.SDK_INT)
            .putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, Build.SDK_INT, "com.tencent.mm"))
    }

    private val order = """{"appid":"wx0","partnerid":"1900","prepayid":"wx201","package":"Sign=WXPay","noncestr":"n1","timestamp":"1700000000","sign":"S1"}"""

    /** A page pays with WeChat, WeChat answers [resp] through WXPayEntryActivity; returns what the page hears. */
    private fun payAndAnswer(resp: PayResp): String {
        val heard = StringBuilder()
        // setup() takes the activity through create, start and resume, so PayUtils gets a live
        // page.
        val page = Robolectric.buildActivity(Activity::class.java).setup().get()
        // Each call makes a fresh page and PayUtils, so answers from earlier calls do not collect
        // in heard.
        PayUtils(page).apply {
            listener = object : PayCallback {
                override fun onSuccess(channel: Int) { heard.append("success $channel") }
                override fun onFailure(channel: Int, message: String) { heard.append("failure $channel $message") }
            }
        }.pay(2, order)
        val entry = Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(resp)).setup().get()
        // heard is read only after idle(), so the listener need not be called inside setup().
        idle()
        // The pay screen must close itself once it has handled the answer.
        assertTrue(entry.isFinishing)
        return heard.toString()
    }

    @Test
    fun weChatPayResultReachesThePageByItsCode() {
        // Each case reports channel 0, although pay was called with 2; cancel yields the fixed
        // text 取消支付, while any other error passes errStr through unchanged.
        assertEquals("success 0", payAndAnswer(PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }))
        assertEquals("failure 0 取消支付", payAndAnswer(PayResp().apply { errCode = BaseResp.ErrCode.ERR_USER_CANCEL }))
        assertEquals("failure 0 签名错误", payAndAnswer(PayResp().apply { errCode = BaseResp.ErrCode.ERR_COMM; errStr = "签名错误" }))
    }

    @Test
    fun otherWeChatAnswersOnlyCloseTheScreens() {
        val pay = Robolectric.buildActivity(WXPayEntryActivity::class.java, fromWeChat(SendAuth.Resp())).setup().get()
        assertTrue(pay.isFinishing)
        // A login response given to the pay screen must produce no broadcast with the pay action.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.none { it.action == "COM_TORDETRA_GALNOVAN_WEIXIN_PAY" })
        // The share/login screen is checked only for finishing.
        val share = Robolectric.buildActivity(WXEntryActivity::class.java, fromWeChat(SendAuth.Resp())).setup().get()
        assertTrue(share.isFinishing)
    }
}
