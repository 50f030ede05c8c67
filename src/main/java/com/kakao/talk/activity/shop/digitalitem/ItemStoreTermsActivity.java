/*
 * Shows the payment terms, loads their text from the server, and lets the user agree or disagree,
 * where agreeing sends the checkbox state to the server. The agree checkbox becomes clickable once
 * updateAgreeCheckable finds termsScrolledToEnd set or reading not required by settings.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ScrollView;
import android.widget.TextView;

import com.kakao.talk.activity.ActivityTrait;
import com.kakao.talk.activity.BaseActivity;
import com.kakao.talk.api.ApiClient;
import com.kakao.talk.neo.white.R;

public class ItemStoreTermsActivity extends BaseActivity implements ActivityTrait {
	private Button agreeButton;
	private Button disagreeButton;
	ScrollView termsScrollView;
	CheckBox paymentTermsCheck;
	String termsTitle;
	/**
	 * Starts false; updateAgreeCheckable sets it when settings do not require reading, and it
	 * gates whether the checkbox can be clicked.
	 */
	boolean termsScrolledToEnd;
	String termsContent;

	/**
	 * Shows the given text in a dialog built from terms_detail with a single OK button.
	 */
	void showTermsDetail(String content) {
		View view = LayoutInflater.from(currentActivity).inflate(R.layout.terms_detail, null);
		((TextView) view.findViewById(R.id.content)).setText(content);
		AlertDialog.Builder builder = new AlertDialog.Builder(currentActivity);
		builder.setView(view);
		builder.setPositiveButton(R.string.OK, new TermsDetailDialogListener(this));
		builder.show();
	}

	/**
	 * Sends the checkbox's current state; the agree listener calls this only when it is checked.
	 */
	void sendAgreement() {
		TermsAgreeCallback callback = new TermsAgreeCallback(this);
		apiClient.requestAgreeTerms(callback, paymentTermsCheck.isChecked());
	}

	// 약관을 끝까지 읽을 필요가 없으면 바로 동의 체크를 할 수 있게 한다.
	void updateAgreeCheckable() {
		if (!settings.isTermsReadRequired()) {
			termsScrolledToEnd = true;
		}
		// Nothing here makes the checkbox unclickable again, so once enabled it stays enabled.
		if (termsScrolledToEnd) {
			paymentTermsCheck.setClickable(true);
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.item_store_term_layout);
		termsScrollView = (ScrollView) findViewById(R.id.scroll);
		paymentTermsCheck = (CheckBox) findViewById(R.id.check_payment_terms);

		agreeButton = (Button) findViewById(R.id.btn_agree);
		agreeButton.setOnClickListener(new ItemStoreTermsAgreeListener(this));
		disagreeButton = (Button) findViewById(R.id.btn_disagree);
		disagreeButton.setOnClickListener(new ItemStoreTermsDisagreeListener(this));

		TextView content = (TextView) findViewById(R.id.txt_payment_terms);
		content.setOnTouchListener(new TermsTouchListener(this));

		findViewById(R.id.detail_payment_terms).setOnClickListener(new TermsDetailClickListener(this));

		// Terms text is requested after all listeners are attached, and TermsLoadCallback receives
		// the text view to fill.
		ApiClient.getInstance().requestTerms(new TermsLoadCallback(this, content));
	}

	@Override
	protected void onResume() {
		super.onResume();
		refreshOnResume();
	}

	@Override
	public final String getPageId() {
		return "I009";
	}

}
