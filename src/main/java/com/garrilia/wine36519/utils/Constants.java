/*
 * Holds the app's shared constants: key texts for values passed between screens or stored, request
 * and result codes, number and text codes for goods categories and for order, cellar, coupon,
 * payment and gender states, and Chinese display texts. Every member except weekList is static
 * final, and the compiler copies the int and String constants into each class that reads them, so
 * changing a value means recompiling the classes that use it. weekList comes from Arrays.asList
 * with Sunday at index 0, so Calendar.DAY_OF_WEEK (where Sunday is 1) maps to it by subtracting
 * one; its items can be replaced, but add or remove throws.
 */
package com.garrilia.wine36519.utils;

import java.util.Arrays;
import java.util.List;

/**
 * Numbers are reused across groups. SELECT_PICTURE and NO_SEARCH_HISTORY are both 1, and so are
 * TYPE_VOUCHER and TYPE_COUPON_STORE. Self pickup is 0 in GET_WINE_SELF but 1 in
 * REFUND_METHOD_SELF and "1" in ORDER_TYPE_SELF_GET. Category ids are not contiguous either: 0x0f
 * to 0x13 are 15 to 19, while CLASSIFY_DRINK is 61. So compare a value only with constants from
 * its own group, and write an explicit mapping when moving a value between groups.
 */
public class Constants {

    /**
     * 加载框掉
     */
    public static final int CALL = 100;

    /**
     * 选择图片相册
     */
    public static final int SELECT_PICTURE = 1;

    /**
     * 刷新评论内容
     */
    public static final int UPDATE_COMMENT_CONTENT = 0x47;

    /**
     * 选择分类id
     */
    public static final String SELECTED_CLASSIFICATION_ID = "selected_classification_id";

    /**
     * 选择位置
     */
    public static final String SHOW_FRAGMENT_POSITION = "show_fragment_position";

    /**
     * 商城主页
     */
    public static final int ID_FRAGMENT_HOME = 0;
    /**
     * 1 特价
     */
    public static final int ID_FRAGMENT_SALE = 1;
    /**
     * 2 购物车
     */
    public static final int ID_FRAGMENT_CART = 2;
    /**
     * 3 酒窖
     */
    public static final int ID_FRAGMENT_ORDER = 3;
    /**
     * 4 我的
     */
    public static final int ID_FRAGMENT_PERSONAL = 4;

    /**
     * 选择问题id
     */
    public static final String SELECTED_PROBLEM_ID = "selected_problem_id";

    /**
     * 获取葡萄酒方式
     */
    public static final String GET_WINE_METHOD = "get_wine_method";

    /**
     * 自取
     */
    public static final int GET_WINE_SELF = 0;

    /**
     * 在线配送
     */
    public static final int GET_WINE_ONLINE = 1;

    /**
     * 选择订单id
     */
    public static final String SELECTED_ORDER_ID = "selected_order_id";

    /**
     * 选择商品
     */
    public static final String SELECTED_GOODS = "selected_goods";

    /**
     * 选择订单
     */
    public static final String SELECTED_ORDER = "selected order";

    /**
     * 选择问题分类id
     */
    public static final String SELECTED_PROBLEM_CLASSIFY_ID = "selected_problem_classify_id";

    /**
     * 退货状态
     */
    public static final String SELECTED_RETURN_STATUS = "selected_return_status";

    /**
     * 无搜索记录
     */
    public static final int NO_SEARCH_HISTORY = 0x1;

    /**
     * 饮料
     */
    public static final int CLASSIFY_DRINK = 61;

    /**
     * 白酒
     */
    public static final int CLASSIFY_WHITE_WINE = 0x0f;

    /**
     * 黄酒
     */
    public static final int CLASSIFY_YELLOW_WINE = 0x10;

    /**
     * 洋酒
     */
    public static final int CLASSIFY_FOREIGN_WINE = 0x11;

    /**
     * 啤酒
     */
    public static final int CLASSIFY_BEAR = 0x12;

