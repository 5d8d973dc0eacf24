// Stand-in for the log switch of Umeng push's channel library (com.taobao.accs.utl.ALog, not served).
package com.taobao.accs.utl;

public class ALog {
    public static boolean isPrintLog;
}
