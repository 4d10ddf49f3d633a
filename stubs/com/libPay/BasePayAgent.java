package com.libPay;

/** Stand-in for the pay SDK's agent of one pay channel: it has no priced items. */
public class BasePayAgent {
    private final String name;

    public BasePayAgent(String name) {
        this.name = name;
    }

    public String getFeeInfo() {
        return name + ": no priced items";
    }
}
