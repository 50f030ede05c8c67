/*
 * Turns a list of store items into clickable rows showing title, name, an optional badge, a price
 * or free label and a thumbnail. Rows are recycled through a holder stored in the view tag, and
 * one click listener instance, built with this adapter, is attached to every row.
 */
package com.kakao.talk.activity.shop.digitalitem;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.kakao.talk.api.ServerUrls;
import com.kakao.talk.constants.StringKeys;
import com.kakao.talk.image.ImageLoader;
import com.kakao.talk.neo.white.R;
import com.kakao.talk.shop.model.ItemBadge;
import com.kakao.talk.shop.model.StoreItem;

import java.util.ArrayList;
import java.util.List;

final class ItemStoreAdapter extends BaseAdapter {
    private List<StoreItem> items = new ArrayList<StoreItem>(0);
    private View.OnClickListener itemClickListener = new ItemStoreItemClickListener(this);
    final ItemStoreActivity activity;

    public ItemStoreAdapter(ItemStoreActivity activity, List<StoreItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public final int getCount() {
        return items.size();
    }

    /**
     * Throws IndexOutOfBoundsException for a position outside the list; getView calls this before
     * its try block, so that failure is not caught there.
     */
    private StoreItem getItemAt(int position) {
        return items.get(position);
    }

    @Override
    public final Object getItem(int position) {
        return getItemAt(position);
    }

    @Override
    public final long getItemId(int position) {
        return position;
    }

    @Override
    public final View getView(int position, View convertView, ViewGroup parent) {
        ItemStoreViewHolder holder = null;
        if (convertView == null) {
            convertView = activity.inflater.inflate(R.layout.item_store_item, null);
            holder = new ItemStoreViewHolder();
            holder.titleText = (TextView) convertView.findViewById(R.id.item_title);
            holder.thumbnailImage = (ImageView) convertView.findViewById(R.id.item_title_image);
            holder.nameText = (TextView) convertView.findViewById(R.id.item_name);
            holder.priceText = (TextView) convertView.findViewById(R.id.item_price);
            holder.badgeImage = (ImageView) convertView.findViewById(R.id.badge);

            convertView.setTag(holder);
        } else {
            holder = (ItemStoreViewHolder) convertView.getTag();
        }

        final StoreItem item = getItemAt(position);
        try {
            // The item id is kept in the holder, which stays attached to the row view through its
            // tag.
            holder.itemId = item.getId();
            holder.titleText.setText(item.getTitle());
            holder.nameText.setText(item.getName());

            // 아이템 배지 정보 정의
            if (item.getBadge() == null || ItemBadge.NONE == item.getBadge()) {
                // A missing badge and the NONE badge both hide the badge view; any other badge
                // supplies its own icon resource.
                holder.badgeImage.setVisibility(View.GONE);
            } else {
                holder.badgeImage.setVisibility(View.VISIBLE);
                holder.badgeImage.setImageResource(item.getBadge().getIconResId());
            }

            // A price at or below zero shows the free label; otherwise price and currency are
            // joined with no separator, so 2.5 with currency "$" reads "2.5$".
            if (Float.valueOf(item.getPrice()) <= 0) {
                holder.priceText.setText(activity.getString(R.string.label_for_item_store_free_item));
            } else {
                holder.priceText.setText(String.format("%s%s", item.getPrice(), item.getCurrency()));
            }

            // The placeholder is set before the remote load so a recycled row does not keep the
            // previous item's thumbnail while the new one loads.
            holder.thumbnailImage.setImageResource(R.drawable.bg_store_mainlist_thumb);
            ImageLoader.getInstance().display(holder.thumbnailImage, ServerUrls.getResourceUrl(item.getImagePath()), StringKeys.IMAGE_TYPE_ITEM_STORE);
        } catch (Exception e) {
            com.kakao.talk.log.Logger.error(e);
        }
        // convertview 가 null 이 아닐때만 클릭 리스너를 등록한다.
        if (convertView != null) {
            convertView.setOnClickListener(itemClickListener);
        }

        return convertView;
    }
}
