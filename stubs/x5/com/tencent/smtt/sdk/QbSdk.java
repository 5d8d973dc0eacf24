// Stand-in for X5's entry point (com.tencent.smtt.sdk.QbSdk, not served): there is no X5 core here, so the
// init callbacks report the core ready and the views on the system WebView (not X5), and nothing downloads or
// installs a core (the listener is never called).
package com.tencent.smtt.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5);
    }

    public static void initX5Environment(Context context, final PreInitCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        });
    }

    public static void setTbsListener(TbsListener listener) {
    }

    public static void reset(Context context) {
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void setDownloadWithoutWifi(boolean flag) {
    }

    public static void setNeedInitX5FirstTime(boolean flag) {
    }

    public static boolean isX5Core() {
        return false;
    }

    public static boolean canLoadX5(Context context) {
        return false;
    }

    /** Clears the system WebView's HTTP cache (one for all the app's views), and the cookies with includeCookie. */
    public static void clearAllWebViewCache(Context context, boolean includeCookie) {
        android.webkit.WebView view = new android.webkit.WebView(context);
        view.clearCache(true);
        view.destroy();
        if (includeCookie) android.webkit.CookieManager.getInstance().removeAllCookies(null);
    }
}
