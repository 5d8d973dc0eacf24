// Stand-in for the Pgyer SDK (com.pgyer.pgyersdk.PgyerSDKManager, not served): there is no Pgyer service here,
// so an update check finds no newer build.
package com.pgyer.pgyersdk;

import android.app.Activity;
import android.content.Context;

import com.pgyer.pgyersdk.callback.CheckoutCallBack;

public class PgyerSDKManager {
    public static void checkVersionUpdate(Activity activity, CheckoutCallBack callBack) {
        callBack.onNonentityVersionExist("没有新版本");
    }

    public static class Init {
        public Init setContext(Context context) {
            return this;
        }

        public void start() {
        }
    }
}
