// Stand-in for HMS Health Kit's workout record (com.huawei.hms.hihealth.data.ActivityRecord, not served); with no
// service no read succeeds, so this stand-in makes none.
package com.huawei.hms.hihealth.data;

import java.util.concurrent.TimeUnit;

public abstract class ActivityRecord {
    public abstract String getActivityType();

    public abstract ActivitySummary getActivitySummary();

    public abstract long getStartTime(TimeUnit unit);

    public abstract long getEndTime(TimeUnit unit);

    public abstract long getDurationTime(TimeUnit unit);
}
