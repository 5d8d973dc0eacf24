// Stand-in for HiHealth Kit's real-time listener (com.huawei.hihealthkit.data.store.HiRealTimeListener, not
// served): the start or stop result, then each reading.
package com.huawei.hihealthkit.data.store;

public interface HiRealTimeListener {
    void onResult(int state);

    void onChange(int errorCode, String value);
}
