// Stand-in for the Play Store's billing service, the store installed on the device (not rebuilt
// here). It keeps its purchases in memory and takes no payment: it holds no purchase until a test's
// own call to addPurchase says an item is owned, and billing is supported unless a test's own call
// to setBillingAvailable(false) says otherwise. Register it for the bind intent to use it.
package com.android.vending.billing;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public class StoreBillingService extends IInAppBillingService.Stub {
    public static final String ACTION_PURCHASE = "com.android.vending.billing.PURCHASE";
    private static final int BILLING_UNAVAILABLE = 3;
    private static final int ITEM_ALREADY_OWNED = 7;
    private static final int ITEM_NOT_OWNED = 8;

    private final Context context;
    private final Map<String, String> tokensBySku = new LinkedHashMap<>();
    private boolean billingAvailable = true;

    public StoreBillingService(Context context) {
        this.context = context;
    }

    public void addPurchase(String sku) {
        tokensBySku.put(sku, "token-" + sku + "-" + tokensBySku.size());
    }

    public void setBillingAvailable(boolean available) {
        billingAvailable = available;
    }

    @Override
    public int isBillingSupported(int apiVersion, String packageName, String type) {
        // This stub ignores apiVersion and type; the Play Store answers 3 for an API version or
        // type it does not support.
        return billingAvailable ? 0 : BILLING_UNAVAILABLE;
    }

    @Override
    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                               String developerPayload) {
        Bundle answer = new Bundle();
        if (tokensBySku.containsKey(sku)) {
            answer.putInt("RESPONSE_CODE", ITEM_ALREADY_OWNED);
            return answer;
        }
        Intent purchaseScreen = new Intent(ACTION_PURCHASE).setPackage("com.android.vending")
                .putExtra("sku", sku).putExtra("packageName", packageName);
        answer.putInt("RESPONSE_CODE", 0);
        answer.putParcelable("BUY_INTENT", PendingIntent.getActivity(context, 0, purchaseScreen,
                PendingIntent.FLAG_IMMUTABLE));
        return answer;
    }

    @Override
    public Bundle getPurchases(int apiVersion, String packageName, String type,
                               String continuationToken) {
        ArrayList<String> skus = new ArrayList<>();
        ArrayList<String> data = new ArrayList<>();
        ArrayList<String> signatures = new ArrayList<>();
        for (Map.Entry<String, String> purchase : tokensBySku.entrySet()) {
            skus.add(purchase.getKey());
            data.add("{\"packageName\":\"" + packageName + "\",\"productId\":\"" + purchase.getKey()
                    + "\",\"purchaseToken\":\"" + purchase.getValue() + "\"}");
            // This stub gives the fixed word "unsigned", while the Play Store gives a signature of
            // each data string that can be checked with the app's public key.
            signatures.add("unsigned");
        }
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", data);
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
        return answer;
    }

    @Override
    public int consumePurchase(int apiVersion, String packageName, String purchaseToken) {
        return tokensBySku.values().remove(purchaseToken) ? 0 : ITEM_NOT_OWNED;
    }
}
