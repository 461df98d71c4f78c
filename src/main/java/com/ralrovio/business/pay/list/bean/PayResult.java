package com.ralrovio.business.pay.list.bean;

import java.util.Map;

/**
 * The result map of Alipay's payV2; resultStatus "9000" means paid, result is the signed reply.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
            result = rawResult.get("result");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    /** The signed reply to verify; PayActivity reads it without using it. */
    public String getResult() {
        return result;
    }
}
