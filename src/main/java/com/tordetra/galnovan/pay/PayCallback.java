package com.tordetra.galnovan.pay;

/**
 * Result of one payment started through PayUtils. channel: 0 WeChat Pay, 1 Alipay.
 */
public interface PayCallback {
    void onSuccess(int channel);

    void onFailure(int channel, String message);
}
