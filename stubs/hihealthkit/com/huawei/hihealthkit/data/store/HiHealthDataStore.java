// Stand-in for HiHealth Kit's data store (com.huawei.hihealthkit.data.store.HiHealthDataStore, not served):
// there is no Huawei Health service here, so starting or stopping the real-time heart rate reports a failure
// code and no reading follows.
package com.huawei.hihealthkit.data.store;

import android.content.Context;

public class HiHealthDataStore {
    /** Any code but success: there is no health service. */
    private static final int NO_SERVICE = 1;

    public static void startReadingHeartRate(Context context, HiRealTimeListener listener) {
        listener.onResult(NO_SERVICE);
    }

    public static void stopReadingHeartRate(Context context, HiRealTimeListener listener) {
        listener.onResult(NO_SERVICE);
    }
}
