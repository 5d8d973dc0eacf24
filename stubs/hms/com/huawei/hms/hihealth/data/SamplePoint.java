// Stand-in for HMS Health Kit's sample (com.huawei.hms.hihealth.data.SamplePoint, not served).
package com.huawei.hms.hihealth.data;

import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class SamplePoint {
    public abstract DataType getDataType();

    public abstract Map<String, Value> getFieldValues();

    public abstract long getStartTime(TimeUnit unit);

    public abstract long getEndTime(TimeUnit unit);

    public abstract Value getFieldValue(Field field);
}
