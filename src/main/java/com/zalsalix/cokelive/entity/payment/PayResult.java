/*
 * Copies the two entries of a payment result map into fields once, in the constructor. Later
 * changes to the map are not seen, an absent key gives null, and a null map throws at that point.
 */
package com.zalsalix.cokelive.entity.payment;

import java.util.Map;

/** The payment SDK's answer: its result map holds resultStatus and result (a JSON text). */
public class PayResult {

    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public static class Result {
    }
}
