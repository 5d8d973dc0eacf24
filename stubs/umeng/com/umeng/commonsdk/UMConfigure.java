// Stand-in for Umeng's common SDK (com.umeng.commonsdk.UMConfigure, not served): there is no Umeng service
// here, so the configuration is accepted and nothing connects.
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void preInit(Context context, String appKey, String channel) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
