/*
 * Holds the app's shared fixed values. These are server base URLs, debug and encryption switches,
 * string keys for storing and reading values, numeric and string result codes, request codes,
 * message-type codes, HTML text templates, public key text and per-request counts. Everything is
 * static and read directly as Constants.NAME, with no state and no call order. All fields except
 * the two RESERVE_CUSTOMER_* ones are final constants. Java copies such constants into each class
 * that uses them when it compiles, so changing a value here takes effect only after those classes
 * are recompiled too.
 */
package com;

public class Constants {

    /**
     * Both base URLs end with a slash, so a relative path joined to them should not start with
     * one, or the result gets a double slash.
     */
    public static final String BASE_URL = "https://apis.app.example/";
    public static final String H5_BASE_URL = "https://h5.app.example/";
    /**
     * Ends with a query parameter name and "=", so a tracking number is appended directly. For
     * example, appending 123 gives the URL ending "result.jsp?nu=123". The number is used
     * unescaped, so it should contain only URL-safe characters.
     */
    public static final String LOGISTICS_SEARCH_URL = "https://m.kuaidi100.com/result.jsp?nu=";

    /**
     * All three switches are false here. Since they are compile-time constants, code in an "if
     * (ISDEBUG)" block can be dropped by the compiler rather than skipped at run time.
     */
    public static final boolean ISDEBUG = false;
    public static final boolean ISENCRYPT = false;
    public static final boolean ISDECRYPT = false;

    /**
     * USER is a storage key, while DBNAME is the local database file name. Renaming the file makes
     * the app open a new, empty database instead of the existing one.
     */
    public static final String USER = "USER";
    public static final String DBNAME = "judanbao.db";

    /**
     * Each key is only useful if the writer and the reader use the same constant. Changing a value
     * breaks any data already saved or sent under the old string.
     */
    public static final String SHOW_HOME = "showHome";
    public static final String SHOW_PAGE = "showPage";
    public static final String POS = "pos";
    public static final String ID = "id";
    public static final String ORDER_NOTE_CONTENT = "ORDER_NOTE_CONTENT";
    public static final String CUSTOMER_TYPE = "CUSTOMER_TYPE";
    /**
     * The name differs from the value. Readers match on "reserveAmount", not on the field name.
     */
    public static final String ORDER_AMOUNT = "reserveAmount";
    public static final String AGREEMENT = "AGREEMENT";
    public static final String ADVERTISEMENT = "ADVERTISEMENT";
    public static final String SEARCH_KEY = "SEARCH_KEY";
    public static final String MAKER_ID = "maker_id";
    public static final String PRODUCT_ID = "productId";
    public static final String ADDRESS_INFO = "ADDRESS_INFO";

    public static final String CODE = "code";
    public static final String MESSAGE = "message";
    public static final String TITLE = "title";
    public static final String VERSIONCODE = "VERSIONCODE";
    public static final String SERVICEAPPVERSIONNAME = "SERVICEAPPVERSIONNAME";
    public static final String ICONURL = "iconurl";
    public static final String MONALISACODE = "mengnalisha";
    public static final String FACTORYCODE = "FACTORYCODE";
    public static final String EXCHANGEDETAILID = "EXCHANGEDETAILID";
    public static final String TYPE = "type";
    /**
     * Numeric result codes for comparison with an int code, not with the string codes kept further
     * down.
     */
    public static final int STORE_PROHIBIT = 9005;
    public static final int SALE_MANAGER_PROHIBIT = 9006;

    /**
     * Result handlers tell these requests apart only by this number. The values stay small, within
     * the 16-bit range that Android's request-code APIs accept.
     */
    public final static int REQUEST_CAPTURE = 100;
    public final static int REQUEST_PICK = 101;
    public final static int REQUEST_CROP_PHOTO = 102;
    public static final int STORAGE_PERMISSIONS_REQUEST_CODE = 103;
    public static final int CAMERA_PERMISSIONS_REQUEST_CODE = 104;
    public static final int INSTALL_PACKAGES_REQUESTCODE = 106;
    public static final int REQUEST_CODE_ASK_CALL_PHONE = 100;

