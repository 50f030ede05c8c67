package com.kakao.talk.billing;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the market's billing: every purchase is unpaid unless a test calls answerPaid. It
 * holds no key, so no signature verifies.
 */
public class BillingService extends Service {
    private static boolean paid;

    public static void answerPaid(boolean answer) {
        paid = answer;
    }

    public void setContext(Context context) {
        attachBaseContext(context);
    }

    public void start() {
    }

    /**
     * The purchase data holds the product, the time and the request's payload when there is one,
     * separated by spaces.
     */
    public Intent requestPurchase(String productId, String payload) {
        if (!paid) {
            return null;
        }
        long time = System.currentTimeMillis();
        String receipt = productId + " " + time + (payload == null ? "" : " " + payload);
        BillingObserverRegistry.observer.onPurchaseStateChange(0, receipt, "", new String[] {"" + time});
        return new Intent().putExtra("RESPONSE_CODE", 0).putExtra("orderId", "" + time).putExtra("productId", productId)
                .putExtra("purchaseTime", time).putExtra("INAPP_PURCHASE_DATA", receipt).putExtra("INAPP_DATA_SIGNATURE", "");
    }

    public boolean verifySignature(String signedData, String signature) {
        return false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
