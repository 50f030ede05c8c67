package com.kakao.talk.api;

public final class ServerUrls {
    /**
     * The API server's base URL: the system property api.base.url, or port 8080 of this machine.
     */
    public static String getApiBaseUrl() {
        return System.getProperty("api.base.url", "http://localhost:8080");
    }

    public static String getResourceUrl(String path) {
        return getApiBaseUrl() + "/resources/" + path;
    }
}