    public static final String NEED_SETCOOK = "needSetCook";
    public static final String NEED_LOCATION = "needLocation";
    public static final String UID = "uId";
    public static final String REG_ID = "REG_ID";
    /**
     * String codes, unlike the int HTTPRESPONSE_CODE_* pair at the end of the class. "0".equals(0)
     * is false, so a code must be compared with the constant of its own type.
     */
    public static final String RESPONSE_CODE_OK = "0";
    public static final String RESPONSE_CODE_FAILED = "1";

    /**
     * Holds the same string as ORDER_NOTE_CONTENT, so a value stored under either name is found
     * under the other.
     */
    public static final String RESERVE_CONTENT = "ORDER_NOTE_CONTENT";
    public static final String RESERVE_TYPE_FOLLOW = "RESERVE_TYPE_FOLLOW";
    public static final String RESERVE_DETAIL_TAG_RESERVE_ID = "RESERVE_DETAIL_TAG_RESERVE_ID";
    public static final String RESERVE_DETAIL_CUSTOMERAPPOINTMENT_TAG = "RESERVE_DETAIL_CUSTOMERAPPOINTMENT_TAG";
    public static final String RESERVE_DETAIL_TAG_FOLLOW_TIMES = "RESERVE_DETAIL_TAG_FOLLOW_TIMES";
    public static final String RESERVE_DETAIL_SHOW_TAG = "RESERVE_DETAIL_SHOW_TAG";
    public static final String RESERVE_TAG_RESERVE_FOLLOW = "RESERVE_TAG_RESERVE_FOLLOW";
    public static final String SCAN_ORDER_DETAIL_TAG = "SCAN_ORDER_DETAIL_TAG";
    public static final String ADDORDER_RESERVE_TAG = "ADDORDER_RESERVE_TAG";
    public static final String ORDER_SEARCH_TAG = "ORDER_SEARCH_TAG";
    public static final String SELECT_PRODUCT_TAG = "SELECT_PRODUCT_TAG";
    public static final String INTERACTIVE_ID = "interactiveId";
    public static final String CUSTOMER_ADD_PICTURE = "customer_add_picture";
    public static final String WEBVIEW_TITLE = "webview_title";
    public static final String CHOOSE_TAG_POSITION = "chooseTagPosition";
    public static final String GROUPBOOKING_ID = "groupBookingId";
    public static final String PRIZE_TYPE = "prize_type";
    public static final String NOVICE_PRODUCT = "noviceProduct";
    public static final String GROUPS_ID = "groupsId";
    public static final String PAY_PRICE = "pay_price";
    public static final String IS_SHARE_CUSTOMER = "isShareCustomer";

    public static final String INCLUDE = "include";
    public static final String ORDER_NOTE_IS_EDITABLE = "ORDER_NOTE_IS_EDITABLE";
    public final static String VERSION_INFO = "versionInfo";
    public static final String SIGN_ID = "signId";
    public static final String LOGIN_NAME = "LOGIN_NAME";
    public static final String WEIXINNOTBIND = "wechat_not_bind";
    public static final String COMMON_INFO = "COMMON_INFO";
    public static final String CLOUD_BOSS_INFO = "cloud_boss_info";
    public static final String PAGE_TYPE = "pageType";
    public static final String OPENID = "openId";
    public static final String USER_INFO = "userInfo";

    public static final String INTENT_DATA = "data";
    public static final String FROMG_PAGE = "fromPage";
    public static final String IGNORE_VERSION = "IGNORE_VERSION";
    public static final String RESERVE_ID = "reserveId";
    public static final String OBJECT_ID = "objectId";
    public static final String URL_PATH = "url_path";
    public static final String CUSTOMER = "customer";
    public static final String ITEM_TYPE = "ITEM_TYPE";

