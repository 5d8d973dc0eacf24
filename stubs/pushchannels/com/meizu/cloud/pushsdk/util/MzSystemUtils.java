// Stand-in for Meizu push's device checks (com.meizu.cloud.pushsdk.util.MzSystemUtils, not served): the maker
// and brand the device reports.
package com.meizu.cloud.pushsdk.util;

import android.content.Context;
import android.os.Build;

public class MzSystemUtils {
    public static boolean isXiaoMi() {
        return "xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMeizu(Context context) {
        return "meizu".equalsIgnoreCase(Build.BRAND);
    }

    public static boolean isHuaWei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
