/*
 * Starts an Alipay or WeChat payment for the host Activity and reports each outcome to one
 * PayCallback through one Handler, passing 1 for Alipay and 0 for WeChat. pay sends id 1 to
 * payAlipay and any other id to payWeixin. Alipay runs on a worker thread and posts its result map
 * as message 1, while WeChat results arrive as a broadcast that MyReceiver turns into message 0.
 * If setListener is not called first, outcomes are dropped.
 */
package com.tordetra.galnovan.pay;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.Map;

public class PayUtils {

    public Activity activity;
    public PayCallback listener;
    public MyReceiver receiver;

    public PayUtils(Activity activity){
        this.activity = activity;
    }

    /**
     * Bound to the Looper of the thread that constructs PayUtils, so callbacks run on that thread,
     * usually the UI thread, even though the Alipay result is produced on a worker thread.
     */
    public final Handler handler = new Handler(Looper.myLooper()) {
        @Override
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // WeChat Pay result delivered by broadcast
                case 0:
                    if(listener!=null){
                        if(msg.arg1 == 1){
                            listener.onSuccess(0);
                        }else{
                            listener.onFailure(0,msg.obj.toString());
                        }
                    }
                    // Unregistering after the first result ends this payment's registration, and
                    // nulling the field keeps payWeixin from unregistering the same receiver a
                    // second time.
                    if(receiver!=null){
                        activity.unregisterReceiver(receiver);
                        receiver = null;
                    }
                    break;
                // Alipay result
                case 1:
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Only the status "9000" counts as success. Every other status, including a
                    // null one, goes to onFailure.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if(listener!=null){
                            listener.onSuccess(1);
                        }
                    } else {
                        if(listener!=null){
                            listener.onFailure(1,"支付失败");
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public static Handler getHandler(PayUtils payUtils){
        return payUtils.handler;
    }

    /**
     * 支付宝支付.
     */
    private void startAlipayTask(String orderInfo) {
        // payV2 blocks until the payment flow finishes, which is why payAlipay calls this on its
        // own thread rather than on the handler's thread.
        Map<String, String> result = new PayTask(activity).payV2(orderInfo, true);
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
    }

    public void payAlipay(String orderInfo){
        com.alibaba.fastjson.JSONObject jsonObject =  JSON.parseObject(orderInfo);
        // Only the string under "body" is handed to Alipay. An order JSON without that key fails
        // at once with code 1 and the raw input appended to the message.
        if(jsonObject.containsKey("body")){
            String data =  jsonObject.getString("body");
            Log.e("------支付宝支付------",data);
            Runnable payRunnable = () -> startAlipayTask(data);
            Thread payThread = new Thread(payRunnable);
            payThread.start();
        }else{
            if(listener!=null){
                listener.onFailure(1,"订单参数异常" + orderInfo);
            }
        }
    }

    public void pay(int id, String json){
        if(id == 1){
            payAlipay(json);
        }else{
            payWeixin(json);
        }
    }

    public void setListener(PayCallback listener) {
        this.listener = listener;
    }

    public void payWeixin(String orderInfo) {
        WeixinPayBean weixinPayBean = JSON.parseObject(orderInfo,WeixinPayBean.class);
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("COM_TORDETRA_GALNOVAN_WEIXIN_PAY");
        // A receiver left over from an earlier unfinished WeChat payment is removed first, so two
        // receivers are never registered for the same action at once.
        if(receiver!=null){
            activity.unregisterReceiver(receiver);
        }
        receiver = new MyReceiver();
        // The three-argument registerReceiver with RECEIVER_NOT_EXPORTED exists only from API 33,
        // so older versions use the two-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            activity.registerReceiver(receiver,intentFilter,Context.RECEIVER_NOT_EXPORTED);
        } else {
            activity.registerReceiver(receiver,intentFilter);
        }
        IWXAPI api = WXAPIFactory.createWXAPI(activity, null);
        api.registerApp("YOUR_WECHAT_APP_ID");
        PayReq request = new PayReq();
        request.appId = weixinPayBean.getAppid();
        request.partnerId = weixinPayBean.getPartnerid();
        request.prepayId= weixinPayBean.getPrepayid();
        request.packageValue = weixinPayBean.getPackage_();
        request.nonceStr= weixinPayBean.getNoncestr();
        request.timeStamp = weixinPayBean.getTimestamp();
        request.sign= weixinPayBean.getSign();
        api.sendReq(request);
    }

    public class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            if(intent!=null){
                // A missing Success extra counts as failure. A null or empty message becomes an
                // empty string, so the handler's msg.obj.toString() call always has an object to
                // work on.
                boolean isOK = intent.getBooleanExtra("Success",false);
                String message = intent.getStringExtra("message");
                Message msg = new Message();
                msg.what = 0;
                msg.obj = TextUtils.isEmpty(message)?"":message;
                msg.arg1 = isOK?1:0;
                getHandler(PayUtils.this).sendMessage(msg);
            }
        }
    }
}