    /**
     * Gender labels held as display text. They are matched by string equality against the same
     * characters.
     */
    public static final String MAN = "男";
    public static final String WOMAN = "女";

    /**
     * NO_SOURCE	无货源
     * NO_ORDER	无采购单
     * LACK_OF_ADDRESS	地址未添加
     * LACK_OF_STOCK  	采购数量超出库存
     * LACK_OF_INTEGRATE  	积分不足
     */
    public static final int NO_SOURCE = 6001;
    /**
     * Codes 6001 to 6006 are described in the block comment above. They are compared as ints
     * against a server result code.
     */
    public static final int NO_ORDER = 6002;
    public static final int LACK_OF_ADDRESS = 6003;
    public static final int LACK_OF_STOCK = 6005;
    public static final int LACK_OF_INTEGRATE = 6006;

    public static final String CREATE_TAG_PAGE = "createTagPage";
    public static final String DETAIL_PAGE = "detailPage";
    public static final String EDIT_TAG_PAGE = "editTagPage";

    public static final String SHOW_CREATE_PAGE = "showCreatePage";
    public static final String UPDATE_PAGE = "updatePage";
    public static final String SHOW_EDIT_PAGE = "showEditPage";
    public static final String TENXUNMSG = "tenxunMsg";

    /**
     * 需要验证码
     */
    public final static int NEED_CAPTCHA = 5000;
    /**
     * 需要验证码，验证码输入错误
     */
    public final static int HINT_CAPTCHA = 5008;
    /**
     * 预约单
     */
    public static final String MSG_RESERVE = "1";
    /**
     * 出厂信息
     */
    public static final String MSG_FACTORY = "2";
    /**
     * 政策信息
     */
    public static final String MSG_GOVERNMENT = "3";
    /**
     * 经销商信息
     */
    public static final String MSG_DEALER = "14";

    public static final int SDK_APPID = 0;
    public static final int ACCOUNT_TYPE = 0;

    /**
     * Server result codes. NOT_LOGIN, EDGE_OUT, AUTHORTY_TIMEOUT and LOGIN_TIMEOUT sit next to
     * each other at 5247 to 5250, but each is its own value and is checked one by one.
     */
    public static final int CUSTOMER_HAS_EXISTED = 5570;
    public static final int RESERVE_HAS_BEEN_DELETED = 5528;
    public static final int CUSTOMER_HAS_BEEN_DELETED = 5584;
    public static final int CUSTOMER_OTHER_HAS_EXISTED = 5586;
    public static final int EDGE_OUT = 5248;
    public static final int NOT_LOGIN = 5247;
    public static final int LOGIN_TIMEOUT = 5250;
    public static final int ZPT_NOT_SETUP_PAYMENT_MODE = 5252;
    public static final int AUTHORTY_TIMEOUT = 5249;
    public static final int FLAG_MULTI_VH = 1;  // 多holder标识符
    public static final int CONTINUE_DISTRIBUTION = 5583;       //分发至二级以上经销商
    public static final int NO_CLOUD_BOSS = 8000;       //无云店

    /**
     * A string code in the same family as RESPONSE_CODE_OK "0" and RESPONSE_CODE_FAILED "1".
     */
    public static final String RESPONSE_TOKEN_EXPIRE = "2";       //态登陆过期

    /**
     * Unlike the rest, these two are not final. They are not copied into callers, and each use
     * reads the current field value.
     */
    public static String RESERVE_CUSTOMER_TAG = "RESERVE_CUSTOMER_TAG";
    public static String RESERVE_CUSTOMER_CHOOSE_TAG = "RESERVE_CUSTOMER_CHOOSE_TAG";

