/*
 * Treats the service as available exactly when the device has a connected network.
 */
package com.kakao.talk.util;

public final class ServiceStatus {
    private static final ServiceStatus instance = new ServiceStatus();

    public static ServiceStatus getInstance() {
        return instance;
    }

    public boolean isAvailable() {
        return NetworkManager.isNetworkAvailable();
    }
}
