/*
 * A plain stand-in for the store's billing service. It answers in-process and never charges:
 * every purchase ends as canceled by the user, and a restore finds nothing. It speaks the store's
 * side of the protocol, so it uses the protocol's literal strings.
 */
package com.android.vending.billing;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class StandInBillingStore extends IMarketBillingService.Stub {
    private final Context mContext;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private boolean mBillingSupported = true;
    private long mNextRequestId = 1;

    public StandInBillingStore(Context context) {
        mContext = context;
    }

    /**
     * With false, CHECK_BILLING_SUPPORTED answers 3 (billing unavailable).
     */
    public void setBillingSupported(boolean supported) {
        mBillingSupported = supported;
    }

    @Override
    public Bundle sendBillingRequest(Bundle request) {
        String method = request.getString("BILLING_REQUEST");
        Bundle reply = new Bundle();
        if ("CHECK_BILLING_SUPPORTED".equals(method)) {
            reply.putInt("RESPONSE_CODE", mBillingSupported ? 0 : 3);
        } else if ("REQUEST_PURCHASE".equals(method) || "RESTORE_TRANSACTIONS".equals(method)) {
            final long requestId = mNextRequestId++;
            // A purchase is answered later as canceled by the user (1), a restore as done (0).
            final int responseCode = "REQUEST_PURCHASE".equals(method) ? 1 : 0;
            reply.putInt("RESPONSE_CODE", 0);
            reply.putLong("REQUEST_ID", requestId);
            mHandler.post(() -> {
                Intent intent = new Intent("com.android.vending.billing.RESPONSE_CODE");
                intent.putExtra("REQUEST_ID", requestId);
                intent.putExtra("RESPONSE_CODE", responseCode);
                sendToApp(intent);
            });
        } else {
            reply.putInt("RESPONSE_CODE", 5);
        }
        return reply;
    }

    /**
     * Tells the app that one of itemId is now in purchaseState (0 purchased, 1 canceled,
     * 2 refunded). Only tests call this.
     */
    public void reportPurchaseState(String itemId, int purchaseState) {
        Intent intent = new Intent("com.android.vending.billing.PURCHASE_STATE_CHANGED");
        intent.putExtra("ITEM_ID", itemId);
        intent.putExtra("PURCHASE_STATE", purchaseState);
        intent.putExtra("QUANTITY", 1);
        intent.putExtra("PURCHASE_TIME", System.currentTimeMillis());
        sendToApp(intent);
    }

    private void sendToApp(Intent intent) {
        intent.setPackage(mContext.getPackageName());
        mContext.sendBroadcast(intent);
    }
}
