// Stand-in for Umeng share's platform keys (com.umeng.socialize.PlatformConfig, not served): accepted; no share
// platform is reachable here (see ShareAction).
package com.umeng.socialize;

public class PlatformConfig {
    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setWXFileProvider(String authority) {
    }
}
