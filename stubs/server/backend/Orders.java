/*
 * Part of the shop backend stand-in: order prices, orders and their states, delivery times,
 * payment (wallet and buy-give balances with the pay password; Alipay and WeChat only prepare
 * their requests), returns, the wine cellar and its take-out orders, recharge orders.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Orders {
    private Orders() {
    }

    static Object route(ShopBackend b, ShopBackend.Req r, String head, String second) {
        switch (head + "/" + second) {
            case "order/calculationOrderPrice":
                Object price = price(b, r);
                return price instanceof String ? ShopBackend.fail("1", (String) price) : ShopBackend.ok(price);
            case "order/create":
                return create(b, r);
            case "order/deliveryTimeList":
                JsonArray times = new JsonArray();
                for (JsonElement t : b.seed.getAsJsonArray("deliveryTimes")) {
                    JsonObject o = new JsonObject();
                    o.add("deliveryTime", t);
                    times.add(o);
                }
                return ShopBackend.ok(times);
            case "order/getDeliveryTime":
                JsonObject store = b.store(r.i("storeId", 0));
                if (store == null) {
                    return ShopBackend.fail("1", "门店不存在");
                }
                int metres = (int) ShopBackend.distance(r.d("lat"), r.d("lng"), ShopBackend.dbl(store, "lat"), ShopBackend.dbl(store, "lng"));
                return ShopBackend.ok(ShopBackend.deliveryMinutes(metres));
            case "order/list":
                String status = r.p("status");
                String type = r.p("type");
                boolean returning = "1".equals(r.p("isReturnGoods"));
                List<JsonObject> mine = ShopBackend.filter(new ArrayList<>(b.orders.values()), o -> mine(o, r)
                        && "goods".equals(ShopBackend.str(o, "kind"))
                        && (status == null || status.isEmpty() || ShopBackend.num(o, "status") == Integer.parseInt(status))
                        && (type == null || type.isEmpty() || ShopBackend.num(o, "type") == Integer.parseInt(type))
                        && (!returning || ShopBackend.num(o, "returnGoodsStatus") != 0));
                Collections.reverse(mine);
                List<JsonObject> shown = new ArrayList<>();
                for (JsonObject o : mine) {
                    shown.add(withStock(o, r.user));
                }
                return ShopBackend.page(shown, r);
            case "order/getOrderTracking":
                JsonObject traced = b.orders.get(r.i("orderId", 0));
                return traced == null || !mine(traced, r) ? ShopBackend.fail("1", "订单不存在") : ShopBackend.ok(newestFirst(traced));
            case "order/cancel":
            case "order/confirmReceipt":
                JsonObject order = b.orders.get(r.id(2));
                if (order == null || !mine(order, r)) {
                    return ShopBackend.fail("1", "订单不存在");
                }
                int from = second.equals("cancel") ? 0 : 1;
                if (ShopBackend.num(order, "status") != from) {
                    return ShopBackend.fail("1", "订单当前状态不能" + (from == 0 ? "取消" : "确认收货"));
                }
                if (from == 0) {
                    order.addProperty("status", 4);
                    useCoupon(r.user, ShopBackend.num(order, "userCouponId"), false);
                    trace(order, "订单已取消");
                    return ShopBackend.okMsg("订单已取消");
                }
                order.addProperty("status", 2);
                order.addProperty("distributionStatus", 3);
                trace(order, order.get("type").getAsInt() == 1 ? "已到店取货" : "已确认收货");
                return ShopBackend.okMsg("已确认收货");
            case "payment/Alipay":
            case "payment/WX":
            case "payment/member":
            case "payment/giveBuy":
                return pay(b, r, r.path[1]);
            case "returnGoods/create":
                return createReturn(b, r);
            case "returnGoods/cancel":
                JsonObject ret = b.returns.get(r.id(2));
                if (ret == null || !mine(b.orders.get(ShopBackend.num(ret, "orderId")), r)) {
                    return ShopBackend.fail("1", "退货单不存在");
                }
                if (ShopBackend.num(ret, "status") > 1) {
                    return ShopBackend.fail("1", "退货已在处理，不能取消");
                }
                ret.addProperty("status", 3);
                JsonObject returned = b.orders.get(ShopBackend.num(ret, "orderId"));
                returned.addProperty("returnGoodsStatus", 0);
                returned.addProperty("status", 2);
                trace(returned, "退货已取消");
                return ShopBackend.okMsg("已取消退货");
            case "returnGoods/sendOut":
                JsonObject sent = b.orders.get(r.id(2));
                JsonObject sentReturn = sent == null ? null : b.returns.get(ShopBackend.num(sent, "returnGoodsId"));
                if (sentReturn == null || !mine(sent, r) || ShopBackend.num(sent, "returnGoodsStatus") != 1) {
                    return ShopBackend.fail("1", "没有待寄回的退货");
                }
                if (r.p("logisticsNumber") == null || r.p("logisticsNumber").trim().isEmpty()) {
                    return ShopBackend.fail("1", "请填写物流单号");
                }
                sent.addProperty("logisticsNumber", r.p("logisticsNumber").trim());
                sent.addProperty("returnGoodsStatus", 3);
                sentReturn.addProperty("status", 2);
                trace(sent, "退货已寄出，物流单号 " + r.p("logisticsNumber").trim());
                return ShopBackend.okMsg("已提交物流单号");
            case "wineCellar/list":
                List<JsonObject> cellar = new ArrayList<>();
                for (Map.Entry<String, JsonElement> e : r.user.getAsJsonObject("cellar").entrySet()) {
                    if (e.getValue().getAsInt() > 0) {
                        JsonObject good = b.storeGood(b.goods(Integer.parseInt(e.getKey())), 0, 0);
                        good.addProperty("inStock", e.getValue().getAsInt());
                        cellar.add(good);
                    }
                }
                return ShopBackend.page(cellar, r);
            case "wineCellarOrder/getCountByUnfinished":
                int count = 0;
                for (JsonObject o : b.cellarOrders.values()) {
                    int s = ShopBackend.num(o, "status");
                    count += mine(o, r) && s != 3 && s != 4 ? 1 : 0;
                }
                return ShopBackend.ok(count);
            case "wineCellarOrder/create":
                return Cellar.create(b, r);
            case "wineCellarOrder/list":
                List<JsonObject> records = ShopBackend.filter(new ArrayList<>(b.cellarOrders.values()), o -> mine(o, r));
                Collections.reverse(records);
                return ShopBackend.page(records, r);
            default:
                if (head.equals("wineCellarOrder")) {
                    return Cellar.route(b, r, second);
                }
                if (head.equals("returnGoods")) {
                    JsonObject o = b.orders.get(r.id(1));
                    JsonObject rg = o == null ? null : b.returns.get(ShopBackend.num(o, "returnGoodsId"));
                    return rg == null || !mine(o, r) ? ShopBackend.fail("1", "退货单不存在") : ShopBackend.ok(rg);
                }
                return byId(b, r);
        }
    }

    static boolean mine(JsonObject o, ShopBackend.Req r) {
        return o != null && ShopBackend.str(r.user, "phone").equals(ShopBackend.str(o, "userPhone"));
    }

    static Object byId(ShopBackend b, ShopBackend.Req r) {
        JsonObject order = b.orders.get(r.id(1));
        if (order == null || !mine(order, r)) {
            return ShopBackend.fail("1", "订单不存在");
        }
        if (r.method.equals("DELETE")) {
            int s = ShopBackend.num(order, "status");
            if (s != 3 && s != 4) {
                return ShopBackend.fail("1", "订单未完成，不能删除");
            }
            b.orders.remove(ShopBackend.num(order, "orderId"));
            return ShopBackend.okMsg("订单已删除");
        }
        return ShopBackend.ok(withStock(order, r.user));
    }

    /** A store-in-cellar order's goods with how many of them are still in the cellar (inStock). */
    static JsonObject withStock(JsonObject order, JsonObject user) {
        if (ShopBackend.num(order, "type") != 2 || !order.has("goodsList")) {
            return order;
        }
        JsonObject copy = order.deepCopy();
        JsonObject cellar = user.getAsJsonObject("cellar");
        for (JsonElement e : copy.getAsJsonArray("goodsList")) {
            JsonObject line = e.getAsJsonObject();
            int inCellar = ShopBackend.num(cellar, String.valueOf(ShopBackend.num(line, "goodsId")));
            line.addProperty("inStock", ShopBackend.num(order, "status") == 3 ? Math.min(inCellar, ShopBackend.num(line, "number")) : 0);
        }
        return copy;
    }

    static void trace(JsonObject order, String content) {
        if (!order.has("traces")) {
            order.add("traces", new JsonArray());
        }
        JsonObject t = new JsonObject();
        t.addProperty("content", content);
        t.addProperty("createTime", ShopBackend.now());
        order.getAsJsonArray("traces").add(t);
    }

    static JsonArray newestFirst(JsonObject order) {
        JsonArray out = new JsonArray();
        JsonArray traces = order.getAsJsonArray("traces");
        for (int i = traces.size() - 1; i >= 0; i--) {
            out.add(traces.get(i));
        }
        return out;
    }

    static JsonObject userCoupon(JsonObject user, int userCouponId) {
        for (JsonElement e : user.getAsJsonArray("coupons")) {
            if (ShopBackend.num(e.getAsJsonObject(), "userCouponId") == userCouponId) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    static void useCoupon(JsonObject user, int userCouponId, boolean used) {
        JsonObject c = userCoupon(user, userCouponId);
        if (c != null) {
            c.addProperty("isUsed", used);
        }
    }

    /** The price of the goods in the request for this user, or a String saying why there is none. */
    static Object price(ShopBackend b, ShopBackend.Req r) {
        JsonArray goods = b.goodsList(r);
        if (goods.size() == 0) {
            return "没有商品";
        }
        double orderPrice = 0;
        int goodsType = r.i("goodsType", 0);
        for (JsonElement e : goods) {
            JsonObject g = b.goods(ShopBackend.num(e.getAsJsonObject(), "goodsId"));
            if (g == null) {
                return "商品不存在";
            }
            double each = goodsType == 1 ? ShopBackend.dbl(b.buyGiveGood(g, 0), "activityPrice")
                    : goodsType == 2 ? ShopBackend.price(b.storeGood(g, ShopBackend.num(e.getAsJsonObject(), "storeGoodsId") / 1000, 0))
                    : ShopBackend.dbl(g, "referencePrice");
            orderPrice += each * ShopBackend.num(e.getAsJsonObject(), "number");
        }
        int type = r.i("type", 0);
        JsonObject store = b.store(r.i("storeId", 0));
        double member = goodsType == 1 ? 0 : orderPrice * (1 - b.discount(r.user) / 10);
        double coupon = 0;
        JsonObject c = userCoupon(r.user, r.i("userCouponId", 0));
        if (c != null && !c.get("isUsed").getAsBoolean() && orderPrice >= ShopBackend.dbl(c, "limitedAmount")
                && (ShopBackend.str(c, "storeIds").isEmpty() || store != null
                && ("," + ShopBackend.str(c, "storeIds") + ",").contains("," + ShopBackend.num(store, "storeId") + ","))) {
            coupon = ShopBackend.dbl(c, "couponAmount");
        }
        double delivery = type == 0 && store != null ? ShopBackend.dbl(store, "distributionCost") : 0;
        JsonObject p = new JsonObject();
        p.addProperty("orderPrice", ShopBackend.money(orderPrice));
        p.addProperty("memberAmount", ShopBackend.money(member));
        p.addProperty("couponAmount", ShopBackend.money(coupon));
        p.addProperty("distributionCost", ShopBackend.money(delivery));
        p.addProperty("actualPrice", ShopBackend.money(Math.max(0, orderPrice - member - coupon + delivery)));
        return p;
    }

    static Object create(ShopBackend b, ShopBackend.Req r) {
        Object price = price(b, r);
        if (price instanceof String) {
            return ShopBackend.fail("1", (String) price);
        }
        int type = r.i("type", 0);
        int goodsType = r.i("goodsType", 0);
        JsonObject store = b.store(r.i("storeId", 0));
        JsonArray goods = b.goodsList(r);
        if (type != 2 && (store == null || !Stores.stocksAll(b, ShopBackend.num(store, "storeId"), goods))) {
            return ShopBackend.fail("1", "库存不足");
        }
        JsonObject order = ((JsonObject) price).deepCopy();
        int orderId = b.nextId++;
        order.addProperty("orderId", orderId);
        order.addProperty("orderNumber", b.newOrderNumber());
        order.addProperty("kind", "goods");
        order.addProperty("userPhone", ShopBackend.str(r.user, "phone"));
        order.addProperty("nickName", ShopBackend.str(r.user, "nickName"));
        order.addProperty("status", 0);
        order.addProperty("type", type);
        order.addProperty("goodsType", goodsType);
        order.addProperty("returnGoodsStatus", 0);
        order.addProperty("returnGoodsId", 0);
        order.addProperty("distributionStatus", 0);
        order.addProperty("paymentMethod", "");
        order.addProperty("createTime", ShopBackend.now());
        order.addProperty("paymentDeadline", ShopBackend.later(30));
        order.addProperty("deliveryTime", r.p("deliveryTime"));
        order.addProperty("remark", r.p("remark"));
        order.addProperty("userCouponId", r.i("userCouponId", 0));
        order.addProperty("invoiceId", r.i("invoiceId", 0));
        order.addProperty("phone", r.p("phone") != null ? r.p("phone") : ShopBackend.str(r.user, "phone"));
        if (store != null) {
            order.addProperty("storeId", ShopBackend.num(store, "storeId"));
            order.add("store", store.get("name"));
            order.add("storeAddress", store.get("address"));
            order.addProperty("storeCoordinate", ShopBackend.dbl(store, "lng") + "," + ShopBackend.dbl(store, "lat"));
            order.add("startBusinessHours", store.get("startBusinessHours"));
            order.add("endBusinessHours", store.get("endBusinessHours"));
        }
        if (type == 0) {
            JsonObject address = b.find(r.user.getAsJsonArray("addresses"), "addressId", r.i("addressId", 0));
            if (address == null) {
                return ShopBackend.fail("1", "请选择收货地址");
            }
            for (String k : new String[]{"consignee", "phone", "placeName", "detailedAddress"}) {
                order.add(k, address.get(k));
            }
        }
        JsonArray lines = new JsonArray();
        int owner = goodsType == 2 ? 100 + r.i("promotionId", 0) : goodsType == 1 ? 0 : ShopBackend.num(order, "storeId");
        JsonObject cart = Carts.cart(r.user, goodsType == 1 ? 1 : goodsType == 2 ? 2 : 0, owner);
        for (JsonElement e : goods) {
            JsonObject item = e.getAsJsonObject();
            JsonObject g = b.goods(ShopBackend.num(item, "goodsId"));
            JsonObject line = goodsType == 1 ? b.buyGiveGood(g, ShopBackend.num(item, "number")) : b.storeGood(g, owner, ShopBackend.num(item, "number"));
            line.addProperty("orderGoodsId", b.nextId++);
            lines.add(line);
            cart.remove(String.valueOf(ShopBackend.num(item, "goodsId")));
        }
        order.add("goodsList", lines);
        useCoupon(r.user, r.i("userCouponId", 0), true);
        trace(order, "订单已提交，等待支付");
        b.orders.put(orderId, order);
        return orderInfo(orderId, order, 0);
    }

    static Object recharge(ShopBackend b, ShopBackend.Req r, String kind, JsonObject tier) {
        double amount = tier != null ? ShopBackend.dbl(tier, "price") : r.d("customAmount");
        if (amount <= 0) {
            return ShopBackend.fail("1", "请输入充值金额");
        }
        JsonObject order = new JsonObject();
        int orderId = b.nextId++;
        order.addProperty("orderId", orderId);
        order.addProperty("orderNumber", b.newOrderNumber());
        order.addProperty("kind", kind);
        order.addProperty("userPhone", ShopBackend.str(r.user, "phone"));
        order.addProperty("status", 0);
        order.addProperty("actualPrice", amount);
        order.addProperty("credit", tier == null ? amount : ShopBackend.dbl(tier, "denomination") + ShopBackend.dbl(tier, "give"));
        order.addProperty("paymentMethod", r.p("paymentMethodCode"));
        b.orders.put(orderId, order);
        return orderInfo(orderId, order, 0);
    }

    /** What creating an order or a recharge answers (OrderInfo): its ids and number. */
    static JsonObject orderInfo(int orderId, JsonObject order, int wineCellarOrderId) {
        JsonObject info = new JsonObject();
        info.addProperty("orderId", orderId);
        info.add("orderNumber", order.get("orderNumber"));
        info.addProperty("wineCellarOrderId", wineCellarOrderId);
        return ShopBackend.ok(info);
    }

    static JsonObject byNumber(ShopBackend b, String number) {
        for (JsonObject o : b.orders.values()) {
            if (String.valueOf(number).equals(ShopBackend.str(o, "orderNumber"))) {
                return o;
            }
        }
        return null;
    }

    static Object pay(ShopBackend b, ShopBackend.Req r, String channel) {
        JsonObject order = byNumber(b, r.p("orderNumber"));
        if (order == null || !mine(order, r)) {
            return ShopBackend.fail("1", "订单不存在");
        }
        if (ShopBackend.num(order, "status") != 0) {
            return ShopBackend.fail("10004", "订单已支付或已关闭");
        }
        double due = ShopBackend.dbl(order, "actualPrice");
        JsonObject user = r.user;
        if (!"goods".equals(ShopBackend.str(order, "kind")) && (channel.equals("member") || channel.equals("giveBuy"))) {
            return ShopBackend.fail("1", "充值订单不能用余额支付");
        }
        switch (channel) {
            // Alipay and WeChat requests here only return request data and never call paid(), so
            // the order stays at status 0 and neither stock nor the cellar changes. A call to the
            // notify_url given below is routed back to this same case and gets a new orderString,
            // so it does not mark the order paid either. Only the member and giveBuy channels
            // complete a payment in this stub.
            case "Alipay":
                JsonObject pre = new JsonObject();
                // The app_id and the MD5 key in signed() are fixed strings in this stub, and
                // out_trade_no, total_amount and subject sit at the top level. A real
                // alipay.trade.app.pay request puts those inside biz_content, carries sign_type,
                // and is signed with the merchant's RSA key, so the Alipay SDK cannot use this
                // string.
                pre.addProperty("orderString", signed(new TreeMap<>(Map.of("app_id", "stand-in", "method", "alipay.trade.app.pay",
                        "out_trade_no", ShopBackend.str(order, "orderNumber"), "total_amount", String.valueOf(due),
                        "subject", String.valueOf(r.p("body")), "notify_url", "/payment/Alipay/notify"))));
                return ShopBackend.ok(pre);
            case "WX":
                TreeMap<String, String> req = new TreeMap<>(Map.of("appid", "wx_app_id", "partnerid", "stand-in",
                        "prepayid", "wx" + ShopBackend.str(order, "orderNumber"), "package", "Sign=WXPay",
                        "noncestr", Integer.toHexString(b.random.nextInt()), "timestamp", String.valueOf(System.currentTimeMillis() / 1000)));
                // This sign is the MD5 of the sorted parameters without any merchant key. WeChat
                // Pay's MD5 signature appends &key= and the merchant's API key before hashing. The
                // appid and partnerid are fixed strings, and the prepayid is built from the order
                // number, where WeChat returns it from its unified order call.
                req.put("sign", md5(join(req)).toUpperCase());
                return ShopBackend.ok(req);
            case "member":
                if (ShopBackend.str(user, "payPassword") == null) {
                    return ShopBackend.fail("10002", "您还没有设置支付密码");
                }
                if (!ShopBackend.str(user, "payPassword").equals(r.p("payPassword"))) {
                    return ShopBackend.fail("10001", "支付密码错误");
                }
                if (ShopBackend.dbl(user, "balance") < due) {
                    return ShopBackend.fail("10005", "余额不足，请先充值");
                }
                user.addProperty("balance", ShopBackend.money(ShopBackend.dbl(user, "balance") - due));
                paid(b, user, order, "2");
                return ShopBackend.okMsg("支付成功");
            default:
                if (ShopBackend.dbl(user, "bgBalance") < due) {
                    return ShopBackend.fail("10005", "买赠红包余额不足，请先充值");
                }
                user.addProperty("bgBalance", ShopBackend.money(ShopBackend.dbl(user, "bgBalance") - due));
                paid(b, user, order, "2");
                return ShopBackend.okMsg("支付成功");
        }
    }

    /** A paid goods order: stock leaves the store (or goes into the cellar) and the order moves on. */
    static void paid(ShopBackend b, JsonObject user, JsonObject order, String method) {
        order.addProperty("paymentMethod", method);
        user.addProperty("spent", ShopBackend.dbl(user, "spent") + ShopBackend.dbl(order, "actualPrice"));
        int type = ShopBackend.num(order, "type");
        for (JsonElement e : order.getAsJsonArray("goodsList")) {
            JsonObject line = e.getAsJsonObject();
            JsonObject g = b.goods(ShopBackend.num(line, "goodsId"));
            int n = ShopBackend.num(line, "number");
            if (type == 2) {
                JsonObject cellar = user.getAsJsonObject("cellar");
                String key = String.valueOf(ShopBackend.num(line, "goodsId"));
                cellar.addProperty(key, ShopBackend.num(cellar, key) + n);
            } else {
                String storeKey = String.valueOf(ShopBackend.num(order, "storeId"));
                g.getAsJsonObject("stock").addProperty(storeKey, b.stock(g, ShopBackend.num(order, "storeId")) - n);
            }
        }
        order.addProperty("status", type == 2 ? 3 : 1);
        order.addProperty("distributionStatus", type == 0 ? 1 : 0);
        trace(order, type == 2 ? "支付成功，已存入酒窖" : type == 1 ? "支付成功，请到店自提" : "支付成功，门店正在备货");
        b.addMessage(user, "订单支付成功", "订单 " + ShopBackend.str(order, "orderNumber") + " 已支付");
    }

    static Object createReturn(ShopBackend b, ShopBackend.Req r) {
        JsonObject order = b.orders.get(r.i("orderId", 0));
        if (order == null || !mine(order, r)) {
            return ShopBackend.fail("1", "订单不存在");
        }
        int status = ShopBackend.num(order, "status");
        if (status != 1 && status != 2 || ShopBackend.num(order, "returnGoodsStatus") != 0) {
            return ShopBackend.fail("1", "该订单不能申请退货");
        }
        JsonObject ret = new JsonObject();
        int id = b.nextId++;
        ret.addProperty("returnGoodsId", id);
        ret.addProperty("orderId", ShopBackend.num(order, "orderId"));
        ret.add("normalOrderNumber", order.get("orderNumber"));
        ret.addProperty("status", 0);
        ret.addProperty("distributionStatus", ShopBackend.num(order, "distributionStatus"));
        ret.addProperty("refundMethod", r.p("refundMethod"));
        ret.addProperty("refundAmount", Math.min(r.d("refundAmount"), ShopBackend.dbl(order, "actualPrice")));
        for (String k : new String[]{"actualPrice", "orderPrice", "couponAmount", "distributionCost", "startBusinessHours", "endBusinessHours", "goodsList"}) {
            ret.add(k, order.get(k));
        }
        ret.addProperty("explain", r.p("explain"));
        ret.addProperty("imageUrls", r.p("imageUrls"));
        ret.addProperty("createTime", ShopBackend.now());
        JsonObject store = b.store(ShopBackend.num(order, "storeId"));
        ret.addProperty("coordinate", store == null ? "" : ShopBackend.dbl(store, "lat") + "," + ShopBackend.dbl(store, "lng"));
        b.returns.put(id, ret);
        order.addProperty("returnGoodsStatus", 1);
        order.addProperty("returnGoodsId", id);
        order.addProperty("refundMethod", r.p("refundMethod"));
        trace(order, "已申请退货");
        return ShopBackend.okMsg("退货申请已提交");
    }

    static String join(Map<String, String> params) {
        StringBuilder s = new StringBuilder();
        for (Map.Entry<String, String> e : params.entrySet()) {
            s.append(s.length() == 0 ? "" : "&").append(e.getKey()).append('=').append(e.getValue());
        }
        return s.toString();
    }

    /** The request string with an MD5 signature over it (the stand-in's own key). */
    static String signed(TreeMap<String, String> params) {
        String content = join(params);
        return content + "&sign=" + md5(content + "&key=stand-in");
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, d));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
