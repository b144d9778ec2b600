package com.android.billingclient.api;

import org.json.JSONException;
import org.json.JSONObject;

// Stand-in for Play Billing's Purchase: the store's JSON record of a purchase and its signature.
// Only a test makes one (see support.BillingConnection.deliverPurchase).
public final class Purchase {
    public final String originalJson;
    public final String signature;
    public final JSONObject parsedJson;

    public Purchase(String originalJson, String signature) throws JSONException {
        this.originalJson = originalJson;
        this.signature = signature;
        this.parsedJson = new JSONObject(originalJson);
    }

    // 1 purchased, 2 pending, 0 unspecified, from the record's "purchaseState".
    public int getPurchaseState() {
        return parsedJson.optInt("purchaseState");
    }
}