    /**
     * 葡萄酒
     */
    public static final int CLASSIFY_GRAPE_WINE = 0x13;

    /**
     * 接口返回数据里面的byte
     */
    public static final String BODY = "body";

    /**
     * 退货方式
     */
    public static final int REFUND_METHOD_DELIVERY = 0;

    /**
     * 退货方式 自提
     */
    public static final int REFUND_METHOD_SELF = 1;

    /**
     * 卡券类型 优惠券
     */
    public static final int TYPE_COUPON = 0;

    /**
     * 卡券类型 代金券
     */
    public static final int TYPE_VOUCHER = 1;

    /**
     * 优惠券类型 店铺券
     */
    public static final int TYPE_COUPON_STORE = 1;

    /**
     * 优惠券类型 通用券
     */
    public static final int TYPE_COUPON_UNIVERSAL = 2;

    /**
     * 卡券状态 未使用
     */
    public static final String COUPON_UNUSED = "未使用";

    /**
     * 卡券状态 已使用
     */
    public static final String COUPON_USED = "已使用";

    /**
     * 卡券状态 已过期
     */
    public static final String COUPON_OVERDUE = "已过期";

    /**
     * 店铺券
     */
    public static final String COUPON_STORE = "店铺券";

    /**
     * 通用券
     */
    public static final String COUPON_UNIVERSAL = "通用券";

    /**
     * 代金券
     */
    public static final String TYPE_VOUCHER_STR = "代金券";

    /**
     * 优惠券
     */
    public static final String TYPE_COUPON_STR = "优惠券";

    /**
     * 未使用
     */
    public static final String COUPON_UNUSED_STR = "未使用";

    /**
     * 已使用
     */
    public static final String COUPON_USED_STR = "已使用";

    /**
     * 已过期
     */
    public static final String COUPON_OVERDUE_STR = "已过期";


    /**
     * This is the opposite of the overdue text and belongs to neither status set above. Those two
     * sets hold equal strings, for example COUPON_UNUSED equals COUPON_UNUSED_STR. Text read at
     * runtime is a different String instance, so compare all of these with equals, not ==.
     */
    public static final String COUPON_NOT_OVERDUE = "未过期";

    /**
     * 接口返回数据里面的order
     */
    public static final String BODY_ORDER = "订单";

    /**
     * 接口返回数据里面的会员充值
     */
    public static final String BODY_RECHARGE = "会员充值";

    /**
     * 接口返回数据里面的买赠红包
     */
    public static final String BODY_BUY_GIVE = "买赠红包";

    /**
     * 购物车  买赠
     */
    public static final String BUY_GIVE_CART = "1";
    /**
     * 购物车  特价
     */
    public static final String SALE_CART = "2";
    /**
     * 购物车  普通
     */
    public static final String NORMAL_CART = "0";


    /**
     * 促销  买赠
     */
    public static final String SALE_GIVE = "买赠活动";
    /**
     * 促销  特价
     */
    public static final String SALE_SPECIAL = "特价活动";

    /**
     * 选择优惠券列表
     */
    public static final String COUPON_LIST = "coupon_list";

    /**
     * 选择优惠券
     */
    public static final String SELECTED_COUPON = "selected_coupon";

    /**
     * 请求选择优惠券的code
     */
    public static final int REQUEST_CODE_SELECT_COUPON = 0x288;

    /**
     * 性别 保密
     */
    public static final String STR_GENDER_UNDEFINED = "保密";

    /**
     * 性别 男
     */
    public static final String STR_GENDER_MALE = "男";

    /**
     * 性别 女
     */
    public static final String STR_GENDER_FEMALE = "女";

    /**
     * 订单状态 全部
     */
    public static final String ORDER_STATUS_ALL = "全 部";

    /**
     * 订单状态 待支付
     */
    public static final String ORDER_STATUS_TO_PAY = "待支付";

    /**
     * 订单状态 待确认
     */
    public static final String ORDER_STATUS_TO_CONFIRM = "待确认";

