// Stand-in for HMS Health Kit's workout-record result (com.huawei.hms.hihealth.result.ActivityRecordReply, not
// served); with no service no read succeeds, so this stand-in makes none.
package com.huawei.hms.hihealth.result;

import com.huawei.hms.hihealth.data.ActivityRecord;
import com.huawei.hms.hihealth.data.SampleSet;

import java.util.List;

public abstract class ActivityRecordReply {
    public abstract List<ActivityRecord> getActivityRecords();

    public abstract List<SampleSet> getSampleSet(ActivityRecord record);
}
