// Stand-in for Umeng's Meizu push channel (org.android.agoo.mezu.MeizuRegister, not served): there is no
// vendor push service here, so the registration is accepted and nothing connects.
package org.android.agoo.mezu;

import android.content.Context;

public class MeizuRegister {
    public static void register(Context context, String appId, String appKey) {
    }
}