    /**
     * 订单状态 待配送
     */
    public static final String ORDER_STATUS_TO_DELIVERY = "待配送";

    /**
     * 订单状态 待出库
     */
    public static final String ORDER_STATUS_TO_OUT = "待出库";

    /**
     * 订单状态 待自取
     */
    public static final String ORDER_STATUS_TO_SELF_GET = "待自取";

    /**
     * 订单状态 待收货
     */
    public static final String ORDER_STATUS_TO_GET = "待收货";

    /**
     * 订单状态 退货中
     */
    public static final String ORDER_STATUS_REJECTED = "退货中";

    /**
     * 订单状态 待评价
     */
    public static final String ORDER_STATUS_TO_COMMENT = "待评价";

    /**
     * 订单状态 待退款
     */
    public static final String ORDER_STATUS_WAIT_REFUND = "待退款";

    /**
     * 订单状态 已完成
     */
    public static final String ORDER_STATUS_FINISHED = "已完成";

    /**
     * 订单状态 已关闭
     */
    public static final String ORDER_STATUS_CLOSED = "已关闭";

    /**
     * 订单类型 在线配送
     */
    public static final String STR_ORDER_TYPE_ONLINE_DELIVERY = "在线配送";

    /**
     * 订单类型 到店自取
     */
    public static final String STR_ORDER_TYPE_SELF_GET = "到店自取";

    /**
     * 订单类型 酒库存酒
     */
    public static final String STR_ORDER_TYPE_STOCK = "酒库存酒";

    /**
     * 订单类型 在线配送
     */
    public static final String ORDER_TYPE_ONLINE_DELIVERY = "0";

    /**
     * 订单类型 自提
     */
    public static final String ORDER_TYPE_SELF_GET = "1";

    /**
     * 订单类型 库存酒
     */
    public static final String ORDER_TYPE_STOCK = "2";

    /**
     * 选择的订单状态
     */
    public static final String SELECTED_ORDER_INFO = "selected_order_info";

    /**
     * 当前纬度
     */
    public static final String CURRENT_LATITUDE = "current_latitude";

    /**
     * 当前经度
     */
    public static final String CURRENT_LONGITUDE = "current_longitude";

    /**
     * 当前时间的min
     */
    public static final String CURRENT_MINUTE = "current_minute";

    /**
     * 启动地图选择地址
     */
    public static final int REQUEST_CODE_SELECT_ADDRESS = 0xA7;

    /**
     * 地图选择地址的操作 选择商家
     */
    public static final String OPERATE_SELECT_STORE = "operate_select_store";

    /**
     * 地图选择地址的操作 选择发票
     */
    public static final String OPERATE_SELECT_BILL = "operate_select_bill";
    /**
     * This is one of four distinct operate_* texts. Because each one differs, a receiver can
     * branch on the exact string.
     */
    public static final String OPERATE_MANAGE_ADDRESS = "operate_manage_address";

    /**
     * 地图选择地址的操作 选择送货地址
     */
    public static final String OPERATE_SELECT_ADDRESS = "operate_select_address";

    /**
     * 地图认证的操作
     */
    public static final String OPERATE = "operate";

    /**
     * 主页选择的位置的id
     */
    public static final String SELECTED_FRAGMENT_ID = "selected_fragment_id";

    /**
     * 启动地图选择位置的请求码
     */
    public static final int REQUEST_CODE_SELECT_STORE = 0x1D1;

    /**
     * 选择的店铺的id
     */
    public static final String SELECTED_STORE_ID = "selected_store_id";

    /**
     * 启动选择地址的结果码
     */
    public static final int RESULT_CODE_LOCATION = 0x0B0;

    /**
     * 选择的地址
     */
    public static final String SELECTED_ADDRESS = "selected_address";

    /**
     * 当前选择的地址
     */
    public static final String SELECTED_CUR_ADDRESS = "selected_cur_address";

    /**
     * 当前选择的地址 text
     */
    public static final String SELECTED_CUR_ADDRESS_STR = "selected_cur_address_str";

