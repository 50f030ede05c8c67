package com.kakao.talk.activity.registration;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Message;
import android.view.View;
import android.widget.CheckBox;

import com.kakao.talk.activity.BaseActivity;
import com.kakao.talk.api.ApiClient;
import com.kakao.talk.handler.ApiResponseHandler;
import com.kakao.talk.neo.white.R;

/**
 * Sign-up's first screen: the terms a new user reads and agrees to before giving a phone number.
 * Started with EXTRA_UPDATED, it asks a signed-up user to read updated terms, and to agree to them
 * or delete the account.
 */
public class TermsActivity extends BaseActivity {
    static final String EXTRA_UPDATED = "terms_updated";
    String termsAgree;
    String termsOptional;
    CheckBox termsCheckBox;

    static void showTerms(TermsActivity activity, String terms) {
        new AlertDialog.Builder(activity).setMessage(terms).setPositiveButton(R.string.OK, null).show();
    }

    static void agreeTerms(TermsActivity activity, boolean agreed) {
        activity.dialogHelper.showWaitingDialog(R.string.message_for_waiting_dialog, false);
        ApiClient.agreeTerms(new TermsAgreementCallback(activity), agreed);
    }

    /**
     * Ends a request of the screen; one that got no reply shows the network error.
     */
    static void requestFinished(TermsActivity activity, Message message) {
        activity.onRequestFinished();
        if (message.what == ApiResponseHandler.NO_REPLY) {
            activity.runOnUiThread(new NetworkErrorRunnable(activity));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.terms);
        termsCheckBox = (CheckBox) findViewById(R.id.terms_check);
        boolean updated = getIntent().getBooleanExtra(EXTRA_UPDATED, false);
        findViewById(R.id.terms_agree).setOnClickListener(updated ? new TermsAgreeRetryListener(this) : new TermsAgreeClickListener(this));
        findViewById(R.id.terms_optional).setOnClickListener(new TermsOptionalClickListener(this));
        findViewById(R.id.terms_marketing).setOnClickListener(new TermsMarketingClickListener(this));
        findViewById(R.id.terms_sms).setOnClickListener(new TermsSmsClickListener(this));
        findViewById(R.id.agree).setOnClickListener(new TermsCheckClickListener(this));
        if (updated) {
            View notice = findViewById(R.id.terms_updated);
            notice.setVisibility(View.VISIBLE);
            notice.setOnClickListener(new TermsAgreeRetryClickListener(this));
            View disagree = findViewById(R.id.disagree);
            disagree.setVisibility(View.VISIBLE);
            disagree.setOnClickListener(v -> new DeleteAccountRunnable(this).run());
        }
    }
}
