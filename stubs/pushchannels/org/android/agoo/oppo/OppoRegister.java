// Stand-in for Umeng's OPPO push channel (org.android.agoo.oppo.OppoRegister, not served): there is no vendor
// push service here, so the registration is accepted and nothing connects.
package org.android.agoo.oppo;

import android.content.Context;

public class OppoRegister {
    public static void register(Context context, String appKey, String appSecret) {
    }
}
