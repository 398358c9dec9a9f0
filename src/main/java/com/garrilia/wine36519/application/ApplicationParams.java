/*
 * Holds the HTTP endpoint addresses for the app's server calls, all as public static final strings
 * built when the class is initialized. Every endpoint, the payment notify address included, is
 * BASE_URL plus a fixed path. The system property wine36519.server is read only at that moment, so
 * it must be set before anything touches this class; setting it later changes nothing. Constants
 * whose path ends in "/" are prefixes for callers to append to; the rest are complete addresses.
 */
package com.garrilia.wine36519.application;

/**
 * BASE_URL must stay declared above the fields that concatenate it, because Java rejects a forward
 * reference by simple name inside a static field initializer. Some constants are identical
 * strings. For example, DELETE_ORDER and GET_ORDER_DETAIL both end in /order/, and
 * DELETE_CELLAR_ORDER and GET_CELLAR_ORDER_DETAIL both end in /wineCellarOrder/. Merging or
 * renaming them by value alone would make it impossible to tell what each call site means, so look
 * at the callers first. Likewise GET_SALE_GOODS_LIST and GET_PROMOTION_GOODS_LIST carry the same
 * comment but point at different paths.
 */
public class ApplicationParams {
    //协议和域名；系统属性 wine36519.server 指向别的服务器（图片随之取自它的 /images/）
    public static final String BASE_URL = System.getProperty("wine36519.server", "https://api.shop.example");

    //登录
    public static final String LOGIN = BASE_URL + "/user/login";
    //退出登录
    public static final String LOGOUT = BASE_URL + "/user/logout";
    /**
     * Built from BASE_URL like the other endpoints, so overriding the server property also moves
     * this notify address to the other host. It is a full address, not a prefix, because it has no
     * trailing slash.
     */
    public static final String NOTIFY_URL = BASE_URL + "/payment/Alipay/notify";
    /**
     * The image base is chosen by whether the property exists, not from BASE_URL's value. When
     * wine36519.server is unset, images come from the fixed images host. When it is set to some
     * value X, BASE_URL becomes X and images come from X + "/images/". The property is read a
     * second time here rather than compared with the default, and both values end in "/", so image
     * names can be appended directly.
     */
    public static final String BASE_IMAGE_URL = System.getProperty("wine36519.server") == null ? "http://images.shop.example/" : BASE_URL + "/images/";
    //接口
    //校验token
    public static final String CHECK_TOKEN = BASE_URL + "/user/check";
    //获取搜索列表
    public static final String GET_SEARCH_LIST = BASE_URL + "/goods/searchList";
    //获取轮播图
    public static final String GET_BANNER_LIST = BASE_URL + "/banner/list";
    //获取软文
    public static final String GET_SOFT_TEXT = BASE_URL + "/banner/getSoftText/";
    //获取商品列表
    public static final String GET_GOODS_LIST = BASE_URL + "/goods/list";
    //获取促销商品列表
    public static final String GET_SALE_GOODS_LIST = BASE_URL + "/goods/goodsList";
    //获取配送方式列表
    public static final String GET_DELIVERY_LIST = BASE_URL + "/delivery/list";
    //获取酒窖订单列表
    public static final String GET_CELLAR_ORDER_LIST = BASE_URL + "/wineCellarOrder/list";
    //获取会员列表
    public static final String GET_MEMBER_LIST = BASE_URL + "/member/list";
    //创建订单
    public static final String CREATE_ORDER = BASE_URL + "/order/create";
    //获取酒窖列表
    public static final String GET_WINE_CELLAR_LIST = BASE_URL + "/wineCellar/list";
    //酒窖存酒确认下单
    public static final String CREATE_WINE_CELLAR_ORDER = BASE_URL + "/wineCellarOrder/create";
    //获取商品详情
    public static final String GET_GOODS_DETAIL = BASE_URL + "/goods/";

