// Stand-in for HMS Health Kit's workout records (com.huawei.hms.hihealth.ActivityRecordsController, not
// served): no service.
package com.huawei.hms.hihealth;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.options.ActivityRecordReadOptions;
import com.huawei.hms.hihealth.result.ActivityRecordReply;

public class ActivityRecordsController {
    ActivityRecordsController() {
    }

    public Task<ActivityRecordReply> getActivityRecord(ActivityRecordReadOptions options) {
        return HuaweiHiHealth.unavailable();
    }
}
