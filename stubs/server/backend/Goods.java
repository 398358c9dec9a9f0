/*
 * Part of the shop backend stand-in: categories, goods by store and brand, search with hot and
 * history keywords, goods details, promotions, buy-give goods and tiers, reviews.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Goods {
    private Goods() {
    }

    static Object route(ShopBackend b, ShopBackend.Req r, String head, String second) {
        switch (head + "/" + second) {
            case "goods/classifyList":
                return ShopBackend.page(b.list(b.seed.getAsJsonArray("classifies")), r);
            case "goods/list":
                int storeId = r.i("storeId", 0);
                int classId = r.i("stockClassifyId", 0);
                return ShopBackend.ok(byBrand(b, all(b, g -> (classId == 0 || ShopBackend.num(g, "stockClassifyId") == classId)
                        && g.getAsJsonObject("stock").has(String.valueOf(storeId)) && matches(g, r.p("name"))), storeId));
            case "goods/goodsList":
                int category = r.i("stockClassifyId", 0);
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject g : all(b, g -> (category == 0 || ShopBackend.num(g, "stockClassifyId") == category)
                        && matches(g, r.p("name")))) {
                    rows.add(b.storeGood(g, 0, 0));
                }
                return ShopBackend.page(rows, r);
            case "goods/searchList":
                JsonObject hotHistory = new JsonObject();
                hotHistory.add("hotList", tags(b.seed.getAsJsonArray("hotKeywords")));
                hotHistory.add("historyList", r.user == null ? new JsonArray() : tags(r.user.getAsJsonArray("history")));
                return ShopBackend.ok(hotHistory);
            case "goods/search":
                String keyword = r.p("keyword") == null ? "" : r.p("keyword").trim();
                if (r.user != null && !keyword.isEmpty()) {
                    JsonArray history = r.user.getAsJsonArray("history");
                    history.remove(new com.google.gson.JsonPrimitive(keyword));
                    history.add(keyword);
                }
                List<JsonObject> found = new ArrayList<>();
                for (JsonObject s : b.storesByDistance(r)) {
                    JsonArray goods = new JsonArray();
                    int sid = ShopBackend.num(s, "storeId");
                    for (JsonObject g : all(b, g -> b.stock(g, sid) > 0 && matches(g, keyword))) {
                        goods.add(b.storeGood(g, sid, 0));
                    }
                    if (goods.size() > 0) {
                        s.add("goodsList", goods);
                        found.add(s);
                    }
                }
                return ShopBackend.ok(ShopBackend.array(found));
            case "promotion/list":
                JsonArray promotions = new JsonArray();
                for (JsonObject p : b.list(b.seed.getAsJsonArray("promotions"))) {
                    JsonObject o = new JsonObject();
                    o.add("promotionId", p.get("promotionId"));
                    o.add("name", p.get("name"));
                    promotions.add(o);
                }
                return ShopBackend.ok(promotions);
            case "promotion/goodsList":
                JsonObject promotion = b.find(b.seed.getAsJsonArray("promotions"), "promotionId", r.i("promotionId", 0));
                if (promotion == null) {
                    return ShopBackend.fail("1", "活动不存在");
                }
                return ShopBackend.ok(byBrand(b, all(b, g -> b.find(promotion.getAsJsonArray("goods"), "goodsId", ShopBackend.num(g, "goodsId")) != null
                        && matches(g, r.p("name"))),
                        100 + ShopBackend.num(promotion, "promotionId")));
            case "buyGive/list":
                return ShopBackend.page(b.list(b.seed.getAsJsonArray("buyGives")), r);
            case "buyGive/goodsList":
                List<JsonObject> giveRows = new ArrayList<>();
                for (JsonObject g : all(b, g -> b.find(b.seed.getAsJsonArray("buyGiveGoods"), "goodsId", ShopBackend.num(g, "goodsId")) != null
                        && matches(g, r.p("name")))) {
                    giveRows.add(b.buyGiveGood(g, 0));
                }
                return ShopBackend.page(giveRows, r);
            case "buyGive/recharge":
                return Orders.recharge(b, r, "buyGive", b.find(b.seed.getAsJsonArray("buyGives"), "buyGiveId", r.i("buyGiveId", 0)));
            case "evaluate/list":
                List<JsonObject> list = b.comments.getOrDefault(r.i("goodsId", 0), new ArrayList<>());
                List<JsonObject> newestFirst = new ArrayList<>(list);
                java.util.Collections.reverse(newestFirst);
                return ShopBackend.page(newestFirst, r);
            case "evaluate/create":
                return review(b, r);
            default:
                if (head.equals("goods")) {
                    int storeGoodsId = r.id(1);
                    JsonObject g = b.goods(storeGoodsId % 1000);
                    return g == null ? ShopBackend.fail("1", "商品不存在") : ShopBackend.ok(b.storeGood(g, storeGoodsId / 1000, 0));
                }
                return ShopBackend.fail("404", "no such endpoint");
        }
    }

    static Object review(ShopBackend b, ShopBackend.Req r) {
        JsonObject order = b.orders.get(r.i("orderId", 0));
        if (order == null || ShopBackend.num(order, "status") != 2) {
            return ShopBackend.fail("1", "该订单不能评价");
        }
        for (JsonElement e : new JsonParser().parse(r.p("evaluateList")).getAsJsonArray()) {
            JsonObject c = e.getAsJsonObject();
            JsonObject comment = new JsonObject();
            comment.addProperty("nickName", ShopBackend.str(r.user, "nickName"));
            comment.addProperty("avatarUrl", ShopBackend.str(r.user, "avatarUrl"));
            comment.addProperty("score", Math.max(1, Math.min(5, ShopBackend.num(c, "score"))));
            comment.addProperty("content", ShopBackend.str(c, "content"));
            comment.addProperty("imageUrlList", ShopBackend.str(c, "imageUrlList"));
            comment.addProperty("createTime", ShopBackend.now());
            b.comments.computeIfAbsent(ShopBackend.num(c, "goodsId"), k -> new ArrayList<>()).add(comment);
        }
        order.addProperty("status", 3);
        order.addProperty("orderScore", r.i("orderScore", 5));
        Orders.trace(order, "订单已评价，交易完成");
        return ShopBackend.okMsg("评价成功");
    }

    static boolean matches(JsonObject g, String name) {
        return name == null || name.trim().isEmpty() || ShopBackend.str(g, "name").contains(name.trim())
                || ShopBackend.str(g, "brand").contains(name.trim());
    }

    static List<JsonObject> all(ShopBackend b, java.util.function.Predicate<JsonObject> p) {
        return ShopBackend.filter(b.list(b.seed.getAsJsonArray("goods")), p);
    }

    static JsonArray tags(JsonArray keywords) {
        JsonArray tags = new JsonArray();
        for (int i = keywords.size() - 1; i >= 0; i--) {
            JsonObject t = new JsonObject();
            t.add("keyword", keywords.get(i));
            tags.add(t);
        }
        return tags;
    }

    /** GoodsBrand list: each brand with its goods as StoreGoods of the owner. */
    static JsonArray byBrand(ShopBackend b, List<JsonObject> goods, int owner) {
        Map<String, JsonArray> brands = new LinkedHashMap<>();
        for (JsonObject g : goods) {
            brands.computeIfAbsent(ShopBackend.str(g, "brand"), k -> new JsonArray()).add(b.storeGood(g, owner, 0));
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : brands.entrySet()) {
            JsonObject brand = new JsonObject();
            brand.addProperty("brand", e.getKey());
            brand.add("storeGoods", e.getValue());
            out.add(brand);
        }
        return out;
    }
}
