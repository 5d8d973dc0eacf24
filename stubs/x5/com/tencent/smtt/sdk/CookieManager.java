// Stand-in for X5's cookie manager (com.tencent.smtt.sdk.CookieManager, not served): the system WebView's.
package com.tencent.smtt.sdk;

/**
 * Forwards only these calls; X5's class also removes cookies, which this lacks.
 */
public class CookieManager {
    private static final CookieManager INSTANCE = new CookieManager();

    public static CookieManager getInstance() {
        return INSTANCE;
    }

    private android.webkit.CookieManager system() {
        return android.webkit.CookieManager.getInstance();
    }

    public void setAcceptCookie(boolean accept) {
        system().setAcceptCookie(accept);
    }

    public void setAcceptThirdPartyCookies(WebView webView, boolean accept) {
        system().setAcceptThirdPartyCookies(webView.system, accept);
    }

    public String getCookie(String url) {
        return system().getCookie(url);
    }

    public void setCookie(String url, String value) {
        system().setCookie(url, value);
    }

    public void flush() {
        system().flush();
    }
}
