/*
 * Contract for a screen that reports the page id it is tracked under.
 */
package com.kakao.talk.activity;

public interface ActivityTrait {
    String getPageId();
}
