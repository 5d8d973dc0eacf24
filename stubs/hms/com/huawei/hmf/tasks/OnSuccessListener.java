// Stand-in for HMF's success listener (com.huawei.hmf.tasks.OnSuccessListener, not served).
package com.huawei.hmf.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
