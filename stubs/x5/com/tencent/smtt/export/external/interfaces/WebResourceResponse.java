// Stand-in for X5's resource response (com.tencent.smtt.export.external.interfaces.WebResourceResponse, not
// served): the app subclasses it; the WebView hands it to the system WebView as a system response.
package com.tencent.smtt.export.external.interfaces;

import java.io.InputStream;
import java.util.Map;

public class WebResourceResponse {
    public InputStream getData() {
        return null;
    }

    public String getEncoding() {
        return null;
    }

    public String getMimeType() {
        return null;
    }

    public String getReasonPhrase() {
        return null;
    }

    public Map<String, String> getResponseHeaders() {
        return null;
    }

    public int getStatusCode() {
        return 200;
    }
}

