// Stand-in for X5's value callback (com.tencent.smtt.sdk.ValueCallback, not served): the system WebView's.
package com.tencent.smtt.sdk;

public interface ValueCallback<T> extends android.webkit.ValueCallback<T> {
}
