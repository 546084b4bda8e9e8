/*
 * Base for the screens that are told the store's answers. ResponseHandler calls the
 * package-private post methods, and each one queues the matching abstract callback on the handler.
 * A subclass therefore implements only the four on-methods and gets them on the handler's thread,
 * after the post call has returned.
 */
package com.norlalia.talkin2.iap;

import android.app.Activity;
import android.os.Handler;

/**
 * Receives the store's answers. Each callback runs on the Handler given to the constructor.
 */
public abstract class PurchaseObserver {
    private final Handler mHandler;

    /**
     * The activity is the screen this observer reports to; the callbacks run through handler.
     */
    public PurchaseObserver(Activity activity, Handler handler) {
        // The activity argument is not kept; only the handler is used.
        mHandler = handler;
    }

    public abstract void onBillingSupported(boolean supported);

    public abstract void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
            int quantity, long purchaseTime, String developerPayload);

    public abstract void onRequestPurchaseResponse(BillingService.RequestPurchase request,
            Consts.ResponseCode responseCode);

    public abstract void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
            Consts.ResponseCode responseCode);

    void postBillingSupported(boolean supported) {
        mHandler.post(() -> onBillingSupported(supported));
    }

    void postPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId, int quantity,
            long purchaseTime, String developerPayload) {
        // The lambda captures the arguments, so each queued callback gets the values of its own
        // report even when several are waiting.
        mHandler.post(() -> onPurchaseStateChange(purchaseState, itemId, quantity, purchaseTime,
                developerPayload));
    }

    void postRequestPurchaseResponse(BillingService.RequestPurchase request,
            Consts.ResponseCode responseCode) {
        // The sent request object is passed through unchanged, so a subclass can match this code
        // to the purchase it started.
        mHandler.post(() -> onRequestPurchaseResponse(request, responseCode));
    }

    void postRestoreTransactionsResponse(BillingService.RestoreTransactions request,
            Consts.ResponseCode responseCode) {
        mHandler.post(() -> onRestoreTransactionsResponse(request, responseCode));
    }
}
