package com.kakao.talk.activity.shop.digitalitem;

import android.os.Handler;

import com.kakao.talk.billing.BillingObserverRegistry;

/**
 * Only a purchase whose signature verifies is confirmed and its state sent to the server.
 */
final class ItemPurchaseObserver implements BillingObserverRegistry.Observer {
    final ItemStorePurchaseActivity activity;
    final Handler handler;

    ItemPurchaseObserver(ItemStorePurchaseActivity activity, Handler handler) {
        this.activity = activity;
        this.handler = handler;
    }

    @Override
    public void onPurchaseStateChange(int state, String signedData, String signature, String[] notifyIds) {
        // The check and the calls that follow run later on the handler's thread, not inside this
        // callback.
        handler.post(() -> {
            if (activity.verifyPurchase(signedData, signature)) {
                // The confirm service gets the notification ids first, and then the purchase state
                // goes to the server.
                ItemStorePurchaseActivity.startConfirmService(activity, notifyIds);
                activity.requestBillingStatus(state);
            }
        });
    }
}
