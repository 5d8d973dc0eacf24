// Stand-in for X5's chrome client (com.tencent.smtt.sdk.WebChromeClient, not served): the callbacks the app
// overrides, with the defaults of the system WebView's chrome client.
package com.tencent.smtt.sdk;

import android.net.Uri;
import android.view.View;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient;

public class WebChromeClient {
    public void onProgressChanged(WebView view, int newProgress) {
    }

    public boolean onConsoleMessage(ConsoleMessage message) {
        return false;
    }

    public void onShowCustomView(View view, IX5WebChromeClient.CustomViewCallback callback) {
    }

    public void onHideCustomView() {
    }

    public boolean onShowFileChooser(WebView view, ValueCallback<Uri[]> filePathCallback, FileChooserParams params) {
        return false;
    }

    public abstract static class FileChooserParams {
        public abstract String[] getAcceptTypes();
    }
}
