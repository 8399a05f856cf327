// Stand-in for Alipay's PayTask (a billing service that can't be had here): every payment comes back unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    /** Alipay's status for a payment the user did not complete. */
    static final String UNPAID = "6001";

    public PayTask(Activity activity) {
    }

    /** Answers as Alipay does when the payment was not made: resultStatus, result and memo. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", UNPAID);
        result.put("result", "");
        result.put("memo", "未支付");
        return result;
    }
}
