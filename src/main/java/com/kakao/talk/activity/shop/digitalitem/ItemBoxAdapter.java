/*
 * Binds purchased or received item-box entries to list rows, reusing each row's child views
 * through a holder kept in the view tag. Rows read the owning activity's inflater, mode and
 * resources. Each row shows date, image, name and title, a source or recipient line chosen by the
 * activity's mode, and a notice line plus action button chosen by the entry's status. Remove and
 * download clicks go to separate listener objects that receive this adapter and the row's entry.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kakao.talk.api.ServerUrls;
import com.kakao.talk.constants.StringKeys;
import com.kakao.talk.image.ImageLoader;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.shop.model.ItemBoxEntry;
import com.kakao.talk.util.StringUtil;

import java.util.ArrayList;
import java.util.List;

final class ItemBoxAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with the caller's list, held by reference, so every
     * position lookup reads that list.
     */
    private List<ItemBoxEntry> items = new ArrayList<ItemBoxEntry>(0);
    final ItemBoxActivity activity;

    public ItemBoxAdapter(ItemBoxActivity activity, List<ItemBoxEntry> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    public final ItemBoxEntry getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        // The position doubles as the id, so ids shift when entries are inserted or removed.
        return position;
    }

    @Override
    public final View getView(final int position, View convertView, ViewGroup parent) {
        ItemBoxViewHolder holder;
        // A new row is inflated and its children looked up once; a recycled row takes its holder
        // from the tag instead.
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.item_box_item, null);
            holder = new ItemBoxViewHolder();
            holder.dateText = (TextView) convertView.findViewById(R.id.txt_date);
            holder.itemImage = (ImageView) convertView.findViewById(R.id.item_title_image);
            holder.topContentText2 = (TextView) convertView.findViewById(R.id.txt_top_content_2);
            holder.topContentText1 = (TextView) convertView.findViewById(R.id.txt_top_content_1);
            holder.topContentText3 = (TextView) convertView.findViewById(R.id.txt_top_content_3);
            holder.topContentText4 = (TextView) convertView.findViewById(R.id.txt_top_content_4);
            holder.informText = (TextView) convertView.findViewById(R.id.txt_inform);
            holder.actionButton = (TextView) convertView.findViewById(R.id.txt_del_button);

            convertView.setTag(holder);
        } else {
            holder = (ItemBoxViewHolder) convertView.getTag();
        }

        // An exception while binding is logged and the row is returned as far as it got, so one
        // bad entry does not break the list.
        try {
            holder.topContentText4.setVisibility(View.GONE);
            final ItemBoxEntry item = getItemAt(position);

            final String friendName = item.getFriendName();
            holder.dateText.setText(com.kakao.talk.util.DateUtil.format(item.getPurchaseDate(), false));
            ImageLoader.getInstance().display(holder.itemImage, ServerUrls.getResourceUrl(item.getImagePath()), StringKeys.IMAGE_TYPE_ITEM_STORE);
            holder.topContentText1.setText(item.getName());

            holder.topContentText2.setText(item.getTitle());
            // In SELECTED mode the third line names the source: "from <friend>" when a friend name
            // exists, else a trial label when the purchase type code equals TRIAL's, else the
            // own-purchase label. Other modes show "to <friend>" or hide the line.
            if (activity.mode == ItemBoxMode.SELECTED) {
                if (StringUtil.isEmpty(friendName)) {

                    if (item.getPurchaseType() == PurchaseType.TRIAL.getCode()) {
                        holder.topContentText3.setText(activity.getString(R.string.label_for_item_store_trial));
                    } else {
                        holder.topContentText3.setText(activity.getString(R.string.label_for_item_store_my_buy));
                    }

                } else {
                    holder.topContentText3.setText("from " + friendName);
                }
            } else {
                if (StringUtil.isEmpty(friendName)) {
                    holder.topContentText3.setVisibility(View.GONE);
                } else {
                    // Visibility is restored explicitly because a recycled row may have been
                    // hidden for an earlier entry without a friend name.
                    holder.topContentText3.setVisibility(View.VISIBLE);
                    holder.topContentText3.setText("to " + friendName);
                }
            }

            // Status 0 hides the button and shows price and currency in light blue; status 3
            // offers removal with a red expired label; any other status offers download with the
            // expiry date in blue. Each branch clears listeners it does not set, since a recycled
            // row would otherwise keep the previous entry's handler.
            switch (item.getStatus()) {
                case 0:
                    // 다운로드 버튼 안보이기, 가격 표시 (블루)
                    holder.actionButton.setVisibility(View.GONE);
                    holder.actionButton.setOnClickListener(null);
                    holder.informText.setTextColor(activity.getResources().getColor(R.color.light_blue));
                    holder.informText.setText(activity.getString(R.string.message_for_item_store_purchase_amount_with_currency, item.getPrice(),
                                             item.getCurrency()));
                    holder.informText.setOnClickListener(null);
                    break;
                // 사용기간 만료
                case 3:
                    // 삭제 버튼 보이기. 만료기간만료 표기 보이기(빨강)
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.actionButton.setText(activity.getString(R.string.text_for_remove));
                    // Position and entry are captured at bind time, so the listener acts on the
                    // entry shown when the row was last bound.
                    holder.actionButton.setOnClickListener(new ItemBoxRemoveListener(this, position, item));

                    holder.informText.setTextColor(Color.RED);
                    holder.informText.setText(activity.getString(R.string.label_for_item_store_expired));
                    holder.informText.setOnClickListener(null);
                    break;

                default:
                    holder.actionButton.setVisibility(View.VISIBLE);
                    holder.actionButton.setText(activity.getString(R.string.label_for_download));
                    holder.actionButton.setOnClickListener(new ItemBoxDownloadListener(this, item));

                    holder.informText.setTextColor(Color.BLUE);
                    holder.informText.setText(activity.getString(R.string.label_for_item_store_expired_at,
                                                        com.kakao.talk.util.DateUtil.format(item.getExpireDate(), true)));
                    holder.informText.setOnClickListener(null);
                    break;
            }
        } catch (Exception e) {
            com.kakao.talk.log.Logger.error(e);
        }

        return convertView;
    }
}
