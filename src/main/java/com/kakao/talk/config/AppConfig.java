/*
 * Holds the app's build type, which starts as Debug and can be reassigned.
 */
package com.kakao.talk.config;

public final class AppConfig {
    public static BuildType buildType = BuildType.Debug;
}
