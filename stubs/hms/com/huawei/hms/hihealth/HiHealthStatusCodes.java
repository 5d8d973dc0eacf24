// Stand-in for HMS Health Kit's status codes (com.huawei.hms.hihealth.HiHealthStatusCodes, not served): the one
// status this stand-in reports.
package com.huawei.hms.hihealth;

public class HiHealthStatusCodes {
    static final int NO_SERVICE = 50000;

    public static String getStatusCodeMessage(int code) {
        return code == NO_SERVICE ? "华为运动健康服务不可用" : "未知状态码 " + code;
    }
}
