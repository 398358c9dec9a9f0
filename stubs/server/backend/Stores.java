/*
 * Part of the shop backend stand-in: stores, nearest store, stores that stock a list of goods.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class Stores {
    private Stores() {
    }

    static Object route(ShopBackend b, ShopBackend.Req r, String second) {
        List<JsonObject> stores = b.storesByDistance(r);
        switch (second) {
            case "list":
                return ShopBackend.page(stores, r);
            case "getNearestStore":
                JsonObject nearest = stores.get(0);
                return ShopBackend.ok(ShopBackend.num(nearest, "distance") <= 20000 ? nearest : null);
            case "getStoreByGoodsList":
                JsonArray wanted = b.goodsList(r);
                List<JsonObject> able = new ArrayList<>();
                for (JsonObject s : stores) {
                    if (stocksAll(b, ShopBackend.num(s, "storeId"), wanted)) {
                        able.add(s);
                    }
                }
                return ShopBackend.ok(ShopBackend.array(able));
            default:
                int storeId = r.id(1);
                for (JsonObject s : stores) {
                    if (ShopBackend.num(s, "storeId") == storeId) {
                        return ShopBackend.ok(s);
                    }
                }
                return ShopBackend.fail("1", "门店不存在");
        }
    }

    static boolean stocksAll(ShopBackend b, int storeId, JsonArray wanted) {
        for (JsonElement e : wanted) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = b.goods(ShopBackend.num(item, "goodsId"));
            if (g == null || b.stock(g, storeId) < Math.max(1, ShopBackend.num(item, "number"))) {
                return false;
            }
        }
        return true;
    }
}