    //获取购物车列表
    public static final String GET_CART_LIST = BASE_URL + "/shoppingCart/list";
    //获取购物车门店列表
    public static final String GET_CART_LIST_HOME = BASE_URL + "/shoppingCart/getStoreList";
    //获取赠送购物车列表
    public static final String GET_GIVE_CART_LIST = BASE_URL + "/shoppingCart/bgList";
    //获取促销购物车列表
    public static final String GET_SALE_CART = BASE_URL + "/shoppingCart/pgList";
    //获取商品评论信息
    public static final String GET_GOODS_COMMENT = BASE_URL + "/evaluate/list";
    //获取配送时间列表
    public static final String GET_DELIVERY_TIME_LIST = BASE_URL + "/order/deliveryTimeList";
    //搜索首页数据
    public static final String SEARCH_HOME = BASE_URL + "/goods/search";
    //获取配送时间
    public static final String GET_DELIVERY_TIME = BASE_URL + "/order/getDeliveryTime";
    //获取用户默认配送地址
    public static final String GET_DEFAULT_ADDRESS = BASE_URL + "/address/getDefault";
    //计算订单金额
    public static final String CALCULATE_ORDER_PRICE = BASE_URL + "/order/calculationOrderPrice";
    //申请发票
    public static final String CREATE_INVOICE = BASE_URL + "/invoice/create";
    //新建地址
    public static final String CREATE_ADDRESS = BASE_URL + "/address/create";
    //获取优惠券列表
    public static final String GET_COUPON_LIST = BASE_URL + "/coupon/list";
    //添加购物车
    public static final String ADD_TO_CART = BASE_URL + "/shoppingCart/add";
    //清空购物车
    public static final String CLEAT_CART = BASE_URL + "/shoppingCart/clear";
    //减少购物车中数量
    public static final String REDUCE_FROM_CART = BASE_URL + "/shoppingCart/reduce";
    //获取地址列表
    public static final String ADDRESS_LIST = BASE_URL + "/address/list";
    //获取用户优惠券列表
    public static final String GET_USER_COUPON_LIST = BASE_URL + "/userCoupon/list";
    //获取酒窖订单跟踪
    public static final String GET_CELLAR_ORDER_TRACE = BASE_URL + "/wineCellarOrder/getOrderTracking";
    //获取未完成的酒窖订单数量
    public static final String GET_UNFINSHED_WINE_CELLAR_ORDER = BASE_URL + "/wineCellarOrder/getCountByUnfinished";
    //获取酒窖订单详情
    public static final String GET_CELLAR_ORDER_DETAIL = BASE_URL + "/wineCellarOrder/";
    //删除酒窖订单
    public static final String DELETE_CELLAR_ORDER = BASE_URL + "/wineCellarOrder/";
    //申请退货
    public static final String CREATE_RETURN_GOODS = BASE_URL + "/returnGoods/create";

    //获取发票列表
    public static final String GET_INVOICE_LIST = BASE_URL + "/invoice/list";
    //发票操作
    public static final String OPERATE_INVOICE = BASE_URL + "/invoice/";

    //上传图片
    public static final String UPLOAD_IMAGE = BASE_URL + "/image/upload";
    //上传多张图片
    public static final String UPLOAD_IMAGE_LIST = BASE_URL + "/image/uploadList";
    //获取字典列表
    public static final String GET_DICTIONNARY_LIST = BASE_URL + "/server/dictionary/list";
    //地址操作
    public static final String OPERATE_ADDRESS = BASE_URL + "/address/";
    //获取促销列表
    public static final String GET_PROMOTION_LIST = BASE_URL + "/promotion/list";
    //获取促销商品列表
    public static final String GET_PROMOTION_GOODS_LIST = BASE_URL + "/promotion/goodsList";
    //获取赠品列表
    public static final String GET_BUY_GIVE_LIST = BASE_URL + "/buyGive/list";
    //获取赠品商品列表
    public static final String GET_BUY_GIVE_GOOD_LIST = BASE_URL + "/buyGive/goodsList";

    //获取订单列表
    public static final String GET_ORDER_LIST = BASE_URL + "/order/list";