    /**
     * Each template holds the literal word KEY where the text goes. For example,
     * FONTS_SMALL.replace("KEY", "12") gives "<font ><small><small>12</small></small></font>". The
     * result is read as HTML, so inserted text containing < or & would be read as markup.
     */
    public static final String FONTS_BIG_BLACK = "<font color= '#333333'><big><big>" + "KEY" + "</big><big></font>";
    public static final String FONTS_BIG_WHITE = "<font color= '#FFFFFF'><big><big>" + "KEY" + "</big><big></font>";
    public static final String FONTS_BIG_PRIMARY = "<font color= '#FF9800'><big><big>" + "KEY" + "</big><big></font>";
    public static final String FONTS_BIG_YELLOW = "<font color= '#f9a825'><big>" + "KEY" + "</big></font>";
    public static final String FONTS_SMALL = "<font ><small><small>" + "KEY" + "</small></small></font>";
    /**
     * The star is a full-width asterisk wrapped in an orange font tag, for use as HTML text.
     */
    public static final String PRIMARY_COLOR_SRTART = "<font color= '#FF9800'>＊</font>";
    public static final String TEXTVIEW_EMPTY_DEFAULT = "<font color= '#999999'>未填写</font>";
    /**
     * Runs of &#160; non-breaking space entities; EMPTY6, for example, is six of them. Ordinary
     * spaces are collapsed when HTML is rendered, but these keep their width, so they work as
     * fixed padding.
     */
    public static final String EMPTY18 = "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;";
    public static final String EMPTY14 = "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;";
    public static final String EMPTY10 = "&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;&#160;";
    public static final String EMPTY6 = "&#160;&#160;&#160;&#160;&#160;&#160;";

    public static final String ORDER_SELECT = "orderSelect";
    public static final String CREATE_ORDER_PAGE = "createOrderPage";
    public static final String CREATE_RESERVE_PAGE = "createReservePage";
    public static final String TAG = "tag";


    /**
     * Message types are strings and must be compared with equals, not ==. For example, a type read
     * as "304" matches MSG_CLOUD_BOSS_APPLY.
     */
    public static final String MSG_TYPE = "msgType";
    public static final String MSG_CLOUD_BOSS_APPLY = "304";              //云店申请
    public static final String MSG_CLOUD_BOSS_OPEN = "305";              //开通云店
    public static final String MSG_CLOUD_BOSS_EXPIRE = "306";              //云店即将过期
    public static final String MSG_CLOUD_BOSS_RENEW = "307";              //云店续费
    public static final String MSG_CLOUD_BOSS_EXPIRED = "308";              //云店过期
    public static final String MSG_CLOUD_BOSS_RETREAT = "310";              //退货数量

    /**
     * This set and the WEEK/MONTH/QUARTER/CUSTOM set below both use 1 to 4. An int such as 2 alone
     * can't tell LD from MONTH; the context in which it is read decides.
     */
    public static final int ZPT_TYPE_XCHD = 1;              //代表新采合单
    public static final int ZPT_TYPE_LD = 2;                //代表领单
    public static final int ZPT_TYPE_CJQ = 3;               //代表采金全
    public static final int ZPT_TYPE_ZJD = 4;               //代表自采单
    public static final int ZPT_TYPE_QD = 5;                //代表圈单

    public static final int ZPT_TYPE_WEEK = 1;              //代表周分类
    public static final int ZPT_TYPE_MONTH = 2;             //代表月分类
    public static final int ZPT_TYPE_QUARTER = 3;           //代表季度分类
    public static final int ZPT_TYPE_CUSTOM = 4;            //代表自定义分类


