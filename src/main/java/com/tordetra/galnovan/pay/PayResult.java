/*
 * Copies resultStatus, result and memo out of the map into fields that have only getters. A null
 * map leaves all three null, and a key missing from the map leaves its field null.
 */
package com.tordetra.galnovan.pay;

import java.util.Map;

/**
 * The map Alipay's PayTask.payV2 answers with; resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
