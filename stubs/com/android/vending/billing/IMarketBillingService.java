/*
 * A stand-in for the store's billing service interface. The app reaches it in-process through
 * Stub.asInterface; there is no Parcel proxy for a service in another process.
 */
package com.android.vending.billing;

import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

public interface IMarketBillingService extends IInterface {

    /**
     * Runs one billing request and returns the store's reply.
     */
    Bundle sendBillingRequest(Bundle request) throws RemoteException;

    /**
     * Base of an in-process implementation of the service.
     */
    abstract class Stub extends Binder implements IMarketBillingService {
        private static final String DESCRIPTOR = "com.android.vending.billing.IMarketBillingService";

        public Stub() {
            attachInterface(this, DESCRIPTOR);
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        /**
         * Returns the service behind a binder of this process, or null.
         */
        public static IMarketBillingService asInterface(IBinder binder) {
            return binder == null ? null
                    : (IMarketBillingService) binder.queryLocalInterface(DESCRIPTOR);
        }
    }
}
