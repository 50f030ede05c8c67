/*
 * Drives a repeating statistics refresh on the debug activity's handler.
 */
package com.kakao.talk.vox;

/**
 * Refreshes the statistics and schedules itself again.
 */
final class RefreshTask implements Runnable {
    RefreshTask(DebugVoxActivity debugVoxActivity) {
        this.activity = debugVoxActivity;
    }

    public final void run() {
        this.activity.updateStats();
        // Reposts itself after refreshIntervalMs, so the loop runs until it is removed from the
        // handler.
        this.activity.handler.postDelayed(this, this.activity.refreshIntervalMs);
    }

    final DebugVoxActivity activity;
}
