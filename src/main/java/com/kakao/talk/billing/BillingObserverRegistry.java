/*
 * Holds at most one billing observer; registering replaces the previous one, and null clears it.
 */
package com.kakao.talk.billing;

public final class BillingObserverRegistry {
    static Observer observer;

    public interface Observer {
        void onPurchaseStateChange(int state, String signedData, String signature, String[] notifyIds);
    }

    public static void register(Observer billingObserver) {
        observer = billingObserver;
    }
}
