/*
 * The two build types, Debug and Release, that AppConfig can hold.
 */
package com.kakao.talk.config;

public enum BuildType {
    Debug,
    Release
}
