/*
 * Part of the shop backend stand-in: carts per user and per kind (type 0 a store's cart, 1 buy-give,
 * 2 a promotion's cart whose storeId is the promotion id), with the stock limit.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.Map;

final class Carts {
    private Carts() {
    }

    /** goodsId -> number for one cart of the user. */
    static JsonObject cart(JsonObject user, int type, int owner) {
        JsonObject carts = user.getAsJsonObject("carts");
        String key = type + ":" + owner;
        if (!carts.has(key)) {
            carts.add(key, new JsonObject());
        }
        return carts.getAsJsonObject(key);
    }

    static int ownerOf(int type, int storeId) {
        return type == 0 ? storeId : type == 2 ? 100 + storeId : 0;
    }

    static JsonArray items(ShopBackend b, JsonObject cart, int owner, boolean buyGive) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonElement> e : cart.entrySet()) {
            JsonObject g = b.goods(Integer.parseInt(e.getKey()));
            out.add(buyGive ? b.buyGiveGood(g, e.getValue().getAsInt()) : b.storeGood(g, owner, e.getValue().getAsInt()));
        }
        return out;
    }

    static Object route(ShopBackend b, ShopBackend.Req r, String second) {
        JsonObject user = r.user;
        int type = r.i("type", 0);
        int storeId = r.i("storeId", 0);
        switch (second) {
            case "add":
            case "reduce":
                JsonObject g = b.goods(r.i("goodsId", 0));
                if (g == null) {
                    return ShopBackend.fail("1", "商品不存在");
                }
                JsonObject cart = cart(user, type, ownerOf(type, storeId));
                String key = String.valueOf(ShopBackend.num(g, "goodsId"));
                int number = ShopBackend.num(cart, key);
                if (second.equals("add")) {
                    int stock = type == 0 ? b.stock(g, storeId) : b.totalStock(g);
                    if (number + 1 > stock) {
                        return ShopBackend.fail("1", "库存不足");
                    }
                    cart.addProperty(key, number + 1);
                    return ShopBackend.okMsg("已加入购物车");
                }
                if (number <= 0) {
                    return ShopBackend.fail("1", "购物车中没有该商品");
                }
                if (number == 1) {
                    cart.remove(key);
                } else {
                    cart.addProperty(key, number - 1);
                }
                return ShopBackend.okMsg("已减少");
            case "list":
                return ShopBackend.ok(items(b, cart(user, 0, storeId), storeId, false));
            case "bgList":
                return ShopBackend.ok(items(b, cart(user, 1, 0), 0, true));
            case "pgList":
                return ShopBackend.ok(items(b, cart(user, 2, 100 + storeId), 100 + storeId, false));
            case "getStoreList":
                JsonArray stores = new JsonArray();
                for (JsonObject s : b.list(b.seed.getAsJsonArray("stores"))) {
                    int sid = ShopBackend.num(s, "storeId");
                    JsonArray list = items(b, cart(user, 0, sid), sid, false);
                    if (list.size() > 0) {
                        JsonObject c = new JsonObject();
                        c.addProperty("storeId", sid);
                        c.add("name", s.get("name"));
                        c.add("shoppingCartList", list);
                        stores.add(c);
                    }
                }
                return ShopBackend.ok(stores);
            case "clear":
                for (JsonElement e : new JsonParser().parse(r.p("idJson")).getAsJsonArray()) {
                    JsonObject item = e.getAsJsonObject();
                    cart(user, 0, ShopBackend.num(item, "storeId")).remove(String.valueOf(ShopBackend.num(item, "goodsId")));
                }
                return ShopBackend.okMsg("已删除");
            default:
                return ShopBackend.fail("404", "no such endpoint");
        }
    }
}
