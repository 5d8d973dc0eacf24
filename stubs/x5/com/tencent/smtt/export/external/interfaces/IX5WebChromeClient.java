// Stand-in for X5's chrome client interface (com.tencent.smtt.export.external.interfaces.IX5WebChromeClient,
// not served): the callback that ends a full-screen custom view.
package com.tencent.smtt.export.external.interfaces;

public interface IX5WebChromeClient {
    interface CustomViewCallback {
        void onCustomViewHidden();
    }
}
