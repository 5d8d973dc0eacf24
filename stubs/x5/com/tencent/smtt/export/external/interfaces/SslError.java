// Stand-in for X5's SSL error (com.tencent.smtt.export.external.interfaces.SslError, not served): the app only
// receives it.
package com.tencent.smtt.export.external.interfaces;

public class SslError {
}
