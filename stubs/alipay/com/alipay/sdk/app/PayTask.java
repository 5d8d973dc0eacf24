// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask, not served): there is no Alipay service here, so
// every order comes back unpaid (resultStatus 4000, payment failed).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        result.put("result", "");
        result.put("memo", "支付宝服务不可用");
        return result;
    }
}
