/*
 * Runs the purchase screen for one store item: it reads the quantity and any gift recipients from
 * the launching intent, shows item details and a total, starts the billing service and asks the
 * server whether purchase is allowed. Buy clicks may pass through a terms screen, then
 * purchaseItem takes one of three routes: a direct gift call, the billing request screen followed
 * by the billing confirm screen, or a free-item call. Results of the chained screens arrive in
 * onActivityResult by request code, and navigateAfterPurchase opens the completion or item-box
 * screen and finishes this activity.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.kakao.talk.api.ApiClient;
import com.kakao.talk.api.ServerUrls;
import com.kakao.talk.billing.BillingObserverRegistry;
import com.kakao.talk.billing.BillingService;
import com.kakao.talk.constants.StringKeys;
import com.kakao.talk.image.ImageLoader;
import com.kakao.talk.image.ImageRequest;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.shop.model.ParcelableFriend;
import com.kakao.talk.shop.model.ShopPreferences;
import com.kakao.talk.user.LocalUser;
import com.kakao.talk.util.MessageUtil;

import java.util.ArrayList;

/**
 * 디지털 아이템 구매 화면
 */
public class ItemStorePurchaseActivity extends ItemStoreBaseActivity implements View.OnClickListener {
    private TextView topContentText2;
    private TextView topContentText1;
    private TextView topContentText3;
    private TextView topContentText4;
    private ImageView itemTitleImage;
    private TextView priceText;
    private TextView amountText;
    private Button buyButton;
    /**
     * Stays 0 unless the intent carries EXTRA_QUANTITY; it multiplies the unit price for the total
     * and is sent with gift and billing requests.
     */
    private int quantity;
    TextView purchasePolicyText;
    /**
     * Created in bindItemData, bound to the thread running it, and handed to the purchase
     * observer.
     */
    private Handler handler;
    private ItemPurchaseObserver billingListener;
    private BillingService billingService;
    private TextView totalPriceText;
    /**
     * Null until bindItemData parses the item price; purchaseItem unboxes it, so it must run after
     * binding.
     */
    private Float unitPrice;
    /**
     * Holds ParcelableFriend entries from the intent and stays null without EXTRA_FRIENDS; only
     * the first element is ever used as a recipient.
     */
    ArrayList friends;
    /**
     * Buy clicks are ignored while this holds its starting value of false.
     */
    boolean purchaseEnabled = false;
    /**
     * Selects the direct gift route in purchaseItem and skips the terms screen; it is separate
     * from purchaseType, which drives the billing and free-item routes.
     */
    boolean giftSelected = false;

    /**
     * Sends the given status code to the server with a BillingStatusCallback bound to this
     * activity.
     */
    void requestBillingStatus(int code) {
        BillingStatusCallback callback = new BillingStatusCallback(this);
        ApiClient.getInstance().requestBillingStatus(callback, code);
    }

    /**
     * Passes 0 as the payment result, so a GIFT purchase type lands on the item box and any other
     * type on the purchase-complete screen carrying useResult.
     */
    void navigateWithUseResult(long useResult) {
        navigateAfterPurchase(0L, useResult);
    }

    @Override
    protected final void initViews() {
        setContentView(R.layout.item_store_purchase_layout);
        Intent intent = getIntent();
        // getIntExtra's default of 1 applies only inside this check, so an intent without the
        // extra leaves quantity at 0.
        if (intent.hasExtra(EXTRA_QUANTITY)) {
            this.quantity = intent.getIntExtra(EXTRA_QUANTITY, 1);
        }

        if (intent.hasExtra(EXTRA_FRIENDS)) {
            this.friends = intent.getParcelableArrayListExtra(EXTRA_FRIENDS);
        }

        topContentText2 = (TextView) findViewById(R.id.txt_top_content_2);
        topContentText1 = (TextView) findViewById(R.id.txt_top_content_1);
        topContentText3 = (TextView) findViewById(R.id.txt_top_content_3);
        topContentText4 = (TextView) findViewById(R.id.txt_top_content_4);
        itemTitleImage = (ImageView) findViewById(R.id.item_title_image);
        priceText = (TextView) findViewById(R.id.txt_price_2);
        amountText = (TextView) findViewById(R.id.txt_amount_1);
        buyButton = (Button) findViewById(R.id.btn_buy);
        purchasePolicyText = (TextView) findViewById(R.id.detail_purchase_policy);
    }

