package com.libPay;

import java.util.HashMap;

/** Stand-in for the pay SDK's order and its result (0 paid, 1 failed, 2 cancelled). */
public class PayParams {
    private int payId, payPrice, payType, payResult;
    private String userData;

    public PayParams() {
    }

    public PayParams(int payId, int payPrice, int payType, String userData) {
        this.payId = payId;
        this.payPrice = payPrice;
        this.payType = payType;
        this.userData = userData;
    }

    public int getPayId() {
        return payId;
    }

    public int getPayPrice() {
        return payPrice;
    }

    public int getPayType() {
        return payType;
    }

    public int getPayResult() {
        return payResult;
    }

    public void setPayResult(int payResult) {
        this.payResult = payResult;
    }

    public static HashMap<String, Object> PayParams2HashMap(PayParams payParams) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("payId", payParams.payId);
        map.put("payPrice", payParams.payPrice);
        map.put("payType", payParams.payType);
        map.put("userData", payParams.userData);
        map.put("payResult", payParams.payResult);
        return map;
    }
}
