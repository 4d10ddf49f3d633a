package com.libPay;

/** Stand-in for the pay SDK's manager: only its callback type is used. */
public class PayManager {
    public interface PayCallback {
        void onInitPayAgentFinish(BasePayAgent basePayAgent);

        void onPayFinish(PayParams payParams);
    }
}
