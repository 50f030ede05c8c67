package com.kakao.talk.handler;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.Toast;

import com.kakao.talk.api.ApiResponse;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.protocol.ProtocolKeys;
import com.kakao.talk.util.MessageUtil;

/**
 * Receives a server call's reply on the main thread: onResult with the reply's status, then
 * onComplete. With showError, a reply that onResult leaves unhandled shows its message, and a
 * request that got no reply shows the network error.
 */
public class ApiResponseHandler extends Handler {
    /**
     * Message.what of a request that got no reply; a reply has 0, its status in arg1.
     */
    public static final int NO_REPLY = 1;
    private final boolean showError;

    public ApiResponseHandler() {
        this(false);
    }

    public ApiResponseHandler(boolean showError) {
        super(Looper.getMainLooper());
        this.showError = showError;
    }

    /**
     * Returns whether the reply was handled.
     */
    public boolean onResult(int status, ApiResponse response) {
        return false;
    }

    protected void onComplete(Message message) {
    }

    @Override
    public final void handleMessage(Message message) {
        if (message.what == NO_REPLY) {
            if (showError) {
                MessageUtil.showToast(R.string.error_message_for_network_is_unavailable, Toast.LENGTH_SHORT);
            }
        } else {
            ApiResponse response = (ApiResponse) message.obj;
            if (!onResult(message.arg1, response) && showError && response.has(ProtocolKeys.MESSAGE)) {
                MessageUtil.showAlert(response.getString(ProtocolKeys.MESSAGE), null, true);
            }
        }
        onComplete(message);
    }
}
