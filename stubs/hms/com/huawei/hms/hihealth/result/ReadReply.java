// Stand-in for HMS Health Kit's read result (com.huawei.hms.hihealth.result.ReadReply, not served); with no
// service no read succeeds, so this stand-in makes none.
package com.huawei.hms.hihealth.result;

import com.huawei.hms.hihealth.data.SampleSet;

import java.util.List;

public abstract class ReadReply {
    public abstract List<SampleSet> getSampleSets();
}
