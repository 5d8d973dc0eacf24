// Stand-in for Umeng's vivo push channel (org.android.agoo.vivo.VivoRegister, not served): there is no vendor
// push service here, so the registration is accepted and nothing connects.
package org.android.agoo.vivo;

import android.content.Context;

public class VivoRegister {
    public static void register(Context context) {
    }
}
