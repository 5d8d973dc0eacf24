// Stand-in for HMS Health Kit's sample set (com.huawei.hms.hihealth.data.SampleSet, not served).
package com.huawei.hms.hihealth.data;

import java.util.List;

public abstract class SampleSet {
    public abstract List<SamplePoint> getSamplePoints();
}
