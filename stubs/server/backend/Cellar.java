/*
 * Part of the shop backend stand-in: take-out orders from the wine cellar. The store's side
 * (confirming and sending an order out) is dispatch(), which the stand-in's operator calls.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

final class Cellar {
    private Cellar() {
    }

    static Object create(ShopBackend b, ShopBackend.Req r) {
        JsonArray goods = b.goodsList(r);
        JsonObject cellar = r.user.getAsJsonObject("cellar");
        if (goods.size() == 0) {
            return ShopBackend.fail("1", "请选择要取的酒");
        }
        for (JsonElement e : goods) {
            JsonObject item = e.getAsJsonObject();
            int n = ShopBackend.num(item, "number");
            if (n <= 0 || n > ShopBackend.num(cellar, String.valueOf(ShopBackend.num(item, "goodsId")))) {
                return ShopBackend.fail("1", "存酒数量不足");
            }
        }
        int type = r.i("type", 0);
        JsonObject store = b.store(r.i("storeId", 0));
        if (store == null) {
            return ShopBackend.fail("1", "请选择门店");
        }
        JsonObject order = new JsonObject();
        int id = b.nextId++;
        order.addProperty("wineCellarOrderId", id);
        order.addProperty("orderNumber", b.newOrderNumber());
        order.addProperty("userPhone", ShopBackend.str(r.user, "phone"));
        order.addProperty("nickName", ShopBackend.str(r.user, "nickName"));
        order.addProperty("type", type);
        order.addProperty("status", 0);
        order.addProperty("distributionStatus", 0);
        order.addProperty("createTime", ShopBackend.now());
        order.addProperty("deliveryTime", r.p("deliveryTime"));
        order.addProperty("remark", r.p("remark"));
        order.addProperty("storeId", ShopBackend.num(store, "storeId"));
        order.add("store", store.get("name"));
        order.add("storePhone", store.get("storePhone"));
        order.add("storeAddress", store.get("address"));
        order.addProperty("storeCoordinate", ShopBackend.dbl(store, "lng") + "," + ShopBackend.dbl(store, "lat"));
        order.add("startBusinessHours", store.get("startBusinessHours"));
        order.add("endBusinessHours", store.get("endBusinessHours"));
        order.addProperty("phone", type == 1 ? r.p("phone") : ShopBackend.str(r.user, "phone"));
        if (type == 0) {
            JsonObject address = b.find(r.user.getAsJsonArray("addresses"), "addressId", r.i("addressId", 0));
            if (address == null) {
                return ShopBackend.fail("1", "请选择收货地址");
            }
            for (String k : new String[]{"consignee", "phone", "placeName", "detailedAddress", "coordinate", "street"}) {
                order.add(k, address.get(k));
            }
        }
        JsonArray lines = new JsonArray();
        for (JsonElement e : goods) {
            JsonObject item = e.getAsJsonObject();
            String key = String.valueOf(ShopBackend.num(item, "goodsId"));
            cellar.addProperty(key, ShopBackend.num(cellar, key) - ShopBackend.num(item, "number"));
            lines.add(b.storeGood(b.goods(ShopBackend.num(item, "goodsId")), 0, ShopBackend.num(item, "number")));
        }
        order.add("goodsList", lines);
        Orders.trace(order, "取酒单已提交，等待门店确认");
        b.cellarOrders.put(id, order);
        return Orders.orderInfo(0, order, id);
    }

    static Object route(ShopBackend b, ShopBackend.Req r, String second) {
        boolean action = second.equals("cancel") || second.equals("confirmReceipt") || second.equals("getOrderTracking");
        int id = second.equals("getOrderTracking") ? r.i("wineCellarOrderId", 0) : r.id(action ? 2 : 1);
        JsonObject order = b.cellarOrders.get(id);
        if (order == null || !Orders.mine(order, r)) {
            return ShopBackend.fail("1", "取酒单不存在");
        }
        int status = ShopBackend.num(order, "status");
        switch (second) {
            case "getOrderTracking":
                return ShopBackend.ok(Orders.newestFirst(order));
            case "cancel":
                if (status != 0 && status != 1 && status != 5) {
                    return ShopBackend.fail("1", "取酒单已发出，不能取消");
                }
                JsonObject cellar = r.user.getAsJsonObject("cellar");
                for (JsonElement e : order.getAsJsonArray("goodsList")) {
                    String key = String.valueOf(ShopBackend.num(e.getAsJsonObject(), "goodsId"));
                    cellar.addProperty(key, ShopBackend.num(cellar, key) + ShopBackend.num(e.getAsJsonObject(), "number"));
                }
                order.addProperty("status", 4);
                Orders.trace(order, "取酒单已取消，酒已退回酒窖");
                return ShopBackend.okMsg("已取消");
            case "confirmReceipt":
                if (status != 2) {
                    return ShopBackend.fail("1", "取酒单还未发出");
                }
                order.addProperty("status", 3);
                order.addProperty("distributionStatus", 3);
                Orders.trace(order, "已收货");
                return ShopBackend.okMsg("已确认收货");
            default:
                if (r.method.equals("DELETE")) {
                    if (status != 3 && status != 4) {
                        return ShopBackend.fail("1", "取酒单未完成，不能删除");
                    }
                    b.cellarOrders.remove(id);
                    return ShopBackend.okMsg("已删除");
                }
                return ShopBackend.ok(order);
        }
    }

    /** The store confirms a take-out order and sends it out (or readies it for pickup). */
    static void dispatch(ShopBackend b, int id) {
        JsonObject order = b.cellarOrders.get(id);
        order.addProperty("status", 2);
        order.addProperty("distributionStatus", 2);
        Orders.trace(order, ShopBackend.num(order, "type") == 1 ? "门店已备好，请到店取酒" : "门店已发出，配送中");
    }
}