    /**
     * 选择的发票
     */
    public static final String SELECTED_BILL = "selected_bill";

    /**
     * 选择的门店
     */
    public static final String SELECTED_STORE = "selected_store";

    /**
     * 选择发票的请求码
     */
    public static final int REQUEST_CODE_SELECT_BILL = 0x2AB;

    /**
     * 选择送货地址的请求码
     */
    public static final int REQUEST_CODE_LOCATION = 0x16A;

    /**
     * 送货时间
     */
    public static final String SELECTED_DELIVERY_TIME = "selected_delivery_time";

    public static final int COMPARE_FOR_CALENDAR = 10;

    /**
     * 微信支付的appid
     */
    public static final String WX_APP_ID = "wx_app_id";
    /**
     * 商品的列表
     */
    public static final String SELECTED_GOODS_LIST = "selected_goods_list";
    /**
     * 总价
     */
    public static final String TOTAL_PRICE = "total_price";
    /**
     * 支付返回的结果
     */
    public static final String PAY_RESULT = "pay_result";

    /**
     * 0 微信支付
     */
    public static final String PAY_METHOD_WX = "0";

    /**
     * 1 支付宝支付
     */
    public static final String PAY_METHOD_ALI_PAY = "1";

    /**
     * 2 钱包
     */
    public static final String PAY_METHOD_WALLET = "2";

    /**
     * 3 线下
     */
    public static final String PAY_METHOD_UNDERLINE = "3";

    /**
     * This is only the key text; whoever stores and reads the value decides its type and unit. The
     * payment methods above are the digit strings "0" to "3", so compare them with equals and
     * parse them before any numeric use.
     */
    public static final String RECHARGE_AMOUNT = "recharge_amount";

    /**
     * 成功
     */
    public static final String PAY_SUCCESS = "pay_success";

    /**
     * 失败
     */
    public static final String PAY_FAIL = "pay_fail";

    /**
     * 登陆
     */
    public static final int REQUEST_CODE_LOGIN = 0x140;

    /**
     * 注册
     */
    public static final int REQUEST_CODE_REGISTER = 0x1C9;
    /**
     * 0x104 is 260 and RESULT_CODE_LOCATION (0x0B0) is 176. Both are positive and different, so
     * neither equals Activity.RESULT_OK (-1) or RESULT_CANCELED (0), and a single onActivityResult
     * can tell them apart. The request codes in this class range from 0xA7 (167) to 0x2AB (683).
     * They are all distinct and all below 0x10000, the lower 16 bits that FragmentActivity accepts
     * for a request code.
     */
    public static final int RESULT_CODE_REGISTER = 0x104;

    /**
     * 跳转web界面的标题
     */
    public static final String WEB_VIEW_TITLE = "web_view_title";
    /**
     * id
     */
    public static final String USER = "user";
    /**
     * 整个header
     */
    public static final String TOKEN = "token";
    /**
     * 信息的id
     */
    public static final String CID = "cid";
    /**
     * 更新多个评论的Code
     */
    public static final int UPDATE_COMMENT_SCORE = 0xA6;

    /**
     * 读取存储空间权限
     */
    public static final String PERMISSION_READ_EXTERNAL_STORAGE = "读取存储空间权限";

    /**
     * 录音权限
     */
    public static final String PERMISSION_RECORD_AUDIO = "录音权限";

