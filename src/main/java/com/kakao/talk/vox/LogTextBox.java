/*
 * Appends log text so each entry ends on its own line.
 */
package com.kakao.talk.vox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * The debug screen's log view.
 */
public class LogTextBox extends TextView {
    public LogTextBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Adds a newline only when missing: "a" becomes "a\n", "a\n" stays, and "" adds nothing.
     */
    public void addLog(String log) {
        append(log);
        if (!log.isEmpty() && !log.endsWith("\n")) {
            append("\n");
        }
    }

    public void clearLog() {
        setText("");
    }
}
