// Stand-in for X5's core downloader (com.tencent.smtt.sdk.TbsDownloader, not served): there is no X5 core
// server here, so no download is needed, none runs and none starts.
package com.tencent.smtt.sdk;

import android.content.Context;

public class TbsDownloader {
    public static boolean isDownloading() {
        return false;
    }

    public static boolean needDownload(Context context, boolean isQuery) {
        return false;
    }

    public static void startDownload(Context context, boolean fromUser) {
    }
}
