// Stand-in for HMS Health Kit's read request (com.huawei.hms.hihealth.options.ReadOptions, not served).
package com.huawei.hms.hihealth.options;

import com.huawei.hms.hihealth.data.DataType;

import java.util.concurrent.TimeUnit;

public class ReadOptions {
    public static class Builder {
        /**
         * Drops its arguments; the library's builder keeps them.
         */
        public Builder read(DataType dataType) {
            return this;
        }

        public Builder setTimeRange(long start, long end, TimeUnit unit) {
            return this;
        }

        public ReadOptions build() {
            return new ReadOptions();
        }
    }
}