    /**
     * The three-digit 1xx codes and the four-digit 1xxx codes below do not overlap. For example,
     * "101" and "1001" are different types.
     */
    public static final String MSG_RESERVE_ALLOCATION = "101";              //预约单分配
    public static final String MSG_RESERVE_REMOVE = "102";              //预约单转移
    public static final String MSG_RESERVE_FELLOWUP = "103";              //预约单跟进
    public static final String MSG_RESERVE_PRESSFORMONEY = "104";              //预约单催款
    public static final String MSG_RESERVE_COMMING = "105";              //预约单即将过期
    public static final String MSG_RESERVE_EXPIRE = "106";              //预约单过期
    public static final String MSG_RESERVE_COUPONS = "107";              //预约单下单优惠券
    public static final String MSG_RESERVE_POTENTIAL_CUSTOMER = "108";              //预约单歇单后变成潜在客户
    public static final String MSG_RESERVE_SHALLOW_ALLOCATION = "109";              //预约单潜在客户分配
    public static final String MSG_SHARE_CUSTOMER_DEPOSIT = "110";              //共享客户分成定金
    public static final String MSG_SHARE_CUSTOMER_FULL_PAYMENT = "111";              //共享客户分成实付款

    public static final String ZPT_MSG_RESERVE = "1001";              //预约单
    public static final String ZPT_MSG_FACTORY = "1002";              //出厂
    public static final String ZPT_MSG_GOVERNMENT = "1003";              //政策
    public static final String ZPT_MSG_DEALER = "1004";              //经销商
    public static final String ZPT_MSG_FACTORY_ARTICLE = "1201";              //出厂文章
    public static final String ZPT_MSG_DEALER_ARTICLE = "1401";              //经销商文章
    public static final String ZPT_MSG_REMINDER_COMMISSION_CLOUD = "1102";              //提醒提高云店云仓分佣
    public static final String ZPT_MSG_REMINDER_COMMISSION = "1103";              //提醒提高分佣
    public static final String ZPT_MSG_GOVERNMENT_OPEN_ACCOUNT = "1301";              //政策开户审核
    public static final String ZPT_MSG_GOVERNMENT_SOON_EXPIRE = "1302";              //政策即将到期
    public static final String ZPT_MSG_GOVERNMENT_HAS_RXPIRE = "1303";              //政策已经到期
    public static final String ZPT_MSG_GOVERNMENT_RENEW_SUCCESS = "1304";              //政策续费成功

    public static final String ZPT_MSG_CLOUD_BOSS_APPLY = "1305";              //云店申请
    public static final String ZPT_MSG_CLOUD_BOSS_OPEN = "1306";              //开通云店
    public static final String ZPT_MSG_CLOUD_BOSS_SOON_TO_EXPIRE = "1307";              //云店即将过期
    public static final String ZPT_MSG_CLOUD_BOSS_EXPIRED = "1308";              //云店过期
    public static final String ZPT_MSG_CLOUD_BOSS_RENEW = "1309";              //云店续费

    /**
     * Declared ahead of 1310 to 1313. Declaration order has no effect; only the string value is
     * matched.
     */
    public static final String ZPT_MSG_QRZ_BALANCE = "1314";              //志普通账户金额变动

    public static final String ZPT_MSG_CLOUD_BOSS_RETREAT = "1310";              //退货数量
    public static final String ZPT_MSG_QRZ_ARREARS = "1311";              //志普通欠款
    public static final String ZPT_MSG_QRZ_PROHIBIT = "1312";              //志普通禁止
    public static final String ZPT_MSG_QRZ_OPEN = "1313";              //志普通开通

    public static final String CREATE_EVENT_PAGE = "createEventPage";

    public static final String CUSTOMER_EVENT = "CustomerEvent";
    public static final String CHOOSE_TAG_LIST = "chooseTagList";
    public static final String CHOOSE_CUSTOMER_LIST = "chooseCustomerList";
    public static final String CHOOSE_CUSTOMER_ITEM = "chooseCustomerItem";
    public static final String CHOOSE_LIVEWITH_LIST = "chooseLiveWithList";
    public static final String CUSTOMER_EVENT_DETAIL = "501";

    /**
     * Tab labels held as display text. Matching them means comparing exactly these characters.
     */
    public static final String TAG_PAGE_HOME = "首页";
    public static final String TAG_PAGE_MESSAGE = "消息";
    public static final String TAG_PAGE_SHOP = "店铺";
    public static final String TAG_PAGE_USER = "我的";

