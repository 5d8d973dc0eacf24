// Stand-in for Umeng's Xiaomi push channel (org.android.agoo.xiaomi.MiPushRegistar, not served): there is no
// vendor push service here, so the registration is accepted and nothing connects.
package org.android.agoo.xiaomi;

import android.content.Context;

public class MiPushRegistar {
    public static void register(Context context, String appId, String appKey, boolean checkManifest) {
    }
}
