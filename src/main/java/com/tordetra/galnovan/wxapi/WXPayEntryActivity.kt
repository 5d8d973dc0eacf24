/*
 * Receives WeChat SDK callbacks: the activity builds the API object and passes each incoming
 * Intent to handleIntent, which dispatches to onReq or onResp. A payment response becomes a
 * broadcast carrying a Success flag and, on failure, a message. The activity closes after every
 * response.
 */
package com.tordetra.galnovan.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.tordetra.galnovan.base.utils.logError
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    private var api: IWXAPI? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api = WXAPIFactory
            .createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api?.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent keeps getIntent in step with the latest Intent before that Intent is handled.
        setIntent(intent)
        api?.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        logError("onPayFinish,errCode=" + resp.errCode, "WXPayEntryActivity")
        // Only payment responses are broadcast, and any other response type is just logged before
        // the activity finishes. ERR_OK adds no message extra, a user cancel adds a fixed message,
        // and every other error code passes errStr as given.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            val intent = Intent("COM_TORDETRA_GALNOVAN_WEIXIN_PAY")
            when (resp.errCode) {
                BaseResp.ErrCode.ERR_USER_CANCEL -> {
                    intent.putExtra("Success", false)
                    intent.putExtra("message", "取消支付")
                }
                BaseResp.ErrCode.ERR_OK -> intent.putExtra("Success", true)
                else -> {
                    intent.putExtra("Success", false)
                    intent.putExtra("message", resp.errStr)
                }
            }
            sendBroadcast(intent)
        }
        finish()
    }

    companion object {}
}
