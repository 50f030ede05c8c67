package com.kakao.talk.server;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.json.JSONObject;

/**
 * The shop's part of the server stand-in: items, the user's item box, gifts sent, friends. A friend
 * who was given an item can't be given it again.
 */
public final class ShopRoutes {
    public final Map<String, Map<String, Object>> items = new TreeMap<>();
    public final List<Map<String, Object>> box = new ArrayList<>(), sent = new ArrayList<>();
    public boolean purchasable = true, termsAgreed;
    private final Map<Long, String> friends = new TreeMap<>(Map.of(2L, "Amy", 3L, "Ben", 4L, "Cid"));

    ShopRoutes(ApiServer server) {
        item("theme", "Theme", "Spring", "NEW", "1.5");
        item("emoticon", "Emoticon", "Cats", "NONE", "0");
        give(box, "emoticon", 1, "Amy", 30);
        give(box, "theme", 0, null, -1);
        give(sent, "theme", 1, "Ben", 30);
        server.route("/shop/items", r -> answer(0, "items", items.values()));
        server.route("/shop/item", r -> items.containsKey(r.optString("item_id"))
                ? new JSONObject(items.get(r.getString("item_id"))).put("status", 0) : answer(-1, "message", "No such item."));
        server.route("/shop/itembox", r -> {
            box.forEach(e -> e.put("status", expired(e) ? 3 : 1));
            return answer(0, "items", r.optBoolean("sent") ? sent : box);
        });
        server.route("/shop/itembox/remove", r -> answer(0, "removed", box.removeIf(e -> e.get("item_id").equals(r.optString("item_id")) && expired(e))));
        server.route("/shop/items/valid", r -> answer(0, "items", box.stream().filter(e -> !expired(e)).toList()));
        server.route("/shop/trials", r -> answer(0, "items", box.stream().filter(e -> e.get("item_id").equals(r.optString("item_id"))
                && e.get("purchase_type").equals(0)).toList()));
        server.route("/shop/friends", r -> answer(0, "friends", friends.entrySet().stream().map(f -> Map.of("user_id", f.getKey(), "name", f.getValue())).toList()));
        server.route("/shop/friends/check", r -> {
            String friend = friends.get(r.getJSONArray("user_ids").getLong(0));
            boolean given = sent.stream().anyMatch(e -> e.get("item_id").equals(r.optString("item_id")) && e.get("friend_name").equals(friend));
            return answer(0, "user_ids", friend != null && !given ? r.getJSONArray("user_ids") : List.of());
        });
        server.route("/shop/purchasable", r -> purchasable ? answer(0, "purchasable", true) : answer(-1, "message", "No purchases."));
        ApiServer.Route give = r -> {
            String id = r.getString("item_id");
            String friend = friends.get(r.getLong("user_id"));
            if (Float.parseFloat((String) items.get(id).get("price")) > 0) {
                return answer(-1, "message", "Not free.");
            }
            return answer(0, "use_result", give(friend == null ? box : sent, id, 1, friend, 30));
        };
        server.route("/shop/free", give);
        server.route("/shop/gift", give);
        server.route("/shop/billing/status", r -> r.getInt("code") == 0 ? answer(0, "use_result", box.size()) : answer(-1, "message", "Not paid."));
        server.route("/shop/purchase/confirm", r -> {
            if (r.getInt("RESPONSE_CODE") != 0) {
                return answer(-1, "message", "Not paid.");
            }
            // The purchase data names the gift's recipient after the product and the time.
            String[] data = r.getString("INAPP_PURCHASE_DATA").split(" ");
            String friend = data.length > 2 ? friends.get(Long.parseLong(data[2])) : null;
            int given = give(friend == null ? box : sent, r.getString("item_id"), r.getInt("purchase_type"), friend, 30);
            return answer(0, "use_result", given).put("gift_result", friend == null ? 0 : given);
        });
        server.route("/shop/terms", r -> answer(0, "title", "Payment terms").put("content", "Items are charged.\n".repeat(40) + "End."));
        server.route("/shop/terms/agree", r -> answer(0, "agree", termsAgreed = r.getBoolean("agree")));
    }

    private void item(String id, String title, String name, String badge, String price) {
        items.put(id, Map.of("item_id", id, "title", title, "name", name, "badge", badge, "price", price, "currency", "$",
                "image_path", id, "duration", "30"));
    }

    private int give(List<Map<String, Object>> list, String id, int purchaseType, String friend, int days) {
        long now = System.currentTimeMillis();
        Map<String, Object> entry = new TreeMap<>(items.get(id));
        entry.put("friend_name", friend);
        entry.putAll(Map.of("purchase_type", purchaseType, "purchased_at", now, "expire_at", now + days * 86400000L, "status", 0,
                "item_data", "files/" + id, "trial_duration", 3));
        list.add(entry);
        return list.size();
    }

    private static boolean expired(Map<String, Object> entry) {
        return (long) entry.get("expire_at") < System.currentTimeMillis();
    }

    private static JSONObject answer(int status, String key, Object value) throws Exception {
        return new JSONObject().put("status", status).put(key, JSONObject.wrap(value));
    }
}
