// Stand-in for X5's core download/install listener (com.tencent.smtt.sdk.TbsListener, not served).
package com.tencent.smtt.sdk;

public interface TbsListener {
    void onDownloadFinish(int code);

    void onInstallFinish(int code);

    void onDownloadProgress(int progress);
}
