// Stand-in for HMF's task (com.huawei.hmf.tasks.Task, not served): the result of an HMS call, handed to the
// success or the failure listener on the main thread.
package com.huawei.hmf.tasks;

public abstract class Task<TResult> {
    public abstract Task<TResult> addOnSuccessListener(OnSuccessListener<TResult> listener);

    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
