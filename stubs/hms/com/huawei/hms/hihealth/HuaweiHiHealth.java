// Stand-in for HMS Health Kit's entry point (com.huawei.hms.hihealth.HuaweiHiHealth, not served). There is no
// HMS Core or Huawei Health service here: every controller's task fails, through the failure listener, with an
// exception whose message is the status code HiHealthStatusCodes explains.
package com.huawei.hms.hihealth;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;

public class HuaweiHiHealth {
    public static ConsentsController getConsentsController(Activity activity) {
        return new ConsentsController();
    }

    public static DataController getDataController(Activity activity) {
        return new DataController();
    }

    public static SettingController getSettingController(Activity activity) {
        return new SettingController();
    }

    public static ActivityRecordsController getActivityRecordsController(Activity activity) {
        return new ActivityRecordsController();
    }

    static <T> Task<T> unavailable() {
        return new Task<T>() {
            @Override
            public Task<T> addOnSuccessListener(OnSuccessListener<T> listener) {
                return this;
            }

            @Override
            public Task<T> addOnFailureListener(OnFailureListener listener) {
                new Handler(Looper.getMainLooper()).post(() ->
                        listener.onFailure(new Exception(String.valueOf(HiHealthStatusCodes.NO_SERVICE))));
                return this;
            }
        };
    }
}
