/*
 * Turns the store's two broadcasts into calls. A purchase state change goes with its extras to
 * ResponseHandler.purchaseStateChanged. A response code goes with its request id to
 * BillingService.responseCodeReceived, which hands it to the request sent under that id. Any other
 * action is ignored.
 */
package com.norlalia.talkin2.iap;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives what the store tells later: purchase state changes and the response codes of sent
 * purchase and restore requests.
 */
public class BillingReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        if (Consts.ACTION_PURCHASE_STATE_CHANGED.equals(action)) {
            // A missing state extra reads as -1, which valueOf turns into CANCELED.
            ResponseHandler.purchaseStateChanged(
                    Consts.PurchaseState.valueOf(intent.getIntExtra(Consts.KEY_PURCHASE_STATE, -1)),
                    intent.getStringExtra(Consts.KEY_ITEM_ID),
                    intent.getIntExtra(Consts.KEY_QUANTITY, 0),
                    intent.getLongExtra(Consts.KEY_PURCHASE_TIME, 0),
                    intent.getStringExtra(Consts.KEY_DEVELOPER_PAYLOAD));
        } else if (Consts.ACTION_RESPONSE_CODE.equals(action)) {
            BillingService.responseCodeReceived(intent.getLongExtra(Consts.KEY_REQUEST_ID, -1),
                    Consts.ResponseCode.valueOf(intent.getIntExtra(Consts.KEY_RESPONSE_CODE, -1)));
        }
    }
}
