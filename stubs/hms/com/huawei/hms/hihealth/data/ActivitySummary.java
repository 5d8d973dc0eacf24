// Stand-in for HMS Health Kit's workout summary (com.huawei.hms.hihealth.data.ActivitySummary, not served).
package com.huawei.hms.hihealth.data;

import java.util.List;

public abstract class ActivitySummary {
    public abstract List<SamplePoint> getDataSummary();
}
