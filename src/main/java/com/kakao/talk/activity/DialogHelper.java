/*
 * Builds and shows a screen's dialogs through Android's ProgressDialog and AlertDialog builders,
 * all bound to the one activity given at construction. Only the waiting dialog is kept in a field,
 * so a later call can replace or dismiss it; the other dialogs are shown and forgotten. The
 * confirm, message and alert variants differ in title, icon, button labels and whether the back
 * key can cancel them.
 */
package com.kakao.talk.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;

import com.kakao.talk.neo.white.R;

/**
 * Shows a screen's dialogs: one waiting dialog at a time, confirmations, messages and alerts.
 */
public final class DialogHelper {
    private final Activity activity;
    /**
     * The waiting dialog now shown, or null when none is; only showWaitingDialog sets it and only
     * dismissWaitingDialog clears it.
     */
    private ProgressDialog waitingDialog;

    public DialogHelper(Activity activity) {
        this.activity = activity;
    }

    public void showWaitingDialog(int messageId, boolean cancelable) {
        // Any earlier waiting dialog is closed first, so two never stack and the field never loses
        // track of one still on screen.
        dismissWaitingDialog();
        // Indeterminate spinner with no title; when cancelable is false, the back key can't close
        // it and a dismissWaitingDialog call is needed.
        waitingDialog = ProgressDialog.show(activity, null, activity.getString(messageId), true, cancelable);
    }

    public void dismissWaitingDialog() {
        if (waitingDialog != null) {
            waitingDialog.dismiss();
            // Clearing the field makes a second dismiss call do nothing.
            waitingDialog = null;
        }
    }

    public void showConfirmDialog(String message, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(R.string.OK, okListener)
                .setNegativeButton(R.string.Cancel, cancelListener).show();
    }

    public void showConfirmDialog(int messageId, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener) {
        showConfirmDialog(activity.getString(messageId), okListener, cancelListener);
    }

    /**
     * Unlike the other confirms, this one sets a title and takes the label of its negative button
     * from the given resource id.
     */
    public void showConfirmDialog(int messageId, DialogInterface.OnClickListener okListener, DialogInterface.OnClickListener cancelListener,
                                  int titleId, int negativeLabelId) {
        new AlertDialog.Builder(activity).setTitle(titleId).setMessage(messageId).setPositiveButton(R.string.OK, okListener)
                .setNegativeButton(negativeLabelId, cancelListener).show();
    }

    public void showMessage(int messageId) {
        // With a null listener, the OK button only closes the alert.
        showAlertDialog(messageId, null);
    }

    public void showAlertDialog(int messageId, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity).setMessage(messageId).setPositiveButton(R.string.OK, okListener).show();
    }

    /**
     * An alert that can't be cancelled: only its button closes it.
     */
    public void showNoticeDialog(int messageId, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity).setMessage(messageId).setCancelable(false).setPositiveButton(R.string.OK, okListener).show();
    }

    /**
     * Same as a notice dialog but with the system alert icon.
     */
    public void showErrorDialog(int messageId, DialogInterface.OnClickListener okListener) {
        new AlertDialog.Builder(activity).setIcon(android.R.drawable.ic_dialog_alert).setMessage(messageId).setCancelable(false)
                .setPositiveButton(R.string.OK, okListener).show();
    }
}