    @Override
    protected final void bindItemData() {

        com.kakao.talk.log.Logger.debug("current item id = " + itemId);

        // 데이터 정상적으로 안왔으면 에러.
        if (item == null) {
            // Without item data the error dialog is shown and everything below is skipped,
            // including billing setup, so billingService stays null.
            dialogHelper.showErrorDialog(R.string.error_message_for_load_data_failure, new LoadFailureDialogListener(this));
            return;
        }

        purchasePolicyText.setText(Html.fromHtml("<u>" + getString(R.string.label_for_cancel_offer) + "</u>"));
        // The price is parsed once here and reused by purchaseItem to choose between paid and free
        // routes.
        unitPrice = Float.valueOf(item.getPrice());

        topContentText2.setText(item.getTitle());
        topContentText1.setText(item.getName());
        if (Float.valueOf(item.getPrice()) <= 0) {
            topContentText3.setText(getString(R.string.label_for_item_store_free_item));
            priceText.setText(getString(R.string.label_for_item_store_free_item));
        } else {
            topContentText3.setText(String.format("%s%s", item.getPrice(), item.getCurrency()));
            priceText.setText(String.format("%s%s", item.getPrice(), item.getCurrency()));
        }

        topContentText4.setText(getString(R.string.label_for_item_store_duration, item.getDuration()));

        ImageRequest imageRequest = new ImageRequest(itemTitleImage, ServerUrls.getResourceUrl(item.getImagePath()))
                .withType(StringKeys.IMAGE_TYPE_ITEM_STORE);
        ImageLoader.getInstance().load(imageRequest.build());

        amountText.setText(String.valueOf(quantity));
        totalPriceText = (TextView) findViewById(R.id.txt_total_price);
        // The total is unit price times quantity in Float's string form followed by the currency,
        // e.g. 1.5 with quantity 2 and "$" gives "3.0$".
        totalPriceText.setText(String.format("%s%s", unitPrice * quantity, item.getCurrency()));

        buyButton.setOnClickListener(this);
        purchasePolicyText.setOnClickListener(this);

        // 결제 서버 초기화
        handler = new Handler();
        billingListener = new ItemPurchaseObserver(this, handler);
        billingService = new BillingService();
        billingService.setContext(this);

        // Billing setup happens only here, after the item is known, and verifyPurchase relies on
        // the service created here.
        BillingObserverRegistry.register(billingListener);
        billingService.start();
        // The purchasable check sends the local user key and the literal "ANDROID", and its answer
        // goes to PurchasableCheckCallback.
        ApiClient.getInstance().checkPurchasable(new PurchasableCheckCallback(this), LocalUser.getInstance().getUserKey(), "ANDROID");
    }

    @Override
    public final String getPageId() {
        return "I008";
    }

    @Override
    public void onClick(View v) {
        // Only the policy link and the buy button are handled; the policy link just opens an
        // informational dialog.
        switch (v.getId()) {
            case R.id.detail_purchase_policy:
                new AlertDialog.Builder(currentActivity).setTitle(R.string.title_for_detail_offer)
                                                               .setMessage(R.string.message_for_detail_offer)
                                                               .setPositiveButton(R.string.OK, new PurchasePolicyDialogListener(this))
                                                               .show();

                break;

            case R.id.btn_buy:
                // When purchase is enabled, a non-gift buy shows the terms screen first if the
                // SHOW_PAYMENT_TERMS preference is true, which is also its value when unset; gifts
                // always skip the terms screen.
                if (purchaseEnabled) {

                    if (!giftSelected) {

                        boolean termsAvailable = ShopPreferences.getInstance().getBoolean(StringKeys.SHOW_PAYMENT_TERMS, true);
                        // 이용약관 확인이 필요하면 약관 화면을 먼저 띄운다.
                        if (termsAvailable) {
                            Intent intent = new Intent(currentActivity, ItemStoreTermsActivity.class);
                            // Request code 100 leads back to purchaseItem in onActivityResult,
                            // only when the terms screen returns RESULT_OK.
                            startActivityForResult(intent, 100);
                        } else {
                            purchaseItem();
                        }
                    } else {
                        purchaseItem();
                    }

                }
                break;
        }
    }

    /**
     * 유료인경우 선물하기 api 를 호출하거나 결제 화면으로 이동한다.
     * 무료인경우 결제창 없이 api 를 호출한다.
     */
    private void purchaseItem() {

        // 무료인지 아닌지 가격 비교해서 유료요청과 담아가기 로 구분
        if (unitPrice > 0) {

            // 선물인경우에는, 바로 api 호출해서 선물한다.
            if (giftSelected) {
                // 선물하기 대상자
                long recipientId;

                // A paid gift with no friends list goes to the current user; otherwise the first
                // friend in the list receives it.
                if (friends == null) {
                    // 친구가 없는 경우 자신에게 선물하기.
                    recipientId = LocalUser.getInstance().getUserId();
                } else {
                    ParcelableFriend friend = (ParcelableFriend) this.friends.get(0);
                    recipientId = friend.getUserId();
                }
                ApiClient.getInstance().sendGift(new GiftCallback(this), recipientId, item.getId(), this.quantity);
            } else {
                // Other paid purchases hand off to the billing request screen; the friends list is
                // attached only when the purchase type is GIFT.
                Intent intent = new Intent(currentActivity, ItemStoreBillingRequestActivity.class);
                intent.putExtra(EXTRA_ITEM_ID, itemId);
                intent.putExtra(EXTRA_QUANTITY, this.quantity);
                intent.putExtra(EXTRA_PURCHASE_TYPE, purchaseType.getCode());
                if (purchaseType == PurchaseType.GIFT) {
                    intent.putParcelableArrayListExtra(EXTRA_FRIENDS, this.friends);
                }

                startActivityForResult(intent, 104);
            }
        } else {
            // 결제창을 호출할 필요없이, api 호출해서 담아가기 처리한다.
            FreeItemCallback purchaseCallback = new FreeItemCallback(this);
            long recipientId;
            // Free items go to the first friend when the purchase type is GIFT, otherwise to the
            // current user, with no payment screen.
            if (purchaseType == PurchaseType.GIFT) {
                ParcelableFriend friend = (ParcelableFriend) friends.get(0);
                recipientId = friend.getUserId();
            } else {
                recipientId = LocalUser.getInstance().getUserId();
            }

            ApiClient.getInstance().requestFreeItem(purchaseCallback, itemId, recipientId);
        }
    }

