package com.kakao.talk.activity;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.kakao.talk.api.ApiClient;
import com.kakao.talk.application.App;
import com.kakao.talk.settings.AppSettings;
import com.kakao.talk.settings.Registration;
import com.kakao.talk.tracking.EventTracker;

/**
 * The base of the app's screens. It holds what they share: their dialogs, the sign-up state, the
 * settings and the server client.
 */
public class BaseActivity extends Activity {
    public final BaseActivity currentActivity = this;
    public final DialogHelper dialogHelper = new DialogHelper(this);
    public final Registration registration = Registration.getInstance();
    public final AppSettings settings = AppSettings.getInstance();
    public final ApiClient apiClient = ApiClient.getInstance();

    @Override
    protected void onResume() {
        super.onResume();
        App.getInstance().setFrontActivity(this);
    }

    /**
     * Tracks a view of this screen, for a screen that has a page id.
     */
    public void refreshOnResume() {
        if (getPageId() != null) {
            EventTracker.getInstance().track(getPageId());
        }
    }

    public String getPageId() {
        return null;
    }

    public void hideKeyboard() {
        View focus = getCurrentFocus();
        if (focus != null) {
            ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /**
     * Called when a server call of this screen has completed.
     */
    public void onRequestFinished() {
        dialogHelper.dismissWaitingDialog();
    }
}
