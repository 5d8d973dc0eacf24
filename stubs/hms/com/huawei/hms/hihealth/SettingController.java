// Stand-in for HMS Health Kit's authorization (com.huawei.hms.hihealth.SettingController, not served): no
// service, so the authorization screen's intent finds no screen on this device, its result is never a success,
// and the Health app's authorization cannot be read.
package com.huawei.hms.hihealth;

import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

public class SettingController {
    SettingController() {
    }

    public Intent requestAuthorizationIntent(String[] scopes, boolean enableHealthAuth) {
        return new Intent("com.huawei.hms.hihealth.ACTION_AUTHORIZE");
    }

    public HealthKitAuthResult parseHealthKitAuthResultFromIntent(Intent intent) {
        return new HealthKitAuthResult(false, HiHealthStatusCodes.NO_SERVICE);
    }

    public Task<Boolean> getHealthAppAuthorization() {
        return HuaweiHiHealth.unavailable();
    }
}
