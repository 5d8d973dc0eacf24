// Stand-in for Umeng push's registration callback (com.umeng.message.api.UPushRegisterCallback, not served).
package com.umeng.message.api;

public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String errCode, String errDesc);
}
