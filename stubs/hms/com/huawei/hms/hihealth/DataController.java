// Stand-in for HMS Health Kit's data reads (com.huawei.hms.hihealth.DataController, not served): no service.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.options.ReadOptions;
import com.huawei.hms.hihealth.result.ReadReply;

public class DataController {
    DataController() {
    }

    public Task<ReadReply> read(ReadOptions options) {
        return HuaweiHiHealth.unavailable();
    }
}
