// Stand-in for Umeng push's alias callback (com.umeng.message.api.UPushAliasCallback, not served).
package com.umeng.message.api;

public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
