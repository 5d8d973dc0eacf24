// Stand-in for HMS Health Kit's consents (com.huawei.hms.hihealth.ConsentsController, not served): no service.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;

public class ConsentsController {
    ConsentsController() {
    }

    public Task<Void> cancelAuthorization(boolean deleteData) {
        return HuaweiHiHealth.unavailable();
    }
}
