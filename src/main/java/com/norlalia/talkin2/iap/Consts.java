package com.norlalia.talkin2.iap;

/**
 * The store's billing protocol: its states, response codes, actions and keys.
 */
public class Consts {

    /**
     * The state of a purchase, numbered by the store in this order.
     */
    public enum PurchaseState {
        PURCHASED, CANCELED, REFUNDED;

        /**
         * Maps the store's number to a state; an unknown number is CANCELED.
         */
        public static PurchaseState valueOf(int index) {
            PurchaseState[] values = values();
            return index >= 0 && index < values.length ? values[index] : CANCELED;
        }
    }

    /**
     * The store's answer to a request, numbered by the store in this order.
     */
    public enum ResponseCode {
        RESULT_OK, RESULT_USER_CANCELED, RESULT_SERVICE_UNAVAILABLE, RESULT_BILLING_UNAVAILABLE,
        RESULT_ITEM_UNAVAILABLE, RESULT_DEVELOPER_ERROR, RESULT_ERROR;

        /**
         * Maps the store's number to a code; an unknown number is RESULT_ERROR.
         */
        public static ResponseCode valueOf(int index) {
            ResponseCode[] values = values();
            return index >= 0 && index < values.length ? values[index] : RESULT_ERROR;
        }
    }

    public static final String ACTION_BIND = "com.android.vending.billing.MarketBillingService.BIND";
    public static final String MARKET_PACKAGE = "com.android.vending";
    public static final String ACTION_RESPONSE_CODE = "com.android.vending.billing.RESPONSE_CODE";
    public static final String ACTION_PURCHASE_STATE_CHANGED =
            "com.android.vending.billing.PURCHASE_STATE_CHANGED";

    public static final String KEY_BILLING_REQUEST = "BILLING_REQUEST";
    public static final String METHOD_CHECK_BILLING_SUPPORTED = "CHECK_BILLING_SUPPORTED";
    public static final String METHOD_REQUEST_PURCHASE = "REQUEST_PURCHASE";
    public static final String METHOD_RESTORE_TRANSACTIONS = "RESTORE_TRANSACTIONS";
    public static final String KEY_API_VERSION = "API_VERSION";
    public static final int API_VERSION = 1;
    public static final String KEY_PACKAGE_NAME = "PACKAGE_NAME";
    public static final String KEY_ITEM_ID = "ITEM_ID";
    public static final String KEY_DEVELOPER_PAYLOAD = "DEVELOPER_PAYLOAD";
    public static final String KEY_REQUEST_ID = "REQUEST_ID";
    public static final String KEY_RESPONSE_CODE = "RESPONSE_CODE";
    public static final String KEY_PURCHASE_STATE = "PURCHASE_STATE";
    public static final String KEY_QUANTITY = "QUANTITY";
    public static final String KEY_PURCHASE_TIME = "PURCHASE_TIME";
}
