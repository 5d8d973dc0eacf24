// Stand-in for X5's SSL error handler (com.tencent.smtt.export.external.interfaces.SslErrorHandler, not served).
package com.tencent.smtt.export.external.interfaces;

public interface SslErrorHandler {
    void cancel();
}
