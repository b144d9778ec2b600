package com.android.billingclient.api;

import org.json.JSONObject;

// Stand-in for Play Billing's Purchase: the store's JSON record of a purchase, parsed, and its
// signature. The billing stand-in never hands one in.
public final class Purchase {
    public String originalJson;
    public String signature;
    public JSONObject parsedJson;

    // 1 purchased, 2 pending, 0 unspecified, from the record's "purchaseState".
    public int getPurchaseState() {
        return parsedJson.optInt("purchaseState");
    }
}
