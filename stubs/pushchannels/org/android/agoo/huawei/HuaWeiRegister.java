// Stand-in for Umeng's Huawei push channel (org.android.agoo.huawei.HuaWeiRegister, not served): there is no
// vendor push service here, so the registration is accepted and nothing connects.
package org.android.agoo.huawei;

import android.app.Application;

public class HuaWeiRegister {
    public static void register(Application application) {
    }
}