    /**
     * Numbers kept as strings for equality checks against string fields. For example,
     * ONE.equals("1") is true, but ONE.equals(1) is false.
     */
    public static final String ONE = "1";
    public static final String TWO = "2";
    public static final String THREE = "3";
    public static final String FOUR = "4";
    public static final String FIVE = "5";
    public static final String ZERO = "0";
    public static final String MINUSONE = "-1";

    public static final String MINUS = "-";
    /**
     * Same markup as TEXTVIEW_EMPTY_DEFAULT. Either gives the same grey placeholder text.
     */
    public static final String ZPT_TEXTVIEW_ONT_INPUT_DEFAULT = "<font color= '#999999'>未填写</font>";
    public static final String ZPT_NOTHING = "无";

    /**
     * ZPT_PRE is a bare percent sign. If passed as a String.format pattern, it is read as a format
     * specifier.
     */
    public static final String ZPT_PRE = "%";
    /**
     * Role strings compared by value. A value from elsewhere must match these exactly, including
     * "seller".
     */
    public static final String ZPT_STORE = "store";
    public static final String ZPT_MANAGER = "manager";
    public static final String ZPT_SALLER = "seller";
    /**
     * Same string as SHOW_HOME, so both names address one key.
     */
    public static final String ZPT_SHOW_HOME = "showHome";
    public static final String QRCODE_ID = "qrcodeId";

    public static final String ACT_ID = "act_id";
    public static final String LINE_SHOP_ID = "line_shop_id";
    public static final String SALER_ID = "saler_id";

    public static final String COMMISSION_TYPE = "commission_type";

    public static final String SCORETYPE = "SCORETYPE";

    /**
     * Public key material stored as encoded text. It must be kept exactly as written, since one
     * changed or added character gives a different or unreadable key.
     */
    public static final String netPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDY4w2F/t+KWsNpFhNv6h994jkBLkXppACRuZf7xCGvEoyn2XTi1kC712ibZPgmWyq5PH5aF0wEvMBYM2fAqrUhFuMrbrz7JcjWYNiIrgqCbIF+C5Xs+aftMkpNpQHUarW18GmBWPN8Hawt7Xwd8B7YTU2lFY4T7R54MObR67uJxQIDAQAB";
    public static final String comPublicKey = "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDQBN1f2KiPs9rzFqzrZhCQLxvziZgqvWj5Je4j9srAdsAiUx20R9JGGrdTB2NTqg4vtqQtBG1+LH2FNLWBIYY+KWgqUS8ScZ+rdVJGyJ23qmSJW8DhXdoJ6OGNxic9YacleKybPIvsZudkB4uSd74Q+M/zF4zwC6FAqfc3is7blwIDAQAB";
    public static final String PASSWORDKEY = "YOUR_PASSWORD_KEY";

    /**
     * Counts per request. With PAGE_COUNT, 25 items take three requests returning 10, 10 and 5.
     */
    public static final int PAGE_COUNT = 10;
    public static final int PAGE_BIGCOUNT = 100;

    /**
     * More keys; the same rule applies, so writers and readers must share the constant.
     */
    public static final String PAGE = "page";
    public static final String OTHERTICK = "otherTick";
    public static final String TICK = "tick";
    public static final String FROM_FLASH = "fromFlash";
    public static final String ADD_RESERVE_SUCCESS = "addReserveSuccess";
    public static final String ADD_ORDER_SUCCESS = "addOrderSuccess";

    public static final String DOMAIN = "DOMAIN";


    /**
     * Int forms of the result codes. They mirror the string RESPONSE_CODE_OK "0" and
     * RESPONSE_CODE_FAILED "1".
     */
    public static final int HTTPRESPONSE_CODE_FAILED = 1;
    public static final int HTTPRESPONSE_CODE_OK = 0;

}
