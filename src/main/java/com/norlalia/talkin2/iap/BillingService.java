package com.norlalia.talkin2.iap;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import com.android.vending.billing.IMarketBillingService;

import java.util.HashMap;
import java.util.LinkedList;

/**
 * Sends billing requests to the store's service, binding it first when it is not bound yet.
 */
public class BillingService implements ServiceConnection {

    /**
     * Sent purchase and restore requests waiting for the store's RESPONSE_CODE broadcast, by id.
     */
    private static final HashMap<Long, BillingRequest> sSentRequests = new HashMap<>();

    private final LinkedList<BillingRequest> mPendingRequests = new LinkedList<>();
    private IMarketBillingService mService;
    private Context mContext;
    private boolean mBound;

    /**
     * One request to the store; it hands the store's response code on once it has it.
     */
    private abstract class BillingRequest {
        private final String mMethod;

        BillingRequest(String method) {
            mMethod = method;
        }

        /**
         * Sends the request now, or queues it and binds the service. False if the store cannot
         * be reached.
         */
        boolean run() {
            if (mService != null) {
                return send();
            }
            if (!bind()) {
                return false;
            }
            mPendingRequests.add(this);
            return true;
        }

        boolean send() {
            Bundle request = new Bundle();
            request.putString(Consts.KEY_BILLING_REQUEST, mMethod);
            request.putInt(Consts.KEY_API_VERSION, Consts.API_VERSION);
            request.putString(Consts.KEY_PACKAGE_NAME, mContext.getPackageName());
            addParams(request);
            Bundle reply;
            try {
                reply = mService.sendBillingRequest(request);
            } catch (RemoteException e) {
                return false;
            }
            Consts.ResponseCode responseCode =
                    Consts.ResponseCode.valueOf(reply.getInt(Consts.KEY_RESPONSE_CODE, -1));
            // An accepted request with an id is answered later by a broadcast for that id.
            if (responseCode == Consts.ResponseCode.RESULT_OK
                    && reply.containsKey(Consts.KEY_REQUEST_ID)) {
                sSentRequests.put(reply.getLong(Consts.KEY_REQUEST_ID), this);
            } else {
                responseCodeReceived(responseCode);
            }
            return true;
        }

        void addParams(Bundle request) {
        }

        abstract void responseCodeReceived(Consts.ResponseCode responseCode);
    }

    private class CheckBillingSupported extends BillingRequest {
        CheckBillingSupported() {
            super(Consts.METHOD_CHECK_BILLING_SUPPORTED);
        }

        @Override
        void responseCodeReceived(Consts.ResponseCode responseCode) {
            ResponseHandler.billingSupported(responseCode == Consts.ResponseCode.RESULT_OK);
        }
    }

    /**
     * A purchase of one item; its response code reaches onRequestPurchaseResponse.
     */
    public class RequestPurchase extends BillingRequest {
        private final String mItemId;
        private final String mDeveloperPayload;

        RequestPurchase(String itemId, String developerPayload) {
            super(Consts.METHOD_REQUEST_PURCHASE);
            mItemId = itemId;
            mDeveloperPayload = developerPayload;
        }

        @Override
        void addParams(Bundle request) {
            request.putString(Consts.KEY_ITEM_ID, mItemId);
            request.putString(Consts.KEY_DEVELOPER_PAYLOAD, mDeveloperPayload);
        }

        @Override
        void responseCodeReceived(Consts.ResponseCode responseCode) {
            ResponseHandler.requestPurchaseResponse(this, responseCode);
        }
    }

    /**
     * A request to resend the notices of earlier purchases; its response code reaches
     * onRestoreTransactionsResponse.
     */
    public class RestoreTransactions extends BillingRequest {
        RestoreTransactions() {
            super(Consts.METHOD_RESTORE_TRANSACTIONS);
        }

        @Override
        void responseCodeReceived(Consts.ResponseCode responseCode) {
            ResponseHandler.restoreTransactionsResponse(this, responseCode);
        }
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public boolean checkBillingSupported() {
        return new CheckBillingSupported().run();
    }

    public boolean requestPurchase(String sku, String payload) {
        return new RequestPurchase(sku, payload).run();
    }

    public boolean restoreTransactions() {
        return new RestoreTransactions().run();
    }

    public void unbind() {
        if (mBound) {
            mContext.unbindService(this);
            mBound = false;
            mService = null;
        }
    }

    /**
     * Hands the store's later response code to the sent request with that id, if any.
     */
    static void responseCodeReceived(long requestId, Consts.ResponseCode responseCode) {
        BillingRequest request = sSentRequests.remove(requestId);
        if (request != null) {
            request.responseCodeReceived(responseCode);
        }
    }

    /**
     * Binds the store's service with an explicit intent, as Android refuses implicit ones.
     */
    private boolean bind() {
        Intent intent = new Intent(Consts.ACTION_BIND).setPackage(Consts.MARKET_PACKAGE);
        try {
            boolean bound = mContext.bindService(intent, this, Context.BIND_AUTO_CREATE);
            mBound |= bound;
            return bound;
        } catch (SecurityException e) {
            return false;
        }
    }

    /**
     * Sends the queued requests; a null binder means there is no store, and they are dropped.
     */
    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        mService = IMarketBillingService.Stub.asInterface(service);
        BillingRequest request;
        while ((request = mPendingRequests.poll()) != null) {
            if (mService != null) {
                request.send();
            }
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        mService = null;
    }
}
