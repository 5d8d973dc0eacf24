// Stand-in for HMS Health Kit's field value (com.huawei.hms.hihealth.data.Value, not served): read as its text.
package com.huawei.hms.hihealth.data;

public abstract class Value {
    @Override
    public abstract String toString();
}
