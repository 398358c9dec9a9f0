/*
 * Part of the shop backend stand-in: a user's addresses, invoice titles, coupons (claimable and
 * owned), wallet tiers and recharge, and push messages with their read flag.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

final class Account {
    private Account() {
    }

    static final String[] ADDRESS = {"consignee", "phone", "placeName", "detailedAddress", "street", "coordinate"};
    static final String[] INVOICE = {"riseTypeCode", "rise", "taxpayerNum", "registerAddress", "registerPhone", "bank", "account", "mailbox"};

    static Object route(ShopBackend b, ShopBackend.Req r, String head, String second) {
        JsonObject user = r.user;
        switch (head + "/" + second) {
            case "address/getDefault":
                for (JsonObject a : b.list(user.getAsJsonArray("addresses"))) {
                    if (a.get("isDefault").getAsBoolean()) {
                        return ShopBackend.ok(a);
                    }
                }
                return ShopBackend.ok(null);
            case "address/list":
                return ShopBackend.ok(user.getAsJsonArray("addresses"));
            case "address/create":
                return save(b, r, user.getAsJsonArray("addresses"), new JsonObject(), "addressId", ADDRESS);
            case "invoice/list":
                return ShopBackend.ok(user.getAsJsonArray("invoices"));
            case "invoice/create":
                return save(b, r, user.getAsJsonArray("invoices"), new JsonObject(), "invoiceId", INVOICE);
            case "coupon/list":
                List<JsonObject> claimable = new ArrayList<>();
                for (JsonObject c : b.list(b.seed.getAsJsonArray("coupons"))) {
                    if (ShopBackend.num(c, "couponTypeCode") == r.i("couponTypeCode", ShopBackend.num(c, "couponTypeCode"))) {
                        JsonObject o = c.deepCopy();
                        o.addProperty("receive", user != null && held(user, ShopBackend.num(c, "couponId")));
                        claimable.add(o);
                    }
                }
                return ShopBackend.page(claimable, r);
            case "userCoupon/list":
                return ShopBackend.page(ShopBackend.filter(b.list(user.getAsJsonArray("coupons")), c -> owned(c, r)), r);
            case "eWallet/list":
                return ShopBackend.page(b.list(b.seed.getAsJsonArray("eWallets")), r);
            case "eWallet/recharge":
                return Orders.recharge(b, r, "wallet", b.find(b.seed.getAsJsonArray("eWallets"), "eWalletId", r.i("eWalletId", 0)));
            case "pushMessage/getUnreadCount":
                int unread = 0;
                for (JsonObject m : b.list(user.getAsJsonArray("messages"))) {
                    unread += m.get("read").getAsBoolean() ? 0 : 1;
                }
                return ShopBackend.ok(unread);
            case "pushMessage/list":
                List<JsonObject> messages = b.list(user.getAsJsonArray("messages"));
                Collections.reverse(messages);
                return ShopBackend.page(messages, r);
            case "pushMessage/setRead":
                JsonObject m = b.find(user.getAsJsonArray("messages"), "pushMessageId", r.id(2));
                if (m == null) {
                    return ShopBackend.fail("1", "消息不存在");
                }
                m.addProperty("read", true);
                return ShopBackend.okMsg("已读");
            case "coupon/receive":
                return receive(b, user, r.id(2));
            default:
                boolean address = head.equals("address");
                JsonArray all = user.getAsJsonArray(address ? "addresses" : "invoices");
                String key = address ? "addressId" : "invoiceId";
                JsonObject found = b.find(all, key, r.id(1));
                if (found == null) {
                    return ShopBackend.fail("1", address ? "地址不存在" : "发票抬头不存在");
                }
                if (r.method.equals("DELETE")) {
                    all.remove(found);
                    if (address && found.get("isDefault").getAsBoolean() && all.size() > 0) {
                        all.get(0).getAsJsonObject().addProperty("isDefault", true);
                    }
                    return ShopBackend.okMsg("已删除");
                }
                return save(b, r, all, found, key, address ? ADDRESS : INVOICE);
        }
    }

    static Object save(ShopBackend b, ShopBackend.Req r, JsonArray all, JsonObject item, String key, String[] fields) {
        for (String f : fields) {
            if (r.p(f) != null) {
                item.addProperty(f, r.p(f));
            }
        }
        if (key.equals("addressId")) {
            if (item.get("consignee") == null || item.get("consignee").getAsString().trim().isEmpty() || item.get("coordinate") == null) {
                return ShopBackend.fail("1", "请填写收货人并选择地址");
            }
            boolean isDefault = all.size() == 0 || all.size() == 1 && all.contains(item) || "true".equals(r.p("isDefault"));
            if (isDefault) {
                for (JsonElement e : all) {
                    e.getAsJsonObject().addProperty("isDefault", false);
                }
            }
            item.addProperty("isDefault", isDefault || item.has("isDefault") && item.get("isDefault").getAsBoolean() && r.p("isDefault") == null);
        } else {
            if (item.get("rise") == null || item.get("rise").getAsString().trim().isEmpty()) {
                return ShopBackend.fail("1", "请填写发票抬头");
            }
            item.addProperty("riseType", "2".equals(ShopBackend.str(item, "riseTypeCode")) ? "单位" : "个人");
        }
        if (!item.has(key)) {
            item.addProperty(key, b.nextId++);
            all.add(item);
        }
        return ShopBackend.okMsg("保存成功");
    }

    static boolean held(JsonObject user, int couponId) {
        for (JsonElement e : user.getAsJsonArray("coupons")) {
            if (ShopBackend.num(e.getAsJsonObject(), "couponId") == couponId) {
                return true;
            }
        }
        return false;
    }

    static Object receive(ShopBackend b, JsonObject user, int couponId) {
        JsonObject c = b.find(b.seed.getAsJsonArray("coupons"), "couponId", couponId);
        if (c == null) {
            return ShopBackend.fail("1", "优惠券不存在");
        }
        if (held(user, couponId)) {
            return ShopBackend.fail("1", "您已领取过该券");
        }
        boolean limited = ShopBackend.num(c, "grantCount") > 0;
        if (limited && ShopBackend.num(c, "allowance") <= 0) {
            return ShopBackend.fail("1", "优惠券已领完");
        }
        if (limited) {
            c.addProperty("allowance", ShopBackend.num(c, "allowance") - 1);
        }
        JsonObject mine = new JsonObject();
        mine.addProperty("userCouponId", b.nextId++);
        for (String k : new String[]{"couponId", "couponTypeCode", "couponType", "name", "couponAmount", "limitedAmount", "storeIds", "type"}) {
            mine.add(k, c.get(k));
        }
        mine.addProperty("introduce", ShopBackend.dbl(c, "limitedAmount") > 0 ? "满" + ShopBackend.dbl(c, "limitedAmount") + "元可用" : "无门槛");
        mine.addProperty("effectiveStartTime", ShopBackend.now());
        mine.addProperty("effectiveEndTime", ShopBackend.later(ShopBackend.num(c, "effectiveTime") * 24 * 60));
        mine.addProperty("createTime", ShopBackend.now());
        mine.addProperty("isUsed", false);
        mine.addProperty("isEffective", true);
        user.getAsJsonArray("coupons").add(mine);
        return ShopBackend.okMsg("领取成功");
    }

    static boolean owned(JsonObject c, ShopBackend.Req r) {
        c.addProperty("isEffective", ShopBackend.str(c, "effectiveEndTime").compareTo(ShopBackend.now()) > 0);
        if (r.p("price") != null) {
            String storeIds = ShopBackend.str(c, "storeIds");
            return !c.get("isUsed").getAsBoolean() && c.get("isEffective").getAsBoolean() && r.d("price") >= ShopBackend.dbl(c, "limitedAmount")
                    && (storeIds.isEmpty() || ("," + storeIds + ",").contains("," + r.p("storeId") + ","));
        }
        return (r.p("isUsed") == null || Boolean.parseBoolean(r.p("isUsed")) == c.get("isUsed").getAsBoolean())
                && (r.p("isEffective") == null || Boolean.parseBoolean(r.p("isEffective")) == c.get("isEffective").getAsBoolean())
                && (r.p("type") == null || r.p("type").isEmpty() || r.i("type", 0) == ShopBackend.num(c, "type"));
    }
}
