// Stand-in for HMS Health Kit's workout-record request (com.huawei.hms.hihealth.options.ActivityRecordReadOptions,
// not served).
package com.huawei.hms.hihealth.options;

import com.huawei.hms.hihealth.data.DataType;

import java.util.concurrent.TimeUnit;

public class ActivityRecordReadOptions {
    public static class Builder {
        /**
         * Ignores its arguments, unlike the library's builder, which keeps them.
         */
        public Builder setTimeInterval(long start, long end, TimeUnit unit) {
            return this;
        }

        public Builder readActivityRecordsFromAllApps() {
            return this;
        }

        public Builder read(DataType dataType) {
            return this;
        }

        public ActivityRecordReadOptions build() {
            return new ActivityRecordReadOptions();
        }
    }
}