    //删除订单
    public static final String DELETE_ORDER = BASE_URL + "/order/";
    //获取订单详情
    public static final String GET_ORDER_DETAIL = BASE_URL + "/order/";
    //取消订单
    public static final String CANCEL_ORDER = BASE_URL + "/order/cancel/";
    //确定收货
    public static final String RECEIPT_ORDER = BASE_URL + "/order/confirmReceipt/";
    //获取反馈信息列表
    public static final String GET_FEEDBACK_LIST = BASE_URL + "/feedback/list";
    //增加反馈信息
    public static final String CREATE_FEEDBACK = BASE_URL + "/feedback/create";
    //获取常见问题分类
    public static final String GET_CLASSIFY_LIST = BASE_URL + "/problem/classifyList";
    //获取常见问题
    public static final String GET_PROBLEM_LIST = BASE_URL + "/problem/list";
    //获取订单跟踪
    public static final String GET_ORDER_TRACE = BASE_URL + "/order/getOrderTracking";
    //发布评价
    public static final String ADD_COMMENT = BASE_URL + "/evaluate/create";

    //创建电子钱包充值订单
    public static final String CREATE_WALLET_RECHARGE = BASE_URL + "/eWallet/recharge";
    //获取电子钱包列表列表
    public static final String GET_WALLET_LIST = BASE_URL + "/eWallet/list";
    //执行创建购买赠送充值订单
    public static final String CREATE_BUY_GIVE_RECHARGE = BASE_URL + "/buyGive/recharge";
    //获取未读消息数量
    public static final String GET_MESSAGE_UNREAD = BASE_URL + "/pushMessage/getUnreadCount";
    //获取消息列表
    public static final String GET_MESSAGE_LIST = BASE_URL + "/pushMessage/list";
    //取消申请退货
    public static final String CANCEL_RETURN_GOODS = BASE_URL + "/returnGoods/cancel/";
    //确认收货(酒窖)
    public static final String CONFIRM_RECEIPT = BASE_URL + "/wineCellarOrder/confirmReceipt/";
    //取消酒窖订单
    public static final String CANCEL_CELLAR_ORDER = BASE_URL + "/wineCellarOrder/cancel/";
    //已读消息
    public static final String READ_MESSAGE = BASE_URL + "/pushMessage/setRead/";
    //退货发出
    public static final String SEND_OUT_RETURN_GOODS = BASE_URL + "/returnGoods/sendOut/";
    //获取退货信息
    public static final String GET_RETURN_GOODS_INFO = BASE_URL + "/returnGoods/";
    //领取优惠券
    public static final String GET_COUPON = BASE_URL + "/coupon/receive/";
    //微信预支付
    public static final String WX_PRE_PAY = BASE_URL + "/payment/WX/toPay";
    //支付宝预支付
    public static final String ALI_PRE_PAY = BASE_URL + "/payment/Alipay/toPay";
    //买赠支付
    public static final String BUY_GIVE_TO_PAY = BASE_URL + "/payment/giveBuy/toPay";
    //会员支付
    public static final String MEMBER_PAY = BASE_URL + "/payment/member/toPay";
    //获取附近的门店
    public static final String GET_NEAREST_STORE = BASE_URL + "/store/getNearestStore";
    //获取门店列表
    public static final String GET_STORE_LIST = BASE_URL + "/store/list";
    //获取门店信息
    public static final String GET_STORE_INFO = BASE_URL + "/store/";
    //根据商品获取门店
    public static final String GET_STORE_BY_GOOD = BASE_URL + "/store/getStoreByGoodsList";
    //获取设置
    public static final String GET_SETTING = BASE_URL + "/setting/get";
    //获取商品分类列表
    public static final String GET_GOODS_CLASSIFY_LIST = BASE_URL + "/goods/classifyList";
    //用户信息获取
    public static final String GET_USER = BASE_URL + "/user/get";
    //修改密码
    public static final String UPDATE_PASSWORD = BASE_URL + "/user/updatePassword";
    //修改支付密码
    public static final String UPDATE_PAY_PASSWORD = BASE_URL + "/user/setPayPassword";
    //用户信息更新
    public static final String USER_UPDATE = BASE_URL + "/user/update";
    //获取验证码
    public static final String GET_VERIFY_CODE = BASE_URL + "/user/sendVerifyCode";
    //获取最新版本
    public static final String GET_NEWEST_VERSION = BASE_URL + "/appLevel/getNewest";
}
