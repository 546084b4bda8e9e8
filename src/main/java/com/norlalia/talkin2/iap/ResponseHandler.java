/*
 * Static relay between the billing code and the screen. BillingReceiver and the requests in
 * BillingService call these methods, and each forwards to the registered observer's post method,
 * which defers the callback to that observer's handler. There is a single static slot, so
 * registering a second observer replaces the first.
 */
package com.norlalia.talkin2.iap;

/**
 * Hands the store's answers to the one registered observer; with none registered they are dropped.
 */
public class ResponseHandler {
    private static PurchaseObserver sObserver;

    public static void register(PurchaseObserver observer) {
        sObserver = observer;
    }

    /**
     * Clears the registration only if observer is the one registered.
     */
    public static void unregister(PurchaseObserver observer) {
        // Matching by identity lets an observer that was already replaced unregister without
        // removing the one that replaced it.
        if (sObserver == observer) {
            sObserver = null;
        }
    }

    static void billingSupported(boolean supported) {
        if (sObserver != null) {
            sObserver.postBillingSupported(supported);
        }
    }

    static void requestPurchaseResponse(BillingService.RequestPurchase request,
            Consts.ResponseCode responseCode) {
        if (sObserver != null) {
            sObserver.postRequestPurchaseResponse(request, responseCode);
        }
    }

    static void restoreTransactionsResponse(BillingService.RestoreTransactions request,
            Consts.ResponseCode responseCode) {
        if (sObserver != null) {
            sObserver.postRestoreTransactionsResponse(request, responseCode);
        }
    }

    static void purchaseStateChanged(Consts.PurchaseState purchaseState, String itemId,
            int quantity, long purchaseTime, String developerPayload) {
        if (sObserver != null) {
            sObserver.postPurchaseStateChange(purchaseState, itemId, quantity, purchaseTime,
                    developerPayload);
        }
    }
}