    /**
     * 相机和读写存储空间权限
     */
    public static final String PERMISSION_TAKE_PHOTO = "相机和读写存储空间权限";
    /**
     * This key and the ones after it only name a stored or passed value. Writer and reader match
     * only because both read the same constant, so changing the text loses any value already
     * stored under the old text.
     */
    public static final String IS_NEED_JUMP = "is_need_jump";
    public static final String SEARCH_HISTORY = "search_history";
    public static final String IS_LOGIN = "is_login";
    /**
     * The gender codes are 0, 1 (GENDER_MALE, declared further down) and 2. The STR_GENDER_* texts
     * have no numeric link to these codes, so the mapping between a code and its text has to be
     * written by hand.
     */
    public static final int GENDER_UNDEFINED = 0;
    public static final int GENDER_FEMALE = 2;
    public static final String IS_SHOW_TOAST = "is_show_toast";
    /**
     * The goods types here are the ints 0, 1 and 2, while NORMAL_CART, BUY_GIVE_CART and SALE_CART
     * are the strings "0", "1" and "2". The numbers line up (0 store or normal, 1 give, 2 sale),
     * but the Java types differ, so converting between them needs an explicit parse or toString.
     */
    public static final String GOODS_TYPE = "goods_type";
    public static final int GOODS_TYPE_STORE = 0;
    public static final int GOODS_TYPE_GIVE = 1;
    public static final int GOODS_TYPE_SALE = 2;
    /**
     * These are three distinct values that are not consecutive. Compare them by equality only;
     * they do not form a range or an index.
     */
    public static final int POSITION_STOCK = 499;
    public static final int POSITION_ONLINE_DELIVERY = 242;
    public static final int POSITION_SELF_GET = 718;
    /**
     * The cellar status codes cover 0 to 5 but are declared out of order. 0 is to confirm, 1 is to
     * leave the warehouse, 2 is to receive, 3 is finished, 4 is closed and 5 is to deliver. Each
     * int is followed by its display text.
     */
    public static final int CELLAR_STATUS_CLOSED = 4;
    /**
     * Each cellar _STR text equals the ORDER_STATUS_* text for the same state, so equals works
     * across the two sets. ORDER_STATUS_ALL has no cellar counterpart, and unlike the other status
     * texts it has a space between its two characters, which any exact match must include.
     */
    public static final String CELLAR_STATUS_CLOSED_STR = "已关闭";
    public static final int CELLAR_STATUS_TO_DELIVERY = 5;
    public static final String CELLAR_STATUS_TO_DELIVERY_STR = "待配送";
    public static final int CELLAR_STATUS_TO_OUT = 1;
    public static final String CELLAR_STATUS_TO_OUT_STR = "待出库";
    public static final int CELLAR_STATUS_TO_CONFIRM = 0;
    public static final String CELLAR_STATUS_TO_CONFIRM_STR = "待确认";
    public static final int CELLAR_STATUS_FINISHED = 3;
    public static final String CELLAR_STATUS_FINISHED_STR = "已完成";
    public static final int CELLAR_STATUS_TO_GET = 2;
    public static final String CELLAR_STATUS_TO_GET_STR = "待收货";

    /**
     * 星期列表
     */
    public static List<String> weekList = Arrays.asList("星期日", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六");

    public static final String LINKAGE_PICKER_PROVIDER = "linkage_picker_provider";
    public static final String IS_FIRST_START_APP = "is_first_start_app";

    /**
     * 分页加载
     */
    public static final String PAGINATION_SIZE = "10";

    /**
     * This value, 1, completes the gender set with GENDER_UNDEFINED (0) and GENDER_FEMALE (2).
     */
    public static final int GENDER_MALE = 1;

    /**
     * This is a different key from TOTAL_PRICE, so a value put under one is not found under the
     * other.
     */
    public static final String TOTAL_AMOUNT = "total_amount";

    public static final String SELECTED_SOFT_TEXT_ID = "selected_soft_text_id";

    /**
     * ADD and EDIT are two distinct markers that carry no numeric meaning in this class, so
     * compare them only by equality.
     */
    public static final int ADD = 374;
    public static final int EDIT = 722;
    public static final String ORDER_ID = "order_id";
    public static final String PROMOTION_ID = "promotion_id";
    public static final String REMARK = "remark";
    public static final String SELECTED_CITY = "selected_city";
    public static final String SELECTED_CLASSIFY = "selected_classify";
    public static final String SELECTED_CONTENT = "selected_content";
    /**
     * This key text differs from SHOW_FRAGMENT_POSITION, so a position stored under one is not
     * read back under the other.
     */
    public static final String SHOW_ORDER_FRAGMENT_POSITION = "show_order_fragment_position";

}