    /**
     * notification id 를 BillingService 에 전달해 확인 처리를 시작한다.
     */
    public static void startConfirmService(Context ctx, String[] notifyId) {
        // Builds an explicit intent to BillingService carrying the given ids under notification_id
        // and starts it as a service; it needs only a Context, not this activity.
        Intent confirmIntent = new Intent("com.kakao.talk.CONFIRM_NOTIFICATION");
        confirmIntent.setClass(ctx, BillingService.class);
        confirmIntent.putExtra("notification_id", notifyId);
        ctx.startService(confirmIntent);
    }

    public final boolean verifyPurchase(String signedData, String signature) {
        // billingService is created in bindItemData, so this works only after item data has been
        // bound.
        return this.billingService.verifySignature(signedData, signature);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any child screen are logged and otherwise ignored.
        if (resultCode != RESULT_OK) {
            com.kakao.talk.log.Logger.info("result code : %d", resultCode);
            return;
        }
        try {
            Intent intent;
            // Request codes chain the flow: 100 calls purchaseItem after terms are accepted, 104
            // opens the billing confirm screen after the billing request, and 105 reads the gift
            // and use results and navigates on.
            switch (requestCode) {
                // 이용약관 동의 후, 결제 요청한다.
                case 100:
                    purchaseItem();
                    break;
                // 지불확인화면 이동
                case 104:
                    intent = new Intent(currentActivity, ItemStoreBillingConfirmActivity.class);
                    intent.putExtra(EXTRA_ITEM_ID, itemId);
                    // Billing fields are copied from the billing request result to the confirm
                    // screen; missing values fall back to -1, 1, null or 0.
                    intent.putExtra(EXTRA_BILLING_RESULT, data.getIntExtra(EXTRA_BILLING_RESULT, -1));
                    intent.putExtra(EXTRA_PURCHASE_TYPE, purchaseType.getCode());
                    intent.putExtra(EXTRA_QUANTITY, data.getIntExtra(EXTRA_QUANTITY, 1));

                    intent.putExtra(EXTRA_BILLING_ORDER, data.getStringExtra(EXTRA_BILLING_ORDER));
                    intent.putExtra(EXTRA_BILLING_PRODUCT, data.getStringExtra(EXTRA_BILLING_PRODUCT));
                    intent.putExtra(EXTRA_BILLING_RECEIPT, data.getStringExtra(EXTRA_BILLING_RECEIPT));
                    intent.putExtra(EXTRA_BILLING_SIGNATURE, data.getStringExtra(EXTRA_BILLING_SIGNATURE));
                    intent.putExtra(EXTRA_BILLING_TIME, data.getLongExtra(EXTRA_BILLING_TIME, 0));
                    startActivityForResult(intent, 105);
                    break;

                case 105:
                    // 지불처리 결과 값
                    long giftOperationResult = data.getLongExtra(EXTRA_GIFT_RESULT, 0);
                    // 결제후 사용처리 결과 값
                    long useId = data.getLongExtra(EXTRA_USE_RESULT, 0);
                    navigateAfterPurchase(giftOperationResult, useId);
                    break;
            }
        } catch (Exception e) {
            // A failure here, such as a null result intent, is logged and shown as the generic
            // load-failure message.
            com.kakao.talk.log.Logger.error(e);
            MessageUtil.showMessage(R.string.error_message_for_load_data_failure);
        }
    }

    /**
     * 지불처리 결과에 따라서 적절한 화면으로 전환 한다.
     */
    private void navigateAfterPurchase(long paymentResult, long useOperationResult) {

        Intent goIntent;
        // For GIFT, a payment result of 0 or less opens the item box and a positive one opens
        // gift-complete with the recipients and that result; other types open purchase-complete
        // with the use result. Every path ends with RESULT_OK and finish.
        if (purchaseType == PurchaseType.GIFT) {
            if (paymentResult <= 0) {
                startActivity(com.kakao.talk.util.IntentFactory.itemBoxIntent(currentActivity));
                setResult(RESULT_OK);
                currentActivity.finish();
            } else {
                goIntent = com.kakao.talk.util.IntentFactory.giftCompleteIntent(currentActivity, itemId, friends, paymentResult);
                startActivity(goIntent);
            }
        } else {
            goIntent = com.kakao.talk.util.IntentFactory.purchaseCompleteIntent(currentActivity, itemId, purchaseType, useOperationResult);
            currentActivity.startActivity(goIntent);
        }
        setResult(RESULT_OK);
        currentActivity.finish();
    }

}
