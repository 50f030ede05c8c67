package com.kakao.talk.util;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import com.kakao.talk.application.App;
import com.kakao.talk.neo.white.R;

/**
 * Toasts, and alerts on the screen in front.
 */
public final class MessageUtil {
    /**
     * Toasts use the application context, so they need no activity.
     */
    public static void showToast(int messageId, int duration) {
        Toast.makeText(App.getInstance(), messageId, duration).show();
    }

    public static void showMessage(int messageId) {
        showToast(messageId, Toast.LENGTH_SHORT);
    }

    /**
     * Resolves the text through the app and shows it as a cancelable alert.
     */
    public static void showAlert(int messageId, DialogInterface.OnClickListener okListener) {
        showAlert(App.getInstance().getString(messageId), okListener, true);
    }

    /**
     * Needs a front activity to host the dialog; the OK button closes it, running okListener first
     * when one is given.
     */
    public static void showAlert(String message, DialogInterface.OnClickListener okListener, boolean cancelable) {
        new AlertDialog.Builder(App.getInstance().getFrontActivity()).setMessage(message).setCancelable(cancelable)
                .setPositiveButton(R.string.OK, okListener).show();
    }
}
